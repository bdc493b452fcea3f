/*
 * Binding for the first add-pet screen. It holds the layout's included view, the "next" text view
 * and a bindable `BaseViewModel`. The static `inflate` overloads load
 * `R.layout.activity_add_pet_first` through `DataBindingUtil`, and `bind` attaches to a view that
 * is already inflated. Overloads without a component argument pass
 * `DataBindingUtil.getDefaultComponent()`. Subclasses supply `setViewModel`, which decides whether
 * a new view model starts a rebind.
 */
package com.synerel.pet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityAddPetFirstBinding extends ViewDataBinding {

    /**
     * Only subclasses write this field, through `setViewModel`, and `getViewModel` returns it
     * unchanged, so it stays null until a view model is set.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    @NonNull
    public final View include;

    @NonNull
    public final TextView tvAddPetNext;

    /**
     * The view arguments must come in the same order as the fields, because a subclass fills them
     * by position from its mapped views.
     */
    protected ActivityAddPetFirstBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View include, TextView tvAddPetNext) {
        super(bindingComponent, root, localFieldCount);
        this.include = include;
        this.tvAddPetNext = tvAddPetNext;
    }

    public @Nullable BaseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @NonNull
    public static ActivityAddPetFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so that every path ends in the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddPetFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAddPetFirstBinding)DataBindingUtil.<ActivityAddPetFirstBinding>inflate(inflater, R.layout.activity_add_pet_first, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddPetFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddPetFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The root is null and `attachToRoot` is false, so the returned binding's root has no
        // parent and the caller must add it to a container.
        return (ActivityAddPetFirstBinding)DataBindingUtil.<ActivityAddPetFirstBinding>inflate(inflater, R.layout.activity_add_pet_first, null, false, component);
    }

    public static ActivityAddPetFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddPetFirstBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Goes through `ViewDataBinding`'s protected static `bind` with this layout's id and casts
        // the result to this class.
        return (ActivityAddPetFirstBinding)bind(component, view, R.layout.activity_add_pet_first);
    }
}
