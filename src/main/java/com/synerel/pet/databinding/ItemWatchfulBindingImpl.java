/*
 * Keeps one watchful list row in step with a WatchfulFragmentItemViewModel: it finds the row's
 * views once, records what changed as bits in a dirty-flag word, and on each binding pass pushes
 * only the affected values into the views. Changes arrive two ways: setViewModel marks the whole
 * view model dirty, and observable fields inside it report through onFieldChange, which sets one
 * bit per field. executeBindings takes and clears the flags under the object lock, re-reads the
 * dirty values with null checks, re-registers listeners on the current observables and applies
 * images, texts, visibility and click commands. mDirtyFlags is shared by the setter, listener
 * callbacks and the binding pass, so every access to it holds the lock.
 */
package com.synerel.pet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemWatchfulBindingImpl extends ItemWatchfulBinding {

    /**
     * No included layouts here; the only view that has an id but no binding tag is tv_title,
     * placed in bindings slot 7 after the tagged views in slots 0 to 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Eight slots cover the tagged views 0 to 6 plus tv_title at 7; mapBindings fills the array
     * that the private constructor then casts by index.
     */
    public ItemWatchfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWatchfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots, matching ids 0 to 5 used by updateRegistration and
        // onFieldChange; slot 7 becomes tvTitle, which no expression updates.
        super(bindingComponent, root, 6
            , (org.raphets.roundimageview.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Resetting the tags that were used to locate the views frees them again; setRootTag then
        // ties this binding to the root view, and invalidateAll schedules the first full bind.
        this.ivItemPush.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvItemDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask that guards a view update in executeBindings, so
                // this single bit makes the next pass refresh every bound view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a field change that has not been bound yet, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 3 is accepted, and it is routed through setViewModel so the dirty bit and rebind
        // happen; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.synerel.pet.ui.tab_bar.fragment.WatchfulFragmentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synerel.pet.ui.tab_bar.fragment.WatchfulFragmentItemViewModel ViewModel) {
        // Bit 0x40 is also in every view-update mask, so replacing the view model, even with null,
        // re-reads all of its fields and moves their listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each handler
        // sets the bit with the same index, for example slot 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsImgShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsVideoIconShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRoundImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.synerel.pet.entity.HomeResourceListEntity.ResourceListBean>) object, fieldId);
            case 4 :
                return onChangeViewModelItemDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsItemDetailShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsImgShow(androidx.databinding.ObservableBoolean ViewModelIsImgShow, int fieldId) {
        // Only property id 0 marks the row dirty; for any other id nothing is set and false is
        // returned.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelIsVideoIconShow(androidx.databinding.ObservableBoolean ViewModelIsVideoIconShow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelRoundImgUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelRoundImgUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.synerel.pet.entity.HomeResourceListEntity.ResourceListBean> ViewModelEntity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelItemDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelItemDetail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelIsItemDetailShow(androidx.databinding.ObservableBoolean ViewModelIsItemDetailShow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a field that changes while the
        // views are being updated sets a fresh bit and is bound on the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null view model or null field: texts null, visibility false,
        // like count 0 and liked false.
        boolean viewModelIsVideoIconShowValue = false;
        java.lang.String viewModelEntityUserName = null;
        java.lang.Integer viewModelEntityLikeCount = null;
        boolean viewModelIsImgShowValue = false;
        com.synerel.pet.ui.tab_bar.fragment.WatchfulFragmentItemViewModel viewModel = mViewModel;
        BindingCommand viewModelLikeTextViewClick = null;
        java.lang.String viewModelHeaderUrl = null;
        java.lang.String viewModelRoundImgUrlGet = null;
        java.lang.String viewModelItemDetailGet = null;
        androidx.databinding.ObservableBoolean viewModelIsItemDetailShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRoundImgUrl = null;
        boolean viewModelIsItemDetailShowValue = false;
        java.lang.String viewModelLikeCountInt = null;
        int viewModelEntityLikeCountInt = 0;
        com.synerel.pet.entity.HomeResourceListEntity.ResourceListBean viewModelEntity = null;
        android.graphics.drawable.Drawable viewModelEntityLikedViewModelLikeIconViewModelDislikeIcon = null;
        boolean viewModelEntityLiked1 = false;
        android.graphics.drawable.Drawable viewModelLikeIcon = null;
        android.graphics.drawable.Drawable viewModelDislikeIcon = null;
        BindingCommand viewModelItemLongClick = null;
        BindingCommand viewModelItemClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemDetail1 = null;
        java.lang.Boolean viewModelEntityLiked2 = null;
        androidx.databinding.ObservableBoolean viewModelIsVideoIconShow1 = null;
        androidx.databinding.ObservableBoolean viewModelIsImgShow = null;
        androidx.databinding.ObservableField<com.synerel.pet.entity.HomeResourceListEntity.ResourceListBean> viewModelEntity2 = null;

        // 0xff covers flags 0 to 7, the only bits mDirtyFlags can hold; 0x100 and 0x200 are added
        // to the local copy further down.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1: a full invalidation, a new view model, or a change of
            // isImgShow.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isImgShow
                        viewModelIsImgShow = viewModel.isImgShow;
                    }
                    // Registering slot 0 on whichever observable is current moves the listener to
                    // the new view model's field; with a null view model the value stays false.
                    updateRegistration(0, viewModelIsImgShow);
                    if (viewModelIsImgShow != null) {
                        // read viewModel.isImgShow.get()
                        viewModelIsImgShowValue = viewModelIsImgShow.get();
                    }
            }
            // The three commands and the header URL are plain fields, not observables, so they are
            // re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemLongClick
                        viewModelItemLongClick = viewModel.itemLongClick;
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                        // read viewModel.likeTextViewClick
                        viewModelLikeTextViewClick = viewModel.likeTextViewClick;
                        // read viewModel.headerUrl
                        viewModelHeaderUrl = viewModel.headerUrl;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVideoIconShow
                        viewModelIsVideoIconShow1 = viewModel.isVideoIconShow;
                    }
                    updateRegistration(1, viewModelIsVideoIconShow1);
                    if (viewModelIsVideoIconShow1 != null) {
                        // read viewModel.isVideoIconShow.get()
                        viewModelIsVideoIconShowValue = viewModelIsVideoIconShow1.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roundImgUrl
                        viewModelRoundImgUrl = viewModel.roundImgUrl;
                    }
                    updateRegistration(2, viewModelRoundImgUrl);
                    if (viewModelRoundImgUrl != null) {
                        // read viewModel.roundImgUrl.get()
                        viewModelRoundImgUrlGet = viewModelRoundImgUrl.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity2 = viewModel.entity;
                    }
                    // Example: an entity whose getLiked() and getLikeCount() both return null
                    // unboxes to false and 0, so the count text becomes "0" and the dislike branch
                    // is taken.
                    updateRegistration(3, viewModelEntity2);
                    if (viewModelEntity2 != null) {
                        // read viewModel.entity.get()
                        viewModelEntity = viewModelEntity2.get();
                    }
                    if(viewModelEntity != null) {
                        // read viewModel.entity.get().getLiked()
                        viewModelEntityLiked2 = viewModelEntity.getLiked();
                        // read viewModel.entity.get().getUserName()
                        viewModelEntityUserName = viewModelEntity.getUserName();
                        // read viewModel.entity.get().getLikeCount()
                        viewModelEntityLikeCount = viewModelEntity.getLikeCount();
                    }


                    // read viewModel.entity.get().getLiked(), null as false
                    viewModelEntityLiked1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEntityLiked2);
                    // read viewModel.entity.get().getLikeCount(), null as 0
                    viewModelEntityLikeCountInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEntityLikeCount);
                    // These local bits make the code below read only the icon that will be shown:
                    // liked sets 0x200 so likeIcon is read, otherwise 0x100 reads dislikeIcon.
                    if(viewModelEntityLiked1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }


                    // read String.valueOf(viewModel.entity.get().getLikeCount())
                    viewModelLikeCountInt = java.lang.String.valueOf(viewModelEntityLikeCountInt);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemDetail
                        viewModelItemDetail1 = viewModel.itemDetail;
                    }
                    updateRegistration(4, viewModelItemDetail1);
                    if (viewModelItemDetail1 != null) {
                        // read viewModel.itemDetail.get()
                        viewModelItemDetailGet = viewModelItemDetail1.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isItemDetailShow
                        viewModelIsItemDetailShow = viewModel.isItemDetailShow;
                    }
                    updateRegistration(5, viewModelIsItemDetailShow);
                    if (viewModelIsItemDetailShow != null) {
                        // read viewModel.isItemDetailShow.get()
                        viewModelIsItemDetailShowValue = viewModelIsItemDetailShow.get();
                    }
            }
        }
        // Without a view model both icons stay null, so the like text ends up with no left
        // drawable.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.likeIcon
                viewModelLikeIcon = viewModel.likeIcon;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                // read viewModel.dislikeIcon
                viewModelDislikeIcon = viewModel.dislikeIcon;
            }
        }
        // The chosen drawable is applied only under this same 0xc8 mask, so the null from the
        // other branch is never written to a view.
        if((dirtyFlags & 0xc8L) != 0) {
            if(viewModelEntityLiked1) {
                viewModelEntityLikedViewModelLikeIconViewModelDislikeIcon = viewModelLikeIcon;
            }
            else {
                viewModelEntityLikedViewModelLikeIconViewModelDislikeIcon = viewModelDislikeIcon;
            }
        } else {
                viewModelEntityLikedViewModelLikeIconViewModelDislikeIcon = null;
        }
        // The root layout gets the row's click and long click, mboundView6 its own click command,
        // and mboundView4 the header image from headerUrl.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onLongClickCommand(this.mboundView0, viewModelItemLongClick);
            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageHeaderUri(this.mboundView4, viewModelHeaderUrl, 0);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelLikeTextViewClick, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The image URL and the visibility of ivItemPush follow separate flags, so either can
            // change without redoing the other.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.ivItemPush, viewModelRoundImgUrlGet, 0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewAdapter.isVisible(this.ivItemPush, viewModelIsImgShowValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewAdapter.isVisible(this.mboundView2, viewModelIsVideoIconShowValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // An entity change updates three things together: the like drawable, the user name in
            // mboundView5 and the like count in mboundView6.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView6, viewModelEntityLikedViewModelLikeIconViewModelDislikeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEntityUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLikeCountInt);
        }
        // Visibility and text of tvItemDetail likewise follow separate flags, 0x20 and 0x10, so
        // toggling one leaves the other untouched.
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewAdapter.isVisible(this.tvItemDetail, viewModelIsItemDetailShowValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDetail, viewModelItemDetailGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isImgShow
        flag 1 (0x2L): viewModel.isVideoIconShow
        flag 2 (0x4L): viewModel.roundImgUrl
        flag 3 (0x8L): viewModel.entity
        flag 4 (0x10L): viewModel.itemDetail
        flag 5 (0x20L): viewModel.isItemDetailShow
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.dislikeIcon
        flag 9 (0x200L): viewModel.likeIcon
    flag mapping end*/
}
