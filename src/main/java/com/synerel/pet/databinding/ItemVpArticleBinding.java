/*
 * Declares the binding for the item_vp_article layout. It holds the ImageView ivVpArticle and a
 * bindable ViewPagerItemPicModel, and leaves setViewModel abstract for the implementing class. The
 * static inflate and bind methods build an instance through DataBindingUtil, and the shorter
 * overloads supply the default binding component or a null, unattached parent.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;
import com.synerel.pet.ui.tab_bar.activity.ViewPagerItemPicModel;

public abstract class ItemVpArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVpArticle;
  @Bindable
  protected ViewPagerItemPicModel mViewModel;

  protected ItemVpArticleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVpArticle) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVpArticle = ivVpArticle;
  }

  @Nullable
  public ViewPagerItemPicModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ViewPagerItemPicModel viewModel);

  @NonNull
  public static ItemVpArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVpArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemVpArticleBinding>inflate(inflater, R.layout.item_vp_article, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemVpArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVpArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the inflated root comes back unattached, and attachToRoot is forced to
    // false.
    return DataBindingUtil.<ItemVpArticleBinding>inflate(inflater, R.layout.item_vp_article, null, false, bindingComponent);
  }

  public static ItemVpArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVpArticleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bind wraps an already inflated view of the same layout instead of inflating a new one.
    return (ItemVpArticleBinding)bind(bindingComponent, view, R.layout.item_vp_article);
  }
}
