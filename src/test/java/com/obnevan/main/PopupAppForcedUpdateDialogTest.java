package com.obnevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obnevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The forced-update popup sends the user to the store, or closes the app. */
@RunWith(RobolectricTestRunner.class)
public class PopupAppForcedUpdateDialogTest {

    private static PopupAppForcedUpdateDialog show(Activity a) {
        PopupAppForcedUpdateDialog d = new PopupAppForcedUpdateDialog(a);
        d.show();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void updateOpensTheStoreAndLeaves() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PopupAppForcedUpdateDialog d = show(a);
        assertTrue(PopupAppForcedUpdateDialog.showing);
        d.findViewById(R.id.gn).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.obnevan", store.getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void closeEndsTheAppWithoutTheStore() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PopupAppForcedUpdateDialog d = show(a);
        d.findViewById(R.id.Kb).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(PopupAppForcedUpdateDialog.showing);
        assertTrue(a.isFinishing());
    }
}
