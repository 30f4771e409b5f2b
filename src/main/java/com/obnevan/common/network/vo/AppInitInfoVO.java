/*
 * Models a JSON response that combines the common response envelope inherited from BaseVO with app
 * version data and several banner payloads, which Gson fills through the SerializedName keys.
 * Version fields and requireYn stay plain strings, so comparing versions or reading the flag is
 * left to callers. Three nested classes, AppUpdateBnnr, MblNPushBnnrList and MblPushBnnrList,
 * declare the same fourteen fields under the same keys. BannerInfo carries a smaller set that adds
 * a product code and a link URL. None of the types has behavior; they only hold decoded values.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extends BaseVO, so the respCode, respDetail, respMsg and successYn keys are read into the
 * inherited fields alongside the fields below.
 */
public class AppInitInfoVO extends BaseVO {
    @SerializedName("appVer")
    @Expose
    public String appVer;   // 최신 앱 버전

    @SerializedName("optAppVer")
    @Expose
    public String optAppVer;  // 선택 최신 앱 버전

    /**
     * Kept as the raw string: nothing here turns it into a boolean, so callers compare it
     * themselves, and an absent key leaves null.
     */
    @SerializedName("requireYn")
    @Expose
    public String requireYn;  // forced upgrade (Y : 필수, N : 선택)

    /**
     * A single object, unlike the two push banner fields below, which are arrays.
     */
    @SerializedName("bannerInfo")
    @Expose
    public BannerInfo bannerInfo;  // 배너 정보

    @SerializedName("appUpdateBnnr")
    @Expose
    public AppUpdateBnnr appUpdateBnnr;

    /**
     * A JSON array maps to an array of MblNPushBnnrList. A missing key leaves the field null,
     * while an empty array gives length zero, so callers must handle both cases.
     */
    @SerializedName("mblNPushBnnrList")
    @Expose
    public MblNPushBnnrList[] mblNPushBnnrList;

    /**
     * Same element layout as mblNPushBnnrList, but read from a separate key into a separate type.
     */
    @SerializedName("mblPushBnnrList")
    @Expose
    public MblPushBnnrList[] mblPushBnnrList;

    /**
     * When a key is absent, the primitive fields stay false or 0, so a missing value cannot be
     * told apart from an explicit false or 0.
     */
    public class AppUpdateBnnr implements Serializable {
        @SerializedName("app")
        @Expose
        public boolean app;

        @SerializedName("fetchRow")
        @Expose
        public int fetchRow;

        @SerializedName("pc")
        @Expose
        public boolean pc;

        @SerializedName("mobile")
        @Expose
        public boolean mobile;

        @SerializedName("preview")
        @Expose
        public boolean preview;

        @SerializedName("previewDay")
        @Expose
        public int previewDay;

        @SerializedName("pageNum")
        @Expose
        public int pageNum;

        @SerializedName("adBnnrNo")
        @Expose
        public String adBnnrNo;

        @SerializedName("dispLocGbcd")
        @Expose
        public String dispLocGbcd;

        @SerializedName("bnnrTitl")
        @Expose
        public String bnnrTitl;

        @SerializedName("bnnrImflNm")
        @Expose
        public String bnnrImflNm;

        @SerializedName("dispMdaGbcd")
        @Expose
        public String dispMdaGbcd;

        /**
         * Display start and end times stay unparsed strings; no date format is enforced here.
         */
        @SerializedName("dispStrtDtm")
        @Expose
        public String dispStrtDtm;

        @SerializedName("dispEndDtm")
        @Expose
        public String dispEndDtm;
    }

    /**
     * Shares the keys bnnrTitl, bnnrImflNm, dispStrtDtm and dispEndDtm with the other banner
     * classes and adds slitmCd and bnnrLinkUrl.
     */
    public class BannerInfo implements Serializable {
        @SerializedName("bnnrTitl")
        @Expose
        public String bnnrTitl;  // 배너 명

        @SerializedName("bnnrImflNm")
        @Expose
        public String bnnrImflNm;  // 배너 이미지

        @SerializedName("dispStrtDtm")
        @Expose
        public String dispStrtDtm;  // 배너 시작 일시

        @SerializedName("dispEndDtm")
        @Expose
        public String dispEndDtm;  // 배너 종료 일시

        @SerializedName("slitmCd")
        @Expose
        public String slitmCd;  // 상품 코드

        @SerializedName("bnnrLinkUrl")
        @Expose
        public String bnnrLinkUrl;  // 배너 이동 URL
    }

    /**
     * Although named like a list, each instance is one element of the mblNPushBnnrList array.
     */
    public class MblNPushBnnrList implements Serializable {
        @SerializedName("app")
        @Expose
        public boolean app;

        @SerializedName("fetchRow")
        @Expose
        public int fetchRow;

        @SerializedName("pc")
        @Expose
        public boolean pc;

        @SerializedName("mobile")
        @Expose
        public boolean mobile;

        @SerializedName("preview")
        @Expose
        public boolean preview;

        @SerializedName("previewDay")
        @Expose
        public int previewDay;

        @SerializedName("pageNum")
        @Expose
        public int pageNum;

        @SerializedName("adBnnrNo")
        @Expose
        public String adBnnrNo;

        @SerializedName("dispLocGbcd")
        @Expose
        public String dispLocGbcd;

        @SerializedName("bnnrTitl")
        @Expose
        public String bnnrTitl;

        @SerializedName("bnnrImflNm")
        @Expose
        public String bnnrImflNm;

        @SerializedName("dispMdaGbcd")
        @Expose
        public String dispMdaGbcd;

        @SerializedName("dispStrtDtm")
        @Expose
        public String dispStrtDtm;

        @SerializedName("dispEndDtm")
        @Expose
        public String dispEndDtm;
    }

    /**
     * Matches MblNPushBnnrList field for field; a change to one class's keys is not carried over
     * to the other two.
     */
    public class MblPushBnnrList implements Serializable {
        @SerializedName("app")
        @Expose
        public boolean app;

        @SerializedName("fetchRow")
        @Expose
        public int fetchRow;

        @SerializedName("pc")
        @Expose
        public boolean pc;

        @SerializedName("mobile")
        @Expose
        public boolean mobile;

        @SerializedName("preview")
        @Expose
        public boolean preview;

        @SerializedName("previewDay")
        @Expose
        public int previewDay;

        @SerializedName("pageNum")
        @Expose
        public int pageNum;

        @SerializedName("adBnnrNo")
        @Expose
        public String adBnnrNo;

        @SerializedName("dispLocGbcd")
        @Expose
        public String dispLocGbcd;

        @SerializedName("bnnrTitl")
        @Expose
        public String bnnrTitl;

        @SerializedName("bnnrImflNm")
        @Expose
        public String bnnrImflNm;

        @SerializedName("dispMdaGbcd")
        @Expose
        public String dispMdaGbcd;

        @SerializedName("dispStrtDtm")
        @Expose
        public String dispStrtDtm;

        @SerializedName("dispEndDtm")
        @Expose
        public String dispEndDtm;
    }
}
