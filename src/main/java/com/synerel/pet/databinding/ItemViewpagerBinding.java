/*
 * Declares the binding for the item_viewpager layout. It holds the Button tvContent and a bindable
 * ViewPagerItemViewModel, and leaves setViewModel abstract for the implementing class. The static
 * inflate and bind methods build an instance through DataBindingUtil, and the shorter overloads
 * fill in the default binding component or a null, unattached parent.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;
import com.synerel.pet.ui.viewpager.vm.ViewPagerItemViewModel;

public abstract class ItemViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final Button tvContent;
  @Bindable
  protected ViewPagerItemViewModel mViewModel;

  protected ItemViewpagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button tvContent) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @Nullable
  public ViewPagerItemViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ViewPagerItemViewModel viewModel);

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemViewpagerBinding>inflate(inflater, R.layout.item_viewpager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the inflated root is returned unattached, and attachToRoot is forced to
    // false.
    return DataBindingUtil.<ItemViewpagerBinding>inflate(inflater, R.layout.item_viewpager, null, false, bindingComponent);
  }

  public static ItemViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemViewpagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bind wraps a view that is already inflated, using the same layout id, instead of inflating a
    // new one.
    return (ItemViewpagerBinding)bind(bindingComponent, view, R.layout.item_viewpager);
  }
}
