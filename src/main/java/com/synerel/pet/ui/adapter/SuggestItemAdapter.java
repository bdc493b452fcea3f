/*
 * Feeds a list of MediaInfo items to SuggestionItemViewHolder rows, adding a placeholder entry of
 * type 100 that those holders draw as an add tile. The placeholder is appended when the list is
 * empty, and in state 1 also when the list holds fewer than three items; this check runs in the
 * constructor and in setData. The adapter is itself the click listener for every row: onClick
 * finds the holder through the view tag the holder sets on its item view, then passes the current
 * adapter position to the registered OnItemClickListener.
 */
package com.synerel.pet.ui.adapter;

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

public class SuggestItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Created once from the activity and shared by every holder, for images that have no
     * thumbnail.
     */
    private MediaImageLoader imageLoader;
    private List<MediaInfo> mediaList;
    /**
     * Passed to each holder on bind to pick how media is shown; see
     * SuggestionItemViewHolder.setData for the values 1 and 2.
     */
    private int mState;
    private OnItemClickListener onItemClickListener;
    private final ColorDrawable mColorDrawable;

    public interface OnItemClickListener {
        boolean onItemClick(SuggestItemAdapter adapter, int position);
    }

    /**
     * The list must not be null, since checkMediaList reads its size at once. It is kept by
     * reference and may gain a placeholder.
     */
    public SuggestItemAdapter(ArrayList<MediaInfo> list, int mState, Activity activity, ColorDrawable mColorDrawable) {
        imageLoader = new MediaImageLoader(activity);
        this.mediaList = list;
        this.mState = mState;
        checkMediaList();
        this.mColorDrawable = mColorDrawable;
    }

    /**
     * 根据状态为mediaList添加占位信息
     */
    private void checkMediaList() {
        LogUtil.d("checkMedia", "mState:" + mState + " " + mediaList.size());
        // Example: an empty list in any state becomes one placeholder. In state 1 a list of two
        // items becomes three with the placeholder last, while a list of three gets none. The
        // placeholder is added to the caller's list object, so it counts toward that list's size
        // afterwards.
        if (mediaList.size() == 0) {
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.type = 100;
            mediaList.add(mediaInfo);
        } else if (mState == 1) {
            if (mediaList.size() < 3) {
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.type = 100;
                mediaList.add(mediaInfo);
            }
        }
    }

    /**
     * Runs the placeholder check on the new list before rebinding every row.
     */
    public void setData(List<MediaInfo> list) {
        this.mediaList = list;
        checkMediaList();
        notifyDataSetChanged();
    }

    /**
     * Does not rerun the placeholder check or rebind; the new state takes effect from the next
     * setData or bind.
     */
    public void setState(int mState) {
        this.mState = mState;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest_list, null, false);
        SuggestionItemViewHolder holder = new SuggestionItemViewHolder(view, imageLoader);
        // One listener object serves all rows, so the position is worked out at click time instead
        // of being captured here.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionItemViewHolder itemViewHolder = (SuggestionItemViewHolder) holder;
        itemViewHolder.setData(getItem(position), mState, mColorDrawable);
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
        // The tag is the holder itself, set in the SuggestionItemViewHolder constructor.
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
        int position = holder.getAdapterPosition();
        if (onItemClickListener != null) {
            Log.d("active", "onItemClick");
            // NO_POSITION means the row is no longer tied to an adapter position, for example
            // while it is being removed, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The boolean result only changes what is logged.
            if (!onItemClickListener.onItemClick(this, position)) {
                Log.d("active", "onItemClick1");
            }
        }
    }

}
