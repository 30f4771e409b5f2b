package com.pririra.service.visualars.webview.jsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.pririra.service.tappay.NfcStart;
import com.pririra.service.tappay.TapPayConstants;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.service.visualars.webview.WVClient;
import com.pririra.service.visualars.webview.WVPayloadData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The visual ARS page's bridge, called as the page would call it, over the running web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JSCallFunTest {

    private Application app;
    private JSCallFun bridge;

    @Before
    public void showPage() {
        app = RuntimeEnvironment.getApplication();
        WVPayloadData payload = new WVPayloadData();
        payload.setUrl("http://127.0.0.1:18765/ars/page");
        WVClient.init(app, payload);
        WVClient.firstStart();
        bridge = new JSCallFun(app);
    }

    @Test
    public void pageOpensAnAppWithItsExtrasAndHidesItself() {
        assertTrue(WVClient.isViewShowing());
        bridge.executeApplication("com.obnevan", "com.obnevan.main.MainActivity", "{\"orderNo\":\"42\"}", "true");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.obnevan.main.MainActivity", started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("orderNo"));
        assertEquals(View.GONE, WVClient.getServiceView().getVisibility());

        bridge.executeApplication("", "x", null, "true");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showViewReloadsThePageForTheSessionAndAdjustViewResizesIt() {
        bridge.showView("s-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:18765/ars/page?sessionId=s-1", shadowOf(WVClient.getWebView()).getLastLoadedUrl());

        bridge.adjustView(1, 50, "false");
        shadowOf(Looper.getMainLooper()).idle();
        int screen = app.getResources().getDisplayMetrics().heightPixels;
        assertEquals(screen * 50 / 100, WVClient.getServiceView().getLayoutParams().height);
    }

    @After
    public void clearNfcState() {
        NfcStart.reset();
        TapPayActivity.setMessageHandler(null);
        TapPayActivity.setResumeHandler(null);
    }

    @Test
    public void startNfcOpensTheTapPayScreenOnThePageWhichClosesOnThePagesCommand() {
        NfcStart.markReady(); // the page has loaded
        bridge.startNFC(true, false, "reg-1", "pass", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TapPayActivity.class.getName(), started.getComponent().getClassName());

        TapPayActivity screen = Robolectric.buildActivity(TapPayActivity.class, started).setup().get();
        assertEquals("http://127.0.0.1:18765/ars/page", shadowOf(TapPayActivity.getWebView(screen)).getLastLoadedUrl());
        Bundle close = new Bundle();
        close.putInt("", TapPayConstants.NfcType.FINISH_WITH_ERROR.ordinal());
        TapPayActivity.dispatchBundleStatic(screen, close);
        assertTrue(screen.isFinishing());
    }
}
