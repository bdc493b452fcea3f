/*
 * Binds one push list item to a PushFragmentItemViewModel: it shows or hides the pushed image and
 * the video icon, loads the round image and the header image, shows the user name, the like count
 * with a liked or not-liked left icon, and the detail text, and wires click commands. Each trigger
 * sets a bit in mDirtyFlags and asks for a rebind. setViewModel sets 0x40, invalidateAll sets
 * 0x80, and onFieldChange sets 0x1–0x20 for the six observed fields. executeBindings takes and
 * clears the mask under the lock, then re-reads and re-registers only the groups whose guard mask
 * hits a set bit.
 */
package com.synerel.pet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * The view model and the three views passed to the superclass live in ItemPushBinding; this class
 * adds the remaining bound views and the dirty-bit logic.
 */
public class ItemPushBindingImpl extends ItemPushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_title carries no binding expression, so it is located by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        // This places the title view in bindings[7], the last of the 8 slots that mapBindings
        // fills.
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ItemPushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an 8-element array; slots 0–6 come from tagged
        // views and slot 7 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, ids 0–5, that updateRegistration and
        // onFieldChange use. bindings[1], [3] and [7] become ivItemPush, tvItemDetail and the
        // title view.
        super(bindingComponent, root, 6
            , (org.raphets.roundimageview.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Once each view is held in a field, the tag that was used to find it is cleared.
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
        // This attaches this binding to the root view, so a later bind on the same view returns
        // it.
        setRootTag(root);
        // Marking everything dirty in the constructor makes the first executeBindings fill every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every guard mask below (0xc1, 0xc0, 0xc2, 0xc4, 0xc8, 0xd0,
                // 0xe0), so a full invalidate refreshes all views; for example 0x80 & 0xc1 = 0x80,
                // which is nonzero.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the local 0x100 and 0x200 bits if they were ever stored,
            // means work is pending.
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
            // Only variable id 3 is accepted. Any other id returns false without touching state. A
            // value of the wrong type fails at this cast.
            setViewModel((com.synerel.pet.ui.tab_bar.fragment.PushFragmentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synerel.pet.ui.tab_bar.fragment.PushFragmentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is also in every guard mask, so a new view model, null included, re-reads every
            // field and moves every observable registration to the new objects.
            mDirtyFlags |= 0x40L;
        }
        // Listeners of this binding are told that the viewModel property (id 3) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // casts to the type registered in that slot. An unknown slot returns false and triggers no
        // rebind.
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
        // fieldId 0 is what an ObservableBoolean or ObservableField reports when its value is set;
        // any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideoIconShow(androidx.databinding.ObservableBoolean ViewModelIsVideoIconShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundImgUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelRoundImgUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.synerel.pet.entity.HomeResourceListEntity.ResourceListBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelItemDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsItemDetailShow(androidx.databinding.ObservableBoolean ViewModelIsItemDetailShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives during the update
        // sets a new bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the view model, an
        // observable, or its value is null.
        java.lang.String viewModelRoundImgUrlGet = null;
        boolean viewModelIsImgShowGet = false;
        boolean viewModelIsVideoIconShowGet = false;
        com.synerel.pet.ui.tab_bar.fragment.PushFragmentItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsImgShow = null;
        android.graphics.drawable.Drawable viewModelLikeDrawable = null;
        android.graphics.drawable.Drawable viewModelLikeIcon = null;
        android.graphics.drawable.Drawable viewModelDislikeIcon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEntityLiked = false;
        androidx.databinding.ObservableBoolean viewModelIsVideoIconShow = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEntityLikeCount = 0;
        boolean viewModelIsItemDetailShowGet = false;
        java.lang.String viewModelEntityUserName = null;
        com.synerel.pet.entity.HomeResourceListEntity.ResourceListBean viewModelEntityGet = null;
        java.lang.Boolean viewModelEntityLiked = null;
        BindingCommand likeTextViewClick = null;
        androidx.databinding.ObservableField<com.synerel.pet.entity.HomeResourceListEntity.ResourceListBean> viewModelEntity = null;
        BindingCommand itemClick = null;
        androidx.databinding.ObservableBoolean viewModelIsItemDetailShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRoundImgUrl = null;
        BindingCommand itemLongClick = null;
        java.lang.String viewModelHeaderUrl = null;
        java.lang.Integer viewModelEntityLikeCount = null;
        java.lang.String tvItemDetailGet = null;
        java.lang.String tvItemDetailViewModelItemDetail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemDetail = null;

        // 0xff covers bits 0–7 only; 0x100 and 0x200 are set on the local copy further down and
        // never come from mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is isImgShow (0x1) plus the view-model (0x40) and full-invalidate (0x80) bits.
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isImgShow
                            viewModelIsImgShow = viewModel.isImgShow;
                        }
                        // Slot 0 now listens to the current isImgShow object, so a later set() on
                        // it comes back through onFieldChange case 0 and sets 0x1.
                        updateRegistration(0, viewModelIsImgShow);


                        if (viewModelIsImgShow != null) {
                            // read viewModel.isImgShow.get()
                            viewModelIsImgShowGet = viewModelIsImgShow.get();
                        }
            }
            // itemClick, itemLongClick, likeTextViewClick and headerUrl are plain fields with no
            // observable, so they are re-read only when the view model is replaced or everything
            // is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.itemLongClick
                            itemLongClick = viewModel.itemLongClick;
                            // read viewModel.itemClick
                            itemClick = viewModel.itemClick;
                            // read viewModel.likeTextViewClick
                            likeTextViewClick = viewModel.likeTextViewClick;
                            // read viewModel.headerUrl
                            viewModelHeaderUrl = viewModel.headerUrl;
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isVideoIconShow
                            viewModelIsVideoIconShow = viewModel.isVideoIconShow;
                        }
                        updateRegistration(1, viewModelIsVideoIconShow);


                        if (viewModelIsVideoIconShow != null) {
                            // read viewModel.isVideoIconShow.get()
                            viewModelIsVideoIconShowGet = viewModelIsVideoIconShow.get();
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
                            viewModelEntity = viewModel.entity;
                        }
                        updateRegistration(3, viewModelEntity);


                        if (viewModelEntity != null) {
                            // read viewModel.entity.get()
                            viewModelEntityGet = viewModelEntity.get();
                        }


                        // With a null entity value, liked, userName and likeCount stay null and
                        // are unboxed below.
                        if (viewModelEntityGet != null) {
                            // read viewModel.entity.get().liked
                            viewModelEntityLiked = viewModelEntityGet.getLiked();
                            // read viewModel.entity.get().userName
                            viewModelEntityUserName = viewModelEntityGet.getUserName();
                            // read viewModel.entity.get().likeCount
                            viewModelEntityLikeCount = viewModelEntityGet.getLikeCount();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.entity.get().liked)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEntityLiked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEntityLiked);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.entity.get().likeCount)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEntityLikeCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEntityLikeCount);


                 // A null liked unboxes to false and a null likeCount to 0, which makes the count
                 // text "0". The branch then records on the local mask which icon to read later:
                 // liked true sets 0x200 (likeIcon), otherwise 0x100 (dislikeIcon).
                 if((dirtyFlags & 0xc8L) != 0) {
                         if(androidxDatabindingViewDataBindingSafeUnboxViewModelEntityLiked) {
                                 dirtyFlags |= 0x200L;
                         } else {
                                 dirtyFlags |= 0x100L;
                         }
                 }


                        // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.entity.get().likeCount))
                        tvItemDetailGet = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelEntityLikeCount);
            }
            // 0xd0 is the itemDetail bit 0x10 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.itemDetail
                            viewModelItemDetail = viewModel.itemDetail;
                        }
                        updateRegistration(4, viewModelItemDetail);


                        if (viewModelItemDetail != null) {
                            // read viewModel.itemDetail.get()
                            tvItemDetailViewModelItemDetail = viewModelItemDetail.get();
                        }
            }
            // 0xe0 is the isItemDetailShow bit 0x20 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isItemDetailShow
                            viewModelIsItemDetailShow = viewModel.isItemDetailShow;
                        }
                        updateRegistration(5, viewModelIsItemDetailShow);


                        if (viewModelIsItemDetailShow != null) {
                            // read viewModel.isItemDetailShow.get()
                            viewModelIsItemDetailShowGet = viewModelIsItemDetailShow.get();
                        }
            }
        }
        // This block runs for an entity change, a new view model or a full invalidate. It writes
        // the user name into mboundView5 and the like count into mboundView6, then picks that
        // view's icon.
        if ((dirtyFlags & 0xc8L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEntityUserName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tvItemDetailGet);


                // Only the icon chosen by the 0x200/0x100 bit is read; the other stays null and is
                // not used by the selection below.
                if (((dirtyFlags & 0x200L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.likeIcon
                            viewModelLikeIcon = viewModel.likeIcon;
                        }
                }


                if (((dirtyFlags & 0x100L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.dislikeIcon
                            viewModelDislikeIcon = viewModel.dislikeIcon;
                        }
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelEntityLiked) {
                        viewModelLikeDrawable = viewModelLikeIcon;
                }
                else {
                        viewModelLikeDrawable = viewModelDislikeIcon;
                }
        // For example, with liked = true and likeCount = 12, mboundView6 shows "12" with likeIcon
        // on its left.
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView6, viewModelLikeDrawable);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // ivItemPush's visibility follows isImgShow, while its image comes from roundImgUrl in
            // the block below, under a separate mask.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivItemPush, viewModelIsImgShowGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
        me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.ivItemPush, viewModelRoundImgUrlGet, 0);
        }
        // The root row receives both the click and the long-click commands, mboundView4 loads
        // headerUrl, and the like-count text gets its own click command.
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView0, itemLongClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClick, false);
        me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageHeaderUri(this.mboundView4, viewModelHeaderUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, likeTextViewClick, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // mboundView2 is the video icon; only isVideoIconShow (or a new view model or a full
            // invalidate) changes its visibility.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelIsVideoIconShowGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.tvItemDetail, viewModelIsItemDetailShowGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvItemDetail's text comes from itemDetail, separately from its visibility, which
            // follows isItemDetailShow under mask 0xe0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDetail, tvItemDetailViewModelItemDetail);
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
    flag mapping end*/
}
