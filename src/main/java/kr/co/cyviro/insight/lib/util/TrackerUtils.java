package kr.co.cyviro.insight.lib.util;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** Parsing and date helpers of the insight SDK. Dates are yyyyMMdd, timestamps yyyyMMddHHmmss. */
public class TrackerUtils {

    /** URL-decodes the referrer until no escape is left (at most three times). */
    public static String decodeReferrer(String referrer) {
        for (int i = 0; i < 3 && referrer != null && referrer.contains("%"); i++) {
            try {
                referrer = URLDecoder.decode(referrer, "utf-8");
            } catch (Exception e) {
                break;
            }
        }
        return referrer;
    }

    /** key=value pairs of a query, or of the query part of a URL. */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) {
            return params;
        }
        int q = query.indexOf('?');
        for (String pair : query.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Seconds from the click (fromTime) to now, both in milliseconds. */
    public static long getInterval(long now, long fromTime) {
        return (now - fromTime) / 1000;
    }

    /** A time in seconds, as a readable date. */
    public static String toDateString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    public static long getDaysBetween(long millis, long otherMillis) {
        return Math.abs(millis - otherMillis) / (24L * 60 * 60 * 1000);
    }

    /** A yyyyMMdd date in milliseconds; 0 when it can't be read. */
    public static long parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyyMMdd").parse(date).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    public static long parseDateToMillis(String date) {
        return parseDate(date);
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis));
    }

    public static String toSafeString(String value) {
        return value == null ? "" : value;
    }
}
