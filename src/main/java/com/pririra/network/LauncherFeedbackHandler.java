/*
 * Sends feedback reports about shown content to a feedback URL built from locally stored service
 * configuration. Each send method checks its inputs and resolves the URL through getFeedbackUrl,
 * which calls getServerUrl. It then initializes the shared LauncherLocalData singleton and stops
 * if no local data exists. Next it builds a JSON body with DataBuildFeedBackJsonData and posts it
 * through a new SingleUrlConnection, whose listener receives this handler. A null payload passed
 * to the web view, text view or call-quest variant falls back to sendEmptyFeedback, which builds a
 * body without any payload.
 */
package com.pririra.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherApiData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.network.dto.DataBuildFeedBackJsonData;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.visualars.textview.TVPayloadData;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.CallQuestFeedbackConnectionListener;
import app.pririra.support.FeedbackConnectionListener;
import app.pririra.support.FeedbackConnectionListener2;
import app.pririra.support.LauncherFeedbackConnectionListener;
import app.pririra.support.StringDecoder;

public class LauncherFeedbackHandler {

    /**
     * Final and possibly null; every method that reads it returns early when it is null, so a
     * handler built without a context sends nothing.
     */
    public final Context context;

    public RequestFeedbackData feedbackData;
    /**
     * Starts at zero and is never changed by this class.
     */
    public int retryCount;

    public LauncherFeedbackHandler(Context context, RequestFeedbackData feedbackData) {
        this.context = context;
        this.feedbackData = feedbackData;
        this.retryCount = 0;
    }

    /**
     * Looks up this app's own package and returns its versionName for the JSON bodies. A failed
     * lookup is logged and yields an empty string, so callers get a string rather than an
     * exception.
     */
    public final String getAppVersion(Context c) {
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";

        }
    }

    /**
     * Returns null without a context. Otherwise it reads the call-quest API data from the config
     * singleton and, when that is non-empty, loads it into LauncherApiData and returns the server
     * URL for the given service type. An empty lookup result and missing config data both fall
     * back to a decoded default string.
     */
    public final String getServerUrl(final LauncherServiceType serviceType) {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        if (this.context == null) return null;

        // call-quest URL data get
        LauncherServiceConfigData launcherConfigData = LauncherServiceConfigData.getInstance();
        // The config singleton is initialized with this handler's context before each read, here
        // and again in getFeedbackUrl.
        launcherConfigData.init(this.context);
        String callQuestData = launcherConfigData.getCallQuestAPIData();
        if (!StringUtil.isEmpty(callQuestData)) {
            LauncherApiData apiData = LauncherApiData.getInstance();
            apiData.init(this.context, callQuestData);
            String url = apiData.getCallQuestServerUrl(serviceType);
            if (StringUtil.isEmpty(url)) {
                return StringDecoder.decode("");
            } else {
                return url;
            }
        }

        return StringDecoder.decode("");
    }

    /**
     * Joins the FEEDBACK server URL, a decoded string and the FEEDBACK API path. When the API path
     * is empty, the server URL alone is returned; the server URL is null only when the context is
     * null, which is already caught above.
     */
    public final String getFeedbackUrl() {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        if (this.context == null) return null;

        // server 등록
        String serverUrl = getServerUrl(LauncherServiceType.FEEDBACK);
        // feedback api preference 등록
        LauncherServiceConfigData launcherConfigData = LauncherServiceConfigData.getInstance();
        launcherConfigData.init(this.context);
        String callQuestData = launcherConfigData.getCallQuestAPIData();
        // Keeps its decoded default unless call-quest data exists, so with no config data the
        // emptiness check below sees that default.
        String apiUrl = StringDecoder.decode("");
        if (!StringUtil.isEmpty(callQuestData)) {
            LauncherApiData apiData = LauncherApiData.getInstance();
            apiData.init(this.context, callQuestData);

            apiUrl = apiData.getCallQuestAPIUrl(LauncherServiceType.FEEDBACK);
        }

        // check api blank
        if (StringUtil.isEmpty(apiUrl)) {
            return serverUrl;
        }

        // server + api 등록
        return serverUrl + StringDecoder.decode("") + apiUrl;
    }

    /**
     * A null payload is routed to sendEmptyFeedback before any other check; that method repeats
     * the context and feedbackData checks itself.
     */
    public void sendWebViewFeedback(WVPayloadData obj) {
        if (obj == null) {
            sendEmptyFeedback();
            return;
        }

        if (this.context == null) return;
        if (this.feedbackData == null) return;

        String feedbackUrl = this.getFeedbackUrl();
        if (StringUtil.isEmpty(feedbackUrl)) return;

        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(this.context);
        // Every early return in the send methods is silent; the caller is not told that nothing
        // was sent.
        if (!localData.exists()) return;

        LauncherNetworkHandler.ContentType contentType = LauncherNetworkHandler.ContentType.JSON;
        String data = DataBuildFeedBackJsonData.buildWebViewFeedback(contentType, obj, localData, this.feedbackData, getAppVersion(this.context));
        if (StringUtil.isEmpty(data)) return;

        SingleUrlConnection mConn = new SingleUrlConnection();
        // All four send methods set a retry count of 1 on the connection, while the NFC handler
        // leaves the connection's own setting.
        mConn.setRetryCount(1);
        // Each send method uses its own listener type and passes this handler to it.
        mConn.request(new FeedbackConnectionListener2(this), feedbackUrl, data, contentType, StringDecoder.decode(""));
    }

    /**
     * Same steps as sendWebViewFeedback, but the body is built from a text view payload and the
     * result goes to FeedbackConnectionListener.
     */
    public void sendTextViewFeedback(TVPayloadData obj) {
        if (obj == null) {
            sendEmptyFeedback();
            return;
        }

        if (this.context == null) return;
        if (this.feedbackData == null) return;

        String feedbackUrl = this.getFeedbackUrl();
        if (StringUtil.isEmpty(feedbackUrl)) return;

        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(this.context);
        if (!localData.exists()) return;

        LauncherNetworkHandler.ContentType contentType = LauncherNetworkHandler.ContentType.JSON;
        String data = DataBuildFeedBackJsonData.buildTextViewFeedback(contentType, obj, localData, this.feedbackData, getAppVersion(this.context));
        if (StringUtil.isEmpty(data)) return;

        SingleUrlConnection mConn = new SingleUrlConnection();
        mConn.setRetryCount(1);
        mConn.request(new FeedbackConnectionListener(this), feedbackUrl, data, contentType, StringDecoder.decode(""));
    }

    /**
     * Same steps as sendWebViewFeedback, but the body is built from a call-quest payload and the
     * result goes to CallQuestFeedbackConnectionListener.
     */
    public void sendCallQuestFeedback(CallQuestPayloadData obj) {
        if (obj == null) {
            sendEmptyFeedback();
            return;
        }

        if (this.context == null) return;
        if (this.feedbackData == null) return;

        String feedbackUrl = this.getFeedbackUrl();
        if (StringUtil.isEmpty(feedbackUrl)) return;

        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(this.context);
        if (!localData.exists()) return;

        LauncherNetworkHandler.ContentType contentType = LauncherNetworkHandler.ContentType.JSON;
        String data = DataBuildFeedBackJsonData.buildCallQuestFeedback(contentType, obj, localData, this.feedbackData, getAppVersion(this.context));
        if (StringUtil.isEmpty(data)) return;

        SingleUrlConnection mConn = new SingleUrlConnection();
        mConn.setRetryCount(1);
        mConn.request(new CallQuestFeedbackConnectionListener(this), feedbackUrl, data, contentType, StringDecoder.decode(""));
    }


    /**
     * Builds the body only from local data, feedbackData and the app version. It is also the
     * fallback for a null payload in the three payload methods.
     */
    public void sendEmptyFeedback() {
        if (this.context == null) return;
        if (this.feedbackData == null) return;

        String feedbackUrl = this.getFeedbackUrl();
        if (StringUtil.isEmpty(feedbackUrl)) return;

        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(this.context);
        if (!localData.exists()) return;

        LauncherNetworkHandler.ContentType contentType = LauncherNetworkHandler.ContentType.JSON;
        String data = DataBuildFeedBackJsonData.buildFeedback(contentType, localData, this.feedbackData, getAppVersion(this.context));
        if (StringUtil.isEmpty(data)) return;

        SingleUrlConnection mConn = new SingleUrlConnection();
        mConn.setRetryCount(1);
        mConn.request(new LauncherFeedbackConnectionListener(this), feedbackUrl, data, contentType, StringDecoder.decode(""));
    }
}
