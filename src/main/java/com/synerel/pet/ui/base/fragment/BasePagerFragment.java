/*
 * Base fragment for a tabbed pager screen: subclasses supply the page fragments and their titles,
 * and initData wires them into a ViewPager with a TabLayout. initData first sizes a spacer view to
 * the device status bar height, then builds the pager adapter on the child fragment manager,
 * attaches it, and links tabs and pager in both directions. The search icon only shows a short
 * toast.
 */
package com.synerel.pet.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.synerel.pet.R;
import com.synerel.pet.databinding.FragmentBasePagerBinding;
import com.synerel.pet.ui.base.adapter.BaseFragmentPagerAdapter;
import com.synerel.pet.utils.PetStatusBarUtil;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

public abstract class BasePagerFragment extends BaseFragment<FragmentBasePagerBinding, BaseViewModel> {



    /**
     * Filled once in initData from pagerFragment and handed to the pager adapter.
     */
    private List<Fragment> mFragments;

    /**
     * Filled once in initData from pagerTitleString and handed to the pager adapter along with the
     * fragments.
     */
    private List<String> titlePager;



    @Override
    public void initData() {

        // Runs first so the spacer has the status bar's height before the pager is laid out.
        setStatusBarHeight();

        mFragments = pagerFragment();

        titlePager = pagerTitleString();

        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, titlePager);

        binding.viewPager.setAdapter(pagerAdapter);

        // Builds the tabs from the pager adapter and selects the page when a tab is tapped.
        binding.tabs.setupWithViewPager(binding.viewPager);

        //tablayout集成viewpager
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //viewpager集成tablayout
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));


        binding.ivHomeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("搜索");
            }
        });

    }

    private void setStatusBarHeight() {
        // The cast needs the spacer's parent to be a LinearLayout; with any other parent it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewStatusBar.getLayoutParams();
        layoutParams.height = PetStatusBarUtil.getStateBarHeight(getActivity());
        binding.viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_base_pager;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * 初始化观察
     */
    @Override
    public void initViewObservable() {

    }

    /**
     * 多个fragment数据
     */
    protected abstract List<Fragment> pagerFragment();

    /**
     * 对应fragment的title
     */
    protected abstract List<String> pagerTitleString();
}
