/*
 * Carries four login fields, passwd, randomNumber, reqCode and usrId, as private strings that
 * callers reach only through getters and setters, while Gson reads and writes them by reflection
 * through the SerializedName keys.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the default constructor, so every field is null until its setter runs, and by default
 * Gson leaves null fields out when serializing.
 */
public class AppLoginVO {
    @Expose
    @SerializedName("passwd")
    private String passwd;

    @Expose
    @SerializedName("randomNumber")
    private String randomNumber;

    @Expose
    @SerializedName("reqCode")
    private String reqCode;

    @Expose
    @SerializedName("usrId")
    private String usrId;

    public String getPasswd() {
        return passwd;
    }

    public String getRandomNumber() {
        return randomNumber;
    }

    public String getReqCode() {
        return reqCode;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
    }

    public void setReqCode(String reqCode) {
        this.reqCode = reqCode;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }
}
