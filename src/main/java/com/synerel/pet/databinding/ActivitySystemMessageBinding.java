/*
 * Gives typed access to the system-message layout's RecyclerView and TwinklingRefreshLayout, plus
 * a stored view model. Construction takes both views from the subclass, which finds them by id.
 * The factory methods either inflate activity_system_message through DataBindingUtil or wrap an
 * existing tree of it, using the default component when none is passed.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Typed holder for the views of R.layout.activity_system_message: the refresh layout and its list.
 */
public abstract class ActivitySystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final TwinklingRefreshLayout tRefreshLayout;

  /**
   * Written by the subclass setViewModel and read back unchanged by getViewModel; null until set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Each view is stored in a final field, so the binding stays tied to the tree it was built from.
   */
  protected ActivitySystemMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView rvFans,
      TwinklingRefreshLayout tRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFans = rvFans;
    this.tRefreshLayout = tRefreshLayout;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(), keeping one inflation path for both
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the new tree is added to root; otherwise a
    // non-null root only supplies layout parameters.
    return DataBindingUtil.<ActivitySystemMessageBinding>inflate(inflater, R.layout.activity_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the tree comes back detached for the caller to place.
    return DataBindingUtil.<ActivitySystemMessageBinding>inflate(inflater, R.layout.activity_system_message, null, false, component);
  }

  public static ActivitySystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The view must come from activity_system_message.
   */
  public static ActivitySystemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySystemMessageBinding)bind(component, view, R.layout.activity_system_message);
  }
}
