// Stand-in for the IGAWorks v1 SDK (an attribution/ad service, not served by any registry): a plain
// stand-in that records the app's events in IgawCommon.calls and sends nothing.
package com.igaworks.adbrix;

import android.content.Context;

import com.igaworks.IgawCommon;
import com.igaworks.adbrix.interfaces.ADBrixInterface;
import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductModel;

import java.util.List;

public class IgawAdbrix {
    /** firstTimeExperience */
    public static void g(String name) {
        IgawCommon.record("fte:" + name);
    }

    /** retention */
    public static void r(String name) {
        IgawCommon.record("retention:" + name);
    }

    /** retention with a sub-activity */
    public static void s(String name, String sub) {
        IgawCommon.record("retention:" + name + "/" + sub);
    }

    /** buy */
    public static void b(String name) {
        IgawCommon.record("buy:" + name);
    }

    /** setCustomCohort */
    public static void u(ADBrixInterface.CohortVariable cohort, String value) {
        IgawCommon.record("cohort:" + cohort + "=" + value);
    }

    public static void firstTimeExperience(String name) {
        g(name);
    }

    public static void retention(String name) {
        r(name);
    }

    public static void retention(String name, String sub) {
        s(name, sub);
    }

    public static void buy(String name) {
        b(name);
    }

    public static void setCustomCohort(ADBrixInterface.CohortVariable cohort, String value) {
        u(cohort, value);
    }

    /** The viral CPI notice is an ad screen: the stand-in shows none. */
    public static void showViralCPINotice(android.app.Activity activity) {
        IgawCommon.record("viral_cpi_notice");
    }

    public static class Commerce {
        /** productView */
        public static void q(Context context, IgawCommerceProductModel product) {
            IgawCommon.record("product_view:" + product);
        }

        /** addToCart */
        public static void a(Context context, IgawCommerceProductModel product) {
            IgawCommon.record("add_to_cart:" + product);
        }

        public static void c(Context context, List<IgawCommerceProductModel> products) {
            IgawCommon.record("add_to_cart:" + products);
        }

        /** addToWishList */
        public static void e(Context context, IgawCommerceProductModel product) {
            IgawCommon.record("add_to_wishlist:" + product);
        }

        /** refund */
        public static void A(Context context, String orderId, IgawCommerceProductModel product, double penalty) {
            IgawCommon.record("refund:" + orderId + ":" + product);
        }

        public static void C(Context context, String orderId, List<IgawCommerceProductModel> products, double penalty) {
            IgawCommon.record("refund:" + orderId + ":" + products);
        }

        /** purchase */
        public static void s(Context context, String orderId, IgawCommerceProductModel product, double discount,
                             double delivery, IgawCommerce.IgawPaymentMethod method) {
            IgawCommon.record("purchase:" + orderId + ":" + product);
        }

        public static void y(Context context, String orderId, List<IgawCommerceProductModel> products, double discount,
                             double delivery, IgawCommerce.IgawPaymentMethod method) {
            IgawCommon.record("purchase:" + orderId + ":" + products);
        }
    }
}
