/*
 * Holds references to the nine id-bearing views of the activity_plan_detail layout and a bindable
 * view-model slot. These are a toolbar group with back, title and clear views, an editable text
 * area with a character-count label, and a time-selection row. The static factories inflate or
 * bind the layout by id through DataBindingUtil and cast the result to this type. The concrete
 * subclass passes the views to the protected constructor in its parameter order and implements
 * setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class ActivityPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView checkedTvPlanTime;

  @NonNull
  public final EditText etPlanContent;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvPlanTextCount;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final AppCompatCheckedTextView tvRightTitleClear;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityPlanDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckedTextView checkedTvPlanTime, EditText etPlanContent,
      ImageView ivLeftBack, LinearLayout llSelectTime, RelativeLayout toolbar,
      TextView tvMiddleTitle, TextView tvPlanTextCount, TextView tvPlanTime,
      AppCompatCheckedTextView tvRightTitleClear) {
    // The parameters are not in slot order, so a subclass must match each argument to its type and
    // name, not to its id index.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedTvPlanTime = checkedTvPlanTime;
    this.etPlanContent = etPlanContent;
    this.ivLeftBack = ivLeftBack;
    this.llSelectTime = llSelectTime;
    this.toolbar = toolbar;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvPlanTextCount = tvPlanTextCount;
    this.tvPlanTime = tvPlanTime;
    this.tvRightTitleClear = tvRightTitleClear;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; a null component is accepted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // params.
    return (ActivityPlanDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_plan_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parent is null and attach is false, which suits setContentView-style use where the caller
    // installs the root.
    return (ActivityPlanDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_plan_detail, null, false, component);
  }

  public static ActivityPlanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlanDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from activity_plan_detail, because the layout id is what selects this
    // binding type.
    return (ActivityPlanDetailBinding)bind(component, view, R.layout.activity_plan_detail);
  }
}
