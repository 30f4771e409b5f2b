package com.pririra.service.visualars.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.pririra.service.visualars.webview.jsg.JSCallFun;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import org.json.JSONObject;

import java.util.Locale;

import app.pririra.support.LauncherWebViewClient;
import app.pririra.support.TapPayLaunchTask;
import app.pririra.support.WVCommandHandler;

/**
 * The visual ARS web view: an overlay window with the page that the push names, driven by
 * WVCommandHandler messages and by the page through the JSCallFun bridge.
 */
@SuppressLint("StaticFieldLeak")
public class WVClient {

    /** Name of the bridge object in the page, and of the page function that receives results. */
    public static final String BRIDGE_NAME = "pririra";
    public static final String CALLBACK_NAME = "pririraResult";

    private static Context context;
    private static WVPayloadData payload;
    private static WindowManager windowManager;
    private static WindowManager.LayoutParams layoutParams;
    private static WVLayout serviceView;
    private static WebView webView;
    private static Handler handler;
    private static TextToSpeech tts;
    private static boolean showing;
    private static boolean pageLoading;
    private static int state;

    /** Binds the client to a service's context and payload; no window is shown yet. */
    public static void init(Context ctx, WVPayloadData data) {
        context = ctx;
        payload = data;
        windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        handler = new WVCommandHandler();
        state = 0;
    }

    public static Context getContext() { return context; }
    public static WVPayloadData getServiceData() { return payload; }
    public static Handler getHandler() { return handler; }
    public static Handler getMessageHandler() { return handler; }
    public static Handler getResumeHandler() { return handler; }
    public static WindowManager getWindowManager() { return windowManager; }
    public static WindowManager.LayoutParams getLayoutParams() { return layoutParams; }
    public static WVLayout getServiceView() { return serviceView; }
    public static WebView getWebView() { return webView; }
    public static WebView getCurrentWebView() { return webView; }
    public static boolean isViewShowing() { return showing; }
    public static int getState() { return state; }
    public static String getCallbackName() { return CALLBACK_NAME; }
    public static String getScriptFunction() { return CALLBACK_NAME; }
    public static boolean isPageLoading() { return pageLoading; }
    public static void setPageLoading(boolean loading) { pageLoading = loading; }

    /** Makes the web view with its bridge and the overlay that holds it. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public static void prepareService() {
        if (context == null || serviceView != null) {
            return;
        }
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSCallFun(context), BRIDGE_NAME);
        serviceView = new WVLayout(context, webView, payload);
        webView.setWebViewClient(new LauncherWebViewClient(serviceView));
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.BOTTOM;
        state = 1;
    }

    /** Shows the overlay and loads the payload's page (with the page's session, if it gave one). */
    public static void startService(WVServiceData svcData) {
        prepareService();
        if (serviceView == null) {
            return;
        }
        if (!showing) {
            windowManager.addView(serviceView, layoutParams);
            showing = true;
        }
        String url = payload == null ? null : payload.getUrl();
        WVData data = svcData == null ? null : svcData.getData();
        if (data != null && !StringUtil.isEmpty(data.getSessionId()) && !StringUtil.isEmpty(url)) {
            url = Uri.parse(url).buildUpon().appendQueryParameter("sessionId", data.getSessionId()).toString();
        }
        if (!StringUtil.isEmpty(url)) {
            webView.loadUrl(url);
        }
        state = 2;
    }

    public static void firstStart() {
        startService(null);
    }

    public static void restartService(WVServiceData svcData) {
        endService();
        startService(svcData);
    }

    public static void refreshService(WVServiceData svcData) {
        if (webView != null) {
            webView.reload();
        }
    }

    /** Removes the overlay and ends speech; the client can start again. */
    public static void endService() {
        stopTts();
        if (showing && windowManager != null) {
            windowManager.removeView(serviceView);
        }
        if (webView != null) {
            webView.destroy();
        }
        showing = false;
        serviceView = null;
        webView = null;
        state = 0;
    }

    /** Shows the page's status text over the page. */
    public static void loadUrl(WVServiceData svcData) {
        if (serviceView != null && svcData != null && svcData.getData() != null) {
            serviceView.setStatusText(svcData.getData().getStatusText());
        }
    }

    /** Resizes the overlay to the share of the screen the page asked for. */
    public static void loadCancelUrl(WVServiceData svcData) {
        if (serviceView == null || svcData == null || svcData.getData() == null) {
            return;
        }
        serviceView.setPercent(svcData.getData().getPercent());
        if (showing) {
            serviceView.updateLayout();
            windowManager.updateViewLayout(serviceView, layoutParams);
        }
    }

    public static void showFlag(boolean show) {
        if (serviceView != null) {
            serviceView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void hideWebView() {
        showFlag(false);
    }

    public static void isWebViewVisible() {
        sendResult(Boolean.toString(serviceView != null && serviceView.getVisibility() == View.VISIBLE));
    }

    public static void checkWebViewStatus() {
        sendResult(Integer.toString(state));
    }

    /** Hands a result to the page's callback function. */
    public static void sendResult(String result) {
        if (webView == null) {
            return;
        }
        final String script = CALLBACK_NAME + "(" + JSONObject.quote(result) + ")";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    public static void reportError(String code, String message) {
        PririRaLog.error("WVClient", code + " " + message);
        sendResult(code);
    }

    /** Starts an app by package and class; bundle is a JSON object of string extras. */
    public static boolean launchApplication(String pkg, String cls, String bundle) {
        if (context == null || StringUtil.isEmpty(pkg)) {
            return false;
        }
        Intent intent;
        if (StringUtil.isEmpty(cls)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent == null) {
                return false;
            }
        } else {
            intent = new Intent().setClassName(pkg, cls);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!StringUtil.isEmpty(bundle)) {
            try {
                JSONObject o = new JSONObject(bundle);
                Bundle extras = new Bundle();
                for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    extras.putString(k, o.optString(k));
                }
                intent.putExtras(extras);
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void openBrowser(String url, boolean hide) {
        if (context == null || StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            sendResult("false");
            return;
        }
        if (hide) {
            hideWebView();
        }
    }

    public static void startTts(final String text) {
        if (context == null || StringUtil.isEmpty(text)) {
            return;
        }
        stopTts();
        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS && tts != null) {
                tts.setLanguage(Locale.KOREA);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "wv");
            }
        });
    }

    public static void stopTts() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    /** Tells the page whether this device can read a card by NFC, and whether NFC is on. */
    public static void checkNfc(String callbackParams) {
        NfcAdapter adapter = context == null ? null : NfcAdapter.getDefaultAdapter(context);
        sendResult(adapter == null ? "unsupported" : adapter.isEnabled() ? "enabled" : "disabled");
    }

    public static void startNfc(boolean readerMode, boolean restart, String accountId, String token, String appData) {
        PririRaLog.debug("WVClient", "nfc start reader=" + readerMode + " restart=" + restart);
        byte[] data = appData == null ? null : appData.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        new Handler(Looper.getMainLooper()).post(new TapPayLaunchTask(token, data, readerMode, restart));
        sendResult("nfcStarted");
    }

    public static void finishNfc(String processUid, String callbackParams) {
        sendResult("nfcFinished");
    }

    public static void cancelNfc(String callbackParams) {
        sendResult("nfcCanceled");
    }

    public static void showNfcLoadError(String message) {
        sendResult("nfcLoadError");
    }

    public static void handleNfcLoadFailure() {
        showNfcLoadError(null);
    }
}
