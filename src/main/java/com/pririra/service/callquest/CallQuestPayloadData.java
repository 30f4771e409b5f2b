package com.pririra.service.callquest;

import androidx.annotation.NonNull;

/** What a call-linked service push carries. */
public class CallQuestPayloadData {
    private String serviceId;
    private String launcherId;
    private String mdn;
    private String launchType;
    private String extraData;
    private String title;
    private String timestamp;
    private String callerNumber;
    private String serviceUrl;
    private String questId;
    private String questType;
    private String questTarget;
    private String questValue;
    private String questProfilePath;
    private String phoneNumberType;
    private String phoneNumberMdn;
    private String npUpdate;
    private String phoneNumber;
    private String overviewPreset;
    private String startTime;

    public String getServiceId() { return serviceId; }
    public void setServiceId(String v) { serviceId = v; }
    public String getLauncherId() { return launcherId; }
    public void setLauncherId(String v) { launcherId = v; }
    public String getMdn() { return mdn; }
    public void setMdn(String v) { mdn = v; }
    public String getLaunchType() { return launchType; }
    public void setLaunchType(String v) { launchType = v; }
    public String getExtraData() { return extraData; }
    public void setExtraData(String v) { extraData = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String v) { timestamp = v; }
    public String getCallerNumber() { return callerNumber; }
    public void setCallerNumber(String v) { callerNumber = v; }
    public String getServiceUrl() { return serviceUrl; }
    public void setServiceUrl(String v) { serviceUrl = v; }
    public String getQuestId() { return questId; }
    public void setQuestId(String v) { questId = v; }
    public String getQuestType() { return questType; }
    public void setQuestType(String v) { questType = v; }
    public String getQuestTarget() { return questTarget; }
    public void setQuestTarget(String v) { questTarget = v; }
    public String getQuestValue() { return questValue; }
    public void setQuestValue(String v) { questValue = v; }
    public String getQuestProfilePath() { return questProfilePath; }
    public void setQuestProfilePath(String v) { questProfilePath = v; }
    public String getPhoneNumberType() { return phoneNumberType; }
    public void setPhoneNumberType(String v) { phoneNumberType = v; }
    public String getPhoneNumberMdn() { return phoneNumberMdn; }
    public void setPhoneNumberMdn(String v) { phoneNumberMdn = v; }
    public String getNpUpdate() { return npUpdate; }
    public void setNpUpdate(String v) { npUpdate = v; }
    /** The number of the line the push was sent for (dual SIM). */
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String v) { phoneNumber = v; }
    /** JSON of the page presets for the info-push web view. */
    public String getOverviewPreset() { return overviewPreset; }
    public void setOverviewPreset(String v) { overviewPreset = v; }
    /** When the push was sent (the pop-ups measure their time limit from it). */
    public String getStartTime() { return startTime; }
    public void setStartTime(String v) { startTime = v; }

    @NonNull
    @Override
    public String toString() {
        return "CallQuestPayloadData{serviceId=" + serviceId + ", launchType=" + launchType + ", title=" + title + "}";
    }
}
