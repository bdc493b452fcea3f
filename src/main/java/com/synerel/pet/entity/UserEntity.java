/*
 * Holds a user summary (counters, follow and self flags, and an extra Integer yearYearNum) and
 * parcels it for Android. writeToParcel, readFromParcel and the Parcel constructor share one
 * ten-field order, with yearYearNum as the last item on the wire. Any change to the field set has
 * to be made in all three places at the same position.
 */
package com.synerel.pet.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each key in the sample block has a private field of the same name; yearYearNum has no entry
 * there.
 */
public class UserEntity implements Parcelable {
    /**
     * userId : string
     * nickName : string
     * picUrl : string
     * introduction : string
     * likeCount : 0
     * fansCount : 0
     * followStarCount : 0
     * followed : true
     * mySelf : true
     */

    private String userId;
    private String nickName;
    private String picUrl;
    private String introduction;
    /**
     * Counters and flags are boxed so absent values stay null through parcelling instead of
     * becoming 0 or false.
     */
    private Integer likeCount;
    private Integer fansCount;
    private Integer followStarCount;
    private Boolean followed;
    private Boolean mySelf;
    private Integer yearYearNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public Integer getFollowStarCount() {
        return followStarCount;
    }

    public void setFollowStarCount(Integer followStarCount) {
        this.followStarCount = followStarCount;
    }

    public Boolean getFollowed() {
        return followed;
    }

    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    public Boolean getMySelf() {
        return mySelf;
    }

    public void setMySelf(Boolean mySelf) {
        this.mySelf = mySelf;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.picUrl);
        dest.writeString(this.introduction);
        dest.writeValue(this.likeCount);
        dest.writeValue(this.fansCount);
        dest.writeValue(this.followStarCount);
        dest.writeValue(this.followed);
        dest.writeValue(this.mySelf);
        dest.writeValue(this.yearYearNum);
    }

    /**
     * Overwrites all ten fields of an existing instance in writeToParcel's order. This reader and
     * the Parcel constructor must stay aligned with it.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.nickName = source.readString();
        this.picUrl = source.readString();
        this.introduction = source.readString();
        this.likeCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.fansCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.followStarCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.followed = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.mySelf = (Boolean) source.readValue(Boolean.class.getClassLoader());
        // Read last because it is written last; moving it earlier in only one method shifts every
        // slot after it.
        this.yearYearNum = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Leaves every field null, including yearYearNum.
     */
    public UserEntity() {
    }

    /**
     * Called by CREATOR.createFromParcel; reads in the same order as readFromParcel.
     */
    protected UserEntity(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.picUrl = in.readString();
        this.introduction = in.readString();
        this.likeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fansCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followStarCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mySelf = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.yearYearNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * createFromParcel builds through the protected constructor; newArray returns a sized array of
     * null slots for the platform to fill.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    public Integer getYearYearNum() {
        return yearYearNum;
    }

    public void setYearYearNum(Integer yearYearNum) {
        this.yearYearNum = yearYearNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
