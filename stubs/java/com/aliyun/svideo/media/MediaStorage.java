// Stand-in for the Aliyun short-video demo's media store: lists the device's images and videos through MediaStore.
package com.aliyun.svideo.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStorage {
    /** Sort modes: videos only, images only, anything else both. */
    private static final int SORT_MODE_VIDEO = 0;
    private static final int SORT_MODE_PHOTO = 1;

    private final Context context;
    private final JSONSupport json;
    private final File cacheFile;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OnMediaDataUpdate onMediaDataUpdate;
    private OnMediaDirChange onMediaDirChange;
    private OnCompletion onCompletion;
    private OnCurrentMediaInfoChange onCurrentMediaInfoChange;

    private int minVideoDuration = 0;
    private int maxVideoDuration = Integer.MAX_VALUE;
    private int sortMode = 2;
    private volatile boolean cancelled;

    private final List<MediaInfo> medias = new ArrayList<>();
    private final Map<Integer, List<MediaInfo>> mediasByDir = new LinkedHashMap<>();
    private final List<MediaDir> dirs = new ArrayList<>();
    private final MediaDir allDir = new MediaDir();
    private MediaDir currentDir;

    public MediaStorage(Context context, JSONSupport json) {
        this.context = context.getApplicationContext();
        this.json = json;
        this.cacheFile = new File(context.getCacheDir(), "media_dir.json");
        allDir.id = -1;
        allDir.dirName = context.getString(R.string.alivc_media_gallery_all_media);
        currentDir = allDir;
    }

    public void setOnMediaDataUpdateListener(OnMediaDataUpdate l) {
        onMediaDataUpdate = l;
    }

    public void setOnMediaDirChangeListener(OnMediaDirChange l) {
        onMediaDirChange = l;
    }

    public void setOnCompletionListener(OnCompletion l) {
        onCompletion = l;
    }

    public void setOnCurrentMediaInfoChangeListener(OnCurrentMediaInfoChange l) {
        onCurrentMediaInfoChange = l;
    }

    public void setVideoDurationRange(int min, int max) {
        minVideoDuration = min;
        maxVideoDuration = max;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public MediaDir getCurrentDir() {
        return currentDir;
    }

    /** "All media" first, then each folder that holds listed media. */
    public List<MediaDir> getDirs() {
        List<MediaDir> list = new ArrayList<>();
        allDir.fileCount = medias.size();
        list.add(allDir);
        list.addAll(dirs);
        return list;
    }

    /** The listed media of a folder, newest first; all of them for "all media". */
    public List<MediaInfo> findMediaByDir(MediaDir dir) {
        if (dir == null || dir.id == -1) {
            return new ArrayList<>(medias);
        }
        List<MediaInfo> list = mediasByDir.get(dir.id);
        return list == null ? new ArrayList<MediaInfo>() : new ArrayList<>(list);
    }

    /** Makes dir the current folder and tells the folder listener. */
    public void setCurrentDir(MediaDir dir) {
        currentDir = dir;
        if (onMediaDirChange != null) {
            onMediaDirChange.onMediaDirChanged();
        }
    }

    /**
     * Queries MediaStore off the main thread, then on the main thread hands all listed media to
     * the data listener and restores the folder chosen last time before telling the completion
     * listener. Throws SecurityException at once without the storage permission.
     */
    public void startFetchMedias() {
        final ContentResolver resolver = context.getContentResolver();
        // A first query on the caller's thread surfaces a missing permission to the caller.
        query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, true).close();
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MediaInfo> found = new ArrayList<>();
                final Map<Integer, String> dirNames = new LinkedHashMap<>();
                final Map<MediaInfo, Integer> dirOf = new LinkedHashMap<>();
                try {
                    if (sortMode != SORT_MODE_VIDEO) {
                        read(query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, false), false, found, dirNames, dirOf);
                    }
                    if (sortMode != SORT_MODE_PHOTO) {
                        read(query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, false), true, found, dirNames, dirOf);
                    }
                } catch (RuntimeException e) {
                    found.clear();
                }
                Collections.sort(found, new Comparator<MediaInfo>() {
                    @Override
                    public int compare(MediaInfo a, MediaInfo b) {
                        return Long.compare(b.addTime, a.addTime);
                    }
                });
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            publish(found, dirNames, dirOf);
                        }
                    }
                });
            }
        }).start();
    }

    private Cursor query(ContentResolver resolver, Uri uri, boolean video, boolean probe) {
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        Cursor cursor = resolver.query(uri, probe ? new String[]{MediaStore.MediaColumns._ID} : columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        return cursor != null ? cursor : new android.database.MatrixCursor(columns);
    }

    private void read(Cursor cursor, boolean video, List<MediaInfo> found, Map<Integer, String> dirNames, Map<MediaInfo, Integer> dirOf) {
        try {
            while (!cancelled && cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                info.filePath = cursor.getString(0);
                info.mimeType = cursor.getString(1);
                info.addTime = cursor.getLong(2);
                if (info.filePath == null) {
                    continue;
                }
                if (info.mimeType == null) {
                    info.mimeType = video ? "video/*" : "image/*";
                }
                if (video) {
                    info.duration = cursor.getInt(5);
                    if (info.duration < minVideoDuration || info.duration > maxVideoDuration) {
                        continue;
                    }
                }
                int dirId = cursor.getInt(3);
                String dirName = cursor.getString(4);
                dirNames.put(dirId, dirName != null ? dirName : new File(info.filePath).getParentFile().getName());
                dirOf.put(info, dirId);
                found.add(info);
            }
        } finally {
            cursor.close();
        }
    }

    private void publish(List<MediaInfo> found, Map<Integer, String> dirNames, Map<MediaInfo, Integer> dirOf) {
        medias.clear();
        medias.addAll(found);
        mediasByDir.clear();
        dirs.clear();
        for (MediaInfo info : found) {
            Integer dirId = dirOf.get(info);
            List<MediaInfo> list = mediasByDir.get(dirId);
            if (list == null) {
                list = new ArrayList<>();
                mediasByDir.put(dirId, list);
                MediaDir dir = new MediaDir();
                dir.id = dirId;
                dir.dirName = dirNames.get(dirId);
                dirs.add(dir);
            }
            list.add(info);
        }
        for (MediaDir dir : dirs) {
            dir.fileCount = mediasByDir.get(dir.id).size();
        }
        currentDir = restoreDir();
        if (onMediaDataUpdate != null) {
            onMediaDataUpdate.onDataUpdate(new ArrayList<>(medias));
        }
        if (onCompletion != null) {
            onCompletion.onCompletion();
        }
    }

    /** The folder saved by saveCurrentDirToCache if it still holds media, else "all media". */
    private MediaDir restoreDir() {
        if (!cacheFile.exists()) {
            return allDir;
        }
        try (InputStream in = new FileInputStream(cacheFile)) {
            byte[] bytes = new byte[(int) cacheFile.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            MediaDir saved = json.readValue(new String(bytes, 0, n, StandardCharsets.UTF_8), MediaDir.class);
            for (MediaDir dir : dirs) {
                if (saved != null && dir.id == saved.id) {
                    return dir;
                }
            }
        } catch (IOException | RuntimeException e) {
            // an unreadable cache falls back to all media
        }
        return allDir;
    }

    public void saveCurrentDirToCache() {
        try (OutputStream out = new FileOutputStream(cacheFile)) {
            out.write(json.writeValue(currentDir).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the choice is simply not remembered
        }
    }

    public void cancelTask() {
        cancelled = true;
    }

    public interface OnMediaDataUpdate {
        void onDataUpdate(List<MediaInfo> data);
    }

    public interface OnMediaDirChange {
        void onMediaDirChanged();
    }

    public interface OnCompletion {
        void onCompletion();
    }

    public interface OnCurrentMediaInfoChange {
        void onCurrentMediaInfoChanged(MediaInfo currentMediaInfo);
    }
}
