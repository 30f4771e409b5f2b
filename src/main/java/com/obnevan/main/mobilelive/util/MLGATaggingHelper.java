/*
 * Builds and sends analytics hits for the mobile live detail screen through
 * GoogleAnalyticsBuilder. Construction loads the builder, the app's private preferences and the
 * property stored under propertyEncCustNoKey. setMlGaCommonDimensions then fills a caller's map
 * with shared dimensions. The caller passes that map to sendMlGaDataEvent or sendMlGaDataScreen.
 */
package com.obnevan.main.mobilelive.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.Map;

public class MLGATaggingHelper {
    /** Hidden string: decoding returns what it is given. */
    public static String decodeString(String s) {
        return s;
    }

    private Context pCon;
    private GoogleAnalyticsBuilder GA_Builder;
    private SharedPreferences pref;
    private String uid;

    /**
     * Keeps the application context, not the activity.
     */
    public MLGATaggingHelper(Activity pActiviy) {
        this.pCon = pActiviy.getApplication();
        this.initTaggingHelper();
    }

    public MLGATaggingHelper(Context mContext) {
        this.pCon = mContext;
        this.initTaggingHelper();
    }

    public void initTaggingHelper() {
        this.GA_Builder = new GoogleAnalyticsBuilder(this.pCon);
        this.pref = pCon.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        // Read only here, so login status in later hits reflects the value at construction or at a
        // later explicit initTaggingHelper call.
        this.uid = DBManger.getInstance(this.pCon).getSqlProperty().getProperty(StaticParameter.propertyEncCustNoKey);
    }
    public void sendMlGaDataEvent(Map<String, String> map) {
        GA_Builder.sendEvent(map);
    }

    public void sendMlGaDataScreen(Map<String, String> map) {
        GA_Builder.sendScreen(map);
    }

    /**
     * Mutates and returns the same map. The advertising id is added only when the stored gaid is
     * non-empty. Login status is Y when uid passes StringUtil.isNotNull, otherwise N. The
     * breadcrumb and depth values are fixed, and depths 03 and 04 carry the same path as the
     * breadcrumb.
     */
    public Map<String,String> setMlGaCommonDimensions(Map<String, String> mlGaHitMap) {

        mlGaHitMap.put(GoogleAnalyticsBuilder.GACustomKey.COMMON_DIMENSION, GA_Builder.getCommonDimensionValue());

        String gaid = pref.getString("gaid", "");
        if (!StringUtil.isEmpty(gaid)) {
            mlGaHitMap.put(GoogleAnalyticsBuilder.GACustomKey.ADVERTISING_ID, gaid);
        }

        mlGaHitMap.put(GoogleAnalyticsBuilder.GACustomKey.PLATFORM_TYPE, "APP");

        if(StringUtil.isNotNull(this.uid)) {
            mlGaHitMap.put(GoogleAnalyticsBuilder.GACustomKey.LOGIN_STATUS, "Y");
        }else{
            mlGaHitMap.put(GoogleAnalyticsBuilder.GACustomKey.LOGIN_STATUS, "N");
        }

        String breadcrumb = "매장/전시>모바일라이브>상세";
        mlGaHitMap.put(GoogleAnalyticsBuilder.GAHitKey.BREADCRUMB, breadcrumb);
        String current_depth_01 = "매장/전시";
        mlGaHitMap.put(GoogleAnalyticsBuilder.GACustomKey.CURRENT_DEPTH_01, current_depth_01);
        String current_depth_02 = "매장/전시>모바일라이브";
        mlGaHitMap.put(GoogleAnalyticsBuilder.GACustomKey.CURRENT_DEPTH_02, current_depth_02);
        String current_depth_03 = "매장/전시>모바일라이브>상세";
        mlGaHitMap.put(GoogleAnalyticsBuilder.GACustomKey.CURRENT_DEPTH_03, current_depth_03);
        String current_depth_04 = "매장/전시>모바일라이브>상세";
        mlGaHitMap.put(GoogleAnalyticsBuilder.GACustomKey.CURRENT_DEPTH_04, current_depth_04);
        return mlGaHitMap;
    }

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }
}
