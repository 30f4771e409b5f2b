/*
 * Parses a JSON string into a root object and, when the mode passes a prefix test, decrypts one
 * string field of the root with AES256Cipher and parses the plaintext as a second JSON object. The
 * constructor fills the fields in a fixed chain: the root, then the decrypted object, then a
 * nested data object taken from the decrypted or root object, then an inner object nested in the
 * data object. Each getter repeats the mode test to choose its source. Missing parts give null, a
 * decoded default string or a numeric default instead of an exception. toString gathers nearly
 * every getter result and the parsed items into one string.
 */
package com.pririra.service.visualars.textview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TextView 데이터를 JSON 에서 읽어 오는 객체
 */
public class TVData {

    /** TVData Key */
    public static final String KEY_ITEMS = StringDecoder.decode("");
    /** TVData Key */
    public static final String KEY_TITLE = StringDecoder.decode("");
    /** TVData Key */
    public static final String KEY_CHOICE = StringDecoder.decode("");
    /** TVData Key */
    public static final String KEY_NOTE = StringDecoder.decode("");

    /**
     * This is the result of getInnerInt when the inner value is absent or does not parse as an
     * int.
     */
    public static final int DEFAULT_KIND = 0;

    /**
     * These fields are public and mutable. They all stay null when the constructor returns early
     * on a null context or null input.
     */
    public Context context = null;
    public String mode = null;
    public JSONObject rootJson = null;
    /**
     * This is set only when the mode passes the decryption prefix test. In every other case it
     * stays null, and getters that read it then return null.
     */
    public JSONObject decryptedJson = null;
    /**
     * This is derived from either the decrypted object or the root object by loadDataObject.
     */
    public JSONObject dataJson = null;
    /**
     * This is derived only from dataJson, so it is null whenever dataJson is null.
     */
    public JSONObject innerJson = null;

    /**
     * If context or the input string is null, the constructor returns before storing mode. Every
     * getter then takes its root-object branch against a null root, so string getters return null,
     * getInnerInt returns 0 and getSizeLimit returns 50.
     */
    public TVData(Context context, String original, String mode) {
        if (original == null || context == null) {
            return;
        }

        this.context = context;
        this.mode = mode;

        try {
            // Invalid JSON throws here, before either load method runs, so rootJson, dataJson and
            // innerJson all stay null.
            rootJson = new JSONObject(original);

            // 특정 모드에서는 루트 객체 안의 암호화된 데이터를 복호화해 사용한다
            if (StringUtil.isEmpty(this.mode) == false && this.mode.startsWith(StringDecoder.decode(""))) {
                // If the root lacks this key, getRootString returns null, and that null value is
                // what is passed to the decrypt call.
                String value = getRootString(StringDecoder.decode(""));
                String decrypted = AES256Cipher.decrypt(value, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                // A decrypt failure or plaintext that is not JSON throws here. This skips both
                // load steps and leaves decryptedJson, dataJson and innerJson null.
                decryptedJson = new JSONObject(decrypted);
            }
            // The order matters here because loadInnerObject reads the dataJson that this call
            // sets. Swapping the two calls would always leave innerJson null.
            loadDataObject();
            loadInnerObject();
        }
        catch(JSONException e) {
            // Both handlers only log the exception, so bad input leaves a partly filled object
            // instead of propagating an error to the caller.
            PririRaLog.logException(e);
        }
        catch(Exception e) {
            PririRaLog.logException(e);
        }
    }

    /**
     * This is public, so it can be called again after rootJson, decryptedJson or mode change,
     * followed by loadInnerObject. In decrypt mode with a null decryptedJson, the call throws a
     * NullPointerException that the catch turns into a null dataJson. A missing key or a
     * non-object value ends the same way, and none of these cases is logged.
     */
    public final void loadDataObject() {
        try {
            if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
                dataJson = decryptedJson.getJSONObject(StringDecoder.decode(""));
            }
            else {
                dataJson = rootJson.getJSONObject(StringDecoder.decode(""));
            }
        }
        catch(Exception e) {
            dataJson = null;
        }
    }

    /**
     * The null check stops the lookup from running on an absent data object. A missing or
     * non-object value under the key also leaves innerJson null without logging.
     */
    public final void loadInnerObject() {
        if (dataJson == null) {
            innerJson = null;
            return;
        }

        try {
            innerJson = dataJson.getJSONObject(StringDecoder.decode(""));
        }
        catch (Exception e) {
            innerJson = null;
        }
    }

    /**
     * 모드에 따라 복호화된 객체 또는 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getPrimaryString() {
        // In decrypt mode a missing key goes through getStringOrNull, which logs the exception.
        // The root branch checks has first, so the same missing key there returns null silently.
        // The other mode-switched getters below behave the same way.
        String result = null;

        if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
            result = getStringOrNull(decryptedJson, StringDecoder.decode(""));
        }
        else {
            result = getRootString(StringDecoder.decode(""));
        }

        return result;
    }

    /**
     * This returns null both when the data object is absent and when the key is missing from it.
     * Only the second case is logged.
     */
    public String getDataString() {
        if (dataJson == null) {
            return null;
        }

        String value = getStringOrNull(dataJson, StringDecoder.decode(""));
        return value;
    }

    /**
     * 모드에 따라 복호화된 객체 또는 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getChoiceTitle() {
        // This follows the same two-branch pattern as getPrimaryString, differing only in the key
        // each branch reads.
        String result = null;

        if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
            result = getStringOrNull(decryptedJson, StringDecoder.decode(""));
        }
        else {
            result = getRootString(StringDecoder.decode(""));
        }

        return result;
    }

    /**
     * 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getRootLabel() {
        // This always reads the root object, even in decrypt mode. So when the root holds only the
        // encrypted field, it returns null.
        return getRootString(StringDecoder.decode(""));
    }

    /**
     * 모드에 따라 복호화된 객체 또는 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getChoiceString() {
        String result = null;

        if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
            result = getStringOrNull(decryptedJson, StringDecoder.decode(""));
        }
        else {
            result = getRootString(StringDecoder.decode(""));
        }

        return result;
    }

    /**
     * 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getRootAltString() {
        return getRootString(StringDecoder.decode(""));
    }

    /**
     * 모드에 따라 복호화된 객체 또는 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getChoiceLabel() {
        String result = null;

        if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
            result = getStringOrNull(decryptedJson, StringDecoder.decode(""));
        }
        else {
            result = getRootString(StringDecoder.decode(""));
        }

        return result;
    }

    /**
     * 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getRootValue() {
        return getRootString(StringDecoder.decode(""));
    }

    /**
     * 모드에 따라 복호화된 객체 또는 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getChoiceCode() {
        String result = null;

        if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
            result = getStringOrNull(decryptedJson, StringDecoder.decode(""));
        }
        else {
            result = getRootString(StringDecoder.decode(""));
        }

        return result;
    }

    /**
     * 모드에 따라 복호화된 객체 또는 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getChoiceMemo() {
        String result = null;

        if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
            result = getStringOrNull(decryptedJson, StringDecoder.decode(""));
        }
        else {
            result = getRootString(StringDecoder.decode(""));
        }

        return result;
    }

    /**
     * 모드에 따라 복호화된 객체 또는 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getChoiceName() {
        String result = null;

        if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
            result = getStringOrNull(decryptedJson, StringDecoder.decode(""));
        }
        else {
            result = getRootString(StringDecoder.decode(""));
        }

        return result;
    }

    /**
     * 구성된 ITEM 들을 array 형태로 추출
     *
     * @return ITEM 배열, 실패 시 null
     */
    public TVItem[] parseItems() {
        // The mode decides both the source object and the array key. Each array element must be an
        // object with the text field, and any failure on any element discards the whole array. The
        // method then logs and returns null rather than a partial array. An empty JSON array gives
        // a zero-length array, not null. A null source object throws a NullPointerException, which
        // the catch also turns into null.
        try {
            JSONObject jobj = null;
            String key = null;

            if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
                jobj = decryptedJson;
                key = StringDecoder.decode("");
            }
            else {
                jobj = rootJson;
                key = StringDecoder.decode("");
            }

            JSONArray jlist = jobj.getJSONArray(key);
            TVItem[] itemList = new TVItem[jlist.length()];

            for (int i = 0; i < itemList.length; i++) {
                itemList[i] = new TVItem();
                JSONObject jsubobj = jlist.getJSONObject(i);
                // A TVItem is created before its element is read. If the read throws, the whole
                // partly filled array is dropped.
                itemList[i].setText(jsubobj.getString(StringDecoder.decode("")));
            }

            return itemList;
        }
        catch(Exception e) {
            PririRaLog.logException(e);
        }

        return null;
    }

    /**
     * 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getRootCode() {
        return getRootString(StringDecoder.decode(""));
    }

    /**
     * 복호화된 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getAltObjectString() {
        // Unlike the mode-switched getters, this reads the decrypted object in every mode. Outside
        // decrypt mode it therefore returns null, because decryptedJson stays null.
        return getStringOrNull(decryptedJson, StringDecoder.decode(""));
    }

    /**
     * 내부 객체에서 정수값을 추출한다
     *
     * @return 정수값, 없거나 숫자가 아니면 0
     */
    public int getInnerInt() {
        // The value is read as a string and then parsed, so a stored "12" gives 12 and "abc" gives
        // 0. A missing key gives 0 after getStringOrNull logs the lookup failure, while a null
        // inner object gives 0 without logging.
        String value = getStringOrNull(innerJson, StringDecoder.decode(""));
        if (value == null) {
            return DEFAULT_KIND;
        }

        try {
            // Integer.parseInt accepts a leading sign, such as "+5" giving 5. It rejects
            // surrounding spaces and values outside the int range, and those cases land in the
            // catch below.
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e) {
            return DEFAULT_KIND;
        }
    }

    /**
     * 내부 객체에서 값을 추출한다
     *
     * @return 추출한 값 또는 기본값
     */
    public String getInnerText() {
        // A missing key or a null inner object falls back to a decoded default, so this getter
        // never returns null. The next two getters share this shape.
        String value = getStringOrNull(innerJson, StringDecoder.decode(""));
        return (value == null ? StringDecoder.decode("") : value);
    }

    /**
     * 내부 객체에서 값을 추출한다
     *
     * @return 추출한 값 또는 기본값
     */
    public String getInnerString() {
        String value = getStringOrNull(innerJson, StringDecoder.decode(""));
        return (value == null ? StringDecoder.decode("") : value);
    }

    /**
     * 내부 객체에서 값을 추출한다
     *
     * @return 추출한 값 또는 기본값
     */
    public String getInnerLabel() {
        String value = getStringOrNull(innerJson, StringDecoder.decode(""));
        return (value == null ? StringDecoder.decode("") : value);
    }

    /**
     * DATA 객체에서 값을 추출한다
     *
     * @return 추출한 값 또는 기본값
     */
    public String getDataDefault() {
        // Both fallbacks return a decoded default, one for an absent data object and one for a
        // missing key. In either case the caller gets a string, not null.
        if (dataJson == null) {
            return StringDecoder.decode("");
        }

        String value = getStringOrNull(dataJson, StringDecoder.decode(""));
        if (value == null) {
            return StringDecoder.decode("");
        }

        return value;
    }

    /**
     * 모드에 따라 복호화된 객체 또는 루트 객체에서 값을 추출한다
     *
     * @return 추출한 값
     */
    public String getSelectedString() {
        String result = null;

        if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
            result = getStringOrNull(decryptedJson, StringDecoder.decode(""));
        }
        else {
            result = getRootString(StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * The has check makes a missing key a silent null. Only a key that exists but that getString
     * rejects reaches the catch and gets logged.
     */
    public final String getRootString(String key) {
        if (rootJson == null || rootJson.has(key) == false) {
            return null;
        }

        try {
            return rootJson.getString(key);
        }
        catch(Exception e) {
            PririRaLog.logException(e);
        }

        return null;
    }

    /**
     * A null object returns null silently, but a missing key throws inside getString, which is
     * logged and then returned as null. This makes absent keys in the decrypted, data or inner
     * objects show up in the log.
     */
    public final String getStringOrNull(JSONObject json, String key) {
        if (json == null) {
            return null;
        }

        try {
            return json.getString(key);
        }
        catch (Exception e) {
            PririRaLog.logException(e);
        }
        return null;
    }

    /**
     * 설정 내용의 텍스트화
     */
    @NonNull
    @Override
    public String toString() {
        // Every getter result is appended as it is, and StringBuilder appends a null String as the
        // four letters "null". Calling toString can also write log entries, because it re-parses
        // the items and performs lookups that log missing keys.
        StringBuilder builder = new StringBuilder();

        builder.append(StringDecoder.decode(""));
        builder.append(getRootLabel());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getRootCode());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getRootValue());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getRootAltString());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getSelectedString());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getChoiceLabel());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getPrimaryString());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getDataString());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getDataDefault());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getInnerLabel());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getInnerText());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getInnerString());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getChoiceString());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getChoiceCode());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getInnerInt());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getSizeLimit());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getChoiceTitle());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getChoiceMemo());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(getAltObjectString());

        // The items are parsed again on each call rather than cached. When parsing fails, the text
        // built so far is returned without the item count.
        TVItem[] items = parseItems();
        if (items == null) {
            return builder.toString();
        }

        builder.append(StringDecoder.decode(""));
        builder.append(items.length);

        // For each item this appends a separator, the zero-based index, a second separator and the
        // item text.
        for (int i = 0; i < items.length; i++) {
            builder.append(StringDecoder.decode(""));
            builder.append(i);
            builder.append(StringDecoder.decode(""));
            builder.append(items[i].getText());
        }

        return builder.toString();
    }

    /**
     * 모드에 따라 복호화된 객체 또는 루트 객체에서 정수값을 추출한다
     *
     * @return 정수값, 없거나 음수이면 50
     */
    public int getSizeLimit() {
        // The source of the value follows the same mode test as the other switched getters.
        String value = null;

        if (StringUtil.isEmpty(mode) == false && mode.startsWith(StringDecoder.decode(""))) {
            value = getStringOrNull(decryptedJson, StringDecoder.decode(""));
        }
        else {
            value = getRootString(StringDecoder.decode(""));
        }

        // A null or empty value gives the default of 50 before any parsing is attempted.
        if (StringUtil.isEmpty(value)) {
            return 50;
        }

        int t = StringUtil.parseInt(value);
        // Zero counts as valid, so a parsed value of 0 returns 0. A parsed value of -3 falls
        // through to 50, as does any other result of -1 or below.
        if (t > -1) {
            return t;
        }
        return 50;
    }

}
