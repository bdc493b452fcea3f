/*
 * Adapter over a list of MediaInfo items, each bound by PetPublishItemViewHolder together with a
 * shared MediaImageLoader, the current state and a ColorDrawable. The list may get a trailing
 * placeholder entry of type 100, appended by checkMediaList in the constructor and again in
 * setData. Row clicks go through one listener on the adapter, which resolves the row position and
 * forwards it to an optional OnItemClickListener.
 */
package com.synerel.pet.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.media.MediaImageLoader;
import com.aliyun.svideo.media.MediaInfo;
import com.synerel.pet.R;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.LogUtil;

public class PetPublishItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private MediaImageLoader imageLoader;
    /**
     * Held by reference: checkMediaList appends to the caller's list itself, so the caller sees
     * the placeholder too.
     */
    private List<MediaInfo> mediaList;
    /**
     * State passed to each row on bind; 1 is the only value that lets a non-empty list get the
     * placeholder.
     */
    private int mState;
    private final ColorDrawable mColorDrawable;

    public PetPublishItemAdapter(ArrayList<MediaInfo> mediaList, int state, Activity activity, ColorDrawable colorDrawable) {
        imageLoader = new MediaImageLoader(activity);
        this.mediaList = mediaList;
        this.mState = state;
        checkMediaList();
        mColorDrawable = colorDrawable;
    }

    /**
     * 列表为空，或是发布状态且不足9项时，列表末尾添加一个添加按钮
     */
    private void checkMediaList() {
        LogUtil.d("checkMedia", "mState:" + mState + " " + mediaList.size());
        // For example, an empty list always gets the placeholder (1 row); state 1 with 5 items
        // gives 6 rows; state 1 with 9 items stays at 9; any other state with 5 items stays at 5.
        if (mediaList.size() == 0) {
            MediaInfo addMedia = new MediaInfo();
            addMedia.type = 100;
            mediaList.add(addMedia);
        } else if (mState == 1) {//发布状态才会需要添加按钮
            //这里做了限制，如果mediaList的数量是9的情况下不用添加新的
            if (mediaList.size() < 9) {
                MediaInfo addMedia = new MediaInfo();
                addMedia.type = 100;
                mediaList.add(addMedia);
            }
        }
    }

    public void setData(List<MediaInfo> mediaInfos) {
        // Replaces the list reference, then runs the same placeholder check and a full refresh.
        this.mediaList = mediaInfos;
        checkMediaList();
        notifyDataSetChanged();
    }

    public void setState(int state) {
        // Only stores the value; rows pick it up when next bound, and the placeholder is
        // re-checked only by setData.
        this.mState = state;
    }

    /**
     * 点击监听接口
     */
    public interface OnItemClickListener {
        boolean onItemClick(PetPublishItemAdapter adapter, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * 点击监听接口
     *
     * @param onItemClickListener 点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_publish_list,
                null, false);

        PetPublishItemViewHolder holder = new PetPublishItemViewHolder(itemView, imageLoader);
        // One adapter-wide listener serves all rows; onClick finds the row through the view's tag,
        // so the item view's tag must hold its ViewHolder.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PetPublishItemViewHolder mediaHolder = (PetPublishItemViewHolder) holder;
        mediaHolder.setData(getItem(position), mState, mColorDrawable);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public MediaInfo getItem(int position) {
        return mediaList.get(position);
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
        // getAdapterPosition is NO_POSITION while the row is being removed or the adapter awaits a
        // layout pass, and such clicks are dropped below.
        int index = holder.getAdapterPosition();
        if (onItemClickListener != null) {
            Log.d("active", "onItemClick");
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // The returned value only decides whether a log line is written.
            boolean canceled = onItemClickListener.onItemClick(this, index);
            if (!canceled) {
                Log.d("active", "onItemClick1");
            }
        }
    }
}
