/*
 * Binds one network list item: the root LinearLayout receives click and long-click commands, the
 * ImageView gets both a drawable and an image URI, and tvTitle shows the entity name with its own
 * click command. Changes enter through setViewModel, invalidateAll or the entity ObservableField
 * and are recorded as bits in mDirtyFlags. executeBindings clears those bits, derives the title
 * from the entity's id and name and the view model's position, and updates only the views the bits
 * cover.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synerel.pet.ui.network.NetWorkItemViewModel;

public class ItemNetworkBindingImpl extends ItemNetworkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Stored bits: 0x1 entity changed, 0x2 view model replaced, 0x4 full invalidation. Bits 0x8
     * and 0x10 exist only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects 3 views: index 0 the root LinearLayout, 1 the ImageView and 2 the title TextView
        // handed to the superclass as tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Variable id 3 is the only one routed to setViewModel; others return false.
        if (3 == variableId) {
            setViewModel((NetWorkItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NetWorkItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the entity observable registered in executeBindings; any other slot is
                // ignored.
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
            // Snapshot then clear under the lock, so bits set by a concurrent change survive for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.synerel.pet.ui.network.NetWorkItemViewModel viewModel = mViewModel;
        com.synerel.pet.entity.DemoEntity.ItemsEntity viewModelEntityGet = null;
        java.lang.String viewModelEntityImg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemLongClick = null;
        androidx.databinding.ObservableField<com.synerel.pet.entity.DemoEntity.ItemsEntity> viewModelEntity1 = null;
        int viewModelEntityId = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        int viewModelPosition = 0;
        android.graphics.drawable.Drawable viewModelDrawableImg = null;
        java.lang.String viewModelEntityName = null;
        boolean viewModelEntityIdInt0 = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTitleTextView = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity1 = viewModel.entity;
                }
                // Moves the slot-0 listener to the current entity observable, or drops it when the
                // view model is null, so entity.set on the new view model triggers
                // onChangeViewModelEntity.
                updateRegistration(0, viewModelEntity1);


                if (viewModel != null) {
                    // read viewModel.itemLongClick
                    viewModelItemLongClick = viewModel.itemLongClick;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                    // read viewModel.titleTextView
                    viewModelTitleTextView = viewModel.titleTextView;
                    // read viewModel.drawableImg
                    viewModelDrawableImg = viewModel.drawableImg;
                }


                if (viewModelEntity1 != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity1.get();
                }


                // With no entity, id stays 0 and img and name stay null.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().img
                    viewModelEntityImg = viewModelEntityGet.getImg();
                    // read viewModel.entity.get().id
                    viewModelEntityId = viewModelEntityGet.getId();
                }


                // read viewModel.entity.get().id == -1
                viewModelEntityIdInt0 = (viewModelEntityId) == (-1);
            // Records which title branch applies: 0x10 when id is -1, 0x8 otherwise. The later
            // blocks read these local bits to skip work the chosen branch does not need.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityIdInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        java.lang.String viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName = null;
        // The name is needed by either branch, so it is read whenever one of the two bits is set.
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().name
                    viewModelEntityName = viewModelEntityGet.getName();
                }
        }
        // Only the id == -1 branch calls getPosition; with position 2 and name "Cat" the string is
        // "2Cat".
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPosition()
                    viewModelPosition = viewModel.getPosition();
                }
            // read (viewModel.getPosition()) + viewModel.entity.get().name
            viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName = viewModelPosition + viewModelEntityName;
        }

        java.lang.String viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName2 = null;
        // Any other id, including 0 when the entity is missing, shows the bare name.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.entity.get().id == -1 ? (viewModel.getPosition()) + viewModel.entity.get().name : viewModel.entity.get().name
                viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName2 = ((viewModelEntityIdInt0) ? (viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName) : (viewModelEntityName));
        }
        // Commands and the drawable depend only on view-model fields, not on the entity, so an
        // entity change (0x1 alone) leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView0, viewModelItemLongClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelDrawableImg);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTitle, viewModelTitleTextView, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image URI is applied after the drawable from the 0x6 block, so when both run the
            // URI load is issued last.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntityImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelEntityNameInteger1GetPositionJavaLangStringViewModelEntityName2);
        }
    }
}
