// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): the header contract.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A header that TwinklingRefreshLayout shows above its content while it is pulled down or refreshing. */
public interface IHeaderView {
    /** The view that the layout puts in its header area. */
    View getView();

    /** The content is pulled down; fraction is the pulled height over headHeight (1 or more means release refreshes). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** Refreshing has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Refreshing has finished; the header is being closed. */
    void onFinish();

    /** The header is closed again. */
    void reset();
}
