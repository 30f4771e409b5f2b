/*
 * Describes a reply whose respData is one string, not an object; Gson fails if an object arrives
 * there.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDomainInfoVO extends BaseVO {

    @SerializedName("respData")
    @Expose
    public String respData;
}
