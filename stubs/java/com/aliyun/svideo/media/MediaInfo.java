// Stand-in for the Aliyun short-video demo's media item: one image or video of the device's gallery.
package com.aliyun.svideo.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MediaInfo implements Parcelable, Serializable {
    public String filePath;
    public String thumbnailPath;
    /** "image/..." or "video/...". */
    public String mimeType;
    /** Video length in ms. */
    public int duration;
    /** Seconds since the epoch. */
    public long addTime;
    /** Set by the app's adapters; 100 marks the "add" tile. */
    public int type;
    /** 1 while selected in the picker. */
    public int isActive;

    public MediaInfo() {
    }

    protected MediaInfo(Parcel in) {
        filePath = in.readString();
        thumbnailPath = in.readString();
        mimeType = in.readString();
        duration = in.readInt();
        addTime = in.readLong();
        type = in.readInt();
        isActive = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(thumbnailPath);
        dest.writeString(mimeType);
        dest.writeInt(duration);
        dest.writeLong(addTime);
        dest.writeInt(type);
        dest.writeInt(isActive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
