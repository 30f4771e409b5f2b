/*
 * Describes a reply that, unlike the BaseVO responses, declares its own respCode, successYn and
 * respMsg beside respData. Gson fills SelectCustAppInfResponse from the respData object. It holds
 * the customer number, a set of Yn agreement flags, ecrytCustIdntVal, and its own status and
 * routing fields.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectCustAppInfResVo {

    @SerializedName("respCode")
    @Expose
    public String respCode;

    @SerializedName("successYn")
    @Expose
    public String successYn;

    @SerializedName("respMsg")
    @Expose
    public String respMsg;

    @SerializedName("respData")
    @Expose
    public SelectCustAppInfResponse respData;


    /**
     * Not Serializable, unlike several nested data classes in this package.
     */
    public class SelectCustAppInfResponse {
        @SerializedName("custNo")
        @Expose
        public String custNo;

        @SerializedName("mktgAgrYn")
        @Expose
        public String mktgAgrYn;

        @SerializedName("emailAgrYn")
        @Expose
        public String emailAgrYn;

        @SerializedName("smsAgrYn")
        @Expose
        public String smsAgrYn;

        @SerializedName("telAgrYn")
        @Expose
        public String telAgrYn;

        @SerializedName("paperAgrYn")
        @Expose
        public String paperAgrYn;

        @SerializedName("infAgrYn")
        @Expose
        public String infAgrYn;

        @SerializedName("ecrytCustIdntVal")
        @Expose
        public String ecrytCustIdntVal;

        @SerializedName("nghtNotfYn")
        @Expose
        public String nghtNotfYn;

        @SerializedName("custMktgAgrYn")
        @Expose
        public String custMktgAgrYn;

        /**
         * respCode is also present at the top level. Gson fills each from its own nesting level,
         * so a caller must choose which one to read.
         */
        @SerializedName("respCode")
        @Expose
        public String respCode;

        @SerializedName("respType")
        @Expose
        public String respType;

        @SerializedName("exceptionCode")
        @Expose
        public String exceptionCode;

        @SerializedName("url")
        @Expose
        public String url;

        @SerializedName("viewName")
        @Expose
        public String viewName;

        @SerializedName("alertMessage")
        @Expose
        public String alertMessage;
    }
}
