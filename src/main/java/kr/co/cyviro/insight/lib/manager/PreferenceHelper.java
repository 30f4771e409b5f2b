package kr.co.cyviro.insight.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

/** The insight SDK's stored values (campaign fields, referrer, tap times). */
public class PreferenceHelper {
    private final Context context;
    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("cyviro_prefs", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public void setFacebookSource(String source) {
        putString("fb_source", source);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /** Whether a send can go now: a network is connected (wifi when wifiOnly). */
    public boolean isAvailable(boolean wifiOnly) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected() && (!wifiOnly || network.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /** Whether the server asks for the send to be repeated with the install fingerprint ("FINGERPRINT":"Y"). */
    public boolean checkFingerprintResponse(JSONObject response) {
        return response != null && "Y".equals(response.optString("FINGERPRINT"));
    }
}
