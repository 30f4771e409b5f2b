/*
 * Hosts an invisible WebView that loads the site's base page and lets page script call back into
 * native code. newInstance stores the callback, id and password. abCreateView configures the view,
 * exposes an AndroidJS object to script and starts the load. The page then calls that object to
 * report login checks and recently viewed item codes, which are forwarded to the ICallbackEvent.
 * The owner can also push a logout URL or run the page's cookieParsing() script, but both do
 * nothing until abCreateView has created the view.
 */
package com.obnevan.main.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;

public class SettingHiddenWebFrg extends PFragment {

    public View rootView;

    public ICallbackEvent callback;
    public WebView webView;
    public String userId;
    public String password;
    public boolean webReady = false;
    public String starTag = "star";
    public int retryCount = 0;
    public final Handler handler = new Handler();


    /**
     * loginCheckComplete calls the callback without a null check, so a non-null callback must be
     * given here before the page reports a login result.
     */
    public static SettingHiddenWebFrg newInstance(ICallbackEvent callback, String id, String pwd) {
        SettingHiddenWebFrg frg = new SettingHiddenWebFrg();
        frg.init(callback, id, pwd);
        return frg;
    }

    /**
     * <pre>
     * 초기화
     * </pre>
     *
     */
    public void init(ICallbackEvent callback, String id, String pwd) {
        this.callback = callback;
        this.userId = id;
        this.password = pwd;
    }

    /**
     * 로그아웃 link URL.
     */
    public void loadLogoutUrl(String url) {

        Log.i("DUER", "셋팅HIDDNFRG LOGOUT-" + url);

        // webView is null before abCreateView runs, so an early logout URL is ignored rather than
        // queued.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }


    // =========================================================================
    // [s] UI Thread Method
    // =========================================================================
    /**
     * UI 프로세스
     */
    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.R1, container, false);

        setHasOptionsMenu(true);

        webView = (WebView) rootView.findViewById(R.id.Xp);

        // Script may open windows without a user gesture, but with multiple-window support off, no
        // separate window is created for them.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.setWebViewClient(new CusWebViewClient());

        webView.setWebChromeClient(new WebChromeClient() {

            // Returning true tells the WebView that the app shows the dialog itself. The page's
            // script stays paused until result.confirm() runs, which is why the dialog cannot be
            // cancelled with back or an outside touch.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(view.getContext(), 5)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }

            // Same pattern for confirm(): "네" resolves the page's confirm() as true and "아니오" as
            // false. Because cancelling is disabled, one of the two must be pressed.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(view.getContext(), 5)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton("네",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                }
                        )
                        .setNegativeButton("아니오",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                }
                        )
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        // Script in any page loaded into this view can call the annotated AndroidJS methods
        // through the global name AndroidJS. This needs JavaScript to be enabled, as set on the
        // line above.
        webView.addJavascriptInterface(new AndroidJS(), "AndroidJS");

        // Appends " ObneVan_<playAction>_<versionCode>" to the default agent. For example,
        // version code 120 makes the suffix end in "_120".
        String userAgent = webView.getSettings().getUserAgentString();
        userAgent += " ObneVan_"+StaticParameter.playAction+"_"+getVersionCode(pCon);
        webView.getSettings().setUserAgentString(userAgent);

        // The view stays GONE while the page loads and runs, so it does its work in the background
        // without being shown.
        webView.setVisibility(View.GONE);
        webView.loadUrl(StaticParameter.wwwBaseUrlAlt);

        return rootView;
    }

    @Override
    public boolean abResume_isRefresh() {
        //화면보여지면 처리해야 하는 것들은 여기에.
        return false;
    }
    // =========================================================================
    // [e] UI Thread Method
    // =========================================================================

    public final int getVersionCode(Context context) {
        // Returns 0 when the package lookup fails, and the user agent then ends in "_0".
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return 0;
    }

    /**
     * 페이지 로딩 완료 시 쿠키 동기화, 에러 로그만 처리하는 Webviewclient
     *
     */
    public class CusWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Flushes cookies to storage after every finished page, so cookies set by the page are
            // saved.
            CookieSyncManager.getInstance().sync();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.i("DUERerrorCode " + errorCode + " description " + description + " 화면 에러났다 " + failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets this WebView load every navigation itself instead of handing
            // the link to another app.
            return false;
        }
    }


    /**
     * 페이지의 쿠키 파싱 스크립트 실행
     *
     */
    public void getVisitedItems() {

        if(webView != null) {

            // Runs the page's own cookieParsing() function in whatever page is currently loaded.
            // It has no effect before the view exists.
            webView.loadUrl("javascript:cookieParsing()");
        }
    }


    /***
     * javascript interface
     ***/
    public class AndroidJS {

        @JavascriptInterface
        public void onLoadComplete() {
        }

        @JavascriptInterface
        public void loginCheckComplete(String isComplete) {

            // Page script calls this on the WebView's JavaScript bridge thread, not the UI thread.
            // The string is passed to the callback unchanged.
            Log.d("JavascriptInterface loginCheckComplete");
            Log.i("DUER", "loginCheckComplete { " + isComplete);

            callback.onLoginCheckComplete(isComplete);

        }

        @JavascriptInterface
        public void finishPageLoad(String msg) {
            Log.d("JavascriptInterface finishPageLoad");
        }

        @JavascriptInterface
        public void setRecentItemList(final String itemCodeList) {
            Log.d("JavascriptInterface setRecentItemList");
            Log.d("아이템CD???",itemCodeList);

            // Forwards the item codes exactly as the page sent them. They are dropped if no
            // callback was set.
            if (callback!=null) callback.onRecentItemList(itemCodeList);
        }

        @JavascriptInterface
        public void showBasketToast() {
            CommonUtil.showWebLinkToast(getContext(), getActivity());
        }

    }

    /**
     * callback
     *
     */
    public interface ICallbackEvent {
        public void getData();
        public void onRecentItemList(String itemCodeList);  // 최근 본 상품 결과
        public void onLoginCheckComplete(String result); // 로그인 여부 체크 완료 콜백.
    }
}
