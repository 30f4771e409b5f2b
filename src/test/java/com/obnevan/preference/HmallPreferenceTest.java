package com.obnevan.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HmallPreferenceTest {

    @Test
    public void tokensAndFlagsSurviveANewInstanceAndClearWipesThem() {
        HmallPreference pref = new HmallPreference(RuntimeEnvironment.getApplication());
        pref.setAccessToken("access-1");
        pref.setMainReload(true);
        HmallPreference again = new HmallPreference(RuntimeEnvironment.getApplication());
        assertEquals("access-1", again.getAccessToken());
        assertTrue(again.isMainReload());

        again.clear2();
        assertEquals("", pref.getAccessToken());
        assertFalse(pref.isMainReload());
    }
}
