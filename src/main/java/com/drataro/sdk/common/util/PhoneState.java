package com.drataro.sdk.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.UUID;

/** Device facts the PMS requests carry. */
public class PhoneState {
    static final String KEY_UUID = "pms_uuid";

    /** This install's device id: made once, then kept in the SDK's preferences. */
    public static synchronized String getGlobalDeviceToken(Context context) {
        Prefs prefs = new Prefs(context);
        String uuid = prefs.getString(KEY_UUID);
        if (StringUtil.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.putString(KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static boolean getWifiState(Context context) {
        return connected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean get3GState(Context context) {
        return connected(context, ConnectivityManager.TYPE_MOBILE);
    }

    static boolean connected(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == type;
    }
}
