package com.tms.sdk.bean;

/** A message of the inbox, as TMSDB keeps it. */
public class Msg {
    public String id;
    public String userMsgId;
    public String msgId;
    public String msgGrpCd;
    public String pushTitle;
    public String pushMsg;
    public String pushImg;
    public String appLink;
    public String regDate;
    public String readYn;
    public String delYn;
    public String expireDate;

    @Override
    public String toString() {
        return "Msg{msgId=" + msgId + ", title=" + pushTitle + ", readYn=" + readYn + "}";
    }
}
