/*
 * Shows a vertically paged video list in which only the page at mCurrentPosition gets a source.
 * startPlay moves that position and rebinds the old and new pages, and onBindViewHolder then
 * starts, keeps or stops each page's VideoView by comparing the source it resolves with the one
 * the holder already has. A source resolves in two steps: position to uuid through the correlation
 * table, then uuid to source through mSources, so both must be filled before a page plays. Like
 * and follow go to the network; on success they update the page's bean and the shared detail
 * entity, then rebind the page.
 */
package com.symeto.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aliyun.player.aliyunplayerbase.bean.AliyunVideoListBean;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.symeto.CommentFragment;
import com.symeto.listener.OnViewPagerListener;
import com.synerel.pet.R;
import com.synerel.pet.data.event.PersonMsgUpdateEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.RecordDetailsEntity;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.tab_bar.activity.TabNewHomeActivity;
import com.synerel.pet.ui.view.PetHeaderView;
import com.synerel.pet.utils.PetApiDisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.UserActionUpdateEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The video list of the video record page: one video a page, paged vertically, with pull-to-refresh
 * and load-more at the end. Each page shows its cover, author and text, and the avatar, follow,
 * like, comment and share actions.
 * <p>
 * Playback: the view keeps the sources that were added for each uuid (a VOD id with addVid, a
 * detail video with addUrl); the page shown plays the source that the correlation table gives for
 * its position in the page's VideoView, under its cover until the first frame shows. A tap on the
 * page pauses and resumes it (▶ while paused), the background pauses it, destroy stops it.
 */
public class SymeToView extends FrameLayout {
    /**
     * Wraps the RecyclerView and supplies the pull header and the load-more footer; its callbacks
     * go to mOnRefreshDataListener.
     */
    private final TwinklingRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final VideoListAdapter mAdapter;
    private final LinearLayoutManager mLayoutManager;
    /**
     * Snaps the list to one page per fling; the scroll listener asks it which page settled.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();

    /** Position in the list to the uuid of its source. */
    private SparseArray<String> mCorrelationTable = new SparseArray<>();
    /** uuid to the source registered for it. */
    private final Map<String, String> mSources = new HashMap<>();
    /**
     * Adapter position of the page that plays, or -1 when none has been chosen since creation,
     * setData or destroy. Bind compares each position with it to decide which page gets a source.
     */
    private int mCurrentPosition = -1;
    /**
     * True while the host is in the background; a newly bound source then loads paused, and taps
     * don't toggle playback.
     */
    private boolean mOnBackground;
    /**
     * Detail record of the opened video. Comments open on it, and like or follow results are
     * copied to it when its resource id matches the page's.
     */
    private RecordDetailsEntity mDetailEntity;
    private OnRefreshDataListener mOnRefreshDataListener;
    private OnBottomActionClickListener mOnBottomActionClickListener;

    /**
     * Page events driven by the scroll listener and by setData, not by a pager of its own.
     */
    private final OnViewPagerListener mViewPagerListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete() {
            startPlay(0);
        }

        @Override
        public void onPageRelease(boolean isNext, int position, View itemHandling) {
            // startPlay rebinds the released page, which stops it.
        }

        @Override
        public void onPageSelected(int position, boolean isBottom, View itemHandling) {
            // Selecting the last page also asks for more data, besides the footer's own load-more.
            startPlay(position);
            if (isBottom && mOnRefreshDataListener != null) {
                mOnRefreshDataListener.onLoadMore();
            }
        }
    };

    public SymeToView(Context context) {
        this(context, null);
    }

    public SymeToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new TwinklingRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new VideoListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // A changed page is bound again in place, so that its video plays on.
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a settled list is examined, so a page is selected once per gesture rather
                // than on every scroll frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapped = mSnapHelper.findSnapView(mLayoutManager);
                if (snapped == null) {
                    return;
                }
                int position = mLayoutManager.getPosition(snapped);
                // Settling on the page already playing, as after a short drag that snaps back,
                // changes nothing.
                if (position != mCurrentPosition) {
                    if (mCurrentPosition >= 0) {
                        mViewPagerListener.onPageRelease(position > mCurrentPosition, mCurrentPosition, snapped);
                    }
                    // isBottom is true only for the last index, e.g. position 9 of 10 items.
                    mViewPagerListener.onPageSelected(position, position == mAdapter.getItemCount() - 1, snapped);
                }
            }
        });
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshLayout.setHeaderView(new PetHeaderView(context));
        mRefreshLayout.setBottomView(new LoadingView(context));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Without a listener the header and footer are closed at once, because nothing
                // else would finish them.
                if (mOnRefreshDataListener != null) {
                    mOnRefreshDataListener.onRefresh();
                } else {
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (mOnRefreshDataListener != null) {
                    mOnRefreshDataListener.onLoadMore();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the list; the first page is shown and played.
     */
    public void setData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> list) {
        // The same list object is kept and refilled, since the adapter reads mList directly.
        mAdapter.mList.clear();
        if (list != null) {
            mAdapter.mList.addAll(list);
        }
        // Resetting first keeps startPlay from rebinding an old position that may no longer exist.
        // startPlay(0) then does nothing on an empty list.
        mCurrentPosition = -1;
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(0);
        mViewPagerListener.onInitComplete();
    }

    public void addMoreData(List<AliyunVideoListBean.VideoDataBean.VideoListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The insert is signalled as a range, so pages already bound, including the one playing,
        // are not rebound and their video runs on.
        int start = mAdapter.mList.size();
        mAdapter.mList.addAll(list);
        mAdapter.notifyItemRangeInserted(start, list.size());
    }

    /** Registers a VOD video id as the source of uuid. */
    public void addVid(String videoId, String uuid) {
        // A later registration for the same uuid replaces the earlier one, whichever method made
        // it. Nothing replays until the page is bound again.
        mSources.put(uuid, videoId);
    }

    /** Registers a video address (or id) as the source of uuid. */
    public void addUrl(String url, String uuid) {
        mSources.put(uuid, url);
    }

    /**
     * Returns the live table, so changes made through it steer later binds without replaying the
     * current page.
     */
    public SparseArray<String> getCorrelationTable() {
        return mCorrelationTable;
    }

    public void setCorrelationTable(SparseArray<String> correlationTable) {
        // A null table becomes an empty one, which leaves every page without a source.
        mCorrelationTable = correlationTable == null ? new SparseArray<String>() : correlationTable;
        // The page shown may only now have a source (the table usually follows setData).
        if (mCurrentPosition >= 0) {
            startPlay(mCurrentPosition);
        }
    }

    public void setDetailEntity(RecordDetailsEntity entity) {
        mDetailEntity = entity;
    }

    public void hideRefresh() {
        // Ends both the pull and the load-more animation, whichever was running.
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    /** In the background the current video pauses; back in front it plays again. */
    public void setOnBackground(boolean onBackground) {
        mOnBackground = onBackground;
        // Only a current page that already has a source is paused or resumed; play also shows or
        // hides the ▶ mark.
        VideoHolder holder = currentHolder();
        if (holder != null && holder.source != null) {
            play(holder, !onBackground);
        }
    }

    public void destroy() {
        // Stops only the current page's player. Sources and the table are emptied, so pages bound
        // later play nothing until both are registered again.
        VideoHolder holder = currentHolder();
        if (holder != null) {
            holder.vvVideo.stopPlayback();
        }
        mCurrentPosition = -1;
        mSources.clear();
        mCorrelationTable.clear();
    }

    public VideoListAdapter getRecyclerViewAdapter() {
        return mAdapter;
    }

    /**
     * The two overloads are told apart by the listener's type. This one also receives the
     * load-more raised on reaching the last page.
     */
    public void setOnBottomClickListener(OnRefreshDataListener listener) {
        mOnRefreshDataListener = listener;
    }

    public void setOnBottomClickListener(OnBottomActionClickListener listener) {
        mOnBottomActionClickListener = listener;
    }

    /**
     * Both lookups must succeed. A position without a uuid, or a uuid without a registered source,
     * yields null, and the page stays on its cover.
     */
    private String sourceOf(int position) {
        String uuid = mCorrelationTable.get(position);
        return uuid == null ? null : mSources.get(uuid);
    }

    private VideoHolder currentHolder() {
        // Null when no page is current, or when the current page's holder is not laid out.
        return mCurrentPosition < 0 ? null : (VideoHolder) mRecyclerView.findViewHolderForAdapterPosition(mCurrentPosition);
    }

    /**
     * Starting hides the ▶ mark and pausing shows it, so the mark follows every call made here.
     */
    private static void play(VideoHolder holder, boolean play) {
        if (play) {
            holder.vvVideo.start();
        } else {
            holder.vvVideo.pause();
        }
        holder.tvPlay.setVisibility(play ? View.GONE : View.VISIBLE);
    }

    private void startPlay(int position) {
        // Out-of-range positions are ignored, such as NO_POSITION (-1) from a tap on a page being
        // removed, or 0 on an empty list.
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        int old = mCurrentPosition;
        // The position moves before the rebinds, since bind gives a source only to
        // mCurrentPosition. Moving from page 2 to page 3, page 2 is rebound with no source and
        // stops, and page 3 is rebound with its source and starts.
        mCurrentPosition = position;
        // The old page is skipped when it equals the new one, or when it lies past the end after
        // the list shrank.
        if (old >= 0 && old != position && old < mAdapter.getItemCount()) {
            mAdapter.notifyItemChanged(old);
        }
        mAdapter.notifyItemChanged(position);
    }

    /** Opens the login page and returns false when nobody is logged in. */
    private boolean checkLogin() {
        // A login status of 1 is taken as logged out.
        if (LocalDataSourceImpl.getInstance().getLoginStatus() == 1) {
            Activity activity = (Activity) getContext();
            PetLoginActivity.startPetLoginActivity(activity, new Intent(activity, PetLoginActivity.class));
            return false;
        }
        return true;
    }

    private static int count(Integer value) {
        // Null counts from the server read as 0.
        return value == null ? 0 : value;
    }

    private void like(final AliyunVideoListBean.VideoDataBean.VideoListBean bean, final int position) {
        // A null liked flag counts as not liked, so the tap likes.
        final boolean like = !Boolean.TRUE.equals(bean.getLiked());
        JsonObject params = new JsonObject();
        // likeStatus 1 likes and 0 unlikes.
        params.addProperty("likeStatus", like ? 1 : 0);
        params.addProperty("targetId", bean.getResourceId());
        params.addProperty("targetType", 2);
        HttpDataSourceImpl.getInstance().likeIt(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onResult(BaseResponseEntity entity) {
                        // The bean changes only after the server accepts, by one step clamped at
                        // 0. A count of 5 becomes 6 on like, and a null count becomes 0, not -1,
                        // on unlike.
                        int likeCount = Math.max(0, count(bean.getLikeCount()) + (like ? 1 : -1));
                        bean.setLiked(like);
                        bean.setLikeCount(likeCount);
                        // The detail entity is what the comment sheet opens on, so it mirrors the
                        // page when both name the same resource.
                        if (mDetailEntity != null && bean.getResourceId() != null
                                && bean.getResourceId().equals(mDetailEntity.getResourceId())) {
                            mDetailEntity.setLiked(like);
                            mDetailEntity.setLikeCount(likeCount);
                        }
                        // The rebind keeps the video playing, because the page's source is
                        // unchanged.
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void follow(final AliyunVideoListBean.VideoDataBean.VideoListBean bean, final int position) {
        JsonObject params = new JsonObject();
        // Only following is sent. A followed author's button is hidden on the next bind, so the
        // page offers no unfollow.
        params.addProperty("followStatus", 1);
        params.addProperty("targetUserId", bean.getFromUserId());
        HttpDataSourceImpl.getInstance().follow(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onResult(BaseResponseEntity entity) {
                        bean.setFollowed(true);
                        if (mDetailEntity != null && bean.getResourceId() != null
                                && bean.getResourceId().equals(mDetailEntity.getResourceId())) {
                            mDetailEntity.setFollowed(true);
                        }
                        mAdapter.notifyItemChanged(position);
                        // Announces the change on the default event bus for any subscribers.
                        EventBus.getDefault().post(new PersonMsgUpdateEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The pages of the list. Counts that change elsewhere (comments in the comment sheet, shares)
     * reach the page shown through setActionEvent.
     */
    public class VideoListAdapter extends RecyclerView.Adapter<VideoHolder> {
        /**
         * Read and filled directly by setData and addMoreData; adapter positions index it.
         */
        final List<AliyunVideoListBean.VideoDataBean.VideoListBean> mList = new ArrayList<>();

        /**
         * Action type 1 changes the comment count, 3 the share count, by the event's count.
         */
        public void setActionEvent(UserActionUpdateEvent event) {
            // Counts change only on the current page; with no page current, the event is dropped.
            if (event == null || mCurrentPosition < 0 || mCurrentPosition >= mList.size()) {
                return;
            }
            AliyunVideoListBean.VideoDataBean.VideoListBean bean = mList.get(mCurrentPosition);
            if (event.getActionType() == 1) {
                // Example: 4 comments and an event count of -1 give 3; a null count with -1 stays
                // at 0.
                bean.setCommentCount(Math.max(0, count(bean.getCommentCount()) + event.getCount()));
            } else if (event.getActionType() == 3) {
                bean.setForwardCount(Math.max(0, count(bean.getForwardCount()) + event.getCount()));
            } else {
                // Other action types leave the page as it is, without a rebind.
                return;
            }
            notifyItemChanged(mCurrentPosition);
        }

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symeto_video, parent, false);
            return new VideoHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final VideoHolder holder, int position) {
            final AliyunVideoListBean.VideoDataBean.VideoListBean bean = mList.get(position);
            Context context = holder.itemView.getContext();
            Glide.with(context).load(bean.getCoverUrl()).into(holder.ivCover);
            Glide.with(context).load(bean.getFromUserPic())
                    .placeholder(R.mipmap.pet_person_default_header)
                    .error(R.mipmap.pet_person_default_header)
                    .into(holder.civHead);
            // Only the current page resolves a source; every other page binds with null and so
            // releases any video it held.
            String source = position == mCurrentPosition ? sourceOf(position) : null;
            // A page that was playing and lost its turn is stopped and shows its cover and ▶
            // again.
            if (source == null && holder.source != null) {
                holder.vvVideo.stopPlayback();
                holder.ivCover.setVisibility(View.VISIBLE);
                holder.tvPlay.setVisibility(View.VISIBLE);
            } else if (source != null && !source.equals(holder.source)) {
                holder.ivCover.setVisibility(View.VISIBLE);
                holder.vvVideo.setVideoPath(source);
                play(holder, !mOnBackground);
            }
            // Recorded after the comparison, so the next bind sees what this one left in the
            // player.
            holder.source = source;
            String name = bean.getFromUserName();
            // A null or empty name shows nothing rather than a bare @.
            holder.tvName.setText(name == null || name.isEmpty() ? "" : "@" + name);
            String title = bean.getResourceTitle();
            // The brief stands in when the title is null or empty.
            holder.tvTitle.setText(title != null && !title.isEmpty() ? title : bean.getResourceBrief());
            boolean mine = Boolean.TRUE.equals(bean.getMyself());
            // Follow is hidden on the viewer's own videos and on authors already followed.
            holder.tvFollow.setVisibility(mine || Boolean.TRUE.equals(bean.getFollowed()) ? View.GONE : View.VISIBLE);
            holder.ivLike.setImageResource(Boolean.TRUE.equals(bean.getLiked()) ? R.mipmap.icon_like : R.mipmap.icon_dislike);
            holder.tvLike.setText(String.valueOf(count(bean.getLikeCount())));
            holder.tvComment.setText(String.valueOf(count(bean.getCommentCount())));
            holder.tvShare.setText(String.valueOf(count(bean.getForwardCount())));

            // Listeners are set anew on every bind so they capture this bind's bean. Positions are
            // read at click time, since they may have shifted.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == mCurrentPosition) {
                        // Tapping the playing page toggles it, except in the background or when
                        // the page has no source.
                        if (holder.source != null && !mOnBackground) {
                            play(holder, !holder.vvVideo.isPlaying());
                        }
                    } else {
                        // Tapping another visible page makes it the one that plays.
                        startPlay(pos);
                    }
                }
            });
            holder.civHead.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), TabNewHomeActivity.class);
                    // The page's author id is passed as the userId extra.
                    intent.putExtra("userId", bean.getFromUserId());
                    v.getContext().startActivity(intent);
                }
            });
            holder.tvFollow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkLogin()) {
                        follow(bean, holder.getAdapterPosition());
                    }
                }
            });
            OnClickListener likeClick = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkLogin()) {
                        like(bean, holder.getAdapterPosition());
                    }
                }
            };
            holder.ivLike.setOnClickListener(likeClick);
            holder.tvLike.setOnClickListener(likeClick);
            OnClickListener commentClick = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet opens on the detail entity, not on the tapped page, and only once
                    // one is set. The host must be a FragmentActivity.
                    if (mDetailEntity != null) {
                        CommentFragment.showCommentFragment(
                                ((FragmentActivity) getContext()).getSupportFragmentManager(), false, mDetailEntity);
                    }
                }
            };
            holder.ivComment.setOnClickListener(commentClick);
            holder.tvComment.setOnClickListener(commentClick);
            OnClickListener shareClick = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share is forwarded to the host; nothing happens without a listener.
                    if (mOnBottomActionClickListener != null) {
                        mOnBottomActionClickListener.onClick(v);
                    }
                }
            };
            holder.ivShare.setOnClickListener(shareClick);
            holder.tvShare.setOnClickListener(shareClick);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Holds one page's views and the source its player was given.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {
        final VideoView vvVideo;
        final ImageView ivCover;
        final TextView tvPlay;
        final TextView tvName;
        final TextView tvTitle;
        final ImageView civHead;
        final TextView tvFollow;
        final ImageView ivLike;
        final TextView tvLike;
        final ImageView ivComment;
        final TextView tvComment;
        final ImageView ivShare;
        final TextView tvShare;
        /** The source set on vvVideo, null while it plays nothing. */
        String source;

        VideoHolder(View itemView) {
            super(itemView);
            vvVideo = itemView.findViewById(R.id.vv_video);
            ivCover = itemView.findViewById(R.id.iv_cover_video);
            tvPlay = itemView.findViewById(R.id.tv_play_video);
            tvName = itemView.findViewById(R.id.tv_name_video);
            tvTitle = itemView.findViewById(R.id.tv_title_video);
            civHead = itemView.findViewById(R.id.civ_head_video);
            tvFollow = itemView.findViewById(R.id.tv_follow_video);
            ivLike = itemView.findViewById(R.id.iv_like_video);
            tvLike = itemView.findViewById(R.id.tv_like_video);
            ivComment = itemView.findViewById(R.id.iv_comment_video);
            tvComment = itemView.findViewById(R.id.tv_comment_video);
            ivShare = itemView.findViewById(R.id.iv_share_video);
            tvShare = itemView.findViewById(R.id.tv_share_video);
            // The cover stays over the player until the first video frame renders, hiding the
            // blank surface. Returning false reports the info as not handled.
            vvVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        ivCover.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        }
    }

    /** Pull-to-refresh and load-more of the list; the same shape as the listener package's. */
    public interface OnRefreshDataListener extends com.symeto.listener.OnRefreshDataListener {
    }

    /** The share action of a page. */
    public interface OnBottomActionClickListener {
        void onClick(View view);
    }
}
