/*
 * Item view model for the list rows after the header, which PetWorkViewModel binds to
 * R.layout.item_pet_work. A click either hands the row back through deleteItemLiveData or opens
 * ArticleDetailActivity. A long click shows the entity's name, and the like command flips the
 * entity's type and reports the row's position through itemChangeEvent.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.synerel.pet.R;
import com.synerel.pet.entity.DemoEntity;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PetWorkItemViewModel extends MultiItemViewModel<PetWorkViewModel> {
    //封装一个ObservableField
    public ObservableField<DemoEntity.ItemsEntity> entity = new ObservableField<>();
    public final Drawable drawableImg;
    public Drawable dislikeIcon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.icon_dislike);
    public Drawable likeIcon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.icon_like);

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // As with header rows, id -1 selects the delete prompt instead of navigation;
            // otherwise the entity goes into the Bundle as a Parcelable under "entity".
            if (entity.get().getId() == -1) {
                //通知PetWorkFragment删除指定Item
                viewModel.deleteItemLiveData.setValue(PetWorkItemViewModel.this);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", entity.get());
                viewModel.startActivity(ArticleDetailActivity.class, bundle);
            }

        }
    });

    public BindingCommand itemLongClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort(entity.get().getName());
        }
    });

    public BindingCommand likeTextViewClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Type 1 becomes 0 and every other value becomes 1, e.g. 0 → 1 and 2 → 1. The entity
            // is changed in place before the position is posted, so a listener reading the row
            // sees the new type; a row no longer in the list posts -1.
            int new_value = 0;

            if (entity.get().getType() == 1) {
                new_value = 0;
            } else {
                new_value = 1;
            }

            entity.get().setType(new_value);

            //通知改变指定Item
            viewModel.itemChangeEvent.setValue(getPosition());
        }
    });

    public PetWorkItemViewModel(@NonNull PetWorkViewModel viewModel, DemoEntity.ItemsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        drawableImg = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.logo);
    }


    /**
     * 获取指定项的索引
     */
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }

}
