package com.obnevan.main.mobilelive.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Network state for mobile live: whether the device is on Wi-Fi (else a data-rate notice is shown). */
public class NetworkHelper {

    private static NetworkHelper instance;

    public static synchronized NetworkHelper getInstance() {
        if (instance == null) {
            instance = new NetworkHelper();
        }
        return instance;
    }

    public boolean isWiFiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** Hidden-string lookups of the first commit; the decoder is not part of it, so a value comes back as given. */
    public static String decodeString(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String IIIIIiIiiIi(String value) {
        return value;
    }

    public static String iIiIiiiIiIi(String value) {
        return value;
    }
}
