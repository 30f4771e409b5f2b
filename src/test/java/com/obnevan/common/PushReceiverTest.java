package com.obnevan.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.db.PMSDB;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.main.MainActivity;
import com.obnevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Arrival: the app's push receiver (handed the c2dm intents as the host does; a broadcast would reach the call-linked SDK's FccReceiver too) keeps the registration token, hands push server messages to the SDK and shows the chat answers itself. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Before
    public void freshDatabase() throws Exception {
        DBManger.instance = null;
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());   // the push SDK's server setting, at this run's server
        prefs.putString("pref_api_server_check", "Y");
        prefs.putString("pref_server_url", StubServer.shared().url() + "/msg-api/");
    }

    private static NotificationManager nm() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void registrationAndAServerMessageGoThroughTheSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new PushReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("registration_id", "tok-55"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok-55", app.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("pushToken", ""));
        assertEquals("tok-55", PMSUtil.getGCMToken(app));
        for (int i = 0; i < 200 && !"devicecert_complete".equals(PMSUtil.getDeviceCertStatus(app)); i++) {   // the SDK registers the device
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("devicecert_complete", PMSUtil.getDeviceCertStatus(app));

        int before = PMSDB.getInstance(app).selectMsgCnt();
        new PushReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("i", "M-55").putExtra("notiTitle", "Sale").putExtra("notiMsg", "Half price today"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, PMSDB.getInstance(app).selectMsgCnt());
        Notification shown = shadowOf(nm()).getNotification("M-55".hashCode());
        assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aChatAnswerIsShownAndOpensTheMainScreenAtItsRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int before = PMSDB.getInstance(app).selectMsgCnt();
        new PushReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("room", "room-9"));
        Notification shown = null;
        for (int i = 0; i < 200 && (shown = shadowOf(nm()).getNotification(1234)) == null; i++) {   // after the model check
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("room-9", opens.getStringExtra("HT_RoomName"));
        assertEquals(before, PMSDB.getInstance(app).selectMsgCnt());   // not a push server message
    }
}
