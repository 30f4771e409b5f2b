/*
 * Bridges a WebView page to native code: the page's script calls the @JavascriptInterface methods
 * here, and most of them pass their arguments unchanged to the CallbackToFrag host given to the
 * constructor. The rest act on their own through the Activity, shared preferences, the local
 * property database or libraries. These cover login and logout storage, clipboard, image download
 * and share, Kakao feed sharing, Igaw commerce tagging, push and notification settings, in-app
 * review and the advertising ID. Two preference files are used: "com.obnevan", held in pref for
 * the push token and cached advertising ID, and "hmall_pref", opened by name for fingerprint,
 * autoplay and push options. getAdId returns the cached ID at once and starts a background lookup
 * that stores it through deliverAdInfo and finished for a later call.
 */
package com.obnevan.common.custom;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ixvotor.IxvoTor;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DeviceContactsActivity;
import com.obnevan.main.Facebook_Share_Act;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.util.MLWebHelper;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.system.utils.StringUtil;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.adbrix.interfaces.ADBrixInterface;
import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductCategoryModel;
import com.igaworks.commerce.IgawCommerceProductModel;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.ItemContent;
import com.kakao.sdk.template.model.Link;
import com.kakao.sdk.template.model.Social;
import com.kakao.sdk.user.UserApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TnkActionTracker;

/**
 * Methods that call mICallbackToFrag without a null check, such as seturl, mainTabChange and
 * isTabbarShow, need a non-null callback from the constructor. BasketCnt, checkBasketCnt, both
 * webviewReload overloads, the bottom layer and tab bar setters, openDrawer and dtvRemote skip the
 * call when it is null.
 */
public class webviewJavascriptInterface {
    /**
     * Context used for preferences, the property database, package queries and most library calls;
     * activity launches that need a result, a permission request or the review flow go through
     * pActivity instead.
     */
    Context mContext;
    /**
     * Activity needed for startActivityForResult, runOnUiThread, requestPermissions and
     * launchReviewFlow, and for the clipboard and connectivity services and the "hmall_pref" reads
     * in setPingerPrintScan and getAutoplay.
     */
    Activity pActivity;
    String TAG = "DUER";
    /**
     * Opened on "com.obnevan" in the constructor and reopened on the same file from pActivity in
     * getAdId; finished writes the fetched advertising ID through whichever instance it holds at
     * that time.
     */
    SharedPreferences pref;
    /**
     * Host that receives UI, dialog, analytics and fingerprint work; set once in the constructor
     * and never replaced.
     */
    CallbackToFrag mICallbackToFrag;
    int REQUEST_CODE = 2;

    /**
     * Request code handed to requestPermissions in setNotificationPermissionGranted, so the
     * activity's permission result callback can match the answer to this request.
     */
    private static int PERMISSION_REQUEST_CODE = 20000;

    /**
     * Completes the advertising ID lookup started by getAdId. A non-null adInfo has its ID stored
     * under "gaid" with a synchronous commit, which makes the next getAdId call return it instead
     * of starting another lookup. A null adInfo changes nothing, so deliverAdInfo may pass null
     * after a failed lookup without clearing a stored value.
     */
    private void finished(final com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo) {

        if (adInfo != null) {
            // The write is posted with runOnUiThread because finished is reached from the
            // background thread that getAdId starts.
            pActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (adInfo != null) {
                                Log.d(TAG, "##GAID 값넣기2 : " + adInfo.getId());
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putString("gaid", adInfo.getId());
                                editor.commit();
                            }
                        }
                    });
        }
    }


    /**
     * Implemented outside this class by the screen that owns the WebView. The bridge passes the
     * page's strings straight to it, so flag values such as "Y"/"N" and JSON text reach the host
     * exactly as the page sent them.
     */
    public interface CallbackToFrag {
        public void webviewReload();

        /**
         * Overload that takes the URL to reload, as given by the page through the one-argument
         * bridge method.
         */
        public void webviewReload(String reloadUrl);


        void setTabbarUp();

        void setTabbarDown();

        void setBottomLayerGone();

        void setBottomLayerVisible();

        /**
         * Its answer goes straight back to the page as the return value of the bridge method of
         * the same name, so it must answer synchronously.
         */
        boolean isTabbarShow();

        boolean isToolbarFold();

        void initOnAirBtn();

        /**
         * Receives the URL from seturl after any relative path has been prefixed with the
         * alternate base URL.
         */
        void setLoadUrl(final String mobLoadUrl);

        void checkCartCount();

        void setCartCount(final String cartCnt);

        public void OnMovePager(String title);

        public void OnMovePagerSeq(String pager);

        public void navShowYn(String yn);

        public void GA_DATA(String data);

        /**
         * The four arguments arrive in the order the bridge's GADataSend_Ecommerce receives them
         * and are forwarded without change.
         */
        public void GADataSend_Ecommerce(String data, Map<String, String> ecomDataMap, Map<String, Map<String, String>> productDataMap, Map<String, String> mapData);

        public void GADataSend_Event(Map<String, String> data);

        public void GADataSend_Screen(Map<String, String> data);

        public void addFAB(String srcUrl, String evntUrl);

        public void removeAllExtraFAB();

        void setHomeMainSlideOnOff(String value);

        void setExpandGnbAndHold(String value);

        void setExpandGnb(String value);

        void setPagingDrag(String value);

        void dtvRemote(String keyCode);

        void setDefaultTab();

        void openDrawer();

        void hideNavBottomLayer(String value);

        void validateVip(final String trgYn);

        public void showIconCheckConfirm(final String title);

        public void showIconWarningTwoBtnConfirm(final String title);

        public void showTwoBtnConfirm(final String title);

        public void showConfirm(final String title);

        public void showIconChkConfirm(final String title);

        public void showIconChkTwoBtnConfirm(final String title);

        public void showIconWarningConfirm(String title);

        /**
         * Receives one of the action names the bridge chooses: "startPingerPrintScan",
         * "canPingerPrintScan", "getPingerPrintScanSetting", "getPingerPrintUseId" or
         * "getDeviceUniqueId".
         */
        public void fingerPrintLogin(final String action);

        void moveOverlaySetting();

        void closedRecentShopping();

        void expireTabRedraw();

        void setVisibleMainGnb(String visible);

        void showGoOnTopBtn();

        void hideGoOnTopBtn();

        void getDeviceNotiPermission();

        void openShare(String json_string);

        void changeAppIcon(String appIconName);

        /**
         * Width and height arrive as ints from the page and are passed on without checks or
         * scaling.
         */
        void openWebviewDialog(String url, int width, int height);

        void showFullPopup(String targetUrl);

    }


    /**
     * Keeps the context, activity and host for the life of the bridge and opens the "com.obnevan"
     * preferences in private mode, which getPushToken and getAdId read later.
     */
    public webviewJavascriptInterface(Context c, Activity pActivity, CallbackToFrag mICallbackToFrag) {
        this.mContext = c;
        this.pActivity = pActivity;
        this.mICallbackToFrag = mICallbackToFrag;
        pref = mContext.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
    }

    // 장바구니 카운팅 및 조회
    @JavascriptInterface
    public void BasketCnt(String cartCnt) {
        // The count is passed on as the page's string without parsing, so an empty or non-numeric
        // value reaches the host unchanged.
        Log.i(TAG, "JavascriptInterface BasketCnt() cnt: " + cartCnt);
        if (mICallbackToFrag != null) {
            mICallbackToFrag.setCartCount(cartCnt);
        }
    }

    /**
     * Unlike BasketCnt, no value comes from the page; the host works out the cart count itself.
     */
    @JavascriptInterface
    public void checkBasketCnt() {
        Log.i(TAG, "JavascriptInterface checkBasketCnt() ");
        if (mICallbackToFrag != null) {
            mICallbackToFrag.checkCartCount();
        }
    }

    /**
     * Turns relative paths from the page into absolute URLs before the host loads them. A value
     * starting with "m/", "mevent" or "/" gets StaticParameter.wwwBaseUrlAlt put in front, so
     * "/cart" becomes that base followed by "/cart". Anything else, such as an absolute https URL,
     * passes through unchanged. A null argument throws at startsWith before the host is called.
     */
    @JavascriptInterface
    public void seturl(String mobLoadUrl) {
        Log.i(TAG, "JavascriptInterface seturl : " + mobLoadUrl);
        Log.i(TAG, "setUrl 들어옴");
        if(mobLoadUrl.startsWith("m/") || mobLoadUrl.startsWith("mevent") || mobLoadUrl.startsWith("/")){
            mobLoadUrl = StaticParameter.wwwBaseUrlAlt + mobLoadUrl;
        }
        Log.i(TAG, "setUrl : " + mobLoadUrl);
        mICallbackToFrag.setLoadUrl(mobLoadUrl);
    }

    /**
     * Saves or clears stored login details in the local property database, chosen by whether a
     * login ID is present.
     */
    @JavascriptInterface
    public void setLogin(String u_id, String u_pw) {
        Log.i(TAG, "JavascriptInterface setLogin");
        SharedPreferences pref = mContext.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        // A non-empty ID stores both the ID and the password, the password possibly empty or null.
        // A null or empty ID clears the ID and password and also the auto-login info and option.
        if (u_id != null && !u_id.equals("")) {
            DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_LOGIN_ID, u_id);
            DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_LOGIN_PW, u_pw);
        } else {
            DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_LOGIN_ID, "");
            DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_LOGIN_PW, "");
            DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_AUTO_LOGIN_INFO, "");
            DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_AUTO_LOGIN_OPTION, "");
        }

    }

    // 푸시토큰 웹에 넘겨주기
    @JavascriptInterface
    public String getPushToken() {
        // Reads "pushToken" from the constructor's preferences with an empty-string default, so
        // the page gets "" rather than null when no token has been saved.
        String token = "";
        Log.d(TAG, "JavascriptInterface getPushToken()=========");
        token = pref.getString("pushToken", "");
        return token;
    }

    /**
     * Only writes two log lines; nothing is returned to the page and no stored value is read.
     */
    @JavascriptInterface
    public void readUsrInfo() {
        Log.i(TAG, "JavascriptInterface readUsrInfo");
        Log.d(TAG, "JavascriptInterface readUsrInfo()");
    }

    /**
     * Parses a JSON command from the page and reports commerce events through the Igaw libraries.
     * Each entry of the "tracker" array names a tracker in "trkName", and only "selvedex" is acted
     * on; it reads "ProductModel", "category", "action" and, for refunds and purchases, "ordno"
     * and "refund" from the top-level object. Product fields each sit in their own try, so one bad
     * field is skipped without losing the product, while any other JSON or number error ends the
     * whole call with a log line.
     */
    @JavascriptInterface
    public void tagInterface(String param) {
        Log.i(TAG, "JavascriptInterface tagInterface");

        try {

            // Non-JSON input or a missing "tracker" array throws JSONException here, which the
            // outer catch logs.
            JSONObject jsonObj = new JSONObject(param);
            JSONArray arrTracker = jsonObj.getJSONArray("tracker");

            for (int i = 0; i < arrTracker.length(); i++) {
                JSONObject obj = arrTracker.getJSONObject(i);
                String trkName = obj.getString("trkName");

                // Entries whose trkName is not "selvedex" fall to default and are skipped. A
                // "selvedex" entry reads only the top-level fields, never anything inside its own
                // entry object.
                switch (trkName) {

                    case "selvedex":
                        // A missing "ProductModel" array throws and ends the call through the
                        // outer catch, before any event is sent.
                        JSONArray arrProduct = jsonObj.getJSONArray("ProductModel");

                        // A top-level "category" is applied to every product. When it is absent
                        // the JSONException is logged and category stays null, so a product's own
                        // "category" is tried inside the loop.
                        IgawCommerceProductCategoryModel category = null;
                        try{
                            category = IgawCommerceProductCategoryModel.v(jsonObj.getString("category"));
                        }catch (JSONException e){
                            Log.e(e.getMessage());
                        }
                        // After the loop product1 is the last product built; the single-product
                        // calls below use it, and when "ProductModel" is empty it is this blank
                        // model.
                        IgawCommerceProductModel product1 = new IgawCommerceProductModel();
                        ArrayList<IgawCommerceProductModel> productList = new ArrayList<>();
                        for (int j = 0; j < arrProduct.length(); j++) {
                            product1 = new IgawCommerceProductModel();
                            JSONObject jsonProduct = arrProduct.getJSONObject(j);

                            // extraAttrs (현재 하나만 대응 - productAttrKey, productAttrValue)
                            try {
                                // Only the first entry of "extraAttrs" is read, as an "attr" and
                                // "val" pair. A missing array, entry or key is dropped without a
                                // log line, unlike the other fields.
                                product1.q(
                                        jsonProduct.getJSONArray("extraAttrs").getJSONObject(0).getString("attr"),
                                        jsonProduct.getJSONArray("extraAttrs").getJSONObject(0).getString("val"));
                            } catch (JSONException e) {
                            }

                            try {
                                product1.s(jsonProduct.getString("productId"));
                            } catch (JSONException e) {
                                Log.e(e.getMessage());
                            }
                            try {
                                product1.t(jsonProduct.getString("productNm"));
                            } catch (JSONException e) {
                                Log.e(e.getMessage());
                            }
                            try {
                                // Price, quantity and discount arrive as strings and are parsed,
                                // so "1200" works but "1,200" throws NumberFormatException; that
                                // is logged and only this field is left unset.
                                product1.r(Double.parseDouble(jsonProduct.getString("price")));
                            } catch (NumberFormatException e) {
                                Log.e(e.getMessage());
                            } catch (JSONException e) {
                                Log.e(e.getMessage());
                            }
                            try {
                                product1.u(Integer.parseInt(jsonProduct.getString("quantity")));
                            } catch (NumberFormatException e) {
                                Log.e(e.getMessage());
                            } catch (JSONException e) {
                                Log.e(e.getMessage());
                            }
                            try {
                                product1.o(Double.parseDouble(jsonProduct.getString("discount")));
                            } catch (NumberFormatException e) {
                                Log.e(e.getMessage());
                            } catch (JSONException e) {
                                Log.e(e.getMessage());
                            }
                            try {
                                // 먼저 대표(ProductModel.category) 카테고코드를 적용하고 이값이 null일경우 개별적으로 적용한다.
                                if (category == null) {
                                    category = IgawCommerceProductCategoryModel.v(jsonProduct.getString("category"));
                                }
                                product1.l(category);
                            } catch (JSONException e) {
                                Log.e(e.getMessage());
                            }

                            product1.m(IgawCommerce.Currency.c);
                            productList.add(product1);
                        }

                        // A missing "action" throws here after the products are built, and the
                        // outer catch then ends the call without sending anything.
                        String action = jsonObj.getString("action");

                        // Mapping the action name to a code first lets the next switch branch on
                        // an int. An unknown name such as "checkout" keeps -1 and matches no case,
                        // so nothing is reported.
                        int actionCode = -1;
                        switch (action) {
                            case "ProductView":
                                actionCode = 0;
                                break;
                            case "addToCart":
                                actionCode = 1;
                                break;
                            case "addToWishlist":
                                actionCode = 2;
                                break;
                            case "refund":
                                actionCode = 3;
                                break;
                            case "purchase":
                                actionCode = 4;
                                break;
                        }
                        // For addToCart, refund and purchase, exactly one product uses the
                        // single-item call with product1 and two or more use the list call; an
                        // empty array sends nothing for these three. ProductView and addToWishlist
                        // always send product1, even when the array holds several products.
                        switch (actionCode) {
                            case 0:
                                IgawAdbrix.Commerce.q(mContext, product1);
                                break;
                            case 1:
                                if (arrProduct.length() == 1)
                                    IgawAdbrix.Commerce.a(mContext, product1);
                                else if (arrProduct.length() > 1)
                                    IgawAdbrix.Commerce.c(mContext, productList);
                                break;
                            case 2:
                                IgawAdbrix.Commerce.e(mContext, product1);
                                break;
                            case 3:
                                // Refund also needs top-level "ordno" and a "refund" amount
                                // string; a missing key or a non-numeric amount goes to the outer
                                // catch and nothing is sent.
                                if (arrProduct.length() == 1)
                                    IgawAdbrix.Commerce.A(mContext, jsonObj.getString("ordno"), product1, Double.parseDouble(jsonObj.getString("refund")));
                                else if (arrProduct.length() > 1)
                                    IgawAdbrix.Commerce.C(mContext, jsonObj.getString("ordno"), productList, Double.parseDouble(jsonObj.getString("refund")));
                                break;
                            case 4:
                                // Purchase takes "ordno" from the top level as well; the two 0.0
                                // values and the payment constant are fixed here, not read from
                                // the page.
                                if (arrProduct.length() == 1)
                                    IgawAdbrix.Commerce.s(mContext, jsonObj.getString("ordno"), product1, 0.0, 0.0, IgawCommerce.IgawPaymentMethod.e);
                                else if (arrProduct.length() > 1)
                                    IgawAdbrix.Commerce.y(mContext, jsonObj.getString("ordno"), productList, 0.0, 0.0, IgawCommerce.IgawPaymentMethod.e);
                                break;
                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }
            }


        } catch (NumberFormatException e) {
            // Both catch blocks only log; anything already sent for earlier tracker entries is not
            // undone.
            Log.d("DUER", "Selvedex 태깅오류 :" + e.getMessage());
        } catch (JSONException e) {
            Log.d("DUER", "Selvedex 태깅오류 :" + e.getMessage());
        }
    }

    @JavascriptInterface
    public void SelveDexInterface(String _type, String _value1, String _value2, String _value3) {
        // Routes a typed tag from the page to Igaw calls chosen by _type, with up to three string
        // values whose meaning depends on the type. Each value is checked for null or empty and
        // skipped on its own. A null _type throws at the first equals.
        Log.d(TAG, "JavascriptInterface SelveDexInterface() " + "Type: " + _type + " Value1: " + _value1 + " Value2: " + _value2 + " Value3: " + _value3);

        // For "UserInfo", value1 is sent as it stands, value2 as an int and value3 as a number
        // code; any of the three may be missing.
        if(_type.equals("UserInfo")) {
            if(_value1 != null && !_value1.equals("")) {
                IgawCommon.s(mContext, _value1);		    // Set UserId
            }

            if(_value2 != null && !_value2.equals("")) {
                // Integer.parseInt accepts only plain digits, so "25" gives 25, while "25세" or
                // "25.0" throws NumberFormatException, which is not caught here and ends the call.
                int age = Integer.parseInt(_value2);	    // Get age data from web
                IgawCommon.m(age);                        // setAge
            }

            if(_value3 != null && !_value3.equals("")) {  // Get gender data from web
                // "male" gives 2, and any other non-empty value, such as "female" or "Male", gives
                // 1.
                IgawCommon.p(_value3.equals("male")? 2 : 1);
            }

        }

        // Method to track activities
        if(_type.equals("firstTimeExperience")) {
            if(_value1 != null && !_value1.equals("")) {
                IgawAdbrix.g(_value1);
            }
        }

        // Method to track events that occurs after completing some activity
        if(_type.equals("retention")) {
            // With both values the two-argument call is made, with only value1 the one-argument
            // call, and with no value1 the method returns. The return skips only checks for other
            // types, none of which can match "retention" anyway.
            if(_value1 != null && !_value1.equals("") && _value2 != null && !_value2.equals("")) {
                IgawAdbrix.s(_value1, _value2);
            }
            else if(_value1 != null && !_value1.equals("")) {
                IgawAdbrix.r(_value1);
            }
            else {
                return;
            }
        }

        if(_type.equals("buy")) {
            if(_value1 != null && !_value1.equals("")) {
                IgawAdbrix.b(_value1);
            }
        }

        if(_type.equals("CustomCohort")) {
            if(_value1 != null && !_value1.equals("")) {
                // The three values map to cohort slots 1, 2 and 3 in order and are set on their
                // own, so "", "B", "" sets only slot 2.
                IgawAdbrix.u(ADBrixInterface.CohortVariable.COHORT_1, _value1);
            }

            if(_value2 != null && !_value2.equals("")) {
                IgawAdbrix.u(ADBrixInterface.CohortVariable.COHORT_2, _value2);
            }

            if(_value3 != null && !_value3.equals("")) {
                IgawAdbrix.u(ADBrixInterface.CohortVariable.COHORT_3, _value3);
            }
        }

        if(_type.equals("purchase")) {
            if(_value1 != null && !_value1.equals("")) {
                IgawCommerce.D(mContext, _value1);
            }
        }
    }


    @JavascriptInterface
    public void closedRecentShopping() {
        Log.i(TAG, "JavascriptInterface closedRecentShopping");
        // This and the other pass-through methods below with no guard throw if the host was null.
        mICallbackToFrag.closedRecentShopping();
    }

    @JavascriptInterface
    public void moveOverlaySetting() {
        Log.d("JavascriptInterface MainActivity moveOverlaySetting()");
        // Log.d is called with a single message here, while most methods pass TAG first.
        mICallbackToFrag.moveOverlaySetting();
    }

    @JavascriptInterface
    public void expireTabRedraw() {
        // Pass-through with no logging; the host decides what to redraw.
        mICallbackToFrag.expireTabRedraw();
    }

    @JavascriptInterface
    public void webviewReload() {
        Log.i(TAG, "JavascriptInterface webviewReload()");
        if (mICallbackToFrag != null) {
            mICallbackToFrag.webviewReload();
        }
    }

    /**
     * The page picks this overload by passing one argument; the host gets the URL as the page gave
     * it.
     */
    @JavascriptInterface
    public void webviewReload(String reloadUrl) {
        Log.i(TAG, "JavascriptInterface webviewReload(String appendParameterListString)");
        if (mICallbackToFrag != null) {
            mICallbackToFrag.webviewReload(reloadUrl);
        }
    }




    @JavascriptInterface
    public void finishPageLoad(String testStr) {
        Log.d("JavascriptInterface finishPageLoad");
    }

    @JavascriptInterface
    @Deprecated
    public void setTabbar(String isVisible) {
        Log.i(TAG, "JavascriptInterface setTabbar(" + isVisible + ")");
    }

    @JavascriptInterface
    public void setTitle(String title) {
        Log.i(TAG, "JavascriptInterface setTitle() title: " + title);
    }

    /**
     * The page's tab value goes unparsed to OnMovePager; mainTabChangeSeq below does the same
     * through OnMovePagerSeq, and the host decides how the two strings differ.
     */
    @JavascriptInterface
    public void mainTabChange(String pager) {
        Log.i(TAG, "JavascriptInterface mainTabChange");
        mICallbackToFrag.OnMovePager(pager);
    }

    @JavascriptInterface
    public void mainTabChangeSeq(String pager) {
        Log.i(TAG, "JavascriptInterface mainTabChangeSeq");
        mICallbackToFrag.OnMovePagerSeq(pager);
    }

    @JavascriptInterface
    public void showBasketToast() {
        Log.d("JavascriptInterface showBasketToast");
        // CommonUtil shows the toast and gets both the context and the activity.
        CommonUtil.showWebLinkToast(mContext, pActivity);
    }



    @JavascriptInterface
    public void openPushSettingPop() {
        Log.i(TAG, "JavascriptInterface openPushSettingPop");
    }

    @JavascriptInterface
    public void changeAppIcon( String iconName ) {

        Log.d("UX-11253 JavascriptInterface changeAppIcon !!!");

        // The icon name is handed to the host unchanged; the bridge does not check it against any
        // list.
        mICallbackToFrag.changeAppIcon( iconName );
    }

    @JavascriptInterface
    public void openDiviceContacts() {
        // Log.d here takes a tag and two messages, a different overload from the single-message
        // calls elsewhere.
        Log.d(TAG, "JavascriptInterface openDiviceContacts()", "openDiviceContacts()" );

        Intent intent = new Intent(pActivity, DeviceContactsActivity.class);
        // Started for a result with request code 9641, so the owning activity's onActivityResult
        // receives the contacts screen's answer under that code.
        pActivity.startActivityForResult(intent, 9641);
    }

    @JavascriptInterface
    public void openAppSettingView(String userId) {
        Log.d(TAG, "JavascriptInterface openAppSettingView");

        // Passes the page's user ID as the "loginID" extra; the intent is built with mContext but
        // started from pActivity.
        Intent intent = new Intent(mContext, SettingAct.class);
        intent.putExtra("loginID", userId);
        pActivity.startActivity(intent);
    }

    // 지문인식 [START]

    @JavascriptInterface
    public void setPingerPrintScan(String value) {
        // Stores "usefingerprint" in "hmall_pref" as true only for exactly "Y"; "y", "N", "" and
        // any other value store false, and a null value throws before anything is written.
        Log.d(TAG, "JavascriptInterface setPingerPrintScan()", "setPingerPrintScan()" );

        SharedPreferences pref = pActivity.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("usefingerprint", value.equals("Y"));
        editor.commit();
    }

    @JavascriptInterface
    public void startPingerPrintScan() {
        Log.i(TAG, "JavascriptInterface startPingerPrintScan");
        // Each fingerprint action that needs device work goes through the single fingerPrintLogin
        // callback with a fixed action name; the page's own arguments are not passed on.
        mICallbackToFrag.fingerPrintLogin("startPingerPrintScan");
    }

    @JavascriptInterface
    public void canPingerPrintScan() {
        Log.d(TAG, "JavascriptInterface canPingerPrintScan()", "canPingerPrintScan()" );

        mICallbackToFrag.fingerPrintLogin("canPingerPrintScan");
    }

    @JavascriptInterface
    public void getPingerPrintScanSetting() {
        Log.i(TAG, "JavascriptInterface getPingerPrintScanSetting");
        mICallbackToFrag.fingerPrintLogin("getPingerPrintScanSetting");
    }

    @JavascriptInterface
    public void removeFingerPrintUseId(){
        Log.d(TAG, "UX-11900 JavascriptInterface removeFingerPrintUseId()" );

        // Clearing writes an empty string rather than removing the key, so a reader asking for
        // "pingerPrintUseId" gets "" instead of its own default.
        SharedPreferences pref = mContext.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("pingerPrintUseId", "");
        editor.commit();
    }

    @JavascriptInterface
    public void savePingerPrintUseId(String authValue) {
        Log.d(TAG, "JavascriptInterface savePingerPrintUseId()", "savePingerPrintUseId()" );

        SharedPreferences pref = mContext.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // commit writes synchronously, so the value is on disk before the bridge call returns to
        // the page.
        editor.putString("pingerPrintUseId", authValue);
        editor.commit();
    }

    @JavascriptInterface
    public void getPingerPrintUseId() {
        Log.i(TAG, "JavascriptInterface getPingerPrintUseId");
        // Nothing is read from "hmall_pref" here; the stored ID is left to the host's
        // fingerPrintLogin handling.
        mICallbackToFrag.fingerPrintLogin("getPingerPrintUseId");
    }

    @JavascriptInterface
    public void getDeviceUniqueId() {
        Log.d(TAG, "JavascriptInterface getDeviceUniqueId()", "getDeviceUniqueId()" );
        mICallbackToFrag.fingerPrintLogin("getDeviceUniqueId");
    }
    // 지문인식 [END]

    // 푸시리스트 보여주기
    @JavascriptInterface
    public void openPushNoticeView() {
        Log.d(TAG, "JavascriptInterface openPushNoticeView()", "openPushNoticeView()" );

        // Both push-list methods use request code 1, so the activity cannot tell them apart by
        // code alone.
        Intent intent = new Intent(mContext, PushListPMSActivity.class);
        pActivity.startActivityForResult(intent, 1);
    }

    // 푸시리스트 보여주기 with startForResult
    @JavascriptInterface
    public void movePushNoticeView() {
        Log.d(TAG, "8668 JavascriptInterface openPushNoticeView()");

        // Unlike openPushNoticeView, the intent is built from pActivity and carries the
        // "movePushNoticeView" extra set to true.
        Intent intent = new Intent(pActivity, PushListPMSActivity.class);
        intent.putExtra("movePushNoticeView", true);

        pActivity.startActivityForResult(intent, 1);
    }


    // 로그인창 띄워주기
    @JavascriptInterface
    public void openAppLoginView() {
        Log.d(TAG, "JavascriptInterface openAppLoginView()", "openAppLoginView()" );

        // Opens the login page in WebActivity; the page's state plays no part, since the URL is
        // built only from StaticParameter values.
        Intent intent = new Intent(mContext, WebActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a WebActivity already in the task and closes the
        // activities above it instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(StaticParameter.EXTRA_OPTION_FLAG, false);
        Log.d(TAG, StaticParameter.wwwBaseUrlAlt + StaticParameter.LOGIN_PATH);
        // The load URL joins the alternate base URL, the login path and a returnUrl query of "/"
        // followed by the return path.
        intent.putExtra(StaticParameter.EXTRA_LOAD_URL, StaticParameter.wwwBaseUrlAlt + StaticParameter.LOGIN_PATH + "?returnUrl=/" + StaticParameter.LOGIN_RETURN_PATH );
        pActivity.startActivity(intent);
    }

    //  bottom layer [START]
    @JavascriptInterface
    public void setBottomLayerGone() {
        Log.i(TAG, "JavascriptInterface setBottomLayerGone()");

        // The bottom layer, default tab and tab bar setters all skip the call when no host was
        // given.
        if (mICallbackToFrag != null) {
            mICallbackToFrag.setBottomLayerGone();
        }
    }

    @JavascriptInterface
    public void setBottomLayerVisible() {
        Log.i(TAG, "JavascriptInterface setBottomLayerVisible()");

        if (mICallbackToFrag != null) {
            mICallbackToFrag.setBottomLayerVisible();
        }
    }

    @JavascriptInterface
    public void setDefaultTab() {
        Log.i(TAG, "JavascriptInterface setDefaultTab()");
        if (mICallbackToFrag != null) {
            mICallbackToFrag.setDefaultTab();
        }
    }

    @JavascriptInterface
    public void setTabbarUp() {
        Log.i(TAG, "JavascriptInterface setTabbarUp()");
        if (mICallbackToFrag != null) {
            mICallbackToFrag.setTabbarUp();
        }
    }

    @JavascriptInterface
    public void setTabbarDown() {
        Log.i(TAG, "JavascriptInterface setTabbarDown()");
        if (mICallbackToFrag != null) {
            mICallbackToFrag.setTabbarDown();
        }
    }

    @JavascriptInterface
    public boolean isTabbarShow() {
        // The host's boolean is returned synchronously to the page; unlike the setters above,
        // there is no null check before the call.
        Log.i(TAG, "JavascriptInterface isTabbarShow");
        boolean returnValue;
        returnValue = mICallbackToFrag.isTabbarShow();
        return returnValue;
    }

    @JavascriptInterface
    public boolean isToolbarFold() {
        Log.i(TAG, "JavascriptInterface isToolbarFold");
        boolean returnValue;
        returnValue = mICallbackToFrag.isToolbarFold();
        return returnValue;
    }

    //  bottom layer [END]

    @JavascriptInterface
    public void initOnAirBtn() {
        Log.i(TAG, "JavascriptInterface initOnAirBtn");
        // Pass-through with no arguments and no null check.
        mICallbackToFrag.initOnAirBtn();

    }

    @JavascriptInterface
    public void hideNavBottomLayer(String value) {
        Log.i(TAG, "JavascriptInterface hideNavBottomLayer : " + value);
        // The value goes unparsed to the host, as does the "yn" flag in navShowYn below.
        mICallbackToFrag.hideNavBottomLayer(value);
    }

    @JavascriptInterface
    public void navShowYn(String yn) {
        Log.i(TAG, "JavascriptInterface navShowYn : " + yn);
        mICallbackToFrag.navShowYn(yn);
    }

    @JavascriptInterface
    public void openDrawer() {
        Log.i(TAG, "JavascriptInterface openDrawer");
        if (mICallbackToFrag != null) {
            mICallbackToFrag.openDrawer();
        }
    }

    // 클립보드 JavascriptInterface
    @JavascriptInterface
    public void clipboard(String ctxt, String tmsg) {
        // Text that StringUtil.isEmpty reports as empty stops the method before anything is copied
        // or shown.
        Log.i(TAG, "JavascriptInterface clipboard");
        if (StringUtil.isEmpty(ctxt)) {
            return;
        }

        // toast message 가 있을 때만 toast 창을 띄워준다.
        if (StringUtil.isEmpty(tmsg)) {
            // Both branches copy the same plain-text clip labelled "text"; they differ only in
            // whether a toast follows.
            ClipData clip = ClipData.newPlainText("text", ctxt);
            ClipboardManager clipboard = (ClipboardManager) pActivity.getSystemService(pActivity.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(clip); // 클립보드 복사
        } else {
            ClipData clip = ClipData.newPlainText("text", ctxt);
            ClipboardManager clipboard = (ClipboardManager) pActivity.getSystemService(pActivity.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(clip); // 클립보드 복사
            ToastManager.getInstance().show(pActivity, tmsg);
        }
    }

    @JavascriptInterface
    public void cutImgShare(String imgUrl, String imgName) {
        // Downloads the image at imgUrl into Pictures/ShopApp under external storage and offers it
        // through an ACTION_SEND intent with a FileProvider URI. imgName chooses the target:
        // "kakaoTalk" or "kakaoStory" pins the intent to that app's package, and anything else
        // lets the system offer its handlers. If no app takes the intent, the first catch opens a
        // store listing; any other error is logged and nothing is shared.
        Log.i(TAG, "JavascriptInterface cutImgShare");
        FileOutputStream outStream = null;
        InputStream ins = null;
        HttpURLConnection conn = null;
        try {
            String extStorage = Environment.getExternalStorageDirectory().toString();
            String folderName = "Pictures/ShopApp";
            String sendFolderPath = extStorage + "/" + folderName;

            // The file name is everything after the last "/", so ".../b/pic.jpg" saves as
            // "pic.jpg", while a query string after the name stays part of it.
            String[] fname = imgUrl.split("/");
            String fileName = fname[fname.length - 1];
            File folderPath = new File(sendFolderPath);
            if (!folderPath.exists()) { // 해당 폴더가 없으면
                folderPath.mkdirs(); // 폴더생성
            }

            String sendPath = sendFolderPath + "/" + fileName;
            File file = new File(folderPath, fileName);
            // Comparing canonical parents ensures the file lands directly in the target folder; a
            // name that resolves elsewhere, such as "..", is logged and nothing is downloaded.
            File canonicalParent = file.getCanonicalFile().getParentFile();
            if (canonicalParent == null || !canonicalParent.equals(folderPath.getCanonicalFile())) {
                Log.d(TAG, "이미지 다운로드 실패");
                return;
            }

            URL url = new URL(imgUrl);
            conn = (HttpURLConnection) url.openConnection();
            int len = conn.getContentLength();
            // The buffer matches the reported content length when the server gives one, and is
            // 8192 bytes when it reports -1 or 0.
            byte[] imgBuffer = new byte[len > 0 ? len : 8192];

            ins = conn.getInputStream();
            outStream = new FileOutputStream(file);
            int temp = 0;
            // Each pass writes only the bytes just read, so a short last read does not write stale
            // bytes from the previous one.
            while ((temp = ins.read(imgBuffer)) > 0) {
                outStream.write(imgBuffer, 0, temp);
            }
            ins.close();
            conn.disconnect();
            // 다운로드 끝

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            // The URI is built from sendPath, which names the same file as file, through the
            // "com.obnevan.fileprovider" authority; the read grant lets the receiving app open it.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(pActivity, "com.obnevan.fileprovider", new File(sendPath)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Any other imgName, including an empty one, leaves the package unset so the system
            // offers its share handlers.
            if(imgName.equals("kakaoTalk")){
                intent.setPackage("com.kakao.talk");
            }
            else if(imgName.equals("kakaoStory")){
                intent.setPackage("com.kakao.story");
            }
            pActivity.startActivity(intent);

        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            if(imgName.equals("kakaoTalk")){
                Uri uri_kakao = Uri.parse("market://details?id=com.kakao.talk");
                intent.setData(uri_kakao);
            }
            else if(imgName.equals("kakaoStory")) {
                Uri uri_kakao = Uri.parse("market://details?id=com.kakao.story");
                intent.setData(uri_kakao);
            }
            pActivity.startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "이미지 다운로드 실패");
        } finally {
            // Closing in finally releases the file, stream and connection on the early return and
            // on failure too. Each close has its own try, so a failing close does not skip the
            // next one.
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                Log.e(e.getMessage());
            }
            try {
                if (ins != null) {
                    ins.close();
                }
            } catch (IOException e) {
                Log.e(e.getMessage());
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }



    // 카카오톡 링크
    @JavascriptInterface
    public void kakaoLink(final String message, final String imageUrl, final String webBtnMsg, final String appBtnMsg, final String webUrl, final String appUrl, final String iosAppURl) {
        // Builds a Kakao feed template from the page's values and shares it.
        // UserApiClient.g().h(mContext) chooses between CommonUtil.shareKakaoLink and
        // CommonUtil.shareKakaoWebLink. Any exception, including one from building the template,
        // is logged and nothing is shared.
        Log.d(TAG, "JavascriptInterface kakaolink_v2 label " + message + ", image " + imageUrl + ", WebBtnText " + webBtnMsg + ", AppBtnText " + appBtnMsg);
        Log.d(TAG, "JavascriptInterface kakaolink_v2 webUrl " + webUrl + ", appUrl " + appUrl + ", IosAppUrl " + iosAppURl);

        // Button texts fall back to fixed labels when the page sends an empty or null value.
        String webBtnText = StringUtil.isEmpty(webBtnMsg) ? "웹으로 보기" : webBtnMsg;
        String appBtnText = StringUtil.isEmpty(appBtnMsg) ? "앱으로 보기" : appBtnMsg;

        // The content link and web button use webUrl, or appUrl when webUrl is empty.
        String urlStr = (StringUtil.isEmpty(webUrl)) ? appUrl : webUrl;
        try {
            // URL queryParameter 처리
            Map<String, String> webParam = new HashMap<>();
            Map<String, String> mobParam = new HashMap<>();
            // When CommonUtil.getUriQuery finds no query in appUrl against the alternate base URL,
            // both maps hold "?os", otherwise "&os", keyed by appUrl. They go into the app
            // button's Link as its third and fourth arguments.
            String isQuery = CommonUtil.getUriQuery(StaticParameter.wwwBaseUrlAlt, appUrl);

            if (TextUtils.isEmpty(isQuery)) {
                webParam.put(appUrl, "?os");
                mobParam.put(appUrl, "?os");
            } else {
                webParam.put(appUrl, "&os");
                mobParam.put(appUrl, "&os");
            }

            FeedTemplate kakaoFeed = new FeedTemplate(
                    new Content(
                            message,
                            imageUrl,
                            new Link(urlStr, urlStr),
                            "",
                            300,
                            300
                    ),
                    new ItemContent(),
                    new Social(),
                    Arrays.asList(
                            new Button(webBtnText, new Link(urlStr, urlStr)),
                            new Button(appBtnText, new Link(appUrl, appUrl, webParam, mobParam))
                    )
            );

            // Both share paths get the same template; only the sending route differs.
            if (UserApiClient.g().h(mContext)) {
                CommonUtil.shareKakaoLink(mContext, kakaoFeed);
            } else {
                CommonUtil.shareKakaoWebLink(mContext, kakaoFeed);
            }


        } catch (Exception e) {
            // Only the message is logged, so the failing step is not recorded.
            Log.e("webviewJavascriptInterface kakaoLink : " + e.getMessage());
        }


    }

    //m버전 카카오링크용_description 추가
    @JavascriptInterface
    public void kakaoLink_description(final String message, final String description, final String imageUrl, final String webBtnMsg, final String appBtnMsg, final String webUrl, final String appUrl, String iosAppURl) {
        // Follows the same steps as kakaoLink, except that description becomes the content's
        // description where kakaoLink passes an empty string.
        Log.i(TAG, "JavascriptInterface kakaoLink_description");

        String webBtnText = StringUtil.isEmpty(webBtnMsg) ? "웹으로 보기" : webBtnMsg;
        String appBtnText = StringUtil.isEmpty(appBtnMsg) ? "앱으로 보기" : appBtnMsg;
        // As in kakaoLink, an empty webUrl falls back to appUrl for the content link and web
        // button.
        String isWebUrl = StringUtil.isEmpty(webUrl) ? appUrl : webUrl;

        try {

            Map<String, String> webParam = new HashMap<>();
            Map<String, String> appParam = new HashMap<>();
            // The "?os" or "&os" choice follows the same query check on appUrl as kakaoLink.
            String isQuery = CommonUtil.getUriQuery(StaticParameter.wwwBaseUrlAlt, appUrl);

            if (TextUtils.isEmpty(isQuery)) {
                webParam.put(appUrl, "?os");
                appParam.put(appUrl, "?os");
            } else {
                webParam.put(appUrl, "&os");
                appParam.put(appUrl, "&os");
            }

            FeedTemplate kakaoFeed = new FeedTemplate(
                new Content(
                    message,
                    imageUrl,
                    new Link(isWebUrl, isWebUrl),
                    description,
                    300,
                    300
                ),
                new ItemContent(),
                new Social(),
                Arrays.asList(
                    new Button(webBtnText, new Link(isWebUrl, isWebUrl)),
                    new Button(appBtnText, new Link(appUrl, appUrl, webParam, appParam))
                )
            );

            if (UserApiClient.g().h(mContext)) {
                CommonUtil.shareKakaoLink(mContext, kakaoFeed);
            } else {
                CommonUtil.shareKakaoWebLink(mContext, kakaoFeed);
            }

        } catch (Exception e) {
            Log.e("webviewJavascriptInterface kakaoLink_description : " + e.getMessage());
        }
    }
    //m버전 카카오링크용_description 추가 끝

    @JavascriptInterface
    public void appAutoLogin() {
        // Starts the shared login flow and only logs whether it ended logged in; the lambda
        // returns null because the callback's functional type has a return value.
        CommonUtil.runLoginFlow(mContext, result -> {
            Log.d("[JavascriptInterface] > [LOGIN] login check end, isLogin ? : " + result);
            return null;
        });
    }

    @JavascriptInterface
    public void GA_DATA(String event) {
        Log.i(TAG, "JavascriptInterface GA_DATA");
        // The event string is passed unparsed; GA_DATA and the three GADataSend methods below are
        // plain pass-throughs.
        mICallbackToFrag.GA_DATA(event);
    }

    @JavascriptInterface
    public void GADataSend_Ecommerce(String ecomData, Map<String,String> ecomBounsDateMap , Map<String,Map<String,String> > productData, Map<String,String> actionData) {
        Log.i(TAG, "JavascriptInterface GADataSend_Ecommerce");
        mICallbackToFrag.GADataSend_Ecommerce(ecomData, ecomBounsDateMap, productData, actionData);
    }

    @JavascriptInterface
    public void GADataSend_Event(Map<String,String> evntData) {
        Log.i(TAG, "JavascriptInterface GADataSend_Event");
        mICallbackToFrag.GADataSend_Event(evntData);
    }

    @JavascriptInterface
    public void GADataSend_Screen(Map<String,String> screenData) {
        Log.i(TAG, "JavascriptInterface GADataSend_Screen");
        mICallbackToFrag.GADataSend_Screen(screenData);
    }



    @JavascriptInterface
    public void addFAB(String url, String srcUrl) {
        // The parameter names differ from the interface's, which calls them srcUrl and evntUrl,
        // but the values keep their positions: the first argument goes first.
        mICallbackToFrag.addFAB(url, srcUrl);
    }

    @JavascriptInterface
    public void removeAllExtraFAB() {
        mICallbackToFrag.removeAllExtraFAB();
    }

    @JavascriptInterface
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public String getAutoplay() {
        // Returns "Y" or "N" for video autoplay. On an active connection that is not Wi-Fi it is
        // "N" whatever the setting; otherwise the "autoplay" preference decides, so with no
        // network and no saved preference the default true gives "Y".
        Log.i(TAG, "JavascriptInterface getAutoplay");

        ConnectivityManager connectivityManager = (ConnectivityManager) pActivity.getSystemService(pActivity.CONNECTIVITY_SERVICE);
        NetworkInfo net = connectivityManager.getActiveNetworkInfo();
        String returnValue = "";
        // 모바일 데이터 연결 중에는 자동재생하지 않는다.
        if (null == net || !net.isConnected() || net.getType() == ConnectivityManager.TYPE_WIFI) {
            // The preference is read on each call, so a change made elsewhere in "hmall_pref"
            // takes effect on the next call.
            boolean toggleOnTouch = pActivity.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getBoolean("autoplay", true);
            if (toggleOnTouch) {
                returnValue = "Y";
            } else {
                returnValue = "N";
            }
        } else {
            returnValue = "N";
        }

        return returnValue;
    }

    @JavascriptInterface
    public void setHomeMainSlideOnOff(String yn) {
        Log.i(TAG, "JavascriptInterface setHomeMainSlideOnOff");
        Log.i(TAG, "setHomeMainSlideOnOff : " + yn);
        // The raw flag string goes to the host; the three GNB and paging methods below work the
        // same way.
        mICallbackToFrag.setHomeMainSlideOnOff(yn);
    }

    @JavascriptInterface
    public void MatInterface(String type, String[] values) {
    }

    @JavascriptInterface
    public void setExpandGnbAndHold(String yn) {
        Log.i(TAG, "JavascriptInterface setExpandGnbAndHold");
        mICallbackToFrag.setExpandGnbAndHold(yn);
    }

    @JavascriptInterface
    public void setExpandGnb(String yn) {
        Log.i(TAG, "JavascriptInterface setExpandGnb");
        mICallbackToFrag.setExpandGnb(yn);
    }

    @JavascriptInterface
    public void setPagingDrag(String yn) {
        Log.i(TAG, "JavascriptInterface setPagingDrag : " + yn);
        mICallbackToFrag.setPagingDrag(yn);
    }

    // 리모콘
    @JavascriptInterface
    public void dtvRemote(String yn) {
        Log.i(TAG, "JavascriptInterface dtvRemote() called from web");
        if (mICallbackToFrag != null) {
            mICallbackToFrag.dtvRemote(yn);
        }
    }

    @JavascriptInterface
    public void flexibleUpdate(int type, int value, String message) {
        Log.i(TAG, "JavascriptInterface flexibleUpdate");
        // The activity is given to MainApplication before startFlexibleUpdate, and the page's
        // type, value and message are passed on unchanged.
        MainApplication.setUpdateActivity(pActivity);
        MainApplication.startFlexibleUpdate(type, value, message);
    }

    @JavascriptInterface
    public String getSDKVersionCode() {
        Log.i(TAG, "JavascriptInterface getSDKVersionCode");
        // The version string from the MLWebHelper singleton is returned synchronously to the page.
        return MLWebHelper.getInstance().getSDKVersionCode();
    }

    @JavascriptInterface
    public void openMobileLive(int ctt_id) {
        Log.i(TAG, "JavascriptInterface openMobileLive");
        // The openMobileLive overloads differ only in argument count; the page picks one by how
        // many arguments it passes, and each forwards pActivity and those arguments to the
        // matching MLWebHelper method.
        MLWebHelper.getInstance().openMobileLive(pActivity, ctt_id);
    }

    @JavascriptInterface
    public void openMobileLive(int ctt_id, String top_item_id, String sub_item_id) {
        Log.i(TAG, "JavascriptInterface openMobileLive");
        MLWebHelper.getInstance().openMobileLive(pActivity, ctt_id, top_item_id, sub_item_id);
    }

    @JavascriptInterface
    public void openMobileLiveWithProduct(int ctt_id) {
        Log.i(TAG, "JavascriptInterface openMobileLiveWithProduct");
        MLWebHelper.getInstance().openMobileLiveWithProduct(pActivity, ctt_id);
    }

    @JavascriptInterface
    public void openMobileLiveWithProduct(int ctt_id, String top_item_id, String sub_item_id) {
        Log.i(TAG, "JavascriptInterface openMobileLiveWithProduct");
        MLWebHelper.getInstance().openMobileLiveWithProduct(pActivity, ctt_id, top_item_id, sub_item_id);
    }

    @JavascriptInterface
    public void openMobileLiveWithGsb(int ctt_id, String extra1, String extra2) {
        Log.i(TAG, "JavascriptInterface openMobileLiveWithGsb");
        MLWebHelper.getInstance().openMobileLiveWithGsb(pActivity, ctt_id, extra1, extra2);
    }


    // facebook share
    @JavascriptInterface
    public void shareFacebook(String imgURL, String imgURL1, String imgURL2) {
        Log.i(TAG, "JavascriptInterface shareFacebook");
        try {
            // getAppKeyHash only logs hash values and has no effect on the share that follows.
            getAppKeyHash();
            Log.d(TAG, "shareFacebook-----------------");
            // With the Facebook app present, Facebook_Share_Act opens with imgURL1 as "msg" and
            // imgURL2 as "WebViewLink"; otherwise the app's store listing opens. Any exception is
            // logged and ends the call.
            if (isInstalledApp("com.facebook.katana")) {

                Log.d(TAG, "shareFacebook : " + imgURL1);

                Intent intent = new Intent(mContext, Facebook_Share_Act.class);
                intent.putExtra("msg", imgURL1);
                intent.putExtra("WebViewLink", imgURL2);
                mContext.startActivity(intent); // 해당 액티비티를 불러옵니다.
            } else {
                final Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                Uri uri = Uri.parse("market://details?id=com.facebook.katana");
                intent.setData(uri);
                pActivity.startActivity(intent);
            }

        } catch (Exception e) {
            Log.d(TAG, "Facebook Exception");
        }
    }

    private void getAppKeyHash() {
        try {
            // Reads the signing certificates of the "com.obnevan" package and logs a Base64 SHA
            // digest of each; lookup or digest errors are logged and ignored.
            PackageInfo info = mContext.getPackageManager().getPackageInfo("com.obnevan", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which adds a line break, so each logged value ends
                // with a newline.
                String something = new String(Base64.encode(md.digest(), 0));
                Log.d(TAG, "something" + something);
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    private boolean isInstalledApp(String packageName) {
        PackageManager pkgMgr = mContext.getPackageManager();
        List<ApplicationInfo> mApps;
        mApps = pkgMgr.getInstalledApplications(PackageManager.GET_META_DATA);
        for (int i = 0; i < mApps.size(); i++) // 설치된 패키지 중 페이스북 앱을 찾는다
        {
            if (mApps.get(i).packageName.equals("com.facebook.katana")) {
                return true;
            }
        }
        return false;
    }


    @JavascriptInterface
    public void setPmsSetConfig(String chkPushYn, String chkNightYn, String chkExpireYn) {
        // Sends push settings to IxvoTor as tags, mirrors them into "hmall_pref", and reports them
        // through CommonUtil.updateCustAppInfo when a customer is stored. The "chkPushYn" tag and
        // the stored "mktPushYn" both take chkExpireYn, and the night setting is always "N". A
        // null chkPushYn or chkExpireYn throws before anything is sent.
        Log.i(TAG, "JavascriptInterface setPmsSetConfig");

        chkPushYn.equals("null");
        chkExpireYn.equals("null");

        //IxvoTor 으로 마케팅 설정 변경
        JSONObject tags = new JSONObject();
        Object[] objArr = null;

        try {
            // A JSONException from building the tags skips both IxvoTor.setTags and the preference
            // writes, but the customer update below still runs.
            tags.put("chkPushYn", chkExpireYn);
            tags.put("chkNightYn", "N");

            IxvoTor.setTags(mContext, tags);

            objArr = new Object[] { "[Ixvotor] setTags tags : " + tags };
            Log.d(objArr);

            SharedPreferences.Editor editor = mContext.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).edit();
            editor.putString("mktPushYn", chkExpireYn);
            editor.putString("nightPushYn", "N");
            editor.commit();

        } catch (JSONException e) {
            Log.e(e.getMessage());
        }

        //setTags 호출 완료 UpdateCust 호출전 값 체크
        String custNo 	= DBManger.getInstance(mContext).getSqlProperty().getProperty(StaticParameter.KEY_CUST_NO);
        String userId 	= DBManger.getInstance(mContext).getSqlProperty().getProperty(StaticParameter.KEY_USER_ID);
        // Without both a stored customer number and user ID the method returns, so a logged-out
        // user changes only the tags and local preferences.
        if (StringUtil.isEmpty(custNo) || StringUtil.isEmpty(userId)) {
            return;
        }
        // Passes chkExpireYn as the marketing value and "N" as the night value, matching what was
        // just stored.
        CommonUtil.updateCustAppInfo(mContext, "Y", chkExpireYn, "N", "CONFIG", "Y");
    }

    @JavascriptInterface
    public void setVisibleMainGnb(String visible) {
        Log.d("JavascriptInterface setVisibleMainGnb "+visible);
        // The visibility string goes unchanged to the host, which throws here if the host was
        // null.
        mICallbackToFrag.setVisibleMainGnb(visible);
    }

    @JavascriptInterface
    public void setTnkActionCompleted() {
        Log.i(TAG, "JavascriptInterface setTnkActionCompleted");
        // Passes pActivity to TnkActionTracker; nothing is returned to the page.
        TnkActionTracker.setActionCompleted(pActivity);
    }

    @JavascriptInterface
    public void showShareableApp(String title, String text){
        Log.i(TAG, "JavascriptInterface showShareableApp");

        // Builds a plain-text ACTION_SEND holding the page's text.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the chooser with the page's title every time, even when the user has
        // a default app for sharing text.
        Intent shareIntent = Intent.createChooser(sendIntent, title);

        pActivity.startActivity(shareIntent);
    }

    @JavascriptInterface
    public void openSystemBrowser(String intent, String uri, String language, String URL){
        // Opens an app or page picked by language; the intent and uri arguments are not read. For
        // "eng" and "ch" it launches an installed app or, when the app is missing, shows a store
        // listing or starts a download link. Any other language opens URL through ACTION_VIEW,
        // with failures logged.
        Log.i(TAG, "JavascriptInterface openSystemBrowser");

        Intent i = null;
        if(language.equals("eng"))
        {
            i = new Intent(Intent.ACTION_VIEW);
            // When the package is missing the store listing is shown; when it is installed the
            // ACTION_VIEW intent is replaced by the package's launch intent.
            if(!ConstansUtil.isAppInstalled(mContext,"com.hmall.global_en")){
                i.setData(Uri.parse("market://details?id=com.hmall.global_en"));
            }else{
                i = mContext.getPackageManager().getLaunchIntentForPackage("com.hmall.global_en");
            }
        }else if(language.equals("ch")){

            if(!ConstansUtil.isAppInstalled(mContext,"com.hmall.global")){
                // For "ch" with the app missing, an https download link opens in whatever handles
                // ACTION_VIEW for it.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/html/download/app_cn.apk"));
            }else{
                i = mContext.getPackageManager().getLaunchIntentForPackage("com.hmall.global");
            }
        }else if(URL == null || URL.equals("")){
            return;
        }else{
            try{
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                mContext.startActivity(i);
            }catch (Exception e){
                Log.e(e.getMessage());
            }
            return;
        }
        mContext.startActivity(i);
    }

    @JavascriptInterface
    public boolean getNotificationPermissionGranted(){
        Log.i(TAG, "JavascriptInterface getNotificationPermissionGranted");
        // Returns the current grant state synchronously to the page; it never shows a prompt.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    @JavascriptInterface
    public void setNotificationPermissionGranted()
    {
        // Asks for notification permission only when both the device and the app's target SDK are
        // at least TIRAMISU and the permission is not yet granted.
        Log.i(TAG, "JavascriptInterface setNotificationPermissionGranted");

        int SDK_INT = Build.VERSION.SDK_INT;
        // targetSDK starts at 0, so if the app info lookup fails the check below treats it as
        // below TIRAMISU and returns without asking.
        int targetSDK = 0;

        try {
            ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), 0);
            targetSDK = applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e( e.getMessage() );
        }

        //Build.VERSION_CODES.TIRAMISU 미만은 알림을 받기위해 권한이 필요하지 않으므로 return
        if(targetSDK < Build.VERSION_CODES.TIRAMISU || SDK_INT < Build.VERSION_CODES.TIRAMISU)
        {
            return;
        }

        boolean isGranted = false;

        // Checked again here, because asking for a permission that is already granted would be
        // pointless.
        isGranted = ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

        if(isGranted)
        {
            Log.d(TAG, "Javascript Interface NOTIFICATION Permission Granted");
        }
        else
        {
            // The answer reaches the activity's onRequestPermissionsResult with code 20000; the
            // page gets no result from this call.
            pActivity.requestPermissions(new String[] { Manifest.permission.POST_NOTIFICATIONS }, PERMISSION_REQUEST_CODE);
        }
    }

    @JavascriptInterface
    public void  showInAppReviewPopup(){

        Log.d("JavascriptInterface show InApp Review >>>>>>>>>>>>");

        // A review manager is made on each call from mContext; the review flow itself is launched
        // on pActivity.
        ReviewManager reviewManager = ReviewManagerFactory.create(mContext);

        Task<ReviewInfo> reviewInfoTask = reviewManager.requestReviewFlow();
        reviewInfoTask.addOnCompleteListener(task -> {
            // The flow launches only once the review info request succeeds; its failure and
            // complete listeners only log, so the page learns nothing of the outcome.
            if(task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flowTask = reviewManager.launchReviewFlow(pActivity, reviewInfo);
                flowTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d("webviewJavascriptInterface show InApp onFailure >>>>>>>>>>>>");
                    }
                }).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.d("webviewJavascriptInterface show InApp onComplete >>>>>>>>>>>>");
                    }
                });
            } else{
                // A failed request logs the task's exception message.
                Exception e = task.getException();
                Log.d("Task Exception Message : " + e.getMessage());
            }
        });
    }

    @JavascriptInterface
    public void  showDeviceNotiPermissionGuidePopup(){

        Log.d("UX-11707 JavascriptInterface MainActivity showDeviceNotiPermissionGuidePopup()");

        // With no activity, or one of another class, the call does nothing.
        if(pActivity != null){

            // The class is compared with ==, so only an instance of exactly MainActivity gets the
            // guide dialog; a subclass is skipped just like any other activity.
            if(pActivity.getClass() == MainActivity.class){
                Log.d("UX-11707  MainActivity showDeviceNotiPermissionGuidePopup()");

                MainActivity mainActivity = (MainActivity)pActivity;

                mainActivity.showDeviceAlrimGuideDialog();
            }
        }
    }

    @JavascriptInterface
    public void  getDeviceNotiPermission(){

        Log.d("UX-11707 JavascriptInterface MainActivity getDeviceNotiPermission()");

        // Pass-through to the host with no null check and no result for the page.
        mICallbackToFrag.getDeviceNotiPermission();

    }



    @JavascriptInterface
    public void showConfirm(String msg){
        // Each confirm variant here passes the page's text to the host method of the same name,
        // and the host picks the dialog style.
        Log.d("GHTEST__","showConfirm _ main");
        mICallbackToFrag.showConfirm( msg );
    }

    @JavascriptInterface
    public void showIconChkConfirm(String title){
        Log.d("GHTEST__","showIconChkConfirm _ main");
        mICallbackToFrag.showIconChkConfirm( title );
    }

    @JavascriptInterface
    public void showIconCheckConfirm(String title){
        Log.d("GHTEST__","showIconCheckConfirm _ main");
        mICallbackToFrag.showIconCheckConfirm( title );
    }

    @JavascriptInterface
    public void showIconChkTwoBtnConfirm(String title){
        Log.d("GHTEST__","showIconChkTwoBtnConfirm _ main");
        mICallbackToFrag.showIconChkTwoBtnConfirm( title );
    }

    @JavascriptInterface
    public void showIconWarningConfirm(String title){
        Log.d("GHTEST__","showIconChkConfirm _ main");
        mICallbackToFrag.showIconWarningConfirm( title );
    }

    @JavascriptInterface
    public void showIconWarningTwoBtnConfirm(String title){
        Log.d("GHTEST__","showIconWarningTwoBtnConfirm _ main");
        mICallbackToFrag.showIconWarningTwoBtnConfirm(title);
    }

    @JavascriptInterface
    public void showTwoBtnConfirm(String msg){
        Log.d("GHTEST__","showTwoBtnConfirm _ main");
        mICallbackToFrag.showTwoBtnConfirm(msg);
    }

    @JavascriptInterface
    public void showFullPopup(String targetUrl){
        Log.d("GHTEST_SADF", "show Full Popup !");
        // The target URL is passed unchanged; the host decides how the full-screen popup loads it.
        mICallbackToFrag.showFullPopup(targetUrl);
    }

    @JavascriptInterface
    public void openWebviewDialog(String url, int width, int height){
        // Width and height come from the page as ints and are not checked here.
        mICallbackToFrag.openWebviewDialog(url, width, height);
    }

    @JavascriptInterface
    public void showGoOnTopBtn( ){
        Log.d("UX-11699 JavascriptInterface showGoOnTopBtn !!!");
        // Go-to-top show and hide both forward to the host with no null check.
        mICallbackToFrag.showGoOnTopBtn();
    }

    @JavascriptInterface
    public void hideGoOnTopBtn( ){
        Log.d("UX-11699 JavascriptInterface hideGoOnTopBtn !!!");
        mICallbackToFrag.hideGoOnTopBtn();
    }

    // 공유기능
    @JavascriptInterface
    public void openShare( String json_string ){
        Log.d("GHTEST__","openShare _ main");
        // The JSON text is handed to the host unparsed, so malformed JSON is left for the host to
        // handle.
        mICallbackToFrag.openShare( json_string );
    }

    @JavascriptInterface
    public void validateVip(String trgYn){
        // Pass-through with no logging and no null check.
        mICallbackToFrag.validateVip(trgYn);
    }

    @JavascriptInterface
    public void getNaverAuthToken(){
        Log.i(TAG, "JavascriptInterface getNaverAuthToken");
        Log.d("NaverAuth:", "###########################call getNaverAuthToken");
        // Sends the host the same "getDeviceUniqueId" action that getDeviceUniqueId sends.
        mICallbackToFrag.fingerPrintLogin("getDeviceUniqueId");
    }

    @JavascriptInterface
    public void webLogout(){
        // Reports the logout with the stored push options, each defaulting to "N" when unset, then
        // sets the IxvoTor user ID to null. A failure in this part is logged and does not stop the
        // local cleanup below.
        try {
            final SharedPreferences pref = mContext.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
            String mktPushYn = pref.getString("mktPushYn", "N");
            String nightPushYn = pref.getString("nightPushYn", "N");

            // The "LOGOUT" report runs before anything local is cleared, while the user is still
            // stored.
            CommonUtil.updateCustAppInfo(mContext, "Y", mktPushYn, nightPushYn, "LOGOUT", "N");

            //비회원 전환 Ixvotor User Id
            String chkUserId = null;

            Log.d("[Ixvotor] IxvoTor.setUserId(this, " +  chkUserId + " )");
            // chkUserId is always null at this point, so IxvoTor gets null.
            IxvoTor.setUserId(mContext, chkUserId);    //로그아웃시 null 전달 (비회원 전환)
        }
        catch(Exception e)
        {
            Log.e(e.getMessage());
        }

        // 회원 로그인 정보 삭제
        DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_USER_ID, "");
        // 자동로그인 Login 정보 삭제
        DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_LOGIN_ID, "");
        // The password and auto-login info and option are cleared with the ID, so no stored
        // credential is left for a later auto-login.
        DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_LOGIN_PW, "");
        DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_AUTO_LOGIN_INFO, "");
        DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_AUTO_LOGIN_OPTION, "");
        // 회원 로그인 여부 "0"으로 초기화
        DBManger.getInstance(mContext).getSqlProperty().setProperty(StaticParameter.KEY_LOGIN_STATUS, "0");

        // logoutAll runs after the local values are cleared, and its result callback is empty.
        CommonUtil.logoutAll( mContext, (result_ ) -> {
        });

        // Starts a new instance of mContext's own class with an otherwise empty intent. Starting
        // an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is not set,
        // so mContext must be an Activity here.
        Intent intent = new Intent();
        intent.setClass(mContext, mContext.getClass());
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void ToastMsg(String msg, String lengthText){

        Log.i(TAG, "JavascriptInterface ToastMsg");
        Log.d(TAG, "JavascriptInterface Display Toast=========");

        lengthText.equals("short");

        // The message is shown through the shared ToastManager with mContext; the call returns
        // nothing to the page.
        ToastManager.getInstance().show( mContext, msg );
    }

    @JavascriptInterface
    public String getAdId(){
        // Returns the cached advertising ID, or "" until one has been stored. While the cache is
        // empty, each call starts another background lookup, so the page gets the real ID only on
        // a later call.
        Log.i(TAG, "JavascriptInterface getAdId");

        Log.d(TAG, "##GAID 초기화_2");

        // pref is reopened here from pActivity on the same file, and finished later writes the
        // fetched ID through this instance.
        pref = pActivity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String gaid = pref.getString("gaid","");

        // An empty cache is the only trigger for a lookup; once "gaid" is stored, calls read it
        // and start no thread.
        if(gaid.equals("")) {
            new Thread(new Runnable() {
                @SuppressWarnings("unused")
                public void run() {
                    AdvertisingIdClient.Info adInfo = null;
                    try {
                        // getAdvertisingIdInfo blocks and may not run on the main thread, hence
                        // the new thread. Each failure type is caught and logged, so no exception
                        // leaves the thread.
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                        deliverAdInfo( webviewJavascriptInterface.this, adInfo );	// 콜백
                    } catch (IllegalStateException e) {
                        Log.e(e.getMessage());
                    } catch (GooglePlayServicesRepairableException e) {
                        // Encountered a recoverable error connecting to Google Play services.
                        Log.e(e.getMessage());
                    } catch (IOException e) {
                        // Unrecoverable error connecting to Google Play services (e.g.,
                        // the old version of the service doesn't support getting AdvertisingId).
                        Log.e( e.getMessage());
                    } catch (GooglePlayServicesNotAvailableException e) {
                        // Google Play services is not available entirely.
                        Log.e( e.getMessage());
                    }
                    deliverAdInfo( webviewJavascriptInterface.this, null );	// 콜백
                }
            }).start();

        }

        return gaid;
    }

    /**
     * Static route from the lookup thread to the given bridge's private finished; the Runnable in
     * getAdId passes its enclosing instance, and a null adInfo leaves the cache unchanged.
     */
    public static void deliverAdInfo(final webviewJavascriptInterface wji, final com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo) {
        wji.finished( adInfo );
    }

}
