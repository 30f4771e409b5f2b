package com.obnevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obnevan.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Issue 5, job 5: a hmallmobile: deep link (the manifest's VIEW filter) goes through GateActivity
 * to the launcher's InitActivity with the page to open, while the main screen is not running.
 */
@RunWith(RobolectricTestRunner.class)
public class GateActivityTest {

    @Test
    public void deepLinkStartsTheAppWithItsPage() throws Exception {
        StubServer.shared();
        MainActivity.activityNames.clear();   // the app is not running: no screen left over from an earlier test
        MainApplication.activeActivityNames.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hmallmobile://item/ptc?slitmCd=1001"));
        assertEquals(GateActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        GateActivity gate = Robolectric.buildActivity(GateActivity.class, link).setup().get();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(gate).getNextStartedActivity();
        }
        assertNotNull("Gate starts the next screen", next);
        assertEquals("com.obnevan.splash.InitActivity", next.getComponent().getClassName());
        assertEquals("/item/ptc?slitmCd=1001", next.getStringExtra("initWebUrl"));
        assertEquals("GateActivity", next.getStringExtra("sendActivity"));
    }
}
