/*
 * Holds a user's profile strings, a token, one default pet and a list of other pets, and moves
 * them through an Android Parcel. writeToParcel, the Parcel constructor and readFromParcel handle
 * the nine fields in one fixed order. The default pet is delegated to DefaultShowPetDTO's own
 * Parcelable code, and the pet list to Parcel's list support. The two pet classes share the same
 * ten fields but are serialized differently: the default pet is Parcelable, while the list items
 * are Serializable. Fields are public as well as having getters and setters, so callers can change
 * them either way.
 */
package com.synerel.pet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LoginEntity implements Parcelable {
    /**
     * defaultShowPet : {"birthdayStr":"","introduction":"","nickName":"","petBreedId":"","petBreedName":"","petId":"","petPicUrl":"","petSex":0,"petType":0,"userId":""}
     * introduction :
     * loginName :
     * mobile :
     * nickName :
     * otherPets : [{"birthdayStr":"","introduction":"","nickName":"","petBreedId":"","petBreedName":"","petId":"","petPicUrl":"","petSex":0,"petType":0,"userId":""}]
     * token :
     * userId :
     * userPicUrl :
     */

    public DefaultShowPetDTO defaultShowPet;
    public String introduction;
    public String loginName;
    public String mobile;
    public String nickName;
    /**
     * Both readers replace this with a new ArrayList before filling it. A null list that was
     * written therefore comes back as an empty list, not null.
     */
    public List<OtherPetsDTO> otherPets;
    public String token;
    public String userId;
    public String userPicUrl;

    /**
     * May be null: the field is unset on a new instance, and a written null reads back as null.
     */
    public DefaultShowPetDTO getDefaultShowPet() {
        return defaultShowPet;
    }

    public void setDefaultShowPet(DefaultShowPetDTO defaultShowPet) {
        this.defaultShowPet = defaultShowPet;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<OtherPetsDTO> getOtherPets() {
        return otherPets;
    }

    public void setOtherPets(List<OtherPetsDTO> otherPets) {
        this.otherPets = otherPets;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.defaultShowPet, flags);
        dest.writeString(this.introduction);
        dest.writeString(this.loginName);
        dest.writeString(this.mobile);
        dest.writeString(this.nickName);
        // writeList writes each item through writeValue. Because OtherPetsDTO is Serializable
        // rather than Parcelable, each item goes through Java serialization.
        dest.writeList(this.otherPets);
        dest.writeString(this.token);
        dest.writeString(this.userId);
        dest.writeString(this.userPicUrl);
    }

    /**
     * Overwrites every field of this instance using the same reads as the Parcel constructor, so
     * the two must be kept in step.
     */
    public void readFromParcel(Parcel source) {
        this.defaultShowPet = source.readParcelable(DefaultShowPetDTO.class.getClassLoader());
        this.introduction = source.readString();
        this.loginName = source.readString();
        this.mobile = source.readString();
        this.nickName = source.readString();
        // A fresh list is needed because readList appends into the list it is given rather than
        // creating one.
        this.otherPets = new ArrayList<OtherPetsDTO>();
        source.readList(this.otherPets, OtherPetsDTO.class.getClassLoader());
        this.token = source.readString();
        this.userId = source.readString();
        this.userPicUrl = source.readString();
    }

    public LoginEntity() {
    }

    protected LoginEntity(Parcel in) {
        // Reads the default pet first to match writeToParcel; readParcelable returns null if null
        // was written.
        this.defaultShowPet = in.readParcelable(DefaultShowPetDTO.class.getClassLoader());
        this.introduction = in.readString();
        this.loginName = in.readString();
        this.mobile = in.readString();
        this.nickName = in.readString();
        this.otherPets = new ArrayList<OtherPetsDTO>();
        in.readList(this.otherPets, OtherPetsDTO.class.getClassLoader());
        this.token = in.readString();
        this.userId = in.readString();
        this.userPicUrl = in.readString();
    }

    /**
     * The framework's entry point for unparcelling. createFromParcel delegates to the protected
     * constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<LoginEntity> CREATOR = new Parcelable.Creator<LoginEntity>() {
        @Override
        public LoginEntity createFromParcel(Parcel source) {
            return new LoginEntity(source);
        }

        @Override
        public LoginEntity[] newArray(int size) {
            return new LoginEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Has the same ten fields as DefaultShowPetDTO but is Serializable, with no Parcel code of its
     * own; it is serialized whole inside writeList. The two classes are separate types and cannot
     * be assigned to each other.
     */
    public static class OtherPetsDTO implements java.io.Serializable {
        /**
         * birthdayStr :
         * introduction :
         * nickName :
         * petBreedId :
         * petBreedName :
         * petId :
         * petPicUrl :
         * petSex : 0
         * petType : 0
         * userId :
         */

        public String birthdayStr;
        public String introduction;
        public String nickName;
        public String petBreedId;
        public String petBreedName;
        public String petId;
        public String petPicUrl;
        /**
         * Boxed Integer, so an unset value is null and stays distinct from 0; unboxing a null
         * throws NullPointerException.
         */
        public Integer petSex;
        public Integer petType;
        public String userId;

        public String getBirthdayStr() {
            return birthdayStr;
        }

        public void setBirthdayStr(String birthdayStr) {
            this.birthdayStr = birthdayStr;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPetBreedId() {
            return petBreedId;
        }

        public void setPetBreedId(String petBreedId) {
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

        public String getPetPicUrl() {
            return petPicUrl;
        }

        public void setPetPicUrl(String petPicUrl) {
            this.petPicUrl = petPicUrl;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * The Parcelable counterpart of OtherPetsDTO. It is written as seven strings, two boxed
     * Integers, then userId, and LoginEntity's readParcelable finds its CREATOR to rebuild it.
     */
    public static class DefaultShowPetDTO implements Parcelable {
        /**
         * birthdayStr :
         * introduction :
         * nickName :
         * petBreedId :
         * petBreedName :
         * petId :
         * petPicUrl :
         * petSex : 0
         * petType : 0
         * userId :
         */

        public String birthdayStr;
        public String introduction;
        public String nickName;
        public String petBreedId;
        public String petBreedName;
        public String petId;
        public String petPicUrl;
        public Integer petSex;
        public Integer petType;
        public String userId;

        public String getBirthdayStr() {
            return birthdayStr;
        }

        public void setBirthdayStr(String birthdayStr) {
            this.birthdayStr = birthdayStr;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPetBreedId() {
            return petBreedId;
        }

        public void setPetBreedId(String petBreedId) {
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

        public String getPetPicUrl() {
            return petPicUrl;
        }

        public void setPetPicUrl(String petPicUrl) {
            this.petPicUrl = petPicUrl;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.birthdayStr);
            dest.writeString(this.introduction);
            dest.writeString(this.nickName);
            dest.writeString(this.petBreedId);
            dest.writeString(this.petBreedName);
            dest.writeString(this.petId);
            dest.writeString(this.petPicUrl);
            // writeValue tags each value with its type, so a null Integer survives the round trip,
            // which writeInt could not do.
            dest.writeValue(this.petSex);
            dest.writeValue(this.petType);
            dest.writeString(this.userId);
        }

        /**
         * Performs the same reads as the Parcel constructor below; both must follow
         * writeToParcel's order.
         */
        public void readFromParcel(Parcel source) {
            this.birthdayStr = source.readString();
            this.introduction = source.readString();
            this.nickName = source.readString();
            this.petBreedId = source.readString();
            this.petBreedName = source.readString();
            this.petId = source.readString();
            this.petPicUrl = source.readString();
            // readValue returns Object; the cast holds because writeValue was given either an
            // Integer or null.
            this.petSex = (Integer) source.readValue(Integer.class.getClassLoader());
            this.petType = (Integer) source.readValue(Integer.class.getClassLoader());
            this.userId = source.readString();
        }

        public DefaultShowPetDTO() {
        }

        protected DefaultShowPetDTO(Parcel in) {
            this.birthdayStr = in.readString();
            this.introduction = in.readString();
            this.nickName = in.readString();
            this.petBreedId = in.readString();
            this.petBreedName = in.readString();
            this.petId = in.readString();
            this.petPicUrl = in.readString();
            this.petSex = (Integer) in.readValue(Integer.class.getClassLoader());
            this.petType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.userId = in.readString();
        }

        public static final Parcelable.Creator<DefaultShowPetDTO> CREATOR = new Parcelable.Creator<DefaultShowPetDTO>() {
            @Override
            public DefaultShowPetDTO createFromParcel(Parcel source) {
                return new DefaultShowPetDTO(source);
            }

            @Override
            public DefaultShowPetDTO[] newArray(int size) {
                return new DefaultShowPetDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
