package com.obnevan.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

/** The settings' switches: the marketing screen loads the customer's consents and saving sends and stores them; biometric login is turned off with its stored id. */
@RunWith(RobolectricTestRunner.class)
public class SettingActTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Before
    public void freshDatabase() {
        DBManger.instance = null;
        // as the host does at the app's start: the manifest's providers are created (Robolectric creates them only on use)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obnevan.FacebookInitProvider");
    }

    @After
    public void leaveNoLogin() {
        DBManger.instance = null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject sentAfter(int from) {
        try {
            java.util.List<StubServer.Received> all = StubServer.shared().received();
            for (StubServer.Received r : all.subList(from, all.size())) {
                if (r.path.endsWith("/app/cust-app-inf-v2")) return JsonParser.parseString(r.body).getAsJsonObject();
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** SettingAct as the app opens it (commonActivity.openSettingActivity), after the start stored the server's app version. */
    private static SettingAct open(Application app) throws Exception {
        app.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).edit()
                .putString("appVer", StubServer.shared().store().data.getAsJsonObject("app").get("appVer").getAsString()).commit();
        SettingAct act = Robolectric.buildActivity(SettingAct.class,
                new Intent(app, SettingAct.class).putExtra("loginID", "bob")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // a user's tap comes later than 600 ms after boot
        return act;
    }

    @Test
    public void biometricLoginIsTurnedOffWithItsStoredId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBiometricManager bio = Shadow.extract(app.getSystemService(BiometricManager.class));
        bio.setCanAuthenticate(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        app.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).edit().putString("pingerPrintUseId", "bob").commit();
        SettingAct act = open(app);
        assertTrue(act.findViewById(R.id.Zo).isSelected());

        act.findViewById(R.id.Dh).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qo).performClick();   // "turn off" in the reset dialog
        assertFalse(act.findViewById(R.id.Zo).isSelected());
        assertEquals("", app.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("pingerPrintUseId", null));
        assertEquals("N", app.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("fingerPrintCancelYN", null));
    }

    @Test
    public void theVideoNetworkDialogStillStoresTheChoiceAfterThePhoneTurns() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SettingAct> settings = Robolectric.buildActivity(SettingAct.class,
                new Intent(app, SettingAct.class).putExtra("loginID", "bob")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settings.get().findViewById(R.id.Oh).performClick();   // the video autoplay row
        shadowOf(Looper.getMainLooper()).idle();
        SettingAct turned = settings.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        SelectNetworkTypeDialogFragment dialog = (SelectNetworkTypeDialogFragment)
                turned.getSupportFragmentManager().findFragmentByTag("SelectNetworkTypeDialogFragment");
        dialog.getView().findViewById(R.id.sh).performClick();   // "don't play"
        dialog.getView().findViewById(R.id.Ul).performClick();   // confirm
        assertEquals("none", app.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("settingVideoNetworkType", ""));
    }

    @Test
    public void aFreshInstallWithNoStoredVersionOpensTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        SettingAct act = Robolectric.buildActivity(SettingAct.class, new Intent(app, SettingAct.class).putExtra("loginID", "bob")).setup().get();
        assertEquals(app.getString(R.string.ja), ((android.widget.TextView) act.findViewById(R.id.Dm)).getText().toString());
    }

    /** Bob (who has agreed to nothing yet) opens the consent screen from the marketing row: as a customer, or with no customer number stored (a guest). */
    private static SettingAlrimFrg openConsents(Application app, String custNo) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        StubServer.shared().store().consents.remove("900002");
        StubServer.shared().store().consents.remove(android.os.Build.MODEL);   // a guest's consents are kept under its device id
        DBManger.getInstance(app).getSqlProperty().setValue(StaticParameter.propertyCustNoKey, custNo);
        SettingAct act = open(app);
        act.findViewById(R.id.zh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingAlrimFrg frg = (SettingAlrimFrg) act.getSupportFragmentManager().findFragmentById(R.id.X7);
        await(() -> !frg.isInitializing());
        return frg;
    }

    @Test
    public void adAndNightPushNeedTheConsentBeforeThem() throws Exception {
        SettingAlrimFrg frg = openConsents(RuntimeEnvironment.getApplication(), "900002");
        touch(frg.getBinding().switchAdPush);                 // no marketing consent yet
        assertFalse(frg.getBinding().switchAdPush.isChecked());
        frg.getBinding().switchNight.setChecked(true);
        assertFalse(frg.getBinding().switchNight.isChecked());

        touch(frg.getBinding().switchMarketing);
        frg.getBinding().switchNight.setChecked(true);        // marketing agreed, but ad push is still off
        assertFalse(frg.getBinding().switchNight.isChecked());
        touch(frg.getBinding().switchAdPush);
        frg.getBinding().switchNight.setChecked(true);
        assertTrue(frg.getBinding().switchNight.isChecked());

        touch(frg.getBinding().switchAdPush);        // turning ad push off asks first in the push-off sheet
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) frg.getParentFragmentManager().findFragmentByTag("pushOffPopup");
        android.widget.ImageView close = sheet.requireDialog().findViewById(R.id.L1);
        assertTrue("the close mark shows", close.getDrawable() != null);
        close.performClick();                        // the sheet's close keeps both pushes on
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertTrue(frg.getBinding().switchAdPush.isChecked());
        assertTrue(frg.getBinding().switchNight.isChecked());
    }

    @Test
    public void thePushOffSheetClosesWhenThePhoneTurns() throws Exception {
        SettingAlrimFrg frg = openConsents(RuntimeEnvironment.getApplication(), "900002");
        touch(frg.getBinding().switchMarketing);
        touch(frg.getBinding().switchAdPush);
        touch(frg.getBinding().switchAdPush);        // turning ad push off asks first in the push-off sheet
        shadowOf(Looper.getMainLooper()).idle();
        frg.requireActivity().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, SettingAct.instance.getSupportFragmentManager().findFragmentByTag("pushOffPopup"));
    }

    @Test
    public void marketingAndAdPushSwitchesAreStoredAndSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingAlrimFrg frg = openConsents(app, "900002");
        assertFalse(frg.getBinding().switchMarketing.isChecked());
        assertFalse(frg.getBinding().switchAdPush.isChecked());

        touch(frg.getBinding().switchMarketing);     // marketing on selects the four channels
        touch(frg.getBinding().switchAdPush);        // ad push may be turned on once marketing is agreed
        int from = StubServer.shared().received().size();
        frg.getBinding().btnSave.performClick();
        await(() -> sentAfter(from) != null);

        JsonObject sent = sentAfter(from);   // the consents sent with cust-app-inf-v2
        assertEquals("900002", sent.get("custNo").getAsString());
        assertEquals("Y", sent.get("custMktgAgrYn").getAsString());
        assertEquals("Y", sent.get("emailAgrYn").getAsString());
        assertEquals("Y", sent.get("mktgAgrYn").getAsString());
        assertEquals("N", sent.get("nghtNotfYn").getAsString());
        assertEquals("Y", app.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("mktPushYn", ""));
        assertEquals("N", app.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("nightPushYn", ""));
        assertEquals("Y", StubServer.shared().store().consents.get("900002").get("custMktgAgrYn").getAsString());
    }

    @Test
    public void aGuestsMarketingConsentIsSavedUnderItsDevice() throws Exception {
        SettingAlrimFrg frg = openConsents(RuntimeEnvironment.getApplication(), "");
        touch(frg.getBinding().switchMarketing);
        int from = StubServer.shared().received().size();
        frg.getBinding().btnSave.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof com.obnevan.common.view.HmallMktgDialog);
        assertEquals("", sentAfter(from).get("custNo").getAsString());
        assertTrue("saved, not refused", ShadowDialog.getLatestDialog() instanceof com.obnevan.common.view.HmallMktgDialog);
        assertEquals("Y", StubServer.shared().store().consents.get(android.os.Build.MODEL).get("custMktgAgrYn").getAsString());
    }
}
