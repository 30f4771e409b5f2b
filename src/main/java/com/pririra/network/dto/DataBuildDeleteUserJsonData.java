/*
 * Turns stored launcher data, a phone number and an optional ringer message into an encrypted JSON
 * string for a delete-user request. buildDeleteUserJsonByType is the entry point and passes
 * through to buildDeleteUserJson only for the JSON content type. buildDeleteUserJson encrypts the
 * identifying fields one by one with AES256Cipher and adds them, with some plain fields, to a
 * JSONObject. It then encrypts the whole serialized object a second time. Either method returns
 * null when input is rejected, the type is not JSON, or a step throws.
 */
package com.pririra.network.dto;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.StringDecoder;

import org.json.JSONObject;

public class DataBuildDeleteUserJsonData {

    /**
     * Builds encrypted delete-user JSON payload.
     */
    public static String buildDeleteUserJson(LauncherLocalData launcherData, String mdn, String ringerMessage) {
        // A null launcher data or an empty mdn returns null before any logging or encryption, so
        // callers must treat null as nothing to send.
        if (launcherData == null || StringUtil.isEmpty(mdn))
            return null;

        JSONObject jsonObject = new JSONObject();
        // Stays null unless the final encryption completes; an exception anywhere in the try block
        // is caught with no action, and the method returns null.
        String ret = null;
        try {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + launcherData.getPlatformType());
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + launcherData.getLauncherID());

            // The first entry is a fixed decoded key and value pair that does not depend on the
            // inputs.
            jsonObject.put(StringDecoder.decode(""), StringDecoder
                    .decode(""));
            // Each identifying field is encrypted on its own with the same decoded key arguments
            // and the last flag false, before the outer encryption at the end.
            jsonObject.put(StringDecoder.decode(""), AES256Cipher.encrypt(mdn, StringDecoder
                    .decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , false));
            jsonObject.put(StringDecoder.decode(""), AES256Cipher.encrypt(launcherData
                    .getPlatformType()
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , false));

            jsonObject.put(StringDecoder.decode(""), AES256Cipher.encrypt(launcherData
                    .getLauncherID()
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , false));
            // The launcher version is stored as plain text, not encrypted.
            jsonObject.put(StringDecoder.decode(""), launcherData.getLauncherVer());

            // The ringer message key is added only when the message is non-empty, so the receiver
            // sees the key absent rather than empty.
            if (!StringUtil.isEmpty(ringerMessage)) {
                jsonObject.put(StringDecoder.decode(""), ringerMessage);
            }

            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + jsonObject);

            // The serialized object is encrypted again, this time with the last flag true, and the
            // result becomes the return value.
            ret = AES256Cipher.encrypt(jsonObject.toString(), StringDecoder
                            .decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , true);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Builds delete-user JSON using supported content type.
     */
    public static String buildDeleteUserJsonByType(LauncherNetworkHandler.ContentType contentType, LauncherLocalData launcherData, String mdn, String ringerMessage) {
        // Any other content type, including null, returns null.
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            return buildDeleteUserJson(launcherData, mdn, ringerMessage);
        }
        return null;
    }
}
