/*
 * Request body holding one password string, which Gson sends under the key pwd.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordCheckReqVO {

    @Expose
    @SerializedName("pwd")
    private String pwd;

    /**
     * This routes through setPwd, so the stored value is exactly the argument, null included.
     */
    public PasswordCheckReqVO(String pwd) {
        setPwd(pwd);
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
