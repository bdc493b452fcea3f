/*
 * Binds a WatchfulFragmentViewModel and an optional adapter to the layout's RecyclerView and
 * refresh layout. Setters and list changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and each bit mask decides
 * which view-model reads and view updates run. The first pass, flag 0x8, also installs a one-time
 * layout manager. The view model's resource list is the one observed value, watched in slot 0, so
 * a change to it resets the adapter data.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.synerel.pet.ui.tab_bar.fragment.WatchfulFragmentItemViewModel;

/**
 * Binds WatchfulFragmentViewModel's list, item binding and commands onto the RecyclerView and the
 * refresh layout, together with an optional adapter.
 */
public class FragmentTabWatchfulBindingImpl extends FragmentTabWatchfulBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabWatchfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the refresh layout and 2 the RecyclerView. With no id
        // table, the views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTabWatchfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            );
        this.mboundView0 =  (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTabPushFragment.setTag(null);
        this.twinklingRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 lies inside both masks 0xf and 0xc, so a full rebind reruns every
                // section, including the one-time layout manager.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 stand for adapter and viewModel here. Any other id returns false, telling
        // the caller it is not a variable of this layout.
        if (2 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((com.synerel.pet.ui.tab_bar.fragment.WatchfulFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 lies only in mask 0xf, so a new adapter redoes the adapter binding but leaves
            // the refresh commands alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.synerel.pet.ui.tab_bar.fragment.WatchfulFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks: 0x4 & 0xf and 0x4 & 0xc are both nonzero, so the list, the
            // item binding and both commands are reread. 0x8 stays clear, so the layout manager is
            // kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered by updateRegistration(0, ...) in executeBindings. No other slot
        // exists, because the constructor passed 1.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelMResourceList((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMResourceList(ObservableList<WatchfulFragmentItemViewModel> ViewModelMResourceList, int fieldId) {
        switch (fieldId) {
            // List changes arrive with field id 0. Returning true makes the base class request a
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelMResourceListItemBinding1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        com.synerel.pet.ui.tab_bar.fragment.WatchfulFragmentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList viewModelMResourceList = null;

        // Runs for a list change, a new adapter, a new view model or the first pass. A null view
        // model leaves the list and the item binding null.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelMResourceListItemBinding1 = viewModel.itemBinding;
                    // read viewModel.mResourceList
                    viewModelMResourceList = viewModel.mResourceList;
                }
                // Moves the slot-0 listener to the current list, or drops it when the list is
                // null, so changes to an old list no longer mark 0x1.
                updateRegistration(0, viewModelMResourceList);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
        }
        // Only the first pass reaches this: a staggered grid with span count 2 and orientation 1,
        // which is vertical.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvTabPushFragment, me.tatarka.bindingcollectionadapter2.LayoutManagers.staggeredGrid(2, 1));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the adapter as stored, possibly null; no item ids or view holder factory are
            // given.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvTabPushFragment, viewModelMResourceListItemBinding1, viewModelMResourceList, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both commands are null when the view model is null.
            com.synerel.pet.binding.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.twinklingRefreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mResourceList
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
