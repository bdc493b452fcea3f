/*
 * Declares the typed binding for activity_tab_new_home, a screen that holds a collapsing app bar
 * with a backdrop and toolbar, tabs over a pager, a calendar header with an anchor view, a list
 * with a load-more label and a publish button, all inside a refresh layout. Fourteen final view
 * fields are filled once by the subclass constructor, and a bindable model slot is set through
 * setViewModel. The static inflate and bind overloads create the binding from the layout resource
 * or from an existing view, and they return the subclass that the library registers for that
 * layout.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityTabNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageButton ibtPublish;

  @NonNull
  public final ImageView ivCalendarHeader;

  /**
   * Typed as plain View, so callers only get View methods on this anchor without a cast.
   */
  @NonNull
  public final View llCalendarAnchor;

  @NonNull
  public final LinearLayout llCalendarHeader;

  @NonNull
  public final TwinklingRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvLoadMore;

  /**
   * Typed as Toolbar here, and the subclass casts its slot to Toolbar before storing it.
   */
  @NonNull
  public final Toolbar viewStatusBar;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Arguments follow the field order, which differs from the order of slots in the subclass's
   * bindings array, so each argument must match its slot.
   */
  protected ActivityTabNewHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView backdrop,
      CollapsingToolbarLayout collapsing, FrameLayout flContent, ImageButton ibtPublish,
      ImageView ivCalendarHeader, View llCalendarAnchor, LinearLayout llCalendarHeader,
      TwinklingRefreshLayout refreshView, RecyclerView rvList, TabLayout tlTabs,
      TextView tvLoadMore, Toolbar viewStatusBar, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.collapsing = collapsing;
    this.flContent = flContent;
    this.ibtPublish = ibtPublish;
    this.ivCalendarHeader = ivCalendarHeader;
    this.llCalendarAnchor = llCalendarAnchor;
    this.llCalendarHeader = llCalendarHeader;
    this.refreshView = refreshView;
    this.rvList = rvList;
    this.tlTabs = tlTabs;
    this.tvLoadMore = tvLoadMore;
    this.viewStatusBar = viewStatusBar;
    this.vpContent = vpContent;
  }

  /**
   * The subclass supplies the storing logic.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTabNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, the same as passing DataBindingUtil.getDefaultComponent() to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTabNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true the layout joins root, and if false root only lends layout
    // parameters. The cast depends on R.layout.activity_tab_new_home being bound to this class.
    return (ActivityTabNewHomeBinding)DataBindingUtil.<ActivityTabNewHomeBinding>inflate(inflater, R.layout.activity_tab_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTabNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached root view.
    return (ActivityTabNewHomeBinding)DataBindingUtil.<ActivityTabNewHomeBinding>inflate(inflater, R.layout.activity_tab_new_home, null, false, component);
  }

  public static ActivityTabNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTabNewHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view has to be the root of an inflated activity_tab_new_home layout.
    return (ActivityTabNewHomeBinding)bind(component, view, R.layout.activity_tab_new_home);
  }
}
