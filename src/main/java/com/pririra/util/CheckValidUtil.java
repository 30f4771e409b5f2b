/*
 * Runs the device, app and data checks that launcher features depend on: overlay permission,
 * network and mobile data, runtime permissions, SIM state, terms agreement, package suspension,
 * system-package status and the app's own signing hash. Most checks take a Context, return false
 * for a null one and read live system services. isConnectionDelayExpired and isCacheExpired
 * instead read the stored service configuration through LauncherServiceConfigData and a timestamp
 * from a private SharedPreferences file named after the package. isValidApp chains six checks with
 * short-circuit AND, and isSignatureValid relies on getSignatureHash to turn each certificate into
 * a comparable hex string. The class declares no fields, so every call reloads what it needs.
 */
package com.pririra.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.ChecksSdkIntAtLeast;

import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.pririra.support.InstanceProvider;
import app.pririra.support.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *  CheckValidUtil
 *
 *  [Description]
 *   런처 기능 제공을 위해 필요한 조건 체크를 수행하는 클래스
 *
 */
public class CheckValidUtil {

    /**
     * CheckValidUtil 인스턴스 리턴
     *
     * @return CheckValidUtil 인스턴스
     */
    public static CheckValidUtil getInstance() {

        // The instance comes from InstanceProvider; since this class has no fields, any instance
        // behaves the same.
        return InstanceProvider.getCheckValidUtil();
    }

    /**
     * 서명 데이터의 Hash 값을 생성합니다.
     *
     * @param signature 서명 정보
     * @return 생성된 Hash 값
     */
    public final String getSignatureHash(Signature signature) {

        try {
            // The digest algorithm name is decoded at run time; an unknown name throws, and the
            // catch below turns that into a null result.
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
            messageDigest.update(signature.toByteArray());
            byte[] hashSignature = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            // A decoded separator goes before every byte except the first, so n digest bytes give
            // n hex groups and n-1 separators.
            for (int i = 0; i < hashSignature.length; i++) {
                if (i != 0) {
                    stringBuilder.append(StringDecoder.decode(""));
                }
                // Masking with 0xff maps a negative byte into 0..255 before hex conversion: byte
                // -1 becomes 255 and "FF", while byte 10 becomes "a", uppercased to "A".
                String hex = Integer.toHexString(hashSignature[i] & 0xff).toUpperCase();
                // A single-digit group such as "A" for byte 10 gets a decoded prefix before the
                // digits are appended.
                if (hex.length() == 1) {
                    stringBuilder.append(StringDecoder.decode(""));
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            PririRaLog.logException(e);
        }

        // Null means hashing failed; isSignatureValid compares with equals, so a null hash never
        // matches a stored one.
        return null;
    }

    /**
     * 지정된 시간 연장(ASConnectionDelayTime) 내에 있는지 여부 체크
     *
     * @param context context
     * @return 지정된 연장 시간이 지났거나 연장 정보가 없으면 true 반환
     */
    public boolean isConnectionDelayExpired(Context context) {

        // A null context reports "not expired", the opposite of the missing-data cases below,
        // which report expired.
        if (context == null) return false;

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        LauncherServiceConfigData launcherServiceConfigData = LauncherServiceConfigData.getInstance();
        launcherServiceConfigData.init(context);

        String serviceConfigData = launcherServiceConfigData.readData();

        if(StringUtil.isNullOrEmpty(serviceConfigData)) {
            // 연장 시간 정보가 없습니다.
            return true;
        }

        long  delayTimeMinutes = launcherServiceConfigData.getASConnectionDelayTime();

        if(delayTimeMinutes <= 0 ){
            // 설정된 연장 시간이 없습니다.
            return true;
        }

        // The preference file name is the package name plus two decoded suffixes, built the same
        // way as in isCacheExpired; the stored long is epoch milliseconds and defaults to 0 when
        // absent.
        String nameAppPref = context.getApplicationContext().getPackageName() + StringDecoder.decode("") + StringDecoder.decode("");
        SharedPreferences prefs = context.getSharedPreferences(nameAppPref, Context.MODE_PRIVATE);
        long lastCheckTime = prefs.getLong(StringDecoder.decode(""), 0);

        if(lastCheckTime <= 0){
            // 마지막 저장된 체크 시간이 없습니다.
            return true;
        }

        // Minutes convert to milliseconds by 60000: a 30-minute delay after a check at time T
        // gives validTime T + 1,800,000.
        long validTime = lastCheckTime + (delayTimeMinutes *60000);
        long nowTime = System.currentTimeMillis();

        // Only logging happens in this try; a formatting failure is logged and does not change the
        // result.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
            PririRaLog.info(StringDecoder.decode(""),StringDecoder.decode("") +  simpleDateFormat.format(prefs.getLong(StringDecoder.decode(""),0)));
            PririRaLog.info(StringDecoder.decode(""),StringDecoder.decode("") +  simpleDateFormat.format(nowTime));
        }catch (Exception e){
            PririRaLog.logException(e);
        }

        // The bound is exclusive: at exactly validTime the delay still holds and false is
        // returned.
        if(nowTime > validTime){
            // 지정된 시간이 지났으면 true 반환
            return true;
        }

        return false;
    }


    /**
     * [android.permission.SYSTEM_ALERT_WINDOW] 권한 설정 여부 반환
     *
     * @param context context
     * @return 설정 여부 반환
     */
    @SuppressLint("NewApi")
    public boolean canDrawOverlays(Context context) {

        if (context == null) return false;

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // The platform reports whether this app may draw over other apps; lint's API-level warning
        // is suppressed on this method.
        return Settings.canDrawOverlays(context);
    }

    /**
     * 네트워크 상태 체크
     *
     * @param context context
     * @return 네트워크에 연결되어 있으면 true를, 아니면 false를 반환
     */
    public boolean hasInternetConnection(Context context) {

        if (context == null) return false;

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean result = false;
        // The service name is decoded at run time and cast to ConnectivityManager; a null service
        // leaves the result false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));

        if (connectivityManager != null) {

            // Only the currently active network is checked; with none active,
            // getNetworkCapabilities yields null and this first test fails.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                result = true;
            } else  {

                // 한 번 더 조회
                networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

                // When the first lookup returned null or lacked NET_CAPABILITY_INTERNET, this
                // second lookup alone decides the result.
                if(networkCapabilities != null) {
                    if(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 모바일 네트워크 접속 여부 체크
     *
     * @param context context
     * @return 모바일 네트워크에 연결되어 있으면 true를, 아니면 false를 반환
     */
    public boolean hasDataNetwork(Context context) {

        if (context == null) return false;

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean result = false;
        // Cast to TelephonyManager; a null service leaves the result false.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (telephonyManager != null) {
            // From Android 11 the data network type is read, earlier releases read getNetworkType;
            // any type other than NETWORK_TYPE_UNKNOWN counts as a data network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                result = (telephonyManager.getDataNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN);
            } else {
                result = (telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN);
            }
        }

        return result;
    }

    /**
     * 런처가 구동되기 위해 필요한 권한 설정 여부 체크
     *
     * @param context context
     * @return 권한이 설정되어 있으면 true를, 아니면 false를 반환
     */
    @SuppressLint("NewApi")
    public boolean hasRequiredPermissions(Context context) {

        if (context == null) return false;

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean result = false;

        // The pair of permissions applies only when the device runs Android 11 or later and the
        // app also targets it; otherwise a single permission decides. All permission names are
        // decoded at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context.getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {

            result = (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED);
        } else {

            result = (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED);
        }

        // This grant overrides the branch above: if it is held, the method returns true even when
        // the earlier permissions are missing.
        if (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }

        return result;
    }


    /**
     * 유심 존재 여부 체크
     *
     * @param context context
     * @return 유심이 준비되어 있으면 true를, 아니면 false를 반환
     */
    public boolean isSimReady(Context context) {

        if (context == null) return false;

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean result = false;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (telephonyManager != null) {
            // Only SIM_STATE_READY counts; absent, locked or any other state returns false.
            result = (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY);
        }

        return result;
    }

    /**
     * 이용 약관 동의 여부 체크
     *
     * @param context context
     * @return 이용 약관 동의 여부
     */
    public boolean hasAgreedTerms(Context context) {

        if (context == null) return false;

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        LauncherLocalData launcherLocalData = LauncherLocalData.getInstance();
        launcherLocalData.init(context);

        LauncherAgreementData launcherAgreementData = LauncherAgreementData.getInstance();
        launcherAgreementData.init(context);

        String agreeState = null;
        if (launcherLocalData.exists()) {
            agreeState = launcherLocalData.getAgreeState();
        }

        // Agreement data is read after local data, so when both stores exist the agreement store's
        // state wins.
        if (launcherAgreementData.exists()) {
            agreeState = launcherAgreementData.getAgreeState();
        }

        // The result is true unless the state equals a decoded value; String.equals(null) is
        // false, so when neither store exists the method returns true, provided the decoded value
        // is a non-null String.
        return !StringDecoder.decode("").equals(agreeState);
    }

    /**
     *  API Level 26 버전 이상 여부 체크
     *
     * @return true 반환 일경우 버전은 26 이상이다.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    public boolean isOreoOrAbove() {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // The ChecksSdkIntAtLeast annotation lets lint treat a true result as proof of API 26 or
        // later at call sites.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 서비스 설정 데이터 정보 만료 여부 체크
     *
     * @param context context
     * @return 서비스 정보 만료 상태이면 true를, 아니면 false를 반환
     */
    public boolean isCacheExpired(Context context) {

        // A null context reports "not expired", while missing config data below reports expired.
        if (context == null) return false;

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        LauncherServiceConfigData launcherServiceConfigData = LauncherServiceConfigData.getInstance();
        launcherServiceConfigData.init(context);

        String serviceConfigData = launcherServiceConfigData.readData();

        if(StringUtil.isNullOrEmpty(serviceConfigData)) {

            // 설정된 서비스 데이터 정보가 없습니다.
            return true;
        }

        // The preference file is named as in isConnectionDelayExpired; the stored long is the
        // epoch-millisecond base for both the daily sync window and the three-day limit below,
        // with 0 meaning none stored.
        String nameAppPref = context.getApplicationContext().getPackageName() + StringDecoder.decode("") + StringDecoder.decode("");
        SharedPreferences prefs = context.getSharedPreferences(nameAppPref, Context.MODE_PRIVATE);
        long lastModForStartTime = prefs.getLong(StringDecoder.decode(""), 0);
        long lastModForUpdateTime = lastModForStartTime;
        long nowTime = System.currentTimeMillis();

        // Any exception inside the try ends the check, and the method returns whatever
        // needToUpdate holds at that point, false if nothing has set it yet.
        boolean needToUpdate = false;

        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + simpleDateFormat.format(nowTime));
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + simpleDateFormat.format(lastModForStartTime));

            JSONArray peakTime = launcherServiceConfigData.getPeakTime();
            String syncTime = launcherServiceConfigData.getCacheBaseTime();

            if(peakTime != null) {

                // The current time is split into hour and minute and turned into minutes since
                // midnight: 10:30 gives 60*10 + 30 = 630.
                String [] ary = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA).format(nowTime).split(StringDecoder.decode(""));
                int aryHour = Integer.parseInt(ary[0]);
                int aryMinute = Integer.parseInt(ary[1]);
                int compareMinute = 60*aryHour + aryMinute;
                int peakTimeSize = peakTime.length();

                // Each entry holds a start and end in HHmm form, e.g. "0900" and "1800" give 540
                // and 1080. A window containing now clears the flag and stops the loop; any other
                // valid window sets it, so a later matching window can still clear it. Inverted or
                // empty windows are skipped without changing the flag.
                for(int i = 0 ; i < peakTimeSize ; i++){
                    try {

                        String [] time = peakTime.getString(i).split(StringDecoder.decode(""));

                        // A JSONException for one entry is only logged and the loop moves on, but
                        // a NumberFormatException or an out-of-range substring escapes to the
                        // outer catch and ends the whole check.
                        int startTimeHour = Integer.parseInt(time[0].substring(0, 2));
                        int startTimeMinute = Integer.parseInt(time[0].substring(2));
                        int endTimeHour = Integer.parseInt(time[1].substring(0, 2));
                        int endTimeMinute = Integer.parseInt(time[1].substring(2));

                        int startTime = 60 * startTimeHour + startTimeMinute;
                        int endTime = 60 * endTimeHour + endTimeMinute;

                        if(startTime >= endTime){

                            // 피크 시간 설정 오류 확인 필요
                            continue;
                        }

                        // Both ends are inclusive: with 540..1080, both 09:00 and 18:00 count as
                        // inside.
                        if(compareMinute >= startTime && compareMinute <= endTime){

                            // 현재 시간이 피크 시간 내에 있음
                            needToUpdate = false;
                            break;
                        }

                        needToUpdate = true;

                    } catch (JSONException e) { PririRaLog.logException(e); }
                }

                // True here means at least one valid window exists and now lies outside every
                // window checked, so the daily sync window decides; with no sync time or no stored
                // time the cache is reported expired at once.
                if(needToUpdate){

                    // 피크 시간 캐싱 시작 및 갱신 필요

                    if(StringUtil.isNullOrEmpty(syncTime) || lastModForUpdateTime <=0 ){

                        return needToUpdate;
                    }

                    String [] timeArray = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA).format(lastModForUpdateTime).split(StringDecoder.decode(""));
                    int year = Integer.parseInt(timeArray[0]);
                    int month = Integer.parseInt(timeArray[1]);
                    int day = Integer.parseInt(timeArray[2]);

                    // The anchor is the stored day from TimeUtil.toDateMillis plus the HHmm sync
                    // time: a value stored on day D at 15:00 with sync "0400" gives D 04:00. The
                    // cache stays fresh only in (D 04:00, D+1 04:00], so D+1 03:00 keeps it and
                    // D+1 05:00 expires it.
                    long lastModForUpdateTimeMillis = TimeUtil.toDateMillis(year,month, day) + Integer.parseInt(syncTime.substring(0, 2)) * (60 * 60 * 1000L) + Integer.parseInt(syncTime.substring(2)) * (60 * 1000L);
                    // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int before widening to
                    // long.
                    int peakTimeInterval = 24 * 60 * 60 * 1000;
                    long validTime = lastModForUpdateTimeMillis + peakTimeInterval;

                    if(nowTime > lastModForUpdateTimeMillis && nowTime <= validTime){
                        needToUpdate = false;
                    } else {
                        needToUpdate = true;
                    }

                    PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + simpleDateFormat.format(lastModForUpdateTimeMillis));
                    PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + simpleDateFormat.format(validTime));
                } else {

                    // 피크 시간 내이거나 유효한 피크 시간 설정 없음: 3일 경과 여부 확인

                    if(lastModForStartTime <=0) return needToUpdate;

                    // Three days is 259,200,000 ms, still within int range; a nowTime equal to
                    // validTime does not expire the cache.
                    long peakTimeInterval = 3 * 24 * 60 * 60 * 1000;
                    long validTime = lastModForStartTime + peakTimeInterval;

                    if(nowTime > validTime){
                        needToUpdate = true;
                    }

                    PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + simpleDateFormat.format(validTime));
                }

            } else {
                // 피크 시간 설정 정보 없음

                if(StringUtil.isNullOrEmpty(syncTime)){

                    // Without both peak windows and a sync time there is no rule to keep the
                    // cache, so it is reported expired.
                    needToUpdate = true;
                    return needToUpdate;
                }

                // A missing timestamp returns false here, while the peak branch above returns true
                // in the same case.
                if(lastModForUpdateTime <=0) return needToUpdate;

                String [] timeArray = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA).format(lastModForUpdateTime).split(StringDecoder.decode(""));
                int year = Integer.parseInt(timeArray[0]);
                int month = Integer.parseInt(timeArray[1]);
                int day = Integer.parseInt(timeArray[2]);

                // The same anchor arithmetic as in the peak branch: the stored day plus the sync
                // time, fresh for the following 24 hours only.
                long lastModForUpdateTimeMillis = TimeUtil.toDateMillis(year,month, day) + Integer.parseInt(syncTime.substring(0, 2)) * (60 * 60 * 1000L) + Integer.parseInt(syncTime.substring(2)) * (60 * 1000L);
                int peakTimeInterval = 24 * 60 * 60 * 1000;
                long validTime = lastModForUpdateTimeMillis + peakTimeInterval;

                if(nowTime > lastModForUpdateTimeMillis && nowTime <= validTime){
                    needToUpdate = false;
                } else {
                    needToUpdate = true;
                }

                PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + simpleDateFormat.format(lastModForUpdateTimeMillis));
                PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + simpleDateFormat.format(validTime));
            }

        }catch (Exception e){
            PririRaLog.logException(e);
        }

        return needToUpdate;
    }

    /**
     * 패키지가 중지되었는지 체크
     *
     * @param context context
     * @return Android 9부터 중지 여부 체크 (Android 10부터 isPackageSuspended, 9에서는 FLAG_SUSPENDED)
     */
    public boolean isPackageNotSuspended(Context context) {

        if (context == null) return false;

        PackageManager packageManager = context.getPackageManager();
        // From Android 10 the own-package suspension query is used, on Android 9 the
        // FLAG_SUSPENDED bit of this app's ApplicationInfo is tested, and older releases report
        // not suspended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return !packageManager.isPackageSuspended();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                return (packageManager.getApplicationInfo(context.getPackageName(), 0).flags & ApplicationInfo.FLAG_SUSPENDED) == 0;
            } catch (PackageManager.NameNotFoundException e) {
                // If the app's own package cannot be found, it is treated as suspended.
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 특정 패키지가 런처와 함께 탑재되어 있는 패키지인지 체크
     *
     * @param context context
     * @param packageName  확인이 필요한 패키지명
     * @return 런처와 함께 탑재된 패키지라면 true, 아니면 false를 반환
     */
    public boolean isSystemPackage(Context context, String packageName) {

        if (context == null) return false;

        try {
            // GET_ACTIVITIES is requested, but only the application flags are read.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // Either flag counts, so a preinstalled app that was later updated is still
                // treated as bundled.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed falls through to false.
            ;
        }
        return false;
    }

    /**
     * The checks a service start rests on: overlay permission, network, permissions, SIM, agreement
     * and a package that is not suspended.
     */
    public boolean isValidApp(Context context) {
        // Checks run left to right and stop at the first false, so later checks and their debug
        // logs run only when earlier ones pass; the connection-delay, cache and signature checks
        // are not part of this chain.
        return canDrawOverlays(context) && hasInternetConnection(context) && hasRequiredPermissions(context)
                && isSimReady(context) && hasAgreedTerms(context) && isPackageNotSuspended(context);
    }

    /**
     * 앱 서명 Hash 값 일치 여부 체크
     *
     * @param context context
     * @param prevSignatureHash 이전 서명 Hash값
     * @return 서명값이 일치하면 true, 아니면 false를 반환
     */
    public boolean isSignatureValid(Context context, String prevSignatureHash) {

        // The debug log runs before the null check, so it fires even for a null context.
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + prevSignatureHash);

        if (context == null) return false;
        // With no stored hash there is nothing to compare, so the signature is accepted.
        if (StringUtil.isNullOrEmpty(prevSignatureHash)) return true;

        boolean result = false;

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                int flags = PackageManager.GET_SIGNING_CERTIFICATES;

                SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), flags).signingInfo;

                // 다중 서명자 지원
                if (signingInfo.hasMultipleSigners()) {
                    // With several signers, a match with any one current APK signer is enough.
                    for (Signature signature : signingInfo.getApkContentsSigners()) {
                        String signatureHash = getSignatureHash(signature);
                        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + signatureHash);
                        if (!StringUtil.isNullOrEmpty(prevSignatureHash) && prevSignatureHash.equals(signatureHash)) {
                            result = true;
                            break;
                        }
                    }
                }

                // 단일 서명자
                else {
                    // With a single signer the whole certificate history is searched, so a hash of
                    // an older, rotated certificate still matches.
                    for (Signature signature : signingInfo.getSigningCertificateHistory()) {
                        String signatureHash = getSignatureHash(signature);
                        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + signatureHash);
                        if (!StringUtil.isNullOrEmpty(prevSignatureHash) && prevSignatureHash.equals(signatureHash)) {
                            result = true;
                            break;
                        }
                    }
                }

            } else {

                int flags = PackageManager.GET_SIGNATURES;
                // Before Android 9 the legacy signatures array is searched the same way.
                for (Signature signature : context.getPackageManager().getPackageInfo(context.getPackageName(), flags).signatures) {
                    String signatureHash = getSignatureHash(signature);
                    PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + signatureHash);
                    if (!StringUtil.isNullOrEmpty(prevSignatureHash) && prevSignatureHash.equals(signatureHash)) {
                        result = true;
                        break;
                    }
                }
            }
        } catch(Exception e) {
            // Any failure, such as the package lookup throwing, is logged and leaves the result
            // false.
            PririRaLog.logException(e);
        }

        return result;
    }
}
