package com.synerel.pet.ui.rv_multi;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * A row of fragment_multi_rv: its text, and its click command, which stays unset (no action) until
 * a page gives it one.
 */
public class MultiRecycleRightItemViewModel extends MultiItemViewModel<MultiRecycleViewModel> {

    public ObservableField<String> text = new ObservableField<>();

    public BindingCommand itemClick;

    public MultiRecycleRightItemViewModel(@NonNull MultiRecycleViewModel viewModel, String text) {
        super(viewModel);
        this.text.set(text);
    }
}
