/*
 * Holds a pet count and a list of pet records so the whole set can travel through an Android
 * Parcel. On writing, the outer writeToParcel writes the count and hands each list element to
 * PetsBean.writeToParcel through writeTypedList. On reading, CREATOR calls the protected Parcel
 * constructor, which rebuilds the list with PetsBean.CREATOR. Every writer and reader depends on
 * one fixed field order, so a change in one place has to be repeated in the others.
 */
package com.synerel.pet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PetListEntity implements Parcelable {
    /**
     * Set separately from pets, and nothing here keeps it equal to pets.size(); it is boxed, so a
     * null count survives a round trip.
     */
    private Integer petCount;
    /**
     * May be null: writeTypedList then writes -1 and createTypedArrayList returns null, so a null
     * list comes back null, not empty.
     */
    private List<PetsBean> pets;

    public Integer getPetCount() {
        return petCount;
    }

    public void setPetCount(Integer petCount) {
        this.petCount = petCount;
    }

    public List<PetsBean> getPets() {
        return pets;
    }

    public void setPets(List<PetsBean> pets) {
        this.pets = pets;
    }

    @Override
    public int describeContents() {
        // 0 means none of the marshalled fields carries a file descriptor.
        return 0;
    }

    /**
     * One pet record, flattened field by field; the outer list is serialised and rebuilt only
     * through this class's writeToParcel and CREATOR.
     */
    public static class PetsBean implements Parcelable{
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
        }

        /**
         * Refills an existing instance in the same order as writeToParcel; CREATOR does not use it
         * and goes through the constructor instead.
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
            this.weight = (Double) source.readValue(Integer.class.getClassLoader());
        }

        public PetsBean() {
        }

        /**
         * Called by CREATOR.createFromParcel; the reads must match writeToParcel one to one.
         */
        protected PetsBean(Parcel in) {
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
            this.weight = (Double) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Passed directly to createTypedArrayList by the outer class to build each list element.
         */
        public static final Creator<PetsBean> CREATOR = new Creator<PetsBean>() {
            @Override
            public PetsBean createFromParcel(Parcel source) {
                return new PetsBean(source);
            }

            @Override
            public PetsBean[] newArray(int size) {
                return new PetsBean[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first and the list second; both readers below take them in that order.
        dest.writeValue(this.petCount);
        // Writes the size, then for each element a presence marker and that element's own
        // writeToParcel output; null elements come back as null.
        dest.writeTypedList(this.pets);
    }

    public void readFromParcel(Parcel source) {
        this.petCount = (Integer) source.readValue(Integer.class.getClassLoader());
        // Same order as the constructor, but it replaces the fields of an existing object.
        this.pets = source.createTypedArrayList(PetsBean.CREATOR);
    }

    public PetListEntity() {
    }

    protected PetListEntity(Parcel in) {
        this.petCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Builds a new ArrayList through PetsBean.CREATOR, or gives null if -1 was written.
        this.pets = in.createTypedArrayList(PetsBean.CREATOR);
    }

    /**
     * The Parcel framework looks up this static field by name to recreate the entity.
     */
    public static final Creator<PetListEntity> CREATOR = new Creator<PetListEntity>() {
        @Override
        public PetListEntity createFromParcel(Parcel source) {
            return new PetListEntity(source);
        }

        @Override
        public PetListEntity[] newArray(int size) {
            return new PetListEntity[size];
        }
    };
}
