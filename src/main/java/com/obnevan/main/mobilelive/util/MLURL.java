/*
 * Builds the absolute URLs the mobile-live screens load from one base address, which is cached in
 * the shared static StaticParameter.wwwBaseUrlAlt and filled on demand from the private "init_url"
 * preference. The base getters for main, API, DPA, PDA and app each load that cache if needed and
 * append a fixed "md/..." segment. The page getters then append a StaticParameter path or key to
 * one of those bases. getMainCAAddress always re-reads the preference, so calling it also
 * refreshes the cache that the other getters use.
 */
package com.obnevan.main.mobilelive.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;

@SuppressWarnings("ALL")
public final class MLURL {

    public static final String RESPONSE_CODE_LOGIN = "100";

    private static final String APP_PACKAGE = "com.obnevan";

    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private MLURL(){
        super();
    }

    /**
     * Reloads when the cache is null or empty. If "init_url" is absent, the empty default is
     * cached and returned, so the next call reads preferences again.
     */
    public static String getMainAddress(Context context){
        if(StaticParameter.wwwBaseUrlAlt == null || StaticParameter.wwwBaseUrlAlt.equals("")){
            SharedPreferences prefs = context.getSharedPreferences(APP_PACKAGE, context.MODE_PRIVATE);
            String initUrl = prefs.getString("init_url", "");
            StaticParameter.wwwBaseUrlAlt = initUrl;
        }
        return StaticParameter.wwwBaseUrlAlt;
    }

    public static String getMainCAAddress(Context context){
        SharedPreferences prefs = context.getSharedPreferences(APP_PACKAGE, context.MODE_PRIVATE);
        String initUrl = prefs.getString("init_url", StaticParameter.wwwBaseUrl);
        StaticParameter.wwwBaseUrlAlt = initUrl;

        if(StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.wwwBaseUrl)){
            StaticParameter.wwwCaBaseUrlAlt = StaticParameter.wwwCaBaseUrl;
        }else if(StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.devBaseUrl)){ //dev base url
            StaticParameter.wwwCaBaseUrlAlt = StaticParameter.devCaBaseUrl;
        }else if(StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.stgBaseUrl)){ //stg base url
            StaticParameter.wwwCaBaseUrlAlt = StaticParameter.stgCaBaseUrl;
        }else if(StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.finalBaseUrl)){ //final base url
            StaticParameter.wwwCaBaseUrlAlt = StaticParameter.finalCaBaseUrl;
        }else if(StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.srDevBaseUrl)){
            StaticParameter.wwwCaBaseUrlAlt = StaticParameter.srDevCaBaseUrl;
        }else{
            StaticParameter.wwwCaBaseUrlAlt = StaticParameter.wwwCaBaseUrl;
        }
        Log.d("UX-9880 getMainCAAddress StaticParameter.URL_MAIN_ADDRESS_CA : "+ StaticParameter.wwwCaBaseUrlAlt);
        return StaticParameter.wwwCaBaseUrlAlt;
    }

    /**
     * Only a null cache triggers a reload here, not an empty one. Once an empty init_url has been
     * cached, this returns just "md/api/" without re-reading preferences.
     */
    public static String getAPIMainAddress(Context context){
        if(StaticParameter.wwwBaseUrlAlt == null){
            SharedPreferences prefs = context.getSharedPreferences(APP_PACKAGE, context.MODE_PRIVATE);
            String initUrl = prefs.getString("init_url", "");
            StaticParameter.wwwBaseUrlAlt = initUrl;
        }
        return StaticParameter.wwwBaseUrlAlt + "md/api/";
    }

    /**
     * Uses the same null-only reload as getAPIMainAddress. For a base B, the result is B +
     * "md/dpa/".
     */
    public static String getDPAMainAddress(Context context){
        if(StaticParameter.wwwBaseUrlAlt == null){
            SharedPreferences prefs = context.getSharedPreferences(APP_PACKAGE, context.MODE_PRIVATE);
            String initUrl = prefs.getString("init_url", "");
            StaticParameter.wwwBaseUrlAlt = initUrl;
        }
        return StaticParameter.wwwBaseUrlAlt + "md/dpa/";
    }

    public static String getPDAMainAddress(Context context){
        if(StaticParameter.wwwBaseUrlAlt == null){
            SharedPreferences prefs = context.getSharedPreferences(APP_PACKAGE, context.MODE_PRIVATE);
            String initUrl = prefs.getString("init_url", "");
            StaticParameter.wwwBaseUrlAlt = initUrl;
        }
        return StaticParameter.wwwBaseUrlAlt + "md/pda/";

    }

    /**
     * Reloads on null or empty, like getMainAddress, then adds "md/app/". The dialog and item-list
     * getters below build on it.
     */
    public static String getAppAddress(Context context) {
        if(StaticParameter.wwwBaseUrlAlt == null || StaticParameter.wwwBaseUrlAlt.equals("")){
            SharedPreferences prefs = context.getSharedPreferences(APP_PACKAGE, context.MODE_PRIVATE);
            String initUrl = prefs.getString("init_url", "");
            StaticParameter.wwwBaseUrlAlt = initUrl;
        }
        return StaticParameter.wwwBaseUrlAlt + "md/app/";
    }

    /**
     * Concatenates with no separator, so any slash between base and path must come from one of
     * them.
     */
    public static final String getLoginPage(Context context) {
        return getMainAddress(context) + StaticParameter.loginFormPath;
    }

    public static final String getOrderPageUrl(Context context){
        return getMainAddress(context) + StaticParameter.orderPath;
    }

    public static final String getBasketListUrl(Context context){
        return getMainAddress(context) + StaticParameter.basketListPath;
    }

    /**
     * Built on the DPA base, unlike its main- and app-based neighbours.
     */
    public static final String getNoticeAndBenefitUrl(Context context) {
        return getDPAMainAddress(context) + StaticParameter.mlbBenefitListKey;
    }

    public static final String getMlbLoadingUrl(Context context){
        return getMainAddress(context) + StaticParameter.liveChatPath;
    }

    public static final String getMlbAlrimDialog(Context context){
        return getAppAddress(context) + StaticParameter.mlbReminderKey;
    }

    public static final String getMlbSelectItemList(Context context){
        return getAppAddress(context) + StaticParameter.mlbItemListKey;
    }

    public static final String getMlbShareDialog(Context context){
        return getAppAddress(context) + StaticParameter.mlbShareKey;
    }

    public static final String getSMItemDetailInfo(Context context){
        return getAppAddress(context) + StaticParameter.itemDetailInfoKey;
    }

    public static final String getMlbDagunDialog(Context context){
        return getAppAddress(context) + StaticParameter.mlbPromoInfKey;
    }

    /**
     * The only page URL here built on the PDA base.
     */
    public static final String getItemPtcDetailInfo(Context context){
        return getPDAMainAddress(context) + StaticParameter.itemPtcKey;
    }

    public static final String getMlbSelectVoteList(Context context){
        return getAppAddress(context) + StaticParameter.mlbVoteListKey;
    }

    /**
     * getMainAddress runs first and loads the cached base if needed. Every branch then returns the
     * host from the obnevan.chat system property, or its local default.
     */
    public static final String  getChatServerUrl(Context context){
        String applicationUrl = getMainAddress(context);
        // The chat relay is this machine's (the obnevan.chat setting), never the fixed hosts.
        String chatHost = System.getProperty("obnevan.chat", "http://127.0.0.1:18766");
        String returnUrl = chatHost;
        if(applicationUrl.equals(StaticParameter.wwwBaseUrl) || applicationUrl.equals(StaticParameter.finalBaseUrl)){
            returnUrl = chatHost;
        }else if(applicationUrl.equals(StaticParameter.stgBaseUrl)){
            returnUrl = chatHost;
        }else if(applicationUrl.equals(StaticParameter.devBaseUrl)){
            returnUrl = chatHost;
        }
        return returnUrl;
    }

    public static final String PARAM_errorCode = "errorCode";
    public static final String PARAM_ErrorMessage = "ErrorMessage";
}
