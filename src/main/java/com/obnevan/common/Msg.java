/*
 * Holds one message record as string fields and fills it from one of three sources. From a
 * JSONObject only the keys present replace the defaults, from a DB cursor the current row is read,
 * and the empty constructor leaves the defaults for the setters. toString renders the fields for
 * logging.
 */
package com.obnevan.common;

import android.database.Cursor;

import com.obnevan.common.lib.Log;

import org.json.JSONObject;

public class Msg {
    /**
     * Only the cursor constructor sets id, from the _id column; messages built from JSON or empty
     * keep "-1" unless setId is called.
     */
    public String id = "-1";
    /**
     * These fields start as empty strings, so a message built from JSON holds no null for a key it
     * lacks; the cursor constructor can still store null from a NULL column.
     */
    public String userMsgId = "";
    public String msgGrpNm = "";
    public String appLink = "";
    public String iconName = "";
    public String msgId = "";
    public String pushTitle = "";
    public String  pushMsg = "";
    public String pushImg = "";
    public String msgText = "";
    public String map1 = "";
    public String map2 = "";
    public String map3 = "";
    public String map4 = "";
    public String map5 = "";
    public String map6 = "";
    public String msgType = "";
    public String readYn = "";
    public String delYn = "";
    public String expireDate = "";
    public String regDate = "";
    public String msgGrpCd = "";
    /**
     * Defaults to "N"; JSON may override it, but the cursor constructor does not read it.
     */
    public String recoveryFlag = "N";
    public String sendCode = "";


    /**
     * Setters cover most fields, but map4 to map6 have none and are assigned only by the JSON
     * constructor or through the public fields.
     */
    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setDelYn(String delYn) {
        this.delYn = delYn;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMap1(String map1) {
        this.map1 = map1;
    }

    public void setMap2(String map2) {
        this.map2 = map2;
    }

    public void setMap3(String map3) {
        this.map3 = map3;
    }

    public void setMsgGrpCd(String msgGrpCd) {
        this.msgGrpCd = msgGrpCd;
    }

    public void setMsgGrpNm(String msgGrpNm) {
        this.msgGrpNm = msgGrpNm;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPushImg(String pushImg) {
        this.pushImg = pushImg;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setReadYn(String readYn) {
        this.readYn = readYn;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setUserMsgId(String userMsgId) {
        this.userMsgId = userMsgId;
    }

    public void setRecoveryFlag(String recoveryFlag) {
        this.recoveryFlag = recoveryFlag;
    }

    /**
     * Stores its argument, named code, in sendCode.
     */
    public void setSendCode(String code) {
        this.sendCode = code;
    }

    /**
     * Each key is optional and checked with has before reading, so a missing key keeps its
     * default. Any exception is logged and swallowed: fields read so far stay set and the rest
     * keep defaults, and a null msg ends with all defaults. id and delYn are never read from JSON.
     */
    public Msg (JSONObject msg) {


        try {
            // getString returns the string form of a non-string value, so a number 5 is stored as
            // "5".
            if(msg.has("userMsgId")) {
                userMsgId = msg.getString("userMsgId");
            }
            if(msg.has("msgGrpNm")) {
                msgGrpNm = msg.getString("msgGrpNm");
            }
            if(msg.has("appLink")) {
                appLink = msg.getString("appLink");
            }
            if(msg.has("iconName")) {
                iconName = msg.getString("iconName");
            }
            if(msg.has("msgId")) {
                msgId = msg.getString("msgId");
            }
            if(msg.has("pushTitle")) {
                pushTitle = msg.getString("pushTitle");
            }
            if(msg.has("pushMsg")) {
                pushMsg = msg.getString("pushMsg");
            }
            if(msg.has("pushImg")) {
                pushImg = msg.getString("pushImg");
            }
            if(msg.has("msgText")) {
                msgText = msg.getString("msgText");
            }
            if(msg.has("msgType")) {
                msgType = msg.getString("msgType");
            }
            if(msg.has("map1")) {
                map1 = msg.getString("map1");
            }
            if(msg.has("map2")) {
                map2 = msg.getString("map2");
            }
            if(msg.has("map3")) {
                map3 = msg.getString("map3");
            }
            if(msg.has("map4")) {
                map4 = msg.getString("map4");
            }
            if(msg.has("map5")) {
                map5 = msg.getString("map5");
            }
            if(msg.has("map6")) {
                map6 = msg.getString("map6");
            }
            if(msg.has("readYn")) {
                readYn = msg.getString("readYn");
            }
            if(msg.has("expireDate")) {
                expireDate = msg.getString("expireDate");
            }
            if(msg.has("regDate")) {
                regDate = msg.getString("regDate");
            }
            if(msg.has("msgGrpCd")) {
                msgGrpCd = msg.getString("msgGrpCd");
            }
            if(msg.has("recoveryFlag")) {
                recoveryFlag = msg.getString("recoveryFlag");
            }
            if(msg.has("sendCode")) {
                sendCode = msg.getString("sendCode");
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Reads the row the cursor currently points at. A missing column makes getColumnIndexOrThrow
     * throw, and since nothing is caught here the constructor fails. iconName, map4 to map6, delYn
     * and recoveryFlag are not read and keep their defaults.
     */
    public Msg(Cursor cursor){
        id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        userMsgId = cursor.getString(cursor.getColumnIndexOrThrow("userMsgId"));
        msgGrpCd = cursor.getString(cursor.getColumnIndexOrThrow("msgGrpCd"));
        msgGrpNm = cursor.getString(cursor.getColumnIndexOrThrow("msgGrpNm"));
        appLink = cursor.getString(cursor.getColumnIndexOrThrow("appLink"));
        msgId = cursor.getString(cursor.getColumnIndexOrThrow("msgId"));
        pushTitle = cursor.getString(cursor.getColumnIndexOrThrow("pushTitle"));
        pushMsg = cursor.getString(cursor.getColumnIndexOrThrow("pushMsg"));
        msgText = cursor.getString(cursor.getColumnIndexOrThrow("msgText"));
        pushImg = cursor.getString(cursor.getColumnIndexOrThrow("pushImg"));
        map1 = cursor.getString(cursor.getColumnIndexOrThrow("map1"));
        map2 = cursor.getString(cursor.getColumnIndexOrThrow("map2"));
        map3 = cursor.getString(cursor.getColumnIndexOrThrow("map3"));
        msgType = cursor.getString(cursor.getColumnIndexOrThrow("msgType"));
        readYn = cursor.getString(cursor.getColumnIndexOrThrow("readYn"));
        expireDate = cursor.getString(cursor.getColumnIndexOrThrow("expireDate"));
        regDate = cursor.getString(cursor.getColumnIndexOrThrow("regDate"));
        sendCode = cursor.getString(cursor.getColumnIndexOrThrow("sendCode"));
    }

    /**
     * Leaves every field at its default, with id "-1" and recoveryFlag "N", for filling through
     * the setters.
     */
    public Msg() {

    }

    /**
     * Lists every field except map4 to map6, each quoted as it is, so a null value shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "Msg{" +
                "id='" + id + '\'' +
                ", userMsgId='" + userMsgId + '\'' +
                ", msgGrpNm='" + msgGrpNm + '\'' +
                ", appLink='" + appLink + '\'' +
                ", iconName='" + iconName + '\'' +
                ", msgId='" + msgId + '\'' +
                ", pushTitle='" + pushTitle + '\'' +
                ", pushMsg='" + pushMsg + '\'' +
                ", pushImg='" + pushImg + '\'' +
                ", msgText='" + msgText + '\'' +
                ", map1='" + map1 + '\'' +
                ", map2='" + map2 + '\'' +
                ", map3='" + map3 + '\'' +
                ", msgType='" + msgType + '\'' +
                ", readYn='" + readYn + '\'' +
                ", delYn='" + delYn + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", regDate='" + regDate + '\'' +
                ", msgGrpCd='" + msgGrpCd + '\'' +
                ", recoveryFlag='" + recoveryFlag + '\'' +
                ", sendCode='" + sendCode + '\'' +
                '}';
    }
}
