/*
 * Binds the list of users someone follows to the same row layout the fans list uses: avatar,
 * nickname, fan count and an action button. The button's label and red or grey style depend on the
 * entry's twoWay code. On the viewer's own profile they also depend on the entry's marked flag.
 * setTargetUserId stores the viewed user id and calls isMyself, which caches the login id and the
 * own-profile flag that bindData later reads. The button and the row both report taps through one
 * OnItemClickListener, passing the position stored in the view's tag.
 */
package com.synerel.pet.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synerel.pet.R;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.LoginEntity;
import com.synerel.pet.entity.MyFollowersEntity;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.FollowHolder> {

    /**
     * May be null; getItemCount then reports no rows.
     */
    List<MyFollowersEntity.FollowerVOListBean> mFollowerVOList;
    public OnItemClickListener listener;
    private String mTargetUserId;

    /**
     * Stays empty unless a cached login is found, and is used at the end of bindData to hide the
     * button on the viewer's own row.
     */
    private String loginUserId = "";
    private boolean isMyself = false;

    public MyFollowAdapter(List<MyFollowersEntity.FollowerVOListBean> mFollowerVOList) {
        this.mFollowerVOList = mFollowerVOList;
    }

    @NonNull
    @Override
    public FollowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same item layout and view ids as the fans adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_fans, null);
        FollowHolder followHolder = new FollowHolder(view);
        return followHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowHolder holder, int position) {
        bindData(holder, position);
    }

    public void setTargetUserId(String userId) {
        mTargetUserId = userId;
        isMyself();
    }

    /**
     * Re-reads the cached login on every call and compares it with mTargetUserId, which must
     * already be set because equals is invoked on it. The result is kept in isMyself for bindData.
     */
    public boolean isMyself() {
        LoginEntity loginCacheEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        if (loginCacheEntity != null) {
            loginUserId = loginCacheEntity.getUserId();
        }
        if (mTargetUserId.equals(loginUserId)) {
            isMyself = true;
        } else {
            isMyself = false;
        }
        return isMyself;
    }

    public void bindData(FollowHolder holder, int position) {

        // When the entry is null, the block below is skipped, and the later reads of the entry are
        // guarded as well.
        MyFollowersEntity.FollowerVOListBean entity = mFollowerVOList.get(position);
        if (entity != null) {
            Glide.with(holder.civItemLikeComment.getContext())
                    .load(entity.getUserPicUrl())
                    .error(R.mipmap.pet_person_default_header)
                    .placeholder(R.mipmap.pet_person_default_header)
                    .into(holder.civItemLikeComment);
            int twoWay = entity.getTwoWay();
            boolean isMarked = entity.isMarked();
            // Own list: an unmarked entry is always grey, showing "已关注" for twoWay 0 and the
            // mutual label otherwise. A marked entry shows red "关注" for twoWay 0 and grey "回关"
            // otherwise.
            if (isMyself) {
                if (!isMarked) {
                    if (twoWay == 0) {
                        showNegativeStyle(holder.tvAction, "已关注");
                    } else {
                        showNegativeStyle(holder.tvAction, "相互关注");
                    }
                } else {
                    if (twoWay == 0) {
                        showPositiveStyle(holder.tvAction, "关注");
                    } else {
                        showNegativeStyle(holder.tvAction, "回关");
                    }
                }
            } else {
                // Overridden by the final visibility check at the end of bindData.
                holder.tvAction.setVisibility(View.VISIBLE);

                // Another user's list uses the same mapping as the fans adapter: 1 mutual, 2
                // follow, 3 already followed, and anything else follow-back.
                if (twoWay == 1) {
                    showNegativeStyle(holder.tvAction, "相互关注");
                } else if (twoWay == 2) {
                    showPositiveStyle(holder.tvAction, "关注");
                } else if (twoWay == 3) {
                    showNegativeStyle(holder.tvAction, "已关注");
                } else {
                    showPositiveStyle(holder.tvAction, "回关");
                }
            }
            holder.tvNikeName.setText(entity.getNickName());

            int fansCount = entity.getFansCount();
            // Clamps negative counts to zero. For example, -5 is shown as "0粉丝".
            if (fansCount < 0) {
                fansCount = 0;
            }
            holder.tvTime.setText(fansCount + "粉丝");
        }
        // Sets the same nickname a second time, only when the entry is present.
        if (entity != null) {
            holder.tvNikeName.setText(entity.getNickName());
        }
        // The bound position travels on the view tag, so the click handler reports the position
        // from the latest bind of this holder.
        holder.tvAction.setTag(position);

        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(v, (Integer) v.getTag());
                }
            }
        });

        holder.mRootView.setTag(position);
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(v, (Integer) v.getTag());
                }
            }
        });

        // Makes the final visibility decision: the button is hidden only when the entry's user is
        // the logged-in user. A null entry or any other user shows it. Both arms are required
        // because a recycled holder may still carry GONE from an earlier row.
        if (entity != null && loginUserId.equals(entity.getUserId())) {
            holder.tvAction.setVisibility(View.GONE);
        } else {
            holder.tvAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Grey background and grey text for the already-followed, mutual and own-list follow-back
     * labels.
     */
    private void showNegativeStyle(TextView tvAction, String label) {
        tvAction.setBackground(tvAction.getResources().getDrawable(R.drawable.btn_bg_12_grey));
        tvAction.setText(label);
        tvAction.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Red background and white text for the follow and other-list follow-back labels.
     */
    private void showPositiveStyle(TextView tvAction, String label) {
        tvAction.setBackground(tvAction.getResources().getDrawable(R.drawable.btn_bg_12_red));
        tvAction.setText(label);
        tvAction.setTextColor(tvAction.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return mFollowerVOList == null ? 0 : mFollowerVOList.size();
    }

    public static class FollowHolder extends RecyclerView.ViewHolder {
        public final TextView tvTime;
        public final TextView tvNikeName;
        public final RoundImageView civItemLikeComment;
        public final View mRootView;
        private final TextView tvAction;

        /**
         * mRootView is the ll_rootView child found inside the item, not itemView, so row clicks
         * land on that child.
         */
        public FollowHolder(View mRrootView) {
            super(mRrootView);
            mRootView = mRrootView.findViewById(R.id.ll_rootView);
            civItemLikeComment = mRrootView.findViewById(R.id.civ_head_itemFans);
            tvNikeName = mRrootView.findViewById(R.id.tv_nickName_itemFans);
            tvTime = mRrootView.findViewById(R.id.tv_time_itemFans);
            tvAction = mRrootView.findViewById(R.id.tv_actionItemFans);

        }
    }

    /**
     * Swaps the list reference and rebinds every visible row.
     */
    public void setData(List<MyFollowersEntity.FollowerVOListBean> mWorks) {
        this.mFollowerVOList = mWorks;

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
