package com.tms.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obnevan.push.NotificationClickResultActivity;
import com.obnevan.splash.InitActivity;
import com.obnevan.stubserver.StubServer;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.NotificationConfig;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A TMS push as the push connection hands it to PushReceiver, shown with the config the app set, and its tap. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private Application app;
    private StubServer server;
    private NotificationManager nm;

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        server = StubServer.shared();
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        TMS.getInstance(app).setServerUrl(server.url() + "/msg-api/");
    }

    @After
    public void tearDown() throws Exception {
        com.drataro.sdk.push.PushReceiverTest.awaitQuiet(server);
        resetSingletons();
    }

    /** The SDK keeps its context in singletons: drop them, so that no test talks through another test's context. */
    public static void resetSingletons() throws Exception {
        TMSUtil.notificationConfig = null;
        for (Class<?> c : new Class<?>[]{TMS.class, APIManager.class, TMSDB.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            if (f.get(null) instanceof TMSDB) {
                ((TMSDB) f.get(null)).close();
            }
            f.set(null, null);
        }
    }

    private void push(String msgId) throws Exception {
        push(msgId, "50% off today", "/img/sale.png", null);
    }

    private void push(String msgId, String text, String image, String thumbnail) throws Exception {
        JSONObject msg = new JSONObject().put("i", msgId).put("t", "T").put("notiTitle", "Sale")
                .put("notiMsg", text).put("notiImg", server.url() + image)
                .put("thumbnail", thumbnail == null ? null : server.url() + thumbnail)
                // the app link's key is one of the app's hidden strings, which read as ""
                .put("d", new JSONObject().put("", server.url() + "/event/sale").toString());
        new PushReceiver().onReceive(app, new Intent(app, PushReceiver.class).setAction(ITMSConsts.ACTION_RECEIVE)
                .putExtra("org.mosquitto.android.mqtt.MSG", msg.toString()));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the image loader hands on its answers after 100 ms
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pushIsShownWithItsImageStoredAndItsTapOpensThePage() throws Exception {
        // as PaymentReceiverActivity.setupPush configures it (its action is a hidden string)
        TMS.getInstance(app).setNotificationConfig(new NotificationConfig.Builder()
                .setActivityToMoveWhenClick("", NotificationClickResultActivity.class).create());
        push("tms-m1");
        await(() -> shadowOf(nm).getAllNotifications().size() == 1);

        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Sale", shadowOf(n).getContentTitle().toString());
        assertEquals("50% off today", shadowOf(n).getContentText().toString());
        assertNotNull("the image is shown expanded", n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(1, n.number);
        assertEquals("stored unread for the notify list", 1, TMS.getInstance(app).selectNewMsgCnt());

        // the same message again is not shown twice
        push("tms-m1");
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        // the tap goes to the screen the app named, which opens the message's page and marks it read
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationClickResultActivity.class.getName(), tap.getComponent().getClassName());
        try {
            Robolectric.buildActivity(NotificationClickResultActivity.class, tap).create();
        } catch (NullPointerException hiddenServiceName) {
            // after opening the page it cancels the notifications through a system service whose
            // name is a hidden string (""): no such service, so getSystemService gives null
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.url() + "/event/sale", opened.getStringExtra(""));
        await(() -> server.store().readMsgIds.contains("tms-m1") && TMS.getInstance(app).selectNewMsgCnt() == 0);
    }

    @Test
    public void pushAfterTheRingIsTurnedOnIsPostedOnTheChannelThatReplacedTheOldOne() throws Exception {
        TMS.getInstance(app).setNotificationConfig(new NotificationConfig.Builder()
                .setCanModifyChannelByUser(false).setRing(false).create());
        push("tms-m3");
        await(() -> shadowOf(nm).getAllNotifications().size() == 1);
        nm.cancelAll();

        // a silent channel can't start ringing, so the SDK deletes it and posts on a new one
        TMS.getInstance(app).setNotificationConfig(new NotificationConfig.Builder()
                .setCanModifyChannelByUser(false).setRing(true).create());
        push("tms-m4");
        await(() -> shadowOf(nm).getAllNotifications().size() == 1);

        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull("posted on a deleted channel: " + n.getChannelId(), nm.getNotificationChannel(n.getChannelId()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoImagePushesArrivingTogetherEachShowTheirOwnImage() throws Exception {
        push("tms-m5", "Knit sale", "/img/knit.png", "/img/knit-s.png");
        ShadowSystemClock.advanceBy(Duration.ofMillis(1)); // the notification id is the time
        push("tms-m6", "Towel sale", "/img/towel.png", "/img/towel-s.png");
        await(() -> shadowOf(nm).getAllNotifications().size() == 2);

        java.util.Map<String, Integer> shown = new java.util.HashMap<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            shown.put(shadowOf(n).getContentText().toString(), ((Bitmap) n.extras.get(Notification.EXTRA_PICTURE)).getPixel(0, 0));
        }
        BitmapFactory.Options asLoaded = new BitmapFactory.Options();
        asLoaded.inPreferredConfig = Bitmap.Config.RGB_565; // as Volley's image loader decodes
        for (String[] push : new String[][]{{"Knit sale", "/img/knit.png"}, {"Towel sale", "/img/towel.png"}}) {
            try (InputStream in = new URL(server.url() + push[1]).openStream()) {
                assertEquals(push[0], BitmapFactory.decodeStream(in, null, asLoaded).getPixel(0, 0), (int) shown.get(push[0]));
            }
        }
    }

    @Test
    public void pushInTheDoNotDisturbHoursIsNeitherShownNorStored() throws Exception {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        TMS.getInstance(app).setNotificationConfig(new NotificationConfig.Builder()
                .setDoNotDisturb(true, (hour + 23) % 24, 0, (hour + 1) % 24, 59).create());
        push("tms-m2");
        ShadowLooper.idleMainLooper();
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(0, shown.size());
        assertFalse(TMSDB.getInstance(app).isDuplicateMsgForPushReceiver("tms-m2"));
    }
}
