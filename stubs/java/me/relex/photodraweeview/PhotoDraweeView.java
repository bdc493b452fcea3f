// Stand-in for the PhotoDraweeView library (me.relex.photodraweeview): a photo view on Fresco's SimpleDraweeView.
package me.relex.photodraweeview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/** Shows the whole photo, fitted and centred in the view; a tap tells the listener where on the photo it fell. */
public class PhotoDraweeView extends SimpleDraweeView {
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;
    private int imageWidth;
    private int imageHeight;

    public PhotoDraweeView(Context context) {
        super(context);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener == null) {
                    return false;
                }
                // Where the fitted photo lies in the view; the whole view while its size is unknown.
                float width = getWidth();
                float height = getHeight();
                if (imageWidth > 0 && imageHeight > 0 && width > 0 && height > 0) {
                    float scale = Math.min(width / imageWidth, height / imageHeight);
                    width = imageWidth * scale;
                    height = imageHeight * scale;
                }
                float left = (getWidth() - width) / 2;
                float top = (getHeight() - height) / 2;
                onPhotoTapListener.onPhotoTap(PhotoDraweeView.this,
                        width > 0 ? (e.getX() - left) / width : 0, height > 0 ? (e.getY() - top) / height : 0);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    /** The loaded photo's size in pixels. */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
