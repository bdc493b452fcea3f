package com.synerel.pet.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Ids of this installation.
 */
public class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    /**
     * The push registration id of this installation; part of the names of uploaded files.
     */
    public static String getJpushRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}
