/*
 * Shows the search page in a WebView and turns page activity into callbacks. abCreateView
 * configures the WebView (JavaScript, dialogs, cookies, user agent, tracking bridges), registers
 * the AndroidJS bridge and loads the URL set through with. CusWebViewClient takes over every
 * navigation: phone and mail links go to system apps, search-list pages load in place and report
 * the result page, and any other link goes to the callback's setURL. The owner drives the page in
 * the other direction through searchText, searchTextComplete and getVisitedItems, which call page
 * functions with javascript: URLs.
 */
package com.obnevan.main.search;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.rentanix.rat.ADLIBrHybridInterface;

import kr.co.cyviro.tracker.CyviRo;

public class SearchWebFrg extends PFragment {

    /** Fragment의 View */
    private View view ;
    /** Web View **/
    protected WebView mWebView;
    private String url;

    private String TAG="DUER----------->";

    /** 콜백함수(ICallbackEvent) 구현 변수 mICallbackEvent*/
    private ICallbackEvent mICallbackEvent;

    /**
     * Activity에서 호출되며 자신을 생성하게 함. (생성자 대체)
     *
     * @param mICallbackEvent
     * @return
     */
    public static SearchWebFrg with(ICallbackEvent mICallbackEvent , String url) {
        // Stores the callback and URL before the view exists. abCreateView loads that URL, so it
        // must be set before the fragment's view is created.
        SearchWebFrg frag = new SearchWebFrg();
        frag.setCallback(mICallbackEvent , url);
        return frag;
    }

    public void setCallback(ICallbackEvent mICallbackEvent , String url) {
        this.mICallbackEvent = mICallbackEvent;
        this.url = url ;
    }

    // 로딩화면
    private ProgressBar pb;


    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {

        view = inflater.inflate(R.layout.fragment_search_web, container, false);

        setHasOptionsMenu(true);

        // Cookies are enabled through the shared CookieManager, which applies to every WebView in
        // the app.
        CookieManager.getInstance().setAcceptCookie(true);

        pb = (ProgressBar) view.findViewById(R.id.Ff);

        // 웹뷰 초기화
        mWebView = (WebView) view.findViewById(R.id.Xp);
        // 자바스크립트를 사용할수 있도록 한다.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(false);

        // 웹뷰 client 등록
        mWebView.setWebViewClient(new CusWebViewClient());


        // alert 사용시
        mWebView.setWebChromeClient(new WebChromeClient(){
            // Returning true tells the WebView the app shows the alert itself. The page's script
            // waits until result is confirmed, and the dialog is not cancelable, so the OK button
            // is the only way to close it.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(view.getContext(), 5)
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
            }

            // 확인 취소
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Yes confirms and No cancels, so the page's confirm() returns true or false.
                // Because the dialog cannot be cancelled, one of the two is always reported back.
                new AlertDialog.Builder(view.getContext(), 5)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton("네", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.cancel();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Text zoom is fixed at 100 percent, so the system font-size setting does not rescale
            // the page.
            mWebView.getSettings().setTextZoom(100);
        }

        // 자바스크립트 인터페이스 등록
        mWebView.addJavascriptInterface(new AndroidJS(), "AndroidJS");



        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // User-Agent 뒤에 앱 정보 추가
        String User_Agent = mWebView.getSettings().getUserAgentString();
        // Appends the app marker to the default user agent. With a version code of 120 the string
        // ends in "_120", and a failed package lookup gives "_0" from getVersionCode.
        User_Agent = User_Agent + " ObneVan_" + StaticParameter.MARKET_GB + "_" + getVersionCode(pCon);
        mWebView.getSettings().setUserAgentString(User_Agent);



        // Remote inspection of WebViews is turned on only in debuggable builds. Because the call
        // is static, it covers every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (pCon.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // 웹페이지 호출
        mWebView.loadUrl(url);

        // RAT 웹뷰 전달부
        Log.d("###### rat webview 전달부");
        ADLIBrHybridInterface.enableBridgeScript(mWebView, getActivity());

        Log.d("###### cyviRo webview 전달부");
        // Tracking setup failures are caught and logged, so they do not prevent the view from
        // being returned.
        try{
            CyviRo.setWebView(mWebView);
        }catch (Exception e){
            e.printStackTrace();
            Log.d("DUER "+e);
        }

        return view;
    }

    // 버전 정보 넘기기
    public final int getVersionCode(Context context)
    {
        // Stays 0 when the package lookup throws NameNotFoundException.
        int v = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            v= pi.versionCode;

        } catch (PackageManager.NameNotFoundException e) {

        }
        return v;
    }

    /**
     * Does nothing before the view has been created, since mWebView is still null then.
     */
    protected void setUrlOnWebView(String url){
        if(mWebView!=null)
            mWebView.loadUrl(url);
    }

    @Override
    public boolean abResume_isRefresh() {
        return false;
    }

    protected String getUrl() {
        // Returns the WebView's current URL, so the view must already exist.
        return mWebView.getUrl();
    }

    /**
     * Web View Client
     */
    private class CusWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

            // The progress bar shows on every page start and is hidden again in onPageFinished.
            pb.setVisibility(View.VISIBLE);

            try{
                CyviRo.injectStarted(view);
            }catch (Exception e){
                e.printStackTrace();
                Log.d("DUER "+e);
            }
        }

        /**
         * Returning true at the end cancels the WebView's own handling for every URL, so each
         * branch below decides where the URL goes. Only smSearchL.do pages are loaded into this
         * WebView, through an explicit loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("DUER","써치 웹 should override "+url);

            try{
                CyviRo.injectRedirect(view);
            }catch (Exception e){
                e.printStackTrace();
                Log.d("DUER "+e);
            }

            // tel: links open the dialer with the number filled in, using the action string of
            // ACTION_DIAL.
            if(url.startsWith("tel:"))  {

                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                startActivity(intent);

            } else if(url.startsWith("mailto:"))  {

                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                // If no app can handle a mail link, the error is logged and the app does not
                // crash.
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "error msg :" + e);
                }

            } else if(url.indexOf("front/smSearchL.do")>-1){
                // Search-list pages stay here. The URL is loaded, the owner is told a result page
                // is showing, and the SEPL page view is tracked with the same error handling as
                // the activity's SEARCH tracking.
                mWebView.loadUrl(url);
                mICallbackEvent.setResultPage();

                try {
                    CyviRo.setPageIdentity("SEPL");
                    CyviRo.setUserAttribute("uvp5", "Y");
                    CyviRo.sendTransaction();
                    if(StaticParameter.CYVIRO_TOAST) {
                        Toast.makeText(pCon, "SEPL", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    if(StaticParameter.CYVIRO_TOAST) {
                        Toast.makeText(pCon, "SEPL 호출오류", Toast.LENGTH_SHORT).show();
                    }
                    Log.e(TAG, "error msg :" + e);
                }
            }

            else {
                // Everything else, including ordinary http links, is handed to setURL, which
                // SearchWebCtl turns into a new WebActivity.
                Log.d(TAG ,"써치 웹 should override  setURL "+url);
                if(mICallbackEvent!=null)
                    mICallbackEvent.setURL(url);
            }



            return true;
        }

        // 페이지 로딩 완료
        @Override
        public void onPageFinished(WebView view, String url) {

            pb.setVisibility(View.GONE);

            Log.d("cyviRo_injectFinished");
            try{
                CyviRo.injectFinished(mWebView);
            }catch (Exception e){
                e.printStackTrace();
                Log.d("DUER "+e);
            }

        }
    }

    //////////////////////////
    ///자바스크립트 인터페이스
    //////////////////////////
    public class AndroidJS {


        /**
         * AndroidJS methods are called by page script on a WebView background thread, not the main
         * thread, so the callbacks they trigger must not touch views directly. The activity moves
         * titles to the main thread with a Handler.
         */
        @JavascriptInterface
        public void setRecentItemList(String itemCd) {

            Log.d("아이템CD???",itemCd);
            if(mICallbackEvent!=null)
                mICallbackEvent.getVistiedItemsCodes(itemCd);

        }

        // Cart count 구하기
        @JavascriptInterface
        public void BasketCnt(String cnt){

            Log.i("DUER","BasketCnt "+cnt);

            if(mICallbackEvent!=null)
                mICallbackEvent.setCartCount(cnt);
        }

        @JavascriptInterface
        public void setTitle(String text){
            Log.d(TAG , "setTitle "+text);
            if(mICallbackEvent!=null)
                mICallbackEvent.setTitle(text);
        }

        @JavascriptInterface
        public void setURL(String url){
            Log.d(TAG , "setURL "+url);

            // Lets the page open a URL the same way a clicked link does.
            if(mICallbackEvent!=null)
                mICallbackEvent.setURL(url);
        }

    }

    // 최근본상품 인터페이스
    protected void getVisitedItems(){
        Log.i("DUER","cookieParsing()");
        // Runs the page's cookieParsing function through a javascript: URL.
        mWebView.loadUrl("javascript:cookieParsing()");
    }

    // 자바스크립트 문자열 인자로 넣기 위한 이스케이프
    private static String escapeJs(String text) {
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled. For example, it's becomes it\'s and stays inside the single-quoted
        // argument. A null input returns null.
        if (text == null)
            return null;
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    // 상품 검색
    protected void searchText(String text){
        text = escapeJs(text);
        // Calls the page's fn_appleAppKeyDown with the escaped text as one quoted string; a null
        // text is joined in as the word null.
        String ulr = "javascript:fn_appleAppKeyDown('"+text+"')";
        Log.i("DUERsearchText ~~~~~~~" + ulr);
        mWebView.loadUrl("javascript:fn_appleAppKeyDown('"+text+"')");
    }

    // 키보드 엔터 입력
    protected void searchTextComplete(String text){
        // Same as searchText but calls fn_appleAppKeyEnter, the submit path used by the enter key
        // and by QR results.
        text = escapeJs(text);
        String ulr = "javascript:fn_appleAppKeyEnter('"+text+"')";
        Log.i("DUERsearchTextComplete ~~~~~~~" + ulr);
        mWebView.loadUrl("javascript:fn_appleAppKeyEnter('"+text+"')");
    }

    /**
     * 자신(Fragment)의 CallBack Event (Frag -> Ctl -> ACT)
     */
    public interface ICallbackEvent {
        /**
         * SearchWebCtl implements this as an empty method.
         */
        public void getData();

        public void setTitle(String title);

        public void setURL(String URL);

        public void getVistiedItemsCodes(String itemCd);

        public void setCartCount(String cnt);

        public void setResultPage();

    }
}
