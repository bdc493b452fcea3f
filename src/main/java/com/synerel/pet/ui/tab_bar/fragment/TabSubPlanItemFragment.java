/*
 * Shows one page of the plan tab. It builds a one-item sample list, shows that same list in two
 * vertical lists inside a scroll view, and logs scroll direction plus top and bottom hits. When a
 * page-change event carries this page's title, it points the parent fragment's shared refresh
 * layout at this page's scroll view and installs refresh and load-more listeners that finish after
 * 100 ms. initData runs getData before initView so the adapters receive a built list, and the
 * event handler reads mParentFragment, which initView sets.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;
import com.synerel.pet.data.event.OnPlanPageChangeEvent;
import com.synerel.pet.databinding.FragmentPlanItemBinding;
import com.synerel.pet.ui.PetDraftsActivity;
import com.synerel.pet.ui.adapter.PlanItemAdapter;
import com.synerel.pet.ui.tab_bar.activity.PlanDetailActivity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabSubPlanItemFragment extends BaseFragment<FragmentPlanItemBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Enclosing fragment whose refresh layout is shared by the pages; assigned in initView and
     * read by onEventPageChanged.
     */
    private TabSubPlanFragment mParentFragment;
    /**
     * Identifies this page; an event only affects the page whose title equals the event's pet
     * name.
     */
    private String mTitle;

    /**
     * The same list instance is handed to both adapters.
     */
    private List<PetDraftsActivity.DemoBean> testData;

    private PlanItemAdapter mPlanAdapter;
    private PlanItemAdapter mPlanOtherAdapter;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_plan_item;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void initData() {
        // getData must come first, or testData would still be null when initView passes it to the
        // adapters.
        getData();
        initView();
    }

    private void initView() {

        // Assumes this fragment is a child of TabSubPlanFragment; the cast throws otherwise.
        mParentFragment = (TabSubPlanFragment) getParentFragment();

        mPlanAdapter = new PlanItemAdapter();
        mPlanAdapter.setOnItemClick(new PlanItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Clicks toast the position and open the detail screen without passing any extras.
                ToastUtils.showShort("pos:" + position);
                Intent intent = new Intent(getActivity(), PlanDetailActivity.class);
                startActivity(intent);
            }
        });
        LinearLayoutManager plan_linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.rvList.setLayoutManager(plan_linearLayoutManager);
        binding.rvList.setAdapter(mPlanAdapter);
        // 数据
        mPlanAdapter.setDatas(testData);

        // The second list gets no click listener, so its rows do not open the detail screen.
        mPlanOtherAdapter = new PlanItemAdapter();
        LinearLayoutManager plan_other_linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.rvListOther.setLayoutManager(plan_other_linearLayoutManager);
        binding.rvListOther.setAdapter(mPlanOtherAdapter);
        // 数据
        mPlanOtherAdapter.setDatas(testData);

        //监听方式二：
        binding.petScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Comparing the new offset with the old gives the direction; equal offsets log
                // neither.
                if (scrollY > oldScrollY) {
                    LogUtil.d("onScrollChange", "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    LogUtil.d("onScrollChange", "Scroll UP");
                }

                if (scrollY == 0) {
                    LogUtil.d("onScrollChange", "TOP SCROLL");
                }

                // The largest scroll offset is content height minus viewport height, e.g. 2000 px
                // of content in an 800 px view reaches bottom at scrollY 1200; the test is exact
                // equality.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    ToastUtils.showShort("加载更多");
                    LogUtil.d("onScrollChange", "BOTTOM SCROLL");
                }
            }
        });
    }

    private void getData() {
        // Reads the title under key "TITLE" from the arguments supplied when the page was created.
        mTitle = getArguments().getString("TITLE");
        testData = new ArrayList<>();
        // The loop runs once, so the list holds a single item.
        for (int i = 0; i < 1; i++) {
            PetDraftsActivity.DemoBean demoBean = new PetDraftsActivity.DemoBean();
            demoBean.isChecked = false;
            demoBean.content = "我是一只小花猫，没么么么么吗" + i;
            demoBean.time = "01-07 10:36";
            demoBean.imgUrl = "https://upload-images.jianshu.io/upload_images/1825662-4c4e9bc7148749b7.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/62";
            testData.add(demoBean);
        }
    }


    /**
     * Sticky subscription, so the most recent page-change event posted before registration is
     * still delivered on registering.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventPageChanged(OnPlanPageChangeEvent petPageChangeEvent) {

        // The layout belongs to the parent, so whichever page configures it last decides its
        // target and listeners.
        TwinklingRefreshLayout mRefreshLayout = mParentFragment.mRefreshLayout;
        if (petPageChangeEvent.getPetName().equals(mTitle)) {
            setRefreshConfig(mRefreshLayout);
        }
    }

    /**
     * 刷新控件配置
     */
    private void setRefreshConfig(TwinklingRefreshLayout mRefreshLayout) {

        // Retargets pull gestures at this page's scroll view instead of another page's.
        mRefreshLayout.setTargetView(binding.petScrollView);
        //监听方式 一：
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // No data is reloaded; the refresh indicator is simply closed 100 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 100);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 100);
            }
        });
        // Hash codes of the layout and this fragment tell apart which page instance configured
        // which layout.
        Log.d("onEventPageChanged", mRefreshLayout.hashCode() + "----" + hashCode());
        Log.d("onEventPageChanged", mTitle);
    }
}
