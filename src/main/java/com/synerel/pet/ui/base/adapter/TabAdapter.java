/*
 * Lazily creates each page's fragment from a TabItemModel list. FragmentPagerAdapter calls getItem
 * only when the page's fragment is not already held by the FragmentManager. When it is called, the
 * fragment is built by class name through the manager's FragmentFactory and given the model's
 * arguments. Only the current page is resumed, per BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages built from TabItemModels: each page's fragment is created from its class name with its
 * arguments, and titled by the model.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final List<TabItemModel> mItems;

    public TabAdapter(Context context, FragmentManager fm, List<TabItemModel> items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mFragmentManager = fm;
        mItems = items;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TabItemModel item = mItems.get(position);
        // Uses the manager's FragmentFactory and the context class loader, so a class name that
        // cannot be loaded or instantiated fails here at page creation.
        Fragment fragment = mFragmentManager.getFragmentFactory()
                .instantiate(mContext.getClassLoader(), item.getFragmentClassName());
        // Arguments are attached before the fragment is returned and added, so they are present
        // when it is created.
        fragment.setArguments(item.getArgs());
        return fragment;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getCount, this does not guard against a null list; with a null list the count is
        // 0, so no title is requested.
        return mItems.get(position).getTitle();
    }
}
