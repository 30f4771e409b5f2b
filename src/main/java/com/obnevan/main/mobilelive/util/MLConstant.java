/*
 * Shared constants for the mobile live screens: intent keys, request and share codes, Y/N flags, a
 * date pattern, SharedPreferences names and keys, and mutable static timing fields.
 */
package com.obnevan.main.mobilelive.util;

import java.util.Locale;

public final class MLConstant {
    public static final String OPEN_MOBILE_LIVE_WITH_GSB = "open_mobile_live_with_gsb";
    public static final String OPEN_MOBILE_LIVE_WITH_PRODUCT = "open_mobile_live_with_product";

    private MLConstant() {}

    /**
     * Locale that DateHelper.getStringToMillis uses when parsing dates.
     */
    public static Locale DEF_LOCALE = Locale.KOREA;

    /**
     * Millisecond units: SECOND 1000, MINUTE 60000, HOUR 3600000. They are non-final, and MINUTE
     * and HOUR are computed once at class load, so reassigning SECOND later does not change them.
     */
    public static long SECOND = 1000L;
    public static long MINUTE = MLConstant.SECOND * 60;
    public static long HOUR = MLConstant.MINUTE * 60;

    /**
     * These non-final Long timing fields start at 0 and are assigned elsewhere at run time.
     */
    public static Long MAINACTIVITY_START = 0L;

    public static Long SPLASH_SHOW_TIME = 0L;

    public static Long SPLASH_DIALOG_CREATE_TIME = 0l;

    public static Long SPLASH_GLIDE_SHOW_TIME = 0l;

    public static Long SPLASH_GLIDE_RESOURCE_READY = 0l;

    public static Long SPLASH_INIT_ACTVITIY_TIME = 0l;

    public static final int REQUEST_CODE_MOBILE_ACTIVITY = 1001;
    public static final String YES = "Y";
    public static final String NO = "N";
    public static final String LAST_MONTH = "lastMonth";
    public static final String LAST_YEAR = "lastYear";
    public static final String LAST_DAY = "lastDay";
    public static final String JAVA_SCRIPT_INTERFACE_NAME = "AndroidJS";

    // requestShare to Other App
    public static final int SHARE_TO_SMS = 100;
    public static final int SHARE_TO_OTHER_APP = 101;

    // 방송 잠금 코드
    public static final String MAKE_TYPE_SECRET = "60";
    /**
     * Fourteen digits: year, month, day, hour, minute, second with no separators.
     */
    public static final String DTM_PATTERN = "yyyyMMddHHmmss";



    public static final String SHARED_PREFERENCES_NAME = "ml_shared_preferences_name";
    public static final String HIDE_DATA_RATE_NOTI_BFMTNO = "hide_data_rate_noti_bfmtno";
    public static final String DATA_RATE_NOTI_CONFIRMED_DATE = "data_rate_noti_confirmed_date";
    public static final String HIDE_SWIPE_GUIDE_VIEW = "hide_swipe_guide_view";
    public static final String MOBILE_LIVE_VOLUME_GUIDE_YN = "mobile_live_volume_guide_yn";
    public static final String MOBILE_LIVE_CACHE_YN = "mobile_live_cache_yn";

    public static final int PIP_DEFAULT_MODE = 0;
}
