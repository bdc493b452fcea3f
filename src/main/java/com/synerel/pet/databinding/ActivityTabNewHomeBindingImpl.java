/*
 * Concrete binding for activity_tab_new_home. One mapBindings pass fills a 14-slot array: the id
 * map places twelve views in slots 2 to 13, and the refresh layout and collapsing toolbar take
 * slots 0 and 1 by binding tag. The constructor passes those slots to the parent, clears the two
 * tags and calls invalidateAll. The dirty-flag long, locked on this instance, is the only state,
 * and executeBindings just resets it because no view reads the model.
 */
package com.synerel.pet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityTabNewHomeBindingImpl extends ActivityTabNewHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each entry maps a view id to its slot. For example, R.id.ibt_publish goes to slot 13, which
    // becomes the ibtPublish argument.
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.backdrop, 3);
    sViewsWithIds.put(R.id.view_StatusBar, 4);
    sViewsWithIds.put(R.id.tl_tabs, 5);
    sViewsWithIds.put(R.id.vp_content, 6);
    sViewsWithIds.put(R.id.fl_content, 7);
    sViewsWithIds.put(R.id.ll_calendar_anchor, 8);
    sViewsWithIds.put(R.id.ll_calendar_header, 9);
    sViewsWithIds.put(R.id.iv_calendar_header, 10);
    sViewsWithIds.put(R.id.rv_list, 11);
    sViewsWithIds.put(R.id.tv_loadMore, 12);
    sViewsWithIds.put(R.id.ibt_publish, 13);
  }

  public ActivityTabNewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 covers slots 0 through 13, one per view field in the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityTabNewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow field order, not slot order. For example, appbar comes from slot 2 but
    // collapsing from slot 1, and refreshView, the root, from slot 0.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
    // These two views were found by binding tag, and that tag is removed once mapping finishes.
    this.collapsing.setTag(null);
    this.refreshView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
    // Id 3 is the only id routed to setViewModel. For other ids the method returns false and
    // changes nothing.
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
    // Stores the reference without scheduling a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen in one locked step, so a flag set afterwards by invalidateAll
      // survives for its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
