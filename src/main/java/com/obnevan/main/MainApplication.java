package com.obnevan.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The manifest's application class. It starts the image loader that the dynamic pages use, keeps
 * the application instance, follows which activities are alive and which one is in front (for the
 * foreground checks of its callers), and holds the app version values that InitActivity sets from
 * the server's version info.
 */
public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static final String ACTION_APP_EVENT = "com.obnevan.APP_EVENT";

    /** Simple names of the activities that are created and not yet destroyed. */
    public static HashSet<String> activeActivityNames = new HashSet<>();

    private static MainApplication instance;
    private static Activity currentActivity;
    private static Activity updateActivity;

    private Activity foregroundActivity;
    /** How many live instances each name in activeActivityNames has. */
    private final HashMap<String, Integer> activityCounts = new HashMap<>();
    private int startedCount = 0;
    private int updateType = 0;
    private int updateCount = 0;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        // The dynamic page banners load through Universal Image Loader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public void setUpdateType(int type) {
        updateType = type;
    }

    public void setUpdateCount(int count) {
        updateCount = count;
    }

    /** The installed app's version code, as InitActivity stored it. */
    public int getLocalAppVer() {
        return updateCount;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static void setTopActivity(Activity activity) {
        setCurrentActivity(activity);
    }

    public static void setUpdateActivity(Activity activity) {
        updateActivity = activity;
    }

    public static Activity getForegroundActivity() {
        return instance == null ? null : instance.foregroundActivity;
    }

    public static boolean isAppForeground() {
        return instance != null && instance.startedCount > 0;
    }

    public static boolean isAppInBackground() {
        return !isAppForeground();
    }

    /** Hands an app event to the receivers of ACTION_APP_EVENT. */
    public static void sendAppEvent(int type, int value, String message) {
        if (instance == null) return;
        Intent intent = new Intent(ACTION_APP_EVENT).setPackage(instance.getPackageName());
        intent.putExtra("type", type).putExtra("value", value).putExtra("message", message);
        instance.sendBroadcast(intent);
    }

    /** A release newer than the installed version is offered as an update in the store. */
    public static void checkForUpdate(int versionCode, int releaseVersionCode, String versionName) {
        if (releaseVersionCode > versionCode) {
            offerUpdate(currentActivity, versionName);
        }
    }

    /** The web asks for an update; a type other than 0 with a value above the local version offers it. */
    public static void startFlexibleUpdate(int type, int value, String message) {
        int local = instance == null ? 0 : instance.getLocalAppVer();
        if (type != 0 && value > local) {
            offerUpdate(updateActivity, message);
        }
    }

    private static void offerUpdate(final Activity activity, String message) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String name = activity.getClass().getSimpleName();
        Integer n = activityCounts.get(name);
        activityCounts.put(name, n == null ? 1 : n + 1);
        activeActivityNames.add(name);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foregroundActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (foregroundActivity == activity) foregroundActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String name = activity.getClass().getSimpleName();
        Integer n = activityCounts.get(name);
        if (n == null || n <= 1) {
            activityCounts.remove(name);
            activeActivityNames.remove(name);
        } else {
            activityCounts.put(name, n - 1);
        }
        if (currentActivity == activity) currentActivity = null;
    }
}
