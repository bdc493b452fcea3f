/*
 * Prepares the short-video recorder: copyAssets copies bundled filter assets off the main thread,
 * then scans the cached filter folder into effectDirs, and buildRecordParam hands that list to the
 * recorder settings. The static effectDirs is the only shared state, so buildRecordParam sees
 * filters only after a scan has found some.
 */
package com.synerel.pet.utils;

import android.os.AsyncTask;

import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideo.snap.SnapCommon;
import com.aliyun.svideosdk.common.struct.common.AliyunSnapVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.synerel.pet.app.PetApplication;

import java.io.File;

public class AliRecorderHelp {

    /**
     * Null until a scan finds at least one filter entry; afterwards it is one slot longer than the
     * folder listing.
     */
    private static  String[] effectDirs;

    public static void initAssetPath() {
        String cacheDir = StorageUtils.getCacheDirectory(PetApplication.getInstance()).getAbsolutePath() + File.separator + "AliyunDemo" + File.separator;
        final File effectDir = new File(new File(cacheDir), "filter");
        String[] effectList = effectDir.list();
        // A missing or empty folder returns early, leaving any list from an earlier scan in place.
        if (effectList == null || effectList.length == 0) {
            return;
        }
        effectDirs = new String[effectList.length + 1];
        // Slot 0 stays null and entries shift up by one; a folder with three filters gives four
        // slots, the last holding effectDir's path plus "/" plus the third name.
        effectDirs[0] = null;
        for (int i = 0; i < effectList.length; i++) {
            effectDirs[i + 1] = effectDir.getPath() + "/" + effectList[i];
        }
    }

    //拷贝滤镜库
    public static void copyAssets() {
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {
                SnapCommon.copyAll(PetApplication.getInstance());
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // onPostExecute runs on the main thread after doInBackground returns, so the scan
                // sees the finished copy.
                initAssetPath();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
    //设置录制信息
    public static AliyunSnapVideoParam buildRecordParam(){
        // effectDirs is read at call time; a call before the background copy and scan finish
        // passes null or an earlier list.
        AliyunSnapVideoParam aliyunSnapVideoParam = new AliyunSnapVideoParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(2)
                .setRecordMode(2)
                //滤镜相关
                .setFilterList(effectDirs)
                //美颜相关
                .setBeautyLevel(80)
                .setBeautyStatus(true)
                //画面相关
                .setCameraType(CameraType.FRONT)
                .setFlashType(FlashType.ON)
                //裁剪
                .setNeedClip(true)
                .setMaxDuration(15 * 1000)
                .setMinDuration(2 * 1000)
                .setVideoQuality(VideoQuality.HD)
                .setGop(250)
                .setVideoCodec(VideoCodecs.H264_SOFT_FFMPEG)
                .setFrameRate(25)
                .setCropMode(VideoDisplayMode.FILL)
                .setSortMode(2)
                .build();
        return aliyunSnapVideoParam;
    }
}
