/*
 * Static helpers for an app built around a WebView: logout and cookie cleanup, choosing domains
 * from a saved start URL, resolving links against the dynamic main-tab template list, toast-like
 * bottom dialogs, push-consent syncing with the server and IxvoTor, VIP flag tracking, and small
 * display and formatting helpers. Most members are static and share state through StaticParameter
 * fields, the ApplicationData tab list, the DBManger property store and the "hmall_pref"
 * preferences. Repository calls finish in callbacks after the calling method has returned.
 * Instance methods are reached through the lazily created shared object from getInstance or with.
 */
package com.obnevan.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvotor.IxvoTor;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.data.ApplicationData;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.repository.AppInfoRepository;
import com.obnevan.common.network.repository.MainRepository;
import com.obnevan.common.network.repository.UserRepository;
import com.obnevan.common.network.vo.CustAppInfVO;
import com.obnevan.common.network.vo.EncCustNoVO;
import com.obnevan.common.network.vo.SelectCustAppInfVO;
import com.obnevan.common.view.HmallToast;
import com.obnevan.common.view.SharedWebViewManager;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.preference.HmallPreference;
import com.obnevan.system.utils.StringUtil;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.v2.core.AdBrixRm;
import com.kakao.sdk.common.util.KakaoCustomTabsClient;
import com.kakao.sdk.share.ShareClient;
import com.kakao.sdk.share.WebSharerClient;
import com.kakao.sdk.share.model.SharingResult;
import com.kakao.sdk.template.model.FeedTemplate;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance field is prefix; the instance methods take their inputs from arguments and
 * static state, so one shared object serves every caller.
 */
public class CommonUtil {

    public String prefix = "HDHS_";
    /**
     * Filled lazily by getInstance; the null check and assignment there are not synchronized.
     */
    public static CommonUtil instance = null;

    /**
     * Callback pair for an operation that ends either in success or with an error message.
     */
    public interface CallbackToAct {
        void onComplete();
        void onError(String msg);
    }

    /**
     * Notified by logoutAll once the VIP preference has been reset; logoutAll passes false as
     * isVip.
     */
    public interface WebLogoutListener {
        void onLogout(boolean isVip);
    }

    public CommonUtil() {

    }

    /**
     * Returns the shared object, creating it on the first call; with() performs the same lookup.
     */
    public static CommonUtil getInstance() {
        if (instance == null) {
            instance = new CommonUtil();
        }
        return instance;
    }

    /**
     * Logs out on the server and locally side by side. The repository call is asynchronous and
     * clears login data on success and on error alike, so a failed server logout still leaves the
     * device logged out. Cookies, the shared WebView session and the VIP flag are cleared right
     * away without waiting for the server, so the listener fires from clearVipFlag before the
     * server has answered.
     */
    public static void logoutAll(Context context, WebLogoutListener listener) {
        new UserRepository().logoutApp(respResult -> {
            Log.d("logout : " + respResult.successYn);
            new LoginUtil().clearLoginData(context);
        }, error -> {
            Log.e(error.getErrorMessage());
            new LoginUtil().clearLoginData(context);
        });

        // resetCookies removes the login set only when a login cookie has a value and then clears
        // the whole cookie domain; the explicit list below removes the named cookies in any case.
        resetCookies(context);
        HmallCookieManager.getInstance().removeCookies(new String[]{
                HmallCookieManager.loginCookie, HmallCookieManager.authCookie, HmallCookieManager.sessionCookie,
                HmallCookieManager.tokenCookie, HmallCookieManager.custNoCookie, HmallCookieManager.custNameCookie,
                HmallCookieManager.custGradeCookie, HmallCookieManager.cartCookie, HmallCookieManager.autoLoginCookie,
                HmallCookieManager.loginTypeCookie, HmallCookieManager.snsLoginCookie});

        // The shared WebView manager logs out its own session; its callback only logs, so nothing
        // here waits on it.
        SharedWebViewManager.shared().logoutSync(() -> Log.d("[LOGOUT] logout sync end"));

        // clearVipFlag runs synchronously and commits before invoking this lambda, so by the time
        // the listener hears onLogout(false) the VIP preference is already reset and a redraw is
        // flagged if the user had been VIP.
        clearVipFlag(context, isVip -> {
            Log.d("GHTEST", "[VIP] Logout시 VIP 일반회원 처리 완료");
            listener.onLogout(false);
            return null;
        });

        // -1 is no real year, month or day, so any later comparison of these keys with a real date
        // does not match.
        context.getSharedPreferences("ml_shared_preferences_name", Context.MODE_PRIVATE)
                .edit()
                .putInt("lastYear", -1)
                .putInt("lastMonth", -1)
                .putInt("lastDay", -1)
                .apply();
    }

    /**
     * 로그인 쿠키가 있으면 쿠키를 삭제하고, 도메인 쿠키를 정리
     */
    public static void resetCookies(Context context) {
        // clearCookies runs only when the login cookie currently holds a value.
        if (!StringUtil.isEmpty(HmallCookieManager.getInstance().getCookie(HmallCookieManager.loginCookie))) {
            clearCookies(context);
        }
        // Runs whether or not a login cookie was found, so the domain's cookies are always
        // cleared.
        clearDomainCookies(context);
    }

    /**
     * Removes a fixed list of named cookies; unlike the list in logoutAll it also includes
     * memberCookie.
     */
    public static void clearCookies(Context context) {
        // 기존 쿠키 삭제
        String[] cookiesToClear = {HmallCookieManager.memberCookie, HmallCookieManager.sessionCookie,
                HmallCookieManager.authCookie, HmallCookieManager.tokenCookie, HmallCookieManager.loginCookie,
                HmallCookieManager.custNoCookie, HmallCookieManager.custNameCookie, HmallCookieManager.custGradeCookie,
                HmallCookieManager.cartCookie, HmallCookieManager.autoLoginCookie, HmallCookieManager.loginTypeCookie,
                HmallCookieManager.snsLoginCookie};
        HmallCookieManager.getInstance().removeCookies(cookiesToClear);
    }

    /**
     * Clears every cookie stored for the domain the cookie manager reports, not only the named
     * ones.
     */
    public static void clearDomainCookies(Context context) {
        String domain = HmallCookieManager.getInstance().getCookieDomain();
        HmallCookieManager.getInstance().clearCookiesForDomain(domain);
    }

    /**
     * 저장된 초기 URL로 도메인 설정
     */
    public static void initDomain(Context context) {
        // Points domainUrl and apiUiDomain at the saved start URL, then picks the API domain by
        // the URL's prefix: a URL containing the hard-coded development host uses the default API
        // domain, the second and third domains use their paired API domains, a URL starting with
        // firstDomain keeps the apiDomain already set, and any other URL falls back to the
        // defaults. An empty saved value changes nothing, and any exception is logged with earlier
        // values kept.
        try {

            // Read from the "com.obnevan" preference file, which is separate from the "hmall_pref"
            // file used by the push and VIP code.
            SharedPreferences preferences = context.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
            String initPath = preferences.getString("init_url", "");

            // getString's "" default means a never-saved key lands here as empty and skips the
            // whole block.
            if (initPath != null && !initPath.equals("")) {

                StaticParameter.domainUrl = initPath;
                StaticParameter.apiUiDomain = initPath;

                if (initPath.contains("dev.sampleshop.example")) {
                    Log.d("[Domain] initDomain " + StaticParameter.domainUrl);
                    StaticParameter.apiDomain = StaticParameter.defaultApiDomain;
                } else if (initPath.startsWith(StaticParameter.secondDomain)) {
                    StaticParameter.domainUrl = initPath;
                    StaticParameter.apiUiDomain = initPath;
                    StaticParameter.apiDomain = StaticParameter.secondApiDomain;
                } else if (initPath.startsWith(StaticParameter.thirdDomain)) {
                    StaticParameter.domainUrl = initPath;
                    StaticParameter.apiUiDomain = initPath;
                    StaticParameter.apiDomain = StaticParameter.thirdApiDomain;
                } else if (!initPath.startsWith(StaticParameter.firstDomain) && !initPath.startsWith(StaticParameter.thirdDomain)) {
                    Log.d("[Domain] initDomain " + StaticParameter.domainUrl);
                    StaticParameter.apiDomain = StaticParameter.defaultApiDomain;
                    StaticParameter.apiUiDomain = StaticParameter.defaultUiDomain;
                }
            }

            Log.d("init domain : " + StaticParameter.domainUrl);
            Log.d("init api (UI) domain : " + StaticParameter.apiUiDomain);
            Log.d("init api domain : " + StaticParameter.apiDomain);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * 상태바 스타일 설정 (1234: 흰 배경 + 어두운 아이콘, 4321: 검은 배경)
     */
    public static void setStatusBarStyle(Window window, int mode) {
        // Mode 1234 gives a white bar with dark icons and 4321 a black bar with light icons. On
        // API 30 and later any other mode returns with nothing changed; below API 30 any other
        // mode still gets the bar-background flag set and translucency cleared before returning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = window.getInsetsController();
            // The insets controller may be null, in which case the bar style is left as it is.
            if (insetsController == null) {
                return;
            }
            if (mode == 1234) {
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                window.setStatusBarColor(Color.WHITE);
                return;
            }
            if (mode != 4321) {
                return;
            }
            // Clearing only the LIGHT_STATUS_BARS bit (value 0 under that mask) makes the icons
            // light; the black colour is set after the branch.
            insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // and FLAG_TRANSLUCENT_STATUS is clear.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (mode == 1234) {
                window.setStatusBarColor(Color.WHITE);
                // Replaces the decor view's system UI visibility with just the light-status-bar
                // flag, which gives dark icons on the white bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return;
            }
            if (mode != 4321) {
                return;
            }
        }
        // Shared final step for mode 4321 on every API level.
        window.setStatusBarColor(Color.BLACK);
    }

    /**
     * Resolves url against root when it is not absolute and returns its raw query. Absolute means
     * starting with "http", so "https" counts too. A leading slash is appended to root directly
     * and a missing one is inserted: with root R, "x?y=1" becomes R + "/x?y=1" and the query
     * "y=1". Uri.getQuery gives null for a link with no '?'; "" only comes back when an exception
     * such as a null url is caught.
     */
    public static String getUriQuery(String root, String url) {
        try {
            if (url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                return uri.getQuery();
            } else {
                if (url.startsWith("/")) {
                    Uri uri = Uri.parse(root + url);
                    return uri.getQuery();
                } else {
                    Uri uri = Uri.parse(root + "/" + url);
                    return uri.getQuery();
                }
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        return "";
    }

    /**
     * Matches the whole string against the platform WEB_URL pattern, so a URL embedded in other
     * text gives false; null and empty give false without matching.
     */
    public static boolean isWebUrl(String url) {
        if (url != null && url.length() > 0) {
            Pattern patt = Patterns.WEB_URL;
            Matcher matcher = patt.matcher(url);
            if (matcher.matches()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same resolving rules as getUriQuery but returns the path. Only the leading-slash branch
     * collapses "//" to "/", which covers a root ending in a slash joined to a path starting with
     * one: R + "/" and "/main" first give the path "//main", returned as "/main".
     */
    public static String getUriPath(String root, String url) {
        try {
            if (url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                return uri.getPath();
            } else {
                if (url.startsWith("/")) {
                    Uri uri = Uri.parse(root + url);
                    return uri.getPath().replace("//", "/");
                } else {
                    Uri uri = Uri.parse(root + "/" + url);
                    return uri.getPath();
                }
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        return "";
    }

    /**
     * Plain concatenation with no separator added, so path needs a leading slash unless domainUrl
     * ends with one.
     */
    public static String toFullUrl(String path) {
        return StaticParameter.domainUrl + path;
    }

    /**
     * Finds the tab template whose mainDispSeq equals mainSeq and builds its absolute URL, merging
     * the query of param into the template's call URL. Duplicate pairs are dropped only when
     * identical as whole "key=value" text, so two different values for one key both stay, and the
     * HashSet loses the original pair order. Returns "" when there is no tab list, no template
     * matches, or any step throws.
     */
    public static String buildMainUrlForSeq(String param, String mainSeq) {
        Log.d("changeMainUrl : " + param + " / mainSeq : " + mainSeq);
        DynamicTabVo vo = ApplicationData.getInstance().getDynamicTabVo();
        String url = "";

        if (vo != null && vo.template_list != null) {
            try {
                for (int i = 0; i < vo.template_list.length; i++) {
                    if (mainSeq.equals(vo.template_list[i].mainDispSeq)) {
                        String q = CommonUtil.getUriQuery(StaticParameter.domainUrl, param);

                        // The template's call URL is appended to domainUrl as it stands; a doubled
                        // slash after the host is repaired by the replace below.
                        String tmp = StaticParameter.domainUrl + vo.template_list[i].appMainCallUrl;
                        if (!StringUtil.isEmpty(q)) {
                            // Joined with '&', which relies on appMainCallUrl already holding a
                            // '?' query.
                            url = tmp + "&" + q;
                        } else {
                            url = tmp;
                        }

                        // Removes the doubled slash that appears when domainUrl ends with a slash
                        // and the call URL starts with one; only hosts ending in ".com" are
                        // matched.
                        url = url.replace(".com//", ".com/");

                        //      중복 파라미터 제거
                        String[] queryPairsArr = CommonUtil.getUriQuery(StaticParameter.domainUrl, url).split("&");
                        // Example: the query "a=1&b=2&a=1" splits into three pairs, the set keeps
                        // two, and the rebuilt query is "?" plus those two joined by '&' in the
                        // set's iteration order.
                        List<String> queryPairList = new ArrayList<>(new HashSet<>(Arrays.asList(queryPairsArr)));
                        String query = "";

                        for (int p = 0; p < queryPairList.size(); p++) {
                            if (p == 0) {
                                query = "?" + queryPairList.get(p);
                            } else {
                                query += "&" + queryPairList.get(p);
                            }
                        }
                        // The path comes from the template URL alone, and the path plus rebuilt
                        // query is prefixed with domainUrl once more before the slash repair.
                        url = CommonUtil.getUriPath(StaticParameter.domainUrl, vo.template_list[i].appMainCallUrl) + query;
                        url = (StaticParameter.domainUrl + url).replace(".com//", ".com/");
                        Log.d("[isMainUrl] result url : " + url);
                        break;
                    }
                }

            } catch (Exception e) {
                Log.e(e.getMessage());
                url = "";
            }
        }

        return url;
    }

    /**
     * Same resolving rules as getUriQuery; Uri.getQueryParameter returns the decoded value of the
     * first parameter with that name or null when the link lacks it, and "" comes back only when
     * an exception is caught.
     */
    public static String getUriQueryParam(String root, String url, String queryParamName) {
        try {
            if (url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                return uri.getQueryParameter(queryParamName);
            } else {
                if (url.startsWith("/")) {
                    Uri uri = Uri.parse(root + url);
                    return uri.getQueryParameter(queryParamName);
                } else {
                    Uri uri = Uri.parse(root + "/" + url);
                    return uri.getQueryParameter(queryParamName);
                }
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        return "";
    }

    /**
     * Prefers mainSeq and falls back to mainDispSeq when mainSeq is absent or empty; with neither
     * present the lookup returns null.
     */
    public static String getMainSeqOrDispSeq(String param) {
        String mainSeq = CommonUtil.getUriQueryParam(StaticParameter.domainUrl, param, "mainSeq");

        if (StringUtil.isEmpty(mainSeq)) {
            mainSeq = CommonUtil.getUriQueryParam(StaticParameter.domainUrl, param, "mainDispSeq");
        }

        return mainSeq;
    }

    /**
     * Returns the main tab sequence named in a main-page link's query; only links that pass
     * isMainDomainUrl are read. A non-empty seq is returned on the first pass of the loop, since
     * both return branches give a string equal to seq. "" comes back when there is no tab list,
     * the link is not a main URL, or seq is empty.
     */
    public static String findMainDispSeq(String path) {
        DynamicTabVo vo = ApplicationData.getInstance().getDynamicTabVo();

        if (vo != null && vo.template_list != null) {
            try {
                Log.d("[메인 탭 체크] request url : " + path);

                String tmpParam = CommonUtil.getUriPath(StaticParameter.domainUrl, path);
                Log.d("[메인 탭 체크] request path path : " + tmpParam);

                if (isMainDomainUrl(path)) {
                    for (int i = 0; i < vo.template_list.length; i++) {
                        String mainSeq = CommonUtil.getUriQueryParam(StaticParameter.domainUrl, path, "mainSeq");
                        String mainDispSeq = CommonUtil.getUriQueryParam(StaticParameter.domainUrl, path, "mainDispSeq");
                        String mainCallSeq = vo.template_list[i].mainDispSeq;

                        Log.d("[메인 탭 체크] mainSeq : " + mainSeq);
                        Log.d("[메인 탭 mainDispSeq] mainSeq : " + mainDispSeq);
                        Log.d("[메인 탭 체크] mainCallSeq : " + mainCallSeq);

                        // A present but empty mainSeq still wins, since only null falls back to
                        // mainDispSeq; getMainSeqOrDispSeq also falls back on empty.
                        String seq = mainSeq != null ? mainSeq : mainDispSeq;

                        if (!StringUtil.isEmpty(seq) && mainCallSeq.equals(seq)) {
                            return mainCallSeq;
                        } else if (!StringUtil.isEmpty(seq)) {
                            return seq;
                        }
                    }

                }
            } catch (Exception e) {
                Log.e(e.getMessage());
            }
        }

        return "";
    }

    /**
     * Same resolving rules as getUriQuery but returns the Uri itself; null only when an exception
     * is caught, for example with a null url.
     */
    public static Uri parseUrl(String root, String url) {
        try {
            if (url.startsWith("http")) {
                return Uri.parse(url);
            } else {
                if (url.startsWith("/")) {
                    return Uri.parse(root + url);
                } else {
                    return Uri.parse(root + "/" + url);
                }
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        return null;
    }

    /**
     * key picks the compared field, "dispTrtyNm" or "dispTrtyNmCd"; any other key matches nothing.
     * Returns the mainDispSeq of the first matching template, otherwise "".
     */
    public static String findDispSeqByKey(String key, String val) {
        DynamicTabVo vo = ApplicationData.getInstance().getDynamicTabVo();

        if (vo != null && vo.template_list != null) {
            for (int i = 0; i < vo.template_list.length; i++) {
                if (key.equals("dispTrtyNm")) {
                    if (vo.template_list[i].dispTrtyNm != null && vo.template_list[i].dispTrtyNm.equals(val)) {
                        return vo.template_list[i].mainDispSeq;
                    }
                } else if (key.equals("dispTrtyNmCd")) {
                    if (vo.template_list[i].dispTrtyNmCd != null && vo.template_list[i].dispTrtyNmCd.equals(val)) {
                        return vo.template_list[i].mainDispSeq;
                    }
                }
            }
        }

        return "";
    }

    /**
     * Builds domainUrl + call URL + mainUrlSuffix for a menu that has a code, a call URL and a
     * sequence, else "". With the development-SSL preference on, the joined URL is parsed and a
     * path starting with "//" drops the call URL's first character: domainUrl ending in "/" and
     * call URL "/m" give the path "//m", so the call URL becomes "m". The preference is read
     * through MainActivity.instance.
     */
    public static String buildMenuUrl(DynamicTabVo.MenuList menu) {
        if (menu == null) {
            return "";
        }

        if (menu.dispTrtyNmCd != null && menu.appMainCallUrl != null && menu.mainDispSeq != null) {
            try {
                String url = menu.appMainCallUrl;

                if (HmallPreference.getInstance(MainActivity.instance.getApplicationContext()).isDevelopSslYn()) {
                    URL tmpUrl = null;

                    try {
                        tmpUrl = new URL(StaticParameter.domainUrl + url);
                    } catch (Exception e) {
                        Log.e(e.getMessage());
                    }

                    if (tmpUrl.getPath().startsWith("//")) {
                        // 여분의 슬래시 제거
                        url = url.substring(1);
                    }

                }

                return StaticParameter.domainUrl + url + StaticParameter.mainUrlSuffix;
            } catch (Exception e) {
                // Any exception falls back to the same concatenation without the slash trim.
                return StaticParameter.domainUrl + menu.appMainCallUrl + StaticParameter.mainUrlSuffix;
            }
        }

        return "";
    }

    /**
     * 액션 Toast
     */
    public static void showActionToast(Context context, final Activity activity, final Function0<Unit> action) {
        // Shows a dialog styled as a toast at the bottom with one button; a tap runs action and
        // then dismisses it, otherwise it closes itself after three seconds. FLAG_NOT_FOCUSABLE
        // leaves key input with the screen beneath. context creates the dialog while activity is
        // only checked before the timed dismiss, so both should refer to the same screen.
        try {
            final Dialog toastDialog = new Dialog(context, R.style.Q4);
            toastDialog.setContentView(R.layout.j0);
            toastDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            TextView btnGo = (TextView) toastDialog.findViewById(R.id.cl);
            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("UX-13469 toast button click");
                    action.invoke();
                    toastDialog.dismiss();
                }
            });

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            View et = toastDialog.findViewById(R.id.O4);
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) et.getLayoutParams();

            int pixel = 60;

            // widthPixels divided by density is the width in dp. Screens up to 420 dp get 15 dp
            // side margins and wider ones 60 dp, converted to pixels with +0.5 before truncation:
            // 360 dp at density 3 gives 15 × 3 + 0.5 = 45.5, so 45 px.
            float screenWidth = displayMetrics.widthPixels / displayMetrics.density;

            if (screenWidth <= 420) {
                pixel = 15;
                pixel = (int) (pixel * context.getResources().getDisplayMetrics().density + 0.5f);
            } else {
                pixel = (int) (pixel * context.getResources().getDisplayMetrics().density + 0.5f);
            }

            Log.d("UX-10586, screenWidth :  " + screenWidth);
            // 여백 적용으로인한 코드를 추가
            marginParams.setMargins(pixel, marginParams.topMargin, pixel, marginParams.bottomMargin);
            et.setLayoutParams(marginParams);

            Window window = toastDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                // With BOTTOM gravity, y lifts the window up from the bottom edge; the value is in
                // pixels, not dp.
                wlp.y = 80;
                window.setAttributes(wlp);
            }
            toastDialog.show();

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timer may fire after the button already closed the dialog or after the
                    // screen finished; dismissing only while showing and while the activity is
                    // alive keeps it away from a window that is gone.
                    if (toastDialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                        toastDialog.dismiss();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * 메시지 Toast
     */
    public static void showMessageToast(Context context, String message, final Activity activity) {
        // Same dialog and margin rules as showActionToast with a text-only layout: message goes
        // into the text view, the dialog sits 210 px above the bottom and closes after one second.
        try {
            final Dialog toastDialog = new Dialog(context, R.style.Q4);
            toastDialog.setContentView(R.layout.g0);
            toastDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            TextView textToastMessage = (TextView) toastDialog.findViewById(R.id.dl);
            textToastMessage.setText(message);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            View et = toastDialog.findViewById(R.id.O4);
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) et.getLayoutParams();

            int pixel = 60;
            float screenWidth = displayMetrics.widthPixels / displayMetrics.density;

            if (screenWidth <= 420) {
                pixel = 15;
                pixel = (int) (pixel * context.getResources().getDisplayMetrics().density + 0.5f);
            } else {
                pixel = (int) (pixel * context.getResources().getDisplayMetrics().density + 0.5f);
            }

            // 여백 적용으로인한 코드를 추가
            Log.d("UX-10586, screenWidth :  " + screenWidth);
            marginParams.setMargins(pixel, marginParams.topMargin, pixel, marginParams.bottomMargin);
            et.setLayoutParams(marginParams);


            Window window = toastDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                wlp.y = 210;
                window.setAttributes(wlp);
            }
            toastDialog.show();

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (toastDialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                        toastDialog.dismiss();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * LINK Toast
     */
    public static void showWebLinkToast(Context context, final Activity activity) {
        // Same dialog and margins as showActionToast, 210 px above the bottom with a three-second
        // auto close. Its button opens WebActivity at domainUrl + linkToastPath, and unlike
        // showActionToast the tap does not dismiss the dialog.
        try {
            final Dialog toastDialog = new Dialog(context, R.style.Q4);
            toastDialog.setContentView(R.layout.j0);
            toastDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            TextView btnGo = (TextView) toastDialog.findViewById(R.id.cl);
            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("UX-8114 toast button click");
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra(StaticParameter.urlExtraKey, StaticParameter.domainUrl + StaticParameter.linkToastPath);
                    // REORDER_TO_FRONT brings a WebActivity already in the task forward instead of
                    // stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);

                }
            });

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            View et = toastDialog.findViewById(R.id.O4);
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) et.getLayoutParams();

            int pixel = 60;
            float screenWidth = displayMetrics.widthPixels / displayMetrics.density;

            if (screenWidth <= 420) {
                pixel = 15;
                pixel = (int) (pixel * context.getResources().getDisplayMetrics().density + 0.5f);
            } else {
                pixel = (int) (pixel * context.getResources().getDisplayMetrics().density + 0.5f);
            }

            Log.d("UX-10586, screenWidth :  " + screenWidth);
            // 여백 적용으로인한 코드를 추가
            marginParams.setMargins(pixel, marginParams.topMargin, pixel, marginParams.bottomMargin);
            et.setLayoutParams(marginParams);

            Window window = toastDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                wlp.y = 210;
                window.setAttributes(wlp);
            }
            toastDialog.show();

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (toastDialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                        toastDialog.dismiss();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Builds the toast text for a push-consent change. Consent gives a dated confirmation for
     * type; refusal gives a dated refusal only for the ad and night types, and any other type is
     * shown exactly as passed, so callers can hand over a ready message there. The date is
     * yyyy.MM.dd in the default locale.
     */
    public static void showPushResultToast(Context context, boolean isOk, String type) {
        String string = "";
        if (isOk) {

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            Date date = new Date();
            String todayDate = formatter.format(date);
            string = "[예시몰] " + todayDate + "\n" + type + " 수신 동의가 완료됐어요.";

            // Only agreement to the ad notification is reported to Selvedex.
            if ("광고성 알림".equals(type)) {
                // Sent through both analytics calls under the same event name.
                IgawAdbrix.r("agree_apppush");
                AdBrixRm.v("agree_apppush");
            }
        } else {
            if (type.equals("광고성 알림") || type.equals("야간 알림")) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                Date date = new Date();
                String todayDate = formatter.format(date);
                string = "[예시몰] " + todayDate + "\n" + type + " 수신 거부가 완료됐어요.";
            } else {
                string = type;
            }
        }

        // The same drawable is passed for consent and refusal.
        HmallToast customToast = new HmallToast(context, string, R.drawable.J9);


        customToast.show();
    }

    /**
     * 앱 알림 설정 화면 열기
     */
    public static void openNotificationSettings(Context context) {
        // Opens this app's notification settings by sending a PendingIntent at once. From API 26
        // the package goes in the standard EXTRA_APP_PACKAGE key; older releases get the
        // "app_package" and "app_uid" extras. NEW_TASK lets a non-activity context start it,
        // FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with request code 0, and
        // FLAG_IMMUTABLE is the mutability flag that API 31 and later require.
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else {
                intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                Log.e(e.getMessage());
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Builds but does not show the dialog; setCancelable(false) means back presses and outside
     * taps do not close it, so the single button is the only way out.
     */
    public static AlertDialog createAlertDialog(Context context, String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .setCancelable(false)
                .create();
    }

    /**
     * isGrantedPermission delegates here.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * PIP(picture in picture) appops 값이 허용인 경우 true 아니면 false
     *
     * @param cxt
     * @return
     */
    public static boolean isPipAllowed(Activity cxt) {
        // Reads the picture-in-picture app-op for this app's own uid and package. API 29 added
        // unsafeCheckOpNoThrow and deprecated checkOpNoThrow, so the branch picks by version, and
        // before API 26 the result stays false. Only MODE_ALLOWED counts, so MODE_DEFAULT and
        // MODE_IGNORED both give false.
        AppOpsManager appOps = (AppOpsManager) cxt.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
        boolean pipAllow = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pipAllow = appOps.unsafeCheckOpNoThrow(
                        "android:picture_in_picture",
                        android.os.Process.myUid(),
                        cxt.getApplicationContext().getPackageName()) == android.app.AppOpsManager.MODE_ALLOWED;
            } else {
                pipAllow = appOps.checkOpNoThrow(
                        "android:picture_in_picture",
                        android.os.Process.myUid(),
                        cxt.getApplicationContext().getPackageName()) == android.app.AppOpsManager.MODE_ALLOWED;
            }
        }
        return pipAllow;
    }

    /**
     * Shares the feed through the Kakao SDK: shareDefault returns a SharingResult whose intent the
     * callback starts with context. Failures are only logged, and null is passed for the server
     * callback arguments.
     */
    public static void shareKakaoLink(final Context context, FeedTemplate defaultFeed) {
        Function2<SharingResult, Throwable, Unit> callback = (sharingResult, throwable) -> {
            String method = "kakaoLink()";
            if (throwable != null) {
                Log.e("TAG", "kakaolink_v2 카카오링크 보내기 실패", throwable);
            } else if (sharingResult != null) {
                Log.w(method, "kakaolink_v2 카카오링크 보내기 성공 ${linkResult.intent}");
                context.startActivity(sharingResult.getIntent());
                Log.w("TAG", "kakaolink_v2 Warning Msg: " + sharingResult.getWarningMsg());
                Log.w("TAG", "kakaolink_v2 Argument Msg: " + sharingResult.getArgumentMsg());
            }
            return null;
        };

        ShareClient.getInstance().shareDefault(context, defaultFeed, null, callback);
    }

    /**
     * Turns the template into a sharer URL with WebSharerClient and hands it to the Custom Tabs
     * client; an UnsupportedOperationException from that call is swallowed, so the method then
     * ends without sharing.
     */
    public static void shareKakaoWebLink(final Context context, FeedTemplate template) {
        // 1. 템플릿으로 메시지 생성
        Uri linkUri = WebSharerClient.getInstance().makeDefaultUrl(template);

        try {
            // 2. Custom Tabs 호출 (웹 공유 팝업)
            KakaoCustomTabsClient.INSTANCE.c(context, linkUri);
        } catch (UnsupportedOperationException e) {
            // Custom Tabs 미지원 시 무시
        }
    }

    /**
     * Checks every display the system reports; any state other than STATE_OFF counts as on, so
     * only all displays off, or none listed, gives false.
     */
    public static boolean isAnyDisplayOn(Context context) {
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        for (Display display : dm.getDisplays()) {
            if (display.getState() != Display.STATE_OFF) {
                return true; // 하나라도 켜져있으면 true
            }
        }
        return false;
    }

    /**
     * Returns the class of the top activity in the most recent task. getRunningTasks is deprecated
     * and on current releases reports only the caller's own tasks, so the name is one of this
     * app's activities.
     */
    public static String getTopActivityName(Context mContext) {
        ActivityManager mAm = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(30);
        ComponentName componentName = taskList.get(0).topActivity;

        return componentName.getClassName();
    }

    /**
     * True only when the raw string contains serviceHost and the resolved path contains mainPath;
     * both are substring tests, so a path with more segments after mainPath also passes.
     */
    public static boolean isMainDomainUrl(String url) {
        if (!url.contains(StaticParameter.serviceHost)) {
            Log.d("GHTEST_INDEX", "Sampleshop 도메인이 아닙니다.");
            return false;
        }

        Uri uri = parseUrl(StaticParameter.domainUrl, url);

        if (uri != null && uri.getPath() != null) {
            if (uri.getPath().contains(StaticParameter.mainPath)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Publishes the default display's DPI, width and height into StaticParameter for layout code
     * to read. getMetrics reports the app's usable area, so system decorations such as the
     * navigation bar can make the height smaller than the panel.
     */
    public void logDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Log.d("-------------------displayMetrics.density : " + displayMetrics.density + " DPI : " + displayMetrics.densityDpi);
        Log.d("------------------deviceWidth : " + deviceWidth + ", deviceHeight : " + deviceHeight);
        StaticParameter.deviceDpi = displayMetrics.densityDpi;
        StaticParameter.deviceWidth = deviceWidth;
        // The swipe screens read the width as screenWidth.
        StaticParameter.screenWidth = deviceWidth;
        StaticParameter.deviceHeight = deviceHeight;
    }

    /**
     * applyDimension multiplies dp by density and the cast truncates: 10 dp at density 2.75 is
     * 27.5 and becomes 27, where dpTopx rounds the same value to 28.
     */
    public int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Switches the launcher icon by enabling one of three activity aliases: "1" and "2" pick the
     * numbered aliases and every other string the default one. All three are disabled first and
     * the chosen one enabled last; DONT_KILL_APP keeps the running process alive across the
     * change. MainActivity.instance supplies the package manager and context, so that activity
     * must exist.
     */
    public static void changeAppIcon(String input) {
        Log.d("UX-11253 12651 MainActivity changeAppIcon !!! appIcon : " + input);

        PackageManager pm = MainActivity.instance.getPackageManager();

        ComponentName cnOne = new ComponentName(MainActivity.instance.getApplicationContext(), "com.obnevan.initActivityAlias1");
        ComponentName cnTwo = new ComponentName(MainActivity.instance.getApplicationContext(), "com.obnevan.initActivityAlias2");
        ComponentName cn = new ComponentName(MainActivity.instance.getApplicationContext(), "com.obnevan.initActivityAliasDefault");

        ComponentName[] componentArray = new ComponentName[]{cnOne, cnTwo, cn};

        for (ComponentName component : componentArray) {
            pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }

        ComponentName targetComponent = cn;

        switch (input) {
            case "1": {
                targetComponent = cnOne;
                break;
            }
            case "2": {
                targetComponent = cnTwo;
                break;
            }
        }

        pm.setComponentEnabledSetting(targetComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);


    }

    /**
     * Looks the name up in the application's set of active screen names and in MainActivity's set;
     * if either set is null the answer is false even when the other holds the key.
     */
    public static boolean containsPushKey(String key) {
        if (MainActivity.activityNames != null && MainApplication.activeActivityNames != null) {
            return MainApplication.activeActivityNames.contains(key) || MainActivity.activityNames.contains(key);
        } else {
            return false;
        }
    }

    /**
     * Removes only from MainActivity's set; the application set also consulted by containsPushKey
     * is left as it is.
     */
    public static void removeFromSet(String key) {
        if (MainActivity.activityNames == null || key == null || MainActivity.activityNames.size() <= 0) {
            return;
        }
        MainActivity.activityNames.remove(key);
    }

    /**
     * Blanks the stored customer fields and sets the cart count to the string "0"; the encrypted
     * customer number under encCustNoKey is kept.
     */
    public static void clearCustDbValues(Context context) {
        DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.custNoKey, "");
        DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.custIdKey, "");
        DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.custNameKey, "");
        DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.custGradeKey, "");
        DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.loginTypeKey, "");
        DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.cartCountKey, "0");
    }

    /**
     * 단말기 및 App 정보 API
     */
    public static void updateCustAppInfo(Context context, String infYn, String mkYnt, String night, String flagNm, String linYn) {
        // Sends consent flags together with app and device details to the server. The customer
        // number and encrypted id are read from the DB when the request is built, so a value
        // written later by requestEncCustNo is not included. If the package lookup fails, the
        // request still goes out without the version, device and linYn fields, which are all set
        // in that block.
        try {
            CustAppInfVO vo = new CustAppInfVO();
            vo.setCustNo(DBManger.getInstance(context).getSqlProperty().getString(StaticParameter.custNoKey));
            vo.setEcrytCustIdntVal(DBManger.getInstance(context).getSqlProperty().getString(StaticParameter.encCustNoKey));
            vo.setInfAgrYn(infYn); // 앱동의여부
            vo.setMktgAgrYn(mkYnt); // 광고성동의
            vo.setNghtNotfYn(night); // 야간동의
            vo.setFlagNm(flagNm);

            Log.d("UX-11057 callCustAppInfo flagNm : " + flagNm);

            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

                String versionName = info.versionName; // 현재 버전
                String versionCode = "";

                // 버전코드 설정
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // getLongVersionCode from API 28 also carries versionCodeMajor in its upper 32
                    // bits; the int versionCode is used on older releases.
                    versionCode = String.valueOf(info.getLongVersionCode());
                } else {
                    versionCode = String.valueOf(info.versionCode);
                }

                String osVersion = Build.VERSION.RELEASE; // OS 버전
                String deviceModel = android.os.Build.MODEL; // 안드로이드 폰 모델명

                Log.d("UX-11057 AppInfo", "앱 버전: " + versionName);
                Log.d("UX-11057 AppInfo", "버전 코드: " + versionCode);
                Log.d("UX-11057 AppInfo", "OS 버전: " + osVersion);
                Log.d("UX-11057 AppInfo", "단말기 모델명: " + deviceModel);

                vo.setAppVerNm(versionName);
                vo.setAppNo(versionCode);
                vo.setAppOpsyGbcd("01"); // OS구분코드 : 01(ANDROID)
                vo.setAppOpsyVer(osVersion); // OS버전
                vo.setDvicId(deviceModel); // 단말기 ID
                vo.setLinChkYn(linYn);

            } catch (PackageManager.NameNotFoundException e) {
                Log.d("NameNotFoundException error: " + e.getMessage());
            }

            // The success path only logs the values that were sent; failures are logged and not
            // retried.
            new AppInfoRepository().requestCustAppInf(vo, respResult -> {
                Log.d("[Ixvotor] API requestCustAppInf RESPONSE ### mktgArgYn : " + mkYnt + ", nghtNotfYn :" + night);

            }, error -> {
                Log.e("requestCustAppInf error ");
            });

        } catch (Exception e) {
            Log.e(e.getMessage());
        }

    }

    /**
     * 고객번호 암호화 값 조회 후 푸시 사용자 ID 설정
     */
    public static void requestEncCustNo(final Context context) {
        // The customer number is read from the DB when the request is built, so it must already be
        // stored. An error is logged and leaves both the cached id and the IxvoTor user id as they
        // were.
        try {
            EncCustNoVO vo = new EncCustNoVO();
            vo.setCustNo(DBManger.getInstance(context).getSqlProperty().getString(StaticParameter.custNoKey));
            Log.d("UX-10328, Ixvotor requestEncCustNo API custNo : " + vo.getCustNo());

            // On success the encrypted number becomes the IxvoTor user id and is cached in the
            // DB. requestSelectCustAppInf and updateCustAppInfo read it from there.
            new AppInfoRepository().requestEncCustNo(vo, respResult -> {
                IxvoTor.setUserId(context, respResult.respData.custNoEnc);
                DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.encCustNoKey, respResult.respData.custNoEnc);
                Log.d("UX-10328, Ixvotor requestEncCustNo API setUserId(" + respResult.respData.custNoEnc + ")");
            }, error -> {
                Log.e("requestEncCustNo error :" + error.getErrorMessage());
            });
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * 푸시 동의값 조회 후 푸시 사용자 ID, 태그 설정
     */
    public static void requestSelectCustAppInf(final Context context, final String flagNm) {

        // Fetches the server's stored consent and then sets the IxvoTor user id and tags and calls
        // updateCustAppInfo with infYn and linYn fixed to "Y". When the server returns an
        // encrypted id, its consent values overwrite the local preferences; when it returns none,
        // the local preferences are sent instead, so the server receives the choices stored on the
        // device.
        try {
            // The "hmall_pref" file also holds the VIP flags used by validateVip and clearVipFlag;
            // here it holds the push consent keys.
            SharedPreferences sharedPref = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);

            SelectCustAppInfVO vo = new SelectCustAppInfVO();

            vo.setCustNo(DBManger.getInstance(context).getSqlProperty().getString(StaticParameter.custNoKey));
            vo.setEcrytCustIdntVal(DBManger.getInstance(context).getSqlProperty().getString(StaticParameter.encCustNoKey));

            new AppInfoRepository().requestSelectCustAppInf(vo, respResult -> {
                SharedPreferences.Editor editor = sharedPref.edit();

                Log.d("UX-10328 10915 [Ixvotor] SelectCustAppInf 동의값 조회 API respData.mktgAgrTn : " + respResult.respData.mktgAgrYn);
                Log.d("UX-10328 10915 [Ixvotor] SelectCustAppInf 동의값 조회 API respData.nghtNotfYn : " + respResult.respData.nghtNotfYn);
                Log.d("UX-10328 10915 [Ixvotor] SelectCustAppInf 동의값 조회 API respData.ecrytCustIdntVal  : " + respResult.respData.ecrytCustIdntVal);

                // Both an empty value and the four-letter text "null" count as no id from the
                // server.
                if (StringUtil.isEmpty(respResult.respData.ecrytCustIdntVal) || "null".equals(respResult.respData.ecrytCustIdntVal)) {

                    String localEncCustNo = DBManger.getInstance(context).getSqlProperty().getString(StaticParameter.encCustNoKey);

                    Log.d("UX-10328, Ixvotor local DB encCustNo : " + localEncCustNo);

                    if (StringUtil.isEmpty(localEncCustNo) || "null".equals(localEncCustNo)) {
                        // requestEncCustNo finishes asynchronously. The updateCustAppInfo call
                        // below therefore still reads whatever encrypted id the DB held before
                        // this request. The new id is cached and handed to IxvoTor only when
                        // that response arrives.
                        CommonUtil.requestEncCustNo(context);
                    } else {
                        IxvoTor.setUserId(context, localEncCustNo);
                    }

                    // The "N" defaults mean a user who never chose is reported as not consenting
                    // to either kind of push.
                    String MktPushYn = sharedPref.getString("mktPushYn", "N");
                    String NgtPushYn = sharedPref.getString("nightPushYn", "N");

                    try {
                        JSONObject tags = new JSONObject();
                        tags.put("chkPushYn", MktPushYn);
                        tags.put("chkNightYn", NgtPushYn);
                        IxvoTor.setTags(context, tags);
                        // Reports the locally stored choices to the server.
                        CommonUtil.updateCustAppInfo(context, "Y", MktPushYn, NgtPushYn, flagNm, "Y");

                    } catch (JSONException e) {
                        Log.e(e.getMessage());
                    }

                    Log.d("UX-10328, Ixvotor setTag, PUSH DB MktPushYn : " + MktPushYn);
                    Log.d("UX-10328, Ixvotor setTag, PUSH DB NgtPushYn : " + NgtPushYn);

                } else {
                    editor.putString("mktPushYn", respResult.respData.mktgAgrYn);
                    editor.putString("nightPushYn", respResult.respData.nghtNotfYn);
                    // commit writes synchronously, so the reads logged right after see the new
                    // values.
                    editor.commit();

                    // The server's id replaces the cached one, so later updateCustAppInfo calls
                    // send it.
                    DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.encCustNoKey, respResult.respData.ecrytCustIdntVal);

                    Log.d("UX-10328 10915 [Ixvotor] SelectCustAppInf 동의값 조회 API hmall_pref mktPushYn 저장 : " + sharedPref.getString("mktPushYn", "N"));
                    Log.d("UX-10328 10915 [Ixvotor] SelectCustAppInf 동의값 조회 API hmall_pref nightPushYn 저장 : " + sharedPref.getString("nightPushYn", "N"));

                    try {
                        // Reads back the id written to the DB just above, so IxvoTor gets the
                        // server's encrypted id.
                        IxvoTor.setUserId(context, DBManger.getInstance(context).getSqlProperty().getString(StaticParameter.encCustNoKey));
                        JSONObject tags = new JSONObject();
                        tags.put("chkPushYn", respResult.respData.mktgAgrYn);
                        tags.put("chkNightYn", respResult.respData.nghtNotfYn);
                        IxvoTor.setTags(context, tags);
                        CommonUtil.updateCustAppInfo(context, "Y", respResult.respData.mktgAgrYn, respResult.respData.nghtNotfYn, flagNm, "Y");
                    } catch (JSONException e) {
                        Log.e(e.getMessage());
                    }
                }
            }, error -> {
                Log.e("requestSelectCustAppInf error ");
            });

        } catch (Exception ex1) {
            Log.e(ex1.getMessage());
        }
    }

    /**
     * Asks the server whether the user is VIP and stores the answer under "vipValidation".
     * "redrawByVipValidation" is set when the answer differs from the value stored before the call
     * and removed when it matches. A network error keeps the previous value and leaves the redraw
     * flag untouched. The callback gets false either way, so callers read the VIP state from the
     * preference.
     */
    public static void validateVip(Context context, Function1<Boolean, Unit> callback) {
        Log.d("GHTEST", "[VIP] CommonUtil vipValidation START");
        SharedPreferences sharedPref = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        boolean prevVipYn = sharedPref.getBoolean("vipValidation", false);

        new MainRepository().requestVipValidation(respResult -> {
            boolean vipYn = false;
            // Any response other than vipYesValue counts as not VIP.
            if (respResult.getRespData().equals(StaticParameter.vipYesValue)) {
                Log.d("GHTEST", "[VIP] is VIP #######################");
                vipYn = true;
                editor.putBoolean("vipValidation", true);
            } else {
                Log.d("GHTEST", "[VIP] is NOT VIP ###################");
                editor.putBoolean("vipValidation", false);
            }

            // Example: stored false and the server says VIP, so vipValidation and the redraw flag
            // both become true; a second call with the same answer removes the redraw flag.
            if (prevVipYn != vipYn) {
                Log.d("GHTEST", "[VIP] redraw Flag On");
                editor.putBoolean("redrawByVipValidation", true);
            } else {
                Log.d("GHTEST", "[VIP] redraw Flag Remove");
                editor.remove("redrawByVipValidation");
            }
            editor.commit();
            Log.d("GHTEST", "[VIP] CommonUtil vipValidation Success END");
            callback.invoke(false);
        }, error -> {
            Log.d("GHTEST", "[VIP] vipResponse: error !! " + error.getErrorMessage());
            editor.putBoolean("vipValidation", prevVipYn);
            editor.commit();
            Log.d("GHTEST", "[VIP] CommonUtil vipValidation Error END");
            callback.invoke(false);
        });
    }

    /**
     * Resets VIP state on logout. A non-VIP user only loses the redraw flag; a VIP user is set to
     * non-VIP and the redraw flag is raised, as validateVip does on a change. Runs synchronously
     * and passes false to the callback after the commit.
     */
    public static void clearVipFlag(Context context, Function1<Boolean, Unit> callback) {
        SharedPreferences sharedPref = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        boolean prevVipYn = sharedPref.getBoolean("vipValidation", false);

        if (!prevVipYn) {
            // 일반회원 로그아웃
            editor.remove("redrawByVipValidation");
            Log.d("GHTEST", "[VIP] 일반회원 로그아웃함 REDRAW FLAG 제거");
        } else {
            editor.putBoolean("vipValidation", false);
            // VIP회원이 일반회원으로 로그아웃
            editor.putBoolean("redrawByVipValidation", true);
            Log.d("GHTEST", "[VIP] VIP가 로그아웃함 REDRAW FLAG ON");
        }
        editor.commit();
        Log.d("GHTEST", "[VIP] logoutVipValidationProcess Function invoke !");
        callback.invoke(false);
    }

    public static void runLoginFlow(Context context, Function1<Boolean, Unit> callback) {
        // Delegates the token check to LoginUtil under the tag "CommonUtil"; the method reference
        // forwards LoginUtil's result to callback.
        new LoginUtil().checkToken("CommonUtil", context, callback::invoke);
    }

    /**
     * Only the active default network's type is checked; no active network, or any type other than
     * TYPE_WIFI such as mobile, gives false.
     */
    public static boolean isWifiConnected (Activity activity) {
        ConnectivityManager mCM;
        NetworkInfo mNetworkInfo ;
        mCM = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mCM.getActiveNetworkInfo();

        if (mNetworkInfo == null) {
            return false;
        }else {
            Log.d("UX-9925 mNetworkInfo.getType() : " + mNetworkInfo.getType());
            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // check Wifi
                return true;
            }
        }

        return false;
    }

    /**
     * 밀리초를 mm:ss 형식으로 변환
     */
    public static String formatMinSec(long millis) {
        // Minutes wrap at 60, so hours are dropped: 3,725,000 ms is 62 min 5 s and formats as
        // "02:05".
        int seconds = (int) (millis / 1000L) % 60;
        return twoDigits((int) (millis / 60000L % 60L)) + ":" + twoDigits(seconds);
    }

    /**
     * String.format without a locale uses the default one, which is the lint warning suppressed
     * here.
     */
    @SuppressLint("DefaultLocale")
    public static String twoDigits(int value) {
        // %02d pads to at least two digits and keeps longer values whole: 7 gives "07", 123 gives
        // "123".
        return String.format("%02d", Integer.valueOf(value));
    }

    /**
     * Reads the deprecated int versionCode, which holds only the lower 32 bits of the long code on
     * API 28 and later; returns 0 when the package cannot be found.
     */
    public final int getVersionCode(Context context) {
        int versionCode = 0;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 패키지명이 없을 경우
        }

        return versionCode;
    }

    /**
     * 실행중인 activity 확인
     */
    public boolean isActivityRunning(Context cxt, String activityName) {
        // Compares activityName with the base activity of each of up to 30 recent tasks by full
        // class name; top activities are only logged. On current releases getRunningTasks reports
        // only this app's own tasks.
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(30);
        for (int i = 0; i < tasks.size(); i++) {
            Log.d("AppList", tasks.get(i).topActivity.getClassName());
            Log.d("AppList b", tasks.get(i).baseActivity.getClassName());
            if (tasks.get(i).baseActivity.getClassName().equals(activityName)) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }

    /**
     * Character.isDigit accepts any Unicode digit, and an empty string gives true because the loop
     * never runs; isNumber instead needs at least one ASCII digit.
     */
    public boolean isNumeric(String str)
    {
        boolean isNum = false;

        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return isNum;
            }
        }

        isNum = true;
        return isNum;

    }

    /**
     * 장바구니 건수 refresh
     */
    public void refreshCartCount(Context context) {
        // Stores the server's count only when it parses to more than zero, e.g. "3" stores "3".
        // Null, zero or negative stores 0 as a long, and text that does not parse throws inside
        // the try, so it is logged and the old count stays. Network errors are ignored.
        new MainRepository().requestCartCount(context, respResult -> {
            try {
                Log.d("UX-12568 cartChecker() cnt : " + respResult.respData);

                // Short-circuit evaluation means parseInt only runs on a non-null respData.
                if (respResult.respData != null && Integer.parseInt(respResult.respData) > 0) {
                    DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.cartCountKey, respResult.respData);
                } else {
                    DBManger.getInstance(context).getSqlProperty().putLong(StaticParameter.cartCountKey, 0L);
                }
            } catch (Exception e) {
                Log.e(e.getMessage());
            }
        }, error -> {});
    }

    /**
     * Same storing rules as refreshCartCount, then onSuccess after the count is stored, or
     * onFailure on a network error or a count that does not parse.
     */
    public void refreshCartCountWithCallbacks(Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        new MainRepository().requestCartCount(context, respResult -> {
            try {
                Log.d("UX-12568 cartChecker() cnt : " + respResult.respData);

                if (respResult.respData != null && Integer.parseInt(respResult.respData) > 0) {
                    DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.cartCountKey, respResult.respData);
                } else {
                    DBManger.getInstance(context).getSqlProperty().putLong(StaticParameter.cartCountKey, 0L);
                }
                onSuccess.invoke();
            } catch (Exception e) {
                Log.e(e.getMessage());
                onFailure.invoke();
            }
        }, error -> { onFailure.invoke(); });
    }

    /**
     * Builds a static image path from characters of param1 in a fixed order: index 7, index 6,
     * then the pairs at 4–5 and 2–3, then param2 as the file name, with a 400×400 resize query.
     * For "ABCDEFGH" the path is "/static/H/G/EF/CD/" + param2. param1 needs at least eight
     * characters or charAt throws.
     */
    public static String buildImageUrl400(String param1, String param2){
        return HmallURL.getImageDomain() + "/static/" + param1.charAt(7) + "/" + param1.charAt(6) + "/" + param1.charAt(4) + param1.charAt(5) +  "/" + param1.charAt(2) + param1.charAt(3)  + "/" + param2+ "?RS=400X400&AR=0";
    }

    /**
     * Same path rule as buildImageUrl400 with a 170×170 resize query.
     */
    public static String buildImageUrl170(String param1, String param2){
        return HmallURL.getImageDomain() + "/static/" + param1.charAt(7) + "/" + param1.charAt(6) + "/" + param1.charAt(4) + param1.charAt(5) +  "/" + param1.charAt(2) + param1.charAt(3)  + "/" + param2+ "?RS=170X170&AR=0";
    }

    // Members the start/main part calls.
    /** Image options of the dynamic page banners: cached in memory and on disk. */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions options =
            new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    /** As options, and the view is cleared while the next image loads. */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions options2 =
            new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).build();
    /** Where the app was entered from (e.g. StaticParameter.nfcEntryCode). */
    public static String entryPoint = "";
    /**
     * Last accepted click time per key, read and written by isClickable; entries are never
     * removed, so it keeps one per distinct key.
     */
    private static final java.util.HashMap<String, Long> lastClickTimes = new java.util.HashMap<>();

    // Members the web part calls.
    /** Image options of the full-screen image pager: cached, shown as they are. */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions options3 =
            new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    /** True when the text is a whole number (digits only, at least one). */
    public boolean isNumber(String text) {
        // matches must cover the whole string, and only ASCII 0–9 count, so a sign, space or
        // decimal point fails.
        return text != null && text.matches("[0-9]+");
    }

    /** Opens url in WebActivity, bringing an open one to the top (CLEAR_TOP). */
    public void gotoWebActClearTop(Activity activity, String url, boolean isTranceparent) {
        // The url travels under urlKey and the transparency flag under isTranceparentKey.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(StaticParameter.urlKey, url);
        intent.putExtra(StaticParameter.isTranceparentKey, isTranceparent);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /** dp to pixels on the context's screen. */
    public int dpTopx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static CommonUtil with() {
        return getInstance();
    }

    /**
     * Overwrites the previous code; nothing here resets it, so the last code set stays until the
     * process ends.
     */
    public static void setEntryPoint(String code) {
        entryPoint = code;
    }

    /** A second click on the same key within one second is refused. */
    public static boolean isClickable(String key) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(key);
        // Example: clicks on one key at 0 ms and 600 ms give true then false, and one at 1200 ms
        // gives true, because a refused click does not update the stored time. Each key is
        // throttled on its own.
        if (last != null && now - last < 1000L) {
            return false;
        }
        // Only an accepted click records its time, so steady tapping is let through about once per
        // second.
        lastClickTimes.put(key, now);
        return true;
    }

    /** "1234567" gives "1,234,567"; what is not a number is given back as it is. */
    public String makeStringWithComma(String number) {
        try {
            // trim lets padded input through and parseLong accepts a minus sign, so "-1234" gives
            // "-1,234"; "12.5" does not parse and comes back unchanged. Grouping uses the default
            // locale's separator.
            return new java.text.DecimalFormat("#,###").format(Long.parseLong(number.trim()));
        } catch (Exception e) {
            return number;
        }
    }

    public void gotoWebAct(Activity activity, String url) {
        // Adds no intent flags and no transparency extra, unlike gotoWebActClearTop.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(StaticParameter.urlKey, url);
        activity.startActivity(intent);
    }

    /** Loads the image at url into the view, decoded at the given size. */
    public static void setImageloader(Context context, String url, android.widget.ImageView view, int width, int height) {
        // override makes Glide decode at width × height pixels instead of the view's measured
        // size.
        com.bumptech.glide.Glide.with(context).load(url).override(width, height).into(view);
    }

    /** Colours the part `highlight` of `text` and shows it in the view. */
    public void addHighlightColor(android.widget.TextView view, String text, String highlight, int color) {
        android.text.SpannableString span = new android.text.SpannableString(text);
        // Only the first occurrence is coloured; when highlight does not occur the text is shown
        // without a span.
        int start = text.indexOf(highlight);
        if (start >= 0) {
            span.setSpan(new android.text.style.ForegroundColorSpan(color), start, start + highlight.length(),
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }

    /** A banner title as the tracker takes it: tags and line breaks dropped, spaces collapsed. */
    public String cyviRoContentsStringRule(String title) {
        if (title == null) return "";
        // Tags become spaces before whitespace runs collapse, so "A<br>B" gives "A B" rather than
        // "AB".
        return title.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** The url less the base in front of it: ("https://a.b", "https://a.b/x?y") gives "/x?y". */
    public static String stripBaseUrl(String base, String url) {
        // Only an exact leading match is removed; a null base or url, or a url not starting with
        // base, comes back as is.
        return url != null && base != null && url.startsWith(base) ? url.substring(base.length()) : url;
    }

    // The names some callers use for members above, and the hidden-string lookups.
    /** Hidden-string lookup of the first commit; its decoder is not part of it, so the value comes back as given. */
    public static String IiiiIiIIIiI(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    /** runLoginFlow: checks the login token and reports whether the user is logged in. */
    public static void checkLoginState(Context context, Function1<Boolean, Unit> callback) {
        runLoginFlow(context, callback);
    }

    /** The tabSeq query parameter of a link (null when it has none). */
    public static String getTabSeqFromUrl(String url) {
        // Resolved against domainUrl like the other lookups, so a relative link works as well.
        return getUriQueryParam(StaticParameter.domainUrl, url, "tabSeq");
    }

    /** Whether the screen of that fully qualified class name is open (the app's open-screen names are simple names). */
    public boolean isMainActivity(Context context, String className) {
        // "com.x.main.MainActivity" becomes "MainActivity" before the lookup; a name without a dot
        // is used whole, since lastIndexOf gives -1 and substring starts at 0.
        return containsPushKey(className.substring(className.lastIndexOf('.') + 1));
    }

    /** Whether a screen of that class name is open (containsPushKey). */
    public static boolean isActivityOpen(String activityName) {
        return containsPushKey(activityName);
    }

    public static boolean isGrantedPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean isValidUrl(String url) {
        // URLUtil.isValidUrl only checks for a known scheme prefix such as http:, https:, file: or
        // content:, unlike isWebUrl, which matches the whole string.
        return android.webkit.URLUtil.isValidUrl(url);
    }

    public static void requestEncCustNo2(Context context) {
        requestEncCustNo(context);
    }

    public static void requestPushAgreement(Context context, String infYn, String mkYnt, String night, String flagNm, String linYn) {
        updateCustAppInfo(context, infYn, mkYnt, night, flagNm, linYn);
    }

    public static void requestSelPmsInfoQ2(Context context, String flagNm) {
        requestSelectCustAppInf(context, flagNm);
    }

    /** The push user becomes a guest (no customer id), as on logout. */
    public static void setGuestUserId(Context context) {
        // The encrypted customer number cached in the DB stays in place.
        IxvoTor.setUserId(context, null);
    }

}
