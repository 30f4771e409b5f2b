/*
 * Shared base for subscription results. It adds a result code and message, counts success only
 * when resultCode equals SUCCESS (2000), and converts server flag strings into
 * SubscriptionStatus.Type for subclasses.
 */
package com.igaworks.v2.core.result;

import io.selvedex.sdk.domain.model.SubscriptionStatus;

public class SubscriptionStatusResult extends ApiResult {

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
    public int resultCode;
    public String resultMessage;

    public int getResultCode() {
        return this.resultCode;
    }


    public String getResultMessage() {
        return this.resultMessage;
    }

    @Override
    public boolean isSuccess() {
        return resultCode == SUCCESS;
    }

    /**
     * Matching is exact and case-sensitive: "Subscribed" and "Unsubscribed" map to their types,
     * and any other text, including an empty string, gives UNDEFINED. A null argument makes the
     * string switch throw NullPointerException.
     */
    public SubscriptionStatus.Type toSubscriptionType(String s) {
        switch (s) {
            case "Subscribed":
                return SubscriptionStatus.Type.SUBSCRIBED;
            case "Unsubscribed":
                return SubscriptionStatus.Type.UNSUBSCRIBED;

        }

        return SubscriptionStatus.Type.UNDEFINED;
    }
}
