package com.obnevan.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The application class follows the screens: foreground while one is started, background after the last stops. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void followsForegroundAndLiveScreens() {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getInstance());
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(MainApplication.isAppForeground());
        assertFalse(MainApplication.isAppInBackground());
        assertSame(c.get(), MainApplication.getForegroundActivity());
        assertTrue(MainApplication.activeActivityNames.contains("Activity"));

        c.pause().stop();
        assertTrue("no screen started: the app is in the background", MainApplication.isAppInBackground());
        assertTrue(MainApplication.isAppInBackground());
        c.destroy();
        assertFalse(MainApplication.activeActivityNames.contains("Activity"));
    }

    @Test
    public void aScreenStaysLiveWhileAnotherOfItsKindIs() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop().destroy();
        assertTrue(MainApplication.activeActivityNames.contains("Activity"));
    }
}
