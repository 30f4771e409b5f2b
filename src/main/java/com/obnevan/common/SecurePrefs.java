package com.obnevan.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The app-private store where the login tokens are kept. */
public class SecurePrefs {

    private static final String FILE = "hmall_secure_prefs";
    private final SharedPreferences prefs;

    public SecurePrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Like putString, but written before it returns. */
    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
