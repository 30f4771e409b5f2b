package com.obnevan.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.obnevan.splash.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4 (tap): a tapped push link, while the app is not running, starts the app at InitActivity with the link to open. */
@RunWith(RobolectricTestRunner.class)
public class FCMFirebaseMessagingServiceTest {

    @Test
    public void tappedLinkStartsTheAppWithThePageItNames() {
        FCMFirebaseMessagingService service = Robolectric.buildService(FCMFirebaseMessagingService.class).create().get();
        String link = "http://127.0.0.1:18765/p/event/1234";
        service.openUrl(link);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("initWebUrl"));
        assertEquals(link, RuntimeEnvironment.getApplication()
                .getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("initWebUrl", ""));
    }
}
