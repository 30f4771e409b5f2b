/*
 * Decodes a generic response envelope whose respData holds alert, error, URL and view details;
 * logoutApp uses this type and succeeds whenever respData is present.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Does not extend BaseVO and has no respDetail field.
 */
public class BaseRespVO {
    @SerializedName("respCode")
    @Expose
    public String respCode;  // 응답코드

    @SerializedName("respData")
    @Expose
    public DefaultRespData respData;

    @SerializedName("respMsg")
    @Expose
    public String respMsg;  // 응답내용

    @SerializedName("successYn")
    @Expose
    public String successYn;  // 성공여부

    /**
     * The respCode inside respData is read from its own key and need not match the outer respCode.
     */
    public class DefaultRespData {
        @SerializedName("respCode")
        @Expose
        public String respCode;  // 응답코드

        @SerializedName("type")
        @Expose
        public String type;

        @SerializedName("alertMessage")
        @Expose
        public String alertMessage;  // alert message

        @SerializedName("url")
        @Expose
        public String url;

        @SerializedName("errorMessage")
        @Expose
        public String errorMessage;  // error message

        @SerializedName("viewName")
        @Expose
        public String viewName;  // 뷰명
    }
}
