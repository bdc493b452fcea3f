/*
 * Abstract binding for the message tab: it exposes nineteen views from
 * R.layout.fragment_tab_message, seven LinearLayouts, eleven TextViews and one plain View, plus a
 * bindable BaseViewModel. The static inflate and bind methods go through DataBindingUtil, which
 * returns the concrete subclass registered for that layout. That subclass looks the views up and
 * fills the final fields through the protected constructor, and it implements setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Typed holder for the views of R.layout.fragment_tab_message.
 */
public abstract class FragmentTabMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemCommentMessage;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final LinearLayout llItemEmptyView;

  @NonNull
  public final LinearLayout llItemFansMessage;

  @NonNull
  public final LinearLayout llItemLikeMessage;

  @NonNull
  public final LinearLayout llItemPlanMessage;

  @NonNull
  public final LinearLayout llItemSystemMessage;

  @NonNull
  public final TextView tvCommentCountMessage;

  @NonNull
  public final TextView tvCommentNewsMessage;

  @NonNull
  public final TextView tvFansCountMessage;

  @NonNull
  public final TextView tvFansNewsMessage;

  @NonNull
  public final TextView tvLikeCountMessage;

  @NonNull
  public final TextView tvLikeNewsMessage;

  @NonNull
  public final TextView tvLoginEmptyView;

  @NonNull
  public final TextView tvPlanCountMessage;

  @NonNull
  public final TextView tvPlanNewsMessage;

  @NonNull
  public final TextView tvSystemCountMessage;

  @NonNull
  public final TextView tvSystemNewsMessage;

  /**
   * Typed only as View, so the layout may put any view class under this id and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View viewStatusBar;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Parameters follow field order, which is alphabetical by name, not layout order. The subclass
   * must pass them in exactly this order, since many share a type and a swapped pair would still
   * compile.
   */
  protected FragmentTabMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      LinearLayout llItemCommentMessage,
      LinearLayout llItemContent,
      LinearLayout llItemEmptyView,
      LinearLayout llItemFansMessage,
      LinearLayout llItemLikeMessage,
      LinearLayout llItemPlanMessage,
      LinearLayout llItemSystemMessage,
      TextView tvCommentCountMessage,
      TextView tvCommentNewsMessage,
      TextView tvFansCountMessage,
      TextView tvFansNewsMessage,
      TextView tvLikeCountMessage,
      TextView tvLikeNewsMessage,
      TextView tvLoginEmptyView,
      TextView tvPlanCountMessage,
      TextView tvPlanNewsMessage,
      TextView tvSystemCountMessage,
      TextView tvSystemNewsMessage,
      View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemCommentMessage = llItemCommentMessage;
    this.llItemContent = llItemContent;
    this.llItemEmptyView = llItemEmptyView;
    this.llItemFansMessage = llItemFansMessage;
    this.llItemLikeMessage = llItemLikeMessage;
    this.llItemPlanMessage = llItemPlanMessage;
    this.llItemSystemMessage = llItemSystemMessage;
    this.tvCommentCountMessage = tvCommentCountMessage;
    this.tvCommentNewsMessage = tvCommentNewsMessage;
    this.tvFansCountMessage = tvFansCountMessage;
    this.tvFansNewsMessage = tvFansNewsMessage;
    this.tvLikeCountMessage = tvLikeCountMessage;
    this.tvLikeNewsMessage = tvLikeNewsMessage;
    this.tvLoginEmptyView = tvLoginEmptyView;
    this.tvPlanCountMessage = tvPlanCountMessage;
    this.tvPlanNewsMessage = tvPlanNewsMessage;
    this.tvSystemCountMessage = tvSystemCountMessage;
    this.tvSystemNewsMessage = tvSystemNewsMessage;
    this.viewStatusBar = viewStatusBar;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Null until a subclass setter has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; root and attachToRoot follow LayoutInflater's
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates the layout and returns the binding registered for this layout id.
    return DataBindingUtil.<FragmentTabMessageBinding>inflate(inflater, R.layout.fragment_tab_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the root's XML layout params are not resolved
    // against a parent and the caller must attach the view itself.
    return DataBindingUtil.<FragmentTabMessageBinding>inflate(inflater, R.layout.fragment_tab_message, null, false, component);
  }

  public static FragmentTabMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The view must come from fragment_tab_message.
   */
  public static FragmentTabMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result's class comes from the binding registered for R.layout.fragment_tab_message,
    // which is what makes this cast hold.
    return (FragmentTabMessageBinding)bind(component, view, R.layout.fragment_tab_message);
  }
}
