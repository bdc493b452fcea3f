/*
 * Concrete binding for activity_pet_myself. The constructor locates the root and the two
 * id-bearing views in one pass over the tree. The dirty-flag cycle then runs without writing to
 * any view, and setViewModel only keeps the model, so the layout never reacts to it.
 */
package com.synerel.pet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityPetMyselfBindingImpl extends ActivityPetMyselfBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values are slots in the bindings array; slot 0 is the root, which is why the array size
    // passed below is 3.
    sViewsWithIds.put(R.id.layout_toolbar, 1);
    sViewsWithIds.put(R.id.rv_myself, 2);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityPetMyselfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the views indexed by those slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityPetMyselfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag(root) lets a later bind on this root
    // find this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones starting mask becomes 0x2 before any
    // rebind happens.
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
      // Any id other than 3 is reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the mask under the lock makes hasPendingBindings return false
      // afterwards; the copied value is not used.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
