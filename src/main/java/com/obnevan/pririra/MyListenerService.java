/*
 * Handles Firebase Cloud Messaging callbacks on top of FCMPushService. Each incoming message bumps
 * a count in SharedPreferences. It is then broadcast to PushReceiver as JSON when its sender
 * equals the project id from TMSUtil. On API 19 and above, it is also copied into an intent that
 * LauncherLinker may run. A new token is saved through DataKeyUtil and broadcast to the app's own
 * PushReceiver as a registration. Send results and launcher results are only logged.
 */
package com.obnevan.pririra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.pririra.launcher.LauncherLinker;
import com.pririra.launcher.LauncherListener;
import com.google.firebase.messaging.RemoteMessage;
import com.obnevan.common.ConstantStrings;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.vo.StringLookup;
import com.drataro.sdk.IPMSConsts;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.push.FCMPushService;
import com.tms.sdk.push.PushReceiver;

import java.util.Map;

import org.json.JSONObject;

//Firebase Notification
public class MyListenerService extends FCMPushService implements LauncherListener {
    /**
     * Public no-argument constructor, so the system can create the service.
     */
    public MyListenerService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d(ConstantStrings.decode(""), StringLookup.decode((Object) ""));
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences s = this.getSharedPreferences(ConstantStrings.decode(""), 0);
        SharedPreferences.Editor editor = s.edit();
        // Reads the count under a key from StringLookup, treating a missing entry as 0, then
        // writes the count plus one under a key from ConstantStrings.
        int cnt = s.getInt(StringLookup.decode((Object) ""), 0);
        ++cnt;
        editor.putInt(ConstantStrings.decode(""), cnt);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        Log.d(StringLookup.decode((Object) "") + cnt);

        // Any exception while forwarding is logged by its message and swallowed, so the launcher
        // step below still runs.
        try {
            CLog.i(ConstantStrings.decode("") + message.getFrom() + StringLookup.decode((Object) "") + message.getData());
            // Only messages whose sender equals the configured project id are forwarded. Others
            // are logged as errors and dropped from this path.
            if (TMSUtil.getGCMProjectId(this).equals(message.getFrom())) {

                Intent intent = new Intent(this.getApplicationContext(), PushReceiver.class);

                intent.setAction(ConstantStrings.decode(""));
                intent.addCategory(this.getApplication().getPackageName());
                // The whole data map is sent as one JSON string extra, and the message id goes in
                // a second extra.
                intent.putExtra(StringLookup.decode((Object) ""), (new JSONObject(message.getData())).toString());
                intent.putExtra(ConstantStrings.decode(""), message.getMessageId());
                this.sendBroadcast(intent);
            } else {
                CLog.e(StringLookup.decode((Object) ""));
            }
        } catch (Exception e) {
            Log.d(ConstantStrings.decode("") + e.getMessage());
        }

        // Runs for every message, whatever the sender check or the forwarding above did.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent msgIntent = new Intent();
            msgIntent.setAction(StringLookup.decode((Object) ""));
            Bundle bundle = new Bundle();
            // Copies each data pair as a string extra.
            for (Map.Entry<String, String> messageBody : message.getData().entrySet()) {
                bundle.putString(messageBody.getKey(), messageBody.getValue());
            }

            msgIntent.putExtras(bundle);

            LauncherLinker linker = new LauncherLinker(getApplicationContext(), this);
            // The linker decides whether the intent is meant for it, and only then runs it. Its
            // outcome comes back through recvLauncherResult, since this service is passed as the
            // listener.
            if (linker.isCloudMessageForFCC(msgIntent)) {
                linker.runPririraService(msgIntent);
            }
        }

    }

    /**
     * Callback from the LauncherLinker created in onMessageReceived. It only logs the result code
     * and message.
     */
    @Override
    public void recvLauncherResult(int result, String msg) {
        Log.d(ConstantStrings.decode("") + result + StringLookup.decode((Object) "") + msg);
    }

    @Override
    public void onMessageSent(String s) {
        CLog.e(ConstantStrings.decode("") + s);
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String messageId, Exception exception) {
        CLog.e(StringLookup.decode((Object) "") + messageId + ConstantStrings.decode("") + exception.toString());
        super.onSendError(messageId, exception);
    }

    @Override
    public void onNewToken(String s) {
        // The superclass handles the token first. The token is then stored and announced to the
        // app's receiver.
        super.onNewToken(s);
        // Saves the new token under a decoded key through DataKeyUtil.
        DataKeyUtil.setDBKey(this.getApplicationContext(), StringLookup.decode((Object) ""), s);
        // the PMS SDK takes its token from the c2dm REGISTRATION that the app's push receiver hands it
        this.sendBroadcast(new Intent(IPMSConsts.ACTION_REGISTRATION).setClass(this, com.obnevan.common.PushReceiver.class)
                .putExtra(IPMSConsts.KEY_GCM_TOKEN, s));
        CLog.i(ConstantStrings.decode("") + s);
    }


}
