/*
 * Shows a tab strip with one tab per entry in the sample pet list tempPet (one entry here), backed
 * by a ViewPager whose pages are TabSubPlanItemFragment instances that get the pet name under
 * "TITLE". Selecting a tab stores that pet as mActivePetBean, posts an OnPlanPageChangeEvent
 * carrying its name, and moves the highlight background to the chosen tab. On setup it takes the
 * parent TabNewHomeFragment's refresh layout into mRefreshLayout. attachRefreshLayout reposts the
 * active pet's name when an OnPageChangeEvent position matches this page's title, so child pages
 * can learn the current pet.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.R;
import com.synerel.pet.data.event.OnPageChangeEvent;
import com.synerel.pet.data.event.OnPlanPageChangeEvent;
import com.synerel.pet.databinding.FragmentTabSubPlanBinding;
import com.synerel.pet.ui.PetDraftsActivity;
import com.synerel.pet.ui.base.adapter.TabAdapter;
import com.synerel.pet.ui.base.adapter.TabItemModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabSubPlanFragment extends BaseFragment<FragmentTabSubPlanBinding, BaseViewModel> {

    private static final String TAG = "TabSubPlanFragment";

    public static final String petWorkBundleKey = "TITLE";

    /**
     * Source of both the tab titles and the pager pages; indexes match tab positions, so tab i
     * shows tempPet.get(i).
     */
    private List<PetTestBean> tempPet;

    private TabNewHomeFragment mParentFragment;

    /**
     * Set to the first pet during setup and to the chosen pet on every tab selection;
     * attachRefreshLayout reads its name.
     */
    private PetTestBean mActivePetBean;//当前计划显示宠物

    /**
     * Public copy of the parent's refresh layout, taken in initData.
     */
    public TwinklingRefreshLayout mRefreshLayout;

    private String mTitle;

    private ArrayList<PetDraftsActivity.DemoBean> testData;

    @Override
    public void initParam() {
        super.initParam();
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
        tempPet = new ArrayList<>();
        // The loop runs once: i = 0 gives petId "1000" + 0 = "10000" and, since 0 % 2 == 0, the
        // first name.
        for (int i = 0; i < 1; i++) {
            PetTestBean testBean = new PetTestBean();
            testBean.petId = "1000" + i;
            if (i % 2 == 0)
                testBean.petName = "小白";
            else
                testBean.petName = "小黑哈哈";
            tempPet.add(testBean);
        }


        // tempPet must be filled before initView, which reads tempPet.get(0); the parent must be a
        // TabNewHomeFragment or the cast throws.
        mParentFragment = ((TabNewHomeFragment) getParentFragment());
        mRefreshLayout = mParentFragment.mRefreshLayout;
        mTitle = getArguments().getString("TITLE");
        initView();

        testData = new ArrayList<>();
        // Ten sample entries whose content strings differ only by the trailing index 0 to 9.
        for (int i = 0; i < 10; i++) {
            PetDraftsActivity.DemoBean demoBean = new PetDraftsActivity.DemoBean();
            demoBean.isChecked = false;
            demoBean.content = "我是一只小花猫，没么么么么吗" + i;
            demoBean.time = "01-07 10:36";
            demoBean.imgUrl = "https://upload-images.jianshu.io/upload_images/1825662-4c4e9bc7148749b7.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/62";
            testData.add(demoBean);
        }

    }

    private void initView() {
        initViewPager();
    }

    private void initViewPager() {
        // Keeps up to 3 pages on each side of the current one alive instead of recreating them on
        // swipe.
        binding.vpPetContent.setOffscreenPageLimit(3);
        TabAdapter adapter = new TabAdapter(getActivity(), getChildFragmentManager(), getTabs());
        // The listener is added only at the end of this method, so the initial selection never
        // reaches it; the first pet and the first tab's highlight are set by hand instead.
        mActivePetBean = tempPet.get(0);
        binding.vpPetContent.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so it must run before getTabAt(i)
        // below, which would otherwise return null.
        binding.tlPetTabs.setupWithViewPager(binding.vpPetContent);
        for (int i = 0; i < tempPet.size(); i++) {
            // Inflated with no parent because the view is handed to the tab as its custom view.
            View tabLayout = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item_container, null);
            TextView textView = tabLayout.findViewById(R.id.tab_item_title);
            if (i == 0) {
                textView.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_bg_title_12));
            }
            textView.setText(tempPet.get(i).petName);
            binding.tlPetTabs.getTabAt(i).setCustomView(tabLayout);
        }


        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes tempPet directly, which holds because getTabs builds
                // exactly one page per pet in the same order.
                mActivePetBean = tempPet.get(tab.getPosition());
                EventBus.getDefault().post(new OnPlanPageChangeEvent(mActivePetBean.petName));
                Log.d(TAG, tab.getPosition() + "---------");
                // Every tab is set to the white background first, then only the selected tab gets
                // the highlight.
                resetAllTab();
                tab.getCustomView().findViewById(R.id.tab_item_title).setBackground(getActivity().getResources().getDrawable(R.drawable.btn_bg_title_12));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        binding.tlPetTabs.addOnTabSelectedListener(listener);
    }

    private void resetAllTab() {
        for (int i = 0; i < binding.tlPetTabs.getTabCount(); i++) {
            // Assumes every tab has a custom view with tab_item_title, which initViewPager sets
            // for each tab.
            TextView textView = binding.tlPetTabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_title);
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_bg_title_12_white));
        }
    }

    private List<TabItemModel> getTabs() {
        List<TabItemModel> tabs = new ArrayList<>();
        for (int i = 0; i < tempPet.size(); i++) {
            Bundle bundle = new Bundle();
            // Each page gets the pet's name under petWorkBundleKey ("TITLE"), and the same name is
            // used as the tab title.
            bundle.putString(TabSubPlanFragment.petWorkBundleKey, tempPet.get(i).petName);
            tabs.add(new TabItemModel(tempPet.get(i).petName, TabSubPlanItemFragment.class.getName(), bundle));
        }
        return tabs;
    }

    @Override
    public void initViewObservable() {
    }


    /**
     * Sticky delivery hands the latest OnPageChangeEvent to a subscriber as soon as it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventPageChanged(OnPageChangeEvent event) {
    }

    private void attachRefreshLayout(OnPageChangeEvent event) {
        TwinklingRefreshLayout refreshLayout = mParentFragment.mRefreshLayout;
        // Same title-to-position rule as the gallery page: "home" is 0, "plan" is 1, "gallery" is
        // 2, and a mismatch returns without posting.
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
        // mActivePetBean is always set once initViewPager has run, so this needs setup to be
        // finished.
        EventBus.getDefault().post(new OnPlanPageChangeEvent(mActivePetBean.petName));//通知子页面当前宠物

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the parent reference so the destroyed fragment no longer points at it.
        if (mParentFragment != null) {
            mParentFragment = null;
        }
    }

    /**
     * Plain holder of a pet's id and display name; only the name is read in this class.
     */
    public static class PetTestBean {
        public String petId;
        public String petName;
    }
}
