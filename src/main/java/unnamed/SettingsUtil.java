package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the push SDK's registration values (app key, device id, SDK token) that it keeps in the
 * shared preferences file {@link #PREFS_NAME} (the file of com.ixvotor.c).
 */
public final class SettingsUtil {

    public static final String PREFS_NAME = "ixvotor_sdk";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_SDK_TOKEN = "sdk_token";

    public static String getAppKey(Context context, boolean emptyIfMissing) {
        return read(context, KEY_APP_KEY, emptyIfMissing);
    }

    public static String getDeviceId(Context context, boolean emptyIfMissing) {
        return read(context, KEY_DEVICE_ID, emptyIfMissing);
    }

    public static String getSdkToken(Context context, boolean emptyIfMissing) {
        return read(context, KEY_SDK_TOKEN, emptyIfMissing);
    }

    private static String read(Context context, String key, boolean emptyIfMissing) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, emptyIfMissing ? "" : null);
    }
}
