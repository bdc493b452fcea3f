/*
 * Exposes the suggestion layout's EditText, two TextViews and RecyclerView as typed fields, plus a
 * view model slot that the subclass fills. The inflate overloads all resolve to
 * DataBindingUtil.inflate with R.layout.activity_suggestion, and those without a component take
 * the default one. bind wraps a view already inflated from that layout. The fields are final and
 * set once by the constructor, so a binding object belongs to one inflated tree.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Binding for activity_suggestion: the feedback text with its counter, the picked media list and the submit button.
 */
public abstract class ActivitySuggestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etSuggestionContent;

  @NonNull
  public final RecyclerView rvSuggestionList;

  @NonNull
  public final TextView tvSuggestionContentCount;

  /**
   * Starts null and stays so until a subclass setViewModel stores a value.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivitySuggestionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnLogin, EditText etSuggestionContent, RecyclerView rvSuggestionList, TextView tvSuggestionContentCount) {
    // _localFieldCount sets how many observable slots the base class tracks; the subclass in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etSuggestionContent = etSuggestionContent;
    this.rvSuggestionList = rvSuggestionList;
    this.tvSuggestionContentCount = tvSuggestionContentCount;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySuggestionBinding>inflate(inflater, R.layout.activity_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the root is returned unattached, and root layout parameters are not applied.
    return DataBindingUtil.<ActivitySuggestionBinding>inflate(inflater, R.layout.activity_suggestion, null, false, component);
  }

  public static ActivitySuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySuggestionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Assumes the view was inflated from activity_suggestion; the cast matches the binding type
    // registered for that layout id.
    return (ActivitySuggestionBinding)bind(component, view, R.layout.activity_suggestion);
  }
}
