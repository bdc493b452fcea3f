package com.synerel.pet.utils;

import android.content.Context;

/**
 * Status bar measurements.
 */
public class PetStatusBarUtil {

    private PetStatusBarUtil() {
    }

    /**
     * The status bar height in px, from the system dimension; 0 where the system has none.
     */
    public static int getStateBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
