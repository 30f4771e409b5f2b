/*
 * Handles the tap on a push notification. On first launch and on each new intent, it stores the
 * application context and the intent. It then checks that the extras form a usable PushMsg,
 * broadcasts a click event to PushReceiver and stops a rich-push service tied to the notification.
 * The public helpers read only that stored intent, so they need onCreate or onNewIntent to have
 * run first. requestReadMsg reports the message as read, getPushMsg rebuilds the message, and
 * getAppLink pulls a link out of its JSON data.
 */
package com.tms.sdk.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 푸시 클릭 Activity.
 */
public class NotificationClickActivity extends Activity implements ITMSConsts {

    /**
     * Both stay null until onCreate or onNewIntent; every public helper checks them before reading
     * the push.
     */
    private Context context;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getApplicationContext();
        intent = this.getIntent();

        // 푸시 데이터가 정상인지 체크 및 푸시 클릭 이벤트를 푸시 리시버에 전송 합니다.
        Bundle extras = intent.getExtras();
        // An invalid push returns here without broadcasting the click or stopping any service.
        if (!isAvailablePush(extras)) {
            return;
        }
        sendClickEventToPushReceiver(intent);
        closeForegroundServiceNotification(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        context = this.getApplicationContext();
        // Replaces the stored intent, so later helper calls read the newest push and not the one
        // that first opened the activity.
        this.intent = intent;

        // 푸시 데이터가 정상인지 체크 및 푸시 클릭 이벤트를 푸시 리시버에 전송 합니다.
        Bundle extras = intent.getExtras();
        if (!isAvailablePush(extras)) {
            return;
        }
        sendClickEventToPushReceiver(intent);
        closeForegroundServiceNotification(intent);
    }

    /**
     * 유효한 푸시 데이터인지 체크 합니다.
     *
     * @param bundle 푸시데이터
     * @return true or false
     */
    private boolean isAvailablePush(Bundle bundle) {
        PushMsg pushMsg = new PushMsg(bundle);

        // All four fields must be non-empty; for example, a push with an id, title and body but no
        // msgType is rejected.
        return (!StringUtil.isEmpty(pushMsg.msgId) && !StringUtil.isEmpty(pushMsg.notiTitle)
                && !StringUtil.isEmpty(pushMsg.notiMsg) && !StringUtil.isEmpty(pushMsg.msgType));
    }

    /**
     * 푸시 클릭 이벤트를 푸시 리시버에 전송 합니다.
     *
     * @param intent 푸시 intent
     */
    private void sendClickEventToPushReceiver(Intent intent) {
        Intent clickIntent = new Intent(context, PushReceiver.class);
        // The badge action with type 2 marks a click, and copying all extras gives the receiver
        // the full push payload.
        clickIntent.setAction("pushreceiver.badge.action");
        clickIntent.putExtras(intent.getExtras());
        clickIntent.putExtra("pushreceiver.badge.type", 2);
        context.sendBroadcast(clickIntent);
    }

    /**
     * 포어그라운드 서비스를 종료 합니다.
     *
     * @param intent 푸시 intent
     */
    private void closeForegroundServiceNotification(Intent intent) {
        String kClassname = TMSUtil.getNotificationClickActivityClass(context);
        String kAction = TMSUtil.getNotificationClickActivityAction(context);
        // Services are stopped only when the intent targets the click-activity class and action
        // configured for the SDK.
        if (kClassname.equals(intent.getComponent().getClassName()) && kAction.equals(intent.getAction())) {
            // 리치푸시인 경우
            String richPushTye = intent.getStringExtra("richPushType");
            // A push with no rich-push type started no service, so nothing needs stopping.
            if (TextUtils.isEmpty(richPushTye)) {
                return;
            }
            if ("".equals(richPushTye)) {
                // 애니메이션
                Intent animatedIntent = new Intent(context, NotificationAnimatedService.class);
                context.stopService(animatedIntent);
            } else if ("".equals(richPushTye)) {
                // 슬라이드
                Intent optionIntent = new Intent(context, NotificationSlideService.class);
                context.stopService(optionIntent);
            }
        }
    }

    /**
     * TMS 메세지 읽기 이벤트 리퀘스트 입니다.
     *
     * @param apiCallback API 콜백 리스너
     */
    public void requestReadMsg(APIManager.APICallback apiCallback) {
        // This guard is shared by all public helpers; calling one before the intent is stored only
        // logs an error.
        if (context == null || intent == null) {
            CLog.e("[NotificationClickResultActivity] must be declared \"super.onNewIntent(intent);\" first");
            return;
        }
        // A null callback is only logged; the read request is still sent, just without a listener.
        if (apiCallback == null) {
            CLog.i("[NotificationClickResultActivity] requestReadMsg() callback is null");
        }
        PushMsg pushMsg = new PushMsg(intent.getExtras());
        String msgId = pushMsg.msgId;
        // Without a message id there is nothing to mark as read, so no request is made.
        if (TextUtils.isEmpty(msgId)) {
            CLog.i("[NotificationClickResultActivity] requestReadMsg() msgId is null");
            return;
        }
        new ReadMsg(context).request(msgId, apiCallback);
    }

    /**
     * TMS 메세지 읽기 이벤트 리퀘스트 입니다.
     *
     * @param readMsgCallback 읽기 결과 콜백 리스너
     */
    public void requestReadMsg(ReadMsg.Callback readMsgCallback) {
        // Same steps as the APICallback overload, but it takes the read-result callback type.
        if (context == null || intent == null) {
            CLog.e("[NotificationClickResultActivity] must be declared \"super.onNewIntent(intent);\" first");
            return;
        }
        if (readMsgCallback == null) {
            CLog.i("[NotificationClickResultActivity] requestReadMsg() callback is null");
        }
        PushMsg pushMsg = new PushMsg(intent.getExtras());
        String msgId = pushMsg.msgId;
        if (TextUtils.isEmpty(msgId)) {
            CLog.i("[NotificationClickResultActivity] requestReadMsg() msgId is null");
            return;
        }
        new ReadMsg(context).request(msgId, readMsgCallback);
    }

    /**
     * 푸시 메세지를 리턴 합니다.
     *
     * @link PushMsg
     */
    public PushMsg getPushMsg() {
        if (context == null || intent == null) {
            CLog.e("[NotificationClickResultActivity] must be declared \"super.onNewIntent(intent);\" first");
            return null;
        }
        // A fresh PushMsg is built from the current extras on each call, so it reflects the latest
        // onNewIntent.
        return new PushMsg(intent.getExtras());
    }

    /**
     * 푸시 데이터중 app link URL 값을 리턴 합니다.
     *
     * @return app link URL
     */
    public String getAppLink() {
        if (context == null || intent == null) {
            CLog.e("[NotificationClickResultActivity] must be declared \"super.onNewIntent(intent);\" first");
            return null;
        }

        PushMsg pushMsg = new PushMsg(intent.getExtras());
        // The link lives in the push's JSON data field; missing data means there is no link to
        // return.
        String data = pushMsg.data;
        if (TextUtils.isEmpty(data)) {
            CLog.e("[NotificationClickResultActivity] getPushMsg() onParsed error");
            return null;
        }

        try {
            JSONObject dataObj = new JSONObject(data);
            // getString throws JSONException when the key is absent, which the catch turns into
            // null, the same as malformed JSON.
            String appLink = dataObj.getString("");
            if (TextUtils.isEmpty(appLink)) {
                CLog.i("[NotificationClickResultActivity] getPushMsg() appLinkUrl is empty");
                return null;
            }

            return appLink;
        } catch (JSONException e) {
            CLog.e("[NotificationClickResultActivity] getPushMsg() onParsed error");
            return null;
        }
    }

}
