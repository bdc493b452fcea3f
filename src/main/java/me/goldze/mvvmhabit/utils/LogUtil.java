/*
 * Static wrappers around android.util.Log that return early when isDebug is false. d and e also
 * return early when isWrite2File(tag) is true, which it never is, since it always returns false.
 * The three-argument forms join the two strings with one space before logging.
 */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public class LogUtil {


    /**
     * Public and mutable, so any caller can switch off output from every method at runtime.
     */
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (!isDebug||isWrite2File(tag)) {
            return;
        }
        Log.d(tag, msg);
    }
    public static void d(String tag, String message, String msg) {
        if (!isDebug||isWrite2File(tag)) {
            return;
        }
        Log.d(tag, message+" "+msg);
    }

    public static void v(String tag, String msg) {
        if (!isDebug) {
            return;
        }
        Log.v(tag, msg);
    }
    public static void v(String tag, String message,String msg) {
        if (!isDebug) {
            return;
        }
        Log.v(tag, message+" "+msg);
    }

    public static void e(String tag, String msg) {
        if (!isDebug||isWrite2File(tag)) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void e(String tag, String message, String msg) {
        if (!isDebug||isWrite2File(tag)) {
            return;
        }
        Log.e(tag, message+" "+msg);
    }

    private static boolean isWrite2File(String tag){
        return false;
    }

}
