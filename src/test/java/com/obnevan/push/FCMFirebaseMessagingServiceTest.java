package com.obnevan.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvotor.Notification;
import com.ixvotor.NotificationClickedActivity;
import com.ixvotor.c;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.splash.InitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IntentExtras;

/** Tap: once a push message has arrived, a tapped push notification's link, while the app is not running, starts the app at InitActivity with the link to open.
 * FCM no longer hands this service its messages (MyListenerService holds MESSAGING_EVENT): it is created and handed one directly. */
@RunWith(RobolectricTestRunner.class)
public class FCMFirebaseMessagingServiceTest {

    @After
    public void noClickListenerLeft() {
        c.o(null);
        c.p(null);
    }

    @Test
    public void tappedLinkStartsTheAppWithThePageItNames() {
        MainActivity.activityNames.clear();   // the app is not running: no screen left over from an earlier test
        MainApplication.activeActivityNames.clear();
        FCMFirebaseMessagingService service = Robolectric.buildService(FCMFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "Sale").build());
        String link = "http://127.0.0.1:18765/p/event/1234";
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationClickedActivity.class);
        IntentExtras.putNotification(tap, new Notification("n-1", "Half price today", null, "Sale", link, null));
        Robolectric.buildActivity(NotificationClickedActivity.class, tap).create();   // what the notification opens

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("initWebUrl"));
        assertEquals(link, RuntimeEnvironment.getApplication()
                .getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("initWebUrl", ""));
    }
}
