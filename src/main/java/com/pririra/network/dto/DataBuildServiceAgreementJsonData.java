/*
 * Builds the encrypted body for the service agreement request. buildServiceAgreementJsonByType
 * forwards only the JSON content type to buildServiceAgreementJson. That method requires both
 * LauncherLocalData and LauncherAgreementData to report stored data. It then copies device
 * identifiers and the stored agreement into a JSONObject and encrypts the serialized result,
 * returning null on any failure.
 */
package com.pririra.network.dto;

import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.StringDecoder;

import org.json.JSONObject;

public class DataBuildServiceAgreementJsonData {
    public static String buildServiceAgreementJson(
        LauncherLocalData localData,
        LauncherAgreementData agreementData,
        String agreementKey) {
            
        // exists() is called outside the try, so a null localData or agreementData throws to the
        // caller rather than returning null.
        if (!localData.exists() || !agreementData.exists()) {
            return null;
        }        
        
        JSONObject json = new JSONObject();

        try {
        	PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformType());
        	PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getLauncherID());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getMdn(),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt( localData.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), localData.getLauncherVer());
            // The agreement state and change date go unencrypted, while the customer name is
            // encrypted. No existence test is needed here because one was made above.
            json.put(StringDecoder.decode(""), agreementData.getAgreeState());
            json.put(StringDecoder.decode(""), agreementData.getChangedDate());
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(agreementData.getCustomerName(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getNetworkOP(),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getModelName(),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),false));

            // agreementKey is optional and is added only when non-empty.
            if ( !StringUtil.isEmpty(agreementKey) ) {
                json.put(StringDecoder.decode(""), agreementKey);
            }
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")+json);
            // The serialized body is encrypted with the last flag true. Any exception while
            // building it returns null.
            return AES256Cipher.encrypt(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), true);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * ContentType이 JSON일 때만 생성
     */
    public static String buildServiceAgreementJsonByType(
        LauncherNetworkHandler.ContentType contentType,
        LauncherLocalData localData,
		LauncherAgreementData agreementData,
        String agreementKey) {
            
        // Any content type other than JSON returns null without building anything.
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            return buildServiceAgreementJson(localData, agreementData, agreementKey);
        }
        return null;
    }

}
