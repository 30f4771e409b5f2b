/*
 * Holds a login response envelope whose respData is decoded into this package's Response type; it
 * repeats BaseVO's keys except respDetail instead of extending BaseVO.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppLoginResponse {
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
    public Response respData;
}
