// Stand-in for Aliyun VOD upload's media description (title, tags …); the app sets none of it.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
}
