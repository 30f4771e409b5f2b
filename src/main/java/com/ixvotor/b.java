package com.ixvotor;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reports the IxvoTor SDK's events to its server, on a background thread. The server address comes
 * from the obnevan.server setting (path /ixvotor/events).
 */
public class b {
    static String serverUrl() {
        return System.getProperty("obnevan.server", "http://127.0.0.1:18765") + "/ixvotor/events";
    }

    /** Reports an event of this device. */
    static void reportEvent(Context context, String event, JSONObject params) {
        JSONObject body = new JSONObject();
        try {
            body.put("event", event);
            body.put("userId", c.k(context) == null ? JSONObject.NULL : c.k(context));
            body.put("params", params);
        } catch (JSONException ignored) {
        }
        post(body);
    }

    /** Reports a notification shown (debug build). */
    public static void c(String appKey, String deviceId, Notification notification, String sdkToken) {
        delivered(appKey, deviceId, notification, sdkToken, true);
    }

    /** Reports a notification shown. */
    public static void b(String appKey, String deviceId, Notification notification, String sdkToken) {
        delivered(appKey, deviceId, notification, sdkToken, false);
    }

    static void delivered(String appKey, String deviceId, Notification notification, String sdkToken, boolean debug) {
        JSONObject body = new JSONObject();
        try {
            body.put("event", "notification_delivered");
            body.put("appKey", appKey);
            body.put("deviceId", deviceId);
            body.put("notificationId", notification.id);
            body.put("debug", debug);
        } catch (JSONException ignored) {
        }
        post(body, sdkToken);
    }

    static void post(JSONObject body) {
        post(body, null);
    }

    static void post(final JSONObject body, final String token) {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl()).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setRequestProperty("Content-Type", "application/json");
                if (token != null) {
                    conn.setRequestProperty("Authorization", "Bearer " + token);
                }
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                conn.getResponseCode();
                conn.disconnect();
            } catch (Exception ignored) {
                // the event is dropped when the server can't be reached
            }
        }).start();
    }
}
