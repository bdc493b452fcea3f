/*
 * Item view model for the first list row, which PetWorkViewModel binds to
 * R.layout.item_pet_work_header. It holds the row's entity, preloaded drawables and three
 * visibility flags. Its click commands either hand the row back to the parent view model through
 * deleteItemLiveData or open another screen with the entity.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.synerel.pet.R;
import com.synerel.pet.entity.DemoEntity;
import com.synerel.pet.ui.PetDraftsActivity;
import com.synerel.pet.ui.PetMyselfActivity;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PetWorkItemHeaderViewModel extends MultiItemViewModel<PetWorkViewModel> {
    //封装一个ObservableField
    public ObservableField<DemoEntity.ItemsEntity> entity = new ObservableField<>();
    public final Drawable drawableImg;
    /**
     * These initializers run after the superclass constructor returns, so they read whatever it
     * stored in viewModel; each instance loads its own copies of the drawables.
     */
    public Drawable dislikeIcon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.icon_dislike);
    public Drawable likeIcon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.icon_like);

    /**
     * All three flags start VISIBLE, and the constructor sets them again through showBoth.
     */
    public ObservableInt isDividerLineVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt isDraftsVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt isMyselfVisible = new ObservableInt(View.VISIBLE);

    //草稿点击事件
    public BindingCommand itemDraftsClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // An id of -1 marks a row to be offered for deletion, and the fragment observing
            // deleteItemLiveData shows a confirmation dialog for it. Any other id starts
            // PetDraftsActivity with the entity as a Parcelable under "entity".
            if (entity.get().getId() == -1) {
                //通知PetWorkFragment删除指定Item
                viewModel.deleteItemLiveData.setValue(PetWorkItemHeaderViewModel.this);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", entity.get());
                viewModel.startActivity(PetDraftsActivity.class, bundle);
            }
        }
    });

    //个人页点击事件
    public BindingCommand itemMyselfClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Follows the same -1 rule as the drafts click; other ids open PetMyselfActivity with
            // the same "entity" extra.
            if (entity.get().getId() == -1) {
                //通知PetWorkFragment删除指定Item
                viewModel.deleteItemLiveData.setValue(PetWorkItemHeaderViewModel.this);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", entity.get());
                viewModel.startActivity(PetMyselfActivity.class, bundle);
            }
        }
    });

    //用户长按事件
    public BindingCommand itemLongClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });


    /**
     * The entity is stored as given, and the caller sets the multi-item type afterwards;
     * requestNetWork uses VIEW_MODEL_TYPE_HEADER.
     */
    public PetWorkItemHeaderViewModel(@NonNull PetWorkViewModel viewModel, DemoEntity.ItemsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        drawableImg = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.logo);

        //显示全部模块
        showBoth();
    }

    private void showOnlyDrafts() {
        isDraftsVisible.set(View.VISIBLE);
        isMyselfVisible.set(View.GONE);
        isDividerLineVisible.set(View.GONE);
    }

    private void showOnlyMySelf() {
        isDraftsVisible.set(View.GONE);
        isMyselfVisible.set(View.VISIBLE);
        isDividerLineVisible.set(View.GONE);
    }

    private void showBoth() {
        isDraftsVisible.set(View.VISIBLE);
        isMyselfVisible.set(View.VISIBLE);
        isDividerLineVisible.set(View.VISIBLE);
    }


    /**
     * 获取指定项的索引
     */
    public int getPosition() {
        // Returns -1 once this row is no longer in observableList, because the lookup uses
        // indexOf.
        return viewModel.getItemPosition(this);
    }

}
