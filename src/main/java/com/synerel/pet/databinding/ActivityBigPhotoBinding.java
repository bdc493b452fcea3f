/*
 * Declares the toolbar view, photo pager and view-model variable of the activity_big_photo layout,
 * and offers static helpers that inflate or bind that layout through DataBindingUtil, leaving
 * setViewModel to a concrete subclass.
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

import com.synerel.pet.R;
import com.synerel.pet.ui.view.ViewPagerFixed;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityBigPhotoBinding extends ViewDataBinding {

    @NonNull
    public final View layoutToolbar;
    @NonNull
    public final ViewPagerFixed vpPhoto;
    /**
     * Bindable view-model slot read by getViewModel; it is null until assigned.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * Stores the toolbar view and photo pager passed in by the subclass; _localFieldCount tells
     * the base class how many observables the subclass watches.
     */
    protected ActivityBigPhotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View layoutToolbar,
        ViewPagerFixed vpPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.vpPhoto = vpPhoto;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the app-wide default DataBindingComponent; attachToRoot has its usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBigPhotoBinding>inflate(inflater, R.layout.activity_big_photo, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the view is not attached and no parent layout params apply.
     */
    @NonNull
    public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBigPhotoBinding>inflate(inflater, R.layout.activity_big_photo, null, false, bindingComponent);
    }

    public static ActivityBigPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is passed to the lookup, so the view must have been inflated from
     * activity_big_photo.
     */
    public static ActivityBigPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBigPhotoBinding)bind(bindingComponent, view, R.layout.activity_big_photo);
    }
}
