/*
 * Reads the claims of a JWT without checking its signature: parsePayloads decodes the middle
 * segment and Gson maps it onto JWTPayloads and its nested JWTBody. isTokenExpired builds on
 * parsePayloads and starts from "expired", so a null or malformed token yields true rather than an
 * exception.
 */
package com.obnevan.common;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnevan.common.lib.Log;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Date;

public class JWTUtil {

    /**
     * Splits on dots and decodes only the second segment, which holds the claims. Returns null
     * when any step fails, for example a null token, a token with no dot (so index 1 is out of
     * range), or a payload that is not valid Base64 or JSON.
     */
    public static JWTPayloads parsePayloads(String token) {

        String[] jwtArr;
        try {
            jwtArr = token.split("\\.");

            String headerJson = jwtArr[0];
            // URL_SAFE together with NO_PADDING matches the base64url alphabet and the unpadded
            // form that JWT segments use.
            byte[] payloadByte = Base64.decode(jwtArr[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            String payloadJson = new String(payloadByte, Charset.defaultCharset());

            Gson gson = new Gson();
            JWTPayloads payloads = gson.fromJson(payloadJson, JWTPayloads.class);

            return payloads;
        } catch (Exception e) {
            Log.e(e.getMessage());

        }

        return null;

    }

    /**
     * Converts exp from seconds to milliseconds and compares it with the current time: exp "100"
     * becomes 100000 ms, and the result is true once the clock is past that instant. The result
     * starts as true, so a null token, a missing exp (String.valueOf gives "null", which parseLong
     * rejects) or any other failure reports expired.
     */
    public static boolean isTokenExpired(String acToken){
        boolean isExpired = true;
        try {
            Object v = JWTUtil.parsePayloads(acToken).exp;
            long vv = Long.parseLong(String.valueOf(v));
            Date dateValue = new Date(vv);
            // exp는 초 단위
            long expireValue =  dateValue.getTime()*1000;
            Log.d("[LOGIN] expireValue : " + new Date(expireValue));
            isExpired = new Date(expireValue).before(new Date());
            Log.d("[LOGIN] 만료 여부 : " + isExpired);
        }catch (Exception e){
            Log.e(e.getMessage());
        }
        return isExpired;
    }

    /**
     * Has one field for each registered JWT claim, all kept as strings; exp is turned into a
     * number only by the expiry checks.
     */
    public class JWTPayloads implements Serializable {

        @Expose
        @SerializedName("exp")
        public String exp;

        @Expose
        @SerializedName("iat")
        public String iat;

        @Expose
        @SerializedName("aud")
        public String aud;

        @Expose
        @SerializedName("iss")
        public String iss;

        @Expose
        @SerializedName("sub")
        public String sub;

        @Expose
        @SerializedName("nbf")
        public String nbf;

        @Expose
        @SerializedName("jti")
        public String jti;

        /**
         * Holds the custom "body" claim; Gson leaves it null when the token has no such claim.
         */
        @Expose
        @SerializedName("body")
        public JWTBody body;
    }

    public class JWTBody implements Serializable {

        @Expose
        @SerializedName("excsMember")
        public boolean excsMember;

        @Expose
        @SerializedName("employee")
        public boolean employee;

        @Expose
        @SerializedName("adult")
        public boolean adult;

        @Expose
        @SerializedName("userId")
        public String userId;

        @Expose
        @SerializedName("upntCustYn")
        public String upntCustYn;

        @Expose
        @SerializedName("custNo")
        public String custNo;

        @Expose
        @SerializedName("custGradeCdNm")
        public String custGradeCdNm;

        @Expose
        @SerializedName("custGradeCd")
        public String custGradeCd;

        @Expose
        @SerializedName("terminal")
        public String terminal;

        @Expose
        @SerializedName("os")
        public String os;

        @Expose
        @SerializedName("appVersion")
        public String appVersion;

        @Expose
        @SerializedName("custAfcoGbcd")
        public String custAfcoGbcd;

    }
}
