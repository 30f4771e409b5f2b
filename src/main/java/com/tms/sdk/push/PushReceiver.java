/*
 * Handles push broadcasts for the SDK. Badge-control intents adjust a launcher badge count kept in
 * Prefs, and MQTT message intents are turned into notifications. A message's JSON payload is
 * copied into the intent's extras and passed to an optional interceptor. It is then checked for
 * validity, reservation, duplication and do-not-disturb time before an asynchronous chain runs:
 * main image download, thumbnail download, rich category dispatch to a service, then style
 * selection and posting. The chain shares per-instance state (prefs, the downloaded image and the
 * hasImage/hasThumbnail flags), so onReceive must assign prefs and reset that state before any
 * badge helper or builder runs. After a normal notification is posted, the badge is raised, the
 * screen may be woken, a popup or toast may appear, a record is stored in TMSDB and the event
 * listener receiver is notified.
 */
package com.tms.sdk.push;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.QueueManager;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.NotificationUtil;
import com.tms.sdk.common.util.PhoneState;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;
import com.tms.sdk.push.mqtt.RestartReceiver;
import com.tms.sdk.view.BitmapLruCache;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver implements ITMSConsts{

    /**
     * Prefs keys for the cancel throttle in onReceive: the start time of the current 5-second
     * window and how many cancels were counted in it.
     */
    public static final String BADGE_TYPE_TIME = "pushreceiver.badge.type.time";
    public static final String BADGE_TYPE_COUNT_INTIME = "pushreceiver.badge.update.countInTime";

    /**
     * Action and extras of the intents that drive badge changes; BADGE_TYPE carries one of the
     * codes below, and BADGE_EXTRA carries the count for UPDATE or the cancel-all flag for CLEAR.
     */
    public static final String BADGE_ACTION="pushreceiver.badge.action";
    public static final String BADGE_TYPE = "pushreceiver.badge.type";
    public static final String BADGE_EXTRA = "pushreceiver.badge.extra";
    public static final int BADGE_TYPE_CANCELED = 1;
    public static final int BADGE_TYPE_CLICKED = 2;
    public static final int BADGE_TYPE_UPDATE = 3;
    public static final int BADGE_TYPE_CLEAR = 4;
    public static final int BADGE_TYPE_INCREASE = 5;

    public static final String NOTIFICATION_GROUP = "com.tms.sdk.notification_type";
    public static final int NOTIFICATION_SUMMARY_ID = 30000;
    /**
     * Main image downloaded from the notiImg extra; it stays null when the message has no usable
     * image URL or the download fails, and it is passed to the image, conversation and full-image
     * builders.
     */
    private Bitmap mPushImage;
    private static final String USE = "Y";
    /**
     * Created anew in each onReceive; the badge helpers read and write it, so they only work after
     * onReceive has assigned it on this instance.
     */
    private Prefs prefs;
    /**
     * Screen wake lock from the latest wakeLockScreen call, released later by finishRunnable.
     */
    private PowerManager.WakeLock wl;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Intents without an action are ignored, and registration broadcasts are not push
        // messages, so both return before Prefs is created.
        if (TextUtils.isEmpty(intent.getAction())) {
            CLog.w("action is empty");
            return;
        }
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            return;
        }

        CLog.i("onReceive() -> " + intent.toString());
        prefs = new Prefs(context);
        // Reset per message because mPushImage and the flags are fields, so an image or
        // thumbnail from an earlier push would otherwise carry over into this notification's style
        // choice.
        mPushImage = null;
        hasImage = false;
        hasThumbnail = false;
        // Badge-control intents end in this branch and never reach the message parsing below; a
        // missing or unknown BADGE_TYPE (default 0) matches no case and does nothing.
        if (intent.getAction().equals(BADGE_ACTION)) {
            switch (intent.getIntExtra(BADGE_TYPE, 0)) {
                case BADGE_TYPE_CLICKED:
                    // The click listener broadcast is only sent when no click activity is
                    // configured. Click intents whose richPushType extra is set skip the badge
                    // decrement.
                    if (TextUtils.isEmpty(TMSUtil.getNotificationClickActivityClass(context))) {
                        sendToNotificationClickListener(context, intent.getExtras());
                    }

                    if (TextUtils.isEmpty(intent.getStringExtra("richPushType"))) {
                        decreaseLauncherBadge(context);
                    }
                    break;
                case BADGE_TYPE_CANCELED:
                    // Cancels are throttled in 5-second windows measured from the stored start
                    // time, which only moves on the first-ever cancel, on a clear, or when a
                    // cancel arrives after the window. Inside the window each cancel decrements
                    // the badge and bumps the counter. Once the counter is above 40, the next
                    // cancel in the window clears the badge to zero instead, without cancelling
                    // notifications, and starts a new window. For example, the first-ever cancel
                    // sets the counter to 1, so the 42nd cancel within 5000 ms sees 41 and clears.
                    long lastTime = prefs.getLong(BADGE_TYPE_TIME);
                    long nowTime = new Date().getTime();
                    int countInTime = prefs.getInt(BADGE_TYPE_COUNT_INTIME);
                    if (lastTime == 0L) {
                        prefs.putLong(BADGE_TYPE_TIME, nowTime);
                        prefs.putInt(BADGE_TYPE_COUNT_INTIME, countInTime+1);
                        decreaseLauncherBadge(context);
                    } else {
                        if (nowTime - lastTime < 5000) {
                            if(countInTime > 40) {
                                clearLauncherBadge(context, false);
                                countInTime = 0;
                                prefs.putLong(BADGE_TYPE_TIME, nowTime);
                                prefs.putInt(BADGE_TYPE_COUNT_INTIME, countInTime);
                            } else {
                                decreaseLauncherBadge(context);
                                prefs.putInt(BADGE_TYPE_COUNT_INTIME, countInTime+1);
                            }
                        } else {
                            // A cancel after the window still decrements the badge, but it
                            // restarts the window with the counter at 0 rather than 1.
                            countInTime = 0;
                            decreaseLauncherBadge(context);
                            prefs.putLong(BADGE_TYPE_TIME, nowTime);
                            prefs.putInt(BADGE_TYPE_COUNT_INTIME, countInTime);
                        }
                    }

                    break;
                case BADGE_TYPE_UPDATE:
                    updateLauncherBadge(context, intent.getIntExtra(BADGE_EXTRA, 0));
                    break;
                case BADGE_TYPE_CLEAR:
                    clearLauncherBadge(context, intent.getBooleanExtra(BADGE_EXTRA, false));
                    break;
                case BADGE_TYPE_INCREASE:
                    increaseLauncherBadge(context);
                    break;
            }

            return;
        }


        try {
            // The payload arrives as a JSON string in this extra, and its fields are merged into
            // the intent's extras so later steps read them as bundle keys. A missing or malformed
            // payload makes the JSONObject constructor throw, and the message is dropped.
            String message = intent.getStringExtra("org.mosquitto.android.mqtt.MSG");
            CLog.i("onReceive() message : " + message);
            intent.putExtras(TMSUtil.jsonToBundle(new JSONObject(message)));
        } catch (Exception e) {
            CLog.e(e.toString());
            return;
        }

        // Only a message the interceptor allows goes on to validation and display.
        if (interceptMessage(context, intent.getExtras())) {
            onPushMessage(context, intent);
        }
    }

    /**
     * Returns whether the notification should be shown. It returns true when no interceptor class
     * is configured, when the class isn't declared as a broadcast receiver, or when it can't be
     * loaded. Otherwise it builds the class through its no-argument constructor and calls its
     * onReceive directly with an intent carrying the message and the configured action. It then
     * returns the showNotification() answer; an access or instantiation error leaves the answer
     * true.
     */
    @SuppressWarnings({ "unchecked" })
    private boolean interceptMessage(Context context, Bundle message) {
        String notificationInterceptorAction = TMSUtil.getNotificationInterceptorAction(context);
        String notificationInterceptorClass = TMSUtil.getNotificationInterceptorClass(context);
        if (TextUtils.isEmpty(notificationInterceptorClass)) {
            return true;
        }

        if (TMSUtil.isDeclaredBroadcastReceiver(context, notificationInterceptorClass)) {
            Intent innerIntent = null;
            Class<?> clazz = null;
            try {
                clazz = Class.forName(notificationInterceptorClass);
                innerIntent = new Intent(context, clazz).putExtras(message);
                innerIntent.setAction(notificationInterceptorAction);
            } catch (ClassNotFoundException e) {
                CLog.i("NotificationInterceptor is not set or cannot found (" + notificationInterceptorClass + ")");
            }

            if (innerIntent == null) {
                CLog.d("innerIntent == null");
                innerIntent = new Intent(notificationInterceptorAction).putExtras(message);
            }

            if (clazz == null) {
                return true;
            }

            boolean isShow = true;
            try {
                // The interceptor runs in-process here rather than through a broadcast, so
                // showNotification() is read right after its onReceive returns.
                NotificationInterceptor interceptor = (NotificationInterceptor) clazz.newInstance();
                interceptor.onReceive(context, innerIntent);
                isShow = interceptor.showNotification();
                if(!isShow){
                    CLog.i("Notification won't be notified because NotificationInterceptor#showNotification() return false");
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return isShow;
        }

        CLog.w("you must declare " + notificationInterceptorClass + " on your AndroidManifest.xml first");
        return true;
    }

    private void onPushMessage(Context context, Intent intent) {

        // The id is written back into the intent so every later step uses the same id, and the
        // extras handed to PushScheduler carry it too.
        intent.putExtra("notificationId", getNotificationId(intent.getExtras()));

        Bundle bundle = intent.getExtras();
        PushMsg pushMsg = new PushMsg(bundle);
        CLog.d("onPushMessage pushMsg : " + pushMsg);

        // An unusable message is not shown. When both the MQTT and private flags are "Y", a
        // MQTT.FORCE_START broadcast is also sent to RestartReceiver.
        if (!pushMsg.isAvailable()) {
            CLog.i("msgId or notiTitle or notiMsg or msgType is null");

            String mqttFlag = TMSUtil.getMQTTFlag(context);
            String privateFlag = TMSUtil.getPrivateFlag(context);
            if ("Y".equals(mqttFlag) && "Y".equals(privateFlag)) {
                Intent restartIntent = new Intent(context, RestartReceiver.class);
                restartIntent.setAction("MQTT.FORCE_START");
                context.sendBroadcast(restartIntent);
            }
            return;
        }

        // A reserved message is handed to PushScheduler with its extras and is not shown now. An
        // intent whose action is notification.RESERVED skips this check, so it is not scheduled
        // again.
        if (!TextUtils.isEmpty(pushMsg.reservedTime) && !"notification.RESERVED".equals(intent.getAction())) {
            PushScheduler.getInstance().setSchedule(context, pushMsg.reservedTime, intent.getExtras());
            return;
        }

        // Duplicates are detected by msgId in TMSDB before any image is downloaded.
        if (TMSDB.getInstance(context).isDuplicateMsgForPushReceiver(pushMsg.msgId)) {
            CLog.i("already exist msg");
            return;
        }

        String doNotDisturbFlag = DataKeyUtil.getDBKey(context, "do_not_disturb_flag");
        // Do-not-disturb applies only when its flag is exactly "Y". isDoNotDisturbTime returns
        // false on any bad time setting, so a bad setting lets messages through.
        if (doNotDisturbFlag.equals(USE) && isDoNotDisturbTime(context)) {
            CLog.w("it's DoNotDisturb time. notification won't be shown.");
            return;
        }

        // From here the work continues in callbacks. Each step calls the next one on success, on a
        // load error and on an exception, so a failed image still produces a notification.
        requestPushImg(context, intent);

    }

    private boolean hasImage = false;
    private boolean hasThumbnail = false;

    /**
     * Downloads the notiImg image when isImagePush accepts its URL, then moves on to the thumbnail
     * step.
     */
    private void requestPushImg(final Context context, final Intent intent) {
        String imagUrl = intent.getExtras().getString("notiImg");
        if (!isImagePush(imagUrl)) {
            requestExtraThumbnailImage(context, intent);
            return;
        }
        try {
            RequestQueue mQueue = QueueManager.getInstance().getRequestQueueForApplication();

            // A fresh ImageLoader and cache are made per message, so images are not shared between
            // messages through this cache.
            ImageLoader mImageLoader = new ImageLoader(mQueue, new BitmapLruCache());
            mImageLoader.get(imagUrl, new ImageLoader.ImageListener() {

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley's ImageLoader first reports a cache miss with a null bitmap and
                    // reports again when the download finishes. A null bitmap therefore returns
                    // here and waits for that second call instead of continuing the chain twice.
                    if (response == null) {
                        return;
                    }

                    if (response.getBitmap() == null) {
                        return;
                    }

                    // hasImage is set before the next step so the style choice sees the loaded
                    // image.
                    hasImage = true;
                    mPushImage = response.getBitmap();
                    requestExtraThumbnailImage(context, intent);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    CLog.e("onErrorResponse:" + APIManager.getInstance(context).getVolleyErrorMessage(error));
                    requestExtraThumbnailImage(context, intent);
                }
            });
        } catch (Exception e) {
            CLog.e(e.getMessage());
            requestExtraThumbnailImage(context, intent);
        }
    }

    /**
     * Follows the same pattern for the thumbnail extra. A loaded thumbnail is handed to
     * TMSUtil.setThumbnailBitmap rather than kept in a field, and only hasThumbnail records it
     * here.
     */
    private void requestExtraThumbnailImage(final Context context, final Intent intent) {
        String extraUrl = intent.getExtras().getString("thumbnail");
        if (!isImagePush(extraUrl)) {
            checkCategory(context, intent);
            return;
        }

        try {
            RequestQueue mQueue = QueueManager.getInstance().getRequestQueueForApplication();

            ImageLoader mImageLoader = new ImageLoader(mQueue, new BitmapLruCache());
            mImageLoader.get(extraUrl, new ImageLoader.ImageListener() {

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response == null) {
                        return;
                    }

                    // As with the main image, only the callback that carries a bitmap continues
                    // the chain.
                    if (response.getBitmap() == null) {
                        return;
                    }

                    hasThumbnail = true;
                    Bitmap bitmap = response.getBitmap();
                    TMSUtil.setThumbnailBitmap(context, bitmap);
                    checkCategory(context, intent);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    CLog.e("onErrorResponse:" + APIManager.getInstance(context).getVolleyErrorMessage(error));

                    checkCategory(context, intent);
                }
            });
        } catch (Exception e) {
            CLog.e(e.getMessage());

            checkCategory(context, intent);
        }
    }

    private void checkCategory(final Context context, final Intent intent) {
        final Bundle bundle = intent.getExtras();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            checkStyle(context, intent);
            return;
        }

        PushMsg pushMsg = new PushMsg(bundle);
        if (TextUtils.isEmpty(pushMsg.category)) {
            checkStyle(context, intent);
            return;
        } else {
            if (NotificationUtil.getInstance().hasNotForegroundServicePermission(context)) {
                CLog.e("If you want to use NotificationAnimatedService, you must declare FOREGROUND_SERVICE permission in AndroidManifest.xml");
                checkStyle(context, intent);
                return;
            }
        }

        // Category "A" goes to NotificationAnimatedService and "S" goes to
        // NotificationSlideService, each with a fixed notification id that replaces the one chosen
        // in onPushMessage, plus richPushType and the thumbnail flag. The click branch in
        // onReceive checks the same richPushType key before decrementing. These paths skip
        // showNotification, so no badge increase, popup, DB insert or event broadcast happens
        // here.
        if ("A".equals(pushMsg.category)) {
            final Intent serviceIntent = new Intent(context, NotificationAnimatedService.class);
            bundle.putInt("notificationId", 236);
            bundle.putString("richPushType", "A");
            bundle.putBoolean("EXTRA_KEY_HAS_THUMBNAIL", hasThumbnail);
            serviceIntent.putExtras(bundle);
            serviceIntent.setAction("NotificationAnimatedService.ACTION_START");
            // On Oreo and later this starts a foreground service, which is why the permission
            // check above is needed.
            startService(context, serviceIntent);
            // When notifications don't stack, all existing ones are cancelled and the badge is
            // reset.
            if (!TMSUtil.isNotificationToStackable(context)) {
                clearLauncherBadge(context, true);
            }
            return;
        } else if ("S".equals(pushMsg.category)) {
            final Intent serviceIntent = new Intent(context, NotificationSlideService.class);
            bundle.putInt("notificationId", 235);
            bundle.putString("richPushType", "S");
            bundle.putBoolean("EXTRA_KEY_HAS_THUMBNAIL", hasThumbnail);
            serviceIntent.putExtras(bundle);
            serviceIntent.setAction("NotificationSlideService.ACTION_START");
            startService(context, serviceIntent);
            if (!TMSUtil.isNotificationToStackable(context)) {
                clearLauncherBadge(context, true);
            }
            return;
        }

        checkStyle(context, intent);
    }

    /**
     * Picks the notification layout. No style means the default layout, and a style with neither
     * image nor thumbnail means plain text. Below Lollipop any image falls back to the default
     * layout; otherwise "C", "F" and "Y" choose their builders and any other style uses the
     * default.
     */
    private void checkStyle(final Context context, final Intent intent) {
        final Bundle bundle = intent.getExtras();

        PushMsg pushMsg = new PushMsg(bundle);
        if (TextUtils.isEmpty(pushMsg.getStyle())) {
            Notification notification = getNotificationForDefaultStyle(context, bundle);
            showNotification(context, intent, notification);
            return;
        }

        if (!hasImage && !hasThumbnail) {
            Notification notification = NotificationUtil.getInstance().getNotificationForTextStyle(context, bundle, false, hasThumbnail).build();
            showNotification(context, intent, notification);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Notification notification = getNotificationForDefaultStyle(context, bundle);
                showNotification(context, intent, notification);
                return;
            }

            if ("C".equals(pushMsg.getStyle())) {
                Notification notification = getNotificationForConversationStyle(context, bundle);
                showNotification(context, intent, notification);
            } else if ("F".equals(pushMsg.getStyle())) {
                Notification notification = NotificationUtil.getInstance().getNotificationBuilderForFullImageStyle(context, bundle, mPushImage, false, hasThumbnail).build();
                showNotification(context, intent, notification);
            } else if ("Y".equals(pushMsg.getStyle())) {
                Notification notification = NotificationUtil.getInstance().getNotificationBuilderForYoutubeStyle(context, bundle, mPushImage, false, hasThumbnail).build();
                showNotification(context, intent, notification);
            } else {
                Notification notification = getNotificationForDefaultStyle(context, bundle);
                showNotification(context, intent, notification);
            }
        }
    }

    /**
     * Uses the image layout only when the main image loaded; a thumbnail alone gives the text
     * layout with the thumbnail flag.
     */
    private Notification getNotificationForDefaultStyle(Context context, Bundle bundle) {
        Notification notification;
        if (hasImage) {
            notification = NotificationUtil.getInstance().getNotificationForImageStyle(context, bundle, mPushImage, hasThumbnail).build();
        } else {
            notification = NotificationUtil.getInstance().getNotificationForTextStyle(context, bundle, false, hasThumbnail).build();
        }
        return notification;
    }

    /**
     * The conversation builder is used only when both the device and the app's target SDK are at
     * least P; otherwise the image layout is used.
     */
    private Notification getNotificationForConversationStyle(Context context, Bundle bundle) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.P) {
            notification = NotificationUtil.getInstance().getNotificationBuilderForConversationStyle(context, bundle, mPushImage, hasThumbnail).build();
        } else {
            notification = NotificationUtil.getInstance().getNotificationForImageStyle(context, bundle, mPushImage, hasThumbnail).build();
        }
        return notification;
    }

    /**
     * Posts under the id stored in the extras, so an id that is already in use replaces that
     * notification.
     */
    private void showNotification(Context context, Intent intent, Notification notification) {
        // Without stacking, every shown notification is cancelled first and the badge is set to 0.
        // With badge auto-update on and below Oreo, the badge therefore reads 1 after the increase
        // below.
        if (!TMSUtil.isNotificationToStackable(context)) {
            clearLauncherBadge(context, true);
        }

        NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Bundle bundle = intent.getExtras();
        int notificationId = bundle.getInt("notificationId");
        notiManager.notify(notificationId, notification);

        // Rich category pushes never reach here, so only normal notifications raise the badge and
        // trigger the follow-up steps.
        increaseLauncherBadge(context);
        doAfterNotificationNotified(context, bundle);
    }

    /**
     * 푸시 수신 시 알림 생성 이후에 추가로 해야할 행동들...
     */
    public void doAfterNotificationNotified(Context context, Bundle msg) {
        // Runs after a normal notification is posted. It wakes the screen if configured and shows
        // a popup or toast when alerts are on or alert_flag was never set. It then records the
        // message id from extra "i" in TMSDB and notifies the event listener receiver. Unlike the
        // badge helpers it doesn't touch prefs.
        CLog.i("ALERT FLAG : " + DataKeyUtil.getDBKey(context, "alert_flag"));

        if (TMSUtil.isWakeLockScreen(context)) {
            wakeLockScreen(context);
        }

        String alertFlag = DataKeyUtil.getDBKey(context, "alert_flag");
        if (/*알림설정 상태가 on*/"Y".equals(alertFlag) || /*또는 알림설정 상태를 처음에 미설정*/StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "alert_flag"))) {
            showPopup(context, msg);
        }
        // The record is stored whether or not a popup was shown.
        insertMsgToDB(TMSDB.getInstance(context), msg.getString("i"));
        sendToNotificationEventListener(context, msg);
    }

    /**
     * Shows a toast with notiMsg when getNotiOrPopup is true and msgType is "T"; every other case
     * tries the configured popup activity. Any exception is logged and swallowed, so a popup
     * failure doesn't stop the rest of doAfterNotificationNotified.
     */
    private void showPopup(Context context, Bundle msg) {
        try {
            PushMsg pushMsg = new PushMsg(msg);
            // 팝업 설정이 아닌경우
            if (TMSUtil.getNotiOrPopup(context) && pushMsg.msgType.equals("T")) {
                Toast.makeText(context, pushMsg.notiMsg, Toast.LENGTH_SHORT).show();
            } else {
                // 팝업 설정인 경우
                String pushPopupActivity = TMSUtil.getPopupActivity(context);

                if (StringUtil.isEmpty(pushPopupActivity)) {
                    return;
                }

                Class<?> clazz = null;
                try {
                    clazz = Class.forName(pushPopupActivity);
                } catch (ClassNotFoundException e) {
                    CLog.i("PopupActivity is not set or cannot found (" + pushPopupActivity + ")");
                    return;
                }

                CLog.i("pushPopupActivity :" + pushPopupActivity);
                Intent intent = new Intent(context, clazz);
                // NEW_TASK is required because the context here is not an Activity. NO_HISTORY
                // keeps the popup out of the back stack, and MULTIPLE_TASK with NEW_TASK opens it
                // in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.putExtras(msg);

                /**
                 * popupActivity를 위한 어떠한 메세지도 띄우고 있지 않은 앱이 foreground 일 때만 호출할지 여부 결정
                 */
                if (TMSUtil.isShowPopupActivityWhenForeground(context)) {
                    // In foreground-only mode the popup starts only when isOtherApp returns true:
                    // the screen is unlocked and a launcher-like, locker-like, listed or this
                    // app's own package is on top.
                    if (isOtherApp(context)) {
                        context.startActivity(intent);
                    }

                } else {
                    context.startActivity(intent);
                }

            }

        } catch (Exception e) {
            CLog.e(e.getMessage());
        }
    }

    /**
     * Compared with the hidden processState field to find the top foreground process. When that
     * field can't be read, this value stands in for it, so the first foreground process matches.
     */
    @SuppressWarnings("WeakerAccess")
    private static final int START_TASK_TO_FRONT = 2;

    /**
     * Returns false whenever the keyguard is locked. Otherwise it finds the top package and
     * returns true only when that name contains "launcher" or "locker" ignoring case, equals one
     * of three fixed package names, or equals this app's package.
     */
    private boolean isOtherApp(Context context) {
        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean isPhoneLocked;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (myKM.isKeyguardLocked()) {
                CLog.d("screen is locked");
                isPhoneLocked = true;
            } else {
                CLog.d("screen is unlocked");
                isPhoneLocked = false;
            }
        } else {
            if (myKM.inKeyguardRestrictedInputMode()) {
                CLog.d("screen is locked");
                isPhoneLocked = true;
            } else {
                CLog.d("screen is unlocked");
                isPhoneLocked = false;
            }
        }

        if (isPhoneLocked)
            return false;

        boolean isForeground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName;
        // From API 21 the top package is found by reading the hidden processState field of
        // foreground processes and matching it against START_TASK_TO_FRONT; without that field a
        // foreground process counts as the top one. When none matches, the top package is unknown
        // and counts as another app. Older versions read the top task directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            android.app.ActivityManager.RunningAppProcessInfo currentInfo = null;
            Field field = null;
            try {
                field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
            } catch (NoSuchFieldException e) {
                CLog.e(e.getMessage());
            }
            List<android.app.ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
            for (android.app.ActivityManager.RunningAppProcessInfo app : appList) {
                if (app.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Integer state = null;
                    try {
                        // An access or argument error leaves state null, so that process can't
                        // match and the loop goes on.
                        state = field != null ? field.getInt(app) : START_TASK_TO_FRONT;
                    } catch (IllegalAccessException e) {
                        CLog.e(e.getMessage());
                    } catch (IllegalArgumentException e) {
                        CLog.e(e.getMessage());
                    }
                    if (state != null && state == START_TASK_TO_FRONT) {
                        currentInfo = app;
                        break;
                    }
                }
            }
            // An empty name matches none of the checks below, so an unknown top package makes this
            // method return false.
            packageName = currentInfo != null ? currentInfo.processName : "";
        } else {
            // Before API 21 the first entry of getRunningTasks is taken as the top task.
            ActivityManager.RunningTaskInfo info = am.getRunningTasks(10).get(0);
            ComponentName activityName = info.topActivity;
            packageName = activityName.getPackageName();
        }
        CLog.i("TOP Activity : " + packageName);

        if (packageName.toLowerCase().indexOf("launcher") != -1
                || packageName.toLowerCase().indexOf("locker") != -1
                || packageName.equals("com.google.android.googlequicksearchbox")
                || packageName.equals("com.cashslide")
                || packageName.equals("com.kakao.home")
                || packageName.equals(context.getPackageName())
                ) {
            isForeground = true;
        }

        return isForeground;
    }

    /**
     * 이미지 push 여부 체크
     */
    private boolean isImagePush(String imageUrl) {
        // Images are only requested when PhoneState reports the newer notification style. The URL
        // check is a plain substring test, so any non-empty value containing "http" anywhere
        // passes.
        if (!PhoneState.isNotificationNewStyle()) {
            return false;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            return false;
        }

        if (imageUrl.contains("http")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps a non-zero id already in the extras; otherwise it derives one from the clock modulo
     * Integer.MAX_VALUE, which fits an int and is non-negative. For example, 4,294,967,300 ms
     * gives 4,294,967,300 - 2 × 2,147,483,647 = 6.
     */
    public int getNotificationId(Bundle bundle) {
        int notificationId = bundle.getInt("notificationId");
        if (notificationId == 0) {
            notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        }
        return notificationId;
    }

    /**
     * Cancels every notification of this app only when asked, then sets the badge to 0 through
     * updateLauncherBadge, which is itself gated by the badge setting.
     */
    private void clearLauncherBadge(Context context, boolean shoudCancelAll) {
        if (shoudCancelAll) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }

        updateLauncherBadge(context, 0);
    }

    /**
     * Increase and decrease are gated by the auto-update setting and work from the stored count,
     * not from the notifications on screen.
     */
    private void increaseLauncherBadge(Context context) {
        if (!TMSUtil.isLauncherBadgeAutoUpdateEnabled(context)) return;

        int badgeCount = prefs.getInt("pref_badge_count", 0);
        updateLauncherBadge(context, badgeCount + 1);
    }

    private void decreaseLauncherBadge(Context context) {
        if (!TMSUtil.isLauncherBadgeAutoUpdateEnabled(context)) return;

        int badgeCount = prefs.getInt("pref_badge_count", 0);
        // The count never goes below 0: a stored 0 stays 0, and a stored 3 becomes 2.
        updateLauncherBadge(context, badgeCount > 0 ? badgeCount - 1 : 0);
    }

    private void updateLauncherBadge(Context context, int badgeCount) {
        // Nothing is stored or sent when launcher badges are disabled.
        if (!TMSUtil.isLauncherBadgeEnabled(context)) return;

        // From Oreo the count is forced to 0 before it is stored, so increments never accumulate
        // there and the broadcast always carries 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            badgeCount = 0;
        }

        // The count is saved before the launch intent check, so an app without a launcher activity
        // still keeps its count but sends no broadcast.
        prefs.putInt("pref_badge_count", badgeCount);
        Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcherIntent == null) return;

        ComponentName cn = launcherIntent.getComponent();
        // The broadcast names the launch activity's package and class so that a launcher listening
        // for BADGE_COUNT_UPDATE can place the count.
        Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badgeIntent.putExtra("badge_count_package_name", cn.getPackageName());
        badgeIntent.putExtra("badge_count_class_name", cn.getClassName());
        badgeIntent.putExtra("badge_count", badgeCount);
        CLog.d("badge : " + badgeCount + " package : " + cn.getPackageName() + " class : " + cn.getClassName());

        context.sendBroadcast(new Intent(badgeIntent));
    }

    /**
     * Forwards a click to the configured listener receiver. It sends an explicit broadcast to the
     * class with the configured action when the class loads, or an implicit broadcast with just
     * the action when it doesn't. Nothing is sent when no class is configured or it isn't declared
     * as a receiver.
     */
    private void sendToNotificationClickListener(Context context, Bundle message) {
        String notificationClickListenerAction = TMSUtil.getNotificationClickListenerAction(context);
        String notificationClickListenerClass = TMSUtil.getNotificationClickListenerClass(context);
        if (TextUtils.isEmpty(notificationClickListenerClass)) return;

        if (TMSUtil.isDeclaredBroadcastReceiver(context, notificationClickListenerClass)) {
            Intent innerIntent = null;
            try {
                Class<?> clazz = Class.forName(notificationClickListenerClass);
                innerIntent = new Intent(context, clazz).putExtras(message);
                innerIntent.setAction(notificationClickListenerAction);
            } catch (ClassNotFoundException e) {
                CLog.i("cannot found (" + notificationClickListenerClass + ")");
            }

            if (innerIntent == null) {
                innerIntent = new Intent(notificationClickListenerAction).putExtras(message);
            }

            CLog.i("sendClickEvent " + innerIntent.toString());
            context.sendBroadcast(innerIntent);
            return;
        }

        CLog.w("you must declare " + notificationClickListenerClass + " on your AndroidManifest.xml first");
    }

    /**
     * Uses the same routing as the click listener, for posted messages, and adds the app's package
     * name as a category on the broadcast.
     */
    private void sendToNotificationEventListener(Context context, Bundle message) {
        String notificationEventListenerAction = TMSUtil.getNotificationEventListenerAction(context);
        String notificationEventListenerClass = TMSUtil.getNotificationEventListenerClass(context);
        if (TextUtils.isEmpty(notificationEventListenerClass)) return;

        if (TMSUtil.isDeclaredBroadcastReceiver(context, notificationEventListenerClass)) {
            Intent innerIntent = null;
            try {
                Class<?> clazz = Class.forName(notificationEventListenerClass);
                innerIntent = new Intent(context, clazz).putExtras(message);
                innerIntent.setAction(notificationEventListenerAction);
            } catch (ClassNotFoundException e) {
                CLog.i("cannot found (" + notificationEventListenerClass + ")");
            }

            if (innerIntent == null) {
                innerIntent = new Intent(notificationEventListenerAction).putExtras(message);
            }

            if (innerIntent != null) {
                innerIntent.addCategory(context.getPackageName());
                context.sendBroadcast(innerIntent);
            }
            return;
        }

        CLog.w("you must declare " + notificationEventListenerClass + " on your AndroidManifest.xml first");
    }

    /**
     * From Oreo the service is started as a foreground service, which the started service must
     * promote itself to within the platform's time limit.
     */
    private void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The wake lock is released 30,000 ms after it is acquired.
     */
    private static final int DEFAULT_SHOWING_TIME = 30 * 1000;
    /**
     * Bound to the Looper of the thread that constructs this receiver; finishRunnable runs there.
     */
    private final Handler mFinishHandler = new Handler();
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (wl != null && wl.isHeld())
                wl.release();
        }
    };

    /**
     * A new lock replaces wl on each call but is acquired only when the screen is off. With the
     * screen on, nothing is held and no release is scheduled.
     */
    private void wakeLockScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:tag");

        if (!pm.isScreenOn()) {
            wl.acquire();
            mFinishHandler.postDelayed(finishRunnable, DEFAULT_SHOWING_TIME);
        }
    }

    /**
     * 푸시내역을 디비에 입력
     */
    private void insertMsgToDB(TMSDB db, String msgId) {
        CLog.i("msg inserted");
        // Stores the message as unread and not deleted, with fixed group code and expire values;
        // only msgId comes from the push.
        Msg msg = new Msg();
        msg.readYn = "N";
        msg.delYn = "N";
        msg.msgGrpCd = "999999";
        msg.expireDate = "0";
        msg.msgId = msgId;

        db.insertMsg(msg);
    }

    private boolean isDoNotDisturbTime(Context context) {
        try {
            // The setting holds start and end as HHmmHHmm, so "22000700" gives a start of 22:00
            // today and an end of 07:00 today, both keeping the current seconds. How a range that
            // crosses midnight is judged is up to DateUtil.isDoNotDisturb.
            String time = DataKeyUtil.getDBKey(context, "do_not_disturb_time");

            int startHour = Integer.parseInt(time.substring(0, 2));
            int startMin = Integer.parseInt(time.substring(2, 4));
            Date startDateTime = new Date();
            startDateTime.setHours(startHour);
            startDateTime.setMinutes(startMin);

            int endHour = Integer.parseInt(time.substring(4, 6));
            int endMin = Integer.parseInt(time.substring(6, 8));
            Date endDateTime = new Date();
            endDateTime.setHours(endHour);
            endDateTime.setMinutes(endMin);

            return DateUtil.isDoNotDisturb(startDateTime, endDateTime, new Date());
        } catch (Exception e) {
            CLog.e(e.getMessage());
        }

        return false;
    }
}
