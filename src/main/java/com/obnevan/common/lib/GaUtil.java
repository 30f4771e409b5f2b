package com.obnevan.common.lib;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

/** Analytics shortcuts. */
public class GaUtil {

    /** Logs a page view with the given parameters (e.g. current_screen_name). */
    public static void sendPageView(Context context, Bundle params) {
        if (context == null) return;
        FirebaseAnalytics.getInstance(context).logEvent(GoogleAnalyticsBuilder.SCREEN_EVENT, params);
    }
}
