/*
 * Builds the encrypted body of the send-acknowledgement request in the same two steps as the
 * registration body. buildSendAckJsonByType passes only the JSON content type on to
 * buildSendAckJson. That method checks its inputs and fills a JSONObject from LauncherLocalData,
 * LauncherAgreementData and the caller's flags. It then encrypts the serialized object.
 * Identifying device values are encrypted one by one before being put, and any failure shows up as
 * a null return.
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

public class DataBuildSendAckJsonData {
    public static String buildSendAckJson(
        LauncherLocalData localData,
        LauncherAgreementData agreementData,
        String agentNumber,
        boolean blockCall,
        boolean touchBlockByTrdParty,
        boolean showTrdPartyForeAlert,
        boolean showTrdPartyBackAlert,
        boolean touchBlockByTrsProv,
        boolean touchBlockByPririRa,
        boolean touchBlockByOwn,
        String contractId,
        String transportID,
        String launcherCtx,
        JSONObject child) {
    	
        // agentNumber is the one required argument besides localData. agreementData is not
        // checked, and a null one throws inside the try, which yields null.
        if (localData == null || StringUtil.isEmpty(agentNumber)) {
            return null;
        }        
        
        JSONObject json = new JSONObject();

        // Logging sits inside the try, so an exception from a getter used only for logging also
        // ends in a null return.
        try {
        	PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformType());
        	PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformVer());
        	PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getLauncherID());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getNetworkOP());	
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getModelName());
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getMdn(),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getPlatformVer(),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),false));
            json.put(StringDecoder.decode(""), localData.getInvokeMethod());
            // The invoke method and PNS token come from localData unencrypted. With org.json, a
            // null value removes the key instead of storing null.
            json.put(StringDecoder.decode(""), localData.getPNSToken());

            // This body carries the launcher ID, encrypted, and the agentNumber argument
            // unencrypted.
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt( localData.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), agentNumber);
            json.put(StringDecoder.decode(""), localData.getLauncherVer());

            // ClientID -> 값이 없으면 필드 생략
            String clientID = localData.getClientID();
            // The clientID is encrypted and sent only when non-empty. Otherwise the field is
            // omitted entirely.
            if(!StringUtil.isEmpty(clientID)){
                PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
                json.put(StringDecoder.decode(""), AES256Cipher.encrypt(clientID,StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),false));
            }
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getNetworkOP(),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getModelName(),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),false));

            // contractId is conditional on being non-empty, while transportID is always put.
            if (!StringUtil.isEmpty(contractId)) {
                json.put(StringDecoder.decode(""), contractId);
            }
            json.put(StringDecoder.decode(""), transportID);

            // Seven flags are mapped with the same two-value pattern: a decoded default, replaced
            // when the flag is true. Each flag key is therefore always present, including the one
            // for touchBlockByPririRa.
            String pcoBlockCall = StringDecoder.decode("");
            if (blockCall) {
                pcoBlockCall = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcoBlockCall);

            String pcaTrd = StringDecoder.decode("");
            if (showTrdPartyForeAlert) {
                pcaTrd = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcaTrd);

            // 값이 없거나 한 글자가 아니면 기본값 사용
            String canDrawOverlays = localData.getCanDrawOverlays();
            // Only a one-character value is kept. For example, "0" passes, but null, "" or "01"
            // become the decoded default.
            if (StringUtil.isEmpty(canDrawOverlays) || canDrawOverlays.length() > 1) {
                canDrawOverlays = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), canDrawOverlays);

            // The agreement state, change date and encrypted customer name are added only when
            // stored agreement data exists.
            if (agreementData.exists()) {
            	String ltcAgree = agreementData.getAgreeState();
            	
                json.put(StringDecoder.decode(""), ltcAgree);
                json.put(StringDecoder.decode(""), agreementData.getChangedDate());
                json.put(StringDecoder.decode(""), AES256Cipher.encrypt(agreementData.getCustomerName(),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),false));
            }

            String pcaBack = StringDecoder.decode("");
            if (showTrdPartyBackAlert) {
                pcaBack = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcaBack);

            String pcoTsp = StringDecoder.decode("");
            if (touchBlockByTrsProv) {
                pcoTsp = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcoTsp);

            String pcoPririRa = StringDecoder.decode("");
            if (touchBlockByPririRa) {
                pcoPririRa = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcoPririRa);

            String pcoTpp = StringDecoder.decode("");
            if (touchBlockByTrdParty) {
                pcoTpp = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcoTpp);

            String pcoOwn = StringDecoder.decode("");
            if (touchBlockByOwn) {
                pcoOwn = StringDecoder.decode("") ;
            }
            json.put(StringDecoder.decode(""), pcoOwn);

            // launcherCtx is sent unencrypted and only when non-empty.
            if (!StringUtil.isEmpty(launcherCtx)) {
                json.put(StringDecoder.decode(""), launcherCtx);
            }
              
            // child is nested as an object, so the final encryption covers it too.
            if (child != null) {
                json.put(StringDecoder.decode(""), child);
            }

            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("")+json);
            // The full serialized body is encrypted with the last flag true, unlike the per-field
            // calls above.
            return AES256Cipher.encrypt(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), true);
        } catch (Exception e) {
            // Every exception maps to null, the same result as a failed input check, so callers
            // cannot tell the two apart.
            return null;
        }
    }

    /**
     * ContentType이 JSON일 때만 생성
     */
    public static String buildSendAckJsonByType(
        LauncherNetworkHandler.ContentType contentType,
        LauncherLocalData localData,
        LauncherAgreementData agreementData,
        String agentNumber,
        boolean blockCall,
        boolean touchBlockByTrdParty,
        boolean showTrdPartyForeAlert,
        boolean showTrdPartyBackAlert,
        boolean touchBlockByTrsProv,
        boolean touchBlockByPririRa,
        boolean touchBlockByOwn,
        String contractId,
        String transportID,
        String launcherCtx,
        JSONObject child) {
            
        // Only the JSON content type builds a body. Any other type returns null without using the
        // arguments, and the arguments are passed in the same order.
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            return buildSendAckJson(
        		localData,
				agreementData,
                agentNumber,
                blockCall,
                touchBlockByTrdParty,
                showTrdPartyForeAlert,
                showTrdPartyBackAlert,
                touchBlockByTrsProv,
                touchBlockByPririRa,
                touchBlockByOwn,
                contractId,
                transportID,
                launcherCtx,
                child
            );
        }
        return null;
    }

}
