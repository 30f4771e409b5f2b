/*
 * Describes the quiz answer reply. Gson maps respData onto MLQuizAnswerResData, a flat set of text
 * fields carrying the outcome, error details, the next view or url, and an alert text.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MLQuizAnswerResVO extends BaseVO {

    @SerializedName("respData")
    @Expose
    public MLQuizAnswerResData respData;

    public class MLQuizAnswerResData implements Serializable {

        /**
         * success is text, not a boolean: a JSON true arrives as the string "true", so callers
         * must compare strings.
         */
        @SerializedName("success")
        @Expose
        public String success;
        @SerializedName("errorCode")
        @Expose
        public String errorCode;
        @SerializedName("respType")
        @Expose
        public String respType;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("actorError")
        @Expose
        public String actorError;
        @SerializedName("errorMessage")
        @Expose
        public String errorMessage;
        @SerializedName("viewName")
        @Expose
        public String viewName;
        @SerializedName("alertMessage")
        @Expose
        public String alertMessage;
    }
}
