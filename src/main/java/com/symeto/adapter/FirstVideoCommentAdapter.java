/*
 * Binds a list of top-level comments into rows that show the avatar, name, relative time, text and
 * like state, and gives each row a nested list of replies run by its own SecondVideoReplyAdapter.
 * Avatars load through the Activity when one was set, and otherwise through the Fragment when it
 * is attached. Taps on the like area and the header report the row position to
 * OnItemClickListener. Taps on the row body and on replies go through onChildItemClickListener
 * along with the reply adapter. The writer id and the Activity or Fragment are read at bind time,
 * so they should be set before rows bind.
 */
package com.symeto.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.bumptech.glide.Glide;
import com.synerel.pet.R;
import com.synerel.pet.entity.CommonCommentsBean;
import com.synerel.pet.utils.PetDateUtil;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class FirstVideoCommentAdapter extends RecyclerView.Adapter<FirstVideoCommentAdapter.MyHolder> {

    /**
     * Held by reference, so addRootCommentData inserts into the caller's own list.
     */
    List<CommonCommentsBean> mRootList;
    private OnItemClickListener mOnItemClickListener;
    private Activity mActivity;
    /**
     * Captured from the parent in onCreateViewHolder and used for each row's LinearLayoutManager,
     * so it is null until the first holder is created.
     */
    private Context mContext;
    private Fragment mFragment;
    /**
     * Copied into each reply adapter in onBindViewHolder, so a change only reaches rows bound
     * afterwards.
     */
    private String mId;

    public FirstVideoCommentAdapter(List<CommonCommentsBean> rootList) {
        mRootList = rootList;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Replaces the whole list and redraws every row; a null list gives zero rows through
     * getItemCount.
     */
    public void setRootList(List<CommonCommentsBean> rootList) {
        mRootList = rootList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        // With a null parent the inflater does not apply the root's XML layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.comment_item_layout, null);
        MyHolder holder = new MyHolder(v, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder myHolder, final int position) {
        final CommonCommentsBean rootCommentsBean = mRootList.get(position);
        // The Activity takes priority over the Fragment; if neither is usable, no avatar request
        // is made for this bind.
        if (mActivity != null) {
            // isDestroyed exists only from API 17, so older versions check isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!mActivity.isDestroyed() || !mActivity.isFinishing()) { // context.isDestroyed()方法level 17才有
                    new ImageLoaderImpl().loadImage(mActivity, rootCommentsBean.getFromUser().getPicUrl(), new ImageLoaderOptions.Builder().
                            skipMemoryCache().
                            centerCrop().
                            placeholder(R.mipmap.pet_person_default_header)
                            .build())
                            .into(myHolder.logo);
                }
            } else {
                if (!mActivity.isFinishing()) {
                    new ImageLoaderImpl().loadImage(mActivity, rootCommentsBean.getFromUser().getPicUrl(), new ImageLoaderOptions.Builder().
                            skipMemoryCache().
                            centerCrop().
                            placeholder(R.mipmap.pet_person_default_header)
                            .build())
                            .into(myHolder.logo);
                }
            }
            Glide.with(mActivity).load(rootCommentsBean.getFromUser().getPicUrl())
                    .error(R.mipmap.pet_person_default_header)
                    .placeholder(R.mipmap.pet_person_default_header)
                    .into(myHolder.logo);
        } else {
            if (mFragment != null && mFragment.isAdded()) {
                Glide.with(mFragment).load(rootCommentsBean.getFromUser().getPicUrl())
                        .error(R.mipmap.pet_person_default_header)
                        .placeholder(R.mipmap.pet_person_default_header)
                        .into(myHolder.logo);
            }
        }
        myHolder.tv_name.setText(rootCommentsBean.getFromUser().getNickName());
        myHolder.tv_time.setText(PetDateUtil.getCommentTime(rootCommentsBean.getCreateTime()));
        myHolder.tv_content.setText(rootCommentsBean.getContent());
        boolean initLike = false;
        int likeTotal;
        // A new layout manager and reply adapter are built on every bind, so nested list state is
        // not carried across recycling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        myHolder.rvDetailReply.setLayoutManager(layoutManager);
        List<CommonCommentsBean> childCommentsBeanList = rootCommentsBean.getChildCommentVOList();
        // A missing reply list is replaced by an empty one stored back on the bean, so the bean
        // and the reply adapter share that one list instance.
        if (childCommentsBeanList == null) {
            childCommentsBeanList = new ArrayList<>();
            rootCommentsBean.setChildCommentVOList(childCommentsBeanList);
        }
        SecondVideoReplyAdapter secondVideoReplyAdapter = new SecondVideoReplyAdapter(myHolder.rvDetailReply, childCommentsBeanList, mActivity, mFragment);
        secondVideoReplyAdapter.setChildTotalCount(rootCommentsBean.getChildCommentCount());
        // Page 1 marks that more replies are counted than loaded, and -1 marks that none remain;
        // e.g. a count of 5 with 2 loaded gives 3 > 0 and page 1, while 2 with 2 loaded gives page
        // -1.
        if ((rootCommentsBean.getChildCommentCount() - childCommentsBeanList.size()) > 0) {
            secondVideoReplyAdapter.setPage(1);
        } else {
            secondVideoReplyAdapter.setPage(-1);
        }
        secondVideoReplyAdapter.setWriterId(mId);
        secondVideoReplyAdapter.setWriterNickName(rootCommentsBean.getFromUser().getNickName());
        // The group position lets reply clicks and body clicks name the root comment they belong
        // to.
        secondVideoReplyAdapter.setGroupPosition(position);
        secondVideoReplyAdapter.setOnItemClickListener(new SecondVideoReplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(SecondVideoReplyAdapter adapter, int groupPostion, int childPosition, View view) {
                mOnItemClickListener.onChildItemClickListener(adapter, groupPostion, childPosition, view);
            }
        });
        myHolder.rvDetailReply.setAdapter(secondVideoReplyAdapter);
        initLike = rootCommentsBean.getLike();
        if (initLike) {
            myHolder.iv_like.setImageResource(R.mipmap.icon_like);
        } else {
            myHolder.iv_like.setImageResource(R.mipmap.icon_dislike);
        }
        // The position is stored as a tag and read back on click. It stays current because every
        // insert calls notifyDataSetChanged, which rebinds all rows.
        myHolder.llLikeTotal.setTag(position);
        myHolder.llLikeTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position, v);
                }
            }
        });
        // The header uses the same tag-and-position scheme as the like area, and both report
        // through onItemClickListener, so the handler tells them apart by the view passed in.
        myHolder.rlHeader.setTag(position);
        myHolder.rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position, v);
                }
            }
        });
        likeTotal = rootCommentsBean.getLikeCount();
        // Negative counts are clamped, so a count of -1 displays "0".
        likeTotal = likeTotal < 0 ? 0 : likeTotal;
        myHolder.tvLikeTotal.setText(likeTotal + "");
        // The row body carries its reply adapter as a tag; a click reports childPosition -1, which
        // no list index can equal, so the handler can tell a body click apart from a reply click.
        myHolder.llItemView.setTag(secondVideoReplyAdapter);
        myHolder.llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecondVideoReplyAdapter adapter = (SecondVideoReplyAdapter) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onChildItemClickListener(adapter, adapter.getGroupPosition(), -1, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mRootList == null ? 0 : mRootList.size();
    }

    public void addRootCommentData(CommonCommentsBean commentsBean) {
        // Inserts the new comment at the top of the list.
        addRootCommentData(commentsBean, 0);
    }

    /**
     * The position must lie in 0..size or List.add throws IndexOutOfBoundsException; the whole
     * list is redrawn rather than one row.
     */
    public void addRootCommentData(CommonCommentsBean commentsBean, int position) {
        mRootList.add(position, commentsBean);
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated layout so that binding does no further searches.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public RoundImageView logo;
        public TextView tv_content;
        public TextView tv_name;
        public TextView tv_time;
        public ImageView iv_like;
        public TextView tvLikeTotal;
        public RecyclerView rvDetailReply;
        public LinearLayout llLikeTotal, llItemView;
        public RelativeLayout rlHeader;

        /**
         * viewType is ignored because every row uses the same layout.
         */
        public MyHolder(View v, int viewType) {
            this(v);
        }

        public MyHolder(View v) {
            super(v);
            logo = v.findViewById(R.id.comment_item_logo);
            tv_content = v.findViewById(R.id.comment_item_content);
            tv_name = v.findViewById(R.id.comment_item_userName);
            tv_time = v.findViewById(R.id.tv_comment_Date);
            iv_like = v.findViewById(R.id.comment_item_like);
            tvLikeTotal = v.findViewById(R.id.tv_likeTotal);
            llLikeTotal = v.findViewById(R.id.ll_likeTotal);
            rvDetailReply = v.findViewById(R.id.rv_detailReply);
            llItemView = v.findViewById(R.id.ll_itemView);
            rlHeader = v.findViewById(R.id.rl_header);
        }
    }

    /**
     * onItemClickListener receives the root row position with the like area or header view.
     * onChildItemClickListener receives the reply adapter, the root position and a child position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);

        void onChildItemClickListener(SecondVideoReplyAdapter adapter, int parentPosition, int childPosition, View view);
    }

    /**
     * Should be called before rows bind, because the id is handed to reply adapters only inside
     * onBindViewHolder.
     */
    public void setWriterId(String userId) {
        mId = userId;
    }

    /**
     * Root clicks and body clicks check this listener for null before calling it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
