package com.tms.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drataro.sdk.common.security.SA2Dec;
import com.drataro.sdk.common.security.SA2Enc;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Calls the TMS message server (the same call shape as the PMS generation) through QueueManager's
 * Volley queue: the body is posted as the form field d, encrypted with the default key (deviceCert) or as {"id": appUserId, "data":
 * body encrypted with the device's key}. A call made before the device is registered registers it
 * first. The callback runs on the main thread with the answer's code and body.
 */
public class APIManager {
    public interface APICallback {
        void response(String code, JSONObject json);
    }

    static final String DEFAULT_ENC_KEY = "ENC_KEY_16_CHARS";
    static final String API_DEVICE_CERT = "deviceCert.m";
    static final String CODE_CONNECTION_ERROR = "902";
    private static APIManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private APIManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized APIManager getInstance(Context context) {
        if (instance == null) {
            instance = new APIManager(context);
        }
        return instance;
    }

    public void call(final String api, final JSONObject params, final APICallback callback) {
        if (!API_DEVICE_CERT.equals(api) && !"devicecert_complete".equals(DataKeyUtil.getDBKey(context, "devicecert_status"))) {
            new DeviceCert(context).request(new APICallback() {
                @Override
                public void response(String code, JSONObject json) {
                    if ("000".equals(code)) {
                        call(api, params, callback);
                    } else if (callback != null) {
                        callback.response(code, json);
                    }
                }
            });
            return;
        }
        executor.execute(() -> {
            JSONObject result;
            try {
                result = post(api, params == null ? new JSONObject() : params);
            } catch (Exception e) {
                CLog.e(api + ": " + e.getMessage());
                result = error(CODE_CONNECTION_ERROR, String.valueOf(e.getMessage()));
            }
            final JSONObject answer = result;
            final String code = answer.optString("code", CODE_CONNECTION_ERROR);
            if ("105".equals(code) && !API_DEVICE_CERT.equals(api)) {
                // expired session: the next call registers the device again
                TMSUtil.setDeviceCertStatus(context, "devicecert_pending");
            }
            if (callback != null) {
                main.post(() -> callback.response(code, answer));
            }
        });
    }

    JSONObject post(String api, JSONObject params) throws Exception {
        boolean defaultKey = API_DEVICE_CERT.equals(api);
        String encKey = defaultKey ? DEFAULT_ENC_KEY : DataKeyUtil.getDBKey(context, "enc_key");
        String d;
        if (defaultKey) {
            d = SA2Enc.encode(params.toString(), DEFAULT_ENC_KEY);
        } else {
            if (StringUtil.isEmpty(encKey)) {
                return error("901", "appUserId or encKey is null, have to call deviceCert before");
            }
            JSONObject outer = new JSONObject();
            outer.put("id", DataKeyUtil.getDBKey(context, "app_user_id"));
            outer.put("data", SA2Enc.encode(params.toString(), encKey));
            d = SA2Enc.encode(outer.toString(), DEFAULT_ENC_KEY);
        }
        final String form = d;
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest request = new StringRequest(Request.Method.POST, TMSUtil.getServerUrl(context) + api, future, future) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("d", form);
                return map;
            }
        };
        request.setShouldCache(false);
        QueueManager.getInstance().getRequestQueueForApplication().add(request);
        String body = future.get(15, TimeUnit.SECONDS);
        CLog.d(api + " <- " + body);
        String plain;
        try {
            plain = SA2Dec.decrypt(body, encKey);
        } catch (Exception notEncrypted) {
            try {
                plain = SA2Dec.decrypt(body, DEFAULT_ENC_KEY);
            } catch (Exception plainText) {
                plain = body;
            }
        }
        return new JSONObject(plain);
    }

    /** What went wrong with a Volley request: the answer's status, else the error's message or kind. */
    public String getVolleyErrorMessage(VolleyError error) {
        if (error == null) {
            return "";
        }
        if (error.networkResponse != null) {
            return "status " + error.networkResponse.statusCode;
        }
        return error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }

    static JSONObject error(String code, String msg) {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("msg", msg);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
