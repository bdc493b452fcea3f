// Stand-in for the Aliyun short-video demo's selected-media strip item holder.
package com.aliyun.svideo.media;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class SelectedMediaViewHolder extends RecyclerView.ViewHolder {
    final ImageView thumb;
    final View delete;

    public SelectedMediaViewHolder(View itemView) {
        super(itemView);
        thumb = itemView.findViewById(R.id.alivc_media_selected_thumb);
        delete = itemView.findViewById(R.id.alivc_media_selected_delete);
    }
}
