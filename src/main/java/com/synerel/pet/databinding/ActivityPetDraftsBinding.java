/*
 * Holds the delete button and the drafts RecyclerView of activity_pet_drafts, both fixed once by
 * the subclass constructor, along with a BaseViewModel slot whose storing is left to the
 * subclass's setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding for the activity_pet_drafts layout: the delete button and the drafts list.
 */
public abstract class ActivityPetDraftsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final RecyclerView rvDrafts;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Both views must be found before this runs, because the fields are final.
   */
  protected ActivityPetDraftsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, RecyclerView rvDrafts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.rvDrafts = rvDrafts;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
