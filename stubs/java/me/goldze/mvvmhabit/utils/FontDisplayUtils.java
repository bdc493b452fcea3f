// Replaces the MVVMHabit library: dp to pixel conversion.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class FontDisplayUtils {
    private FontDisplayUtils() {
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
