package com.obnevan.common.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The pages' bridge ("AndroidJS") of WebActivity, called as a page calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebviewJavascriptInterfaceTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private WebActivity activity;
    private WebView web;

    private webviewJavascriptInterface bridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + "/main");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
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
}
