package com.tms.sdk.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reserved pushes: the push comes back to PushReceiver as notification.RESERVED at its reserved
 * time (yyyyMMddHHmmss), through an alarm.
 */
public class PushScheduler {
    private static final PushScheduler instance = new PushScheduler();

    public static PushScheduler getInstance() {
        return instance;
    }

    public void setSchedule(Context context, String reservedTime, Bundle extras) {
        long at;
        try {
            at = new SimpleDateFormat(DateUtil.DEFAULT_FORMAT, Locale.US).parse(reservedTime).getTime();
        } catch (ParseException e) {
            CLog.e("reserved time " + reservedTime + ": " + e.getMessage());
            return;
        }
        Intent intent = new Intent(context, PushReceiver.class).setAction("notification.RESERVED").putExtras(extras);
        int id = extras.getInt("notificationId");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, at, pendingIntent);
        CLog.i("push " + extras.getString("i") + " reserved at " + reservedTime);
    }
}
