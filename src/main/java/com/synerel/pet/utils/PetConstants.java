/*
 * Holds the shared default user avatar image URL.
 */
package com.synerel.pet.utils;

public class PetConstants {
    /**
     * 默认用户头像图片
     */
    public static String defaultHeadUrl = "https://pet-resource.example/user/defaultAvatar.png";
}
