/*
 * Sets up a WebView for the live viewing screens and links its page script to native code.
 * initWebView applies WebView settings, tags the user agent and installs WebChromeClientEx for
 * script alert and confirm boxes, the AndroidJS bridge, and WebViewClientEx for navigation. Bridge
 * calls and navigations either act in place or move a target URL out of the live screen. Where
 * picture-in-picture is allowed, MLViewPagerActivity switches into that mode; otherwise the URL is
 * returned as an activity result and the screen closes. initWebView fills the shared analytics
 * fields the bridge reads, so it must run before pages call those methods.
 */
package com.obnevan.main.mobilelive.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.data.SingletonData;
import com.obnevan.common.lib.Log;
import com.obnevan.common.view.HmallConfirmDialog;
import com.obnevan.common.view.IconWithConfirmDialog;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.ui.dialog.DialogViewListener;
import com.obnevan.main.mobilelive.ui.dialog.MLAlrimDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLConfirmDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLProductDialogView;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.obnevan.tracker.selvedexOld;
import com.obnevan.tracker.selvedexRemaster;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.ItemContent;
import com.kakao.sdk.template.model.Link;
import com.kakao.sdk.template.model.Social;
import com.kakao.sdk.user.UserApiClient;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kept as one instance through getInstance. The nested client and bridge classes are inner
 * classes, so every bridge reads GA_Tacker and GA_Builder from this same object, and each later
 * initWebView call replaces those fields for bridges made earlier too.
 */
public class MLWebHelper {

    /**
     * Assigned only inside getInstance and not cleared in this class, so once built it is reused
     * by every caller.
     */
    private static MLWebHelper instance;
    /**
     * Set by initWebView and read only by the GA_DATA bridge method. It stays null if its
     * constructor throws on the first initWebView call, because that exception is swallowed.
     */
    private GoogleAnalyticsBuilder.WebAppInterface GA_Tacker;

    /**
     * Set by initWebView after GA_Tacker and used by the three GADataSend_ bridge methods. If
     * building GA_Tacker throws, this assignment is skipped and the field keeps its earlier value,
     * which is null before any successful call.
     */
    private GoogleAnalyticsBuilder GA_Builder;

    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private MLWebHelper() {
    }

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static MLWebHelper getInstance() {
        if (instance == null) {
            synchronized (MLWebHelper.class) {
                if (instance == null) {
                    instance = new MLWebHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the fixed string "Y" whatever the device or app state.
     */
    public String getSDKVersionCode() {
        return "Y";
    }

    /**
     * Turns on script, storage and file access, adds an app tag to the user agent, then attaches
     * the chrome client, the bridge and the view client. Run it before loading a page, since an
     * object added with addJavascriptInterface only appears to pages loaded after the call. The
     * annotation covers the script-enabling setting below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(
            Activity activity, WebView webView,
            DialogViewListener fragmentEventListener,
            MLWebHelperListener webHelperlistener,
            MLConfirmDialogView.MLConfirmDialogListener dialogListener) {

        // Both analytics objects are built inside one try, and any exception is dropped so WebView
        // setup carries on without them.
        try {
            GA_Tacker = new GoogleAnalyticsBuilder.WebAppInterface(activity);
            GA_Builder = new GoogleAnalyticsBuilder(activity);
        } catch (Exception e) {
        }

        webView.getSettings().setJavaScriptEnabled(true);   //자바스크립트 사용여부 설정
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //자바스크립트 윈도우 오픈 허용
        webView.getSettings().setSupportMultipleWindows(false); // 새창 생성 여부
        webView.getSettings().setDomStorageEnabled(true); //로컬스토리지, 세션스토리지 등 사용여부
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//캐시 사용 여부 설정
        webView.getSettings().setDatabaseEnabled(true);//웹 브라우저와 호환성을 높이기 위해 자바스크립트 로컬 DB 사용

        // Fixes text zoom at 100 percent so page text is drawn at the size the page itself sets.
        webView.getSettings().setTextZoom(100);

        // WebView blocks third-party cookies by default for apps targeting API level 21 or higher,
        // so they are allowed for this view so that pages can use cookies from other sites.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // Compatibility mode lets an HTTPS page load some insecure passive content, such as images
        // and media, while still blocking insecure scripts.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setHorizontalScrollBarEnabled(false);
        // Creates the app cache directory if it is missing; mkdir makes only the last directory
        // level and its result is not checked.
        File mFileCacheDir = activity.getCacheDir();
        if (mFileCacheDir.exists() == false) {
            mFileCacheDir.mkdir();
        }
        // Lets page media start playing without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Remote debugging is turned on only when the app is built debuggable. The setting is
        // static and applies to every WebView in the process, not just this one.
        if ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The default agent gets a fixed prefix followed by StaticParameter.playAction and the
        // package versionCode, joined by underscores. For example, playAction "A" and versionCode
        // 120 make the tag end in "_A_120", so the server can tell app traffic and its build
        // apart.
        String userAgent = webView.getSettings().getUserAgentString();
        PackageInfo info = null;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
        }
        userAgent += " ObneVan_" + StaticParameter.playAction + "_" + info.versionCode;
        webView.getSettings().setUserAgentString(userAgent);

        // The chrome client handles script dialogs, the bridge is exposed to page script under the
        // name "AndroidJS", and the view client handles navigation. The same MLWebHelperListener
        // is given to both the bridge and the view client, so it receives all their routing calls.
        webView.setWebChromeClient(new WebChromeClientEx(activity, dialogListener));
        webView.addJavascriptInterface(new AndroidJS(activity, fragmentEventListener, webHelperlistener), "AndroidJS");
        webView.setWebViewClient(new WebViewClientEx(activity, webView, webHelperlistener));
    }

    public class AndroidJS {
        private Activity mActivity;
        private DialogViewListener mDialogViewListener;
        private MLWebHelperListener mWebHelperlistener;
        private JSONObject prevJsonData = null;
        /**
         * Tracker objects are made on first use in tagInterface and then reused for later calls
         * through this bridge.
         */
        selvedexOld trkSelvedexOld = null;
        selvedexRemaster trkSelvedexRemaster = null;

        public AndroidJS(Activity activity, DialogViewListener dialogViewListener, MLWebHelperListener webHelperlistener) {
            this.mActivity = activity;
            this.mDialogViewListener = dialogViewListener;
            this.mWebHelperlistener = webHelperlistener;
        }

        /**
         * Builds the detail URL by joining MLURL.getItemPtcDetailInfo, "?" and the raw param. For
         * param "itemNo=5" the result is the base URL followed by "?itemNo=5", with no encoding
         * and no check for an existing query.
         */
        private String getProductDetailUrl(String param) {
            return MLURL.getItemPtcDetailInfo(mActivity) + "?" + param;
        }

        /**
         * Second step of showInAppReviewPopup. On a successful request it launches the review flow
         * with the returned ReviewInfo, whose listeners only log; on failure it logs the exception
         * message. The Play review flow does not report whether the user actually left a review,
         * so completion only means the flow ended.
         */
        private void showInAppReviewPopupResult(ReviewManager manager, Task task) {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = (ReviewInfo) task.getResult();

                Task<Void> flow = manager.launchReviewFlow(this.mActivity, reviewInfo);
                flow.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d("MLWebHelper show InApp onFailure >>>>>>>>>>>>");
                    }
                });
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.d("MLWebHelper show InApp onComplete >>>>>>>>>>>>");
                    }
                });

            } else {
                Exception e = task.getException();
                Log.d("Task Exception Message : " + e.getMessage());
            }
        }

        @JavascriptInterface
        public void setExpandGnbAndHold() {
        }

        @JavascriptInterface
        public void setExpandGnbAndHold(boolean hold) {
        }

        /**
         * Stores the count string as given under propertyCartCountKey in the local property store,
         * with no parsing or range check, so any string the page sends is kept. It runs directly
         * on the bridge thread.
         */
        @JavascriptInterface
        public void BasketCnt(final String count) {

            Log.d("JavascriptInterface BasketCnt");

            DBManger.getInstance(mActivity).getSqlProperty().setProperty(StaticParameter.propertyCartCountKey, count);
        }

        /**
         * Passes the four arguments unchanged to GA_Builder, which initWebView must have set.
         */
        @JavascriptInterface
        public void GADataSend_Ecommerce(String A_ec, Map<String, String> A_product, Map<String, Map<String, String>> A_checkProduct, Map<String, String> A_transaction) {

            Log.d("JavascriptInterface GADataSend_Ecommerce");

            GA_Builder.sendEcommerce(A_ec, A_product, A_checkProduct, A_transaction);

        }

        @JavascriptInterface
        public void GADataSend_Event(Map<String, String> A_mapEvent) {

            Log.d("JavascriptInterface GADataSend_Event");

            GA_Builder.sendEvent(A_mapEvent);

        }

        /**
         * Unlike the event and ecommerce calls, a null screen map is dropped here instead of being
         * passed on.
         */
        @JavascriptInterface
        public void GADataSend_Screen(Map<String, String> A_mapScreen) {

            Log.d("JavascriptInterface GADataSend_Screen");

            if (A_mapScreen != null) {
                GA_Builder.sendScreen(A_mapScreen);
            }

        }

        /**
         * Only a landing page that StringUtil.isEmpty reports as non-empty reaches GA_Tacker.
         */
        @JavascriptInterface
        public void GA_DATA(final String landingPage) {

            Log.d("JavascriptInterface GA_DATA");

            if (!StringUtil.isEmpty(landingPage)) {
                GA_Tacker.GA_DATA(landingPage);
            }
        }

        @JavascriptInterface
        public void MatInterface(String parameterString, String[] matorderno) {
        }

        /**
         * Starts the shared login flow, whose callback closes the live view whatever the login
         * result. closeLiveWebView is posted to the main looper with zero delay, so the close runs
         * as a later main-thread message rather than inside the callback. The callback returns
         * null because its type expects a return value.
         */
        @JavascriptInterface
        public void appAutoLogin() {
            CommonUtil.runLoginFlow(mActivity,
                isLogin -> {
                    Log.d("[JavascriptInterface] > [LOGIN] login check end, isLogin ? : " + isLogin);
                    new Handler(Looper.getMainLooper())
                        .postDelayed(AndroidJS.this::closeLiveWebView, 0L);
                    return null;
                }
            );
        }

        /**
         * Runs on the UI thread and first stores the product detail URL as the activity's target
         * URL. With picture-in-picture allowed, the activity switches to that mode. Otherwise a
         * different URL, MLURL.getSMItemDetailInfo plus "?callback=" plus param, opens as a full
         * web dialog and the current dialog stays open. For param "itemNo=5" that URL ends in
         * "?callback=itemNo=5".
         */
        @JavascriptInterface
        public void callDetailView(final String param) {
            Log.d("JavascriptInterface callDetailView");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    MLViewPagerActivity tempActivity = ((MLViewPagerActivity) mActivity);

                    tempActivity.getMlViewPagerActivityVO().setTargetUrl(getProductDetailUrl(param));
                    if (CommonUtil.isPipAllowed(mActivity)) {
                        tempActivity.onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);
                    } else {
                        // PIP 모드 미지원의 경우에는 MLWebHelperListener 이용하여 ML 상품상세 다이얼로그 페이지를 노출한다
                        String productDetailUrl = MLURL.getSMItemDetailInfo(mActivity) + "?callback=" + param;
                        mWebHelperlistener.startFullWebDialogView(productDetailUrl); // do not finishDialogView
                    }
                }
            });

        }

        /**
         * Turns the alert state off on the current fragment and then closes. closeLiveWebView
         * posts again to the UI thread, so the close runs after this runnable finishes.
         */
        @JavascriptInterface
        public void cancelAlrim() {
            Log.d("JavascriptInterface cancelAlrim");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MLViewPagerActivity tempActivity = ((MLViewPagerActivity) mActivity);
                    tempActivity.getCurrentFragment().setAlrimOff();
                    closeLiveWebView();
                }
            });
        }

        /**
         * Copies only non-empty text, under the clip label "text". The toast shows only when text
         * was copied and the toast message is non-empty, so a toast sent with empty text shows
         * nothing.
         */
        @JavascriptInterface
        public void clipboard(String text, String toast) {

            Log.d("JavascriptInterface clipboard");

            if (!StringUtil.isEmpty(text)) {
                ClipData clip = ClipData.newPlainText("text", text);
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(mActivity.getApplicationContext().CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clip);

                if (!StringUtil.isEmpty(toast)) {
                    ToastManager.getInstance().show(mActivity, toast);
                }
            }
        }

        /**
         * Only writes a log line.
         */
        @JavascriptInterface
        public void closeLayer() {
            Log.d("GHTEST_LAYER_TEST", "closeLayer");
        }

        /**
         * When a dialog listener is present, closing is handed to its onBackPressed so the dialog
         * decides what to close; without one, the activity itself finishes. Other bridge methods
         * reuse this as their close step.
         */
        @JavascriptInterface
        public void closeLiveWebView() {
            Log.d("JavascriptInterface closeLiveWebView");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDialogViewListener != null) {
                        mDialogViewListener.onBackPressed();
                    } else {
                        mActivity.finish();
                    }
                }
            });
        }

        /**
         * Only logs the URL the page reports.
         */
        @JavascriptInterface
        public void finishPageLoad(String url) {
            Log.d("JavascriptInterface finishPageLoad : " + url);
        }

        /**
         * The string goes straight back to the calling script as the call's return value.
         */
        @JavascriptInterface
        public String getAutoplay() {
            Log.d("JavascriptInterface getAutoplay");
            return "N"; //기본값이 무음상태 동영상이므로 N을 전달
        }

        /**
         * Expects the bridge's dialog listener to be an MLAlrimDialogView; the call is made
         * directly on the bridge thread.
         */
        @JavascriptInterface
        public void getDeviceNotiPermission() {
            Log.d("UX-11707 JavascriptInterface MLAlrimDialogView getDeviceNotiPermission()");
            ((MLAlrimDialogView) mDialogViewListener).getDeviceNotiPermission();
        }

        /**
         * Forwards on the UI thread only when the listener is an MLAlrimDialogView; with any other
         * listener, or none, it does nothing.
         */
        @JavascriptInterface
        public void initLowHeight() {

            Log.d("JavascriptInterface initLowHeight");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDialogViewListener != null && mDialogViewListener instanceof MLAlrimDialogView) {
                        ((MLAlrimDialogView) mDialogViewListener).initLowHeight();
                    }
                }
            });
        }

        /**
         * Builds a Kakao feed share. Empty button labels fall back to fixed default text, an empty
         * webUrl falls back to appUrl, and iosAppUrl is only logged. The feed has label as title,
         * image as picture, no description, and two buttons: one opens webUrl, the other opens
         * appUrl with execution parameters. Any exception is logged and swallowed, so the page
         * receives no error.
         */
        @JavascriptInterface
        public void kakaoLink(String label, String image, String webBtnText, String appBtnText, String webUrl, String appUrl, String iosAppUrl) {
            Log.d("HMWebHelper","JavascriptInterface kakaolink_v2 label " + label + ", image " + image + ", WebBtnText " + webBtnText + ", AppBtnText " + appBtnText);
            Log.d("HMWebHelper","JavascriptInterface kakaolink_v2 webUrl " + webUrl + ", appUrl " + appUrl + ", IosAppUrl " + iosAppUrl);

            webBtnText = StringUtil.isEmpty(webBtnText) ? "웹으로 보기" : webBtnText;
            appBtnText = StringUtil.isEmpty(appBtnText) ? "앱으로 보기" : appBtnText;

            webUrl = StringUtil.isEmpty(webUrl) ? appUrl : webUrl;

            try {
                Map<String, String> androidExecutionParams = new HashMap<>();
                Map<String, String> iosExecutionParams = new HashMap<>();
                // Picks the separator for the os parameter by whether appUrl already has a query,
                // as read by CommonUtil.getUriQuery against wwwBaseUrlAlt. A URL ending "/live"
                // gets "?os", one ending "/live?id=3" gets "&os". The same entry, keyed by appUrl,
                // goes into both the Android and iOS maps.
                if (TextUtils.isEmpty(CommonUtil.getUriQuery(StaticParameter.wwwBaseUrlAlt, appUrl))) {
                    androidExecutionParams.put(appUrl, "?os");
                    iosExecutionParams.put(appUrl, "?os");
                } else {
                    androidExecutionParams.put(appUrl, "&os");
                    iosExecutionParams.put(appUrl, "&os");
                }
                // Content takes title, image URL, link, description, and image width and height,
                // here 300 by 300; ItemContent and Social are left empty.
                FeedTemplate params = new FeedTemplate(
                        new Content(
                                label,
                                image,
                                new Link(webUrl, webUrl),
                                "",
                                300,
                                300
                        ),
                        new ItemContent(),
                        new Social(),
                        Arrays.asList(
                                new Button(webBtnText, new Link(webUrl, webUrl)),
                                new Button(appBtnText, new Link(appUrl, appUrl, androidExecutionParams, iosExecutionParams)))
                );

                // 카카오톡 설치 여부 확인
                // 카카오톡으로 카카오톡 공유 가능
                if(UserApiClient.getInstance().isKakaoTalkLoginAvailable(mActivity)){
                    // The share goes through the KakaoTalk app when UserApiClient reports
                    // KakaoTalk login available, and through the web share path otherwise.
                    CommonUtil.shareKakaoLink(mActivity, params);
                } else {
                    CommonUtil.shareKakaoWebLink(mActivity, params);
                }
            } catch (Exception e) {
                Log.e("webviewJavascriptInterface kakaoLink : " + e);
            }
        }

        /**
         * Same flow as kakaoLink, except content fills the feed description instead of an empty
         * string.
         */
        @JavascriptInterface
        public void kakaoLink_description(String label, String content, String image, String webBtnText, String appBtnText, String webUrl, String appUrl, String desktopUrl) {
            Log.d("JavascriptInterface kakaoLink_description");

            webBtnText = StringUtil.isEmpty(webBtnText) ? "웹으로 보기" : webBtnText;
            appBtnText = StringUtil.isEmpty(appBtnText) ? "앱으로 보기" : appBtnText;

            webUrl = StringUtil.isEmpty(webUrl) ? appUrl : webUrl;

            try {
                Map<String, String> androidExecutionParams = new HashMap<>();
                Map<String, String> iosExecutionParams = new HashMap<>();
                if (TextUtils.isEmpty(CommonUtil.getUriQuery(StaticParameter.wwwBaseUrlAlt, appUrl))) {
                    androidExecutionParams.put(appUrl, "?os");
                    iosExecutionParams.put(appUrl, "?os");
                } else {
                    androidExecutionParams.put(appUrl, "&os");
                    iosExecutionParams.put(appUrl, "&os");
                }
                FeedTemplate params = new FeedTemplate(
                        new Content(
                                label,
                                image,
                                new Link(webUrl, webUrl),
                                content,
                                300,
                                300
                        ),
                        new ItemContent(),
                        new Social(),
                        Arrays.asList(
                                new Button(webBtnText, new Link(webUrl, webUrl)),
                                new Button(appBtnText, new Link(appUrl, appUrl, androidExecutionParams, iosExecutionParams)))
                );

                // 카카오톡 설치 여부 확인
                // 카카오톡으로 카카오톡 공유 가능
                if(UserApiClient.getInstance().isKakaoTalkLoginAvailable(mActivity)){
                    CommonUtil.shareKakaoLink(mActivity, params);
                } else {
                    CommonUtil.shareKakaoWebLink(mActivity, params);
                }
            } catch (Exception e) {
                Log.e("webviewJavascriptInterface kakaoLink : " + e);
            }
        }

        /**
         * Only logs the function name; neither this method nor closeLayer keeps any layer state.
         */
        @JavascriptInterface
        public void openLayer(String closeFuncName) {
            Log.d("GHTEST_LAYER_TEST", "closeFuncName: " + closeFuncName);
        }

        /**
         * Acts only when picture-in-picture is allowed. It then stores the marker "alrimSetting"
         * rather than a URL as the target and switches mode; otherwise the call does nothing.
         */
        @JavascriptInterface
        public void openPushSettingPop() {
            Log.d("JavascriptInterface openPushSettingPop");
            MLViewPagerActivity tempActivity = ((MLViewPagerActivity) mActivity);
            if (CommonUtil.isPipAllowed(mActivity)) {
                tempActivity.getMlViewPagerActivityVO().setTargetUrl("alrimSetting");
                tempActivity.onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);
            }

        }

        /**
         * Counterpart of cancelAlrim: turns the alert state on in the current fragment on the UI
         * thread but leaves the live view open.
         */
        @JavascriptInterface
        public void regAlrimComplete() {
            Log.d("JavascriptInterface regAlrimComplete");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MLViewPagerActivity tempActivity = ((MLViewPagerActivity) mActivity);
                    tempActivity.getCurrentFragment().setAlrimOn();
                }
            });
        }

        /**
         * Shows a short cart notice at the bottom of the screen, with a button that moves to the
         * cart; the dialog closes itself after 3000 milliseconds. FLAG_NOT_FOCUSABLE keeps it from
         * taking input focus and also lets touches outside it reach the window behind, so the live
         * view stays usable while the notice is up.
         */
        @JavascriptInterface
        public void showBasketToast() {
            Log.d("JavascriptInterface showBasketToast");

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Dialog dialog = new Dialog(mActivity, R.style.Q4);
                    dialog.setContentView(R.layout.j0);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    // The button stores the cart URL as the target. With picture-in-picture
                    // allowed the activity switches mode. Otherwise the URL is returned as the
                    // activity result and the dialog and activity close; this reaches the caller
                    // because openMobileLive starts the activity for result in that same case.
                    // setResult has to come before finishing, or the caller would not get the URL.
                    TextView CartMoveButton = dialog.findViewById(R.id.cl);
                    CartMoveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MLViewPagerActivity) mActivity).getMlViewPagerActivityVO().setTargetUrl(StaticParameter.wwwBaseUrlAlt + StaticParameter.basketListPath);
                            if (CommonUtil.isPipAllowed(mActivity)) {
                                ((MLViewPagerActivity) mActivity).onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);
                            } else {
                                String targetUrl = StaticParameter.wwwBaseUrlAlt + StaticParameter.basketListPath;
                                Log.d("showBasketToast onclick target url #2: " + targetUrl);
                                if (targetUrl.startsWith(MLURL.getBasketListUrl(mActivity))) {
                                    // The product-detail flag in WebActivity is cleared when the
                                    // URL is the cart list, the same rule checkUrl applies to
                                    // order and cart URLs.
                                    if (WebActivity.isProductDetailPageRequested) {
                                        WebActivity.isProductDetailPageRequested = false;
                                    }
                                }

                                Intent intent = new Intent();
                                intent.putExtra(StaticParameter.urlKey, targetUrl);
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mWebHelperlistener.finishDialogViewAndActivity();
                            }
                        }
                    });

                    DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
                    ViewGroup oBgLayout = dialog.findViewById(R.id.O4);
                    ViewGroup.MarginLayoutParams oBgLayoutParams = (ViewGroup.MarginLayoutParams) oBgLayout.getLayoutParams();

                    // Side margins depend on width in density-independent pixels: 420 dp or less
                    // gets 15 dp, anything wider gets 60 dp, converted to pixels with rounding. A
                    // 1080-pixel screen at density 3 is 360 dp, giving 15 × 3 + 0.5 = 45.5, cast
                    // to 45 pixels. A 1600-pixel screen at density 2 is 800 dp, giving 120 pixels.
                    float screenWidth = metrics.widthPixels / metrics.density;
                    int margin = (int) ((screenWidth <= 420 ? 15 : 60) * mActivity.getResources().getDisplayMetrics().density + 0.5f);
                    Log.d("UX-10586, screenWidth :  " + screenWidth);
                    oBgLayoutParams.setMargins(margin, oBgLayoutParams.topMargin, margin, oBgLayoutParams.bottomMargin);
                    oBgLayout.setLayoutParams(oBgLayoutParams);

                    // Pins the window to the bottom. With bottom gravity, y is an offset up from
                    // the bottom edge, here 250 raw pixels rather than dp, so the visible gap
                    // changes with screen density.
                    Window oWindow = dialog.getWindow();
                    if (oWindow != null) {
                        WindowManager.LayoutParams oLayoutParams = oWindow.getAttributes();
                        oLayoutParams.gravity = Gravity.BOTTOM;
                        oLayoutParams.y = 250;
                        oWindow.setAttributes(oLayoutParams);
                    }

                    // The dismiss runs 3000 ms after show, and the isShowing check skips the call
                    // when the dialog is no longer showing.
                    dialog.show();
                    //close dialog after 3 sec
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }, 3000);

                }
            });

        }

        /**
         * Compares the exact class, so unlike an instanceof check a subclass of
         * MLViewPagerActivity would not pass; the activity is called from the bridge thread.
         */
        @JavascriptInterface
        public void showDeviceNotiPermissionGuidePopup() {
            Log.d("UX-11707 JavascriptInterface MLAlrimDialogView showDeviceNotiPermissionGuidePopup()");
            if (mActivity != null && mActivity.getClass() == MLViewPagerActivity.class) {
                ((MLViewPagerActivity) mActivity).showDeviceAlrimGuideDialog();
            }
        }

        /**
         * Parses the page's JSON on the bridge thread. "title" is required, and a missing one
         * throws JSONException out to the bridge; "content" defaults to null, "btnText" to a fixed
         * confirm label and "width" to 0. Only a right button label is given and the left one is
         * null. The dialog is built and shown on the UI thread with a transparent window
         * background, so only its own layout is drawn.
         */
        @JavascriptInterface
        public void showIconChkConfirm(String jsonData) throws JSONException {

            JSONObject jJsonData = new JSONObject(jsonData);
            Log.d("GHTEST_JSON", "jsonData: " + jJsonData);

            final String title = jJsonData.getString("title");
            String msg = jJsonData.optString("content", null);

            String leftBtnText = null;
            String rightBtnText = jJsonData.optString("btnText", "확인");

            String rightBtnJsCUnctionName = jJsonData.optString("funcName", null);

            int layerWidth = jJsonData.optInt("width", 0);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + msg);

            mActivity.runOnUiThread(() -> {
            final IconWithConfirmDialog iconDialog = new IconWithConfirmDialog(mActivity, title, msg, leftBtnText, rightBtnText, true, 0, layerWidth, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {

                }

                @Override
                public void onRightBtnClick() {
                }
            });

            iconDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            iconDialog.show();
            });
        }

        /**
         * Two-button form of showIconChkConfirm: "btnLeftText" and "btnRightText" supply the
         * labels, each with a fixed default, and the rest is parsed and shown the same way.
         */
        @JavascriptInterface
        public void showIconChkTwoBtnConfirm(String jsonData) throws JSONException {

            JSONObject jJsonData = new JSONObject(jsonData);
            Log.d("GHTEST_JSON", "jsonData: " + jJsonData);

            final String title = jJsonData.getString("title");
            String msg = jJsonData.optString("content", null);

            String leftBtnText = jJsonData.optString("btnLeftText", "취소");
            String rightBtnText =  jJsonData.optString("btnRightText", "확인");

            String leftBtnJsCUnctionName = jJsonData.optString("funcLeftName", null);
            String rightBtnJsCUnctionName = jJsonData.optString("funcRightName", null);

            int layerWidth = jJsonData.optInt("width", 0);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + msg);

            mActivity.runOnUiThread(() -> {
            final IconWithConfirmDialog iconDialog = new IconWithConfirmDialog(mActivity, title, msg, leftBtnText, rightBtnText, true, 0, layerWidth, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {

                }

                @Override
                public void onRightBtnClick() {
                }
            });

            iconDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            iconDialog.show();
            });
        }

        /**
         * Asks the Play review API for a review flow. The request completes asynchronously, and
         * showInAppReviewPopupResult then launches the flow with the activity, because the manager
         * itself is made from the application context.
         */
        @JavascriptInterface
        public void showInAppReviewPopup() {    // 인앱 스토어 평점 리뷰
            Log.d("JavascriptInterface showInAppReviewPopup");
            Log.d("MLWebHelper show InApp Review >>>>>>>>>>>>");

            ReviewManager manager = ReviewManagerFactory.create(mActivity.getApplicationContext());
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                showInAppReviewPopupResult(manager, task);
            });
        }

        /**
         * With picture-in-picture allowed, the share text in description is stored as the target,
         * the dialog closes and the activity switches to its share-to-other-app mode on the UI
         * thread. Otherwise a plain-text ACTION_SEND is wrapped in a chooser titled with label, so
         * the user picks the receiving app.
         */
        @JavascriptInterface
        public void showShareableApp(String label, String description) {    // 공유하기 팝업 호출

            Log.d("JavascriptInterface showShareableApp");
            MLViewPagerActivity tempActivity = ((MLViewPagerActivity) mActivity);
            if (CommonUtil.isPipAllowed(mActivity)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tempActivity.getMlViewPagerActivityVO().setTargetUrl(description);
                        mWebHelperlistener.finishDialogView();
                        tempActivity.onPictureInPictureMode(MLConstant.SHARE_TO_OTHER_APP);
                    }
                });
            } else {
                Intent iSendMessage = new Intent(Intent.ACTION_SEND);
                iSendMessage.setType("text/plain");
                iSendMessage.putExtra(Intent.EXTRA_TEXT, description);
                Intent iItem = Intent.createChooser(iSendMessage, label);
                mActivity.startActivity(iItem);
            }


        }

        /**
         * Single-button confirm. "title" is required, and the other keys default as in
         * showIconChkConfirm. On confirm, a non-null "funcName" is handed to webviewScriptCall so
         * the page's named function runs; without it, confirming has no effect on the page.
         */
        @JavascriptInterface
        public void showConfirm(String jsonData) throws JSONException {

            JSONObject jJsonData = new JSONObject(jsonData);
            Log.d("GHTEST_JSON", "jsonData: " + jJsonData);

            final String title = jJsonData.getString("title");
            String msg = jJsonData.optString("content", null);

            String rightBtnText = jJsonData.optString("btnText", "확인");

            final String rightBtnJsCUnctionName = jJsonData.optString("funcName", null);

            int layerWidth = jJsonData.optInt("width", 0);

            // 레이어 팝업
            HmallConfirmDialog hmallConfirmDialog = new HmallConfirmDialog(mActivity, title, msg, null, rightBtnText, layerWidth,
                    new HmallConfirmDialog.OnClickListener() {

                        @Override
                        public void onConfirmClick() {
                            if (rightBtnJsCUnctionName != null)
                                mWebHelperlistener.webviewScriptCall(rightBtnJsCUnctionName);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });

            hmallConfirmDialog.show();
        }

        /**
         * Overload for plain string arguments: only a left button label is given, width 0 is
         * passed, and neither button calls back into the page.
         */
        @JavascriptInterface
        public void showConfirm(String title, String msg, String leftBtnText) {
            HmallConfirmDialog hmallConfirmDialog = new HmallConfirmDialog(mActivity, title, msg, leftBtnText, null, 0,
                    new HmallConfirmDialog.OnClickListener() {

                        @Override
                        public void onConfirmClick() {

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });

            hmallConfirmDialog.show();
        }

        /**
         * Two-button confirm from JSON with the same keys and defaults as
         * showIconChkTwoBtnConfirm; neither button calls back into the page.
         */
        @JavascriptInterface
        public void showTwoBtnConfirm(String jsonData) throws JSONException {

            JSONObject jJsonData = new JSONObject(jsonData);
            Log.d("GHTEST_JSON", "jsonData: " + jJsonData);

            final String title = jJsonData.getString("title");
            String msg = jJsonData.optString("content", null);

            String leftBtnText = jJsonData.optString("btnLeftText", "취소");
            String rightBtnText =  jJsonData.optString("btnRightText", "확인");

            String leftBtnJsCUnctionName = jJsonData.optString("funcLeftName", null);
            String rightBtnJsCUnctionName = jJsonData.optString("funcRightName", null);

            int layerWidth = jJsonData.optInt("width", 0);

            // 레이어 팝업
            HmallConfirmDialog hmallConfirmDialog = new HmallConfirmDialog(mActivity, title, msg, leftBtnText, rightBtnText, layerWidth,
                    new HmallConfirmDialog.OnClickListener() {

                        @Override
                        public void onConfirmClick() {

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });

            hmallConfirmDialog.show();
        }

        /**
         * Expects a JSON object with a "tracker" array and an "action" key. "tracker" is read
         * first, so if it is missing the JSONException is caught and logged; a missing "action"
         * returns before any send. Each tracker entry is dispatched on its "trkName" and receives
         * the whole top-level object. For example,
         * {"action":"buy","tracker":[{"trkName":"selvedex"},{"trkName":"selvedexRemaster"}]} sends
         * once through each tracker, and unknown names are skipped.
         */
        @JavascriptInterface
        public void tagInterface(String runData) {
            Log.d("JavascriptInterface tagInterface");
            try {
                JSONObject jobject = new JSONObject(runData);
                JSONArray trackerArray = jobject.getJSONArray("tracker");

                if (!jobject.has("action")) {
                    Log.e("action 값이 없습니다.");
                    return;
                }

                for (int i = 0; i < trackerArray.length(); i++) {
                    Log.d(getClass().getSimpleName(), "action: " + jobject.getString("action"));
                    JSONObject trackerJobject = trackerArray.getJSONObject(i);

                    switch (trackerJobject.getString("trkName")) {
                        case "selvedex":// 구 버전
                            Log.d("tagInterface : selvedex 구형버전");
                            try {
                                if (trkSelvedexOld == null) {
                                    trkSelvedexOld = new selvedexOld();
                                }
                                // The old tracker sends a retention event when a non-empty
                                // top-level "retention" is present, and an order otherwise. Errors
                                // are caught per entry, so later entries still run.
                                if (jobject.has("retention") && !StringUtil.isEmpty(jobject.getString("retention"))) {
                                    trkSelvedexOld.sendEvent(mActivity, "retention", jobject.getString("retention"), "", "");
                                } else {
                                    trkSelvedexOld.sendOrder(mActivity, jobject);
                                }
                            } catch (JSONException e) {
                                Log.e(e.getMessage());
                            }
                            break;
                        case "selvedexRemaster":
                            Log.d("tagInterface : selvedexRemaster");
                            try {
                                if (trkSelvedexRemaster == null) {
                                    trkSelvedexRemaster = new selvedexRemaster();
                                }
                                trkSelvedexRemaster.sendOrder(jobject);
                            } catch (Exception e) {
                                Log.e(e.getMessage());
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                Log.e(e.getMessage());
                Log.d("DUER","Selvedex 태깅오류 :"+e.getMessage());
            }

        }

        /**
         * Uses the session key slot in SingletonData as a record of the last applied payload, so
         * an identical JSON string is skipped. The banner is updated and the payload recorded only
         * when the listener is an MLProductDialogView and "productCount" is not "0". A zero-count
         * payload is therefore not recorded, and the same string sent again is parsed again. A
         * missing "productCount" or bad JSON is caught and logged.
         */
        @JavascriptInterface
        public void updateMlProductList(String jsonData) {
            String beforeSessionKey = SingletonData.getInstance().getSessionKey();
            Log.d("JavascriptInterface updateMlProductList String jsonData: " + jsonData);
            try {
                if (!Objects.equals(beforeSessionKey, jsonData)) {
                    JSONObject jJsonData = new JSONObject(jsonData);
                    if (mDialogViewListener != null && mDialogViewListener instanceof MLProductDialogView && !jJsonData.getString("productCount").equals("0")) {
                        ((MLProductDialogView) mDialogViewListener).updateProductBanner(jJsonData);
                        SingletonData.getInstance().setSessionKey(jsonData);
                    }
                }
            } catch (Exception e) {
                Log.e(e.getMessage());
            }
        }
    }

    /**
     * Replaces the WebView's script alert and confirm boxes with native dialogs; both handlers
     * return true so the WebView shows none of its own.
     */
    public class WebChromeClientEx extends WebChromeClient {
        private Activity mActivity = null;
        private MLConfirmDialogView.MLConfirmDialogListener mDialogListener = null;

        public WebChromeClientEx(Activity activity, MLConfirmDialogView.MLConfirmDialogListener dialogListener) {
            mActivity = activity;
            mDialogListener = dialogListener;
        }

        /**
         * The alert is modal and not cancelable, so it closes through its OK button, and that
         * confirms the script's result so the page continues.
         */
        @Override
        public boolean onJsAlert(WebView view, final String url, final String message, final JsResult result) {
            if (!mActivity.isFinishing()) { //액티비티가 종료된 이후에는 dialog를 띄울수 없음
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext(), 5)
                        .setTitle("안내").setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                b.setCancelable(false);
                b.create().show();
            }
            return true;
        }

        /**
         * Shows the confirm through the dialog listener passed to initWebView. The clicked view's
         * id decides whether the script's result is confirmed or cancelled, and clicks on any
         * other view leave it pending.
         */
        @Override
        public boolean onJsConfirm(WebView view, final String url, final String message, final JsResult result) {
            if (!mActivity.isFinishing()) { //액티비티가 종료된 이후에는 dialog를 띄울수 없음
                mDialogListener.showConfirmDialog(-1, message, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.po: {    // << 확인버튼 클릭 >>
                                result.confirm();
                            }
                            break;
                            case R.id.Tn: {    // << 취소버튼 클릭 >>
                                result.cancel();
                            }
                            break;
                        }
                    }
                });
            }
            return true;
        }
    }


    /**
     * Handles navigation: history updates pass through checkUrl, link loads go through
     * shouldOverrideUrlLoding, and each finished page triggers a cookie sync.
     */
    public class WebViewClientEx extends WebViewClient {
        private Activity mActivity = null;
        private WebView mWebView = null;
        private MLWebHelperListener mWebHelperlistener = null;

        public WebViewClientEx(
                Activity activity, WebView webView, MLWebHelperListener webHelperlistener) {
            mActivity = activity;
            mWebView = webView;
            mWebHelperlistener = webHelperlistener;
        }

        /**
         * Each URL the WebView records in history is checked before the superclass runs, so a page
         * outside the dialog pages moves the user out of the live screen.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            checkUrl(url);

            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Newer callback: passes a null url so shouldOverrideUrlLoding reads the URL from the
         * request; returning true stops the WebView from loading it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = null;
            boolean result = false;
            if (shouldOverrideUrlLoding(view, url, request)) {
                result = true;
            }
            return result;
        }

        /**
         * Older string callback: passes the url with a null request, and the shared method reads
         * whichever one is non-null.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebResourceRequest request = null;
            boolean result = false;
            if (shouldOverrideUrlLoding(view, url, request)) {
                result = true;
            }
            return result;
        }

        /**
         * After the superclass runs, CookieSyncManagerHelper is told the page finished, with the
         * view's context.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);


            CookieSyncManagerHelper.onPageFinished(view.getContext());
        }

        /**
         * Needs one of url and request to be non-null, and url wins when given. sms: links are
         * always consumed. Other URLs are consumed only when their path, read by
         * CommonUtil.getUriPath against wwwBaseUrlAlt, contains loginFormPath; then the login
         * activity starts from the current fragment if the host is MLViewPagerActivity. If reading
         * the path throws, the error is logged and false lets the WebView load the URL.
         */
        private boolean shouldOverrideUrlLoding(WebView view, String url, WebResourceRequest request) {
            String targetUrl = null;
            if (url == null) {
                targetUrl = request.getUrl().toString();
            } else {
                targetUrl = url;
            }
            Log.d("request url : " + targetUrl);


            // With picture-in-picture allowed, the SMS URL is stored as the target, the dialog
            // closes and the activity switches to its SMS share mode. Otherwise an ACTION_VIEW
            // intent hands the sms: URI to the system.
            if (targetUrl.startsWith("sms:")) {
                MLViewPagerActivity tempActivity = ((MLViewPagerActivity) mActivity);
                if (CommonUtil.isPipAllowed(mActivity)) {
                    tempActivity.getMlViewPagerActivityVO().setTargetUrl(targetUrl);
                    mWebHelperlistener.finishDialogView();
                    tempActivity.onPictureInPictureMode(MLConstant.SHARE_TO_SMS);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                    mActivity.startActivity(intent);
                }
                return true;
            }
            // react 로그인 페이지
            boolean isReactLoginFormPathReq = false;
            try {
                String path = CommonUtil.getUriPath(StaticParameter.wwwBaseUrlAlt, targetUrl);
                Log.d("[REQUEST] path : " + path);
                if(!StringUtil.isEmpty(path) && path.contains(StaticParameter.loginFormPath)){
                    isReactLoginFormPathReq = true;
                    if(mActivity instanceof MLViewPagerActivity) {
                        Log.d("[REQUEST] MLViewPagerActivity : " + targetUrl);
                        ((MLViewPagerActivity) mActivity).getCurrentFragment().startLoginActivityFromWeb(targetUrl);
                    }
                }
            } catch (Exception e){ // NOT urlPath invalid
                Log.e(e.getMessage());
            }
            return isReactLoginFormPathReq;
        }

        /**
         * URLs that start with any of the seven MLURL dialog prefixes stay in the WebView; any
         * other URL leaves the live screen. With picture-in-picture, the URL becomes the target
         * and the activity switches mode. Without it, a URL starting with the order or cart prefix
         * first clears the product-detail flag. The URL is then returned as RESULT_OK under
         * urlKey, and the dialog and activity close.
         */
        private void checkUrl(String targetUrl) {// 다이얼로그 화면 제외한 화면을 띄우도록 하기 위해 적용
            if (!targetUrl.startsWith(MLURL.getMlbSelectItemList(mActivity))
                    && !targetUrl.startsWith(MLURL.getMlbShareDialog(mActivity))
                    && !targetUrl.startsWith(MLURL.getMlbAlrimDialog(mActivity))
                    && !targetUrl.startsWith(MLURL.getMlbDagunDialog(mActivity))
                    && !targetUrl.startsWith(MLURL.getNoticeAndBenefitUrl(mActivity))
                    && !targetUrl.startsWith(MLURL.getSMItemDetailInfo(mActivity))
                    && !targetUrl.startsWith(MLURL.getMlbSelectVoteList(mActivity))
            ) {

                MLViewPagerActivity tempActivity = ((MLViewPagerActivity) mActivity);
                if (CommonUtil.isPipAllowed(mActivity)) {
                    Log.d("target url : " + targetUrl);
                    tempActivity.getMlViewPagerActivityVO().setTargetUrl(targetUrl);
                    mWebHelperlistener.finishDialogView();
                    // finishDialogView runs before the mode switch, so the dialog is gone when the
                    // activity enters picture-in-picture.
                    tempActivity.onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);
                } else {// PIP 모드 미지원의 경우에는 ML을 종료하고 메인으로 이동
                    Log.d("target url #2: " + targetUrl);
                    if (targetUrl.startsWith(MLURL.getOrderPageUrl(mActivity)) || targetUrl.startsWith(MLURL.getBasketListUrl(mActivity))) {
                        if (WebActivity.isProductDetailPageRequested) {
                            WebActivity.isProductDetailPageRequested = false;
                        }
                    }

                    Intent intent = new Intent();
                    intent.putExtra(StaticParameter.urlKey, targetUrl);
                    // The result is set before finishing, so an activity started for result by
                    // openMobileLive hands the URL back to its caller.
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mWebHelperlistener.finishDialogViewAndActivity();
                }
            }
        }
    }

    /**
     * Implemented by the host of the live dialogs. In this class, finishDialogView comes before a
     * switch to picture-in-picture, and startFullWebDialogView opens a product detail URL when
     * that mode is not allowed. finishDialogViewAndActivity follows setResult on the exit path
     * without picture-in-picture, and webviewScriptCall receives the page function name from a
     * confirm.
     */
    public interface MLWebHelperListener {

        void finishDialogView();

        void startFullWebDialogView(String param);

        void finishDialogViewAndActivity();

        void webviewScriptCall(String rightBtnJsCUnctionName);
    }

    /**
     * Writes "Y" under open_mobile_live_with_product in the private preferences file, then opens
     * the live screen. commit writes synchronously, so the flag is saved before the activity
     * starts.
     */
    public void openMobileLiveWithProduct(Activity activity, int onView) {
        SharedPreferences myPrefs = activity.getSharedPreferences(
            "ml_shared_preferences_name"
            , activity.getBaseContext().MODE_PRIVATE);

        SharedPreferences.Editor oEditor = myPrefs.edit();
        oEditor.putString("open_mobile_live_with_product", "Y");
        oEditor.commit();

        openMobileLive(activity, onView);
    }

    /**
     * Sets the same flag as the two-argument form, then opens with bfmtNo, the preview date and
     * the caller's current URL.
     */
    public void openMobileLiveWithProduct(Activity activity, int onView, String bfmtNo, String previewDate) {
        SharedPreferences myPrefs = activity.getSharedPreferences(
            "ml_shared_preferences_name"
            , activity.getBaseContext().MODE_PRIVATE);

        SharedPreferences.Editor oEditor = myPrefs.edit();
        oEditor.putString("open_mobile_live_with_product", "Y");
        oEditor.commit();

        openMobileLive(activity, onView, bfmtNo, previewDate);
    }

    /**
     * Sets the open_mobile_live_with_gsb flag instead of the product one, then opens the same way
     * as the four-argument product form.
     */
    public void openMobileLiveWithGsb(Activity activity, int onView, String bfmtNo, String previewDate) {
        SharedPreferences myPrefs = activity.getSharedPreferences(
            "ml_shared_preferences_name"
            , activity.getBaseContext().MODE_PRIVATE);

        SharedPreferences.Editor oEditor = myPrefs.edit();
        oEditor.putString("open_mobile_live_with_gsb", "Y");
        oEditor.commit();

        openMobileLive(activity, onView, bfmtNo, previewDate);
    }

    /**
     * When picture-in-picture is allowed, the activity is started plainly, since exits then switch
     * mode instead of returning a URL. Otherwise it is started for result with
     * REQUEST_CODE_MOBILE_ACTIVITY, so the caller receives the URL that checkUrl or the cart
     * notice sets as the result.
     */
    public void openMobileLive(Activity activity, int onView) {
        Intent intent = new Intent(activity, MLViewPagerActivity.class);

        if (CommonUtil.isPipAllowed(activity)) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, MLConstant.REQUEST_CODE_MOBILE_ACTIVITY); // ML 활성화 시 Request Code
        }
    }

    /**
     * Same launch rule as the two-argument form, with the extras "bfmtNo", "previewDay" (filled
     * from previewDate) and the current URL. The caller must be a WebActivity, or the cast throws
     * ClassCastException.
     */
    public void openMobileLive(Activity activity, int onView, String bfmtNo, String previewDate){
        Intent intent = new Intent(activity, MLViewPagerActivity.class);
        intent.putExtra("bfmtNo", bfmtNo);
        intent.putExtra("previewDay", previewDate);
        intent.putExtra(StaticParameter.urlKey, ((WebActivity)activity).getCurrentUrl());

        if (CommonUtil.isPipAllowed(activity)) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, MLConstant.REQUEST_CODE_MOBILE_ACTIVITY); // ML 활성화 시 Request Code
        }
    }
}
