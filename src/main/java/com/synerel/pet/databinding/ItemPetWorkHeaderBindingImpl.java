/*
 * Keeps the eight views of the pet-work header row in step with a PetWorkItemHeaderViewModel. A
 * new model reference and changes in its four observable fields set bits in mDirtyFlags, via
 * setViewModel and onFieldChange respectively, and a rebind is then requested. executeBindings
 * takes and clears those bits in one synchronized step and re-reads only the values whose bits are
 * set. Views are fetched once by index in the constructor. The four image views share one drawable
 * and one entity image URI, while three observable ints drive view visibility directly.
 */
package com.synerel.pet.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.synerel.pet.entity.DemoEntity;
import com.synerel.pet.ui.tab_bar.fragment.PetWorkItemHeaderViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemPetWorkHeaderBindingImpl extends ItemPetWorkHeaderBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views found by id alone, so
     * mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;

    /**
     * Starts with every bit set; reads and writes happen under synchronized(this), and the bit
     * meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public ItemPetWorkHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 matches the eight mboundView fields, and mapBindings returns them in an array
        // indexed 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPetWorkHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, ids 0 to 3, used by updateRegistration and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag each bound view carried from the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it instead of
        // building a new one.
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38) contains
                // 0x20, so this single bit makes every branch run; assigning rather than OR-ing is
                // harmless since all branches run anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the 0x20 left by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3 is the viewModel variable id, the same one passed to notifyPropertyChanged below;
            // any other id returns false, telling the caller this layout has no such variable.
            if (3 == variableId) {
                setViewModel((com.synerel.pet.ui.tab_bar.fragment.PetWorkItemHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.synerel.pet.ui.tab_bar.fragment.PetWorkItemHeaderViewModel ViewModel) {
            // Flag 0x10 is also part of every mask, so swapping the model re-reads commands,
            // drawable, all three visibilities and the entity image.
            this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells anything observing this binding that its viewModel property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // asks the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMyselfVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsDividerLineVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsDraftsVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.synerel.pet.entity.DemoEntity.ItemsEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMyselfVisible(androidx.databinding.ObservableInt ViewModelIsMyselfVisible, int fieldId) {
        // ObservableInt and ObservableField report a value change with the whole-object id
        // BR._all, so only that id marks the flag; other ids are ignored.
        if (fieldId == com.synerel.pet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDividerLineVisible(androidx.databinding.ObservableInt ViewModelIsDividerLineVisible, int fieldId) {
        if (fieldId == com.synerel.pet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDraftsVisible(androidx.databinding.ObservableInt ViewModelIsDraftsVisible, int fieldId) {
        if (fieldId == com.synerel.pet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.synerel.pet.entity.DemoEntity.ItemsEntity> ViewModelEntity, int fieldId) {
        // Marks only flag 0x8, so a new entity value reloads the image URIs without touching
        // clicks or visibility.
        if (fieldId == com.synerel.pet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under one lock, so a change arriving during binding sets fresh bits
        // and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsMyselfVisibleGet = 0;
        DemoEntity.ItemsEntity viewModelEntityGet = null;
        int viewModelIsDraftsVisibleGet = 0;
        PetWorkItemHeaderViewModel viewModel = mViewModel;
        int viewModelIsDividerLineVisibleGet = 0;
        ObservableInt viewModelIsMyselfVisible = null;
        ObservableField<DemoEntity.ItemsEntity> viewModelEntity = null;
        BindingCommand itemMyselfClickCommand = null;
        ObservableInt viewModelIsDraftsVisible = null;
        ObservableInt viewModelIsDividerLineVisible = null;
        String viewModelEntityGetImg = null;
        Drawable drawableImgDrawable = null;
        BindingCommand itemLongClickCommand = null;
        BindingCommand itemDraftsClickCommand = null;

        // 0x3f covers all six flags; with none set, no model values are read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Commands and the drawable are plain fields, not observables, so they are re-read
            // only on a new model or full invalidation, never on an observable change.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemLongClick
                    itemLongClickCommand = viewModel.itemLongClick;
                    // read viewModel.drawableImg
                    drawableImgDrawable = viewModel.drawableImg;
                    // read viewModel.itemMyselfClick
                    itemMyselfClickCommand = viewModel.itemMyselfClick;
                    // read viewModel.itemDraftsClick
                    itemDraftsClickCommand = viewModel.itemDraftsClick;
                }
            }
            // Example: if only isMyselfVisible fired, dirtyFlags is 0x1; 0x1 & 0x31 is nonzero
            // here, while the 0x30, 0x32, 0x34 and 0x38 checks all fail, so only mboundView5's
            // visibility is updated.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.isMyselfVisible
                viewModelIsMyselfVisible = ((viewModel != null) ? viewModel.isMyselfVisible : null);
                // Moves the slot-0 listener to the current model's field, dropping any listener on
                // a previous model's field; a null value just unregisters.
                updateRegistration(0, viewModelIsMyselfVisible);
                if (viewModelIsMyselfVisible != null) {
                    // If the model or the field is null the value stays 0, which is View.VISIBLE,
                    // so the view is shown.
                    viewModelIsMyselfVisibleGet = viewModelIsMyselfVisible.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.isDividerLineVisible
                viewModelIsDividerLineVisible = ((viewModel != null) ? viewModel.isDividerLineVisible : null);
                updateRegistration(1, viewModelIsDividerLineVisible);
                if (viewModelIsDividerLineVisible != null) {
                    viewModelIsDividerLineVisibleGet = viewModelIsDividerLineVisible.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.isDraftsVisible
                viewModelIsDraftsVisible = ((viewModel != null) ? viewModel.isDraftsVisible : null);
                updateRegistration(2, viewModelIsDraftsVisible);
                if (viewModelIsDraftsVisible != null) {
                    viewModelIsDraftsVisibleGet = viewModelIsDraftsVisible.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.entity.get()
                viewModelEntity = ((viewModel != null) ? viewModel.entity : null);
                updateRegistration(3, viewModelEntity);
                // Null-safe chain: a null model, field or entity leaves the image URI null.
                viewModelEntityGet = ((viewModelEntity != null) ? viewModelEntity.get() : null);
                viewModelEntityGetImg = ((viewModelEntityGet != null) ? viewModelEntityGet.getImg() : null);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The row root takes the long-click command and mboundView1 and mboundView5 take the
            // click commands; the same drawable goes to all four image views.
            ViewAdapter.onLongClickCommand(this.mboundView0, itemLongClickCommand);
            ViewAdapter.onClickCommand(this.mboundView1, itemDraftsClickCommand, false);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, drawableImgDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, drawableImgDrawable);
            ViewAdapter.onClickCommand(this.mboundView5, itemMyselfClickCommand, false);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, drawableImgDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, drawableImgDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The int is passed straight to setVisibility, so isDraftsVisible must hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.mboundView1.setVisibility(viewModelIsDraftsVisibleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // In a pass where both blocks run, the drawable has already been set before the URI is
            // handed to the image adapter.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.mboundView2, viewModelEntityGetImg, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.mboundView3, viewModelEntityGetImg, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.mboundView6, viewModelEntityGetImg, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.mboundView7, viewModelEntityGetImg, 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // mboundView4 is the divider whose visibility comes from isDividerLineVisible.
            this.mboundView4.setVisibility(viewModelIsDividerLineVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView5.setVisibility(viewModelIsMyselfVisibleGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.isMyselfVisible
        flag 1 (0x2L): viewModel.isDividerLineVisible
        flag 2 (0x4L): viewModel.isDraftsVisible
        flag 3 (0x8L): viewModel.entity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
