/*
 * Collects app, device, user and ad-type settings for an ad request and turns them into an AdList
 * of string, int and long parameters. buildFullRequest writes the device fields, app and
 * environment fields, booleans sent as "Y"/"N", and the user fields. buildParams then adds
 * AdHelper's app and device info on top of that. buildRequest writes only device and user fields
 * before the same two AdHelper calls. putUserFields fills any unset user field from AdHelper and
 * stores the result back on the object, so later builds reuse it without asking again.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class AdRequestParams {
    public String publisherId = null;
    public String appPackage = null;
    public String appVersion = null;
    public String osVersion = null;
    public String deviceModel = null;
    public String osName = null;
    public String nationCode = null;
    public String languageCode = null;
    public int timeZoneOffset = 0;
    public String userAgent = null;
    public String advertisingId = null;
    public String screenSize = null;
    public String sdkVersion = null;
    public long previousAppId = 0;
    public boolean tabletFlag = false;
    public String telcoName = null;
    public String userSexCode = null;
    public String userSex = null;
    /**
     * -1 marks the year as unset; putUserFields treats any value of zero or less as unset.
     */
    public int userBirthYear = -1;
    public String userCategory = null;
    public String userCategoryExt = null;
    public boolean useTextAd = false;
    public boolean useKeywordAd = false;
    public boolean useOfferAd = false;
    public boolean doTrace = false;
    public boolean adIdLimited = false;
    public boolean unusedFlag = false;
    public boolean packageRestricted = false;
    public boolean ivEnabled = false;
    public String installMarket = null;
    /**
     * Sent unchanged as root_yn; emulatorFlag below is sent the same way as vm_yn.
     */
    public String rootedFlag = "N";
    public String emulatorFlag = "N";
    public int resultCode = 0;
    public float pixelRatio = 1.0f;
    public float scaleFactor = 1.0f;
    public float dpiWidth = 320.0f;
    public String errorMessage = null;

    /**
     * Joins the code of each enabled ad type in T, K, O order with "|". With text and offer
     * enabled the result is "T|O"; with none enabled it returns null rather than an empty string.
     */
    public String getAllExtMarketCodes() {
        StringBuilder sb = new StringBuilder();
        if (this.useTextAd) {
            sb.append("|");
            sb.append("T");
        }
        if (this.useKeywordAd) {
            sb.append("|");
            sb.append("K");
        }
        if (this.useOfferAd) {
            sb.append("|");
            sb.append("O");
        }
        String result = sb.toString();
        if (result.length() > 0) {
            // Each code is preceded by a separator, so the first character is always a leading "|"
            // and is dropped.
            return result.substring(1);
        }
        return null;
    }

    public void setUserCategory(String userCategory) {
        this.userCategory = userCategory;
    }

    public void setUserCategoryExt(String userCategoryExt) {
        this.userCategoryExt = userCategoryExt;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserBirth(int userBirthYear) {
        this.userBirthYear = userBirthYear;
    }

    public AdList buildParams(Context context) {
        AdList params = buildFullRequest(context);
        AdHelper.putAppInfo(context, params);
        AdHelper.putDeviceInfo(context, params);
        return params;
    }

    /**
     * Values are passed through as they are, nulls included; only the tablet flag is converted, to
     * "Y" or "N".
     */
    public final void putDeviceFields(AdList params) {
        params.putString("ph_mdl", this.deviceModel);
        params.putString("ph_os", this.osName);
        params.putString("ph_ntn", this.nationCode);
        params.putString("ph_lang", this.languageCode);
        params.putString("ph_telco", this.telcoName);
        params.putInt("ph_tz", this.timeZoneOffset);
        params.putString("tblt_yn", this.tabletFlag ? "Y" : "N");
    }

    /**
     * For each of the four user fields, AdHelper is asked only when the field is unset (null, or a
     * birth year of zero or less), and its answer is kept in the field. The key is written only if
     * a value exists afterwards. For example, birth year -1 with the helper returning 0 adds no
     * user_brth.
     */
    public final void putUserFields(Context context, AdList params) {
        if (this.userSex == null) {
            this.userSex = AdHelper.getUserSex(context);
        }
        if (this.userSex != null) {
            params.putString("user_sex", this.userSex);
        }
        if (this.userBirthYear <= 0) {
            this.userBirthYear = AdHelper.getUserBirthYear(context);
        }
        if (this.userBirthYear > 0) {
            params.putInt("user_brth", this.userBirthYear);
        }
        if (this.userCategory == null) {
            this.userCategory = AdHelper.getUserCategory(context);
        }
        if (this.userCategory != null) {
            params.putString("user_cat", this.userCategory);
        }
        if (this.userCategoryExt == null) {
            this.userCategoryExt = AdHelper.getUserCategoryExt(context);
        }
        if (this.userCategoryExt != null) {
            params.putString("user_cat_ext", this.userCategoryExt);
        }
    }

    /**
     * Lighter request with device and user fields only; none of the res_cd, app, flag or build
     * keys set by buildFullRequest are included.
     */
    public AdList buildRequest(Context context) {
        AdList params = new AdList();
        putDeviceFields(params);
        putUserFields(context, params);
        AdHelper.putAppInfo(context, params);
        AdHelper.putDeviceInfo(context, params);
        return params;
    }

    public AdList buildFullRequest(Context context) {
        AdList params = new AdList();
        putDeviceFields(params);
        params.putInt("res_cd", this.resultCode);
        params.putString("app_ver", this.appVersion);
        params.putString("app_pkg", this.appPackage);
        params.putString("os_type", "A");
        // May be null when no ad type is enabled.
        params.putString("all_ext_mkt", getAllExtMarketCodes());
        params.putString("vdo_yn", "Y");
        params.putString("root_yn", this.rootedFlag);
        params.putString("vm_yn", this.emulatorFlag);
        params.putString("os_ver", this.osVersion);
        // Zero means no previous app, so the key is left out rather than sent as 0.
        if (this.previousAppId > 0) {
            params.putLong("prev_app_id", this.previousAppId);
        }
        params.putString("dsp_yn", "Y");
        params.putString("do_trace", this.doTrace ? "Y" : "N");
        putUserFields(context, params);
        params.putString("cpm_yn", "Y");
        // err_msg is present only when an error message has been set.
        if (this.errorMessage != null) {
            params.putString("err_msg", this.errorMessage);
        }
        params.putString("adid_limit", this.adIdLimited ? "Y" : "N");
        // These two values come from JVM system properties and may be null if a property is not
        // defined.
        params.putString("bld_osv", System.getProperty("os.version"));
        params.putString("bld_prd", Build.PRODUCT);
        params.putString("jcp", System.getProperty("java.class.path"));
        params.putString("pkgr_yn", this.packageRestricted ? "Y" : "N");
        params.putString("inst_mkt", this.installMarket);
        params.putString("iv_yn", this.ivEnabled ? "Y" : "N");
        return params;
    }
}
