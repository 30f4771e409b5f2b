package com.pririra.util;

import android.content.Context;

/** Looks up the host app's resources by type and name (the SDK ships no R of its own). */
public class ResourceUtil {

    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getIdentifier(Context context, String type, String name) {
        return getResourceId(context, type, name);
    }

    public static String getString(Context context, String type, String name) {
        int id = getResourceId(context, type, name);
        return id == 0 ? "" : context.getString(id);
    }
}
