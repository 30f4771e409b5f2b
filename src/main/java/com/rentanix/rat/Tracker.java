package com.rentanix.rat;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The RAT tracker behind the web pages' ADLIB_RAT bridge: custom tags (with their labels and an
 * optional extra) are posted to the tracking server (obnevan.server + /rat/tag) with the app's
 * package and the advertising id the SDK keeps.
 */
public class Tracker {
    public static final String version = "1.0";
    private static final Tracker INSTANCE = new Tracker();

    /** The package of the app that sent the last tag. */
    public String packageName;

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void customTag(Context context, String tag, JSONObject label) {
        customTagExtra(context, tag, label, null);
    }

    public void customTagExtra(Context context, String tag, JSONObject label, String extra) {
        packageName = context.getPackageName();
        final JSONObject body = new JSONObject();
        try {
            body.put("pkg", packageName);
            body.put("ver", version);
            body.put("gaid", context.getSharedPreferences("com.adlibr.rat.info", Context.MODE_PRIVATE).getString("gaid", ""));
            body.put("tag", tag);
            body.put("label", label);
            if (extra != null) {
                body.put("extra", extra);
            }
        } catch (JSONException ignored) {
        }
        new Thread(() -> {
            try {
                String server = System.getProperty("obnevan.server", "http://127.0.0.1:18765");
                HttpURLConnection conn = (HttpURLConnection) new URL(server + "/rat/tag").openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                conn.getResponseCode();
                conn.disconnect();
            } catch (Exception ignored) {
                // the tag is dropped when the server can't be reached
            }
        }).start();
    }
}
