package com.pririra.service.visualars.webview;

import android.os.Parcel;
import android.os.Parcelable;

/** What a visual ARS web view push carries: the page to show and who it is for. */
public class WVPayloadData implements Parcelable {
    private String serviceId;
    private String clientId;
    private String launcherId;
    private String mdn;
    private String smsNumber;
    private String operationCode;
    private String url;
    private String title;
    private String callerNumber;
    private String timestamp;
    private String amount;
    private String version;
    private String packageName;
    private String extraData;
    private String resultCode;
    private String errorMessage;
    private String mode;

    public String getServiceId() { return serviceId; }
    public void setServiceId(String v) { serviceId = v; }
    public String getClientId() { return clientId; }
    public void setClientId(String v) { clientId = v; }
    public String getLauncherId() { return launcherId; }
    public void setLauncherId(String v) { launcherId = v; }
    public String getMdn() { return mdn; }
    public void setMdn(String v) { mdn = v; }
    public String getSmsNumber() { return smsNumber; }
    public void setSmsNumber(String v) { smsNumber = v; }
    public String getOperationCode() { return operationCode; }
    public void setOperationCode(String v) { operationCode = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getCallerNumber() { return callerNumber; }
    public void setCallerNumber(String v) { callerNumber = v; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String v) { timestamp = v; }
    public String getAmount() { return amount; }
    public void setAmount(String v) { amount = v; }
    public String getVersion() { return version; }
    public void setVersion(String v) { version = v; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String v) { packageName = v; }
    public String getExtraData() { return extraData; }
    public void setExtraData(String v) { extraData = v; }
    public String getResultCode() { return resultCode; }
    public void setResultCode(String v) { resultCode = v; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String v) { errorMessage = v; }

    public String getMode() { return mode; }
    public void setMode(String v) { mode = v; }

    public WVPayloadData() {
    }

    protected WVPayloadData(Parcel in) {
        serviceId = in.readString();
        clientId = in.readString();
        launcherId = in.readString();
        mdn = in.readString();
        smsNumber = in.readString();
        operationCode = in.readString();
        url = in.readString();
        title = in.readString();
        callerNumber = in.readString();
        timestamp = in.readString();
        amount = in.readString();
        version = in.readString();
        packageName = in.readString();
        extraData = in.readString();
        resultCode = in.readString();
        errorMessage = in.readString();
        mode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(clientId);
        dest.writeString(launcherId);
        dest.writeString(mdn);
        dest.writeString(smsNumber);
        dest.writeString(operationCode);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(callerNumber);
        dest.writeString(timestamp);
        dest.writeString(amount);
        dest.writeString(version);
        dest.writeString(packageName);
        dest.writeString(extraData);
        dest.writeString(resultCode);
        dest.writeString(errorMessage);
        dest.writeString(mode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WVPayloadData> CREATOR = new Creator<WVPayloadData>() {
        @Override
        public WVPayloadData createFromParcel(Parcel in) {
            return new WVPayloadData(in);
        }

        @Override
        public WVPayloadData[] newArray(int size) {
            return new WVPayloadData[size];
        }
    };
}
