package com.pririra.util;

/** String checks and number parsing used across the SDK. */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s) || "null".equalsIgnoreCase(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Parses a decimal number; 0 when the text is empty or not a number. */
    public static int toInt(String s) {
        return parseInt(s);
    }

    public static int parseInt(String s) {
        if (isBlank(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
