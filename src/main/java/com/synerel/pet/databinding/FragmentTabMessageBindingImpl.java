/*
 * Concrete message-tab binding: its constructor maps the inflated tree into twenty slots, passes
 * nineteen of them to the abstract class as typed views, keeps the root and schedules a first
 * pass. With no expressions to evaluate, the dirty flags only mark that a pass is pending, and
 * executeBindings clears them.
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
 * This layout has no binding expressions; the view model is kept for the page and updates no views.
 */
public class FragmentTabMessageBindingImpl extends FragmentTabMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, found by its layout tag; the others by id.
    sViewsWithIds.put(R.id.view_StatusBar, 1);
    sViewsWithIds.put(R.id.ll_item_content, 2);
    sViewsWithIds.put(R.id.ll_item_fans_message, 3);
    sViewsWithIds.put(R.id.tv_fans_news_message, 4);
    sViewsWithIds.put(R.id.tv_fans_count_message, 5);
    sViewsWithIds.put(R.id.ll_item_like_message, 6);
    sViewsWithIds.put(R.id.tv_like_news_message, 7);
    sViewsWithIds.put(R.id.tv_like_count_message, 8);
    // ll_item_comment_message gets slot 9, yet the constructor passes it first, because
    // llItemCommentMessage is the first view parameter of the superclass.
    sViewsWithIds.put(R.id.ll_item_comment_message, 9);
    sViewsWithIds.put(R.id.tv_comment_news_message, 10);
    sViewsWithIds.put(R.id.tv_comment_count_message, 11);
    sViewsWithIds.put(R.id.ll_item_system_message, 12);
    sViewsWithIds.put(R.id.tv_system_news_message, 13);
    sViewsWithIds.put(R.id.tv_system_count_message, 14);
    sViewsWithIds.put(R.id.ll_item_plan_message, 15);
    sViewsWithIds.put(R.id.tv_plan_news_message, 16);
    sViewsWithIds.put(R.id.tv_plan_count_message, 17);
    sViewsWithIds.put(R.id.ll_item_emptyView, 18);
    // Nineteen ids plus the root give the count of 20 passed to mapBindings.
    sViewsWithIds.put(R.id.tv_login_emptyView, 19);
  }

  /**
   * Kept here because the superclass has no field for the root.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentTabMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's tree once and fills the array by the id map; an id missing from
    // the layout would leave its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentTabMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order. 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[1]
        );
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks a pass as pending and asks for it to run, so hasPendingBindings is true until
    // executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with the single bit from the flag mapping.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock as the writers, so a bit set on another thread is seen.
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
    // Only variable id 3 reaches setViewModel; any other id returns false and leaves the binding
    // unchanged.
    if (3 == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // The layout has no expressions, so the view model is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags in one locked step, so an invalidateAll that comes after the
      // clear sets its bit again instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
