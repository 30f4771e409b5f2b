/*
 * Describes the update reply. Gson maps respData onto MLAjaxUpdateResData, whose one text field
 * takes the nknmChkResult value.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MLAjaxUpdateVO extends BaseVO{

    @SerializedName("respData")
    @Expose
    public MLAjaxUpdateResData respData;

    public class MLAjaxUpdateResData implements Serializable {
        @SerializedName("nknmChkResult")
        @Expose
        public String nknmChkResult;
    }
}
