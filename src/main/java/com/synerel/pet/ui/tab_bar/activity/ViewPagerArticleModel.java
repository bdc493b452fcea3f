/*
 * View model for an article detail page with a swipeable picture pager and a toolbar.
 * getResourceDetail fetches a record, stores it in articleEntity and passes it to setArticleData,
 * which fills the bound observable fields and rebuilds the picture item list. It also posts a
 * privacy update on EventBus, and on one business error code it posts a delete event and closes
 * the page. Binding commands and toolbar overrides turn taps into SingleLiveEvents for the hosting
 * view. requestLikeIt sends a like or unlike and, on success, either adjusts the article like
 * count from articleEntity or signals a comment like.
 */
package com.synerel.pet.ui.tab_bar.activity;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.google.gson.JsonObject;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.RecordDetailsEntity;
import com.synerel.pet.ui.base.viewmodel.PetToolbarViewModel;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetDateUtil;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.DeleteResEvent;
import me.goldze.mvvmhabit.bus.event.ResourcePrivateUpdateEvent;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.bus.event.UpdateLikeCountEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class ViewPagerArticleModel extends PetToolbarViewModel {

    /**
     * Fired by a picture item with its own image URL when that page is tapped.
     */
    public SingleLiveEvent<String> itemClickEvent = new SingleLiveEvent<>();

    public ViewPagerArticleModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The left text stays empty until the loaded record supplies the author name.
        setLeftText("");
        setRightText("关注");
        setLeftIconVisible(View.VISIBLE);
    }

    //文章标题
    public ObservableField<String> articleTitle = new ObservableField<>("");

    // 点赞次数
    public ObservableField<String> likeCount = new ObservableField<>("0");
    //分享次数
    public ObservableField<String> shareCount = new ObservableField<>("0");
    //评论次数
    public ObservableField<String> commentCount = new ObservableField<>("0");


    //资源文章内容
    public ObservableField<String> articleContent = new ObservableField<>("");

    //发布时间
    public ObservableField<String> articleTime = new ObservableField<>("");

    //总评论
    public ObservableField<String> totalComment = new ObservableField<>("");

    //点赞
    public SingleLiveEvent<String> likeClick = new SingleLiveEvent<>();
    //点赞图片
    public ObservableField<Boolean> likeDrawable = new ObservableField<>(false);

    //底部输入框点击
    public SingleLiveEvent<String> inputClickEvent = new SingleLiveEvent<>();

    //评论输入框点赞点击事件
    public SingleLiveEvent<String> commentLikeEvent = new SingleLiveEvent<>();

    //分享点击事件
    public SingleLiveEvent<Boolean> shareClickEvent = new SingleLiveEvent<>();

    //用户个人主页点击事件
    public SingleLiveEvent<Boolean> userHomeEvent = new SingleLiveEvent<>();

    //是否显示图片
    public ObservableField<Boolean> picVisible = new ObservableField<>(true);

    //是否显示标题
    public ObservableField<Boolean> titleVisible = new ObservableField<>(true);

    //是否显示内容
    public ObservableField<Boolean> articleVisible = new ObservableField<>(true);


    /**
     * Both icons are loaded once, from the application context, when the view model is
     * constructed.
     */
    public Drawable dislikeIcon = ContextCompat.getDrawable(getApplication(), R.mipmap.icon_article_bottom_dislike);
    public Drawable likeIcon = ContextCompat.getDrawable(getApplication(), R.mipmap.icon_article_bottom_like);
    public ObservableField<RecordDetailsEntity> articleEntity = new ObservableField<>();
    //是否关注
    public SingleLiveEvent<Boolean> isFocused = new SingleLiveEvent<>();
    //是否点赞
    public ObservableField<Boolean> isLiked = new ObservableField<>(false);
    //是否私密
    public SingleLiveEvent<Boolean> isFinished = new SingleLiveEvent<>();

    /**
     * Emitted only when the record has at least one picture; an empty or missing list leaves it
     * unset.
     */
    public SingleLiveEvent<Integer> picCount = new SingleLiveEvent<>();

    /**
     * Holds the id of the most recent detail request.
     */
    public String resId = "";

    /**
     * 获取文章详情
     */
    public void getResourceDetail(String resId) {
        this.resId = resId;
        HttpDataSourceImpl.getInstance().getResourceDetail(resId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<RecordDetailsEntity>() {


                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog opens when the request subscribes and is dismissed on
                        // result, error and completion, so it closes however the request ends.
                        showDialog("加载中...");
                    }

                    @Override
                    public void onResult(RecordDetailsEntity bean) {
                        dismissDialog();
                        // articleEntity must be set before any like request, because requestLikeIt
                        // reads the current like count from it.
                        articleEntity.set(bean);
                        isFinished.setValue(bean.getResourcePrivate());
                        setArticleData(bean);
                        ResourcePrivateUpdateEvent event = new ResourcePrivateUpdateEvent();
                        event.setPrivate(bean.getResourcePrivate());
                        event.setResId(bean.getResourceId());
                        // Other screens holding this resource learn its current privacy flag
                        // through this event.
                        EventBus.getDefault().post(event);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                        // Only this business code ends the page: a DeleteResEvent carrying the
                        // requested id is posted and the activity finishes. Any other error just
                        // goes through the base handler and hides the dialog.
                        if (e instanceof ResponseThrowable && ((ResponseThrowable) e).code == PetApiDisposableObserver.BusinessCodeRule.CODE_7580032) {
                            DeleteResEvent responseThrowable = new DeleteResEvent();
                            responseThrowable.setResId(resId);
                            EventBus.getDefault().post(responseThrowable);
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    /**
     * Copies a loaded record into the bound fields: author, follow and like state, toolbar
     * buttons, pictures, title, brief, date, counts and the comment summary.
     */
    private void setArticleData(RecordDetailsEntity bean) {
        //设置头像
        leftImgUrl.set(bean.getFromUserPic());
        //是否关注
        Boolean isFocus = bean.getFollowed();
        isFocused.setValue(isFocus);
        isLiked.set(bean.getLiked());
        // For the user's own article the follow text is hidden and the right icon, which opens
        // sharing, is shown; for other users' articles it is the reverse.
        if (bean.getMyself()) {
            //自己的文章 隐藏关注
            setRightTextVisible(View.GONE);
            setRightIconVisible(View.VISIBLE);
        } else {//别人的文章 不隐藏
            setRightTextVisible(View.VISIBLE);
            setRightIconVisible(View.GONE);
        }

        //用户名称
        setLeftText(PetStringUtils.getStringIfEmpty(bean.getFromUserName()));
        //图片信息设置
        List<String> pics = bean.getResourceList();
        // Cleared first so reloading the same or another article replaces the pages instead of
        // appending to them.
        items.clear();
        // A null or empty picture list hides the pager and leaves picCount unchanged.
        if (pics != null && pics.size() != 0) {
            for (int i = 0; i < pics.size(); i++) {
                ViewPagerItemPicModel picItem = new ViewPagerItemPicModel(ViewPagerArticleModel.this, pics.get(i));
                items.add(picItem);
            }
            picVisible.set(true);
            picCount.setValue(pics.size());
        } else {
            picVisible.set(false);
        }
        //标题信息
        if (PetStringUtils.isEmpty(bean.getResourceTitle())) {
            titleVisible.set(false);
        } else {
            articleTitle.set(PetStringUtils.getStringIfEmpty(bean.getResourceTitle()));
            titleVisible.set(true);

        }
        //文章内容
        if (PetStringUtils.isEmpty(bean.getResourceBrief())) {
            articleVisible.set(false);
        } else {
            articleContent.set(PetStringUtils.getStringIfEmpty(bean.getResourceBrief()));
            articleVisible.set(true);

        }
        //发布时间
        if (!PetStringUtils.isEmpty(bean.getRecordTime())) {
            // The record time is reformatted to yyyy-MM-dd; a missing time shows as empty.
            articleTime.set(PetDateUtil.convertStr2Format(bean.getRecordTime(), "yyyy-MM-dd"));
        } else {
            articleTime.set("");
        }

        //点赞数量和图标状态
        Boolean isLike = bean.getLiked();
        isLiked.set(isLike);
        Integer likeCount = bean.getLikeCount();
        // Negative counts are clamped, so -2 is displayed as "0".
        if (likeCount < 0) {
            likeCount = Integer.valueOf(0);
        }
        this.likeCount.set(likeCount + "");

        this.shareCount.set(bean.getForwardCount() + "");
        setRightChecked(bean.getFollowed());
        setCommentMsg(bean.getResourcePrivate(), bean.getCommentCount());
    }


    /**
     * Picks one of four summaries from the privacy flag and count; for example, private with 3
     * gives "已设置私密，共3条评论" and public with 0 gives "暂无评论". Counts of zero or below take the
     * no-comment wording, while commentCount always shows the raw number.
     */
    public void setCommentMsg(boolean resPrivate, int count) {
        if (resPrivate) {//设置权限时
            if (count > 0) {
                totalComment.set("已设置私密，共" + count + "条评论");
            } else {
                totalComment.set("已设置私密，暂无评论");
            }
        } else {//未设置权限时
            if (count > 0) {
                totalComment.set("共" + count + "条评论");
            } else {
                totalComment.set("暂无评论");
            }
        }
        commentCount.set(count + "");
    }

    //文章照片地址
    public ObservableList<ViewPagerItemPicModel> items = new ObservableArrayList<>();

    /**
     * Each entry in items is inflated with item_vp_article and bound under the given variable id,
     * so items drives the pager pages.
     */
    public ItemBinding<ViewPagerItemPicModel> itemBinding = ItemBinding.of(3, R.layout.item_vp_article);


    /*************************************
     *                 命令转换区
     **************************************/

    //ViewPager 页面切换
    public BindingCommand<Integer> onPageSelectedCommand = new BindingCommand<Integer>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer state) {

        }
    });


    //底部输入框点击
    public BindingCommand<Integer> commentClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The bottom bar and the "say something" tap share inputClickEvent and are told apart
            // by the string value: "评论" here, "keyboard" below.
            inputClickEvent.setValue("评论");
        }
    });
    //底部点赞点击
    public BindingCommand likeClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //显示图片点赞点击事件
            likeClick.setValue("likeClick");
        }
    });

    //底部分享点击
    public BindingCommand shareClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //分享点击事件
            shareClickEvent.setValue(true);
        }
    });

    //点击说点什么点击
    public BindingCommand sayWhatClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //显示输入框事件
            inputClickEvent.setValue("keyboard");
        }
    });


    //关注状态改变
    public BindingCommand<Boolean> onFocusChangeCommand = new BindingCommand<Boolean>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {

        }
    });


    /**
     * The right icon is visible only on the user's own articles and fires the same share event as
     * the bottom share button.
     */
    @Override
    protected void rightIconOnClick() {
        //分享点击事件
        shareClickEvent.setValue(true);
    }

    @Override
    protected void leftTextOnClick() {
        // Tapping the author name in the toolbar asks the view to open that user's home page.
        userHomeEvent.setValue(true);
    }

    /**
     * 点赞
     *
     * @param likeStatus
     * @param targetId
     * @param targetType
     */
    public void requestLikeIt(int likeStatus, String targetId, int targetType) {
        // The request body is a JSON object with likeStatus, targetId and targetType as given.
        JsonObject entity = new JsonObject();
        entity.addProperty("likeStatus", likeStatus);
        entity.addProperty("targetId", targetId);
        entity.addProperty("targetType", targetType);
        HttpDataSourceImpl.getInstance().likeIt(entity)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {


                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity bean) {
                        // The count is updated locally instead of being fetched again: starting
                        // from the stored entity's count (0 if nothing is loaded), status 1 adds
                        // one and any other status subtracts one, so 7 becomes 8 or 6.
                        int oldNum = 0;
                        if (articleEntity.get() != null) {
                            oldNum = articleEntity.get().getLikeCount();

                        }

                        if (targetType == 1) {
                            if (likeStatus == 1) {//点赞
                                isLiked.set(true);
                                oldNum++;

                            } else {//取消点赞
                                isLiked.set(false);
                                oldNum--;
                            }
                            if (articleEntity.get() != null) {
                                // Writing the new count back into the entity makes consecutive
                                // toggles build on it rather than on the value first loaded.
                                articleEntity.get().setLikeCount(oldNum);
                            }
                            likeCount.set(oldNum + "");
                            UpdateLikeCountEvent resourceEvent = new UpdateLikeCountEvent();
                            resourceEvent.setLike(isLiked.get());
                            resourceEvent.setLikeCount(oldNum);
                            EventBus.getDefault().post(resourceEvent);
                        } else if (targetType == 3) {//点赞评论回复的人
                            if (likeStatus == 1) {//点赞
                                commentLikeEvent.setValue("1");
                            } else {//取消点赞
                                commentLikeEvent.setValue("-1");

                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base observer handles the error; the like state and
                        // counts stay as they were.
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
