/*
 * Concrete binding for activity_plan_detail. A single mapBindings pass collects the root
 * LinearLayout and nine views by id into a ten-slot array, and the constructor hands them to the
 * parent in its own parameter order. The dirty-flag methods track only a rebind request, because
 * no bound expression updates these views.
 */
package com.synerel.pet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityPlanDetailBindingImpl extends ActivityPlanDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a slot from 1 to 9 in layout order; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_left_back, 2);
    sViewsWithIds.put(R.id.tv_middle_title, 3);
    sViewsWithIds.put(R.id.tv_right_title_clear, 4);
    // For example, et_plan_Content maps to slot 5, so bindings[5] becomes etPlanContent, the
    // second view argument below.
    sViewsWithIds.put(R.id.et_plan_Content, 5);
    sViewsWithIds.put(R.id.tv_plan_textCount, 6);
    sViewsWithIds.put(R.id.ll_selectTime, 7);
    sViewsWithIds.put(R.id.checked_tvPlanTime, 8);
    sViewsWithIds.put(R.id.tv_plan_time, 9);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityPlanDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 10 is the nine ids plus the root; a smaller value would drop the last slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatCheckedTextView) bindings[8]
        , (EditText) bindings[5]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[7]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (AppCompatCheckedTextView) bindings[4]
        );
    // The root is a LinearLayout here, unlike the RelativeLayout root of the other screens.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the mask at 0x2, so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 3 is the id of the viewModel variable
    if (3 == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      // Returning false lets a caller detect an id this binding does not know.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Only a model stored here is returned by getViewModel; the views are untouched.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // The empty switch always yields false, because there are no observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clears the mask under the lock, so a concurrent invalidateAll either comes before or sets
      // fresh bits after.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
