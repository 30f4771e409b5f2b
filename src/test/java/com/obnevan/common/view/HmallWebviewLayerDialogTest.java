package com.obnevan.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.webviewJavascriptInterface;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A home tab page opens a web layer (the bridge's openWebviewDialog); the layer's page closes it or moves on. */
@RunWith(RobolectricTestRunner.class)
public class HmallWebviewLayerDialogTest {

    @Test
    public void layerOpensFromTheTabPageAndClosesBackToIt() throws Exception {
        StubServer.shared();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key", "login");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, start).setup();
        try {
            opensAndCloses(main.get());
        } finally { // the app's screen registries are static: leave no main screen behind for other tests
            main.pause().stop().destroy();
            MainActivity.activityNames.remove(MainActivity.class.getSimpleName());
        }
    }

    private static void opensAndCloses(MainActivity a) throws Exception {
        for (int i = 0; i < 100 && (a.tabPagerAdapter == null || a.tabPagerAdapter.getCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        WebView tab = ((maintab_webview_fragment) a.tabPagerAdapter.getItem(a.currentTabIndex)).webView;
        Object tabBridge = shadowOf(tab).getJavascriptInterface("AndroidJS");

        String layerUrl = StaticParameter.wwwBaseUrlAlt + "layer/coupon";
        ((webviewJavascriptInterface) tabBridge).openWebviewDialog(layerUrl, 300, 400);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog layer = ShadowDialog.getLatestDialog();
        assertTrue(layer instanceof HmallWebviewLayerDialog && layer.isShowing());
        WebView layerWeb = layer.findViewById(R.id.mq); // DialogWebviewBinding.wv
        assertEquals(layerUrl, shadowOf(layerWeb).getLastLoadedUrl());

        HmallWebviewLayerDialog.AndroidJS page = (HmallWebviewLayerDialog.AndroidJS) shadowOf(layerWeb).getJavascriptInterface("AndroidJS");
        page.closeAndMovePage(StaticParameter.wwwBaseUrlAlt + "coupon/list");
        Intent moved;
        do moved = shadowOf(a).getNextStartedActivity();
        while (moved != null && !WebActivity.class.getName().equals(moved.getComponent().getClassName()));
        assertEquals(StaticParameter.wwwBaseUrlAlt + "coupon/list", moved.getStringExtra(StaticParameter.urlKey));

        page.closeWebviewDialog("couponLayerClosed()");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layer.isShowing());
        assertEquals("javascript:couponLayerClosed()", shadowOf(tab).getLastLoadedUrl());
    }
}
