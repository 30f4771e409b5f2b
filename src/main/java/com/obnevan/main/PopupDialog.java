/*
 * Shows a full-screen dialog that loads url[1] in a WebView, with a progress bar that stays
 * visible until the page finishes. Two buttons change their labels and actions depending on
 * whether isStart equals MainActivity.START_POP. In that mode the left button saves the current
 * time under the popup-time property. In the other mode the right button reports onDismiss(true)
 * to the listener. JavaScript alert and confirm calls are shown as native AlertDialogs, and any
 * navigation the page tries is replaced by opening WebActivity on the login URL and closing the
 * dialog. The constructor only stores its arguments, because the views are created later in
 * onCreate.
 */
package com.obnevan.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.Web.WebActivity;
import com.rey.material.widget.TextView;

public class PopupDialog extends Dialog {

    private TextView tvLeft;
    private TextView tvRight;
    private String TAG = "star";
    private WebView mWebView;
    private final Handler handler = new Handler();
    private Activity pCon;
    /**
     * Only index 1 is read here, as the page to load, so the array needs at least two elements.
     */
    private String[] url;

    /**
     * Called only from the right button when not in START_POP mode, so it must be non-null in that
     * mode; other ways of dismissing never call it.
     */
    private CusturmdismissListener mCusturmdismissListener;
    private ProgressBar pb;

    /**
     * Compared against MainActivity.START_POP; any other value selects the cancel/confirm button
     * mode.
     */
    private int isStart;

    public interface CusturmdismissListener {
        void onDismiss(boolean isClick);
    }
    public PopupDialog(Activity pCon, int isStart, String[] url, CusturmdismissListener mCusturmdismissListener) {
        super(pCon, android.R.style.Theme_Material_NoActionBar_Fullscreen);
        this.pCon = pCon;
        this.url = url;
        this.mCusturmdismissListener = mCusturmdismissListener;
        this.isStart = isStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup);

        mWebView = (WebView) findViewById(R.id.wv);

        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvRight = (TextView) findViewById(R.id.tvRight);
        pb = (ProgressBar) findViewById(R.id.pb);
        // Stays visible until CusWebViewClient.onPageFinished hides it.
        pb.setVisibility(View.VISIBLE);

        if (isStart == MainActivity.START_POP) {
            tvLeft.setText(pCon.getString(R.string.string_popup_don_not_show));
            tvRight.setText(pCon.getString(R.string.string_common_close));
        } else {
            tvLeft.setText(pCon.getString(R.string.string_common_cancel));
            tvRight.setText(pCon.getString(R.string.string_common_end));
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStart == MainActivity.START_POP) {
                    Log.i("DUER", "오늘은 그만볼래요");
                    long now = System.currentTimeMillis();
                    // Records the click time in milliseconds in the local property store under
                    // PROPERTY_POPUP_TIME before closing.
                    DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_POPUP_TIME, System.currentTimeMillis());
                    Log.i("DUER", "NOW" + now);
                    dismiss();
                } else {
                    Log.i("DUER", "취소");
                    dismiss();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStart == MainActivity.START_POP) {
                    Log.i("DUER", "닫기");
                    dismiss();
                } else {
                    Log.i("DUER", "확인");
                    // The listener receives true only from this button; closing through the left
                    // button or through a link skips the callback.
                    mCusturmdismissListener.onDismiss(true);
                    dismiss();
                }
            }

        });

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.setWebViewClient(new CusWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                // The JsResult must be confirmed or the page's alert() call stays blocked; because
                // the dialog is not cancelable, OK is the only way out, and returning true marks
                // the alert as handled.
                new AlertDialog.Builder(view.getContext(), 5).setTitle("안내").setMessage(message).setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setCancelable(false).create().show();
                return true;
            }

            // Override the onJsConfirm() method to handle invocations of the confirm() javascript function
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // "네" maps to confirm, so confirm() returns true in the page; "아니오" maps to
                // cancel, so it returns false.
                new AlertDialog.Builder(view.getContext(), 5).setTitle("안내").setMessage(message).setPositiveButton("네", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                }).setCancelable(false).create().show();
                return true;
            }

        });

        mWebView.setWebViewClient(new CusWebViewClient());



        // A fixed 100 percent text zoom keeps page text from following the system font size; the
        // guard applies it only above API 14.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mWebView.getSettings().setTextZoom(100);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call hmallandroid.callAndroid(arg); only methods marked
        // @JavascriptInterface are exposed.
        mWebView.addJavascriptInterface(new AndroidBridge(), "hmallandroid");

        String User_Agent = mWebView.getSettings().getUserAgentString();
        // With version code 120, the agent gains the suffix " ObneVan_" + MARKET_GB + "_120". The
        // suffix ends in "_0" if the lookup fails.
        User_Agent += " ObneVan_" + StaticParameter.MARKET_GB + "_" + getVersionCode(pCon);
        mWebView.getSettings().setUserAgentString(User_Agent);

        // Remote WebView debugging is turned on only on API 19+ and only when the app is built
        // debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (pCon.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (url != null) {
            Log.d("nsdone_url[1]", url[1]);
        }
        mWebView.loadUrl(url[1]);

    }

    /**
     * Reads this app's versionCode from the package manager, or returns 0 when the lookup throws
     * NameNotFoundException.
     */
    public final int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packeageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packeageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return 0;
    }

    /**
     * Does nothing until onCreate has assigned mWebView, so a call before show() is dropped.
     */
    protected void setUrlOnWebView(String url) {
        if (mWebView != null)
            mWebView.loadUrl(url);
    }

    /**
     * Bridge methods run on a WebView background thread, so callAndroid posts its work to handler,
     * which is bound to the looper of the thread that built the dialog.
     */
    private class AndroidBridge {
        @JavascriptInterface
        public void callAndroid(final String arg) { // must be final
            handler.post(new Runnable() {
                public void run() {
                    Log.d("DUER", "callAndroid(" + arg + ")");
                }
            });
        }
    }

    private class CusWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("DUER", "[팝업] called__shouldOverrideUrlLoading - url=[" + url + "]");
            Intent i = new Intent(pCon, WebActivity.class);
            i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
            Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_LOG_IN);
            i.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_LOG_IN);
            pCon.startActivityForResult(i, 1);
            dismiss();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pb.setVisibility(View.GONE);
        }
    }

}
