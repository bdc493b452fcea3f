/*
 * Adapts a fixed, caller-owned list of fragments to a ViewPager, with a parallel list of titles.
 * The lists are kept by reference and never copied, so the caller owns their contents.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, while the others stay
 * started.
 */
package com.synerel.pet.ui.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of ready-made fragments, each titled by the title at the same index.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so getItem is never asked for one.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the fragment list, yields a null title for the
        // extra pages instead of throwing.
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
