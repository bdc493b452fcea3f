/*
 * Lists system notifications from MessageSystemEntity, one row each with a title, content and send
 * date. bindData takes the item at the bound position, passes title and content through
 * PetStringUtils.getStringIfEmpty, and reduces the send time to a yyyy-MM-dd string with
 * PetDateUtil.convertStr2Format. The position is stored as the row's tag and handed to the
 * OnItemClickListener on tap.
 */
package com.synerel.pet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.R;
import com.synerel.pet.entity.MessageSystemEntity;
import com.synerel.pet.utils.PetDateUtil;

import java.util.List;

import me.goldze.mvvmhabit.utils.PetStringUtils;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.SystemHolder> {

    public OnItemClickListener listener;
    /**
     * Stays null until setData is called; getItemCount treats null as no rows, so bindData never
     * runs against it.
     */
    List<MessageSystemEntity.NotificationSystemVOSBean> mNotificationSystemVOS;

    public interface OnItemClickListener {
        void onItemClickListener(View view, int pos);
    }

    @NonNull
    @Override
    public SystemMsgAdapter.SystemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_system, null);
        SystemHolder holder = new SystemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SystemMsgAdapter.SystemHolder holder, int position) {
        bindData(holder, position);
    }


    public void bindData(SystemHolder holder, int position) {

        // Indexed by the position argument from onBindViewHolder, which lies within the current
        // list size.
        MessageSystemEntity.NotificationSystemVOSBean notificationSystemVOSBean = mNotificationSystemVOS.get(position);
        holder.tvMsgContent.setText(PetStringUtils.getStringIfEmpty(notificationSystemVOSBean.getContent()));
        holder.tvMsgTitle.setText(PetStringUtils.getStringIfEmpty(notificationSystemVOSBean.getTitle()));
        // Only the date part is shown; the yyyy-MM-dd pattern drops any time of day in the send
        // time.
        holder.tvTime.setText(PetDateUtil.convertStr2Format(notificationSystemVOSBean.getSendTime(), "yyyy-MM-dd"));
        // The tag is rewritten on each bind, so a recycled row reports its newest position.
        holder.mRootView.setTag(position);
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Ignored while no listener is set.
                    listener.onItemClickListener(v, (Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNotificationSystemVOS == null ? 0 : mNotificationSystemVOS.size();
    }

    /**
     * Keeps the given list by reference and rebinds every row, which also refreshes every stored
     * tag.
     */
    public void setData(List<MessageSystemEntity.NotificationSystemVOSBean> notificationSystemVOS) {
        this.mNotificationSystemVOS = notificationSystemVOS;
        notifyDataSetChanged();
    }


    /**
     * Caches the three labels; mRootView is the whole row and takes the click handler.
     */
    public static class SystemHolder extends RecyclerView.ViewHolder {
        public final View mRootView;
        private final TextView tvTime;
        private final TextView tvMsgContent;
        private final TextView tvMsgTitle;

        public SystemHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            tvMsgTitle = itemView.findViewById(R.id.tv_msgTitle_itemSystem);
            tvMsgContent = itemView.findViewById(R.id.tv_msgContent_itemSystem);
            tvTime = itemView.findViewById(R.id.tv_time_itemSystem);
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnItemClick(SystemMsgAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
