package com.obnevan.common.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obnevan.common.HmallURL;
import com.obnevan.common.lib.Log;
import com.obnevan.system.resource.HmallVariable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ConstansUtil {

    public static boolean debugEnabled = false;
    public static String marketName = "Play";
    public static final int CODE_FIRST = 1234;
    public static final int CODE_SECOND = 4321;

    public static String dataBaseUrl = "https://files.example/app/data/";
    public static final int timeoutMillis = 5000;
    public static final String preferenceName = "hmall3";

    //Google 관련
    public static final String apiKey = "GOOGLE_SENDER_ID_PLACEHOLDER";

    // vip 사용 유저 판단
    public static final String TRUE_VALUE = "true";
    public static final String FALSE_VALUE = "false";
    public static final String VIP_VALIDATION_KEY = "vipValidation";
    public static final String REDRAW_BY_VIP_VALIDATION_KEY = "redrawByVipValidation";

    // vip 사용 멤버십 그레이드
    public static final String GRADE_CODE_1 = "0001";
    public static final String GRADE_LABEL_1 = "등급없음";

    public static final String GRADE_CODE_2 = "1001";
    public static final String GRADE_LABEL_2 = "다이아몬드";

    public static final String GRADE_CODE_3 = "2001";
    public static final String GRADE_LABEL_3 = "플래티넘";

    public static final String GRADE_CODE_4 = "3001";
    public static final String GRADE_LABEL_4 = "골드";

    public static final String GRADE_CODE_5 = "4001";
    public static final String GRADE_LABEL_5 = "실버";

    public static final String GRADE_CODE_6 = "5001";
    public static final String GRADE_LABEL_6 = "L(H-Club)";

    public static final String GRADE_CODE_7 = "6001";
    public static final String GRADE_LABEL_7 = "Y(Family)";

    public static final String GRADE_CODE_8 = "7001";
    public static final String GRADE_LABEL_8 = "TOPCLASS";

    /**
     * Joins a base and a path. A null or empty target gives the base. A target starting with "http"
     * is returned unchanged. Otherwise the two are concatenated as given, e.g. "/base/" + "item"
     * gives "/base/item".
     */
    public static final String buildUrl(String original, String target){
        if(target == null) return original;
        if(target.startsWith("http")) return target;
        if(target.isEmpty()) return original;
        String result = original + target;
        try {
            URLDecoder.decode(result, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            Log.e(e.getMessage());
        }
        return result;
    }

    /** The API server address of a path: HmallVariable.buildServerUrl under the name some callers use. */
    public static final String getServerHttpUrl(String path){
        return HmallVariable.buildServerUrl(path);
    }

    /** An image's address: the base joined with the path, as buildUrl joins them. */
    public static final String getImageServerHttpUrl(String base, String path){
        return buildUrl(base, path);
    }

    /** An image's address on the image server. */
    public static final String getImageServerHttpUrl(String path){
        return buildUrl(HmallURL.getImageBaseUrl() + "/", path);
    }

    /** isAppInstalled under the name some callers use. */
    public static final boolean isInstalledApplication(Context context, String packageName){
        return isAppInstalled(context, packageName);
    }

    public static final String getMarketName(){
        return marketName;
    }
    /**
     * A null target returns the base alone. A target starting with '/' is appended as is;
     * otherwise one '/' is inserted first, e.g. "x" becomes dataBaseUrl + "/x".
     */
    public static final String buildDataUrl(String target){
        if(target == null || target.isEmpty()) return dataBaseUrl;
        return (target.charAt(0) == '/') ? dataBaseUrl + target : dataBaseUrl+"/"+target;
    }

    /**
     * Returns 0 when the package manager cannot find this app's own package.
     */
    public static final int getVersionCode(Context context){
        try {
            PackageInfo i = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return i.versionCode;
        } catch(PackageManager.NameNotFoundException e) {}
        return 0;
    }
    /**
     * Returns null, not an empty string, when the package lookup fails.
     */
    public static final String getVersionName(Context context){
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch( PackageManager.NameNotFoundException e ) {
            return null;
        }
    }
    /**
     * uri is used as a package name; true only when the package manager resolves it.
     */
    public static final boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();

        try {
            pm.getApplicationInfo(uri, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException ne) {
            Log.e(ne.getMessage());
        }

        return false;
    }

    /**
     * VIP 고객 여부 - TOPCLASS, 다이아몬드, 플래티넘 등급은 VIP 고객
     */
    public static final boolean isVip(String grade) {
        // Only codes 7001, 1001 and 2001 return true. Comparisons call equals on the constant, so
        // a null grade returns false instead of throwing.
        Log.d("GHTEST", "[VIP] isVip Call gradeCd = " + grade);

        //7001 -> TOPCLASS
        if (GRADE_CODE_8.equals(grade))
            return true;

        //1001 -> 다이아몬드
        if (GRADE_CODE_2.equals(grade))
            return true;

        //2001 -> 플래티넘
        if (GRADE_CODE_3.equals(grade))
            return true;

        //3001 -> 골드
        if (GRADE_CODE_4.equals(grade))
            return false;

        //4001 -> 실버
        if (GRADE_CODE_5.equals(grade))
            return false;

        //5001 -> L(H-Club)
        if (GRADE_CODE_6.equals(grade))
            return false;

        //6001 -> Y(Family)
        if (GRADE_CODE_7.equals(grade))
            return false;

        //VIP 고객 아닌 경우 : 등급없음, 공백 적용
        if (GRADE_CODE_1.equals(grade))
            return false;

        // Null, blank and any unlisted code all end here as non-VIP.
        return false;
    }
}
