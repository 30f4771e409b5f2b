package com.obnevan.main.onlyWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The light web screen as a push opens it on a low-end phone (PushNotiReceiver), with its page bridge. */
@RunWith(RobolectricTestRunner.class)
public class OnlyWebActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private OnlyWebActivity activity;
    private WebView web;

    private OnlyWebFrg.AndroidJS open(String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OnlyWebActivity.class)
                .putExtra(StaticParameter.IS_TRANCEPARENT, false).putExtra(StaticParameter.URL, url);
        activity = Robolectric.buildActivity(OnlyWebActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        web = activity.findViewById(R.id.Xp);
        return (OnlyWebFrg.AndroidJS) shadowOf(web).getJavascriptInterface("AndroidJS");
    }

    @Test
    public void pushPageLoadsAndTheBridgeOpensTheGalleryAndTheNoticeList() {
        String url = StaticParameter.URL_MAIN_ADDRESS + "coupon";
        OnlyWebFrg.AndroidJS js = open(url);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        js.selectImageApp();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // "gallery"
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(9806, pick.requestCode);

        js.openNotiList();
        assertEquals(PushListPMSActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOutsidePageStillLoadsButGetsNoBridge() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).edit().putString("pushToken", "tok").commit();
        OnlyWebFrg.AndroidJS js = open(StaticParameter.URL_MAIN_ADDRESS + "coupon");
        WebViewClient client = shadowOf(web).getWebViewClient();
        String outside = "https://other.example/page";
        client.shouldOverrideUrlLoading(web, outside);
        assertEquals(outside, shadowOf(web).getLastLoadedUrl());
        client.onPageStarted(web, outside, null);   // as the web view reports the page
        assertEquals("", js.getPushToken());
        client.onPageStarted(web, StaticParameter.URL_MAIN_ADDRESS + "coupon", null);   // back on the app's page
        assertEquals("tok", js.getPushToken());
    }

    @Test
    public void turningThePhoneKeepsOnePageOnScreen() {
        String url = StaticParameter.URL_MAIN_ADDRESS + "coupon";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OnlyWebActivity.class)
                .putExtra(StaticParameter.IS_TRANCEPARENT, false).putExtra(StaticParameter.URL, url);
        OnlyWebActivity turned = Robolectric.buildActivity(OnlyWebActivity.class, i).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        long pages = turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OnlyWebFrg).count();
        assertEquals(1, pages);
        assertEquals(url, shadowOf((WebView) turned.findViewById(R.id.Xp)).getLastLoadedUrl());
    }

    @Test
    public void galleryTurnedOffInTheAppsSettingsIsRefused() {
        OnlyWebFrg.AndroidJS js = open(StaticParameter.URL_MAIN_ADDRESS);
        DBManger.withDB(activity).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_SD, "false");
        try {
            js.selectImageApp();
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(activity).getNextStartedActivity());
            TextView refusal = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(activity.getString(R.string.authority_block), refusal.getText().toString());
        } finally {
            DBManger.withDB(activity).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_SD, "");
        }
    }
}
