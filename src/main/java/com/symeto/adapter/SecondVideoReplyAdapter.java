/*
 * Binds second-level reply comments into a RecyclerView, followed by an optional footer row that
 * offers to expand more replies. The owner passes in the list of CommonCommentsBean. Before
 * binding, it sets the writer's id and nickname, the group position, the total reply count and the
 * page state, and onBindViewHolder reads all of these. Each reply row shows the sender's avatar
 * and name, an author tag, the content with an optional reply prefix, the time and the like count.
 * Every tap on a row's header, like area or body, or on the footer, goes to one
 * OnItemClickListener, so the owner tells the actions apart by the view it receives.
 */
package com.symeto.adapter;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.synerel.pet.R;
import com.synerel.pet.entity.CommonCommentsBean;
import com.synerel.pet.utils.PetDateUtil;

import java.util.List;

import me.goldze.mvvmhabit.utils.PetStringUtils;

import org.raphets.roundimageview.RoundImageView;

/**
 * Description:二级评论回复
 */
public class SecondVideoReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //普通的
    public static final int TYPE_NORMAL = 0;
    //加载更多
    public static final int TYPE_FOOTER = 1;

    /**
     * The constructor stores this list object without copying it, so inserts made here also change
     * the caller's list; when the footer is shown it sits at index size().
     */
    private List<CommonCommentsBean> mChildComments;
    /**
     * Receives every tap from rows and footer, so it must be set before any row can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Kept only so the owner can get it back through getRecyclerView.
     */
    private RecyclerView mRecyclerView;
    //回复添加自己的额标识
    private String mId;
    //回复标志自己昵称
    private String mNickName;
    /**
     * Footer state: 1 shows the number of hidden replies, -1 removes the footer row, and any other
     * value shows a fixed expand label.
     */
    private int mPage = 1;
    //群组位置
    private int mGroupPosition;
    //总条目
    private int mTotalCount;
    
    /**
     * Avatar loading uses mActivity when it is non-null; otherwise it uses mFragment, and only
     * while that fragment is added.
     */
    private Activity mActivity;
    private Fragment mFragment;

    //多类型布局显示
    @Override
    public int getItemViewType(int position) {
        // The footer position equals the list size because getItemCount adds one row after the
        // replies; with mPage at -1 no position reaches size(), so every row is normal.
        return position == mChildComments.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }
    
    public interface OnItemClickListener {
        /**
         * @param adapter       适配器
         * @param groupPosition 父item
         * @param position      当前子item 位置
         * @param view          当前子item View
         */
        void onItemClickListener(SecondVideoReplyAdapter adapter, int groupPosition, int position, View view);
    }
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    
    /**
     * activity may be null, in which case fragment supplies the context for image loading.
     */
    public SecondVideoReplyAdapter(RecyclerView recyclerView, List<CommonCommentsBean> childComments
            , Activity activity, Fragment fragment) {
        mChildComments = childComments;
        mRecyclerView = recyclerView;
        mActivity = activity;
        mFragment = fragment;
    }

    /**
     * The index of the parent comment, which every click callback passes back so the owner knows
     * which parent the tapped reply belongs to.
     */
    public void setGroupPosition(int groupPosition) {
        mGroupPosition = groupPosition;
    }

    public int getGroupPosition() {
        return mGroupPosition;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int switchType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_NORMAL, TYPE_FOOTER included, gets the footer layout.
        switch (switchType) {
            case TYPE_NORMAL:
                //默认视频布局xml设置
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_reply_item_layout, null);
                holder = new MyHolder(view);
                break;
            case TYPE_FOOTER:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_reply_item_footer, null);
                holder = new MyFooterHolder(view);
                break;
        }
        return holder;
    }
    
    /**
     * Used only by the footer on the first page to work out how many replies are still hidden.
     */
    public void setChildTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }
    
    public void addChildCommentData(CommonCommentsBean commentsBean) {
        addChildCommentData(commentsBean, 0);
    }
    
    /**
     * groupPosition is used here as the list index to insert at, so index 0 puts the new reply
     * first and an index above size() throws from List.add; notifyDataSetChanged rebinds every
     * row, which also refreshes the position tags that the click handlers read.
     */
    public void addChildCommentData(CommonCommentsBean commentsBean, int groupPosition) {
        mChildComments.add(groupPosition, commentsBean);
        notifyDataSetChanged();
    }
    
    //设置数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //普通的
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Only normal rows reach this branch, and their positions are below size(), so get
            // stays in range.
            CommonCommentsBean bean = mChildComments.get(position);
            CommonCommentsBean.FromUserBean fromUser = bean.getFromUser();
            CommonCommentsBean.ToUserBean toUser = bean.getToUser();
            String nickName = fromUser.getNickName();
            myHolder.tv_name.setText(PetStringUtils.getStringIfEmpty(nickName));
            if (mActivity != null) {
                // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check
                // isFinishing alone before loading into the activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                        new ImageLoaderImpl().loadImage(mActivity, bean.getFromUser().getPicUrl(), new ImageLoaderOptions.Builder().skipMemoryCache().centerCrop()
                                .placeholder(R.mipmap.pet_person_default_header).build())
                                .into(myHolder.comment_itemLogo);
                    }
                } else {
                    if (!mActivity.isFinishing()) {
                        new ImageLoaderImpl().loadImage(mActivity, bean.getFromUser().getPicUrl(), new ImageLoaderOptions.Builder().skipMemoryCache().centerCrop()
                                .placeholder(R.mipmap.pet_person_default_header).build())
                                .into(myHolder.comment_itemLogo);
                    }
                }
            } else if (mFragment != null && mFragment.isAdded()) {
                // Without an activity, Glide is tied to the fragment; the default header is shown
                // while loading and when loading fails.
                Glide.with(mFragment).load(bean.getFromUser().getPicUrl()).error(R.mipmap.pet_person_default_header)
                        .placeholder(R.mipmap.pet_person_default_header).into(myHolder.comment_itemLogo);
            }

            String writerId = mId;
            String from_id = fromUser.getId();
            // mId must be set through setWriterId before binding, because equals is called on it;
            // a sender id equal to it shows the author tag.
            if (!writerId.equals(from_id)) {
                //这个评论不是作者的 不需要显示作者标识
                myHolder.tv_userTag.setVisibility(View.GONE);
            } else {
                //这个评论是作者的 需要显示作者标识
                myHolder.tv_userTag.setVisibility(View.VISIBLE);
            }
            if (toUser != null) {
                // A reply aimed at someone other than the writer's nickname gets a prefix: for
                // example, a target nickname B with mNickName A shows "回复B：" followed by the
                // content. A reply to the writer, or one with no target, shows the bare content.
                if (!(toUser.getNickName()).equals(mNickName)) {
                    myHolder.tv_content.setText("回复" + PetStringUtils.getStringIfEmpty(toUser.getNickName()) + "：" + bean.getContent());
                } else {
                    myHolder.tv_content.setText(bean.getContent());
                }
            } else {
                myHolder.tv_content.setText(bean.getContent());
            }
            
            //评论的时间
            String msgDate = bean.getCreateTime();
            myHolder.tv_commentDate.setText(PetDateUtil.getCommentTime(msgDate));
            //赞的总数
            Integer like_num = bean.getLikeCount();
            // Negative counts are shown as zero, so -3 displays "0".
            if (like_num < 0) {
                like_num = 0;
            }
            boolean is_like = bean.getLike();
            if (is_like) {
                myHolder.iv_like.setImageResource(R.mipmap.icon_like);
            } else {
                myHolder.iv_like.setImageResource(R.mipmap.icon_dislike);
            }
            myHolder.tv_likeTotal.setText("" + like_num);
            // The position goes into the tag at bind time and is read back at click time, so the
            // listener gets the position from the latest bind.
            myHolder.llLikeTotalSecond.setTag(position);
            // The like area, header and body all report through the same listener with the same
            // arguments, and only the view argument tells them apart.
            myHolder.llLikeTotalSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickListener(
                            SecondVideoReplyAdapter.this
                            , SecondVideoReplyAdapter.this.mGroupPosition
                            , (int) v.getTag()
                            , v);
                }
            });
            myHolder.rlHeaderSecond.setTag(position);
            myHolder.rlHeaderSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickListener(
                            SecondVideoReplyAdapter.this
                            , SecondVideoReplyAdapter.this.mGroupPosition
                            , (int) v.getTag()
                            , v);
                }
            });
            
            //评论的详细内容点击事件
            myHolder.llSecondItemView.setTag(position);
            myHolder.llSecondItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickListener(
                            SecondVideoReplyAdapter.this
                            , SecondVideoReplyAdapter.this.mGroupPosition
                            , (int) v.getTag()
                            , v);
                }
            });
        } else {
            // The footer's position equals mChildComments.size(), so its tag equals the number of
            // replies loaded.
            MyFooterHolder footerHolder = (MyFooterHolder) holder;
            //点击查看更多
            footerHolder.llSecondItemView.setTag(position);
            footerHolder.llSecondItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickListener(
                            SecondVideoReplyAdapter.this
                            , SecondVideoReplyAdapter.this.mGroupPosition
                            , (int) v.getTag()
                            , v);
                }
            });
            //如果是第一次的话需要把剩下的/没有显示的显示 数量显示
            if (mPage == 1) {
                // The replies not yet shown: for example, mTotalCount 12 with 5 in the list gives
                // "展开7条回复".
                int more = mTotalCount - mChildComments.size();
                footerHolder.tv_more.setText("展开" + more + "条回复");
            } else {
                // Pages after the first show a fixed label with no count.
                footerHolder.tv_more.setText("展开更多回复");
            }
            
        }
    }
    
    @Override
    public int getItemCount() {
        //-1 时不显示底部页脚
        if (mPage != -1) {
            return mChildComments.size() + 1;
        } else {
            return mChildComments == null ? 0 : mChildComments.size();
        }
    }
    
    /**
     * 设置作者的标识
     *
     * @param id
     */
    public void setWriterId(String id) {
        mId = id;
    }

    /**
     * Compared with each reply's target nickname to decide whether the content gets a reply
     * prefix.
     */
    public void setWriterNickName(String nickName) {
        mNickName = nickName;
    }
    
    /**
     * Does not notify the adapter, so the owner must refresh it for a change in footer visibility
     * or text to show.
     */
    public void setPage(int page) {
        mPage = page;
    }
    
    /**
     * Holds the views of one reply row, looked up once when its layout is inflated.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_content, tv_userTag;
        public ImageView iv_like;
        public RoundImageView comment_itemLogo;
        public TextView tv_likeTotal;
        public TextView tv_commentDate;
        public LinearLayout llSecondItemView, llLikeTotalSecond;
        public RelativeLayout rlHeaderSecond;
        
        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.reply_item_user);
            tv_content = itemView.findViewById(R.id.reply_item_content);
            llSecondItemView = itemView.findViewById(R.id.ll_secondItemView);
            iv_like = itemView.findViewById(R.id.comment_item_like);
            tv_userTag = itemView.findViewById(R.id.tv_userTag);
            tv_likeTotal = itemView.findViewById(R.id.tv_likeTotal);
            comment_itemLogo = itemView.findViewById(R.id.comment_item_logo);
            tv_commentDate = itemView.findViewById(R.id.tv_comment_Date);
            llLikeTotalSecond = itemView.findViewById(R.id.ll_likeTotalSecond);
            rlHeaderSecond = itemView.findViewById(R.id.rl_headerSecond);
            
        }
    }
    
    /**
     * Holds the tap area and label of the footer row.
     */
    public class MyFooterHolder extends RecyclerView.ViewHolder {
        public LinearLayout llSecondItemView;
        public TextView tv_more;
        
        public MyFooterHolder(View itemView) {
            super(itemView);
            llSecondItemView = itemView.findViewById(R.id.ll_secondItemViewFoot);
            tv_more = itemView.findViewById(R.id.tv_moreFoot);
            
        }
    }
}
