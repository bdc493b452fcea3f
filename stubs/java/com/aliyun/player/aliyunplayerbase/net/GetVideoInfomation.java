// Stand-in for the Aliyun player demo's video-list fetch from the vendor's demo server, which can't be had here.
package com.aliyun.player.aliyunplayerbase.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Request;

public class GetVideoInfomation {

    /**
     * The vendor's demo video server is not reachable, so the request is answered, on the main
     * thread, with the error a failed connection would give; no request was made.
     */
    public void getListPlayerVideoInfos(Context context, String pageIndex, String pageSize, int lastId,
                                        final OnGetListPlayerVideoInfosListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetError(null, new IOException("demo video server not available"));
            }
        });
    }

    public interface OnGetListPlayerVideoInfosListener {
        void onGetSuccess(Request request, String result);

        void onGetError(Request request, IOException e);
    }
}
