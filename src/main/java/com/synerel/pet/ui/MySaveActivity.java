/*
 * Shows the logged-in user's paged list of saved items, with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped item. initData sets up the empty view, the title and the
 * list, then requestListData fetches page 1. The refresh listener and requestListData share page,
 * requestType and loading in a replace-or-append scheme: requestType 1 replaces the list and 2
 * appends the next page. A tap is remembered in mPos and mSelectedCollectionVOSBean. onDeleteRes
 * later uses these to drop that row when a DeleteResEvent names its resource.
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

import com.symeto.SymeToActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.ActivityMySaveBinding;
import com.synerel.pet.entity.MyCollectionEntity;
import com.synerel.pet.ui.adapter.MySaveAdapter;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;
import com.synerel.pet.ui.view.PetHeaderView;
import com.synerel.pet.utils.PetApiDisposableObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.DeleteResEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySaveActivity extends BaseActivity<ActivityMySaveBinding, BaseViewModel> implements View.OnClickListener {

    private RelativeLayout rlEmptyView;
    private ImageView ivEmptyView;
    private TextView tvEmptyView;
    private MySaveAdapter mAdapter;
    /**
     * Set at the start of requestListData and cleared in onError or onComplete. While it is true,
     * refresh and load-more gestures are closed at once.
     */
    private boolean loading;
    private int page = 1;
    private int pageSize = 10;
    /**
     * The same instance is passed to the adapter by setData on every result, and it is changed in
     * place by clear, addAll and remove.
     */
    List<MyCollectionEntity.CollectionVOSBean> mCollectionVOSBeanList = new ArrayList<>();
    private int requestType = 1;
    /**
     * Total taken from getTotalCount. Load-more asks for the next page only while this is larger
     * than the number of rows held.
     */
    private int mResourceCount;
    /**
     * Index and row of the last tap. onDeleteRes removes this index when the deleted resource id
     * matches this row.
     */
    private int mPos;
    private MyCollectionEntity.CollectionVOSBean mSelectedCollectionVOSBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initEmptyView();
        initTitleView();
        initRecyclerView();
        requestListData();
    }

    private void initEmptyView() {
        rlEmptyView = findViewById(R.id.rl_emptyView);
        ivEmptyView = findViewById(R.id.iv_emptyView);
        tvEmptyView = findViewById(R.id.tv_emptyView);
        // Only the text is shown in this empty view, not the image.
        ivEmptyView.setVisibility(View.GONE);
        tvEmptyView.setText("暂无收藏");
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
                    requestListData();
                } else {
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (!loading) {
                    // Example: the total is 15 and 10 rows are held, so page 2 is requested. Once
                    // 15 rows are held, the footer is just closed and no toast is shown.
                    if (mResourceCount > mCollectionVOSBeanList.size()) {
                        page++;
                        requestType = 2;
                        requestListData();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                } else {
                    refreshLayout.finishLoadmore();
                }

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvLikeComment.setLayoutManager(manager);
        // The adapter starts with no list and receives it through setData on the first result.
        mAdapter = new MySaveAdapter();
        binding.rvLikeComment.setAdapter(mAdapter);

        mAdapter.setOnItemClick(new MySaveAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                mPos = pos;
                mSelectedCollectionVOSBean = mCollectionVOSBeanList.get(pos);
                startDetailAction();
            }
        });

    }

    private void startDetailAction() {
        Intent intent;
        // Only resourceType 2 opens SymeToActivity. Every other value, including 1, opens
        // ArticleDetailActivity. Both get the id under the ResourceId extra.
        if (mSelectedCollectionVOSBean.getResourceType() == 2) { //1文章 2视频
            intent = new Intent(MySaveActivity.this, SymeToActivity.class);
            intent.putExtra("ResourceId",mSelectedCollectionVOSBean.getResourceId());
            startActivity(intent);
        } else {
            intent = new Intent(MySaveActivity.this, ArticleDetailActivity.class);
            intent.putExtra("ResourceId",mSelectedCollectionVOSBean.getResourceId());
            startActivity(intent);
        }
    }

    private void requestListData() {
        loading = true;
        // No request is made when there is no cached login entity.
        if (LocalDataSourceImpl.getInstance().getCacheLoginEntity() == null) {
            return;
        }
        HttpDataSourceImpl.getInstance().getMyCollectionList(page, pageSize)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new PetApiDisposableObserver<MyCollectionEntity>() {
                    @Override
                    public void onResult(MyCollectionEntity myCollectionEntity) {
                        dismissDialog();
                        // A null collectionVOS on a load-more steps page back so the same page is
                        // retried. On a refresh it leaves the list empty.
                        mResourceCount = myCollectionEntity.getTotalCount();
                        List<MyCollectionEntity.CollectionVOSBean> collectionVOS = myCollectionEntity.getCollectionVOS();
                        if (requestType == 1) {
                            mCollectionVOSBeanList.clear();
                            if (collectionVOS != null) {
                                mCollectionVOSBeanList.addAll(collectionVOS);
                            }
                        } else {
                            if (collectionVOS != null) {
                                mCollectionVOSBeanList.addAll(collectionVOS);
                            } else {
                                if (requestType == 2) {
                                    page--;
                                }
                            }
                        }
                        mAdapter.setData(mCollectionVOSBeanList);
                        switchEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        loading = false;
                        // A failed load-more undoes its page++ before the matching header or
                        // footer is closed.
                        if (requestType == 2) {
                            page--;
                        }
                        if (requestType == 1) {
                            binding.tRefreshLayout.finishRefreshing();
                        } else {
                            binding.tRefreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Closes the indicator opened by the current mode and clears loading so
                        // the next gesture can start a request.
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
     * Points the refresh layout at whichever view is visible, so a pull still works over the empty
     * view.
     */
    private void switchEmptyView() {
        if (mCollectionVOSBeanList.size() > 0) {
            binding.rvLikeComment.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            binding.tRefreshLayout.setTargetView(binding.rvLikeComment);
        } else {
            binding.rvLikeComment.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
            binding.tRefreshLayout.setTargetView(rlEmptyView);
        }
    }

    private void initTitleView() {
        ImageView ivLeftBack = findViewById(R.id.iv_left_back);
        TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
        tvMiddleTitle.setVisibility(View.VISIBLE);
        tvMiddleTitle.setText("收藏");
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
        return R.layout.activity_my_save;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteRes(DeleteResEvent deleteResEvent) {
        // Runs on the main thread. The row is removed only when the deleted id matches the last
        // tapped row. The adapter is told about the removal at mPos, then the row is taken out of
        // the shared list.
        if (mAdapter != null && deleteResEvent.getResId().equals(mSelectedCollectionVOSBean.getResourceId())) {
            mAdapter.notifyItemRemoved(mPos);
            mCollectionVOSBeanList.remove(mPos);
        }
    }
}
