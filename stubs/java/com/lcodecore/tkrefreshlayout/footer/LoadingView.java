// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): its loading footer.
package com.lcodecore.tkrefreshlayout.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lcodecore.tkrefreshlayout.IBottomView;

/** A footer that draws an arc: it grows while pulled up and spins while loading more. */
public class LoadingView extends View implements IBottomView {
    /**
     * Draws a grey arc centred in the view: onPullingUp grows its sweep with the pull fraction up
     * to 300 degrees, startAnim spins its start angle once per 800 ms until onFinish cancels, and
     * reset clears both angles.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float sweep;
    private float start;
    private ValueAnimator spinner;

    public LoadingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF9B9B9B);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        canvas.drawArc(oval, start, sweep, false, paint);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        sweep = Math.min(fraction, 1f) * 300;
        invalidate();
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        sweep = 300;
        if (spinner == null) {
            spinner = ValueAnimator.ofFloat(0, 360).setDuration(800);
            spinner.setRepeatCount(ValueAnimator.INFINITE);
            spinner.setInterpolator(new LinearInterpolator());
            spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    start = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        spinner.start();
    }

    @Override
    public void onFinish() {
        if (spinner != null) {
            spinner.cancel();
        }
    }

    @Override
    public void reset() {
        onFinish();
        sweep = 0;
        start = 0;
        invalidate();
    }
}
