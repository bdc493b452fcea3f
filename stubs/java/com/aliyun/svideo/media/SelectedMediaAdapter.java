// Stand-in for the Aliyun short-video demo's selected-media strip: the picks in order, their total length against a limit.
package com.aliyun.svideo.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectedMediaAdapter extends RecyclerView.Adapter<SelectedMediaViewHolder> {
    private final MediaImageLoader imageLoader;
    private final long maxDuration;
    private final List<MediaInfo> medias = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();
    private OnItemViewCallback callback;

    public SelectedMediaAdapter(MediaImageLoader imageLoader, long maxDuration) {
        this.imageLoader = imageLoader;
        this.maxDuration = maxDuration;
    }

    public void setItemViewCallback(OnItemViewCallback callback) {
        this.callback = callback;
    }

    public void addMedia(MediaInfo info) {
        medias.add(info);
        durations.add((long) info.duration);
        notifyItemInserted(medias.size() - 1);
        reportDuration();
    }

    /** Keeps only info, for screens that take a single item. */
    public void addOnlyFirstMedia(MediaInfo info) {
        medias.clear();
        durations.clear();
        addMedia(info);
        notifyDataSetChanged();
    }

    public MediaInfo getOnlyOneMedia() {
        return medias.isEmpty() ? null : medias.get(0);
    }

    /** Sets the length used for the item at position, e.g. after it was trimmed. */
    public void changeDurationPosition(int position, long duration) {
        if (position >= 0 && position < durations.size()) {
            durations.set(position, duration);
            reportDuration();
        }
    }

    public void swap(SelectedMediaViewHolder from, SelectedMediaViewHolder to) {
        int a = from.getAdapterPosition();
        int b = to.getAdapterPosition();
        if (a < 0 || b < 0) {
            return;
        }
        Collections.swap(medias, a, b);
        Collections.swap(durations, a, b);
        notifyItemMoved(a, b);
    }

    private void reportDuration() {
        long total = 0;
        for (Long d : durations) {
            total += d;
        }
        if (callback != null) {
            callback.onDurationChange(total, total >= maxDuration);
        }
    }

    @NonNull
    @Override
    public SelectedMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedMediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alivc_media_item_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectedMediaViewHolder holder, int position) {
        final MediaInfo info = medias.get(position);
        imageLoader.displayImage(info, holder.thumb);
        holder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemPhotoClick(info, holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                medias.remove(pos);
                durations.remove(pos);
                notifyItemRemoved(pos);
                reportDuration();
                if (callback != null) {
                    callback.onItemDeleteClick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    public interface OnItemViewCallback {
        void onItemPhotoClick(MediaInfo info, int position);

        void onItemDeleteClick(MediaInfo info);

        void onDurationChange(long duration, boolean isReachedMaxDuration);
    }
}
