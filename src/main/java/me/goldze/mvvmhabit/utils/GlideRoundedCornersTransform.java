/*
 * A Glide transformation that first center-crops the image through CenterCrop. It then paints the
 * cropped bitmap into a same-sized ARGB_8888 bitmap, filling only a rounded rectangle. CornerType
 * picks which corners get the radius. The radius is converted once in the constructor and then
 * feeds both the drawing and Glide's cache identity. equals, hashCode and updateDiskCacheKey all
 * derive from the radius and corner type, so two instances with the same values share cached
 * results.
 */
package me.goldze.mvvmhabit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideRoundedCornersTransform extends CenterCrop {

    /**
     * VERSION is folded into ID, so changing it changes every disk cache key this transform
     * produces.
     */
    private static final int VERSION = 1;
    private static final String ID = "com.bumptech.glideGlideRoundedCornersTransform" + "." + VERSION;
    /**
     * Encoded once with CHARSET, which is inherited from Glide's Key interface, so each cache-key
     * update reuses the same bytes.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    /**
     * Holds the radius after conversion in the constructor, not the dip value the caller passed.
     */
    private float mRadius;
    private CornerType mCornerType;

    /**
     * 圆角变换，支持部分圆角
     *
     * @param radius     圆角半径，单位为dip
     * @param cornerType 圆角类型,具体类型请查看{@link CornerType}
     */
    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        // The converted value is what drawing, equality and the cache key all use, so two inputs
        // that convert to the same value behave as one transform.
        this.mRadius = FontDisplayUtils.dip2px(Utils.getContext(), radius);
        this.mCornerType = cornerType;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The rounded rectangle is drawn at the cropped size, because the super call returns a
        // bitmap already cropped to outWidth by outHeight.
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, transform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        int w = source.getWidth();
        int h = source.getHeight();
        // Reuses a pooled bitmap of the same size when one is available, and allocates a new one
        // only when the pool returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Source and result have the same size, so the shader maps pixels one to one; CLAMP only
        // decides what lies beyond the source's edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Path path = new Path();
        drawRoundRect(canvas, paint, path, w, h);
        return result;
    }

    /**
     * 绘制圆角矩形
     */
    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int w, int h) {
        // Each radii array holds eight floats, as x/y pairs for top-left, top-right, bottom-right
        // and bottom-left. For example, TOP with radius 10 gives {10,10,10,10,0,0,0,0}, which
        // rounds only the two top corners.
        switch (mCornerType) {
            case ALL:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius},
                        canvas, paint, path, w, h);
                break;
            case TOP_LEFT:
                drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, 0, 0},
                        canvas, paint, path, w, h);
                break;
            case TOP_RIGHT:
                drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, 0, 0},
                        canvas, paint, path, w, h);
                break;
            case BOTTOM_RIGHT:
                drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, 0, 0},
                        canvas, paint, path, w, h);
                break;
            case BOTTOM_LEFT:
                drawPath(new float[]{0, 0, 0, 0, 0, 0, mRadius, mRadius},
                        canvas, paint, path, w, h);
                break;
            case TOP:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0},
                        canvas, paint, path, w, h);
                break;
            case BOTTOM:
                drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius},
                        canvas, paint, path, w, h);
                break;
            case LEFT:
                drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius},
                        canvas, paint, path, w, h);
                break;
            case RIGHT:
                drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0},
                        canvas, paint, path, w, h);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius, mRadius, 0, 0, mRadius, mRadius, 0, 0},
                        canvas, paint, path, w, h);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, mRadius, mRadius},
                        canvas, paint, path, w, h);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, 0, 0},
                        canvas, paint, path, w, h);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius},
                        canvas, paint, path, w, h);
                break;
            // Every current constant has a case, so only a constant added without a case reaches
            // here. A null mCornerType throws NullPointerException at the switch instead.
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }

    }

    private void drawPath(float[] radius, Canvas canvas, Paint paint, Path path, int w, int h) {
        // The path is new for each call, so it holds only this one rectangle, and the paint's
        // shader fills it with the source pixels.
        path.addRoundRect(new RectF(0, 0, w, h), radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on the class, radius and corner type. It must stay consistent with
        // hashCode and updateDiskCacheKey, which use the same values.
        if (o instanceof GlideRoundedCornersTransform) {
            GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
            return Float.compare(mRadius, other.mRadius) == 0 && mCornerType == other.mCornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = ID.hashCode();
        // floatToIntBits matches the Float.compare used in equals, so equal objects always hash
        // alike, including for NaN and for -0 versus 0.
        result = 31 * result + Float.floatToIntBits(mRadius);
        result = 31 * result + mCornerType.ordinal();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius and the enum name; for example, 24.0 with TOP adds the text
        // "24.0.TOP".
        messageDigest.update((mRadius + "." + mCornerType.name()).getBytes(CHARSET));
    }

    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }
}
