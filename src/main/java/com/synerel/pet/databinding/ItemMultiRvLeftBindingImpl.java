/*
 * Satisfies ViewDataBinding for a layout with nothing to bind: each override either does nothing
 * or returns false, so a requested rebind changes no view.
 */
package com.synerel.pet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_multi_rv_left layout, which has only its root: no views or variables to bind.
 */
public class ItemMultiRvLeftBindingImpl extends ViewDataBinding {

  /**
   * Zero observed fields; the root's tag is cleared, then setRootTag links the root view back to
   * this binding object.
   */
  public ItemMultiRvLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
