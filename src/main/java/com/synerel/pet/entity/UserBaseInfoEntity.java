/*
 * Carries a user's basic profile, parcels it for Android, and defines value equality over all nine
 * fields. writeToParcel, readFromParcel and the Parcel constructor share one field order. equals
 * and hashCode use the same field set, so each pair must be edited together.
 */
package com.synerel.pet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class UserBaseInfoEntity implements Parcelable {

    /**
     * With the no-arg constructor, string fields start as empty strings rather than null, while
     * sexCode has no default and starts null. Setters accept null and a Parcel can deliver null,
     * so non-null strings are not guaranteed.
     */
    private String userId = "";
    private String userPicUrl = "";
    private String nickName = "";
    private Integer sexCode;
    private String birthdayStr = "";
    private String poiName = "";
    private String poiCode = "";
    private String poiInfo = "";
    private String introduction = "";


    /**
     * Leaves the initializers in effect, so a fresh instance has eight empty strings and a null
     * sexCode.
     */
    public UserBaseInfoEntity() {
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPicUrl() {
        return userPicUrl;
    }

    public void setUserPicUrl(String userPicUrl) {
        this.userPicUrl = userPicUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getSexCode() {
        return sexCode;
    }

    public void setSexCode(Integer sexCode) {
        this.sexCode = sexCode;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getPoiCode() {
        return poiCode;
    }

    public void setPoiCode(String poiCode) {
        this.poiCode = poiCode;
    }

    public String getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(String poiInfo) {
        this.poiInfo = poiInfo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userPicUrl);
        dest.writeString(this.nickName);
        dest.writeValue(this.sexCode);
        dest.writeString(this.birthdayStr);
        dest.writeString(this.poiName);
        dest.writeString(this.poiCode);
        dest.writeString(this.poiInfo);
        dest.writeString(this.introduction);
    }

    /**
     * Overwrites every field of this instance in writeToParcel's order, replacing the empty-string
     * defaults with whatever the Parcel holds.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.userPicUrl = source.readString();
        this.nickName = source.readString();
        this.sexCode = (Integer) source.readValue(Integer.class.getClassLoader());
        this.birthdayStr = source.readString();
        this.poiName = source.readString();
        this.poiCode = source.readString();
        this.poiInfo = source.readString();
        this.introduction = source.readString();
    }

    /**
     * Field initializers run before this body, and each value is then replaced by the one read, so
     * a string written as null comes back null, not empty.
     */
    protected UserBaseInfoEntity(Parcel in) {
        this.userId = in.readString();
        this.userPicUrl = in.readString();
        this.nickName = in.readString();
        this.sexCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthdayStr = in.readString();
        this.poiName = in.readString();
        this.poiCode = in.readString();
        this.poiInfo = in.readString();
        this.introduction = in.readString();
    }

    public static final Creator<UserBaseInfoEntity> CREATOR = new Creator<UserBaseInfoEntity>() {
        @Override
        public UserBaseInfoEntity createFromParcel(Parcel source) {
            return new UserBaseInfoEntity(source);
        }

        @Override
        public UserBaseInfoEntity[] newArray(int size) {
            return new UserBaseInfoEntity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserBaseInfoEntity that = (UserBaseInfoEntity) o;
        return Objects.equals(userId, that.userId) && Objects.equals(userPicUrl, that.userPicUrl) && Objects.equals(nickName, that.nickName) && Objects.equals(sexCode, that.sexCode) && Objects.equals(birthdayStr, that.birthdayStr) && Objects.equals(poiName, that.poiName) && Objects.equals(poiCode, that.poiCode) && Objects.equals(poiInfo, that.poiInfo) && Objects.equals(introduction, that.introduction);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, userPicUrl, nickName, sexCode, birthdayStr, poiName, poiCode, poiInfo, introduction);
    }
}
