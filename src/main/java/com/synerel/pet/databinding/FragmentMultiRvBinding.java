/*
 * Gives callers a typed handle for setting the list adapter and the page's view model. Both
 * setters are abstract, so a concrete subclass decides how the stored values reach the layout.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.ui.rv_multi.MultiRecycleViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Binding for the fragment_multi_rv layout: no view fields, the adapter and view model variables.
 */
public abstract class FragmentMultiRvBinding extends ViewDataBinding {
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected MultiRecycleViewModel mViewModel;

  protected FragmentMultiRvBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  public abstract void setViewModel(@Nullable MultiRecycleViewModel viewModel);
}
