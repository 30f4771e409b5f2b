/*
 * Describes the reply to a password check. Gson maps respData onto PasswordCheckData: three text
 * fields, bsAge, bsGrade and logoutYn.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PasswordCheckVO extends BaseVO {

    @SerializedName("respData")
    @Expose
    public PasswordCheckData respData;

    public class PasswordCheckData implements Serializable {

        @SerializedName("bsAge")
        @Expose
        public String bsAge;

        @SerializedName("bsGrade")
        @Expose
        public String bsGrade;

        /**
         * logoutYn is text, so callers compare it as a string rather than a boolean.
         */
        @SerializedName("logoutYn")
        @Expose
        public String logoutYn;
    }
}
