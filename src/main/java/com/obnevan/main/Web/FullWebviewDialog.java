/*
 * Shows a web page in a full-screen dialog that has a close bar and a title view. onCreate
 * inflates the layout, and initViews wires the close button, edge-to-edge insets and the WebView
 * settings. Dialog.show runs onCreate on first display, so show(Activity, String) calls it before
 * loadUrl, when the WebView exists. Pages can set the title text through a JavaScript bridge named
 * AndroidJS. The close button and the back key both tear the WebView down and dismiss the dialog.
 */
package com.obnevan.main.Web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.rey.material.widget.TextView;

public class FullWebviewDialog extends Dialog {
    private WebView fullWebView;
    private LinearLayout fullscreenWebviewClose;
    private TextView fullscreenWebviewGnb;

    public FullWebviewDialog(Context context) {
        super(context, R.style.m);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xbaffffff));
    }

    private void initWebView() {

        //쿠키사용
        final CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so cookies already stored for the app are sent from this
        // WebView too; third-party cookies are also allowed for it below.
        cookieManager.setAcceptCookie(true);

        WebSettings webSettings = fullWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        cookieManager.setAcceptThirdPartyCookies(fullWebView, true);
        String ua = fullWebView.getSettings().getUserAgentString();
        // Appends a marker, the playAction value and the app version code to the default user
        // agent, giving pages a way to recognise the app.
        ua += " ObneVan_" + StaticParameter.playAction + "_" + ConstansUtil.getVersionCode(getContext());
        fullWebView.getSettings().setUserAgentString(ua);
        Log.d("UX-9768 useragent : " + ua);

        // resumeTimers applies to all WebViews in the process, not just this one.
        fullWebView.resumeTimers();
        //javascript교차적용 (javascript open?)허용
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        //웹뷰 캐싱 옵션
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //Webview client 설정
        fullWebView.setWebViewClient(new WebViewClient());
        fullWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void setTitle(String title) {
                Log.i("JavascriptInterface setTitle() title: " + title);
                try {
                    // JavascriptInterface methods run on a WebView background thread, so the
                    // TextView update is posted to the main looper.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(()->{
                        fullscreenWebviewGnb.setText(title);
                    });
                } catch (Exception e) {
                    Log.d("GHTEST__", "FullWebviewDialgo setTitle() error: "+ e.getMessage());
                }
            }
        }, "AndroidJS");

    }

    public void initViews() {
        fullWebView = findViewById(R.id.o8);
        fullscreenWebviewClose = findViewById(R.id.q8);
        fullscreenWebviewGnb = findViewById(R.id.r8);

        fullscreenWebviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops and destroys the WebView and drops the reference before dismissing; the
                // clients are cleared first so no page event reaches them during teardown.
                if(fullWebView!=null){
                    fullWebView.stopLoading();
                    fullWebView.setWebChromeClient(null);
                    fullWebView.setWebViewClient(null);
                    fullWebView.removeAllViews();
                    fullWebView.destroy();
                    fullWebView = null;
                }

                FullWebviewDialog.this.dismiss();
            }
        });

        // With decor fitting off, the content draws under the system bars, so the insets listener
        // below supplies the padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        try {
            CommonUtil.setStatusBarStyle(getWindow(), 1234);
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                    view.setBackground(new ColorDrawable(Color.WHITE));
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
                    Insets mySystemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // Top padding is the status bar height. Bottom padding is the larger of the
                    // keyboard and system bar insets: a 48 px navigation bar with an 800 px
                    // keyboard gives 800, and with no keyboard it gives 48.
                    view.setPadding(0, systemBars.top, 0, Math.max(imeInsets.bottom, mySystemBarsInsets.bottom));

                    return windowInsets;
                }
            });
        } catch (Exception e) {
            com.obnevan.common.lib.Log.e("GHTEST", e.getMessage());
        }
        // Must run after the views are found, since it configures fullWebView and the bridge
        // writes to fullscreenWebviewGnb.
        initWebView();
    }

    @Override
    public void onBackPressed() {
        // Back reuses the close button's teardown so both exits behave the same.
        fullscreenWebviewClose.callOnClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.S1);
        initViews();
    }

    public void show(Activity rootActivity, String url) {
        show();
        // Appends with '&', so url is expected to already contain a query string.
        String newUrl = url + "&showFullWebview=Y";
        Log.d("UX-9768 fullWebviewDialog, url : " + newUrl);
        fullWebView.loadUrl(newUrl);
    }
}
