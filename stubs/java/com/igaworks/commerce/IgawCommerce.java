// Stand-in for the IGAWorks v1 SDK (an attribution/ad service, not served by any registry): a plain
// stand-in that records the purchase call in IgawCommon.calls and sends nothing.
package com.igaworks.commerce;

import android.content.Context;

import com.igaworks.IgawCommon;

public class IgawCommerce {
    /** c is KRW. */
    public enum Currency {
        a, b, c;

        public static final Currency KR_KRW = c;
    }

    /** e is the mobile payment. */
    public enum IgawPaymentMethod {
        a, b, c, d, e
    }

    /** purchase, from the order data the page hands in */
    public static void D(Context context, String purchaseData) {
        IgawCommon.record("purchase:" + purchaseData);
    }

    public static void purchase(Context context, String purchaseData) {
        D(context, purchaseData);
    }

    public static void purchase(Context context, String productId, double price, Currency currency, String category) {
        IgawCommon.record("purchase:" + productId + ":" + price + " " + currency + ":" + category);
    }
}
