/*
 * Declares the binding contract for fragment_tab_watchful. The two views are fixed at
 * construction. The view model and adapter sit in bindable fields whose setters a subclass
 * supplies. The inflate overloads without a component use DataBindingUtil's default one, and every
 * inflate and bind path ends in DataBindingUtil with this layout id, which produces the concrete
 * subclass.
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
import com.synerel.pet.ui.tab_bar.fragment.WatchfulFragmentViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Abstract holder for fragment_tab_watchful, exposing a RecyclerView and a refresh layout. Subclasses
 * must implement both setters.
 */
public abstract class FragmentTabWatchfulBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTabPushFragment;

  @NonNull
  public final TwinklingRefreshLayout twinklingRefreshLayout;

  /**
   * Written only by the subclass's setViewModel; the getter returns it as stored, null until one
   * is set.
   */
  @Bindable
  protected WatchfulFragmentViewModel mViewModel;

  /**
   * Null until setAdapter is called, and it may stay null.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable values the subclass watches. The view arguments
   * are already looked up by the subclass from the inflated layout.
   */
  protected FragmentTabWatchfulBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTabPushFragment,
      TwinklingRefreshLayout twinklingRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTabPushFragment = rvTabPushFragment;
    this.twinklingRefreshLayout = twinklingRefreshLayout;
  }

  public abstract void setViewModel(@Nullable WatchfulFragmentViewModel viewModel);

  @Nullable
  public WatchfulFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentTabWatchfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabWatchfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root may be null; with attachToRoot true the inflated layout is added to root.
    return DataBindingUtil.<FragmentTabWatchfulBinding>inflate(inflater, R.layout.fragment_tab_watchful, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTabWatchfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabWatchfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so no parent's layout params apply to the root
    // view.
    return DataBindingUtil.<FragmentTabWatchfulBinding>inflate(inflater, R.layout.fragment_tab_watchful, null, false, bindingComponent);
  }

  /**
   * The view must be the root of fragment_tab_watchful.
   */
  public static FragmentTabWatchfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabWatchfulBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentTabWatchfulBinding)bind(bindingComponent, view, R.layout.fragment_tab_watchful);
  }
}
