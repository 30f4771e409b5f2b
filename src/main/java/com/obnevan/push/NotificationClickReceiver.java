/*
 * Handles the broadcast sent when a push notification is tapped. onReceive rebuilds the push
 * message from the intent extras, reports it as read through the push SDK on an AsyncTask, and
 * caches an analytics instance and app-instance id in GoogleAnalyticsBuilder statics. It then
 * parses the message's data JSON for a URL and passes it to openClickedUrl, which may send an
 * analytics screen hit and then opens the URL through a PendingIntent, in MainActivity for
 * main-domain URLs or WebActivity otherwise, while recording values in SharedPreferences. The
 * context field is set at the start of onReceive and read by openClickedUrl, so openClickedUrl
 * relies on that assignment having happened first.
 */
package com.obnevan.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnevan.LocalDB.LocalDbManager;
import com.obnevan.common.CommonStrings;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.ConstantStrings;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.vo.ApiStrings;
import com.obnevan.common.network.vo.MessageStrings;
import com.obnevan.common.network.vo.ValueStrings;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.util.NetworkHelper;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * To recieve notification click event to catch user touched notification.
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    private static final String tag = MessageStrings.decodeString("");
    /**
     * Stored so openClickedUrl and the anonymous callbacks can reach the receiver's context; it is
     * overwritten on each broadcast.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;

        // The message is rebuilt from the intent extras. Its msgId feeds the read report below,
        // and its data string is parsed as JSON further down.
        final PushMsg receivedMessage = new PushMsg(intent.getExtras());
        String log = new StringBuilder().insert(0, MessageStrings.decodeString("")).
                append(receivedMessage.toString()).toString();
        if (intent.getAction() != null) {
            log = new StringBuilder().insert(0, log).
                    append(NetworkHelper.decodeString("")).
                    append(intent.getAction()).toString();
        }


        // READ API를 호출.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {

                Log.d(CommonStrings.decodeString((Object) ""), ConstantStrings.decodeString(""));

                // The read request runs off the main thread, and its callback only logs the
                // returned string and JSON.
                ReadMsg request = new ReadMsg(context);
                request.request(receivedMessage.msgId, new APIManager.APICallback() {
                    @Override
                    public void response(String s, JSONObject jsonObject) {
                        Log.d(ApiStrings.decodeString((Object) ""),
                                ValueStrings.decodeString((Object) "") + s + ApiStrings.decodeString((Object) "") + jsonObject);
                    }
                });

                return null;
            }
        }.execute();

        try {
            // Caches the analytics instance in a static, then asks for the app instance id only
            // while slot 0 of ga4_cid is still null. The result arrives asynchronously and is
            // stored only on success, so a failed fetch is tried again on the next broadcast.
            GoogleAnalyticsBuilder.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);

            if (GoogleAnalyticsBuilder.ga4_cid[0]==null) {
                FirebaseAnalytics.getInstance(this.context).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if(task.isSuccessful()) {
                            GoogleAnalyticsBuilder.ga4_cid[0] = task.getResult();
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e(MessageStrings.decodeString(""), e);
        }

        try {
            // A missing key makes getString throw JSONException, which is logged below;
            // openClickedUrl is then skipped but the badge and notifications are still cleared. An
            // empty value instead returns from onReceive here, which leaves the badge and
            // notifications untouched.
            final JSONObject jobj = new JSONObject(receivedMessage.data);
            // stop here when the message carries no URL.
            final String url = jobj.getString(NetworkHelper.decodeString(""));
            if (TextUtils.isEmpty(url)) {
                CLog.w(MessageStrings.decodeString(""));
                return;
            }
            openClickedUrl(url);
        } catch (JSONException e) {
            Log.d(NetworkHelper.decodeString(""), new StringBuilder().insert(0, MessageStrings.decodeString("")).
                    append(e.getMessage()).toString());
        }

        // Reached after a URL has been opened or the JSON failed to parse, but not after the
        // empty-URL return.
        final TMS tms = TMS.getInstance(this.context);
        // set badge of the launcher to zero (0). if you want to protect badge
        // value when a notification is clicked, delete the following line.
        tms.clearLauncherBadgeValue(false);
        // cancelAll removes every notification this app has posted, not only the one that was
        // tapped.
        NotificationManager notiMgr = (NotificationManager) this.context
                .getSystemService(NetworkHelper.decodeString(""));
        notiMgr.cancelAll();

        Log.d(MessageStrings.decodeString(""));
    }


    /**
     * Sends an analytics screen hit when the URL contains a decoded marker, then routes it:
     * main-domain URLs go to MainActivity and may store a tab index, and all other URLs go to
     * WebActivity and are saved in preferences.
     */
    private void openClickedUrl(String url) {
        Log.i(NetworkHelper.decodeString(""),new StringBuilder().insert(0, MessageStrings.decodeString("")).append(url).toString() );

        final boolean isMainLive = CommonUtil.with().isMainActivity(context, "");

        Uri uri = Uri.parse(url);
        try {
            if(!"".equals(url)){
                // Dimension12 depends on whether the login info holds an encrypted customer
                // number, and Dimension1 carries the client id. A failure to get the id is logged
                // and the hit is still sent. Every exception here is caught and logged, so
                // analytics can't stop the navigation below.
                if(url.contains(NetworkHelper.decodeString(""))) {
                    try {
                        GoogleAnalyticsBuilder googleAnalyticsBuilder = new GoogleAnalyticsBuilder(context);
                        Map<String, String> screenMap = new HashMap<String, String>();
                        if(StringUtil.isNotNull(LocalDbManager.getInstance(context).getLoginInfo().getValue(StaticParameter.PROPERTY_ENC_CUST_NO)))
                            screenMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12, MessageStrings.decodeString(""));
                        else
                            screenMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12, NetworkHelper.decodeString(""));
                        try {
                            screenMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension1, googleAnalyticsBuilder.getCid());
                        }catch (Exception ee){
                            Log.e(ee.getMessage());
                        }
                        screenMap.put(GoogleAnalyticsBuilder.GAHitKey.Title, MessageStrings.decodeString(""));
                        screenMap.put(GoogleAnalyticsBuilder.GAHitKey.CampaignUrl, url);
                        googleAnalyticsBuilder.GADataSend_Screen(screenMap);

                    }catch (Exception e){
                        Log.e(NetworkHelper.decodeString(""),e.getMessage());
                        Log.e(e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Log.e( e.getMessage() );
        }

        if(CommonUtil.isMainDomainUrl(url)){

            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra(StaticParameter.IS_SPLASH, MessageStrings.decodeString(""));
            // REORDER_TO_FRONT brings an existing MainActivity instance forward rather than
            // stacking a new one.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mainIntent.putExtra(NetworkHelper.decodeString(""), MessageStrings.decodeString(""));
            // When the URL yields a tab sequence, ISSPLASH is cleared, a flag is stored as true
            // and the sequence is stored as an int, for example "3" becomes 3. A non-numeric
            // sequence throws in parseInt before commit, so neither preference is written, but
            // ISSPLASH has already been set to false.
            String strTabSeq = CommonUtil.getTabSeqFromUrl(url);
            if (!StringUtil.isEmpty(strTabSeq)) {
                try {
                    StaticParameter.ISSPLASH = false;
                    SharedPreferences bottomMenuPreferences = context.getSharedPreferences(NetworkHelper.decodeString(""), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = bottomMenuPreferences.edit();

                    editor.putBoolean(MessageStrings.decodeString(""), true);
                    editor.putInt(NetworkHelper.decodeString(""), Integer.parseInt(strTabSeq));
                    editor.commit();
                } catch (NumberFormatException nfe) {
                }
            }

            PendingIntent pendingIntent = null;
            // FLAG_IMMUTABLE is added from API 23 on, where it is available. FLAG_CANCEL_CURRENT
            // drops any earlier pending intent that matches this one, so the new extras are used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                Log.e(e.getMessage());
            }
        } else {
            // The URL opens in a non-transparent WebActivity. CLEAR_TOP finishes any activities
            // above an existing WebActivity so that instance comes to the top.
            Intent mainIntent = new Intent(context, WebActivity.class);
            mainIntent.putExtra( StaticParameter.IS_TRANCEPARENT, false );
            mainIntent.putExtra( StaticParameter.URL, url );
            mainIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );

            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            try {
                // The URL is saved to preferences before the intent is sent; only
                // CanceledException from send is caught.
                SharedPreferences bottomMenuPreferences = context.getSharedPreferences(MessageStrings.decodeString(""), Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = bottomMenuPreferences.edit();
                editor.putString(NetworkHelper.decodeString(""), url);
                editor.commit();
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                Log.e(e.getMessage());
            }
        }
    }
}
