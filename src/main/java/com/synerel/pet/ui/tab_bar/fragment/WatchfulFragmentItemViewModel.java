/*
 * View model for one resource row. Its constructor derives the display state from the bean: cover
 * image, video badge, detail text and avatar. A click hands the row itself to the parent's
 * itemClickEvent. The like action sends a request, and only on success flips the bean's liked
 * flag, moves its count by one and posts the row's current position through itemLikeEvent so the
 * fragment redraws that row.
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
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.utils.PetApiDisposableObserver;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

public class WatchfulFragmentItemViewModel extends ItemViewModel<WatchfulFragmentViewModel> {
    /**
     * Holds the bean; like results modify this same object in place.
     */
    public ObservableField<HomeResourceListEntity.ResourceListBean> entity = new ObservableField<>();
    public ObservableBoolean isImgShow = new ObservableBoolean(true);
    public ObservableBoolean isItemDetailShow = new ObservableBoolean(true);
    public ObservableField<String> roundImgUrl = new ObservableField<>();
    public ObservableField<String> itemDetail = new ObservableField<>();

    /**
     * Field initializers run after super(viewModel) returns, so they can read the inherited
     * viewModel field.
     */
    public Drawable dislikeIcon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.icon_dislike);
    public Drawable likeIcon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.icon_like);
    public Drawable drawableImg;
    public String headerUrl;
    public ObservableBoolean isVideoIconShow = new ObservableBoolean(false);

    public WatchfulFragmentItemViewModel(@NonNull WatchfulFragmentViewModel viewModel,
                                         HomeResourceListEntity.ResourceListBean resourceListBean) {
        super(viewModel);
        entity.set(resourceListBean);

        // Every row uses the drawable instance held by the parent view model.
        drawableImg = viewModel.roundDrawableImg;
        headerUrl = resourceListBean.getUserPic();

        // The first URL becomes the cover; a null or empty list hides the image.
        if (resourceListBean.getResourceList() != null && resourceListBean.getResourceList().size() >= 1) {
            isImgShow.set(true);
            roundImgUrl.set(resourceListBean.getResourceList().get(0));
        } else {
            isImgShow.set(false);
        }

        // Type 2 marks a video, the same code the fragment uses to open the video screen.
        isVideoIconShow.set(resourceListBean.getResourceType() == 2);

        // Title is preferred over brief: an empty title with brief "abc" shows "abc", and if both
        // are empty the detail is hidden.
        if (!PetStringUtils.isEmpty(resourceListBean.getResourceTitle())) {
            itemDetail.set(resourceListBean.getResourceTitle());
            isItemDetailShow.set(true);
        } else if (!PetStringUtils.isEmpty(resourceListBean.getResourceBrief())) {
            itemDetail.set(resourceListBean.getResourceBrief());
            isItemDetailShow.set(true);
        } else {
            isItemDetailShow.set(false);
        }

    }

    //条目被点击的事件
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //将自己这个条目对应的数据发送出去
            viewModel.itemClickEvent.setValue(WatchfulFragmentItemViewModel.this);
        }
    });

    public int getPosition() {
        // Computed from the parent's list on each call, so it stays correct after rows above are
        // removed.
        return viewModel.getItemPosition(WatchfulFragmentItemViewModel.this);
    }

    //条目被长按的事件
    public BindingCommand itemLongClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    /**
     * The body carries the requested status, target id and type; the server call goes through the
     * shared scheduler transformer.
     */
    public void requestLikeIt(int likeStatus, String targetId, int targetType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("likeStatus", likeStatus);
        jsonObject.addProperty("targetId", targetId);
        jsonObject.addProperty("targetType", targetType);

        HttpDataSourceImpl.getInstance().likeIt(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity entity) {
                        // The local count changes only after a successful response; onError does
                        // nothing, so a failed request leaves the bean as it was.
                        Integer likeCount = WatchfulFragmentItemViewModel.this.entity.get().getLikeCount();
                        if (likeStatus == 1) {
                            WatchfulFragmentItemViewModel.this.entity.get().setLiked(true);
                            WatchfulFragmentItemViewModel.this.entity.get().setLikeCount(likeCount + 1);
                        } else {
                            WatchfulFragmentItemViewModel.this.entity.get().setLiked(false);
                            WatchfulFragmentItemViewModel.this.entity.get().setLikeCount(likeCount - 1);
                        }

                        // Reads the position at response time rather than at click time, so the
                        // correct row is redrawn.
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

    public BindingCommand likeTextViewClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // A liked item sends 0 and an unliked one sends 1, toggling the current state.
            int likeStatus = entity.get().getLiked() ? 0 : 1;
            requestLikeIt(likeStatus, entity.get().getResourceId(), entity.get().getResourceType());

        }
    });


}
