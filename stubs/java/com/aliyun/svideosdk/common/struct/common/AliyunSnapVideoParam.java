// Stand-in for the Aliyun short-video SDK's recorder settings (a plain value holder; no recorder here).
package com.aliyun.svideosdk.common.struct.common;

import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;

import java.io.Serializable;

public class AliyunSnapVideoParam implements Serializable {
    int resolutionMode;
    int ratioMode;
    int recordMode;
    String[] filterList;
    int beautyLevel;
    boolean beautyStatus;
    CameraType cameraType;
    FlashType flashType;
    boolean needClip;
    int maxDuration;
    int minDuration;
    VideoQuality videoQuality;
    int gop;
    VideoCodecs videoCodec;
    int frameRate;
    VideoDisplayMode cropMode;
    int sortMode;

    public static class Builder {
        private final AliyunSnapVideoParam param = new AliyunSnapVideoParam();

        public Builder setResolutionMode(int mode) { param.resolutionMode = mode; return this; }
        public Builder setRatioMode(int mode) { param.ratioMode = mode; return this; }
        public Builder setRecordMode(int mode) { param.recordMode = mode; return this; }
        public Builder setFilterList(String[] list) { param.filterList = list; return this; }
        public Builder setBeautyLevel(int level) { param.beautyLevel = level; return this; }
        public Builder setBeautyStatus(boolean status) { param.beautyStatus = status; return this; }
        public Builder setCameraType(CameraType type) { param.cameraType = type; return this; }
        public Builder setFlashType(FlashType type) { param.flashType = type; return this; }
        public Builder setNeedClip(boolean needClip) { param.needClip = needClip; return this; }
        public Builder setMaxDuration(int duration) { param.maxDuration = duration; return this; }
        public Builder setMinDuration(int duration) { param.minDuration = duration; return this; }
        public Builder setVideoQuality(VideoQuality quality) { param.videoQuality = quality; return this; }
        public Builder setGop(int gop) { param.gop = gop; return this; }
        public Builder setVideoCodec(VideoCodecs codec) { param.videoCodec = codec; return this; }
        public Builder setFrameRate(int frameRate) { param.frameRate = frameRate; return this; }
        public Builder setCropMode(VideoDisplayMode mode) { param.cropMode = mode; return this; }
        public Builder setSortMode(int mode) { param.sortMode = mode; return this; }

        public AliyunSnapVideoParam build() {
            return param;
        }
    }
}
