package com.pririra.network.dto;

import org.json.JSONObject;

/** The server's answer to a payment public key request. */
public class ResponseModelPublicKeyData {

    private String resultCode;
    private String publicKey;
    private String resultMessage;

    public static ResponseModelPublicKeyData parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            ResponseModelPublicKeyData d = new ResponseModelPublicKeyData();
            d.resultCode = o.optString("resultCode", null);
            d.publicKey = o.optString("publicKey", null);
            d.resultMessage = o.optString("resultMessage", "");
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
