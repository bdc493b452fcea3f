// Stand-in for the Aliyun short-video demo's JSON plug-in: hands on to Gson.
package com.aliyun.svideo.media.JsonExtend;

import com.aliyun.svideo.media.JSONSupport;
import com.google.gson.Gson;

public class JSONSupportImpl implements JSONSupport {
    private final Gson gson = new Gson();

    @Override
    public String writeValue(Object value) {
        return gson.toJson(value);
    }

    @Override
    public <T> T readValue(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
