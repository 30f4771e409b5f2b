/*
 * Request body with evntNo and previewDay, both set by the constructor and written by Gson under
 * those keys.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLRwdEvntInfoReqVO {

    @SerializedName("evntNo")
    @Expose
    private String evntNo;
    @SerializedName("previewDay")
    @Expose
    private String previewDay;
    @SerializedName("custNo")
    @Expose
    private String custNo;

    public MLRwdEvntInfoReqVO(String evntNo ,String previewDay) {
        this.evntNo = evntNo;
        this.previewDay = previewDay;
    }

    /**
     * getEventNo and setEventNo work on evntNo, and the JSON key is still evntNo.
     */
    public String getEventNo() {
        return evntNo;
    }

    public void setEventNo(String evntNo) {
        this.evntNo = evntNo;
    }

}
