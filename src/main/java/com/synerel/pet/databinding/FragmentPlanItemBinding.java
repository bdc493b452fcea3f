/*
 * Holds the three views this layout needs in code, a NestedScrollView and two RecyclerViews, plus
 * a bindable BaseViewModel. A concrete subclass looks the views up once, passes them to this
 * constructor and implements setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding for the fragment_plan_item layout: the scroll view and its two plan lists.
 */
public abstract class FragmentPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView petScrollView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListOther;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The view references are final and assigned only here, so they stay the same views for the life
   * of the binding.
   */
  protected FragmentPlanItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView petScrollView, RecyclerView rvList, RecyclerView rvListOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.petScrollView = petScrollView;
    this.rvList = rvList;
    this.rvListOther = rvListOther;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
