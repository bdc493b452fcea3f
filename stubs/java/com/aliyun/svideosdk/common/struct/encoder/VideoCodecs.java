// Stand-in for the Aliyun short-video SDK's encoder choice.
package com.aliyun.svideosdk.common.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE, H264_SOFT_OPENH264, H264_SOFT_FFMPEG
}
