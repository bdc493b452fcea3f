// Stand-in for the Aliyun short-video SDK's string helper.
package com.aliyun.common.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String nullStrToEmpty(String s) {
        return s == null ? "" : s;
    }
}
