/*
 * Decodes a response envelope whose respData carries returnCode and custNoEnc, both as strings.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncCustNoResVo {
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
    public EncCustNoResponse respData;

    /**
     * returnCode is separate from the outer respCode and is read from its own key.
     */
    public class EncCustNoResponse {
        @Expose
        @SerializedName("returnCode")
        public String returnCode;

        @Expose
        @SerializedName("custNoEnc")
        public String custNoEnc;
    }
}
