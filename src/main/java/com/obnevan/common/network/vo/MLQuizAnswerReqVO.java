/*
 * Request body for a quiz answer. The constructor takes all seven values in the order the fields
 * are declared, and Gson writes each one under its @SerializedName key.
 */
package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLQuizAnswerReqVO {

    @SerializedName("prmoNo")
    @Expose
    private String prmoNo;
    @SerializedName("evntGbcd")
    @Expose
    private String evntGbcd;
    @SerializedName("evntNo")
    @Expose
    private String evntNo;
    @SerializedName("seq")
    @Expose
    private String seq;
    @SerializedName("eventRep")
    @Expose
    private String eventRep;
    @SerializedName("ehuserIP")
    @Expose
    private String ehuserIP;
    /**
     * previewDay, like prmoNo, is set only by the constructor, because no accessor reads or
     * changes either of them.
     */
    @SerializedName("previewDay")
    @Expose
    private String previewDay;



    /**
     * The parameter eventNo is stored in the field evntNo, so the JSON key stays evntNo whatever
     * the argument is called.
     */
    public MLQuizAnswerReqVO(String prmoNo, String evntGbcd, String eventNo, String seq, String eventRep ,String ehuserIP ,String previewDay) {
        this.prmoNo = prmoNo;
        this.evntGbcd = evntGbcd;
        this.evntNo = eventNo;
        this.seq = seq;
        this.eventRep = eventRep;
        this.ehuserIP = ehuserIP;
        this.previewDay = previewDay;
    }

    public String getEhuserIP() {
        return ehuserIP;
    }

    public void setEhuserIP(String ehuserIP) {
        this.ehuserIP = ehuserIP;
    }

    /**
     * getEventNo and setEventNo read and write evntNo. Renaming these accessors leaves the
     * serialized key alone, because Gson takes it from the field's annotation.
     */
    public String getEventNo() {
        return evntNo;
    }

    public void setEventNo(String evntNo) {
        this.evntNo = evntNo;
    }

    public String getEventRep() {
        return eventRep;
    }

    public void setEventRep(String eventRep) {
        this.eventRep = eventRep;
    }

    public String getEvntGbcd() {
        return evntGbcd;
    }

    public void setEvntGbcd(String evntGbcd) {
        this.evntGbcd = evntGbcd;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
