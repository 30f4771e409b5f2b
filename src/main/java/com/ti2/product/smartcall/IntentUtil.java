package com.ti2.product.smartcall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/** Logs an intent with its action, data and extras, for the smart call receivers and monitor. */
public class IntentUtil {
    public static void show(String tag, String where, Intent intent) {
        if (intent == null) {
            Log.i(tag, where + " intent=null");
            return;
        }
        StringBuilder sb = new StringBuilder(where).append(" action=").append(intent.getAction())
                .append(" data=").append(intent.getDataString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        Log.i(tag, sb.toString());
    }
}
