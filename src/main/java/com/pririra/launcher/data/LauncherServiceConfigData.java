package com.pririra.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririra.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The service configuration that LauncherConfigDownload fetched from the SDK server, kept as its
 * JSON text in the app's preferences and read field by field.
 */
public class LauncherServiceConfigData {

    private static final LauncherServiceConfigData instance = new LauncherServiceConfigData();
    private static final String PREF_SUFFIX = ".pririra.config";
    private static final String KEY_CONFIG = "serviceConfig";

    private SharedPreferences preferences;

    public static LauncherServiceConfigData getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        preferences = context.getSharedPreferences(context.getApplicationContext().getPackageName() + PREF_SUFFIX, Context.MODE_PRIVATE);
    }

    /** The stored configuration text, or null. */
    public String readData() {
        return preferences == null ? null : preferences.getString(KEY_CONFIG, null);
    }

    public void setServiceConfig(String json) {
        if (preferences != null) {
            preferences.edit().putString(KEY_CONFIG, json).commit();
        }
    }

    private JSONObject config() {
        String data = readData();
        if (StringUtil.isEmpty(data)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(data);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private String text(String key) {
        JSONObject o = config();
        return o.isNull(key) ? null : o.optString(key, null);
    }

    public boolean getDebugMode() {
        return config().optBoolean("debugMode", false);
    }

    public String getNotificationMessage() {
        return text("notificationMessage");
    }

    public String getNotificationMessageDetail() {
        return text("notificationMessageDetail");
    }

    /** The server list (a JSON array) that LauncherApiData reads. */
    public String getCallQuestAPIData() {
        JSONArray servers = config().optJSONArray("callQuestApi");
        return servers == null ? null : servers.toString();
    }

    public JSONArray getPeakTime() {
        return config().optJSONArray("peakTime");
    }

    /** Daily time (HHmm) after which the cached configuration is fetched again. */
    public String getCacheBaseTime() {
        return text("cacheBaseTime");
    }

    /** Minutes to wait between connections to the service server; 0 for none. */
    public long getASConnectionDelayTime() {
        return config().optLong("asConnectionDelayTime", 0);
    }

    public JSONObject getWebviewPreset() {
        return config().optJSONObject("webviewPreset");
    }

    public String getPaymentLogUrl() {
        return text("paymentLogUrl");
    }

    public String getRegistrationFCMPayloadVersion() {
        return text("registrationFcmPayloadVersion");
    }

    public String getWebBrowserSequence() {
        return text("webBrowserSequence");
    }

    public String getTapPayBrowserSequence() {
        return text("tapPayBrowserSequence");
    }

    /** "host:port" of the visual ARS socket server. */
    public String getArsSocketAddress() {
        return text("arsSocket");
    }
}
