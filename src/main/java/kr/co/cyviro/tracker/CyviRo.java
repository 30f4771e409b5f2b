package kr.co.cyviro.tracker;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entry point of the CyviRo insight tracker that the app calls: page identity, user attributes,
 * contents and MVT tags gather into one transaction that sendTransaction posts to the insight
 * server (obnevan.server + /cyviro/transaction); the web views' page loads are sent the same way.
 */
public class CyviRo {
    static String packageName;
    static final Map<String, String> session = new LinkedHashMap<>();
    static String pageIdentity;
    static String contents;
    static final Map<String, String> userAttributes = new LinkedHashMap<>();
    static final Map<String, String> mvtTags = new LinkedHashMap<>();
    static WebView webView;

    public static synchronized void init(Context context) {
        packageName = context.getPackageName();
    }

    public static synchronized void initSessionData(String key, String value) {
        session.put(key, value);
    }

    public static synchronized void setPageIdentity(String page) {
        pageIdentity = page;
    }

    public static synchronized void setUserAttribute(String key, String value) {
        userAttributes.put(key, value);
    }

    public static synchronized void setContents(String value) {
        contents = value;
    }

    public static synchronized void setCustomMvtTag(String key, String value) {
        mvtTags.put(key, value);
    }

    /** Sends the gathered page data as one transaction and starts a new page. */
    public static synchronized void sendTransaction() {
        JSONObject body = base("transaction");
        try {
            body.put("page", pageIdentity == null ? JSONObject.NULL : pageIdentity);
            body.put("contents", contents == null ? JSONObject.NULL : contents);
            body.put("user", new JSONObject(userAttributes));
            body.put("mvt", new JSONObject(mvtTags));
        } catch (JSONException ignored) {
        }
        pageIdentity = null;
        contents = null;
        userAttributes.clear();
        mvtTags.clear();
        post(body);
    }

    public static synchronized void setWebView(WebView view) {
        webView = view;
    }

    public static void injectStarted(WebView view) {
        webEvent("web_started", view);
    }

    public static void injectRedirect(WebView view) {
        webEvent("web_redirect", view);
    }

    public static void injectFinished(WebView view) {
        webEvent("web_finished", view);
    }

    static synchronized void webEvent(String type, WebView view) {
        if (view == null) {
            return;
        }
        JSONObject body = base(type);
        try {
            body.put("url", view.getUrl() == null ? JSONObject.NULL : view.getUrl());
            body.put("tracked", view == webView);
        } catch (JSONException ignored) {
        }
        post(body);
    }

    static JSONObject base(String type) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("app", packageName == null ? JSONObject.NULL : packageName);
            body.put("session", new JSONObject(session));
            body.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return body;
    }

    static void post(final JSONObject body) {
        new Thread(() -> {
            try {
                String server = System.getProperty("obnevan.server", "http://127.0.0.1:18765");
                HttpURLConnection conn = (HttpURLConnection) new URL(server + "/cyviro/transaction").openConnection();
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
                // the transaction is dropped when the server can't be reached
            }
        }).start();
    }
}
