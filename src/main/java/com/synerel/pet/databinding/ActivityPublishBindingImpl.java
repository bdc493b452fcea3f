/*
 * Fills the typed fields of ActivityPublishBinding from an inflated publish layout. The public
 * constructor has mapBindings walk the root into a 17-slot array keyed by sViewsWithIds, and the
 * private constructor casts those slots into the superclass fields. Construction ends with a
 * pending rebind. executeBindings then only clears the dirty bits, because no view reads a
 * variable.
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
public class ActivityPublishBindingImpl extends ActivityPublishBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings has no included bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; the other slots follow the views in document order.
    sViewsWithIds.put(R.id.ll_selectDate, 1);
    sViewsWithIds.put(R.id.tv_daySubHomeHeader, 2);
    sViewsWithIds.put(R.id.tv_monthSubHomeHeader, 3);
    sViewsWithIds.put(R.id.tv_yearSubHomeHeader, 4);
    sViewsWithIds.put(R.id.ll_dateTips, 5);
    sViewsWithIds.put(R.id.ll_calendar_anchor, 6);
    sViewsWithIds.put(R.id.et_titlePublish, 7);
    sViewsWithIds.put(R.id.tv_publishTitleCount, 8);
    sViewsWithIds.put(R.id.et_articlePublish, 9);
    sViewsWithIds.put(R.id.rv_listPublish, 10);
    sViewsWithIds.put(R.id.ll_nickName, 11);
    sViewsWithIds.put(R.id.tv_writerPublish, 12);
    sViewsWithIds.put(R.id.ll_visiblePublish, 13);
    sViewsWithIds.put(R.id.tv_visiblePublish, 14);
    sViewsWithIds.put(R.id.tv_saveLib, 15);
    sViewsWithIds.put(R.id.tv_publish, 16);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the array length: root slot 0 plus slots 1 to 16 from sViewsWithIds. Adding a mapped
    // view means raising this count too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order (field names), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[7]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means work is pending; 0x2 replaces whatever bits were set, including
        // the all-ones initial value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock as the writers, since a plain long write is not guaranteed to
        // be atomic.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id of the viewModel variable.
    if (3 == variableId) {
      // The cast throws ClassCastException for a value that is not a BaseViewModel; null passes
      // through and clears the stored model.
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
    // Always false: the superclass got 0 local fields, so no observable is registered to report a
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so an invalidateAll that comes after
      // the reset leaves a fresh nonzero flag for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
