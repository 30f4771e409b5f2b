package com.tms.sdk;

import android.content.Context;
import android.content.Intent;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.NotificationConfig;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

/**
 * The TMS push SDK's entry point: the server and app key, the popup and notification settings that
 * a received push is shown with, the push token (which registers the device), and the inbox and
 * launcher badge.
 */
public class TMS {
    private static TMS instance;
    private final Context context;

    private TMS(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TMS getInstance(Context context) {
        if (instance == null) {
            instance = new TMS(context);
        }
        return instance;
    }

    /** Whether a push shows a popup activity, and the popup's title. */
    public void setPopupSetting(boolean show, String title) {
        DataKeyUtil.setDBKey(context, "popup_setting", show ? "Y" : "N");
        DataKeyUtil.setDBKey(context, "popup_title", title);
    }

    /** Whether a push is shown as a notification. */
    public void setPopupNoti(boolean noti) {
        DataKeyUtil.setDBKey(context, "popup_noti", noti ? "Y" : "N");
    }

    public void setServerAppKey(String appKey) {
        TMSUtil.setApplicationKey(context, appKey);
    }

    public void setServerUrl(String url) {
        TMSUtil.setServerUrl(context, url);
    }

    /**
     * The settings a push is shown with. Ring, vibration and do-not-disturb that the config sets are
     * kept under the keys that the notification builder and PushReceiver read.
     */
    public void setNotificationConfig(NotificationConfig config) {
        TMSUtil.notificationConfig = config;
        if (config.isRingSet()) {
            DataKeyUtil.setDBKey(context, "ring_flag", config.isRing() ? "Y" : "N");
        }
        if (config.isVibrateSet()) {
            DataKeyUtil.setDBKey(context, "vibe_flag", config.isVibrate() ? "Y" : "N");
        }
        if (config.isDoNotDisturbSet()) {
            DataKeyUtil.setDBKey(context, "do_not_disturb_flag", config.isDoNotDisturb() ? "Y" : "N");
        }
        if (config.getDoNotDisturbStartTime() != null && config.getDoNotDisturbEndTime() != null) {
            DataKeyUtil.setDBKey(context, "do_not_disturb_time", config.getDoNotDisturbStartTime() + config.getDoNotDisturbEndTime());
        }
    }

    /** Keeps a new push token and registers the device with it. */
    public void setPushToken(String token) {
        if (StringUtil.isEmpty(token) || token.equals(TMSUtil.getGCMToken(context))) {
            return;
        }
        TMSUtil.setGCMToken(context, token);
        new DeviceCert(context).request((APIManager.APICallback) null);
    }

    public String getCustId() {
        return TMSUtil.getCustId(context);
    }

    public String getMaxUserMsgId() {
        return DataKeyUtil.getDBKey(context, "max_user_msg_id");
    }

    public int selectNewMsgCnt() {
        return TMSDB.getInstance(context).selectNewMsgCnt();
    }

    /** Clears the launcher badge (with all notifications when cancelAll is set). */
    public void clearLauncherBadgeValue(boolean cancelAll) {
        if (cancelAll) {
            ((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null && launch.getComponent() != null) {
            intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        }
        context.sendBroadcast(intent);
    }
}
