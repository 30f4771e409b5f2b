/*
 * Hosts a web page in a centered popup that ignores rotation. show resumes the WebView, sets it up
 * through MLWebHelper, loads a page built from bfmtNo and an optional previewDay, and reveals the
 * view 300 ms later. Back presses step through the page history first. Dismissing destroys the
 * WebView.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.MLURL;
import com.obnevan.main.mobilelive.util.MLWebHelper;

public class MLDagunDialogView extends MLBaseRotationPopupDialogView {
    private WebView webView;

    public MLDagunDialogView(MLDialogViewVO vo) {
        super(vo);
    }

    public void changeLandscapeUI() {
        // Both orientations use the same empty handler, so the superclass gradation changes never
        // run; those changes use views that this initViews does not create.
        changePortraitUI();
    }

    public void changePortraitUI() {
    }

    public void dismiss() {
        // Destroys the WebView before removing this view from its parent and notifying the
        // listener; the superclass dismiss is not called.
        onDestroy();

        mParentViewGroup.removeView(this);
        if (mListener != null) {
            mListener.onCompleteDismiss(this);
        }
    }

    /**
     * Fixes the content container to the width and height taken from two dimension resources.
     */
    public void initLowHeight() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.Nh),
                (int) getResources().getDimension(R.dimen.Mh)
        );

        lnaSubRoot.setLayoutParams(layoutParams);
    }

    /**
     * Does not call super.initViews, so no gradation views are created.
     */
    public void initViews() {
        lnaSubRoot = findViewById(R.id.rc);
        webView = findViewById(R.id.R4);
        webView.setBackgroundColor(0);
    }

    @Override
    public boolean isTopGradation() {
        return false;
    }

    /**
     * Back steps through the web history and closes the popup only when no history is left.
     */
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Context context) {
        setContentView(R.layout.n5);

        setBackgroundResource(R.color.cl);
        setGravity(Gravity.CENTER);

        initViews();
        changeRotationUI();
    }

    public void onDestroy() {
        super.onDestroy();
        // pauseTimers affects every WebView in the process, which is why show calls resumeTimers
        // again.
        webView.pauseTimers();
        webView.onPause();
        webView.destroy();
    }

    public void show(Activity activity, String bfmtNo, String previewDay, MLWebHelper.MLWebHelperListener listener, MLConfirmDialogView.MLConfirmDialogListener listener2) {
        super.show();
        // Resumes the page and the process-wide WebView timers before the page loads.
        webView.onResume();
        webView.resumeTimers();
        MLWebHelper.getInstance().initWebView(activity, webView, this, listener, listener2);

        String url;
        // An empty previewDay leaves the parameter out; for example, bfmtNo 12 gives the base URL
        // followed by ?callType=app&bfmtNo=12.
        if ("".equals(previewDay)) {
            url = MLURL.getMlbDagunDialog(getContext()) + "?callType=app&bfmtNo=" + bfmtNo;
        } else {
            url = MLURL.getMlbDagunDialog(getContext()) + "?callType=app&bfmtNo=" + bfmtNo + "&previewDay=" + previewDay;
        }
        webView.loadUrl(url);

        // Makes the WebView visible 300 ms after loading starts.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MLDagunDialogView.getWebView(MLDagunDialogView.this).setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    public static WebView getWebView(MLDagunDialogView $this) {
        return $this.webView;
    }
}
