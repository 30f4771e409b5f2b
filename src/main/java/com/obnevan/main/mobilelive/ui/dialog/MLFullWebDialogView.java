package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.MLWebHelper;

/**
 * Full-screen popup over the live screen that shows the page a live web view asked for
 * (MLWebHelperListener.startFullWebDialogView). Back steps through the page history first.
 */
public class MLFullWebDialogView extends MLBasePopupDialogView {
    private WebView webView;

    public MLFullWebDialogView(MLDialogViewVO vo) {
        super(vo);
    }

    public void onCreate(Context context) {
        setContentView(R.layout.view_ml_full_web_dialog);
        initViews();
    }

    public void initViews() {
        super.initViews();
        webView = findViewById(R.id.Up);
    }

    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    public void dismiss() {
        onDestroy();
        mParentViewGroup.removeView(this);
        if (mListener != null) {
            mListener.onCompleteDismiss(this);
        }
    }

    public void show(Activity activity, String url, MLWebHelper.MLWebHelperListener listener, MLConfirmDialogView.MLConfirmDialogListener listener2) {
        super.show();
        webView.onResume();
        webView.resumeTimers();
        MLWebHelper.getInstance().initWebView(activity, webView, this, listener, listener2);
        webView.loadUrl(url);
    }
}
