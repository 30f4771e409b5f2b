/*
 * Forwards commerce events to the newer Adbrix SDK from one JSON object. sendOrder first checks
 * for a "retention" key, sends only that, and returns. Otherwise, given an "action" and a
 * "ProductModel" array, it builds one product model per entry while summing prices, then calls the
 * SDK method that matches the action. A single instance is created lazily by getInstance, and a
 * context can be stored through setContext.
 */
package com.obnevan.tracker;

import android.content.Context;

import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.StringUtil;
import com.igaworks.v2.core.AbxCommerce;
import com.igaworks.v2.core.AbxCommon;
import com.igaworks.v2.core.AdBrixRm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringIndexUtil;

public class selvedexRemaster {

    public static selvedexRemaster instance;

    public static selvedexRemaster getInstance(){
        if (instance == null) {
            instance = new selvedexRemaster();
        }
        return instance;
    }

    public selvedexRemaster() {
    }
    public final String logTag = "HDHS_selvedexRemaster_";
    public Context context;
    public void setContext(Context context) {
        this.context = context;
    }

    // ====================================
    //           이벤트 전송
    // ====================================
    public void sendOrder( JSONObject data){
        String action = null;
        if(data.has("action")) {
            try {
                action = data.getString("action");
            } catch (JSONException e) {
                Log.e(e.getMessage());
            }
        }

        // Retention takes priority: when it is present, no commerce event is sent even if an
        // action is given.
        if(data.has("retention")) {
            try {
            	AdBrixRm.v(data.getString("retention"));
            } catch (JSONException e) {
                Log.e(e.getMessage());
            }
            return;
        }

        if(action != null){
            try {
                ArrayList<AdBrixRm.CommerceProductModel> products = new ArrayList<>();
                // This running total of prices is passed only to the purchase call.
                Double totalPriceChk = (double) 0;
                if(data.has("ProductModel")) {
                    JSONArray productArr = data.getJSONArray("ProductModel");
                    for(int i = 0; i < productArr.length(); i++) {
                        final JSONObject productItem = productArr.getJSONObject(i);
                        // getLong truncates a numeric price, so 1500.7 adds 1500.
                        totalPriceChk += productItem.getLong("price");
                        AdBrixRm.AttrModel attr = null;
                        // attr is constructed before the read, so a missing extraAttrs leaves it
                        // as an empty AttrModel rather than null. The attribute name is
                        // lowercased.
                        try {
                            attr = new AdBrixRm.AttrModel();
                            attr.b(productItem.getJSONArray("extraAttrs").getJSONObject(0).getString("attr").toLowerCase(), productItem.getJSONArray("extraAttrs").getJSONObject(0).getString("val"));
                        } catch (JSONException e) {
                            Log.e(e.getMessage());
                        }
                        // category is required: a missing key throws to the outer catch and drops
                        // the whole event.
                        String tmpCategory = productItem.getString("category");
                        AdBrixRm.CommerceCategoriesModel category = new AdBrixRm.CommerceCategoriesModel();
                        if(!StringUtil.isEmpty(tmpCategory)) {
                            int bCategory = 2;
                            String sCategory = ".";
                            // The dot delimiter is escaped because split takes a regex. For
                            // example, "a.b.c" splits on "\\." into three names, while "a,b"
                            // splits on "," into two.
                            if(StringIndexUtil.indexOf(tmpCategory, sCategory) > bCategory) {
                                sCategory = "\\.";
                            } else {
                                StringIndexUtil.indexOf(tmpCategory, ",");
                                sCategory = ",";
                            }

                            String[] categorys = tmpCategory.split(sCategory);
                            for (String cate : categorys) {
                                category.b(cate);
                            }
                        }
                        // productId, productNm, price and quantity are required. Any missing one
                        // ends the method through the outer catch, with nothing sent.
                        AdBrixRm.CommerceProductModel product = new AdBrixRm.CommerceProductModel()
                                .r(productItem.getString("productId"))
                                .s(productItem.getString("productNm"))
                                .q(productItem.getLong("price"))
                                .t(productItem.getInt("quantity"))
                                .o(AdBrixRm.Currency.c).n(category).m(attr);
                        products.add(product);
                    }
                }else{
                    // Without a "ProductModel" array nothing is sent.
                    return;
                }

                if("purchase".equals(action)){
                	String orderNo = data.getString("ordno");
                	for (int i = 0; i < products.size(); i++) {
                		products.get(i);
                	}
                	// Purchase sends the summed price total along with the order number from
                	// "ordno".
                	AbxCommon.h(orderNo, products, totalPriceChk, 0d, 0d, AdBrixRm.CommercePaymentMethod.e);
                }
                if("refund".equals(action)){
                	AbxCommerce.D(data.getString("ordno"), products, 0d);
                }
                if("ProductView".equals(action)){
                	// ProductView and wishlist send only the first product. With an empty array,
                	// get(0) throws IndexOutOfBoundsException, which the JSONException catch does
                	// not handle.
                	AbxCommerce.x(products.get(0));
                }
                if("addToCart".equals(action)){
                	AbxCommerce.c(products);
                }
                if("addToWishlist".equals(action)){
                	AbxCommerce.e(products.get(0));
                }
            } catch (JSONException e){
                // The JSONException caught here also covers a missing "ordno" for purchase or
                // refund.
                Log.e("HDHS_selvedexRemaster_","Need to OrderInfo");
                Log.e(e.getMessage());
            }
        }
    }

}
