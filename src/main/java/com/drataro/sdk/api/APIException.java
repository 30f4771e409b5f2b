package com.drataro.sdk.api;

/** A failed PMS API call, with the code that the callback gets. */
public class APIException extends Exception {
    private final String code;
    private final String msg;

    public APIException(String code, String msg) {
        super(code + ":" + msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
