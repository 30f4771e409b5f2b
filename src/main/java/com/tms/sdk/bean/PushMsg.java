package com.tms.sdk.bean;

import android.os.Bundle;

/**
 * A TMS push as the server sends it in the push's data: i message id, t type, notiTitle / notiMsg /
 * notiImg what the notification shows, d the app's data (JSON), s style (Y text, F full image,
 * C custom), c category, r reserved time, colorize, and an optional notificationId.
 */
public class PushMsg {
    public static final String KEY_MSG_ID = "i";

    public String msgId;
    public String msgType;
    public String notiTitle;
    public String notiMsg;
    public String notiImg;
    public String data;
    public String message;
    public String sound;
    public String style;
    public String category;
    public String reservedTime;
    public String colorize;
    public int notificationId;

    public PushMsg(Bundle extras) {
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        msgId = extras.getString(KEY_MSG_ID);
        msgType = extras.getString("t");
        notiTitle = extras.getString("notiTitle");
        notiMsg = extras.getString("notiMsg");
        notiImg = extras.getString("notiImg");
        data = extras.getString("d");
        message = extras.getString("m");
        sound = extras.getString("s");
        style = extras.getString("style");
        category = extras.getString("c");
        reservedTime = extras.getString("r");
        colorize = extras.getString("colorize");
        // PushReceiver puts the id it posts the notification under as an int
        Object idValue = extras.get("notificationId");
        String id = idValue == null ? null : String.valueOf(idValue);
        try {
            notificationId = id == null ? (msgId == null ? 0 : msgId.hashCode()) : Integer.parseInt(id);
        } catch (NumberFormatException e) {
            notificationId = id.hashCode();
        }
    }

    public String getStyle() {
        return style;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /** A push that the SDK can show: it has an id, a title, a text and a type. */
    public boolean isAvailable() {
        return msgId != null && !msgId.isEmpty() && notiTitle != null && !notiTitle.isEmpty()
                && notiMsg != null && !notiMsg.isEmpty() && msgType != null && !msgType.isEmpty();
    }

    @Override
    public String toString() {
        return "PushMsg{msgId=" + msgId + ", title=" + notiTitle + ", msg=" + notiMsg + ", data=" + data + "}";
    }
}
