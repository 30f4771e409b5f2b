/*
 * Gson-mapped description of one broadcast, covering schedule times, titles, URLs, code fields and
 * many Yn display flags. Most Yn getters go through getStringValueDefNo, so absent flags read "N".
 * Other text goes through getStringValue and reads "". vdoTypeGbcd falls back to
 * VodType.FULL_LANDSCAPE. A few getters return the raw field and can yield null. The nested
 * classes hold the string codes for top image, broadcast kind and video layout.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class
MLBroadcastInfoVO extends MLBaseVO implements Serializable {

  /**
   * Codes for the top image shown for each kind of broadcast. All codes here are strings, so
   * compare them with equals, not ==.
   */
  public static final class BroadcastTopImageCode {
    public static final String LIVE = "1";
    public static final String SHOW_PLUS = "2";
    public static final String REBROADCAST = "4";
    public static final String SECRET = "5";
  }

  /**
   * Broadcast kind codes. LIVE and REBROADCAST share their values ("1" and "4") with
   * BroadcastTopImageCode.
   */
  public static final class BroadcastCode {
    public static final String LIVE = "1";
    public static final String RECORDING = "2";
    public static final String REBROADCAST = "4";
  }

  /**
   * Two-digit video layout codes. FULL_LANDSCAPE is also the value getVdoTypeGbcd returns when the
   * field is missing or empty.
   */
  public static final class VodType {
    public static final String FULL_LANDSCAPE = "02";
    public static final String FULL_PORTRAIT = "03";
  }

  /**
   * A missing or empty flag reads as "N", so an absent key is treated the same as an explicit "N".
   */
  public String getAdmiCustExpsYn() {
    return getStringValueDefNo(admiCustExpsYn);
  }

  public String getBfmtNo() {
    return getStringValue(bfmtNo);
  }

  public String getBitmExpsYn() {
    return getStringValueDefNo(bitmExpsYn);
  }

  public String getBrodDt() {
    return getStringValue(brodDt);
  }

  public String getBrodEndDtm() {
    return getStringValue(brodEndDtm);
  }

  public String getBrodGbcd() {
    return getStringValue(brodGbcd);
  }

  public String getBrodMakeTypeGbcd() {
    return getStringValue(brodMakeTypeGbcd);
  }

  public String getBrodStrtDtm() {
    return getStringValue(brodStrtDtm);
  }

  public String getBrodTagGbcd() {
    return getStringValue(brodTagGbcd);
  }

  public String getBrodTitl() {
    return getStringValue(brodTitl);
  }

  public String getBrodTitlNo() {
    return getStringValue(brodTitlNo);
  }

  /**
   * Returns the raw field, unlike most getters here, so null comes through when the key is absent.
   */
  public String getBrodTopTitlNm() {
    return brodTopTitlNm;
  }

  public String getBrodUrl() {
    return getStringValue(brodUrl);
  }

  public String getChatExpsYn() {
    return getStringValueDefNo(chatExpsYn);
  }

  /**
   * Raw value with no "N" default, even though the field is a Yn flag.
   */
  public String getCustMsgExpsYn() {
    return custMsgExpsYn;
  }

  /**
   * Raw value; may be null.
   */
  public String getDispImflNm() {
    return dispImflNm;
  }

  public String getImgUrl() {
    return getStringValue(imgUrl);
  }

  public String getMlbOrdCertCmptYn() {
    return getStringValue(mlbOrdCertCmptYn);
  }

  public String getMlbSevtYn() {
    return getStringValueDefNo(mlbSevtYn);
  }

  public String getNextBrodUrl() {
    return getStringValue(nextBrodUrl);
  }

  public String getOrdCertEvntYn() {
    return getStringValueDefNo(ordCertEvntYn);
  }

  public String getPreviewDay() {
    return getStringValue(previewDay);
  }

  public String getPrmoTxtCntn() {
    return getStringValue(prmoTxtCntn);
  }

  public String getPtcpExpsYn() {
    return getStringValueDefNo(ptcpExpsYn);
  }

  public String getRplyNotfExpsYn() {
    return getStringValueDefNo(rplyNotfExpsYn);
  }

  public String getRrunGdExpsYn() {
    return getStringValueDefNo(rrunGdExpsYn);
  }

  /**
   * Example: JSON without vdoTypeGbcd, or with "", gives "02". A value of "03" is returned as
   * given.
   */
  public String getVdoTypeGbcd() {
    return getStringValue(vdoTypeGbcd, VodType.FULL_LANDSCAPE);
  }

  /**
   * Raw value that can be null. It can also be replaced through the setter below, the only setter
   * in this class.
   */
  public String getRcmmBtnExpsYn() {
    return rcmmBtnExpsYn;
  }

  public void setRcmmBtnExpsYn(String rcmmBtnExpsYn) {
    this.rcmmBtnExpsYn = rcmmBtnExpsYn;
  }

  @SerializedName("admiCustExpsYn")
  private String admiCustExpsYn;

  @SerializedName("bfmtNo")
  private String bfmtNo;

  @SerializedName("bitmExpsYn")
  private String bitmExpsYn;

  @SerializedName("brodDt")
  private String brodDt;

  @SerializedName("brodEndDtm")
  private String brodEndDtm;

  @SerializedName("brodGbcd")
  private String brodGbcd;

  @SerializedName("brodMakeTypeGbcd")
  private String brodMakeTypeGbcd;

  @SerializedName("brodStrtDtm")
  private String brodStrtDtm;

  @SerializedName("brodTagGbcd")
  private String brodTagGbcd;

  @SerializedName("brodTitl")
  private String brodTitl;

  @SerializedName("brodTitlNo")
  private String brodTitlNo;

  @SerializedName("brodTopTitlNm")
  private String brodTopTitlNm;

  @SerializedName("brodUrl")
  private String brodUrl;

  @SerializedName("chatExpsYn")
  private String chatExpsYn;

  @SerializedName("custMsgExpsYn")
  private String custMsgExpsYn;

  /**
   * Has no SerializedName, but Gson still binds it by its field name "custNo".
   */
  private String custNo;

  @SerializedName("dispImflNm")
  private String dispImflNm;

  @SerializedName("imgUrl")
  private String imgUrl;

  @SerializedName("mlbOrdCertCmptYn")
  private String mlbOrdCertCmptYn;

  @SerializedName("mlbSevtYn")
  private String mlbSevtYn;

  @SerializedName("nextBrodUrl")
  private String nextBrodUrl;

  @SerializedName("ordCertEvntYn")
  private String ordCertEvntYn;

  @SerializedName("previewDay")
  private String previewDay;

  @SerializedName("prmoTxtCntn")
  private String prmoTxtCntn;

  @SerializedName("ptcpExpsYn")
  private String ptcpExpsYn;

  @SerializedName("rcmmBtnExpsYn")
  private String rcmmBtnExpsYn;

  @SerializedName("rplyNotfExpsYn")
  private String rplyNotfExpsYn;

  /**
   * Public, unlike the other fields, so reading it directly skips the "N" default that
   * getRrunGdExpsYn applies.
   */
  @SerializedName("rrunGdExpsYn")
  public String rrunGdExpsYn;

  @SerializedName("vdoTypeGbcd")
  private String vdoTypeGbcd;

}
