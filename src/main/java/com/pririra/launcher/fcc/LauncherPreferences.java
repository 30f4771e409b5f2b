package com.pririra.launcher.fcc;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririra.launcher.LauncherListener;

/**
 * The push registration settings: the registration id, whether a registration is pending, and the
 * listener that registration results go to. The id and flag live in memory and, once an instance
 * exists, in the app's preferences.
 */
public class LauncherPreferences {

    private static final String PREF_NAME = "pririra_fcc";
    private static LauncherListener listener;
    private static String registrationId;
    private static boolean registrationFlag;
    private static SharedPreferences preferences;

    public LauncherPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        registrationId = preferences.getString("registrationId", registrationId);
        registrationFlag = preferences.getBoolean("registrationFlag", registrationFlag);
    }

    public static LauncherListener getListener() {
        return listener;
    }

    public static void setListener(LauncherListener l) {
        listener = l;
    }

    public static String getRegistrationId() {
        return registrationId;
    }

    public static void setRegistrationId(String id) {
        registrationId = id;
        if (preferences != null) preferences.edit().putString("registrationId", id).apply();
    }

    public static boolean getRegistrationFlag() {
        return registrationFlag;
    }

    public static void setRegistrationFlag(boolean flag) {
        registrationFlag = flag;
        if (preferences != null) preferences.edit().putBoolean("registrationFlag", flag).apply();
    }

    public void setState(RegistrationState state) {
        preferences.edit().putString("state", state.name()).apply();
    }

    public RegistrationState getState() {
        return RegistrationState.valueOf(preferences.getString("state", RegistrationState.NONE.name()));
    }
}
