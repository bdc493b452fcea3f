/*
 * Binds a list of follower entries to rows that show an avatar, a nickname, a fan count and one
 * action button. The button's label and its red or grey style come from each entry's twoWay code.
 * setTargetUserId stores the profile being viewed and calls isMyself, which reads the cached login
 * user and caches both the login id and an own-profile flag. bindData reads only those cached
 * values, so the target id should be set before rows are bound. Taps on the button and on the row
 * both go to the single OnItemClickListener, with the row position read from the view's tag.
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
import com.synerel.pet.entity.MyFansEntity;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.FansHolder> {

    /**
     * Replaced by setData with a new list reference; may be null, in which case getItemCount
     * reports 0 rows.
     */
    List<MyFansEntity.FollowerVOListBean> mFollowerVOList;
    public MyFansAdapter.OnItemClickListener listener;
    /**
     * Starts as an empty string and is overwritten by isMyself only when a cached login exists.
     * Each entry's user id is compared against it to hide the action button on the viewer's own
     * row.
     */
    private String loginUserId = "";
    private String mTargetUserId;
    private boolean isMyself = false;

    public MyFansAdapter(List<MyFansEntity.FollowerVOListBean> mFollowerVOList) {
        this.mFollowerVOList = mFollowerVOList;
    }

    @NonNull
    @Override
    public FansHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the item layout's root view are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_fans, null);
        FansHolder fansHolder = new FansHolder(view);
        return fansHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FansHolder holder, int position) {
        bindData(holder, position);
    }

    public void bindData(FansHolder holder, int position) {
        MyFansEntity.FollowerVOListBean entity = mFollowerVOList.get(position);
        if (entity != null) {
            Glide.with(holder.civItemLikeComment.getContext())
                    .load(entity.getUserPicUrl())
                    .error(R.mipmap.pet_person_default_header)
                    .placeholder(R.mipmap.pet_person_default_header)
                    .into(holder.civItemLikeComment);
            int twoWay = entity.getTwoWay();
            // Viewing one's own fan list: twoWay 0 gives the red "回关" button, any other value
            // gives the grey mutual label, and the nickname gets the "关注了你" suffix.
            if (isMyself) {
                if (twoWay == 0) {//回关
                    showPositiveStyle(holder.tvAction, "回关");
                } else {
                    showNegativeStyle(holder.tvAction, "相互关注");
                }
                holder.tvNikeName.setText(entity.getNickName() + "关注了你");
            } else {
                // Visibility set here is overridden below by the login-user check.
                holder.tvAction.setVisibility(View.VISIBLE);
                // Viewing another user's list: 1 is grey mutual, 2 is red follow, and 3 is grey
                // already-followed. Any other value, 0 included, falls through to the red "回关"
                // style.
                if (twoWay == 1) {
                    showNegativeStyle(holder.tvAction, "相互关注");
                } else if (twoWay == 2) {
                    showPositiveStyle(holder.tvAction, "关注");
                } else if (twoWay == 3) {
                    showNegativeStyle(holder.tvAction, "已关注");
                } else {
                    showPositiveStyle(holder.tvAction, "回关");
                }
                holder.tvNikeName.setText(entity.getNickName());
            }
            // Both arms are needed because holders are recycled: a holder last bound to the
            // viewer's own row would otherwise keep its button GONE. Example: loginUserId "42" and
            // entity user id "42" hide the button, while "43" shows it.
            if (loginUserId.equals(entity.getUserId())) {
                holder.tvAction.setVisibility(View.GONE);
            } else {
                holder.tvAction.setVisibility(View.VISIBLE);
            }
            int fansCount = entity.getFansCount();

            int fansCount1 = 0;
            // Negative counts are shown as 0. For example, -1 renders as "0粉丝".
            if (fansCount >= 0) {
                fansCount1 = entity.getFansCount();
            }
            holder.tvTime.setText(fansCount1 + "粉丝");
        }
        // The position is stored on the view at bind time and read back in onClick. The listener
        // therefore receives the position from the last bind of this holder.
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
    }

    /**
     * Grey drawable with fixed grey text, used for the mutual and already-followed labels.
     */
    private void showNegativeStyle(TextView tvAction, String label) {
        tvAction.setBackground(tvAction.getResources().getDrawable(R.drawable.btn_bg_12_grey));
        tvAction.setText(label);
        tvAction.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Red drawable with white text, used for the follow and follow-back labels.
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

    public static class FansHolder extends RecyclerView.ViewHolder {
        public final TextView tvTime;
        public final TextView tvNikeName;
        public final RoundImageView civItemLikeComment;
        public final View mRootView;
        private final TextView tvAction;

        /**
         * Views are looked up inside the inflated item. mRootView is the child with id ll_rootView
         * rather than itemView, so row clicks attach to that child.
         */
        public FansHolder(View mRrootView) {
            super(mRrootView);
            mRootView = mRrootView.findViewById(R.id.ll_rootView);
            civItemLikeComment = mRrootView.findViewById(R.id.civ_head_itemFans);
            tvNikeName = mRrootView.findViewById(R.id.tv_nickName_itemFans);
            tvTime = mRrootView.findViewById(R.id.tv_time_itemFans);
            tvAction = mRrootView.findViewById(R.id.tv_actionItemFans);

        }
    }

    /**
     * Swaps the list reference and rebinds every row; there is no per-item diffing.
     */
    public void setData(List<MyFansEntity.FollowerVOListBean> mWorks) {
        this.mFollowerVOList = mWorks;

        notifyDataSetChanged();
    }

    public void setTargetUserId(String userId) {
        mTargetUserId = userId;
        isMyself();
    }

    /**
     * Refreshes loginUserId from the cached login on each call, then compares it with
     * mTargetUserId. setTargetUserId must have run first, since equals is called on mTargetUserId.
     * The flag is cached for later binds, but changing it does not trigger a redraw here.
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

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * 设置item点击事件
     *
     * @param listener 监听的对象
     */
    public void setOnItemClick(MyFansAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
