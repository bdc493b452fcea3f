/*
 * Holds typed references to the five views of activity_clean_edit_page, plus a slot for their view
 * model. A concrete subclass finds the views and passes them to the protected constructor, which
 * stores each one in a public final field that never changes afterward. Callers get an instance
 * only through the static inflate and bind methods, which pass the layout id to DataBindingUtil
 * and cast the result to this type.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding for activity_clean_edit_page: the one-text editor (signature) with its counter and the save toggle in the title bar.
 */
public abstract class ActivityCleanEditPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWriter;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeletePet;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final AppCompatCheckedTextView tvSaveMsg;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * matched to its field by position, not by name.
   */
  protected ActivityCleanEditPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etWriter, TextView tvCount, TextView tvDeletePet, TextView tvMiddleTitle, AppCompatCheckedTextView tvSaveMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWriter = etWriter;
    this.tvCount = tvCount;
    this.tvDeletePet = tvDeletePet;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvSaveMsg = tvSaveMsg;
  }

  /**
   * Abstract, so the layout's subclass decides what a new view model changes. Callers outside the
   * class must use this setter because the field is protected.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCleanEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which is null unless one was registered
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCleanEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCleanEditPageBinding>inflate(inflater, R.layout.activity_clean_edit_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCleanEditPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCleanEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return DataBindingUtil.<ActivityCleanEditPageBinding>inflate(inflater, R.layout.activity_clean_edit_page, null, false, component);
  }

  public static ActivityCleanEditPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCleanEditPageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id decides which binding the library builds, so a view inflated from any other
    // layout cannot be bound as this type.
    return (ActivityCleanEditPageBinding)bind(component, view, R.layout.activity_clean_edit_page);
  }
}
