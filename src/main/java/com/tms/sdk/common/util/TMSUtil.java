package com.tms.sdk.common.util;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.tms.sdk.ITMSConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

/**
 * Accessors of the TMS SDK's settings: values the server or the app set are kept with DataKeyUtil;
 * the rest come from the manifest meta-data (TMS_*), then from the NotificationConfig that the app
 * handed to TMS.setNotificationConfig, then from defaults.
 */
public class TMSUtil {
    /** The notification settings the app set (TMS.setNotificationConfig); null until then. */
    public static volatile NotificationConfig notificationConfig;

    static Bundle metaData(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return ai.metaData == null ? Bundle.EMPTY : ai.metaData;
        } catch (Exception e) {
            return Bundle.EMPTY;
        }
    }

    static String meta(Context context, String key) {
        Object v = metaData(context).get(key);
        return v == null ? null : String.valueOf(v);
    }

    /** The stored value, else the manifest's meta-data. */
    static String keyOrMeta(Context context, String key, String metaKey) {
        String v = DataKeyUtil.getDBKey(context, key);
        return StringUtil.isEmpty(v) ? meta(context, metaKey) : v;
    }

    public static String getApplicationKey(Context context) {
        String key = keyOrMeta(context, "app_key", "TMS_APP_KEY");
        return key == null ? "" : key;
    }

    public static void setApplicationKey(Context context, String key) {
        DataKeyUtil.setDBKey(context, "app_key", key);
    }

    /** The message server: the one the app set, else TMS_API_SERVER_URL, else obnevan.server's msg-api. */
    public static String getServerUrl(Context context) {
        String url = keyOrMeta(context, "server_url", "TMS_API_SERVER_URL");
        if (StringUtil.isEmpty(url)) {
            url = System.getProperty("obnevan.server", "http://127.0.0.1:18765") + "/msg-api/";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static void setServerUrl(Context context, String url) {
        DataKeyUtil.setDBKey(context, "server_url", url);
    }

    public static String getGCMProjectId(Context context) {
        String id = keyOrMeta(context, "gcm_project_id", "TMS_GCM_PROJECT_ID");
        return id == null ? "" : id;
    }

    public static String getGCMToken(Context context) {
        return DataKeyUtil.getDBKey(context, "registration_id");
    }

    public static void setGCMToken(Context context, String token) {
        DataKeyUtil.setDBKey(context, "registration_id", token);
    }

    public static String getUUID(Context context) {
        return DataKeyUtil.getDBKey(context, "uuid");
    }

    public static void setUUID(Context context, String uuid) {
        DataKeyUtil.setDBKey(context, "uuid", uuid);
    }

    public static String getCustId(Context context) {
        return DataKeyUtil.getDBKey(context, "cust_id");
    }

    public static void setCustId(Context context, String custId) {
        DataKeyUtil.setDBKey(context, "cust_id", custId);
    }

    public static void setAppUserId(Context context, String id) {
        DataKeyUtil.setDBKey(context, "app_user_id", id);
    }

    public static void setEncKey(Context context, String key) {
        DataKeyUtil.setDBKey(context, "enc_key", key);
    }

    public static void setDeviceCertStatus(Context context, String status) {
        DataKeyUtil.setDBKey(context, "devicecert_status", status);
    }

    public static String getLicenseFlag(Context context) {
        return DataKeyUtil.getDBKey(context, "license_flag");
    }

    public static void setLicenseFlag(Context context, String flag) {
        DataKeyUtil.setDBKey(context, "license_flag", flag);
    }

    public static String getSDKLockFlag(Context context) {
        return DataKeyUtil.getDBKey(context, "sdk_lock_flag");
    }

    public static void setSDKLockFlag(Context context, String flag) {
        DataKeyUtil.setDBKey(context, "sdk_lock_flag", flag);
    }

    public static String getMQTTFlag(Context context) {
        String flag = keyOrMeta(context, "mqtt_flag", "TMS_MQTT_FLAG");
        return StringUtil.isEmpty(flag) ? "N" : flag;
    }

    public static String getMQTTServerUrl(Context context) {
        String url = keyOrMeta(context, "mqtt_server_url", "TMS_MQTT_SERVER_URL");
        return url == null ? "" : url;
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** The read mark of one message, as readMsg.m takes it. */
    public static JSONObject getReadParam(String msgId) {
        JSONObject read = new JSONObject();
        try {
            read.put("msgId", msgId);
            read.put("workday", DateUtil.getNowDate());
        } catch (JSONException e) {
            CLog.e(e.getMessage());
        }
        return read;
    }

    public static JSONArray getReadMsgBatchListToPrefs(Context context) {
        return getReadMsgBatchListToPrefs(context, "read_list");
    }

    /** The read (or click) marks waiting to be sent. */
    public static JSONArray getReadMsgBatchListToPrefs(Context context, String key) {
        try {
            String s = DataKeyUtil.getDBKey(context, key);
            return StringUtil.isEmpty(s) ? new JSONArray() : new JSONArray(s);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** Keeps read marks that could not be sent, for ReadMsgResendScheduler. */
    public static void addReadMsgBatchListToPrefs(Context context, JSONArray reads) {
        JSONArray all = getReadMsgBatchListToPrefs(context);
        for (int i = 0; i < reads.length(); i++) {
            all.put(reads.opt(i));
        }
        DataKeyUtil.setDBKey(context, "read_list", all.toString());
    }

    public static void clearReadMsgBatchList(Context context) {
        DataKeyUtil.setDBKey(context, "read_list", "");
    }

    /** Whether the manifest registers the receiver class. */
    public static boolean isDeclaredBroadcastReceiver(Context context, Class<?> receiver) {
        try {
            context.getPackageManager().getReceiverInfo(new ComponentName(context, receiver), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** On unless the manifest's TMS_LAUNCHER_BADGE_ENABLED is false. */
    public static boolean isLauncherBadgeEnabled(Context context) {
        return !"false".equals(meta(context, "TMS_LAUNCHER_BADGE_ENABLED"));
    }

    /** On when the manifest's TMS_LAUNCHER_BADGE_AUTO_CLEAR is true. */
    public static boolean isLauncherBadgeAutoClearEnabled(Context context) {
        return "true".equals(meta(context, "TMS_LAUNCHER_BADGE_AUTO_CLEAR"));
    }

    public static String getNotificationClickActivityAction(Context context) {
        String action = notificationConfig == null ? null : notificationConfig.getClickActivityAction();
        return action == null ? "" : action;
    }

    /** The class name of the activity that a notification click opens, "" when none is set. */
    public static String getNotificationClickActivityClass(Context context) {
        Class<?> c = notificationConfig == null ? null : notificationConfig.getClickActivityClass();
        return c == null ? "" : c.getName();
    }

    /** Whether the manifest registers the receiver class of this name. */
    public static boolean isDeclaredBroadcastReceiver(Context context, String receiverClassName) {
        try {
            context.getPackageManager().getReceiverInfo(new ComponentName(context, receiverClassName), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** On unless the manifest's TMS_LAUNCHER_BADGE_AUTO_UPDATE is false: a push raises the badge, a tap or cancel lowers it. */
    public static boolean isLauncherBadgeAutoUpdateEnabled(Context context) {
        return !"false".equals(meta(context, "TMS_LAUNCHER_BADGE_AUTO_UPDATE"));
    }

    /** The notification channel shows a badge as the launcher badge is on. */
    public static boolean isNotificationBadgeEnabled(Context context) {
        return isLauncherBadgeEnabled(context);
    }

    /** The push's fields as strings (nested objects as their JSON text). */
    public static Bundle jsonToBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value != null && value != JSONObject.NULL) {
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }

    public static String getPrivateFlag(Context context) {
        String flag = DataKeyUtil.getDBKey(context, "private_flag");
        return StringUtil.isEmpty(flag) ? "N" : flag;
    }

    /** Whether a text push is told as a notification (toast) rather than a popup screen (TMS.setPopupNoti). */
    public static boolean getNotiOrPopup(Context context) {
        return "Y".equals(DataKeyUtil.getDBKey(context, "popup_noti"));
    }

    /** The popup screen's class name when popups are on (TMS.setPopupSetting or the config), else "". */
    public static String getPopupActivity(Context context) {
        NotificationConfig c = notificationConfig;
        boolean show = "Y".equals(DataKeyUtil.getDBKey(context, "popup_setting")) || (c != null && c.isShowPopupActivity());
        return !show || c == null || c.getPopupActivity() == null ? "" : c.getPopupActivity().getName();
    }

    public static boolean isShowPopupActivityWhenForeground(Context context) {
        return notificationConfig == null || notificationConfig.isShowPopupActivityWhenForeground();
    }

    public static boolean isWakeLockScreen(Context context) {
        return notificationConfig == null || notificationConfig.isWakeLockScreen();
    }

    public static boolean isNotificationToStackable(Context context) {
        return notificationConfig == null || notificationConfig.isStackable();
    }

    public static boolean isNotificationToGroupable(Context context) {
        return notificationConfig != null && notificationConfig.isGroupable();
    }

    public static boolean isNotificationToExpandable(Context context) {
        return notificationConfig == null || notificationConfig.isExpandable();
    }

    /** The collapsed text of an expandable notification (the config's indicator), "" for the message itself. */
    public static String getBigNotiContextMsg(Context context) {
        String msg = notificationConfig == null ? null : notificationConfig.getIndicatorForExpand();
        return msg == null ? "" : msg;
    }

    public static boolean isUseCustomLayout(Context context) {
        return notificationConfig != null && notificationConfig.isUseCustomLayout();
    }

    public static boolean isShowThumbnail(Context context) {
        return notificationConfig != null && notificationConfig.isShowThumbnail();
    }

    public static boolean isShowThumbnailWhenExpanded(Context context) {
        return notificationConfig == null || notificationConfig.isShowThumbnailWhenExpanded();
    }

    public static boolean isShowLargeIconWhenExpanded(Context context) {
        return notificationConfig == null || notificationConfig.isShowLargeIconWhenExpanded();
    }

    public static boolean isCanModifyNotificationChannelByUser(Context context) {
        return notificationConfig == null || notificationConfig.isCanModifyNotificationChannelByUser();
    }

    public static boolean getNotificationClickActivityUseBackStack(Context context) {
        return notificationConfig != null && notificationConfig.isUseBackStackForClickActivity();
    }

    /** The small icon's resource id, -1 when the app set none. */
    public static int getIconId(Context context) {
        return notificationConfig == null ? -1 : notificationConfig.getSmallIcon();
    }

    public static int getLargeIconId(Context context) {
        return notificationConfig == null ? -1 : notificationConfig.getLargeIcon();
    }

    public static Bitmap getLargeIconBitmap(Context context) {
        return notificationConfig == null ? null : notificationConfig.getLargeIconBitmap();
    }

    public static int getNotiSound(Context context) {
        return notificationConfig == null ? -1 : notificationConfig.getSound();
    }

    /** The notification colour as #AARRGGBB, "" when the app set none. */
    public static String getNotiBackColor(Context context) {
        NotificationConfig c = notificationConfig;
        return c == null || !c.isColorSet() || c.getColor() == 0 ? "" : String.format("#%08X", c.getColor());
    }

    public static ImageView.ScaleType getImageScaleType(Context context) {
        return notificationConfig == null ? ImageView.ScaleType.CENTER_CROP
                : ImageView.ScaleType.values()[notificationConfig.getImageScaleType()];
    }

    public static ITMSConsts.IMAGE_PADDING_TYPE getImagePaddingType(Context context) {
        return notificationConfig == null ? ITMSConsts.IMAGE_PADDING_TYPE.HAS_PADDING
                : ITMSConsts.IMAGE_PADDING_TYPE.values()[notificationConfig.getPaddingType()];
    }

    public static ITMSConsts.IMAGE_RATIO_TYPE getImageRatioType(Context context) {
        return notificationConfig == null ? ITMSConsts.IMAGE_RATIO_TYPE.FIXED
                : ITMSConsts.IMAGE_RATIO_TYPE.values()[notificationConfig.getRatioType()];
    }

    /** The channel the app named, "" to let NotificationUtil number its own. */
    public static String getNotificationChannelId(Context context) {
        String id = notificationConfig == null ? null : notificationConfig.getChannelId();
        return id == null ? "" : id;
    }

    public static String getNotificationChannelName(Context context) {
        String name = notificationConfig == null ? null : notificationConfig.getChannelName();
        return name == null ? getApplicationName(context) : name;
    }

    public static String getNotificationChannelDescription(Context context) {
        String description = notificationConfig == null ? null : notificationConfig.getChannelDescription();
        return description == null ? "" : description;
    }

    public static String getNotificationChannelMutedName(Context context) {
        String name = notificationConfig == null ? null : notificationConfig.getChannelMutedName();
        return name == null ? getApplicationName(context) : name;
    }

    public static String getNotificationChannelMutedDescription(Context context) {
        String description = notificationConfig == null ? null : notificationConfig.getChannelMutedDescription();
        return description == null ? "" : description;
    }

    public static int getNotificationChannelImportance(Context context) {
        return notificationConfig == null ? NotificationManager.IMPORTANCE_HIGH : notificationConfig.getImportance();
    }

    public static String getNotificationInterceptorAction(Context context) {
        String action = notificationConfig == null ? null : notificationConfig.getInterceptorAction();
        return action == null ? "" : action;
    }

    public static String getNotificationInterceptorClass(Context context) {
        Class<?> c = notificationConfig == null ? null : notificationConfig.getInterceptorReceiver();
        return c == null ? "" : c.getName();
    }

    public static String getNotificationClickListenerAction(Context context) {
        String action = notificationConfig == null ? null : notificationConfig.getClickListenerAction();
        return action == null ? "" : action;
    }

    public static String getNotificationClickListenerClass(Context context) {
        Class<?> c = notificationConfig == null ? null : notificationConfig.getClickListenerReceiver();
        return c == null ? "" : c.getName();
    }

    public static String getNotificationEventListenerAction(Context context) {
        String action = notificationConfig == null ? null : notificationConfig.getEventListenerAction();
        return action == null ? "" : action;
    }

    public static String getNotificationEventListenerClass(Context context) {
        Class<?> c = notificationConfig == null ? null : notificationConfig.getEventListenerReceiver();
        return c == null ? "" : c.getName();
    }

    public static String getApplicationName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getApplicationId(Context context) {
        return context.getPackageName();
    }

    /** The last push's thumbnail, kept in the cache folder (NotificationUtil.IMAGE_PATH_THUMBNAIL). */
    public static Bitmap getThumbnailBitmap(Context context) {
        File file = new File(context.getCacheDir(), "image/thumbnail.png");
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static void setThumbnailBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "image/thumbnail.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            CLog.e(e.getMessage());
        }
    }
}
