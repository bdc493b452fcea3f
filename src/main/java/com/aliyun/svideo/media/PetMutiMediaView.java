/*
 * A media picker view that shows local media in three tabs (all, videos, images) and keeps one
 * selection list shared by all three. Each tab has its own PetGalleryMediaChooser, and all of them
 * sit over one MediaStorage and one ThumbnailGenerator. MediaStorage callbacks push scanned items
 * and directory changes into every tab, and a click in one tab refreshes the others so their
 * selection marks stay in step. A selection is either images, up to mMaxCount, or exactly one
 * video whose duration is in range; mPublishState records which kind the first pick chose. The
 * host calls loadMedia to start scanning and onDestroy to cancel the background work, and must
 * call enableSelectView before any method that uses the selected strip.
 */
package com.aliyun.svideo.media;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.media.JsonExtend.JSONSupportImpl;

import java.util.ArrayList;
import java.util.List;

public class PetMutiMediaView extends FrameLayout {
    private static final String TAG = "MutiMediaView";


    /**
     * Set only by the selected strip's onDurationChange callback and handed to onNext, so it stays
     * false unless enableSelectView was called.
     */
    private boolean mIsReachedMaxDuration;
    private SelectedMediaAdapter mSelectedVideoAdapter;
    private TextView mTvTotalDuration;
    private ThumbnailGenerator mThumbnailGenerator;
    private MediaStorage mMediaStorage;
    private GalleryDirChooser galleryDirChooser;
    private PetGalleryMediaChooser galleryMediaChooser;
    private PetGalleryMediaChooser galleryMediaVideo;
    private PetGalleryMediaChooser galleryMediaImg;
    private RecyclerView galleryView;
    private RecyclerView galleryViewVideo;
    private RecyclerView galleryViewImg;
    private RecyclerView mRvSelectedView;

    /**
     * Tab index: 1 is all, 2 is video, 3 is image. These differ from the 3/4/5 type codes given to
     * the choosers and to updateData.
     */
    private int mSelectedType;
    private TextView tvAll, tvVideo, tvImg;
    private View indicatorAll, indicatorVideo, indicatorImg;
    private TextView mTitleTv;
    private OnActionListener mOnActionListener;
    private Button mBtnNextStep;
    private ImageView mBackBtn;
    /**
     * One list instance is shared by reference with all three choosers and handed as is to the
     * click listener. Items are appended in pick order, so a badge number is the list size right
     * after the add.
     */
    private List<MediaInfo>                mSelectedMediaList     = new ArrayList<>();

    private OnSelectMediaChangeListener mOnSelectMediaChangeListener;


    public PetMutiMediaView(@NonNull Context context) {
        this(context, null);
    }

    private OnMediaClickListener mOnMediaClickListener;

    /**
     * Falls back to 0 whenever a deselect empties the list, so the next pick may choose either
     * kind again. setState can also overwrite it.
     */
    private int mPublishState = 0;//0-未选中, 1-图片, 2-视频

    private TextView mAddMediaNext;
    /**
     * Touches only mBtnNextStep. The "完成" text view has its own enabled look, which
     * checkNextBtnStatus drives from the selection size.
     */
    public void setNextEnable(boolean enable) {
        mBtnNextStep.setEnabled(enable);
    }

    public PetMutiMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both values are in milliseconds, 120 000 and 2 000. checkMediaInfoState treats them as
     * exclusive bounds, so a 2 000 ms video is rejected and a 2 001 ms one is accepted.
     */
    private int selectedMaxDuration = 2 * 60 * 1000;
    private int selectedMinDuration = 2 * 1000;

    public PetMutiMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private String mMaxCountTip = "最多只能选择9个图片或1个视频";
    private String mMixedMediaTip = "不能同时选择图片和视频";
    private String mUnsupportedFormatTip = "不支持的文件格式";
    private String mVideoDurationTip = "视频长度不符合要求";
    private String mOneVideoTip = "只能选择1个视频";

    /**
     * The limit is checked only while images are being picked (state 1), which is why the rebuilt
     * tip mentions images alone. For example, setMaxCount(6) gives "最多只能选择6个图片".
     */
    public void setMaxCount(int mMaxCount) {
        this.mMaxCount = mMaxCount;
        mMaxCountTip = "最多只能选择" + mMaxCount + "个图片";
    }

    private int mMaxCount = 9;
    private void init() {
        // Inflation must come first because every findViewById below, and those in initTabView,
        // reads from this layout.
        inflate(getContext(), R.layout.pet_alivc_media_activity_media_import, this);
        initTabView();
        mBtnNextStep = findViewById(R.id.btn_next_step);
        mAddMediaNext=findViewById(R.id.tv_addMedia_next);
        mAddMediaNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current publish state and the live selection list, not a copy.
                // checkNextBtnStatus makes this view unclickable while the list is empty.
                mOnMediaClickListener.onClick(mPublishState, mSelectedMediaList);
            }
        });
        mTitleTv = findViewById(R.id.gallery_title);
        mTitleTv.setText(R.string.alivc_media_gallery_all_media);
        mBackBtn = findViewById(R.id.gallery_closeBtn);
        if (mBtnNextStep != null) {
            mBtnNextStep.setOnClickListener(mOnClickLister);
        }
        mBackBtn.setOnClickListener(mOnClickLister);
        // init data storage
        mMediaStorage = new MediaStorage(getContext(), new JSONSupportImpl());
         mThumbnailGenerator = new ThumbnailGenerator(getContext());
        galleryView = findViewById(R.id.gallery_media);
        galleryViewVideo = findViewById(R.id.gallery_video);
        galleryViewImg = findViewById(R.id.gallery_img);

        galleryDirChooser = new GalleryDirChooser(getContext(),findViewById(R.id.topPanel),mThumbnailGenerator, mMediaStorage);
        // The last argument is a type code that matches updateData: 3 is all media, 4 is video
        // only and 5 is image only.
        galleryMediaChooser = new PetGalleryMediaChooser(galleryView,galleryDirChooser,mMediaStorage,mThumbnailGenerator,3 );

        galleryMediaVideo = new PetGalleryMediaChooser(galleryViewVideo,galleryDirChooser,mMediaStorage,mThumbnailGenerator,4 );
        galleryMediaImg = new PetGalleryMediaChooser(galleryViewImg,galleryDirChooser,mMediaStorage,mThumbnailGenerator,5 );



        // All three choosers get the same list, so a pick made in one tab is visible to the
        // others.
        galleryMediaChooser.setSelectedMediaData(mSelectedMediaList);
        galleryMediaVideo.setSelectedMediaData(mSelectedMediaList);
        galleryMediaImg.setSelectedMediaData(mSelectedMediaList);

        // The adapters are read back from the RecyclerViews after the choosers have been built on
        // them, so each chooser must have installed a GalleryAdapter by this point.
        final GalleryAdapter mAdapter = (GalleryAdapter) galleryView.getAdapter();
        final GalleryAdapter videoAdapter = (GalleryAdapter) galleryViewVideo.getAdapter();
        final GalleryAdapter imgAdapter = (GalleryAdapter) galleryViewImg.getAdapter();
        // listen to data changed
        mMediaStorage.setOnMediaDataUpdateListener(new MediaStorage.OnMediaDataUpdate() {
            @Override
            public void onDataUpdate(List<MediaInfo> data) {
                // Each scan update goes to all three adapters, with each adapter's type code
                // deciding how many rows count as inserted.
                updateData(data, mAdapter, 3);
                updateData(data, videoAdapter, 4);
                updateData(data, imgAdapter, 5);
            }
        });
        // With the list still empty, this starts the "完成" control in its greyed, unclickable look.
        checkNextBtnStatus();
        // gallery media thumbnail click state handle listener
        mAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(final GalleryAdapter adapter, int pos, TextView textView) {
                // A position beyond the item count is ignored, and the handler still returns true.
                if (adapter.getItemCount() > pos) {
                    MediaInfo selectedMediaInfo = adapter.getItem(pos);
                    // Runs before the state changes. checkMediaInfoState refreshes the control
                    // again after an add, and the deselect branch refreshes it after the remove.
                    checkNextBtnStatus();
                    if (selectedMediaInfo.isActive == 0) {
                        if (!checkMediaInfoState(selectedMediaInfo)) {
                            return false;
                        }
                        selectedMediaInfo.isActive = 1;
                        textView.setBackgroundResource(R.mipmap.alivc_icon_tv);
                        // The item was already appended by checkMediaInfoState, so the badge shows
                        // its 1-based pick order. For example, the third pick shows "3".
                        textView.setText(mSelectedMediaList.size() + "");
                        if (mPublishState == 1) {
                            imgAdapter.notifyDataChanged(mSelectedMediaList);
                        }else if (mPublishState == 2) {
                            videoAdapter.notifyDataChanged(mSelectedMediaList);
                        }
                    } else if (selectedMediaInfo.isActive == 1) {
                        // Only an item that is actually in the list is cleared. The empty-list
                        // check below still runs either way.
                        if (mSelectedMediaList.contains(selectedMediaInfo)) {
                            selectedMediaInfo.isActive = 0;
                            adapter.notifyDataChanged(mSelectedMediaList);
                            imgAdapter.notifyDataChanged(mSelectedMediaList);
                            videoAdapter.notifyDataChanged(mSelectedMediaList);
                            mSelectedMediaList.remove(selectedMediaInfo);
                            checkNextBtnStatus();
                        }
                        if (mSelectedMediaList.size() == 0) {
                            mPublishState = 0;
                        }
                    }
                }

                return true;
            }

        });
        // gallery media thumbnail click state handle listener
        videoAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(final GalleryAdapter adapter, int pos, TextView textView) {
                if (adapter.getItemCount() > pos) {
                    MediaInfo selectedMediaInfo = adapter.getItem(pos);
                    checkNextBtnStatus();
                    if (selectedMediaInfo.isActive == 0) {
                        if (!checkMediaInfoState(selectedMediaInfo)) {
                            return false;
                        }
                        selectedMediaInfo.isActive = 1;
                        textView.setBackgroundResource(R.mipmap.alivc_icon_tv);
                        textView.setText(mSelectedMediaList.size() + "");
                        mAdapter.notifyDataChanged(mSelectedMediaList);
                    } else if (selectedMediaInfo.isActive == 1) {
                        if (mSelectedMediaList.contains(selectedMediaInfo)) {
                            selectedMediaInfo.isActive = 0;
                            adapter.notifyItemChanged(pos);
                            mAdapter.notifyDataChanged(mSelectedMediaList);
                            mSelectedMediaList.remove(selectedMediaInfo);
                            checkNextBtnStatus();
                        }
                        if (mSelectedMediaList.size() == 0) {
                            mPublishState = 0;
                        }
                    }
                }

                return true;
            }

        });
        // gallery media thumbnail click state handle listener
        imgAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(final GalleryAdapter adapter, int pos, TextView textView) {
                if (adapter.getItemCount() > pos) {
                    MediaInfo selectedMediaInfo = adapter.getItem(pos);
                    if (selectedMediaInfo.isActive == 0) {
                        if (!checkMediaInfoState(selectedMediaInfo)) {
                            return false;
                        }
                        selectedMediaInfo.isActive = 1;
                        textView.setBackgroundResource(R.mipmap.alivc_icon_tv);
                        textView.setText(mSelectedMediaList.size() + "");
                        mAdapter.notifyDataChanged(mSelectedMediaList);
                    } else if (selectedMediaInfo.isActive == 1) {
                        if (mSelectedMediaList.contains(selectedMediaInfo)) {
                            selectedMediaInfo.isActive = 0;
                            adapter.notifyDataChanged(mSelectedMediaList);
                            mAdapter.notifyDataChanged(mSelectedMediaList);
                            mSelectedMediaList.remove(selectedMediaInfo);
                            checkNextBtnStatus();
                        }
                        if (mSelectedMediaList.size() == 0) {
                            mPublishState = 0;
                        }
                    }
                }

                return true;
            }

        });
        // listen to media folder changed
        mMediaStorage.setOnMediaDirChangeListener(new MediaStorage.OnMediaDirChange() {
            @Override
            public void onMediaDirChanged() {
                MediaDir curDir = mMediaStorage.getCurrentDir();
                if (curDir.id == -1) {
                    mTitleTv.setText(getContext().getString(R.string.alivc_media_gallery_all_media));
                } else {
                    mTitleTv.setText(curDir.dirName);
                }
                galleryMediaChooser.changeMediaDir(curDir);
                galleryMediaVideo.changeMediaDir(curDir);
                galleryMediaImg.changeMediaDir(curDir);
            }
        });
        // listen to media scan complete
        mMediaStorage.setOnCompletionListener(new MediaStorage.OnCompletion() {
            @Override
            public void onCompletion() {
                // Both null and the -1 "all" directory are skipped, so the title and the tabs are
                // switched only when a specific folder is current at scan end.
                MediaDir mediaDir = mMediaStorage.getCurrentDir();
                if(mediaDir != null && mediaDir.id != -1) {
                    mTitleTv.setText(mediaDir.dirName);
                    galleryMediaChooser.changeMediaDir(mediaDir);
                    galleryMediaVideo.changeMediaDir(mediaDir);
                    galleryMediaImg.changeMediaDir(mediaDir);
                }
            }
        });
        // notify the listener when the current media info changes
        mMediaStorage.setOnCurrentMediaInfoChangeListener(new MediaStorage.OnCurrentMediaInfoChange() {
            @Override
            public void onCurrentMediaInfoChanged(MediaInfo currentMediaInfo) {
                // The changed item itself is ignored; the current state and selection are
                // forwarded instead.
                if (mOnMediaClickListener != null) {
                    mOnMediaClickListener.onClick(mPublishState, mSelectedMediaList);
                }
            }
        });

        mTvTotalDuration = findViewById(R.id.tv_duration_value);
        // The total-duration label starts at "00:00" and not activated, until the selected strip
        // reports a duration.
        mTvTotalDuration.setText(convertDuration2Text(0));
        mTvTotalDuration.setActivated(false);

    }



    /**
     * Mirrors the selection size on the "完成" control. For example, three picks show "完成（3）" in
     * white and clickable; an empty list shows plain "完成" in grey and unclickable.
     */
    private void checkNextBtnStatus() {
        if (mSelectedMediaList.size() > 0) {
            mAddMediaNext.setClickable(true);
            mAddMediaNext.setTextColor(getResources().getColor(R.color.alivc_common_bg_white));
            mAddMediaNext.setBackgroundResource(R.drawable.alivic_media_btn_bg_18);

            mAddMediaNext.setText("完成（" + mSelectedMediaList.size() + "）");

        } else {
            mAddMediaNext.setClickable(false);
            mAddMediaNext.setText("完成");
            mAddMediaNext.setTextColor(Color.parseColor("#FFBBBBBB"));
            mAddMediaNext.setBackgroundResource(R.drawable.alivic_media_btn_bg_18_nor);
        }
    }

    /**
     * Checks whether the item may join the selection, shows a toast and returns false if not, and
     * otherwise appends it (once) and returns true. In state 0 the item's mime type picks the
     * state: images go to 1, and in-range videos go to 2.
     */
    private boolean checkMediaInfoState(MediaInfo mediaInfo) {

        if (mPublishState == 1) {
            if (!mediaInfo.mimeType.startsWith("image")) {
                ToastUtils.show(getContext(), mMixedMediaTip);
                return false;
            }
            if (mSelectedMediaList.size() >= mMaxCount) {
                ToastUtils.show(getContext(), mMaxCountTip);
                return false;
            }
        } else if (mPublishState == 2) {
            if (!mediaInfo.mimeType.startsWith("video")) {
                ToastUtils.show(getContext(), mMixedMediaTip);
                return false;
            }
            // A second video is refused here, so the duration range is checked only when the first
            // video is picked from state 0.
            if (mSelectedMediaList.size() >= 1) {
                ToastUtils.show(getContext(), mOneVideoTip);
                return false;
            }
        } else {
            if (mediaInfo.mimeType.startsWith("image")) {
                mPublishState = 1;
            } else if (mediaInfo.mimeType.startsWith("video")) {
                // Both ends are exclusive. With the defaults, 1 500 ms and 120 000 ms are rejected
                // and 60 000 ms is accepted.
                if (mediaInfo.duration >= selectedMaxDuration || mediaInfo.duration <= selectedMinDuration) {
                    ToastUtils.show(getContext(), mVideoDurationTip);
                    return false;
                } else {
                    Log.d(TAG, "Video:" + mediaInfo.duration);
                    mPublishState = 2;
                }
            }else {
                ToastUtils.show(getContext(), mUnsupportedFormatTip);
                return false;
            }
        }

        // The contains check keeps the list free of duplicates if an already listed item passes
        // the checks again.
        if (!mSelectedMediaList.contains(mediaInfo)) {
            mSelectedMediaList.add(mediaInfo);
            checkNextBtnStatus();
        }
        return true;
    }

    /**
     * media data updated handle
     */
    private void updateData(List<MediaInfo> data, GalleryAdapter adapter, int type) {
        // Each adapter is given its own copy of the list. count is the row count before the
        // update, so new rows are reported as inserted from that index on.
        List<MediaInfo> newListData = new ArrayList<>(data);
        int count = adapter.getItemCount();
        int dataSize = newListData.size();
        // dataSize counts only the rows this tab keeps. For example, with 10 items of which 4 are
        // videos, type 5 counts 6 and type 4 counts 4, while type 3 counts all 10.
        if (type == 5) {
            for (int i = 0; i < newListData.size(); i++) {
                if (newListData.get(i).mimeType.startsWith("video")) {
                    dataSize--;
                }
            }
        }else if (type == 4) {
            for (int i = 0; i < newListData.size(); i++) {
                if (newListData.get(i).mimeType.startsWith("image")) {
                    dataSize--;
                }
            }
        }
        adapter.setDataClear(newListData, type);
        adapter.notifyItemRangeInserted(count, dataSize);
    }

    /**
     * Shared by the back and next buttons and dispatched by view identity. A missing action
     * listener makes both clicks do nothing.
     */
    private OnClickListener mOnClickLister = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mBackBtn) {
                if (mOnActionListener != null) {
                    mOnActionListener.onBack();
                }
            } else if (v == mBtnNextStep) {
                if (mOnActionListener != null) {
                    mOnActionListener.onNext(mIsReachedMaxDuration);
                }
            }
        }
    };


    public interface OnActionListener {
        void onBack();

        void onNext(boolean isReachedMaxDuration);
    }

    public interface OnMediaClickListener {
        void onClick(int type, List<MediaInfo> mMediaList);
    }

    /**
     * Receives events from the optional selected strip: drag reorders, delete taps and photo taps.
     */
    public interface OnSelectMediaChangeListener {
        void onSwap(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target);

        void onRemove(MediaInfo mediaInfo);

        void onClick(MediaInfo mediaInfo, int position);
    }

    /**
     * 初始化tab切换
     */
    private void initTabView() {
        // The all tab starts active. Each tab listener ignores a click on the tab already active,
        // greys all tabs through cancelAllState, then highlights itself and shows only its own
        // RecyclerView. The gallery views are found later in init, but they are read only when a
        // tab is clicked.
        LinearLayout llAll = findViewById(R.id.ll_all);
        tvAll = findViewById(R.id.tv_all);
        indicatorAll = findViewById(R.id.indicatorAll);
        mSelectedType = 1;
        tvAll.setTextColor(getContext().getResources().getColor(R.color.alivc_common_bg_white));
        indicatorAll.setVisibility(VISIBLE);
        LinearLayout llVideo = findViewById(R.id.ll_video);
        tvVideo = findViewById(R.id.tv_video);
        indicatorVideo = findViewById(R.id.indicatorVideo);
        LinearLayout llImg = findViewById(R.id.ll_img);
        tvImg = findViewById(R.id.tv_img);
        indicatorImg = findViewById(R.id.indicatorImg);
        llAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedType != 1) {
                    cancelAllState();
                    mSelectedType = 1;
                    tvAll.setTextColor(getContext().getResources().getColor(R.color.alivc_common_bg_white));
                    indicatorAll.setVisibility(VISIBLE);
                    galleryView.setVisibility(VISIBLE);
                    galleryViewVideo.setVisibility(GONE);
                    galleryViewImg.setVisibility(GONE);
                }
            }
        });
        llVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedType != 2) {
                    cancelAllState();
                    mSelectedType = 2;
                    tvVideo.setTextColor(getContext().getResources().getColor(R.color.alivc_common_bg_white));
                    indicatorVideo.setVisibility(VISIBLE);
                    galleryView.setVisibility(GONE);
                    galleryViewVideo.setVisibility(VISIBLE);
                    galleryViewImg.setVisibility(GONE);
                }
            }
        });
        llImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedType != 3) {
                    cancelAllState();
                    mSelectedType = 3;
                    tvImg.setTextColor(getContext().getResources().getColor(R.color.alivc_common_bg_white));
                    indicatorImg.setVisibility(VISIBLE);
                    galleryView.setVisibility(GONE);
                    galleryViewVideo.setVisibility(GONE);
                    galleryViewImg.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Resets all three tabs to grey text with hidden indicators. Callers then highlight exactly
     * one tab.
     */
    private void cancelAllState() {
        tvAll.setTextColor(Color.parseColor("#FF707070"));
        tvVideo.setTextColor(Color.parseColor("#FF707070"));
        tvImg.setTextColor(Color.parseColor("#FF707070"));

        indicatorAll.setVisibility(GONE);
        indicatorVideo.setVisibility(GONE);
        indicatorImg.setVisibility(GONE);
    }

    /**
     * Rounds to the nearest second and prints minutes and seconds, with hours in front from one
     * hour on. For example, 65 400 ms gives 65 s and "01:05", and 1 500 ms rounds to 2 s, giving
     * "00:02".
     */
    private String convertDuration2Text(long duration) {

        // Dividing as a float before rounding lets 1 500 ms round up to 2 s; integer division
        // would give 1.
        int durationValue = Math.round((float)duration/1000);

        int hour = durationValue / 3600;
        int minute = (durationValue % 3600) / 60;
        int seconds = durationValue % 60;
        if (hour > 0) {
            return String.format("%1$02d:%2$02d:%3$02d", hour, minute, seconds);
        }
        return String.format("%1$02d:%2$02d", minute, seconds);

    }

    public void enableSelectView(final long maxDuration) {
        // Builds the selected strip only once, so later calls do nothing. addSelectMedia,
        // addOnlyFirstMedia, getOnlyOneMedia, changeDurationPosition and enableSwap all depend on
        // it having run first.
        if (mRvSelectedView == null) {
            findViewById(R.id.rl_select).setVisibility(VISIBLE);
            mRvSelectedView = findViewById(R.id.rv_selected_video);
            // A maxDuration of 0 means no limit, so it is replaced by Integer.MAX_VALUE.
            long maxDurationTmp = maxDuration == 0 ? Integer.MAX_VALUE : maxDuration;
            mSelectedVideoAdapter = new SelectedMediaAdapter(new MediaImageLoader(getContext()), maxDurationTmp);
            mRvSelectedView.setAdapter(mSelectedVideoAdapter);
            mRvSelectedView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            mSelectedVideoAdapter.setItemViewCallback(new SelectedMediaAdapter.OnItemViewCallback() {
                @Override
                public void onItemPhotoClick(MediaInfo mediaInfo, int pos) {
                    if (mOnSelectMediaChangeListener != null) {
                        mOnSelectMediaChangeListener.onClick(mediaInfo, pos);
                    }
                }

                @Override
                public void onItemDeleteClick(MediaInfo mediaInfo) {
                    if (mOnSelectMediaChangeListener != null) {
                        mOnSelectMediaChangeListener.onRemove(mediaInfo);
                    }
                }

                @Override
                public void onDurationChange(long duration, boolean isReachedMaxDuration) {
                    // Keeps the label, its activated look and the flag given to onNext in step
                    // with the strip's running total.
                    mTvTotalDuration.setText(convertDuration2Text(duration));
                    mTvTotalDuration.setActivated(isReachedMaxDuration);
                    mIsReachedMaxDuration = isReachedMaxDuration;
                }
            });
        }
    }

    /**
     * 启用拖动排序
     */
    public void enableSwap() {
        // Drag sorting needs the strip's RecyclerView, so without enableSelectView this only logs
        // a warning.
        if (mRvSelectedView == null) {
            Log.w(TAG, "设置enableSwap需要启用SelectView");
            return;
        }
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions. The second argument holds swipe
                // flags, but isItemViewSwipeEnabled returns false, so swipes never start.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // The adapter performs the swap itself here. Returning false means ItemTouchHelper
                // does not go on to call onMoved.
                mSelectedVideoAdapter.swap((SelectedMediaViewHolder)viewHolder, (SelectedMediaViewHolder)target);

                if (mOnSelectMediaChangeListener != null) {
                    mOnSelectMediaChangeListener.onSwap(recyclerView, viewHolder, target);
                }
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        }).attachToRecyclerView(mRvSelectedView);
    }

    /**
     * 加入到已选择视频列表
     *
     * @param mediaInfo
     */
    public void addSelectMedia(MediaInfo mediaInfo) {
        // Requires enableSelectView, because the adapter is created there.
        mSelectedVideoAdapter.addMedia(mediaInfo);
    }


    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public void setOnMediaClickListener(OnMediaClickListener onMediaClickListener) {
        this.mOnMediaClickListener = onMediaClickListener;
    }

    public void setOnSelectMediaChangeListener(OnSelectMediaChangeListener onSelectMediaChangeListener) {
        mOnSelectMediaChangeListener = onSelectMediaChangeListener;
    }

    /**
     * activity destroy, clear resource
     */
    public void onDestroy() {
        // The current folder is saved to the cache before the storage and thumbnail tasks are
        // cancelled.
        mMediaStorage.saveCurrentDirToCache();
        mMediaStorage.cancelTask();
        mThumbnailGenerator.cancelAllTask();
    }

    public void changeDurationPosition(int position, long duration) {
        mSelectedVideoAdapter.changeDurationPosition(position, duration);
    }

    /**
     * 设置支持的视频最大最小时长
     *
     * @param min
     * @param max
     */
    public void setVideoDurationRange(int min, int max) {
        // Stores the range (in ms) both in the storage and locally, where checkMediaInfoState
        // applies it with exclusive bounds.
        mMediaStorage.setVideoDurationRange(min, max);
        selectedMinDuration = min;
        selectedMaxDuration = max;
    }

    /**
     * 设置媒体排序方式
     *
     * @param mediaSortMode
     */
    public void setMediaSortMode(int mediaSortMode) {
        mMediaStorage.setSortMode(mediaSortMode);
    }


     public void loadMedia() {
         try {
             // If the platform denies media access, a SecurityException is thrown; it is caught
             // here and a no-permission toast is shown.
             mMediaStorage.startFetchMedias();
         } catch ( SecurityException e) {
              ToastUtils.show(getContext(), getResources().getString(R.string.alivc_common_no_permission));
         }
     }

    /**
     * 加入到已选择视频列表的第一位
     *
     * @param mediaInfo
     */
    public void addOnlyFirstMedia(MediaInfo mediaInfo) {
        mSelectedVideoAdapter.addOnlyFirstMedia(mediaInfo);
    }


    public MediaInfo getOnlyOneMedia() {
        return mSelectedVideoAdapter.getOnlyOneMedia();
    }

    public void setState(int mixTypeImg) {

        // Sets the publish state directly, with the same meaning as in checkMediaInfoState. For
        // example, 1 with an empty list limits the next picks to images.
        this.mPublishState = mixTypeImg;
    }

}
