/*
 * Builds the feedback bodies the launcher sends back after it handles a call-quest, text-view or
 * web-view push, or a generic operation with no push payload. Each public build...Feedback method
 * checks the content type and calls the matching ...Json builder only for JSON; for any other type
 * it returns null. Every Json builder fills a fresh JSONObject in the same way: first a constant
 * entry, then device identifiers from LauncherLocalData, each encrypted on its own with the flag
 * false, then the version, codes and optional fields in plain form. The whole JSON text is then
 * encrypted once with the flag true. A null required argument, or any exception while building,
 * gives null, so callers must read null as nothing to send.
 */
package com.pririra.network.dto;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.visualars.textview.TVPayloadData;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.pririra.support.StringDecoder;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so each call builds its own JSONObject and, where used,
 * its own date formatters.
 */
public class DataBuildFeedBackJsonData {


    /**
     * Builds the encrypted feedback for a call-quest push. It returns null at once if localData,
     * requestData or payloadData is null. receivedCallPhoneNumber is optional: when it is null or
     * empty, it is left out.
     */
    public  static String buildCallQuestFeedbackJson(LauncherLocalData localData, CallQuestPayloadData payloadData, RequestFeedbackData requestData, String receivedCallPhoneNumber){
        if(localData == null || requestData == null || payloadData == null)return null;
        JSONObject json = new JSONObject();
        try{
            // The log lines run before any put, so the values they read are logged even when a
            // later step throws and the method returns null.
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + payloadData.getMdn());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformType());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getLauncherID());
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));  	 		//고정
            // Identifier fields use the flag false here, while the assembled JSON at the end uses
            // true. Keep each call's flag as it stands when you add fields, because the two
            // encryptions are applied at different levels.
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  false));    //AES 암호화 : 기기에서 발송하는 경우에는 본인의 MDN
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(payloadData.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  false));   //AES 암호화 : 수신한 push 의 mdn
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));//플랫폼 코드
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getClientID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));                //clientID
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));    //launcherID
            // Version, caller number and both codes go in unencrypted. With org.json, putting a
            // null value removes the key, so a missing caller number drops the field instead of
            // failing.
            json.put(StringDecoder.decode(""), localData.getLauncherVer());//app 버전
            json.put(StringDecoder.decode(""),  payloadData.getCallerNumber());
            json.put(StringDecoder.decode(""), requestData.getOperationCode());
            json.put(StringDecoder.decode(""), requestData.getResultCode());
            // Each optional field below is added only when StringUtil.isEmpty is false, so the
            // receiver sees the key missing rather than blank.
            String strErrorMessage = requestData.getErrorMessage();
            if (StringUtil.isEmpty(strErrorMessage) == false) {
                json.put(StringDecoder.decode(""), strErrorMessage);
            }
            // The timestamp here is copied from the push payload. buildFeedbackJson generates one
            // from the current time instead.
            String strTimestamp = payloadData.getTimestamp();
            if (StringUtil.isEmpty(strTimestamp) == false) {
                json.put(StringDecoder.decode(""), strTimestamp);
            }
            String strExtraData = requestData.getExtraData();
            if (StringUtil.isEmpty(strExtraData) == false) {
                json.put(StringDecoder.decode(""), strExtraData);
            }
            // This client id comes from the request data. It is separate from the encrypted client
            // id of localData put above, and both can appear in one body.
            String strClientId = requestData.getClientId();
            if (StringUtil.isEmpty(strClientId) == false) {
                json.put(StringDecoder.decode(""), strClientId);
            }
            if (StringUtil.isEmpty(receivedCallPhoneNumber) == false) {
                json.put(StringDecoder.decode(""), receivedCallPhoneNumber);
            }

            // The full JSON is logged before the outer encryption, so the log shows the plain
            // layout with only the identifier fields encrypted.
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + json);
            // The outer encryption uses the flag true, and its output is the only value returned
            // on success.
            return AES256Cipher.encrypt(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  true);
        }
        catch(Exception e){
        }

        // Reached only when building or encrypting threw. The exception is dropped without
        // logging, so callers cannot tell this null from the null returned by the guard.
        return null;
    }

    /**
     * Matches buildCallQuestFeedbackJson field for field, but reads the push mdn, caller number
     * and timestamp from a TVPayloadData. Any change to the shared key layout has to be made in
     * both builders.
     */
    public  static String buildTextViewFeedbackJson(LauncherLocalData localData, TVPayloadData payloadData, RequestFeedbackData requestData, String receivedCallPhoneNumber){
        if(localData == null || requestData == null || payloadData == null)return null;
        JSONObject json = new JSONObject();
        try{
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + payloadData.getMdn());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformType());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getLauncherID());
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));  	 		//고정
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  false));    //AES 암호화 : 기기에서 발송하는 경우에는 본인의 MDN
            // Encrypted with the flag false, like the other identifiers. A null mdn from the
            // payload is handled inside AES256Cipher, and any exception it throws ends in the null
            // return below.
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(payloadData.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  false));   //AES 암호화 : 수신한 push 의 mdn
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));//플랫폼 코드
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getClientID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));                //clientID
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));    //launcherID
            json.put(StringDecoder.decode(""), localData.getLauncherVer());//app 버전
            json.put(StringDecoder.decode(""),  payloadData.getCallerNumber());
            json.put(StringDecoder.decode(""), requestData.getOperationCode());
            json.put(StringDecoder.decode(""), requestData.getResultCode());
            String strErrorMessage = requestData.getErrorMessage();
            if (StringUtil.isEmpty(strErrorMessage) == false) {
                json.put(StringDecoder.decode(""), strErrorMessage);
            }
            // As in the call-quest builder, the timestamp is the one carried by the push, not the
            // current time.
            String strTimestamp = payloadData.getTimestamp();
            if (StringUtil.isEmpty(strTimestamp) == false) {
                json.put(StringDecoder.decode(""), strTimestamp);
            }
            String strExtraData = requestData.getExtraData();
            if (StringUtil.isEmpty(strExtraData) == false) {
                json.put(StringDecoder.decode(""), strExtraData);
            }
            String strClientId = requestData.getClientId();
            if (StringUtil.isEmpty(strClientId) == false) {
                json.put(StringDecoder.decode(""), strClientId);
            }
            if (StringUtil.isEmpty(receivedCallPhoneNumber) == false) {
                json.put(StringDecoder.decode(""), receivedCallPhoneNumber);
            }

            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + json);
            // The whole text is encrypted once more with the flag true before it is returned.
            return AES256Cipher.encrypt(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  true);
        }
        catch(Exception e){
        }

        // Any exception raised above ends here with null and no log entry.
        return null;
    }

    /**
     * Differs from the two builders above in three slots. The push title is encrypted where they
     * encrypt the push mdn, the amount goes where they put the caller number, and the optional
     * package name takes the place of their timestamp.
     */
    public  static String buildWebViewFeedbackJson(LauncherLocalData localData, WVPayloadData payloadData, RequestFeedbackData requestData, String receivedCallPhoneNumber){
        if(localData == null || requestData == null || payloadData == null)return null;
        JSONObject json = new JSONObject();
        try{
            // The push title is logged in the position where the other builders log the push mdn.
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + payloadData.getTitle());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformType());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getLauncherID());
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));  	 		//고정
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  false));    //AES 암호화 : 기기에서 발송하는 경우에는 본인의 MDN
            // The title is encrypted with the flag false, like the other identifier slots.
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(payloadData.getTitle(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  false));   //AES 암호화 : 수신한 push 의 title
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));//플랫폼 코드
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getClientID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));                //clientID
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));    //launcherID
            json.put(StringDecoder.decode(""), localData.getLauncherVer());//app 버전
            // The amount is put exactly as returned, without encryption.
            json.put(StringDecoder.decode(""),  payloadData.getAmount());
            json.put(StringDecoder.decode(""), requestData.getOperationCode());
            json.put(StringDecoder.decode(""), requestData.getResultCode());
            String strErrorMessage = requestData.getErrorMessage();
            if (StringUtil.isEmpty(strErrorMessage) == false) {
                json.put(StringDecoder.decode(""), strErrorMessage);
            }
            // The package name is added only when non-empty. This web-view builder adds no
            // timestamp at all.
            String strPackageName = payloadData.getPackageName();
            if (StringUtil.isEmpty(strPackageName) == false) {
                json.put(StringDecoder.decode(""), strPackageName);
            }
            String strExtraData = requestData.getExtraData();
            if (StringUtil.isEmpty(strExtraData) == false) {
                json.put(StringDecoder.decode(""), strExtraData);
            }
            String strClientId = requestData.getClientId();
            if (StringUtil.isEmpty(strClientId) == false) {
                json.put(StringDecoder.decode(""), strClientId);
            }
            if (StringUtil.isEmpty(receivedCallPhoneNumber) == false) {
                json.put(StringDecoder.decode(""), receivedCallPhoneNumber);
            }


            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + json);
            // The outer encryption of the complete JSON is the returned value.
            return AES256Cipher.encrypt(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  true);
        }
        catch(Exception e){
        }

        // Returned when building failed. The caught exception is discarded.
        return null;
    }

    /**
     * Builds feedback when there is no push object. Only localData and data are required. The
     * launcherID parameter fills the slot where the push builders put the caller number or amount,
     * and the encrypted launcher id from localData is still added separately.
     */
    public static String buildFeedbackJson (LauncherLocalData localData, String launcherID, RequestFeedbackData data, String receivedCallPhoneNumber) {
        if(localData == null || data == null)return null;

        JSONObject json = new JSONObject();
        try{
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getPlatformType());
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + localData.getLauncherID());
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));  	 		//고정
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  false));    //AES 암호화 : 기기에서 발송하는 경우에는 본인의 MDN
            // With no push payload, this slot gets an encrypted string literal rather than a value
            // read from a push.
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt("", StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  false));
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));//플랫폼 코드
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getClientID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));                //clientID
            json.put(StringDecoder.decode(""), AES256Cipher.encrypt(localData.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));    //launcherID
            json.put(StringDecoder.decode(""), localData.getLauncherVer());	//app 버전
            // The value is an empty string when called through buildFeedback, and the caller's
            // value when called through buildFeedbackWithExtra.
            json.put(StringDecoder.decode(""),  launcherID);
            json.put(StringDecoder.decode(""), data.getOperationCode());
            json.put(StringDecoder.decode(""), data.getResultCode());
            String strErrorMessage = data.getErrorMessage();
            if (StringUtil.isEmpty(strErrorMessage) == false) {
                json.put(StringDecoder.decode(""), strErrorMessage);
            }

            // Both halves of the timestamp are formatted from one captured instant, so they always
            // describe the same moment. The formatters are created per call, so no
            // SimpleDateFormat instance is shared between threads.
            Date now = new Date(System.currentTimeMillis());
            DateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
            DateFormat formatter2 = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
            String Simple = formatter.format(now);
            String Simple2 = formatter2.format(now);
            // The date and time halves are joined with a decoded separator into one string.
            String TimeStamp = Simple + StringDecoder.decode("") + Simple2;
            if (StringUtil.isEmpty(TimeStamp) == false) {
                json.put(StringDecoder.decode(""), TimeStamp);
            }

            // The remaining optional fields follow the same rule as the push builders: each is
            // added only when non-empty.
            String strExtraData = data.getExtraData();
            if (StringUtil.isEmpty(strExtraData) == false) {
                json.put(StringDecoder.decode(""), strExtraData);
            }
            String strClientId = data.getClientId();
            if (StringUtil.isEmpty(strClientId) == false) {
                json.put(StringDecoder.decode(""), strClientId);
            }
            if (StringUtil.isEmpty(receivedCallPhoneNumber) == false) {
                json.put(StringDecoder.decode(""), receivedCallPhoneNumber);
            }

            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + json);
            // The assembled JSON is encrypted with the flag true and returned.
            return AES256Cipher.encrypt(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),  true);
        }
        catch(Exception e){
        }

        // Any exception inside the try ends here, so a formatting or encryption failure shows up
        // to callers only as null.
        return null;
    }

    /**
     * Takes payloadData before localData, while the Json builder takes them the other way round,
     * so check argument positions when calling either one.
     */
    public static String buildCallQuestFeedback(LauncherNetworkHandler.ContentType contentType, CallQuestPayloadData payloadData, LauncherLocalData localData, RequestFeedbackData data,String receivedCallPhoneNumber) {

        String sendingFeedbackData = null;

        // Only the JSON content type produces data. Any other type leaves the result null without
        // calling the builder.
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            sendingFeedbackData = buildCallQuestFeedbackJson(localData, payloadData, data, receivedCallPhoneNumber);
        }
        return sendingFeedbackData;
    }



    //TextView
    public static String buildTextViewFeedback(LauncherNetworkHandler.ContentType contentType, TVPayloadData payloadData, LauncherLocalData localData, RequestFeedbackData data,String receivedCallPhoneNumber) {

        // Uses the same dispatch rule as buildCallQuestFeedback: null for any content type other
        // than JSON, otherwise the text-view builder's result, which may itself be null.
        String sendingFeedbackData = null;

        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            sendingFeedbackData = buildTextViewFeedbackJson(localData, payloadData, data, receivedCallPhoneNumber);
        }


        return sendingFeedbackData;
    }



    //WebView
    public static String buildWebViewFeedback(LauncherNetworkHandler.ContentType contentType, WVPayloadData payloadData, LauncherLocalData localData, RequestFeedbackData data,String receivedCallPhoneNumber) {

        // Stays null unless contentType is JSON and the web-view builder succeeds.
        String sendingFeedbackData = null;

        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            sendingFeedbackData = buildWebViewFeedbackJson(localData, payloadData, data, receivedCallPhoneNumber);
        }

        return sendingFeedbackData;
    }

    /**
     * Delegates with an empty launcherID, so the builder's extra slot holds an empty string rather
     * than being omitted.
     */
    public static String buildFeedback(LauncherNetworkHandler.ContentType contentType, LauncherLocalData localData, RequestFeedbackData data,String receivedCallPhoneNumber) {

        return buildFeedbackWithExtra(contentType, "", localData, data, receivedCallPhoneNumber);
    }

    /**
     * launcherID is passed through unchanged to buildFeedbackJson and is put into the JSON even
     * when it is null or empty.
     */
    public static String buildFeedbackWithExtra(LauncherNetworkHandler.ContentType contentType, String launcherID, LauncherLocalData localData, RequestFeedbackData data,String receivedCallPhoneNumber) {

        String sendingFeedbackData = null;

        // Any content type other than JSON returns null.
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            sendingFeedbackData = buildFeedbackJson( localData, launcherID, data, receivedCallPhoneNumber);
        }
        return sendingFeedbackData;
    }



}
