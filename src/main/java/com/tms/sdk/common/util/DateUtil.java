package com.tms.sdk.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The PMS date helpers (com.drataro's DateUtil), with the few that the TMS generation adds. */
public class DateUtil extends com.drataro.sdk.common.util.DateUtil {
    public static String getMillisecondsToDate(long millis) {
        return new SimpleDateFormat(DEFAULT_FORMAT, Locale.US).format(new Date(millis));
    }

    /** The time a notification shows, e.g. "14:05". */
    public static String getNotificationWhenTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /** Whether now lies in the do-not-disturb window (one that passes midnight included). */
    public static boolean isDoNotDisturb(Date start, Date end, Date now) {
        int s = minutes(start);
        int e = minutes(end);
        int n = minutes(now);
        if (s == e) {
            return false;
        }
        return s < e ? (n >= s && n < e) : (n >= s || n < e);
    }

    @SuppressWarnings("deprecation")
    static int minutes(Date d) {
        return d.getHours() * 60 + d.getMinutes();
    }
}
