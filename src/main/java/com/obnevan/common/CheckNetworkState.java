/*
 * Keeps the web view's appVideoPlayYn cookie in step with Wi-Fi availability. The constructor
 * builds a request for Wi-Fi transport and fetches the ConnectivityManager. registerCallback
 * subscribes this object to that request, and unregisterCallback removes it again. Each
 * onAvailable or onLost event reads the stored video-network setting, maps it to Y or N, and
 * writes the result as a cookie on the app domain.
 */
package com.obnevan.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;
import com.obnevan.common.lib.Log;

public class CheckNetworkState extends ConnectivityManager.NetworkCallback {

    public Context context;
    public ConnectivityManager mConnectivityManager;
    public NetworkRequest mNetworkRequest;

    public SharedPreferences preferences = null;

    public void registerCallback() {
        mConnectivityManager.registerNetworkCallback(mNetworkRequest,this);
    }

    public void unregisterCallback(){
        // The platform throws IllegalArgumentException for a callback that is not registered, so
        // call this only after registerCallback on the same instance.
        mConnectivityManager.unregisterNetworkCallback(this);
    }

    public CheckNetworkState(Context context) {
        this.context = context;
        // Only Wi-Fi transport is requested, so these callbacks report Wi-Fi networks coming and
        // going, not mobile data.
        mNetworkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
        mConnectivityManager = (ConnectivityManager)(this.context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);

        Log.d("UX-9925 onAvailable ");
        // The setting is re-read on every event, so a changed choice applies at the next network
        // change; an unset value reads as "wifi".
        preferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        String settingVideoNetworkType = preferences.getString("settingVideoNetworkType", "wifi");
        Log.d("UX-9925 CheckNetworkState preferences settingVideoNetworkType : " + settingVideoNetworkType);
        String cookie_videoNetworkType = "appVideoPlayYn=Y";

        // On Wi-Fi arrival, only "none" gives N; "always", "wifi", an empty value and any other
        // value keep the default Y.
        if(!settingVideoNetworkType.equals("")) {
            if (settingVideoNetworkType.equals("none")) {
                cookie_videoNetworkType = "appVideoPlayYn=N";
            } else if (settingVideoNetworkType.equals("always")) {
                cookie_videoNetworkType = "appVideoPlayYn=Y";
            }
        }
        // flush writes the cookie to persistent storage at once rather than waiting for the
        // store's own sync.
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, cookie_videoNetworkType);
        CookieManager.getInstance().flush();

        Log.d("UX-9925 >>>>>>> J4  : CheckNetworkState onAvailable() cookie_videoNetworkType " + HmallCookieManager.getInstance().getCookieValueForUrl(StaticParameter.domainSuffix, "appVideoPlayYn"));
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);

        Log.d("UX-9925 onLost ");
        preferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        String settingVideoNetworkType = preferences.getString("settingVideoNetworkType", "wifi");
        Log.d("UX-9925 CheckNetworkState preferences settingVideoNetworkType : " + settingVideoNetworkType);
        // On Wi-Fi loss, only "always" yields Y; an empty value, "none", "wifi" and any unknown
        // value all leave N.
        String cookie_videoNetworkType = "appVideoPlayYn=N";

        if(settingVideoNetworkType.equals("") || settingVideoNetworkType.equals("none")){
            cookie_videoNetworkType = "appVideoPlayYn=N";
        } else if(settingVideoNetworkType.equals("wifi")){
            cookie_videoNetworkType = "appVideoPlayYn=N";
        } else if(settingVideoNetworkType.equals("always")){
            cookie_videoNetworkType = "appVideoPlayYn=Y";
        }

        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, cookie_videoNetworkType);
        CookieManager.getInstance().flush();

        Log.d("UX-9925 >>>>>>> J4  : CheckNetworkState onLost() cookie_videoNetworkType " + HmallCookieManager.getInstance().getCookieValueForUrl(StaticParameter.domainSuffix, "appVideoPlayYn"));
    }
}
