/*
 * Typed handle for the fragment_my_work layout: it exposes the RecyclerView rvList and the
 * TextView tvLoadMore, and stores a bindable adapter and PetWorkViewModel. Every inflate overload
 * ends in DataBindingUtil.inflate with fragment_my_work, and the overloads without a component
 * pass the default one. The concrete subclass implements the two setters and turns stored values
 * into view updates.
 */
package com.synerel.pet.databinding;

import androidx.annotation.Nullable;

import com.synerel.pet.ui.tab_bar.fragment.PetWorkViewModel;

public abstract class FragmentMyWorkBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter mAdapter;
    @androidx.databinding.Bindable
    protected PetWorkViewModel mViewModel;

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLoadMore;

    /**
     * _localFieldCount tells the base class how many observable slots to track. The two view
     * arguments are views that were already located, and they are kept as given.
     */
    protected FragmentMyWorkBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView tvLoadMore
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvLoadMore = tvLoadMore;
    }
    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the change
     * shows on the next binding pass, not at once.
     */
    public abstract void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter);
    public abstract void setViewModel(@Nullable PetWorkViewModel ViewModel);

    @Nullable
    public PetWorkViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @androidx.annotation.NonNull
    public static FragmentMyWorkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragmentMyWorkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<FragmentMyWorkBinding>inflate(inflater, com.synerel.pet.R.layout.fragment_my_work, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static FragmentMyWorkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragmentMyWorkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and false, the view is inflated unattached, and its root layout
        // params are not resolved against any parent.
        return androidx.databinding.DataBindingUtil.<FragmentMyWorkBinding>inflate(inflater, com.synerel.pet.R.layout.fragment_my_work, null, false, bindingComponent);
    }
    public static FragmentMyWorkBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyWorkBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The result is cast to this type, so view should be the root of a fragment_my_work
        // layout.
        return (FragmentMyWorkBinding)bind(bindingComponent, view, com.synerel.pet.R.layout.fragment_my_work);
    }
}
