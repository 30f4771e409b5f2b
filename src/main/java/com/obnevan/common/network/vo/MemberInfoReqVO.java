/*
 * Request body carrying one customer number, which Gson writes under the key ehCustNo.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberInfoReqVO {

    @SerializedName("ehCustNo")
    @Expose
    public String ehCustNo;

    /**
     * This goes through setEhCustNo, so a subclass override of that setter also runs here.
     */
    public MemberInfoReqVO(String custNo) {
        setEhCustNo(custNo);
    }

    public void setEhCustNo(String ehCustNo) {
        this.ehCustNo = ehCustNo;
    }
}
