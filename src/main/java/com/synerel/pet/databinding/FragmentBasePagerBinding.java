/*
 * Declares the typed binding for fragment_base_pager, which holds a search icon, a tab row, a view
 * pager and a status-bar spacer view. The subclass fills the four public view fields once in its
 * constructor, and the bindable model slot changes only through setViewModel. The inflate
 * overloads build the layout with DataBindingUtil, the bind overloads attach to an already
 * inflated root, and every path returns the subclass that the library maps to this layout.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class FragmentBasePagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A plain View, and the subclass also casts its slot to View.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Remains null until setViewModel stores a model.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Each argument is a view the subclass has already located. Its position must match the field it
   * fills.
   */
  protected FragmentBasePagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHomeSearch, TabLayout tabs, ViewPager viewPager,
      View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeSearch = ivHomeSearch;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.viewStatusBar = viewStatusBar;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the layout to root, and false lets root supply only layout
    // parameters.
    return (FragmentBasePagerBinding)DataBindingUtil.<FragmentBasePagerBinding>inflate(inflater, R.layout.fragment_base_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the result is a detached root view.
    return (FragmentBasePagerBinding)DataBindingUtil.<FragmentBasePagerBinding>inflate(inflater, R.layout.fragment_base_pager, null, false, component);
  }

  public static FragmentBasePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBasePagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root of an inflated fragment_base_pager layout.
    return (FragmentBasePagerBinding)bind(component, view, R.layout.fragment_base_pager);
  }
}
