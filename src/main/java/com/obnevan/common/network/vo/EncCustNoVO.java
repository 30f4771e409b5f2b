/*
 * Wraps a single custNo string, available both as a public field and through a getter and setter.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncCustNoVO {
    @Expose
    @SerializedName("custNo")
    public String custNo;

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }
}
