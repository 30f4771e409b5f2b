package com.igaworks.v2.core;

import java.util.List;

/** Common commerce events of the attribution SDK. */
public class AbxCommon {
    /** purchase */
    public static void h(String orderId, List<AdBrixRm.CommerceProductModel> products, double orderSales,
                         double discount, double deliveryCharge, AdBrixRm.CommercePaymentMethod method) {
        AdBrixRm.commerce("purchase", orderId, products, orderSales, method);
    }
}
