package com.obnevan.common.network.common;

/** A failed API call: the HTTP status (-1 when no response came) and a message. */
public class HmallApiError {

    private final int errorCode;
    private final String errorMessage;

    public HmallApiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "HmallApiError{" + errorCode + ", " + errorMessage + "}";
    }
}
