/*
 * Draws the page dots for a MagicIndicator. The host sets the dot count and optional sizes and
 * colours, and pager callbacks update the scroll position and offset that onDraw reads. onDraw
 * blends radius and colour between the current dot and the next, and onMeasure and centerX share
 * one layout formula so drawing and hit-testing agree. A tap reports the nearest dot through
 * OnCircleClickListener.
 */
package com.synerel.pet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * The dot indicator of a picture pager: one dot a page, the selected one larger and in its own
 * colour; while the pager scrolls, the two dots involved grow and shrink with it. A tap on a dot
 * reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    /**
     * One Paint is reused for every dot, with only its colour changed per circle.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCircleCount;
    private int mMaxRadius;
    private int mMinRadius;
    private int mCircleSpacing;
    private int mNormalCircleColor = 0xFFCCCCCC;
    private int mSelectedCircleColor = 0xFF3C3C3C;
    private int mCurrentIndex;
    /** The current page and how far (0..1) the pager has moved towards the next one. */
    private int mScrollPosition;
    private float mScrollOffset;
    private OnCircleClickListener mCircleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Radii and spacing are converted from dp to px and truncated: at density 2.75 that gives
        // max 11, min 8 (8.25 cut) and spacing 22.
        mMaxRadius = (int) (4 * density);
        mMinRadius = (int) (3 * density);
        mCircleSpacing = (int) (8 * density);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        // Keeps the index inside the new range: index 5 with count 3 becomes 2, and any index with
        // count 0 becomes 0.
        mCurrentIndex = Math.min(mCurrentIndex, Math.max(0, count - 1));
        requestLayout();
        invalidate();
    }

    public void setMaxRadius(int maxRadius) {
        // The max radius affects measured size, so this re-lays out as well as redraws.
        mMaxRadius = maxRadius;
        requestLayout();
        invalidate();
    }

    public void setMinRadius(int minRadius) {
        // The min radius changes only drawing, not size, so a redraw is enough.
        mMinRadius = minRadius;
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
        // Clickability follows the listener, so the view takes touches only while someone listens.
        setClickable(listener != null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is all dots plus the gaps between them: 3 dots of radius 11 with spacing 22 give
        // 66 + 44 = 110 px plus padding.
        int width = getPaddingLeft() + getPaddingRight()
                + mCircleCount * 2 * mMaxRadius + Math.max(0, mCircleCount - 1) * mCircleSpacing;
        int height = getPaddingTop() + getPaddingBottom() + 2 * mMaxRadius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centerX(int index) {
        int content = mCircleCount * 2 * mMaxRadius + Math.max(0, mCircleCount - 1) * mCircleSpacing;
        // Centres the dots horizontally when the view is wider than they need, splitting the extra
        // space evenly on both sides.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2f;
        // The centre of dot i: with radius 11 and spacing 22, dot 1 sits 11 + 33 = 44 px from the
        // content's left edge.
        return left + mMaxRadius + index * (2 * mMaxRadius + mCircleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            // How selected this dot is: 1 for the page shown, moving to the next one while scrolling.
            float weight;
            // Scrolling from page 2 with offset 0.3 gives dot 2 weight 0.7 and dot 3 weight 0.3.
            if (i == mScrollPosition) {
                weight = 1f - mScrollOffset;
            } else if (i == mScrollPosition + 1) {
                weight = mScrollOffset;
            } else {
                weight = 0f;
            }
            // Radius is interpolated by weight: min 8, max 11 and weight 0.7 give 8 + 3 × 0.7 =
            // 10.1.
            float radius = mMinRadius + (mMaxRadius - mMinRadius) * weight;
            // Colour switches at halfway, so exactly one of the two dots shows the selected colour
            // except at offset 0.5, where both do.
            mPaint.setColor(weight >= 0.5f ? mSelectedCircleColor : mNormalCircleColor);
            canvas.drawCircle(centerX(i), cy, radius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP reports a tap; the nearest dot is chosen by horizontal distance alone, so
        // a tap between dots still picks one.
        if (mCircleClickListener != null && event.getAction() == MotionEvent.ACTION_UP && mCircleCount > 0) {
            int nearest = 0;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < mCircleCount; i++) {
                float distance = Math.abs(event.getX() - centerX(i));
                if (distance < best) {
                    best = distance;
                    nearest = i;
                }
            }
            mCircleClickListener.onClick(nearest);
            return true;
        }
        // Returning true while a listener is set claims the gesture, so the later ACTION_UP is
        // delivered here; otherwise the default View handling decides.
        return mCircleClickListener != null || super.onTouchEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        // Resetting the offset to 0 draws the selected page at full size even if no final scroll
        // callback arrives.
        mScrollPosition = position;
        mScrollOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-measures and redraws only; the dot count itself changes solely through
        // setCircleCount.
        requestLayout();
        invalidate();
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
