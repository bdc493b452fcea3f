/*
 * Holds a shared string shown when no more data exists.
 */
package com.synerel.pet.utils;

public class StringConstantUtils {
    /**
     * 没有更多数据
     */
    public static final String no_more_data = "到底啦";
}
