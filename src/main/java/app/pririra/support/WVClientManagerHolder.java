/*
 * Keeps one WVClientManager, created at class initialisation, and returns that same object from
 * getClientManager; the private constructor prevents instances of the holder.
 */
package app.pririra.support;

import android.annotation.SuppressLint;

import com.pririra.service.visualars.webview.WVClientManager;

public class WVClientManagerHolder {

    @SuppressLint("StaticFieldLeak")
    private static final WVClientManager clientManager = new WVClientManager();

    private WVClientManagerHolder() {
        // Prevent instantiation
    }

    public static WVClientManager getClientManager() {
        return clientManager;
    }
}
