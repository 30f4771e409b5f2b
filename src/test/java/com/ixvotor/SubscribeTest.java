package com.ixvotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obnevan.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** IxvoTor push subscription as the app asks for it (c.t with the permission request, c.w). */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    private Boolean[] subscribeAndAnswer(Activity activity, int grant) {
        Boolean[] answer = new Boolean[1];
        c.t(activity, true, result -> answer[0] = result);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        PermissionActivity ask = Robolectric.buildActivity(PermissionActivity.class, started).create().get();
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{grant});
        return answer;
    }

    @Test
    public void permissionAnswerDecidesTheSubscription() throws Exception {
        StubServer server = StubServer.shared();
        long before = events(server);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        assertEquals(Boolean.FALSE, subscribeAndAnswer(activity, PackageManager.PERMISSION_DENIED)[0]);
        assertFalse(c.j(activity));

        assertEquals(Boolean.TRUE, subscribeAndAnswer(activity, PackageManager.PERMISSION_GRANTED)[0]);
        assertTrue(c.j(activity));

        Boolean[] unsubscribed = new Boolean[1];
        c.w(activity, result -> unsubscribed[0] = result);
        assertEquals(Boolean.TRUE, unsubscribed[0]);
        assertFalse(c.j(activity));
        // the subscribe and unsubscribe events reach the IxvoTor server
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && events(server) < before + 2) {
            Thread.sleep(50);
        }
        assertEquals(server.received().toString(), before + 2, events(server));
    }

    static long events(StubServer server) {
        return server.received().stream().filter(r -> "/ixvotor/events".equals(r.path)
                && (r.body.contains("\"event\":\"subscribe\"") || r.body.contains("\"event\":\"unsubscribe\""))).count();
    }
}
