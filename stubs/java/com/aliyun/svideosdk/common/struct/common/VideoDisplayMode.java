// Stand-in for the Aliyun short-video SDK's crop/display mode setting.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    SCALE, FILL
}
