package com.pririra.launcher.fcc;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads the push registration id that the app's push receiver saved ("pushToken"). */
public class FccRegistrationStore {

    private final SharedPreferences preferences;

    public FccRegistrationStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean isAvailable() {
        return preferences.contains("pushToken");
    }

    public String getRegistrationId() {
        return preferences.getString("pushToken", null);
    }
}
