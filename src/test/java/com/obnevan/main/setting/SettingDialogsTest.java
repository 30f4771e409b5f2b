package com.obnevan.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The network-type and splash-URL preview dialogs of the settings store the setting they name. */
@RunWith(RobolectricTestRunner.class)
public class SettingDialogsTest {

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
    }

    private SelectNetworkTypeDialogFragment showNetworkDialog(AppCompatActivity activity, List<String> chosen) {
        SelectNetworkTypeDialogFragment dialog = new SelectNetworkTypeDialogFragment(chosen::add);
        dialog.show(activity.getSupportFragmentManager(), "network");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void networkTypeChoiceIsStoredSentAsCookieAndReported() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        SelectNetworkTypeDialogFragment dialog = showNetworkDialog(activity, chosen);
        dialog.getView().findViewById(R.id.sh).performClick();   // "don't play"
        dialog.getView().findViewById(R.id.Ul).performClick();   // confirm
        assertEquals("none", prefs(activity).getString("settingVideoNetworkType", ""));
        assertEquals(List.of("none"), chosen);
        assertEquals("appVideoPlayYn=N", CookieManager.getInstance().getCookie(StaticParameter.domainSuffix));

        // closing without confirming keeps the stored choice
        SelectNetworkTypeDialogFragment again = showNetworkDialog(activity, chosen);
        again.getView().findViewById(R.id.qh).performClick();   // "always"
        again.getView().findViewById(R.id.Tl).performClick();   // close
        assertEquals("none", prefs(activity).getString("settingVideoNetworkType", ""));
        assertEquals(List.of("none"), chosen);
    }

    @Test
    public void confirmingWithoutATapKeepsTheStoredChoice() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs(activity).edit().putString("settingVideoNetworkType", "always").commit();
        List<String> chosen = new ArrayList<>();
        SelectNetworkTypeDialogFragment dialog = showNetworkDialog(activity, chosen);
        dialog.getView().findViewById(R.id.Ul).performClick();   // confirm what is shown checked
        assertEquals("always", prefs(activity).getString("settingVideoNetworkType", ""));
        assertEquals(List.of("always"), chosen);
        assertEquals("appVideoPlayYn=Y", CookieManager.getInstance().getCookie(StaticParameter.domainSuffix));
    }

    @Test
    public void wifiOnlyPlaysVideoOnlyOnAWifiConnection() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        SelectNetworkTypeDialogFragment dialog = showNetworkDialog(activity, chosen);
        dialog.getView().findViewById(R.id.th).performClick();   // wifi only
        dialog.getView().findViewById(R.id.Ul).performClick();
        assertEquals("wifi", prefs(activity).getString("settingVideoNetworkType", ""));
        // Robolectric's default active network is mobile data
        assertEquals("appVideoPlayYn=N", CookieManager.getInstance().getCookie(StaticParameter.domainSuffix));
    }

    @Test
    public void splashPreviewUrlIsSavedOnlyBySave() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SplashUrlPreviewDialog dialog = new SplashUrlPreviewDialog(activity);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.s6)).setText("http://127.0.0.1/img/splash.png");
        dialog.findViewById(R.id.rj).performClick();   // close
        assertFalse(dialog.isShowing());
        assertEquals("", prefs(activity).getString("splashImageUrlPreview", ""));

        SplashUrlPreviewDialog second = new SplashUrlPreviewDialog(activity);
        second.show();
        ((EditText) second.findViewById(R.id.s6)).setText("http://127.0.0.1/img/splash.png");
        second.findViewById(R.id.sj).performClick();   // save
        assertEquals("http://127.0.0.1/img/splash.png", prefs(activity).getString("splashImageUrlPreview", ""));
    }
}
