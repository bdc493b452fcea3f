// Stand-in for the Aliyun short-video SDK's recording quality setting (no encoder here).
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
