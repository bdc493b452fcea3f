/*
 * A child page of TabNewHomeFragment that builds ten sample DemoBean entries and reads its page
 * title from the "TITLE" argument. attachRefreshLayout maps the title "home", "plan" or "gallery"
 * to pager position 0, 1 or 2 and, when the position in an OnPageChangeEvent matches,
 * setRefreshConfig installs a listener on the parent's shared refresh layout. That listener ends
 * each pull-to-refresh or load-more 100 ms after it starts.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;
import com.synerel.pet.data.event.OnPageChangeEvent;
import com.synerel.pet.databinding.FragmentTabSubPlanBinding;
import com.synerel.pet.ui.PetDraftsActivity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabSubGalleryFragment extends BaseFragment<FragmentTabSubPlanBinding, BaseViewModel> {

    private static final String TAG = "TabSubGalleryFragment";

    /**
     * Holds "TITLE", the same key that initData reads with a literal string.
     */
    public static final String petWorkBundleKey = "TITLE";
    /**
     * The parent fragment, needed for its shared refresh layout; set in initData and cleared in
     * onDestroy.
     */
    private TabNewHomeFragment mParentFragment;
    private String mTitle;

    private ArrayList<PetDraftsActivity.DemoBean> testData;

    @Override
    public void initParam() {
        super.initParam();
        // Locks the host activity to portrait once the base setup has run.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_sub_plan;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void initData() {
        testData = new ArrayList<>();
        // Ten entries, i from 0 to 9; each content string ends with its index, so the entries
        // differ only in that suffix.
        for (int i = 0; i < 10; i++) {
            PetDraftsActivity.DemoBean demoBean = new PetDraftsActivity.DemoBean();
            demoBean.isChecked = false;
            demoBean.content = "我是一只小花猫，没么么么么吗" + i;
            demoBean.time = "01-07 10:36";
            demoBean.imgUrl = "https://upload-images.jianshu.io/upload_images/1825662-4c4e9bc7148749b7.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/62";
            testData.add(demoBean);
        }
        // The cast throws ClassCastException unless this fragment is nested in a
        // TabNewHomeFragment; getArguments() must be non-null and carry the title.
        mParentFragment = ((TabNewHomeFragment) getParentFragment());
        mTitle = getArguments().getString("TITLE");
    }

    @Override
    public void initViewObservable() {
    }


    /**
     * Being sticky, the most recent OnPageChangeEvent is delivered again whenever a subscriber
     * registers, not only when it is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventPageChanged(OnPageChangeEvent event) {
    }

    private void attachRefreshLayout(OnPageChangeEvent event) {
        // The refresh layout belongs to the parent and is shared by its pages.
        TwinklingRefreshLayout refreshLayout = mParentFragment.mRefreshLayout;
        // Each known title only acts on its own pager position; e.g. title "plan" with getPos() 2
        // returns early. Any other title reaches setRefreshConfig, and a null mTitle makes the
        // switch throw.
        switch (mTitle) {
            case "home":
                if (event.getPos() != 0) {
                    return;
                }
                break;
            case "plan":
                if (event.getPos() != 1) {
                    return;
                }
                break;
            case "gallery":
                if (event.getPos() != 2) {
                    return;
                }
                break;
        }
        setRefreshConfig(refreshLayout);
    }

    private void setRefreshConfig(TwinklingRefreshLayout refreshLayout) {
        // setOnRefreshListener replaces the previous listener, so the page that calls this last
        // controls the shared layout.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The Handler is bound to the calling thread's looper, so the delayed finish runs
                // on that thread about 100 ms later.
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
        // The two hash codes show which layout and which page were paired.
        Log.d("onEventPageChanged", refreshLayout.hashCode()+"----" +this.hashCode());
        Log.d("onEventPageChanged", mTitle);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the parent reference after destruction keeps this fragment from holding the
        // parent alive.
        if (mParentFragment != null) {
            mParentFragment = null;
        }
    }
}
