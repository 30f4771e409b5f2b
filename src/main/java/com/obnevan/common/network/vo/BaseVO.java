/*
 * Declares the four envelope keys that AppInitInfoVO, AutoLoginResVO and CartCountVO inherit, with
 * each subclass adding its own respData type.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseVO {
    @SerializedName("respCode")
    @Expose
    public String respCode;  // 응답코드

    @SerializedName("respDetail")
    @Expose
    public String respDetail;  // 응답디테일

    @SerializedName("respMsg")
    @Expose
    public String respMsg;  // 응답내용

    @SerializedName("successYn")
    @Expose
    public String successYn;  // 성공여부
}
