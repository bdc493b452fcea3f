// Stand-in for the Aliyun short-video demo's image loader: hands on to Glide.
package com.aliyun.svideo.common.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

public class ImageLoaderImpl {
    private RequestBuilder<Drawable> request;

    public ImageLoaderImpl loadImage(Context context, String url, ImageLoaderOptions options) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).skipMemoryCache(options.skipMemoryCache);
        if (options.centerCrop) {
            builder = builder.centerCrop();
        }
        if (options.placeholder != 0) {
            builder = builder.placeholder(options.placeholder).error(options.placeholder);
        }
        request = builder;
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
