package com.obnevan.snsLogin.common;

import androidx.annotation.Nullable;

import com.kakao.sdk.auth.model.OAuthToken;

/**
 * kakao oAuthToken or error return
 * */
public class SnsLoginCallbackData {
    /**sns type (kakao google 등등등)*/
    private String snsType = "";
    /**kakao oAuthToken return*/
    @Nullable
    private OAuthToken kakaoOAuthTokenInstance = null;
    /**kakao login error*/
    @Nullable
    private Throwable kakaoError = null;
    /**naver 로그인 성공 여부*/
    private boolean naverLoginSuccess = false;
    /**SNS 토큰*/
    public String token = null;

    /**
     * Null when no error was recorded. A null error alone does not guarantee a token was set.
     */
    @Nullable
    public Throwable getKakaoError() {
        return kakaoError;
    }

    @Nullable
    public OAuthToken getKakaoOAuthTokenInstance() {
        return kakaoOAuthTokenInstance;
    }

    /**
     * Returns "" until setSnsType is called.
     */
    public String getSnsType() {
        return snsType;
    }

    public void setKakaoError(@Nullable Throwable kakaoError) {
        this.kakaoError = kakaoError;
    }

    public void setKakaoOAuthTokenInstance(@Nullable OAuthToken kakaoOAuthTokenInstance) {
        this.kakaoOAuthTokenInstance = kakaoOAuthTokenInstance;
    }

    public void setSnsType(String snsType) {
        this.snsType = snsType;
    }
}
