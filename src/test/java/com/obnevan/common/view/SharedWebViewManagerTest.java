package com.obnevan.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import com.obnevan.common.StaticParameter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The hidden shared page that keeps the web login in step with the app's (InitActivity, LoginUtil, CommonUtil). */
@RunWith(RobolectricTestRunner.class)
public class SharedWebViewManagerTest {

    @After
    public void forget() {
        SharedWebViewManager.instance = null;
    }

    private static SharedWebViewManager started(AtomicInteger loaded) {
        SharedWebViewManager m = SharedWebViewManager.shared();
        m.initialize(RuntimeEnvironment.getApplication(), () -> { loaded.incrementAndGet(); return null; });
        assertEquals(StaticParameter.wwwBaseUrlAlt + StaticParameter.initAppPath, shadowOf(m.sharedWebView).getLastLoadedUrl());
        assertTrue(m.sharedWebView.getSettings().getUserAgentString().contains(" ObneVan_"));
        return m;
    }

    @Test
    public void loginSyncSendsTheTokensOnceThePageIsReadyAndThePageAnswers() {
        AtomicInteger loaded = new AtomicInteger(), synced = new AtomicInteger();
        SharedWebViewManager m = started(loaded);
        ShadowWebView web = shadowOf(m.sharedWebView);
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, "accessToken=a'1");
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, "refreshToken=r2");
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, "refreshTokenKey=k3");

        m.loginSync(synced::incrementAndGet); // no page finished yet: nothing is sent
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(web.getLastEvaluatedJavascript());

        web.getWebViewClient().onPageFinished(m.sharedWebView, StaticParameter.wwwBaseUrlAlt + StaticParameter.initAppPath);
        web.getWebViewClient().onPageFinished(m.sharedWebView, StaticParameter.wwwBaseUrlAlt + StaticParameter.initAppPath);
        assertEquals(1, loaded.get()); // the start listener runs once
        m.loginSync(synced::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:HmallJS.$mobi.loginSync('a\\'1', 'r2', 'k3');", web.getLastEvaluatedJavascript());

        SharedWebViewManager.TokenJSBridge page = (SharedWebViewManager.TokenJSBridge) web.getJavascriptInterface("AndroidJS");
        page.resultLoginSync("ok");
        page.resultLoginSync("ok");
        assertEquals(1, synced.get());
        assertTrue(m.isFirstSyncEnd());
    }

    @Test
    public void logoutSyncGivesUpAfterThreeSecondsWithoutAnAnswer() {
        AtomicInteger loggedOut = new AtomicInteger();
        SharedWebViewManager m = started(new AtomicInteger());
        m.logoutSync(loggedOut::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:HmallJS.$mobi.logoutSync();", shadowOf(m.sharedWebView).getLastEvaluatedJavascript());
        assertEquals(0, loggedOut.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, loggedOut.get());
        ((SharedWebViewManager.TokenJSBridge) shadowOf(m.sharedWebView).getJavascriptInterface("AndroidJS")).resultLogoutSync("late");
        assertEquals(1, loggedOut.get());
    }
}
