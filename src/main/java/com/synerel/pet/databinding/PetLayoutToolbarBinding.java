/*
 * Declares the seven typed view references and the toolbar view model of pet_layout_toolbar,
 * leaving the rebinding logic to a subclass that implements setToolbarViewModel. The static
 * inflate and bind helpers all end in DataBindingUtil with the same layout id; overloads without a
 * component fill in the default component, and those without a parent inflate the view unattached.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;
import com.synerel.pet.ui.base.viewmodel.PetToolbarViewModel;

/**
 * Typed holder for the views of R.layout.pet_layout_toolbar, bound to a PetToolbarViewModel.
 */
public abstract class PetLayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final AppCompatCheckedTextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter and returned unchanged by getToolbarViewModel; null until a
   * view model is set.
   */
  @Bindable
  protected PetToolbarViewModel mToolbarViewModel;

  /**
   * The view arguments must arrive in declaration order; each is stored once in a final field, so
   * the references never change for the life of the binding.
   */
  protected PetLayoutToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivLeftHead, ImageView ivRightIcon,
      Toolbar toolbar, TextView tvLeftText, AppCompatCheckedTextView tvRightText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLeftHead = ivLeftHead;
    this.ivRightIcon = ivRightIcon;
    this.toolbar = toolbar;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  public abstract void setToolbarViewModel(@Nullable PetToolbarViewModel toolbarViewModel);

  @Nullable
  public PetToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static PetLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PetLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit type argument fixes the return type; if the layout's binding class is not this
    // one, the cast throws ClassCastException at the call site.
    return DataBindingUtil.<PetLayoutToolbarBinding>inflate(inflater, R.layout.pet_layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static PetLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PetLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null and false returns a detached root view that the caller must add to a parent
    // itself.
    return DataBindingUtil.<PetLayoutToolbarBinding>inflate(inflater, R.layout.pet_layout_toolbar, null, false, component);
  }

  /**
   * Uses the default component, as the three-argument inflate does.
   */
  public static PetLayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The view must come from pet_layout_toolbar.
   */
  public static PetLayoutToolbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (PetLayoutToolbarBinding)bind(component, view, R.layout.pet_layout_toolbar);
  }
}
