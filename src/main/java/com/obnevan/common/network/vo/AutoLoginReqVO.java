/*
 * Builds the auto-login request body that UserRepository.autoLogin sends, holding usrId, passwd
 * and the isAutoLogin flag.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoLoginReqVO {
    @Expose
    @SerializedName("passwd")
    private String passwd;  // 비밀번호

    @Expose
    @SerializedName("usrId")
    private String usrId;  // 사용자 계정

    @Expose
    @SerializedName("isAutoLogin")
    private String isAutoLogin;  // 자동로그인 여부

    /**
     * Values are assigned through the setters. No getters exist, so after construction the values
     * leave the object only through Gson's reflective serialization.
     */
    public AutoLoginReqVO(String usrId, String passwd, String isAutoLogin) {
        setUsrId(usrId);
        setPasswd(passwd);
        setIsAutoLogin(isAutoLogin);
    }

    public void setIsAutoLogin(String isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }
}
