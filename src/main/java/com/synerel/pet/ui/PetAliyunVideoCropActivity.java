/*
 * Shows a picked video full screen and lets the user remove it. onCreate wires the back arrow and
 * the title-bar delete, shows delete unless "action" says otherwise, and starts looping playback
 * of "video_path" once the player is prepared. Either tap closes the screen, and only delete first
 * posts DeletePicEvent on the default EventBus. Playback is stopped in onDestroy.
 */
package com.synerel.pet.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.synerel.pet.R;
import com.synerel.pet.data.event.DeletePicEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Preview of a picked video, the counterpart of BigPhotoActivity. With "action" 1 it plays
 * "video_path" in a loop and offers 删除, which posts DeletePicEvent so that the opening screen
 * drops the item, and closes.
 */
public class PetAliyunVideoCropActivity extends AppCompatActivity implements View.OnClickListener {
    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_video_crop);
        ImageView ivLeftBack = findViewById(R.id.iv_left_back);
        ivLeftBack.setOnClickListener(this);
        TextView tvRightTitle = findViewById(R.id.tv_right_title);
        tvRightTitle.setOnClickListener(this);
        // A missing "action" extra defaults to 1, so delete is shown unless the caller passes
        // another value.
        tvRightTitle.setVisibility(getIntent().getIntExtra("action", 1) == 1 ? View.VISIBLE : View.GONE);
        mVideoView = findViewById(R.id.vv_videoCrop);
        String videoPath = getIntent().getStringExtra("video_path");
        // With a null or empty path the view stays blank: no listener is set and nothing plays.
        if (!TextUtils.isEmpty(videoPath)) {
            // The listener is set before setVideoPath so it is in place when preparation
            // completes, and looping is set on the MediaPlayer itself.
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    mVideoView.start();
                }
            });
            mVideoView.setVideoPath(videoPath);
        }
    }

    @Override
    public void onClick(View v) {
        // Back and delete both reach this method; only delete posts the event before finishing.
        if (v.getId() == R.id.tv_right_title) {
            EventBus.getDefault().post(new DeletePicEvent());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases playback before the activity is torn down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
