/*
 * Declares the typed view holder for the activity_edit_pet_msg_next layout: one final field per
 * view with an id, plus a view model variable. Its views are a subset of those in
 * ActivityEditPetMsgBinding, with the same names and types. The static inflate and bind overloads
 * go through DataBindingUtil with this layout id and cast the result to this type. A concrete
 * subclass of this type fills the fields through the protected constructor.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * This is not a subtype of ActivityEditPetMsgBinding despite the shared field names, so code
 * written for one binding cannot accept the other.
 */
public abstract class ActivityEditPetMsgNextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout include;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llCleanAndChange;

  @NonNull
  public final LinearLayout llCleanBad;

  @NonNull
  public final LinearLayout llCleanEar;

  @NonNull
  public final LinearLayout llCleanTeeth;

  @NonNull
  public final LinearLayout llCutFinger;

  @NonNull
  public final LinearLayout llHealth;

  @NonNull
  public final LinearLayout llMoreInfo;

  @NonNull
  public final LinearLayout llMoreInfoParent;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvCleanAndChange;

  @NonNull
  public final TextView tvCleanBad;

  @NonNull
  public final TextView tvCleanEar;

  @NonNull
  public final TextView tvCleanTeeth;

  @NonNull
  public final TextView tvCutFinger;

  @NonNull
  public final TextView tvDeletePet;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvMiddleTitle;

  /**
   * A checkable text view, so it keeps a checked state as well as its text.
   */
  @NonNull
  public final AppCompatCheckedTextView tvSaveMsg;

  /**
   * Null until set. The subclass's setViewModel writes it, and getViewModel reads it back.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Parameters follow the alphabetical field order. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its tracking of observable fields.
   */
  protected ActivityEditPetMsgNextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout include, ImageView ivLeftBack, ImageView ivRightIcon,
      LinearLayout llCleanAndChange, LinearLayout llCleanBad, LinearLayout llCleanEar,
      LinearLayout llCleanTeeth, LinearLayout llCutFinger, LinearLayout llHealth,
      LinearLayout llMoreInfo, LinearLayout llMoreInfoParent, ScrollView sv,
      TextView tvCleanAndChange, TextView tvCleanBad, TextView tvCleanEar, TextView tvCleanTeeth,
      TextView tvCutFinger, TextView tvDeletePet, TextView tvHealth, TextView tvMiddleTitle,
      AppCompatCheckedTextView tvSaveMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivLeftBack = ivLeftBack;
    this.ivRightIcon = ivRightIcon;
    this.llCleanAndChange = llCleanAndChange;
    this.llCleanBad = llCleanBad;
    this.llCleanEar = llCleanEar;
    this.llCleanTeeth = llCleanTeeth;
    this.llCutFinger = llCutFinger;
    this.llHealth = llHealth;
    this.llMoreInfo = llMoreInfo;
    this.llMoreInfoParent = llMoreInfoParent;
    this.sv = sv;
    this.tvCleanAndChange = tvCleanAndChange;
    this.tvCleanBad = tvCleanBad;
    this.tvCleanEar = tvCleanEar;
    this.tvCleanTeeth = tvCleanTeeth;
    this.tvCutFinger = tvCutFinger;
    this.tvDeletePet = tvDeletePet;
    this.tvHealth = tvHealth;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvSaveMsg = tvSaveMsg;
  }

  /**
   * Implemented by the subclass; null is allowed.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditPetMsgNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() and end in the
    // overloads that name the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPetMsgNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params. The cast holds as long as
    // activity_edit_pet_msg_next maps to a subclass of this type.
    return (ActivityEditPetMsgNextBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_pet_msg_next, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPetMsgNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPetMsgNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Creates the tree detached, with no layout params from a parent.
    return (ActivityEditPetMsgNextBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_pet_msg_next, null, false, component);
  }

  public static ActivityEditPetMsgNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditPetMsgNextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root of an activity_edit_pet_msg_next tree, because the
    // result is cast to this type.
    return (ActivityEditPetMsgNextBinding)bind(component, view, R.layout.activity_edit_pet_msg_next);
  }
}
