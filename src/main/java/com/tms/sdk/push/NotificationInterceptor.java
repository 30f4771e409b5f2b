package com.tms.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;

/**
 * 푸시 중간에 가로채기 리시버. 푸시를 가로채서 원하는 동작을 수행시킬 수 있다.
 *
 */
public class NotificationInterceptor extends BroadcastReceiver {

    private Context context;
    private Intent intent;

    public void onReceive(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /**
     * 수신된 Firebase RemoteMessage를 리턴 합니다.
     *
     * @return Firebase RemoteMessage
     */
    public RemoteMessage getRemoteMessage() {
        if (context == null || intent == null) {
            CLog.e("[NotificationInterceptor] must be declared \"super.onReceive(context, intent);\" first");
            return null;
        }
        try {
            return intent.getParcelableExtra("remoteMessage");
        } catch (Exception e) {
            CLog.e(e.toString());
        }
        return null;
    }

    /**
     * 푸시 메세지를 리턴 합니다.
     *
     * @return PushMsg
     * @link PushMsg
     */
    public PushMsg getPushMsg() {
        if (context == null || intent == null) {
            CLog.e("[NotificationInterceptor] must be declared \"super.onReceive(context, intent);\" first");
            return null;
        }
        return new PushMsg(intent.getExtras());
    }

    /**
     * 푸시를 보여줄지 여부를 리턴한다. 이 메서드를 오버라이드하여 알림을 보여주지 않게 할 수 있다.
     *
     * @return show notification 여부
     */
    public boolean showNotification() {
        return true;
    }
}
