package kr.co.cyviro.insight.lib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import kr.co.cyviro.insight.lib.values.StaticValues;

/**
 * The insight SDK's settings and install facts, kept in the app's preferences. A value not set yet
 * reads as -1 (Long), "_" (String), false (Boolean) or 0 (Integer).
 */
public class BSConfig {
    private final Context context;
    private final SharedPreferences prefs;

    private BSConfig(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("cyviro_config", Context.MODE_PRIVATE);
        if (!prefs.contains(StaticValues.PREF_INSTALL_DATE)) {
            long now = System.currentTimeMillis();
            prefs.edit().putString(StaticValues.PREF_INSTALL_DATE, new SimpleDateFormat("yyyyMMdd").format(new Date(now)))
                    .putLong("installTimeMillis", now).putString("uuid", UUID.randomUUID().toString()).apply();
        }
    }

    public static BSConfig getInstance(Context context) {
        return new BSConfig(context);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public Object get(String key, Class<?> type) {
        if (type == Boolean.class) {
            return prefs.getBoolean(key, false);
        } else if (type == Long.class) {
            return prefs.getLong(key, -1L);
        } else if (type == Integer.class) {
            return prefs.getInt(key, 0);
        }
        return prefs.getString(key, "_");
    }

    public String getAk() {
        return context.getPackageName();
    }

    public String getPfno() {
        return "android";
    }

    public String getInstallDate() {
        return prefs.getString(StaticValues.PREF_INSTALL_DATE, "");
    }

    public long getInstallTimeMillis() {
        return prefs.getLong("installTimeMillis", 0);
    }

    public String getAdvtId() {
        return prefs.getString("advtId", "");
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public long getIrCompleteTime() {
        return prefs.getLong("irCompleteTime", 0);
    }

    public String getUuid() {
        return prefs.getString("uuid", "");
    }

    public String getImei() {
        return "";
    }

    public String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /** The insight server: the app's server setting (obnevan.server). */
    public String getRequestUrl() {
        return System.getProperty("obnevan.server", "http://127.0.0.1:18765");
    }

    public String getRequestPath() {
        return "/cyviro/transaction";
    }

    /** Seconds before a retention send is retried. */
    public int getRetentionRetryDelay() {
        return 10;
    }

    public boolean isRetentionEnabled() {
        return true;
    }

    /** Seconds between two retention alarms. */
    public int getAlarmScheduleTime() {
        return 24 * 60 * 60;
    }

    /** Seconds between two sends while the app runs. */
    public int getSendAlarmInterval() {
        return 60;
    }

    /** 2: the sends are scheduled with AlarmManager. */
    public int getAlarmManagerType() {
        return 2;
    }

}
