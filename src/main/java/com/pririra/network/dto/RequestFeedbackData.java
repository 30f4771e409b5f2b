package com.pririra.network.dto;

import android.content.Context;

/** A feedback report: which item (idx), its title, the reason (memo) and an optional feedback code. */
public class RequestFeedbackData {

    private final String clientId;
    private String idx;
    private String title;
    private String memo;
    private int feedCd = -1;
    private String feedbackCode;

    public RequestFeedbackData(Context context) {
        this.clientId = context.getPackageName();
    }

    public void setIdx(String idx) { this.idx = idx; }
    public void setTitle(String title) { this.title = title; }
    public void setMemo(String memo) { this.memo = memo; }
    public void setFeedCd(int feedCd) { this.feedCd = feedCd; }
    public void setFeedbackCode(String code) { this.feedbackCode = code; }
    public void setFeedbackMessage(String message) { this.memo = message; }
    public void setMessage(String message) { this.memo = message; }
    public void setType(String type) { this.idx = type; }

    public String getOperationCode() { return idx; }
    public String getResultCode() { return feedbackCode != null ? feedbackCode : feedCd < 0 ? null : Integer.toString(feedCd); }
    public String getErrorMessage() { return memo; }
    public String getExtraData() { return title; }
    public String getClientId() { return clientId; }
}
