package com.obnevan.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.obnevan.R;
import com.obnevan.main.MainActivity;
import com.obnevan.main.PopupAppForcedUpdateDialog;
import com.obnevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher shows the splash, passes its gates as a user would and starts MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        JsonObject app = server.store().data.getAsJsonObject("app");
        app.addProperty("appVer", "100");   // data.json's current version, the manifest's versionCode
        app.addProperty("optAppVer", "100");
        app.addProperty("requireYn", "N");
    }

    /**
     * Runs the looper (the server answers on OkHttp threads) until an activity is started. As a user
     * would, it presses the consent button once the app-init answer is in, unless a dialog covers it.
     */
    private Intent next(InitActivity a) throws Exception {
        int answered = 0;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(a).getNextStartedActivity();
            if (started != null) return started;
            if (server.received().stream().anyMatch(r -> r.path.contains("app-init-inf"))) answered++;
            Dialog shown = ShadowDialog.getLatestDialog();
            View consent = a.findViewById(R.id.vg);
            if (answered > 5 && (shown == null || !shown.isShowing()) && consent != null && consent.isShown()) {
                Application app = RuntimeEnvironment.getApplication();
                shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
                consent.performClick();
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void launcherAsksConsentThenStartsMain() throws Exception {
        InitActivity a = Robolectric.buildActivity(InitActivity.class).setup().get();
        Intent started = next(a);
        assertNotNull("nothing started", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue("the server was asked for the app-init info",
                server.received().stream().anyMatch(r -> r.path.contains("app-init-inf")));
    }

    /** A second start: the permission was granted and the first start's consent stored. */
    private static InitActivity startAgain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        app.getSharedPreferences("com.obnevan", Application.MODE_PRIVATE).edit()
                .putBoolean("pushAndSettingAgree", true).putBoolean("isSetConfig", true).commit();
        return Robolectric.buildActivity(InitActivity.class).setup().get();
    }

    @Test
    public void returningUserGoesStraightToMain() throws Exception {
        Intent started = next(startAgain());
        assertNotNull("a returning user of the current version reaches the main screen", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void splashBannerIsAskedOfThisRunsServer() throws Exception {
        assertNotNull(next(startAgain()));
        String url = RuntimeEnvironment.getApplication().getSharedPreferences("com.obnevan", Application.MODE_PRIVATE)
                .getString("splashImageUrl", "");   // what the splash dialog loads
        String banner = server.store().list("banners").stream().filter(b -> b.get("zone").getAsString().equals("init"))
                .findFirst().get().get("bnnrImflNm").getAsString();
        assertEquals(server.url() + banner, url);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertNotNull("an image", javax.imageio.ImageIO.read(c.getInputStream()));
    }

    @Test
    public void newerOptionalVersionAsksToUpdate() throws Exception {
        server.store().data.getAsJsonObject("app").addProperty("appVer", "99");
        server.store().data.getAsJsonObject("app").addProperty("optAppVer", "101");
        startAgain();
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the update question", ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newerOptionalVersionAsksToUpdateWhenTheRequiredOneIsInstalled() throws Exception {
        server.store().data.getAsJsonObject("app").addProperty("optAppVer", "101");   // appVer stays 100, this build's
        startAgain();
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the update question", ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    @Test
    public void olderVersionThanRequiredStopsAtForcedUpdate() throws Exception {
        JsonObject app = server.store().data.getAsJsonObject("app");
        app.addProperty("appVer", "101");
        app.addProperty("requireYn", "Y");
        InitActivity a = Robolectric.buildActivity(InitActivity.class).setup().get();
        assertNull(next(a));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopupAppForcedUpdateDialog);
    }
}
