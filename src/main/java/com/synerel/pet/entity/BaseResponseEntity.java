/*
 * Holds one response envelope (a numeric code, a message, a request id and a nested PetData
 * payload) and moves it to and from an Android Parcel. writeToParcel, the Parcel constructor and
 * readFromParcel each handle the four fields in the same order. PetData does the same for its own
 * three fields, so the payload travels inside the outer record. A new field must go in at the same
 * position in all three places, or every later read lands on the wrong value.
 */
package com.synerel.pet.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponseEntity implements Parcelable {


    /**
     * code : 0
     * msg : string
     * requestId : string
     * data : {"likeCount":0,"followerCount":0,"isPrivate":true}
     */

    private int code;
    private String msg;
    private String requestId;
    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    private PetData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public PetData getData() {
        return data;
    }

    public void setData(PetData data) {
        this.data = data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.requestId);
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor. Passing
     * PetData's class loader lets readParcelable resolve the nested class.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readInt();
        this.msg = source.readString();
        this.requestId = source.readString();
        this.data = source.readParcelable(PetData.class.getClassLoader());
    }

    public BaseResponseEntity() {
    }

    protected BaseResponseEntity(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.requestId = in.readString();
        this.data = in.readParcelable(PetData.class.getClassLoader());
    }

    /**
     * The framework uses this to rebuild instances: createFromParcel hands the Parcel to the
     * protected constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<BaseResponseEntity> CREATOR = new Parcelable.Creator<BaseResponseEntity>() {
        @Override
        public BaseResponseEntity createFromParcel(Parcel source) {
            return new BaseResponseEntity(source);
        }

        @Override
        public BaseResponseEntity[] newArray(int size) {
            return new BaseResponseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Written after the outer fields, in the order int, int, boolean.
     */
    public static class PetData implements Parcelable {
        /**
         * likeCount : 0                      int
         Like count  被人点赞的数量  喜欢数
         * followerCount : 0
         粉丝数
         * isPrivate : true
         宠狗狗是不是隐私狗
         */

        private int likeCount;
        private int followerCount;
        private boolean isPrivate;


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.likeCount);
            dest.writeInt(this.followerCount);
            dest.writeBoolean(this.isPrivate);
        }

        /**
         * This is the only constructor declared, so PetData has no no-argument constructor. It
         * reads likeCount, followerCount, then isPrivate, matching writeToParcel.
         */
        protected PetData(Parcel in) {
            this.likeCount = in.readInt();
            this.followerCount = in.readInt();
            this.isPrivate = in.readBoolean();
        }

        public static final Parcelable.Creator<PetData> CREATOR = new Parcelable.Creator<PetData>() {
            @Override
            public PetData createFromParcel(Parcel source) {
                return new PetData(source);
            }

            @Override
            public PetData[] newArray(int size) {
                return new PetData[size];
            }
        };

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public void setFollowerCount(int followerCount) {
            this.followerCount = followerCount;
        }

        public boolean isPrivate() {
            return isPrivate;
        }

        public void setPrivate(boolean aPrivate) {
            isPrivate = aPrivate;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
