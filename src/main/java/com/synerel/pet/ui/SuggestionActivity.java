/*
 * Collects a feedback message plus up to three picked media items and submits them as user
 * feedback. Debounced text changes update a character counter and switch the submit button on or
 * off. The horizontal media strip shows mMediaInfoList, where an entry of type 100 is the add
 * placeholder; tapping it opens the media picker, and picked items are appended in
 * onActivityResult. Tapping a picked item opens a crop or photo view and records its index, which
 * a later DeletePicEvent removes. Submitting uploads the real media first, gathers the returned
 * strings into mResultList, and then posts the message with them.
 */
package com.synerel.pet.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.snap.crop.SnapMediaActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.synerel.pet.R;
import com.synerel.pet.app.PetApplication;
import com.synerel.pet.data.event.DeletePicEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.databinding.ActivitySuggestionBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.ui.adapter.SuggestItemAdapter;
import com.synerel.pet.ui.base.petmodel.AliUploadFileModel;
import com.synerel.pet.ui.view.PetBasicDialog;
import com.synerel.pet.utils.DeviceIdUtil;
import com.synerel.pet.utils.PetApiDisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuggestionActivity extends BaseActivity<ActivitySuggestionBinding, BaseViewModel> implements View.OnClickListener {
    /**
     * Count shown in the counter and checked by checkLoginBtnStatus; it is 0 for blank or
     * whitespace-only text.
     */
    private int msgLength;
    /**
     * Text-change subscription created in initData and disposed in onDestroy.
     */
    private Disposable subscribe;
    private SuggestItemAdapter mItemAdapter;
    /**
     * Must match the case 123 label in onActivityResult, or picker results are ignored.
     */
    private int requestCode = 123;
    /**
     * Passed to the picker and the adapter, and replaced by the state the picker returns.
     */
    private int mPublishState = 1;
    /**
     * Index of the last tapped real media item; onEvent removes the entry at this index.
     */
    private int mSelectedPos = -1;
    /**
     * Nothing in this class changes this, so the button state depends only on msgLength.
     */
    private boolean mIsSelected = true;
    /**
     * Backing list for the strip, possibly ending with the type-100 placeholder; the adapter is
     * re-fed this list after every change.
     */
    private final ArrayList<MediaInfo> mMediaInfoList = new ArrayList<>();
    /**
     * Result strings from the last upload, sent as relatedScreenshot.
     */
    private final ArrayList<String> mResultList = new ArrayList<>();
    private ColorDrawable drawable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_suggestion;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initData() {
        super.initData();
        initTitleView();
        initRecyclerView();
        binding.btnLogin.setOnClickListener(this);
        // The button starts disabled, and showSaveDialog reads isClickable as meaning there is
        // enough text to submit.
        binding.btnLogin.setClickable(false);
        drawable = new ColorDrawable(getResources().getColor(R.color.alivc_common_bg_transparent));
        // skip(1) drops the emission of the current text made on subscribe. debounce waits for a
        // 300 ms pause in typing, and because debounce emits on a background scheduler, observeOn
        // moves the view updates back to the main thread.
        subscribe = RxTextView.textChanges(binding.etSuggestionContent)
                    .skip(1)
                    .compose(this.<CharSequence>bindToLifecycle())
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CharSequence>() {
                        @Override
                        public void accept(CharSequence charSequence) throws Exception {
                            // Whitespace-only input counts as 0, but any other text counts its
                            // untrimmed length, so "  hello " gives 8.
                            if (PetStringUtils.isEmpty(charSequence.toString().trim())) {
                                msgLength = 0;
                            } else {
                                msgLength = charSequence.length();
                            }
                            // For example, 42 characters shows "42/200"; this line does not
                            // enforce the 200.
                            binding.tvSuggestionContentCount.setText(msgLength + "/200");
                            checkLoginBtnStatus();
                        }
                    });
    }

    /**
     * Enables the button only above 5 characters: 6 characters turns it red and clickable, 5
     * leaves it grey and unclickable.
     */
    private void checkLoginBtnStatus() {
        if (mIsSelected && msgLength > 5) {
            binding.btnLogin.setTextColor(getResources().getColor(R.color.white));
            binding.btnLogin.setBackgroundResource(R.drawable.btn_bg_23_red);
            binding.btnLogin.setClickable(true);
        } else {
            binding.btnLogin.setTextColor(getResources().getColor(R.color.color_FFBBBBBB));
            binding.btnLogin.setBackgroundResource(R.drawable.btn_bgunselected_23);
            binding.btnLogin.setClickable(false);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        binding.rvSuggestionList.setLayoutManager(linearLayoutManager);
        mItemAdapter = new SuggestItemAdapter(mMediaInfoList, mPublishState, this, drawable);
        binding.rvSuggestionList.setAdapter(mItemAdapter);
        mItemAdapter.setOnItemClickListener(new SuggestItemAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(SuggestItemAdapter adapter, int pos) {
                MediaInfo mediaInfo = mMediaInfoList.get(pos);
                // type 100 marks the "add" placeholder item
                if (mediaInfo.type == 100) {
                    startSnapMedia();
                } else {
                    // Saved so a delete from the opened viewer can be applied to this entry in
                    // onEvent.
                    mSelectedPos = pos;
                    // Items whose MIME type starts with "video" go to the crop screen with action
                    // 1 and their path; all others open the photo viewer with a one-item list.
                    if (mediaInfo.mimeType.startsWith("video")) {
                        Intent intent = new Intent(SuggestionActivity.this, PetAliyunVideoCropActivity.class);
                        intent.putExtra("action",1);
                        intent.putExtra("video_path",mediaInfo.filePath);
                        startActivity(intent);

                    }else {
                        Intent intent = new Intent(SuggestionActivity.this,BigPhotoActivity.class);
                        ArrayList<MediaInfo> list = new ArrayList<>();
                        list.add(mMediaInfoList.get(pos));
                        intent.putExtra("bigPhotoList",list);
                        startActivity(intent);

                    }
                }
                return false;
            }
        });
    }

    /**
     * Forwards the video settings from this activity's own intent, falling back to defaults
     * (resolution 3, ratio 2, GOP 250, 30 fps, 2000 ms minimum crop and duration, 30000 ms
     * maximum). The incoming min_duration and max_duration keys are re-sent as min_video_duration
     * and max_video_duration.
     */
    private void startSnapMedia() {
        Intent intent = new Intent(this, SnapMediaActivity.class);
        intent.putExtra("video_resolution", getIntent().getIntExtra("video_resolution", 3));
        intent.putExtra("video_ratio", getIntent().getIntExtra("video_ratio", 2));
        intent.putExtra("need_record", false);
        intent.putExtra("video_quality", getIntent().getSerializableExtra("video_quality"));
        intent.putExtra("video_gop", getIntent().getIntExtra("video_gop", 250));
        intent.putExtra("video_framerate", getIntent().getIntExtra("video_framerate", 30));
        intent.putExtra("crop_mode", getIntent().getSerializableExtra("crop_mode"));
        intent.putExtra("min_crop_duration", getIntent().getIntExtra("min_crop_duration", 2000));
        intent.putExtra("min_video_duration", getIntent().getIntExtra("min_duration", 2000));
        intent.putExtra("max_video_duration", getIntent().getIntExtra("max_duration", 30000));
        intent.putExtra("sort_mode", 1);
        intent.putExtra("video_codec", getIntent().getSerializableExtra("video_codec"));
            // The placeholder takes a list slot but is not media, so it adds one back: one photo
            // plus the placeholder gives 3 - 2 + 1 = 2 more picks.
            int size = 3 - mMediaInfoList.size();
            boolean existAddIcon = isExistAddIcon();
            intent.putExtra("key_max_count", existAddIcon ? size + 1 : size);
        intent.putExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, mPublishState);
        intent.putExtra(SnapMediaActivity.INTENT_KEY_IS_FROM_PUBLISH, true);
        // The fast-click check blocks a second picker launch from rapid taps.
        if (!FastClickUtil.isFastClickActivity(SnapMediaActivity.class.getName())) {
            startActivityForResult(intent, requestCode);
        }
    }

    private void initTitleView() {
        ImageView leftBack = findViewById(R.id.iv_left_back);
        TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
        tvMiddleTitle.setVisibility(View.VISIBLE);
        tvMiddleTitle.setText("意见反馈");
        leftBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                showSaveDialog();
                break;
            case R.id.btn_login:
                confirmSave();
                break;

        }
    }

    /**
     * Linear scan for any type-100 entry; the list holds at most a few items.
     */
    private boolean isExistAddIcon() {
        boolean existAddIcon = false;
        for (int i=0;i<mMediaInfoList.size();i++){
            if (mMediaInfoList.get(i).type == 100){
                existAddIcon = true;
                break;
            }
        }
        return existAddIcon;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 123:
                    if (data!=null){
                        ArrayList<MediaInfo> snapMedias = (ArrayList<MediaInfo>) data.getSerializableExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA);
                        mPublishState = data.getIntExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, 1);
                        // Drops the last entry, where the placeholder is expected to sit, before
                        // appending the picks.
                        if (isExistAddIcon()){
                            mMediaInfoList.remove(mMediaInfoList.size()-1);
                        }
                        mMediaInfoList.addAll(snapMedias);
                        // State is set before the data so the adapter draws the new list with the
                        // returned publish state.
                        mItemAdapter.setState(mPublishState);
                        mItemAdapter.setData(mMediaInfoList);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }

    }

    /**
     * With the button disabled there is nothing worth submitting, so back simply finishes.
     * Otherwise a dialog asks whether to submit: the negative button leaves through the default
     * back handling, and the positive button submits.
     */
    private void showSaveDialog() {
        if (!binding.btnLogin.isClickable()){
            finish();
        }else {
            PetBasicDialog dialog = new PetBasicDialog(this);
            dialog.show();
            dialog.setTitle("是否提交").setNegativeText("否").setPositiveText("是")
                    .setContent("").setOnBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_negative_dialogBasic:
                            dialog.dismiss();
                            SuggestionActivity.super.onBackPressed();
                            break;
                        case R.id.tv_positive_dialogBasic:
                            dialog.dismiss();
                            confirmSave();
                            break;
                    }
                }
            });
        }

    }
    /**
     * Clearing mResultList keeps a retry from re-sending the results of an earlier upload. The
     * progress dialog shown here is dismissed by the upload failure path or by the save callbacks.
     */
    private void confirmSave() {
        mResultList.clear();
        showDialog("正在提交...");
        // Without picked media (at most the placeholder) the feedback is sent without uploading.
        if (mMediaInfoList.size() > (isExistAddIcon() ? 1 : 0)){
            uploadFileRes();
        }else {
            saveUserBaseInfo();
        }

    }

    /**
     * Builds one upload record for each non-placeholder entry and starts the upload. On success
     * the saved feedback carries the returned strings; on failure a toast is shown and the screen
     * stays open for a retry.
     */
    private void uploadFileRes() {
        List<AliUploadFileModel.PetUploadInfo> uploadInfoList = new ArrayList<>();
        for (int i = 0;i<mMediaInfoList.size();i++){
            MediaInfo mediaInfo = mMediaInfoList.get(i);
            if (mediaInfo.type != 100) {
                AliUploadFileModel.PetUploadInfo pojo = new AliUploadFileModel.PetUploadInfo();

                String filePath = mediaInfo.filePath;
                OSSLog.logDebug(filePath);
                // The extension is the text after the last dot, so "a/b.x.png" gives "png". A path
                // without a dot yields itself as the single split element, and "jpg" stays only
                // when split returns an empty array, as for a path made only of dots.
                String[] split = filePath.split("\\.");
                String picExt = "jpg";

                if (split.length >= 1) {
                    picExt = split[split.length - 1];
                }
                pojo.setCoverUrl("");
                pojo.setPicExt(picExt);
                pojo.setPicType(1);
                // The name comes from PetStringUtils.splitResName applied to the file path and the
                // device's push registration ID.
                pojo.setResourceName(PetStringUtils.splitResName(mediaInfo.filePath, DeviceIdUtil.getJpushRegistrationID(PetApplication.getInstance())));
                // A random number from 0 to 9999 joined with the current milliseconds, e.g. 42 and
                // 1000 give "421000".
                pojo.setResourceTile("" + (int) (Math.random() * 10000) + System.currentTimeMillis());
                pojo.setResourceType(1);

                pojo.setMediaRealPath(mediaInfo.filePath);
                uploadInfoList.add(pojo);
            }
        }
        new AliUploadFileModel(new AliUploadFileModel.UploadCallback() {
                @Override
                public void onUploadProgress(int totalCount, int current) {
                    OSSLog.logDebug("totalCount:"+totalCount +"--current:"+current);
                }

                @Override
                public void onUploadSucceed(List<String> resultList) {
                    OSSLog.logDebug("resultList:"+resultList.size());
                    mResultList.addAll(resultList);
                    saveUserBaseInfo();

                }

                @Override
                public void onFailed() {
                    OSSLog.logDebug("onFailed");
                    ToastUtils.showShort("资源上传失败，请重试");
                    dismissDialog();

                }
            }, uploadInfoList).
            startUpload();


    }

    /**
     * The "msg" key is left out for empty text, and "relatedScreenshot" appears only when an
     * upload returned results. Every callback dismisses the progress dialog, but only a successful
     * result closes the screen.
     */
    private void saveUserBaseInfo() {
        JsonObject params = new JsonObject();
        String content = binding.etSuggestionContent.getText().toString();
        if (!PetStringUtils.isEmpty(content)) {
            params.addProperty("msg", content);
        }
        if (mResultList.size()>0){
            JsonArray jsonArray  = new JsonArray();
            for (int i = 0;i<mResultList.size();i++){
                jsonArray.add(mResultList.get(i));
            }
            params.add("relatedScreenshot",jsonArray);

        }

        HttpDataSourceImpl.getInstance().addFeedback(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResult(BaseResponseEntity result) {
                        dismissDialog();
                        finish();

                    }

                    @Override
                    public void onError(Throwable throwable) {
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
     * Removes the entry recorded in mSelectedPos, then drops the last entry if a placeholder is
     * present, and re-feeds the adapter with the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePicEvent event) {
        mMediaInfoList.remove(mSelectedPos);
        boolean existAddIcon = hasAddTile();
        if (existAddIcon){
            mMediaInfoList.remove(mMediaInfoList.size()-1);
        }
        mItemAdapter.setState(mPublishState);
        mItemAdapter.setData(mMediaInfoList);
    }
    /**
     * Same type-100 scan as isExistAddIcon, used by onEvent.
     */
    private boolean hasAddTile() {
        boolean existAddIcon = false;
        for (int i=0;i<mMediaInfoList.size();i++){
            if (mMediaInfoList.get(i).type == 100){
                existAddIcon = true;
                break;
            }
        }
        return existAddIcon;
    }
}
