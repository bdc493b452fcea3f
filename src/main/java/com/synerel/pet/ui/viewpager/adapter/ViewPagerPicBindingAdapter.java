/*
 * Binds ViewPagerItemPicModel items to ViewPager pages; each override first calls
 * BindingViewPagerAdapter, so binding and page removal follow that base class.
 */
package com.synerel.pet.ui.viewpager.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.synerel.pet.databinding.ItemVpArticleBinding;
import com.synerel.pet.ui.tab_bar.activity.ViewPagerItemPicModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class ViewPagerPicBindingAdapter extends BindingViewPagerAdapter<ViewPagerItemPicModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, ViewPagerItemPicModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // The cast throws ClassCastException unless the page layout's generated binding is
        // ItemVpArticleBinding.
        ItemVpArticleBinding itemBinding = (ItemVpArticleBinding) binding;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }
}
