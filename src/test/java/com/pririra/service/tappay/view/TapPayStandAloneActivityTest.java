package com.pririra.service.tappay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pririra.support.NfcEventReceiver;
import app.pririra.support.TapPayKeyListener;

/**
 * The TapPay screen after a card was read: the pay server's key answer and the page's commands.
 * Its onCreate sets a layout named by hidden strings (id 0), so the test begins behind it with the
 * web view and services that onCreate would set, the web view shown in a plain window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TapPayStandAloneActivityTest.Card.class)
public class TapPayStandAloneActivityTest {

    private TapPayStandAloneActivity screen;

    /** A card held to the phone: keeps the commands sent to it and answers "file not found". */
    @Implements(IsoDep.class)
    public static class Card extends ShadowIsoDep {
        static final List<byte[]> sent = new ArrayList<>();

        @Implementation
        protected byte[] transceive(byte[] command) {
            sent.add(command);
            return new byte[]{0x6A, (byte) 0x82};
        }
    }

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

    @Test
    public void tappedCardIsRead() {
        Card.sent.clear();
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag", from(byte[].class, new byte[4]),
                from(int[].class, new int[]{3 /* IsoDep */}), from(Bundle[].class, new Bundle[]{new Bundle()}), from(long.class, 0L));
        screen.onTagDiscovered(tag);
        assertFalse(Card.sent.isEmpty());
    }
}
