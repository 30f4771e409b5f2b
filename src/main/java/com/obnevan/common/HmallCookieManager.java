/*
 * Wraps the platform WebView CookieManager for the app domain (StaticParameter.domainSuffix). It
 * parses the semicolon-separated cookie string into single values or a name-to-value map, writes,
 * empties and expires cookies, and copies the access-token cookie into SecurePrefs. Parsing splits
 * on ';' and then on '=', so a value that itself contains '=' keeps only the part before the
 * second '='. Constructing the instance turns cookie acceptance on, so getInstance should run
 * before cookies are relied on.
 */
package com.obnevan.common;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HmallCookieManager {

    public static HmallCookieManager instance;

    public static String accessTokenCookie = "accessToken";
    public static String refreshTokenCookie = "refreshToken";
    public static String refreshTokenKeyCookie = "refreshTokenKey";
    public static String uh2oxidCookie = "uh2oxid";
    public static String ehUserIpCookie = "EHUserIP";
    public static String recentViewShpgCookie = "recentViewShpgCoki";
    public static String ehCartSizeCookie = "EHCartSize";
    public static String newCustGroupCookie = "NewCustGroup";
    public static String hsEmpAgrYnCookie = "hsEmpAgrYn";

    public static String encCustNoHexCookie = "encCustNoHex";
    public static String ivHexCookie = "ivHex";

    public static String smartJsessionIdCookie = "SMART_JSESSIONID";
    public static String ehCustNoCookie = "EHCustNO";
    public static String encEhCustNoCookie = "ENCEHCustNO";
    public static String loginAutoCookie = "login_Auto";
    /**
     * This copies accessTokenCookie's value at class load; these fields are not final, so
     * reassigning one later does not change the other.
     */
    public static String ACCESS_TOKEN_KEY = accessTokenCookie;

    // Cookies that a login sets and a logout removes; where one of them is named above, it shares
    // that name.
    public static String loginCookie = "loginYn";
    public static String authCookie = "authKey";
    public static String sessionCookie = smartJsessionIdCookie;
    public static String tokenCookie = accessTokenCookie;
    public static String memberCookie = "memberKey";
    public static String custNoCookie = ehCustNoCookie;
    public static String custNameCookie = "EHCustNM";
    public static String custGradeCookie = "EHCustGrade";
    public static String cartCookie = "basktKey";
    public static String autoLoginCookie = loginAutoCookie;
    public static String loginTypeCookie = "loginType";
    public static String snsLoginCookie = "snsLoginType";

    /**
     * The instance is created lazily on the first call, without locking.
     */
    public static HmallCookieManager getInstance() {
        if (instance == null) {
            instance = new HmallCookieManager();
        }
        return instance;
    }

    public Map<String, String> getCookieMap() {

        String cookies = getCookieString();
        Log.d("GHTEST_COOKIE", "cookies: " + cookies );

        if (!TextUtils.isEmpty(cookies)) {
            // Example: "a=1; b=2; c" gives the keys "a" and "b" (spaces stripped) with the values
            // "1" and "2". "c" has no '=' and is skipped, and a repeated name overwrites the
            // earlier entry.
            String[] array = cookies.split(";");
            Map<String, String> cookieMap = new HashMap<>();

            for (final String cookie : array) {

                String[] nameValue = cookie.split("=");
                if(nameValue.length > 1) {
                    Log.d("GHTEST_COOKIE", "cookieMap kv: " + nameValue[0].replace(" ", ""), "" + nameValue[1]);
                    cookieMap.put(nameValue[0].replace(" ", ""), "" + nameValue[1]);
                }
            }

            Log.d("GHTEST_COOKIE", "####### cookieMap: " +cookieMap);

            return cookieMap;
        }
        // The result is null, not an empty map, when the domain has no cookies.
        return null;
    }

    /** getCookieValue under the name some callers use. */
    public String getCookie(String valueKey) {
        return getCookieValue(valueKey);
    }

    /** The address whose cookies the app keeps. */
    public String getCookieDomain() {
        return StaticParameter.domainSuffix;
    }

    /** Expires every cookie stored for the domain. */
    public void clearCookiesForDomain(String domain) {
        String cookies = CookieManager.getInstance().getCookie(domain);
        if (TextUtils.isEmpty(cookies)) return;
        for (String cookie : cookies.split(";")) {
            // Each name is trimmed and re-set with an empty value and a 1970 expiry, which makes
            // the store drop that cookie.
            String name = cookie.split("=")[0].trim();
            if (!name.isEmpty()) {
                CookieManager.getInstance().setCookie(domain, name + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
            }
        }
        CookieManager.getInstance().flush();
    }

    public String getCookieString() {
        return CookieManager.getInstance().getCookie(StaticParameter.domainSuffix);
    }

    public String getCookieValue(String valueKey) {
        String result = null;

        try {
            String cookies = CookieManager.getInstance().getCookie(StaticParameter.domainSuffix);
            if (!TextUtils.isEmpty(cookies)) {
                String[] array = cookies.split(";");
                for (final String cookie : array) {

                    String[] nameValue = cookie.split("=");
                    // Names are matched by substring on the untrimmed name, and the first match
                    // wins. For example, asking for refreshTokenCookie returns the refreshTokenKey
                    // cookie's value if that cookie comes first.
                    if(nameValue.length > 1 && nameValue[0].contains(valueKey)) {
                        return "" + nameValue[1];
                    }
                }
            }
        } catch (Exception e) {
            Log.e("get cookie value exception");
        }
        // Returns null when nothing matches, when no cookies are stored, or after a caught
        // exception.
        return result;
    }

    public String getCookieValueForUrl(String url, String valueKey) {
        String result = null;

        try {
            // This uses the same substring matching as getCookieValue, but works for any URL, and
            // exceptions are dropped without logging.
            String cookies = CookieManager.getInstance().getCookie(url);

            if (!TextUtils.isEmpty(cookies)) {
                String[] array = cookies.split(";");
                for (final String cookie : array) {

                    String[] nameValue = cookie.split("=");
                    if(nameValue.length > 1 && nameValue[0].contains(valueKey)) {
                        return "" + nameValue[1];
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }


    public void clearAllCookies() {
        // Both calls run asynchronously; a null callback means completion is not reported.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().removeSessionCookies(null);
    }

    public void clearLoginCookies(){
        // These cookies are set to empty values rather than expired, and nothing is flushed here.
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, ehCustNoCookie + "=");
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, loginAutoCookie + "=");
    }

    public String removeCookies(String[] keyList) {
        try {
            Map<String, String> cookieMap = getCookieMap();
            StringBuilder sb = new StringBuilder();
            Log.d("GHTEST_COOKIE", "removeCookie cookiemap: " + cookieMap );

            // Example: with cookies "a=1; b=2" and keyList {"b", null, "x"}, b is expired and
            // "a=1;" is returned. Null keys and absent keys are skipped. The result lists the
            // remaining parsed cookies in HashMap order, not their original order, and is "" when
            // no cookies exist or an exception occurs.
            if (cookieMap != null && cookieMap.size() > 0) {

                List<String> removeCookieList = new ArrayList<>();

                Iterator<String> iter = cookieMap.keySet().iterator();
                while(iter.hasNext()) {
                    String key = iter.next();
                    Log.d("GHTEST_COOKIE", "cookieMap key: " + key );

                    for (String removeCookieKey : keyList) {



                        // Matching here uses exact equality, unlike getCookieValue's substring
                        // match.
                        if (removeCookieKey != null && key != null
                                && key.equals(removeCookieKey)) {

                            Log.d("GHTEST_COOKIE", "# remove key: " + key);
                            removeCookieList.add(removeCookieKey);
                            Log.d("J4..... removeCookieList add: " + removeCookieKey);

                        }

                    }
                }

                if (removeCookieList.size() > 0) {
                    for (String removeKey : removeCookieList) {
                        Log.d("GHTEST_COOKIE", "### remove Key: " + removeKey);
                        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, removeKey + "=; " + "Expires=Thu, 01 Jan 1970 00:00:00 GMT");
                        cookieMap.remove(removeKey);

                    }
                    // A single flush after all expiries persists them together.
                    CookieManager.getInstance().flush();
                }
                Log.d("GHTEST_COOKIE", "### 지워진 후 쿠키 정보 cookieMap: " +cookieMap);

                iter = cookieMap.keySet().iterator();
                while(iter.hasNext()) {
                    String key = iter.next();

                    sb.append(key).append("=").append(cookieMap.get(key)).append(";");
                }

            }
            return sb.toString();
        } catch (Exception e) {
            Log.d("GHTEST_COOKIE", "catch e: " + e.getMessage() );
            Log.e(e.getMessage());
        }

        return "";
    }



    public static void logSessionCookieRemoval(Boolean val) {
        Log.d("remove session cookie : " + val);
    }

    public void removeSessionCookies2() {
        // The callback receives whether any session cookies were removed.
        CookieManager.getInstance().removeSessionCookies(HmallCookieManager::logSessionCookieRemoval);
    }

    // remove token cookies
    public void clearTokenCookies(){
        // The token cookies are emptied, not expired, and nothing is flushed here.
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, accessTokenCookie + "=");
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, refreshTokenCookie + "=");
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, refreshTokenKeyCookie + "=");
    }

    /** accessToken 값 secure storage prefs에 저장 **/
    public void saveAccessTokenToPrefs(Context context) {

        String accessToken = getCookieValue(accessTokenCookie);

        try {

            SecurePrefs prefs = new SecurePrefs(context);

            // When the cookie is missing or empty, the stored token is overwritten with "", so
            // prefs do not keep a token the cookie store has lost. SecurePrefs errors are printed,
            // not thrown.
            if(!StringUtil.isEmpty(accessToken)) {
                prefs.putString2("hmall_access_token", accessToken);
                Log.d("UX-14073 ismsp accesstoken saved: " + !StringUtil.isEmpty(prefs.getString("hmall_access_token")));
            } else {
                prefs.putString2("hmall_access_token", "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCookie2(String key, String value) {
        // A trailing ';' is appended; unlike setRawCookie, this does not flush.
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, key + "=" + value + ";");
    }

    public void setRawCookie(String val) {
        // val is passed whole, so it may carry attributes such as Expires along with name=value.
        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, val);
        flushCookies();
    }

    public void flushCookies() {
        CookieManager.getInstance().flush();
    }


    // flush cookies and save accessToken value to prefs
    public void flushAndSaveAccessToken(Context context){
        CookieManager.getInstance().flush();
        saveAccessTokenToPrefs(context);
    }

    public HmallCookieManager() {
        // Enables cookie acceptance for WebViews at every construction, including the first
        // getInstance call.
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
