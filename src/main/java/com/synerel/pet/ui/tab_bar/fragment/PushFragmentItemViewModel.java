/*
 * Holds the display state for one row of the recommended feed and handles the row's click and like
 * actions. The constructor derives the image, video-icon and detail-text flags from one resource
 * entry. The parent PushFragmentViewModel supplies the shared rounded drawable, the row's list
 * position and the events the row reports through. A like tap first checks the cached login status
 * and then sends the toggled like state. On success it updates the entry's liked flag and like
 * count, then posts the row's position so the list can refresh that row.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.JsonObject;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.utils.PetApiDisposableObserver;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.ToLoginEvent;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class PushFragmentItemViewModel extends ItemViewModel<PushFragmentViewModel> {


    /**
     * Item的实体
     */
    public ObservableField<HomeResourceListEntity.ResourceListBean> entity = new ObservableField<>();

    /**
     * 踩非
     */
    public Drawable dislikeIcon;
    /**
     * 赞
     */
    public Drawable likeIcon;
    /**
     * 头像
     */
    public String headerUrl;
    /**
     * 圆角图片
     */
    public Drawable drawableImg;
    /**
     * 图片是否展示iamge view
     */
    public ObservableBoolean isImgShow = new ObservableBoolean(true);
    /**
     * 标题或者简介
     */
    public ObservableBoolean isItemDetailShow = new ObservableBoolean(true);
    /**
     * 圆角图片网络地址
     */
    public ObservableField<String> roundImgUrl = new ObservableField<>();
    /**
     * 内容详情
     */
    public ObservableField<String> itemDetail = new ObservableField<>();
    /**
     * 视频播放
     */
    public ObservableBoolean isVideoIconShow = new ObservableBoolean(false);

    public PushFragmentItemViewModel(@NonNull PushFragmentViewModel viewModel, HomeResourceListEntity.ResourceListBean entity) {
        super(viewModel);
        this.entity.set(entity);
        // The like and dislike icons are fetched from the application context for each item. The
        // rounded drawable is the one instance the parent creates, shared by every row.
        dislikeIcon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.icon_dislike);
        likeIcon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.icon_like);
        drawableImg = viewModel.roundDrawableImg;
        headerUrl = entity.getUserPic();
        //根据返回数据 设置一些UI参数
        if (entity.getResourceList() != null && entity.getResourceList().size() >= 1) {
            isImgShow.set(true);
            roundImgUrl.set(entity.getResourceList().get(0));
        } else {
            isImgShow.set(false);
        }
        // The video icon shows only for resource type 2; any other type hides it.
        isVideoIconShow.set(entity.getResourceType() == 2);
        // The title takes priority over the brief. For example, an empty title with the brief
        // "abc" shows "abc". If both are empty the detail view is hidden and itemDetail stays
        // null.
        if (!PetStringUtils.isEmpty(entity.getResourceTitle())) {
            itemDetail.set(entity.getResourceTitle());
            isItemDetailShow.set(true);
        } else if (!PetStringUtils.isEmpty(entity.getResourceBrief())) {
            itemDetail.set(entity.getResourceBrief());
            isItemDetailShow.set(true);
        } else {
            isItemDetailShow.set(false);
        }
    }

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Hands this exact instance to the parent's click event so the observer can read its
            // entity or position.
            viewModel.itemClickEvent.setValue(PushFragmentItemViewModel.this);
        }
    });
    /**
     * item  长按事件
     */
    public BindingCommand itemLongClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    public BindingCommand likeTextViewClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A login status of 1 counts as logged out, the same check the home tab uses. Such
            // users get a login event instead of a like request.
            if (LocalDataSourceImpl.getInstance().getLoginStatus() != 1) {
                // The request asks for the opposite of the current state: not liked sends 1, liked
                // sends 0.
                int likeStatus = 0;
                if (!entity.get().getLiked()) {
                    likeStatus = 1;
                }
                requestLikeIt(likeStatus, entity.get().getResourceId(), entity.get().getResourceType());
            } else {
                EventBus.getDefault().post(new ToLoginEvent());
            }
        }
    });

    /**
     * 告诉activity itemposition
     */
    public int getPosition() {
        // Returns the index in the parent's current list, or -1 once the row is no longer in it,
        // for example after a refresh has replaced the items.
        return viewModel.getItemPosition(this);
    }

    /**
     * 喜欢请求
     *
     * @param likeStatus   是不是喜欢
     * @param targetId     目标id
     * @param resourceType 目标类型
     */
    public void requestLikeIt(int likeStatus, String targetId, int resourceType) {
        // The request body carries the wanted state, the resource id as targetId and the resource
        // type as targetType.
        JsonObject object = new JsonObject();
        object.addProperty("likeStatus", likeStatus);
        object.addProperty("targetId", targetId);
        object.addProperty("targetType", resourceType);
        // The callbacks call LiveData setValue, which Android allows only on the main thread, so
        // the scheduler transformer is applied before subscribing.
        HttpDataSourceImpl.getInstance().likeIt(object).compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity responseEntity) {
                        // Local state changes only after a successful response, using the
                        // likeStatus captured at tap time. A count of 5 becomes 6 with likeStatus
                        // 1, or 4 with 0.
                        Integer count = entity.get().getLikeCount();
                        if (likeStatus == 1) {
                            entity.get().setLiked(true);
                            entity.get().setLikeCount(count + 1);
                        } else {
                            entity.get().setLiked(false);
                            entity.get().setLikeCount(count - 1);
                        }
                        // Reports which row changed so the observer can update that one row.
                        viewModel.itemLikeEvent.setValue(getPosition());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }


}
