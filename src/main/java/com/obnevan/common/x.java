package com.obnevan.common;

import android.app.Activity;

/** The first commit's short names for CommonUtil members, and a hidden-string lookup that gives its value back. */
public class x {

    public static String iIiIiiiIiIi(Object value) {
        return value == null ? null : value.toString();
    }

    /** CommonUtil.isPipAllowed. */
    public static boolean isPipAllowed(Activity activity) {
        return CommonUtil.isPipAllowed(activity);
    }

    /** CommonUtil.isPipAllowed. */
    public static boolean iIiIiiiIiIi_3(Activity activity) {
        return CommonUtil.isPipAllowed(activity);
    }

    /** CommonUtil.containsPushKey. */
    public static boolean containsPushKey(String key) {
        return CommonUtil.containsPushKey(key);
    }
}
