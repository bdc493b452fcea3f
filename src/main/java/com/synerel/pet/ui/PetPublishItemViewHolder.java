/*
 * Binds one media item into a recycled grid cell, with the caller's state choosing how it is
 * drawn. State 1 shows the file itself with rounded corners and no duration. State 2 shows the
 * thumbnail, or hands the item to the shared MediaImageLoader when there is no thumbnail path, and
 * then shows the duration text. Any other state, and an item of type 100 in states 1 and 2, shows
 * the add placeholder: the add mipmap as background and the caller's ColorDrawable as the image.
 */
package com.synerel.pet.ui;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.media.MediaImageLoader;
import com.aliyun.svideo.media.MediaInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.pet.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.goldze.mvvmhabit.utils.FontDisplayUtils;

public class PetPublishItemViewHolder extends RecyclerView.ViewHolder {
    private final View mItemView;
    private int mState;
    private final ImageView ivItemPublish;
    private final TextView tvItemDuration;
    private MediaImageLoader mImageLoader;

    public PetPublishItemViewHolder(View itemView, MediaImageLoader mImageLoader) {
        super(itemView);
        mItemView = itemView;
        ivItemPublish = itemView.findViewById(R.id.iv_item_publish);
        tvItemDuration = itemView.findViewById(R.id.tv_item_videoDuration);
        this.mImageLoader = mImageLoader;
        // Stores the holder as the item view's tag, so code that holds only the view can get back
        // to this holder.
        itemView.setTag(this);
    }

    /**
     * The placeholder branches clear the Glide request before setting the drawable. Otherwise a
     * load started for an earlier item in this recycled view could finish later and overwrite the
     * placeholder.
     */
    public void setData(MediaInfo object, int state, ColorDrawable colorDrawable) {
        this.mState = state;

        if(mState == 1){
            tvItemDuration.setVisibility(View.GONE);
            if(object.type ==100){            ivItemPublish.setBackgroundResource(R.mipmap.item_publish_add);
                Glide.with(ivItemPublish.getContext()).clear(ivItemPublish);
                ivItemPublish.setImageDrawable(colorDrawable);
            } else {

                // The corners are rounded with a 2 dp radius, converted to pixels for this
                // context, with a margin of 0, on all four corners.
                Glide.with(ivItemPublish.getContext()).load(object.filePath)
                        .skipMemoryCache(false)
                        .apply(
                                RequestOptions.bitmapTransform(
                                        new RoundedCornersTransformation(FontDisplayUtils.dip2px(ivItemPublish.getContext(), 2), 0, RoundedCornersTransformation.CornerType.ALL)
                                ))
                        .into(ivItemPublish);
                // Removes the add mipmap so it does not show behind the loaded image, for example
                // around its rounded corners.
                ivItemPublish.setBackgroundResource(0);
            }
        } else if(mState == 2){
            if(object.type ==100){            ivItemPublish.setBackgroundResource(R.mipmap.item_publish_add);
                Glide.with(ivItemPublish.getContext()).clear(ivItemPublish);
                ivItemPublish.setImageDrawable(colorDrawable);
                // Hidden here because updateData may have made it visible for an earlier item
                // bound to this same holder.
                tvItemDuration.setVisibility(View.GONE);
            } else {
                ivItemPublish.setBackgroundResource(0);
                Log.d("AliyunVideoCropActivity",String.valueOf(object.thumbnailPath));
                // A null or empty thumbnail path falls back to mImageLoader, which is given the
                // whole MediaInfo rather than a path.
                if (!TextUtils.isEmpty(object.thumbnailPath)) {
                    Glide.with(ivItemPublish.getContext()).load(object.thumbnailPath)
                            .skipMemoryCache(false)
                            .apply(
                                    RequestOptions.bitmapTransform(
                                            new RoundedCornersTransformation(FontDisplayUtils.dip2px(ivItemPublish.getContext(), 2), 0, RoundedCornersTransformation.CornerType.ALL)
                                    ))
                            .into(ivItemPublish);
                }else {
                    mImageLoader.displayImage(object,ivItemPublish);
                }
                // Only state 2 items that are not placeholders get a visible duration.
                updateData(object);
            }
        } else {
            ivItemPublish.setBackgroundResource(R.mipmap.item_publish_add);
            Glide.with(ivItemPublish.getContext()).clear(ivItemPublish);
            ivItemPublish.setImageDrawable(colorDrawable);
            tvItemDuration.setVisibility(View.GONE);
        }
    }

    public void updateData(MediaInfo object) {
        // A null item leaves the text and its visibility as they were.
        if(object!=null){
            // The duration in milliseconds is rounded to the nearest second. For example, 3725400
            // ms gives 3725 s, which splits into 1 h, 2 min and 5 s and shows as "01:02:05". 59500
            // ms rounds up to 60 s and shows as "01:00".
            int totalSeconds = Math.round(object.duration/1000f);
            int hour = totalSeconds/3600;
            int minute = (totalSeconds%3600)/60;
            int second = totalSeconds%60;
            if (hour > 0) {
                tvItemDuration.setText(String.format("%1$02d:%2$02d:%3$02d", hour, minute, second));
            } else {
                tvItemDuration.setText(String.format("%1$02d:%2$02d", minute, second));
            }
            tvItemDuration.setVisibility(View.VISIBLE);
        }
    }

}
