// Replaces the MVVMHabit library: error log with the library's tag.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
