/*
 * Declares the person-center tab's views as final fields and adds a bindable view model, with
 * static inflate and bind entry points for fragment_tab_person_center. Each inflate overload
 * either uses the default binding component or takes one and passes it, with this layout, to
 * DataBindingUtil. bind wraps a view that is already inflated. A subclass finds the views and
 * implements setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class FragmentTabPersonCenterBinding extends ViewDataBinding {
  /**
   * Every view field is set once in the constructor and marked non-null, so a caller holding a
   * binding can use the fields directly.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageButton ibtPublish;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final RelativeLayout rlActionLayout;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNickName;

  /**
   * Protected so the subclass setter can write it; getViewModel returns it, and it is null until a
   * model is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Subclasses pass the views they found in exactly this parameter order. The local field count is
   * the number of observable fields the subclass watches.
   */
  protected FragmentTabPersonCenterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView backdrop,
      CollapsingToolbarLayout collapsing, RelativeLayout drawerLayout, ImageButton ibtPublish,
      ImageView ivSlide, RelativeLayout rlActionLayout, RecyclerView rvPerson, Toolbar toolbar,
      TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.collapsing = collapsing;
    this.drawerLayout = drawerLayout;
    this.ibtPublish = ibtPublish;
    this.ivSlide = ivSlide;
    this.rlActionLayout = rlActionLayout;
    this.rvPerson = rvPerson;
    this.toolbar = toolbar;
    this.tvNickName = tvNickName;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return DataBindingUtil.<FragmentTabPersonCenterBinding>inflate(inflater, R.layout.fragment_tab_person_center, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTabPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the layout is inflated detached and gets no layout params from a container.
    return DataBindingUtil.<FragmentTabPersonCenterBinding>inflate(inflater, R.layout.fragment_tab_person_center, null, false, bindingComponent);
  }

  public static FragmentTabPersonCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabPersonCenterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from fragment_tab_person_center.
    return (FragmentTabPersonCenterBinding)bind(bindingComponent, view, R.layout.fragment_tab_person_center);
  }
}
