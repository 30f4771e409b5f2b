package com.pririra.network.dto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The outcome of an NFC card read, reported to the payment log. */
public class RequestNfcFeedbackData {

    private final String workType;
    private final String errorCode;
    private final String nfcVersion;
    private final String tagType;
    private final String amount;
    private final String cardId;
    private final String countryCode;
    private final String countryName;
    private final String timestamp;

    public RequestNfcFeedbackData(String workType, String errorCode, String nfcVersion, String tagType,
                                  String amount, String cardId, String countryCode, String countryName) {
        this.workType = workType;
        this.errorCode = errorCode;
        this.nfcVersion = nfcVersion;
        this.tagType = tagType;
        this.amount = amount;
        this.cardId = cardId;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
    }

    public String getOperationCode() { return workType; }
    public String getResultCode() { return errorCode; }
    public String getExtraData() { return nfcVersion; }
    public String getState() { return tagType; }
    public String getAmount() { return amount; }
    public String getClientId() { return cardId; }
    public String getSessionId() { return countryCode; }
    public String getErrorMessage() { return countryName; }
    public String getTimestamp() { return timestamp; }
}
