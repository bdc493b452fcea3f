// Stand-in for the UMeng share SDK's image attachment.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;
    private UMImage thumb;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
