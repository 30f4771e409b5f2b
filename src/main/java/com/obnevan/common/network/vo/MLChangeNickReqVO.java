/*
 * Request body with three text fields. The constructor fills them, and Gson writes them under the
 * keys inType, nknm and previewDay.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLChangeNickReqVO {

    @SerializedName("inType")
    @Expose
    private String inType;
    @SerializedName("nknm")
    @Expose
    private String nknm;
    /**
     * Only the constructor sets previewDay; unlike inType and nknm, it has no accessors.
     */
    @SerializedName("previewDay")
    @Expose
    private String previewDay;

    public MLChangeNickReqVO(String inType, String nknm, String previewDay) {
        this.inType = inType;
        this.nknm = nknm;
        this.previewDay = previewDay;
    }

    public String getInType() {
        return inType;
    }

    public void setInType(String inType) {
        this.inType = inType;
    }

    public String getNknm() {
        return nknm;
    }

    public void setNknm(String nknm) {
        this.nknm = nknm;
    }
}
