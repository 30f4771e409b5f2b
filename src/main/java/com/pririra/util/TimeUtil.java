package com.pririra.util;

import java.util.Calendar;

public class TimeUtil {

    /** Midnight of the given day (month 1-12) in the default time zone, in milliseconds. */
    public static long toDateMillis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c.getTimeInMillis();
    }
}
