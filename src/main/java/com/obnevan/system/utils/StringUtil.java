package com.obnevan.system.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** String checks used across the app. */
public class StringUtil {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotNull(CharSequence str) {
        return !isEmpty(str);
    }

    /** Today as yyyyMMdd. */
    public static String getDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** The time now as HHmmss. */
    public static String getTime() {
        return new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
    }
}
