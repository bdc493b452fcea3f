package com.symeto.listener;

import android.view.View;

/**
 * Description:控制上下页滑动监听
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放监听
     *
     * @param isNext       上拉释放 or 下拉释放
     * @param position     当前位置
     * @param itemHandling 当前 itemView
     */
    void onPageRelease(boolean isNext, int position, View itemHandling);

    /**
     * 选择监听
     *
     * @param position   当前位置
     * @param isBottom   是否拉底
     * @param itemHandling 当前 itemView
     */
    void onPageSelected(int position, boolean isBottom, View itemHandling);
}
