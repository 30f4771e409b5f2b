/*
 * Result of a subscription status update. It carries only the status code, result code and
 * message, with no consent flags, and takes its success test and code constants from
 * SubscriptionStatusResult.
 */
package com.igaworks.v2.core.result;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.json.AbxJsonObject;
import io.selvedex.sdk.utils.CommonUtils;

import org.json.JSONException;

public class SetSubscriptionStatusResult extends SubscriptionStatusResult {

    public SetSubscriptionStatusResult(int statusCode, int resultCode) {
        this.statusCode = statusCode;
        this.resultCode = resultCode;
    }

    public SetSubscriptionStatusResult(int statusCode, String responseString) {
        this.statusCode = statusCode;
        // A null or empty body leaves resultCode at 0 and resultMessage null, so isSuccess reports
        // false.
        if (CommonUtils.isNullOrEmpty(responseString)) {
            return;
        }

        try {
            AbxJsonObject jo = new AbxJsonObject(responseString);
            this.resultCode = jo.optInt("result_code");
            this.resultMessage = jo.optString("result_msg");
        } catch (JSONException e) {
            // JSONException is logged as a warning instead of thrown, so callers always get an
            // object back and must check isSuccess.
            AbxLog.w(e, false);
        }
    }

    @Override
    public String toString() {
        return "SetSubscriptionStatusResult{" +
                "statusCode=" + statusCode +
                ", result_code=" + resultCode +
                ", result_msg='" + resultMessage + '\'' +
                '}';
    }
}
