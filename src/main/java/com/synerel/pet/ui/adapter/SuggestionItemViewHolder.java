/*
 * Draws one media cell: a rounded image and, for videos, an mm:ss duration label. setData branches
 * on the state passed by the adapter. In state 1 items load from filePath with no duration. In
 * state 2 they load from thumbnailPath, or through the shared MediaImageLoader when that path is
 * empty, and show the duration. Any other state shows only the add tile, and an item of type 100
 * is drawn as the add tile in states 1 and 2 as well.
 */
package com.synerel.pet.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.media.MediaImageLoader;
import com.aliyun.svideo.media.MediaInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.pet.R;
import com.symeto.view.RoundImageView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.goldze.mvvmhabit.utils.FontDisplayUtils;

public class SuggestionItemViewHolder extends RecyclerView.ViewHolder {
    private final View mItemView;
    private final RoundImageView ivItemPublish;
    private final TextView tvItemDuration;
    private MediaImageLoader mImageLoader;
    /**
     * Copied from the latest setData call and only read within that call.
     */
    private int mState;

    public SuggestionItemViewHolder(View itemView, MediaImageLoader imageLoader) {
        super(itemView);
        mItemView = itemView;
        ivItemPublish = itemView.findViewById(R.id.iv_item_publish);
        tvItemDuration = mItemView.findViewById(R.id.tv_item_videoDuration);
        mImageLoader = imageLoader;
        // The 2 dp radius matches the 2 dp rounded-corner transformation applied to loaded images.
        ivItemPublish.setRadiusDp(2);
        // SuggestItemAdapter.onClick reads this tag back to find the holder and its position.
        itemView.setTag(this);
    }

    public void setData(MediaInfo info, int mState, ColorDrawable mColorDrawable) {
        this.mState = mState;
        if (this.mState == 1) {
            tvItemDuration.setVisibility(View.GONE);
            // Add tile: the icon is the background and mColorDrawable is the foreground image.
            if (info.type == 100) {
                ivItemPublish.setBackgroundResource(R.mipmap.item_publish_add);
                // Clearing cancels any load still pending from this view's earlier binding, so it
                // cannot later replace the tile's drawable.
                Glide.with(ivItemPublish.getContext()).clear(ivItemPublish);
                ivItemPublish.setImageDrawable(mColorDrawable);
            } else {
                // The corner radius is converted from 2 dp to pixels for the current screen and
                // applied with no margin to all four corners.
                Glide.with(ivItemPublish.getContext())
                        .load(info.filePath)
                        .skipMemoryCache(false)
                        .apply(RequestOptions.bitmapTransform(
                                new RoundedCornersTransformation(
                                        FontDisplayUtils.dip2px(ivItemPublish.getContext(), 2.0F),
                                        0,
                                        RoundedCornersTransformation.CornerType.ALL)))
                        .into(ivItemPublish);
                // Removes an add-icon background left by an earlier placeholder binding of this
                // recycled view.
                ivItemPublish.setBackgroundResource(0);
            }

        } else if (this.mState == 2) {
            if (info.type == 100) {
                ivItemPublish.setBackgroundResource(R.mipmap.item_publish_add);
                Glide.with(ivItemPublish.getContext()).clear(ivItemPublish);
                ivItemPublish.setImageDrawable(mColorDrawable);
                tvItemDuration.setVisibility(View.GONE);
            } else {
                ivItemPublish.setBackgroundResource(0);
                // An empty or null thumbnail path falls back to the shared loader.
                if (!TextUtils.isEmpty(info.thumbnailPath)) {
                    Glide.with(ivItemPublish.getContext())
                            .load(info.thumbnailPath)
                            .skipMemoryCache(false)
                            .apply(RequestOptions.bitmapTransform(
                                    new RoundedCornersTransformation(
                                            FontDisplayUtils.dip2px(ivItemPublish.getContext(), 2.0F),
                                            0,
                                            RoundedCornersTransformation.CornerType.ALL)))
                            .into(ivItemPublish);
                } else {
                    mImageLoader.displayImage(info, ivItemPublish);
                }
                // Sets and shows the duration label, which the placeholder branches hide.
                updateData(info);
            }

        } else {
            // States other than 1 and 2 render every item, whatever its type, as the add tile.
            ivItemPublish.setBackgroundResource(R.mipmap.item_publish_add);
            Glide.with(ivItemPublish.getContext()).clear(ivItemPublish);
            ivItemPublish.setImageDrawable(mColorDrawable);
            tvItemDuration.setVisibility(View.GONE);
        }
    }


    public void updateData(MediaInfo info) {
        // A null item leaves the label as it was.
        if (info != null) {
            // Divides the duration by 1000 and rounds to whole seconds: 65400 gives 65, which is
            // minute 1 and second 5.
            int time = Math.round(info.duration / 1000f);
            int minute = time / 60;
            int second = (time) % 60;
            // Both fields are zero-padded to two digits, so the example shows 01:05. Minutes are
            // not wrapped into hours, so 3725 seconds shows 62:05.
            tvItemDuration.setText(String.format("%1$02d:%2$02d", minute, second));
            tvItemDuration.setVisibility(View.VISIBLE);
        }
    }
}
