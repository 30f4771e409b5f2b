/*
 * Adds a result code and message to ApiResult and counts a call as successful only when resultCode
 * equals SUCCESS (2000). The other constants are the failure codes that callers can compare
 * getResultCode against.
 */
package com.igaworks.v2.core.result;

public class CiPropertyResult extends ApiResult {
    public int resultCode;
    public String resultMessage;

    public static final int SUCCESS = 2000;
    public static final int FAILURE_4001 = 4001;
    public static final int FAILURE_4002 = 4002;
    public static final int FAILURE_4003 = 4003;
    public static final int FAILURE_4004 = 4004;
    public static final int INTERNAL_ERROR_5000 = 5000;
    public static final int INTERNAL_ERROR_5001 = 5001;
    public static final int ERROR_MINUS_253 = -253;
    public static final int ERROR_MINUS_254 = -254;
    public static final int ERROR_MINUS_255 = -255;

    public int getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    @Override
    public boolean isSuccess() {
        // An unset resultCode stays 0, so a result that was never filled in reads as a failure.
        return resultCode == SUCCESS;
    }
}
