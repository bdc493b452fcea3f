/*
 * Binds the item_pet_work_header layout to a PetWorkItemHeaderViewModel, holding the model for
 * subclasses and offering static factories that either inflate the layout or attach to a view
 * already inflated from it. Overloads without a DataBindingComponent pass DataBindingUtil's
 * default and delegate to the fuller forms, so every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id. Storing a new model and scheduling a rebind is
 * left to the abstract setViewModel.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;
import com.synerel.pet.ui.tab_bar.fragment.PetWorkItemHeaderViewModel;

/**
 * 宠友圈动态的头部自定义item
 */
public abstract class ItemPetWorkHeaderBinding extends ViewDataBinding {
    /**
     * Holds the model last passed to setViewModel; getViewModel hands back this same reference,
     * which is null until a model is set.
     */
    @Bindable
    protected PetWorkItemHeaderViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches, 4 in
     * ItemPetWorkHeaderBindingImpl.
     */
    protected ItemPetWorkHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel( @Nullable PetWorkItemHeaderViewModel viewModel);

    @Nullable
    public PetWorkItemHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemPetWorkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPetWorkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated row is added to root; with false, root only
        // supplies layout parameters.
        return (ItemPetWorkHeaderBinding)DataBindingUtil.<ItemPetWorkHeaderBinding>inflate(inflater, R.layout.item_pet_work_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPetWorkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPetWorkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container itself.
        return (ItemPetWorkHeaderBinding)DataBindingUtil.<ItemPetWorkHeaderBinding>inflate(inflater, R.layout.item_pet_work_header, null, false, bindingComponent);
    }
    public static ItemPetWorkHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPetWorkHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated item_pet_work_header layout.
        return (ItemPetWorkHeaderBinding)bind(bindingComponent, view, R.layout.item_pet_work_header);
    }
}
