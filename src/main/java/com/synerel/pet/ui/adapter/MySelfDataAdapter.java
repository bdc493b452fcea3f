/*
 * Lists draft entries taken from PetDraftsActivity as rows with a title, a cover image, a day
 * label and either a month label or a play icon. Binding happens inside the holder. The holder
 * receives the adapter so that its click handler reads the adapter's listener at tap time. The day
 * and month text depend only on the row position, not on the entry.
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
import com.synerel.pet.ui.PetDraftsActivity;

import java.util.List;

public class MySelfDataAdapter extends RecyclerView.Adapter<MySelfDataAdapter.MyselfHolder> {

    /**
     * Null until setDatas is called; getItemCount then returns 0.
     */
    private List<PetDraftsActivity.DemoBean> myselfList;
    public OnItemClickListener listener;

    @NonNull
    @Override
    public MyselfHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_myself, null);
        MyselfHolder myselfHolder = new MyselfHolder(view);
        return myselfHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyselfHolder holder, int position) {
        // Passes the adapter itself, so a listener set after this bind is still the one called on
        // click.
        holder.bindData(position, myselfList.get(position), this);
    }

    @Override
    public int getItemCount() {
        return myselfList == null ? 0 : myselfList.size();
    }

    public static class MyselfHolder extends RecyclerView.ViewHolder {
        private final TextView tvBigDay;
        private final TextView tvRightSmallMonth;
        private final RoundImageView ivBg;
        private final ImageView playIcon;
        private final TextView tvTitle;

        public MyselfHolder(View mRootView) {
            super(mRootView);
            this.mRootView = mRootView;
            tvBigDay = mRootView.findViewById(R.id.item_tvLeftBigDay);
            tvRightSmallMonth = mRootView.findViewById(R.id.item_tvRightSmallMonth);
            ivBg = mRootView.findViewById(R.id.iv_bg_itemMyself);
            playIcon = mRootView.findViewById(R.id.iv_videoIcon_itemMyself);
            tvTitle = mRootView.findViewById(R.id.tv_title_itemMyself);
        }

        /**
         * Declared after the constructor but assigned inside it, as a final field must be.
         */
        private final View mRootView;

        /**
         * Sets the title from the bean's content and loads its imgUrl. The click, date and icon
         * state are refreshed on every bind.
         */
        public void bindData(int position, PetDraftsActivity.DemoBean bean, MySelfDataAdapter adapter) {
            tvTitle.setText(bean.content);
            mRootView.setTag(position);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.listener != null) {
                        adapter.listener.onItemClickListener(v, (Integer) v.getTag());
                    }
                }
            });
            // Loaded with no placeholder or error image, so a recycled view may briefly keep the
            // previous row's image.
            Glide.with(ivBg.getContext()).load(bean.imgUrl).into(ivBg);
            // Positions with remainder 1 when divided by 3 (1, 4, 7, and so on) show the numeric
            // day with the month label and no play icon. All other positions (0, 2, 3, and so on)
            // show the "昨天" label, hide the month and show the play icon.
            if (position % 3 == 1) {
                tvBigDay.setText("28");
                tvRightSmallMonth.setText("1月");
                tvRightSmallMonth.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.GONE);
            } else {
                tvBigDay.setText("昨天");
                tvRightSmallMonth.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Only stores the reference; no change notification is sent here, so rows already drawn keep
     * their old binding until the adapter is refreshed.
     */
    public void setDatas(List<PetDraftsActivity.DemoBean> demoBeans) {
        this.myselfList = demoBeans;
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
