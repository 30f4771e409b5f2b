/*
 * Holds one main-tab display entry parsed from a JSON object. The constructor fills the public
 * fields in a fixed order, and the getters return them unchanged.
 */
package com.obnevan.main.vo;

import com.obnevan.common.lib.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 메인 탭 전시. <br/>
 *
 */
public class MainTabItemVO {

    /**
     * 전시유형코드. <br/>
     *
     */
    public String dispTrtyCode = null;

    /**
     * 전시우선순위. <br/>
     *
     */
    public int dispPriority = -1;

    /**
     * 전시유형명. <br/>
     *
     */
    public String dispTrtyName = null;

    /**
     * 전시명. <br/>
     *
     */
    public String dispName = null;

    /**
     * crm코드. <br/>
     *
     */
    public String crmCode = null;

    /**
     * 메인 전시 순서. <br/>
     *
     */
    public int mainDispSeq = -1;

    /**
     * 전시구분코드. <br/>
     *
     */
    public int dispTypeCode = -1;

    /**
     * 전시url. <br/>
     *
     */
    public String dispUrl = null;

    public String getDispTrtyCode() {
        return dispTrtyCode;
    }

    public int getDispPriority() {
        return dispPriority;
    }

    public String getDispTrtyName() {
        return dispTrtyName;
    }

    public String getDispName() {
        return dispName;
    }

    public String getCrmCode() {
        return crmCode;
    }

    public int getMainDispSeq() {
        return mainDispSeq;
    }

    public int getDispTypeCode() {
        return dispTypeCode;
    }

    public String getDispUrl() {
        return dispUrl;
    }

    public MainTabItemVO(JSONObject json) {

        // Keys are read in order, and the first missing or mistyped one throws, leaving that field
        // and all later ones at their defaults. For example, without "dispNm", the type code,
        // priority and type name are set, while the name, CRM code, sequence, display type code
        // and URL stay null or -1. The error is only logged, so callers cannot tell a partial
        // object from a full one.
        try {
            this.dispTrtyCode = json.getString("dispTrtyNmCd");
            this.dispPriority = json.getInt("dispPrty");
            this.dispTrtyName = json.getString("dispTrtyNm");
            this.dispName = json.getString("dispNm");
            this.crmCode = json.getString("crmCd");
            this.mainDispSeq = json.getInt("mainDispTrtySeq");
            this.dispTypeCode = json.getInt("dispTypeGbcd");
            this.dispUrl = json.getString("dispUrl");
        }
        catch (JSONException e) {
            Log.e(e.getMessage());
        }
    }



}
