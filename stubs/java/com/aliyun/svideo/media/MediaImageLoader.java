// Stand-in for the Aliyun short-video demo's media thumbnail loader: hands on to Glide, which also draws a video's frame.
package com.aliyun.svideo.media;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MediaImageLoader {
    private final Context context;

    public MediaImageLoader(Context context) {
        this.context = context;
    }

    /** Shows the item's thumbnail file, or, when it has none, the image itself or the video's frame. */
    public void displayImage(MediaInfo info, ImageView view) {
        String path = TextUtils.isEmpty(info.thumbnailPath) ? info.filePath : info.thumbnailPath;
        Glide.with(context).load(path).centerCrop().into(view);
    }
}
