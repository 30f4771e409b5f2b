package com.ixvotor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NotificationListener;
import unnamed.NotificationWillDisplayListener;

/**
 * Core of the IxvoTor push SDK: the subscription state, the user id and tags kept in the SDK's
 * preferences and reported to the IxvoTor server (b), and the listeners the app hands in.
 */
public class c {
    static final String PREFS = "ixvotor_sdk";
    static final String KEY_SUBSCRIBED = "subscribed";
    static final String KEY_USER_ID = "user_id";
    static final String KEY_TAGS = "tags";

    /** Small notification icon set by the app; 0 uses the default. */
    public static int d;
    /** True while a session of the app is in the foreground. */
    public static boolean g;
    /** Called when a shown notification is clicked. */
    public static NotificationListener n;
    /** Called before a notification is shown; it decides whether to show it. */
    public static NotificationWillDisplayListener q;

    /** The answer of subscribe and unsubscribe. */
    public interface l {
        void a(boolean result);
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Starts a session once per foreground period and reports it. */
    public static void c(Context context, String source) {
        if (g) {
            return;
        }
        g = true;
        b.reportEvent(context, "session_start", new JSONObject());
    }

    /** Whether the device is subscribed to push. */
    public static boolean j(Context context) {
        return prefs(context).getBoolean(KEY_SUBSCRIBED, false);
    }

    /**
     * Subscribes the device. With askPermission on Android 13 and up, the notification permission
     * is asked first (PermissionActivity); the callback gets whether the device is subscribed.
     */
    public static void t(Context context, boolean askPermission, l callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (!askPermission) {
                answer(callback, false);
                return;
            }
            PermissionActivity.pending = callback;
            context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        setSubscribed(context, true);
        answer(callback, true);
    }

    /** Unsubscribes the device; the callback gets true once done. */
    public static void w(Context context, l callback) {
        setSubscribed(context, false);
        answer(callback, true);
    }

    static void setSubscribed(Context context, boolean subscribed) {
        prefs(context).edit().putBoolean(KEY_SUBSCRIBED, subscribed).apply();
        JSONObject params = new JSONObject();
        try {
            params.put("subscribed", subscribed);
        } catch (JSONException ignored) {
        }
        b.reportEvent(context, subscribed ? "subscribe" : "unsubscribe", params);
    }

    static void answer(l callback, boolean result) {
        if (callback != null) {
            callback.a(result);
        }
    }

    /** Merges the tags into the stored ones and reports them. */
    public static void r(Context context, JSONObject tags) {
        if (tags == null) {
            return;
        }
        SharedPreferences prefs = prefs(context);
        JSONObject all;
        try {
            all = new JSONObject(prefs.getString(KEY_TAGS, "{}"));
            for (java.util.Iterator<String> it = tags.keys(); it.hasNext(); ) {
                String key = it.next();
                all.put(key, tags.get(key));
            }
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString(KEY_TAGS, all.toString()).apply();
        b.reportEvent(context, "set_tags", all);
    }

    /** Sets the user id; null turns the user back into a guest. */
    public static void s(Context context, String userId) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (userId == null) {
            editor.remove(KEY_USER_ID);
        } else {
            editor.putString(KEY_USER_ID, userId);
        }
        editor.apply();
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId == null ? JSONObject.NULL : userId);
        } catch (JSONException ignored) {
        }
        b.reportEvent(context, "set_user_id", params);
    }

    /** The stored user id, or null for a guest. */
    public static String k(Context context) {
        return prefs(context).getString(KEY_USER_ID, null);
    }

    public static void o(NotificationListener listener) {
        n = listener;
    }

    public static void p(NotificationWillDisplayListener listener) {
        q = listener;
    }
}
