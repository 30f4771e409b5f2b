package com.drataro.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.drataro.sdk.api.request.NewMsg;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;
import com.obnevan.common.network.api.MainApi;
import com.obnevan.common.network.vo.CustPushHistoryVO;
import com.obnevan.stubserver.StubServer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The push SDK's encoded msg-api calls, answered by the stand-in server: the token is stored, the read mark shows in the history. */
@RunWith(RobolectricTestRunner.class)
public class APIManagerServerTest {

    private static JSONObject call(APIManager api, String url, JSONObject params) throws Exception {
        AtomicReference<JSONObject> out = new AtomicReference<>();
        api.call(url, params, (code, json) -> out.set(json));
        for (int i = 0; i < 100 && out.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return out.get();
    }

    @Test
    public void deviceCertStoresTheTokenAndReadMsgMarksTheHistory() throws Exception {
        StubServer server = StubServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        // The SDK's own setting for another server than the manifest's PMS_API_SERVER_URL.
        new Prefs(context).putString("pref_api_server_check", "Y");
        new Prefs(context).putString("pref_server_url", server.url() + "/msg-api/");
        APIManager api = new APIManager(context);

        JSONObject cert = call(api, "deviceCert.m", new JSONObject().put("uuid", "dev-1").put("pushToken", "tok-1").put("custId", "900002"));
        assertEquals("000", cert.getString("code"));
        assertEquals("1", cert.getString("newMsgCnt"));
        assertEquals("tok-1", server.store().pushDevices.get(cert.getString("appUserId")).get("pushToken").getAsString());

        // What DeviceCert's result handling stores before the next call.
        PMSUtil.setDeviceCertStatus(context, "devicecert_complete");
        PMSUtil.setAppUserId(context, cert.getString("appUserId"));
        PMSUtil.setEncKey(context, cert.getString("encKey"));
        JSONObject read = call(api, "readMsg.m", new JSONObject().put("reads", new JSONArray().put(new JSONObject().put("msgId", "M3"))));
        assertEquals("000", read.getString("code"));
        CustPushHistoryVO vo = new CustPushHistoryVO();
        vo.custNo = "900002";
        MainApi main = new Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build().create(MainApi.class);
        assertEquals("Y", ((Map<?, ?>) main.requestCustPushHistory(vo).execute().body().respData.custPushHistoryList.get(0)).get("readYn"));
    }

    @Test
    public void newMsgListsTheCustomersMessagesWithTheirReadMarks() throws Exception {
        StubServer server = StubServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        new Prefs(context).putString("pref_api_server_check", "Y");
        new Prefs(context).putString("pref_server_url", server.url() + "/msg-api/");
        APIManager api = new APIManager(context);
        JSONObject cert = call(api, "deviceCert.m", new JSONObject().put("uuid", "dev-2").put("pushToken", "tok-2").put("custId", "900001"));
        PMSUtil.setDeviceCertStatus(context, "devicecert_complete");
        PMSUtil.setAppUserId(context, cert.getString("appUserId"));
        PMSUtil.setEncKey(context, cert.getString("encKey"));
        call(api, "readMsg.m", new JSONObject().put("reads", new JSONArray().put(new JSONObject().put("msgId", "M1"))));

        // The app's inbox call (OnlyWebCtl): older than none, first page of 30.
        AtomicReference<JSONObject> out = new AtomicReference<>();
        new NewMsg(context).request("P", "-1", "-1", "1", "30", (code, json) -> out.set(json));
        for (int i = 0; i < 100 && out.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        JSONArray msgs = out.get().getJSONArray("msgs");
        assertEquals(2, msgs.length());
        assertEquals("M2", msgs.getJSONObject(0).getString("msgId"));
        assertEquals("N", msgs.getJSONObject(0).getString("readYn"));
        assertEquals("Your order has shipped", msgs.getJSONObject(1).getString("pushTitle"));
        assertEquals("Y", msgs.getJSONObject(1).getString("readYn"));
    }

    @Test
    public void aFailedSessionRenewalStillAnswersTheCaller() throws Exception {
        StubServer server = StubServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        Prefs prefs = new Prefs(context);
        prefs.putString("pref_api_server_check", "Y");
        prefs.putString("pref_server_url", server.url() + "/msg-api/");
        prefs.putString("registration_id", "tok-3");
        prefs.putString("pref_last_api_time", String.valueOf(System.currentTimeMillis()));
        // A device that the server does not know: it answers 105, a wrong session, and the SDK renews the session.
        PMSUtil.setDeviceCertStatus(context, "devicecert_complete");
        PMSUtil.setAppUserId(context, "unknown-device");
        PMSUtil.setEncKey(context, "ENC_KEY_16_CHARS");
        AtomicReference<String> code = new AtomicReference<>();
        new APIManager(context).call("readMsg.m", new JSONObject().put("reads", new JSONArray()), (c, json) -> code.set(c));
        prefs.putString("pref_server_url", server.url() + "/no-api/");   // the renewal's deviceCert fails
        for (int i = 0; i < 200 && code.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("902", code.get());
    }
}
