/*
 * Item view model for one page, holding its text and a click command that reports that text to the
 * parent ViewPagerViewModel.
 */
package com.synerel.pet.ui.viewpager.vm;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewPagerItemViewModel extends ItemViewModel<ViewPagerViewModel> {

    public String  text;
    //简单绑定命令
    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Observers of the parent's itemClickEvent receive this item's text, so one event
            // serves every page.
            viewModel.itemClickEvent.setValue(text);
        }
    });

    public ViewPagerItemViewModel(@NonNull ViewPagerViewModel viewModel,String text) {
        super(viewModel);
        this.text = text;
    }
}
