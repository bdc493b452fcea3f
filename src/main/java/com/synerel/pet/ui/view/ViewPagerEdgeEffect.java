package com.synerel.pet.ui.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager fixes for picture pagers inside scrolling pages.
 */
public class ViewPagerEdgeEffect {

    private ViewPagerEdgeEffect() {
    }

    /**
     * Turns off the pager's edge glow, which otherwise flashes over the first and last picture and
     * competes with the page's own vertical over-scroll.
     */
    public static void fixViewPager(Context context, ViewPager viewPager) {
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
