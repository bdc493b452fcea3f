// Stand-in for the RealtimeBlurView library (com.github.mmin18.widget).
package com.github.mmin18.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.synerel.pet.R;

/** Draws its overlay colour (app:realtimeOverlayColor, a translucent white by default) over what lies behind it. */
public class RealtimeBlurView extends View {
    private final int overlayColor;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView);
        overlayColor = a.getColor(R.styleable.RealtimeBlurView_realtimeOverlayColor, 0xAAFFFFFF);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
    }
}
