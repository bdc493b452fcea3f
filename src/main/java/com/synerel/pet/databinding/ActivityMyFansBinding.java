/*
 * Gives typed access to the two views of activity_my_fans, a TwinklingRefreshLayout and a
 * RecyclerView, plus a slot for a BaseViewModel. Every static inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_my_fans, and that call
 * picks the concrete subclass. The subclass finds the views, passes them to the protected
 * constructor, which fixes them in final fields, and decides in setViewModel what storing a model
 * does.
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
 * Typed holder for the views of R.layout.activity_my_fans: the refresh layout and its list.
 */
public abstract class ActivityMyFansBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final TwinklingRefreshLayout tRefreshLayout;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The views arrive already found by the subclass. _localFieldCount is how many observables that
   * subclass may watch, and it is passed straight to the base class.
   */
  protected ActivityMyFansBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView rvFans,
      TwinklingRefreshLayout tRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFans = rvFans;
    this.tRefreshLayout = tRefreshLayout;
  }

  /**
   * Abstract, so each concrete binding decides what a new model triggers; getViewModel only
   * returns whatever was last stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component use whatever DataBindingUtil holds as its default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMyFansBinding>inflate(inflater, R.layout.activity_my_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its own layout
    // parameters are not resolved against any parent.
    return DataBindingUtil.<ActivityMyFansBinding>inflate(inflater, R.layout.activity_my_fans, null, false, component);
  }

  public static ActivityMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The view must come from activity_my_fans.
   */
  public static ActivityMyFansBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMyFansBinding)bind(component, view, R.layout.activity_my_fans);
  }
}
