package com.pririra.service.callquest;

import app.pririra.support.CallQuestClientHolder;

/** Holds the payload of the call-linked service push being handled. */
public class CallQuestClientManager {

    private CallQuestPayloadData payload;

    public static CallQuestClientManager getInstance() {
        return CallQuestClientHolder.getClient();
    }

    public void setPayload(CallQuestPayloadData payload) {
        this.payload = payload;
    }

    public CallQuestPayloadData getPayloadData() {
        return payload;
    }
}
