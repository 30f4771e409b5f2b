package unnamed;

import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsoTimeZones
{
    public static final TimeZone UTC = new OffsetTimeZone(false, 0, 0);


    /**
     * Optional case-insensitive GMT prefix, optional sign, 1–2 digit hour, optional colon and 1–2
     * digit minute. For example, "+05:30" gives hour 5 and minute 30, and "0530" gives the same.
     */
    public static final Pattern TIMEZONE_PATTERN =
            Pattern.compile("^(?:(?i)GMT)?([+-])?(\\d\\d?)?(:?(\\d\\d?))?$");

    /**
     * Utility to simplify parsing of timezone in "Z", "UTC" or +/-hh:mm format.
     *
     * @param str the timezone string
     * @return the generated <code>TimeZone</code> for the given string,
     *     or null in case of invalid timezone
     */
    public static TimeZone parseOffset(String str)
    {
        // Exact, case-sensitive matches only. Other forms fall through to the pattern.
        if ("Z".equals(str) || "UTC".equals(str))
        {
            return UTC;
        }

        // str must not be null.
        Matcher matcher = TIMEZONE_PATTERN.matcher(str);
        if (matcher.matches())
        {
            int hour = parseNumber(matcher.group(2));
            int minute = parseNumber(matcher.group(4));
            // Any zero offset, such as "-00:00", "GMT" or "", returns the shared UTC instance.
            if (hour != 0 || minute != 0)
            {
                return new OffsetTimeZone(isNegativeSign(matcher.group(1)), hour, minute);
            }
            else
            {
                return UTC;
            }
        }
        else
        {
            // Null lets parseTimeZone() fall back to named zone IDs.
            return null;  // invalid offset
        }

    }

    /**
     * Parse the timezone string as an offset, falling back to
     * {@link TimeZone#getTimeZone(String)} for other IDs.
     *
     * @param str the timezone string
     * @return the parsed <code>TimeZone</code>
     */
    public static TimeZone parseTimeZone(String str)
    {
        TimeZone tz = parseOffset(str);
        if (tz != null)
        {
            return tz;
        }

        // Unknown IDs give GMT here rather than null.
        tz = TimeZone.getTimeZone(str);
        return tz;
    }

    public static int parseNumber(String str)
    {
        // An absent hour or minute group counts as zero.
        if (str == null)
        {
            return 0;
        }
        return Integer.parseInt(str);
    }

    public static boolean isNegativeSign(String sign)
    {
        // Only '-' makes the offset negative. No sign means positive.
        return sign != null && sign.charAt(0) == '-';
    }

    public static TimeZone getUtc()
    {
        return UTC;
    }

}
