package com.obnevan.system.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The root check that keeps the app from starting on a rooted device. */
@RunWith(RobolectricTestRunner.class)
public class RootingCheckerTest {

    @Test
    public void aReleaseBuildWithoutSuPassesAndATestKeysBuildIsRooted() {
        String tags = Build.TAGS;
        try {
            ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
            assertFalse(RootingChecker.isDeviceRooted());
            ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
            assertTrue(RootingChecker.isDeviceRooted());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
        }
    }
}
