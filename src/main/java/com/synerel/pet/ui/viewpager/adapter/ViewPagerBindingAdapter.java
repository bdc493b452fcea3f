/*
 * Binds ViewPagerItemViewModel items to ViewPager pages; both overrides call straight through to
 * BindingViewPagerAdapter, so pages are bound and removed as that base class does.
 */
package com.synerel.pet.ui.viewpager.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.synerel.pet.databinding.ItemViewpagerBinding;
import com.synerel.pet.ui.viewpager.vm.ViewPagerItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class ViewPagerBindingAdapter extends BindingViewPagerAdapter<ViewPagerItemViewModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, ViewPagerItemViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // This cast throws ClassCastException if a page is inflated from a layout whose generated
        // binding is not ItemViewpagerBinding.
        ItemViewpagerBinding  itemBinding = (ItemViewpagerBinding) binding;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
