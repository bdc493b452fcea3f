package com.synerel.pet.ui.network;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The view model of fragment_network: its rows, bound with item_network, and the pull commands,
 * which stay unset (no pull action) until a page gives them one.
 */
public class NetWorkViewModel extends BaseViewModel {

    public ObservableList<NetWorkItemViewModel> observableList = new ObservableArrayList<>();

    public ItemBinding<NetWorkItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_network);

    public BindingCommand onRefreshCommand;

    public BindingCommand onLoadMoreCommand;

    public NetWorkViewModel(@NonNull Application application) {
        super(application);
    }
}
