package com.pririra.service.callquest;

import android.content.Intent;
import android.os.Bundle;

/** Reads a call-linked service payload from a push's extras. */
public class CallQuestPayloadParser {

    private final CallQuestPayloadData payload = new CallQuestPayloadData();

    public CallQuestPayloadParser(Intent intent) {
        Bundle b = intent == null ? null : intent.getExtras();
        if (b == null) {
            return;
        }
        payload.setServiceId(b.getString("serviceId"));
        payload.setLauncherId(b.getString("launcherId"));
        payload.setMdn(b.getString("mdn"));
        payload.setLaunchType(b.getString("launchType"));
        payload.setExtraData(b.getString("extraData"));
        payload.setTitle(b.getString("title"));
        payload.setTimestamp(b.getString("timestamp"));
        payload.setCallerNumber(b.getString("callerNumber"));
        payload.setServiceUrl(b.getString("serviceUrl"));
        payload.setQuestId(b.getString("questId"));
        payload.setQuestType(b.getString("questType"));
        payload.setQuestTarget(b.getString("questTarget"));
        payload.setQuestValue(b.getString("questValue"));
        payload.setQuestProfilePath(b.getString("questProfilePath"));
        payload.setPhoneNumberType(b.getString("phoneNumberType"));
        payload.setPhoneNumberMdn(b.getString("phoneNumberMdn"));
        payload.setNpUpdate(b.getString("npUpdate"));
        payload.setPhoneNumber(b.getString("phoneNumber"));
        payload.setStartTime(b.getString("startTime"));
        payload.setOverviewPreset(b.getString("overviewPreset"));
    }

    public String getServiceId() {
        return payload.getServiceId();
    }

    public CallQuestPayloadData getPayloadData() {
        return payload;
    }
}
