/*
 * Decodes the envelope of a push-history response, whose respData holds the history list plus
 * alert, URL, code, type, exception and view fields.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustPushHistoryResVO {
    @Expose
    @SerializedName("successYn")
    public String successYn;

    @Expose
    @SerializedName("respCode")
    public String respCode;

    @Expose
    @SerializedName("respMsg")
    public String respMsg;

    @Expose
    @SerializedName("respData")
    public PushHistoryResponse respData;

    public class PushHistoryResponse {
        /**
         * Declared as a raw ArrayList, so Gson fills it with generic values: JSON objects become
         * maps and numbers become doubles, and callers must cast the entries themselves.
         */
        @Expose
        @SerializedName("custPushHistoryList")
        public ArrayList custPushHistoryList;

        @Expose
        @SerializedName("url")
        public String url;

        @Expose
        @SerializedName("alertMessage")
        public String alertMessage;

        @Expose
        @SerializedName("respCode")
        public String respCode;

        @Expose
        @SerializedName("respType")
        public String respType;

        @Expose
        @SerializedName("exceptionCode")
        public String exceptionCode;

        @Expose
        @SerializedName("viewName")
        public String viewName;
    }
}
