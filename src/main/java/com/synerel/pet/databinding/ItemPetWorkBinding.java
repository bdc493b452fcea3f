/*
 * Declares the typed binding for the item_pet_work layout: it exposes the push ImageView, the
 * detail and title TextViews and the bindable view model, and offers static inflate and bind
 * overloads for that layout. The subclass supplies setViewModel and the binding logic.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;
import com.synerel.pet.ui.tab_bar.fragment.PetWorkItemViewModel;

public abstract class ItemPetWorkBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected PetWorkItemViewModel mViewModel;

  @NonNull
  public final ImageView ivItemPush;

  @NonNull
  public final TextView tvItemDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views arrive already found in the layout and are kept as final public fields for
   * callers.
   */
  protected ItemPetWorkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemPush, TextView tvItemDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemPush = ivItemPush;
    this.tvItemDetail = tvItemDetail;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PetWorkItemViewModel viewModel);

  @Nullable
  public PetWorkItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPetWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing DataBindingUtil's default component makes these overloads behave like the
    // four-argument ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPetWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemPetWorkBinding>inflate(inflater, R.layout.item_pet_work, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the caller places the returned root itself.
    return DataBindingUtil.<ItemPetWorkBinding>inflate(inflater, R.layout.item_pet_work, null, false, bindingComponent);
  }

  public static ItemPetWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPetWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds to an existing view of this layout rather than inflating; the result is cast to this
    // type.
    return (ItemPetWorkBinding)bind(bindingComponent, view, R.layout.item_pet_work);
  }
}
