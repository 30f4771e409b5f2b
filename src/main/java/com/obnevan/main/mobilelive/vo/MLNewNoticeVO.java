/*
 * Response wrapper for a notice list. respData carries status and error text plus ancmList, and
 * each ancmList entry holds announcement text and a link URL. Neither inner class extends
 * MLBaseVO, so every field is read raw and may be null. This includes ancmList itself when the key
 * is absent.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnevan.common.network.vo.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;

public class MLNewNoticeVO extends BaseVO {
    @Expose@SerializedName("respData")
    public MLNewNoticeData respData;

    public class MLNewNoticeData implements Serializable{
        @Expose@SerializedName("respCode")
        public String respCode;
        @Expose@SerializedName("viewName")
        public String viewName;
        @Expose@SerializedName("url")
        public String url;
        @Expose@SerializedName("alertMessage")
        public String alertMessage;
        @Expose@SerializedName("actorError")
        public String actorError;
        @Expose@SerializedName("errorMessage")
        public String errorMessage;
        @Expose@SerializedName("ancmList")
        public ArrayList<MLNewNoticeAncmListData> ancmList;
    }

    public class MLNewNoticeAncmListData implements Serializable{
        @Expose@SerializedName("ancmCntn")
        public String ancmCntn;
        @Expose@SerializedName("connUrl")
        public String connUrl;
    }
}
