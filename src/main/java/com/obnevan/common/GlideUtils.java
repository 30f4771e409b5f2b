/*
 * Static checks made before image loading: an activity counts as usable while it is not destroyed,
 * a context while it is non-null, and a view while its context has an application context.
 */
package com.obnevan.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class GlideUtils {

    public static boolean isActivityValid(@NonNull Activity activity) {
        if (activity.isDestroyed()) {
            return false;
        }
        return true;
    }

    public static boolean isContextValid(@NonNull Context context) {
        if (context == null) {
            return false;
        }
        return true;
    }

    public static boolean hasApplicationContext(@NonNull View view) {
        if (view.getContext().getApplicationContext() == null) {
            return false;
        }
        return true;
    }
}
