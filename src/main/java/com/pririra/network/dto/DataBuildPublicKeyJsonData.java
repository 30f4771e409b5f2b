/*
 * Builds the JSON request that sends a public key to the server: two constant entries, the key
 * itself, and a timestamp made from the current time. Unlike the feedback builders, the result is
 * returned as plain JSON text with no AES step. buildPublicKeyRequest calls the builder only for
 * the JSON content type, and null comes back for other types, for a null or empty key, or when
 * building throws.
 */
package com.pririra.network.dto;

import com.pririra.network.LauncherNetworkHandler;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.pririra.support.StringDecoder;

import org.json.JSONObject;

public class DataBuildPublicKeyJsonData {

    public  static String buildPublicKeyJson(String publicKey){
        // A null or empty key ends the call before any logging or JSON work.
        if(StringUtil.isEmpty(publicKey))return null;
        JSONObject json = new JSONObject();

        try{
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + publicKey );
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));//고정
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), publicKey);


            // Both formatted halves come from one captured instant. They are joined directly with
            // no separator, unlike the timestamp in buildFeedbackJson.
            Date now = new Date(System.currentTimeMillis());
            DateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
            DateFormat formatter2 = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
            String Simple = formatter.format(now);
            String Simple2 = formatter2.format(now);
            String TimeStamp = Simple + Simple2;

            if(StringUtil.isEmpty(TimeStamp)==false){
                json.put(StringDecoder.decode(""), TimeStamp);
            }
            // The same JSON is written to both the info and the debug log.
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + json);
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +json);
            // Returned as plain JSON text, not encrypted.
            return json.toString();
        }
        catch(Exception e){
        }

        // Reached only when building threw. The exception is dropped.
        return null;
    }

    public static String buildPublicKeyRequest(LauncherNetworkHandler.ContentType contentType, String publicKey) {

        String sendingFeedbackData = null;

        // Only the JSON content type builds a request, so any other type returns null.
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            sendingFeedbackData = buildPublicKeyJson(publicKey);
        }

        return sendingFeedbackData;
    }


}
