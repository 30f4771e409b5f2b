package common;

import com.obnevan.common.StaticParameter;

/** Keys and defaults of the deep-link loader (PaymentReceiverActivity). */
public final class AppConstants {
    private AppConstants() {
    }

    public static final String EXTRA_DEEP_LINK = "deepLink";
    public static final String EXTRA_ROUTE_FLAG = "routeFlag";
    public static final String PREF_DEEP_LINK = "deepLink";
    public static final String PREF_OPEN_AIR_MLS_URL = "openAirMlsUrl";
    public static final String KEY_CONFIG = "deep_link_ga";
    public static final String DEFAULT_APP_KEY = "";
    /** The push server (msg-api) on the obnevan.server setting. */
    public static final String DEFAULT_SERVER_URL = StaticParameter.SERVER + "/msg-api/";
    /** The app's own link scheme; a saved setting may replace it at start. */
    public static String SCHEME_PREFIX = "hmallmobile://";
}
