/*
 * Holds typed references to the toolbar view and the WebView of the activity_pet_webview layout,
 * plus a bindable view-model slot. Each static factory hands the layout id to DataBindingUtil or
 * ViewDataBinding.bind and casts the result to this type. The returned subclass supplies
 * setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityPetWebviewBinding extends ViewDataBinding {
  @NonNull
  public final View layoutToolbar;

  @NonNull
  public final WebView wvPetWebView;

  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityPetWebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View layoutToolbar, WebView wvPetWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.wvPetWebView = wvPetWebView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With root set and attachToRoot false, the root only supplies layout params and the inflated
    // tree stays detached.
    return (ActivityPetWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pet_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is involved, so the caller decides where to add the returned root view.
    return (ActivityPetWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pet_webview, null, false, component);
  }

  public static ActivityPetWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPetWebviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from activity_pet_webview, which the layout id identifies to the
    // library.
    return (ActivityPetWebviewBinding)bind(component, view, R.layout.activity_pet_webview);
  }
}
