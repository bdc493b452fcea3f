/*
 * Binds the article detail layout to a ViewPagerArticleModel and a ViewPagerPicBindingAdapter, and
 * tracks what must be redrawn in one long bitmask. Setters and observable change callbacks only
 * set bits in mDirtyFlags and call requestRebind. executeBindings later copies and clears the
 * mask, reads the changed view-model fields, re-registers listeners on them, and pushes text,
 * visibility, icons, click commands and pager data into the views. The included toolbar binding is
 * invalidated, polled for pending work, given the lifecycle owner and executed along with this
 * one. Bits 0x1 to 0x1000 stand for the thirteen watched observables, 0x2000 for the adapter,
 * 0x4000 for the view model and 0x8000 for a full refresh.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.synerel.pet.R;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding  {

    /**
     * Include table for mapBindings: the size 20 counts every slot in the bindings array, and the
     * entry for root slot 0 puts the pet_layout_toolbar include binding at slot 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 15 to 19 so mapBindings can
     * find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"pet_layout_toolbar"},
            new int[] {14},
            new int[] {R.layout.pet_layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 15);
        sViewsWithIds.put(R.id.nsv_content, 16);
        sViewsWithIds.put(R.id.magic_indicator, 17);
        sViewsWithIds.put(R.id.detail_page_comment_container, 18);
        sViewsWithIds.put(R.id.rv_detailComment, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views reached only through binding expressions; each suffix is the bindings-array slot the
     * view was cast from, e.g. mboundView11 shows the comment count and carries the comment click
     * command.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Pending-change bits, always read and written under synchronized(this); -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x8000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills a 20-slot array from the tags on
     * bound views and the two static tables, then hands it to the private constructor.
     */
    public ActivityArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, 0 to 12, shared by onFieldChange and
        // updateRegistration; the remaining casts fill the views the superclass declares, with the
        // toolbar include at slot 14 and the comment trigger at slot 7.
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[18]
            , (com.synerel.pet.databinding.PetLayoutToolbarBinding) bindings[14]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[15]
            , (com.synerel.pet.ui.view.WrapContentViewPager) bindings[2]
            );
        // Each bound view's tag is set back to null after mapBindings has used it to find the
        // view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.petDetailPageDoComment.setTag(null);
        this.viewPager.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then marks everything
        // dirty and schedules the first full pass once every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8000 is part of every mask in executeBindings, so this one
                // bit forces all reads and writes on the next pass.
                mDirtyFlags = 0x8000L;
        }
        // The toolbar include keeps its own dirty state, so it is invalidated on its own;
        // requestRebind schedules executeBindings rather than running it inline.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit here is set or if the included toolbar binding reports
            // its own pending work; false only when both are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 goes to setAdapter and id 3 to setViewModel, the same ids those setters notify; any
        // other id changes nothing and returns false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((com.synerel.pet.ui.viewpager.adapter.ViewPagerPicBindingAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.synerel.pet.ui.tab_bar.activity.ViewPagerArticleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.synerel.pet.ui.viewpager.adapter.ViewPagerPicBindingAdapter Adapter) {
        // Only bit 0x2000 is set, and only mask 0xe080 contains it, so a new adapter reruns just
        // the pager adapter setup and leaves texts, icons and commands alone.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.synerel.pet.ui.tab_bar.activity.ViewPagerArticleModel ViewModel) {
        // Bit 0x4000 is in every view-model mask, so a new view model re-reads every field and
        // moves each listener to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar include gets the same owner so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so the numbers
        // here and there must stay in step; each case casts the observable it registered and turns
        // its change into one dirty bit, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShareCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelArticleVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelArticleContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLiked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCommentCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelArticleTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.synerel.pet.ui.tab_bar.activity.ViewPagerItemPicModel>) object, fieldId);
            case 8 :
                return onChangeInclude((com.synerel.pet.databinding.PetLayoutToolbarBinding) object, fieldId);
            case 9 :
                return onChangeViewModelPicVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelTotalComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelLikeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelArticleTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports; it sets 0x1, which the
     * 0xc001 blocks use to re-read and redraw the share count; returning true lets the base class
     * request a rebind, while other field ids return false.
     */
    private boolean onChangeViewModelShareCount(androidx.databinding.ObservableField<java.lang.String> ViewModelShareCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of the content view mboundView4.
     */
    private boolean onChangeViewModelArticleVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelArticleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the text of mboundView4.
     */
    private boolean onChangeViewModelArticleContent(androidx.databinding.ObservableField<java.lang.String> ViewModelArticleContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of the title view mboundView3.
     */
    private boolean onChangeViewModelTitleVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads isLiked and then picks likeIcon or dislikeIcon for mboundView8.
     */
    private boolean onChangeViewModelIsLiked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the comment count text in mboundView11.
     */
    private boolean onChangeViewModelCommentCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the time text in mboundView5.
     */
    private boolean onChangeViewModelArticleTime(androidx.databinding.ObservableField<java.lang.String> ViewModelArticleTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 marks a list change reported with fieldId 0 and reruns the pager adapter setup
     * under mask 0xe080.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.synerel.pet.ui.tab_bar.activity.ViewPagerItemPicModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 marks a change inside the toolbar include; 0xfeff leaves it out, so on its own it
     * causes no view-model reads and only executeBindingsOn(include) does work.
     */
    private boolean onChangeInclude(com.synerel.pet.databinding.PetLayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 toggles the visibility of the container mboundView1.
     */
    private boolean onChangeViewModelPicVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPicVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the text of mboundView6.
     */
    private boolean onChangeViewModelTotalComment(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: likeCount.set("12") arrives as slot 11 with fieldId 0 and sets 0x800; the next pass
     * meets 0xfeff and 0xc800 but no other field mask, so only mboundView9 gets setText.
     */
    private boolean onChangeViewModelLikeCount(androidx.databinding.ObservableField<java.lang.String> ViewModelLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the title text under mask 0xd000.
     */
    private boolean onChangeViewModelArticleTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelArticleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock before any read, so a change arriving during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading both members into locals once keeps every branch below on the same adapter and
        // view model.
        com.synerel.pet.ui.viewpager.adapter.ViewPagerPicBindingAdapter adapter = mAdapter;
        com.synerel.pet.ui.tab_bar.activity.ViewPagerArticleModel viewModel = mViewModel;
        java.lang.String viewModelShareCountGet = null;
        java.lang.Boolean viewModelArticleVisibleGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableList<com.synerel.pet.ui.tab_bar.activity.ViewPagerItemPicModel> viewModelItems = null;
        java.lang.String viewModelArticleContentGet = null;
        java.lang.Boolean viewModelTitleVisibleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> viewModelCommentClickCommand = null;
        com.synerel.pet.ui.base.viewmodel.PetToolbarViewModel viewModelToolbarViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLikeClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> viewModelOnPageSelectedCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSayWhatClickCommand = null;
        boolean viewModelIsLikedGet = false;
        java.lang.String viewModelCommentCountGet = null;
        java.lang.String viewModelArticleTimeGet = null;
        java.lang.Boolean viewModelPicVisibleGet = null;
        java.lang.String viewModelTotalCommentGet = null;
        java.lang.String viewModelLikeCountGet = null;
        java.lang.String viewModelArticleTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShareCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelArticleVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelArticleContent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTitleVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLiked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCommentCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelArticleTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPicVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalComment = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLikeCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelArticleTitle = null;

        // 0xfeff covers every bit up to 0x8000 except 0x100; each inner mask pairs one field bit
        // with 0x4000 and 0x8000, so a field is read when it changed, the view model was replaced
        // or a full refresh was asked.
        if ((dirtyFlags & 0xfeffL) != 0) {

            if((dirtyFlags & 0xc001L) != 0) {
                // read viewModel.shareCount
                viewModelShareCount = ((viewModel != null) ? viewModel.shareCount : null);
                // updateRegistration moves the slot-0 listener to the current observable, or drops
                // it when that is null, before the value is read; a null view model or field
                // yields a null string.
                updateRegistration(0, viewModelShareCount);
                viewModelShareCountGet = ((viewModelShareCount != null) ? viewModelShareCount.get() : null);
            }
            if((dirtyFlags & 0xc002L) != 0) {
                // read viewModel.articleVisible
                viewModelArticleVisible = ((viewModel != null) ? viewModel.articleVisible : null);
                updateRegistration(1, viewModelArticleVisible);
                viewModelArticleVisibleGet = ((viewModelArticleVisible != null) ? viewModelArticleVisible.get() : null);
            }
            // 0xe080 adds the adapter bit 0x2000 to the items bit, so a new adapter also re-reads
            // itemBinding and items; slot 7 is registered even with null, which clears any old
            // listener.
            if((dirtyFlags & 0xe080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(7, viewModelItems);
            }
            if((dirtyFlags & 0xc004L) != 0) {
                // read viewModel.articleContent
                viewModelArticleContent = ((viewModel != null) ? viewModel.articleContent : null);
                updateRegistration(2, viewModelArticleContent);
                viewModelArticleContentGet = ((viewModelArticleContent != null) ? viewModelArticleContent.get() : null);
            }
            if((dirtyFlags & 0xc008L) != 0) {
                // read viewModel.titleVisible
                viewModelTitleVisible = ((viewModel != null) ? viewModel.titleVisible : null);
                updateRegistration(3, viewModelTitleVisible);
                viewModelTitleVisibleGet = ((viewModelTitleVisible != null) ? viewModelTitleVisible.get() : null);
            }
            // Commands and the toolbar view model are plain fields, not observables, so they are
            // read only on a full refresh or a new view model and get no listener.
            if((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                // read viewModel.commentClickCommand
                viewModelCommentClickCommand = viewModel.commentClickCommand;
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                // read viewModel.shareClickCommand
                viewModelShareClickCommand = viewModel.shareClickCommand;
                // read viewModel.likeClickCommand
                viewModelLikeClickCommand = viewModel.likeClickCommand;
                // read viewModel.onPageSelectedCommand
                viewModelOnPageSelectedCommand = viewModel.onPageSelectedCommand;
                // read viewModel.sayWhatClickCommand
                viewModelSayWhatClickCommand = viewModel.sayWhatClickCommand;
            }
            if((dirtyFlags & 0xc010L) != 0) {
                // read viewModel.isLiked
                viewModelIsLiked = ((viewModel != null) ? viewModel.isLiked : null);
                updateRegistration(4, viewModelIsLiked);
                // safeUnbox turns a null view model, field or value into false, so a missing liked
                // state shows the dislike icon.
                viewModelIsLikedGet = ViewDataBinding.safeUnbox((viewModelIsLiked != null) ? viewModelIsLiked.get() : null);
                // mark which of likeIcon / dislikeIcon has to be read
                if(viewModelIsLikedGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xc020L) != 0) {
                // read viewModel.commentCount
                viewModelCommentCount = ((viewModel != null) ? viewModel.commentCount : null);
                updateRegistration(5, viewModelCommentCount);
                viewModelCommentCountGet = ((viewModelCommentCount != null) ? viewModelCommentCount.get() : null);
            }
            if((dirtyFlags & 0xc040L) != 0) {
                // read viewModel.articleTime
                viewModelArticleTime = ((viewModel != null) ? viewModel.articleTime : null);
                updateRegistration(6, viewModelArticleTime);
                viewModelArticleTimeGet = ((viewModelArticleTime != null) ? viewModelArticleTime.get() : null);
            }
            if((dirtyFlags & 0xc200L) != 0) {
                // read viewModel.picVisible
                viewModelPicVisible = ((viewModel != null) ? viewModel.picVisible : null);
                updateRegistration(9, viewModelPicVisible);
                viewModelPicVisibleGet = ((viewModelPicVisible != null) ? viewModelPicVisible.get() : null);
            }
            if((dirtyFlags & 0xc400L) != 0) {
                // read viewModel.totalComment
                viewModelTotalComment = ((viewModel != null) ? viewModel.totalComment : null);
                updateRegistration(10, viewModelTotalComment);
                viewModelTotalCommentGet = ((viewModelTotalComment != null) ? viewModelTotalComment.get() : null);
            }
            if((dirtyFlags & 0xc800L) != 0) {
                // read viewModel.likeCount
                viewModelLikeCount = ((viewModel != null) ? viewModel.likeCount : null);
                updateRegistration(11, viewModelLikeCount);
                viewModelLikeCountGet = ((viewModelLikeCount != null) ? viewModelLikeCount.get() : null);
            }
            if((dirtyFlags & 0xd000L) != 0) {
                // read viewModel.articleTitle
                viewModelArticleTitle = ((viewModel != null) ? viewModel.articleTitle : null);
                updateRegistration(12, viewModelArticleTitle);
                viewModelArticleTitleGet = ((viewModelArticleTitle != null) ? viewModelArticleTitle.get() : null);
            }
        }

        // read viewModel.likeIcon
        android.graphics.drawable.Drawable viewModelLikeIconViewModelDislikeIcon = ((dirtyFlags & 0x20000L) != 0 && viewModel != null) ? viewModel.likeIcon : null;
        // read viewModel.dislikeIcon
        android.graphics.drawable.Drawable viewModelDislikeIcon = ((dirtyFlags & 0x10000L) != 0 && viewModel != null) ? viewModel.dislikeIcon : null;
        // When the isLiked block ran, the liked case already holds likeIcon and the unliked case
        // switches to dislikeIcon; otherwise the result is null, but the same mask then skips
        // setImageDrawable.
        if ((dirtyFlags & 0xc010L) != 0) {
            if (!viewModelIsLikedGet) {
                viewModelLikeIconViewModelDislikeIcon = viewModelDislikeIcon;
            }
        }
        else {
            viewModelLikeIconViewModelDislikeIcon = null;
        }

        // Commands are rebound with the toolbar view model: mboundView10 and mboundView11 share
        // the comment command, mboundView12 and mboundView13 the share command, mboundView8 the
        // like command and the slot-7 view the say-what command.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelCommentClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelCommentClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelShareClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelShareClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelLikeClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.petDetailPageDoComment, viewModelSayWhatClickCommand, false);
            com.synerel.pet.ui.view.WrapContentViewPager viewPager = this.viewPager;
            // Only the page-selected command is wired; the other two command slots get null.
            me.goldze.mvvmhabit.binding.viewadapter.viewpager.ViewAdapter.onScrollChangeCommand(viewPager, (me.goldze.mvvmhabit.binding.command.BindingCommand) null, viewModelOnPageSelectedCommand, (me.goldze.mvvmhabit.binding.command.BindingCommand) null);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelPicVisibleGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelCommentCountGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelShareCountGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelTitleVisibleGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelArticleTitleGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelArticleVisibleGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelArticleContentGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelArticleTimeGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTotalCommentGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewModelLikeIconViewModelDislikeIcon);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelLikeCountGet);
        }
        if ((dirtyFlags & 0xe080L) != 0) {
            // Rebuilds the pager adapter from itemBinding, items and the adapter variable, with no
            // page titles.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, viewModelItemBinding, viewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles)null);
        }
        // The include binding runs at the end of every pass, so its own pending changes are
        // applied even when only bit 0x100 was set here.
        executeBindingsOn(include);
    }
}
