package com.obnevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.obnevan.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The live TV web screen, opened with a page as MainActivity.dtvRemote (the bridge's dtvRemote) opens it. */
@RunWith(RobolectricTestRunner.class)
public class tLiveWebActivityTest {

    @Test
    public void thePageLoadsWithTheAppsAgentAndBackGoesToThePage() throws Exception {
        String page = StubServer.shared().url() + "/tlive/remote?ch=1";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), tLiveWebActivity.class).putExtra("url", page);
        tLiveWebActivity a = Robolectric.buildActivity(tLiveWebActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        WebView web = a.webFragment.getWebView();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page + "&device=android&token="));
        assertTrue(web.getSettings().getUserAgentString().endsWith("ShopApp_Play_" + a.getAppVersionCode()));

        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("javascript:android_back()", shadowOf(web).getLastLoadedUrl());
        assertFalse(a.isFinishing());
    }
}
