/*
 * Abstract binding for the home sub-tab, exposing five views, a FrameLayout, an ImageView, a plain
 * View, a RecyclerView and a TextView, plus a bindable BaseViewModel. The static inflate and bind
 * methods reach DataBindingUtil, which returns the concrete class registered for
 * R.layout.fragment_tab_sub_home. That class fills the fields through the protected constructor
 * and implements setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Typed holder for the views of R.layout.fragment_tab_sub_home.
 */
public abstract class FragmentTabSubHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCalendarHeader;

  /**
   * Typed only as View, so the layout may use any view class under this id and callers get no
   * layout-specific methods.
   */
  @NonNull
  public final View llCalendarAnchor;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLoadMore;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Parameter order is alphabetical by field name, and llCalendarAnchor accepts any View, so a
   * subclass that shifts its arguments may still compile.
   */
  protected FragmentTabSubHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      FrameLayout flContent,
      ImageView ivCalendarHeader,
      View llCalendarAnchor,
      RecyclerView rvList,
      TextView tvLoadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivCalendarHeader = ivCalendarHeader;
    this.llCalendarAnchor = llCalendarAnchor;
    this.rvList = rvList;
    this.tvLoadMore = tvLoadMore;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Null until a subclass setter has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static FragmentTabSubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and keeps the parent for layout params and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabSubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentTabSubHomeBinding>inflate(inflater, R.layout.fragment_tab_sub_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabSubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabSubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return DataBindingUtil.<FragmentTabSubHomeBinding>inflate(inflater, R.layout.fragment_tab_sub_home, null, false, component);
  }

  public static FragmentTabSubHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The view must come from fragment_tab_sub_home.
   */
  public static FragmentTabSubHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentTabSubHomeBinding)bind(component, view, R.layout.fragment_tab_sub_home);
  }
}
