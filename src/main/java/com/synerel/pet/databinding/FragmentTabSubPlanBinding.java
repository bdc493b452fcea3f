/*
 * Declares the typed binding for fragment_tab_sub_plan, holding a TabLayout and a ViewPager as
 * final fields plus a bindable BaseViewModel, with setViewModel left to the concrete subclass.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding for the fragment_tab_sub_plan layout: the pet tabs and their pager.
 */
public abstract class FragmentTabSubPlanBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlPetTabs;

  @NonNull
  public final ViewPager vpPetContent;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The subclass passes the TabLayout first and the ViewPager second; their distinct types make a
   * swap a compile error.
   */
  protected FragmentTabSubPlanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout tlPetTabs, ViewPager vpPetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlPetTabs = tlPetTabs;
    this.vpPetContent = vpPetContent;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
