/*
 * Gathers device facts for the rest of the app: root indicators, a normalized model name, SIM
 * phone number and operator, and power, network, lock-screen and NFC state. The root checks feed
 * into isDeviceRooted, which returns on the first positive result. The phone-number methods each
 * check permissions, list active subscriptions, pick one line, and pass its raw number through
 * normalizePhoneNumber so that stored and device numbers compare in one form. Telephony failures
 * are logged and also reported through FeedbackUtil.sendErrorFeedback rather than thrown.
 */
package com.pririra.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.launcher.data.LauncherLocalData;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import app.pririra.support.StringDecoder;

/**
 * All members are static except containsCommandOutput, which needs an instance even though it
 * touches no instance state.
 */
public class DeviceUtil {
    /**
     * Public constant built from a decoded string; no method shown here reads it.
     */
    public static final String tag = StringDecoder.decode("");

    /**
     * Splits an environment variable (named by a decoded string) on a decoded separator and runs a
     * decoded command prefix against each entry. For every output line that starts with either of
     * two decoded prefixes, it splits on a decoded delimiter and returns true when the first field
     * ends with a decoded suffix.
     */
    public static boolean hasRootShell() {
        try {
            String pathVar = System.getenv(StringDecoder.decode(""));
            String[] paths = new String[0];
            // An unset variable leaves the array empty, so no command runs and the method returns
            // false.
            if (pathVar != null) {
                paths = pathVar.split(StringDecoder.decode(""));
            }

            PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode("") + pathVar);
            for (String path : paths) {
                String command = StringDecoder.decode("") + path;
                Process process = Runtime.getRuntime().exec(command);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode("") + command + StringDecoder.decode(""));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith(StringDecoder.decode("")) || line.startsWith(StringDecoder.decode(""))) {
                        PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode("") + line);
                        String[] field = line.split(StringDecoder.decode(""));
                        if (field.length > 0) {
                            PririRaLog.error(StringDecoder.decode(""), field[0]);
                            if (field[0].endsWith(StringDecoder.decode(""))) {
                                PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }

        return false;
    }

    /**
     * Appends path to each of the eight decoded prefixes and returns true on the first combined
     * path that exists on disk; false if none do.
     */
    public static boolean hasSuFile(String path) {
        String[] preList = {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        for (String pre : preList) {
            String fullPath = pre + path;
            if (new File(fullPath).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prepends a decoded string to the command, runs it, and decides on the first output line
     * holding expectedString at an index above zero. True unless that line starts with a decoded
     * prefix; false if no line matches or the command throws.
     */
    public final boolean containsCommandOutput(String command, String expectedString) {
        command = StringDecoder.decode("") + command;
        try {
            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.indexOf(expectedString) > 0) {
                    return !line.startsWith(StringDecoder.decode(""));
                }
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
        return false;
    }

    /**
     * Runs the checks in a fixed order and returns true at the first positive one. The file checks
     * come before the checks that start processes, so a positive file result returns without
     * spawning any.
     */
    public static boolean isDeviceRooted() {
        String buildTags = android.os.Build.TAGS;
        PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode("") + buildTags);
        if ((new File(StringDecoder.decode(""))).exists()) {
            PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        }
        if (hasSuFile(StringDecoder.decode(""))) {
            PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        }
        if (hasRootProcess()) {
            PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        }
        if (hasRootShell()) {
            return true;
        }
        // Build.TAGS may be null, hence the guard before contains.
        if (buildTags != null && buildTags.contains(StringDecoder.decode(""))) {
            return true;
        }
        // Only whether exec throws matters here: if starting the decoded command succeeds, the
        // device counts as rooted, and its output is never read.
        try {
            Runtime.getRuntime().exec(StringDecoder.decode(""));
            PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        } catch (Exception e) {
            PririRaLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return false;
    }

    /**
     * Keeps only ASCII digits and letters of Build.MODEL, upper-casing lowercase ASCII by
     * subtracting 32 (for example 'a' 97 becomes 'A' 65). For example, "SM-g991n" becomes
     * "SMG991N"; the dash and any non-ASCII character are dropped.
     */
    @SuppressLint("DefaultLocale")
    public static String getNormalizedModel() {
        String source = Build.MODEL;
        StringBuilder newString = new StringBuilder();
        char[] arrayChar = source.toCharArray();
        for (int i = 0; i < arrayChar.length; i++) {
            // 소문자 -> 대문자 (나머지는 유지) winnerm -> WINNERM
            if (arrayChar[i] >= 97 && arrayChar[i] <= 122) {
                arrayChar[i] -= 32;
            }
            char target = arrayChar[i];
            if ((target >= 48 && target <= 57) || (target >= 65 && target <= 90)) {
                newString.append(target);
            }
        }

        return newString.toString();
    }

    /**
     * Returns null when permissions are missing, no SIM is inserted, the subscription list is null
     * or no default line matches. Returns a decoded string when a null subscription entry is met
     * or an exception is caught, and otherwise the normalized number.
     */
    @SuppressLint("NewApi")
    public static String getSimPhoneNumber(Context context) {
        boolean hasAllPermissions = true; // 초기값을 true로 설정

        // On Android 11+ with a target SDK of 11+, two decoded permissions are both required;
        // otherwise one suffices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context.getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
            hasAllPermissions =
                    context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED &&
                            context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        } else {
            hasAllPermissions =
                    context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        }

        // A further decoded permission on its own is also accepted in place of the
        // version-dependent set.
        if (!(hasAllPermissions || context.checkSelfPermission(
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            return null;
        }

        if (!SimCheckUtil.isSimInserted(context)) {
            return null;
        }

        try {
            // 0. SimCheckUtil은 이미 isSimInserted()를 통해 호출됨

            // 1. 서브스크립션 매니저를 사용해서 휴대폰번호 회수
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            List<SubscriptionInfo> strCount = subscriptionManager.getActiveSubscriptionInfoList();
            if (strCount == null) {
                return null;
            }
            SubscriptionInfo subInfo = null;
            // 기본 음성 회선을 우선 사용하고, 없으면 기본 SMS 회선을 사용
            for (SubscriptionInfo subscriptionInfo : strCount) {
                if (subscriptionInfo == null) {
                    return StringDecoder.decode("");
                }
                if (SubscriptionManager.getDefaultVoiceSubscriptionId() != -1 && subscriptionInfo.getSubscriptionId() == SubscriptionManager.getDefaultVoiceSubscriptionId()) {
                    subInfo = subscriptionInfo;
                    break;
                }
                if (SubscriptionManager.getDefaultSmsSubscriptionId() != -1 && subscriptionInfo.getSubscriptionId() == SubscriptionManager.getDefaultSmsSubscriptionId()) {
                    subInfo = subscriptionInfo;
                }
            }
            if (subInfo == null) {
                return null;
            }
            String phoneNumber = null;

            // From API 33 the number comes from SubscriptionManager.getPhoneNumber by subscription
            // id; earlier versions read it from SubscriptionInfo.
            phoneNumber = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? subscriptionManager.getPhoneNumber(subInfo.getSubscriptionId()) : subInfo.getNumber();

            return normalizePhoneNumber(subInfo, phoneNumber);
        } catch (Exception e) {
            PririRaLog.logException(e);
            // The exception message goes into the title argument; the empty memo makes
            // sendErrorFeedback fall back to its own decoded default memo.
            String params = StringDecoder.decode("") + e.getMessage();
            FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), params, "");
        }

        return StringDecoder.decode("");
    }

    /**
     * Selects the subscription line the same way as getSimPhoneNumber, but without any permission
     * or SIM-inserted check, and returns MCC followed by MNC.
     */
    @SuppressLint("NewApi")
    public static String getSimOperator(Context context) {
        if (context == null) {
            return null;
        }

        try {
            // 1. 서브스크립션 매니저를 사용해서 오퍼레이터 회수
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            List<SubscriptionInfo> stringCount = subscriptionManager.getActiveSubscriptionInfoList();
            if (stringCount == null) {
                return null;
            }
            SubscriptionInfo subInfo = null;
            // 기본 음성 회선을 우선 사용하고, 없으면 기본 SMS 회선을 사용
            for (SubscriptionInfo subscriptionInfo : stringCount) {
                if (subscriptionInfo == null) {
                    return StringDecoder.decode("");
                }
                if (SubscriptionManager.getDefaultVoiceSubscriptionId() != -1 && subscriptionInfo.getSubscriptionId() == SubscriptionManager.getDefaultVoiceSubscriptionId()) {
                    subInfo = subscriptionInfo;
                    break;
                }
                if (SubscriptionManager.getDefaultSmsSubscriptionId() != -1 && subscriptionInfo.getSubscriptionId() == SubscriptionManager.getDefaultSmsSubscriptionId()) {
                    subInfo = subscriptionInfo;
                }
            }
            if (subInfo == null) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return subInfo.getMccString() + subInfo.getMncString();
            } else {
                String mcc = String.valueOf(subInfo.getMcc());
                // Below Android 10 the MNC is an int, so it is formatted with a decoded pattern
                // under Locale.KOREA before being joined to the MCC.
                String mnc = String.format(Locale.KOREA, StringDecoder.decode(""), subInfo.getMnc());
                return mcc + mnc;
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
            String params = StringDecoder.decode("") + e.getMessage();
            FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), params, "");
        }
        return null;
    }

    @SuppressLint("NewApi")
    public static String findMatchingPhoneNumber(Context context, String mdn) {
        if (context == null) {
            return null;
        }

        if (StringUtil.isEmpty(mdn)) {
            return null;
        }

        boolean hasAllPermissions = true; // 초기값을 true로 설정

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context.getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
            hasAllPermissions =
                    context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED &&
                            context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        } else {
            hasAllPermissions =
                    context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        }

        if (!(hasAllPermissions || context.checkSelfPermission(
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        // 1. TelephonyManager 객체 생성
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (telephonyManager == null) {
            return null;
        }

        // 2. 서브스크립션 매니저를 사용해서 각 회선의 휴대폰번호 중 일치하는 번호 회수
        try {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            List<SubscriptionInfo> strCount = subscriptionManager.getActiveSubscriptionInfoList();

            if (strCount == null) {
                return null;
            }

            for (SubscriptionInfo subscriptionInfo : strCount) {
                // A subscription whose scoped TelephonyManager is null is skipped; the scoped
                // manager is not used beyond this check.
                TelephonyManager tm = telephonyManager.createForSubscriptionId(subscriptionInfo.getSubscriptionId());
                if (tm == null) {
                    continue;
                }
                if (SimCheckUtil.isSimInserted(context)) {
                    String phoneNumber = null;

                    phoneNumber = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? subscriptionManager.getPhoneNumber(subscriptionInfo.getSubscriptionId()) : subscriptionInfo.getNumber();

                    // Lines with no readable number are skipped before normalizing, so
                    // normalizePhoneNumber never gets null here and its result is non-null.
                    if (StringUtil.isEmpty(phoneNumber)) {
                        continue;
                    }

                    String normalizedPhoneNumber = normalizePhoneNumber(subscriptionInfo, phoneNumber);
                    if (normalizedPhoneNumber.equals(mdn)) {
                        return normalizedPhoneNumber;
                    }
                }
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
            String params = StringDecoder.decode("") + e.getMessage();
            FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), params, "");
        }

        return null; // 못 찾으면 null
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static TelephonyManager getTelephonyManagerForNumber(Context context, String target) {
        try {
            // SIM 카드가 삽입되어 있지 않으면 null 반환
            if (!SimCheckUtil.isSimInserted(context)) {
                return null;
            }

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager == null) {
                return null;
            }

            if (target == null) {
                return null;
            }

            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            List<SubscriptionInfo> strCount = subscriptionManager.getActiveSubscriptionInfoList();
            if (strCount == null) {
                return null;
            }

            LauncherLocalData localData = LauncherLocalData.getInstance();
            // init must run before getMdn so the singleton holds data for this context.
            localData.init(context);

            String mdn = localData.getMdn();

            // Comparing with the stored MDN first means no subscription is scanned for a target
            // other than the one saved.
            if (!mdn.equals(target)) {
                return null;
            }

            SubscriptionInfo outTarget = null;
            for (SubscriptionInfo subscriptionInfo : strCount) {
                if (subscriptionInfo == null) {
                    return null;
                }
                String phoneNumber;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    phoneNumber = subscriptionManager.getPhoneNumber(subscriptionInfo.getSubscriptionId());
                } else {
                    phoneNumber = subscriptionInfo.getNumber();
                }

                String normalized = normalizePhoneNumber(subscriptionInfo, phoneNumber);
                if (normalized.equals(target)) {
                    // 매칭 발견
                    outTarget = subscriptionInfo;
                    break;
                }
            }
            if (outTarget != null) {
                TelephonyManager tm = telephonyManager.createForSubscriptionId(outTarget.getSubscriptionId());
                if (tm == null) {
                    return null;
                }
                return tm;
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
            String params = StringDecoder.decode("") + e.getMessage();
            FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), params, "");
        }
        return null; // 못 찾으면 null
    }

    /**
     * Runs a decoded command and returns true as soon as an output line holds a decoded marker at
     * a position above zero; false on no match or any exception.
     */
    public static boolean hasRootProcess() {
        String command = StringDecoder.decode("");
        try {
            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.indexOf(StringDecoder.decode("")) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
        return false;
    }

    /**
     * ActivityManager.isBackgroundRestricted exists only from API 28, so earlier versions always
     * report false.
     */
    public static boolean isBackgroundRestricted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // P = Android 9(28)
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            if (am != null) {
                return am.isBackgroundRestricted();
            }
        }
        return false;
    }

    public static boolean isDataSaverEnabled(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        // Only the ENABLED status counts; an app that is whitelisted while Data Saver is on gets
        // false.
        return cm != null && ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED == cm.getRestrictBackgroundStatus();
    }

    public static boolean isNfcAvailable(Context context) {
        // A null default adapter means the device has no NFC hardware; an adapter that exists but
        // is switched off still yields true.
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    /**
     * Returns true only when a decoded permission is granted, a TelephonyManager exists and the
     * network type is UNKNOWN. A missing permission or service yields false, so false does not
     * prove service is available.
     */
    public static boolean hasNoNetworkType(Context context) {
        boolean isNoService = false;

        int api = Build.VERSION.SDK_INT;

        if (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                // From API 30 the data network type is read; older versions use getNetworkType.
                if (api >= 30) {
                    // Android 11(R, 30) 버전 이상인 경우
                    isNoService = tm.getDataNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN;
                } else {
                    isNoService = tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN;
                }
            }
        }

        return isNoService;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationUtil.isNotificationEnabled(context);
    }

    public static boolean isPowerSaveMode(Context context) {
        // isPowerSaveMode is guarded to API 26 and above here; below that the method reports
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // O = Android 8(26)
            PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode(""));
            if (pm != null) {
                return pm.isPowerSaveMode();
            }
        }
        return false;
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(StringDecoder.decode(""));
        // inKeyguardRestrictedInputMode reports whether the lock screen currently limits input.
        return km != null && km.inKeyguardRestrictedInputMode();
    }

    @RequiresApi(20)
    public static boolean isScreenInteractive(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode(""));
        return pm != null && pm.isInteractive();
    }

    /**
     * Converts a raw line number into one common form so results from different SIMs and the
     * stored MDN compare with equals. It returns null if either argument is null.
     */
    public static String normalizePhoneNumber(SubscriptionInfo subscriptionInfo, String phoneNumber) {
        if (subscriptionInfo == null || phoneNumber == null) {
            return null;
        }

        String countryCode = subscriptionInfo.getCountryIso();
        if (!StringUtil.isEmpty(countryCode)) {
            // The prefix rewrite applies only when the SIM's country ISO is non-empty and differs,
            // ignoring case, from a decoded code.
            if (!countryCode.equalsIgnoreCase(StringDecoder.decode(""))) {
                if (phoneNumber.startsWith(StringDecoder.decode(""))) {
                    // String.replace substitutes every occurrence of the decoded text in the
                    // number, not only the leading one.
                    phoneNumber = phoneNumber.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (phoneNumber.startsWith(StringDecoder.decode(""))) {
                    phoneNumber = phoneNumber.replace(StringDecoder.decode(""), "");
                }
            }
        }

        if (phoneNumber.startsWith(StringDecoder.decode(""))) {
            phoneNumber = phoneNumber.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // Ensures the result starts with a decoded prefix by prepending it when absent; this is
        // the same prefix isValidPhoneNumber requires.
        if (!phoneNumber.startsWith(StringDecoder.decode(""))) {
            phoneNumber = StringDecoder.decode("") + phoneNumber;
        }

        return phoneNumber;
    }

    /**
     * Accepts a number only if it is non-empty, at least 10 characters long and starts with a
     * decoded prefix. For example, a 9-character string fails the length test before its prefix is
     * examined.
     */
    public static boolean isValidPhoneNumber(String e164) {
        if (StringUtil.isEmpty(e164)) {
            return false;
        }
        if (e164.length() < 10) {
            return false;
        }

        if (!e164.startsWith(StringDecoder.decode(""))) {
            return false;
        }

        return true;
    }
}
