/*
 * Describes the JSON from a login check. Gson reads respData into LoginData, a set of text fields
 * for the response code, view name, alert, type, url and id.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginCheckVO extends BaseVO {

    @SerializedName("respData")
    @Expose
    public LoginData respData;

    public class LoginData implements Serializable {
        @SerializedName("respCode")
        @Expose
        public String respCode;

        @SerializedName("viewName")
        @Expose
        public String viewName;

        @SerializedName("alertMessage")
        @Expose
        public String alertMessage;

        @SerializedName("type")
        @Expose
        public String type;

        @SerializedName("url")
        @Expose
        public String url;

        /**
         * This is held as text, so a numeric id in the JSON arrives as its digits; 1024 becomes
         * "1024".
         */
        @SerializedName("id")
        @Expose
        public String id;
    }
}
