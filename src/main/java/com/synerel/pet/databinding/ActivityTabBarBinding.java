/*
 * Declares the typed binding for the activity_tab_bar layout, which holds five final view
 * references (a drawer, its left panel, a frame, a publish row and a bottom tab strip) and a
 * bindable view-model slot. The static inflate overloads build the layout through DataBindingUtil.
 * The bind overloads wrap a view that already holds it. Both return this abstract type, and the
 * library supplies the concrete subclass. Callers read the view fields directly and may pass a
 * model to setViewModel, which the subclass implements.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class ActivityTabBarBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout drawerLeft;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final PageNavigationView tab;

  /**
   * Holds the model last passed to setViewModel. It starts as null, so getViewModel returns null
   * until a model is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Only stores views that the subclass has already located. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityTabBarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, LinearLayout drawerLeft,
      FrameLayout frameLayout, LinearLayout llPublish, PageNavigationView tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.drawerLeft = drawerLeft;
    this.frameLayout = frameLayout;
    this.llPublish = llPublish;
    this.tab = tab;
  }

  /**
   * Each subclass decides whether storing a model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // As with LayoutInflater, attachToRoot true adds the new layout to root. With false, root only
    // supplies layout parameters.
    return (ActivityTabBarBinding)DataBindingUtil.<ActivityTabBarBinding>inflate(inflater, R.layout.activity_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the returned root view is detached.
    return (ActivityTabBarBinding)DataBindingUtil.<ActivityTabBarBinding>inflate(inflater, R.layout.activity_tab_bar, null, false, component);
  }

  public static ActivityTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTabBarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_tab_bar layout, and the layout id tells
    // the library which binding class to expect.
    return (ActivityTabBarBinding)bind(component, view, R.layout.activity_tab_bar);
  }
}
