package com.pririra.service.visualars.webview;

/** Told when the web view service is to stop. */
public interface WVServiceListener {
    void onStopService();
}
