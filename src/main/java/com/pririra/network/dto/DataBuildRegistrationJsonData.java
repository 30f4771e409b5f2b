/*
 * Builds the encrypted request body for the registration check. buildRegistrationJsonByType
 * accepts only the JSON content type and forwards to buildRegistrationJson. That method validates
 * its inputs and fills one JSONObject from LauncherLocalData, LauncherAgreementData and the
 * caller's flags. It then encrypts the serialized object as a whole. Sensitive values are
 * encrypted one by one with AES256Cipher before being put, and every failure path returns null
 * instead of throwing.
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

/**
 * 서버 Post Body용 JSON(등록확인 등) JSONObject 생성 및 암호화
 */
public final class DataBuildRegistrationJsonData {

    /**
     * 등록확인 Body JSON 생성
     */
    public static String buildRegistrationJson(
        LauncherLocalData localData,
        LauncherAgreementData agreementData,
        String invokeMethod,
        String customerName,
        String serviceKey,
        boolean blockCall,
        boolean allowContActImpose,
        boolean showTrdPartyForeAlert,
        boolean showTrdPartyBackAlert,
        boolean touchBlockByOwn,
        boolean touchBlockByTrsProv,
        boolean touchBlockByTrdParty,
        String contractId,
        String transportID,
        String clientId,
        JSONObject child) {
        // Only localData, invokeMethod and customerName are checked up front. agreementData,
        // serviceKey and the remaining strings are used without checks.
        if (localData == null || StringUtil.isEmpty(invokeMethod) || StringUtil.isEmpty(customerName)) {
            return null;
        }        
        
        JSONObject json = new JSONObject();

        // Everything below runs inside one try. An exception from logging, encryption or a null
        // agreementData therefore surfaces only as a null return.
        try {
            // 디버그 로그
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformType());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformVer());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getNetworkOP());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getModelName());

            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // Identifying values such as the MDN, platform type and version are each encrypted
            // with the same key arguments and a false last flag before being put.
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getPlatformVer(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            // Two invoke methods go under separate keys, both unencrypted: the one stored in
            // localData and the invokeMethod argument.
            json.put(StringDecoder.decode(""), localData.getInvokeMethod());
            json.put(StringDecoder.decode(""), invokeMethod);
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(customerName, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            // serviceKey is not validated. With org.json, putting a null value removes the key, so
            // a null serviceKey or transportID just leaves that field out.
            json.put(StringDecoder.decode(""), serviceKey);
            
            json.put(StringDecoder.decode(""), localData.getLauncherVer());
            
            // ClientID -> 값이 없으면 필드 생략
            String clientID = localData.getClientID();
            // The clientID from localData is sent encrypted and only when non-empty. The clientId
            // argument further down is a separate, unencrypted field.
            if (!StringUtil.isEmpty(clientID)) {
                PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), AES256Cipher.encrypt(clientID, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            }
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getNetworkOP(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));

            // MngNumber -> 값이 없으면 필드 생략
            String mngNumber = localData.getMngNumber();
            if (!StringUtil.isEmpty(mngNumber)) {
                PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), AES256Cipher.encrypt(mngNumber, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            }
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getModelName(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            
            // contractId is added only when non-empty, whereas transportID is always put.
            if (!StringUtil.isEmpty(contractId)) {
                json.put(StringDecoder.decode(""), contractId);
            }
            json.put(StringDecoder.decode(""), transportID);
            
            // 값이 없거나 한 글자가 아니면 기본값 사용
            String canDrawOverlays = localData.getCanDrawOverlays();
            // Only a single-character value passes through. For example, "1" is kept, but null, ""
            // or "10" are replaced by the decoded default.
            if (StringUtil.isEmpty(canDrawOverlays) || canDrawOverlays.length() > 1) {
                canDrawOverlays = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), canDrawOverlays);
            
            // Each flag follows the same pattern: start from the decoded value for false, replace
            // it when the flag is true, then put it. Each flag key is therefore always present.
            String pcoBlockCall = StringDecoder.decode("" );
            if (blockCall) {
                pcoBlockCall = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), pcoBlockCall);
            
            String forePriv = StringDecoder.decode("") ;
            if (showTrdPartyForeAlert) {
                forePriv = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), forePriv);

            // The agreement fields are added only when stored agreement data exists. The encrypted
            // customer name here comes from agreementData, not from the customerName argument.
            if (agreementData.exists()) {
                String ltcAgree = agreementData.getAgreeState();

                json.put(StringDecoder.decode(""), ltcAgree);
                json.put(StringDecoder.decode(""), agreementData.getChangedDate());
                json.put(StringDecoder.decode(""), AES256Cipher.encrypt(agreementData.getCustomerName(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            }

            String backPriv = StringDecoder.decode("") ;
            if (showTrdPartyBackAlert) {
                backPriv = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), backPriv);

            String pcoOwn = StringDecoder.decode("") ;
            if (touchBlockByOwn) {
                pcoOwn = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcoOwn);

            String pcoTsp = StringDecoder.decode("") ;
            if (touchBlockByTrsProv) {
                pcoTsp = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcoTsp);

            String actImpose = StringDecoder.decode("" );
            if (allowContActImpose) {
                actImpose = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), actImpose);

            String pcoTpp = StringDecoder.decode("") ;
            if (touchBlockByTrdParty) {
                pcoTpp = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcoTpp);
            
            if (!StringUtil.isEmpty(clientId)) {
            	json.put(StringDecoder.decode(""), clientId);
            }
            
            // child is nested as an object, so its contents are covered by the final encryption
            // along with the rest of the body.
            if (child != null) {
                json.put(StringDecoder.decode(""), child);
            }

            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("")+json);
            // The whole serialized body is encrypted with the last flag true, and callers receive
            // only this string.
            return AES256Cipher.encrypt(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), true);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 등록확인 Body JSON 생성
     */
    public static String buildRegistrationJsonByType(
        LauncherNetworkHandler.ContentType contentType,
    	LauncherLocalData localData,
		LauncherAgreementData agreementData,
    	String invokeMethod,
    	String customerName,
        boolean blockCall,
        boolean allowContActImpose,
        boolean showTrdPartyForeAlert,
        boolean showTrdPartyBackAlert,
        boolean touchBlockByOwn,
        boolean touchBlockByTrsProv,
        boolean touchBlockByTrdParty,
        String serviceKey,
        String contractId,
        String transportID,
        String clientID,
        JSONObject child) {
        // Any content type other than JSON returns null. Arguments are passed by name, because
        // serviceKey sits after the flags here but after customerName in buildRegistrationJson.
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            return buildRegistrationJson(
        		localData,
				agreementData,
                invokeMethod,
                customerName,
                serviceKey,
                blockCall,
                allowContActImpose,
                showTrdPartyForeAlert,
                showTrdPartyBackAlert,
                touchBlockByOwn,
                touchBlockByTrsProv,
                touchBlockByTrdParty,
                contractId,
                transportID,
                clientID,
                child
            );
        }
        return null;
    }
}
