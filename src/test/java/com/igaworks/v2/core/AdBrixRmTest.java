package com.igaworks.v2.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.obnevan.stubserver.StubServer;
import com.obnevan.tracker.selvedexRemaster;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Attribution events: the app's commerce tracker (selvedexRemaster) and the deep links of its start. */
@RunWith(RobolectricTestRunner.class)
public class AdBrixRmTest {

    static JsonObject awaitEvent(StubServer server, String name) throws InterruptedException {
        return awaitEvent(server, name, "");
    }

    static JsonObject awaitEvent(StubServer server, String name, String withText) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (JsonObject ev : server.store().attributionEvents) {
                if (name.equals(ev.get("event").getAsString()) && ev.toString().contains(withText)) {
                    return ev;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no event " + name);
    }

    @After
    public void forget() {
        AdBrixRm.F0(null);
        AdBrixRm.appContext = null;
    }

    @Test
    public void purchaseAndCustomEventsReachTheServer() throws Exception {
        StubServer server = StubServer.shared();
        // as the web page hands them to the app's tracker (MLWebHelper's "selvedexRemaster" interface)
        selvedexRemaster tracker = new selvedexRemaster();
        tracker.sendOrder(new JSONObject("{\"action\":\"purchase\",\"ordno\":\"ORD-1\",\"ProductModel\":[{\"productId\":\"1003\","
                + "\"productNm\":\"Wool Knit Sweater\",\"price\":45000,\"quantity\":2,\"category\":\"fashion,knit\","
                + "\"extraAttrs\":[{\"attr\":\"Color\",\"val\":\"navy\"}]}]}"));
        tracker.sendOrder(new JSONObject("{\"retention\":\"agree_apppush\"}"));

        JsonObject purchase = awaitEvent(server, "purchase", "ORD-1").getAsJsonObject("params");
        assertEquals("ORD-1", purchase.get("orderId").getAsString());
        assertEquals(45000d, purchase.get("amount").getAsDouble(), 0);
        JsonObject product = purchase.getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("1003", product.get("productId").getAsString());
        assertEquals(2, product.get("quantity").getAsInt());
        assertEquals("knit", product.getAsJsonArray("categories").get(1).getAsString());
        assertTrue(awaitEvent(server, "custom:agree_apppush").has("eventTime"));
    }

    @Test
    public void aDeepLinkIsRecordedAndTheDeferredOneAskedOncePerInstall() throws Exception {
        StubServer server = StubServer.shared();
        List<String> deferred = new CopyOnWriteArrayList<>();
        AdBrixRm.F0(deferred::add);
        Activity opened = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("hmallmobile://item/ptc?slitmCd=2718"))).setup().get();
        AdBrixRm.o(opened);
        assertEquals("hmallmobile://item/ptc?slitmCd=2718", awaitEvent(server, "deeplink_open", "2718").getAsJsonObject("params").get("deeplink").getAsString());
        for (int i = 0; i < 100 && deferred.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the data file's deferred link for this package
        assertEquals(List.of("hmallmobile://md/event?no=1"), deferred);
        int asked = (int) server.received().stream().filter(r -> r.path.equals("/attribution/deferred-deeplink")).count();
        AdBrixRm.o(opened);
        Thread.sleep(300);
        assertEquals(asked, server.received().stream().filter(r -> r.path.equals("/attribution/deferred-deeplink")).count());
    }
}
