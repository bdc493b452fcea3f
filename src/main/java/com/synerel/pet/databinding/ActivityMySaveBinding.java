/*
 * Wraps the views of activity_my_save, a TwinklingRefreshLayout and a RecyclerView named
 * rvLikeComment, and holds a BaseViewModel for the page. The inflate and bind factories call
 * DataBindingUtil or ViewDataBinding.bind with R.layout.activity_my_save, and the concrete
 * subclass they produce supplies the views through the protected constructor. What happens when a
 * model is stored is left to that subclass's setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Typed holder for the views of R.layout.activity_my_save: the refresh layout and its list.
 */
public abstract class ActivityMySaveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLikeComment;

  @NonNull
  public final TwinklingRefreshLayout tRefreshLayout;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The parameter order is the order in which the subclass casts its mapped slots, so a change
   * here must be matched there.
   */
  protected ActivityMySaveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView rvLikeComment,
      TwinklingRefreshLayout tRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLikeComment = rvLikeComment;
    this.tRefreshLayout = tRefreshLayout;
  }

  /**
   * The concrete binding implements this; getViewModel gives back the last stored model, or null
   * before any is set.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to the default component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMySaveBinding>inflate(inflater, R.layout.activity_my_save, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a root that belongs to no container yet.
    return DataBindingUtil.<ActivityMySaveBinding>inflate(inflater, R.layout.activity_my_save, null, false, component);
  }

  public static ActivityMySaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The view must come from activity_my_save.
   */
  public static ActivityMySaveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMySaveBinding)bind(component, view, R.layout.activity_my_save);
  }
}
