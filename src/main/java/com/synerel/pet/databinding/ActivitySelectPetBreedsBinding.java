/*
 * Declares the typed view fields for the select-breeds layout and the factories that produce them.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.activity_select_pet_breeds,
 * and both bind overloads end in the static bind with the same id. The variants without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass passes the looked-up
 * views to the constructor and stores the view model through setViewModel, which getViewModel then
 * returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;
import com.synerel.pet.ui.view.SideBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding for activity_select_pet_breeds: the hot breeds grid, the full list, its letter index bar and the letter hint.
 */
public abstract class ActivitySelectPetBreedsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBreeds;

  @NonNull
  public final RecyclerView rvHotBreeds;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvTipsSelectBreedActivity;

  /**
   * Null until setViewModel is called; the subclass writes it and getViewModel reads it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Views arrive already found, so each public field is set once here and never reassigned.
   */
  protected ActivitySelectPetBreedsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBreeds, RecyclerView rvHotBreeds, SideBar sideBar, TextView tvTipsSelectBreedActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBreeds = rvBreeds;
    this.rvHotBreeds = rvHotBreeds;
    this.sideBar = sideBar;
    this.tvTipsSelectBreedActivity = tvTipsSelectBreedActivity;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectPetBreedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectPetBreedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySelectPetBreedsBinding>inflate(inflater, R.layout.activity_select_pet_breeds, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPetBreedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectPetBreedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root is not attached and its layout parameters are not resolved
    // against any container.
    return DataBindingUtil.<ActivitySelectPetBreedsBinding>inflate(inflater, R.layout.activity_select_pet_breeds, null, false, component);
  }

  public static ActivitySelectPetBreedsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectPetBreedsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_select_pet_breeds inflation; the cast assumes the
    // binding created for that layout id.
    return (ActivitySelectPetBreedsBinding)bind(component, view, R.layout.activity_select_pet_breeds);
  }
}
