/*
 * Builds the encrypted feedback string for an NFC result delivered through a web-view push. Unlike
 * the general feedback builders, the identifiers from LauncherLocalData are put into the JSON
 * unencrypted, and only the finished JSON text is encrypted, once, with the flag true.
 * buildNfcWebViewFeedback is the entry point: it calls the builder only for the JSON content type
 * and returns null otherwise. The builder itself returns null if localData, payloadData or
 * requestData is null, or if any exception is thrown.
 */
package com.pririra.network.dto;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.pririra.support.StringDecoder;

import org.json.JSONObject;

public class DataBuildNfcFeedBackJsonData {

    /**
     * Every request and device field is put unconditionally. Under org.json a null value drops its
     * key, while an empty string is kept. Only the mdn parameter is checked for emptiness.
     */
    public  static String buildNfcWebViewFeedbackJson(LauncherLocalData localData, WVPayloadData payloadData, RequestNfcFeedbackData requestData, String mdn){
        if(localData == null || requestData == null || payloadData == null)return null;
        JSONObject json = new JSONObject();
        try{
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + requestData.getResultCode());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + payloadData.getTitle());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformType());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getLauncherID());
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));  				//고정
            // No field in this builder is encrypted on its own.
            json.put(StringDecoder.decode(""), requestData.getResultCode()); 		//시스템 결과
            json.put(StringDecoder.decode(""), localData.getMdn());  			 			// Mdn
            json.put(StringDecoder.decode(""), payloadData.getTitle());  	 			 	// push title
            json.put(StringDecoder.decode(""), localData.getPlatformType()); 	 	// 플랫폼 코드
            json.put(StringDecoder.decode(""), localData.getPlatformVer()); 	// 플랫폼 버전(Android Os Version)
            json.put(StringDecoder.decode(""), localData.getLauncherID());				// launcherID
            json.put(StringDecoder.decode(""),  localData.getLauncherVer());		// app 버전
            json.put(StringDecoder.decode(""),  localData.getModelName());				// 모델명
            // A new formatter is made on each call. The current millis are passed as a Long, which
            // DateFormat accepts as a Number and formats as that instant.
            Format formatter = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
            json.put(StringDecoder.decode(""),  formatter.format(System.currentTimeMillis()));
            json.put(StringDecoder.decode(""),  payloadData.getAmount());
            json.put(StringDecoder.decode(""), requestData.getErrorMessage());
            json.put(StringDecoder.decode(""), requestData.getExtraData());			// ExtraData
            json.put(StringDecoder.decode(""), requestData.getClientId());		// PushClientId
            json.put(StringDecoder.decode(""), requestData.getOperationCode());
            json.put(StringDecoder.decode(""), requestData.getTimestamp());
            json.put(StringDecoder.decode(""), requestData.getState());
            json.put(StringDecoder.decode(""), requestData.getSessionId());
            // The mdn parameter is added only when non-empty. The device mdn from localData is
            // already in the JSON either way.
            if(StringUtil.isEmpty(mdn)==false){json.put(StringDecoder.decode(""), mdn);}

            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + json);
            // The single encryption of the whole JSON, with the flag true, is what gets sent.
            return AES256Cipher.encrypt(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  true);
        }
        catch(Exception e){
        }

        // Returned when any step above threw. The exception is discarded without logging.
        return null;
    }

    /**
     * Takes payloadData before localData, the reverse of the builder's order. Returns null for any
     * content type other than JSON.
     */
    public static String buildNfcWebViewFeedback(LauncherNetworkHandler.ContentType contentType, WVPayloadData payloadData, LauncherLocalData localData, RequestNfcFeedbackData data, String mdn) {

        String sendingFeedbackData = null;

        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            sendingFeedbackData = buildNfcWebViewFeedbackJson(localData, payloadData, data, mdn);
        }
        return sendingFeedbackData;
    }
}
