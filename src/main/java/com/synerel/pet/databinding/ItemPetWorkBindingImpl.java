/*
 * Binds one pet-work list item. The root LinearLayout takes click and long-click commands,
 * ivItemPush gets a drawable and a rounded image URI, and two TextViews show the entity name.
 * tvTitle shows the name or a position-prefixed name, and a further TextView shows the entity type
 * as text, with a like or dislike icon on its left and its own click command. setViewModel,
 * invalidateAll and the entity ObservableField set bits in mDirtyFlags; executeBindings takes and
 * clears them, derives values from the entity's type, id, img and name, and updates the views the
 * bits cover.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synerel.pet.ui.tab_bar.fragment.PetWorkItemViewModel;

public class ItemPetWorkBindingImpl extends ItemPetWorkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Stored bits: 0x1 entity changed, 0x2 view model replaced, 0x4 full invalidation; the higher
     * bits 0x8 to 0x40 are set only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemPetWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects 6 views; the private constructor maps index 1 to ivItemPush, 3 to tvItemDetail,
        // 2 to tvTitle, 0 to the root, and 4 and 5 to the extra TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPetWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivItemPush.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvItemDetail.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 3 reaches setViewModel; any other id returns false.
        if (3 == variableId) {
            setViewModel((PetWorkItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PetWorkItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as replaced before notifying id 3 and requesting a rebind, so
            // the rebind sees the bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the entity observable; the flag is set only for fieldId 0.
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.synerel.pet.entity.DemoEntity.ItemsEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.synerel.pet.entity.DemoEntity.ItemsEntity> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes made during the pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synerel.pet.ui.tab_bar.fragment.PetWorkItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityTypeStringValueOfViewModelEntityType = null;
        com.synerel.pet.entity.DemoEntity.ItemsEntity viewModelEntityGet = null;
        android.graphics.drawable.Drawable viewModelLikeIconViewModelDislikeIcon = null;
        int viewModelPosition = 0;
        boolean viewModelEntityTypeInt0 = false;
        int viewModelEntityId = 0;
        int viewModelEntityType = 0;
        java.lang.String viewModelEntityImg = null;
        android.graphics.drawable.Drawable viewModelLikeIcon = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemLongClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        android.graphics.drawable.Drawable viewModelDrawableImg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLikeTextViewClick = null;
        androidx.databinding.ObservableField<com.synerel.pet.entity.DemoEntity.ItemsEntity> viewModelEntity1 = null;
        java.lang.String viewModelEntityName = null;
        android.graphics.drawable.Drawable viewModelDislikeIcon = null;
        java.lang.String viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName = null;
        boolean viewModelEntityIdInt0 = false;

        // Any of the three stored bits causes every command and entity value to be read again,
        // since the view model or its entity may have changed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemLongClick
                    viewModelItemLongClick = viewModel.itemLongClick;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                    // read viewModel.likeTextViewClick
                    viewModelLikeTextViewClick = viewModel.likeTextViewClick;
                    // read viewModel.drawableImg
                    viewModelDrawableImg = viewModel.drawableImg;
                }


                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity1 = viewModel.entity;
                }
                // Re-points the slot-0 listener at the current entity observable; with a null view
                // model it is released.
                updateRegistration(0, viewModelEntity1);


                if (viewModelEntity1 != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity1.get();
                }


                // Without an entity, type and id stay 0 and img and name stay null, so the type
                // text becomes "0" and the type == 0 branch applies.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().type
                    viewModelEntityType = viewModelEntityGet.getType();
                    // read viewModel.entity.get().img
                    viewModelEntityImg = viewModelEntityGet.getImg();
                    // read viewModel.entity.get().id
                    viewModelEntityId = viewModelEntityGet.getId();
                    // read viewModel.entity.get().name
                    viewModelEntityName = viewModelEntityGet.getName();
                }


                // read String.valueOf(viewModel.entity.get().type)
                viewModelEntityTypeStringValueOfViewModelEntityType = java.lang.String.valueOf(viewModelEntityType);


                // read viewModel.entity.get().type == 0
                viewModelEntityTypeInt0 = (viewModelEntityType) == (0);
                // read viewModel.entity.get().id == -1
                viewModelEntityIdInt0 = (viewModelEntityId) == (-1);
            // Type branch: 0x10 when type is 0, 0x8 otherwise, so just one of the two icons is
            // read.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityTypeInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Id branch: 0x40 when id is -1, 0x20 otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityIdInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (viewModel != null) {
                // read viewModel.likeIcon
                viewModelLikeIcon = viewModel.likeIcon;
            }
        }
        // dislikeIcon is read only under 0x10, so for a non-zero type it stays null and the
        // ternary below picks likeIcon instead.
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModel != null) {
                // read viewModel.dislikeIcon
                viewModelDislikeIcon = viewModel.dislikeIcon;
            }
        }
        // Only for id -1 is getPosition called; position 4 with name "Dog" gives "4Dog".
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPosition()
                    viewModelPosition = viewModel.getPosition();
                }


                // read (viewModel.getPosition()) + viewModel.entity.get().name
                viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName = viewModelPosition + viewModelEntityName;
        }

        java.lang.String viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName3 = null;
        // Type 0 picks dislikeIcon and any other type likeIcon; the title uses the prefixed string
        // only for id -1, else the bare name.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.entity.get().type == 0 ? viewModel.dislikeIcon : viewModel.likeIcon
                viewModelLikeIconViewModelDislikeIcon = ((viewModelEntityTypeInt0) ? (viewModelDislikeIcon) : (viewModelLikeIcon));
                // read viewModel.entity.get().id == -1 ? (viewModel.getPosition()) + viewModel.entity.get().name : viewModel.entity.get().name
                viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName3 = ((viewModelEntityIdInt0) ? (viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName) : (viewModelEntityName));
        }
        // These values come straight from view-model fields, so an entity-only change (0x1) does
        // not rebind them.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivItemPush, viewModelDrawableImg);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView0, viewModelItemLongClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelLikeTextViewClick, false);
        }
        // Entity-derived values: for type 3 the type TextView shows "3" beside likeIcon, while
        // mboundView4 and tvItemDetail both receive the name.
        if ((dirtyFlags & 0x7L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.ivItemPush, viewModelEntityImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEntityTypeStringValueOfViewModelEntityType);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView5, viewModelLikeIconViewModelDislikeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDetail, viewModelEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName3);
        }
    }
}
