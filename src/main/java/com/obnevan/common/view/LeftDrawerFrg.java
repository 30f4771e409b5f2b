/*
 * Shows the left drawer menu as a web page inside a WebView and connects that page to native
 * screens. A host creates the fragment through with(), which stores the CallbacktoCnt host before
 * any view exists. abCreateView then inflates the layout, binds the WebView, progress bar and
 * failure layout, and calls initWebview. initWebview tags the user agent, registers the JavaScript
 * bridge as AndroidJS and loads the category page. Calls from the page either start activities
 * directly or are forwarded to the host callback, usually after switching to the UI thread.
 * CusWebViewClient decides where links go and toggles the shared progress bar, failure layout and
 * WebView visibility as loads start, finish or fail.
 */
package com.obnevan.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ObservableWebView;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicVo.LeftDraweritemVo;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.Map;

public class LeftDrawerFrg extends PFragment {

    /**
     * Prefix passed as the first argument of two-argument log calls here and in the nested bridge
     * and client classes.
     */
    private String TAG = "HDHS_";
    /**
     * Single WebView for the drawer; null until abCreateView binds it, which is why the public
     * helpers, the retry button and getpushNoticeCount check it first.
     */
    private ObservableWebView leftDrawerWebview;
    /**
     * Assigned only through with() via setCallback; every close, reopen and home request from the
     * bridge and the client goes through it.
     */
    private CallbacktoCnt mCallbacktoCnt;
    /**
     * Network-failure overlay holding the retry button; hidden whenever a page load starts and
     * shown only from the error callbacks.
     */
    LinearLayout mNetworkFailLayout = null;
    private ProgressBar mProgress;
    /**
     * Both trackers are built in abCreateView before initWebview runs, so they exist before the
     * page can reach the GA bridge methods.
     */
    private GoogleAnalyticsBuilder.WebAppInterface GA_Tacker;
    private GoogleAnalyticsBuilder GA_Builder;

    private void initWebview() {
        // Remote debugging of WebView contents is on only when the app is marked debuggable; the
        // setting is process-wide, not per view.
        WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        String userAgent = leftDrawerWebview.getSettings().getUserAgentString();
        PackageInfo info = null;
        try {
            // Reads this app's own package info to get its versionCode for the user agent.
            info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
        }
        // Appends an app marker to the default user agent; with versionCode 57 the suffix is "
        // ObneVan_", then playAction, then "_57".
        userAgent = userAgent + " ObneVan_" + StaticParameter.playAction + "_" + info.versionCode;
        leftDrawerWebview.getSettings().setUserAgentString(userAgent);

        // Local class whose @JavascriptInterface methods the page calls as AndroidJS.name; such
        // calls arrive on a WebView background thread, so view and host work is posted to the UI
        // thread.
        class Interface {

            //하이브리드 웹뷰 GA 데이터 전송
            @JavascriptInterface
            public void GA_DATA(String str){
                Log.d(TAG,"JavascriptInterface GA_DATA");
                // Null or empty payloads are dropped before they reach the tracker.
                if(!StringUtil.isEmpty(str))
                    GA_Tacker.GA_DATA(str);
            }

            @JavascriptInterface // LEFT메뉴 닫기
            public void closeDrawer() {
                Log.d(TAG,"JavascriptInterface closeDrawer");
                Log.d(TAG,"JavascriptInterface Drawer 닫기");

                // The host callback changes UI, so it runs on the UI thread rather than the bridge
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        mCallbacktoCnt.onNoAnimaitonLeftDrawerCloseListener();
                    }
                });

            }

            @JavascriptInterface
            public void openSystemBrowser(final String title, final String message, final String lang, final String url) {
                Log.d(TAG,"JavascriptInterface openSystemBrowser");
                Intent i;
                // Three cases by language code: "eng" and "ch" launch a fixed companion package
                // when it is installed and otherwise send the user to get it; any other code opens
                // url externally and returns early.
                if(lang.equals("eng")) {
                    i = new Intent(Intent.ACTION_VIEW);

                    // A missing package leads to its store page through the market scheme; an
                    // installed one replaces the intent with the package's own launch intent.
                    if (!ConstansUtil.isAppInstalled(pActivity, "com.hmall.global_en")) {
                        i.setData(Uri.parse("market://details?id=com.hmall.global_en"));
                    }
                    else {
                        i = pActivity.getPackageManager().getLaunchIntentForPackage("com.hmall.global_en");
                    }
                }
                else if(lang.equals("ch")) {
                    if(!ConstansUtil.isAppInstalled(pActivity, "com.hmall.global")){
                        // For this language a missing package leads to a direct download link
                        // instead of a store page.
                        i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/html/download/app_cn.apk"));
                    }
                    else {
                        i = pActivity.getPackageManager().getLaunchIntentForPackage("com.hmall.global");
                    }
                }
                else {
                    // A null or empty url does nothing; a failure to start a viewer, such as no
                    // app for the URI, is only logged.
                    if(url != null && !url.equals("")) {
                        try {
                            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            pActivity.startActivity(view);
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                    }
                    return;
                }

                pActivity.startActivity(i);
            }

            @JavascriptInterface //홈탭으로 이동
            public void leftmenu_go_home() {
                Log.d(TAG,"JavascriptInterface leftmenu_go_home");
                Log.d(TAG,"home으로 이동");
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // Switches the host to home, then closes the drawer without animation, in
                        // one UI-thread task so the order holds.
                        mCallbacktoCnt.onGoHome();

                        mCallbacktoCnt.onNoAnimaitonLeftDrawerCloseListener();
                    }
                });
            }

            @JavascriptInterface // 알림내역 뷰를 호출한다.
            public void openPushNoticeView() {
                Log.d(TAG,"JavascriptInterface openPushNoticeView()","openPushNoticeView()");

                // PushListPMSActivity가 실행되고 있으면 종료 시킨다.
                if(CommonUtil.containsPushKey(StaticParameter.pushListPmsActivityKey)) {
                    if(PushListPMSActivity.instance != null) {
                        try {
                            CommonUtil.removeFromSet(StaticParameter.pushListPmsActivityKey); // 저장된 pms activity key를 삭제 시킨다.
                            PushListPMSActivity.instance.finish(); // pms activity를 종료 시킨다.
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                    }
                }
                // PushListPMSActivity 를 실행할 intent 만든다.
                Intent intent = new Intent(pActivity, PushListPMSActivity.class);
                pActivity.startActivity(intent);
                // The list screen starts from the bridge thread; only the animated drawer close is
                // moved to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        mCallbacktoCnt.onLeftDrawerCloseListener();
                    }
                });
            }

            @JavascriptInterface // 알림내역 카운트를 가져온다. -- 로그인 상태 확인하여 로그아웃일 경우 카운트 0 리턴, 로그인일 경우 카운트 리턴
            public void getpushNoticeCount() {
                Log.d(TAG,"JavascriptInterface getpushNoticeCount()","getpushNoticeCount()");

                // Guards against a call arriving before the WebView is bound.
                if(leftDrawerWebview == null) return;

                // Waits 500 ms, then answers on the WebView's thread by calling the page's
                // getpushNoticeCountCallback with the count as a quoted string.
                leftDrawerWebview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty access-token cookie counts as logged out and always
                        // answers '0' without reading preferences.
                        if (StringUtil.isEmpty(HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.accessTokenCookie))) {
                            Log.d("logout user -> callback count -> 0");
                            leftDrawerWebview.loadUrl("javascript:getpushNoticeCountCallback('0')");
                            return;
                        }
                        try {
                            SharedPreferences pref = pCon.getSharedPreferences("badge_prefs", Context.MODE_PRIVATE);
                            // Logged-in users get badge_count from the badge_prefs file, 0 when
                            // nothing was saved; if reading fails the error is logged and the page
                            // gets no answer.
                            leftDrawerWebview.loadUrl("javascript:getpushNoticeCountCallback('" + pref.getInt("badge_count", 0) + "')");
                            Log.d("UX-10666 saveBadgeCount : " + pref.getInt("badge_count", 0));
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                    }
                }, 500);
            }

            @JavascriptInterface
            public void reloadBtn() {
                Log.d(TAG,"JavascriptInterface reloadBtn()","openPushNoticeView()");
                // Delegates the server check to the host, called straight from the bridge thread
                // without switching threads.
                mCallbacktoCnt.PM_checkServer();
            }

            @JavascriptInterface // url주소로 이동
            public void seturl(final String url) {
                Log.d(TAG,"JavascriptInterface seturl");
                // A null url is ignored; the rest runs on the WebView's thread through post.
                if(url == null) return;
                leftDrawerWebview.post(new Runnable() {
                    @Override
                    public void run() {
                        String mUrl = url;

                        // http, https 가 없으면 붙여준다.
                        if(!(mUrl.matches("http://.*")) && !(mUrl.matches("https://.*"))) {
                            mUrl = StaticParameter.wwwBaseUrlAlt + url;
                        }

                        // 실행되고 있는 웹뷰 액티비티를 종료 시킨다.
                        if(CommonUtil.containsPushKey(StaticParameter.webActivityClassKey) && pActivity.getClass() != WebActivity.class) {
                            if(WebActivity.pWebActivity != null) {
                                try {
                                    WebActivity.pWebActivity.finish();
                                } catch (Exception e) {
                                    Log.e(e.getMessage());
                                }
                            }
                        }

                        // Url 을 WebActivity 로 보낸다.
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra(StaticParameter.urlKey, mUrl);

                        // REORDER_TO_FRONT brings an existing WebActivity in the task to the front
                        // instead of creating another instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                        // 메인이면 close 를, WebActivity 면 continue 를 넘긴다.
                        if(pActivity.getClass() == MainActivity.class) {
                            intent.putExtra(StaticParameter.linkOptionKey, "close");
                        } else if(pActivity.getClass() == WebActivity.class){
                            intent.putExtra(StaticParameter.linkOptionKey, "continue");
                        }

                        startActivity(intent);
                    }
                });
            }

            @JavascriptInterface
            public void flexibleUpdate(int versionCode, int releaseVersionCode, String versionName) {
                Log.d(TAG,"JavascriptInterface flexibleUpdate");
                // Registers the host activity first so the update check has a current activity.
                MainApplication.setCurrentActivity(pActivity);
                MainApplication.checkForUpdate(versionCode, releaseVersionCode, versionName);
            }

            @JavascriptInterface
            public void showShareableApp(String title, String msg) {
                Log.d(TAG,"JavascriptInterface showShareableApp");
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, msg);

                // The chooser lets the user pick a target app; title is the chooser heading and
                // msg the shared plain text.
                Intent shareIntent = Intent.createChooser(share, title);
                startActivity(shareIntent);
            }

            @JavascriptInterface
            public void setDefaultTab() {
                try {
                    // Errors in scheduling, such as getActivity() returning null after detach, are
                    // caught and only logged.
                    getActivity().runOnUiThread(() -> mCallbacktoCnt.goHomeFromLeftTab());
                } catch (Exception e){
                    Log.d("GHTEST__", "leftDrawerFrg setDefaultTab() error: "+e.getMessage());
                }
            }

            //네이티브 로그인 자동 진입
            @JavascriptInterface
            public void appAutoLogin() {
                // Once the login check reports back, the drawer is closed on the main thread
                // whatever the result; isLogin is only logged.
                CommonUtil.checkLoginState(getContext(), isLogin -> {
                    Log.d("[JavascriptInterface] > [LOGIN] login check end, isLogin ? : " + isLogin);
                    new Handler(Looper.getMainLooper()).postDelayed(()->{
                        closeDrawer();
                    }, 0);
                    return null;
                });
            }

            @JavascriptInterface
            public void showBasketToast() {
                CommonUtil.showWebLinkToast(getContext(),pActivity);
            }

            @JavascriptInterface
            public void changeGnb(int gnbIndex) {
                // Only logs the index; nothing changes on screen.
                Log.d("JavascriptInterface changeGnb "+gnbIndex);
            }

            @JavascriptInterface
            public void openAppSettingView(final String loginID) {
                Log.d(TAG,"JavascriptInterface openAppSettingView("+loginID+")","openAppSettingView("+loginID+")");
                // The drawer close is queued on the UI thread while the settings screen starts
                // from the bridge thread with loginID as an extra.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        mCallbacktoCnt.onLeftDrawerCloseListener();
                    }
                });

                Intent intent = new Intent(pCon, SettingAct.class);
                intent.putExtra("loginID", loginID);
                pActivity.startActivity(intent);
                return;
            }

            //로딩 시작
            @JavascriptInterface
            public void startPageLoad(String url) {
                Log.d("JavascriptInterface startPageLoad");
            }

            //로딩 종료
            @JavascriptInterface
            public void finishPageLoad(String url) {
                Log.d("JavascriptInterface finishPageLoad");
            }

            @JavascriptInterface
            public void GADataSend_Screen(Map<String,String> GA_ScreenParam) {
                Log.d(TAG,"JavascriptInterface GADataSend_Screen");
                // Null screen maps are skipped; the event and ecommerce methods below forward
                // their arguments without that check.
                if(GA_ScreenParam!=null){
                    GA_Builder.sendScreen(GA_ScreenParam);
                }
            }

            @JavascriptInterface
            public void GADataSend_Event(Map<String,String> GA_EventParam) {
                Log.d(TAG,"JavascriptInterface GADataSend_Event");
                GA_Builder.sendEvent(GA_EventParam);
            }

            @JavascriptInterface
            public void GADataSend_Ecommerce(String flag,Map<String,String> GA_EcommerceParam, Map<String,Map<String,String>> GA_EcProductParam, Map<String,String> GA_EcPromotionParam) {
                Log.d(TAG,"JavascriptInterface GADataSend_Ecommerce");
                GA_Builder.sendEcommerce(flag,GA_EcommerceParam,GA_EcProductParam,GA_EcPromotionParam);
            }


        }

        // The bridge object is exposed to the page as window.AndroidJS; it is added before the
        // first loadUrl so that page can already see it.
        leftDrawerWebview.addJavascriptInterface(new Interface(), "AndroidJS");
        // Text zoom is fixed at 100 so the system font size does not scale the menu page.
        leftDrawerWebview.getSettings().setTextZoom(100);
        leftDrawerWebview.getSettings().setJavaScriptEnabled(true);
        // Scripts may open windows, but with multiple windows off such navigations load in this
        // same WebView.
        leftDrawerWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        leftDrawerWebview.getSettings().setSupportMultipleWindows(false);
        // Enables localStorage and sessionStorage for the page.
        leftDrawerWebview.getSettings().setDomStorageEnabled(true);
// https에서 http 리소스는 호환 모드로만 로딩
        leftDrawerWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        leftDrawerWebview.setWebViewClient(new CusWebViewClient());
        // Replaces the page's alert and confirm dialogs with native dialogs titled 안내.
        leftDrawerWebview.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
            {
                // Returning true tells the WebView the app handles the alert; the page stays
                // blocked until result.confirm() runs, and since the dialog cannot be cancelled,
                // OK is the only way out.
                new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();

                return true;
            };

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)
            {
                // Confirm resolves true through result.confirm() on "네" and false through
                // result.cancel() on "아니오"; the dialog cannot be dismissed any other way.
                new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton("네",
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton("아니오",
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        result.cancel();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();

                return true;
            };
        });

        // WebView timers are global to the process, so this also undoes any pauseTimers called
        // elsewhere before the category page loads.
        leftDrawerWebview.resumeTimers();
        leftDrawerWebview.loadUrl(StaticParameter.wwwBaseUrlAlt + StaticParameter.gnbCategoryPath);
    }

    /**
     * Factory that stores the host callback on a new fragment before it is attached, so the bridge
     * and the client have a target.
     */
    public static LeftDrawerFrg with(CallbacktoCnt eTransmit){
        LeftDrawerFrg frag = new LeftDrawerFrg();
        frag.setCallback(eTransmit);
        return frag;
    }


    private void setCallback(CallbacktoCnt eTransmit) {
        mCallbacktoCnt = eTransmit;
    }

    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {

        GA_Tacker = new GoogleAnalyticsBuilder.WebAppInterface(pActivity);
        GA_Builder = new GoogleAnalyticsBuilder(pActivity);

        // The layout must contain the WebView, progress bar, failure layout and retry button; the
        // cast and the listener assume each id is present.
        View v = inflater.inflate(R.layout.E1, container, false);
        leftDrawerWebview = (ObservableWebView) v.findViewById(R.id.O5);
        mProgress = v.findViewById(R.id.Ma);
        mNetworkFailLayout = v.findViewById(R.id.me);

        View retryBtn = v.findViewById(R.id.ne);
        // Retry loads the category page from scratch instead of reload(), so it also works after
        // the view was sent to about:blank.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(leftDrawerWebview != null) {
                    leftDrawerWebview.loadUrl(StaticParameter.wwwBaseUrlAlt + StaticParameter.gnbCategoryPath);
                }
            }
        });
        // Runs after the views and trackers are bound, because it configures that WebView and the
        // bridge uses the trackers.
        initWebview();

        return v;
    }

    @Override
    public boolean abResume_isRefresh() {
        return false;
    }

    public void destroyWebview(){
        try{
            // Any exception from destroy() is logged and swallowed.
            if(leftDrawerWebview!=null) leftDrawerWebview.destroy();
        }catch(Exception e){
            Log.e(TAG, "LeftDrawerFrg.destroyWebview()");
            Log.e(e.getMessage());
        }
    }

    public void setLoadUrl(String url){
        // Does nothing before abCreateView has bound the WebView.
        if(leftDrawerWebview!=null) leftDrawerWebview.loadUrl(url);
    }

    public void setReload() {
        // Reloads the current page when the view exists; the log line is written either way.
        if (leftDrawerWebview != null)
            leftDrawerWebview.reload();

        Log.i("test!!!!", "왼쪽 드로워 리로드");
    }

    /**
     * Sends navigations through checkShouldOverrideUrlLoading and drives progress bar, failure
     * layout and WebView visibility.
     */
    public class CusWebViewClient extends WebViewClient {

        /**
         * Private, but the enclosing class can still create it, as initWebview does.
         */
        private CusWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Log.d(TAG,"shouldOverrideUrlLoading() url: " + url);
            return checkShouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon){
            webViewPageStarted(view, url);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            webViewPageFinished(view, url);
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
            // -2 is WebViewClient.ERROR_HOST_LOOKUP: a description naming ERR_NAME_NOT_RESOLVED
            // hides the failure layout, and other host-lookup failures show it; for every code,
            // loading UI is cleared and the WebView shown.
            if( errorCode == -2 ) {
                if(description.indexOf("ERR_NAME_NOT_RESOLVED") > -1) {
                    mNetworkFailLayout.setVisibility(View.GONE);
                } else {
                    mNetworkFailLayout.setVisibility(View.VISIBLE);
                }
            }
            Log.e(TAG, "onReceivedError deprecated" + String.valueOf(errorCode));
            mProgress.setVisibility(View.GONE);
            leftDrawerWebview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError( final WebView view, WebResourceRequest request, WebResourceError error ) {
            // This variant also fires for failed subresources, so any failed resource hides the
            // progress bar; the failure layout is left as it is.
            Log.e(TAG, "onReceivedError M" + String.valueOf(error.getErrorCode()));
            mProgress.setVisibility(View.GONE);
            leftDrawerWebview.setVisibility(View.VISIBLE);
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError( final WebView view, WebResourceRequest request, WebResourceResponse errorResponse ){
            int errorCode = errorResponse.getStatusCode();
            switch (errorCode) {
                case -2:
                    mNetworkFailLayout.setVisibility(View.VISIBLE);
                    view.loadUrl("about:blank");
                    break;
                default:
                    break;
            }
            // For statuses such as 404 or 500 only the progress bar is hidden and the WebView
            // shown; the failure layout stays as it was.
            Log.e(TAG, "onReceivedHttpError" + String.valueOf(errorCode));
            mProgress.setVisibility(View.GONE);
            leftDrawerWebview.setVisibility(View.VISIBLE);
        }

        // 웹뷰에서 이동할 url 처리
        private boolean checkShouldOverrideUrlLoading(WebView view, String url) {
            // The method always returns true, so the WebView never follows a link itself; each URL
            // is dispatched here or loaded explicitly with loadUrl.
            Intent intent = null;

            // tel: opens the dialer and mailto: a compose screen; both start after the branches.
            if (url.startsWith("tel:")) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            } else if (url.startsWith("mailto:")) {
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            } else if(url.toLowerCase().indexOf(StaticParameter.mblWebLinkParam) != -1) {
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
                return true;
            } else if((url.matches("http://.*")) || (url.matches("https://.*"))) {
                String launcherDomain = StaticParameter.wwwBaseUrlAlt.replaceAll("http://","").replaceAll("https://","");

                // Category-path URLs load in the drawer unless they contain both callbackUrl and
                // redirectUrl.
                if (url.indexOf(StaticParameter.gnbCategoryPath) > -1 && (url.indexOf("callbackUrl") == -1 || url.indexOf("redirectUrl") == -1)) {
                    view.loadUrl(url);
                } else if (!launcherDomain.equals(url.replaceAll("http://", "").replaceAll("https://", "")) && !CommonUtil.isMainDomainUrl(url)) {

                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            mCallbacktoCnt.onLeftDrawerCloseListener();
                        }
                    });

                    Intent i = new Intent(getActivity(), WebActivity.class);
                    i.putExtra(StaticParameter.urlKey, url);
                    i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    if (pActivity.getClass() == MainActivity.class) {
                        i.putExtra(StaticParameter.linkOptionKey, "close");
                    } else if (pActivity.getClass() == WebActivity.class) {
                        i.putExtra(StaticParameter.linkOptionKey, "continue");
                    }

                    startActivity(i);
                } else {
                    // The bare base site or a main-domain URL loads in the drawer, and the host is
                    // asked to open the drawer.
                    view.loadUrl(url);
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            mCallbacktoCnt.PM_OpenLeftDrawer();
                        }
                    });
                }
                return true;
            }

            // Other schemes leave intent null and are consumed: nothing loads and nothing starts.
            if (intent != null) {
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    Log.e(e.getMessage());
                }
            }

            return true;
        }

        // 웹뷰 페이지가 로딩이 시작되었을때
        private void webViewPageStarted(WebView view, final String url) {
            Log.d(TAG,"onPageStarted : " + url);
            // Each load start hides the failure layout and shows the progress bar; a finish or an
            // error hides the bar again.
            mNetworkFailLayout.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
        }

        // 웹뷰 페이지가 로딩이 끝났을때
        private void webViewPageFinished(WebView view,final String url) {
            Log.d(TAG,"leftDrawerFrg.onPageFinished() url:" + url);
            // After each finished load the page's refreshUserInfo() is invoked.
            view.loadUrl("javascript:refreshUserInfo()");

            mProgress.setVisibility(View.GONE);
            leftDrawerWebview.setVisibility(View.VISIBLE);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            try {
                // Reaching a main-domain URL rewinds history to its first entry and closes the
                // drawer; at index 3, goBackOrForward(-3) lands on index 0, and the early return
                // skips super.
                if (CommonUtil.isMainDomainUrl(url)) {
                    WebBackForwardList webBackForwardList = view.copyBackForwardList();
                    int currentIndex = webBackForwardList.getCurrentIndex();
                    view.goBackOrForward(-currentIndex);
                    mCallbacktoCnt.onLeftDrawerCloseListener();
                    return;
                }
            }
            catch(Exception e) {
                // Exceptions are logged, then the normal super call follows.
                Log.e(e.getMessage());
                super.doUpdateVisitedHistory(view, url, isReload);
            }
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * Host contract; this class itself calls only the two close methods, PM_OpenLeftDrawer,
     * PM_checkServer, onGoHome and goHomeFromLeftTab.
     */
    public interface CallbacktoCnt {
        void onLeftDrawerCloseListener();
        void onNoAnimaitonLeftDrawerCloseListener();
        void onClick(LeftDraweritemVo vo);
        void setToHome();
        void callWebView(LeftDraweritemVo vo, int tabIndex);
        void callInitialDB();
        void PM_OpenLeftDrawer();
        void PM_checkServer();
        void onGoHome();
        void goHomeFromLeftTab();
    }
}
