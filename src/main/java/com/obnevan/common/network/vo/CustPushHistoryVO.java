/*
 * Carries six string fields, custNo, ecrytCustIdntVal, flagNm, infAgrYn, mktgAgrYn and nghtNotfYn,
 * with getters and setters that read and assign them directly.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each key matches one in CustAppInfVO, which declares all six plus eleven more; because the
 * fields are public, callers can use them without the accessors.
 */
public class CustPushHistoryVO {
    @Expose
    @SerializedName("custNo")
    public String custNo;

    @Expose
    @SerializedName("ecrytCustIdntVal")
    public String ecrytCustIdntVal;

    @Expose
    @SerializedName("flagNm")
    public String flagNm;

    @Expose
    @SerializedName("infAgrYn")
    public String infAgrYn;

    @Expose
    @SerializedName("mktgAgrYn")
    public String mktgAgrYn;

    @Expose
    @SerializedName("nghtNotfYn")
    public String nghtNotfYn;

    public String getCustNo() {
        return custNo;
    }

    public String getEcrytCustIdntVal() {
        return ecrytCustIdntVal;
    }

    public String getFlagNm() {
        return flagNm;
    }

    public String getInfAgrYn() {
        return infAgrYn;
    }

    public String getMktgAgrYn() {
        return mktgAgrYn;
    }

    public String getNghtNotfYn() {
        return nghtNotfYn;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setEcrytCustIdntVal(String ecrytCustIdntVal) {
        this.ecrytCustIdntVal = ecrytCustIdntVal;
    }

    public void setFlagNm(String flagNm) {
        this.flagNm = flagNm;
    }

    public void setInfAgrYn(String infAgrYn) {
        this.infAgrYn = infAgrYn;
    }

    public void setMktgAgrYn(String mktgAgrYn) {
        this.mktgAgrYn = mktgAgrYn;
    }

    public void setNghtNotfYn(String nghtNotfYn) {
        this.nghtNotfYn = nghtNotfYn;
    }
}
