/*
 * Hosts the recent-shopping web page inside MainActivity as a RelativeLayout that wraps a
 * configured WebView and an error overlay. WebViewClientEx decides where each navigation goes:
 * main-domain URLs that carry a main or display sequence move MainActivity's pager and close the
 * layer, other http(s) URLs open WebActivity, and tel, mailto, market and m3u8 links go to outside
 * intents. The overlay follows a shared serverAvailable flag, which a 503 sets false and a
 * finished page load resets. AndroidJS is the page's bridge for closing the layer, login, basket
 * count, push token, notification permission and tracking. The pageUrl recorded on each page start
 * limits the login and push token calls to pages on the BASE_URL host.
 */
package com.obnevan.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.preference.HmallPreference;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.selvedexOld;
import com.obnevan.tracker.selvedexRemaster;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentShoppingLayout extends RelativeLayout {
    public static String logTag = "RecentShoppingLayout";
    public LinearLayout flErrorPage;
    public RecentShoppingCallback mCallBack;
    /**
     * Target of the retry button. It starts as homeUrl and is replaced by the failing URL when a
     * host lookup error is handled.
     */
    public String currentUrl;
    public WebView webView;
    public final String blankUrl = "about:blank";
    public final String homeUrl = StaticParameter.BASE_URL + StaticParameter.RECENT_SHOPPING_PATH;
    /**
     * Written on the UI thread in onPageStarted and read by bridge methods, which WebView runs on
     * its own background thread, hence volatile.
     */
    private volatile String pageUrl;

    /**
     * Compares only scheme and host with BASE_URL, ignoring case, path, query and port. A URL on
     * the same host but with http where BASE_URL uses https returns false, and so do an empty URL
     * and one with no host.
     */
    private static boolean isBaseHostUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri base = Uri.parse(StaticParameter.BASE_URL);
        Uri uri = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    /**
     * Receives the raw GA_DATA string from the page bridge, passed on without parsing.
     */
    public interface RecentShoppingCallback {
        void GA_DATA(String data);
    }

    /**
     * pauseTimers is process-wide in WebView, so it also pauses timers in any other WebView until
     * resumeWebView calls resumeTimers.
     */
    public void pauseWebView() {
        this.webView.onPause();
        this.webView.pauseTimers();
    }

    /**
     * Besides undoing pauseWebView, each resume loads homeUrl again, so the layer always comes
     * back on the start page rather than where the user left it.
     */
    public void resumeWebView() {
        this.webView.onResume();
        this.webView.resumeTimers();
        this.webView.loadUrl(this.homeUrl);
    }

    /**
     * Clearing history first means the back/forward list that doUpdateVisitedHistory rewinds
     * starts afresh around the reloaded page.
     */
    public void reloadWebView() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.clearHistory();
            this.webView.reload();
        }
    }

    /**
     * currentUrl is set before the views exist, so the retry button has a target even if it is
     * pressed before any error was recorded.
     */
    public RecentShoppingLayout(MainActivity activity, RecentShoppingCallback callback) {
        super(activity);
        this.currentUrl = this.homeUrl;
        this.mCallBack = callback;
        initView(activity);
    }

    /**
     * The layout is inflated with this as root, so the findViewById calls below search its
     * children. configureWebView runs only after webView has been found.
     */
    public final void initView(MainActivity activity) {
        View.inflate(getContext(), R.layout.layout_recent_shopping, this);
        this.webView = (WebView) findViewById(R.id.webview);
        this.flErrorPage = (LinearLayout) findViewById(R.id.error_page);
        // Retry button on the error page reloads the last failed URL
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecentShoppingLayout.this.webView.loadUrl(RecentShoppingLayout.this.currentUrl);
            }
        });
        configureWebView(activity);
    }

    public final void configureWebView(MainActivity activity) {
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setSupportMultipleWindows(false);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setTextZoom(100);
        // Third-party cookies must be enabled per WebView instance, unlike the global cookie
        // switch.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        this.webView.setHorizontalScrollBarEnabled(false);
        // The activity cache directory is created if it is missing. Nothing else here uses
        // cacheDir.
        File cacheDir = activity.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Remote debugging of the page is turned on only when the installed app is flagged
        // debuggable.
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The app's own version code is looked up so it can be appended to the default user agent
        // below.
        String userAgentString = this.webView.getSettings().getUserAgentString();
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
        }
        // The page sees the default user agent followed by " ShopApp_<platform>_<versionCode>".
        // For platform P and version code 120 it ends in " ShopApp_P_120".
        this.webView.getSettings().setUserAgentString(userAgentString + " ShopApp_" + StaticParameter.APP_PLATFORM + "_" + packageInfo.versionCode);
        this.webView.setWebChromeClient(new WebChromeClientEx(activity));
        // Objects injected this way appear in the page only after the next load. Registering here,
        // before resumeWebView or retry call loadUrl, makes window.AndroidJS available on the
        // first page.
        this.webView.addJavascriptInterface(new AndroidJS(activity), "AndroidJS");
        this.webView.setWebViewClient(new WebViewClientEx(activity, this.webView));
    }

    /**
     * Routes every navigation of the recent-shopping page and keeps the error overlay in step with
     * load results.
     */
    public class WebViewClientEx extends WebViewClient {
        public MainActivity activity;
        public WebView webView;
        /**
         * Set false by a 503 from a matching host in onReceivedHttpError and true again in
         * onPageFinished. onPageStarted reads it to decide whether to show the overlay.
         */
        public boolean serverAvailable = true;

        public WebViewClientEx(MainActivity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (errorCode == ERROR_HOST_LOOKUP) {
                if (description.indexOf("ERR_NAME_NOT_RESOLVED") > -1) {
                    RecentShoppingLayout.this.flErrorPage.setVisibility(View.GONE);
                    return;
                }
                RecentShoppingLayout.this.flErrorPage.setVisibility(View.VISIBLE);
                // Remember the failed URL so the retry button can load it again
                if (!TextUtils.isEmpty(failingUrl) && !failingUrl.equals("about:blank")) {
                    // The about:blank check keeps a blank page's own failure from overwriting the
                    // stored URL and from loading about:blank again in a loop.
                    RecentShoppingLayout.this.currentUrl = failingUrl;
                    // The blank page then reaches onPageStarted as about:blank, which keeps the
                    // overlay visible.
                    view.loadUrl("about:blank");
                }
            }
        }

        /**
         * Only delegates. The framework's default implementation forwards main-frame errors to the
         * older overload above, which is where they are handled.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded before any redirect below, so bridge calls made during this load are
            // checked against this URL.
            RecentShoppingLayout.this.pageUrl = url;
            // The overlay stays up for about:blank, which is what the error handler loads, and for
            // any page started after a 503.
            if (this.serverAvailable && !url.equals("about:blank")) {
                RecentShoppingLayout.this.flErrorPage.setVisibility(View.GONE);
            } else {
                RecentShoppingLayout.this.flErrorPage.setVisibility(View.VISIBLE);
            }
            // The new-window check has no return, so a URL that also matches the main domain still
            // reaches handleRedirect below after the layer is closed.
            if (url.indexOf(StaticParameter.NEW_WINDOW_PATH) > -1) {
                Log.d("dev@", "로그인, 바로구매 아니면 새창");
                Intent intent = new Intent(this.activity, WebActivity.class);
                intent.putExtra(StaticParameter.EXTRA_URL, url);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                this.webView.stopLoading();
                this.activity.removeRecentShoppingLayer();
            }
            // Only main-domain URLs are checked for a pager sequence; handleRedirect does nothing
            // when the URL has none.
            if (CommonUtil.isMainDomainUrl(url)) {
                handleRedirect(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for each finished load, about:blank included.
            syncCookiesAfterLoad(view, url);
        }

        /**
         * Every path returns true, so the WebView never follows a link on its own: each URL is
         * handed to the pager, another activity or an intent, or is dropped. loadUrl calls made by
         * the app do not pass through here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("shouldOverrideUrlLoading : " + url);
            if (url != null && url.indexOf(".com//") > -1) {
                url = url.replaceAll(".com//", ".com/");
            }
            if (url == null) {
                return true;
            }
            // matches must cover the whole string, so only URLs ending in m3u8 are sent to an
            // outside VIEW intent. Failure to start one is logged and the URL is dropped.
            if (url.matches(".*.m3u8")) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            } else if (url.contains("play.google.com/store/apps/details?") || url.contains("market.android.com")) {
                // Store links go to whatever handles VIEW for them, and the layer stays open.
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                this.activity.startActivity(marketIntent);
            } else if (CommonUtil.isMainDomainUrl(url)) {
                // A main-domain URL without a sequence still returns true below, so it is dropped
                // without loading.
                String mainSeqOrDispSeq = CommonUtil.getMainSeqOrDispSeq(url);
                if (!StringUtil.isEmpty(mainSeqOrDispSeq)) {
                    Uri uri = Uri.parse(url);
                    // Keep every query parameter except the main tab sequence ones
                    StringBuilder params = new StringBuilder();
                    StringBuilder paramNames = new StringBuilder();
                    Iterator<String> it = uri.getQueryParameterNames().iterator();
                    while (it.hasNext()) {
                        String name = it.next();
                        if (!name.equals("mainSeq") && !name.equals("mainDispSeq")) {
                            params.append(String.format("%s=%s&", name, Uri.encode(uri.getQueryParameter(name))));
                            paramNames.append(String.format("%s&", name));
                        }
                    }
                    HmallPreference preference = HmallPreference.getInstance(this.activity);
                    // The trailing "&" is cut, and an empty builder stores "". For
                    // "?mainSeq=3&a=1&b=x y" the stored values are "a=1&b=x%20y" and "a&b". A
                    // repeated name appears once and keeps only its first value.
                    preference.setMainTabAppendUrlParameter(params.length() > 0 ? params.delete(params.length() - 1, params.length()).toString() : "");
                    preference.setMainTabAppendUrlParameterNames(paramNames.length() > 0 ? paramNames.delete(paramNames.length() - 1, paramNames.length()).toString() : "");
                    this.activity.movePagerSeq(mainSeqOrDispSeq);
                }
                return true;
            } else if ((url.matches("http://.*") || url.matches("https://.*")) && !url.equals("false")) {
                // When the push key is present, an existing WebActivity is finished before the new
                // one is started.
                if (CommonUtil.containsPushKey(StaticParameter.PUSH_KEY) && WebActivity.pWebActivity != null) {
                    WebActivity.pWebActivity.finish();
                }
                Intent webIntent = new Intent(this.activity, WebActivity.class);
                webIntent.putExtra(StaticParameter.EXTRA_URL, url);
                this.activity.startActivity(webIntent);
                this.activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                this.activity.removeRecentShoppingLayer();
            }
            // The dial screen opens only after CALL_PHONE is granted through TedPermission. A
            // denial leaves the call unopened.
            if (url.startsWith("tel:")) {
                final String telUrl = url;
                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(telUrl));
                        WebViewClientEx.this.activity.startActivity(dialIntent);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                };
                TedPermission.create().setPermissionListener(permissionListener).setPermissions("android.permission.CALL_PHONE").check();
                return true;
            } else if (url.startsWith("mailto:")) {
                // Without a mail app the ActivityNotFoundException is caught and logged, and the
                // URL is still consumed.
                Intent mailIntent = new Intent("android.intent.action.SENDTO", Uri.parse(url));
                try {
                    this.activity.startActivity(mailIntent);
                } catch (android.content.ActivityNotFoundException e) {
                    Log.e(e.getMessage());
                }
                return true;
            }
            return true;
        }

        /**
         * Shared by onPageStarted and doUpdateVisitedHistory. It closes the layer and moves the
         * pager only when the URL carries a sequence, then stops the current load.
         */
        public final void handleRedirect(String url) {
            String mainSeqOrDispSeq = CommonUtil.getMainSeqOrDispSeq(url);
            if (!StringUtil.isEmpty(mainSeqOrDispSeq)) {
                this.activity.removeRecentShoppingLayer();
                this.activity.movePagerSeq(mainSeqOrDispSeq);
                this.webView.stopLoading();
            }
        }

        /**
         * Resetting serverAvailable here means one successful load clears an earlier 503. Cookie
         * flushing and token saving are left to HmallCookieManager with this layout's context.
         */
        public final void syncCookiesAfterLoad(WebView view, String url) {
            this.serverAvailable = true;
            HmallCookieManager.getInstance().flushAndSaveAccessToken(RecentShoppingLayout.this.getContext());
        }

        /**
         * Fires for sub-resources as well as the main page. Only a 503 whose URL contains the
         * listed host string marks the server unavailable, and the overlay changes only at the
         * next onPageStarted.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            Log.d("@connectionError", " onReceivedHttpError!! statusCode: " + response.getStatusCode() + ", phrase : " + response.getReasonPhrase());
            if (response.getStatusCode() == 503) {
                if (request.getUrl().toString().contains("shop.example")) {
                    this.serverAvailable = false;
                }
                Log.d("@connectionError", " server is dead. serverAvailable : " + this.serverAvailable);
            }
            super.onReceivedHttpError(view, request, response);
        }

        /**
         * History changes choose the route. A main-path URL rewinds to the first entry and
         * redirects, a recent-shopping URL is left as is, and any other URL is stepped back and
         * reloaded against BASE_URL. An exception is logged and falls through to the default
         * handling.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            try {
                Log.d("doUpdateVisitedHistory : " + url);
                if (url.contains(StaticParameter.MAIN_PATH)) {
                    // The offset is the negative of the current index, so from index 3
                    // goBackOrForward(-3) lands on entry 0.
                    view.goBackOrForward(-view.copyBackForwardList().getCurrentIndex());
                    handleRedirect(url);
                    return;
                } else if (url.contains(StaticParameter.RECENT_SHOPPING_PATH)) {
                    // Returning here skips the super call after the try block.
                    return;
                } else {
                    // Other pages are loaded again against the base URL
                    view.goBack();
                    // CommonUtil.parseUrl resolves the URL against BASE_URL before it is loaded.
                    String targetUrl = CommonUtil.parseUrl(StaticParameter.BASE_URL, url).toString();
                    Log.d("target url : " + targetUrl);
                    view.loadUrl(targetUrl);
                }
            } catch (Exception e) {
                Log.e(e.getMessage());
                super.doUpdateVisitedHistory(view, url, isReload);
            }
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * Bridge exposed to the page as window.AndroidJS. Its methods run on a WebView background
     * thread, so UI work is posted to the main thread. The tracker fields are created on first use
     * and reused after that.
     */
    public class AndroidJS {
        public selvedexOld selvedexOldTracker = null;
        public selvedexRemaster selvedexRemasterTracker = null;
        public MainActivity activity;

        @JavascriptInterface
        public void setExpandGnbAndHold() {
        }

        public AndroidJS(MainActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void ToastMsg(String message, String duration) {
            Log.d(RecentShoppingLayout.logTag, "JavascriptInterface Display Toast=========");
            duration.equals("short");
            ToastManager.getInstance().show(this.activity, message);
        }

        @JavascriptInterface
        public void setExpandGnbAndHold(boolean hold) {
        }

        /**
         * removeRecentShoppingLayer changes the view tree, so it is posted with runOnUiThread
         * rather than run on the bridge thread.
         */
        @JavascriptInterface
        public void recentItemClose() {
            Log.d(RecentShoppingLayout.logTag, "JavascriptInterface recentItemClose");
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AndroidJS.this.activity.removeRecentShoppingLayer();
                }
            });
        }

        @JavascriptInterface
        public void MatInterface(String name, String[] values) {
        }

        /**
         * The count is stored as the raw string the page sends, with no parsing or range check.
         */
        @JavascriptInterface
        public void BasketCnt(String count) {
            Log.d(RecentShoppingLayout.logTag, "JavascriptInterface BasketCnt");
            DBManger.getInstance(this.activity).getSqlProperty().setProperty(StaticParameter.BASKET_COUNT_KEY, count);
        }

        /**
         * Ignored unless the current page is on the BASE_URL host. The login result comes back
         * through onLoginChecked.
         */
        @JavascriptInterface
        public void appAutoLogin() {
            if (!RecentShoppingLayout.isBaseHostUrl(RecentShoppingLayout.this.pageUrl)) {
                return;
            }
            CommonUtil.runLoginFlow(this.activity, isLogin -> onLoginChecked(isLogin));
        }

        /**
         * Returns Unit because it is the body of the lambda passed to runLoginFlow. isLogin is
         * only logged, so the layer closes whether or not login succeeded.
         */
        public final Unit onLoginChecked(Boolean isLogin) {
            Log.d("[JavascriptInterface] > [LOGIN] login check end, isLogin ? : " + isLogin);
            // A zero delay still queues the close on the main looper, behind work already posted
            // there.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RecentShoppingLayout.AndroidJS.this.finishRecentItemDeferred();
                }
            }, 0L);
            return null;
        }

        public final void finishRecentItemDeferred() {
            recentItemClose();
        }

        /**
         * Opens WebActivity on the login page with returnUrl=/RETURN_PATH, CLEAR_TOP and the login
         * flag false, then closes this layer.
         */
        @JavascriptInterface
        public void openAppLoginView() {
            Log.d(RecentShoppingLayout.logTag, "JavascriptInterface openAppLoginView()", "openAppLoginView()");
            Intent intent = new Intent(this.activity, WebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(StaticParameter.EXTRA_LOGIN_FLAG, false);
            Log.d(RecentShoppingLayout.logTag, StaticParameter.BASE_URL + StaticParameter.LOGIN_PATH);
            intent.putExtra(StaticParameter.EXTRA_URL, StaticParameter.BASE_URL + StaticParameter.LOGIN_PATH + "?returnUrl=/" + StaticParameter.RETURN_PATH);
            this.activity.startActivity(intent);
            this.activity.removeRecentShoppingLayer();
        }

        /**
         * Only logs; no state changes on page load start or finish.
         */
        @JavascriptInterface
        public void startPageLoad(String url) {
            Log.d("JavascriptInterface startPageLoad : " + url);
        }

        @JavascriptInterface
        public void finishPageLoad(String url) {
            Log.d("JavascriptInterface finishPageLoad : " + url);
        }

        /**
         * Always answers "N".
         */
        @JavascriptInterface
        public String getAutoplay() {
            Log.d(RecentShoppingLayout.logTag, "JavascriptInterface getAutoplay");
            return "N";
        }

        /**
         * Returns "" unless the current page is on the BASE_URL host. Otherwise it reads
         * "pushToken" from the "com.obnevan" preferences, which also gives "" when no token is
         * stored.
         */
        @JavascriptInterface
        public String getPushToken() {
            Log.d(RecentShoppingLayout.logTag, "JavascriptInterface getPushToken()=========");
            if (!RecentShoppingLayout.isBaseHostUrl(RecentShoppingLayout.this.pageUrl)) {
                return "";
            }
            return this.activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("pushToken", "");
        }

        @JavascriptInterface
        public void showDeviceNotiPermissionGuidePopup() {
            Log.d("UX-11707 JavascriptInterface RecentShoppingLayout showDeviceNotiPermissionGuidePopup()");
            MainActivity mainActivity = this.activity;
            // The exact-class check excludes MainActivity subclasses, so only MainActivity itself
            // shows the guide dialog.
            if (mainActivity != null && mainActivity.getClass() == MainActivity.class) {
                Log.d("UX-11707  RecentShoppingLayout showDeviceNotiPermissionGuidePopup()");
                this.activity.showDeviceAlrimGuideDialog();
            }
        }

        /**
         * Picks how to judge notification permission and answers the page through
         * getDeviceNotiPermissionCallback with 'Y' or 'N'. Each answer is posted to the main
         * looper because evaluateJavascript must run on the UI thread.
         */
        @JavascriptInterface
        public void getDeviceNotiPermission() {
            Log.d("UX-11707 JavascriptInterface RecentShoppingLayout getDeviceNotiPermission()");
            // If the package lookup fails this stays 0, which sends the check to the legacy
            // branch. An app targeting 34 on an API 32 device also takes that branch, since both
            // levels must be 33 or more.
            int targetSdkVersion = 0;
            try {
                targetSdkVersion = RecentShoppingLayout.this.getContext().getPackageManager().getApplicationInfo(RecentShoppingLayout.this.getContext().getPackageName(), 0).targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(e.getMessage());
            }
            // From API 33 the runtime permission decides, below it the notification setting
            if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(RecentShoppingLayout.this.getContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    Log.d("UX-11707 RecentShoppingLayout POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            RecentShoppingLayout.AndroidJS.this.callbackNotiPermissionGranted();
                        }
                    });
                } else {
                    Log.d("UX-11707 RecentShoppingLayout POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            RecentShoppingLayout.AndroidJS.this.callbackNotiPermissionDenied();
                        }
                    });
                }
            } else {
                Log.d("UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : " + NotificationManagerCompat.from(RecentShoppingLayout.this.getContext()).areNotificationsEnabled());
                if (NotificationManagerCompat.from(RecentShoppingLayout.this.getContext()).areNotificationsEnabled()) {
                    Log.d("UX-11707 AOS 33 under RecentShoppingLayout POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            RecentShoppingLayout.AndroidJS.this.callbackNotiEnabledLegacy();
                        }
                    });
                } else {
                    Log.d("UX-11707 AOS 33 under RecentShoppingLayout POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            RecentShoppingLayout.AndroidJS.this.callbackNotiDisabledLegacy();
                        }
                    });
                }
            }
        }

        /**
         * The webView null check guards against a callback posted after the view was gone. The
         * granted and denied variants differ only in the argument passed to the page.
         */
        public final void callbackNotiPermissionGranted() {
            if (RecentShoppingLayout.this.webView != null) {
                RecentShoppingLayout.this.webView.evaluateJavascript("getDeviceNotiPermissionCallback('Y')", null);
            }
        }

        public final void callbackNotiPermissionDenied() {
            if (RecentShoppingLayout.this.webView != null) {
                RecentShoppingLayout.this.webView.evaluateJavascript("getDeviceNotiPermissionCallback('N')", null);
            }
        }

        /**
         * The legacy pair sends the same 'Y' and 'N' values, so the page cannot tell which check
         * produced them.
         */
        public final void callbackNotiEnabledLegacy() {
            if (RecentShoppingLayout.this.webView != null) {
                RecentShoppingLayout.this.webView.evaluateJavascript("getDeviceNotiPermissionCallback('Y')", null);
            }
        }

        public final void callbackNotiDisabledLegacy() {
            if (RecentShoppingLayout.this.webView != null) {
                RecentShoppingLayout.this.webView.evaluateJavascript("getDeviceNotiPermissionCallback('N')", null);
            }
        }

        /**
         * Called on the bridge thread, so mCallBack.GA_DATA also runs off the UI thread.
         */
        @JavascriptInterface
        public void GA_DATA(String data) {
            Log.i(RecentShoppingLayout.logTag, "JavascriptInterface GA_DATA");
            Log.i(RecentShoppingLayout.logTag, "jsonData =====");
            Log.i(RecentShoppingLayout.logTag, data);
            RecentShoppingLayout.this.mCallBack.GA_DATA(data);
        }

        /**
         * Shares the text as text/plain through a chooser titled with title.
         */
        @JavascriptInterface
        public void showShareableApp(String title, String text) {
            Log.d(RecentShoppingLayout.logTag, "JavascriptInterface showShareableApp");
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", text);
            Intent chooser = Intent.createChooser(intent, title);
            this.activity.startActivity(chooser);
        }

        /**
         * Expects a JSON object with a "tracker" array of entries holding "trkName". Without
         * "tracker", or with unparsable data, the JSONException is logged by the outer catch.
         * Nothing is sent unless "action" is present.
         */
        @JavascriptInterface
        public void tagInterface(String data) {
            Log.d(RecentShoppingLayout.logTag, "JavascriptInterface tagInterface");
            try {
                JSONObject json = new JSONObject(data);
                JSONArray trackers = json.getJSONArray("tracker");
                if (json.has("action")) {
                    int i = 0;
                    while (i < trackers.length()) {
                        Log.d(getClass().getSimpleName(), "action: " + json.getString("action"));
                        String trackerName = trackers.getJSONObject(i).getString("trkName");
                        int trackerType = -1;
                        // The hash comparison only narrows the choice; equals confirms the name.
                        // Any other name leaves trackerType at -1 and the entry is skipped.
                        int hashCode = trackerName.hashCode();
                        if (hashCode != -1765330793) {
                            if (hashCode == -1422555102 && trackerName.equals("selvedex")) {
                                trackerType = 0;
                            }
                        } else if (trackerName.equals("selvedexRemaster")) {
                            trackerType = 1;
                        }
                        if (trackerType == 0) {
                            Log.d("tagInterface : selvedex 구형버전");
                            try {
                                if (this.selvedexOldTracker == null) {
                                    this.selvedexOldTracker = new selvedexOld();
                                }
                                // The old tracker sends a retention event when "retention" is
                                // non-empty, and otherwise sends the whole JSON as an order.
                                if (json.has("retention") && !StringUtil.isEmpty(json.getString("retention"))) {
                                    this.selvedexOldTracker.sendEvent(this.activity, "retention", json.getString("retention"), "", "");
                                } else {
                                    this.selvedexOldTracker.sendOrder(this.activity, json);
                                }
                            } catch (JSONException e) {
                                Log.e(e.getMessage());
                            }
                        } else if (trackerType == 1) {
                            Log.d("tagInterface : selvedexRemaster");
                            try {
                                if (this.selvedexRemasterTracker == null) {
                                    this.selvedexRemasterTracker = new selvedexRemaster();
                                }
                                // The whole JSON object is sent, not the single tracker entry, so
                                // two matching entries send it twice.
                                this.selvedexRemasterTracker.sendOrder(json);
                            } catch (Exception e) {
                                Log.e(e.getMessage());
                            }
                        }
                        i++;
                    }
                    return;
                }
                // Reached only when "action" is missing; nothing is sent.
                Log.e("action 값이 없습니다.");
            } catch (JSONException e) {
                Log.d("DUER", "Selvedex 태깅오류 :" + e.getMessage());
            }
        }
    }

    /**
     * Shows JavaScript alert and confirm calls as native dialogs. Returning true tells WebView the
     * app handles the JsResult.
     */
    public class WebChromeClientEx extends WebChromeClient {
        public Activity activity;

        public WebChromeClientEx(Activity activity) {
            this.activity = activity;
        }

        /**
         * No dialog is shown while the activity is finishing. A failure building or showing the
         * dialog is logged and still reports true.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            if (this.activity.isFinishing()) {
                return true;
            }
            try {
                AlertDialog dialog = new AlertDialog.Builder(view.getContext()).setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        result.confirm();
                    }
                }).create();
                // With cancel and outside touch disabled, the OK button is the only way to close
                // the dialog, and it is what calls result.confirm().
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return true;
            } catch (Exception e) {
                Log.e(e.getMessage());
                return true;
            }
        }

        /**
         * OK maps to confirm() and Cancel to cancel(), which the page sees as confirm() returning
         * true or false. Both buttons are the only exits, for the same reason as in onJsAlert.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            if (this.activity.isFinishing()) {
                return true;
            }
            try {
                AlertDialog dialog = new AlertDialog.Builder(view.getContext()).setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        result.confirm();
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        result.cancel();
                    }
                }).create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return true;
            } catch (Exception e) {
                Log.e(e.getMessage());
                return true;
            }
        }
    }
}
