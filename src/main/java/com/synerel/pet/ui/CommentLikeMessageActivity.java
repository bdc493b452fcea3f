/*
 * Shows a paged list of comment or like notifications, chosen by an int extra: 0 for comments, 1
 * for likes, and any other value for a to-do screen that sends no request. The fields page,
 * requestType and loading are shared between the pull-to-refresh callbacks and the request
 * observers. A refresh reloads page 1 and replaces the list, while load-more fetches the next page
 * and appends to it. After a successful response, the matching messages are marked read on the
 * server and an OnMsgReadEvent is posted. Tapping an item opens either the video screen or the
 * article detail screen.
 */
package com.synerel.pet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.symeto.SymeToActivity;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.databinding.ActivityCommentLikeMessageBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.CommonMsgItemEntity;
import com.synerel.pet.entity.MessageCommentEntity;
import com.synerel.pet.entity.MessageLikeEntity;
import com.synerel.pet.ui.adapter.CommentLikeMsgAdapter;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;
import com.synerel.pet.ui.view.PetHeaderView;
import com.synerel.pet.utils.PetApiDisposableObserver;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.OnMsgReadEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:评论点赞消息
 */
public class CommentLikeMessageActivity extends BaseActivity<ActivityCommentLikeMessageBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * The extra is read with a default of 0, so an intent without it opens the comment list.
     */
    public static final String ACTIVITY_TYPE_KEY = "activity_type";

    private int activityType;

    private ImageView ivEmptyView;
    private TextView tvEmptyView;

    /**
     * This is the single list behind the adapter and the click handler. Both request branches fill
     * it, and switchEmptyView checks its size.
     */
    private List<CommonMsgItemEntity> mNotificationCommentVOS = new ArrayList<>();
    //记录页码
    private int page = 1;
    //每页多少条
    private int pageSize = 10;
    //刷新
    private int requestType = 1;
    private CommentLikeMsgAdapter mAdapter;
    private int mTotalCount;
    /**
     * This flag is set in a request's onStart and cleared in its onComplete, and while it is set,
     * refresh and load-more gestures are turned away.
     */
    private boolean loading;

    private RelativeLayout rlEmptyView;

    public CommentLikeMessageActivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        activityType = getIntent().getIntExtra(ACTIVITY_TYPE_KEY, 0);

        // initTitleView reads activityType, so it must run after the extra is read.
        // getCommentOrLikeMessage uses mAdapter and the empty-state views, so it must run after
        // initEmptyView and initRecyclerView.
        initTitleView();
        initEmptyView();
        initRecyclerView();
        getCommentOrLikeMessage();
    }

    private void initEmptyView() {
        rlEmptyView = findViewById(R.id.rl_emptyView);
        ivEmptyView = findViewById(R.id.iv_emptyView);
        tvEmptyView = findViewById(R.id.tv_emptyView);


    }


    /**
     * Sends the request for the current page and requestType and fills the shared list from the
     * response. Callers set page and requestType first: refreshFirstPage sets 1 and 1, and
     * load-more sets 2 and the next page.
     */
    public void getCommentOrLikeMessage() {
        mAdapter.setActionType(activityType);
        if (activityType == 0) {
            tvEmptyView.setText("暂无评论");
            ivEmptyView.setImageResource(R.mipmap.icon_empty_comment);
            HttpDataSourceImpl.getInstance().getCommentMessage(page, pageSize)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new PetApiDisposableObserver<MessageCommentEntity>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            loading = true;
                            showDialog("加载中...");
                        }

                        @Override
                        public void onResult(MessageCommentEntity messageCommentEntity) {
                            dismissDialog();

                            // A refresh (requestType 1) drops the old rows before the new page is
                            // added, while load-more keeps them and appends.
                            if (requestType == 1) {
                                mNotificationCommentVOS.clear();
                            }

                            if (null != messageCommentEntity) {

                                List<CommonMsgItemEntity> notificationCommentVOS = messageCommentEntity.getNotificationCommentVOS();
                                if (notificationCommentVOS != null && notificationCommentVOS.size() > 0) {
                                    mNotificationCommentVOS.addAll(notificationCommentVOS);
                                } else {
                                    // If load-more gets an empty page, the page number is rolled
                                    // back. For example, asking for page 3 and getting nothing
                                    // returns page to 2, so the next load-more asks for 3 again.
                                    if (requestType == 2) {
                                        page--;
                                    }
                                }


                                mAdapter.setData(mNotificationCommentVOS);
                                //评论点赞消息已读
                                readAllMessage(3);
                                switchEmptyView();
                            } else {
                                mAdapter.setData(mNotificationCommentVOS);
                                switchEmptyView();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // An error also rolls back a load-more page. onComplete is then called
                            // directly so that loading is cleared and the header or footer is
                            // closed.
                            if (requestType == 2) {
                                page--;
                            }
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                            loading = false;
                            // requestType decides which indicator to close: the refresh header for
                            // 1 and the load-more footer otherwise.
                            if (requestType == 1) {
                                binding.tRefreshLayout.finishRefreshing();
                            } else {
                                binding.tRefreshLayout.finishLoadmore();
                            }
                        }
                    });
        } else if (activityType == 1) {
            tvEmptyView.setText("暂无点赞");
            ivEmptyView.setImageResource(R.mipmap.icon_empty_like);
            HttpDataSourceImpl.getInstance().getLikeMessage(page, pageSize)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new PetApiDisposableObserver<MessageLikeEntity>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            loading = true;
                            showDialog("加载中...");
                        }

                        @Override
                        public void onResult(MessageLikeEntity messageLikeEntity) {
                            dismissDialog();

                            if (requestType == 1) {
                                mNotificationCommentVOS.clear();
                            }
                            if (null != messageLikeEntity) {
                                List<CommonMsgItemEntity> notificationLikeVOS = messageLikeEntity.getNotificationLikeVOS();
                                if (notificationLikeVOS != null && notificationLikeVOS.size() > 0) {
                                    mNotificationCommentVOS.addAll(notificationLikeVOS);
                                } else {
                                    if (requestType == 2) {
                                        page--;
                                    }
                                }
                                mAdapter.setData(mNotificationCommentVOS);

                                //评论点赞消息已读
                                readAllMessage(2);
                                switchEmptyView();
                            } else {
                                mAdapter.setData(mNotificationCommentVOS);
                                switchEmptyView();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            if (requestType == 2) {
                                page--;
                            }
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                            loading = false;
                            if (requestType == 1) {
                                binding.tRefreshLayout.finishRefreshing();
                            } else {
                                binding.tRefreshLayout.finishLoadmore();
                            }
                        }
                    });
        } else {
            // This branch sends no request, so nothing else would close the refresh header or the
            // load-more footer; both are closed here directly.
            tvEmptyView.setText("暂无待办事项");
            // This branch sends no request, so loading never becomes true and the empty view is
            // shown at once.
            ivEmptyView.setImageResource(R.mipmap.icon_empty_plan);
            binding.tRefreshLayout.finishRefreshing();
            binding.tRefreshLayout.finishLoadmore();
            binding.rvLikeComment.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The refresh layout is pointed at whichever view is visible, so pull-to-refresh still works
     * when the empty view is showing.
     */
    private void switchEmptyView() {
        if (mNotificationCommentVOS.size() > 0) {
            binding.rvLikeComment.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            binding.tRefreshLayout.setTargetView(binding.rvLikeComment);
        } else {
            binding.rvLikeComment.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
            binding.tRefreshLayout.setTargetView(rlEmptyView);
        }
    }


    /**
     * Sends msgType as a JSON body. Only a successful result posts OnMsgReadEvent, and errors are
     * dropped without any message.
     */
    public void readAllMessage(int msgType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("msgType", msgType);
        HttpDataSourceImpl.getInstance().readAllMessage(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity entity) {
                        EventBus.getDefault().post(new OnMsgReadEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Resets to the first page as a refresh, so the response replaces the list instead of adding
     * to it.
     */
    private void refreshFirstPage() {
        requestType = 1;
        page = 1;
        getCommentOrLikeMessage();
    }


    private void initRecyclerView() {
        binding.tRefreshLayout.setTargetView(binding.rvLikeComment);
        binding.tRefreshLayout.setHeaderView(new PetHeaderView(this));
        binding.tRefreshLayout.setBottomView(new LoadingView(this));
        binding.tRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull while a request is still running just closes the header, so two requests
                // never overlap.
                if (!loading) {
                    refreshFirstPage();
                } else {
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (!loading) {
                    requestType = 2;
                    // The page is raised before the request, and onResult or onError lowers it
                    // again when nothing is loaded.
                    page++;
                    getCommentOrLikeMessage();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvLikeComment.setLayoutManager(linearLayoutManager);
        // The adapter is handed the shared list at construction, and it is given the same list
        // again through setData after each response.
        mAdapter = new CommentLikeMsgAdapter(mNotificationCommentVOS);
        binding.rvLikeComment.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new CommentLikeMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                //2:视频，其他打开文章详情
                CommonMsgItemEntity dataEntity = mNotificationCommentVOS.get(position);
                // A resource type of 2 opens the video screen, and any other type opens the
                // article detail. Both receive the item's id under "ResourceId".
                if (dataEntity.getResourceType() == 2) {
                    Intent videoIntent = new Intent(CommentLikeMessageActivity.this, SymeToActivity.class);
                    videoIntent.putExtra("ResourceId", dataEntity.getResourceId());
                    startActivity(videoIntent);
                } else {
                    Intent detailIntent = new Intent(CommentLikeMessageActivity.this, ArticleDetailActivity.class);
                    detailIntent.putExtra("ResourceId", dataEntity.getResourceId());
                    startActivity(detailIntent);
                }

            }
        });


    }

    private void initTitleView() {

        ImageView ivLeftBack = findViewById(R.id.iv_left_back);
        TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
        tvMiddleTitle.setVisibility(View.VISIBLE);

        // The title follows the same three-way split on activityType as the request branches.
        if (activityType == 0) {
            tvMiddleTitle.setText("评论");

        } else if (activityType == 1) {
            tvMiddleTitle.setText("点赞");

        } else {
            tvMiddleTitle.setText("待办事项");

        }

        ivLeftBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is wired to this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comment_like_message;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


}
