/*
 * Declares the typed binding for the item_network layout: it exposes the title TextView and the
 * bindable view model, and its static inflate and bind overloads build or attach a binding for
 * that layout. Setting the view model is left to the subclass.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;
import com.synerel.pet.ui.network.NetWorkItemViewModel;

public abstract class ItemNetworkBinding extends ViewDataBinding {
  /**
   * Written by setViewModel in the subclass and returned by getViewModel.
   */
  @Bindable
  protected NetWorkItemViewModel mViewModel;

  @NonNull
  public final TextView tvTitle;

  protected ItemNetworkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable NetWorkItemViewModel viewModel);

  @Nullable
  public NetWorkItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemNetworkBinding>inflate(inflater, R.layout.item_network, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root view to
    // a container itself.
    return DataBindingUtil.<ItemNetworkBinding>inflate(inflater, R.layout.item_network, null, false, bindingComponent);
  }

  public static ItemNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNetworkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view, looked up by the item_network layout id, instead of
    // inflating a new one.
    return (ItemNetworkBinding)bind(bindingComponent, view, R.layout.item_network);
  }
}
