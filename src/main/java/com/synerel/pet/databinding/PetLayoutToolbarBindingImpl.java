/*
 * Binds a toolbar layout's seven views to a PetToolbarViewModel and keeps them current through a
 * bitmask of dirty flags. Setting the view model, or a change in any of its nine observable
 * fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * the mask under the lock and reads only the view-model members whose bits are set. It
 * re-registers listeners on those members and pushes their values into text, visibility, checked
 * state, an image and click handlers. Every mask it tests includes 0x600, so a new view model
 * (0x200) or a full invalidation (0x400) makes every branch run.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Subclass holding the binding logic; the view fields and mToolbarViewModel it uses are declared
 * in PetLayoutToolbarBinding.
 */
public class PetLayoutToolbarBindingImpl extends PetLayoutToolbarBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by ID alone, so all seven views come from the tag-indexed
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags
    private long mDirtyFlags = -1;
    /* End of fields */

    public PetLayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the array mapBindings fills, one slot per bound view, indexed 0 to 6 as the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array built by mapBindings; slot 0 is the Toolbar root, and slots 1 to 6 are
     * its child views.
     */
    private PetLayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can track, matching local field IDs
        // 0 to 8 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the lookup tag from each view now that the fields hold direct references.
        this.ivBack.setTag(null);
        this.ivLeftHead.setTag(null);
        this.ivRightIcon.setTag(null);
        this.toolbar.setTag(null);
        this.tvLeftText.setTag(null);
        this.tvRightText.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Queues the first full bind; without it the views would show layout defaults until some
        // value changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is enough, since every mask executeBindings
                // tests includes it, e.g. 0x400 & 0x601 is nonzero.
                mDirtyFlags = 0x400L;
        }
        // Asks for executeBindings to run later rather than binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the flag writers and executeBindings use.
        synchronized(this) {
            // Any set bit means a change has not yet reached the views; executeBindings zeroes the
            // mask when it takes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ID 1 is the only one this layout accepts; any other ID leaves state untouched and
     * returns false so the caller knows it was not used.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Null is accepted; an object of another type fails the cast with ClassCastException.
            setToolbarViewModel((com.synerel.pet.ui.base.viewmodel.PetToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks bit 0x200, which forces every member of the new instance to
     * be re-read and every registration moved to its observables.
     */
    public void setToolbarViewModel(@Nullable com.synerel.pet.ui.base.viewmodel.PetToolbarViewModel ToolbarViewModel) {
        // Written before the flag so a bind triggered by the flag sees the new instance.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that property 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration; a true result tells the base class to
     * schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelLeftImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelLeftTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelMIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported when the observable is set, counts; other
     * IDs are ignored and return false.
     */
    private boolean onChangeToolbarViewModelLeftText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 feeds only the 0x601 checks, so just the left text gets refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftImgUrl(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftImgUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds only the 0x602 checks, which reload the left head image.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds the 0x604 checks for the left text's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds the 0x608 checks for the right icon's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 feeds the 0x610 checks for the right text's visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 feeds the 0x620 checks for the left head's visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 feeds the 0x640 checks for the title text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelMIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelMIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 feeds the 0x680 checks for the right text's checked state.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 feeds the 0x700 checks for the right text's content.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads values for the set bits, then writes them to views, so
     * each view is touched only when its inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock together, so a change arriving mid-pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model or an observable is null: null text,
        // visibility 0 (View.VISIBLE) and unchecked.
        java.lang.String toolbarViewModelLeftTextGet = null;
        java.lang.String toolbarViewModelLeftImgUrlGet = null;
        boolean toolbarViewModelMIsCheckedGet = false;
        // Read once so the whole pass uses one instance even if setToolbarViewModel runs
        // concurrently.
        com.synerel.pet.ui.base.viewmodel.PetToolbarViewModel toolbarViewModel = mToolbarViewModel;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelLeftText = null;
        int toolbarViewModelLeftTextVisibleObservableGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelLeftTextAndHeaderOnClick = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitleText = null;
        androidx.databinding.ObservableInt toolbarViewModelLeftTextVisibleObservable = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelRightText = null;
        androidx.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        androidx.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelLeftImgUrl = null;
        java.lang.String toolbarViewModelTitleTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelBackOnClick = null;
        int toolbarViewModelLeftIconVisibleObservableGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightIconOnClick = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> toolbarViewModelMIsChecked = null;

        // 0x7ff covers all eleven bits; a zero mask skips every read.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // For example, a leftText change sets only 0x1; 0x1 & 0x601 is nonzero, but 0x1 &
            // 0x602 and the other masks are zero, so only tvLeftText's text is refreshed.
            if ((dirtyFlags & 0x601L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.leftText
                    toolbarViewModelLeftText = toolbarViewModel.leftText;
                }
                // Moves the slot-0 listener to whichever observable is current, or clears it when
                // null, so a swapped field or view model is tracked and the old one no longer
                // triggers rebinds.
                updateRegistration(0, toolbarViewModelLeftText);

                // A null observable leaves the text null rather than throwing.
                if (toolbarViewModelLeftText != null) {
                    // read ToolbarViewModel.leftText.get()
                    toolbarViewModelLeftTextGet = toolbarViewModelLeftText.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.leftImgUrl
                    toolbarViewModelLeftImgUrl = toolbarViewModel.leftImgUrl;
                }
                // Slot 1 tracks leftImgUrl; its changes come back through onFieldChange case 1.
                updateRegistration(1, toolbarViewModelLeftImgUrl);

                if (toolbarViewModelLeftImgUrl != null) {
                    // read ToolbarViewModel.leftImgUrl.get()
                    toolbarViewModelLeftImgUrlGet = toolbarViewModelLeftImgUrl.get();
                }
            }
            // For example, a leftTextVisibleObservable change sets 0x4, and 0x4 & 0x604 is
            // nonzero, so only this branch and the matching visibility write below run.
            if ((dirtyFlags & 0x604L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.leftTextVisibleObservable
                    toolbarViewModelLeftTextVisibleObservable = toolbarViewModel.leftTextVisibleObservable;
                }
                // Slot 2 tracks the left text visibility.
                updateRegistration(2, toolbarViewModelLeftTextVisibleObservable);

                if (toolbarViewModelLeftTextVisibleObservable != null) {
                    // read ToolbarViewModel.leftTextVisibleObservable.get()
                    toolbarViewModelLeftTextVisibleObservableGet = toolbarViewModelLeftTextVisibleObservable.get();
                }
            }
            // The three click commands are plain fields, not observables, so they are re-read only
            // on a new view model or a full invalidation.
            if ((dirtyFlags & 0x600L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.leftTextAndHeaderOnClick
                    toolbarViewModelLeftTextAndHeaderOnClick = toolbarViewModel.leftTextAndHeaderOnClick;
                    // read ToolbarViewModel.backOnClick
                    toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                    // read ToolbarViewModel.rightIconOnClick
                    toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                }
            }
            // For example, a rightIconVisibleObservable change sets 0x8, and 0x8 & 0x608 is
            // nonzero, so only this branch and the right icon's visibility write run.
            if ((dirtyFlags & 0x608L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightIconVisibleObservable
                    toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                }
                // Slot 3 tracks the right icon visibility.
                updateRegistration(3, toolbarViewModelRightIconVisibleObservable);

                if (toolbarViewModelRightIconVisibleObservable != null) {
                    // read ToolbarViewModel.rightIconVisibleObservable.get()
                    toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                }
            }
            // For example, a rightTextVisibleObservable change sets 0x10, and 0x10 & 0x610 is
            // nonzero, so only this branch and the right text's visibility write run.
            if ((dirtyFlags & 0x610L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightTextVisibleObservable
                    toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                }
                // Slot 4 tracks the right text visibility.
                updateRegistration(4, toolbarViewModelRightTextVisibleObservable);

                if (toolbarViewModelRightTextVisibleObservable != null) {
                    // read ToolbarViewModel.rightTextVisibleObservable.get()
                    toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                }
            }
            // For example, a leftIconVisibleObservable change sets 0x20, and 0x20 & 0x620 is
            // nonzero, so only this branch and the left head's visibility write run.
            if ((dirtyFlags & 0x620L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.leftIconVisibleObservable
                    toolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                }
                // Slot 5 tracks the left head visibility.
                updateRegistration(5, toolbarViewModelLeftIconVisibleObservable);

                if (toolbarViewModelLeftIconVisibleObservable != null) {
                    // read ToolbarViewModel.leftIconVisibleObservable.get()
                    toolbarViewModelLeftIconVisibleObservableGet = toolbarViewModelLeftIconVisibleObservable.get();
                }
            }
            // For example, a titleText change sets 0x40, and 0x40 & 0x640 is nonzero, so only this
            // branch and the title write run.
            if ((dirtyFlags & 0x640L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.titleText
                    toolbarViewModelTitleText = toolbarViewModel.titleText;
                }
                // Slot 6 tracks the title.
                updateRegistration(6, toolbarViewModelTitleText);

                if (toolbarViewModelTitleText != null) {
                    // read ToolbarViewModel.titleText.get()
                    toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                }
            }
            // For example, an mIsChecked change sets 0x80, and 0x80 & 0x680 is nonzero, so only
            // this branch and the checked-state write run.
            if ((dirtyFlags & 0x680L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.mIsChecked
                    toolbarViewModelMIsChecked = toolbarViewModel.mIsChecked;
                }
                // Slot 7 tracks the checked flag; safeUnbox below turns a null observable or a
                // null value into false.
                updateRegistration(7, toolbarViewModelMIsChecked);

                // read ToolbarViewModel.mIsChecked.get(), unboxed with false as default
                toolbarViewModelMIsCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(toolbarViewModelMIsChecked != null ? toolbarViewModelMIsChecked.get() : null);
            }
            // 0x700 combines the rightText bit with the two whole-view-model bits.
            if ((dirtyFlags & 0x700L) != 0) {
                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightText
                    toolbarViewModelRightText = toolbarViewModel.rightText;
                }
                // Slot 8 tracks the right text.
                updateRegistration(8, toolbarViewModelRightText);

                if (toolbarViewModelRightText != null) {
                    // read ToolbarViewModel.rightText.get()
                    toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.ivBack, toolbarViewModelBackOnClick, false);
            // The left head image and the left text share one command, so either view triggers the
            // same action.
            ViewAdapter.onClickCommand(this.ivLeftHead, toolbarViewModelLeftTextAndHeaderOnClick, false);
            ViewAdapter.onClickCommand(this.ivRightIcon, toolbarViewModelRightIconOnClick, false);
            // All four handlers are set together, since they share the 0x600 condition under which
            // the commands were read.
            ViewAdapter.onClickCommand(this.tvLeftText, toolbarViewModelLeftTextAndHeaderOnClick, false);
        }
        // The int from the observable is passed straight to setVisibility, so it must be a View
        // visibility constant.
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            this.ivLeftHead.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
        }
        // Reloads the left head image from the URL string; a null URL is passed through as-is.
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setRoundImageHeaderUri(this.ivLeftHead, toolbarViewModelLeftImgUrlGet, 0);
        }
        // Same direct visibility pass-through, for the right icon.
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            this.ivRightIcon.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        // Writes through the TextViewBindingAdapter; a null string reaches it when the observable
        // or view model is null.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvLeftText, toolbarViewModelLeftTextGet);
        }
        // Left text visibility; it defaults to 0 when there is no view model.
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            this.tvLeftText.setVisibility(toolbarViewModelLeftTextVisibleObservableGet);
        }
        // mIsChecked drives the checked state of the right-hand text view.
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            this.tvRightText.setChecked(toolbarViewModelMIsCheckedGet);
        }
        // Sets the right-hand text's content, independent of its checked state and visibility.
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvRightText, toolbarViewModelRightTextGet);
        }
        // Right text visibility, from its own observable.
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            this.tvRightText.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        // Title text is written last; the writes follow no dependency order, since each view's
        // value is computed in the first phase.
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvTitle, toolbarViewModelTitleTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ToolbarViewModel.leftText
        flag 1 (0x2L): ToolbarViewModel.leftImgUrl
        flag 2 (0x4L): ToolbarViewModel.leftTextVisibleObservable
        flag 3 (0x8L): ToolbarViewModel.rightIconVisibleObservable
        flag 4 (0x10L): ToolbarViewModel.rightTextVisibleObservable
        flag 5 (0x20L): ToolbarViewModel.leftIconVisibleObservable
        flag 6 (0x40L): ToolbarViewModel.titleText
        flag 7 (0x80L): ToolbarViewModel.mIsChecked
        flag 8 (0x100L): ToolbarViewModel.rightText
        flag 9 (0x200L): ToolbarViewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
