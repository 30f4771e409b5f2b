/*
 * Exposes methods to page JavaScript through @JavascriptInterface and turns each call into work
 * for WVClient. Show, hide, capture, view-adjust and status-text requests become Message objects,
 * most with a WVServiceData wrapping a WVData, and are posted to the handler that
 * WVClient.getHandler() returns. The other calls go straight to WVClient static methods, except
 * startNFC, which goes to NfcStart. Bridge calls arrive on a WebView background thread, and
 * posting through the handler moves the work onto that handler's thread. When no handler is
 * available, handler-based requests are dropped without any signal to the page.
 */
package com.pririra.service.visualars.webview.jsg;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.pririra.service.tappay.NfcStart;
import com.pririra.service.visualars.webview.WVClient;
import com.pririra.service.visualars.webview.WVData;
import com.pririra.service.visualars.webview.WVServiceData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.StringDecoder;

/**
 * JavaScript Method Define class
 *
 */

public class JSCallFun {
	/**
	 * Set only by the Context constructor, and every WVData built below receives it, so an
	 * instance made with the Activity constructor passes null there.
	 */
	public Context context;
	public Activity activity;

	public JSCallFun(Activity activity)
	{
	    this.activity = activity;
	}
	
	public JSCallFun(Context _context) {
		context = _context;
	}

	/**
	 * WebView Instance start
	 *
	 * @param sessionId
	 */
	@JavascriptInterface
	public void showView(String sessionId) {
		PririRaLog.debug(StringDecoder.decode(""),
				StringDecoder.decode(""));
		// Handler Request
		Handler h = WVClient.getHandler();
		// A null handler skips the request silently, and the page gets no callback or error.
		if (h != null) {
			// The session id travels inside WVData; the message uses what value 4, and hideView's
			// counterpart uses 5 with no payload.
			WVData data = new WVData(context, null, true);
			data.setSessionId(sessionId);
			WVServiceData sData = new WVServiceData();
			sData.setData(data);
			h.sendMessage(Message.obtain(h, 4, sData));
		}
	}

	/**
	 * WebView instance hide
	 *
	 */
	@JavascriptInterface
	public void hideView() {
		PririRaLog.debug(StringDecoder.decode(""),
				StringDecoder.decode(""));
		// Handler Request
		Handler h = WVClient.getHandler();
		if (h != null) {
			h.sendMessage(Message.obtain(h, 5, null));
		}
	}

	/**
	 * Capture Start request
	 *
	 */
	@JavascriptInterface
	public void setCaptureOn() {
		PririRaLog.debug(StringDecoder.decode(""),
				StringDecoder.decode(""));
		Handler h = WVClient.getHandler();
		if (h != null) {
			// Codes 1004 and 1005 carry no object, so the handler tells capture start from stop by
			// the what value alone.
			h.sendMessage(Message.obtain(h, 1004, null));
		}
	}

	/**
	 * Capture Stop request
	 *
	 */
	@JavascriptInterface
	public void setCaptureOff() {
		PririRaLog.debug(StringDecoder.decode(""),
				StringDecoder.decode(""));
		Handler h = WVClient.getHandler();
		if (h != null) {
			h.sendMessage(Message.obtain(h, 1005, null));
		}
	}

	/**
	 * WebView instance visible check
	 */
	@JavascriptInterface
	public void isVisibleWVWebView() {
		// Handler Request
		WVClient.isWebViewVisible();
	}

	/**
	 * Application Start request
	 *
	 * @param pkg
	 * @param cls
	 * @param bundle
	 * @param isHide
	 */
	@JavascriptInterface
	public void executeApplication(String pkg, String cls, String bundle, String isHide) {
		// An empty package name returns before any launch, so the page gets no result at all,
		// whereas a failed launch still reports "false".
		if(StringUtil.isEmpty(pkg)){
			return;
		}

		boolean excuteState = WVClient.launchApplication(pkg, cls, bundle);
		// The launch outcome reaches the page as the string "true" or "false" before any hiding is
		// decided.
		WVClient.sendResult(Boolean.toString(excuteState));
		boolean bIsHide = true;
		// Hiding needs three things: a non-empty isHide, that value parsing as true
		// (case-insensitive), and a successful launch. A null or empty isHide leaves the view
		// shown, even though bIsHide starts as true.
		if (!StringUtil.isEmpty(isHide)) {
			bIsHide = Boolean.parseBoolean(isHide);
			if (bIsHide && excuteState) {
				WVClient.hideWebView();
			}
		}

	}

	/**
	 * Browser Start request
	 *
	 * @param url
	 * @param isHide
	 */
	@JavascriptInterface
	public void executeBrowser(String url, String isHide) {
		// An empty URL is ignored; isHide goes through Boolean.parseBoolean, so null or any text
		// other than "true" means false.
		if(StringUtil.isEmpty(url)){
			return;
		}

		// Handler Request
		WVClient.openBrowser(url, Boolean.parseBoolean(isHide));
	}

	/**
	 * View adjust request
	 *
	 */
	@JavascriptInterface
	public void adjustView(int screenOrientation, int level, String hideChat) {
		PririRaLog.debug(StringDecoder.decode(""),
				StringDecoder.decode("") + screenOrientation + StringDecoder.decode("") + level
						+ StringDecoder.decode("") + hideChat + StringDecoder.decode(""));
		Handler h = WVClient.getHandler();
		if (h != null) {
			WVData data = new WVData(context, null, true);
			// WVData fields are reused as carriers: errorCode holds the orientation, percent holds
			// the level, and enabled holds the parsed hideChat. The handler for code 1007 must
			// read them the same way. For example, adjustView(1, 50, "TRUE") sends errorCode 1,
			// percent 50 and enabled true.
			data.setErrorCode(screenOrientation);
			data.setPercent(level);
			data.setEnabled(Boolean.parseBoolean(hideChat));
			WVServiceData sData = new WVServiceData();
			sData.setData(data);
			h.sendMessage(Message.obtain(h, 1007, sData));
		}
	}

	/**
	 * TTS Start request
	 *
	 * @param text
	 */
	@JavascriptInterface
	public void startTTS(String text) {
		// Handler Request
		WVClient.startTts(text);

	}

	/**
	 * TTS Stop request
	 *
	 */
	@JavascriptInterface
	public void stopTTS() {
		// Handler Request
		WVClient.stopTts();
	}

	/**
	 * Status text change request
	 *
	 * @param statusBarText
	 */
	@JavascriptInterface
	public void adjustViewSize(String statusBarText) {
		PririRaLog.debug(StringDecoder.decode(""),
				StringDecoder.decode("") + statusBarText);
		Handler h = WVClient.getHandler();
		if (h != null) {
			WVData data = new WVData(context, null, true);
			// Only the status text is sent, in WVData.statusText under code 1006, with no size
			// value despite the method name.
			data.setStatusText(statusBarText);
			WVServiceData sData = new WVServiceData();
			sData.setData(data);
			h.sendMessage(Message.obtain(h, 1006, sData));
		}
	}

	@JavascriptInterface
	public void checkNFC(String callbackParams)
	{
		// The NFC check, finish and cancel calls pass callbackParams to WVClient unchanged.
		WVClient.checkNfc(callbackParams);
	}

	@JavascriptInterface
	public void startNFC(boolean registration, boolean nfcMode, String srchRegNum, String screenPass, String callbackParams)
	{
		// Unlike the other NFC calls, this one goes through NfcStart.queueStart rather than
		// WVClient, passing all five arguments as given.
		NfcStart.queueStart(registration, nfcMode, srchRegNum, screenPass, callbackParams);
	}

	@JavascriptInterface
	public void finishNFC(String processUid, String callbackParams)
	{
		WVClient.finishNfc(processUid, callbackParams);
	}

	@JavascriptInterface
	public void cancelNFC(String callbackParams)
	{
		WVClient.cancelNfc(callbackParams);
	}

	@JavascriptInterface
	public void isSupportWVWebViewCheckStatus() {
		WVClient.checkWebViewStatus();
	}

	@JavascriptInterface
	public boolean isSupportCropWebVoice() {
		// Always returns true, so the page can probe for this capability without side effects.
		return true;
	}

	@JavascriptInterface
	public void disableView() {
		// Calls the same WVClient.hideWebView that executeApplication uses after a successful
		// launch, but here with no condition.
		WVClient.hideWebView();
	}

}
