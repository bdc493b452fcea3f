/*
 * Image view that clips every draw to a rounded rectangle the size of the view, with the corner
 * radius kept in pixels and converted from a dp value that is 4 dp unless setRadiusDp changes it.
 */
package com.symeto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.aliyun.svideo.common.utils.DensityUtils;

/**
 * Description:这里只需要绘制imageview，不需要动画和边框
 */
public class RoundImageView extends AppCompatImageView {
    private int radiusDp = 4; //图片圆角的半径大小(dp)
    private int radiusPx; //图片圆角的半径大小(px)

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        radiusPx = DensityUtils.dip2px(context, radiusDp);
    }

    public void setRadiusDp(int radiusDp) {
        this.radiusDp = radiusDp;
        // Clipping uses radiusPx, which the constructor sets from the default and this setter
        // updates. For example, 4 dp at density 2 gives 8 px.
        radiusPx = DensityUtils.dip2px(getContext(), radiusDp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current width and height, so size changes
        // need no extra handling, and clipping before super.onDraw gives the image the rounded
        // corners.
        Path path = new Path();//创建路径
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());//创建一个新的矩形
        path.addRoundRect(rect, radiusPx, radiusPx, Path.Direction.CW);//添加一个圆角矩形到路径中
        canvas.clipPath(path);//按照path的路径进行裁剪
        super.onDraw(canvas);
    }

}
