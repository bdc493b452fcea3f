// Stand-in for the Aliyun short-video demo's image-loading options.
package com.aliyun.svideo.common.utils.image;

public class ImageLoaderOptions {
    boolean skipMemoryCache;
    boolean centerCrop;
    int placeholder;

    public static class Builder {
        private final ImageLoaderOptions options = new ImageLoaderOptions();

        public Builder skipMemoryCache() {
            options.skipMemoryCache = true;
            return this;
        }

        public Builder centerCrop() {
            options.centerCrop = true;
            return this;
        }

        public Builder placeholder(int resId) {
            options.placeholder = resId;
            return this;
        }

        public ImageLoaderOptions build() {
            return options;
        }
    }
}
