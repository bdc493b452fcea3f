/*
 * Wraps a list of items, each carrying an id, name, image string and type, and lets an item be
 * written to and rebuilt from a Parcel so it can be passed between Android components.
 */
package com.synerel.pet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The list model of the work page; its items are built locally by HttpDataSourceImpl.
 */
public class DemoEntity {

    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Stores the given list reference; no copy is made.
     */
    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * Parcelable, so an item can be put into a Bundle for the page it opens.
     */
    public static class ItemsEntity implements Parcelable {
        private int id;
        private String name;
        private String img;
        private int type;

        public ItemsEntity() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them (int, String, String, int);
         * reordering either side shifts every later value.
         */
        protected ItemsEntity(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.img = in.readString();
            this.type = in.readInt();
        }

        /**
         * Android finds the unparceling factory through this public static field named CREATOR;
         * newArray only allocates an array of nulls of the given size.
         */
        public static final Parcelable.Creator<ItemsEntity> CREATOR = new Parcelable.Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel source) {
                return new ItemsEntity(source);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.img);
            dest.writeInt(this.type);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
