/*
 * Builds the PAY_KEY server and API URLs from the launcher's stored API data, reads values out of
 * JSON settings, and performs public-key encryption with Base64 output. The URL builders call init
 * on the LauncherServiceConfigData and LauncherApiData instances before querying them, and fall
 * back to decoded constants when a value is empty. getJsonString is the shared lookup used by the
 * temporary-setting readers and by parseCellfieData, which turns a JSON string into a CellfieData
 * with defaults for missing or bad fields.
 */
package com.pririra.service.tappay;

import android.content.Context;
import android.os.Build;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherApiData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.launcher.data.LauncherTemporaryData;
import com.pririra.service.tappay.data.CellfieData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.pririra.support.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TapPayUtil {

    /**
     * Returns the PAY_KEY server URL read from apiData, or a decoded fallback both when apiData is
     * empty and when the lookup yields nothing. It calls init on the shared LauncherApiData
     * instance before reading from it.
     */
    public static String getPayKeyServerUrl(Context context, String apiData) {

        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        String result = StringDecoder.decode("");
        if (StringUtil.isEmpty(apiData)) {
            return result;
        }

        LauncherApiData launcherApiData = LauncherApiData.getInstance();
        launcherApiData.init(context, apiData);
        String urlString = launcherApiData.getCallQuestServerUrl(LauncherServiceType.PAY_KEY);

        if (!StringUtil.isEmpty(urlString)) {
            result = urlString;
        }
        else {
            result = StringDecoder.decode("");
        }

        return result;
    }

    /**
     * JSONデータから同じキーを持つデータを取得します。
     *
     * @param key    キーワード
     * @param jsonObject JSONObject型データ
     * @return 検索結果一致値
     */
    public static String getJsonString(String key,
                                       JSONObject jsonObject) {
        String result = null;

        // A missing key yields null without calling getString; a JSONException from getString is
        // printed and also yields null, so callers must handle null.
        boolean isItemExists = jsonObject.has(key);
        if (!isItemExists) {
            return result;
        }

        try {
            result = jsonObject.getString(key);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        return result;
    }

    /**
     * Encrypts plainText in one doFinal call with a cipher whose transformation comes from a
     * decoded constant, then Base64-encodes the result. On SDK levels below O the encoding is
     * skipped and null is returned; cipher failures propagate as the declared exceptions.
     */
    public static String encryptBase64(byte[] plainText, PublicKey publicKey)
            throws NoSuchPaddingException,
            NoSuchAlgorithmException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {
        String returnValue = null;
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedBytes = cipher.doFinal(plainText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            returnValue = Base64.getEncoder().encodeToString(encryptedBytes);
        }
        return returnValue;
    }

    /**
     * When the key text contains a decoded marker, three decoded substrings are removed from it.
     * The rest is Base64-decoded and built into an X.509 public key by a KeyFactory for a decoded
     * algorithm name. Below SDK O the decode step is skipped and the empty byte array is passed
     * on.
     */
    public static PublicKey parsePublicKey(String publicKeyString)
            throws NoSuchAlgorithmException, InvalidKeySpecException {

        byte[] decoded = new byte[0];

        if(publicKeyString.contains(StringDecoder.decode(""))){

            publicKeyString = publicKeyString.replace(StringDecoder.decode(""), "");
            publicKeyString = publicKeyString.replace(StringDecoder.decode(""), "");
            publicKeyString = publicKeyString.replace(StringDecoder.decode(""), "");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            decoded = Base64.getDecoder().decode(publicKeyString);
        }

        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
        return keyFactory.generatePublic(new X509EncodedKeySpec(decoded));
    }

    /**
     * PAY_KEY 用のサーバURLを組み立てます。
     */
    public static String buildPayServerUrl(Context context) {

        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        String result;

        // Combines the server URL from getPayKeyServerUrl with the PAY_KEY API path. With an API
        // path, the result is the server URL, a decoded separator, then the path; without one, the
        // server URL alone is returned. getPayKeyServerUrl runs even when apiData is empty and
        // then supplies its own fallback.
        LauncherServiceConfigData serviceConfigData = LauncherServiceConfigData.getInstance();
        serviceConfigData.init(context);
        String apiData = serviceConfigData.getCallQuestAPIData();
        String insertData = getPayKeyServerUrl(context, apiData);

        String insertURL = StringDecoder.decode("");
        // 連携データがあれば PAY_KEY 用のAPIのURLを取得してつなげる
        if (!StringUtil.isEmpty(apiData)) {
            LauncherApiData launcherApiData = LauncherApiData.getInstance();
            launcherApiData.init(context, apiData);
            insertURL = launcherApiData.getCallQuestAPIUrl(LauncherServiceType.PAY_KEY);

        }

        if (StringUtil.isEmpty(insertURL)) {
            result = insertData;
        }
        else {
            result = new StringBuilder()
                    .insert(0, insertData)
                    .append(StringDecoder.decode(""))
                    .append(insertURL)
                    .toString();

            PririRaLog.info(StringDecoder.decode(""),
                    new StringBuilder()
                            .insert(0, StringDecoder.decode(""))
                            .append(result)
                            .append(StringDecoder.decode(""))
                            .toString()
            );
        }

        return result;
    }

    /**
     * ホストURLに応じてURLを組み立てます。
     */
    public static String buildPayUrl(Context context, String hostURL) {

        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        // Only whether hostURL contains a decoded marker matters here. It picks one of two decoded
        // base URLs, to which a decoded separator and a decoded path are appended; hostURL itself
        // is not part of the result. A null hostURL throws NullPointerException.
        String useURL;
        if (!hostURL.contains(StringDecoder.decode(""))) {
            useURL = StringDecoder.decode("");
        } else {
            useURL = StringDecoder.decode("");
        }

        String insertURL = StringDecoder.decode("");
        String result = new StringBuilder()
                .insert(0, useURL)
                .append(StringDecoder.decode(""))
                .append(insertURL)
                .toString();

        PririRaLog.info(StringDecoder.decode(""),
                new StringBuilder()
                        .insert(0, StringDecoder.decode(""))
                        .append(result)
                        .append (StringDecoder.decode(""))
                        .toString()
        );

        return result;
    }

    /**
     * Parses the temporary server setting as JSON and returns the value under a decoded key. The
     * result is empty when no setting is stored and null when the key is absent; malformed JSON is
     * rethrown as RuntimeException.
     */
    public static String getTempBoinenValue(Context context) {

        String solution = "";
        LauncherTemporaryData data = LauncherTemporaryData.getInstance();
        data.init(context);

        String tmpTestdata = data.getTempBoinenServer();
        if (!StringUtil.isEmpty(tmpTestdata)) {

            try {
                JSONObject tempDataJSON = new JSONObject(tmpTestdata);
                String checkKey = StringDecoder.decode("");
                solution = getJsonString(checkKey, tempDataJSON);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        return solution;
    }

    /**
     * Same lookup as getTempBoinenValue on the same stored setting, but under its own decoded key,
     * with the same empty, null and RuntimeException outcomes.
     */
    public static String getTempBoinenId(Context context) {

        String solution = "";
        LauncherTemporaryData data = LauncherTemporaryData.getInstance();
        data.init(context);

        String tmpTestdata = data.getTempBoinenServer();
        if (!StringUtil.isEmpty(tmpTestdata)) {

            try {
                JSONObject tempDataJSON = new JSONObject(tmpTestdata);
                String checkKey = StringDecoder.decode("");
                solution = getJsonString(checkKey, tempDataJSON);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        return solution;
    }

    /**
     * Reads the first default domain URL from the API data, using a decoded fallback when there is
     * no API data or the URL is empty. It returns false only when that URL contains a decoded
     * marker.
     */
    public static Boolean isDefaultDomainValid(Context context) {

        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        String workURLStr;

        LauncherServiceConfigData serviceConfigData = LauncherServiceConfigData.getInstance();
        serviceConfigData.init(context);
        String apiData = serviceConfigData.getCallQuestAPIData();

        if (!StringUtil.isEmpty(apiData)) {
            LauncherApiData launcherApiData = LauncherApiData.getInstance();
            launcherApiData.init(context, apiData);
            workURLStr = launcherApiData.getDefaultDomainUrl(0);

            if (StringUtil.isEmpty(workURLStr)) {
                workURLStr = StringDecoder.decode("");
            }

        } else {
            workURLStr = StringDecoder.decode("");
        }

        if (workURLStr.contains(StringDecoder.decode(""))) {
            return false;
        }

        return true;
    }

    /**
     * JSON文字列から CellfieData を作成します。
     */
    public static CellfieData parseCellfieData(String jsonStr) {

        // Decoded JSON key names for the five fields read from jsonStr.
        String index = StringDecoder.decode("");
        String name = StringDecoder.decode("");
        String cardType = StringDecoder.decode("");
        String address = StringDecoder.decode("");
        String valid = StringDecoder.decode("");

        CellfieData resultData = new CellfieData();

        try {
            JSONObject workJson = new JSONObject(jsonStr);

            String workStr = getJsonString(index, workJson);
            // Index defaults to 1 when absent and is raised to 1 when not positive: "3" stays 3,
            // while "0" and "-2" become 1. A non-numeric value throws NumberFormatException, which
            // the catch below turns into the all-default result.
            Integer workInt = 0;
            if (StringUtil.isEmpty(workStr)) {
                workInt = 1;
            }
            else {
                workInt = Integer.parseInt(workStr);
                if (workInt <= 0) {
                    workInt = 1;
                }
            }
            resultData.setIndex(workInt);

            workStr = getJsonString(name, workJson);
            if (StringUtil.isEmpty(workStr)) {
                workStr = StringDecoder.decode("");
            }
            resultData.setName(workStr);

            workStr = getJsonString(cardType, workJson);
            if (StringUtil.isEmpty(workStr)) {
                workStr = StringDecoder.decode("");
            }
            resultData.setCardType(workStr);

            workStr = getJsonString(address, workJson);
            if (StringUtil.isEmpty(workStr)) {
                workStr = StringDecoder.decode("");
            }
            resultData.setAddress(workStr);

            // valid is true when the key is missing or the value equals a decoded constant, and
            // false for any other value.
            workStr = getJsonString(valid, workJson);
            if (StringUtil.isEmpty(workStr)) {
                resultData.setValid(true);
            } else {
                if (workStr.equals(StringDecoder.decode(""))) {
                    resultData.setValid(true);
                } else {
                    resultData.setValid(false);
                }
            }
        } catch (Exception e) {
            // Any failure, including invalid JSON or a bad index, resets the five parsed fields to
            // their defaults and discards values already set in the try block.
            resultData.setIndex(1);
            resultData.setName(StringDecoder.decode(""));
            resultData.setCardType(StringDecoder.decode(""));
            resultData.setAddress(StringDecoder.decode(""));
            resultData.setValid(true);
            e.printStackTrace();
        }
        // These fields get the same fixed values whatever jsonStr contains, and the fields not set
        // in this method stay null.
        resultData.setQuantity(1);
        resultData.setTimeout(7);
        resultData.setSource("");
        resultData.setDetail("");
        resultData.setMode(0);
        resultData.setOffset(0);
        resultData.setLimit(0);
        resultData.setLevel(0);
        resultData.setStatus(0);
        return resultData;
    }
}
