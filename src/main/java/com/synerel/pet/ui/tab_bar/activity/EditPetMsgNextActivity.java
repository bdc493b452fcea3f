/*
 * This is the second step of creating a pet. It takes the partly filled PetMessageRequestEntity
 * passed in the intent and lets the user pick care dates for six rows through one shared date
 * picker. On save it uploads the entity's media through AliUploadFileModel and then posts the pet
 * to the server. The save steps always run in this order: the progress dialog opens, the media
 * upload succeeds, the first upload result becomes petPic, and then addPet is called. The click
 * handler writes mTimeType just before the picker opens, and the picker reads it back when a date
 * is chosen, which is how one picker serves every row.
 */
package com.synerel.pet.ui.tab_bar.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.aliyun.svideo.media.MediaInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.synerel.pet.R;
import com.synerel.pet.app.PetApplication;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.databinding.ActivityEditPetMsgNextBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.PetMessageRequestEntity;
import com.synerel.pet.ui.base.petmodel.AliUploadFileModel;
import com.synerel.pet.ui.view.PetBasicDialog;
import com.synerel.pet.utils.DeviceIdUtil;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetDateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SavePetMsgEvent;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建宠物第二个（完善相关资料）
 */
public class EditPetMsgNextActivity extends BaseActivity<ActivityEditPetMsgNextBinding, BaseViewModel> implements View.OnClickListener {


    private static final String TAG = "EditPetMsgActivity";

    private ImageView ivLeftBack;

    private PetMessageRequestEntity messageRequestEntity;
    /**
     * Holds the single MediaInfo taken from the entity in initView, and uploadFileRes loops over
     * it.
     */
    private ArrayList<MediaInfo> mMediaInfoList;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_pet_msg_next;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With ADJUST_PAN the window pans so that the focused field stays above the keyboard,
        // rather than the layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The starting intent must carry a PetMessageRequestEntity under "msg_key", because
        // initView reads its media straight away and every later save step reads its fields.
        messageRequestEntity = getIntent().getParcelableExtra("msg_key");
        initView();
    }

    private void initView() {

        mMediaInfoList = new ArrayList<>();
        // The entity's one MediaInfo is wrapped in a list so that the upload loop handles it the
        // same way it would handle several files.
        mMediaInfoList.add(messageRequestEntity.getMediaInfo());

        ivLeftBack = findViewById(R.id.iv_left_back);
        ivLeftBack.setOnClickListener(this);
        showUiByAction();
    }

    /**
     * 当前页面，保存的按钮文字都是“保存”
     */
    private void showUiByAction() {
        binding.tvSaveMsg.setText("保存");

        // The save button is marked checked from the start, because this screen does not compare
        // the input with any earlier values.
        binding.tvSaveMsg.setChecked(true);
        binding.llMoreInfoParent.setVisibility(View.VISIBLE);

        binding.tvSaveMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("保存");
                startSaveCommit();
            }
        });
        initMoreListener();
    }


    @Override
    public void onBackPressed() {
        // Back always goes through the confirmation dialog, whether or not anything was edited.
        showBackTip();
    }

    private void showBackTip() {
        PetBasicDialog dialog = new PetBasicDialog(this);
        dialog.show();
        dialog.setTitle("是否保存修改").setContent("").setNegativeText("否").setPositiveText("是")
                .setOnBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "No" dismisses the dialog and leaves without saving; "Yes" only
                        // dismisses it, which keeps the user on this page, where saving still
                        // needs a tap on the save button.
                        switch (v.getId()) {
                            case R.id.tv_negative_dialogBasic:
                                dialog.dismiss();
                                // This calls the superclass method directly to skip this class's
                                // override; calling onBackPressed here would reopen the same
                                // dialog instead of leaving.
                                EditPetMsgNextActivity.super.onBackPressed();
                                break;
                            case R.id.tv_positive_dialogBasic:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
    }


    /**
     * 宠物健康 事件监听
     */
    private void initMoreListener() {
        // All six rows share this activity as their click listener, and onClick turns each row
        // into its own mTimeType value.
        binding.llHealth.setOnClickListener(this);
        binding.llCleanBad.setOnClickListener(this);
        binding.llCutFinger.setOnClickListener(this);
        binding.llCleanEar.setOnClickListener(this);
        binding.llCleanTeeth.setOnClickListener(this);
        binding.llCleanAndChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case stores its row's type before the picker opens, and each tap overwrites that
        // value, so a chosen date goes to the row that was tapped last.
        switch (v.getId()) {
            case R.id.iv_left_back:
                showBackTip();
                break;

            case R.id.ll_arriveTime:
                mTimeType = 2;
                showTimePicker();
                break;

            case R.id.ll_birthday:
                mTimeType = 1;
                showTimePicker();
                break;

            case R.id.ll_health:
                mTimeType = 3;
                showTimePicker();
                break;

            case R.id.ll_cleanBad:
                mTimeType = 4;
                showTimePicker();
                break;

            case R.id.ll_cutFinger:
                mTimeType = 5;
                showTimePicker();
                break;

            case R.id.ll_cleanEar:
                mTimeType = 6;
                showTimePicker();
                break;

            case R.id.ll_cleanTeeth:
                mTimeType = 7;
                showTimePicker();
                break;

            case R.id.ll_cleanAndChange:
                mTimeType = 8;
                showTimePicker();
                break;

        }
    }

    private void startSaveCommit() {
        // The progress dialog stays open until the upload fails or the addPet call ends, and each
        // of those paths calls dismissDialog.
        showDialog("正在保存...");
        uploadFileRes();
    }

    /**
     * 调用阿里OSS
     * 先进行媒体资源上传，再提交宠物信息
     */
    private void uploadFileRes() {
        List<AliUploadFileModel.PetUploadInfo> uploadFileEntityList = new ArrayList<>();
        for (int i = 0; i < mMediaInfoList.size(); i++) {
            MediaInfo mediaInfo = mMediaInfoList.get(i);

            // Entries whose type is 100 are skipped and never uploaded.
            if (mediaInfo.type != 100) {
                AliUploadFileModel.PetUploadInfo photoUploadInfo = new AliUploadFileModel.PetUploadInfo();
                String picExt = "";
                String realPath = mediaInfo.filePath;
                OSSLog.logDebug(realPath);
                // The extension is the text after the last dot, so "/sdcard/a.b/pic.png" gives
                // "png"; the "jpg" fallback is used only when split returns an empty array, which
                // happens when the path is made up only of dots.
                String[] extArr = realPath.split("\\.");

                if (extArr.length >= 1) {
                    picExt = extArr[extArr.length - 1];
                } else {
                    picExt = "jpg";
                }
                photoUploadInfo.setCoverUrl("");
                photoUploadInfo.setPicExt(picExt);
                photoUploadInfo.setPicType(1);
                // The OSS object name comes from PetStringUtils.splitResName, built from the file
                // path and the JPush registration ID.
                String objectName = PetStringUtils.splitResName(mediaInfo.filePath, DeviceIdUtil.getJpushRegistrationID(PetApplication.getInstance()));
                photoUploadInfo.setResourceName(objectName);
                // The title joins a random whole number from 0 to 9999 with the current time in
                // milliseconds, with no padding: 42 followed by 1234567 gives "421234567".
                photoUploadInfo.setResourceTile(((int) (Math.random() * 10000)) + "" + System.currentTimeMillis());
                photoUploadInfo.setResourceType(1);
                photoUploadInfo.setMediaRealPath(mediaInfo.filePath);
                uploadFileEntityList.add(photoUploadInfo);
            }
        }


        AliUploadFileModel aliUploadFileModel = new AliUploadFileModel(new AliUploadFileModel.UploadCallback() {
            @Override
            public void onUploadProgress(int totalCount, int currentCount) {
                OSSLog.logDebug("totalCount:" + totalCount + "--current:" + currentCount);

            }

            @Override
            public void onUploadSucceed(List<String> resultList) {
                //媒体资源上传成功
                OSSLog.logDebug("resultList:" + resultList.size());
                // The list is cleared before it is filled, so a second save attempt does not keep
                // URLs from an earlier upload.
                mResultList.clear();
                mResultList.addAll(resultList);
                // The commit starts only after the upload succeeds, because it needs the uploaded
                // URLs.
                startRealCommit();
            }

            @Override
            public void onFailed() {
                OSSLog.logDebug("onFailed");
                ToastUtils.showShort("资源上传失败，请重试");
                // On failure only the dialog closes and the page stays, so the user can tap save
                // again.
                dismissDialog();
            }
        }, uploadFileEntityList);
        aliUploadFileModel.startUpload();
    }

    /**
     * 图片和视频上传完成之后，开始向Server提交真正的数据
     */
    private void startRealCommit() {

        JsonObject params = new JsonObject();
        params.addProperty("birthday",messageRequestEntity.getBirthday());
        params.addProperty("homeTime",messageRequestEntity.getHomeTime() );
        params.addProperty("petBreedId",messageRequestEntity.getPetBreedId());
        params.addProperty("petName",messageRequestEntity.getPetName() );
        // petPic is the first upload result, so resultList must contain at least one entry,
        // otherwise get(0) throws IndexOutOfBoundsException.
        params.addProperty("petPic", mResultList.get(0));
        params.addProperty("petSex",messageRequestEntity.getPetSex() );
        params.addProperty("petType",messageRequestEntity.getPetType() );
        params.addProperty("weight",messageRequestEntity.getWeight() );


        HttpDataSourceImpl.getInstance().addPet(params).compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity resultEntity) {
                        dismissDialog();
                        ToastUtils.showShort("保存成功");
                        // The event lets other screens that subscribe to SavePetMsgEvent refresh
                        // before this page closes.
                        EventBus.getDefault().post(new SavePetMsgEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both the error path and the completion path dismiss the dialog, so
                        // neither outcome leaves it showing.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissDialog();
                    }
                });

    }

    /**
     * Cleared and refilled on each successful upload, so it holds only the latest upload results.
     */
    private List<String> mResultList = new ArrayList<>();


    private TimePickerView pvTime;
    /**
     * Defaults to 3, the tvHealth row, until a row click sets it.
     */
    private int mTimeType = 3;

    public void showTimePicker() {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so the range starts on 1 January 1960; it ends on the
        // current day.
        startDate.set(1960, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        // The picker is built only once and then reused, so the end of its range and its starting
        // date stay as they were on the first call.
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    setSelectedDate(date);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setSubCalSize(14)//确定和取消文字大小
                    .setContentTextSize(20)//滚轮文字大小
                    .setTitleSize(18)//标题文字大小
                    .setTitleText("选择日期")//标题文字
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(0xFF1F1E22)//标题文字颜色
                    .setSubmitColor(0xFF1F1E22)//确定按钮文字颜色
                    .setCancelColor(0xFF1F1E22)//取消按钮文字颜色
                    .setTitleBgColor(0xffffffff)//标题背景颜色
                    .setTextColorCenter(0xFF1F1E22)//设置选中项的颜色
                    .setTextColorOut(0xFFB9B9B9)//设置没有被选中项的颜色
                    .setDate(endDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("", "", "", "时", "分", "秒")//默认设置为年月日时分秒
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }

        pvTime.show();
    }


    private void setSelectedDate(Date date) {
        // Types 3 to 7 each map to their own field; 8, and any other value, falls through to
        // tvCleanAndChange.
        if (mTimeType == 3) {
            binding.tvHealth.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else if (mTimeType == 4) {
            binding.tvCleanBad.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else if (mTimeType == 5) {
            binding.tvCutFinger.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else if (mTimeType == 6) {
            binding.tvCleanEar.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else if (mTimeType == 7) {
            binding.tvCleanTeeth.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        } else {
            binding.tvCleanAndChange.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker may still be showing when the activity is destroyed, so it is dismissed here.
        if (pvTime != null) {
            pvTime.dismiss();
        }
    }
}
