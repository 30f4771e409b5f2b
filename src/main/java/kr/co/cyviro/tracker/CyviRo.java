package kr.co.cyviro.tracker;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.cyviro.insight.BSTracker;
import kr.co.cyviro.insight.lib.config.BSConfig;
import kr.co.cyviro.insight.lib.manager.BSSession;
import kr.co.cyviro.insight.lib.manager.DocumentManager;
import kr.co.cyviro.insight.service.InsightService;

/**
 * Entry point of the CyviRo insight tracker that the app calls: page identity, user attributes,
 * contents and MVT tags gather into one transaction; sendTransaction adds it to the current insight
 * document and InsightService sends it to the insight server; the web views' page loads go the same way.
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

    /** Adds the event to the current insight document and has InsightService send it. */
    static void post(JSONObject event) {
        Context context = BSTracker.context();
        if (context == null) {
            Log.i("[cyviro]", "insight not started, event dropped: " + event.optString("type"));
            return;
        }
        DocumentManager documents = DocumentManager.getInstance(context, BSSession.getInstance(context, BSConfig.getInstance(context)));
        documents.putEvent(event);
        documents.saveDocument();
        try {
            context.startService(new Intent(context, InsightService.class).setAction("SEND_TRANSACTION"));
        } catch (IllegalStateException backgroundStart) {
            Log.i("[cyviro]", "the event goes with the next send");
        }
    }
}
