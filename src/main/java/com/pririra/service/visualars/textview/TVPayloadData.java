/*
 * Carries fourteen nullable string fields describing one text payload between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. Android unmarshals instances through the static CREATOR, an
 * instance of TVPayloadDataCreator. The getters and setters only read and assign fields and
 * perform no checks.
 */
package com.pririra.service.visualars.textview;

import android.os.Parcel;
import android.os.Parcelable;

import app.pririra.support.TVPayloadDataCreator;

public class TVPayloadData implements Parcelable {
    public String serviceId = null;
    public String operationCode = null;
    public String launcherId = null;
    public String mdn = null;
    public String clientId = null;
    public String launcherVersion = null;
    public String textContent = null;
    public String callerNumber = null;
    public String timestamp = null;
    public String title = null;
    public String imageUrl = null;
    public String extraData = null;
    public String errorMessage = null;
    public String resultCode = null;
    /**
     * Android finds the unmarshalling factory by this exact field name, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<TVPayloadData> CREATOR = new TVPayloadDataCreator();

    public String getTextContent() {
        return textContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTitle() {
        return title;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getMdn() {
        return mdn;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getLauncherId() {
        return launcherId;
    }

    public String getLauncherVersion() {
        return launcherVersion;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }

    public void setLauncherVersion(String launcherVersion) {
        this.launcherVersion = launcherVersion;
    }

    public TVPayloadData() {
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    /**
     * A Parcel is an untagged stream, so these reads must follow writeToParcel's order exactly;
     * adding a field means inserting it at the same position in both methods, or every later value
     * shifts into the wrong field. readString returns null where null was written, so unset fields
     * stay null after the round trip.
     */
    public TVPayloadData(Parcel parcel) {
        serviceId = parcel.readString();
        operationCode = parcel.readString();
        launcherId = parcel.readString();
        mdn = parcel.readString();
        clientId = parcel.readString();
        launcherVersion = parcel.readString();
        textContent = parcel.readString();
        callerNumber = parcel.readString();
        timestamp = parcel.readString();
        title = parcel.readString();
        imageUrl = parcel.readString();
        extraData = parcel.readString();
        errorMessage = parcel.readString();
        resultCode = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(operationCode);
        dest.writeString(launcherId);
        dest.writeString(mdn);
        dest.writeString(clientId);
        dest.writeString(launcherVersion);
        dest.writeString(textContent);
        dest.writeString(callerNumber);
        dest.writeString(timestamp);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(extraData);
        dest.writeString(errorMessage);
        dest.writeString(resultCode);
    }
}
