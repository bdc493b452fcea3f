/*
 * Lists comment or like notifications, one row per CommonMsgItemEntity, showing the sender's
 * avatar and nickname, a thumbnail of the related resource, a date and a content line. mActionType
 * decides the content line: 0 shows the comment text and 1 shows a fixed "liked your record"
 * phrase. The list comes from the constructor or from setData. setActionType only stores the mode,
 * so it affects rows bound afterwards. Clicks pass the row position, kept in the root view's tag,
 * to the registered listener.
 */
package com.synerel.pet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synerel.pet.R;
import com.synerel.pet.entity.CommonMsgItemEntity;
import com.synerel.pet.utils.PetDateUtil;

import java.util.List;

import me.goldze.mvvmhabit.utils.PetStringUtils;

import org.raphets.roundimageview.RoundImageView;

public class CommentLikeMsgAdapter extends RecyclerView.Adapter<CommentLikeMsgAdapter.LikeCommentHolder> {
    private List<CommonMsgItemEntity> mList;
    /**
     * With any value other than 0 or 1, bindData leaves tvContent untouched, so a recycled row
     * keeps its previous text.
     */
    private int mActionType = 0;//消息类型 当是0的时候，是评论列表  当是1的时候 是点赞列表


    public CommentLikeMsgAdapter(List<CommonMsgItemEntity> mLikeList) {
        this.mList = mLikeList;
    }

    @NonNull
    @Override
    public LikeCommentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_like_comment, null);

        return new LikeCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LikeCommentHolder likeCommentHolder, int position) {
        bindData(likeCommentHolder, position);
    }

    public void bindData(LikeCommentHolder holder, int position) {
        CommonMsgItemEntity currentEntity = mList.get(position);

        // The avatar shows the default header image both while loading and when loading fails.
        Glide.with(holder.civItemLikeComment.getContext())
                .load(currentEntity.getFromUser().getUserPicUrl())
                .error(R.mipmap.pet_person_default_header)
                .placeholder(R.mipmap.pet_person_default_header)
                .into(holder.civItemLikeComment);

        // The resource thumbnail has no placeholder or error image, so it stays empty until the
        // load finishes.
        Glide.with(holder.civItemLikeComment.getContext())
                .load(currentEntity.getResourcePic())
                .into(holder.rivItemBg);

        // Resource type 1 hides the video icon; every other type shows it.
        if (currentEntity.getResourceType() == 1) {
            holder.ivVideoIcon.setVisibility(View.GONE);
        } else {
            holder.ivVideoIcon.setVisibility(View.VISIBLE);
        }

        holder.tvNikeName.setText(PetStringUtils.getStringIfEmpty(currentEntity.getFromUser().getNickName()));

        if (mActionType == 0) {
            //评论

            holder.tvContent.setText(PetStringUtils.getStringIfEmpty(currentEntity.getContent()));

        } else if (mActionType == 1) {
            //点赞
            holder.tvContent.setText("点赞了你的记录");

        }
        // The send time is passed through PetDateUtil with a year-month-day pattern, so only the
        // date part is requested.
        holder.tvTime.setText(PetDateUtil.convertStr2Format(currentEntity.getSendTime(), "yyyy-MM-dd"));

        // This is the position at bind time, boxed as an Integer; the click handler casts it back
        // to int.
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

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class LikeCommentHolder extends RecyclerView.ViewHolder {

        public final View mRootView;
        public final TextView tvNikeName;
        public final TextView tvContent;
        public final TextView tvTime;
        public final RoundImageView civItemLikeComment;
        public final ImageView rivItemBg;
        public final ImageView ivVideoIcon;

        public LikeCommentHolder(View itemView) {
            super(itemView);
            this.mRootView = itemView;
            this.civItemLikeComment = itemView.findViewById(R.id.civ_head_itemLikeComment);
            this.tvNikeName = itemView.findViewById(R.id.tv_nickName_itemLikeComment);
            this.tvContent = itemView.findViewById(R.id.tv_content_itemLikeComment);
            this.tvTime = itemView.findViewById(R.id.tv_time_itemLikeComment);
            this.rivItemBg = itemView.findViewById(R.id.iv_bg_itemLikeComment);
            this.ivVideoIcon = itemView.findViewById(R.id.iv_videoIcon_itemLikeComment);

        }

    }


    /**
     * 设置类型
     */
    public void setActionType(int mActionType) {
        // No refresh is triggered here, so rows already on screen keep their old content until
        // they are rebound.
        this.mActionType = mActionType;
    }

    //设置数据
    public void setData(List<CommonMsgItemEntity> data) {
        this.mList = data;
        // Swaps the list reference and redraws every row.
        notifyDataSetChanged();
    }

    //设置点击事件
    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }

    public OnItemClickListener listener;


}
