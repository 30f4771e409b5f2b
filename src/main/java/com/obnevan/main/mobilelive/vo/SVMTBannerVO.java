package com.obnevan.main.mobilelive.vo;

/**
 * Plain holder with no validation. Setters store whatever they are given. Unset String fields read
 * as null and unset int fields as 0, so an unset count looks the same as a real zero.
 */
public class SVMTBannerVO {
    /**
     * Both values stay raw strings. Nothing here parses them or compares one with the other, so
     * their format is up to whoever fills them.
     */
    private String aplyEndDtm;
    private String aplyStrtDtm;
    /**
     * Any int is accepted here, negatives included. No range check is made on this or on the other
     * int fields.
     */
    private int bbprcExpsBsicAmt;
    /**
     * The fields ending in Yn are free Strings, not booleans. Any value is accepted, including
     * null, and nothing normalises case.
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
    private int rnum;
    private String tmplBnnrAcmTxt;
    private String tmplBnnrTxt;
    private String tmplLogoColor;
    private String txtLogoNm;
    private String upntCampNo;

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

    public void setAplyEndDtm(String str) {
        this.aplyEndDtm = str;
    }

    public void setAplyStrtDtm(String str) {
        this.aplyStrtDtm = str;
    }

    public void setBbprcExpsBsicAmt(int i) {
        this.bbprcExpsBsicAmt = i;
    }

    public void setBnnrExpsBsicAmtAplyYn(String str) {
        this.bnnrExpsBsicAmtAplyYn = str;
    }

    public void setBnnrLinkNwinYn(String str) {
        this.bnnrLinkNwinYn = str;
    }

    public void setBnnrLinkUrl(String str) {
        this.bnnrLinkUrl = str;
    }

    public void setDcPrmoTxt(String str) {
        this.dcPrmoTxt = str;
    }

    public void setFamtFxrtVal(int i) {
        this.famtFxrtVal = i;
    }

    public void setMblAplyYn(String str) {
        this.mblAplyYn = str;
    }

    public void setMblAppAplyYn(String str) {
        this.mblAppAplyYn = str;
    }

    public void setPrmoBnnrMblExpsYn(String str) {
        this.prmoBnnrMblExpsYn = str;
    }

    public void setPrmoNm(String str) {
        this.prmoNm = str;
    }

    public void setPrmoNo(String str) {
        this.prmoNo = str;
    }

    public void setPrmoNoCnt(int i) {
        this.prmoNoCnt = i;
    }

    public void setPrmoTypeGbcd(String str) {
        this.prmoTypeGbcd = str;
    }

    public void setRnum(int i) {
        this.rnum = i;
    }

    public void setTmplBnnrAcmTxt(String str) {
        this.tmplBnnrAcmTxt = str;
    }

    public void setTmplBnnrTxt(String str) {
        this.tmplBnnrTxt = str;
    }

    public void setTmplLogoColor(String str) {
        this.tmplLogoColor = str;
    }

    public void setTxtLogoNm(String str) {
        this.txtLogoNm = str;
    }

    public void setUpntCampNo(String str) {
        this.upntCampNo = str;
    }
}
