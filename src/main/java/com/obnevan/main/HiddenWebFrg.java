/*
 * Runs a WebView that loads the main site's login-check page and connects that page to the app.
 * abCreateView sets up the WebView with native alert and confirm dialogs, an extended user agent
 * and the AndroidJS interface, then hands it to the CyviRo tracker. HiddenWebCtl calls the
 * protected methods, which drive the page with javascript: URLs. The page answers through
 * AndroidJS, which forwards the results to the ICallbackEvent given to with. When the page reports
 * an expired session, the fragment logs back in using the id and password stored in DBManger.
 */
package com.obnevan.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;

import kr.co.cyviro.tracker.CyviRo;

/**
 * 히든웹뷰로직을 같이 하기 위한 웹뷰
 *
 *
 */
public class HiddenWebFrg extends PFragment {
    private ICallbackEvent mICallbackEvent;
    private WebView mWebView;
    private View view;
    private String mid, mpw;
    private  boolean isChecked = false;
    private String TAG = "DUER";
    private  int i = 0;
    final Handler handler = new Handler();
    /**
     * Stores the callback and credentials before the view exists; setCallback can replace them
     * later.
     */
    public static HiddenWebFrg with(ICallbackEvent rICallbackEvent, String mid, String mpw) {
        HiddenWebFrg h = new HiddenWebFrg();
        h.setCallback(rICallbackEvent,mid,mpw);
        return h;
    }

    public void setCallback(ICallbackEvent mICallbackEvent, String mid, String mpw) {
        this.mICallbackEvent = mICallbackEvent;
        this.mid = mid;
        this.mpw = mpw;
    }

    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {
        //회원여부만 체크하는 프래그먼트
        view = inflater.inflate(R.layout.fragment_web, container, false);
        setHasOptionsMenu(true);
        Log.d(TAG," HiddenWebFrg : "+StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_IS_LOG_IN );
        mWebView = (WebView) view.findViewById(R.id.Xp);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.setWebViewClient(new CusWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient(){
            // alert 설정
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                // A page alert becomes a dialog that cannot be cancelled, and its OK button
                // confirms the JsResult, so the page's script waits until the user answers.
                new AlertDialog.Builder(view.getContext(), 5)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            };

            // confirm 설정
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // The Yes button calls confirm and the No button calls cancel. Because the dialog
                // cannot be dismissed any other way, the JsResult is always answered.
                new AlertDialog.Builder(view.getContext(), 5)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton("네", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            };
        });
        mWebView.loadUrl(StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_IS_LOG_IN);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new AndroidJS(), "AndroidJS");

        String User_Agent =  mWebView.getSettings().getUserAgentString();
        // Appends " ObneVan_" followed by MARKET_GB, an underscore and the version code. For
        // example, version code 12 ends the agent with "_12"; a failed package lookup gives "_0".
        User_Agent += " ObneVan_"+ StaticParameter.MARKET_GB +"_"+getVersionCode(pCon);
        mWebView.getSettings().setUserAgentString(User_Agent);
        // CyviRo 히든웹뷰 연동
        Log.d("###### cyviRo Hidden webview 전달부");
        try {
            // A tracker setup failure is only logged, so the view is still returned.
            CyviRo.setWebView(mWebView);
        }catch (Exception e){
            e.printStackTrace();
            Log.d("DUER " +e);
        }

        return view;
    }
    public final int getVersionCode(Context context) {
        // Stays 0 when the package cannot be found.
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }
    private class CusWebViewClient extends WebViewClient {
        /**
         * Returning false lets every link load inside this same WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 링크가 클릭될때
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // 에러가날때
            Log.i(TAG + "errorCode "+errorCode +" description "+description +" 화면 에러났다 "+failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }
    @Override
    public boolean abResume_isRefresh() {
        return false;
    }
    public interface ICallbackEvent {
        public void getData();
        public void onComplete();
        public void loginCheckComplete(String chaker);
        public void getVistiedItemsCodes(String itemCd);
    }

    protected void setURL(String url) {
        if( mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * App Login Check
     */
    protected void loginCheckFromApp() {
        if( mWebView != null) {
            Log.d(TAG,"HiddenWebFrg() loginCheckFromApp() Call===");
            mWebView.loadUrl("javascript:loginCheckFromApp()");
        }
    }

    /**
     * App -> Web Login
     */
    protected void loginFromAppForAndroid() {
        String id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
        String pw = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_PW);
        Log.d(TAG+ "HiddenWebFrg() loginFromAppForAndroid() Call 1111 url   "+ id+" isChecked "+i);
        // Nothing is sent when no id is stored; the password is not checked here.
        if( id == null || id.equals("")) return;
        if( mWebView != null) {
            Log.d(TAG,"HiddenWebFrg() loginFromAppForAndroid() Call 2222 ===");
            // AndroidJS methods run on a WebView background thread, so the load is posted to the
            // WebView's own thread before it touches the view.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // Credentials are injected only while the current page's host equals the host
                    // of URL_MAIN_ADDRESS, ignoring case; a page on any other host is skipped.
                    if (!isMainSiteUrl(mWebView.getUrl())) return;
                    Log.d(TAG, "javascript:loginFromAppForAndroid('" + id + "', ...)");
                    mWebView.loadUrl("javascript:loginFromAppForAndroid('" + id + "', '" + pw + "')");//ID,PW 넘겨줌
                }
            });
        }
    }

    private boolean isMainSiteUrl(String url) {
        // Returns false for a null URL, a URL without a host, or a main address without a host.
        if (url == null) return false;
        String host = Uri.parse(url).getHost();
        String mainHost = Uri.parse(StaticParameter.URL_MAIN_ADDRESS).getHost();
        return host != null && mainHost != null && host.equalsIgnoreCase(mainHost);
    }

    /**
     * 최근본상품
     */
    protected void getVisitedItems() {
        if( mWebView != null) {
            mWebView.loadUrl("javascript:cookieParsing()");
        }
    }

    /**
     * hidden webview destroy
     */
    public void destroyHiddenWebview(){
        try{
            if(mWebView != null){
                // Any exception from destroy is logged and then swallowed.
                mWebView.destroy();
            }
        }catch (Exception e){
            Log.d(TAG, "Hidden webview Destroy failed.");
        }
    }

    /**
     * 자바 스크립트 인터페이스
     */
    public class AndroidJS {
        /**
         * Called by page script with item codes, which are passed on only when a callback has been
         * set.
         */
        @JavascriptInterface
        public void setRecentItemList(String itemCd) {
            Log.d("아이템CD???",itemCd);
            if( mICallbackEvent != null ) {
                mICallbackEvent.getVistiedItemsCodes(itemCd);
            }
        }

        @JavascriptInterface
        public void loginCheckComplete(String chaked) { //로그인 여부 확인
            Log.i(TAG, "loginCheckComplete { "+chaked );
            // Forwards the page's answer unchanged; HiddenWebCtl treats anything other than "true"
            // as logged out.
            mICallbackEvent.loginCheckComplete(chaked);
        }

        @JavascriptInterface
        public void reLoginCheckComplete(String chaked) { //세션만료시 재로그인 시작
            Log.d(TAG, "HiddenWebFrg() reLoginCheckComplete() chaked: " + chaked);
            // Only the exact string "false" starts a re-login through loginFromAppForAndroid;
            // null, empty or any other value is ignored.
            if (chaked != null && !chaked.isEmpty() && chaked.equals("false")) {
                loginFromAppForAndroid();
            }
        }

        @JavascriptInterface
        public void setPMS(String custId, String sex, String birthday, String id) { //비즈스프링
            // Only logs the values it receives.
            Log.d(TAG, "SetPMS "+"custId "+custId+ " sex "+sex+" birthday " + birthday+ " id "+id);
        }

        @JavascriptInterface
        public void onLoadComplete() { //비즈스프링
            // Signals that the page has finished loading; HiddenWebCtl passes this on to the
            // activity.
            if( mICallbackEvent != null ) {
                mICallbackEvent.onComplete();
            }
        }
    }
}
