/*
 * Describes the JSON that carries a logo reply. Gson maps the key respData onto LogoData, whose
 * text fields hold the response code, view, type, link, display values and alert, plus a logo
 * list.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HmallLogoVO extends BaseVO {

    @SerializedName("respData")
    @Expose
    public LogoData respData;

    public class LogoData implements Serializable {
        @SerializedName("respCode")
        @Expose
        public String respCode;

        @SerializedName("viewName")
        @Expose
        public String viewName;

        @SerializedName("type")
        @Expose
        public String type;

        @SerializedName("url")
        @Expose
        public String url;

        @SerializedName("dispImflNm")
        @Expose
        public String dispImflNm;

        @SerializedName("dispUrl")
        @Expose
        public String dispUrl;

        @SerializedName("alertMessage")
        @Expose
        public String alertMessage;

        /**
         * The list is raw, so Gson fills it with its own default types: a JSON object becomes a
         * map, and a number such as 3 becomes the Double 3.0.
         */
        @SerializedName("hmallLogoList")
        @Expose
        public ArrayList hmallLogoList;
    }
}
