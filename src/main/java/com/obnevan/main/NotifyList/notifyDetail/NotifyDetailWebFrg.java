/*
 * Fragment that hosts the detail WebView together with a developer URL row. abCreateView inflates
 * the layout and wires the URL row. It then sets up cookies, JavaScript, dialogs for alert and
 * confirm, text zoom, mixed content and the user agent, and loads the start URL last. Each
 * navigation the page itself starts is cancelled, and its URL is handed to the ICallbackEvent.
 * Page loads show the progress bar until they finish, and each resume calls getData on the
 * callback.
 */
package com.obnevan.main.NotifyList.notifyDetail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.kakao.KakaoLink;
import com.kakao.KakaoTalkLinkMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class NotifyDetailWebFrg extends PFragment {

    private String TAG ="DUER----------->";


    SharedPreferences pref;

    protected WebView mWebView;
    private View view;
    private Button btnSend;
    private EditText etDevEt;
    private ProgressBar pb;
    private LinearLayout llDevUrl;

    private String url;
    private ICallbackEvent mICallbackEvent;
    private KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder ;
    private KakaoLink kakaoLink;
    private boolean isRedirect;

    public interface ICallbackEvent {

        public void sendUrl(String url);

        public void getData();

    }

    private long startTime;

    /**
     * Stores the callback and URL before any view exists. abCreateView reads both, so setCallback
     * must have run before the view is created.
     */
    public static NotifyDetailWebFrg with(ICallbackEvent mICallbackEvent, String url) {
        NotifyDetailWebFrg frag = new NotifyDetailWebFrg();
        frag.setCallback(mICallbackEvent, url);

        return frag;
    }

    public void setCallback(ICallbackEvent mICallbackEvent, String url) {

        this.mICallbackEvent = mICallbackEvent;
        this.url = url;

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {

        view = inflater.inflate(R.layout.fragment_web, container, false);
        setHasOptionsMenu(true);

        CookieManager.getInstance().setAcceptCookie(true);

        startTime = 0;

        // These substrings are appended each time abCreateView runs, and the list is never
        // cleared.
        redirectPageList.add("smLoginP");
        redirectPageList.add("etCpAddActionP");// 기획전 등록

        redirectPageList.add("etEventCpAddActionA");// 이벤트 등록
        redirectPageList.add("shop.example/?");
        redirectPageList.add("hmall/");

        pb = (ProgressBar) view.findViewById(R.id.Ff);
        llDevUrl = (LinearLayout) view.findViewById(R.id.fb);
        etDevEt = (EditText) view.findViewById(R.id.r6);
        btnSend = (Button) view.findViewById(R.id.X1);

        // Pre-fills the URL field with the start URL; the row that holds it stays hidden until
        // showURL is called.
        etDevEt.setText(url);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads whatever text is typed. A direct loadUrl call does not pass through
                // shouldOverrideUrlLoading, so this load is not handed to the callback.
                String ur = Uri.parse(etDevEt.getText().toString()).toString();
                mWebView.loadUrl(ur);
            }
        });


        mWebView = (WebView) view.findViewById(R.id.Xp);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows off, a script that opens a window loads into this same view
        // instead of a new one.
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.setWebViewClient(new CusWebViewClient());

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The page's alert is shown in a dialog that cannot be cancelled. Returning true
                // tells the WebView the alert is handled, and result.confirm releases the script
                // waiting on it.
                new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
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
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // The positive button confirms and the negative one cancels, so the page's
                // confirm() receives true or false; the dialog cannot be cancelled, so one of the
                // two always answers.
                new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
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
            }

        });


        // 웹뷰 설정
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Keeps text zoom at 100 percent so the system font size does not scale the page.
            mWebView.getSettings().setTextZoom(100);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows third-party cookies for this view and uses the compatibility mode for mixed
            // content.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String User_Agent = mWebView.getSettings().getUserAgentString();
        // Appends a space, a fixed app marker, the market code and the installed version code,
        // joined by underscores; a version code of 42 ends the string with "_42".
        User_Agent = User_Agent + " ObneVan" + "_" + StaticParameter.MARKET_GB + "_" + getVersionCode(pCon);
        mWebView.getSettings().setUserAgentString(User_Agent);



        // Remote debugging of web content is turned on only for debuggable builds on KitKat or
        // later, the first level that offers this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (pCon.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) { // 19 = 하이브리드 웹뷰 디버깅 가능.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Loaded after all clients and settings are in place, so the first page already uses them.
        mWebView.loadUrl(url);

        return view;
    }

    public final int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    @Override
    public boolean abResume_isRefresh() {

        // Each resume asks the callback for data; for the detail controller, that decides whether
        // the URL row appears.
        mICallbackEvent.getData();
        return false;
    }



    protected void setUrlOnWebView(String url) {
        // Does nothing until abCreateView has created the web view.
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }


    protected void showURL(){
        // Needs the view to have been created first.
        llDevUrl.setVisibility(View.VISIBLE);
    }

    protected String getUrl() {
        return mWebView.getUrl();
    }

    private List<String> redirectPageList = new ArrayList<String>();

    private class CusWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

            Log.i("DUER"," 노티 디테일 URL"+url);
            // The progress bar is shown when each page starts, and onPageFinished hides it again.
            pb.setVisibility(View.VISIBLE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true cancels the navigation, so the view stays on its current page. The
            // target URL goes to sendUrl, which in the detail controller returns that URL and
            // closes the activity.
            mICallbackEvent.sendUrl(url);
            Log.i("DUER"," 노티 디테일 URL"+url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pb.setVisibility(View.GONE);
        }


    }

}
