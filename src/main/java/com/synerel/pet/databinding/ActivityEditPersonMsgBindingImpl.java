/*
 * Finds the thirteen views of activity_edit_person_msg in one walk of the inflated tree, hands
 * twelve of them to the abstract binding and keeps the root itself. A dirty-flag word guards
 * rebinding. The constructor marks it, requestRebind schedules executeBindings, and
 * executeBindings clears it without touching any view. setVariable accepts only the view model id
 * and stores that model.
 */
package com.synerel.pet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * All views are found by id; the layout has no expressions.
 */
public class ActivityEditPersonMsgBindingImpl extends ActivityEditPersonMsgBinding {

  /**
   * Null, so no included layout is bound as a nested binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; the other slots follow the views in document order.
    sViewsWithIds.put(R.id.tv_confirm_editPerson, 1);
    sViewsWithIds.put(R.id.rl_head, 2);
    sViewsWithIds.put(R.id.civ_headIcon, 3);
    sViewsWithIds.put(R.id.ll_nickName, 4);
    sViewsWithIds.put(R.id.et_nickName, 5);
    sViewsWithIds.put(R.id.ll_sex, 6);
    sViewsWithIds.put(R.id.tv_sex, 7);
    sViewsWithIds.put(R.id.ll_birthday, 8);
    sViewsWithIds.put(R.id.tv_birthday, 9);
    sViewsWithIds.put(R.id.ll_address, 10);
    sViewsWithIds.put(R.id.tv_address, 11);
    sViewsWithIds.put(R.id.et_introduce, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityEditPersonMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 13 is twelve id entries plus the root slot. Any id added to the map needs this size
    // raised too, or its slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityEditPersonMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order (field names), not slot order.
    super(bindingComponent, root, 0
        , (org.raphets.roundimageview.RoundImageView) bindings[3]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        );
    // mapBindings found the root by its layout tag, so that tag is cleared next. setRootTag then
    // ties this binding to the root so later lookups such as DataBindingUtil.getBinding can find
    // it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so it replaces the all-ones start value of mDirtyFlags
    // with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x2 is the only flag raised here. The view model's own bit, 0x1, is never set anywhere in
    // this class.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings runs, because only executeBindings zeroes the
   * flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Any other id returns false, so the caller can tell the variable is not part of this layout. A
   * value of another type for id 3 throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id of the viewModel variable.
    if (3 == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Raises no dirty flag and schedules no rebind, so hasPendingBindings keeps its current answer.
   */
  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // The layout has no expressions, so the view model is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the same lock that invalidateAll uses, so a concurrent
    // invalidation is either seen here or stays pending.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
