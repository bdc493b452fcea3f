// Stand-in for the Aliyun short-video demo's media picker screen: hosts the project's PetMutiMediaView over the device's MediaStore.
package com.aliyun.svideo.snap.crop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.media.PetMutiMediaView;
import com.aliyun.svideo.media.ThumbnailGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * Extras in: key_max_count, INTENT_KEY_PUBLISH_STATE (0 free, 1 images only, 2 one video),
 * min_video_duration / max_video_duration (ms), sort_mode (0 videos, 1 images, 2 both).
 * Result: RESULT_OK with INTENT_KEY_MEDIA_DATA (ArrayList of MediaInfo, videos with a
 * thumbnail file) and INTENT_KEY_PUBLISH_STATE (1 images, 2 video); RESULT_CANCELED on back.
 */
public class SnapMediaActivity extends Activity {
    public static final String INTENT_KEY_MEDIA_DATA = "media_data";
    public static final String INTENT_KEY_PUBLISH_STATE = "publish_state";
    public static final String INTENT_KEY_IS_FROM_PUBLISH = "is_from_publish";
    private static final int REQUEST_STORAGE = 1;

    private PetMutiMediaView mediaView;
    private ThumbnailGenerator thumbnailGenerator;
    private boolean finishing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        thumbnailGenerator = new ThumbnailGenerator(this);
        mediaView = new PetMutiMediaView(this);
        setContentView(mediaView);
        mediaView.setMaxCount(intent.getIntExtra("key_max_count", 9));
        mediaView.setState(intent.getIntExtra(INTENT_KEY_PUBLISH_STATE, 0));
        mediaView.setVideoDurationRange(intent.getIntExtra("min_video_duration", 2000),
                intent.getIntExtra("max_video_duration", Integer.MAX_VALUE));
        mediaView.setMediaSortMode(intent.getIntExtra("sort_mode", 2));
        mediaView.setOnActionListener(new PetMutiMediaView.OnActionListener() {
            @Override
            public void onBack() {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onNext(boolean isReachedMaxDuration) {
            }
        });
        mediaView.setOnMediaClickListener(new PetMutiMediaView.OnMediaClickListener() {
            @Override
            public void onClick(int type, List<MediaInfo> mediaList) {
                finishWithResult(type, mediaList);
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            mediaView.loadMedia();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // Without the grant the fetch fails and the view says so.
            mediaView.loadMedia();
        }
    }

    /** Returns the picks once each picked video has a thumbnail file. */
    private void finishWithResult(final int state, List<MediaInfo> picked) {
        if (finishing || picked.isEmpty()) {
            return;
        }
        finishing = true;
        final ArrayList<MediaInfo> result = new ArrayList<>(picked);
        thumbnailGenerator.generateThumbnails(result, new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra(INTENT_KEY_MEDIA_DATA, result);
                data.putExtra(INTENT_KEY_PUBLISH_STATE, state);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        mediaView.onDestroy();
        thumbnailGenerator.cancelAllTask();
        super.onDestroy();
    }
}
