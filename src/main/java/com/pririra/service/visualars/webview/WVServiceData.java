package com.pririra.service.visualars.webview;

/** Carries a WVData to WVClient's command handler. */
public class WVServiceData {
    private WVData data;

    public WVData getData() { return data; }
    public void setData(WVData data) { this.data = data; }
}
