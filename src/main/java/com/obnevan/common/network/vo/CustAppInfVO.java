/*
 * Holds seventeen string fields, each mapped to a JSON key. The fields are public and also wrapped
 * by getters and setters, so either path reads or writes the same value. There is no constructor
 * and no validation: every field starts null, and by default Gson leaves null fields out when
 * serializing.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustAppInfVO {
    @Expose
    @SerializedName("appNo")
    public String appNo;

    @Expose
    @SerializedName("appOpsyGbcd")
    public String appOpsyGbcd;

    @Expose
    @SerializedName("appOpsyVer")
    public String appOpsyVer;

    @Expose
    @SerializedName("appVerNm")
    public String appVerNm;

    /**
     * custMktgAgrYn and mktgAgrYn are distinct keys, so setting one leaves the other untouched.
     */
    @Expose
    @SerializedName("custMktgAgrYn")
    public String custMktgAgrYn;

    /**
     * custNo, ecrytCustIdntVal, flagNm, infAgrYn, mktgAgrYn and nghtNotfYn also appear in
     * CustPushHistoryVO under the same keys, so values can be copied field for field between the
     * two classes.
     */
    @Expose
    @SerializedName("custNo")
    public String custNo;

    @Expose
    @SerializedName("dvicId")
    public String dvicId;

    @Expose
    @SerializedName("ecrytCustIdntVal")
    public String ecrytCustIdntVal;

    /**
     * The fields ending in Yn are plain strings; nothing here limits them to particular values, so
     * whatever a caller or server supplies passes through unchanged.
     */
    @Expose
    @SerializedName("emailAgrYn")
    public String emailAgrYn;

    @Expose
    @SerializedName("flagNm")
    public String flagNm;

    @Expose
    @SerializedName("infAgrYn")
    public String infAgrYn;

    @Expose
    @SerializedName("linChkYn")
    public String linChkYn;

    @Expose
    @SerializedName("mktgAgrYn")
    public String mktgAgrYn;

    @Expose
    @SerializedName("nghtNotfYn")
    public String nghtNotfYn;

    @Expose
    @SerializedName("paperAgrYn")
    public String paperAgrYn;

    @Expose
    @SerializedName("smsAgrYn")
    public String smsAgrYn;

    @Expose
    @SerializedName("telAgrYn")
    public String telAgrYn;

    /**
     * Getters return the field directly, and setters assign without copying or validation, so a
     * null is stored exactly as given.
     */
    public String getAppNo() {
        return appNo;
    }

    public String getAppOpsyGbcd() {
        return appOpsyGbcd;
    }

    public String getAppOpsyVer() {
        return appOpsyVer;
    }

    public String getAppVerNm() {
        return appVerNm;
    }

    public String getCustMktgAgrYn() {
        return custMktgAgrYn;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getDvicId() {
        return dvicId;
    }

    public String getEcrytCustIdntVal() {
        return ecrytCustIdntVal;
    }

    public String getEmailAgrYn() {
        return emailAgrYn;
    }

    public String getFlagNm() {
        return flagNm;
    }

    public String getInfAgrYn() {
        return infAgrYn;
    }

    public String getLinChkYn() {
        return linChkYn;
    }

    public String getMktgAgrYn() {
        return mktgAgrYn;
    }

    public String getNghtNotfYn() {
        return nghtNotfYn;
    }

    public String getPaperAgrYn() {
        return paperAgrYn;
    }

    public String getSmsAgrYn() {
        return smsAgrYn;
    }

    public String getTelAgrYn() {
        return telAgrYn;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public void setAppOpsyGbcd(String appOpsyGbcd) {
        this.appOpsyGbcd = appOpsyGbcd;
    }

    public void setAppOpsyVer(String appOpsyVer) {
        this.appOpsyVer = appOpsyVer;
    }

    public void setAppVerNm(String appVerNm) {
        this.appVerNm = appVerNm;
    }

    public void setCustMktgAgrYn(String custMktgAgrYn) {
        this.custMktgAgrYn = custMktgAgrYn;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public void setDvicId(String dvicId) {
        this.dvicId = dvicId;
    }

    public void setEcrytCustIdntVal(String ecrytCustIdntVal) {
        this.ecrytCustIdntVal = ecrytCustIdntVal;
    }

    public void setEmailAgrYn(String emailAgrYn) {
        this.emailAgrYn = emailAgrYn;
    }

    public void setFlagNm(String flagNm) {
        this.flagNm = flagNm;
    }

    public void setInfAgrYn(String infAgrYn) {
        this.infAgrYn = infAgrYn;
    }

    public void setLinChkYn(String linChkYn) {
        this.linChkYn = linChkYn;
    }

    public void setMktgAgrYn(String mktgAgrYn) {
        this.mktgAgrYn = mktgAgrYn;
    }

    public void setNghtNotfYn(String nghtNotfYn) {
        this.nghtNotfYn = nghtNotfYn;
    }

    public void setPaperAgrYn(String paperAgrYn) {
        this.paperAgrYn = paperAgrYn;
    }

    public void setSmsAgrYn(String smsAgrYn) {
        this.smsAgrYn = smsAgrYn;
    }

    public void setTelAgrYn(String telAgrYn) {
        this.telAgrYn = telAgrYn;
    }
}
