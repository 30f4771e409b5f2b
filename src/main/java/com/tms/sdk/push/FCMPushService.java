package com.tms.sdk.push;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.TMS;

import java.util.Map;

/**
 * The TMS SDK's FCM service: a new token registers the device (TMS.setPushToken); a message's
 * data is handed to the app's push receivers as a c2dm RECEIVE broadcast.
 */
public class FCMPushService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        TMS.getInstance(getApplicationContext()).setPushToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intent intent = new Intent(ITMSConsts.ACTION_RECEIVE).setPackage(getPackageName());
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        sendBroadcast(intent);
    }
}
