/*
 * Exposes the sub-gallery tab's recycler view and load-more text view, plus a bindable base view
 * model, with static inflate and bind helpers for fragment_tab_sub_gallery. Overloads that take no
 * component use DataBindingUtil's default component. bind wraps a view already inflated from this
 * layout. View lookup and setViewModel are left to a subclass.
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

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class FragmentTabSubGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLoadMore;

  /**
   * Returned by getViewModel; null until a subclass setter stores a model.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Subclasses supply the views they found; the field count tells the base class how many
   * observable fields to track.
   */
  protected FragmentTabSubGalleryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TextView tvLoadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvLoadMore = tvLoadMore;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabSubGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabSubGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root still supplies layout params but the view is not added to it.
    return DataBindingUtil.<FragmentTabSubGalleryBinding>inflate(inflater, R.layout.fragment_tab_sub_gallery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTabSubGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabSubGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the result is detached and has no container layout params.
    return DataBindingUtil.<FragmentTabSubGalleryBinding>inflate(inflater, R.layout.fragment_tab_sub_gallery, null, false, bindingComponent);
  }

  public static FragmentTabSubGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabSubGalleryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from fragment_tab_sub_gallery.
    return (FragmentTabSubGalleryBinding)bind(bindingComponent, view, R.layout.fragment_tab_sub_gallery);
  }
}
