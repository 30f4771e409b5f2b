package com.obnevan.common;

public class HmallURL {

    public static String getImageBaseUrl() {
        String url = "";

        // The dev image host is used only when the alternate base URL equals the dev base URL; any
        // other value selects the production host. Both are the server setting (obnevan.server).
        if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.devBaseUrl)) {
            url = StaticParameter.SERVER;
        } else {
            url = StaticParameter.SERVER;
        }
        return url;
    }

    /** getImageBaseUrl under the name some callers use. */
    public static String getImageDomain() {
        return getImageBaseUrl();
    }

    public static String getBaseUrl() {
        return getImageBaseUrl();
    }
}
