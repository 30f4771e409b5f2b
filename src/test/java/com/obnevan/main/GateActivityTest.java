package com.obnevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obnevan.common.StaticParameter;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A hmallmobile: deep link (the manifest's VIEW filter) goes through GateActivity
 * to the launcher's InitActivity with the page to open, while the main screen is not running.
 */
@RunWith(RobolectricTestRunner.class)
public class GateActivityTest {

    @Test
    public void deepLinkStartsTheAppWithItsPage() throws Exception {
        StubServer.shared();
        MainActivity.activityNames.clear();   // the app is not running: no screen left over from an earlier test
        MainApplication.activeActivityNames.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hmallmobile://item/ptc?slitmCd=1001"));
        assertEquals(GateActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        Intent next = route(link);
        assertEquals("com.obnevan.splash.InitActivity", next.getComponent().getClassName());
        assertEquals("/item/ptc?slitmCd=1001", next.getStringExtra("initWebUrl"));
        assertEquals("GateActivity", next.getStringExtra("sendActivity"));
    }

    /** Delivers a link as the system does: resolved through the manifest to GateActivity, which starts the next screen. */
    private static Intent route(Intent link) {
        Application app = RuntimeEnvironment.getApplication();
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(GateActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        GateActivity gate = Robolectric.buildActivity(GateActivity.class, link).setup().get();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(gate).getNextStartedActivity();
        }
        assertNotNull("Gate starts the next screen", next);
        while (shadowOf(gate).getNextStartedActivity() != null) { }   // the same start is recorded twice here
        return next;
    }

    @Test
    public void airmlsLinkWithoutAPageStartsTheAppAsUsual() throws Exception {
        StubServer.shared();
        MainActivity.activityNames.clear();
        MainApplication.activeActivityNames.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        Intent next = route(new Intent(Intent.ACTION_VIEW, Uri.parse("airmls://open")));
        assertEquals("com.obnevan.splash.InitActivity", next.getComponent().getClassName());
    }

    @Test
    public void appSchemeLinkWhileMainRunsLoadsItsPageOnTheServer() throws Exception {
        StubServer server = StubServer.shared();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        MainActivity.activityNames.add(StaticParameter.mainActivityClassKey);   // the main screen is running
        try {
            Intent web = route(new Intent(Intent.ACTION_VIEW, Uri.parse("hmallmobile://md/event?no=21")));
            assertEquals("/md/event?no=21", web.getStringExtra(StaticParameter.urlKey));
            ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, web).setup();
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf((android.webkit.WebView) page.get().findViewById(com.obnevan.R.id.Xp)).getLastLoadedUrl();
            Uri loaded = Uri.parse(url);
            assertEquals(Uri.parse(server.url()).getAuthority(), loaded.getAuthority());
            assertEquals("21", loaded.getQueryParameter("no"));
            new java.net.URL(url).openStream().close();   // the web view loads nothing here: ask the server for its page as it would
            assertTrue(url + " is the server's /md/event?no=21", server.received().stream().anyMatch(r -> r.path.equals("/md/event") && "no=21".equals(r.query)));
            page.pause().stop().destroy();
        } finally {
            MainActivity.activityNames.clear();
            MainApplication.activeActivityNames.clear();
        }
    }

    @Test
    public void shopAndAirmlsLinksOpenTheirPage() throws Exception {
        StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        MainActivity.activityNames.add(StaticParameter.mainActivityClassKey);   // the main screen is running
        try {
            Intent web = route(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/md/event?no=10")));
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://www.store.example/md/event?no=10", web.getStringExtra(StaticParameter.urlKey));
        } finally {
            MainActivity.activityNames.clear();   // not running for the next link
            MainApplication.activeActivityNames.clear();
        }

        String page = "https://www.store.example/md/live?bfmtNo=1";
        Intent main = route(new Intent(Intent.ACTION_VIEW, Uri.parse("airmls://open?params=" + Uri.encode(page))));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent live = null;
        for (int i = 0; i < 60 && (live == null || !String.valueOf(live.getComponent()).contains(tLiveWebActivity.class.getName())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            live = shadowOf(m).getNextStartedActivity();
        }
        assertNotNull("the live page opens", live);
        assertEquals(page, live.getStringExtra("url"));
    }

    @Test
    public void startWithoutALinkGoesOnToTheLauncher() throws Exception {
        StubServer.shared();
        MainActivity.activityNames.clear();
        MainApplication.activeActivityNames.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        GateActivity gate = Robolectric.buildActivity(GateActivity.class, new Intent(app, GateActivity.class)).setup().get();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(gate).getNextStartedActivity();
        }
        assertNotNull("Gate starts the next screen", next);
        assertEquals("com.obnevan.splash.InitActivity", next.getComponent().getClassName());
    }
}
