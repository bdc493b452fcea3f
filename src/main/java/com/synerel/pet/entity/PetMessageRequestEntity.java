/*
 * Carries one pet's profile fields together with an attached MediaInfo, in a form that can be
 * passed through a Parcel. writeToParcel writes the twelve profile fields and then the MediaInfo.
 * readFromParcel and the protected constructor read them back in exactly that sequence, and
 * CREATOR builds new instances through the constructor.
 */
package com.synerel.pet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.svideo.media.MediaInfo;

public class PetMessageRequestEntity implements Parcelable {
    private String birthday;
    private String createTime;
    private String homeTime;
    private String introduction;
    private Integer petBreedId;
    private String petBreedName;
    private String petId;
    private String petName;
    private String petPic;
    private Integer petSex;
    private Integer petType;
    private Double weight;
    /**
     * May be null: writeParcelable then writes a null marker and readParcelable returns null.
     */
    private MediaInfo mediaInfo;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHomeTime() {
        return homeTime;
    }

    public void setHomeTime(String homeTime) {
        this.homeTime = homeTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getPetBreedId() {
        return petBreedId;
    }

    public void setPetBreedId(Integer petBreedId) {
        this.petBreedId = petBreedId;
    }

    public String getPetBreedName() {
        return petBreedName;
    }

    public void setPetBreedName(String petBreedName) {
        this.petBreedName = petBreedName;
    }

    public String getPetId() {
        return petId;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getPetPic() {
        return petPic;
    }

    public void setPetPic(String petPic) {
        this.petPic = petPic;
    }

    public Integer getPetSex() {
        return petSex;
    }

    public void setPetSex(Integer petSex) {
        this.petSex = petSex;
    }

    public Integer getPetType() {
        return petType;
    }

    public void setPetType(Integer petType) {
        this.petType = petType;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.birthday);
        dest.writeString(this.createTime);
        dest.writeString(this.homeTime);
        dest.writeString(this.introduction);
        dest.writeValue(this.petBreedId);
        dest.writeString(this.petBreedName);
        dest.writeString(this.petId);
        dest.writeString(this.petName);
        dest.writeString(this.petPic);
        dest.writeValue(this.petSex);
        dest.writeValue(this.petType);
        dest.writeValue(this.weight);
        // Writes the object's class name and then its own contents with the same flags; this is
        // why the readers need a class loader that can see MediaInfo.
        dest.writeParcelable(this.mediaInfo, flags);
    }

    /**
     * Overwrites every field of this instance from the Parcel; the read order is the same as
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.birthday = source.readString();
        this.createTime = source.readString();
        this.homeTime = source.readString();
        this.introduction = source.readString();
        this.petBreedId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.petBreedName = source.readString();
        this.petId = source.readString();
        this.petName = source.readString();
        this.petPic = source.readString();
        this.petSex = (Integer) source.readValue(Integer.class.getClassLoader());
        this.petType = (Integer) source.readValue(Integer.class.getClassLoader());
        // writeValue tagged this value as a Double, so the cast matches what was written, and a
        // null weight returns null.
        this.weight = (Double) source.readValue(Double.class.getClassLoader());
        // The loader resolves the class name written by writeParcelable to find MediaInfo's
        // CREATOR. If the loader cannot see that class, the read fails.
        this.mediaInfo = source.readParcelable(MediaInfo.class.getClassLoader());
    }

    public PetMessageRequestEntity() {
    }

    /**
     * Used by CREATOR; any change to field order must also be made here.
     */
    protected PetMessageRequestEntity(Parcel in) {
        this.birthday = in.readString();
        this.createTime = in.readString();
        this.homeTime = in.readString();
        this.introduction = in.readString();
        this.petBreedId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.petBreedName = in.readString();
        this.petId = in.readString();
        this.petName = in.readString();
        this.petPic = in.readString();
        this.petSex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.petType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.mediaInfo = in.readParcelable(MediaInfo.class.getClassLoader());
    }

    /**
     * Looked up by name when this entity is unparcelled, for example through readParcelable.
     */
    public static final Creator<PetMessageRequestEntity> CREATOR = new Creator<PetMessageRequestEntity>() {
        @Override
        public PetMessageRequestEntity createFromParcel(Parcel source) {
            return new PetMessageRequestEntity(source);
        }

        @Override
        public PetMessageRequestEntity[] newArray(int size) {
            return new PetMessageRequestEntity[size];
        }
    };
}
