package kr.co.cyviro.insight.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import kr.co.cyviro.insight.lib.config.BSConfig;

/** The current insight session: an id that lasts 30 minutes from its start (times in seconds). */
public class BSSession {
    private static final long SESSION_SECONDS = 30 * 60;
    private final SharedPreferences prefs;

    private BSSession(Context context) {
        prefs = context.getSharedPreferences("cyviro_session", Context.MODE_PRIVATE);
    }

    public static BSSession getInstance(Context context, BSConfig config) {
        return new BSSession(context);
    }

    /** The session in force, a new one when the last has expired. */
    public String getCurrentSession() {
        long now = System.currentTimeMillis() / 1000;
        String id = prefs.getString("id", null);
        if (id == null || prefs.getLong("expire", 0) <= now) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).putLong("expire", now + SESSION_SECONDS).apply();
        }
        return id;
    }

    /** When the session ends, in seconds; 0 for a session that is not the current one. */
    public Long getExpireTime(String sessionId) {
        return sessionId != null && sessionId.equals(prefs.getString("id", null)) ? prefs.getLong("expire", 0) : 0L;
    }
}
