// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): the pull-to-refresh container.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one content view (a list, or a view that contains it). Pulling the content down at its top
 * reveals the header and, released past the header's height, starts a refresh (onRefresh); pulling
 * it up at its end reveals the footer and starts a load-more (onLoadMore). The header or footer
 * stays open until finishRefreshing() or finishLoadmore(). The target view (the content, unless
 * setTargetView names another, possibly deeper, view) decides whether the content is at its top or end.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final FrameLayout headerContainer;
    private final FrameLayout bottomContainer;
    private final int headHeight;
    private final int bottomHeight;
    private final int touchSlop;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private View contentView;
    private View targetView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean refreshing;
    private boolean loadingMore;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    private float downX;
    private float downY;
    private int offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // This stub ignores attrs apart from passing them to FrameLayout. The real
        // TwinklingRefreshLayout reads its own XML attributes, such as tr_head_height and
        // tr_enable_loadmore.
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = (int) (60 * density);
        bottomHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // If setHeaderView or setBottomView is never called, this stub leaves the header and
        // footer empty. The real layout falls back to its default header and footer views.
        headerContainer = new FrameLayout(context);
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        bottomContainer = new FrameLayout(context);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (contentView == null && child != headerContainer && child != bottomContainer) {
            contentView = child;
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setHeaderView(IHeaderView header) {
        headerContainer.removeAllViews();
        headerView = header;
        if (header != null) {
            headerContainer.addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.BOTTOM));
        }
    }

    public void setBottomView(IBottomView bottom) {
        bottomContainer.removeAllViews();
        bottomView = bottom;
        if (bottom != null) {
            bottomContainer.addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight, Gravity.TOP));
        }
    }

    public void setTargetView(View target) {
        targetView = target;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** With over-scroll on, the content can still be pulled (and springs back) where refresh or load-more is off. */
    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        animateTo(headHeight);
        if (headerView != null) {
            headerView.startAnim(headHeight * 2, headHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        animateTo(-bottomHeight);
        if (bottomView != null) {
            bottomView.startAnim(bottomHeight * 2, bottomHeight);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish();
        }
        animateTo(0);
    }

    public void finishLoadmore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        if (bottomView != null) {
            bottomView.onFinish();
        }
        animateTo(0);
    }

    private View target() {
        return targetView != null ? targetView : contentView;
    }

    private boolean canPullDown() {
        View target = target();
        return (enableRefresh || enableOverScroll) && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View target = target();
        return (enableLoadmore || enableOverScroll) && (target == null || !target.canScrollVertically(1));
    }

    /** Starts a drag when the finger has moved vertically past the slop in a direction the content can be pulled. */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (refreshing || loadingMore || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canPullDown()) {
            dragging = 1;
        } else if (dy < 0 && canPullUp()) {
            dragging = -1;
        } else {
            return false;
        }
        downY = ev.getY();
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return dragging != 0 || startDrag(ev);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && !startDrag(ev)) {
                    return true;
                }
                // The content follows the finger at half its speed, up to twice the header or footer height.
                float pulled = (ev.getY() - downY) / 2;
                if (dragging > 0) {
                    setOffset((int) Math.max(0, Math.min(pulled, headHeight * 2)));
                    if (headerView != null) {
                        headerView.onPullingDown(offset / (float) headHeight, headHeight * 2, headHeight);
                    }
                } else {
                    setOffset((int) Math.min(0, Math.max(pulled, -bottomHeight * 2)));
                    if (bottomView != null) {
                        bottomView.onPullingUp(-offset / (float) bottomHeight, bottomHeight * 2, bottomHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging > 0 && enableRefresh && offset >= headHeight) {
                    startRefresh();
                } else if (dragging < 0 && enableLoadmore && -offset >= bottomHeight) {
                    startLoadMore();
                } else if (dragging != 0) {
                    animateTo(0);
                }
                dragging = 0;
                return true;
            default:
                return true;
        }
    }

    private void animateTo(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves the content by offset pixels (down if positive) and opens the header or footer in the space left. */
    private void setOffset(int value) {
        offset = value;
        if (contentView != null) {
            contentView.setTranslationY(value);
        }
        headerContainer.getLayoutParams().height = Math.max(value, 0);
        headerContainer.requestLayout();
        bottomContainer.getLayoutParams().height = Math.max(-value, 0);
        bottomContainer.requestLayout();
        if (value == 0 && !refreshing && !loadingMore) {
            if (headerView != null) {
                headerView.reset();
            }
            if (bottomView != null) {
                bottomView.reset();
            }
        }
    }
}
