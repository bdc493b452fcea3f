/*
 * Displays the system notifications fetched from the server in a pull-to-refresh list. initData
 * builds the empty-state view, title and list, then loads. Each refresh reloads the same page. A
 * successful load replaces both the adapter data and mNotificationSystemVOS, asks the server to
 * mark all type-4 messages read, and switches between the list and the empty view. When the read
 * request succeeds, an OnMsgReadEvent is posted on the default EventBus so other subscribers can
 * update.
 */
package com.synerel.pet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.databinding.ActivitySystemMessageBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.MessageSystemEntity;
import com.synerel.pet.ui.adapter.SystemMsgAdapter;
import com.synerel.pet.ui.view.PetHeaderView;
import com.synerel.pet.utils.PetApiDisposableObserver;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.OnMsgReadEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageActivity extends BaseActivity<ActivitySystemMessageBinding, BaseViewModel> implements View.OnClickListener {
    private SystemMsgAdapter mAdapter;
    private ImageView ivEmptyView;
    private TextView tvEmptyView;
    private RelativeLayout rlEmptyView;
    /**
     * Holds the entries of the latest load; switchEmptyView decides between list and empty view from
     * its size.
     */
    List<MessageSystemEntity.NotificationSystemVOSBean> mNotificationSystemVOS = new ArrayList<>();
    /**
     * Sent with every load; nothing in this class changes page, so each request asks for page 1
     * with pageSize 10 entries.
     */
    private int page = 1;
    private int pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_system_message;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        initEmptyView();
        initTitleView();

        initRecyclerView();
        getSystemMessage();

    }

    /**
     * Only the text is shown in the empty state; the image is hidden.
     */
    private void initEmptyView() {
        rlEmptyView = findViewById(R.id.rl_emptyView);
        ivEmptyView = findViewById(R.id.iv_emptyView);
        tvEmptyView = findViewById(R.id.tv_emptyView);
        ivEmptyView.setVisibility(View.GONE);
        tvEmptyView.setText("暂无系统消息");
    }

    private void initRecyclerView() {
        // The header and bottom views must be set before the listener so pulls show these
        // indicators.
        binding.tRefreshLayout.setHeaderView(new PetHeaderView(this));
        binding.tRefreshLayout.setBottomView(new LoadingView(this));
        binding.tRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

             // The refresh spinner is stopped in onError and onComplete of getSystemMessage.
             getSystemMessage();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //加载更多操作
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }
        });
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        binding.rvFans.setLayoutManager(linearLayoutManager);
        mAdapter = new SystemMsgAdapter();
        binding.rvFans.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new SystemMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int pos) {
                ToastUtils.showShort("跳转页"+pos);
            }
        });
    }

    private void initTitleView() {
        ImageView leftBack = findViewById(R.id.iv_left_back);
        TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
        tvMiddleTitle.setVisibility(View.VISIBLE);
        tvMiddleTitle.setText("系统消息");
        leftBack.setOnClickListener(this);
    }

    /**
     * Shows a progress dialog while loading. The adapter gets only this response's entries, and
     * mNotificationSystemVOS holds the same ones.
     */
    public void getSystemMessage() {
        HttpDataSourceImpl.getInstance().getSystemMessage(page,pageSize)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<MessageSystemEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showDialog("加载中...");
                    }

                    @Override
                    public void onResult(MessageSystemEntity result) {
                        dismissDialog();
                        // With a null result or a null list, neither the list nor the empty view
                        // changes, so the previous state stays.
                        if (result != null) {
                            List<MessageSystemEntity.NotificationSystemVOSBean> notificationSystemVOS = result.getNotificationSystemVOS();
                            if (notificationSystemVOS != null) {
                                mNotificationSystemVOS.clear();
                                mNotificationSystemVOS.addAll(notificationSystemVOS);
                                // The adapter gets the response's own list, while
                                // mNotificationSystemVOS holds a separate copy of the entries.
                                mAdapter.setData(notificationSystemVOS);
                                // 4: system message type
                                readAllMessage(4);
                                // Must run after mNotificationSystemVOS is refilled, since it
                                // decides from that list's size.
                                switchEmptyView();
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        binding.tRefreshLayout.finishRefreshing();
                    }

                    // Also dismisses the dialog because onResult may not run, for example when the
                    // result is null.
                    @Override
                    public void onComplete() {
                        dismissDialog();
                        binding.tRefreshLayout.finishRefreshing();

                    }
                });
    }

    /**
     * setTargetView points the refresh layout at whichever view is visible, so pulls still work
     * over the empty view.
     */
    private void switchEmptyView() {
        if (mNotificationSystemVOS.size()>0){
            binding.rvFans.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            binding.tRefreshLayout.setTargetView(binding.rvFans);
        }else {
            binding.rvFans.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
            binding.tRefreshLayout.setTargetView(rlEmptyView);
        }
    }

    /**
     * Runs without a dialog and ignores errors; only a successful result posts OnMsgReadEvent.
     */
    public void readAllMessage(int msgType) {
        JsonObject params = new JsonObject();
        params.addProperty("msgType",msgType);

        HttpDataSourceImpl.getInstance().readAllMessage(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity result) {
                        EventBus.getDefault().post(new OnMsgReadEvent());

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;

        }
    }
}
