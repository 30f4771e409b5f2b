/*
 * Logs a WebView callback's string result with every double quote stripped, so a quoted string
 * result prints as bare text. A null result is logged as the word null.
 */
package com.obnevan.main;

import android.webkit.ValueCallback;

import com.obnevan.common.lib.Log;

class SessionStorageValueCallback implements ValueCallback<String> {

    public final MainActivity mainActivity;

    public SessionStorageValueCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceiveValue(String value) {
        Log.d("UX-12170 ABC onDestroy Session Storage Value for 'androidGoback': " + (value != null ? value.replace("\"", "") : "null"));
    }

}
