/*
 * One second after construction, queues a one-shot pre-draw listener that renders the view into
 * its drawing cache, logs the bitmap's hash code under the "blurblur" tag when a bitmap exists,
 * then turns the cache off again.
 */
package com.synerel.pet.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import me.goldze.mvvmhabit.utils.LogUtil;

public class PetBlurImageView extends AppCompatImageView {
    public PetBlurImageView(Context context) {
        this(context, null);
    }

    public PetBlurImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PetBlurImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because of the one-second delay, the listener fires on the first pre-draw pass after
        // that delay, not on the view's first draw.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing itself first keeps this to a single run.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        setDrawingCacheEnabled(true);
                        Bitmap bitmap = getDrawingCache();
                        if (bitmap != null) {
                            LogUtil.d("blurblur", bitmap.hashCode() + "---");
                        }

                        setDrawingCacheEnabled(false);
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                });
            }
        }, 1000);
    }
}
