// Stand-in for the Aliyun short-video demo's JSON plug-in that MediaStorage keeps its folder choice with.
package com.aliyun.svideo.media;

public interface JSONSupport {
    String writeValue(Object value);

    <T> T readValue(String json, Class<T> type);
}
