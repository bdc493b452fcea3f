package com.synerel.pet.ui.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseModel;

/**
 * The view model of layout_toolbar. The same toolbar state stands fully in PetToolbarViewModel,
 * so this is that class under the name the binding of layout_toolbar uses.
 */
public class ToolbarViewModel<M extends BaseModel> extends PetToolbarViewModel<M> {

    public ToolbarViewModel(@NonNull Application application) {
        super(application);
    }
}
