/*
 * Typed handle for the item_watchful layout: it holds the three views that have ids (a round
 * image, a detail text and a title text) plus the bound view model, and offers static factories
 * that inflate the layout or wrap an existing view. A concrete subclass supplies setViewModel and
 * does the view updates. Callers get an instance through inflate or bind, then set the view model
 * so the views can be refreshed from it.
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

import com.synerel.pet.R;
import com.synerel.pet.ui.tab_bar.fragment.WatchfulFragmentItemViewModel;

import org.raphets.roundimageview.RoundImageView;

public abstract class ItemWatchfulBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivItemPush;

  @NonNull
  public final TextView tvItemDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns whatever was last set there, which
   * may be null.
   */
  @Bindable
  protected WatchfulFragmentItemViewModel mViewModel;

  protected ItemWatchfulBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivItemPush, TextView tvItemDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemPush = ivItemPush;
    this.tvItemDetail = tvItemDetail;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable WatchfulFragmentItemViewModel viewModel);

  @Nullable
  public WatchfulFragmentItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated row is added to root
   * at once, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemWatchfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWatchfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemWatchfulBinding) DataBindingUtil.inflate(inflater, R.layout.item_watchful, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWatchfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ItemWatchfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemWatchfulBinding) DataBindingUtil.inflate(inflater, R.layout.item_watchful, null, false, component);
  }

  public static ItemWatchfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the cast assumes the view came
   * from item_watchful.
   */
  public static ItemWatchfulBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemWatchfulBinding)bind(component, view, R.layout.item_watchful);
  }
}
