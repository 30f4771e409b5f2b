/*
 * Keeps app-wide settings in one private preference file: auth tokens, a flag for accepting
 * development certificates, main-tab URL parameters and sequence, and the reload, web-activity and
 * recently-viewed refresh flags. getInstance hands out one shared object built from the
 * application context. Each key is read and written through the base class helpers. String getters
 * return "" and boolean getters return false when a key has never been written.
 */
package com.obnevan.preference;

import android.content.Context;

public class HmallPreference extends BaseSharedPreference implements OnPreferenceListener {

    public static final String PREF_NAME = "hmall_pref";

    public static final String KEY_IS_REFRESH_RECENTLY_VIEWED = "is_refresh_recently_viewed_products";
    public static final String KEY_MAIN_TAB_APPEND_URL_PARAMETER = "main_tab_append_url_parameter";

    public static final String KEY_MAIN_TAB_APPEND_URL_PARAMETER_NAMES = "main_tab_append_url_parameter_names";
    public static final String KEY_MAIN_TAB_APPEND_MAIN_SEQ = "main_tab_append_main_seq";
    public static final String KEY_IS_MAIN_RELOAD = "is_main_reload";
    public static final String KEY_IS_START_WEB_ACTIVITY = "is_start_web_activity";

    public static final String KEY_HMALL_ACCESS_TOKEN = "hmall_access_token";
    public static final String KEY_HMALL_REFRESH_TOKEN = "hmall_refresh_token";
    public static final String KEY_HMALL_DEVELOP_SSL_YN = "hmall_develop_ssl_yn";

    public static HmallPreference instance;
    /**
     * This constructor is public, so callers can also build a separate object. That object reads
     * and writes the same file as the shared one.
     */
    public HmallPreference(Context context) {
        super(context, HmallPreference.PREF_NAME);
    }

    /**
     * Double-checked creation takes the lock only while instance is still null. Using the
     * application context keeps the shared object from holding onto the caller's activity or
     * service.
     */
    public static HmallPreference getInstance(Context context) {

        if (instance == null) {
            synchronized (HmallPreference.class) {
                if (instance == null)
                    instance = new HmallPreference(context.getApplicationContext());
            }
        }

        return instance;
    }

    public String getAccessToken() {
        return getString(KEY_HMALL_ACCESS_TOKEN, "");
    }

    public boolean isDevelopSslYn() {
        return getBoolean(KEY_HMALL_DEVELOP_SSL_YN, false);
    }

    public String getRefreshToken(){ return getString(KEY_HMALL_REFRESH_TOKEN, "");}

    public boolean isMainReload(){return getBoolean(KEY_IS_MAIN_RELOAD, false);}

    public boolean isStartWebActivity(){return getBoolean(KEY_IS_START_WEB_ACTIVITY, false);}

    public String getMainTabAppendMainSeq(){return getString(KEY_MAIN_TAB_APPEND_MAIN_SEQ, "");}

    public String getMainTabAppendUrlParameter(){return getString(KEY_MAIN_TAB_APPEND_URL_PARAMETER, "");}

    public String getMainTabAppendUrlParameterNames(){return getString(KEY_MAIN_TAB_APPEND_URL_PARAMETER_NAMES, "");}

    public boolean isRefreshRecentlyViewedProducts() {
        return getBoolean(KEY_IS_REFRESH_RECENTLY_VIEWED, false);
    }

    /**
     * Removes every key in this file, including both tokens, in one commit.
     */
    @Override
    public void clear2() {
        clearAll();
    }

    /**
     * A null token throws IllegalArgumentException in putValue, because null matches no supported
     * type. Storing "" blanks the token instead.
     */
    public void setAccessToken(String token) {
        putValue(KEY_HMALL_ACCESS_TOKEN, token);
    }

    public void setDevelopSslYn(boolean yn) {
        putValue(KEY_HMALL_DEVELOP_SSL_YN, yn);
    }

    /** setDevelopSslYn under the name some callers use: private (self-signed) certificates are accepted or not. */
    public void setAllowPrivateCert(boolean allow) {
        setDevelopSslYn(allow);
    }

    public void setRefreshToken(String token){
        putValue(KEY_HMALL_REFRESH_TOKEN, token);
    }

    public void setMainReload(boolean isMainReload){
        putValue(KEY_IS_MAIN_RELOAD, isMainReload);
    }

    public void setStartWebActivity(boolean isStartWebActivity){
        putValue(KEY_IS_START_WEB_ACTIVITY, isStartWebActivity);
    }

    public void setMainTabAppendMainSeq(String urlMainSeq){putValue(KEY_MAIN_TAB_APPEND_MAIN_SEQ, urlMainSeq);}

    public void setMainTabAppendUrlParameter(String urlParameter){putValue(KEY_MAIN_TAB_APPEND_URL_PARAMETER, urlParameter);}

    public void setMainTabAppendUrlParameterNames(String urlParameterNames){putValue(KEY_MAIN_TAB_APPEND_URL_PARAMETER_NAMES, urlParameterNames);}

    /**
     * Stored as a Boolean, so isRefreshRecentlyViewedProducts reads back the same value and
     * defaults to false before the first write.
     */
    public void setRefreshRecentlyViewedProducts(boolean isRefresh) {
        putValue(KEY_IS_REFRESH_RECENTLY_VIEWED, isRefresh);
    }

}
