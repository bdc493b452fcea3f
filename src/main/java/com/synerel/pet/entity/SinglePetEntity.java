/*
 * Holds one pet profile (owner id, counters, relation flags and a nested block of basic pet
 * details) and lets the whole tree cross Android component or process boundaries inside a Parcel.
 * writeToParcel emits the fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, and readFromParcel both read them back in that same order. The nested
 * PetBasicInformationDTO is written and read within that sequence by its own writeToParcel and
 * CREATOR. Adding, removing or reordering a field means changing all three places together, or
 * later fields are read from the wrong slots.
 */
package com.synerel.pet.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every key in the sample block below has a public field of the same name. The accessors only read
 * or assign, so writing a field directly has the same effect as calling its setter.
 */
public class SinglePetEntity implements Parcelable {

    /**
     * userId : string
     * petId : string
     * petNickName : string
     * petPicUrl : string
     * petIntroduction : string
     * zanCount : 0
     * resourceCount : 0
     * collectCount : 0
     * fansCount : 0
     * followStarCount : 0
     * nnbCount : 0
     * followed : true
     * isBindPet : true
     * myPet: true
     * petBasicInformation : {"petId":"string","petName":"string","sexCode":0,"petTypeCode":0,"petBreedCode":"string","age":"string","birthdayStr":"string"}
     */

    public String userId;
    public String petId;
    public String petNickName;
    public String petPicUrl;
    public String petIntroduction;
    /**
     * Counters and flags are boxed rather than primitive, so an absent value stays null instead of
     * reading as 0 or false. The Parcel code below keeps that null through writeValue and
     * readValue.
     */
    public Integer zanCount;
    public Integer resourceCount;
    public Integer collectCount;
    public Integer fansCount;
    public Integer followStarCount;
    public Integer nnbCount;
    public Boolean followed;
    public Boolean isBindPet;
    public Boolean myPet;
    /**
     * May be null; writeParcelable and readParcelable carry a null through the Parcel as null.
     */
    public PetBasicInformationDTO petBasicInformation;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPetId() {
        return petId;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }

    public String getPetNickName() {
        return petNickName;
    }

    public void setPetNickName(String petNickName) {
        this.petNickName = petNickName;
    }

    public String getPetPicUrl() {
        return petPicUrl;
    }

    public void setPetPicUrl(String petPicUrl) {
        this.petPicUrl = petPicUrl;
    }

    public String getPetIntroduction() {
        return petIntroduction;
    }

    public void setPetIntroduction(String petIntroduction) {
        this.petIntroduction = petIntroduction;
    }

    public Integer getZanCount() {
        return zanCount;
    }

    public void setZanCount(Integer zanCount) {
        this.zanCount = zanCount;
    }

    public Integer getResourceCount() {
        return resourceCount;
    }

    public void setResourceCount(Integer resourceCount) {
        this.resourceCount = resourceCount;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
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

    public Integer getNnbCount() {
        return nnbCount;
    }

    public void setNnbCount(Integer nnbCount) {
        this.nnbCount = nnbCount;
    }

    public Boolean getFollowed() {
        return followed;
    }

    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    /**
     * The accessors for isBindPet are named getBindPet and setBindPet. Code that derives a
     * property name from the accessors therefore sees bindPet, while the field and the sample key
     * keep the is prefix.
     */
    public Boolean getBindPet() {
        return isBindPet;
    }

    public void setBindPet(Boolean bindPet) {
        isBindPet = bindPet;
    }

    public Boolean getMyPet() {
        return myPet;
    }

    public void setMyPet(Boolean myPet) {
        this.myPet = myPet;
    }

    public PetBasicInformationDTO getPetBasicInformation() {
        return petBasicInformation;
    }

    public void setPetBasicInformation(PetBasicInformationDTO petBasicInformation) {
        this.petBasicInformation = petBasicInformation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.petId);
        dest.writeString(this.petNickName);
        dest.writeString(this.petPicUrl);
        dest.writeString(this.petIntroduction);
        // writeValue tags each boxed value with its type, which is what lets a null count or flag
        // come back as null rather than as a default.
        dest.writeValue(this.zanCount);
        dest.writeValue(this.resourceCount);
        dest.writeValue(this.collectCount);
        dest.writeValue(this.fansCount);
        dest.writeValue(this.followStarCount);
        dest.writeValue(this.nnbCount);
        dest.writeValue(this.followed);
        dest.writeValue(this.isBindPet);
        dest.writeValue(this.myPet);
        // Writes the nested object's class name ahead of its fields and passes the same flags
        // down. The reader resolves the object by that name through the supplied class loader and
        // its CREATOR.
        dest.writeParcelable(this.petBasicInformation, flags);
    }

    /**
     * Refills an existing instance from a Parcel, overwriting every field in the same order as the
     * Parcel constructor. Both bodies must keep writeToParcel's order.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.petId = source.readString();
        this.petNickName = source.readString();
        this.petPicUrl = source.readString();
        this.petIntroduction = source.readString();
        // Each cast matches the type writeToParcel stored at this position; if the order drifted,
        // reads here would give wrong values or a ClassCastException.
        this.zanCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.resourceCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.collectCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.fansCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.followStarCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.nnbCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.followed = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.isBindPet = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.myPet = (Boolean) source.readValue(Boolean.class.getClassLoader());
        // The nested type's class loader is passed so readParcelable can locate
        // PetBasicInformationDTO.CREATOR from the class name that writeToParcel stored.
        this.petBasicInformation = source.readParcelable(PetBasicInformationDTO.class.getClassLoader());
    }

    /**
     * Leaves every field null, including the counters and the nested details.
     */
    public SinglePetEntity() {
    }

    /**
     * Reached through CREATOR.createFromParcel, and reads fields in writeToParcel's order.
     */
    protected SinglePetEntity(Parcel in) {
        this.userId = in.readString();
        this.petId = in.readString();
        this.petNickName = in.readString();
        this.petPicUrl = in.readString();
        this.petIntroduction = in.readString();
        this.zanCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resourceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.collectCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fansCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followStarCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nnbCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isBindPet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.myPet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.petBasicInformation = in.readParcelable(PetBasicInformationDTO.class.getClassLoader());
    }

    /**
     * Entry point the platform uses for unparcelling. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<SinglePetEntity> CREATOR = new Creator<SinglePetEntity>() {
        @Override
        public SinglePetEntity createFromParcel(Parcel source) {
            return new SinglePetEntity(source);
        }

        @Override
        public SinglePetEntity[] newArray(int size) {
            return new SinglePetEntity[size];
        }
    };

    /**
     * Basic pet details nested in SinglePetEntity and parcelled as its last item, with its own
     * write/read ordering contract. age and birthdayStr are kept as strings, so no parsing or date
     * handling happens here.
     */
    public static class PetBasicInformationDTO implements Parcelable {
        /**
         * petId : string
         * petName : string
         * sexCode : 0
         * petTypeCode : 0
         * petBreedCode : string
         * age : string
         * birthdayStr : string
         */

        public String petId;
        public String petName;
        /**
         * sexCode and petTypeCode are boxed codes whose meaning is not defined in this class; a
         * null survives parcelling.
         */
        public Integer sexCode;
        public Integer petTypeCode;
        public String petBreedCode;
        public String age;
        public String birthdayStr;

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

        public Integer getSexCode() {
            return sexCode;
        }

        public void setSexCode(Integer sexCode) {
            this.sexCode = sexCode;
        }

        public Integer getPetTypeCode() {
            return petTypeCode;
        }

        public void setPetTypeCode(Integer petTypeCode) {
            this.petTypeCode = petTypeCode;
        }

        public String getPetBreedCode() {
            return petBreedCode;
        }

        public void setPetBreedCode(String petBreedCode) {
            this.petBreedCode = petBreedCode;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthdayStr() {
            return birthdayStr;
        }

        public void setBirthdayStr(String birthdayStr) {
            this.birthdayStr = birthdayStr;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.petId);
            dest.writeString(this.petName);
            dest.writeValue(this.sexCode);
            dest.writeValue(this.petTypeCode);
            dest.writeString(this.petBreedCode);
            dest.writeString(this.age);
            dest.writeString(this.birthdayStr);
        }

        /**
         * Same sequence as the Parcel constructor; overwrites all seven fields of this instance.
         */
        public void readFromParcel(Parcel source) {
            this.petId = source.readString();
            this.petName = source.readString();
            this.sexCode = (Integer) source.readValue(Integer.class.getClassLoader());
            this.petTypeCode = (Integer) source.readValue(Integer.class.getClassLoader());
            this.petBreedCode = source.readString();
            this.age = source.readString();
            this.birthdayStr = source.readString();
        }

        public PetBasicInformationDTO() {
        }

        /**
         * Reads in writeToParcel's order. This is the constructor CREATOR uses when
         * SinglePetEntity's readParcelable reaches the nested item.
         */
        protected PetBasicInformationDTO(Parcel in) {
            this.petId = in.readString();
            this.petName = in.readString();
            this.sexCode = (Integer) in.readValue(Integer.class.getClassLoader());
            this.petTypeCode = (Integer) in.readValue(Integer.class.getClassLoader());
            this.petBreedCode = in.readString();
            this.age = in.readString();
            this.birthdayStr = in.readString();
        }

        /**
         * createFromParcel builds through the protected constructor. SinglePetEntity's
         * readParcelable finds this field through the class loader it passes.
         */
        public static final Creator<PetBasicInformationDTO> CREATOR = new Creator<PetBasicInformationDTO>() {
            @Override
            public PetBasicInformationDTO createFromParcel(Parcel source) {
                return new PetBasicInformationDTO(source);
            }

            @Override
            public PetBasicInformationDTO[] newArray(int size) {
                return new PetBasicInformationDTO[size];
            }
        };
    }
}
