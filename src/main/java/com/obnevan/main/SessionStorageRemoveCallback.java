/*
 * Receives a string result from a WebView callback. It ignores the value and logs a fixed message
 * about the session storage key being removed.
 */
package com.obnevan.main;

import android.webkit.ValueCallback;

import com.obnevan.common.lib.Log;

class SessionStorageRemoveCallback implements ValueCallback<String> {

    public final MainActivity mainActivity;

    public SessionStorageRemoveCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceiveValue(String value) {
        Log.d("UX-12170 ABC onDestroy Session Storage key 'androidGoback' has been removed.");
    }
}
