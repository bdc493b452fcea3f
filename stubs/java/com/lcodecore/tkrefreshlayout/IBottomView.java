// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): the footer contract.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A footer that TwinklingRefreshLayout shows below its content while it is pulled up or loading more. */
public interface IBottomView {
    View getView();

    /** The content is pulled up; fraction is the pulled height over bottomHeight (1 or more means release loads more). */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading more has started. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** Loading more has finished; the footer is being closed. */
    void onFinish();

    /** The footer is closed again. */
    void reset();
}
