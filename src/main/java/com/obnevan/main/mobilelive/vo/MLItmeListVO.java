/*
 * Response wrapper whose respData carries status fields (respCode, exceptionCode, respType,
 * viewName, url, alertMessage) and an array of MLProductInfoVO items. The inner class extends
 * MLBaseVO, so its getters apply the usual defaults. Its public status fields are read raw.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnevan.common.network.vo.BaseVO;

import java.io.Serializable;

public class MLItmeListVO extends BaseVO  {
    @Expose@SerializedName("respData")
    public MLItemListResData respData;

    public class MLItemListResData extends MLBaseVO implements Serializable {
        @Expose@SerializedName("respCode")
        public String respCode;
        @Expose@SerializedName("exceptionCode")
        public String exceptionCode;
        @Expose@SerializedName("respType")
        public String respType;
        @Expose@SerializedName("viewName")
        public String viewName;
        @Expose@SerializedName("url")
        public String url;
        @Expose@SerializedName("srTalkGubunNm")
        public String srTalkGubunNm;
        @Expose@SerializedName("alertMessage")
        public String alertMessage;
        @Expose@SerializedName("liveTalkItemList")
        private MLProductInfoVO[] liveTalkItemList	;

        /**
         * The error text comes from alertMessage and is "" when absent.
         */
        public String getErrorMessage ( ) {
            return getStringValue(this.alertMessage);
        }

        /**
         * A null array is replaced by a stored zero-length array, so callers can loop over the
         * result without a null check.
         */
        public MLProductInfoVO[] getLiveTalkItemList	 () {

            if (liveTalkItemList == null) {
                liveTalkItemList = new MLProductInfoVO[0];
            }

            return liveTalkItemList;
        }


    }

	
}
