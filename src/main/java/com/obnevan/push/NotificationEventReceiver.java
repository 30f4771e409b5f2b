/*
 * Receives notification event broadcasts, builds a PushMsg from the intent extras and composes a
 * message that includes the action when one is set, then writes a debug log with a stack trace.
 */
package com.obnevan.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.util.NetworkHelper;
import com.tms.sdk.bean.PushMsg;

import util.LogLabel;

public class NotificationEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        PushMsg pushMsg = new PushMsg(intent.getExtras());
        String logMsg = NetworkHelper.decode("") + pushMsg.toString();
        if (intent.getAction() != null) {
            logMsg += LogLabel.decode("") + intent.getAction();
        }
         // The Throwable is filled with the current stack, so the log entry shows the call path
         // into onReceive.
         Log.d(NetworkHelper.decode(""), new Throwable().fillInStackTrace());

    }

}
