package com.tms.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.drataro.sdk.common.util.PMSUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.pririra.launcher.FccReceiver;

import com.obnevan.stubserver.StubServer;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.api.request.ReadMsgResendScheduler;
import com.tms.sdk.api.request.SetConfig;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** TMS push registration and read marks, as FCM hands the app a token and the app hands in its reads. */
@RunWith(RobolectricTestRunner.class)
public class TMSTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The service that the manifest gives FCM's MESSAGING_EVENT, created as the system creates it. */
    public static FirebaseMessagingService messagingService(Context context) throws Exception {
        // Robolectric hands an explicit broadcast also to each receiver whose filter names its action, a device to the
        // named one only: the call-linked SDK's FccReceiver would take the app's token hand-off (REGISTRATION) too
        for (ShadowApplication.Wrapper w : shadowOf((Application) context.getApplicationContext()).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof FccReceiver) context.unregisterReceiver(w.broadcastReceiver);
        }
        ResolveInfo info = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        return (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(info.serviceInfo.name).asSubclass(Service.class)).create().get();
    }

    @Test
    public void newFcmTokenRegistersDeviceWithBothPushSdksAndLaterCallsRegisterFirst() throws Exception {
        com.tms.sdk.push.PushReceiverTest.resetSingletons();   // no SDK instance left over with an earlier test's context
        StubServer server = StubServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        TMS tms = TMS.getInstance(context);
        long start = System.currentTimeMillis();
        messagingService(context).onNewToken("fcm-token-1");   // FCM hands a new token to the app
        await(() -> "devicecert_complete".equals(DataKeyUtil.getDBKey(context, "devicecert_status"))
                && "devicecert_complete".equals(PMSUtil.getDeviceCertStatus(context)));
        assertTrue("no wait for a token", System.currentTimeMillis() - start < 10000);
        assertEquals("fcm-token-1", PMSUtil.getGCMToken(context));
        assertEquals("fcm-token-1", TMSUtil.getGCMToken(context));
        // registered at this run's server (the obnevan.server setting)
        assertTrue(server.store().pushDevices.values().stream()
                .anyMatch(d -> "fcm-token-1".equals(d.get("pushToken").getAsString())));

        // a call made while the device is not registered registers it again first
        TMSUtil.setDeviceCertStatus(context, "devicecert_pending");
        int before = server.received().size();
        String[] code = new String[1];
        new SetConfig(context).request("Y", "N", "N", (APIManager.APICallback) (c, json) -> code[0] = c);
        await(() -> code[0] != null);
        assertEquals("000", code[0]);
        assertEquals("/msg-api/deviceCert.m", server.received().get(before).path);
        assertEquals("/msg-api/setConfig.m", server.received().get(before + 1).path);
        com.drataro.sdk.push.PushReceiverTest.awaitQuiet(server);

        // a read mark that can't be sent is kept, and the resend alarm's broadcast sends it later
        tms.setServerUrl("http://127.0.0.1:1/msg-api/");
        String[] readCode = new String[1];
        new ReadMsg(context).request("m-9", (APIManager.APICallback) (c, json) -> readCode[0] = c);
        await(() -> readCode[0] != null);
        assertEquals("m-9", TMSUtil.getReadMsgBatchListToPrefs(context).getJSONObject(0).getString("msgId"));
        tms.setServerUrl(server.url() + "/msg-api/");
        readCode[0] = null;   // a later read that goes through leaves the kept one waiting for its resend
        new ReadMsg(context).request("m-10", (APIManager.APICallback) (c, json) -> readCode[0] = c);
        await(() -> readCode[0] != null);
        assertEquals("000", readCode[0]);
        assertEquals("m-9", TMSUtil.getReadMsgBatchListToPrefs(context).getJSONObject(0).getString("msgId"));
        context.sendBroadcast(new Intent(context, ReadMsgResendScheduler.class).setAction(ReadMsgResendScheduler.ACTION_RESEND_RESEND));
        await(() -> TMSUtil.getReadMsgBatchListToPrefs(context).length() == 0);
        assertTrue(server.store().readMsgIds.contains("m-9"));
        com.drataro.sdk.push.PushReceiverTest.awaitQuiet(server);
    }
}
