/*
 * Connects a ViewPagerItemPicModel to the item_vp_article layout: ivVpArticle loads the view
 * model's imgUrl and forwards clicks to its onItemClick command. There are no observed fields, as
 * onFieldChange always returns false and the local field count is 0. Updates therefore come only
 * from setViewModel (bit 0x1) or invalidateAll (bit 0x2), each of which requests a rebind.
 * executeBindings then clears the mask and reads imgUrl and onItemClick once from the current view
 * model.
 */
package com.synerel.pet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemVpArticleBindingImpl extends ItemVpArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because both bound views are found by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemVpArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots hold the root LinearLayout at index 0 and the ImageView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVpArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable is ever registered for this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivVpArticle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings load the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; mask 0x3 in executeBindings covers it together
                // with the view-model bit.
                mDirtyFlags = 0x2L;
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
        // 3 is the variable id of viewModel
        if (3 == variableId) {
            // Only variable id 3 is accepted; a value of another type fails at this cast.
            setViewModel((com.synerel.pet.ui.tab_bar.activity.ViewPagerItemPicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synerel.pet.ui.tab_bar.activity.ViewPagerItemPicModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelOnItemClick = null;
        com.synerel.pet.ui.tab_bar.activity.ViewPagerItemPicModel viewModel = mViewModel;
        java.lang.String viewModelImgUrl = null;

        // Either bit re-reads both values. With a null view model, the URL and command stay null
        // and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onItemClick
                    viewModelOnItemClick = viewModel.onItemClick;
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.imgUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

        // The trailing 0 is passed unchanged to setImageUri along with the URL.
        me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivVpArticle, viewModelImgUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivVpArticle, viewModelOnItemClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
