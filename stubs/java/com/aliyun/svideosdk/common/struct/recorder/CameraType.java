// Stand-in for the Aliyun short-video SDK's camera facing setting.
package com.aliyun.svideosdk.common.struct.recorder;

public enum CameraType {
    BACK, FRONT
}
