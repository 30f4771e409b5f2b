package com.obnevan.main.Web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.obnevan.common.StaticParameter;
import com.obnevan.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** WebActivity as the app opens it: an Intent with the page URL. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private ActivityController<WebActivity> controller;

    @After
    public void close() { // the app's screen registries are static: leave no web screen behind
        controller.pause().stop().destroy();
    }

    private WebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(StaticParameter.urlKey, url);
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void loadsTheHandedUrlWithTheAppsUserAgent() {
        String url = StaticParameter.wwwBaseUrlAlt + "/p/pda/itemPtc?slitmCd=100";
        WebActivity activity = open(url);
        WebView web = activity.mCommonWebCtl.mFragmet.mWebView;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().contains(" ObneVan_"));
    }

    @Test
    public void linksOfOtherSchemesStartTheirIntents() {
        WebActivity activity = open(StaticParameter.wwwBaseUrlAlt + "/main");
        WebView web = activity.mCommonWebCtl.mFragmet.mWebView;

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:0215881234"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0215881234"), dial.getData());

        // an intent: link of an app that is not installed opens its store page
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "intent://pay?x=1#Intent;scheme=ispmobile;package=kvp.jjy.MispAndroid320;end"));
        assertEquals(Uri.parse("market://details?id=kvp.jjy.MispAndroid320"), shadowOf(activity).getNextStartedActivity().getData());

        // the shop's own pages stay in the WebView
        assertEquals(false, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StaticParameter.wwwBaseUrlAlt + "/cart"));
    }
}
