// Stand-in for the Aliyun short-video SDK's camera recorder screen: no camera or encoder can be had here.
package com.aliyun.svideo.snap.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.svideosdk.common.struct.common.AliyunSnapVideoParam;

/**
 * Opens like the recorder would and, having no camera to record with, finishes at once with
 * RESULT_CANCELED, the answer the callers' onActivityResult handles for a recording the user
 * did not make.
 */
public class AliyunVideoRecorder extends Activity {
    static final String KEY_PARAM = "snap_video_param";

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        Intent intent = new Intent(activity, AliyunVideoRecorder.class);
        intent.putExtra(KEY_PARAM, param);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
