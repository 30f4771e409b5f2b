package com.drataro.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.db.PMSDB;
import com.obnevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The PMS push receiver, as the push service hands it a registration or a message. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private Context context;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        context = RuntimeEnvironment.getApplication();
        Prefs prefs = new Prefs(context);
        // the SDK's own server setting, pointed at this run's server
        prefs.putString("pref_api_server_check", "Y");
        prefs.putString("pref_server_url", server.url() + "/msg-api/");
    }

    /** Lets the requests that the SDK sends on its own settle, so that they reach no later test. */
    public static void awaitQuiet(StubServer server) throws InterruptedException {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            int now = server.received().size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            }
        }
    }

    @Test
    public void registrationStoresTokenAndRegistersDevice() throws Exception {
        new PushReceiver().onReceive(context, new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("registration_id", "token-123"));
        assertEquals("token-123", PMSUtil.getGCMToken(context));
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !"devicecert_complete".equals(PMSUtil.getDeviceCertStatus(context))) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("devicecert_complete", PMSUtil.getDeviceCertStatus(context));
        assertTrue(server.store().pushDevices.values().stream()
                .anyMatch(d -> "token-123".equals(d.get("pushToken").getAsString())));
        awaitQuiet(server);
    }

    @Test
    public void messageIsStoredAndShownUnlessNotificationsAreOff() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PMSDB.getInstance(context).deleteAll(); // the inbox DB outlives a test in this run (another test lists messages)
        new PushReceiver().onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("i", "m1").putExtra("notiTitle", "Sale").putExtra("notiMsg", "50% off today"));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Sale", shadowOf(n).getContentTitle().toString());
        assertEquals("50% off today", shadowOf(n).getContentText().toString());
        assertEquals(1, PMSDB.getInstance(context).selectNewMsgCnt());

        new Prefs(context).putString("noti_flag", "N");
        new PushReceiver().onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("i", "m2").putExtra("notiMsg", "quiet"));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals(2, PMSDB.getInstance(context).selectNewMsgCnt());

        // not a PMS message: nothing stored
        new PushReceiver().onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE"));
        assertEquals(2, PMSDB.getInstance(context).selectNewMsgCnt());
    }
}
