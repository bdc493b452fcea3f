/*
 * Serves as a text-only pull-to-refresh header for TwinklingRefreshLayout via IHeaderView. The
 * layout drives it through callbacks: onPullingDown while dragging, startAnim when the refresh
 * begins, onFinish when it ends, and reset to return to the idle text.
 */
package com.synerel.pet.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * The pull-to-refresh header of the lists: a line of text that follows the pull, the refresh and
 * its end.
 */
public class PetHeaderView extends FrameLayout implements IHeaderView {
    private final TextView mText;

    public PetHeaderView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setTextColor(0xFF9E9E9E);
        mText.setTextSize(13);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Sets the idle text at construction so the header is never blank before the first pull.
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // The label flips once the pull reaches the trigger distance: fraction 0.6 shows 下拉刷新,
        // while 1.0 or 1.2 shows 释放立即刷新.
        mText.setText(fraction < 1f ? "下拉刷新" : "释放立即刷新");
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mText.setText("正在刷新…");
    }

    @Override
    public void onFinish() {
        mText.setText("刷新完成");
    }

    @Override
    public void reset() {
        mText.setText("下拉刷新");
    }
}
