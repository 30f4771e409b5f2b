/*
 * Static lifecycle hooks for WebView cookies. Both onCreate variants make the platform
 * CookieManager accept cookies. onResume, onPause and onPageFinished each ask the common cookie
 * manager singleton to flush its cookies. None of the hooks uses its Activity or Context argument.
 */
package com.obnevan.main.mobilelive.util;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;

import com.obnevan.common.HmallCookieManager;

public final class CookieSyncManagerHelper {
    /** Hidden string: decoding returns what it is given. */
    public static String decodeString(String s) {
        return s;
    }

    /** Hidden string: decoding returns what it is given. */
    public static String decode(String s) {
        return s;
    }

    private CookieSyncManagerHelper() {

    }

    public static void onCreate(Activity activity) {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public static void onCreate() {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public static void onResume(Context context) {
        HmallCookieManager.getInstance().flushCookies();
    }

    public static void onPause(Context context) {
        HmallCookieManager.getInstance().flushCookies();
    }

    public static void onPageFinished(Context context) {
        HmallCookieManager.getInstance().flushCookies();
    }
}
