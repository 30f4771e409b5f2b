package com.obnevan.main.setting;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obnevan.R;
import com.obnevan.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The open-source licence screen opens, asks the server for the licence text and closes from its title. */
@RunWith(RobolectricTestRunner.class)
public class OpenSourceLicenseActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Test
    public void licenceScreenRequestsItsTextAndClosesFromTheTitle() throws Exception {
        int before = StubServer.shared().received().size();
        ActivityController<OpenSourceLicenseActivity> c = Robolectric.buildActivity(OpenSourceLicenseActivity.class).setup();
        boolean asked = false;
        for (int i = 0; i < 50 && !asked; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            asked = StubServer.shared().received().stream().skip(before)
                    .anyMatch(r -> r.method.equals("GET") && r.path.startsWith("/"));
        }
        assertTrue("the licence text was not requested", asked);
        c.get().findViewById(R.id.lnaOpenSourceLicenseTitle).performClick();
        assertTrue(c.get().isFinishing());
    }
}
