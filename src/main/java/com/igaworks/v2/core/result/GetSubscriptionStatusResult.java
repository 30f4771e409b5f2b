/*
 * Holds a subscription lookup result made of a result code, a message and nine consent flags. The
 * codes-only constructor sets every flag to UNDEFINED. The string constructor parses a JSON body:
 * result_code and result_msg come first, then each flag string under result_data.properties is
 * turned into a SubscriptionStatus.Type through the inherited toSubscriptionType. Success is
 * judged by SubscriptionStatusResult.isSuccess against resultCode.
 */
package com.igaworks.v2.core.result;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.json.AbxJsonObject;
import io.selvedex.sdk.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubscriptionStatusResult extends SubscriptionStatusResult {
    public SubscriptionStatus.Type informativeNotificationFlag; //정보성 사용자 수신동의 정보
    public SubscriptionStatus.Type nightNotificationFlag; // 야간/광고성/이벤트성 복합 사용자 수신동의 정보
    public SubscriptionStatus.Type nightKakaoNotificationFlag;
    public SubscriptionStatus.Type nightPushNotificationFlag;
    public SubscriptionStatus.Type nightSmsNotificationFlag;
    public SubscriptionStatus.Type marketingNotificationFlag;
    public SubscriptionStatus.Type marketingKakaoNotificationFlag;
    public SubscriptionStatus.Type marketingPushNotificationFlag;
    public SubscriptionStatus.Type marketingSmsNotificationFlag;


    /**
     * Builds a result from codes alone, without a response body; every flag is set to UNDEFINED,
     * so each getter returns a non-null Type.
     */
    public GetSubscriptionStatusResult(int statusCode, int resultCode) {
        this.statusCode = statusCode;
        this.resultCode = resultCode;

        this.informativeNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
        this.marketingPushNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
        this.marketingSmsNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
        this.marketingKakaoNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
        this.marketingNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
        this.nightNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
        this.nightPushNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
        this.nightSmsNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
        this.nightKakaoNotificationFlag = SubscriptionStatus.Type.UNDEFINED;
    }

    /**
     * An empty or null body returns early, leaving resultCode at 0 (so isSuccess is false) and
     * every flag null, because this constructor gives the flags no default.
     */
    public GetSubscriptionStatusResult(int statusCode, String responseString) {
        this.statusCode = statusCode;
        if (CommonUtils.isNullOrEmpty(responseString)) {
            return;
        }

        try {
            AbxJsonObject jo = new AbxJsonObject(responseString);
            // resultCode and resultMessage are read before result_data, so they are kept even when
            // reading the properties fails and the catch below runs.
            this.resultCode = jo.optInt("result_code");
            this.resultMessage = jo.optString("result_msg");

            // Each flag comes from a string under result_data.properties. For example,
            // "Subscribed" gives SUBSCRIBED, while an absent key yields optString's empty string
            // and so UNDEFINED.
            JSONObject props = jo.getJSONObject("result_data").getJSONObject("properties");
            informativeNotificationFlag = toSubscriptionType(props.optString("abx:info_flag"));

            marketingNotificationFlag = toSubscriptionType(props.optString("abx:mkt_flag"));
            marketingPushNotificationFlag = toSubscriptionType(props.optString("abx:mkt_push_flag"));
            marketingSmsNotificationFlag = toSubscriptionType(props.optString("abx:mkt_sms_flag"));
            marketingKakaoNotificationFlag = toSubscriptionType(props.optString("abx:mkt_kakao_flag"));

            marketingNotificationFlag = toSubscriptionType(props.optString("abx:mkt_flag"));
            nightNotificationFlag = toSubscriptionType(props.optString("abx:night_flag"));
            nightPushNotificationFlag = toSubscriptionType(props.optString("abx:night_push_flag"));
            nightSmsNotificationFlag = toSubscriptionType(props.optString("abx:night_sms_flag"));
            nightKakaoNotificationFlag = toSubscriptionType(props.optString("abx:night_kakao_flag"));


        } catch (JSONException e) {
            // On JSONException the error is logged as a warning and construction finishes
            // normally; flags assigned before the failure keep their values and the rest stay
            // null.
            AbxLog.w(e, false);
        }
    }

    /**
     * Getters return whatever the constructor stored: UNDEFINED after the codes-only constructor,
     * and possibly null after an empty body or a failed parse.
     */
    public SubscriptionStatus.Type getInformativeNotificationFlag() {
        return informativeNotificationFlag;
    }

    public SubscriptionStatus.Type getNightNotificationFlag() {
        return nightNotificationFlag;
    }

    public SubscriptionStatus.Type getNightKakaoNotificationFlag() {
        return nightKakaoNotificationFlag;
    }

    public SubscriptionStatus.Type getNightPushNotificationFlag() {
        return nightPushNotificationFlag;
    }

    public SubscriptionStatus.Type getNightSmsNotificationFlag() {
        return nightSmsNotificationFlag;
    }

    public SubscriptionStatus.Type getMarketingNotificationFlag() {
        return marketingNotificationFlag;
    }

    public SubscriptionStatus.Type getMarketingKakaoNotificationFlag() {
        return marketingKakaoNotificationFlag;
    }

    public SubscriptionStatus.Type getMarketingPushNotificationFlag() {
        return marketingPushNotificationFlag;
    }

    public SubscriptionStatus.Type getMarketingSmsNotificationFlag() {
        return marketingSmsNotificationFlag;
    }

    @Override
    public String toString() {
        // Prints descriptive labels rather than field names; for example,
        // nightPushNotificationFlag appears as marketingNotificationAtNightFlagForPushChannel. A
        // null resultMessage prints as 'null'.
        return "GetSubscriptionStatusResult{" +
                "statusCode=" + statusCode +
                ", informativeNotificationFlag=" + informativeNotificationFlag +
                ", marketingNotificationFlag=" + marketingNotificationFlag +
                ", marketingNotificationFlagForPushChannel=" + marketingPushNotificationFlag +
                ", marketingNotificationFlagForSmsChannel=" + marketingSmsNotificationFlag +
                ", marketingNotificationFlagForKakaoChannel=" + marketingKakaoNotificationFlag +
                ", marketingNotificationAtNightFlag=" + nightNotificationFlag +
                ", marketingNotificationAtNightFlagForPushChannel=" + nightPushNotificationFlag +
                ", marketingNotificationAtNightFlagForSmsChannel=" + nightSmsNotificationFlag +
                ", marketingNotificationAtNightFlagForKakaoChannel=" + nightKakaoNotificationFlag +
                ", result_code=" + resultCode +
                ", result_msg='" + resultMessage + '\'' +
                '}';
    }
}
