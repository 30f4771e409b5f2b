/*
 * Decodes the auto-login response: BaseVO's envelope plus a respData object carrying the login
 * result, tokens, customer number and adult-verification flags. UserRepository treats any non-null
 * respData as success and never checks result or code inside it.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoLoginResVO extends BaseVO {
    @SerializedName("respData")
    @Expose
    public AutoLoginResData respData;

    /**
     * ehAdltCertYn and isAdultAuthenticaton are separate JSON keys with separate fields, so each
     * is filled only from its own key.
     */
    public class AutoLoginResData implements Serializable {
        @SerializedName("result")
        @Expose
        public String result;  // 결과

        @SerializedName("code")
        @Expose
        public String code;  // 로그인 결과 코드

        @SerializedName("message")
        @Expose
        public String message;  // 로그인실패 메시지

        @SerializedName("refreshToken")
        @Expose
        public String refreshToken;  // 새로고침토큰

        @SerializedName("refreshTokenKey")
        @Expose
        public String refreshTokenKey;  // 새로고침토큰 키

        @SerializedName("accessToken")
        @Expose
        public String accessToken;  // 접근토큰

        @SerializedName("custNo")
        @Expose
        public String custNo;  // 고객번호

        @SerializedName("ehAdltCertYn")
        @Expose
        public String ehAdltCertYn;  // 성인인증여부

        @SerializedName("isAdultAuthenticaton")
        @Expose
        public String isAdultAuthenticaton;  // 성인인증여부

        @SerializedName("loginType")
        @Expose
        public String loginType;  // 로그인 타입
    }
}
