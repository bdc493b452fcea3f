/*
 * Keeps a toolbar in step with its view model through a single dirty bit: setting the view model,
 * invalidating, or a change in any observed field sets 0x1, and executeBindings then clears the
 * flags, rereads every property and rewrites all five views.
 */
package com.synerel.pet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.synerel.pet.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds layout_toolbar to a ToolbarViewModel: back and right-icon clicks, the title, and the right
 * text with its visibility. Observed fields 0-3 are titleText, rightText,
 * rightTextVisibleObservable and rightIconVisibleObservable; any change rebinds all views.
 */
public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

  public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five view slots: 0 the toolbar, 1 the back icon, 2 the title, 3 the right text, 4 the right
    // icon, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }
  private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 observable slots, one per field registered in executeBindings.
    super(bindingComponent, root, 4
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (Toolbar) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Each view's binding tag is cleared once the view has been mapped into its field.
    this.ivBack.setTag(null);
    this.ivRightIcon.setTag(null);
    this.toolbar.setTag(null);
    this.tvRightText.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so the first pass writes every view even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // 1 is the toolbarViewModel id; any other id returns false so the caller can tell the variable
    // is not part of this layout.
    if (1 == variableId) {
      setToolbarViewModel((ToolbarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
    this.mToolbarViewModel = ToolbarViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only fieldId 0, the whole-object change an observable field sends on set, is handled;
    // localFieldId is ignored because all four slots share bit 0x1.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A second pass after the flags were cleared, for example, finds 0 here and leaves the views
    // untouched.
    if (dirtyFlags == 0) {
      return;
    }
    ToolbarViewModel toolbarViewModel = mToolbarViewModel;
    ObservableField<String> titleText = null;
    ObservableField<String> rightText = null;
    ObservableInt rightTextVisible = null;
    ObservableInt rightIconVisible = null;
    BindingCommand backOnClick = null;
    BindingCommand rightIconOnClick = null;
    // With a null view model every value stays null, so both texts are cleared, the clicks get
    // null commands and both views fall back to VISIBLE.
    if (toolbarViewModel != null) {
      titleText = toolbarViewModel.titleText;
      rightText = toolbarViewModel.rightText;
      rightTextVisible = toolbarViewModel.rightTextVisibleObservable;
      rightIconVisible = toolbarViewModel.rightIconVisibleObservable;
      backOnClick = toolbarViewModel.backOnClick;
      rightIconOnClick = toolbarViewModel.rightIconOnClick;
    }
    // Registering a new field, or null, in a slot drops the listener on the field held there
    // before, so a replaced view model no longer triggers rebinds.
    updateRegistration(0, titleText);
    updateRegistration(1, rightText);
    updateRegistration(2, rightTextVisible);
    updateRegistration(3, rightIconVisible);
    ViewAdapter.onClickCommand(this.ivBack, backOnClick, false);
    ViewAdapter.onClickCommand(this.ivRightIcon, rightIconOnClick, false);
    TextViewBindingAdapter.setText(this.tvTitle, titleText != null ? titleText.get() : null);
    TextViewBindingAdapter.setText(this.tvRightText, rightText != null ? rightText.get() : null);
    // The int goes straight to setVisibility, so the field must hold View.VISIBLE, INVISIBLE or
    // GONE; a null field gives VISIBLE.
    this.tvRightText.setVisibility(rightTextVisible != null ? rightTextVisible.get() : View.VISIBLE);
    this.ivRightIcon.setVisibility(rightIconVisible != null ? rightIconVisible.get() : View.VISIBLE);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
