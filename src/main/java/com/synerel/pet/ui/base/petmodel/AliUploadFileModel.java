/*
 * Uploads a list of local media files, one at a time, to Alibaba Cloud VOD and collects a URL for
 * each. For each file, startUpload asks the server for upload credentials through
 * GetUploadAuthAndAddressModel. On success, initAndStartUpload starts a VOD uploader for that
 * file, and a successful upload appends its encoded URL to mResultList. The size of mResultList is
 * the index of the next file, so each success calls startUpload again until every file is done,
 * and the callback then gets the full list. A failure at either step clears the results and
 * reports onFailed, which also resets the next index to zero.
 */
package com.synerel.pet.ui.base.petmodel;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.synerel.pet.entity.AliUploadAuthEntity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.LogUtil;
import me.goldze.mvvmhabit.utils.Utils;

public class AliUploadFileModel {
    private static final String TAG = "AliUploadFileModel";
    /**
     * Holds one URL per finished file; its size also serves as the index of the file being
     * uploaded.
     */
    private List<String> mResultList = new ArrayList<>();
    /**
     * Caller's list, read at the current index on each step; it must not shrink while an upload
     * runs.
     */
    private List<PetUploadInfo> mFileList;
    private UploadCallback mCallback;

    /**
     * The callback must be non-null, because every outcome reports to it.
     */
    public AliUploadFileModel( UploadCallback callback, List<PetUploadInfo> fileList) {
        this.mCallback = callback;
        this.mFileList = fileList;
    }

    /**
     * Needs a non-empty file list with fewer results than files. If the auth request fails, the
     * callback is told the batch failed.
     */
    public void startUpload() {
        // A new credential request is made for every file, using the metadata of the file at index
        // mResultList.size().
        new GetUploadAuthAndAddressModel<>(new BaseInfoHint<AliUploadAuthEntity>() {
            @Override
            public void onAccept() {
                LogUtil.d(TAG, "onAccept");
            }

            @Override
            public void onSuccess(AliUploadAuthEntity result) {
                initAndStartUpload(result);

                LogUtil.d(TAG, "onSuccess");
            }

            @Override
            public void onFailed(Throwable throwable) {
                LogUtil.d(TAG, "onFailed:" + throwable.getMessage());
                // Clearing the results resets the index, so a later startUpload begins again from
                // the first file.
                mResultList.clear();
                mCallback.onFailed();
            }

            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "onCompleted");
            }
        }).getUploadAuth(mFileList.get(mResultList.size()));
    }

    private void initAndStartUpload(AliUploadAuthEntity result) {
        // A fresh uploader is built for every file, each holding just that one file.
        final VODUploadClient uploader = new VODUploadClientImpl(Utils.getContext());
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                OSSLog.logDebug("onsucceed ------------------" + info.getFilePath());
                mResultList.add(formatMediaUrl(info));
                // Reports the total and the finished count: with 3 files, the first success gives
                // (3, 1).
                mCallback.onUploadProgress(mFileList.size(),mResultList.size());
                // Once every file has a URL the whole batch is handed over; otherwise the next
                // file starts with a new credential request.
                if (mResultList.size() >= mFileList.size()) {
                    mCallback.onUploadSucceed(mResultList);
                } else {
                    startUpload();
                }

            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                OSSLog.logError("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
                // One failed file ends the batch and drops the URLs already collected.
                mResultList.clear();
                mCallback.onFailed();
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                OSSLog.logError("onExpired ------------- ");
            }

            @Override
            public void onUploadRetry(String code, String message) {
                // 上传失败，网络恢复通知
                OSSLog.logError("onUploadRetry ------------- ");
                // Only a notice: the uploader retries the file itself and reports its end through
                // onUploadSucceed or onUploadFailed.
            }

            @Override
            public void onUploadRetryResume() {
                // 上传失败，网络恢复后继续上传成功通知
                OSSLog.logError("onUploadRetryResume ------------- ");

            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                OSSLog.logError("onUploadStarted ------------- ");
                // The credentials from this file's response are attached to the file as its upload
                // begins.
                uploader.setUploadAuthAndAddress(info, result.getUploadAuth(), result.getUploadAddress());
            }
        });
        VodInfo vodInfo = new VodInfo();
        // Uses the same index that chose the file for the credential request, so the credentials
        // and the file match.
        uploader.addFile(mFileList.get(mResultList.size()).mediaRealPath, vodInfo);
        uploader.start();
    }

    private String formatMediaUrl(UploadFileInfo info) {
        String endPoint = info.getEndpoint();
        if (endPoint.startsWith("https://")) {
            endPoint = endPoint.replace("https://", "");
        }
        String url = "https://" + info.getBucket() + "." + endPoint + File.separator + info.getObject();
        OSSLog.logDebug("url:" + url);
        String encodeUrl = null;
        try {
            encodeUrl = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        OSSLog.logDebug("url encode:" + encodeUrl);
        return encodeUrl;
    }

    /**
     * Callback for the batch, reporting the URL list, a failure, or the progress count.
     */
    public interface UploadCallback {

        void onUploadSucceed(List<String> urls);

        void onFailed();

        /**
         * total is the number of files and current is how many have finished uploading.
         */
        void onUploadProgress(int total,int current);
    }

    /**
     * One file to upload. mediaRealPath is the local path given to the uploader, and the other
     * fields go into the credential request body.
     */
    public static class PetUploadInfo {
        private String coverUrl;
        private String mediaRealPath;
        private String picExt;
        private int picType;
        private String resourceName;
        private String resourceTile;
        private int resourceType;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getPicExt() {
            return picExt;
        }

        public void setPicExt(String picExt) {
            this.picExt = picExt;
        }

        public int getPicType() {
            return picType;
        }

        public void setPicType(int picType) {
            this.picType = picType;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceTile() {
            return resourceTile;
        }

        public void setResourceTile(String resourceTile) {
            this.resourceTile = resourceTile;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public String getMediaRealPath() {
            return mediaRealPath;
        }

        public void setMediaRealPath(String mediaRealPath) {
            this.mediaRealPath = mediaRealPath;
        }
    }
}
