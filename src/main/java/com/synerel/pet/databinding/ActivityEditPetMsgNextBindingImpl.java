/*
 * Looks up twenty-one views of activity_edit_pet_msg_next by id in one pass over the inflated
 * tree, plus its RelativeLayout root, and passes them to the abstract binding's constructor.
 * Rebinding runs on a single dirty-flag word. Only invalidateAll raises it, which also requests a
 * rebind, and executeBindings clears it, so hasPendingBindings is false after each pass. Only the
 * view model variable is accepted, and storing it updates no view.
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
public class ActivityEditPetMsgNextBindingImpl extends ActivityEditPetMsgNextBinding {

  /**
   * Null, so the view with id include is mapped as a plain view rather than as a nested binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table read by mapBindings. The slots are positions in the bindings array, not
   * positions in the constructor's argument list.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; the other slots follow the views in document order.
    sViewsWithIds.put(R.id.include, 1);
    sViewsWithIds.put(R.id.iv_left_back, 2);
    sViewsWithIds.put(R.id.tv_middle_title, 3);
    sViewsWithIds.put(R.id.iv_right_icon, 4);
    sViewsWithIds.put(R.id.tv_delete_pet, 5);
    sViewsWithIds.put(R.id.tv_saveMsg, 6);
    sViewsWithIds.put(R.id.sv, 7);
    sViewsWithIds.put(R.id.ll_moreInfoParent, 8);
    sViewsWithIds.put(R.id.ll_moreInfo, 9);
    // Each row in the info list takes two adjacent slots, first its container and then its text
    // view; for example, ll_health is 10 and tv_health is 11.
    sViewsWithIds.put(R.id.ll_health, 10);
    sViewsWithIds.put(R.id.tv_health, 11);
    sViewsWithIds.put(R.id.ll_cleanBad, 12);
    sViewsWithIds.put(R.id.tv_cleanBad, 13);
    sViewsWithIds.put(R.id.ll_cutFinger, 14);
    sViewsWithIds.put(R.id.tv_cutFinger, 15);
    sViewsWithIds.put(R.id.ll_cleanEar, 16);
    sViewsWithIds.put(R.id.tv_cleanEar, 17);
    sViewsWithIds.put(R.id.ll_cleanTeeth, 18);
    sViewsWithIds.put(R.id.tv_cleanTeeth, 19);
    sViewsWithIds.put(R.id.ll_cleanAndChange, 20);
    sViewsWithIds.put(R.id.tv_cleanAndChange, 21);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityEditPetMsgNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 22 is twenty-one ids plus the root. The array must reach the highest slot, 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  /**
   * Slot and argument position differ. For example, tv_cleanBad sits in slot 13 but is the
   * fourteenth view argument, and the checked text view in slot 6 is the last argument.
   */
  private ActivityEditPetMsgNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order (field names), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ScrollView) bindings[7]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[6]
        );
    // mapBindings located the root by its layout tag, which is cleared here. setRootTag then
    // attaches this binding to the root so it can be retrieved from the view.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after the dirty-flag field initializer has run, so the all-ones start value is
    // replaced by 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning the flag rather than OR-ing it in is enough here, because 0x2 is the only bit
        // this class ever raises.
        mDirtyFlags = 0x2L;
    }
    // requestRebind schedules executeBindings for a later frame instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the lock so that a flag raised on another thread by invalidateAll is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // 3 is the viewModel id. Any other id returns false and leaves the binding unchanged, while a
    // value for id 3 that is not a BaseViewModel fails at the cast.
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
   * Unlike invalidateAll, this raises no flag, so hasPendingBindings keeps its current answer.
   */
  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // The layout has no expressions, so the view model is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, this callback has nothing to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags under the lock is the whole pass, and it is what makes hasPendingBindings
    // return false afterward.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
