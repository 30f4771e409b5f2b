/*
 * Reads launch extras from an Intent into the TVPayloadData that the constructor creates and
 * getPayload exposes. parseIntent checks the client id and then the version against KNOWN_TYPES.
 * From there it either hands the Bundle to parseBundle, which decrypts one extra with AES256Cipher
 * and reads fields from the resulting JSON, or copies the plain extras itself. Both paths end by
 * requiring service id, operation code, launcher id and mdn to be non-empty, and report the
 * outcome as a decoded result string. The payload is filled in place, so fields set before a
 * failed check stay set; callers should check the returned string before using the payload.
 */
package com.pririra.service.visualars.textview;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.StringDecoder;

import org.json.JSONObject;

public class TVPayloadParser {
    public static final String KEY_ENCRYPTED_DATA = StringDecoder.decode("");
    public static final String KEY_SESSION_ID     = StringDecoder.decode("");
    public static final String KEY_DEVICE_ID      = StringDecoder.decode("");
    public static final String KEY_ACTION       = StringDecoder.decode("");
    public static final String KEY_TITLE        = StringDecoder.decode("");
    public static final String KEY_MODE         = StringDecoder.decode("");
    public static final String KEY_HOST         = StringDecoder.decode("");
    public static final String KEY_PORT         = StringDecoder.decode("");
    public static final String KEY_USER         = StringDecoder.decode("");
    public static final String KEY_MESSAGE      = StringDecoder.decode("");
    public static final String KEY_TIMESTAMP    = StringDecoder.decode("");
    public static final String KEY_LANGUAGE     = StringDecoder.decode("");
    public static final String KEY_THEME        = StringDecoder.decode("");
    public static final String KEY_FONT         = StringDecoder.decode("");
    public static final String KEY_COLOR        = StringDecoder.decode("");
    public static final String KEY_SIZE         = StringDecoder.decode("");
    public static final String KEY_TYPE         = StringDecoder.decode("");
    public static final String KEY_EXTRA        = StringDecoder.decode("");
    // 허용되는 버전 값 목록
    public static final String[] KNOWN_TYPES = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
    };
    /**
     * May be null; parseIntent checks for that before reading extras.
     */
    public final Intent     intent;
    /**
     * Filled in place by parseIntent and parseBundle. A new parser starts with an empty payload,
     * so each Intent should get its own parser.
     */
    public TVPayloadData payload;
    /**
     * 인텐트에서 파라미터를 파싱한다.
     */
    public String parseIntent() {
        // A null Intent returns a result string before anything is written to the payload.
        if (intent == null) {
            return StringDecoder.decode("");
        }
        // getExtras gives null when the Intent carries no extras.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return StringDecoder.decode("");
        }
        // 1단계: 클라이언트 구분
        String clientId = bundle.getString(StringDecoder.decode(""));
        // The client id must equal one decoded value, ignoring case. On a mismatch the method
        // returns before the id is stored, so clientId stays unset.
        if (StringUtil.isEmpty(clientId) || !StringDecoder.decode("").equalsIgnoreCase(clientId)) {
            return StringDecoder.decode("");
        }
        // 2단계: 버전 구분
        payload.setClientId(clientId);
        // The version is read only after the client id has been stored.
        String version = bundle.getString(StringDecoder.decode(""));
        if (StringUtil.isEmpty(version)){
            return StringDecoder.decode("");
        }
        // isKnownType ignores case, but the prefix test that picks the encrypted path is
        // case-sensitive. A version that matches a known type only in different letter case
        // therefore takes the plain path.
        if (!isKnownType(version)) {
            return StringDecoder.decode("");
        }
        // Stored before the branch, so both the encrypted and the plain path keep the version.
        payload.setLauncherVersion(version);
        // 3단계: 암호화 vs 평문 분기
        if (version.startsWith(StringDecoder.decode(""))) {
            // Versions with the prefix skip the plain copy below entirely, and parseBundle's
            // result is returned unchanged.
            return parseBundle(bundle);
        }
        // 암호화되지 않은 일반 데이터
        payload.setServiceId(bundle.getString(StringDecoder.decode("")));
        payload.setOperationCode(bundle.getString(StringDecoder.decode("")));
        payload.setLauncherId(bundle.getString(StringDecoder.decode("")));
        payload.setMdn(bundle.getString(StringDecoder.decode("")));
        payload.setTextContent(bundle.getString(StringDecoder.decode("")));
        payload.setCallerNumber(bundle.getString(StringDecoder.decode("")));
        payload.setTimestamp(bundle.getString(StringDecoder.decode("")));
        // A missing or empty title is replaced by a decoded default, so this path always sets a
        // title.
        String title = bundle.getString(StringDecoder.decode(""));
        if(StringUtil.isEmpty(title)) {
            payload.setTitle(StringDecoder.decode(""));
        }else{
            payload.setTitle(title);
        }
        // Only these four fields are required; text content, caller number, timestamp and title
        // may be empty.
        if (StringUtil.isEmpty(payload.getServiceId())      ||
                StringUtil.isEmpty(payload.getOperationCode())  ||
                StringUtil.isEmpty(payload.getLauncherId()) ||
                StringUtil.isEmpty(payload.getMdn())) {
            return StringDecoder.decode("");
        }
        // Reached only when all four required fields are present.
        return StringDecoder.decode("");
    }
    /**
     * bundle의 암호화된 데이터를 복호화하여 파싱한다.
     */
    public final String parseBundle(Bundle bundle) {
        // A null bundle returns a result string without touching the payload.
        if (bundle == null) {return StringDecoder.decode(""); }
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + bundle);
        String encrypted = bundle.getString(StringDecoder.decode(""));
        // An absent or empty encrypted extra fails before any decryption is attempted.
        if (StringUtil.isEmpty(encrypted)) {
            return StringDecoder.decode("");
        }
        // Decrypts with null as the second argument and two decoded strings. If the result is not
        // a JSON object, the constructor throws and the catch below returns the failure string.
        String json = AES256Cipher.decrypt(encrypted,null,StringDecoder.decode(""),StringDecoder.decode(""));
        try {
            JSONObject obj = new JSONObject(json);
            // Each field is set only when its key is present, so absent keys leave earlier payload
            // values unchanged.
            if (obj.has(StringDecoder.decode("")))
                payload.setServiceId(obj.getString(StringDecoder.decode("")));
            if (obj.has(StringDecoder.decode("")))
                payload.setOperationCode(obj.getString(StringDecoder.decode("")));
            if (obj.has(StringDecoder.decode("")))
                payload.setLauncherId(obj.getString(StringDecoder.decode("")));
            if (obj.has(StringDecoder.decode("")))
                payload.setMdn(obj.getString(StringDecoder.decode("")));
            if (obj.has(StringDecoder.decode("")))
                payload.setTextContent(obj.getString(StringDecoder.decode("")));
            if (obj.has(StringDecoder.decode("")))
                payload.setCallerNumber(obj.getString(StringDecoder.decode("")));
            if (obj.has(StringDecoder.decode("")))
                payload.setTimestamp(obj.getString(StringDecoder.decode("")));
            // Title and image URL are the only fields that get a decoded default when their key is
            // missing.
            if (obj.has(StringDecoder.decode("")))
                payload.setTitle(obj.getString(StringDecoder.decode("")));
            else
                payload.setTitle(StringDecoder.decode(""));
            if (obj.has(StringDecoder.decode("")))
                payload.setImageUrl(obj.getString(StringDecoder.decode("")));
            else
                payload.setImageUrl(StringDecoder.decode(""));
            // Extra data, error message and result code are optional and play no part in the final
            // check.
            if(obj.has(StringDecoder.decode("")))
                payload.setExtraData(obj.getString(StringDecoder.decode("")));
            if(obj.has(StringDecoder.decode("")))
                payload.setErrorMessage(obj.getString(StringDecoder.decode("")));
            if(obj.has(StringDecoder.decode("")))
                payload.setResultCode(obj.getString(StringDecoder.decode("")));
        } catch (Exception e) {
            // Any exception aborts parsing, but fields already set in the payload stay set.
            PririRaLog.logException(e);
            return StringDecoder.decode("");
        }
        // The same four required fields as on the plain path.
        if (StringUtil.isEmpty(payload.getServiceId())      ||
                StringUtil.isEmpty(payload.getOperationCode())  ||
                StringUtil.isEmpty(payload.getLauncherId()) ||
                StringUtil.isEmpty(payload.getMdn())) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }
    /**
     * 알려진 버전 목록에 포함되는지 확인한다.
     *
     * @param version 확인할 버전 문자열
     * @return 목록에 있으면 true
     */
    public final boolean isKnownType(String version) {
        // A null version is never known; otherwise each entry is compared, ignoring case, until
        // one matches.
        if (version == null) return false;
        for (String type : KNOWN_TYPES) {
            if (type.equalsIgnoreCase(version)){ return true;}
        }
        return false;
    }

    /**
     * Returns the live payload object, so changes a caller makes also show up in toString.
     */
    public TVPayloadData getPayload() {
        return payload;
    }

    /**
     * Each parser gets its own empty payload, which the parse methods then fill.
     */
    public TVPayloadParser(Intent intent) {
        this.intent = intent;
        this.payload = new TVPayloadData();
    }

    /**
     * Joins client id, service id, operation code, mdn, launcher version, text content, caller
     * number, timestamp, title and image URL with decoded separators. Launcher id is left out, and
     * unset fields print as "null".
     */
    @NonNull
    @Override
    public String toString() {
        return StringDecoder.decode("") +
                payload.getClientId() + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + payload.getServiceId() + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + payload.getOperationCode() + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + payload.getMdn() + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + payload.getLauncherVersion() + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + payload.getTextContent() + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + payload.getCallerNumber() + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + payload.getTimestamp() + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + payload.getTitle() + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + payload.getImageUrl();
    }
}
