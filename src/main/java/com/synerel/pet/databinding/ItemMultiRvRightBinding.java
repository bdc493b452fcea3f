/*
 * Declares the view model slot for a row layout and leaves storing and applying it to a subclass.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.ui.rv_multi.MultiRecycleRightItemViewModel;

/**
 * Binding for the item_multi_rv_right layout: no view fields, the view model variable.
 */
public abstract class ItemMultiRvRightBinding extends ViewDataBinding {
  @Bindable
  protected MultiRecycleRightItemViewModel mViewModel;

  /**
   * No view references are passed, only the number of observed fields.
   */
  protected ItemMultiRvRightBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value in mViewModel and decides what rebinds.
   */
  public abstract void setViewModel(@Nullable MultiRecycleRightItemViewModel viewModel);
}
