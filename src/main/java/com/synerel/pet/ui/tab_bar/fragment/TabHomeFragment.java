/*
 * Builds the home tab's two-page pager, a followed feed and a recommendation feed, and starts on
 * the recommendation page. Switching to the followed page refreshes its first page when the user
 * is logged in. Otherwise it opens the login screen and moves the pager back to recommendations.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.ui.base.fragment.BasePagerFragment;
import com.synerel.pet.ui.login.PetLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * dec:  首页tab
 */
public class TabHomeFragment extends BasePagerFragment {
    /**
     * Kept so page selection can refresh it. It is assigned when the pager pages are built and
     * must be set before the followed page is selected.
     */
    private TabWatchfulFragment watchfulFragment;

    @Override
    protected List<Fragment> pagerFragment() {
        // This order fixes the page indices: 0 is the followed feed and 1 is the recommendations.
        // The titles list must follow the same order.
        List<Fragment> pagerList = new ArrayList<>();
        watchfulFragment = new TabWatchfulFragment();
        pagerList.add(watchfulFragment);
        pagerList.add(new TabPushFragment());
        return pagerList;
    }

    @Override
    protected List<String> pagerTitleString() {
        List<String> titleString = new ArrayList<>();
        titleString.add("关注");
        titleString.add("推荐");
        return titleString;
    }

    @Override
    public void initData() {
        super.initData();
        //默认展示推荐
        binding.viewPager.setCurrentItem(1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 needs a login; selecting page 1 does nothing extra.
                if (position == 0) {  //关注
                    if (isLogin()) {
                        //刷新第一页数据
                        watchfulFragment.refreshFirstPage();
                    } else {
                        // Moves the pager back to page 1 while the login screen that isLogin
                        // opened is shown.
                        binding.viewPager.setCurrentItem(1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 登入检测
     */
    private boolean isLogin() {
        // Status 1 counts as logged out. In that case the check also launches the login activity
        // before returning false.
        if (LocalDataSourceImpl.getInstance().getLoginStatus() == 1) {
            Intent intent = new Intent(getActivity(), PetLoginActivity.class);
            PetLoginActivity.startPetLoginActivity(getActivity(), intent);
            return false;
        } else {
            return true;
        }
    }
}
