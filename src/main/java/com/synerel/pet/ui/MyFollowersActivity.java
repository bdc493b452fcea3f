/*
 * Shows a paged list of the users a given user follows, with pull-to-refresh and load-more, and
 * lets the viewer open a user's home page or change following from a row. initData reads
 * targetUserId from the intent, builds the title, the empty view and the list, then calls getStars
 * for page 1. getStars and the refresh listener share page, requestType and loading. The listener
 * sets page and requestType before each call. The observer reads requestType to choose between
 * replacing and appending, and to choose which indicator to close. A row tap stores the row and
 * its index. requestFollow patches that row locally once the server accepts the change, then posts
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
import com.synerel.pet.databinding.ActivityMyFollowersBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.LoginEntity;
import com.synerel.pet.entity.MyFollowersEntity;
import com.synerel.pet.ui.adapter.MyFollowAdapter;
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

public class MyFollowersActivity extends BaseActivity<ActivityMyFollowersBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Backing list given to MyFollowAdapter at construction and again through setData. onResult
     * changes it in place with clear and addAll, so the instance never changes.
     */
    List<MyFollowersEntity.FollowerVOListBean> mFollowerVOList = new ArrayList<>();
    private MyFollowAdapter mAdapter;
    /**
     * 1-based page number sent to getStars. onLoadMore raises it, and it is stepped back when a
     * load-more fails or returns no list.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total reported by the server through getCount. Load-more is only tried while this is larger
     * than the number of rows held.
     */
    private int mTotalCount;
    /**
     * 1 replaces the list (first load or refresh) and 2 appends the next page. The value also
     * decides whether finishRefreshing or finishLoadmore is called.
     */
    private int requestType = 1;
    /**
     * True from onStart until onComplete or onError. While it is set, a new refresh or load-more
     * gesture is closed at once, so no second request starts.
     */
    private boolean loading;
    /**
     * The last clicked row and its index. requestFollow's callback patches whichever row these
     * held when the request was sent.
     */
    private MyFollowersEntity.FollowerVOListBean voListBean;
    private int mPosition;
    private String targetUserId;
    private RelativeLayout rlEmptyView;
    private ImageView ivEmptyView;
    private TextView tvEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Read before the other init steps because initTitleView, the adapter and getStars all use
        // it.
        targetUserId = getIntent().getStringExtra("targetUserId");
        initTitleView();
        initEmptyView();
        initRecyclerView();
        getStars();
    }

    private void initEmptyView() {
        rlEmptyView = findViewById(R.id.rl_emptyView);
        ivEmptyView = findViewById(R.id.iv_emptyView);
        tvEmptyView = findViewById(R.id.tv_emptyView);
        ivEmptyView.setImageResource(R.mipmap.icon_empty_fans);
        tvEmptyView.setText("暂无关注");
    }

    /**
     * Shows the list when it has rows and the empty view otherwise. The refresh layout is pointed
     * at whichever view is visible, so a pull still reaches it over the empty view.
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

    public void getStars() {
        HttpDataSourceImpl.getInstance()
                .getStars(targetUserId, page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<MyFollowersEntity>() {

                    @Override
                    public void onStart() {
                        // Marks a request as in flight and shows a dialog with a loading message.
                        super.onStart();
                        loading = true;
                        showDialog("加载中...");
                    }

                    @Override
                    public void onResult(MyFollowersEntity myFollowersEntity) {
                        dismissDialog();
                        // A null page list is handled by mode. On a refresh the list is simply
                        // emptied. On a load-more, page is stepped back so the same page is asked
                        // for next time. Example: page 2 returns null, page goes back to 1, and
                        // the next onLoadMore raises it to 2 again.
                        List<MyFollowersEntity.FollowerVOListBean> followerVOList = myFollowersEntity.getFollowerVOList();
                        mTotalCount = myFollowersEntity.getCount();
                        if (requestType == 1) {
                            mFollowerVOList.clear();
                            if (followerVOList != null) {
                                mFollowerVOList.addAll(followerVOList);
                            }
                        } else {
                            if (followerVOList != null) {
                                mFollowerVOList.addAll(followerVOList);
                            } else {
                                if (requestType == 2) {
                                    page--;
                                }
                            }
                        }
                        // switchEmptyView runs after every result, so an empty first page swaps in
                        // the empty view.
                        mAdapter.setData(mFollowerVOList);
                        switchEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes its page++ so the same page is retried. A
                        // failed refresh leaves page at 1.
                        dismissDialog();
                        loading = false;
                        if (requestType == 1) {
                            binding.tRefreshLayout.finishRefreshing();
                        } else {
                            page--;
                            binding.tRefreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // loading is cleared here or in onError. The header or footer that gets closed
                        // depends on which request type started the load.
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

    private void initRecyclerView() {
        binding.tRefreshLayout.setHeaderView(new PetHeaderView(this));
        binding.tRefreshLayout.setBottomView(new LoadingView(this));

        binding.tRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (!loading) {
                    page = 1;
                    requestType = 1;
                    getStars();
                } else {
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (!loading) {
                    // Example: mTotalCount is 25 and 20 rows are held, so page goes from 2 to 3
                    // and ten more rows are requested. At 25 of 25 the footer closes and a
                    // reached-the-bottom toast is shown instead.
                    if (mTotalCount > mFollowerVOList.size()) {
                        page++;
                        requestType = 2;
                        getStars();
                    } else {
                        refreshLayout.finishLoadmore();
                        ToastUtils.showShort("到底啦");
                    }
                } else {
                    refreshLayout.finishLoadmore();
                }

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvFans.setLayoutManager(manager);
        // The adapter is given the same list instance that this activity changes.
        mAdapter = new MyFollowAdapter(mFollowerVOList);
        mAdapter.setTargetUserId(targetUserId);
        binding.rvFans.setAdapter(mAdapter);

        mAdapter.setOnItemClick(new MyFollowAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // Kept in fields so requestFollow can take a snapshot of the row to patch.
                voListBean = mFollowerVOList.get(pos);
                mPosition = pos;

                switch (view.getId()) {
                    // A tap on the row body opens that user's home page. Nothing happens if the
                    // row has no userId.
                    case R.id.ll_rootView:
                        String userId = voListBean.getUserId();
                        if (!PetStringUtils.isEmpty(userId)) {
                            Intent intent = new Intent(MyFollowersActivity.this, TabNewHomeActivity.class);
                            intent.putExtra("userId", userId);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_actionItemFans:
                        // Two state models apply. When isMyself is true, the row's marked flag
                        // alone chooses the status sent: marked sends 1 and unmarked sends 0.
                        // Otherwise twoWay decides: 1 and 3 send 0, and any other value sends 1.
                        // In both cases isLogin must pass first.
                        if (mAdapter.isMyself()) {
                            int followStatus = voListBean.isMarked() ? 1 : 0;
                            if (isLogin()) {
                                requestFollow(followStatus, voListBean.getUserId());
                            }
                        } else {
                            int followStatus = 0;
                            if (voListBean.getTwoWay() == 1 || voListBean.getTwoWay() == 3) {
                                followStatus = 0;
                            } else {
                                followStatus = 1;
                            }
                            if (isLogin()) {
                                requestFollow(followStatus, voListBean.getUserId());
                            }
                        }
                        break;
                }

            }
        });
    }

    /**
     * Guards every follow request. Because the login screen is started here, a caller only needs
     * to skip its request when this returns false. Any status other than 1 counts as logged in.
     */
    private boolean isLogin() {
        int loginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
        // status 1: not logged in, open the login page instead
        if (loginStatus == 1) {
            PetLoginActivity.startPetLoginActivity(this, new Intent(this,PetLoginActivity.class));
            return false;
        } else {
            return true;
        }

    }

    /**
     * {"targetUserId":"...","followStatus":1}
     */
    public void requestFollow(int status, String userId) {
        // status is sent as followStatus. The success callback changes the row held in voListBean
        // and mPosition when the request is sent, not a row looked up by userId.
        final MyFollowersEntity.FollowerVOListBean voListBean = this.voListBean;
        final int mPosition = this.mPosition;
        // The body carries followStatus and targetUserId. This targetUserId is the clicked row's
        // user, not the activity's targetUserId field.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("followStatus", status);
        requestParams.addProperty("targetUserId", userId);
        HttpDataSourceImpl.getInstance().follow(requestParams)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity baseResponseEntity) {
                        // The local patch reflects the server change without a reload. When
                        // isMyself is true, status 1 adds one fan and clears marked, and status 0
                        // removes one fan and sets marked.
                        if (mAdapter.isMyself()) {
                            if (status == 1) {
                                voListBean.setFansCount(voListBean.getFansCount() + 1);
                                voListBean.setMarked(false);
                            } else {
                                voListBean.setFansCount(voListBean.getFansCount() - 1);
                                voListBean.setMarked(true);

                            }
                        } else {
                            // On status 1, twoWay moves from 2 to 3 or from 4 to 1 and adds one
                            // fan. On status 0, it moves from 1 to 4 or from 3 to 2 and removes
                            // one fan. Any other twoWay value is left as it is, with no count
                            // change.
                            int twoWay = voListBean.getTwoWay();
                            if (status == 1) {
                                if (twoWay == 2) {
                                    voListBean.setFansCount(voListBean.getFansCount() + 1);
                                    voListBean.setTwoWay(3);
                                } else if (twoWay == 4) {
                                    voListBean.setFansCount(voListBean.getFansCount() + 1);
                                    voListBean.setTwoWay(1);
                                }
                            } else {
                                if (twoWay == 1) {
                                    voListBean.setFansCount(voListBean.getFansCount() - 1);
                                    voListBean.setTwoWay(4);
                                } else if (twoWay == 3) {
                                    voListBean.setFansCount(voListBean.getFansCount() - 1);
                                    voListBean.setTwoWay(2);
                                }
                            }
                        }
                        // Redraws only the snapshotted position, then posts PersonMsgUpdateEvent
                        // on the default EventBus for any subscriber.
                        mAdapter.notifyItemChanged(mPosition);
                        EventBus.getDefault().post(new PersonMsgUpdateEvent());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initTitleView() {
        ImageView ivLeftBack = findViewById(R.id.iv_left_back);
        TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
        tvMiddleTitle.setVisibility(View.VISIBLE);
        LoginEntity loginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        if (loginEntity != null && targetUserId.equals(loginEntity.getUserId())) {
            tvMiddleTitle.setText("我关注的人");
        } else {
            tvMiddleTitle.setText("关注");

        }
        ivLeftBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_left_back) {
            finish();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_followers;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Runs on the main thread. It reloads from page 1 as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginBaseEvent loginEvent) {
        // targetUserId is set on the adapter again before the list is replaced.
        mAdapter.setTargetUserId(targetUserId);
        page = 1;
        requestType = 1;
        getStars();
    }
}
