/*
 * Describes a reply that, unlike most of the response classes here, does not extend BaseVO. It
 * declares respCode, successYn and respMsg itself, beside respData. Gson fills
 * MLRwdEvntInfoResData from the respData object: a wide, flat record of text fields for status and
 * errors, entry state, dice and score values, order details and attendance steps, plus one list of
 * names.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MLRwdEvntInfoResVO {

    @SerializedName("respData")
    @Expose
    public MLRwdEvntInfoResData respData;
    /**
     * respCode appears both here and inside respData. Gson fills each from its own level of the
     * JSON, so the two can differ and neither overwrites the other.
     */
    @SerializedName("respCode")
    @Expose
    public String respCode;
    @SerializedName("successYn")
    @Expose
    public String successYn;
    @SerializedName("respMsg")
    @Expose
    public String respMsg;

    /**
     * Every field except ofrNameList is a String, so JSON numbers and booleans arrive as text. A
     * totalScore of 120 becomes "120" and must be parsed before any arithmetic.
     */
    public class MLRwdEvntInfoResData implements Serializable{

        @SerializedName("respCode")
        @Expose
        public String respCode;
        @SerializedName("viewName")
        @Expose
        public String viewName;
        @SerializedName("login")
        @Expose
        public String login;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("jsonView")
        @Expose
        public String jsonView;
        @SerializedName("alertMessage")
        @Expose
        public String alertMessage;
        @SerializedName("gubun")
        @Expose
        public String gubun;
        @SerializedName("appAgree")
        @Expose
        public String appAgree;
        @SerializedName("gaid")
        @Expose
        public String gaid;
        @SerializedName("random")
        @Expose
        public String random;
        @SerializedName("sitem")
        @Expose
        public String sitem;
        @SerializedName("otp")
        @Expose
        public String otp;
        @SerializedName("seq")
        @Expose
        public String seq;
        @SerializedName("errorMessage")
        @Expose
        public String errorMessage;
        @SerializedName("success")
        @Expose
        public String success;
        @SerializedName("isDownloadYN")
        @Expose
        public String isDownloadYN;
        @SerializedName("debugCode")
        @Expose
        public String debugCode;
        @SerializedName("fstOrdYn")
        @Expose
        public String fstOrdYn;
        @SerializedName("errorMsgHistorySkipYn")
        @Expose
        public String errorMsgHistorySkipYn;
        @SerializedName("actorError")
        @Expose
        public String actorError;
        @SerializedName("errorCode")
        @Expose
        public String errorCode;
        @SerializedName("evntEntry2Rmrk")
        @Expose
        public String evntEntry2Rmrk;
        /**
         * Because this is typed as List<String>, Gson builds it element by element. A missing key
         * leaves the field null rather than an empty list.
         */
        @SerializedName("ofrNameList")
        @Expose
        public List<String> ofrNameList;
        @SerializedName("diceNo")
        @Expose
        public String diceNo;
        @SerializedName("totalScore")
        @Expose
        public String totalScore;
        @SerializedName("evntTmplGbcd")
        @Expose
        public String evntTmplGbcd;
        @SerializedName("entryPossYn")
        @Expose
        public String entryPossYn;
        /**
         * ordDtm is kept as the raw text the server sends, with no date parsing here.
         */
        @SerializedName("ordDtm")
        @Expose
        public String ordDtm;
        @SerializedName("ordItemNm")
        @Expose
        public String ordItemNm;
        @SerializedName("evntTmplGbcdType")
        @Expose
        public String evntTmplGbcdType;

        /**
         * ajaxEntryCnt and exceedCnt are counts held as text, so compare them only after parsing.
         * In string order, "10" sorts before "9".
         */
        @SerializedName("ajaxEntryCnt")
        @Expose
        public String ajaxEntryCnt;
        @SerializedName("evntPtcpTypeGbcd")
        @Expose
        public String evntPtcpTypeGbcd;
        @SerializedName("exceedCnt")
        @Expose
        public String exceedCnt;
        /**
         * attendDays sits beside attend10 through attend500, one key per step. Gson fills only the
         * keys present in the JSON and leaves the rest null.
         */
        @SerializedName("attendDays")
        @Expose
        public String attendDays;
        @SerializedName("attend10")
        @Expose
        public String attend10;
        @SerializedName("attend20")
        @Expose
        public String attend20;
        @SerializedName("attend30")
        @Expose
        public String attend30;
        @SerializedName("attend100")
        @Expose
        public String attend100;
        @SerializedName("attend200")
        @Expose
        public String attend200;
        @SerializedName("attend300")
        @Expose
        public String attend300;
        @SerializedName("attend500")
        @Expose
        public String attend500;
    }
}
