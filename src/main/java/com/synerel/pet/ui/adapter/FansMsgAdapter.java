/*
 * Lists new-follower notifications. Each row shows the follower's avatar, a "followed you" line, a
 * fan count, and an action button whose label and style depend on the follower's relation to the
 * logged-in user. setTargetUserId stores whose page is shown and recomputes isMyself by comparing
 * that id with the user id cached at login. The action button and the whole row report clicks to
 * the same listener with the row position, so the listener tells them apart by the view it
 * receives.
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
import com.synerel.pet.entity.CommonMsgItemEntity;
import com.synerel.pet.entity.LoginEntity;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class FansMsgAdapter extends RecyclerView.Adapter<FansMsgAdapter.FansHolder> {
    List<CommonMsgItemEntity> mNotificationFansVOS;

    /**
     * Starts empty and keeps the last id it read if a later lookup finds no cached login.
     */
    private String loginUserId = "";
    private String mTargetUserId;
    private boolean isMyself = false;

    public FansMsgAdapter(List<CommonMsgItemEntity> mFansList) {
        this.mNotificationFansVOS = mFansList;

    }


    @NonNull
    @Override
    public FansHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_fans, null);

        return new FansHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FansHolder holder, int position) {
        bindData(holder, position);
    }

    /**
     * @param targetUserId 目标用户Id
     */
    public void setTargetUserId(String targetUserId) {
        this.mTargetUserId = targetUserId;
        // Recomputes the flag at once so isMyself matches the new target.
        isMyself();
    }


    public boolean isMyself() {
        // When no login entity is cached, loginUserId keeps its previous value, which is empty at
        // first.
        LoginEntity loginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
        if (loginEntity != null) {
            loginUserId = loginEntity.getUserId();
        }

        //目标用户id与本地登录用户id 相同，说明是自己
        if (mTargetUserId.equals(loginUserId)) {
            isMyself = true;
        } else {
            isMyself = false;
        }

        return isMyself;

    }

    public void bindData(FansHolder holder, int position) {
        CommonMsgItemEntity currentEntity = mNotificationFansVOS.get(position);
        CommonMsgItemEntity.FromUserBean fromUser = currentEntity.getFromUser();

        if (fromUser != null) {
            Glide.with(holder.civItemLikeComment.getContext())
                    .load(fromUser.getPicUrl())
                    .error(R.mipmap.pet_person_default_header)
                    .placeholder(R.mipmap.pet_person_default_header)
                    .into(holder.civItemLikeComment);

            Integer loginUserRelation = fromUser.getLoginUserRelation();
            // Relation codes: 1 gives a grey "mutual follow", 2 a red "follow", 3 a grey
            // "following", and any other value a red "follow back".
            if (loginUserRelation == 1) {
                //相互关注
                showNegativeStyle(holder.tvAction, "相互关注");
            } else if (loginUserRelation == 2) {
                showPositiveStyle(holder.tvAction, "关注");
            } else if (loginUserRelation == 3) {
                //已关注他
                showNegativeStyle(holder.tvAction, "已关注");
            } else {
                showPositiveStyle(holder.tvAction, "回关");
            }

            // Negative counts are clamped, so -3 displays as 0 followed by the fans suffix.
            int fansCount = fromUser.getFollowCount() < 0 ? 0 : fromUser.getFollowCount();
            holder.tvTime.setText(fansCount + "粉丝");
            // This line needs a non-null fromUser, so it sits inside the null check.
            holder.tvNikeName.setText(fromUser.getNickName() + "关注了你");
        }


        // The button gets its own position tag because its click handler reads the tag of the
        // button, not the row.
        holder.tvAction.setTag(position);
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(v, (int) v.getTag());
                }
            }
        });

        holder.mRootView.setTag(position);
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(v, (int) v.getTag());
                }
            }
        });


    }


    //设置关注样式
    private void showNegativeStyle(TextView tvAction, String actionStr) {
        // The grey background marks states where the user already follows; the text color is set
        // from a fixed hex string.
        tvAction.setBackground(tvAction.getResources().getDrawable(R.drawable.btn_bg_12_grey));
        tvAction.setText(actionStr);
        tvAction.setTextColor(Color.parseColor("#999999"));

    }

    //设置关注样式
    private void showPositiveStyle(TextView tvAction, String actionStr) {
        tvAction.setBackground(tvAction.getResources().getDrawable(R.drawable.btn_bg_12_red));
        tvAction.setText(actionStr);
        // The red background with white text marks states that invite a follow.
        tvAction.setTextColor(tvAction.getResources().getColor(R.color.white));

    }

    @Override
    public int getItemCount() {
        return mNotificationFansVOS == null ? 0 : mNotificationFansVOS.size();
    }

    public static class FansHolder extends RecyclerView.ViewHolder {

        public final RoundImageView civItemLikeComment;
        public final TextView tvNikeName;
        public final TextView tvTime;
        /**
         * Private, yet the outer adapter can still reach it because FansHolder is nested inside
         * it.
         */
        private final TextView tvAction;
        public final View mRootView;

        public FansHolder(View itemView) {
            super(itemView);
            // mRootView is the child with the id ll_rootView, found inside the inflated item, not
            // the item view itself.
            this.mRootView = itemView.findViewById(R.id.ll_rootView);
            this.civItemLikeComment = itemView.findViewById(R.id.civ_head_itemFans);
            this.tvNikeName = itemView.findViewById(R.id.tv_nickName_itemFans);
            this.tvTime = itemView.findViewById(R.id.tv_time_itemFans);
            this.tvAction = itemView.findViewById(R.id.tv_actionItemFans);

        }

    }

    //设置数据
    public void setData(List<CommonMsgItemEntity> data) {
        this.mNotificationFansVOS = data;
        // Replaces the list reference and redraws every row.
        notifyDataSetChanged();
    }

    //设置关注
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public OnItemClickListener listener;

    //设置关注
    public void setOnItemClick(OnItemClickListener listener) {
        // This single listener handles both the action button and the row clicks.
        this.listener = listener;
    }

}
