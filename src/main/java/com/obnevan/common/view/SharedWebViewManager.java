/*
 * Keeps one hidden WebView that loads the site's app-init page and passes login tokens between the
 * app's cookies and the page's JavaScript. initialize builds the WebView and registers
 * TokenJSBridge as AndroidJS. Each sync method stores a one-shot listener on the bridge and then
 * evaluates a HmallJS script. The page answers by calling the matching bridge method, which saves
 * cookies, fires the listener and clears it. The page-finished flag, kept by the WebViewClient,
 * gates loginSync and refreshUUID.
 */
package com.obnevan.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.StringUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SharedWebViewManager {
    private static final String REFRESH_UUID = "javascript:HmallJS.$mobi.appRefreshUUID();";
    private static final int LOGIN_SYNC_CODE = 1000;
    private static final String RE_ISSUE_SCRIPT = "javascript:HmallJS.$mobi.appReissue();";
    public static SharedWebViewManager instance;
    /**
     * Set to false when a page starts loading and to true when it finishes. loginSync and
     * refreshUUID do nothing until it is true.
     */
    private boolean isPageFinished = false;
    /**
     * Becomes true only after a login sync result has been delivered to a waiting listener.
     */
    private boolean isFirstSyncEnd = false;
    /**
     * True from the time syncToken's posted task runs until resultAppReissue is called.
     */
    private boolean isReissued = false;
    public WebView sharedWebView;
    /**
     * One-shot callbacks for the next finished page load. refreshListener runs only after the
     * access token is saved.
     */
    public Function0<Unit> finishLoadListener;
    public Function0<Unit> refreshListener;
    private TokenJSBridge tokenBridge;
    /**
     * Stays empty until initialize runs, and checkUserAgent uses that emptiness as its trigger.
     */
    public String savedUserAgent = "";

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    static public SharedWebViewManager shared () {
        if (instance == null) {
            instance = new SharedWebViewManager();
        }

        return instance;
    }

    public void checkUserAgent(Context activity) {
        // Initializes with no finish listener only while no user agent has been saved yet.
        if(StringUtil.isEmpty(savedUserAgent)) {
            Log.d("empty userAgent --> setting userAgent");
            this.initialize(activity, null);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initialize(Context activity, Function0<Unit> finishLoadListner) {
        // Each call replaces the WebView, the bridge and the finish listener. Listeners stored on
        // an earlier bridge can then no longer be reached from the page.
        finishLoadListener = finishLoadListner;
        sharedWebView = new WebView(activity);
        sharedWebView.getSettings().setJavaScriptEnabled(true);
        sharedWebView.getSettings().setSupportMultipleWindows(false);
        sharedWebView.getSettings().setDomStorageEnabled(true);
        sharedWebView.getSettings().setAllowFileAccess(true);
        sharedWebView.getSettings().setAllowContentAccess(true);
        sharedWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Appends " ObneVan_<playAction>_<versionCode>" to the default user agent and stores the
        // result for checkUserAgent.
        String userAgent = sharedWebView.getSettings().getUserAgentString()
                + " ObneVan_" + StaticParameter.playAction
                + "_" + ConstansUtil.getVersionCode(activity);
        sharedWebView.getSettings().setUserAgentString(userAgent);
        savedUserAgent = userAgent;
        tokenBridge = new TokenJSBridge();
        // Page scripts call the bridge's annotated methods through the name AndroidJS.
        sharedWebView.addJavascriptInterface(tokenBridge, "AndroidJS");
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(sharedWebView, true);

        sharedWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("[LOGIN] load page finish : " + url);
                HmallCookieManager.getInstance().flushCookies();
                // The cookies are flushed and the flag is set before the listeners run, so a
                // listener that calls loginSync or refreshUUID finds the page ready.
                setPageFinished(true);

                if (finishLoadListener != null) {
                    finishLoadListener.invoke();
                    // Cleared after the call, so the listener fires for one page load only.
                    finishLoadListener = null;
                }

                if (refreshListener != null) {
                    HmallCookieManager.getInstance().flushAndSaveAccessToken(sharedWebView.getContext());
                    refreshListener.invoke();
                    refreshListener = null;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("[LOGIN] load page started : " + url);
                setPageFinished(false);
            }
        });

        try {
            sharedWebView.loadUrl(StaticParameter.wwwBaseUrlAlt+ StaticParameter.initAppPath);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public boolean isFirstSyncEnd() {
        return isFirstSyncEnd;
    }

    public boolean isPageFinished() {
        return isPageFinished;
    }

    public boolean isReissued() {
        return isReissued;
    }

    public void loginSync(LoginSyncListener callback) {
        try {
            // The listener is stored even when the page has not finished, so it stays pending with
            // no script run.
            tokenBridge.setLoginListener(callback);

            if (isPageFinished) {
                // The cookie reads and the script run are posted to the main thread, which WebView
                // requires.
                new Handler(Looper.getMainLooper()).post(() -> {
                    String accessToken = HmallCookieManager.getInstance().getCookieValue("accessToken");
                    String refreshToken = HmallCookieManager.getInstance().getCookieValue("refreshToken");
                    String refreshTokenKey = HmallCookieManager.getInstance().getCookieValue("refreshTokenKey");
                    // For example, a token a'b\c is placed in the quoted argument as a\'b\\c.
                    String loginSyncScript = String.format("javascript:HmallJS.$mobi.loginSync('%s', '%s', '%s');",
                            escapeJsString(accessToken), escapeJsString(refreshToken), escapeJsString(refreshTokenKey));

                    Log.d("[LOGIN] login sync script prepared");

                    // If any of the three cookies is empty, no script runs and the stored listener
                    // is not called for this request.
                    if (StringUtil.isEmpty(accessToken) || StringUtil.isEmpty(refreshToken) || StringUtil.isEmpty(refreshTokenKey)) {
                        return;
                    }

                    sharedWebView.evaluateJavascript(loginSyncScript, null);
                });
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped. In the other order, the backslash
        // added before a quote would itself be doubled, and the quote would then end the literal.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    public void logoutSync(LogoutSyncListener callback) {
        try {
            tokenBridge.setLogoutListener(callback);

            // Unlike loginSync, this runs without checking whether the page has finished.
            new Handler(Looper.getMainLooper()).post(() -> {
                Log.d("[LOGOUT] logout sync script : " + "javascript:HmallJS.$mobi.logoutSync();");
                sharedWebView.evaluateJavascript("javascript:HmallJS.$mobi.logoutSync();", null);
            });

            // After 3000 ms the listener is taken if the page has not answered. The synchronized
            // take-and-clear is shared with resultLogoutSync, so only one of the two can get a
            // given listener.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                LogoutSyncListener listener = tokenBridge.takeLogoutListener();
                if (listener != null) {
                    Log.d("[LOGOUT] logout sync timeout");
                    Log.d("[LOGOUT] logout sync onLogoutSync");
                    listener.onLogoutSync();
                }
            }, 3000);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public void refreshUUID(RefreshUUIDListener callback) {
        try {
            tokenBridge.setRefreshUUIDListener(callback);

            // The script is evaluated directly instead of being posted, so the caller must already
            // be on the main thread. Before the page finishes, the listener is left pending.
            if (isPageFinished) {
                sharedWebView.evaluateJavascript(REFRESH_UUID, null);
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public void removeRefreshListener() {
        refreshListener = null;
    }

    public void syncToken(TokenSyncListener callback) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> {
                // The flag and the listener are set on the main thread just before the reissue
                // script runs.
                isReissued = true;
                tokenBridge.setTokenListener(callback);

                if (sharedWebView != null) {
                    Log.d("[LOGIN] sharedWebView sync token : " + sharedWebView.getUrl());
                    Log.d("[LOGIN] sharedWebView sync token before cookie present : " + !StringUtil.isEmpty(CookieManager.getInstance().getCookie(StaticParameter.domainSuffix)));
                    sharedWebView.evaluateJavascript(RE_ISSUE_SCRIPT, null);
                }
            });
        } catch (Exception e) {
            Log.e(e.getMessage());
            // Only an exception from posting reaches this reset.
            isReissued = false;
        }
    }

    private void setFirstSyncEnd(boolean value) {
        isFirstSyncEnd = value;
    }

    private void setPageFinished(boolean value) {
        isPageFinished = value;
    }

    private void setReissued(boolean value) {
        isReissued = value;
    }

    public interface RefreshUUIDListener {
        void onRefreshUUID();
    }

    public interface LoginSyncListener {
        void onLoginSync();
    }

    public interface LogoutSyncListener {
        void onLogoutSync();
    }

    public interface TokenSyncListener {
        void onTokenSync();
    }

    public class TokenJSBridge {
        private LoginSyncListener loginSyncListener;
        private LogoutSyncListener logoutSyncListener;
        private TokenSyncListener tokenSyncListener;
        private RefreshUUIDListener refreshUUIDListener;

        @JavascriptInterface
        public void finishPageLoad(final String result) {
            // Only logs; it does not change the page-finished flag.
            Log.d("JavascriptInterface finishPageLoad");
        }


        public LoginSyncListener getLoginSyncListener() {
            return loginSyncListener;
        }

        public LogoutSyncListener getLogoutSyncListener() {
            return logoutSyncListener;
        }

        public RefreshUUIDListener getRefreshUUIDListener() {
            return refreshUUIDListener;
        }

        @JavascriptInterface
        public void resultAppRefreshUUID(final String result) {
            Log.d("[LOGIN] refresh uuid : " + result);
            // The token is saved only for a non-empty result, but the listener is notified and
            // cleared either way.
            if (!StringUtil.isEmpty(result)) {
                HmallCookieManager.getInstance().flushAndSaveAccessToken(sharedWebView.getContext());
            }

            if (refreshUUIDListener != null) {
                refreshUUIDListener.onRefreshUUID();
                refreshUUIDListener = null;
            }
        }

        @JavascriptInterface
        public void resultAppReissue(final String result) {
            Log.d("[LOGIN] reissue resultAppReissue method");

            if (!StringUtil.isEmpty(result)) {
                Log.d("[LOGIN] reissue result received");

                HmallCookieManager.getInstance().flushAndSaveAccessToken(sharedWebView.getContext());
                Log.d("[LOGIN] reissue after cookie present : " + !StringUtil.isEmpty(CookieManager.getInstance().getCookie(StaticParameter.domainSuffix)));
            } else {
                Log.d("[LOGIN] reissue result is empty");
            }

            // Cleared whether or not a result came back.
            setReissued(false);

            if (tokenSyncListener != null) {
                tokenSyncListener.onTokenSync();
                tokenSyncListener = null;
            }
        }

        @JavascriptInterface
        public void resultLoginSync(final String result) {
            Log.d("[LOGIN] login sync result : " + result);
            HmallCookieManager.getInstance().flushAndSaveAccessToken(sharedWebView.getContext());

            // The first sync is marked as ended only when a listener was waiting, and only after
            // that listener has been notified.
            if (loginSyncListener != null) {
                loginSyncListener.onLoginSync();
                setFirstSyncEnd(true);
                loginSyncListener = null;
            }
        }

        @JavascriptInterface
        public void resultLogoutSync(final String result) {
            Log.d("[LOGOUT] resultLogoutSync");
            HmallCookieManager.getInstance().flushAndSaveAccessToken(sharedWebView.getContext());

            // Taking the listener atomically stops the logoutSync timeout from firing it a second
            // time.
            LogoutSyncListener listener = takeLogoutListener();
            if (listener != null) {
                listener.onLogoutSync();
            }
        }

        /**
         * Each listener slot holds one callback, and a new call overwrites any callback still
         * pending.
         */
        public void setLoginListener(LoginSyncListener callback) {
            loginSyncListener = callback;
        }

        public synchronized void setLogoutListener(LogoutSyncListener callback) {
            logoutSyncListener = callback;
        }

        private synchronized LogoutSyncListener takeLogoutListener() {
            LogoutSyncListener listener = logoutSyncListener;
            logoutSyncListener = null;
            return listener;
        }

        public void setRefreshUUIDListener(RefreshUUIDListener callback) {
            refreshUUIDListener = callback;
        }

        public void setTokenListener(TokenSyncListener callback) {
            tokenSyncListener = callback;
        }
    }
}
