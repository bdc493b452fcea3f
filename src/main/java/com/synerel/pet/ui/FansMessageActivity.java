/*
 * Shows the logged-in user's new-follower notifications as a paged list with pull-to-refresh and
 * load-more, and lets the user follow or unfollow each follower or open their home page. initData
 * builds the title, empty view and list, then fetches page 1. getFansMessage is the only loader.
 * The page and requestType fields, set by the refresh and load-more listeners before each call,
 * decide whether a result replaces or extends mNotificationFansVOS, and the loading flag stops a
 * second request from starting while one is in flight. Each non-null page also asks the server to
 * mark type-1 messages read, and a successful follow edits the row in place and posts
 * PersonMsgUpdateEvent.
 */
package com.synerel.pet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.synerel.pet.R;
import com.synerel.pet.data.event.PersonMsgUpdateEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.ActivityFansMessageBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.CommonMsgItemEntity;
import com.synerel.pet.entity.MessageFansEntity;
import com.synerel.pet.ui.adapter.FansMsgAdapter;
import com.synerel.pet.ui.tab_bar.activity.TabNewHomeActivity;
import com.synerel.pet.ui.view.PetHeaderView;
import com.synerel.pet.utils.PetApiDisposableObserver;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.OnMsgReadEvent;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class FansMessageActivity extends BaseActivity<ActivityFansMessageBinding, BaseViewModel> implements View.OnClickListener {
    private FansMsgAdapter mAdapter;
    private CommonMsgItemEntity mCommonMsgItemEntity;
    private int mPosition;
    private RelativeLayout rlEmptyView;
    private ImageView ivEmptyView;
    private TextView tvEmptyView;
    /**
     * The adapter is created with this same list object and is handed it again through setData
     * after each load, so this field is the one store of the rows on screen.
     */
    private List<CommonMsgItemEntity> mNotificationFansVOS = new ArrayList<>();
    private int mTotalCount;
    /**
     * page is 1-based. Load-more raises it before the request and lowers it again when that page
     * fails or comes back empty, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * requestType decides three things in the callbacks: whether the list is cleared before
     * adding, whether page is rolled back, and whether finishRefreshing or finishLoadmore closes
     * the spinner.
     */
    private int requestType = 1; //1下拉刷新，2加载更多
    /**
     * True from onStart until onComplete runs. The refresh and load-more listeners check it and
     * only close their spinner instead of issuing an overlapping request.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fans_message;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        // The order matters: initRecyclerView creates mAdapter, which the result handler of
        // getFansMessage uses, and initEmptyView fills rlEmptyView, which switchEmptyView toggles.
        super.initData();
        initTitleView();
        initEmptyView();
        initRecyclerView();
        getFansMessage();
    }

    private void initEmptyView() {
        rlEmptyView = findViewById(R.id.rl_emptyView);
        ivEmptyView = findViewById(R.id.iv_emptyView);
        tvEmptyView = findViewById(R.id.tv_emptyView);
        ivEmptyView.setImageResource(R.mipmap.icon_empty_fans);
        tvEmptyView.setText("暂无新粉丝");
    }

    /**
     * Called after every result. With rows the list is shown, with none the empty placeholder is,
     * and in both cases the refresh layout's target is pointed at the visible view so the pull
     * gesture keeps working on it.
     */
    private void switchEmptyView() {
        if (mNotificationFansVOS.size() > 0) {
            binding.rvFans.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            binding.tRefreshLayout.setTargetView(binding.rvFans);
        } else {
            binding.rvFans.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
            binding.tRefreshLayout.setTargetView(rlEmptyView);
        }
    }

    //阅读消息
    public void readAllMessage(int typeId) {
        // Sends {"msgType": typeId} and, only on success, posts OnMsgReadEvent on the EventBus for
        // any subscriber; errors and completion do nothing here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("msgType", typeId);
        HttpDataSourceImpl.getInstance().readAllMessage(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onResult(BaseResponseEntity response) {
                                   //消息已读
                                   EventBus.getDefault().post(new OnMsgReadEvent());
                               }

                               @Override
                               public void onComplete() {
                               }

                               @Override
                               public void onError(Throwable t) {
                               }
                           }
                );
    }

    /**
     * Requests page `page` with pageSize rows; callers must set page and requestType first.
     * Example: a pull-to-refresh sets page 1 and type 1, so the rows replace the list; a load-more
     * after page 2 sets page 3 and type 2, so the rows are appended.
     */
    public void getFansMessage() {
        HttpDataSourceImpl.getInstance().getFansMessage(page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<MessageFansEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        loading = true;
                        showDialog("加载中...");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes the increment made by onLoadMore. For example,
                        // page 3 fails and page goes back to 2, so the next pull asks for page 3
                        // again.
                        if (requestType == 2) {
                            page -= 1;
                        }
                        // Reuses onComplete to hide the dialog, clear loading and stop whichever
                        // spinner requestType started.
                        onComplete();
                    }

                    @Override
                    public void onResult(final MessageFansEntity data) {
                        dismissDialog();
                        // A refresh drops the old rows only once a response has arrived, so a
                        // failed refresh keeps the previous list on screen.
                        if (requestType == 1) {
                            mNotificationFansVOS.clear();
                        }
                        if (data != null) {
                            List<CommonMsgItemEntity> notificationFansVOS = data.getNotificationFansVOS();
                            if (notificationFansVOS != null && notificationFansVOS.size() > 0) {
                                mNotificationFansVOS.addAll(notificationFansVOS);
                            } else {
                                // An empty load-more page means nothing further came back. page is
                                // stepped back so it still names the last page that held rows.
                                if (requestType == 2) {
                                    page -= 1;
                                }
                            }
                            // The adapter gets the whole accumulated list. After that, every
                            // non-null response, load-more pages included, asks the server to mark
                            // type-1 messages read.
                            mAdapter.setData(mNotificationFansVOS);
                            //阅读消息
                            readAllMessage(1);
                            //空视图控制
                            switchEmptyView();
                        } else {
                            // A null body still redraws and toggles the empty view but sends no
                            // read request. On a refresh the list was just cleared, so the empty
                            // view shows.
                            mAdapter.setData(mNotificationFansVOS);
                            switchEmptyView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clearing loading here is what lets the listeners accept the next pull.
                        dismissDialog();
                        loading = false;
                        if (requestType == 1) {
                            binding.tRefreshLayout.finishRefreshing();
                        } else {
                            binding.tRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    /**
     * Starts a replace-style load from the first page; the pull-to-refresh listener calls it.
     */
    private void refreshFirstPage() {
        requestType = 1;
        page = 1;
        getFansMessage();
    }

    private void initRecyclerView() {
        binding.tRefreshLayout.setHeaderView(new PetHeaderView(this));
        binding.tRefreshLayout.setBottomView(new LoadingView(this));

        // When a request is already running, each callback must close its own spinner, since that
        // pull starts no request and so no onComplete will close it.
        binding.tRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (!loading) {
                    refreshFirstPage();
                } else {
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (!loading) {
                    // There is no end-of-list check here: the next page is always requested, and
                    // an empty answer rolls page back in onResult.
                    requestType = 2;
                    page++;
                    getFansMessage();
                }else{
                    refreshLayout.finishLoadmore();
                }

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvFans.setLayoutManager(layoutManager);
        mAdapter = new FansMsgAdapter(mNotificationFansVOS);
        // The logged-in user's id, read from the cached login entity, is passed to the adapter.
        mAdapter.setTargetUserId(LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId());
        binding.rvFans.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new FansMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View cview, int pos) {
                // The clicked row and its index are stored in fields; requestFollow reads
                // mCommonMsgItemEntity at the moment it is called.
                mCommonMsgItemEntity = mNotificationFansVOS.get(pos);
                mPosition = pos;
                switch (cview.getId()) {
                    case R.id.tv_actionItemFans:
                        // The default is follow (1). A relation of 1 (mutual) or 3 (following)
                        // switches it to unfollow (0). Example: relation 4 gives followStatus 1,
                        // and relation 3 gives 0.
                        int followStatus = 1;
                        CommonMsgItemEntity.FromUserBean fromUser = mCommonMsgItemEntity.getFromUser();
                        Integer loginUserRelation = fromUser.getLoginUserRelation();
                        if (loginUserRelation == 1 || loginUserRelation == 3) { //互相关注或已关注，则取消
                            followStatus = 0;
                        }
                        requestFollow(followStatus, fromUser.getId());
                        break;
                    case R.id.ll_rootView:  //点击条目，进入该粉丝主页
                        String id = mCommonMsgItemEntity.getFromUser().getId();
                        // A row whose sender has an empty id does nothing when tapped.
                        if (!PetStringUtils.isEmpty(id)) {
                            Intent intent = new Intent(FansMessageActivity.this, TabNewHomeActivity.class);
                            intent.putExtra("userId", id);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    //关注
    public void requestFollow(int followStatus, String targetUserId) {
        // The request body is {"followStatus": 0 or 1, "targetUserId": id}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("followStatus", followStatus);
        jsonObject.addProperty("targetUserId", targetUserId);
        // A later tap reassigns the field before the response can arrive, so the handler has to
        // work on this local reference.
        final CommonMsgItemEntity followedItem = mCommonMsgItemEntity;
        HttpDataSourceImpl.getInstance().follow(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onResult(BaseResponseEntity response) {
                                   //更新关注数量和关注状态
                                   CommonMsgItemEntity.FromUserBean fromUser = followedItem.getFromUser();

                                   //关注状态 (1：相互关注，2：未关注，3：已关注，4：被动已关注)
                                   int loginUserRelation = fromUser.getLoginUserRelation();
                                   // The row changed is the one held in mCommonMsgItemEntity
                                   // when the request was sent. A relation outside the pairs below
                                   // leaves followCount and the relation unchanged.
                                   if (followStatus == 1) { //关注
                                       if (loginUserRelation == 2) {
                                           //若是为未关注，则点击成功则设置为已关注
                                           fromUser.setFollowCount(fromUser.getFollowCount() + 1);
                                           // Example: following a user with relation 2 and
                                           // followCount 7 leaves followCount 8 and relation 3.
                                           fromUser.setLoginUserRelation(3);
                                       } else if (loginUserRelation == 4) {
                                           //若是被动已关注，则点击成功则设置为相互关注
                                           fromUser.setFollowCount(fromUser.getFollowCount() + 1);
                                           fromUser.setLoginUserRelation(1);
                                       }
                                   } else {
                                       if (loginUserRelation == 1) {
                                           //若是相互关注，则点击成功则设置为被动已关注
                                           fromUser.setFollowCount(fromUser.getFollowCount() - 1);
                                           // Unfollowing a mutual follower (1) keeps them as a
                                           // follower (4); unfollowing a one-way follow (3)
                                           // returns to none (2).
                                           fromUser.setLoginUserRelation(4);
                                       } else if (loginUserRelation == 3) {
                                           //若是已关注，则点击成功则设置为未关注
                                           fromUser.setFollowCount(fromUser.getFollowCount() - 1);
                                           fromUser.setLoginUserRelation(2);
                                       }
                                   }
                                   // Redraws the whole list, then posts PersonMsgUpdateEvent for
                                   // other subscribers. Errors are ignored, so a failed request
                                   // changes nothing on screen.
                                   mAdapter.notifyDataSetChanged();
                                   EventBus.getDefault().post(new PersonMsgUpdateEvent());
                               }

                               @Override
                               public void onComplete() {
                               }

                               @Override
                               public void onError(Throwable t) {
                               }
                           }
                );
    }

    /**
     * The title and back icon are found by id in the content view; the back icon is routed to
     * onClick.
     */
    private void initTitleView() {
        ImageView imgLeftBack = findViewById(R.id.iv_left_back);
        TextView title = findViewById(R.id.tv_middle_title);
        title.setVisibility(View.VISIBLE);
        title.setText("粉丝");
        imgLeftBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener.
        if (v.getId() == R.id.iv_left_back) {
            finish();
        }
    }


}
