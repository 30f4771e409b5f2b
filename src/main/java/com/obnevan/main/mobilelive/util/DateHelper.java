package com.obnevan.main.mobilelive.util;

import com.obnevan.common.lib.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lazily created singleton using double-checked locking on the class.
 */
public class DateHelper {
    private DateHelper() {
    }

    private static DateHelper instance;

    public static DateHelper getInstance() {
        if (instance == null) {
            synchronized (DateHelper.class) {
                if (instance == null) {
                    instance = new DateHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Parses the date string with the given pattern; returns 0 if it cannot be parsed.
     */
    public long getStringToMillis(String date, String pattern) {
        // Stays 0 when parsing fails, so callers cannot tell a failed parse from the epoch.
        long millis = 0;
        try {
            // A new formatter per call keeps this usable from several threads, since
            // SimpleDateFormat is not thread-safe.
            SimpleDateFormat dtm = new SimpleDateFormat(pattern, MLConstant.DEF_LOCALE);
            Date targetDate = dtm.parse(date);
            millis = targetDate.getTime();
        } catch (ParseException e) {
            com.obnevan.common.lib.Log.e(this.getClass().getName(), e);
        }
        return millis;
    }

    /**
     *
     * @return 현재 시간 - HHMMSS
     */
    public String getTimeToString() {
        Date date = new Date();
        // HH is the 24-hour clock, so 2:05:09 PM gives "140509".
        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("HHmmss", Locale.KOREA);
        return dateFormatLocal.format(date);
    }

    /**
     *
     * @return 현재 일자 - YYYYMMDD
     */
    public String getTodayDateToString() {
        Date date = new Date();
        // Always eight zero-padded digits: year, month, day.
        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        return dateFormatLocal.format(date);
    }

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }

    /** Hidden-string lookup: gives back what it is given. */
    public static String iiIiIiiiiii(String s) {
        return s;
    }
}
