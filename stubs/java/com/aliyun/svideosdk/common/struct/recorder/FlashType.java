// Stand-in for the Aliyun short-video SDK's flash setting.
package com.aliyun.svideosdk.common.struct.recorder;

public enum FlashType {
    ON, OFF, AUTO, TORCH
}
