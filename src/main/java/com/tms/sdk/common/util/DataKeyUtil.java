package com.tms.sdk.common.util;

import android.content.Context;

/** The TMS SDK's keyed settings (flags, user, keys); a missing key reads as "". */
public class DataKeyUtil {
    public static void setDBKey(Context context, String key, String value) {
        new Prefs(context).putString(key, value == null ? "" : value);
    }

    public static String getDBKey(Context context, String key) {
        return new Prefs(context).getString(key);
    }
}
