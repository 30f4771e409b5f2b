package com.pririra.service.tappay.jsp;

import android.webkit.JavascriptInterface;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** The TapPay payment page's JavaScript bridge: each call runs the screen's command on its main thread. */
public class JSCallFun_NFC {

    private final TapPayStandAloneActivity activity;

    public JSCallFun_NFC(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void startTapSession(String sessionKey, String serviceKey, String merchantName, String delay) {
        activity.runOnUiThread(() -> activity.startTapSession(sessionKey, serviceKey, merchantName, delay == null ? "" : delay));
    }

    @JavascriptInterface
    public void startTapSessionSilent(String sessionKey, String serviceKey, String merchantName, String delay) {
        activity.runOnUiThread(() -> activity.startTapSessionSilent(sessionKey, serviceKey, merchantName, delay == null ? "" : delay));
    }

    @JavascriptInterface
    public void requestTap(String data) {
        activity.runOnUiThread(() -> activity.handleTapRequest(data, true));
    }

    @JavascriptInterface
    public void finishWithFeedback(String result) {
        activity.runOnUiThread(() -> activity.finishWithFeedback(result));
    }

    @JavascriptInterface
    public void finishWithError(String errCode, String message) {
        activity.runOnUiThread(() -> activity.finishWithError(errCode, message));
    }

    @JavascriptInterface
    public void speak(String text) {
        activity.runOnUiThread(() -> activity.speakText(text));
    }

    @JavascriptInterface
    public void stopSpeaking() {
        activity.runOnUiThread(activity::stopSpeaking);
    }

    @JavascriptInterface
    public void cancelVibration() {
        activity.runOnUiThread(activity::cancelVibrator);
    }
}
