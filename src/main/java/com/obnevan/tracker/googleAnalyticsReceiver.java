/*
 * Receives install-referrer broadcasts and turns the "referrer" extra into an "AppInstall"
 * analytics hit through GoogleAnalyticsBuilder. Only referrers containing "utm_source" are sent.
 * The hit carries a login flag derived from the stored encrypted customer number, a custom value,
 * and the referrer reshaped as a URI query. Any failure is logged and the broadcast is otherwise
 * ignored.
 */
package com.obnevan.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class googleAnalyticsReceiver extends BroadcastReceiver {
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        //  받은 Intent에서 referrer key의 값을 받아온다.
        String referrerString = intent.getStringExtra("referrer");

        if(referrerString != null && referrerString.contains("utm_source")) {
            try {

                GoogleAnalyticsBuilder googleAnalyticsBuilder
                = new GoogleAnalyticsBuilder(context);
                referrerString = "gadata://?" + referrerString;
                Map<String, String> data = new HashMap<String, String>();
                // LOGIN_YN is "Y" only when StringUtil.isNotNull accepts the stored encrypted
                // customer number property.
                if (StringUtil.isNotNull(DBManger.getInstance(context).getSqlProperty().getProperty(StaticParameter.propertyEncCustNoKey)))
                {
                    data.put(GoogleAnalyticsBuilder.GACustomKey.LOGIN_YN, "Y");
                }else{
                    data.put(GoogleAnalyticsBuilder.GACustomKey.LOGIN_YN, "N");
                }
                // This inner try lets the hit still go out, without CUSTOM_VALUE, if
                // getCustomValue throws.
                try {
                    data.put(GoogleAnalyticsBuilder.GACustomKey.CUSTOM_VALUE, googleAnalyticsBuilder.getCustomValue());
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
                data.put(GoogleAnalyticsBuilder.GAHitKey.HIT_NAME, "AppInstall");
                data.put(GoogleAnalyticsBuilder.GAHitKey.REFERRER_URL, referrerString);
                googleAnalyticsBuilder.sendHit(data);
            } catch (Exception e) {
            	Log.e("Error",e.getMessage());
                Log.e(e.getMessage());
            }
        }
    }
}
