/*
 * Declares the view references for the activity_publish layout, sixteen in all, plus a bindable
 * view-model slot. They cover two text inputs with a title counter, a date header split into day,
 * month and year labels, a date picker row, nickname and visibility rows, an item list, and the
 * publish and save actions. The static inflate and bind methods resolve the layout through
 * DataBindingUtil with R.layout.activity_publish and cast the result to this type. A subclass
 * supplies setViewModel and passes each view to the protected constructor in its declared order.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final EditText etArticlePublish;

  @NonNull
  public final EditText etTitlePublish;

  @NonNull
  public final View llCalendarAnchor;

  @NonNull
  public final LinearLayout llDateTips;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llVisiblePublish;

  @NonNull
  public final RecyclerView rvListPublish;

  @NonNull
  public final TextView tvDaySubHomeHeader;

  @NonNull
  public final TextView tvMonthSubHomeHeader;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvPublishTitleCount;

  @NonNull
  public final TextView tvSaveLib;

  @NonNull
  public final TextView tvVisiblePublish;

  @NonNull
  public final TextView tvWriterPublish;

  @NonNull
  public final TextView tvYearSubHomeHeader;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityPublishBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etArticlePublish, EditText etTitlePublish, View llCalendarAnchor,
      LinearLayout llDateTips, LinearLayout llNickName, LinearLayout llSelectDate,
      LinearLayout llVisiblePublish, RecyclerView rvListPublish, TextView tvDaySubHomeHeader,
      TextView tvMonthSubHomeHeader, TextView tvPublish, TextView tvPublishTitleCount,
      TextView tvSaveLib, TextView tvVisiblePublish, TextView tvWriterPublish,
      TextView tvYearSubHomeHeader) {
    // _localFieldCount is passed through unchanged; the sixteen views are assigned afterwards and
    // are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.etArticlePublish = etArticlePublish;
    this.etTitlePublish = etTitlePublish;
    this.llCalendarAnchor = llCalendarAnchor;
    this.llDateTips = llDateTips;
    this.llNickName = llNickName;
    this.llSelectDate = llSelectDate;
    this.llVisiblePublish = llVisiblePublish;
    this.rvListPublish = rvListPublish;
    this.tvDaySubHomeHeader = tvDaySubHomeHeader;
    this.tvMonthSubHomeHeader = tvMonthSubHomeHeader;
    this.tvPublish = tvPublish;
    this.tvPublishTitleCount = tvPublishTitleCount;
    this.tvSaveLib = tvSaveLib;
    this.tvVisiblePublish = tvVisiblePublish;
    this.tvWriterPublish = tvWriterPublish;
    this.tvYearSubHomeHeader = tvYearSubHomeHeader;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return (ActivityPublishBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return (ActivityPublishBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish, null, false, component);
  }

  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPublishBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works only on a view tree built from activity_publish, since the layout id picks this
    // binding type.
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
