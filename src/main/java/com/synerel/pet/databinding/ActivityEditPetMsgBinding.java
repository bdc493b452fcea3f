/*
 * Declares the typed view holder for the activity_edit_pet_msg layout: one final field per view
 * with an id, plus a view model variable. The static inflate overloads build the view tree through
 * DataBindingUtil, and the bind overloads wrap a tree that is already inflated. Both cast the
 * library's result to this type, whose concrete subclass fills every field once through the
 * protected constructor. Callers then read the fields directly and set or read the model through
 * setViewModel and getViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import org.raphets.roundimageview.RoundImageView;

/**
 * Abstract so that a subclass supplies setViewModel and the binding steps. Every view field is
 * final, so a reference read from one stays valid for the life of this binding.
 */
public abstract class ActivityEditPetMsgBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView civHeadIcon;

  @NonNull
  public final EditText etPetNickName;

  @NonNull
  public final EditText etPetWeight;

  @NonNull
  public final LinearLayout include;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageButton ivMoreInfoAction;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llArriveTime;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llBreed;

  @NonNull
  public final LinearLayout llCategory;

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
  public final LinearLayout llMoreInfoAction;

  @NonNull
  public final LinearLayout llMoreInfoParent;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llPetWeight;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBreed;

  /**
   * These four options and tvSaveMsg are checkable text views, so each keeps its own checked state
   * as well as its text.
   */
  @NonNull
  public final AppCompatCheckedTextView tvCategoryCat;

  @NonNull
  public final AppCompatCheckedTextView tvCategoryDog;

  @NonNull
  public final AppCompatCheckedTextView tvCategoryFemale;

  @NonNull
  public final AppCompatCheckedTextView tvCategoryMale;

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
  public final TextView tvHeadTips;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvMoreInfoAction;

  @NonNull
  public final AppCompatCheckedTextView tvSaveMsg;

  @NonNull
  public final TextView tvTextCount;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Stores views that the subclass has already located. _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its tracking of observable fields. The parameters
   * follow the field order, which is alphabetical rather than the order of views in the layout, so
   * each argument must be matched by name and type.
   */
  protected ActivityEditPetMsgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundImageView civHeadIcon, EditText etPetNickName,
      EditText etPetWeight, LinearLayout include, ImageView ivLeftBack,
      ImageButton ivMoreInfoAction, ImageView ivRightIcon, LinearLayout llArriveTime,
      LinearLayout llBirthday, LinearLayout llBreed, LinearLayout llCategory,
      LinearLayout llCleanAndChange, LinearLayout llCleanBad, LinearLayout llCleanEar,
      LinearLayout llCleanTeeth, LinearLayout llCutFinger, LinearLayout llHealth,
      LinearLayout llMoreInfo, LinearLayout llMoreInfoAction, LinearLayout llMoreInfoParent,
      LinearLayout llNickName, LinearLayout llPetWeight, LinearLayout llSex, RelativeLayout rlHead,
      ScrollView sv, TextView tvArriveTime, TextView tvBirthday, TextView tvBreed,
      AppCompatCheckedTextView tvCategoryCat, AppCompatCheckedTextView tvCategoryDog,
      AppCompatCheckedTextView tvCategoryFemale, AppCompatCheckedTextView tvCategoryMale,
      TextView tvCleanAndChange, TextView tvCleanBad, TextView tvCleanEar, TextView tvCleanTeeth,
      TextView tvCutFinger, TextView tvDeletePet, TextView tvHeadTips, TextView tvHealth,
      TextView tvMiddleTitle, TextView tvMoreInfoAction, AppCompatCheckedTextView tvSaveMsg,
      TextView tvTextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHeadIcon = civHeadIcon;
    this.etPetNickName = etPetNickName;
    this.etPetWeight = etPetWeight;
    this.include = include;
    this.ivLeftBack = ivLeftBack;
    this.ivMoreInfoAction = ivMoreInfoAction;
    this.ivRightIcon = ivRightIcon;
    this.llArriveTime = llArriveTime;
    this.llBirthday = llBirthday;
    this.llBreed = llBreed;
    this.llCategory = llCategory;
    this.llCleanAndChange = llCleanAndChange;
    this.llCleanBad = llCleanBad;
    this.llCleanEar = llCleanEar;
    this.llCleanTeeth = llCleanTeeth;
    this.llCutFinger = llCutFinger;
    this.llHealth = llHealth;
    this.llMoreInfo = llMoreInfo;
    this.llMoreInfoAction = llMoreInfoAction;
    this.llMoreInfoParent = llMoreInfoParent;
    this.llNickName = llNickName;
    this.llPetWeight = llPetWeight;
    this.llSex = llSex;
    this.rlHead = rlHead;
    this.sv = sv;
    this.tvArriveTime = tvArriveTime;
    this.tvBirthday = tvBirthday;
    this.tvBreed = tvBreed;
    this.tvCategoryCat = tvCategoryCat;
    this.tvCategoryDog = tvCategoryDog;
    this.tvCategoryFemale = tvCategoryFemale;
    this.tvCategoryMale = tvCategoryMale;
    this.tvCleanAndChange = tvCleanAndChange;
    this.tvCleanBad = tvCleanBad;
    this.tvCleanEar = tvCleanEar;
    this.tvCleanTeeth = tvCleanTeeth;
    this.tvCutFinger = tvCutFinger;
    this.tvDeletePet = tvDeletePet;
    this.tvHeadTips = tvHeadTips;
    this.tvHealth = tvHealth;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvMoreInfoAction = tvMoreInfoAction;
    this.tvSaveMsg = tvSaveMsg;
    this.tvTextCount = tvTextCount;
  }

  /**
   * Implemented by the subclass. Null is allowed, and getViewModel returns null until something
   * else is set.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
   * params and the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityEditPetMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component passes DataBindingUtil.getDefaultComponent(), so every
    // short overload ends in one that names the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPetMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class from the layout id, so this cast holds as long as
    // activity_edit_pet_msg maps to a subclass of this type.
    return (ActivityEditPetMsgBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_pet_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPetMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPetMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach: the tree is created detached, with no layout params from any
    // parent.
    return (ActivityEditPetMsgBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_pet_msg, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_edit_pet_msg, using the default component.
   */
  public static ActivityEditPetMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditPetMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind with this layout's id. The view is expected to be
    // the root of that layout, because the result is cast to this type.
    return (ActivityEditPetMsgBinding)bind(component, view, R.layout.activity_edit_pet_msg);
  }
}
