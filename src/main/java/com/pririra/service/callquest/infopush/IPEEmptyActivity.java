/*
 * Holds call data from a launching Intent and keeps the activity open only while an
 * IPEEmptyReceiver is registered. onCreate takes the Intent from getIntent() or, after recreation,
 * from the state saved by onSaveInstanceState. It then unpacks the payload and service parcels in
 * a way that depends on the Android version. When service data is present it derives callEnded
 * from the call-state bits and registers the receiver; with no receiver the activity finishes at
 * once. The static accessors expose the stored fields and unregisterCallReceiver() to other
 * classes, and onDestroy unregisters the receiver.
 */
package com.pririra.service.callquest.infopush;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pririra.launcher.LauncherConstants;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.callquest.CallQuestServiceData;
import com.pririra.util.PririRaLog;
import com.pririra.util.FeedbackUtil;

import app.pririra.support.IPEEmptyReceiver;
import app.pririra.support.StringDecoder;

public class IPEEmptyActivity extends Activity {

    /**
     * Kept in a field so onSaveInstanceState can store it and a recreated activity reads the same
     * data.
     */
    public Intent intent = null;
    public CallQuestPayloadData payloadData = null;
    public CallQuestServiceData serviceData = null;
    public IPEEmptyReceiver receiver = null;
    /**
     * Long extra from the Intent, 0 when the extra is absent.
     */
    public long timestamp;
    /**
     * True when any of the three end-of-call bits is set in the service data's call state.
     */
    public boolean callEnded;

    // 수신기에서 사용하는 접근자
    public static long getTimestamp(IPEEmptyActivity activity) {
        return activity.timestamp;
    }

    public static CallQuestPayloadData getPayloadData(IPEEmptyActivity activity) {
        return activity.payloadData;
    }

    public static CallQuestServiceData getServiceData(IPEEmptyActivity activity) {
        return activity.serviceData;
    }

    public static void releaseReceiver(IPEEmptyActivity activity) {
        activity.unregisterCallReceiver();
    }

    public static boolean isCallEnded(IPEEmptyActivity activity) {
        return activity.callEnded;
    }

    /**
     * Exceptions from unregisterReceiver are logged, not rethrown. receiver is nulled only after a
     * successful unregister, and once it is null a further call does nothing.
     */
    public final void unregisterCallReceiver() {

        try {
            if(receiver != null) {
                unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
          PririRaLog.logException(e);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Clears any receiver still held by this instance before a new one is registered below.
        unregisterCallReceiver();
        
        if (savedInstanceState == null) {
            intent = getIntent();
        }
        else {
            // On Android 13 and later the typed getParcelable overload is used; a failure sends
            // error feedback and ends the activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    intent = savedInstanceState.getParcelable(StringDecoder.decode(""), Intent.class);
                } catch (Exception e) {
                    FeedbackUtil.sendErrorFeedback(this, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    finish();
                    return;
                }
            } else {
                intent = savedInstanceState.getParcelable(StringDecoder.decode(""));
            }
        }

        if (intent != null) {
            try {
                // Android 14+ uses the typed getParcelableExtra, 13 the untyped form, and older
                // versions read both parcels from a nested Bundle extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    payloadData = intent.getParcelableExtra(StringDecoder.decode(""), CallQuestPayloadData.class);
                    serviceData = intent.getParcelableExtra(StringDecoder.decode(""), CallQuestServiceData.class);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    payloadData = intent.getParcelableExtra(StringDecoder.decode(""));
                    serviceData = intent.getParcelableExtra(StringDecoder.decode(""));
                } else {
                    // If the nested Bundle is missing, datas is null and the next call throws,
                    // which the catch below handles.
                    Bundle datas = intent.getBundleExtra(StringDecoder.decode(""));
                    payloadData = datas.getParcelable(StringDecoder.decode(""));
                    serviceData = datas.getParcelable(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                FeedbackUtil.sendErrorFeedback(this, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                // finish() does not leave onCreate; execution goes on to read the timestamp, and
                // with serviceData still null no receiver is registered.
                finish();
            }

            timestamp = intent.getLongExtra(StringDecoder.decode(""), 0);

            if (serviceData != null) {
                byte callState = serviceData.getCallState();
                // Example: a callState with only the END_FROM_CALLING bit makes the second test
                // non-zero, so callEnded is true; a state with none of the three bits gives false.
                callEnded = (LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGING & callState) != 0 || (LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_CALLING & callState) != 0 || (LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGINGCALL & callState) != 0;

                receiver = new IPEEmptyReceiver(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8.0 and later the receiver is registered as not exported, so
                    // broadcasts from other apps do not reach it.
                    registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")),  RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")));
                }
            }
        }

        // Covers a null Intent, null service data and failed parsing: without a receiver nothing
        // would act on this activity, so it closes.
        if (receiver == null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is released before super.onDestroy() so it does not outlive the activity's
        // context.
        unregisterCallReceiver();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when an Intent was obtained; a recreated activity with no saved Intent
        // finishes in onCreate.
        if (intent != null) {
            outState.putParcelable(StringDecoder.decode(""), intent);
        }
    }
}
