/*
 * Reply list shown inside one comment row. It binds each ReplyDetailBean's nickname and content
 * and reports taps as the group position plus the reply index to an OnItemClickListener.
 * FirstCommentAdapter sets the group position when it creates this adapter. addReplyData inserts
 * into the caller's list and redraws everything.
 */
package com.synerel.pet.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symeto.bean.ReplyDetailBean;
import com.synerel.pet.R;

import java.util.List;

public class SecondReplyAdapter extends RecyclerView.Adapter<SecondReplyAdapter.MyHolder> {

    private int mResId;
    private List<ReplyDetailBean> mReplyDetailBean;
    /**
     * Kept only so a listener can reach the nested list through getRecyclerView.
     */
    private RecyclerView mRecyclerView;

    public void setGroupPosition(int groupPosition) {
        mGroupPosition = groupPosition;
    }

    /**
     * Index of the parent comment, passed back in every click callback.
     */
    private int mGroupPosition;

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_content;
        public LinearLayout llSecondItemView;
        public MyHolder(View view, int type){
            this(view);
        }


        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.reply_item_user);
            tv_content = itemView.findViewById(R.id.reply_item_content);
            llSecondItemView = itemView.findViewById(R.id.ll_secondItemView);
        }
    }
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public SecondReplyAdapter(RecyclerView recyclerView, @LayoutRes int resId, List<ReplyDetailBean> datas) {
        mResId = resId;
        // The list is held by reference, so addReplyData changes the caller's list. It must not be
        // null for addReplyData.
        mReplyDetailBean = datas;
        mRecyclerView = recyclerView;
    }

    public int getGroupPosition() {
        return mGroupPosition;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflating with a null parent means the root's layout_ attributes are not applied.
        View view = LayoutInflater.from(mContext).inflate(mResId, null);
        return new MyHolder(view, viewType);
    }

    /**
     * Appends at the end: with three replies the new one goes in at index 3.
     */
    public void addReplyData(ReplyDetailBean bean){
        addReplyData(bean, mReplyDetailBean.size());
    }

    public void addReplyData(ReplyDetailBean bean, int position){
        mReplyDetailBean.add(position, bean);
        // Redraws the whole list rather than notifying a single insertion.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        holder.tv_name.setText(mReplyDetailBean.get(position).getNickName());
        holder.tv_content.setText(mReplyDetailBean.get(position).getContent());
        // The bind-time position is kept as the tag and read back on click.
        holder.llSecondItemView.setTag(position);
        holder.llSecondItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a listener to have been set before any tap.
                mOnItemClickListener.onItemClickListener(SecondReplyAdapter.this, mGroupPosition, (int) v.getTag(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mReplyDetailBean == null ? 0 : mReplyDetailBean.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(SecondReplyAdapter adapter, int groupPosition, int position, View view);
    }
}
