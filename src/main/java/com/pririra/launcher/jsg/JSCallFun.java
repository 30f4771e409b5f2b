/*
 * Exposes methods that page script in an Android WebView can call through @JavascriptInterface,
 * and passes each call on to other code. Opening a browser, launching an app and the NFC steps go
 * straight to static ViewManager or NfcManager methods. View changes instead put a ViewParams
 * inside a ViewMessage and post it, with a fixed what code, to the Handler from ViewManager, so
 * the change runs on that handler's thread. If no handler is available, the request is dropped. A
 * static helper reverses a character-wise XOR encoding.
 */
package com.pririra.launcher.jsg;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.pririra.launcher.CallQuestServiceInfo;
import com.pririra.util.PririRaLog;

import ocs.NfcManager;
import ocs.StringResolver;
import ocs.StringUtil;
import ocs.ViewManager;
import ocs.ViewMessage;
import ocs.ViewParams;

/**
 * <pre>
 * 설     명 : JavaScript와 통신 할 수 있는 Class
 * 주요 메소드 : 이벤트에 필요한 부가 메소드
 * </pre>
 */

public class JSCallFun {

    private Context mContext;
    private Activity mActivity;

    /**
     * Each constructor sets only one of the two fields, and the other stays null.
     */
    public JSCallFun(Context aContext) {
        this.mContext = aContext;
    }

    public JSCallFun(Activity aActivity) {
        this.mActivity = aActivity;
    }

    @JavascriptInterface
    public void executeBrowser(String url, String isFocus) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, so null or any other
        // text means no focus.
        boolean focus = Boolean.parseBoolean(isFocus);
        ViewManager.openBrowser(url, focus);
    }

    @JavascriptInterface
    public void executeApplication(String packageName, String className, String appData, String isFinish) {
        if (StringUtil.isEmpty(packageName)) {
            return;
        }

        // The launch result is stored as the string "true" or "false" before the view may be
        // disabled.
        boolean launched = ViewManager.launchApplication(packageName, className, appData);
        ViewManager.setLaunched(Boolean.toString(launched));
        // The view is disabled only when isFinish parses as true and the launch succeeded, so a
        // failed launch keeps the view open.
        if (!StringUtil.isEmpty(isFinish) && Boolean.parseBoolean(isFinish) && launched) {
            ViewManager.disable();
        }

    }

    @JavascriptInterface
    public void hideView() {
        PririRaLog.debug(StringResolver.resolve(""), CallQuestServiceInfo.decodeString(""));
        // Script calls arrive on a WebView bridge thread, so view work is posted to the handler
        // rather than done here. What code 5 carries no payload.
        Handler handler = ViewManager.getHandler();
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, 5, null));
        }
    }

    @JavascriptInterface
    public void disableView() {
        ViewManager.disable();
    }

    @JavascriptInterface
    public void setCaptureOn() {
        PririRaLog.debug(CallQuestServiceInfo.decodeString(""), StringResolver.resolve(""));
        Handler handler = ViewManager.getHandler();
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, 1004, null));
        }
    }

    @JavascriptInterface
    public void setCaptureOff() {
        PririRaLog.debug(StringResolver.resolve(""), CallQuestServiceInfo.decodeString(""));
        Handler handler = ViewManager.getHandler();
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, 1005, null));
        }
    }

    @JavascriptInterface
    public void showView(String jsoncontent) {
        PririRaLog.debug(CallQuestServiceInfo.decodeString(""), StringResolver.resolve(""));

        Handler handler = ViewManager.getHandler();
        if (handler != null) {
            // The ViewParams is built with a null first argument and true, and only its content is
            // set before it is wrapped and posted with what code 4.
            ViewParams viewParams = new ViewParams(null, true);
            viewParams.setContent(jsoncontent);
            ViewMessage message = new ViewMessage();
            message.setParams(viewParams);
            handler.sendMessage(Message.obtain(handler, 4, message));
        }
    }

    // 창크기를 조정한다.
    @JavascriptInterface
    public void adjustViewSize(String jsonsize) {
        PririRaLog.debug(CallQuestServiceInfo.decodeString(""), StringResolver.resolve("") + jsonsize);
        Handler handler = ViewManager.getHandler();
        if (handler != null) {
            ViewParams viewParams = new ViewParams(null, true);
            // Only the size string is set, and it travels with what code 1006.
            viewParams.setSize(jsonsize);
            ViewMessage message = new ViewMessage();
            message.setParams(viewParams);
            handler.sendMessage(Message.obtain(handler, 1006, message));
        }
    }

    // 창의 상대 위치를 조정
    @JavascriptInterface
    public void adjustView(int x, int y, String visible) {
        PririRaLog.debug(CallQuestServiceInfo.decodeString(""), StringResolver.resolve("") + x + CallQuestServiceInfo.decodeString("") + y + StringResolver.resolve("") + visible + CallQuestServiceInfo.decodeString(""));
        Handler handler = ViewManager.getHandler();
        if (handler != null) {
            ViewParams viewParams = new ViewParams(null, true);
            viewParams.setX(x);
            viewParams.setY(y);
            // The visible text goes through Boolean.parseBoolean, so anything other than "true" in
            // any case sends false.
            viewParams.setVisible(Boolean.parseBoolean(visible));
            ViewMessage message = new ViewMessage();
            message.setParams(viewParams);
            handler.sendMessage(Message.obtain(handler, 1007, message));
        }
    }

    @JavascriptInterface
    public boolean isSupportCropWebVoice() {
        // This always reports support and checks nothing.
        return true;
    }

    @JavascriptInterface
    public void isVisibleWVWebView() {
        ViewManager.showWVWebView();
    }

    @JavascriptInterface
    public void startNFC(boolean aIsSuccess, boolean aIsAni, String aStatus, String aTitle, String aDescription) {
        NfcManager.startNFC(aIsSuccess, aIsAni, aStatus, aTitle, aDescription);
    }

    @JavascriptInterface
    public void finishNFC(String aStatus, String aRet) {
        ViewManager.finishNFC(aStatus, aRet);
    }

    @JavascriptInterface
    public void cancelNFC(String aRet) {
        ViewManager.cancelNFC(aRet);
    }

    @JavascriptInterface
    public void isSupportWVWebViewCheckStatus() {
        ViewManager.checkWVWebViewStatus();
    }

    @JavascriptInterface
    public void checkNFC(String aRet) {
        ViewManager.checkNFC(aRet);
    }


    /*
	 * 문자열 복호화 (공통함수): 끝에서부터 0x4a, 0x39 를 번갈아 XOR
	 */
    public static String decodeString(String org) {
        // Parity counted from the end picks the key. For length 3, index 2 uses 0x4a, index 1 uses
        // 0x39 and index 0 uses 0x4a. Empty input returns an empty string because the loop never
        // runs.
        int len = org.length();
        int enc = len - 1;
        char[] result = new char[len];

        for (; enc >= 0; ) {
            result[enc] = (char) ((org.charAt(enc--)) ^ (char) (0x4a));

            if (enc >= 0) {
                result[enc] = (char) ((org.charAt(enc--)) ^ (char) (0x39));
            } else {
                // This is reached only for odd lengths, once index 0 has taken the 0x4a step.
                break;
            }
        }

        return new String(result);
    }

}
