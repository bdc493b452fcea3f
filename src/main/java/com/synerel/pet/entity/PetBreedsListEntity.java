/*
 * Holds a list of pet breeds and lets each breed be sorted and grouped by the pinyin of its name.
 * After setPingYin stores the pinyin, compareTo orders beans by it and getFirstChar yields an
 * uppercase index letter or '#'. Both classes are Serializable, so the derived pinyin and
 * firstChar are serialized along with the bean.
 */
package com.synerel.pet.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.synerel.pet.utils.HanziToPinyin;

import java.io.Serializable;
import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.LogUtil;

public class PetBreedsListEntity implements Serializable {


    /**
     * petBreeds : [{"petBreedId":0,"petBreedName":"string","petSimpleName":"string"}]
     */

    private ArrayList<PetBreedsBean> petBreeds;

    public ArrayList<PetBreedsBean> getPetBreeds() {
        return petBreeds;
    }

    public void setPetBreeds(ArrayList<PetBreedsBean> petBreeds) {
        this.petBreeds = petBreeds;
    }

    public static class PetBreedsBean implements Serializable, Comparable<PetBreedsBean> {
        /**
         * petBreedId : 0
         * petBreedName : string
         * petSimpleName : string
         */

        private Integer petBreedId;
        private String petBreedName;
        private String petSimpleName;
        /**
         * Starts as '#' and changes only when getFirstChar runs with a non-empty pinyin.
         */
        private char firstChar = '#';
        private String pinyin;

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

        /**
         * Converts the string passed in, not the stored petBreedName, so the pinyin follows
         * whatever name the caller supplies. The result is logged.
         */
        public void setPingYin(String petBreedName) {
            this.pinyin = HanziToPinyin.getPinYin(petBreedName);
            LogUtil.d("PetBreedsBean", pinyin);
        }

        /**
         * Looks at pinyin's first character: a letter yields its uppercase, for example "chaiquan"
         * gives 'C', while anything else, such as "2x", gives '#'. With null or empty pinyin, the
         * stored firstChar is returned unchanged.
         */
        public char getFirstChar() {
            if (!TextUtils.isEmpty(pinyin)) {
                String head = pinyin.substring(0, 1);
                if (head.matches("[A-Za-z]")) {
                    firstChar = (head.toUpperCase()).charAt(0);
                } else {
                    firstChar = '#';
                }
            }
            return firstChar;
        }

        /**
         * Uses case-sensitive String order on pinyin, so uppercase sorts before lowercase. Both
         * beans need a non-null pinyin, because a null one here throws NullPointerException.
         */
        @Override
        public int compareTo(@NonNull PetBreedsBean another) {
            return this.pinyin.compareTo(another.pinyin);
        }

        public String getPetSimpleName() {
            return petSimpleName;
        }

        public void setPetSimpleName(String petSimpleName) {
            this.petSimpleName = petSimpleName;
        }
    }
}
