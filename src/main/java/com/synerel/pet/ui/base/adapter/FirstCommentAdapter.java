/*
 * Two-level comment list: each row shows one CommentDetailBean with author, time, text and a like
 * icon, and it nests its own vertical RecyclerView of replies driven by a SecondReplyAdapter.
 * Clicks on a reply and clicks on the comment body both go to the single OnItemClickListener,
 * through onChildItemClickListener. A reply click passes the reply index, and a body click passes
 * -1 as the child position. The adapter shares the caller's list, so insertItemData changes that
 * same list.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symeto.bean.CommentDetailBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synerel.pet.R;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class FirstCommentAdapter extends RecyclerView.Adapter<FirstCommentAdapter.MyHolder> {

    /**
     * Captured in onCreateViewHolder and used by Glide and the nested layout managers, so it is
     * null until the first holder is created.
     */
    private Context mContext;
    private List<CommentDetailBean> mCommentBeanList;
    private int mResId;
    private OnItemClickListener mOnItemClickListener;

    public FirstCommentAdapter(@LayoutRes int resId, List<CommentDetailBean> data){
        mResId = resId;
        mCommentBeanList = data;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(mResId, null);
        return new MyHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // Every row loads the same bundled head image whatever the comment data holds, and falls
        // back to ic_launcher if loading fails.
        Glide.with(mContext)
                .load(R.mipmap.test_head2)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存图片
                .error(R.mipmap.ic_launcher)//错误的图片用这张
                .centerCrop()
                .into(holder.logo);

        holder.tv_name.setText(mCommentBeanList.get(position).getNickName());
        holder.tv_time.setText(mCommentBeanList.get(position).getCreateDate());
        holder.tv_content.setText(mCommentBeanList.get(position).getContent());

        // Each bind builds a fresh layout manager and reply adapter, so a recycled row never keeps
        // the previous comment's replies.
        holder.rvDetailReply.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));

        SecondReplyAdapter secondReplyAdapter = new SecondReplyAdapter(holder.rvDetailReply,R.layout.comment_reply_item_layout,mCommentBeanList.get(position).getReplyList());
        // The group position is the comment's index, so a reply click can report which comment it
        // belongs to.
        secondReplyAdapter.setGroupPosition(position);
        secondReplyAdapter.setOnItemClickListener(new SecondReplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(SecondReplyAdapter adapter, int groupPosition, int childPosition, View view) {
                // Requires setOnItemClickListener to have been called before any reply is clicked.
                mOnItemClickListener.onChildItemClickListener(adapter, groupPosition, childPosition, view);
            }
        });
        holder.rvDetailReply.setAdapter(secondReplyAdapter);

        // A liked comment's icon is tinted red and an unliked one grey.
        if (mCommentBeanList.get(position).isLike()) {
            holder.iv_like.setColorFilter(Color.parseColor("#FF5C5C"));
        } else {
            holder.iv_like.setColorFilter(Color.parseColor("#AAAAAA"));
        }
        // The tag holds the position at bind time, and the click handler reads it back to find the
        // comment to toggle.
        holder.iv_like.setTag(position);

        holder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //改变是否点赞的状态
                int firstPosition = (int) v.getTag();
                // Flips the like flag in the model first, then recolours the icon from the new
                // value.
                mCommentBeanList.get(firstPosition).setLike(!mCommentBeanList.get(firstPosition).isLike());
                if (mCommentBeanList.get(firstPosition).isLike()) {
                    holder.iv_like.setColorFilter(Color.parseColor("#FF5C5C"));
                } else {
                    holder.iv_like.setColorFilter(Color.parseColor("#AAAAAA"));
                }
            }
        });

        // The reply adapter is stored as the tag so the body click can read its group position.
        holder.llItemView.setTag(secondReplyAdapter);
        holder.llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecondReplyAdapter adapter = (SecondReplyAdapter) v.getTag();
                // A child position of -1 tells the listener that the comment itself was tapped
                // rather than one of its replies.
                mOnItemClickListener.onChildItemClickListener(adapter, adapter.getGroupPosition(), -1, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mCommentBeanList == null ? 0 : mCommentBeanList.size();
    }

    /**
     * Inserts at the top, then redraws the whole list.
     */
    public void insertItemData(CommentDetailBean bean) {
        insertItemData(bean, 0);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so a caller using this overload directly must refresh the list
     * itself. The position must lie between 0 and the list size.
     */
    public void insertItemData(CommentDetailBean bean, int position) {
        mCommentBeanList.add(position, bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //点击事件接口
    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);

        void onChildItemClickListener(SecondReplyAdapter adapter,int groupPosition,int childPosition, View view);
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        public RoundImageView logo;
        public TextView tv_content;
        public TextView tv_name;
        public TextView tv_time;
        public ImageView iv_like;
        public RecyclerView rvDetailReply;
        public LinearLayout llItemView;

        /**
         * The view type is ignored, and every row uses the same layout.
         */
        public MyHolder(View view, int type){
            this(view);
        }

        public MyHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.comment_item_logo);
            tv_content = itemView.findViewById(R.id.comment_item_content);
            tv_name = itemView.findViewById(R.id.comment_item_userName);
            tv_time = itemView.findViewById(R.id.comment_item_time);
            iv_like = itemView.findViewById(R.id.comment_item_like);
            rvDetailReply = itemView.findViewById(R.id.rv_detailReply);
            llItemView = itemView.findViewById(R.id.ll_itemView);
        }
    }


}
