/*
 * Shows a user's saved items as rows. Each row has a cover image, the name of the user the item
 * came from, a text line, a video marker and the save date. The list starts null, so nothing is
 * shown until setData supplies a list and redraws all rows. Row taps go to one OnItemClickListener
 * with the position stored on the row view.
 */
package com.synerel.pet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symeto.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.synerel.pet.R;
import com.synerel.pet.entity.MyCollectionEntity;
import com.synerel.pet.utils.PetDateUtil;

import java.util.List;

import me.goldze.mvvmhabit.utils.PetStringUtils;

public class MySaveAdapter extends RecyclerView.Adapter<MySaveAdapter.CollectionHolder> {

    /**
     * No constructor sets this field; it stays null until setData, and getItemCount treats null as
     * an empty list.
     */
    private List<MyCollectionEntity.CollectionVOSBean> mCollectionVOSBeanList;
    public OnItemClickListener listener;

    @NonNull
    @Override
    public CollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_my_save, null);
        CollectionHolder collectionHolder = new CollectionHolder(view);
        return collectionHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionHolder holder, int position) {
        bindData(holder, position);
    }

    public void bindData(CollectionHolder holder, int position) {
        // Entries are read without a null check, so every element of the list must be non-null.
        MyCollectionEntity.CollectionVOSBean entity = mCollectionVOSBeanList.get(position);
        // The same image is used as both placeholder and error fallback for the cover.
        Glide.with(holder.rivItemBg.getContext())
                .load(entity.getResourceCover())
                .error(R.mipmap.test_banner)
                .placeholder(R.mipmap.test_banner)
                .into(holder.rivItemBg);
        holder.tvNikeName.setText(entity.getFromUserName());
        // Text fallback: the title is used first, then the brief. If both are empty, the text view
        // is hidden. Example: an empty title with brief "cute" shows "cute".
        if (!PetStringUtils.isEmpty(entity.getResourceTitle())) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(entity.getResourceTitle());
        } else if (!PetStringUtils.isEmpty(entity.getResourceBrief())) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(entity.getResourceBrief());
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
        // Resource type 2 shows the video icon, and any other type hides it. Setting it in both
        // arms also resets recycled rows.
        if (entity.getResourceType() == 2) {
            holder.ivVideoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoIcon.setVisibility(View.GONE);
        }
        // The creation time string is reformatted by PetDateUtil with the year-month-day pattern.
        holder.tvTime.setText(PetDateUtil.convertStr2Format(entity.getCreateTime(), "yyyy-MM-dd"));

        // The position is saved on the row view and read back in onClick, so the listener gets the
        // position from the latest bind.
        holder.mRootView.setTag(position);
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCollectionVOSBeanList == null ? 0 : mCollectionVOSBeanList.size();
    }

    public static class CollectionHolder extends RecyclerView.ViewHolder {
        public final TextView tvNikeName;
        public final TextView tvContent;
        public final TextView tvTime;
        public final View mRootView;
        public final RoundImageView rivItemBg;
        public final ImageView ivVideoIcon;

        /**
         * Here mRootView is the holder's itemView itself, so the whole row is the click target.
         */
        public CollectionHolder(View mRootView) {
            super(mRootView);
            this.mRootView = mRootView;

            tvNikeName = mRootView.findViewById(R.id.tv_nickName_itemLikeComment);
            tvContent = mRootView.findViewById(R.id.tv_content_itemLikeComment);
            tvTime = mRootView.findViewById(R.id.tv_time_itemLikeComment);
            rivItemBg = mRootView.findViewById(R.id.iv_bg_itemLikeComment);
            ivVideoIcon = mRootView.findViewById(R.id.iv_videoIcon_itemLikeComment);

        }
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so all visible rows rebind.
     */
    public void setData(List<MyCollectionEntity.CollectionVOSBean> mWorks) {
        this.mCollectionVOSBeanList = mWorks;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * 设置item点击事件
     *
     * @param listener 监听的对象
     */
    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
}
