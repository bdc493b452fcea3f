// Stand-in for the Aliyun short-video demo's thumbnail maker: writes a video's first frame as a JPEG file.
package com.aliyun.svideo.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThumbnailGenerator {
    private final File dir;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public ThumbnailGenerator(Context context) {
        dir = new File(context.getCacheDir(), "thumbnails");
    }

    /**
     * Sets each video's thumbnailPath to a JPEG of its first frame, then calls done on the main
     * thread. A video whose frame can't be read keeps an empty thumbnailPath.
     */
    public void generateThumbnails(final Iterable<MediaInfo> infos, final Runnable done) {
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (MediaInfo info : infos) {
                    if (info.mimeType != null && info.mimeType.startsWith("video")
                            && (info.thumbnailPath == null || info.thumbnailPath.isEmpty())) {
                        info.thumbnailPath = writeFrame(info.filePath);
                    }
                }
                main.post(done);
            }
        });
    }

    private String writeFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return "";
            }
            dir.mkdirs();
            File out = new File(dir, Integer.toHexString(videoPath.hashCode()) + "_" + new File(videoPath).length() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 85, os);
            }
            return out.getAbsolutePath();
        } catch (RuntimeException | IOException e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void cancelAllTask() {
        executor.shutdownNow();
    }
}
