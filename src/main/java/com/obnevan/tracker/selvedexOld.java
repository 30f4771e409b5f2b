/*
 * Forwards commerce and user events to the older IGAWorks Adbrix SDK. sendOrder reads a JSON
 * object, builds one product model per entry of its "ProductModel" array, maps the "action" string
 * to a local code, and calls a single-product or multi-product SDK method depending on how many
 * entries were built. sendEvent dispatches on a type string and passes each non-empty value to the
 * matching SDK call. One shared instance is created lazily by getInstance.
 */
package com.obnevan.tracker;

import android.content.Context;

import com.obnevan.common.lib.Log;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.adbrix.interfaces.ADBrixInterface;
import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductCategoryModel;
import com.igaworks.commerce.IgawCommerceProductModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class selvedexOld {

    public static selvedexOld instance;

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static selvedexOld getInstance(){
        if (instance == null) {
            instance = new selvedexOld();
        }
        return instance;
    }

    public selvedexOld() {
    }
    public final String logTag = "HDHS_selvedexOld_";

    // ====================================
    //           이벤트 전송
    // ====================================
    public void sendOrder(Context context, JSONObject data) {

        JSONArray productModelJsonArray = null;
        IgawCommerceProductModel productModel = null;
        IgawCommerceProductCategoryModel category = null;
        final int ACTION_PRODUCT_VIEW = 0;
        final int ACTION_ADD_2_CART = 1;
        final int ACTION_ADD_2_WISHLIST = 2;
        final int ACTION_REFUND = 3;
        final int ACTION_PURCHASE = 4;
        // -1 marks an unrecognised action; it matches no case below, so nothing is sent.
        int action = -1;
        try { // Original Data 배열
            // Without a "ProductModel" array the method returns before anything is built or sent.
            productModelJsonArray = data.getJSONArray("ProductModel");
        } catch (JSONException e) {
            Log.e(e.getMessage());
            return;
        }
        try {
            // A top-level category, when present, is applied to every product.
            if (data.has("category")) {
                category = IgawCommerceProductCategoryModel.v(data.getString("category"));
            }
        } catch (JSONException e) {
            Log.e(e.getMessage());
        }
        try {
            // With an empty array the list stays empty and productModel remains this blank
            // instance, which the ProductView and wishlist branches still pass on.
            productModel = new IgawCommerceProductModel();
            ArrayList<IgawCommerceProductModel> productModelArrayList = new ArrayList<IgawCommerceProductModel>();
            for (int i = 0; i < productModelJsonArray.length(); i++) {
                final JSONObject child = productModelJsonArray.getJSONObject(i);
                // 상품마다 별도의 모델을 사용한다.
                productModel = new IgawCommerceProductModel();
                // Only the first extraAttrs entry is used. A missing or malformed extraAttrs is
                // silently skipped.
                try {
                    JSONArray extraAttrs = child.getJSONArray("extraAttrs");
                    if (extraAttrs.length() > 0) {
                        JSONObject attrJSON = extraAttrs.getJSONObject(0);
                        productModel.q(attrJSON.getString("attr"), attrJSON.getString("val"));
                    }
                } catch (JSONException e) {
                }
                // Each field has its own try, so one bad field leaves only that value unset and
                // the product is still added.
                try {
                    productModel.s(child.getString("productId"));
                } catch (JSONException e) {
                    Log.e(e.getMessage());
                }
                try {
                    productModel.t(child.getString("productNm"));
                } catch (JSONException e) {
                    Log.e(e.getMessage());
                }
                try {
                    // getString also returns a JSON number as text, so both "1000" and 1000 parse.
                    // A value like "1,000" throws NumberFormatException, which is logged, and the
                    // price stays unset.
                    productModel.r(Double.parseDouble(child.getString("price")));
                } catch (NumberFormatException e) {
                    Log.e(e.getMessage());
                } catch (JSONException e) {
                    Log.e(e.getMessage());
                }
                try {
                    productModel.u(Integer.parseInt(child.getString("quantity")));
                } catch (NumberFormatException e) {
                    Log.e(e.getMessage());
                } catch (JSONException e) {
                    Log.e(e.getMessage());
                }
                try {
                    productModel.o(Double.parseDouble(child.getString("discount")));
                } catch (NumberFormatException e) {
                    Log.e(e.getMessage());
                } catch (JSONException e) {
                    Log.e(e.getMessage());
                }
                try {
                    // Without a top-level category, the first product's category is taken and kept
                    // for all later products, because category is no longer null. For example,
                    // entries with "A" then "B" both get "A".
                    if (category == null) {
                        category = IgawCommerceProductCategoryModel.v(child.getString("category"));
                    }
                    productModel.l(category);
                } catch (JSONException e) {
                    Log.e(e.getMessage());
                }
                // The currency is fixed to IgawCommerce.Currency.c for every product.
                productModel.m(IgawCommerce.Currency.c);
                productModelArrayList.add(productModel);
            }

            //State
            String action_str = data.getString("action");
            // A missing "action" throws JSONException to the outer catch after the products are
            // built, so nothing is sent. Matching is case-sensitive.
            if (action_str.equals("ProductView")) {
                action = ACTION_PRODUCT_VIEW;
            } else if (action_str.equals("addToCart")) {
                action = ACTION_ADD_2_CART;
            } else if (action_str.equals("addToWishlist")) {
                action = ACTION_ADD_2_WISHLIST;
            } else if (action_str.equals("refund")) {
                action = ACTION_REFUND;
            } else if (action_str.equals("purchase")) {
                action = ACTION_PURCHASE;
            }

            switch (action) {
                case ACTION_PRODUCT_VIEW:
                    // productModel holds the last product built, so ProductView and wishlist
                    // report only the last entry. With three entries, that is the third.
                    IgawAdbrix.Commerce.q(context, productModel);
                    break;
                case ACTION_ADD_2_CART:
                    // An empty list sends nothing for the cart, refund and purchase actions.
                    if (productModelArrayList.size() == 1)
                        IgawAdbrix.Commerce.a(context, productModel);
                    else if (productModelArrayList.size() > 1)
                        IgawAdbrix.Commerce.c(context, productModelArrayList);
                    break;
                case ACTION_ADD_2_WISHLIST:
                    IgawAdbrix.Commerce.e(context, productModel);
                    break;
                case ACTION_REFUND:
                    // The refund amount comes from the "refund" string. A non-numeric value is
                    // caught by the NumberFormatException handler below.
                    if (productModelArrayList.size() == 1)
                        IgawAdbrix.Commerce.A(context, data.getString("ordno"), productModel, Double.parseDouble(data.getString("refund")));
                    else if (productModelArrayList.size() > 1)
                        IgawAdbrix.Commerce.C(context, data.getString("ordno"), productModelArrayList, Double.parseDouble(data.getString("refund")));
                    break;
                case ACTION_PURCHASE:
                    // Purchase passes 0D for both amount arguments and a fixed payment method,
                    // whatever the JSON holds.
                    if (productModelArrayList.size() == 1)
                        IgawAdbrix.Commerce.s(context, data.getString("ordno"), productModel, 0D, 0D, IgawCommerce.IgawPaymentMethod.e);
                    else if (productModelArrayList.size() > 1)
                        IgawAdbrix.Commerce.y(context, data.getString("ordno"), productModelArrayList, 0D, 0D, IgawCommerce.IgawPaymentMethod.e);
                    break;
                }
        } catch (NumberFormatException e) {
            Log.e(e.getMessage());
        } catch (JSONException e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * type is compared with equals, so a null type throws NullPointerException. The type strings
     * are distinct, so at most one block runs.
     */
    public void sendEvent(Context context, String type, String value1, String value2, String value3) {
        Log.d(logTag, "HDHS_selvedexOld_ Type: " + type + " Value1: " + value1 + " Value2: " + value2 + " Value3: " + value3);
        if (type.equals("UserInfo")) {
            if (value1 != null && !value1.equals("")) {
                IgawCommon.s(context, value1);
            }
            if (value2 != null && !value2.equals("")) {
                // value2 must be an integer string; anything else throws NumberFormatException to
                // the caller.
                IgawCommon.m(Integer.parseInt(value2));
            }
            // Any non-empty value other than exactly "male", such as "Male" or "unknown", takes
            // the else branch.
            if (value3 != null && !value3.equals("")) {
                // 성별: 2 = 남성, 1 = 여성
                if (value3.equals("male"))
                    IgawCommon.p(2);
                else
                    IgawCommon.p(1);
            }
        }
        if (type.equals("firstTimeExperience")) {
            if (value1 != null && !value1.equals("")) {
                IgawAdbrix.g(value1);
            }
        }
        if (type.equals("retention")) {
            // With both values, s gets both. With only value1, r gets it. An empty value1 sends
            // nothing, even when value2 is set.
            if (value1 != null && !value1.equals("") && value2 != null && !value2.equals("")) {
                IgawAdbrix.s(value1, value2);
            } else if (value1 != null && !value1.equals("")) {
                IgawAdbrix.r(value1);
            }
        }
        if (type.equals("buy")) {
            if (value1 != null && !value1.equals("")) {
                IgawAdbrix.b(value1);
            }
        }
        if (type.equals("CustomCohort")) {
            // Each of the three cohort slots is set independently, from its own argument.
            if (value1 != null && !value1.equals("")) {
                IgawAdbrix.u(ADBrixInterface.CohortVariable.COHORT_1, value1);
            }
            if (value2 != null && !value2.equals("")) {
                IgawAdbrix.u(ADBrixInterface.CohortVariable.COHORT_2, value2);
            }
            if (value3 != null && !value3.equals("")) {
                IgawAdbrix.u(ADBrixInterface.CohortVariable.COHORT_3, value3);
            }
        }
        if (type.equals("purchase")) {
            if (value1 != null && !value1.equals("")) {
                IgawCommerce.D(context, value1);
            }
        }
    }
}
