// Stand-in for the RoundImageView library (org.raphets.roundimageview).
package org.raphets.roundimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.synerel.pet.R;

/**
 * An ImageView clipped to a circle (app:rivShape="circle", the default) or to a rectangle with
 * rounded corners (app:rivShape="round", radius app:rivCornerRadius).
 */
public class RoundImageView extends AppCompatImageView {
    private static final int CIRCLE = 0;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private int shape = CIRCLE;
    private float cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RaphetsRoundImageView, defStyleAttr, 0);
        shape = a.getInt(R.styleable.RaphetsRoundImageView_rivShape, CIRCLE);
        cornerRadius = a.getDimension(R.styleable.RaphetsRoundImageView_rivCornerRadius, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (shape == CIRCLE) {
            clip.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
