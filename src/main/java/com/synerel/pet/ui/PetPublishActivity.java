/*
 * Builds the screen for creating or editing a pet post: a title, body text, a grid of up to nine
 * images or one video, a record date and a public or private flag. initData reads the launching
 * intent to pick new or edit mode, fills mMediaInfoList and mPublishState, then builds the grid
 * adapter over that list. Picks from the gallery come back through onActivityResult or
 * onNewIntent, and deletions come through onEvent. Each of these merges into the same list,
 * refreshes the adapter and re-derives the date in sortPublishDate. Publishing runs tryToPublish,
 * then uploadFileRes, then startRealCommit. Along the way, isExistNewRes strips already-remote
 * URLs out of the list, the upload callbacks fill mResultList, and startRealCommit sends a JSON
 * body to the create or edit endpoint.
 */
package com.synerel.pet.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.snap.crop.SnapMediaActivity;
import com.aliyun.svideo.snap.record.AliyunVideoRecorder;
import com.symeto.SymeToActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateLongClickListener;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.OnPetCalendarClickListener;
import com.synerel.pet.R;
import com.synerel.pet.app.PetApplication;
import com.synerel.pet.data.event.DeletePicEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.ActivityPublishBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.RecordDetailsEntity;
import com.synerel.pet.ui.base.petmodel.AliUploadFileModel;
import com.synerel.pet.ui.decorators.CalendarSelectorDecorator;
import com.synerel.pet.ui.decorators.OneDayDecorator;
import com.synerel.pet.ui.tab_bar.fragment.TabPersonCenterFragment;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;
import com.synerel.pet.ui.view.BottomListDialog;
import com.synerel.pet.ui.view.BottomPublishDialog;
import com.synerel.pet.ui.view.PetBasicDialog;
import com.synerel.pet.utils.AliRecorderHelp;
import com.synerel.pet.utils.DeviceIdUtil;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetDateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.ResourceEditEvent;
import me.goldze.mvvmhabit.bus.event.ResourceUpdateEvent;
import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * The three calendar listener interfaces are wired to the popup calendar in
 * showCalendarPopupWindow. Only onDateSelected changes state, by storing the tapped day in
 * mCalendarDate until the user confirms it.
 */
public class PetPublishActivity extends BaseActivity<ActivityPublishBinding, BaseViewModel> implements View.OnClickListener, OnDateSelectedListener, OnDateLongClickListener, OnMonthChangedListener {
    public static final String PUBLISH_ACTION_KEY = "action_key";
    /**
     * Intent extra holding the mode read in initData. A missing extra defaults to 1, so the screen
     * opens in new-post mode.
     */
    public static final String actionTypeKey = "action_type_intent";
    /**
     * Parcelable extra holding the record being edited. It is read only when the mode extra is 2.
     */
    public static final String recordDetailsEntityKey = "action_record_detail";
    private static final String TAG = "PetPublishActivity";
    /**
     * Formats the day shown in the popup label once a calendar day is selected.
     */
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("EEE, d MMM yyyy");
    /**
     * Recomputed every time the calendar popup opens, so a changed display size is picked up on
     * the next show.
     */
    private int screenHeightPixes;
    private int stateBarHeight;
    private OneDayDecorator oneDayDecorator;
    /**
     * Day shown in the header. It is set from the edit record, from today, from the earliest media
     * time, or from a confirmed popup pick.
     */
    private LocalDate mLocalDate;
    /**
     * Day tapped in the popup but not yet confirmed. It is copied to mLocalDate only when the
     * confirm button is pressed, so cancelling leaves the header unchanged.
     */
    private LocalDate mCalendarDate;
    /**
     * Chosen record time in epoch milliseconds. startRealCommit formats it into recordTime, and
     * isChange compares it against the edited record's stored time.
     */
    private long detailTime;
    /**
     * Record time string taken from the edited record. In new mode it stays null.
     */
    private String mRecordTime;
    private TextView mDateTextView;
    private TextView mDateConfirm;
    private TextView mDateCancel;
    private PopupWindow mCalendarWindow;
    private MaterialCalendarView mCalendarView;
    /**
     * Request code for SnapMediaActivity. onActivityResult ignores results carrying any other
     * code.
     */
    private int requestCode = 123;
    private PetPublishItemAdapter mItemAdapter;
    /**
     * Backing list for the grid. It may also hold a tile with type 100, which acts as the "add"
     * button rather than real media; every count of real items must therefore discount that tile.
     */
    private ArrayList<MediaInfo> mMediaInfoList;
    /**
     * Transparent background handed to the grid adapter. Inside initData a local variable of the
     * same name shadows it, which is why the adapter constructor uses this.drawable.
     */
    private ColorDrawable drawable;
    private BottomPublishDialog publishDialog;
    private TextView tvTitleAction;
    /**
     * Grid position of the item last opened for preview. The DeletePicEvent handler removes
     * exactly this index, and it stays -1 until an item is tapped.
     */
    private int mSelectedPos = -1;
    private BottomListDialog sexDialog;
    /**
     * Visibility choice: 0 is public and 1 is private. It is sent as resourcePrivate =
     * (selectedPos == 1) and compared in isChange.
     */
    private int selectedPos = 0;
    /**
     * 0 -- 无
     * 1 -- 图片
     * 2 -- 视频
     */
    private int mPublishState;
    /**
     * Toast text shown when recording is chosen while media is already in the grid.
     */
    private String mMixedMediaTip = "不能同时选择图片和视频";
    private int actionType = 1;//1 新增 ,2 编辑
    private RecordDetailsEntity mRecordDetailsEntity;
    /**
     * Set whenever media is added or deleted. It makes isChange report a change without comparing
     * any fields.
     */
    private boolean isMediaChange;
    /**
     * Guards isExistNewRes, so the edited record's resource list is cleared only once. A retry
     * after a failed upload then keeps the remote URLs already moved into that list.
     */
    private boolean isRemoteResMoved;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window resizes when the keyboard opens and starts with the keyboard hidden. The
        // flags are set before the base class's onCreate runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * All four permissions are checked as one group and requested together under request code 1001
     * before recording or opening the gallery picker.
     */
    String[] permission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d(TAG, "onNewIntent");
        if (intent != null) {
            // Replaces the stored intent so that later getIntent() calls, such as the video extras
            // read in startSnapMedia, see the new extras.
            setIntent(intent);
            // The publish state from the new intent replaces the current one, with 0 when the
            // extra is absent.
            mPublishState = getIntent().getIntExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, 0);
            ArrayList<MediaInfo> mediaInfoList = (ArrayList<MediaInfo>) getIntent().getSerializableExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA);
            if (hasAddTile()) {
                // This assumes the add tile is the last item. hasAddTile only reports
                // that one exists somewhere.
                mMediaInfoList.remove(mMediaInfoList.size() - 1);
            }
            mMediaInfoList.addAll(mediaInfoList);
            mItemAdapter.setState(mPublishState);
            mItemAdapter.setData(mMediaInfoList);
            // Re-derives the header date from the earliest media time, which now includes the new
            // items.
            sortPublishDate();
        }
    }

    /**
     * Remote URLs to submit, in order. isChange and isCanPublish clear it at the start of each
     * publish attempt, upload callbacks append to it, and request errors clear it so that a retry
     * does not duplicate entries.
     */
    private List<String> mResultList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_publish;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        actionType = getIntent().getIntExtra(actionTypeKey, 1);
        if (actionType == 2) { //编辑
            mRecordDetailsEntity = getIntent().getParcelableExtra(recordDetailsEntityKey);
            // Converts the edited record's URLs into MediaInfo entries and sets mPublishState from
            // the record's resource type.
            parseEditData();
        } else { //新增
            parseData();
        }
        drawable = new ColorDrawable(getResources().getColor(R.color.alivc_common_bg_transparent));
        tvTitleAction = findViewById(R.id.tv_right_title_action);
        tvTitleAction.setOnClickListener(this);
        // Starts the visibility button with the unlocked icon, the same icon showVisibleDialog
        // uses for selectedPos 0.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_publish_unlock);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleAction.setCompoundDrawables(drawable, null, null, null);


        ImageView ivBack = findViewById(R.id.iv_left_back);
        ivBack.setImageResource(R.mipmap.aliyun_pet_close);
        TextView tv = findViewById(R.id.tv_middle_title);
        TextView tv_clear = findViewById(R.id.tv_right_title_clear);
        // The right-hand title view is relabelled as the publish button, and onClick routes its id
        // to tryToPublish.
        tv_clear.setText("发布");
        tv_clear.setOnClickListener(this);
        tv.setText("");
        ivBack.setOnClickListener(this);
        binding.llVisiblePublish.setOnClickListener(this);
        binding.llSelectDate.setOnClickListener(this);
        // The nickname comes from the cached login. An empty or null nickname shows as an empty
        // string.
        if (LocalDataSourceImpl.getInstance().getCacheLoginEntity() != null) {
            String nickName = LocalDataSourceImpl.getInstance().getCacheLoginEntity().getNickName();
            binding.tvWriterPublish.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        }
        binding.tvPublish.setOnClickListener(this);
        // Three columns for the media grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvListPublish.setLayoutManager(gridLayoutManager);
        mItemAdapter = new PetPublishItemAdapter(mMediaInfoList, mPublishState, this, this.drawable);
        binding.rvListPublish.setAdapter(mItemAdapter);
        mItemAdapter.setOnItemClickListener(new PetPublishItemAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(PetPublishItemAdapter adapter, int position) {
                MediaInfo mediaInfo = mMediaInfoList.get(position);
                if (mediaInfo.type == 100) { //+号
                    // With no media yet, the user chooses between recording and the gallery. Once
                    // a type is fixed, the add tile goes straight to the gallery picker, which
                    // receives the current state.
                    if (mPublishState == 0) {
                        showSelectMediaDialog();
                        return false;
                    }
                    if (!PermissionUtils.checkPermissionsGroup(PetPublishActivity.this, permission)) {
                        PermissionUtils.requestPermissions(PetPublishActivity.this, permission, 1001);
                        return false;
                    }
                    startSnapMedia();
                } else {
                    // Stored so that a DeletePicEvent sent from the preview screen removes this
                    // same item.
                    mSelectedPos = position;
                    // Videos open the crop screen with action 1 and their file path. Images open
                    // the full-size viewer with a one-item list holding just the tapped entry.
                    if (mediaInfo.mimeType.startsWith("video")) {
                        Intent intent = new Intent(PetPublishActivity.this, PetAliyunVideoCropActivity.class);
                        intent.putExtra("action", 1);
                        intent.putExtra("video_path", mediaInfo.filePath);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(PetPublishActivity.this, BigPhotoActivity.class);
                        ArrayList<MediaInfo> bigPhotoList = new ArrayList<>();
                        bigPhotoList.add(mMediaInfoList.get(position));
                        intent.putExtra("bigPhotoList", bigPhotoList);
                        startActivity(intent);
                    }
                }
                return false;
            }
        });
        if (actionType == 2) {
            // Fills the title, body and visibility from the record before the record time is
            // parsed.
            setEditData();
            // mRecordTime is normalised to "yyyy-MM-dd HH:mm:ss" and parsed to a Calendar. Its
            // millis become detailTime, and its day becomes the header date.
            Calendar calendar = PetDateUtil.str2Calendar(PetDateUtil.convertStr2Format(mRecordTime, "yyyy-MM-dd HH:mm:ss"));
            long timeInMillis = calendar.getTimeInMillis();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based while CalendarDay.from takes 1 to 12. For example,
            // Calendar month 0 becomes CalendarDay month 1.
            CalendarDay selectDay = CalendarDay.from(year, month + 1, day);
            mLocalDate = selectDay.getDate();
            detailTime = timeInMillis;
        } else {
            // New posts default to today's date and the current instant.
            mLocalDate = CalendarDay.today().getDate();
            detailTime = System.currentTimeMillis();
        }

        setSelectedDate();
        // The tip telling the user that the date came from their media stays hidden until
        // sortPublishDate finds a usable media time.
        binding.llDateTips.setVisibility(View.GONE);
    }

    /**
     * Copies the saved title, body and privacy flag into the form. isChange later normalises the
     * saved values with the same PetStringUtils.getStringIfEmpty call, so an untouched form
     * compares equal.
     */
    private void setEditData() {
        //0代表公开 1 代表私有
        selectedPos = mRecordDetailsEntity.getResourcePrivate() ? 1 : 0;
        binding.etTitlePublish.setText(PetStringUtils.getStringIfEmpty(mRecordDetailsEntity.getResourceTitle()));
        binding.etArticlePublish.setText(PetStringUtils.getStringIfEmpty(mRecordDetailsEntity.getResourceBrief()));
    }

    @Override
    public void onBackPressed() {
        if (actionType == 1) {
            if (isCanPublish()) {
                showBackTip();
            } else {
                super.onBackPressed();
            }
        } else {
            if (isChange()) {
                showBackTip();
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * "No" leaves without saving, and "Yes" runs the normal publish path. The dialog is shown
     * before its texts and listener are set on it.
     */
    private void showBackTip() {
        PetBasicDialog petBasicDialog = new PetBasicDialog(this);
        petBasicDialog.show();
        petBasicDialog
                .setTitle("是否保存修改")
                .setContent("")
                .setNegativeText("否")
                .setPositiveText("是")
                .setOnBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_negative_dialogBasic:
                                petBasicDialog.dismiss();
                                // Calls the superclass directly. Going through this class's
                                // onBackPressed would re-run the check and open the same dialog
                                // again.
                                PetPublishActivity.super.onBackPressed();
                                break;
                            case R.id.tv_positive_dialogBasic:
                                petBasicDialog.dismiss();
                                // The dialog is dismissed first so that tryToPublish's progress
                                // dialog is the only one showing.
                                tryToPublish();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void changeSelectedTextStyle() {
        // Blue marks a date that came from media or from a confirmed pick; resetSelectedTextStyle
        // restores grey for the default date.
        binding.tvMonthSubHomeHeader.setTextColor(Color.parseColor("#FF0675DB"));
        binding.tvYearSubHomeHeader.setTextColor(Color.parseColor("#FF0675DB"));
    }

    private void resetSelectedTextStyle() {
        binding.tvMonthSubHomeHeader.setTextColor(Color.parseColor("#FF9E9E9E"));
        binding.tvYearSubHomeHeader.setTextColor(Color.parseColor("#FF9E9E9E"));
    }

    /**
     * Bottom sheet offering two actions. Sheet 1 records a new video and sheet 2 opens the gallery
     * picker; each checks the permission group first and requests it if missing.
     */
    private void showSelectMediaDialog() {
        publishDialog = new BottomPublishDialog(this,
                new BottomPublishDialog.OnSheetClickListener() {
                    @Override
                    public void onSheetClick(View view) {
                        switch (view.getId()) {
                            case R.id.rl_sheet1:
                                // Recording is allowed only while the grid has no media. Otherwise
                                // the mixed-media toast is shown.
                                if (mPublishState == 0) {
                                    if (!PermissionUtils.checkPermissionsGroup(PetPublishActivity.this, permission)) {
                                        PermissionUtils.requestPermissions(PetPublishActivity.this, permission, 1001);
                                        return;
                                    } else {
                                        jumpToRecordPage();
                                    }
                                } else {
                                    ToastUtils.showShort(mMixedMediaTip);
                                }
                                break;
                            case R.id.rl_sheet2:
                                if (!PermissionUtils.checkPermissionsGroup(PetPublishActivity.this, permission)) {
                                    PermissionUtils.requestPermissions(PetPublishActivity.this, permission, 1001);
                                    return;
                                }
                                startSnapMedia();
                                break;
                        }
                    }
                }).builder()
                .setCancelable(true)
                .setTitle("")
                .setSheet1("拍摄")
                .setSheet2("从手机相册")
                .setCanceledOnTouchOutside(true);
        publishDialog.show();
    }

    /**
     * 跳转到录制界面
     */
    private void jumpToRecordPage() {
        // FastClickUtil, keyed by the recorder's class name, prevents a quick double tap from
        // starting the recorder twice.
        if (!FastClickUtil.isFastClickActivity(AliyunVideoRecorder.class.getSimpleName())) {
            AliyunVideoRecorder.startRecordForResult(this,TabPersonCenterFragment.REQUEST_RECORD, AliRecorderHelp.buildRecordParam());
        }
    }

    /**
     * Opens the gallery picker. Recording and crop settings are forwarded from this activity's own
     * intent, and the literal defaults apply when an extra is missing. The picker's answer arrives
     * in onActivityResult under requestCode.
     */
    private void startSnapMedia() {

        if (!PermissionUtils.checkPermissionsGroup(PetPublishActivity.this, permission)) {
            PermissionUtils.requestPermissions(PetPublishActivity.this, permission, 1001);
            return;
        }
        Intent intent = new Intent(PetPublishActivity.this, SnapMediaActivity.class);
        intent.putExtra("video_resolution", getIntent().getIntExtra("video_resolution", 3));
        intent.putExtra("video_ratio", getIntent().getIntExtra("video_ratio", 2));
        intent.putExtra("need_record", false);
        intent.putExtra("video_quality", getIntent().getSerializableExtra("video_quality"));
        intent.putExtra("video_gop", getIntent().getIntExtra("video_gop", 250));
        intent.putExtra("video_framerate", getIntent().getIntExtra("video_framerate", 30));
        intent.putExtra("crop_mode", getIntent().getSerializableExtra("crop_mode"));
        intent.putExtra("min_crop_duration", getIntent().getIntExtra("min_crop_duration", 2 * 1000));
        intent.putExtra("min_video_duration", getIntent().getIntExtra("min_duration", 2 * 1000));
        intent.putExtra("max_video_duration", getIntent().getIntExtra("max_duration", 30 * 1000));
        intent.putExtra("sort_mode", 2);
        intent.putExtra("video_codec", getIntent().getSerializableExtra("video_codec"));
        // Nine is the cap on grid items. The add tile counts in size(), so one is added back when
        // it is present. For example, four photos plus the tile give a size of 5, 9 - 5 = 4, and
        // the picker may return 5 more.
        int keyMaxCount = 9 - mMediaInfoList.size();

        intent.putExtra("key_max_count", hasAddTile() ? keyMaxCount + 1 : keyMaxCount);
        // Passes the current media type along with a flag saying the picker was opened from this
        // screen.
        intent.putExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, mPublishState);
        intent.putExtra(SnapMediaActivity.INTENT_KEY_IS_FROM_PUBLISH, true);
        // Keyed by SnapMediaActivity's class name, so rapid repeated taps launch the picker only
        // once.
        if (!FastClickUtil.isFastClickActivity(SnapMediaActivity.class.getName())) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * New-post setup. The initial state and media list come straight from the launching intent's
     * extras, while the scheme URI, when present, is only logged.
     */
    private void parseData() {
        // 接收android通过scheme启动传递的参数
        Uri uri = getIntent().getData();
        mPublishState = getIntent().getIntExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, 0);
        mMediaInfoList = (ArrayList<MediaInfo>) getIntent().getSerializableExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA);
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();
            String path = uri.getPath();
            String query = uri.getQuery();
            String message = uri.getQueryParameter("message");
            LogUtil.e(getClass().getSimpleName(), "scheme:" + scheme);
            LogUtil.e(getClass().getSimpleName(), "host:" + host);
            LogUtil.e(getClass().getSimpleName(), "port:" + port);
            LogUtil.e(getClass().getSimpleName(), "path:" + path);
            LogUtil.e(getClass().getSimpleName(), "query:" + query);
            LogUtil.e(getClass().getSimpleName(), "message:" + message);
        }
    }

    /**
     * Edit-mode setup. Image posts get one MediaInfo per URL. Video posts expect the thumbnail at
     * index 0 and the video at index 1. An empty or null list leaves state 0 and an empty grid.
     */
    private void parseEditData() {
        mMediaInfoList = new ArrayList<>();
        List<String> resourceList = mRecordDetailsEntity.getResourceList();
        mRecordTime = mRecordDetailsEntity.getRecordTime();
        if (resourceList != null && resourceList.size() > 0) {
            if (mRecordDetailsEntity.getResourceType() == 1) {  //1代表是图片
                mPublishState = 1;
                for (int i = 0; i < resourceList.size(); i++) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.mimeType = "image";
                    mediaInfo.filePath = resourceList.get(i);
                    Calendar calendar = PetDateUtil.str2Calendar(PetDateUtil.convertStr2Format(mRecordTime, "yyyy-MM-dd HH:mm:ss"));
                    // addTime is kept in seconds because sortPublishDate multiplies it by 1000.
                    // Every item gets the record time, so the derived date stays on the record's
                    // day.
                    mediaInfo.addTime = calendar.getTimeInMillis() / 1000;
                    mMediaInfoList.add(mediaInfo);
                }
            } else { //2代表视频
                mPublishState = 2;
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.mimeType = "video";
                // videoSecond is whole seconds and duration is milliseconds. For example, 12
                // becomes 12000, and startRealCommit divides it back.
                mediaInfo.duration = mRecordDetailsEntity.getVideoSecond() * 1000;
                mediaInfo.thumbnailPath = resourceList.get(0);
                mediaInfo.filePath = resourceList.get(1);
                Calendar calendar = PetDateUtil.str2Calendar(PetDateUtil.convertStr2Format(mRecordTime, "yyyy-MM-dd HH:mm:ss"));
                long timeInMillis = calendar.getTimeInMillis();
                mediaInfo.addTime = timeInMillis / 1000;
                LogUtil.d(TAG, "timeInMillis:" + timeInMillis);
                mMediaInfoList.add(mediaInfo);
            }
        } else {
            mPublishState = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.tv_right_title_action:
                showVisibleDialog();
                break;
            case R.id.ll_selectDate:
                // The date row toggles the popup: a tap while it is showing closes it.
                if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
                    mCalendarWindow.dismiss();
                } else {
                    showCalendarPopupWindow();
                }
                break;
            case R.id.tv_right_title_clear:
                tryToPublish();
                break;
            default:
                break;
        }
    }

    /**
     * The popup fills the space from the top of the anchor to the bottom of the screen. It is
     * built once, cached in mCalendarWindow and reused, and only its height is recomputed on each
     * show.
     */
    private void showCalendarPopupWindow() {
        int[] loc = new int[2];
        binding.llCalendarAnchor.getLocationInWindow(loc);
        screenHeightPixes = getResources().getDisplayMetrics().heightPixels;
        // The status bar height comes from the platform's "status_bar_height" dimen and is 0 if
        // that resource cannot be found.
        int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        stateBarHeight = statusBarResId > 0 ? getResources().getDimensionPixelSize(statusBarResId) : 0;
        // For example, a screen height of 2000 px, an anchor top of 600 and a 60 px status bar
        // give a height of 2000 - 600 + 60 = 1460.
        int popupHeight = screenHeightPixes - loc[1] + stateBarHeight;
        Log.d(TAG, "height:" + popupHeight);
        if (mCalendarWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_calendar_publish, null);
            LinearLayout llDialogParent = contentView.findViewById(R.id.ll_dialog_parent);
            // A tap on the dimmed area of the popup closes it.
            llDialogParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
                        mCalendarWindow.dismiss();
                    }
                }
            });
            mCalendarView = contentView.findViewById(R.id.calendarView);
            mDateTextView = contentView.findViewById(R.id.textView);
            mDateConfirm = contentView.findViewById(R.id.tv_date_popup_confirm);
            mDateCancel = contentView.findViewById(R.id.tv_date_popup_cancel);
            mCalendarView.setOnDateChangedListener(this);
            mCalendarView.setOnDateLongClickListener(this);
            mCalendarView.setOnMonthChangedListener(this);
            Calendar calendar = Calendar.getInstance();

            // The latest selectable day is the day the popup was first built, so no future record
            // date can be picked.
            mCalendarView.state().edit()
                    .setMaximumDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)))
                    .commit();
            mCalendarView.setCalendarGone();

            oneDayDecorator = new OneDayDecorator(this);
            mCalendarView.addDecorators(
                    oneDayDecorator,
                    new CalendarSelectorDecorator(this, R.drawable.pet_publish_calendar_selector)
            );
            LocalDate today = LocalDate.now();
            // The calendar's initial selection is today rather than the header date.
            mCalendarView.setSelectedDate(today);
            mCalendarView.setOnPetCalendarClickListener(new OnPetCalendarClickListener() {
                @Override
                public void onPetClick() {
                    if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
                        mCalendarWindow.dismiss();
                    }
                }
            });

            mDateConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mCalendarDate is null until a day has been tapped, in which case confirm
                    // only closes the popup. Otherwise the pick becomes mLocalDate, detailTime is
                    // rebuilt from it and the media-date tip is hidden.
                    if (mCalendarDate != null) {
                        mLocalDate = mCalendarDate;
                        detailTime = PetDateUtil.getDetailTime(mLocalDate);
                        setSelectedDate();
                        changeSelectedTextStyle();
                        binding.llDateTips.setVisibility(View.GONE);
                    }
                    if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
                        mCalendarWindow.dismiss();
                    }
                }
            });

            mDateCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
                        mCalendarWindow.dismiss();
                    }
                }
            });

            // 拦截点击,避免点到弹窗内容时关闭弹窗
            contentView.findViewById(R.id.ll_date_popup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The last argument makes the popup focusable, so it takes touches and the back key
            // while it is open.
            mCalendarWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
            mCalendarWindow.setOutsideTouchable(true);
            mCalendarWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        mCalendarWindow.setHeight(popupHeight);
        mCalendarWindow.showAsDropDown(binding.llCalendarAnchor);
    }

    /**
     * The day, month (followed by "月") and year are written into separate header views from
     * mLocalDate.
     */
    private void setSelectedDate() {
        binding.tvDaySubHomeHeader.setText(mLocalDate.getDayOfMonth() + "");
        binding.tvMonthSubHomeHeader.setText(mLocalDate.getMonthValue() + "月");
        binding.tvYearSubHomeHeader.setText(mLocalDate.getYear() + "");
    }

    /**
     * 尝试发布
     */
    private void tryToPublish() {
        // New posts need at least a title, body or media item. Edits with no change skip the
        // network entirely and just post ResourceUpdateEvent before closing.
        if (actionType == 1) {
            if (isCanPublish()) {
                // The progress dialog stays up until the commit finishes or an upload or request
                // fails, each of which calls dismissDialog.
                showDialog("正在发布...");
                uploadFileRes();
            } else {
                ToastUtils.showShort("请选择要发布的内容");
            }
        } else {
            if (isChange()) {
                showDialog("正在发布...");
                uploadFileRes();
            } else {
                EventBus.getDefault().post(new ResourceUpdateEvent());
                finish();
            }
        }
    }


    /**
     * 是否改变
     */
    private boolean isChange() {
        // Clearing here, like in isCanPublish, gives every publish attempt an empty result list.
        // Checks run in order and return at the first difference: media, record time, title, body,
        // then visibility.
        mResultList.clear();
        if (isMediaChange) {
            return true;
        }
        // Both sides go through the same pattern, so a date picked in the popup or taken from
        // media registers as a change only when its formatted text differs.
        String stringTime = PetDateUtil.convertStr2Format(mRecordTime, "yyy-MM-dd HH:mm:ss");
        String savedTimeText = PetDateUtil.getStandardTime(detailTime, "yyy-MM-dd HH:mm:ss");
        if (!stringTime.equals(savedTimeText)) {
            return true;
        }
        if (!binding.etTitlePublish.getText().toString().equals(PetStringUtils.getStringIfEmpty(mRecordDetailsEntity.getResourceTitle()))) {
            return true;
        }
        if (!binding.etArticlePublish.getText().toString().equals(PetStringUtils.getStringIfEmpty(mRecordDetailsEntity.getResourceBrief()))) {
            return true;
        }
        //0代表公开 1 代表私有
        int savedSelectedPos = mRecordDetailsEntity.getResourcePrivate() ? 1 : 0;
        // The saved privacy flag is mapped to 0 or 1 the same way setEditData does.
        if (selectedPos != savedSelectedPos) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否可以发布,有内容就可以
     */
    private boolean isCanPublish() {
        // Whitespace-only text counts as empty. A non-empty body or any real media overrides an
        // empty title. For example, a blank title, an empty body and a grid holding only the add
        // tile give false.
        mResultList.clear();
        boolean titleEmpty = TextUtils.isEmpty(binding.etTitlePublish.getText().toString().trim());
        boolean articleEmpty = TextUtils.isEmpty(binding.etArticlePublish.getText().toString().trim());
        if (!articleEmpty) {
            titleEmpty = false;
        }
        boolean isExistMedia = false;
        // The add tile is one of the entries, so real media exists only when the size is above 1.
        if (hasAddTile()) {
            isExistMedia = mMediaInfoList.size() > 1;
        } else {
            isExistMedia = mMediaInfoList.size() > 0;
        }
        if (isExistMedia) {
            titleEmpty = false;
        }
        return !titleEmpty;
    }

    /**
     * 判断是否有新加入的资源
     */
    private boolean isExistNewRes() {
        // In new mode every item is local and is treated as new without inspection.
        if (actionType == 1) {
            return true;//新增肯定存在新的资源
        }
        // The record's resource list is emptied once and then refilled with the remote items still
        // in the grid, so URLs deleted in the grid are not resubmitted.
        if (!isRemoteResMoved) {
            mRecordDetailsEntity.getResourceList().clear();
            isRemoteResMoved = true;
        }
        // Remote (http) items are moved from the grid list into the record's list, leaving only
        // local files to upload. The result says whether any local item remains.
        if (mMediaInfoList.size() > 0) {

            //由于要找到最初的那个
            for (int i = mMediaInfoList.size() - 1; i >= 0; i--) {
                MediaInfo mediaInfo = mMediaInfoList.get(i);
                if (mediaInfo.type == 100) { //+号不算
                    continue;
                }
                if (mediaInfo.filePath.startsWith("http")) {
                    if (mPublishState == 1) {
                        mRecordDetailsEntity.getResourceList().add(0, mediaInfo.filePath);
                    } else {
                        // A video adds its thumbnail and then its file, the same pair order
                        // parseEditData reads back.
                        mRecordDetailsEntity.getResourceList().add(mediaInfo.thumbnailPath);
                        mRecordDetailsEntity.getResourceList().add(mediaInfo.filePath);
                    }
                    // The grid list itself loses the remote item here. From this point
                    // mMediaInfoList holds only the add tile and local files.
                    mMediaInfoList.remove(i);
                }
            }
            if (hasAddTile()) {
                return mMediaInfoList.size() > 1;
            }
            return mMediaInfoList.size() > 0;
        }
        return false;
    }

    /**
     * Builds the upload list for local media. Images are uploaded in one batch. A video is
     * uploaded in two stages, cover first, and then the file in onUploadSucceed. With no media, or
     * no local media left, it commits straight away.
     */
    private void uploadFileRes() {
        List<AliUploadFileModel.PetUploadInfo> list = new ArrayList<>();
        // 已有的远程资源在这里被移出列表,因此无论发布状态如何都要执行
        boolean existNewRes = isExistNewRes();

        if (mPublishState != 0) {//有资源的情况
            if (existNewRes) {
                if (mPublishState == 1) {//发布的是图片
                    for (int i = 0; i < mMediaInfoList.size(); i++) {
                        MediaInfo mediaInfo = mMediaInfoList.get(i);
                        if (mediaInfo.type == 100) { //+号不算
                            continue;
                        }
                        AliUploadFileModel.PetUploadInfo petUploadInfo = new AliUploadFileModel.PetUploadInfo();
                        String picUrl = mediaInfo.filePath;
                        OSSLog.logDebug(picUrl);
                        // The extension is the text after the last dot. For example,
                        // "a/b/photo.png" gives "png".
                        String[] split = picUrl.split("\\.");
                        String suffix = "jpg";
                        if (split.length >= 1) {
                            suffix = split[split.length - 1];
                        }
                        petUploadInfo.setCoverUrl("");
                        petUploadInfo.setPicExt(suffix);
                        petUploadInfo.setPicType(1);//1 图 2 封面
                        petUploadInfo.setResourceName(PetStringUtils.splitResName(mediaInfo.filePath,DeviceIdUtil.getJpushRegistrationID(PetApplication.getInstance())));
                        // The title is a random number from 0 to 9999 followed by the current
                        // millis, such as "42" joined to the millis digits.
                        petUploadInfo.setResourceTile(((int) (Math.random() * 10000)) + "" + System.currentTimeMillis());
                        petUploadInfo.setResourceType(1);//代表是图片
                        petUploadInfo.setMediaRealPath(mediaInfo.filePath);
                        list.add(petUploadInfo);
                    }
                } else if (mPublishState == 2) {
                    for (int i = 0; i < mMediaInfoList.size(); i++) {
                        MediaInfo mediaInfo = mMediaInfoList.get(0);
                        if (mediaInfo.type == 100) { //+号不算
                            continue;
                        }
                        AliUploadFileModel.PetUploadInfo petUploadInfo = new AliUploadFileModel.PetUploadInfo();
                        String coverPath = mediaInfo.thumbnailPath;
                        String[] coverPathParts = coverPath.split("\\.");
                        String coverExt = "jpg";
                        if (coverPathParts.length >= 1) {
                            coverExt = coverPathParts[coverPathParts.length - 1];
                        }
                        petUploadInfo.setCoverUrl("");
                        petUploadInfo.setPicExt(coverExt);
                        // Pic type 2 marks this upload as the video's cover, while 1 marks a plain
                        // picture.
                        petUploadInfo.setPicType(2);//1 图 2 封面
                        petUploadInfo.setResourceName(PetStringUtils.splitResName(mediaInfo.thumbnailPath,DeviceIdUtil.getJpushRegistrationID(PetApplication.getInstance())));
                        petUploadInfo.setResourceTile(((int) (Math.random() * 10000)) + "" + System.currentTimeMillis());
                        petUploadInfo.setResourceType(1);//代表是图片
                        petUploadInfo.setMediaRealPath(mediaInfo.thumbnailPath);
                        list.add(petUploadInfo);
                    }
                }
            } else {
                startRealCommit();
                return;
            }
        } else {//没有资源的情况
            startRealCommit();
            return;
        }
        AliUploadFileModel aliUploadFileModel = new AliUploadFileModel(new AliUploadFileModel.UploadCallback() {
            @Override
            public void onUploadSucceed(List<String> resultList) {
                OSSLog.logDebug("resultList:" + resultList.size());
                if (mPublishState == 2) {
                    // 封面上传完成后再上传视频本身
                    List<AliUploadFileModel.PetUploadInfo> videoUploadList = new ArrayList<>();
                    mResultList.addAll(resultList);
                    AliUploadFileModel.PetUploadInfo petUploadInfo = new AliUploadFileModel.PetUploadInfo();
                    MediaInfo mediaInfo = mMediaInfoList.get(0);
                    String videoPath = mediaInfo.filePath;
                    String[] split = videoPath.split("\\.");
                    String suffix = "mp4";
                    if (split.length >= 1) {
                        suffix = split[split.length - 1];
                    }
                    // The first returned URL is the uploaded cover, and it is attached to the
                    // video upload.
                    petUploadInfo.setCoverUrl(resultList.get(0));
                    petUploadInfo.setPicExt(suffix);
                    petUploadInfo.setPicType(1);//1 图 2 封面
                    petUploadInfo.setResourceName(PetStringUtils.splitResName(mediaInfo.filePath, DeviceIdUtil.getJpushRegistrationID(PetApplication.getInstance())));
                    petUploadInfo.setResourceTile(System.currentTimeMillis() + "");
                    petUploadInfo.setResourceType(2);//代表是视频
                    petUploadInfo.setMediaRealPath(mediaInfo.filePath);
                    videoUploadList.add(petUploadInfo);
                    new AliUploadFileModel(new AliUploadFileModel.UploadCallback() {
                        @Override
                        public void onUploadProgress(int totalCount, int current) {

                        }

                        @Override
                        public void onUploadSucceed(List<String> videoUrls) {
                            mResultList.addAll(videoUrls);
                            // The commit starts only after both the cover and the video have
                            // uploaded.
                            startRealCommit();
                        }

                        @Override
                        public void onFailed() {
                            // On failure the progress dialog is closed so that the user can retry.
                            // The next attempt clears mResultList through isChange or
                            // isCanPublish.
                            ToastUtils.showShort("资源上传失败，请重试");
                            dismissDialog();
                        }
                    }, videoUploadList).startUpload();
                } else {
                    mResultList.addAll(resultList);
                    startRealCommit();
                }
            }

            @Override
            public void onUploadProgress(int totalCount, int current) {
                OSSLog.logDebug("totalCount:" + totalCount + "--current:" + current);
            }

            @Override
            public void onFailed() {
                OSSLog.logDebug("onFailed");
                ToastUtils.showShort("资源上传失败，请重试");
                dismissDialog();
            }
        }, list);
        aliUploadFileModel.startUpload();
    }

    /**
     * 真正的资源提交
     */
    private void startRealCommit() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resourceBrief", PetStringUtils.getStringIfEmpty(binding.etArticlePublish.getText().toString().trim()));
        JsonArray jsonArray = new JsonArray();
        if (actionType == 2) {
            // Kept remote URLs are placed ahead of the newly uploaded ones, so existing media
            // keeps its position in front.
            mResultList.addAll(0, mRecordDetailsEntity.getResourceList());
            jsonObject.addProperty("resourceId", mRecordDetailsEntity.getResourceId());
        }
        if (mResultList.size() > 0) {
            for (int i = 0; i < mResultList.size(); i++) {
                jsonArray.add(mResultList.get(i));
            }
            jsonObject.add("resourceList", jsonArray);
            jsonObject.addProperty("resourceType", mPublishState);
        } else {
            jsonObject.add("resourceList", jsonArray);
            jsonObject.addProperty("resourceType", 1);
        }
        jsonObject.addProperty("resourcePrivate", selectedPos == 1);
        jsonObject.addProperty("resourceTitle", PetStringUtils.getStringIfEmpty(binding.etTitlePublish.getText().toString().trim()));
        // detailTime is formatted as local text and then converted by getUTCTimeString. An empty
        // result omits recordTime from the body.
        String time = PetDateUtil.getStandardTime(detailTime, "yyy-MM-dd HH:mm:ss");
        if (!PetStringUtils.isEmpty(time)) {
            jsonObject.addProperty("recordTime", PetDateUtil.getUTCTimeString(time));
        }
        if (mPublishState == 2) {
            int videoTime = 0;
            // When every video entry was remote and moved out by isExistNewRes, the duration comes
            // from the saved record instead. Negative values are clamped to 0, and integer
            // division drops milliseconds, so 12500 becomes 12.
            if (mMediaInfoList.size() == 0) {
                videoTime = mRecordDetailsEntity.getVideoSecond() * 1000;
            } else {
                videoTime = mMediaInfoList.get(0).duration;
            }
            if (videoTime < 0) {
                videoTime = 0;
            }
            jsonObject.addProperty("videoSecond", videoTime / 1000);
        }
        if (actionType == 1) {
            HttpDataSourceImpl.getInstance()
                    .publishResource(jsonObject)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onResult(BaseResponseEntity baseResponseEntity) {
                            // dismissDialog runs in both onResult and onComplete, whichever is
                            // reached.
                            dismissDialog();
                            ToastUtils.showShort("发布成功");
                            finish();
                            // The event is posted after finish() has been called, telling
                            // listeners that a new post exists.
                            EventBus.getDefault().post(new ResourceUpdateEvent());
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // Clearing drops the URLs gathered for this attempt, so the next
                            // attempt does not send them twice.
                            mResultList.clear();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissDialog();
                        }
                    });
        } else {
            HttpDataSourceImpl.getInstance()
                    .editResource(jsonObject)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onResult(BaseResponseEntity baseResponseEntity) {
                            dismissDialog();
                            ToastUtils.showShort("发布成功");
                            finish();
                            // After an edit, listeners get ResourceEditEvent and the matching
                            // detail screen opens for the same resource id.
                            EventBus.getDefault().post(new ResourceEditEvent());
                            startDetailAction();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            mResultList.clear();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissDialog();
                        }
                    });
        }
    }

    /**
     * Video posts open SymeToActivity, and all others open ArticleDetailActivity. Both receive the
     * record's resource id under "ResourceId".
     */
    private void startDetailAction() {
        if (Integer.valueOf(mPublishState) == 2) {
            Intent petListIntent = new Intent(this, SymeToActivity.class);
            petListIntent.putExtra("ResourceId", mRecordDetailsEntity.getResourceId());
            startActivity(petListIntent);
        } else {
            Intent articleDetailIntent = new Intent(this, ArticleDetailActivity.class);
            articleDetailIntent.putExtra("ResourceId", mRecordDetailsEntity.getResourceId());
            startActivity(articleDetailIntent);
        }
    }

    private void showVisibleDialog() {
        // Each pick updates selectedPos, the dialog's highlighted row, and the button's label and
        // lock icon together, keeping the three in step.
        sexDialog = new BottomListDialog(this, new BottomListDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View view) {
                switch (view.getId()) {
                    case R.id.rl_sheet1:
                        selectedPos = 0;
                        sexDialog.setSelectedPosition(selectedPos);
                        tvTitleAction.setText("公开可见");
                        Drawable drawable = ContextCompat.getDrawable(PetPublishActivity.this, R.mipmap.icon_publish_unlock);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTitleAction.setCompoundDrawables(drawable, null, null, null);
                        break;
                    case R.id.rl_sheet2:
                        selectedPos = 1;
                        sexDialog.setSelectedPosition(selectedPos);
                        tvTitleAction.setText("仅自己可见");
                        Drawable lockIcon = ContextCompat.getDrawable(PetPublishActivity.this, R.mipmap.icon_publish_lock);
                        lockIcon.setBounds(0, 0, lockIcon.getMinimumWidth(), lockIcon.getMinimumHeight());
                        tvTitleAction.setCompoundDrawables(lockIcon, null, null, null);
                        break;
                }
            }
        }).builder()
                .setCancelable(true)
                .setTitle("")
                .setSheet1("公开可见")
                .setSheet2("仅自己可见")
                .setCanceledOnTouchOutside(true);
        sexDialog.show();
        // Highlights the current choice once the dialog is shown.
        sexDialog.setSelectedPosition(selectedPos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps an open dialog from outliving its activity window.
        if (sexDialog != null) {
            sexDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePicEvent deletePicEvent) {
        isMediaChange = true;
        mMediaInfoList.remove(mSelectedPos);
        if (hasAddTile()) {
            // Dropped whenever present, along with new picks. The list passed to setData therefore
            // holds only real media.
            mMediaInfoList.remove(mMediaInfoList.size() - 1);
        }
        if (mMediaInfoList.size() == 0) {
            mPublishState = 0;
        }
        mItemAdapter.setState(mPublishState);
        mItemAdapter.setData(mMediaInfoList);
        sortPublishDate();
    }

    /**
     * 判断是否存该有加icon,存在的条件是存在该icon
     */
    private boolean hasAddTile() {
        for (int i = 0; i < mMediaInfoList.size(); i++) {
            MediaInfo mediaInfo = mMediaInfoList.get(i);
            if (mediaInfo.type == 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
            //裁剪后的数据接收
            ArrayList<MediaInfo> mediaInfoList = (ArrayList<MediaInfo>) data.getSerializableExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA);
            mPublishState = data.getIntExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, 0);
            if (hasAddTile()) {
                mMediaInfoList.remove(mMediaInfoList.size() - 1);
            }
            mMediaInfoList.addAll(mediaInfoList);
            // The edit path now reports a change even if the other fields are untouched.
            isMediaChange = true;
            mItemAdapter.setState(mPublishState);
            mItemAdapter.setData(mMediaInfoList);
            sortPublishDate();
        }
    }

    /**
     * The header date follows the earliest media time. addTime is in seconds, so it is multiplied
     * by 1000 before comparing, and only values above the fixed lower bound count, so an item with
     * addTime 0 is ignored.
     */
    private void sortPublishDate() {
        // 取最早的资源时间作为发布日期
        long earliestMillis = Long.MAX_VALUE;
        for (int i = 0; i < mMediaInfoList.size(); i++) {
            MediaInfo mediaInfo = mMediaInfoList.get(i);
            long addTimeMillis = mediaInfo.addTime * 1000;
            LogUtil.d(TAG, "mediaInfo.addTime:" + addTimeMillis);
            if (addTimeMillis < earliestMillis && addTimeMillis > 1618734000) {
                earliestMillis = addTimeMillis;
            }
        }
        // The sentinel unchanged means no item qualified. The date then falls back to today while
        // detailTime keeps its previous value.
        if (earliestMillis != Long.MAX_VALUE) { //说明有赋值,取这张图作为日历
            Calendar calendar = PetDateUtil.millis2Calendar(earliestMillis);
            LogUtil.d(TAG, "date:" + PetDateUtil.getTimeWithMillis(earliestMillis));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            CalendarDay selectDay = CalendarDay.from(year, month + 1, day);
            mLocalDate = selectDay.getDate();
            // The earliest item's instant becomes the record time sent by startRealCommit.
            detailTime = earliestMillis;
            binding.llDateTips.setVisibility(View.VISIBLE);
            changeSelectedTextStyle();
        } else {
            mLocalDate = CalendarDay.today().getDate();
            binding.llDateTips.setVisibility(View.GONE);
            resetSelectedTextStyle();
        }
        setSelectedDate();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        mCalendarDate = date.getDate();
        mDateTextView.setText(selected ? FORMATTER.format(mCalendarDate) : "No Selection");
        LogUtil.d(TAG, PetDateUtil.getStandardTime(detailTime));
    }

    @Override
    public void onDateLongClick(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date) {
        String text = String.format("%s is available", FORMATTER.format(date.getDate()));
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        String text = String.format("%s is available", FORMATTER.format(date.getDate()));
    }
}
