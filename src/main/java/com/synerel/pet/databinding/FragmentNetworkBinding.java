/*
 * Typed handle for the fragment_network layout, exposing rvList and the TwinklingRefreshLayout
 * around it, and storing a bindable adapter and NetWorkViewModel. The static inflate overloads
 * fill in a default component or a null parent, then all reach DataBindingUtil.inflate with
 * fragment_network. The bind overloads cast whatever binding the library returns for an existing
 * view. The concrete subclass implements both setters.
 */
package com.synerel.pet.databinding;

import androidx.annotation.Nullable;

import com.synerel.pet.ui.network.NetWorkViewModel;

public abstract class FragmentNetworkBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter mAdapter;
    @androidx.databinding.Bindable
    protected NetWorkViewModel mViewModel;

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @androidx.annotation.NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twinklingRefreshLayout;

    protected FragmentNetworkBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout twinklingRefreshLayout
        ) {
        // The count passed up sets how many observable slots the base class manages for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.twinklingRefreshLayout = twinklingRefreshLayout;
    }
    public abstract void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter);
    /**
     * This does not update the views directly; the implementation marks the view model dirty and
     * waits for the next binding pass.
     */
    public abstract void setViewModel(@Nullable NetWorkViewModel ViewModel);

    @Nullable
    public NetWorkViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    @androidx.annotation.NonNull
    public static FragmentNetworkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This is the same as the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragmentNetworkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<FragmentNetworkBinding>inflate(inflater, com.synerel.pet.R.layout.fragment_network, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static FragmentNetworkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragmentNetworkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller adds the returned root to a
        // container.
        return androidx.databinding.DataBindingUtil.<FragmentNetworkBinding>inflate(inflater, com.synerel.pet.R.layout.fragment_network, null, false, bindingComponent);
    }
    public static FragmentNetworkBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNetworkBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of a fragment_network layout, as the layout id passed
        // to bind indicates.
        return (FragmentNetworkBinding)bind(bindingComponent, view, com.synerel.pet.R.layout.fragment_network);
    }
}
