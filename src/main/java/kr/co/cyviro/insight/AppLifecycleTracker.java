package kr.co.cyviro.insight;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import kr.co.cyviro.insight.lib.config.BSConfig;
import kr.co.cyviro.insight.service.InsightService;

/**
 * Follows the app's activities: when the app comes to the foreground, InsightService is told to
 * schedule its sends (the app is started) and, until the install has been checked, to read the
 * install referrer.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();
    private int started = 0;

    public static AppLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        started = 0;
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ > 0) {
            return;
        }
        try {
            BSConfig config = BSConfig.getInstance(activity);
            if (!(Boolean) config.get("INSTALL_CHECKED", Boolean.class)) {
                activity.startService(new Intent(activity, InsightService.class).setAction("com.android.vending.INSTALL_REFERRER"));
            }
            activity.startService(new Intent(activity, InsightService.class).setAction("SEND_MODE_SCHEDULE")
                    .putExtra("ST_SEND_TIME", System.currentTimeMillis()));
        } catch (RuntimeException e) {
            Log.i("[cyviro]", "insight service not started", e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
