package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the ad icon cache: when its files were last purged.
 */
public final class IconCachePrefs {

    private static final String PREFS = "tnk_icon_cache";
    private static final String KEY_LAST_PURGE = "last_purge";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The time of the last purge in milliseconds, 0 before the first. */
    public static long getLastPurgeTime(Context context) {
        return prefs(context).getLong(KEY_LAST_PURGE, 0L);
    }

    /** Records a purge now. */
    public static void recordPurge(Context context) {
        prefs(context).edit().putLong(KEY_LAST_PURGE, System.currentTimeMillis()).apply();
    }
}
