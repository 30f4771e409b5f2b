/*
 * Plain data holder for a customer's flags and identifiers, with a getter and setter for each
 * field and only the default constructor. Gson reads or writes each field under its
 * @SerializedName key, and the field names and keys match one to one. The fields are public as
 * well as having accessors, so a write through either path is seen by the other.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectCustAppInfVO {

    /**
     * ecrytCustIdntVal is stored as given; the class does no encoding or decoding of it.
     */
    @SerializedName("ecrytCustIdntVal")
    @Expose
    public String ecrytCustIdntVal;
    /**
     * flagNm appears only here, not in SelectCustAppInfResponse; every other field shares its name
     * with a field of that response.
     */
    @SerializedName("flagNm")
    @Expose
    public String flagNm;
    @SerializedName("custNo")
    @Expose
    public String custNo;
    /**
     * The Yn flags are plain strings, and the setters accept any value, null included.
     */
    @SerializedName("mktgAgrYn")
    @Expose
    public String mktgAgrYn;
    @SerializedName("nghtNotfYn")
    @Expose
    public String nghtNotfYn;
    @SerializedName("infAgrYn")
    @Expose
    public String infAgrYn;
    @SerializedName("custMktgAgrYn")
    @Expose
    public String custMktgAgrYn;

    /**
     *
     * @return
     * The ecrytCustIdntVal
     */
    public String getEcrytCustIdntVal() {
        return ecrytCustIdntVal;
    }

    /**
     *
     * @param ecrytCustIdntVal
     * The ecrytCustIdntVal
     */
    public void setEcrytCustIdntVal(String ecrytCustIdntVal) {
        // Setters assign with no validation. A null leaves the key out of Gson output unless
        // serializeNulls is on.
        this.ecrytCustIdntVal = ecrytCustIdntVal;
    }

    /**
     *
     * @return
     * The flagNm
     */
    public String getFlagNm() {
        return flagNm;
    }

    /**
     *
     * @param flagNm
     * The flagNm
     */
    public void setFlagNm(String flagNm) {
        this.flagNm = flagNm;
    }

    /**
     *
     * @return
     * The custNo
     */
    public String getCustNo() {
        return custNo;
    }

    /**
     *
     * @param custNo
     * The custNo
     */
    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    /**
     *
     * @return
     * The mktgAgrYn
     */
    public String getMktgAgrYn() {
        return mktgAgrYn;
    }

    /**
     *
     * @param mktgAgrYn
     * The mktgAgrYn
     */
    public void setMktgAgrYn(String mktgAgrYn) {
        this.mktgAgrYn = mktgAgrYn;
    }

    /**
     *
     * @return
     * The nghtNotfYn
     */
    public String getNghtNotfYn() {
        return nghtNotfYn;
    }

    /**
     *
     * @param nghtNotfYn
     * The nghtNotfYn
     */
    public void setNghtNotfYn(String nghtNotfYn) {
        this.nghtNotfYn = nghtNotfYn;
    }

    /**
     *
     * @return
     * The infAgrYn
     */
    public String getInfAgrYn() {
        return infAgrYn;
    }

    /**
     *
     * @param infAgrYn
     * The infAgrYn
     */
    public void setInfAgrYn(String infAgrYn) {
        this.infAgrYn = infAgrYn;
    }

    /**
     *
     * @return
     * The custMktgAgrYn
     */
    public String getCustMktgAgrYn() {
        return custMktgAgrYn;
    }

    /**
     *
     * @param custMktgAgrYn
     * The custMktgAgrYn
     */
    public void setCustMktgAgrYn(String custMktgAgrYn) {
        this.custMktgAgrYn = custMktgAgrYn;
    }

}
