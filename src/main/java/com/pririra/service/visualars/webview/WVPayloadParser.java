package com.pririra.service.visualars.webview;

import android.content.Intent;
import android.os.Bundle;

/** Reads a visual ARS web view payload from a push's extras. */
public class WVPayloadParser {

    private final WVPayloadData payload = new WVPayloadData();

    public WVPayloadParser(Intent intent) {
        Bundle b = intent == null ? null : intent.getExtras();
        if (b == null) {
            return;
        }
        payload.setServiceId(b.getString("wvServiceId"));
        payload.setClientId(b.getString("clientId"));
        payload.setLauncherId(b.getString("launcherId"));
        payload.setMdn(b.getString("mdn"));
        payload.setSmsNumber(b.getString("smsNumber"));
        payload.setOperationCode(b.getString("operationCode"));
        payload.setUrl(b.getString("url"));
        payload.setTitle(b.getString("title"));
        payload.setCallerNumber(b.getString("callerNumber"));
        payload.setTimestamp(b.getString("timestamp"));
        payload.setAmount(b.getString("amount"));
        payload.setVersion(b.getString("version"));
        payload.setExtraData(b.getString("extraData"));
        payload.setMode(b.getString("mode"));
    }

    public String getServiceId() {
        return payload.getServiceId();
    }

    public WVPayloadData getPayloadData() {
        return payload;
    }
}
