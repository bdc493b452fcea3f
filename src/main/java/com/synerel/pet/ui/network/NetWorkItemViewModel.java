package com.synerel.pet.ui.network;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.synerel.pet.entity.DemoEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One row of fragment_network: the entity it shows and its click commands, which stay unset (no
 * action) until a page gives them one.
 */
public class NetWorkItemViewModel extends ItemViewModel<NetWorkViewModel> {

    public ObservableField<DemoEntity.ItemsEntity> entity = new ObservableField<>();

    public Drawable drawableImg;

    public BindingCommand itemClick;

    public BindingCommand itemLongClick;

    public BindingCommand titleTextView;

    public NetWorkItemViewModel(@NonNull NetWorkViewModel viewModel, DemoEntity.ItemsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    /**
     * The row's index in the list of its view model, or -1 while it is not in it.
     */
    public int getPosition() {
        return viewModel.observableList.indexOf(this);
    }
}
