/*
 * Gson-mapped reward event record with six string fields, each bound to the JSON key of the same
 * name.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;

public class MLBRwdEvntInfoVO extends MLBaseVO {
    @SerializedName("bfmtNo")
    private String bfmtNo	;
    @SerializedName("curRegCnt")
    private String curRegCnt	;
    @SerializedName("evntNo")
	private String evntNo	;
    @SerializedName("offrQty")
	private String offrQty	;
    @SerializedName("rwdCost")
	private String rwdCost	;
    @SerializedName("rwdRegPossYn")
	private String rwdRegPossYn	;

    /**
     * These getters return the raw fields without the base-class defaults, so an absent key yields
     * null rather than "". Counts, quantities and cost are kept as strings, not numbers.
     */
    public String getBfmtNo() {
        return bfmtNo;
    }

    public String getCurRegCnt() {
        return curRegCnt;
    }

    public String getEvntNo() {
        return evntNo;
    }

    public String getOffrQty() {
        return offrQty;
    }

    public String getRwdCost() {
        return rwdCost;
    }

    public String getRwdRegPossYn() {
        return rwdRegPossYn;
    }
}
