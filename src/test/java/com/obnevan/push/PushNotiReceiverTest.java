package com.obnevan.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.onlyWeb.OnlyWebActivity;
import com.obnevan.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tap on a push server message: the push SDK hands the tap to PushNotiReceiver, which confirms the read and opens the message's page. */
@RunWith(RobolectricTestRunner.class)
public class PushNotiReceiverTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private static int receivedBefore;

    @Before
    public void registeredDevice() throws Exception {
        receivedBefore = StubServer.shared().received().size();
        DBManger.instance = null;
        MainActivity.activityNames.clear();   // the app is not running: no screen left over from an earlier test
        MainApplication.activeActivityNames.clear();
        Application app = RuntimeEnvironment.getApplication();
        new Prefs(app).putString("pref_api_server_check", "Y");   // the push SDK's server setting, at this run's server
        new Prefs(app).putString("pref_server_url", StubServer.shared().url() + "/msg-api/");
        PMSUtil.setGCMToken(app, "tok-77");   // the device registered before its first push
    }

    /** The server stored the read and the SDK took each of its answers (a requery broadcast each), so no answer is left for a later test. */
    private static boolean readConfirmed(String msgId) throws Exception {
        long asked = StubServer.shared().received().stream().skip(receivedBefore).filter(r -> r.path.endsWith("readMsg.m")).count();
        return StubServer.shared().store().readMsgIds.contains(msgId) && shadowOf(RuntimeEnvironment.getApplication())
                .getBroadcastIntents().stream().filter(b -> "com.drataro.sdk.requery".equals(b.getAction())).count() >= asked;
    }

    private static void awaitRead(String msgId) throws Exception {
        for (int i = 0; i < 200 && !readConfirmed(msgId); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(readConfirmed(msgId));
    }

    @Test
    public void tapConfirmsTheReadAndOpensTheLinkedPageOverTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.shared();
        String link = server.url() + "/p/event/77";

        // what the SDK's notification sends when tapped (manifest meta-data PMS_NOTI_RECEIVER)
        app.sendBroadcast(new Intent("com.obnevan.action.ACTION_PMS").setPackage(app.getPackageName())
                .putExtra("i", "M-77").putExtra("notiTitle", "Sale").putExtra("d", "{\"l\":\"" + link + "\"}"));
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < 200 && (started.size() < 2 || !readConfirmed("M-77")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(next);
            Thread.sleep(25);
        }

        assertTrue(readConfirmed("M-77"));
        // the model check names this device a full one ("N"): the main screen first, the page over it
        assertEquals("N", DBManger.withDB(app).withSQLProperty().getProperty(StaticParameter.PROPERTY_PHONE_MODEL_CHECKED));
        // (Robolectric hands the started screens back last first)
        assertEquals(started.toString(), 2, started.size());
        assertEquals(WebActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(link, started.get(0).getStringExtra(StaticParameter.URL));
        assertEquals(MainActivity.class.getName(), started.get(1).getComponent().getClassName());
    }

    @Test
    public void onALowSpecPhoneTheLinkOpensInTheLightWebScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBManger.withDB(app).withSQLProperty().setProperty(StaticParameter.PROPERTY_PHONE_MODEL_CHECKED, "Y");   // an earlier model check
        app.sendBroadcast(new Intent("com.obnevan.action.ACTION_PMS").setPackage(app.getPackageName())
                .putExtra("i", "M-78").putExtra("d", "{\"l\":\"http://127.0.0.1/p/78\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        awaitRead("M-78");
        assertEquals(OnlyWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/p/78", started.getStringExtra(StaticParameter.URL));
    }
}
