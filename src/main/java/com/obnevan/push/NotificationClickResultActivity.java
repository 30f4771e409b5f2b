/*
 * Handles a tap on a push notification: it records analytics, reports the message as read, and
 * forwards the message's app link to the right screen. onCreate puts Firebase Analytics into the
 * shared GoogleAnalyticsBuilder field, starts an install-referrer connection whose callback logs
 * referral parameters once per install via isFirstLaunch, and logs deep-link data from the
 * launching intent through logDeepLinkParams. routeAppLink then picks InitActivity, MainActivity
 * or WebActivity from two facts: whether the link is a main-domain URL and whether the main
 * activity is already open. sendPendingIntent launches the chosen intent, and the badge and
 * notifications are cleared only when an app link exists.
 */
package com.obnevan.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnevan.LocalDB.LocalDbHelper;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.ConstantStrings;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.util.LayoutHelper;
import com.obnevan.main.mobilelive.vo.MLChattingVO;
import com.obnevan.splash.InitActivity;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.tms.sdk.TMS;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.push.NotificationClickActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class NotificationClickResultActivity extends NotificationClickActivity implements InstallReferrerStateListener {

    /**
     * Created in onCreate and shared by the setup callback and handleInstallReferrer; the
     * connection is ended when setup fails or after the referrer has been read.
     */
    private InstallReferrerClient                            installReferrerClient;

    private String logTag = MLChattingVO.decode("");

    /**
     * Application context captured in onCreate and used for intents, preferences and the TMS
     * instance, so none of them hold a reference to this activity.
     */
    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        int     notificationId      = this.getPushMsg().notificationId;
        String  appLink             = getAppLink();

        try {
            // Set before logDeepLinkParams runs, because that static method logs its event through
            // this shared field.
            GoogleAnalyticsBuilder.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            installReferrerClient = InstallReferrerClient.newBuilder(this).build();
            // The connection is asynchronous; its result arrives later in
            // onInstallReferrerSetupFinished, since this activity is the listener.
            installReferrerClient.startConnection(this);
            // The app instance ID is fetched only while the cached slot is still empty, and it is
            // stored when the task completes, so code that reads the slot right after this may
            // still find null.
            if(GoogleAnalyticsBuilder.ga4_cid[0] == null){
                FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (task.isSuccessful()) {
                            GoogleAnalyticsBuilder.ga4_cid[0] = task.getResult();

                        }
                    }
                });
            }
            if ( getIntent().getData() != null ) {
                final Uri data = getIntent().getData();
                // Only hierarchical URIs are parsed, because opaque ones such as "mailto:" forms
                // have no query part for logDeepLinkParams to split.
                if (data != null && data.isHierarchical()) {
                    try {
                        logDeepLinkParams(data,LayoutHelper.decode(""));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

        }catch ( Exception e ) {
            // Any failure in analytics setup is logged and swallowed, so the read report and
            // routing below still run.
            Log.e(MLChattingVO.decode(""),e);
        }
        // The read report is sent whether or not the message has an app link, and its response is
        // only logged.
        requestReadMsg(new ReadMsg.Callback() {
            @Override
            public void response(APIResult apiResult) {
                Log.d(ConstantStrings.decode(""), CommonUtil.decode(""));
                if (apiResult.isSuccess()) {
                    Log.d(ConstantStrings.decode(""), CommonUtil.decode("") + apiResult.getCode() + ConstantStrings.decode("") + apiResult.getMsg());
                }
            }
        });

        // With no link the method returns early, so the badge and the notifications in the tray
        // are left as they are.
        if (TextUtils.isEmpty(appLink)) {
            CLog.w(LayoutHelper.decode(""));
            return;
        }

        routeAppLink(appLink);
        TMS.getInstance(appContext).clearLauncherBadgeValue(false);
        // The cast assumes the decoded service name is the notification service; any other service
        // would make the cast fail.
        NotificationManager notificationManager = (NotificationManager) getSystemService(MLChattingVO.decode(""));
        // cancelAll removes every notification this app has posted, not only the one that was
        // tapped.
        notificationManager.cancelAll();
        Log.d(LayoutHelper.decode(""));
    }

    /**
     * Sends an analytics screen hit for marked links, then routes the link; every branch ends in
     * sendPendingIntent.
     */
    private void routeAppLink(String appLink) {
        Log.i(logTag, MLChattingVO.decode("") + appLink);
        // Open state is read before the analytics work, so routing follows the state at entry.
        boolean isMainActivityOpen = CommonUtil.isActivityOpen(StaticParameter.ACTIVITY_MAIN_CLASS);

        Uri uri = Uri.parse(appLink);
        // 푸시 진입시 push 오픈 데이터 추가
        try {
            GoogleAnalyticsBuilder googleAnalyticsBuilder;
            Map<String, String> hits = null;

            if( !"".equals(appLink) && appLink.contains(LayoutHelper.decode("")) ) {
                try {
                    googleAnalyticsBuilder = new GoogleAnalyticsBuilder(appContext);
                    hits = new HashMap<>();
                    // Dimension12 gets one of two values, depending on whether the local property
                    // table holds an encrypted customer number.
                    if(StringUtil.isNotNull(LocalDbHelper.getInstance(appContext).getPropertyTable().getValue(StaticParameter.PROPERTY_ENC_CUST_NO))) {
                        hits.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12,MLChattingVO.decode(""));
                    }else {
                        hits.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12,LayoutHelper.decode(""));
                    }
                    // A failure to read the client ID is caught on its own, so the hit is still
                    // sent, just without Dimension1.
                    try {
                        hits.put(GoogleAnalyticsBuilder.GACustomKey.Dimension1, googleAnalyticsBuilder.getCid());
                    }catch (Exception e){
                        Log.e(e.getMessage());
                    }
                    hits.put(GoogleAnalyticsBuilder.GAHitKey.Title, MLChattingVO.decode(""));
                    hits.put(GoogleAnalyticsBuilder.GAHitKey.CampaignUrl, appLink);
                    googleAnalyticsBuilder.GADataSend_Screen(hits);
                }catch(Exception ex) {
                    Log.e(LayoutHelper.decode(""), ex.getMessage());
                    Log.e(ex.getMessage());
                }
            }
        }catch (Exception e){
            Log.e(e.getMessage());
        }

        // if the path is an index path, navigate to the main activity
        if (CommonUtil.isMainDomainUrl(appLink)) {

            // When the app is not running, InitActivity gets the rewritten link as an extra.
            // Otherwise the existing MainActivity is brought forward and the link itself is not
            // passed.
            if (!isMainActivityOpen) {
                Intent notLaunchMainActivity = new Intent(appContext, InitActivity.class);
                notLaunchMainActivity.putExtra(StaticParameter.IS_SPLASH, MLChattingVO.decode(""));
                // A substring is replaced before the link is handed to InitActivity.
                appLink = appLink.replace(LayoutHelper.decode(""), MLChattingVO.decode(""));
                notLaunchMainActivity.putExtra(LayoutHelper.decode(""), appLink);
                sendPendingIntent(notLaunchMainActivity);
            } else {
                Intent launchMainActivity = new Intent(appContext, MainActivity.class);
                launchMainActivity.putExtra(StaticParameter.IS_SPLASH, MLChattingVO.decode(""));
                launchMainActivity.putExtra(LayoutHelper.decode(""), MLChattingVO.decode(""));
                // REORDER_TO_FRONT moves an existing MainActivity instance to the front instead of
                // stacking a new one.
                launchMainActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                String tabSeq = CommonUtil.getTabSeqFromUrl(appLink);
                if(!StringUtil.isEmpty(tabSeq)) {
                    try {
                        // ISSPLASH is cleared before the parse, so it stays false even if tabSeq
                        // is not numeric.
                        StaticParameter.ISSPLASH = false;
                        SharedPreferences prefs = appContext.getSharedPreferences(LayoutHelper.decode(""), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(MLChattingVO.decode(""), true);
                        // If tabSeq is "3", the flag and index 3 are saved. If it is "abc",
                        // parseInt throws before apply, so neither value is saved, but the intent
                        // is still sent.
                        editor.putInt(LayoutHelper.decode(""), Integer.parseInt(tabSeq));
                        editor.apply();
                    }catch (NumberFormatException ne) {
                        Log.e(ne.getMessage());
                    }

                }
                sendPendingIntent(launchMainActivity);
            }
        } else {

            // if the main activity is closed
            if (!isMainActivityOpen) {
                // A link outside the main domain, arriving while the app is not running, goes
                // through InitActivity with the link as an extra.
                Log.d(MLChattingVO.decode("") + appLink);
                Intent serviceIntent = new Intent(appContext, InitActivity.class);
                serviceIntent.putExtra(StaticParameter.IS_SPLASH, LayoutHelper.decode(""));
                serviceIntent.putExtra(MLChattingVO.decode(""), appLink);
                sendPendingIntent(serviceIntent);
            } else {
                //in-app webview 로 이동한다.
                Intent launchWebView = new Intent(appContext, WebActivity.class);
                launchWebView.putExtra(StaticParameter.IS_TRANCEPARENT, false);
                launchWebView.putExtra(StaticParameter.URL, appLink);
                // CLEAR_TOP finishes any activities above an existing WebActivity in the task
                // before delivering this intent.
                launchWebView.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SharedPreferences prefs = appContext.getSharedPreferences(LayoutHelper.decode(""), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(MLChattingVO.decode(""), appLink);
                // commit writes synchronously, so the stored link is on disk before the web
                // activity starts; the tab values above use the asynchronous apply instead.
                editor.commit();

                sendPendingIntent(launchWebView);
            }
        }
    }

    private void sendPendingIntent(Intent intent) {
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent that matches
        // this one, so the new extras are the ones delivered. FLAG_IMMUTABLE is required on newer
        // Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            // If sending fails, the error is only logged and no screen is opened.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * 파라미터를 Firebase 이벤트로 기록
     * @param pageData
     * @param name
     * @throws UnsupportedEncodingException
     */
    public static void logDeepLinkParams(final Uri pageData, String name) throws UnsupportedEncodingException {
        // The whole URI string is split by default. When it contains the marker text, only its
        // query part is split, and getQuery may return null, which skips the loop.
        String queryString = pageData.toString();
        Bundle params = new Bundle();

        try {
            if (pageData.toString().contains(LayoutHelper.decode(""))) {
                queryString = pageData.getQuery();
            }

            if (queryString != null) {
                // For each parameter, the first marker it contains decides the bundle key. The
                // value is the text after strIndx; if indexOf finds nothing it returns -1, so
                // substring(0) keeps the whole parameter.
                for (String parameter : queryString.split(MLChattingVO.decode(""))) {
                    int      strIndx = parameter.indexOf(LayoutHelper.decode(""));

                    if (parameter.contains(MLChattingVO.decode(""))) {
                        // An unknown charset name makes URLDecoder throw, but the catch below
                        // takes every Exception, so nothing reaches callers despite the throws
                        // clause.
                        params.putString(LayoutHelper.decode(""), URLDecoder.decode(parameter.substring(strIndx + 1),  MLChattingVO.decode("")));
                    } else if (parameter.contains(LayoutHelper.decode(""))) {
                        params.putString(MLChattingVO.decode(""), URLDecoder.decode(parameter.substring(strIndx + 1),        LayoutHelper.decode("")));
                    } else if (parameter.contains(MLChattingVO.decode(""))) {
                        params.putString(LayoutHelper.decode(""), URLDecoder.decode(parameter.substring(strIndx + 1),   MLChattingVO.decode("")));
                    } else if (parameter.contains(LayoutHelper.decode(""))) {
                        params.putString(MLChattingVO.decode(""), URLDecoder.decode(parameter.substring(strIndx + 1),    LayoutHelper.decode("")));
                    } else if (parameter.contains(MLChattingVO.decode(""))) {
                        params.putString(LayoutHelper.decode(""), URLDecoder.decode(parameter.substring(strIndx + 1),     MLChattingVO.decode("")));
                    }
                }
            }
            // The event is logged even when no parameter matched, in which case it carries an
            // empty bundle.
            GoogleAnalyticsBuilder.mFirebaseAnalytics.logEvent(LayoutHelper.decode(""), params);
        } catch ( Exception e ) {
            Log.e(MLChattingVO.decode(""), e);
        }
    }

    /**
     * With an OK response the referrer is read only on the first launch; isFirstLaunch sets its
     * flag, so later launches skip it. Every other response ends the connection.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    if(isFirstLaunch()) {
                        handleInstallReferrer();
                    }
                } catch (RemoteException e) {
                        Log.e(logTag,e);
                }
                break;
            default:
                installReferrerClient.endConnection();
        }
    }

    /**
     * A dropped connection is left as it is, with no attempt to reconnect.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    private void handleInstallReferrer() throws RemoteException {
        // If this call throws RemoteException, endConnection below is skipped and the caller logs
        // the exception.
        ReferrerDetails response = installReferrerClient.getInstallReferrer();
        String referrerUrl = response.getInstallReferrer();
        try {
            // A referrer given as a bare query string parses into a URI whose toString returns the
            // same text, so logDeepLinkParams splits it whole.
            Uri referral = Uri.parse(referrerUrl);
            logDeepLinkParams(referral,LayoutHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            Log.e(logTag, e);
        }
        installReferrerClient.endConnection();
    }

    /*
        앱이 처음 실행되었는지 판단하는 함수
        처음 실행이면 true반환
      */
    public boolean isFirstLaunch() {
        // This is not a pure check. The first call finds the default false, saves true with commit
        // and returns true, and every later call returns false.
        SharedPreferences sp = getSharedPreferences(MLChattingVO.decode(""), Context.MODE_PRIVATE);
        boolean isFirstLaunch = sp.getBoolean(LayoutHelper.decode(""), false);
        //최초시작 확인
        if(!isFirstLaunch) {
            //최초 실행했다는 정보를 SharedPreference에 저장해놓습니다.
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(MLChattingVO.decode(""), true);
            editor.commit();
        }
        return !isFirstLaunch;
    }

}
