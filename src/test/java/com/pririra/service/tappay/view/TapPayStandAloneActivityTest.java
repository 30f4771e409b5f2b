package com.pririra.service.tappay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.webkit.WebView;

import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.TapPayConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.pririra.support.NfcEventReceiver;
import app.pririra.support.TapPayKeyListener;

/**
 * The TapPay screen after a card was read: the pay server's key answer and the page's commands.
 * Its onCreate sets a layout named by hidden strings (id 0), so the test begins behind it with the
 * web view and services that onCreate would set, the web view shown in a plain window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapPayStandAloneActivityTest {

    private TapPayStandAloneActivity screen;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Activity window = Robolectric.setupActivity(Activity.class);
        screen = Robolectric.buildActivity(TapPayStandAloneActivity.class).get();
        screen.appContext = app;
        screen.webView = new WebView(window);
        window.setContentView(screen.webView);
        screen.vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        screen.merchantName = "shop-7";
    }

    private byte[] cardRead() {
        return "4111111111111111".getBytes();
    }

    @Test
    public void keyRequestWithoutAnswerBlanksTheCardAndCancelsOnThePage() {
        byte[] card = cardRead();
        new TapPayKeyListener(screen, card, "{}", "k").onConnectionPublicKeyResult(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        byte[] blank = new byte[card.length];
        Arrays.fill(blank, (byte) 32);
        assertTrue(Arrays.equals(blank, card));
        assertEquals("shop-7", shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void refusedKeyRequestShowsTheServersCodeAndMessage() {
        byte[] card = cardRead();
        ResponseModelPublicKeyData refused =
                ResponseModelPublicKeyData.parse("{\"resultCode\":\"E403\",\"resultMessage\":\"unknown merchant\"}");
        new TapPayKeyListener(screen, card, "{}", "k").onConnectionPublicKeyResult(refused, "url");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shop-7E403unknown merchant", shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals(32, card[0]);
    }

    @Test
    public void errorCommandFromThePageClosesTheScreen() {
        Intent command = new Intent().putExtra("", TapPayConstants.NfcType.FINISH_WITH_ERROR.ordinal());
        new NfcEventReceiver(screen).onReceive(screen.appContext, command);
        assertTrue(screen.isFinishing());
    }
}
