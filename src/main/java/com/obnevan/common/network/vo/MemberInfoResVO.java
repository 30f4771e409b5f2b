/*
 * Describes a member profile reply. Gson maps respData onto MemberInfoResData, a flat record of
 * text fields covering identity, contact details, consent and status flags, login history and
 * password state. Every field is a String, so numbers, dates and flags arrive exactly as text, and
 * callers parse them where needed.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberInfoResVO extends BaseVO {

    @SerializedName("respData")
    @Expose
    public MemberInfoResData respData;

    public class MemberInfoResData implements Serializable {
        /**
         * Fields ending in Yn are flags kept as text. Compare them with the exact string the
         * server sends instead of treating them as booleans.
         */
        @SerializedName("adultYn")
        @Expose
        public String adultYn;

        /**
         * bymdDt is the raw string from the JSON; nothing here validates it or parses it as a
         * date.
         */
        @SerializedName("bymdDt")
        @Expose
        public String bymdDt;

        @SerializedName("changeIdYn")
        @Expose
        public String changeIdYn;

        @SerializedName("chatDenyYn")
        @Expose
        public String chatDenyYn;

        @SerializedName("ci")
        @Expose
        public String ci;

        @SerializedName("csegYn")
        @Expose
        public String csegYn;

        @SerializedName("custCertYn")
        @Expose
        public String custCertYn;

        @SerializedName("custGrade")
        @Expose
        public String custGrade;

        @SerializedName("custNm")
        @Expose
        public String custNm;

        @SerializedName("custNo")
        @Expose
        public String custNo;

        @SerializedName("custStatGbcd")
        @Expose
        public String custStatGbcd;

        @SerializedName("dstnPostNo")
        @Expose
        public String dstnPostNo;

        @SerializedName("email")
        @Expose
        public String email;

        @SerializedName("emailCertYn")
        @Expose
        public String emailCertYn;

        @SerializedName("enterDate")
        @Expose
        public String enterDate;

        @SerializedName("enterSite")
        @Expose
        public String enterSite;

        @SerializedName("hmallAgreeYn")
        @Expose
        public String hmallAgreeYn;

        @SerializedName("itntId")
        @Expose
        public String itntId;

        @SerializedName("lastLoginDate")
        @Expose
        public String lastLoginDate;

        @SerializedName("mktNm")
        @Expose
        public String mktNm;

        /**
         * The phone number arrives in separate fields (mobileDdd, mobilePhone, mobilePhone1,
         * mobilePhone2), and this class neither joins nor checks them.
         */
        @SerializedName("mobileDdd")
        @Expose
        public String mobileDdd;

        @SerializedName("mobilePhone")
        @Expose
        public String mobilePhone;

        @SerializedName("mobilePhone1")
        @Expose
        public String mobilePhone1;

        @SerializedName("mobilePhone2")
        @Expose
        public String mobilePhone2;

        @SerializedName("nknm")
        @Expose
        public String nknm;

        /**
         * nonLoginMonth is text, so a count such as 6 arrives as "6" and must be parsed before
         * comparing.
         */
        @SerializedName("nonLoginMonth")
        @Expose
        public String nonLoginMonth;

        @SerializedName("privacyAgreeYn")
        @Expose
        public String privacyAgreeYn;

        /**
         * pwd is stored as received, with pwdEcrytStatGbcd alongside it; this class neither
         * transforms nor checks either value.
         */
        @SerializedName("pwd")
        @Expose
        public String pwd;

        @SerializedName("pwdChangeYn")
        @Expose
        public String pwdChangeYn;

        @SerializedName("pwdEcrytStatGbcd")
        @Expose
        public String pwdEcrytStatGbcd;

        @SerializedName("rlnmIdnfGbcd")
        @Expose
        public String rlnmIdnfGbcd;

        @SerializedName("cnryCd")
        @Expose
        public String cnryCd;

        @SerializedName("snlcGbcd")
        @Expose
        public String snlcGbcd;

        @SerializedName("tmpIdYn")
        @Expose
        public String tmpIdYn;

        @SerializedName("upntCustYn")
        @Expose
        public String upntCustYn;

        @SerializedName("vlidTermGbcd")
        @Expose
        public String vlidTermGbcd;
    }
}
