package com.obnevan.common.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The pages' bridge ("AndroidJS") of WebActivity, called as a page calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebviewJavascriptInterfaceTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private ActivityController<WebActivity> controller;
    private WebActivity activity;

    @After
    public void close() { // the app's screen registries are static: leave no web screen behind
        controller.pause().stop().destroy();
    }
    private WebView web;

    private webviewJavascriptInterface bridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + "/main");
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        activity = controller.get();
        web = activity.findViewById(R.id.Xp);
        return (webviewJavascriptInterface) shadowOf(web).getJavascriptInterface("AndroidJS");
    }

    @Test
    public void loginIsStoredAndLogoutClearsIt() {
        webviewJavascriptInterface js = bridge();
        js.setLogin("kim01", "pw-1");
        assertEquals("kim01", DBManger.getInstance(activity).getSqlProperty().getProperty(StaticParameter.KEY_LOGIN_ID));

        js.webLogout();
        assertEquals("", DBManger.getInstance(activity).getSqlProperty().getProperty(StaticParameter.KEY_LOGIN_ID));
        assertEquals("0", DBManger.getInstance(activity).getSqlProperty().getProperty(StaticParameter.KEY_LOGIN_STATUS));
    }

    @Test
    public void pageMovesShareAndWindows() {
        webviewJavascriptInterface js = bridge();

        js.seturl("/p/pda/itemPtc?slitmCd=7");
        ShadowLooper.idleMainLooper();
        assertEquals(StaticParameter.wwwBaseUrlAlt + "/p/pda/itemPtc?slitmCd=7", shadowOf(web).getLastLoadedUrl());

        js.clipboard("https://shop/item/7", null);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop/item/7", cm.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(activity).clearNextStartedActivities();
        js.openPushNoticeView();
        assertEquals(PushListPMSActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void shareOpensTheShareSheetOrTheStore() {
        webviewJavascriptInterface js = bridge();
        js.showShareableApp("Share", "https://shop/item/7");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://shop/item/7", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        js.shareFacebook("", "Look at this", "https://shop/item/7"); // no Facebook app here
        assertEquals(Uri.parse("market://details?id=com.facebook.katana"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void newWindowsOpenAndClose() {
        webviewJavascriptInterface js = bridge();
        js.openAppLoginView();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(StaticParameter.wwwBaseUrlAlt + "login?returnUrl=/login/return", login.getStringExtra(StaticParameter.EXTRA_LOAD_URL));

        String event = StaticParameter.wwwBaseUrlAlt + "event?no=3";
        js.showFullPopup(event);
        ShadowLooper.idleMainLooper();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(event + "&showFullWebview=Y", shadowOf((WebView) popup.findViewById(R.id.o8)).getLastLoadedUrl());
        popup.findViewById(R.id.q8).performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void appSettingsAndPushAgreementReachTheAppAndTheServer() throws Exception {
        webviewJavascriptInterface js = bridge();
        js.openAppSettingView("bob");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingAct.class.getName(), settings.getComponent().getClassName());
        assertEquals("bob", settings.getStringExtra("loginID."));

        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.KEY_CUST_NO, "900002");
        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.KEY_USER_ID, "bob");
        StubServer server = StubServer.shared();
        server.store().consents.remove("900002");
        js.setPmsSetConfig("Y", "N", "Y");
        assertEquals("Y", activity.getSharedPreferences("hmall_pref", 0).getString("mktPushYn", ""));
        waitFor(() -> server.store().consents.containsKey("900002"));
        JsonObject saved = server.store().consents.get("900002");
        assertEquals("Y", saved.get("mktgAgrYn").getAsString());
        assertEquals("CONFIG", saved.get("flagNm").getAsString());
        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.KEY_CUST_NO, "");
        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.KEY_USER_ID, "");
    }

    @Test
    public void cartCountComesFromTheServer() throws Exception {
        webviewJavascriptInterface js = bridge();
        DBManger.getInstance(activity).getSqlProperty().setProperty(StaticParameter.propertyIdKey, ""); // a guest
        CookieManager.getInstance().setCookie(StaticParameter.cookieDomain, "basktKey=guest-basket-1");
        js.BasketCnt("1");
        TextView badge = activity.findViewById(R.id.y8); // commonActivity.txtCartCount
        waitFor(() -> "3".equals(DBManger.getInstance(activity).getSqlProperty().getValue(StaticParameter.KEY_CART_COUNT)));
        ShadowLooper.idleMainLooper();
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void galleryImageIsUploadedAndHandedToThePage() throws Exception {
        bridge();
        File photo = new File(activity.getCacheDir(), "review.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        Intent edited = new Intent().putExtra("image_path_list", paths);
        activity.onActivityResult(9806, Activity.RESULT_OK, edited); // EditImageActivity's answer to WebActivity

        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:getItemImgUrl("));
        String call = shadowOf(web).getLastLoadedUrl();
        String url = call.substring(call.indexOf('\'') + 1, call.indexOf("', '"));
        assertTrue(url.startsWith(StubServer.shared().url() + "/uploads/"));
        assertTrue(call.endsWith(", '1')"));
        assertTrue(!photo.exists()); // the uploaded image file is removed
    }
}
