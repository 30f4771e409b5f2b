package com.igaworks.v2.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obnevan.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Attribution events as the app's commerce tracker (selvedexRemaster) sends them. */
@RunWith(RobolectricTestRunner.class)
public class AdBrixRmTest {

    static JsonObject awaitEvent(StubServer server, String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (JsonObject ev : server.store().attributionEvents) {
                if (name.equals(ev.get("event").getAsString())) {
                    return ev;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no event " + name);
    }

    @Test
    public void purchaseAndCustomEventsReachTheServer() throws Exception {
        StubServer server = StubServer.shared();
        AdBrixRm.AttrModel attr = new AdBrixRm.AttrModel();
        attr.b("color", "navy");
        AdBrixRm.CommerceCategoriesModel category = new AdBrixRm.CommerceCategoriesModel();
        category.b("fashion").b("knit");
        List<AdBrixRm.CommerceProductModel> products = new ArrayList<>();
        products.add(new AdBrixRm.CommerceProductModel().r("1003").s("Wool Knit Sweater").q(45000).t(2)
                .o(AdBrixRm.Currency.c).n(category).m(attr));

        AbxCommon.h("ORD-1", products, 45000d, 0d, 0d, AdBrixRm.CommercePaymentMethod.e);
        AdBrixRm.v("agree_apppush");

        JsonObject purchase = awaitEvent(server, "purchase").getAsJsonObject("params");
        assertEquals("ORD-1", purchase.get("orderId").getAsString());
        assertEquals(45000d, purchase.get("amount").getAsDouble(), 0);
        JsonObject product = purchase.getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("1003", product.get("productId").getAsString());
        assertEquals(2, product.get("quantity").getAsInt());
        assertEquals("knit", product.getAsJsonArray("categories").get(1).getAsString());
        assertTrue(awaitEvent(server, "custom:agree_apppush").has("eventTime"));
    }
}
