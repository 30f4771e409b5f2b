package com.igaworks.v2.core;

import java.util.Collections;
import java.util.List;

/** Commerce events of the attribution SDK. */
public class AbxCommerce {
    /** refund */
    public static void D(String orderId, List<AdBrixRm.CommerceProductModel> products, double penaltyCharge) {
        AdBrixRm.commerce("refund", orderId, products, penaltyCharge, null);
    }

    /** productView */
    public static void x(AdBrixRm.CommerceProductModel product) {
        AdBrixRm.commerce("product_view", null, Collections.singletonList(product), 0, null);
    }

    /** addToCart */
    public static void c(List<AdBrixRm.CommerceProductModel> products) {
        AdBrixRm.commerce("add_to_cart", null, products, 0, null);
    }

    /** addToWishList */
    public static void e(AdBrixRm.CommerceProductModel product) {
        AdBrixRm.commerce("add_to_wishlist", null, Collections.singletonList(product), 0, null);
    }
}
