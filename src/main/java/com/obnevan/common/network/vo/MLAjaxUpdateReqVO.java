/*
 * Request body for an update call. The constructor fills all four fields, and Gson writes them
 * under the keys given by @SerializedName.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLAjaxUpdateReqVO {

    @SerializedName("inType")
    @Expose
    private String inType;
    @SerializedName("evntNo")
    @Expose
    private String evntNo;
    @SerializedName("bfmtNo")
    @Expose
    private String bfmtNo;
    /**
     * previewDay has no getter or setter, so the value passed to the constructor is the only one
     * it ever holds.
     */
    @SerializedName("previewDay")
    @Expose
    private String previewDay;

    /**
     * Each argument is stored as given, with no check. A null stays null, and by default Gson
     * leaves that key out of the JSON unless serializeNulls is set.
     */
    public MLAjaxUpdateReqVO(String inType, String evntNo, String bfmtNo, String previewDay) {
        this.inType = inType;
        this.evntNo = evntNo;
        this.bfmtNo = bfmtNo;
        this.previewDay = previewDay;
    }

    public String getBfmtNo() {
        return bfmtNo;
    }

    public void setBfmtNo(String bfmtNo) {
        this.bfmtNo = bfmtNo;
    }

    public String getEvntNo() {
        return evntNo;
    }

    public void setEvntNo(String evntNo) {
        this.evntNo = evntNo;
    }

    public String getInType() {
        return inType;
    }

    public void setInType(String inType) {
        this.inType = inType;
    }
}
