package com.drataro.sdk.view;

import android.content.Context;
import android.content.Intent;

import com.drataro.sdk.common.util.Prefs;

/**
 * The app icon's unread-message badge: keeps the count and announces it with the launchers'
 * badge-count broadcast.
 */
public class Badge {
    static final String PREF_BADGE_COUNT = "badge_count";
    private static Badge instance;
    private final Context context;

    private Badge(Context context) {
        this.context = context;
    }

    public static synchronized Badge getInstance(Context context) {
        if (instance == null) {
            instance = new Badge(context.getApplicationContext());
        }
        return instance;
    }

    /** Sets the badge to the count (a number; anything else clears it). */
    public void updateBadge(String count) {
        int n;
        try {
            n = Math.max(0, Integer.parseInt(count));
        } catch (NumberFormatException e) {
            n = 0;
        }
        new Prefs(context).putInt(PREF_BADGE_COUNT, n);
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", n);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null && launch.getComponent() != null) {
            intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        }
        context.sendBroadcast(intent);
    }

    public int getBadgeCount() {
        return new Prefs(context).getInt(PREF_BADGE_COUNT);
    }
}
