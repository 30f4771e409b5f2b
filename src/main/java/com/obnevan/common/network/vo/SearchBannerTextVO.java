/*
 * Describes a search banner reply. Gson maps respData onto SearchBannerTextData, which holds the
 * banner title and link plus the status fields respCode, viewName, url and alertMessage.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchBannerTextVO extends BaseVO {

    @SerializedName("respData")
    public SearchBannerTextData respData;


    public class SearchBannerTextData implements Serializable {
        @SerializedName("bnnrTitl")
        @Expose
        public String bnnrTitl;

        /**
         * bnnrLinkUrl is kept as text; nothing here checks that it is a well-formed URL.
         */
        @SerializedName("bnnrLinkUrl")
        @Expose
        public String bnnrLinkUrl;

        @SerializedName("respCode")
        @Expose
        public String respCode;

        @SerializedName("viewName")
        @Expose
        public String viewName;

        @SerializedName("url")
        @Expose
        public String url;

        @SerializedName("alertMessage")
        @Expose
        public String alertMessage;
    }
}
