package com.pririra.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/** The checks the SDK's start and services rest on stay closed when they fail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckValidUtilTest {

    @Test
    public void serverAnswerWithAnotherSignatureIsRejected() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(CheckValidUtil.getInstance().isSignatureValid(app, "00:11:22:33"));
        assertTrue(CheckValidUtil.getInstance().isSignatureValid(app, null));
    }

    @Test
    public void serviceStartNeedsTheOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(CheckValidUtil.getInstance().isValidApp(RuntimeEnvironment.getApplication()));
    }
}
