/*
 * Shows a sharing web page in a popup anchored bottom-end, using the same portrait height in both
 * orientations. show() stores bfmtNo and previewDay, resumes the WebView, hands it to MLWebHelper
 * and starts the show animation; the URL is built and loaded only when that animation ends. Back
 * first walks the page history. onDestroy pauses and then destroys the WebView, so an instance
 * cannot be shown again after it.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.MLURL;
import com.obnevan.main.mobilelive.util.MLWebHelper;

/**
 * DESC : 공유 하기 팝업
 */

public class MLShareDialogView extends MLBaseRotationPopupDialogView {

    private WebView webView;
    private String mBfmtNo;
    private String mPreviewDay;

    public MLShareDialogView(MLDialogViewVO dialogViewVO) {
        super(dialogViewVO);
    }

    @Override
    public void onCreate(Context context) {
        setContentView(R.layout.B5);

        setBackgroundResource(android.R.color.transparent);
        setGravity(Gravity.END | Gravity.BOTTOM);

        initViews();
        changeRotationUI();
    }

    @Override
    public void changePortraitUI() {
        super.changePortraitUI();

        // The height comes from a dimension resource, truncated by the int cast; the width fills
        // the parent.
        int n = (int) getResources().getDimension(R.dimen.fj);

        LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, n);
        lnaSubRoot.setLayoutParams(rootParam);
    }

    @Override
    public void changeLandscapeUI() {
        // Landscape reuses the portrait sizing, so the popup keeps one height in both
        // orientations.
        changePortraitUI();
    }

    @Override
    public boolean isTopGradation() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();

        webView = findViewById(R.id.Up);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous web page while one exists, and closes the dialog only when
        // there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pauseTimers is process-wide; destroy comes last because a destroyed WebView must not be
        // called again.
        webView.pauseTimers();
        webView.onPause();
        webView.destroy();
    }

    @Override
    public void onShowAnimationEnd() {
        super.onShowAnimationEnd();

        // Example: bfmtNo "123" with previewDay "0" gives "?callType=app&bfmtNo=123" with no
        // previewDay parameter; "2" would append "&previewDay=2".
        String url = MLURL.getMlbShareDialog(getContext()) + "?callType=app" + "&bfmtNo=" + mBfmtNo;
        if (!TextUtils.isEmpty(mPreviewDay) && !mPreviewDay.equals("0"))
            url += "&previewDay=" + mPreviewDay;

        webView.loadUrl(url);
    }

    public void show(Activity activity, String bfmtNo, String previewDay, MLWebHelper.MLWebHelperListener listener, MLConfirmDialogView.MLConfirmDialogListener confirmDialogListener) {
        super.show();

        webView.onResume();
        webView.resumeTimers();

        // Stored before the animation starts, because the URL is built from them only when the
        // animation ends.
        this.mBfmtNo = bfmtNo;
        this.mPreviewDay = previewDay;
        MLWebHelper.getInstance().initWebView(activity, webView, this, listener, confirmDialogListener);

        startShowAnimation(
                R.anim.b0, R.anim.c0,
                R.anim.b0, R.anim.c0);
    }
}
