/*
 * Abstract binding for the new home tab: it exposes ten views from R.layout.fragment_tab_new_home,
 * an AppBarLayout, CollapsingToolbarLayout, CoordinatorLayout, Toolbar, TabLayout, ViewPager, a
 * refresh layout, a blur view, an ImageView and an ImageButton, plus a bindable BaseViewModel. The
 * static inflate and bind methods go through DataBindingUtil, which returns the concrete subclass
 * registered for that layout, and that subclass fills the final fields through the protected
 * constructor.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Typed holder for the views of R.layout.fragment_tab_new_home.
 */
public abstract class FragmentTabNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageButton ibtPublish;

  @NonNull
  public final TwinklingRefreshLayout refreshView;

  @NonNull
  public final RealtimeBlurView rlBlur;

  @NonNull
  public final TabLayout tlTabs;

  /**
   * This field is a Toolbar here, unlike the plain View behind the same field name in the
   * message-tab binding.
   */
  @NonNull
  public final Toolbar viewStatusBar;

  @NonNull
  public final ViewPager vpContent;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order and the subclass must match it; a swap can still
   * compile, since for example an ImageButton fits the ImageView slot for backdrop.
   */
  protected FragmentTabNewHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView backdrop,
      CollapsingToolbarLayout collapsing, CoordinatorLayout coordinator, ImageButton ibtPublish,
      TwinklingRefreshLayout refreshView, RealtimeBlurView rlBlur, TabLayout tlTabs,
      Toolbar viewStatusBar, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.collapsing = collapsing;
    this.coordinator = coordinator;
    this.ibtPublish = ibtPublish;
    this.refreshView = refreshView;
    this.rlBlur = rlBlur;
    this.tlTabs = tlTabs;
    this.viewStatusBar = viewStatusBar;
    this.vpContent = vpContent;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Null until a subclass setter has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static FragmentTabNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; a parent root lets the XML layout params resolve
    // even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentTabNewHomeBinding>inflate(inflater, R.layout.fragment_tab_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's XML layout params are not applied and the caller attaches the
    // returned root itself.
    return DataBindingUtil.<FragmentTabNewHomeBinding>inflate(inflater, R.layout.fragment_tab_new_home, null, false, component);
  }

  public static FragmentTabNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The view must come from fragment_tab_new_home.
   */
  public static FragmentTabNewHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentTabNewHomeBinding)bind(component, view, R.layout.fragment_tab_new_home);
  }
}
