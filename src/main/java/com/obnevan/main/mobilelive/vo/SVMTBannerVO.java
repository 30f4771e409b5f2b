/*
 * Holds one record of twenty-one values as plain mutable properties: seventeen String fields and
 * four int fields. Each field has a getter that returns the stored value and a setter that
 * replaces it. Nothing is computed, validated or converted here, so every rule about these values
 * lives in the code that fills or reads the object.
 */
package com.obnevan.main.mobilelive.vo;

/**
 * Only the implicit public no-arg constructor exists, so a new instance starts with every String
 * null and every int 0 until setters run. Its getX/setX pair per field follows the JavaBean
 * property pattern that reflection-based mappers rely on.
 */
public class SVMTBannerVO {
    /**
     * The two date-time fields are kept as raw Strings; no format is parsed or checked, and
     * nothing requires the start value to come before the end value.
     */
    private String aplyEndDtm;
    private String aplyStrtDtm;
    /**
     * The int fields default to 0, so a reader cannot tell an unset value from a real zero.
     */
    private int bbprcExpsBsicAmt;
    /**
     * Fields ending in Yn are Strings rather than booleans; any value, including null or lowercase
     * text, is stored as given, so comparing them is left to callers.
     */
    private String bnnrExpsBsicAmtAplyYn;
    private String bnnrLinkNwinYn;
    private String bnnrLinkUrl;
    private String dcPrmoTxt;
    private int famtFxrtVal;
    private String mblAplyYn;
    private String mblAppAplyYn;
    private String prmoBnnrMblExpsYn;
    private String prmoNm;
    private String prmoNo;
    private int prmoNoCnt;
    private String prmoTypeGbcd;
    /**
     * rnum is only stored; the class does no sorting or numbering with it.
     */
    private int rnum;
    private String tmplBnnrAcmTxt;
    private String tmplBnnrTxt;
    private String tmplLogoColor;
    private String txtLogoNm;
    private String upntCampNo;

    /**
     * Getters apply no defaulting, so a String getter returns null for a field that was never set.
     */
    public String getAplyEndDtm() {
        return this.aplyEndDtm;
    }

    public String getAplyStrtDtm() {
        return this.aplyStrtDtm;
    }

    public int getBbprcExpsBsicAmt() {
        return this.bbprcExpsBsicAmt;
    }

    public String getBnnrExpsBsicAmtAplyYn() {
        return this.bnnrExpsBsicAmtAplyYn;
    }

    public String getBnnrLinkNwinYn() {
        return this.bnnrLinkNwinYn;
    }

    public String getBnnrLinkUrl() {
        return this.bnnrLinkUrl;
    }

    public String getDcPrmoTxt() {
        return this.dcPrmoTxt;
    }

    public int getFamtFxrtVal() {
        return this.famtFxrtVal;
    }

    public String getMblAplyYn() {
        return this.mblAplyYn;
    }

    public String getMblAppAplyYn() {
        return this.mblAppAplyYn;
    }

    public String getPrmoBnnrMblExpsYn() {
        return this.prmoBnnrMblExpsYn;
    }

    public String getPrmoNm() {
        return this.prmoNm;
    }

    public String getPrmoNo() {
        return this.prmoNo;
    }

    public int getPrmoNoCnt() {
        return this.prmoNoCnt;
    }

    public String getPrmoTypeGbcd() {
        return this.prmoTypeGbcd;
    }

    public int getRnum() {
        return this.rnum;
    }

    public String getTmplBnnrAcmTxt() {
        return this.tmplBnnrAcmTxt;
    }

    public String getTmplBnnrTxt() {
        return this.tmplBnnrTxt;
    }

    public String getTmplLogoColor() {
        return this.tmplLogoColor;
    }

    public String getTxtLogoNm() {
        return this.txtLogoNm;
    }

    public String getUpntCampNo() {
        return this.upntCampNo;
    }

    /**
     * Setters overwrite without checks: calling one twice keeps only the last value, and passing
     * null clears a String field.
     */
    public void setAplyEndDtm(String aplyEndDtm) {
        this.aplyEndDtm = aplyEndDtm;
    }

    public void setAplyStrtDtm(String aplyStrtDtm) {
        this.aplyStrtDtm = aplyStrtDtm;
    }

    public void setBbprcExpsBsicAmt(int bbprcExpsBsicAmt) {
        this.bbprcExpsBsicAmt = bbprcExpsBsicAmt;
    }

    public void setBnnrExpsBsicAmtAplyYn(String bnnrExpsBsicAmtAplyYn) {
        this.bnnrExpsBsicAmtAplyYn = bnnrExpsBsicAmtAplyYn;
    }

    public void setBnnrLinkNwinYn(String bnnrLinkNwinYn) {
        this.bnnrLinkNwinYn = bnnrLinkNwinYn;
    }

    public void setBnnrLinkUrl(String bnnrLinkUrl) {
        this.bnnrLinkUrl = bnnrLinkUrl;
    }

    public void setDcPrmoTxt(String dcPrmoTxt) {
        this.dcPrmoTxt = dcPrmoTxt;
    }

    public void setFamtFxrtVal(int famtFxrtVal) {
        this.famtFxrtVal = famtFxrtVal;
    }

    public void setMblAplyYn(String mblAplyYn) {
        this.mblAplyYn = mblAplyYn;
    }

    public void setMblAppAplyYn(String mblAppAplyYn) {
        this.mblAppAplyYn = mblAppAplyYn;
    }

    public void setPrmoBnnrMblExpsYn(String prmoBnnrMblExpsYn) {
        this.prmoBnnrMblExpsYn = prmoBnnrMblExpsYn;
    }

    public void setPrmoNm(String prmoNm) {
        this.prmoNm = prmoNm;
    }

    public void setPrmoNo(String prmoNo) {
        this.prmoNo = prmoNo;
    }

    public void setPrmoNoCnt(int prmoNoCnt) {
        this.prmoNoCnt = prmoNoCnt;
    }

    public void setPrmoTypeGbcd(String prmoTypeGbcd) {
        this.prmoTypeGbcd = prmoTypeGbcd;
    }

    public void setRnum(int rnum) {
        this.rnum = rnum;
    }

    public void setTmplBnnrAcmTxt(String tmplBnnrAcmTxt) {
        this.tmplBnnrAcmTxt = tmplBnnrAcmTxt;
    }

    public void setTmplBnnrTxt(String tmplBnnrTxt) {
        this.tmplBnnrTxt = tmplBnnrTxt;
    }

    public void setTmplLogoColor(String tmplLogoColor) {
        this.tmplLogoColor = tmplLogoColor;
    }

    public void setTxtLogoNm(String txtLogoNm) {
        this.txtLogoNm = txtLogoNm;
    }

    public void setUpntCampNo(String upntCampNo) {
        this.upntCampNo = upntCampNo;
    }
}
