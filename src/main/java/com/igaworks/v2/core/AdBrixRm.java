package com.igaworks.v2.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Attribution entry point (AdBrix remaster): the app's events, commerce events and deep links are
 * sent to the attribution server (obnevan.server + /attribution/event), and the deferred deep link
 * of a first open is fetched once (/attribution/deferred-deeplink) and handed to the listener.
 */
public class AdBrixRm {
    static final String PREFS = "adbrixrm";
    static final String KEY_DEFERRED_CHECKED = "deferred_checked";

    static DeferredDeeplinkListener deferredDeeplinkListener;
    static Context appContext;

    public interface DeferredDeeplinkListener {
        void onReceiveDeferredDeeplink(String deeplink);
    }

    public enum Currency {
        a, b, c
    }

    public enum CommercePaymentMethod {
        a, b, c, d, e
    }

    public static class AttrModel {
        final Map<String, Object> attrs = new LinkedHashMap<>();

        public AttrModel b(String key, Object value) {
            attrs.put(key, value);
            return this;
        }

        JSONObject toJson() {
            return new JSONObject(attrs);
        }
    }

    public static class CommerceCategoriesModel {
        final List<String> categories = new ArrayList<>();

        public CommerceCategoriesModel b(String category) {
            categories.add(category);
            return this;
        }
    }

    public static class CommerceProductModel {
        String productId;
        String productName;
        double price;
        int quantity;
        Currency currency;
        CommerceCategoriesModel category;
        AttrModel attr;

        public CommerceProductModel r(String productId) {
            this.productId = productId;
            return this;
        }

        public CommerceProductModel s(String productName) {
            this.productName = productName;
            return this;
        }

        public CommerceProductModel q(double price) {
            this.price = price;
            return this;
        }

        public CommerceProductModel t(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public CommerceProductModel o(Currency currency) {
            this.currency = currency;
            return this;
        }

        public CommerceProductModel n(CommerceCategoriesModel category) {
            this.category = category;
            return this;
        }

        public CommerceProductModel m(AttrModel attr) {
            this.attr = attr;
            return this;
        }

        JSONObject toJson() throws JSONException {
            JSONObject o = new JSONObject();
            o.put("productId", productId);
            o.put("productName", productName);
            o.put("price", price);
            o.put("quantity", quantity);
            o.put("currency", currency == null ? JSONObject.NULL : currency.name());
            o.put("categories", category == null ? new JSONArray() : new JSONArray(category.categories));
            o.put("attrs", attr == null ? new JSONObject() : attr.toJson());
            return o;
        }
    }

    /** Sets the listener of the deferred deep link. */
    public static void F0(DeferredDeeplinkListener listener) {
        deferredDeeplinkListener = listener;
    }

    /** Records the deep link that opened the activity; the first call of an install asks for the deferred deep link. */
    public static void o(Activity activity) {
        deeplinkEvent(activity);
    }

    public static void deeplinkEvent(Activity activity) {
        if (activity == null) {
            return;
        }
        appContext = activity.getApplicationContext();
        Uri data = activity.getIntent() == null ? null : activity.getIntent().getData();
        if (data != null) {
            JSONObject params = new JSONObject();
            put(params, "deeplink", data.toString());
            send("deeplink_open", params);
        }
        checkDeferredDeeplink(appContext);
    }

    /** A custom event. */
    public static void v(String eventName) {
        send("custom:" + eventName, new JSONObject());
    }

    static void checkDeferredDeeplink(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_DEFERRED_CHECKED, false)) {
            return;
        }
        prefs.edit().putBoolean(KEY_DEFERRED_CHECKED, true).apply();
        final String packageName = context.getPackageName();
        new Thread(() -> {
            try {
                String body = request("GET", "/attribution/deferred-deeplink?package=" + Uri.encode(packageName), null);
                String deeplink = body == null || body.isEmpty() ? "" : new JSONObject(body).optString("deeplink", "");
                final DeferredDeeplinkListener listener = deferredDeeplinkListener;
                if (!deeplink.isEmpty() && listener != null) {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveDeferredDeeplink(deeplink));
                }
            } catch (Exception ignored) {
                // no deferred deep link when the server can't be reached
            }
        }).start();
    }

    static void commerce(String event, String orderId, List<CommerceProductModel> products, double amount, CommercePaymentMethod method) {
        JSONObject params = new JSONObject();
        try {
            JSONArray items = new JSONArray();
            for (CommerceProductModel p : products) {
                items.put(p.toJson());
            }
            params.put("products", items);
            if (orderId != null) {
                params.put("orderId", orderId);
                params.put("amount", amount);
            }
            if (method != null) {
                params.put("paymentMethod", method.name());
            }
        } catch (JSONException ignored) {
        }
        send(event, params);
    }

    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    static void send(String event, JSONObject params) {
        final JSONObject body = new JSONObject();
        put(body, "event", event);
        put(body, "params", params);
        put(body, "eventTime", System.currentTimeMillis());
        new Thread(() -> {
            try {
                request("POST", "/attribution/event", body.toString());
            } catch (Exception ignored) {
                // the event is dropped when the server can't be reached
            }
        }).start();
    }

    static String request(String method, String path, String body) throws Exception {
        String server = System.getProperty("obnevan.server", "http://127.0.0.1:18765");
        HttpURLConnection conn = (HttpURLConnection) new URL(server + path).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try {
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buf.write(chunk, 0, n);
                }
                return buf.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
