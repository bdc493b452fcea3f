// Stand-in for Aliyun VOD upload's per-file record: the local file and the OSS place it goes to.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    String filePath;
    VodInfo vodInfo;
    String endpoint;
    String bucket;
    String object;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObject() {
        return object;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
