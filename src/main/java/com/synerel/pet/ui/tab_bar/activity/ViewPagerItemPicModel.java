/*
 * One page of the article picture pager. Each item holds an image URL plus a fallback image
 * resource id as a string, and a tap passes the URL to the parent model's itemClickEvent.
 */
package com.synerel.pet.ui.tab_bar.activity;

import androidx.annotation.NonNull;

import com.synerel.pet.R;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewPagerItemPicModel extends ItemViewModel<ViewPagerArticleModel> {
    public String imgUrl;

    public String drawableImg;

    public ViewPagerItemPicModel(@NonNull ViewPagerArticleModel viewModel, String imgUrl) {
        super(viewModel);
        this.imgUrl = imgUrl;
        // The same mipmap resource id is stored for every item, turned into a string.
        this.drawableImg = String.valueOf(R.mipmap.test_xingkong);
    }


    //item Click
    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //设置详情Click事件
            viewModel.itemClickEvent.setValue(imgUrl);
        }
    });
}
