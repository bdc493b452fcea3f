/*
 * RecyclerView decoration that reserves a band below each child and paints a bar across it. The
 * bar comes from a drawable (the theme's listDivider by default, or a given resource) and/or a
 * solid Paint from the four-argument constructor. getItemOffsets and drawHorizontal both size the
 * band by passing mDividerHeight through dip2px. Every constructor needs a context, because the
 * offset conversion uses it.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.utils.FontDisplayUtils;

public class PetDecoration extends RecyclerView.ItemDecoration {


        /**
         * The theme attribute read to get the default divider drawable.
         */
        private static final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        private int mOrientation;//列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
        private Drawable mDivider;

        /**
         * 自定义分隔线宽度（可选参数）
         */
        private int mDividerHeight = 30;

        private Context mContext;

        /**
         * Stays null unless the colour constructor is used, and drawing skips it when null.
         */
        private Paint mPaint;


        public PetDecoration(Context context, int orientation) {

            // Any value other than the two LinearLayoutManager orientations is rejected with
            // IllegalArgumentException.
            if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {

                throw new IllegalArgumentException("请输入正确的参数！");

            }

            mOrientation = orientation;

            mContext = context;

            // The TypedArray must be recycled after reading the single attribute at index 0.
            final TypedArray a = context.obtainStyledAttributes(ATTRS);

            mDivider = a.getDrawable(0);

            a.recycle();
        }


    public PetDecoration(Context context, int orientation, int drawableId) {

        this(context, orientation);

        // Replaces the theme drawable, and the band height becomes the drawable's intrinsic
        // height.
        mDivider = ContextCompat.getDrawable(context, drawableId);

        mDividerHeight = mDivider.getIntrinsicHeight();
    }


    /**
     * 自定义分隔线
     *
     * @param context
     * @param orientation 列表方向
     * @param dividerHeight 分隔线高度
     * @param dividerColor 分隔线颜色
     */

    public PetDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {

        // The theme divider stays set here, so both the drawable and the coloured rectangle are
        // drawn, with the rectangle painted on top.
        this(context, orientation);

        mContext = context;

        mDividerHeight = dividerHeight;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setColor(dividerColor);

        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only a bottom inset is added, whatever the orientation; the default of 30 goes through
        // dip2px for this context.
        outRect.set(0, 0, 0, FontDisplayUtils.dip2px(mContext, mDividerHeight));
    }


    @Override

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(c, parent, state);

        if (mOrientation == LinearLayoutManager.VERTICAL) {

            drawHorizontal(c, parent);

        } else {

            drawHorizontal(c, parent);
        }

    }


    //画水平分隔线

    private void drawHorizontal(Canvas c, RecyclerView parent) {

        // The bar spans the list's width minus its left and right padding.
        final int left = parent.getPaddingLeft();

        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The band starts just below the child's bottom margin, matching the inset reserved in
            // getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;

            final int bottom = top + FontDisplayUtils.dip2px(mContext, mDividerHeight);

            if (mDivider != null) {

                mDivider.setBounds(left, top, right, bottom);

                mDivider.draw(c);
            }

            if (mPaint != null) {

                c.drawRect(left, top, right, bottom, mPaint);

            }

        }

    }


    //画垂直分隔线

    private void drawVertical(Canvas c, RecyclerView parent) {

        // Vertical bars span the list's height minus its top and bottom padding.
        final int top = parent.getPaddingTop();

        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // Stops before the last child, so no bar is drawn after the final item.
            if (i==childCount-1) {
                break;
            }
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin;

            // The bar width here is mDividerHeight in raw pixels, with no dip2px conversion.
            final int right = left + mDividerHeight;

            if (mDivider != null) {

                mDivider.setBounds(left, top, right, bottom);

                mDivider.draw(c);
            }

            if (mPaint != null) {

                c.drawRect(left, top, right, bottom, mPaint);

            }

        }

    }

}
