package com.pririra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.pririra.launcher.fcc.LauncherPreferences;
import com.pririra.launcher.fcc.RegistrationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's own push services: a push goes to background work, a token refresh re-arms registration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FccServicesTest {

    @Test
    public void pushIsQueuedForTheIntentService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, FCCListenerService.class).putExtra("from", "sender").putExtra("wvServiceId", "ars-1");
        Robolectric.buildService(FCCListenerService.class, push).create().startCommand(0, 1);
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        assertEquals(1, scheduler.getAllPendingJobs().size());
        assertEquals(FCCIntentService.class.getName(), scheduler.getAllPendingJobs().get(0).getService().getClassName());
    }

    @Test
    public void tokenRefreshTakesTheSavedTokenAndAsksForRegistrationAgain() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("pushToken", "tok-1").commit();
        LauncherPreferences.setRegistrationFlag(true);
        Robolectric.buildService(FCCInstanceIDListenerService.class).create().startCommand(0, 1);
        assertEquals("tok-1", LauncherPreferences.getRegistrationId());
        assertFalse(LauncherPreferences.getRegistrationFlag());
        assertEquals(RegistrationState.REFRESHED, new LauncherPreferences(app).getState());
    }

    @Test
    public void blankSavedTokenChangesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("pushToken", "  ").commit();
        LauncherPreferences.setRegistrationId("old");
        Robolectric.buildService(FCCInstanceIDListenerService.class).create().startCommand(0, 1);
        assertEquals("old", LauncherPreferences.getRegistrationId());
    }
}
