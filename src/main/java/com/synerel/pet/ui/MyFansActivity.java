/*
 * Lists the followers of the user whose id arrives in the "targetUserId" extra, paged with
 * pull-to-refresh and load-more, and lets the viewer follow or unfollow each one or open their
 * home page. getFansMessage is the single loader. The refresh, load-more and login callbacks set
 * page, requestType and loading before calling it, and these decide whether rows replace or extend
 * mFollowerVOList. Load-more stops locally once the list holds the count the server reported.
 * Follow taps go through isLogin, which sends guests to the login screen. A successful follow
 * edits the row's fan count and relation in place and posts PersonMsgUpdateEvent.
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
import com.synerel.pet.databinding.ActivityMyFansBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.MyFansEntity;
import com.synerel.pet.ui.adapter.MyFansAdapter;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.tab_bar.activity.TabNewHomeActivity;
import com.synerel.pet.ui.view.PetHeaderView;
import com.synerel.pet.utils.PetApiDisposableObserver;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 我的粉丝页面
 */
public class MyFansActivity extends BaseActivity<ActivityMyFansBinding, BaseViewModel> implements View.OnClickListener {
    private MyFansAdapter mAdapter;
    /**
     * voListBean and mPosition hold the last clicked row and its index; requestFollow copies both
     * when it is called.
     */
    private MyFansEntity.FollowerVOListBean voListBean;
    private int mPosition;
    private RelativeLayout rlEmptyView;
    private ImageView ivEmptyView;
    private TextView tvEmptyView;
    /**
     * The adapter is built over this same list object and is given it again through setData, so
     * this list is the one store of the rows shown.
     */
    List<MyFansEntity.FollowerVOListBean> mFollowerVOList = new ArrayList<>();
    /**
     * The total follower count from the latest response; load-more compares it with the number of
     * rows held.
     */
    private int mTotalCount;
    private int page = 1;
    private int pageSize = 10;
    /**
     * requestType picks clear versus append, whether page is rolled back, and which spinner gets
     * closed.
     */
    private int requestType = 1; //1下拉刷新，2加载更多

    /**
     * Guards against overlapping requests. It is true from onStart until onError or onComplete
     * runs.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_fans;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * getStringExtra returns null when the extra is absent. The value is passed as-is to getFans
     * and to the adapter.
     */
    private  String targetUserId;

    @Override
    public void initData() {
        // initRecyclerView must run before getFansMessage, because the result handler uses
        // mAdapter, and switchEmptyView uses rlEmptyView, which initEmptyView sets.
        super.initData();
        targetUserId =getIntent().getStringExtra("targetUserId");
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
        tvEmptyView.setText("暂无粉丝");
    }

    /**
     * Shows the list or the empty placeholder by row count, and points the refresh layout's target
     * at whichever is visible so pull-to-refresh also works on the empty screen.
     */
    private void switchEmptyView() {
        if (mFollowerVOList.size() > 0) {
            binding.rvFans.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            binding.tRefreshLayout.setTargetView(binding.rvFans);
        } else {
            binding.rvFans.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
            binding.tRefreshLayout.setTargetView(rlEmptyView);
        }
    }

    public void getFansMessage() {
        // Fetches page `page` of targetUserId's followers with pageSize rows per page.
        HttpDataSourceImpl.getInstance().getFans(targetUserId, page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<MyFansEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        loading = true;
                        showDialog("加载中...");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This path does its own cleanup and also rolls page back on a load-more.
                        // For example, page 3 fails and page goes back to 2, so the next pull asks
                        // for page 3 again.
                        dismissDialog();
                        loading = false;
                        if (requestType == 1) {
                            binding.tRefreshLayout.finishRefreshing();
                        } else {
                            page -= 1;
                            binding.tRefreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResult(final MyFansEntity data) {
                        dismissDialog();
                        List<MyFansEntity.FollowerVOListBean> followerVOList = data.getFollowerVOList();
                        // The total is taken from every response, so load-more always compares
                        // against the newest count.
                        mTotalCount = data.getCount();
                        // A refresh clears only after a response arrives, so a failed refresh
                        // keeps the old rows. A null list on a refresh leaves the list empty.
                        if (requestType == 1) {
                            mFollowerVOList.clear();
                            if (followerVOList != null) {
                                mFollowerVOList.addAll(followerVOList);
                            }
                        } else {
                            // On a load-more only a null list rolls page back. An empty but
                            // non-null list adds nothing and leaves page advanced.
                            if (followerVOList != null) {
                                mFollowerVOList.addAll(followerVOList);
                            } else {
                                if (requestType == 2) {
                                    page -= 1;
                                }
                            }
                        }
                        // The adapter is given the full accumulated list, not only the new page.
                        mAdapter.setData(mFollowerVOList);
                        //空视图控制
                        switchEmptyView();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        // Clearing loading here lets the listeners accept the next pull.
                        loading = false;
                        if (requestType == 1) {
                            binding.tRefreshLayout.finishRefreshing();
                        } else {
                            binding.tRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        binding.tRefreshLayout.setHeaderView(new PetHeaderView(this));
        binding.tRefreshLayout.setBottomView(new LoadingView(this));

        // When a request is already running, each handler closes its own spinner, since no request
        // is started that would close it.
        binding.tRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (!loading) {
                    page = 1;
                    requestType = 1;
                    getFansMessage();
                } else {
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (!loading) {
                    // Example: with a count of 23 and 20 rows held, page 3 is requested; with a
                    // count of 20 and 20 rows, the spinner closes and a short toast shows instead.
                    if (mTotalCount > mFollowerVOList.size()) {
                        page++;
                        requestType = 2;
                        getFansMessage();
                    } else {
                        refreshLayout.finishLoadmore();
                        ToastUtils.showShort("到底啦");
                    }
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvFans.setLayoutManager(layoutManager);
        mAdapter = new MyFansAdapter(mFollowerVOList);
        // The same id that scopes getFans. The isMyself result used in the click handler is
        // decided inside the adapter.
        mAdapter.setTargetUserId(targetUserId);
        binding.rvFans.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new MyFansAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View cview, int pos) {
                voListBean = mFollowerVOList.get(pos);
                mPosition = pos;
                switch (cview.getId()) {
                    case R.id.tv_actionItemFans:
                        int followStatus = 1;
                        // When isMyself is true, a twoWay of 1 turns the tap into an unfollow (0);
                        // any other value follows (1).
                        if (mAdapter.isMyself()) {
                            if(voListBean.getTwoWay()==1){
                                followStatus=0;
                            }
                            // For a guest, isLogin opens the login screen and no follow request is
                            // sent.
                            if (isLogin()) {
                                requestFollow(followStatus, voListBean.getUserId());
                            }
                        } else {
                            // Otherwise twoWay uses the 1–4 relation scale that requestFollow also
                            // reads: 1 or 3 unfollows, and 2 or 4 follows.
                            if (voListBean.getTwoWay() == 1 || voListBean.getTwoWay() == 3) { //互相关注或已关注，则取消
                                followStatus = 0;
                            }
                            if (isLogin()) {
                                requestFollow(followStatus, voListBean.getUserId());
                            }
                        }

                        break;
                    case R.id.ll_rootView:  //点击条目，进入该粉丝主页
                        // A row with an empty user id does nothing when tapped.
                        String id = voListBean.getUserId();
                        if (!PetStringUtils.isEmpty(id)) {
                            Intent intent = new Intent(MyFansActivity.this,TabNewHomeActivity.class);
                            intent.putExtra("userId", id);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    private boolean isLogin() {
        // A login status of 1 is treated as a guest: the login screen opens and false is returned
        // so the caller skips the request.
        if(LocalDataSourceImpl.getInstance().getLoginStatus() ==1){  //访客
            Intent loginIntent = new Intent(this, PetLoginActivity.class);
            PetLoginActivity.startPetLoginActivity(MyFansActivity.this, loginIntent);
            return false;
        }
        return  true;
    }


    //关注
    public void requestFollow(int followStatus, String targetUserId) {
        // These locals shadow the fields, so the async handler edits and redraws the row tapped
        // for this request even if another tap reassigns voListBean and mPosition first.
        final MyFansEntity.FollowerVOListBean voListBean = this.voListBean;
        final int mPosition = this.mPosition;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("followStatus", followStatus);
        jsonObject.addProperty("targetUserId", targetUserId);
        HttpDataSourceImpl.getInstance().follow(jsonObject)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onResult(BaseResponseEntity response) {
                                   //更新粉丝数量和关注状态
                                   if (mAdapter.isMyself()) {
                                       // In the isMyself branch, a follow sets twoWay to 1 and an
                                       // unfollow sets it to 0, and fansCount moves by one either
                                       // way, whatever the previous twoWay was.
                                       if (followStatus == 1) {
                                               voListBean.setFansCount(voListBean.getFansCount() + 1);
                                               voListBean.setTwoWay(1);
                                       }else{
                                           voListBean.setFansCount(voListBean.getFansCount() - 1);
                                           voListBean.setTwoWay(0);

                                       }
                                   } else {
                                       //关注状态 (1：相互关注，2：未关注，3：已关注，4：被动已关注)
                                       int loginUserRelation = voListBean.getTwoWay();
                                       if (followStatus == 1) { //关注
                                           // Example: with twoWay 2 and fansCount 4, a successful
                                           // follow gives fansCount 5 and twoWay 3. Any other
                                           // relation with the same followStatus leaves the row
                                           // unchanged.
                                           if (loginUserRelation == 2) {
                                               //若是为未关注，则点击成功则设置为已关注
                                               voListBean.setFansCount(voListBean.getFansCount() + 1);
                                               voListBean.setTwoWay(3);
                                           } else if (loginUserRelation == 4) {
                                               //若是被动已关注，则点击成功则设置为相互关注
                                               voListBean.setFansCount(voListBean.getFansCount() + 1);
                                               voListBean.setTwoWay(1);
                                           }
                                       } else {
                                           // Unfollowing a mutual follower (1) leaves them as a
                                           // follower (4); unfollowing a one-way follow (3)
                                           // returns to none (2).
                                           if (loginUserRelation == 1) {
                                               //若是相互关注，则点击成功则设置为被动已关注
                                               voListBean.setFansCount(voListBean.getFansCount() - 1);
                                               voListBean.setTwoWay(4);
                                           } else if (loginUserRelation == 3) {
                                               //若是已关注，则点击成功则设置为未关注
                                               voListBean.setFansCount(voListBean.getFansCount() - 1);
                                               voListBean.setTwoWay(2);
                                           }
                                       }
                                   }
                                   // Only the row at mPosition, the one clicked for this request, is
                                   // redrawn.
                                   mAdapter.notifyItemChanged(mPosition);
                                   // Posted after the redraw for other subscribers. Errors are
                                   // ignored, so a failed request leaves the row as it was.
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
    /**
     * After login, the list reloads from page 1 as a refresh, so the result replaces the rows
     * already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent event) {
        mAdapter.setTargetUserId(targetUserId);
        page = 1;
        requestType = 1;
        getFansMessage();
    }
}
