/*
 * Sends HTTP GET requests through a shared Volley queue and passes the JSON reply or the error to
 * a SmartNetWorkListener. URL_INFO maps integer request ids to SmartNetWorkVO entries, each with a
 * label and a server path. getAppLastestVer resolves its path through ConstansUtil and reports
 * under its own id, while commonGetData and getCommonData take a finished URL and report id 0. All
 * requests pass through doRequestVolley, which sets one retry policy before queueing. Results
 * arrive asynchronously, and if the listener is null the outcome is dropped.
 */
package com.obnevan.common.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.vo.SmartNetWorkVO;
import com.obnevan.system.resource.HmallVariable;
import com.obnevan.system.utils.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartNetWork {
    /**
     * These ids serve as keys into URL_INFO, as request tags, and as the requestId given to
     * listeners.
     */
    public final static int LastestVersion = 1000;
    public final static int MainTabListInfo = 1001;
    public final static int MainTabDetailInfo = 1002;
    public final static int GldItemListMore = 1003;
    public final static int TVItemListMore = 1004;

    /**
     * Filled once at class load. getAppLastestVer looks up LastestVersion here, so that entry must
     * stay or URL_INFO.get returns null before any request is built.
     */
    public static final HashMap<Integer, SmartNetWorkVO> URL_INFO = new HashMap() {{
        put(LastestVersion,     new SmartNetWorkVO(LastestVersion, "버전정보", "/front/smAppLastestVer.json"));
        put(MainTabListInfo,    new SmartNetWorkVO(MainTabListInfo, "메인탭 리스트 정보", "/front/getMainTabListInfo.json"));
        put(MainTabDetailInfo,  new SmartNetWorkVO(MainTabDetailInfo, "메인탭 각탭 상세정보", "/front/getMainTabDetailInfo.json"));
        put(GldItemListMore,    new SmartNetWorkVO(GldItemListMore, "굿럭딜 아이템 더보기", "/front/getGLDItemList.json"));
        put(TVItemListMore,     new SmartNetWorkVO(TVItemListMore, "TV상품 아이템 더보기", "/front/getTvItemList.json"));
    }};

    /**
     * requestId is the URL_INFO key for the typed call and 0 for the generic GET methods.
     */
    public interface SmartNetWorkListener {
        public void onResponse(int requestId, JSONObject response);
        public void onErrorResponse(int requestId, VolleyError error);
    }

    public SmartNetWork() {

    }

    /** VERSION 확인 . */
    public void getAppLastestVer(Context ctx, final SmartNetWorkListener listener){
        // Declared final so both anonymous callbacks can capture it and report which request they
        // belong to.
        final int keyValue = LastestVersion;
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, ConstansUtil.getServerHttpUrl(URL_INFO.get(keyValue).getServerUrl()), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (listener != null) {
                            listener.onResponse(keyValue, response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onErrorResponse(keyValue, error);
                }
            }
        });
        // Tagging with the id lets the queue cancel all requests of this kind at once through
        // cancelAll.
        jsObjRequest.setTag(keyValue);
        doRequestVolley(ctx, jsObjRequest);
    }

    private void doRequestVolley(Context ctx, Request requestData) {
        // Sets a 30-second initial timeout, one retry and a backoff multiplier of 1, so the retry
        // also waits 30 s. A silent server takes roughly 60 s before the error listener fires.
        requestData.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        VolleySingleton.getInstance(ctx).getRequestQueue().add(requestData);
    }

    /** 일반 파라메터 없는 완성된 URL일 경우..  */
    public void commonGetData(Context ctx, String url, final SmartNetWorkListener netWorkListener) {
        // Passes null parameters, which getCommonData turns into an empty JSON body.
        getCommonData(ctx, url, null, netWorkListener);
    }

    /** 공통 GET . */
    public void getCommonData(final Context ctx, String url, JSONObject pramObject, final SmartNetWorkListener netWorkListener) {
        Log.i("DUER>>>>>>>>>>>>>" + url);
        // Even for GET, a JSON body is always attached, an empty object when no parameters are
        // given.
        JSONObject jsonObject = pramObject != null ? pramObject : new JSONObject();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("response: " + response.toString());

                        try {
                            // Only checks for a "result" object and logs if it is missing; the
                            // full response is forwarded either way.
                            response.getJSONObject("result");
                        } catch (JSONException e) {
                            Log.i("err : " + e.getMessage());
                        }

                        if (netWorkListener != null) {
                            netWorkListener.onResponse(0, response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("onErrorResponse ");
                error.printStackTrace();
                if (netWorkListener != null) {
                    netWorkListener.onErrorResponse(0, error);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // Appends "volley_" and the app version code to the system http.agent value, so
                // version code 25 gives a user agent ending in " volley_25".
                headers.put("User-agent", System.getProperty("http.agent") + " volley_" + HmallVariable.getVersionCode(ctx));
                return headers;
            }
        };


        doRequestVolley(ctx, jsObjRequest);
    }

}
