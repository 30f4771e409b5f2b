package com.obnevan.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A page's GA hit, handed to the bridge as JSON, is logged as a screen or an event with its values. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsBuilderTest {

    @Test
    public void pageHitsBecomeScreenOrEventsAndBadJsonIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        GoogleAnalyticsBuilder.WebAppInterface bridge = new GoogleAnalyticsBuilder.WebAppInterface(app);
        bridge.GA_DATA("{\"" + GoogleAnalyticsBuilder.GAHitKey.screenName + "\":\"cart\"}");
        bridge.GA_DATA("{\"" + GoogleAnalyticsBuilder.GAHitKey.CATEGORY + "\":\"banner\",\"" + GoogleAnalyticsBuilder.GAHitKey.ACTION + "\":\"click\"}");
        bridge.GA_DATA("not json");

        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        assertEquals(2, events.size());
        assertEquals(GoogleAnalyticsBuilder.SCREEN_EVENT, events.get(0).first);
        assertEquals("cart", events.get(0).second.getString(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME));
        assertEquals(GoogleAnalyticsBuilder.HIT_EVENT, events.get(1).first);
        assertEquals("click", events.get(1).second.getString(GoogleAnalyticsBuilder.GAHitKey.EVENT_ACTION));
    }

    @Test
    public void anInstallReferrerFromACampaignIsReportedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=news&utm_medium=mail"));
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "direct"));
        ShadowLooper.idleMainLooper();

        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        assertEquals(1, events.size());
        assertEquals("AppInstall", events.get(0).second.getString(GoogleAnalyticsBuilder.GAHitKey.HIT_NAME));
        assertEquals("gadata://?utm_source=news&utm_medium=mail", events.get(0).second.getString(GoogleAnalyticsBuilder.GAHitKey.REFERRER_URL));
        assertEquals("N", events.get(0).second.getString(GoogleAnalyticsBuilder.GACustomKey.LOGIN_YN));
    }

    @Test
    public void anInstallBroadcastWithoutAReferrerIsPassedOver() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=news"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, FirebaseAnalytics.getInstance(app).getLoggedEvents().size());
    }
}
