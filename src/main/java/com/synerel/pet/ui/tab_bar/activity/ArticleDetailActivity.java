/*
 * Shows one article as a picture pager with a dot indicator, follow, share, collect, privacy, edit
 * and delete actions, and a two-level comment list with paging, likes, replies and deletes.
 * initData reads the resource id, builds the pager and the comment list, and asks the view model
 * for the detail; the view model's isFinished signal then loads the first page of root comments.
 * Comment and reply taps store the target comment and its positions in fields that addComment,
 * deleteComment and getChildCommentList read when the server answers, so those fields must be set
 * before the request starts. Likes keep their own position fields, which the commentLikeEvent
 * observer reads. EventBus events reload the page after login, close it after an edit and bump the
 * forward count.
 */
package com.synerel.pet.ui.tab_bar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.symeto.adapter.FirstVideoCommentAdapter;
import com.symeto.adapter.SecondVideoReplyAdapter;
import com.symeto.view.KeyboardDialog;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.synerel.pet.R;
import com.synerel.pet.data.event.PersonMsgUpdateEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.ActivityArticleDetailBindingImpl;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.ChildCommentsListEntity;
import com.synerel.pet.entity.CommonCommentsBean;
import com.synerel.pet.entity.RecordDetailsEntity;
import com.synerel.pet.entity.RootCommentsListEntity;
import com.synerel.pet.ui.PetPublishActivity;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.view.BottomDeleteDialog;
import com.synerel.pet.ui.view.BottomListDialog;
import com.synerel.pet.ui.view.PetShareDialog;
import com.synerel.pet.ui.view.ScaleCircleNavigator;
import com.synerel.pet.ui.view.ViewPagerEdgeEffect;
import com.synerel.pet.ui.viewpager.adapter.ViewPagerPicBindingAdapter;
import com.synerel.pet.utils.PetApiDisposableObserver;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.event.DeleteResEvent;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.ResourceEditEvent;
import me.goldze.mvvmhabit.bus.event.ResourcePrivateUpdateEvent;
import me.goldze.mvvmhabit.bus.event.UpdateForwardCount;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.FontDisplayUtils;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The comment rows live in mRootList, which is owned here and shared with firstCommentAdapter.
 * Every change made here is followed by a notify call on the root adapter or on the reply adapter
 * of the changed row.
 */
public class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBindingImpl, ViewPagerArticleModel> {
    /**
     * Intent extra holding the resource id. It is read once in initData and used for the detail,
     * comment and article-like requests, and it is matched against forward-count events.
     */
    public static final String RESOURCE_ID_INTENT_KEY = "ResourceId";
    private static final String TAG = "ArticleDetailActivity";
    /**
     * True from onStart until onComplete or onError of getRootCommentList; the scroll listener
     * returns early while it is set.
     */
    private boolean loading;
    private FirstVideoCommentAdapter firstCommentAdapter;
    private BottomDeleteDialog commentDeleteDialog;
    private KeyboardDialog keyboardDialog;
    /**
     * Resource id taken from the intent; null if the extra is missing.
     */
    private String mResourceId;
    private BottomDeleteDialog deleteDialog;
    /**
     * 1 when the resource is private and 0 when public. showVisibleDialog sets it, and the same
     * value is the request value and the highlighted row index of the visibility dialog.
     */
    private int currentPrivate;
    /**
     * Value last delivered by isFinished, passed to setCommentMsg whenever the comment count
     * changes.
     */
    private boolean mIsPrivate;

    private PetShareDialog mShareDialog;

    private BottomListDialog mPrivateDialog;

    private AppCompatCheckedTextView tvRightText;
    /**
     * 1 when the resource belongs to the logged-in user and 2 otherwise. showShareDialog chooses
     * it, and its first sheet then toggles visibility or collection.
     */
    int type = 1;
    /**
     * Buffers for getLocationInWindow, where index 1 is the window y. They hold the previous and
     * latest samples of the comment container while the page scrolls before the keyboard opens.
     */
    private int[] locationXY = new int[2];
    private int[] lastLocationXY = new int[2];

    /**
     * Sent by addComment as pid and rootCommentId. Both "0" posts a root comment. "0" with a root
     * id replies to that root, and a reply id with its root id replies to that reply.
     */
    private String mParentCommentId = "0";
    private String mRootCommentId = "0";
    //一级评论当前页码
    public int page = 1;
    /**
     * Root comments are fetched 5 per page; page is recomputed from mRootList.size() before each
     * bottom-scroll load.
     */
    public int pageSize = 5;

    //二级评论当前页码
    public int childPage = 1;
    public int childPageSize = 5;

    private int requestType;//2为加载更多
    /**
     * Server total from the last root page, raised by addComment and lowered by deleteComment so
     * that paging stops once mRootList holds every row.
     */
    private int mRootCommentTotalCount;
    /**
     * The same list instance is given to the adapter in its constructor and again through
     * setRootList, so edits here are seen by the adapter.
     */
    private List<CommonCommentsBean> mRootList = new ArrayList<>();

    //记录选中的父位置，如果没有选中子节点的话
    private int selectedRootCommentPos = -1;

    //记录选中的子位置
    private int selectedChildCommentPos = -1;

    //记录选中的父Adapter,用于给子View注入数据
    private SecondVideoReplyAdapter selectedChildAdapter;

    // The comment that the last like was sent for, kept apart from the selection above, which a
    // reply or footer tap may change before the like's answer arrives.
    private int likeRootCommentPos = -1;
    /**
     * Together with a null likeChildAdapter, -1 marks the last like as one on a root comment.
     */
    private int likeChildCommentPos = -1;
    private SecondVideoReplyAdapter likeChildAdapter;

    @Override
    public void initData() {
        // Runs before any request, so mResourceId is set before getResourceDetail and before every
        // later comment call.
        Intent intent = getIntent();
        mResourceId = intent.getStringExtra(RESOURCE_ID_INTENT_KEY);
        //修复一些ViewPager滑动的问题
        ViewPagerEdgeEffect.fixViewPager(this, binding.viewPager);
        //给ViewPager设置适配器
        binding.viewPager.setAdapter(new ViewPagerPicBindingAdapter());
        // ViewPager keeps up to 9 pages on each side of the current one alive, so swiping through
        // a gallery of 10 pictures does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(9);

        // The follow button is looked up with findViewById rather than through binding.
        tvRightText = findViewById(R.id.tv_right_text);
        tvRightText.setBackgroundResource(R.drawable.selector_tv_focus_btn_15);
        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked button sends 1 and an unchecked one sends 0; requestFollow flips the
                // checked state after success, so the next tap sends the other value.
                int followStatus = tvRightText.isChecked() ? 1 : 0;
                if (isLogin()) {
                    // The target is the article author from the loaded detail.
                    requestFollow(followStatus, viewModel.articleEntity.get().getFromUserId());
                }
            }
        });
        // The adapter is created before the detail request, so it exists when isFinished triggers
        // the first comment page.
        initRecyclerView();
        //请求网络获取资源信息
        viewModel.getResourceDetail(mResourceId);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        firstCommentAdapter = new FirstVideoCommentAdapter(mRootList);
        firstCommentAdapter.setActivity(this);

        binding.rvDetailComment.setLayoutManager(linearLayoutManager);
        binding.rvDetailComment.setAdapter(firstCommentAdapter);

        // 50 dp in pixels, added to the content height when working out the bottom scroll
        // position.
        int marginBottom = FontDisplayUtils.dip2px(this, 50);
        binding.nsvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                int measuredHeight = contentView.getMeasuredHeight();

                // For example, content 2000 px tall, 50 dp = 150 px and a 1800 px view give a
                // bottom position of 350; only a scrollY of exactly 350 starts a load.
                int bottomScrollY = measuredHeight + marginBottom - v.getMeasuredHeight();

                LogUtil.d("onScrollChange", bottomScrollY + "--" + scrollY);

                if (scrollY == bottomScrollY) {
                    // loading is set in onStart and cleared in onComplete or onError of
                    // getRootCommentList, so repeated scroll callbacks at the bottom cannot start
                    // a second page request while one is still running.
                    if (loading) {
                        return;
                    }
                    // More pages are fetched only while the total (the server's, with the comments
                    // posted and deleted here) is larger than what is loaded. The page asked for
                    // is the one that holds the first row not shown, as rows posted or deleted
                    // here move the server's pages.
                    if (mRootCommentTotalCount > mRootList.size()) {
                        // Integer division picks the page; with 12 rows loaded and 5 per page, 12
                        // / 5 + 1 asks for page 3.
                        page = mRootList.size() / pageSize + 1;
                        // Marks the coming request as a load-more request.
                        requestType = 2;
                        getRootCommentList(mResourceId);
                    }
                }
            }
        });

        firstCommentAdapter.setOnItemClickListener(new FirstVideoCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View viewById) {
                switch (viewById.getId()) {
                    case R.id.ll_likeTotal:
                        // Root-comment taps. Only the like branch asks for login; the header tap
                        // opens the author's page without it.
                        CommonCommentsBean commonCommentsBean = mRootList.get(position);
                        boolean like = commonCommentsBean.getLike();
                        // 1 likes an unliked comment and 0 removes an existing like.
                        int statusFinal = (like == false ? 1 : 0);
                        if (isLogin()) {
                            // Comment likes pass 3 as the last argument, and the article like in
                            // likeClick passes 1. The positions recorded next are read by the
                            // commentLikeEvent observer.
                            viewModel.requestLikeIt(statusFinal, commonCommentsBean.getCommentId(), 3);

                            //记录点赞父item位置
                            likeRootCommentPos = position;
                            //子评论点赞不操作adapter,直接初始化
                            likeChildCommentPos = -1;
                            likeChildAdapter = null;
                        }

                        break;
                    case R.id.rl_header:
                        //点击头像跳转用户主页
                        CommonCommentsBean comment = mRootList.get(position);
                        startNewHomeActivity(comment);

                        break;
                }
            }

            @Override
            public void onChildItemClickListener(SecondVideoReplyAdapter secondCommentAdapter, int rootPosition, int childPosition, View view) {
                // Unlike the root listener, every tap inside a reply list, including the header
                // and the footer, first requires login.
                if (isLogin()) {
                    switch (view.getId()) {
                        // A tap on the root comment itself. The reply goes under that root with
                        // pid "0".
                        case R.id.ll_itemView: {
                            mParentCommentId = "0";
                            mRootCommentId = mRootList.get(rootPosition).getCommentId();
                            //记录点赞父位置和子位置
                            selectedRootCommentPos = rootPosition;
                            selectedChildCommentPos = childPosition;
                            //记录父Adapter
                            selectedChildAdapter = secondCommentAdapter;
                            String id = mRootList.get(rootPosition).getFromUser().getId();
                            // The cached login user's id is compared with the root author's id.
                            // Authors get the delete sheet for their own root, and anyone else
                            // gets the keyboard to reply.
                            if (LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId().equals(id)) {
                                showBottomDeleteCommentDialog(mRootCommentId);
                            } else {
                                keyboardDialog.show(getSupportFragmentManager(), "keyboard");
                            }
                            break;
                        }
                        // A reply like. The root position, the reply position and the reply
                        // adapter are all recorded, so the answer updates that one reply row.
                        case R.id.ll_likeTotalSecond:
                            CommonCommentsBean commonCommentsBean = mRootList.get(rootPosition).getChildCommentVOList().get(childPosition);
                            boolean like = commonCommentsBean.getLike();
                            int statusFinal = (like == false ? 1 : 0);
                            viewModel.requestLikeIt(statusFinal, commonCommentsBean.getCommentId(), 3);

                            //记录点赞父位置和子位置
                            likeRootCommentPos = rootPosition;
                            likeChildCommentPos = childPosition;
                            likeChildAdapter = secondCommentAdapter;

                            break;
                        // The "more replies" footer. The root position and the adapter are stored
                        // because getChildCommentList reads them when its answer arrives.
                        case R.id.ll_secondItemViewFoot:
                            selectedRootCommentPos = rootPosition;
                            selectedChildAdapter = secondCommentAdapter;
                            CommonCommentsBean rootCommentsBean = mRootList.get(rootPosition);
                            // The next reply page is the one that holds the first reply not
                            // shown, as replies posted or deleted here move the server's pages.
                            childPage = rootCommentsBean.getChildCommentVOList().size() / childPageSize + 1;
                            getChildCommentList(rootCommentsBean.getCommentId(), mResourceId);
                            break;
                        // A tap on a reply. pid becomes that reply's id and the root stays its
                        // parent root, so a new comment answers the reply.
                        case R.id.ll_secondItemView:
                            mParentCommentId = mRootList.get(rootPosition).getChildCommentVOList().get(childPosition).getCommentId();
                            mRootCommentId = mRootList.get(rootPosition).getCommentId();
                            //记录点赞父位置和子位置
                            selectedRootCommentPos = rootPosition;
                            selectedChildCommentPos = childPosition;
                            selectedChildAdapter = secondCommentAdapter;
                            // The reply author decides between delete and reply, as for root
                            // comments.
                            String userId = mRootList.get(rootPosition).getChildCommentVOList().get(childPosition).getFromUser().getId();
                            if (LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId().equals(userId)) {
                                showBottomDeleteCommentDialog(mParentCommentId);
                            } else {
                                keyboardDialog.show(getSupportFragmentManager(), "keyboard");
                            }
                            break;
                        case R.id.rl_headerSecond: {
                            //点击头像跳转用户主页
                            CommonCommentsBean comment = mRootList.get(rootPosition).getChildCommentVOList().get(childPosition);
                            startNewHomeActivity(comment);
                            break;
                        }
                    }
                }
            }
        });
    }

    private void startNewHomeActivity(CommonCommentsBean comment) {
        // Opens the user page for the comment's author, passing the id under the "userId" extra.
        Intent intent = new Intent(this, TabNewHomeActivity.class);
        intent.putExtra("userId", comment.getFromUser().getId());
        this.startActivity(intent);
    }

    /**
     * 删除评论Dialog
     *
     * @param commentId
     */
    private void showBottomDeleteCommentDialog(final String commentId) {
        // A new sheet is built on every call. Only the first row deletes; the id is captured here,
        // while deleteComment's result finds the local row through the selection fields.
        commentDeleteDialog = new BottomDeleteDialog(this, new BottomDeleteDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view) {
                switch (view.getId()) {
                    case R.id.rl_sheet1:
                        deleteComment(commentId);
                        break;
                    default:
                        break;
                }
            }
        })
                .builder()
                .setCancelable(true)
                .setTitle("")
                .setSheet1("删除")
                .setCanceledOnTouchOutside(true);

        commentDeleteDialog.show();
    }

    private void showBottomDeleteDialog() {
        // The first row of this sheet deletes the whole resource through deleteResource.
        deleteDialog = new BottomDeleteDialog(this, new BottomDeleteDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view) {
                switch (view.getId()) {
                    case R.id.rl_sheet1:
                        deleteResource();
                        break;
                    default:
                        break;
                }
            }
        })
                .builder()
                .setCancelable(true)
                .setTitle("")
                .setSheet1("删除")
                .setCanceledOnTouchOutside(true);

        deleteDialog.show();
    }

    public void requestFollow(int followStatus, String targetUserId) {
        // Sends the follow state for the author. On success it flips the button and posts
        // PersonMsgUpdateEvent so other pages reload the user's data.
        JsonObject gsonBuild = new JsonObject();
        gsonBuild.addProperty("followStatus", followStatus);
        gsonBuild.addProperty("targetUserId", targetUserId);
        HttpDataSourceImpl.getInstance().follow(gsonBuild)
                .compose(RxUtils.schedulersTransformer()).
                subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity o) {
                        BaseResponseEntity.PetData data = o.getData();
                        if (data != null) {
                            data.getFollowerCount();
                        }
                        // After following succeeds the button is unchecked and shows the followed
                        // text; after unfollowing it is checked and shows the follow text.
                        if (followStatus == 1) {
                            tvRightText.setChecked(false);
                            tvRightText.setText("已关注");
                        } else {
                            tvRightText.setChecked(true);
                            tvRightText.setText("关注");
                        }
                        //通知其余页面更新数据
                        EventBus.getDefault().post(new PersonMsgUpdateEvent());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void initMagicIndicator(int count) {
        // Builds one dot per picture; count comes from the picCount observer.
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(count);
        scaleCircleNavigator.setMaxRadius(FontDisplayUtils.dip2px(this, 2.5f));
        scaleCircleNavigator.setMinRadius(FontDisplayUtils.dip2px(this, 2f));
        // ARGB with alpha 0x80, a half-transparent white for dots that are not selected, against
        // solid white for the selected one.
        scaleCircleNavigator.setNormalCircleColor(0x80FFFFFF);
        scaleCircleNavigator.setSelectedCircleColor(Color.WHITE);
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {

            }
        });

        binding.magicIndicator.setNavigator(scaleCircleNavigator);

        // Keeps the indicator's selected dot in step with the pager's page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Each call adds another page change listener to the pager.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showShareDialog() {
        // The sheet's first option depends on ownership. For the owner it shows and toggles
        // visibility, for others it shows and toggles collection, and mCurrentPrivate carries the
        // matching flag into setType.
        Boolean mCurrentCollectable = viewModel.articleEntity.get().getCollected();
        boolean mCurrentPrivate;
        if (viewModel.articleEntity.get().getMyself()) {
            //是自己的资源
            type = 1;
            mCurrentPrivate = viewModel.articleEntity.get().getResourcePrivate();
        } else {
            type = 2;
            mCurrentPrivate = mCurrentCollectable;
        }

        mShareDialog = new PetShareDialog(this, viewModel.articleEntity.get(), new PetShareDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view) {

                switch (view.getId()) {
                    case R.id.ll_share_private: {
                        if (isLogin()) {
                            if (type == 1) {
                                //私有
                                showVisibleDialog();
                            } else {
                                //收藏
                                int statusFinal = (mCurrentCollectable == false ? 1 : 0);
                                collection(statusFinal, viewModel.articleEntity.get().getResourceId());

                            }
                        }

                        break;
                    }


                    case R.id.ll_share_edit:
                        // Editing opens the publish page in edit mode.
                        go2Publish();
                        break;
                    case R.id.ll_share_delete:
                        // Deleting asks for confirmation before deleteResource runs.
                        showBottomDeleteDialog();
                        break;
                }

            }
        })
                .builder()
                .setCancelable(true)
                .setTitle("分享至")
                .setType(type, mCurrentPrivate)
                .setCanceledOnTouchOutside(true);

        mShareDialog.show();


    }

    private void go2Publish() {
        // Passes 2 under "action_type_intent" with the current entity; a ResourceEditEvent later
        // closes this page through onResourceEditEvent.
        RecordDetailsEntity detailModel = viewModel.articleEntity.get();

        Intent intent = new Intent(this, PetPublishActivity.class);
        intent.putExtra("action_type_intent", 2);
        intent.putExtra("action_record_detail", detailModel);
        this.startActivity(intent);
    }

    /**
     * 收藏
     *
     * @param collectionStatus
     * @param resourceId
     */
    public void collection(int collectionStatus, String resourceId) {
        // Sends the collection state; on success the entity's collected flag follows the sent
        // value, and a toast appears only when collecting.
        JsonObject gsonBuild = new JsonObject();
        gsonBuild.addProperty("collectionStatus", collectionStatus);
        gsonBuild.addProperty("resourceId", resourceId);
        HttpDataSourceImpl.getInstance().collection(gsonBuild)
                .compose(RxUtils.schedulersTransformer()).
                subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity o) {

                        viewModel.articleEntity.get().setCollected(collectionStatus == 1);
                        if (collectionStatus == 1) {
                            ToastUtils.showShort("收藏成功");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void showVisibleDialog() {
        //公开可见  仅自己可见
        Boolean mCurrentPrivate = viewModel.articleEntity.get().getResourcePrivate();

        if (mCurrentPrivate) {
            currentPrivate = 1;
        } else {
            currentPrivate = 0;
        }
        mPrivateDialog = new BottomListDialog(this, new BottomListDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view) {

                switch (view.getId()) {

                    case R.id.rl_sheet1:
                        if (currentPrivate != 0) {
                            setResourcePrivate(0, viewModel.articleEntity.get().getResourceId());
                        } else {
                            ToastUtils.showShort("已设置为公开可见");
                        }
                        break;
                    case R.id.rl_sheet2:
                        if (currentPrivate != 1) {
                            setResourcePrivate(1, viewModel.articleEntity.get().getResourceId());
                        } else {
                            ToastUtils.showShort("已设置为仅自己可见");
                        }
                        break;
                    default:
                        break;
                }
            }
        })
                .builder()
                .setCancelable(true)
                .setTitle("")
                .setSheet1("公开可见")
                .setSheet2("仅自己可见")
                .setCanceledOnTouchOutside(true);

        mPrivateDialog.show();

        // Highlights the current visibility row, using currentPrivate as the row index: 0 public,
        // 1 private.
        mPrivateDialog.setSelectedPosition(currentPrivate);

    }

    public void setResourcePrivate(int doPrivate, String resourceId) {
        // Sends the visibility choice. On success it stores the new flag and posts
        // ResourcePrivateUpdateEvent with the resource id and that flag.
        JsonObject gsonBuild = new JsonObject();
        gsonBuild.addProperty("doPrivate", doPrivate);
        gsonBuild.addProperty("targetResourceId", resourceId);
        HttpDataSourceImpl.getInstance().setResourcePrivate(gsonBuild)
                .compose(RxUtils.schedulersTransformer()).
                subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity o) {

                        viewModel.articleEntity.get().setResourcePrivate(doPrivate == 1 ? true : false);

                        ResourcePrivateUpdateEvent resourcePrivateUpdateEvent = new ResourcePrivateUpdateEvent();
                        resourcePrivateUpdateEvent.setResId(viewModel.articleEntity.get().getResourceId());
                        resourcePrivateUpdateEvent.setPrivate(viewModel.articleEntity.get().getResourcePrivate());
                        EventBus.getDefault().post(resourcePrivateUpdateEvent);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    private void deleteResource() {
        // The id is read before the request so the event names the deleted resource; on success it
        // posts DeleteResEvent and closes this page.
        final String curResourceId = viewModel.articleEntity.get().getResourceId();
        JsonObject object = new JsonObject();
        object.addProperty("resourceId", curResourceId);
        HttpDataSourceImpl.getInstance().deleteResource(object)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity baseResponseEntity) {
                        //通知其它页面删除该资源
                        DeleteResEvent deleteResEvent = new DeleteResEvent();
                        deleteResEvent.setResId(curResourceId);
                        deleteResEvent.setPrivate(false);
                        EventBus.getDefault().post(deleteResEvent);
                        //关闭该页面
                        ArticleDetailActivity.this.finish();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout whose binding is the ActivityArticleDetailBindingImpl type of this activity.
        return R.layout.activity_article_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        // Registers observers tied to this activity's lifecycle and creates the keyboard dialog
        // used by every comment and reply entry point.
        viewModel.isFocused.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFocused) {

            }
        });

        //分享动作
        viewModel.shareClickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // Every share event builds a fresh share dialog from the current entity.
                showShareDialog();
            }
        });

        //头像动作
        viewModel.userHomeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean userHome) {
                // Opens the article author's page under the "userId" extra.
                String fromUserId = viewModel.articleEntity.get().getFromUserId();

                LocalDataSourceImpl.getInstance().getCacheLoginEntity();
                Intent intent = new Intent(ArticleDetailActivity.this, TabNewHomeActivity.class);
                intent.putExtra("userId", fromUserId);
                ArticleDetailActivity.this.startActivity(intent);
            }
        });

        viewModel.itemClickEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String item) {

            }
        });

        viewModel.isFinished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isFinished) {
                // The value from isFinished is kept for setCommentMsg, and the root comments for
                // the current page are then fetched; after a login event page is 1 and the list is
                // empty, so this reloads from the start.
                mIsPrivate = isFinished;
                getRootCommentList(mResourceId);
            }
        });

        viewModel.picCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                // Rebuilds the dot indicator for the new picture count.
                initMagicIndicator(count);
            }
        });

        // One keyboard dialog serves all entry points. Empty input is dropped, and the target of
        // the text is whatever mParentCommentId and mRootCommentId hold when it is sent.
        keyboardDialog = new KeyboardDialog(new KeyboardDialog.IInputFinishCallback() {
            @Override
            public void sendStr(String inputStr) {
                if (!PetStringUtils.isEmpty(inputStr)) {
                    addComment(inputStr);
                }
            }
        });


        //点赞成功 刷新数据
        viewModel.commentLikeEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String operation) {
                if (!PetStringUtils.isEmpty(operation)) {

                    // The parsed number is added to the like count; for example, a count of 3 with
                    // "1" becomes 4.
                    final int operationFinal = Integer.parseInt(operation);


                    // A root-comment like clears both the child position and the child adapter, so
                    // this pair marks a root like. Any other combination is treated as a child
                    // like and needs all three like fields to still point at the liked item.
                    if(likeChildCommentPos == -1 && likeChildAdapter == null) {
                        // Reads the root row recorded at the like tap and flips its like flag.
                        CommonCommentsBean currentCommentsBean = mRootList.get(likeRootCommentPos);
                        //更新commont
                        boolean like = !currentCommentsBean.getLike();
                        currentCommentsBean.setLike(like);
                        currentCommentsBean.setLikeCount((currentCommentsBean.getLikeCount() + operationFinal));
                        //更新数据
                        firstCommentAdapter.notifyItemChanged(likeRootCommentPos);

                    } else {
                        //点击子评论点赞
                        CommonCommentsBean currentCommentsBean = mRootList.get(likeRootCommentPos).getChildCommentVOList().get(likeChildCommentPos);

                        //更新commont
                        boolean like = !currentCommentsBean.getLike();
                        currentCommentsBean.setLike(like);
                        currentCommentsBean.setLikeCount((currentCommentsBean.getLikeCount() + operationFinal));
                        //更新数据
                        likeChildAdapter.notifyItemChanged(likeChildCommentPos);
                    }
                }
            }
        });


        viewModel.inputClickEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String operate) {
                if (isLogin()) {
                    // Both branches make the next comment a root comment by clearing the target
                    // ids and the selection; only "评论" scrolls to the comment area first.
                    switch (operate) {
                        case "评论":
                            mParentCommentId = "0";
                            mRootCommentId = "0";
                            //记录当前点击的评论Item
                            selectedRootCommentPos = -1;
                            selectedChildCommentPos = -1;
                            selectedChildAdapter = null;

                            //滚动到评论区，位置稳定后再弹出键盘
                            binding.detailPageCommentContainer.getLocationInWindow(locationXY);
                            LogUtil.d(TAG, "first:" + locationXY[1]);

                            // Scrolls so the comment container's top lines up with the top of the
                            // scroll view.
                            binding.nsvContent.smoothScrollTo(0, binding.detailPageCommentContainer.getTop());

                            // The container's window position is sampled before smoothScrollTo and
                            // again every 200 ms. The keyboard opens once it moved less than 10
                            // px between two samples; a larger move waits for the next sample.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.detailPageCommentContainer.getLocationInWindow(lastLocationXY);
                                    LogUtil.d(TAG, "second:" + lastLocationXY[1]);
                                    int abs = Math.abs(lastLocationXY[1] - locationXY[1]);
                                    // For example, a first sample at y 1200 and a second at 600
                                    // differ by 600, so 600 is stored and the check runs again; a
                                    // next sample at 598 differs by 2, and the keyboard opens.
                                    if (abs < 10) {
                                        keyboardDialog.show(getSupportFragmentManager(), "keyboard");
                                    } else {
                                        locationXY[1] = lastLocationXY[1];
                                        // Posts the same Runnable again, so the check repeats
                                        // every 200 ms until the container stops moving.
                                        new Handler().postDelayed(this, 200);
                                    }
                                }
                            }, 200);

                            break;
                        default:
                            mParentCommentId = "0";
                            mRootCommentId = "0";
                            //记录当前点击的评论Item
                            selectedRootCommentPos = -1;
                            selectedChildCommentPos = -1;
                            selectedChildAdapter = null;

                            keyboardDialog.show(getSupportFragmentManager(), "keyboard");

                            break;
                    }


                }
            }
        });

        viewModel.likeClick.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //点赞
                if (isLogin()) {
                    Boolean isLike = viewModel.isLiked.get();
                    // The article like toggles like the comment likes: 1 when not liked, 0 when
                    // liked, using type 1 and the resource id.
                    int statusFinal = (isLike == false ? 1 : 0);
                    viewModel.requestLikeIt(statusFinal, mResourceId, 1);
                }
            }
        });
    }

    public void getRootCommentList(String resourceId) {
        // Fetches the page held in page with pageSize rows. A result updates the total and appends
        // only rows not already shown, and a failure clears loading so the same page can be asked
        // for again.
        HttpDataSourceImpl.getInstance().getRootComments(resourceId, page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<RootCommentsListEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        loading = true;
                    }

                    @Override
                    public void onResult(RootCommentsListEntity rootCommentsListEntity) {


                        //根评论list
                        if (rootCommentsListEntity != null) {
                            mRootCommentTotalCount = rootCommentsListEntity.getTotalCount();
                            List<CommonCommentsBean> rootList = rootCommentsListEntity.getRootComments();
                            if (rootList != null) {
                                // Pages are appended, not replaced, and the page asked for may
                                // hold rows already shown, so those are dropped from it.
                                for (CommonCommentsBean shown : mRootList) {
                                    // For example, with A and B shown and a page holding B and C,
                                    // only C is appended; the loop runs backwards so removal does
                                    // not skip entries.
                                    for (int i = rootList.size() - 1; i >= 0; i--) {
                                        if (rootList.get(i).getCommentId().equals(shown.getCommentId())) {
                                            rootList.remove(i);
                                        }
                                    }
                                }
                                mRootList.addAll(rootList);

                                // Passes the article author's id to the adapter before it redraws.
                                firstCommentAdapter.setWriterId(viewModel.articleEntity.get().getFromUserId());

                                firstCommentAdapter.setRootList(mRootList);

                                firstCommentAdapter.notifyDataSetChanged();
                            }
                        }


                    }

                    @Override
                    public void onComplete() {
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same page is asked for again at the next scroll to the bottom.
                        loading = false;
                    }
                });
    }

    public void getChildCommentList(String rootId, String resourceId) {
        // Fetches reply page childPage for one root. The result is written to the row and adapter
        // stored by the footer tap, so those fields must not change while the request runs.
        HttpDataSourceImpl.getInstance().getChildComments(rootId, resourceId, childPage, childPageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<ChildCommentsListEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(ChildCommentsListEntity childCommentsListEntity) {
                        //子评论list
                        List<CommonCommentsBean> childList = childCommentsListEntity.getChildComments();

                        // The footer stays only while the root has replies beyond the pages now
                        // shown; otherwise the adapter gets -1. For example, 7 replies after
                        // page 1 leave 2, while 5 replies after page 1 leave none.
                        if (childList != null && mRootList.get(selectedRootCommentPos).getChildCommentCount() > childPage * childPageSize) {
                            //刷新显示更多
                            mRootList.get(selectedRootCommentPos).setPage(childPage);
                            selectedChildAdapter.setPage(childPage);
                        } else {
                            // With no replies left beyond these pages, the row keeps the last
                            // loaded page number and the adapter gets -1.
                            mRootList.get(selectedRootCommentPos).setPage(childPage - 1);
                            selectedChildAdapter.setPage(-1);
                        }


                        if (childList != null) {
                            List<CommonCommentsBean> childCommentList = mRootList.get(selectedRootCommentPos).getChildCommentVOList();
                            // A root with no reply list yet gets a new one, which is stored back
                            // on the row below.
                            if (childCommentList == null) {
                                childCommentList = new ArrayList<>();
                            }
                            // The page may hold replies already shown, which are dropped from it.
                            for (CommonCommentsBean shown : childCommentList) {
                                for (int i = childList.size() - 1; i >= 0; i--) {
                                    if (childList.get(i).getCommentId().equals(shown.getCommentId())) {
                                        childList.remove(i);
                                    }
                                }
                            }
                            // The page minus duplicates is appended after the replies already
                            // shown.
                            childCommentList.addAll(childList);
                            mRootList.get(selectedRootCommentPos).setChildCommentVOList(childCommentList);
                        }

                        //更新adapter
                        selectedChildAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void addComment(String content) {
        // Sends the text with the current pid, resource id and root id. The result handler decides
        // between root and reply by the selection positions, not by the ids sent.
        JsonObject object = new JsonObject();
        object.addProperty("content", content);
        object.addProperty("pid", mParentCommentId);
        object.addProperty("resourceId", mResourceId);
        object.addProperty("rootCommentId", mRootCommentId);
        HttpDataSourceImpl.getInstance().addComment(object)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<CommonCommentsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(CommonCommentsBean comments) {
                        // Both positions at -1 means a root comment; any other pair adds a reply
                        // under the selected root.
                        if (selectedRootCommentPos == -1 && selectedChildCommentPos == -1) {
                            //根评论添加
                            firstCommentAdapter.addRootCommentData(comments);
                            // A new root starts with zero replies.
                            comments.setChildCommentCount(0);
                            // It counts in the total that paging compares with mRootList.size().
                            mRootCommentTotalCount++;
                        } else {
                            //子评论添加
                            if (selectedRootCommentPos != -1) {
                                CommonCommentsBean rootComment = mRootList.get(selectedRootCommentPos);
                                rootComment.setChildCommentCount(rootComment.getChildCommentCount() + 1);
                                // The reply adapter gets the new reply total before the reply is
                                // added to it.
                                selectedChildAdapter.setChildTotalCount(rootComment.getChildCommentCount());
                                selectedChildAdapter.addChildCommentData(comments);
                            }
                        }

                        // Root comments and replies both raise the article's comment count by 1,
                        // and the view model shows the new value.
                        RecordDetailsEntity recordDetailsEntity = viewModel.articleEntity.get();
                        Integer commentCount = recordDetailsEntity.getCommentCount();
                        recordDetailsEntity.setCommentCount(commentCount + 1);

                        //更新评论数
                        viewModel.setCommentMsg(mIsPrivate, commentCount + 1);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    //检测是否登陆
    private boolean isLogin() {
        // A status of 1 means not logged in: the login page opens and the caller's action stops.
        int loginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        if (loginStatus == 1) {
            Intent intent = new Intent(this, PetLoginActivity.class);
            //跳转到登陆页面
            PetLoginActivity.startPetLoginActivity(this, intent);
            return false;
        }
        return true;
    }

    public void deleteComment(String commentId) {
        // Sends the delete by id. The result removes the local row chosen by the selection
        // positions and lowers the article's comment count.
        JsonObject object = new JsonObject();
        object.addProperty("commentId", commentId);
        HttpDataSourceImpl.getInstance().deleteComment(object)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity o) {
                        RecordDetailsEntity recordDetailsEntity = viewModel.articleEntity.get();

                        //需要对根评论和字评论的数量做区分
                        //此时如果删除Root,那么对应的子评论也需要删除,推算方式
                        CommonCommentsBean curComment = mRootList.get(selectedRootCommentPos);


                        Integer deleteCount = 0;
                        // Both positions set means a reply was chosen. Only that reply is removed
                        // from its root's child list, and the total and the root's reply count
                        // drop by 1.
                        if (selectedRootCommentPos != -1 && selectedChildCommentPos != -1) {
                            //删除对应的子评论数据
                            curComment.getChildCommentVOList().remove(selectedChildCommentPos);
                            // The reply total on the root and in its adapter drop by 1 so the
                            // footer logic stays in step.
                            curComment.setChildCommentCount(curComment.getChildCommentCount() - 1);
                            selectedChildAdapter.setChildTotalCount(curComment.getChildCommentCount());
                            //如果父评论无需更新的话，只用更新子评论
                            selectedChildAdapter.notifyDataSetChanged();
                            deleteCount++;

                        } else {
                            //如果选择的是父评论
                            mRootList.remove(selectedRootCommentPos);
                            //更新父布局
                            firstCommentAdapter.notifyDataSetChanged();
                            // Deleting a root comment also removes its replies from the total. For
                            // example, a root comment with 4 replies lowers the comment count by
                            // 5. The root also leaves the total that paging compares with
                            // mRootList.size().
                            deleteCount = curComment.getChildCommentCount() + 1;
                            mRootCommentTotalCount--;


                        }


                        Integer commentCount = recordDetailsEntity.getCommentCount();
                        // The article count drops by 1 for a reply or by 1 plus the reply count
                        // for a root, and the view model shows the result.
                        recordDetailsEntity.setCommentCount(commentCount - deleteCount);

                        //更新详情页和根评论
                        viewModel.setCommentMsg(mIsPrivate, commentCount - deleteCount);

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void editComment(String commentId, String content) {
        // Sends the new content for a comment; a loading dialog shows from onStart and closes on
        // result, error or completion.
        JsonObject gsonBuild = new JsonObject();
        gsonBuild.addProperty("commentId", commentId);
        gsonBuild.addProperty("content", content);
        HttpDataSourceImpl.getInstance().editComment(gsonBuild)
                .compose(RxUtils.schedulersTransformer()).
                subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showDialog("加载中...");
                    }

                    @Override
                    public void onResult(BaseResponseEntity o) {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the keyboard dialog when the activity is destroyed.
        if (keyboardDialog != null) {
            keyboardDialog = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so share flows started from the share dialog
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
    public void onLoginEvent(LoginBaseEvent loginBaseEvent) {
        // After login the detail is fetched again, so user-dependent flags such as liked, followed
        // and ownership are refreshed; the comments then load again from the first page.
        mRootList.clear();
        // The list is cleared and page reset before the detail request, so the isFinished observer
        // loads page 1 into an empty list; the total is overwritten by that page's result.
        firstCommentAdapter.notifyDataSetChanged();
        page = 1;
        viewModel.getResourceDetail(mResourceId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
    public void onResourceEditEvent(ResourceEditEvent resourceEditEvent) {
        // Any resource edit event closes this page, whatever resource it names.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
    public void onUpdateForwardCount(UpdateForwardCount updateForwardCount) {
        // Only a forward of this resource counts: the local forward count rises by 1 and its text
        // goes to shareCount for the view.
        if (updateForwardCount.getResId().equals(mResourceId)) {
            //更新数据
            RecordDetailsEntity recordDetailsEntity = viewModel.articleEntity.get();
            recordDetailsEntity.setForwardCount(recordDetailsEntity.getForwardCount() + 1);
            viewModel.shareCount.set(recordDetailsEntity.getForwardCount() + "");
        }
    }
}
