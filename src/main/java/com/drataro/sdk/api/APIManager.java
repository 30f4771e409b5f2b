/*
 * Sends SDK API requests through a Volley queue and hands each outcome to an APICallback. call()
 * checks connectivity and makes sure device certification is complete, running DeviceCert and then
 * re-entering itself if it is not. It then encrypts the JSON params and posts them as a single
 * form field. Both Volley listeners feed proccessResult, which decrypts the reply, may log it to
 * PMSDB, enforces the 30-minute idle session and checks the result code. An expired session sends
 * control back through DeviceCert and then call. mLogs, mbApiState and tempParams are shared per
 * instance, so the listeners restore their request's own copies under the same lock that call
 * holds.
 */
package com.drataro.sdk.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.drataro.sdk.IPMSConsts;
import com.drataro.sdk.api.request.DeviceCert;
import com.drataro.sdk.bean.Logs;
import com.drataro.sdk.common.security.SA2Dec;
import com.drataro.sdk.common.security.SA2Enc;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.DateUtil;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.PhoneState;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.common.util.StringUtil;
import com.drataro.sdk.db.PMSDB;
import com.drataro.sdk.push.mqtt.SelfSignedSocketFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * API Constructor<br>
 * All PMS APIs use Android Volley Library.<br>
 */
public class APIManager implements IPMSConsts {

    // params of the last request, resent after a session renewal
    private JSONObject tempParams;

    /**
     * Certification state read at the start of each call; it is only read there.
     */
    private String authStatus;

    private final RequestQueue mRequestQueue;

    private final Context mContext;
    private final Prefs mPrefs;
    /**
     * Log record for the request being prepared. It is replaced on each logged call, so listeners
     * hold their own reference.
     */
    private Logs mLogs;
    private final PMSDB mDB;

    /**
     * True when the current request should be logged. It is false only for collectLog.m, so log
     * uploads do not log themselves.
     */
    private Boolean mbApiState = false;

    /**
     * @param context Context
     */
    public APIManager(Context context) {
        super();
        this.mContext = context;
        mPrefs = new Prefs(this.mContext);
        mLogs = new Logs();
        mDB = PMSDB.getInstance(this.mContext);
        // Volley's HTTP stack takes its SSL socket factory from SelfSignedSocketFactory. NoCache,
        // together with setShouldCache(false) below, means a reply is never served from a cache.
        Network network = new BasicNetwork(new HurlStack(null, SelfSignedSocketFactory.ApiSSLSocketFactory("TLS")));

        mRequestQueue = new RequestQueue(new NoCache(), network);
        // Starting the queue here creates its dispatcher threads, so requests can be added as soon
        // as the constructor returns.
        mRequestQueue.start();
    }

    /**
     * API call
     *
     * @param url      <code>String</code>
     * @param params   <code>JSONObject</code>
     * @param callback <code>APICallback</code>
     * @throws Exception
     */
    public synchronized void call(final String url, final JSONObject params, final APICallback callback) throws Exception {
        CLog.i("API:request=" + url);
        try {
            // Every URL except collectLog.m is logged.
            if(url.equals(API_COLLECT_LOG)){
                mbApiState = false;
            } else {
                mbApiState = true;
            }

            if(mbApiState) {
                mLogs = new Logs();
                mLogs.date = DateUtil.getNowDateMo();
                mLogs.time = DateUtil.getNowTime();
                mLogs.logFlag = "A";
                // Drops the ".m" suffix, so "loginPms.m" is logged as "loginPms".
                mLogs.api = url.substring(0, url.length()-2);
                mLogs.param = params.toString();
            }

            // With neither Wi-Fi nor mobile data, the request fails with 902 before any network
            // use.
            if (!PhoneState.getWifiState(mContext) && !PhoneState.get3GState(mContext)) {
                throw new APIException(CODE_CONNECTION_ERROR, "network not available");
            }

            if (url == null || "".equals(url)) {
                throw new APIException(CODE_URL_IS_NULL, "url is null");
            }

            final String SERVER_URL = PMSUtil.getServerUrl(mContext);
            CLog.d(" SERVER_URL + url = " + SERVER_URL + url);

            authStatus = PMSUtil.getDeviceCertStatus(mContext);
            CLog.d(" DeviceCert Status -> " + authStatus);

            // An incomplete certification blocks every endpoint except deviceCert.m and
            // collectLog.m, which must be able to run before it exists.
            if (!DEVICECERT_COMPLETE.equals(authStatus) && !API_DEVICE_CERT.equals(url) && !API_COLLECT_LOG.equals(url)) {
                PMSUtil.setDeviceCertStatus(mContext, DEVICECERT_PROGRESS);
                new DeviceCert(mContext).request(null, new APICallback() {
                    @Override
                    public void response(String code, JSONObject json) {
                        try {
                            if (CODE_SUCCESS.equals(code)) {
                                PMSUtil.setDeviceCertStatus(mContext, DEVICECERT_COMPLETE);
                                // The status is now COMPLETE, so this re-entry takes the else
                                // branch and sends the original request. The synchronized method
                                // can be re-entered on the same thread.
                                call(url, params, callback);
                            } else {
                                PMSUtil.setDeviceCertStatus(mContext, DEVICECERT_FAIL);
                                // On certification failure, the caller gets the certification's
                                // code and JSON instead of its own request's.
                                if (callback != null) callback.response(code, json);
                            }

                        } catch (Exception e) {
                            CLog.e(e.getMessage());
                        }
                    }
                });
            } else {
                if (params == null || "".equals(params.toString())) {
                    throw new APIException(CODE_PARAMS_IS_NULL, "params are null");
                }

                CLog.d(" params(json) = " + params.toString());

                // create parameter
                final String encryptedParam = encrypt(url, params.toString());
                CLog.d(" encryptedParam:" + encryptedParam);

                // Copies of the shared per-request state. A later call may overwrite the fields
                // before this reply arrives, so each listener restores them first.
                tempParams = params;
                final Logs reqLogs = mLogs;
                final boolean reqApiState = mbApiState;

                // Posts to the base URL with the endpoint name appended, for example the server
                // URL followed by "loginPms.m".
                com.android.volley.Request<String> request = new StringRequest(com.android.volley.Request.Method.POST, new StringBuilder(String.valueOf(SERVER_URL)).append(url).toString(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String object) {
                        // Locks on the same monitor as the synchronized call(), so restoring the
                        // fields and processing cannot interleave with another request being
                        // prepared.
                        synchronized (APIManager.this) {
                            mLogs = reqLogs;
                            mbApiState = reqApiState;
                            tempParams = params;
                            proccessResult(url, object, callback);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError ve) {
                        try {
                            // Turns a transport failure into a JSON reply with code 902, so it
                            // goes through the same decrypt fallback, session check and code test
                            // as a server reply.
                            JSONObject errResult = new JSONObject();
                            errResult.put(KEY_API_CODE, CODE_CONNECTION_ERROR);
                            errResult.put(KEY_API_MSG, ve.getMessage());

                            synchronized (APIManager.this) {
                                mLogs = reqLogs;
                                mbApiState = reqApiState;
                                tempParams = params;
                                proccessResult(url, errResult.toString(), callback);
                            }
                        } catch (Exception e) {
                            CLog.e(e.getMessage());
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // The body is form-encoded with only one field, "d", holding the encrypted
                        // params.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put(KEY_DATA, encryptedParam);
                        CLog.d(" params(map):" + map.toString());
                        return map;
                    }
                };
                request.setShouldCache(false);
                mRequestQueue.add(request);

            }


        } catch (Exception e) {
            // An APIException keeps its own code and message; any other exception is reported as
            // 902 with the exception's message.
            String code = (e instanceof APIException) ? ((APIException) e).getCode() : CODE_CONNECTION_ERROR;
            String msg = (e instanceof APIException) ? ((APIException) e).getMsg() : e.getMessage();

            JSONObject result = new JSONObject();
            result.put(KEY_API_CODE, code);
            result.put(KEY_API_MSG, msg);

            CLog.e(msg);

            if (callback != null) callback.response(code, result);
        }
    }


    /**
     * Receives "000" and the parsed reply on success. Otherwise it receives an error code with a
     * JSON object carrying code and msg, or whatever proccessResult had parsed when it failed.
     */
    public interface APICallback {
        public void response(String code, JSONObject json);
    }

    /**
     * Turns a raw reply into a callback result and returns true only when the code is "000".
     * Processing order is decrypt, optional DB log, session check, timestamp update, then the code
     * test.
     */
    private boolean proccessResult(final String url, String object, APICallback callback) {
        boolean bRet = false;
        String code = null;
        JSONObject result = null;
        try {
            if (object == null || "".equals(object)) {
                throw new APIException(CODE_NOT_RESPONSE, "not response");
            }
            CLog.d(" result:" + object);

            // decrypt returns the input unchanged when it cannot decrypt, so plain JSON such as
            // the error listener's still parses.
            String objectResult = decrypt(url, object.toString());
            CLog.d(" result decrypted String:" + objectResult);

            // Stores the log only if this request is logged and PREF_API_LOG_FLAG is "Y".
            if(mbApiState) {
                mLogs.result = objectResult;
                if(FLAG_Y.equals(mPrefs.getString(PREF_API_LOG_FLAG)))
                    mDB.insertLog(mLogs);
            }

            long nowTime = System.currentTimeMillis();

            // deviceCert replies skip the idle check, since they are what renews the session.
            if (url.indexOf(API_DEVICE_CERT) < 0) {
                long lastApiTime = Long.parseLong(mPrefs.getString(PREF_LAST_API_TIME));
                CLog.i(" diffTime:" + (nowTime - lastApiTime));
                // With lastApiTime 0 and nowTime 1,800,001, 1,800,000 + 0 < 1,800,001, so the
                // session counts as expired. At nowTime 1,800,000 it does not.
                if (EXPIRE_RETAINED_TIME + lastApiTime < nowTime) {
                    throw new APIException(CODE_WRONG_SESSION, "expired session");
                }
            }
            // Written before the result code is examined, so a reply with an error code still
            // resets the idle timer.
            mPrefs.putString(PREF_LAST_API_TIME, new StringBuilder(String.valueOf(nowTime)).toString());

            result = new JSONObject(objectResult);
            code = result.getString(KEY_API_CODE);
            String msg = result.getString(KEY_API_MSG);

            if (CODE_SUCCESS.equals(code)) {
                CLog.i("API:success");
                if (callback != null) callback.response(code, result);
                bRet = true;
            } else {
                // Any non-success code, including 105 from the server, is routed through the catch
                // block below.
                throw new APIException(code, msg);
            }

        } catch (Exception e) {
            CLog.e(e.getMessage());
            if (e instanceof APIException && CODE_WRONG_SESSION.equals(((APIException) e).getCode())) {
                PMSUtil.setDeviceCertStatus(mContext, DEVICECERT_PENDING);
                // Captured now because tempParams may be replaced by another request before
                // certification finishes.
                final JSONObject retryParams = tempParams;
                new DeviceCert(mContext).request(null, new APICallback() {
                    @Override
                    public void response(String code, JSONObject json) {
                        try {
                            if (CODE_SUCCESS.equals(code)) {
                                PMSUtil.setDeviceCertStatus(mContext, DEVICECERT_COMPLETE); // when success devicecert.m
                                call(url, retryParams, callback);
                            } else {
                                if (callback != null) callback.response(code, json);
                            }
                        } catch (Exception e) {
                            CLog.e(e.getMessage());
                        }
                    }
                });
            } else {
                // Passes whatever code and result had been read. Both are still null if the
                // failure happened before the reply was parsed.
                if (callback != null) callback.response(code, result);
            }
        }

        return bRet;
    }

    /**
     * deviceCert.m params are encrypted once with the default key. Any other request encrypts its
     * params with the stored key, wraps them with the app user id as {"id": userId, "data":
     * cipher}, and encrypts that wrapper with the default key.
     */
    private String encrypt(String url, String data) throws Exception {
        if (isDefaultEncKey(url)) {
            return SA2Enc.encode(data, DEFAULT_ENC_KEY);
        } else {
            JSONObject obj = new JSONObject();
            String user_id = PMSUtil.getAppUserId(mContext);
            String enc_key = PMSUtil.getEncKey(mContext);
            // The user id and key exist only after certification, so a missing one fails with 901
            // instead of sending the request.
            if (StringUtil.isEmptyArr(new String[]{user_id, enc_key})) {
                throw new APIException(CODE_SESSION_EXPIRED, "appUserId or encKey is null, have to call deviceCert before");
            }
            obj.put(KEY_APP_USER_ID, user_id);
            obj.put(KEY_ENC_PARAM, SA2Enc.encode(data, enc_key));
            return SA2Enc.encode(obj.toString(), DEFAULT_ENC_KEY);
        }
    }

    /**
     * Decrypts with one layer only: the default key for deviceCert.m, the stored key otherwise. If
     * SA2Dec throws or returns null, the input is returned unchanged.
     */
    private String decrypt(String url, String data) throws Exception {

        String result = null;

        try {

            result = SA2Dec.decrypt(data, getEncKey(url));
            if (result != null) {
                return result;
            }

        } catch (Exception e) {
            // not decryptable: fall back to the raw data
        }

        return data;
    }

    private String getEncKey(String url) {
        return (isDefaultEncKey(url)) ? DEFAULT_ENC_KEY : PMSUtil.getEncKey(mContext);
    }

    /**
     * A substring test, so any URL containing "deviceCert.m" uses the default key.
     */
    private boolean isDefaultEncKey(String url) {
        return url.indexOf(API_DEVICE_CERT) > -1;
    }

    private boolean isHttps(String url) {
        return false;
    }

    private boolean isMultipart(String url) {
        return false;
    }
}
