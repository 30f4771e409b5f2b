package com.drataro.sdk.common.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True when any of the strings is empty. */
    public static boolean isEmptyArr(String[] values) {
        for (String s : values) {
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }
}
