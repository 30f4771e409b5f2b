/*
 * Sends one NFC feedback report for a web view payload to the payment log URL held in the service
 * configuration. A caller builds the handler with a context and payload, fills the NFC details
 * through setRequestData, and calls sendNfcFeedback. That method builds a JSON body with
 * DataBuildNfcFeedBackJsonData and posts it through a SingleUrlConnection with an
 * NfcFeedbackConnectionListener. requestData stays null until setRequestData is called, and it is
 * passed to the builder as it is.
 */
package com.pririra.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.network.dto.DataBuildNfcFeedBackJsonData;
import com.pririra.network.dto.RequestNfcFeedbackData;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.StringUtil;

import app.pririra.support.NfcFeedbackConnectionListener;
import app.pririra.support.StringDecoder;

public class LauncherNfcFeedbackHandler {

    public Context context = null;
    public WVPayloadData payload = null;
    public RequestNfcFeedbackData requestData = null;

    public LauncherNfcFeedbackHandler(Context context, WVPayloadData payload) {

        // If either argument is null, all fields stay null and sendNfcFeedback later returns at
        // its context check without sending.
        if (context == null || payload == null) return;

        this.context = context;
        this.payload = payload;

        // init local data
        LauncherLocalData localData = LauncherLocalData.getInstance();
        // The shared local data singleton is initialized here and again in sendNfcFeedback before
        // it is used.
        localData.init(this.context);
    }

    public void sendNfcFeedback() {
        if (this.context == null) return;

        String feedbackUrl = getPaymentLogUrl();
        if (StringUtil.isEmpty(feedbackUrl)) return;

        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(this.context);
        if (!localData.exists()) return;

        LauncherNetworkHandler.ContentType contentType = LauncherNetworkHandler.ContentType.JSON;
        // The payload is non-null here, because the constructor sets the context only together
        // with a non-null payload.
        String data = DataBuildNfcFeedBackJsonData.buildNfcWebViewFeedback(contentType, this.payload, localData, this.requestData, getAppVersion(this.context));
        if (StringUtil.isEmpty(data)) return;

        SingleUrlConnection mConn = new SingleUrlConnection();
        // No retry count is set, so the connection's own setting applies.
        mConn.request(new NfcFeedbackConnectionListener(this), feedbackUrl, data, contentType, StringDecoder.decode(""));
    }

    /**
     * Returns null without a context, otherwise the URL stored in config. An empty result makes
     * sendNfcFeedback stop.
     */
    public final String getPaymentLogUrl() {
        if (this.context == null) return null;
        
        LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
        configData.init(this.context);
        return configData.getPaymentLogUrl();
    }

    public final String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Replaces any earlier request data with a new object holding these eight values in the given
     * order.
     */
    public void setRequestData(String workType, String errorCode, String nfcVersion,
                               String tagType, String amount, String cardId, String countryCode, String countryName) {
        this.requestData = new RequestNfcFeedbackData(workType, errorCode, nfcVersion, tagType, amount, cardId, countryCode, countryName);
    }
}
