// Stand-in for the Aliyun short-video demo's gallery grid adapter: thumbnails with a selection badge.
package com.aliyun.svideo.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {
    /** Type codes of setDataClear: every item, videos only, images only. */
    private static final int TYPE_VIDEO = 4;
    private static final int TYPE_IMAGE = 5;

    private final MediaImageLoader imageLoader;
    private final List<MediaInfo> data = new ArrayList<>();
    private List<MediaInfo> selected = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public GalleryAdapter(MediaImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public MediaInfo getItem(int position) {
        return data.get(position);
    }

    /** Replaces the items with those of data that fit type (3 all, 4 videos, 5 images). */
    public void setDataClear(List<MediaInfo> list, int type) {
        data.clear();
        for (MediaInfo info : list) {
            boolean video = info.mimeType.startsWith("video");
            if ((type == TYPE_VIDEO && !video) || (type == TYPE_IMAGE && video)) {
                continue;
            }
            data.add(info);
        }
        notifyDataSetChanged();
    }

    /** Redraws the badges from the shared selection list (1-based pick order). */
    public void notifyDataChanged(List<MediaInfo> selectedList) {
        selected = selectedList;
        notifyDataSetChanged();
    }

    void setSelectedData(List<MediaInfo> selectedList) {
        selected = selectedList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alivc_media_item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        MediaInfo info = data.get(position);
        imageLoader.displayImage(info, holder.thumb);
        if (info.mimeType.startsWith("video")) {
            int seconds = Math.round(info.duration / 1000f);
            holder.duration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            holder.duration.setVisibility(View.VISIBLE);
        } else {
            holder.duration.setVisibility(View.GONE);
        }
        int order = selected.indexOf(info);
        if (info.isActive == 1 && order >= 0) {
            holder.badge.setBackgroundResource(R.mipmap.alivc_icon_tv);
            holder.badge.setText(String.valueOf(order + 1));
        } else {
            holder.badge.setBackgroundResource(R.drawable.alivc_media_badge_empty);
            holder.badge.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(GalleryAdapter.this, pos, holder.badge);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        boolean onItemClick(GalleryAdapter adapter, int position, TextView badge);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView duration;
        final TextView badge;

        Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.alivc_media_thumb);
            duration = itemView.findViewById(R.id.alivc_media_duration);
            badge = itemView.findViewById(R.id.alivc_media_badge);
        }
    }
}
