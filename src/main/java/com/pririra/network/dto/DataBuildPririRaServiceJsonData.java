/*
 * Gathers launcher device data, a call-quest payload, an event name, seven on/off flags and
 * optional ringer settings into one JSON object, and returns it encrypted as a string.
 * buildPririRaServiceJsonByType passes through to buildPririRaServiceJson for the JSON content
 * type and returns null otherwise. Identifying values are encrypted one by one with AES256Cipher
 * using the last flag false. Event, quest and status fields are stored as plain values. The
 * finished object is then encrypted once more with the flag true. Rejected input, a non-JSON type
 * or an exception during building yields null.
 */
package com.pririra.network.dto;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.StringDecoder;

import org.json.JSONObject;

public class DataBuildPririRaServiceJsonData {

    /**
     * Builds encrypted pririra service JSON payload.
     */
    public static String buildPririRaServiceJson(LauncherLocalData launcherData
            , CallQuestPayloadData callquest
            , String event
            , boolean iccicSMS_OK
            , boolean iccicNotice
            , boolean healthTermOk
            , boolean notificationOk
            , boolean wifiOk
            , boolean cellularOk
            , boolean defaultBrowserSetOk
            , String ringerModeDayNight
            , String ringerModeCustom) {
        // Only these three inputs are checked; every launcher and quest getter below is used as
        // returned.
        if (launcherData == null || callquest == null || StringUtil.isEmpty(event))
            return null;

        JSONObject jsonObject = new JSONObject();
        // Set only by the final encryption; any exception in the try block is caught with no
        // action and leaves it null.
        String ret = null;
        try {
            // These debug lines log the raw values before any encryption, so the log shows the
            // plain form of fields that the payload carries encrypted.
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + launcherData.getPlatformType());
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + launcherData.getPlatformVer());

            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + callquest.getQuestTarget());
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + launcherData.getLauncherID());
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + launcherData.getNetworkOP());
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + launcherData.getModelName());

            jsonObject.put(StringDecoder.decode(""), StringDecoder
                    .decode(""));
            // The mdn comes from launcherData here, while the delete-user builder takes it as a
            // parameter.
            jsonObject.put(StringDecoder.decode(""), AES256Cipher.encrypt(launcherData.getMdn()
                    , StringDecoder.decode("")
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
                    .getPlatformVer()
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , false));

            // The quest target is encrypted like the device fields, but the quest type goes in as
            // a plain value.
            jsonObject.put(StringDecoder.decode(""), AES256Cipher.encrypt(callquest
                    .getQuestTarget()
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , false));
            jsonObject.put(StringDecoder.decode(""), callquest.getQuestType());
            // The optional quest fields (profile path, value and id) and both ringer settings are
            // added only when non-empty, so the key is left out rather than sent empty.
            String strQuestProfilePath = callquest.getQuestProfilePath();
            if (!StringUtil.isEmpty(strQuestProfilePath)) {
                jsonObject.put(StringDecoder.decode(""), strQuestProfilePath);
            }

            jsonObject.put(StringDecoder.decode(""), AES256Cipher.encrypt(launcherData
                    .getLauncherID()
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , false));

            // The event is stored as given; the guard above has already ensured it is non-empty.
            jsonObject.put(StringDecoder.decode(""), event);

            String strLauncherVersion = launcherData.getLauncherVer();

            // The launcher version is sent in plain form, unlike the launcher ID just before it.
            jsonObject.put(StringDecoder.decode(""), strLauncherVersion);

            // The client ID, network operator and model name are encrypted with the same decoded
            // arguments as the other device fields.
            jsonObject.put(StringDecoder.decode(""), AES256Cipher.encrypt(launcherData
                    .getClientID()
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , false));
            jsonObject.put(StringDecoder.decode(""), AES256Cipher.encrypt(launcherData
                    .getNetworkOP()
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , false));
            jsonObject.put(StringDecoder.decode(""), AES256Cipher.encrypt(launcherData
                    .getModelName()
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , StringDecoder.decode("")
                    , false));

            String strQuestValue = callquest.getQuestValue();
            if (!StringUtil.isEmpty(strQuestValue)) {
                jsonObject.put(StringDecoder.decode(""), strQuestValue);
            }

            if (!StringUtil.isEmpty(ringerModeDayNight)) {
                jsonObject.put(StringDecoder.decode(""), ringerModeDayNight);
            }
            String strQUestId = callquest.getQuestId();
            if (!StringUtil.isEmpty(strQUestId)) {
                jsonObject.put(StringDecoder.decode(""), strQUestId);
            }

            // A missing or multi-character overlay flag falls back to the default value
            String strCanDrawingOverlay = launcherData.getCanDrawOverlays();
            // For example, a single-character value passes through unchanged, while null, an empty
            // string or any two-character string is replaced by the decoded constant.
            if (StringUtil.isEmpty(strCanDrawingOverlay) || strCanDrawingOverlay.length() > 1) {
                strCanDrawingOverlay = StringDecoder.decode("");
            }
            jsonObject.put(StringDecoder.decode(""), strCanDrawingOverlay);

            // Each flag becomes one of two decoded string constants rather than a JSON boolean, so
            // the receiver reads strings.
            jsonObject.put(StringDecoder.decode(""), iccicSMS_OK ? StringDecoder.decode("")
                    : StringDecoder.decode(""));

            jsonObject.put(StringDecoder.decode(""), healthTermOk ? StringDecoder.decode("")
                    : StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), notificationOk ? StringDecoder.decode("")
                    : StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), wifiOk ? StringDecoder.decode("")
                    : StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), cellularOk ? StringDecoder.decode("")
                    : StringDecoder.decode(""));

            // The insertion order here differs from the parameter order (iccicSMS_OK, then
            // iccicNotice, then healthTermOk). All seven flags are positional booleans, so
            // swapping two of them at a call site compiles without complaint.
            jsonObject.put(StringDecoder.decode(""), iccicNotice ? StringDecoder.decode("")
                    : StringDecoder.decode(""));

            jsonObject.put(StringDecoder.decode(""), defaultBrowserSetOk ? StringDecoder.decode("")
                    : StringDecoder.decode(""));

            if (!StringUtil.isEmpty(ringerModeCustom)) {
                jsonObject.put(StringDecoder.decode(""), ringerModeCustom);
            }

            // Logs the complete plain JSON, with the per-field ciphertexts, before the outer
            // encryption.
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")
                    + jsonObject);

            // The outer encryption uses the last flag true, and its output is the only value the
            // method returns on success.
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
     * Builds pririra JSON using supported content type.
     */
    public static String buildPririRaServiceJsonByType(LauncherNetworkHandler.ContentType contentType, LauncherLocalData launcherData, CallQuestPayloadData callquest, String event, boolean iccicSMS_OK, boolean iccicNotice, boolean healthTermOk, boolean notificationOk, boolean wifiOk, boolean cellularOk, boolean defaultBrowserSetOk, String ringerModeDayNight, String ringerModeCustom) {
        // A null or non-JSON content type returns null without reading any of the other arguments.
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            return buildPririRaServiceJson(launcherData, callquest, event, iccicSMS_OK, iccicNotice, healthTermOk, notificationOk, wifiOk, cellularOk, defaultBrowserSetOk, ringerModeDayNight, ringerModeCustom);
        }
        return null;
    }
}
