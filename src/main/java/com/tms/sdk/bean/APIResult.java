package com.tms.sdk.bean;

import org.json.JSONObject;

/** The answer of a TMS API call: its code, message and body. */
public class APIResult {
    private final String code;
    private final String msg;
    private final JSONObject json;

    public APIResult(String code, String msg, JSONObject json) {
        this.code = code;
        this.msg = msg;
        this.json = json;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean isSuccess() {
        return "000".equals(code);
    }

    @Override
    public String toString() {
        return "APIResult{code=" + code + ", msg=" + msg + "}";
    }
}
