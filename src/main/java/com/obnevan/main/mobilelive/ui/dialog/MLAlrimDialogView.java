/*
 * Popup that hosts a WebView page. show() resumes the WebView, hands it to MLWebHelper, builds the
 * page URL from the given number and preview day, and reveals the view shortly after loading
 * starts. getDeviceNotiPermission() reports the device's notification state back to the page by
 * calling a JavaScript function in it. The back key first walks the WebView's history and closes
 * the popup only when none is left. Closing destroys the WebView, so a dismissed instance must not
 * be shown again.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.util.MLURL;
import com.obnevan.main.mobilelive.util.MLWebHelper;

public class MLAlrimDialogView extends MLBaseRotationPopupDialogView {

    private WebView webView;
    private String mBfmtNo;
    private String mPreviewDay;
    /**
     * Context passed to onCreate() and kept for the package lookup in getDeviceNotiPermission().
     * It is set during construction and has no initializer, so the value survives subclass field
     * initialization.
     */
    Context pCon;

    public MLAlrimDialogView(MLDialogViewVO viewVO) {
        super(viewVO);
    }

    @Override
    public void changeLandscapeUI() {
        // Landscape reuses the portrait sizing, so rotation never changes the popup's dimensions.
        changePortraitUI();
    }

    @Override
    public void changePortraitUI() {
        // Both sides come from dimension resources, so the box has a fixed size instead of filling
        // the parent.
        int width = (int) getResources().getDimension(R.dimen.eh);
        int height = (int) getResources().getDimension(R.dimen.ch);

        LayoutParams layoutParams = new LayoutParams(width, height);
        lnaSubRoot.setLayoutParams(layoutParams);
    }

    @Override
    public void dismiss() {
        // Removes the view at once with no dismiss animation. onDestroy() releases the WebView
        // first, then the view leaves its parent, then the dismiss listener is told.
        onDestroy();
        mParentViewGroup.removeView(this);
        if (mListener != null) {
            mListener.onCompleteDismiss(this);
        }
    }

    /**
     * 디바이스 알림권한 체크
     */
    public void getDeviceNotiPermission(){
        //체크표시 : 동의, X표시 : 비동의
        Log.d("UX-11707 JavascriptInterface MLAlrimDialogView getDeviceNotiPermission()");
        // Replies 'Y' or 'N' to the page's getDeviceNotiPermissionCallback. Which check decides
        // depends on both the app's target SDK and the device's API level.
        ApplicationInfo ai;
        // Stays 0 if the package lookup fails, which sends the check into the
        // areNotificationsEnabled branch.
        int targetSdkVersion = 0;
        try {
            ai = pCon.getPackageManager().getApplicationInfo(pCon.getPackageName(), 0);
            targetSdkVersion = ai.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
        }

        // The POST_NOTIFICATIONS runtime permission is checked only when the app targets API 33 or
        // higher and the device also runs 33 or higher. For example, target 33 on an API 32 device
        // takes the else branch.
        if(targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            //targetSdk 33 이상 && 단말 33이상 일 때
            if(ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED){
                //체크표시
                Log.d("UX-11707 MLAlrimDialogView POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");
                // evaluateJavascript must run on the WebView's UI thread, so the reply is posted
                // to the main looper from whatever thread called this method. The null check drops
                // the reply if there is no WebView.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(() ->{
                    if(webView != null){
                        webView.evaluateJavascript("getDeviceNotiPermissionCallback('Y')",null);
                    }
                });
            }else{
                //X표시
                Log.d("UX-11707 MLAlrimDialogView POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(() ->{
                    if(webView != null){
                        webView.evaluateJavascript("getDeviceNotiPermissionCallback('N')",null);
                    }
                });
            }
        }else{
            Log.d("UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : " + NotificationManagerCompat.from(getContext()).areNotificationsEnabled());
            // Outside that combination, the app-level notification switch decides the answer.
            if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                //체크표시
                Log.d("UX-11707 AOS 33 under MLAlrimDialogView POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(() ->{
                    if(webView != null){
                        webView.evaluateJavascript("getDeviceNotiPermissionCallback('Y')",null);
                    }
                });
            } else {
                //X표시
                Log.d("UX-11707 AOS 33 under MLAlrimDialogView POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(() ->{
                    if(webView != null){
                        webView.evaluateJavascript("getDeviceNotiPermissionCallback('N')",null);
                    }
                });
            }
        }
    }

    /**
     * Applies the same fixed size as changePortraitUI().
     */
    public void initLowHeight() {
        int width = (int) getResources().getDimension(R.dimen.eh);
        int height = (int) getResources().getDimension(R.dimen.ch);

        LayoutParams layoutParams = new LayoutParams(width, height);
        lnaSubRoot.setLayoutParams(layoutParams);
    }
    @Override
    public void initViews() {
        // Does not call super.initViews(); it assigns lnaSubRoot from the same layout id itself.
        lnaSubRoot = (LinearLayout) findViewById(R.id.rc);
        webView = (WebView) findViewById(R.id.Up);
        // A transparent WebView lets the popup's transparent background show through wherever the
        // page draws nothing.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public boolean isTopGradation() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first navigates the page history. Only an empty history passes the key on to the
        // parent's handling.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Context pCon) {
        setContentView(R.layout.l5);
        this.pCon = pCon;

        setBackgroundResource(android.R.color.transparent);
        setGravity(Gravity.CENTER);

        Log.d("UX-11707 MLAlrimDialogView onCreate()");
        initViews();
        changeRotationUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pauseTimers() affects every WebView in the process, and show() calls resumeTimers() to
        // undo it. destroy() comes last, after which this WebView may not be used.
        webView.pauseTimers();
        webView.onPause();
        webView.destroy();
    }

    public void show(
            Activity activity,
            String bfmtNo,
            String previewDay,
            MLWebHelper.MLWebHelperListener webHelperListener,
            MLConfirmDialogView.MLConfirmDialogListener confirmDialogListener)
    {
        super.show();
        // Resuming before loadUrl reverses what a previous onDestroy() paused.
        webView.onResume();
        webView.resumeTimers();

        mBfmtNo = bfmtNo;
        mPreviewDay = previewDay;
        MLWebHelper.getInstance().initWebView(activity, webView, this, webHelperListener, confirmDialogListener);

        // Example: bfmtNo "123" with previewDay "3" gives base +
        // "?callType=app&bfmtNo=123&previewDay=3". A previewDay that is null, empty or "0" leaves
        // the parameter off. Both values are appended exactly as given.
        String urlData = MLURL.getMlbAlrimDialog(getContext()) + "?callType=app&bfmtNo=" + mBfmtNo;
        if(!TextUtils.isEmpty(mPreviewDay) && !mPreviewDay.equals("0")) {
            urlData += "&previewDay=" + mPreviewDay;
        }
        Log.d("UX-11707 MLAlrimDialogView show() URL : " + urlData);
        webView.loadUrl(urlData);

        // Shows the WebView 300 ms after loading starts. This Handler is bound to the calling
        // thread's looper.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        webView.setVisibility(View.VISIBLE);
                    }
                }, 300
        );
    }

}
