/*
 * Backs the multi-type list screen. observableList holds the rows, and itemBinding maps each row
 * to its layout and binding variable for the data-bound RecyclerView.
 */
package com.synerel.pet.ui.rv_multi;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The view model of fragment_multi_rv: its rows, bound with item_multi_rv_right.
 */
public class MultiRecycleViewModel extends BaseViewModel {

    /**
     * An ObservableArrayList, so adding or removing rows notifies the bound adapter without extra
     * calls.
     */
    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();

    /**
     * ItemBinding.of with one layout binds every row to item_multi_rv_right, whatever its
     * MultiItemViewModel subclass.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_multi_rv_right);

    public MultiRecycleViewModel(@NonNull Application application) {
        super(application);
    }
}
