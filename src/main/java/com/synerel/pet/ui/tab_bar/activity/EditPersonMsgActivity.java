/*
 * Lets the user edit their profile: nickname, introduction, sex, birthday, address and avatar.
 * initData fetches the current profile, and setResultData keeps it as mBaseInfo, copies it into
 * mNewInfo and fills the views; the sex sheet, date picker and avatar result then write into
 * mNewInfo, while the address picker writes only into the address text view. On confirm or back,
 * isChange folds the edited text into mNewInfo and compares it with mBaseInfo; if they differ,
 * confirmSave either uploads a newly picked avatar first and then posts the profile, or posts it
 * directly. A successful save posts PersonMsgUpdateEvent on EventBus and closes the screen. The
 * province, city and area lists for the address picker are parsed from an asset file on a thread
 * started in onCreate.
 */
package com.synerel.pet.ui.tab_bar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.snap.crop.SnapMediaActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synerel.pet.R;
import com.synerel.pet.app.PetApplication;
import com.synerel.pet.data.event.PersonMsgUpdateEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.databinding.ActivityEditPersonMsgBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.JsonBean;
import com.synerel.pet.entity.UserBaseInfoEntity;
import com.synerel.pet.ui.base.petmodel.AliUploadFileModel;
import com.synerel.pet.ui.view.BottomListDialog;
import com.synerel.pet.ui.view.PetBasicDialog;
import com.synerel.pet.utils.DeviceIdUtil;
import com.synerel.pet.utils.GetJsonDataUtil;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetDateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Handles the clicks of every view registered in initData through onClick, and routes the back key
 * through the same change check as the back arrow.
 */
public class EditPersonMsgActivity extends BaseActivity<ActivityEditPersonMsgBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Both pickers are built on first use and then reused, so later openings show the same
     * instance with its earlier settings and data.
     */
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    private ImageView ivLeftBack;
    /**
     * Rebuilt on every showBottomDialog call; kept as a field so the sheet listener and onDestroy
     * reach the latest instance.
     */
    private BottomListDialog bottomDialog;
    /**
     * Three aligned levels of address data: options1Items[i] is a province, options2Items[i] its
     * city names, options3Items[i][c] the area names of city c; onOptionsSelect indexes all three
     * with the same options1 and options2, so their sizes must match.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Sex code shown on screen, 0 for the first sheet and 1 for the second; it also seeds the
     * highlighted row when the sheet opens.
     */
    private int selectedPos = 0;
    /**
     * Must match the case label 123 in onActivityResult, or the picked avatar is ignored.
     */
    private int requestCode = 123;
    /**
     * Media returned by SnapMediaActivity; a non-empty list makes confirmSave upload before saving
     * and makes saveUserBaseInfo send userPicUrl.
     */
    private final ArrayList<MediaInfo> mMediaInfoList = new ArrayList<>();
    private final ArrayList<String> mResultList = new ArrayList<>();
    /**
     * mBaseInfo is the profile as fetched and mNewInfo the edited copy; isChange decides by
     * comparing the two with equals.
     */
    private UserBaseInfoEntity mBaseInfo;
    private UserBaseInfoEntity mNewInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only starts the parsing thread, so onCreate returns at once and the lists fill while the
        // layout is built and the profile request runs.
        initJsonData();
        super.onCreate(savedInstanceState);
        // The window pans instead of resizing when the keyboard opens over the text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_person_msg;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        // Empty entities so click handlers and isChange have objects to work on before the
        // asynchronous fetch answers.
        mBaseInfo = new UserBaseInfoEntity();
        mNewInfo = new UserBaseInfoEntity();
        // Asynchronous: the views are filled later in setResultData, not when this line returns.
        getUserBaseInfo();
        ivLeftBack = findViewById(R.id.iv_left_back);
        binding.llAddress.setOnClickListener(this);
        binding.llNickName.setOnClickListener(this);
        binding.llSex.setOnClickListener(this);
        binding.llBirthday.setOnClickListener(this);
        ivLeftBack.setOnClickListener(this);
        binding.rlHead.setOnClickListener(this);
        binding.tvConfirmEditPerson.setOnClickListener(this);
    }

    /**
     * Fetches the profile on the schedulers set by RxUtils; onResult fills the screen, and
     * dismissDialog runs after every outcome, success, error and completion alike.
     */
    private void getUserBaseInfo() {
        HttpDataSourceImpl.getInstance().getUserBaseInfo()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<UserBaseInfoEntity>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(UserBaseInfoEntity userBaseInfoEntity) {
                        dismissDialog();
                        setResultData(userBaseInfoEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Turns each picked media item into an upload descriptor, skipping items whose type is 100,
     * and hands the list to AliUploadFileModel; saving only continues from onUploadSucceed.
     */
    private void uploadFileRes() {
        List<AliUploadFileModel.PetUploadInfo> retList= new ArrayList<>();
        for (int i = 0; i < mMediaInfoList.size(); i++) {
            MediaInfo mediaRes = mMediaInfoList.get(i);
            if (mediaRes.type == 100) {
                continue;
            }
            AliUploadFileModel.PetUploadInfo uploadInfo = new AliUploadFileModel.PetUploadInfo();
            String imgRealPath = mediaRes.filePath;
            OSSLog.logDebug(imgRealPath);
            // Extension is the last dot-separated piece, e.g. "/sdcard/a.photo.png" splits into
            // ["/sdcard/a", "photo", "png"] giving "png"; a path with no dot yields one piece, the
            // whole path, and "jpg" survives only when split returns no pieces, as for a path made
            // only of dots.
            String[] name = imgRealPath.split("\\.");
            String picExt = "jpg";
            if (name.length >= 1) {
                picExt = name[name.length - 1];
            }
            uploadInfo.setCoverUrl("");
            uploadInfo.setPicExt(picExt);
            uploadInfo.setPicType(1);
            uploadInfo.setResourceName(PetStringUtils.splitResName(mediaRes.filePath, DeviceIdUtil.getJpushRegistrationID(PetApplication.getInstance())));
            // Random integer 0 to 9999 (the cast truncates) followed by the current milliseconds,
            // e.g. 4821 and 1234567890123 give "48211234567890123".
            uploadInfo.setResourceTile(""+(int)(Math.random()*10000)+System.currentTimeMillis());
            uploadInfo.setResourceType(1);
            uploadInfo.setMediaRealPath(mediaRes.filePath);
            retList.add(uploadInfo);
        }
        // onFailed shows a toast and closes the saving dialog without calling saveUserBaseInfo, so
        // the screen stays open with the edits intact.
        AliUploadFileModel aliUploadFileModel = new AliUploadFileModel(new AliUploadFileModel.UploadCallback() {
            @Override
            public void onUploadProgress(int totalCount, int currentCount) {
                OSSLog.logDebug("totalCount:"+totalCount+"--"+"current:"+currentCount);
            }

            @Override
            public void onUploadSucceed(List<String> resultList) {
                OSSLog.logDebug("resultList:"+resultList.size());
                // The list holds this upload's results only; saveUserBaseInfo reads index 0.
                mResultList.clear();
                mResultList.addAll(resultList);
                saveUserBaseInfo();
            }

            @Override
            public void onFailed() {
                OSSLog.logDebug("onFailed");
                ToastUtils.showShort("资源上传失败，请重试");
                dismissDialog();
            }
        },retList);
        aliUploadFileModel.startUpload();
    }

    /**
     * Builds the request body from mNewInfo, converting the stored birthday to a UTC string;
     * poiCode and poiName are always sent as 0 and "" whatever mNewInfo holds.
     */
    private void saveUserBaseInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("birthday", PetDateUtil.getUTCTimeString(mNewInfo.getBirthdayStr()));
        jsonObject.addProperty("sex", mNewInfo.getSexCode());
        // Requires at least one upload result, which holds when this runs from onUploadSucceed
        // after a non-empty mMediaInfoList was uploaded.
        if (mMediaInfoList.size() > 0) {
            jsonObject.addProperty("userPicUrl", mResultList.get(0));
        }
        jsonObject.addProperty("introduction", mNewInfo.getIntroduction());
        jsonObject.addProperty("nickName", mNewInfo.getNickName());
        jsonObject.addProperty("poiInfo", mNewInfo.getPoiInfo());
        jsonObject.addProperty("poiCode", 0);
        jsonObject.addProperty("poiName", "");
        HttpDataSourceImpl.getInstance().saveUserBaseInfo(jsonObject)
                .compose(RxUtils.schedulersTransformer()) 
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity baseResponseEntity) {
                        // On success the saving dialog closes, PersonMsgUpdateEvent goes to
                        // EventBus subscribers, and the screen finishes.
                        dismissDialog();
                        EventBus.getDefault().post(new PersonMsgUpdateEvent());
                        EditPersonMsgActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the dialog closes; the activity stays open and mNewInfo
                        // keeps the edits for another try.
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
     * Stores the server entity as the baseline, copies it into mNewInfo, and shows each field,
     * with getStringIfEmpty applied to the text values.
     */
    private void setResultData(UserBaseInfoEntity userBaseInfoEntity) {
        this.mBaseInfo = userBaseInfoEntity;
        copyResult(userBaseInfoEntity);
        binding.tvAddress.setText(PetStringUtils.getStringIfEmpty(userBaseInfoEntity.getPoiInfo()));
        binding.tvBirthday.setText(PetStringUtils.getStringIfEmpty(PetDateUtil.convertStr2Format(userBaseInfoEntity.getBirthdayStr(), "yyyy-MM-dd")));
        binding.etIntroduce.setText(PetStringUtils.getStringIfEmpty(userBaseInfoEntity.getIntroduction()));
        binding.etNickName.setText(PetStringUtils.getStringIfEmpty(userBaseInfoEntity.getNickName()));
        // Code 0 shows "男" and any other value "女"; the code also seeds selectedPos for the sex
        // sheet.
        selectedPos = userBaseInfoEntity.getSexCode();
        binding.tvSex.setText(selectedPos == 0 ? "男":"女");
        // pet_empty_header shows while loading and when the URL fails or is absent.
        Glide.with(this)
                .load(userBaseInfoEntity.getUserPicUrl())
                .error(R.mipmap.pet_empty_header)
                .placeholder(R.mipmap.pet_empty_header)
                .into(binding.civHeadIcon);
    }

    /**
     * Field-by-field copy so mNewInfo is a separate object; edits to it leave mBaseInfo unchanged
     * for the comparison in isChange.
     */
    private void copyResult(UserBaseInfoEntity userBaseInfoEntity) {
        mNewInfo.setSexCode(userBaseInfoEntity.getSexCode());
        mNewInfo.setBirthdayStr(userBaseInfoEntity.getBirthdayStr());
        mNewInfo.setIntroduction(userBaseInfoEntity.getIntroduction());
        mNewInfo.setNickName(userBaseInfoEntity.getNickName());
        mNewInfo.setPoiCode(userBaseInfoEntity.getPoiCode());
        mNewInfo.setPoiName(userBaseInfoEntity.getPoiName());
        mNewInfo.setPoiInfo(userBaseInfoEntity.getPoiInfo());
        mNewInfo.setUserId(userBaseInfoEntity.getUserId());
        mNewInfo.setUserPicUrl(userBaseInfoEntity.getUserPicUrl());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                showSaveDialog();
                break;
            case R.id.ll_sex:
                showBottomDialog();
                break;
            case R.id.ll_birthday:
                showTimePicker();
                break;
            case R.id.ll_address:
                showAddressPicker();
                break;
            case R.id.rl_head:
                startSnapMedia();
                break;
            case R.id.tv_confirm_editPerson:
                //保存时，本地判断参数是否有修改，有修改则提交参数，无修改则直接finish
                if (isChange()) {
                    confirmSave();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Copies the nickname, introduction and address text into mNewInfo only when non-empty, so
     * clearing a field keeps its earlier value; sex, birthday and avatar were already written by
     * their handlers. Because it mutates mNewInfo, it must run before saveUserBaseInfo, which both
     * save paths ensure.
     */
    private boolean isChange() {
        if (!PetStringUtils.isEmpty(binding.etNickName.getText().toString())) {
            mNewInfo.setNickName(binding.etNickName.getText().toString());
        }
        if (!PetStringUtils.isEmpty(binding.etIntroduce.getText().toString())) {
            mNewInfo.setIntroduction(binding.etIntroduce.getText().toString());
        }
        if (!PetStringUtils.isEmpty(binding.tvAddress.getText().toString())) {
            mNewInfo.setPoiInfo(binding.tvAddress.getText().toString());
        }
        return !mNewInfo.equals(mBaseInfo);
    }

    /**
     * The saving dialog opened here is closed by whichever callback ends the upload or save chain.
     */
    private void confirmSave() {
        showDialog("正在保存...");
        //有头像选择要上传时，先上传头像再提交其他信息，反之，直接提交信息
        if (mMediaInfoList.size() > 0) {
            uploadFileRes();
        } else {
            saveUserBaseInfo();
        }
    }

    private void showSaveDialog() {
        //信息无改变时，直接finish,反之弹出对话框
        if (!isChange()) {
            finish();
        } else {
            PetBasicDialog petBasicDialog = new PetBasicDialog(EditPersonMsgActivity.this);
            petBasicDialog.show();
            petBasicDialog.setTitle("是否保存修改")
                    .setNegativeText("否")
                    .setPositiveText("是")
                    .setContent("")
                    .setOnBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_negative_dialogBasic:
                                    petBasicDialog.dismiss();
                                    //无保存直接退出
                                    EditPersonMsgActivity.super.onBackPressed();
                                    break;
                                case R.id.tv_positive_dialogBasic:
                                    petBasicDialog.dismiss();
                                    confirmSave();
                                    break;
                            }
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Back key goes through the same check as the back arrow instead of closing straight away.
        showSaveDialog();
    }

    /**
     * A tap on either row updates selectedPos, the label and mNewInfo's sex code at once; there is
     * no separate confirm step.
     */
    private void showBottomDialog() {
        bottomDialog = new BottomListDialog(this, new BottomListDialog.OnSheetClickListener() {
            @Override
            public void onSheetClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_sheet1:
                        selectedPos = 0;
                        bottomDialog.setSelectedPosition(selectedPos);
                        binding.tvSex.setText("男");
                        mNewInfo.setSexCode(selectedPos);
                        break;
                    case R.id.rl_sheet2:
                        selectedPos = 1;
                        bottomDialog.setSelectedPosition(selectedPos);
                        binding.tvSex.setText("女");
                        mNewInfo.setSexCode(selectedPos);
                        break;
                }
            }
        })
                .builder()
                .setCancelable(true)
                .setTitle("选择性别")
                .setSheet1("男")
                .setSheet2("女")
                .setCanceledOnTouchOutside(true);
        bottomDialog.show();
        bottomDialog.setSelectedPosition(selectedPos);

    }

    /**
     * Offers year, month and day from 1960-01-01 to today, starting at today; since the picker is
     * built once, "today" is fixed at its first opening.
     */
    public void showTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar nowDate = Calendar.getInstance();
        // Calendar months are 0-based, so 0 is January.
        startDate.set(1960, 0, 1);
        nowDate.set(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH));
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The label shows yyyy-MM-dd, while mNewInfo gets date2Str's default format,
                    // which saveUserBaseInfo converts to UTC.
                    binding.tvBirthday.setText(PetDateUtil.date2Str(date, "yyyy-MM-dd"));
                    mNewInfo.setBirthdayStr(PetDateUtil.date2Str(date));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSubCalSize(14)
                    .setContentTextSize(20)
                    .setTitleSize(18)
                    .setTitleText("选择生日")
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(0xff1f1e22)
                    .setSubmitColor(0xff1f1e22)
                    .setCancelColor(0xff1f1e22)
                    .setTitleBgColor(0xffffffff)
                    .setTextColorCenter(0xff1f1e22)
                    .setTextColorOut(0xffb9b9b9)
                    .setDate(nowDate)
                    .setRangDate(startDate, nowDate)
                    .setLabel("", "", "", "时", "分", "秒")
                    .isCenterLabel(false)
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }
        pvTime.show();
    }

    /**
     * The three lists are bound once, when the picker is first built; later calls only show it.
     */
    public void showAddressPicker() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Joins province, city and area with spaces, each part "" when its list is
                    // empty, e.g. selection (2, 0, 1) gives options1Items[2] text,
                    // options2Items[2][0] and options3Items[2][0][1]; a city stored with a single
                    // "" area yields a trailing space.
                    String addressText = (options1Items.size() > 0 ?
                            options1Items.get(options1).getPickerViewText() : "")
                            +
                            " " +
                            (options2Items.size() > 0
                                    && options2Items.get(options1).size() > 0 ?
                                    options2Items.get(options1).get(options2) : "") +
                            " " +
                            (options2Items.size() > 0
                                    && options3Items.get(options1).size() > 0
                                    && options3Items.get(options1).get(options2).size() > 0 ?
                                    options3Items.get(options1).get(options2).get(options3) : "");
                    // Only the label changes here; isChange later copies this text into mNewInfo's
                    // poiInfo.
                    binding.tvAddress.setText(addressText);
                }
            })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleText("选择城市")
                    .setSubCalSize(14)
                    .setContentTextSize(20)
                    .setTitleSize(18)
                    .setTitleColor(0xff1f1e22)
                    .setSubmitColor(0xff1f1e22)
                    .setCancelColor(0xff1f1e22)
                    .setTitleBgColor(0xffffffff)
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .isRestoreItem(true)
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }



    /**
     * Reads and parses province.json off the main thread; the thread is not joined, so the lists
     * may still be filling when the user first opens the address picker.
     */
    private void initJsonData() {//解析数据

        Thread thread = new Thread() {
            @Override
            public void run() {
                String JsonData = new GetJsonDataUtil().getJson(getApplicationContext(), "province.json");//获取assets目录下的json文件数据

                ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

                /**
                 * 添加省份数据
                 *
                 * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
                 * PickerView会通过getPickerViewText方法获取字符串显示出来。
                 */
                options1Items = jsonBean;

                for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                    ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                    for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                        String CityName = jsonBean.get(i).getCityList().get(c).getName();
                        CityList.add(CityName);//添加城市

                        ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                        //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配
                        if (jsonBean.get(i).getCityList().get(c).getArea() == null
                                || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                            City_AreaList.add("");
                        } else {
                            City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                        }
                        Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                    }

                    /**
                     * 添加城市数据
                     */
                    options2Items.add(CityList);

                    /**
                     * 添加地区数据
                     */
                    options3Items.add(Province_AreaList);
                }

            }
        };
        thread.start();

    }


    /**
     * Forwards recording and crop settings from this activity's intent, falling back to 3, 2, 250
     * and 30 for resolution, ratio, gop and frame rate, and limits selection to one item.
     */
    private void startSnapMedia() {
        Intent intent = new Intent(this, SnapMediaActivity.class);
        intent.putExtra("video_resolution", getIntent().getIntExtra("video_resolution", 3));
        intent.putExtra("video_ratio", getIntent().getIntExtra("video_ratio", 2));
        intent.putExtra("need_record", false);
        intent.putExtra("video_quality", getIntent().getSerializableExtra("video_quality"));
        intent.putExtra("video_gop", getIntent().getIntExtra("video_gop", 250));
        intent.putExtra("video_framerate", getIntent().getIntExtra("video_framerate", 30));
        //剪裁模式
        intent.putExtra("crop_mode", getIntent().getSerializableExtra("crop_mode"));
        // Default 2 * 1000 = 2000; the minimum video duration below is read from the
        // "min_duration" key and the maximum from "max_duration", default 30 * 1000 = 30000.
        intent.putExtra("min_crop_duration", getIntent().getIntExtra("min_crop_duration", (int) 2 * 1000));
        //视频最小长度
        intent.putExtra("min_video_duration", getIntent().getIntExtra("min_duration", (int) 2 * 1000));
        intent.putExtra("max_video_duration", getIntent().getIntExtra("max_duration", (int) 30 * 1000));
        //系统相册视频排序方式
        intent.putExtra("sort_mode", 1);
        intent.putExtra("video_codec", getIntent().getSerializableExtra("video_codec"));
        // One item at most, which is why onActivityResult and saveUserBaseInfo read only index 0.
        intent.putExtra("key_max_count", 1);
        intent.putExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, 1);
        intent.putExtra(SnapMediaActivity.INTENT_KEY_IS_FROM_PUBLISH, true);
        // The launch is skipped when FastClickUtil reports a repeated fast start of
        // SnapMediaActivity.
        if (!FastClickUtil.isFastClickActivity("com.aliyun.svideo.snap.crop.SnapMediaActivity")) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Converts each element of the JSON array into a JsonBean with Gson; any exception, such as
     * input that is not a JSON array or a null element, stops parsing and returns the beans parsed
     * so far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Dismisses each picker or dialog that was created, plus the loading dialog, so no window
     * outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        if (pvTime != null) {
            pvTime.dismiss();
        }
        if (pvOptions != null) {
            pvOptions.dismiss();
        }
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    //头像选择完成后，更新头像预览
                    if (data != null) {
                        // This local list shadows the field; the this-prefixed calls below replace
                        // the field's contents with it.
                        ArrayList<MediaInfo> mMediaInfoList = (ArrayList<MediaInfo>) data.getSerializableExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA);
                        this.mMediaInfoList.clear();
                        this.mMediaInfoList.addAll(mMediaInfoList);
                        MediaInfo mediaInfo = this.mMediaInfoList.get(0);
                        if (null != mediaInfo) {
                            Glide.with(this)
                                    .load(mediaInfo.filePath)
                                    .error(R.mipmap.pet_person_default_header)
                                    .placeholder(R.mipmap.pet_person_default_header)
                                    .into(binding.civHeadIcon);
                            // Storing the local file path makes isChange see a change; the URL
                            // actually sent comes from the upload result in mResultList.
                            mNewInfo.setUserPicUrl(mediaInfo.filePath);
                        }
                    }
                    break;
            }
        }
    }

}
