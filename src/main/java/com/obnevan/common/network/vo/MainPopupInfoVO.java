/*
 * Describes the popup reply. Gson maps respData onto MainPopupInfoData, which carries the status
 * fields and a list of PopupData. Each PopupData holds one popup's names, link, display period and
 * background code.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainPopupInfoVO extends BaseVO {

    @SerializedName("respData")
    @Expose
    public MainPopupInfoData respData;


    public class MainPopupInfoData implements Serializable {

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

        @SerializedName("alertMessage")
        @Expose
        public String alertMessage;

        /**
         * The JSON key ad_mbl_main_pop_list differs from the field name popupList. The field can
         * be renamed without affecting parsing, but the key must stay as the server sends it.
         */
        @SerializedName("ad_mbl_main_pop_list")
        @Expose
        public List<PopupData> popupList;
    }

    public class PopupData implements Serializable {

        @SerializedName("dispImflNm")
        @Expose
        public String dispImflNm;

        @SerializedName("dispNm")
        @Expose
        public String dispNm;

        /**
         * dispStrtDtm and dispEndDtm are raw text, so any check that a popup falls inside its
         * display window must parse them first.
         */
        @SerializedName("dispStrtDtm")
        @Expose
        public String dispStrtDtm;

        @SerializedName("dispUrl")
        @Expose
        public String dispUrl;

        @SerializedName("dispTrtyNmCd")
        @Expose
        public String dispTrtyNmCd;

        @SerializedName("dispEndDtm")
        @Expose
        public String dispEndDtm;

        @SerializedName("evntDescForMain")
        @Expose
        public String evntDescForMain;

        @SerializedName("bgClrGbcd")
        @Expose
        public String bgClrGbcd;
    }
}
