package com.obnevan.common;

import android.app.Activity;

/** The first commit's short name for GlideUtils.isActivityValid. */
public class y {

    public static boolean isActivityValid(Activity activity) {
        return activity != null && GlideUtils.isActivityValid(activity);
    }
}
