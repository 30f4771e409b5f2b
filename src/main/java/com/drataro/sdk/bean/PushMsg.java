package com.drataro.sdk.bean;

import android.os.Bundle;

/**
 * A push message as the PMS server sends it in the push's data: i message id, t type, g group,
 * notiTitle / notiMsg / notiImg what the notification shows, d the app's data (JSON), m the
 * message, s sound, r time.
 */
public class PushMsg {
    public static final String KEY_MSG_ID = "i";
    public static final String KEY_MSG_TYPE = "t";
    public static final String KEY_MSG_GRP_CD = "g";
    public static final String KEY_NOTI_TITLE = "notiTitle";
    public static final String KEY_NOTI_MSG = "notiMsg";
    public static final String KEY_NOTI_IMG = "notiImg";
    public static final String KEY_DATA = "d";
    public static final String KEY_MSG = "m";
    public static final String KEY_SOUND = "s";
    public static final String KEY_TIME = "r";

    public String msgId;
    public String msgType;
    public String msgGrpCd;
    public String notiTitle;
    public String notiMsg;
    public String notiImg;
    public String data;
    public String message;
    public String sound;
    public String time;

    public PushMsg(Bundle extras) {
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        msgId = extras.getString(KEY_MSG_ID);
        msgType = extras.getString(KEY_MSG_TYPE);
        msgGrpCd = extras.getString(KEY_MSG_GRP_CD);
        notiTitle = extras.getString(KEY_NOTI_TITLE);
        notiMsg = extras.getString(KEY_NOTI_MSG);
        notiImg = extras.getString(KEY_NOTI_IMG);
        data = extras.getString(KEY_DATA);
        message = extras.getString(KEY_MSG);
        sound = extras.getString(KEY_SOUND);
        time = extras.getString(KEY_TIME);
    }

    @Override
    public String toString() {
        return "PushMsg{msgId=" + msgId + ", title=" + notiTitle + ", msg=" + notiMsg + ", data=" + data + "}";
    }
}
