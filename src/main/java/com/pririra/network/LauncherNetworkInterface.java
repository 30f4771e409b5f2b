/*
 * Runs one server exchange for the launcher, for a single service type. execute decrypts or
 * migrates the stored MDN, loads install and agreement data and the device flags, then dispatches
 * on serviceType to the registration, ACK, service, delete or agreement sender. Each sender builds
 * a JSON body with a DataBuild*JsonData helper and resolves a URL, either from getServerUrl or
 * from the payload's service URL. It then passes both to a Single- or MultiUrlConnection with a
 * listener that holds this instance. Responses come back through the static on*Result/on*Response
 * bridges to the handle* methods, which check the digest and the result code and then update and
 * save LauncherLocalData. Early exits end in sendResult3. initialize must run before execute,
 * because context, payloadData and serviceType are read throughout.
 */
package com.pririra.network;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherPririRaPreparation;
import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.data.LauncherApiData;
import com.pririra.launcher.data.LauncherErrorCode;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.launcher.data.LauncherTemporaryData;
import com.pririra.network.dto.DataBuildPririRaServiceJsonData;
import com.pririra.network.dto.DataBuildDeleteUserJsonData;
import com.pririra.network.dto.DataBuildRegistrationJsonData;
import com.pririra.network.dto.DataBuildSendAckJsonData;
import com.pririra.network.dto.DataBuildServiceAgreementJsonData;
import com.pririra.network.dto.DataBuildValidDataJsonData;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.service.callquest.CallQuestClientManager;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.callquest.CallQuestService;
import com.pririra.service.callquest.CallQuestServiceData;
import com.pririra.service.callquest.CallQuestServiceDataComparator;
import com.pririra.service.callquest.infopush.IPPServiceListener;
import com.pririra.service.callquest.infopush.InfoPushViewData;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.PririraDebugListener;
import com.pririra.util.CheckValidUtil;
import com.pririra.util.DeviceUtil;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.MultiExecutor;
import com.pririra.util.ResourceUtil;
import com.pririra.util.SimCheckUtil;
import com.pririra.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.pririra.support.AckResponseListener;
import app.pririra.support.AgreementResponseListener;
import app.pririra.support.LauncherConnectionListener;
import app.pririra.support.LauncherSyncListener;
import app.pririra.support.NetworkInterfaceHolder;
import app.pririra.support.NetworkResponseListener;
import app.pririra.support.StringDecoder;
import app.pririra.support.ValidDataResponseListener;

import org.json.JSONObject;

/**
 * NewApi lint is suppressed for the whole class; of the version-dependent calls,
 * canUseFullScreenIntent2 is the one that checks Build.VERSION itself.
 */
@SuppressLint("NewApi")
public class LauncherNetworkInterface {

    /**
     * Log tag, stored as an encoded literal and resolved through StringDecoder when the class
     * loads.
     */
    public static final String tag = StringDecoder.decode("");
    /**
     * Set by initialize; system services, preferences, resources and the persisted data stores all
     * read it.
     */
    public Context                context;
    /**
     * Assigned in loadDeviceState; methods that dereference it need execute (or loadDeviceState)
     * to have run first.
     */
    public LauncherLocalData      localData;
    public LauncherAgreementData  agreementData;
    /**
     * Taken from CallQuestClientManager in initialize and may be null; runServiceFlow checks it,
     * and handleRegistrationResponse and the report calls pass it on as is.
     */
    public CallQuestPayloadData   payloadData = null;
    /**
     * These six flags are filled by loadDeviceState, where the DeviceUtil check behind each one is
     * visible. They go to every JSON builder positionally, in the order isTablet, isDualSim,
     * isEmulator, isRooted, isAirplaneMode, isLowMemory.
     */
    public boolean                isEmulator  = false;
    public boolean                isTablet    = false;
    public boolean                isRooted    = false;
    public boolean                isAirplaneMode = false;
    public boolean                 isLowMemory = false;
    public boolean                 isDualSim   = false;
    /**
     * Cached once in loadDeviceState; later agreement handling writes localData but does not
     * refresh this field within the same run.
     */
    public String                  agreeState;
    /**
     * Chooses the branch in execute and the API path in getServerUrl and LauncherApiData.
     */
    public LauncherServiceType     serviceType;
    /**
     * Attached to the CallQuestService in sendServiceList and dropped by stopInfoPush after it is
     * stopped.
     */
    public IPPServiceListener      infoPushListener = null;

    /**
     * These static bridges let the listener classes in app.pririra.support reach the instance
     * handlers. Each forwards its arguments unchanged and returns the handler's decoded result
     * code.
     */
    public static String onAgreementResult(LauncherNetworkInterface networkInterface, ResponseModelData model, String resultCode) {
        return networkInterface.handleAgreementResult(model, resultCode);
    }

    /**
     * Instance comes from NetworkInterfaceHolder, so the listeners and callers share that holder's
     * object.
     */
    public static LauncherNetworkInterface getInstance() {
        return NetworkInterfaceHolder.getInstance();
    }

    public static String onServiceResult(LauncherNetworkInterface networkInterface, ResponseModelData model, String resultCode) {
        return networkInterface.handleServiceResult(model, resultCode);
    }

    public static String onFeedbackResult(LauncherNetworkInterface networkInterface, ResponseModelData model, String resultCode) {
        return networkInterface.handleFeedbackResult(model, resultCode);
    }

    public static Context getContext(LauncherNetworkInterface networkInterface) {
        return networkInterface.context;
    }

    public static LauncherLocalData getLocalData(LauncherNetworkInterface networkInterface) {
        return networkInterface.localData;
    }

    public static CallQuestPayloadData getPayloadData(LauncherNetworkInterface networkInterface) {
        return networkInterface.payloadData;
    }

    public static String onClientUpdateResult(LauncherNetworkInterface networkInterface, ResponseModelData model, String resultCode) {
        return networkInterface.handleClientUpdate(model, resultCode);
    }

    public static String onRegistrationResponse(LauncherNetworkInterface networkInterface, ResponseModelData model, String resultCode, String strPNSToken) {
        return networkInterface.handleRegistrationResponse(model, resultCode, strPNSToken);
    }

    public static String onServiceResponse(LauncherNetworkInterface networkInterface, CallQuestService callquest, ResponseModelData model, String resultCode) {
        return networkInterface.handleServiceResponse(callquest, model, resultCode);
    }

    /**
     * Bridge for callers that need a forced re-registration; see clearTempAndLocalData.
     */
    public static void resetLocalData(LauncherNetworkInterface networkInterface) {
        networkInterface.clearTempAndLocalData();
    }

    /**
     * Bridge for listeners to finish a run with a result code; see sendResult3.
     */
    public static void postResult(LauncherNetworkInterface networkInterface, String resultCode) {
        networkInterface.sendResult3(resultCode);
    }

    /**
     * Must precede execute. payloadData is read from the manager once here, and the flows later
     * use this field rather than asking the manager again.
     */
    public void initialize(Context context, LauncherServiceType sType) {
        this.context = context;
        this.payloadData = CallQuestClientManager.getInstance().getPayloadData();
        this.serviceType = sType;
    }

    /**
     * Used by sendServiceList to wire UI callbacks; stopInfoPush nulls it.
     */
    public void setInfoPushListener(IPPServiceListener listener) {
        this.infoPushListener = listener;
    }

    /**
     * Below Android 14 (UPSIDE_DOWN_CAKE) this returns true without asking. From 14 on it asks the
     * NotificationManager, looked up by a decoded service name. The value is sent in each
     * registration, ACK, service and valid-data body.
     */
    public final boolean canUseFullScreenIntent2() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || ((NotificationManager)context.getSystemService(StringDecoder.decode(""))).canUseFullScreenIntent();
    }

    /**
     * 설치 단말 단위 상태 데이터 로드
     *
     * - LauncherLocalData / LauncherAgreementData 초기화
     * - 단말 상태 값 로드
     */
    public final void loadDeviceState() {

        // 설치 단말 싱글톤 데이터 획득 및 초기화
        this.localData = LauncherLocalData.getInstance();
        // init loads the persisted install data; the getters used later depend on this having run
        // for the current context.
        localData.init(context);

        // 약관 동의 데이터 획득 및 초기화
        this.agreementData = LauncherAgreementData.getInstance();
        // Same for the agreement store, whose exists() result drives the merge in the response
        // handlers.
        agreementData.init(context);

        // 디버그 리스너 획득
        PririraDebugListener debugListener = LauncherPririRa.getInstance().getDebugListener();

        // 약관 동의 상태 획득
        this.agreeState = agreementData.getAgreeState();

        // isTablet is set to true when the data-saver check passes and is never reset to false
        // here. A repeated call on the same instance therefore keeps an earlier true.
        if (DeviceUtil.isDataSaverEnabled(context)) {
            isTablet = true;
        }
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + isTablet);

        // isDualSim receives the result of DeviceUtil.isPowerSaveMode.
        isDualSim = DeviceUtil.isPowerSaveMode(context);

        // isEmulator receives the result of DeviceUtil.isBackgroundRestricted.
        isEmulator = DeviceUtil.isBackgroundRestricted(context);
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + isEmulator);

        // isRooted receives DeviceUtil.hasNoNetworkType. sendRegistration does its own rooting
        // check with DeviceUtil.isDeviceRooted and does not read this field.
        isRooted = DeviceUtil.hasNoNetworkType(context);
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + isRooted);

        // isAirplaneMode receives DeviceUtil.isNotificationEnabled.
        isAirplaneMode = DeviceUtil.isNotificationEnabled(context);

        // isLowMemory receives DeviceUtil.isNfcAvailable.
        isLowMemory = DeviceUtil.isNfcAvailable(context);

        // The debug listener is optional; when one is registered it receives the whole accumulated
        // log text.
        if (null != debugListener) {
            debugListener.onDebugMessage(PririRaLog.getLog());
        }
    }

    /**
     * 설치 등록 정보 초기화
     *
     * - 기존 LauncherID를 임시 데이터에 백업
     * - 로컬 데이터 삭제
     * - 신규 PNSToken 요청
     */
    public final void clearTempAndLocalData() {

        // LauncherID 백업
        String launcherID = localData.getLauncherID();

        // 임시 데이터 초기화
        LauncherTemporaryData temporaryData = LauncherTemporaryData.getInstance();
        // The temp store is initialised before writing, so the setters act on loaded data rather
        // than on an empty instance.
        temporaryData.init(context);
        // The launcher ID is read before localData.deleteData, because the delete would otherwise
        // lose it. Keeping it in the temp store lets the next registration reuse the same ID.
        temporaryData.setTempLauncherID(launcherID);
        // Clearing the delete MDN to an empty string makes a later DELETE or DELETE_ONLY run
        // return false from execute instead of sending a delete.
        temporaryData.setTempDeleteMdn("");
        temporaryData.saveData();

        // 로컬 데이터 초기화
        localData.deleteData();

        // 신규 PNSToken 요청
        requestPushToken();
    }

    /**
     * PNSToken 요청
     */
    public final void requestPushToken() {
        // A new preparation object is built with a null second argument each time; the token
        // download it starts is how a fresh registration is triggered after local data is wiped.
        LauncherPririRaPreparation pushToken = new LauncherPririRaPreparation(context, null);
        pushToken.startPushTokenDownload();
    }

    /**
     * Returns null when the context is missing, there is no TelephonyManager or the SIM is not
     * ready. It also returns null when both decoded permissions are denied or the decoded system
     * feature is absent. Otherwise it returns TelephonyManager.getSimOperator, the MCC+MNC of the
     * SIM. Callers treat null or empty as a failed check.
     */
    public final String getSimOperator() {
        if (null == this.context) {
            return null;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (null == telephonyManager) {
            return null;
        }

        if (!SimCheckUtil.isSimReady(context)) {
            return null;
        }

        // The method bails out only when both permissions are denied; either one being granted is
        // enough to continue.
        if (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED &&
                context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
            return null;
        }

        if (!context.getPackageManager().hasSystemFeature(StringDecoder.decode(""))) {
            return null;
        }

        return telephonyManager.getSimOperator();
    }

    /**
     * Applies a service-agreement response. Null model or empty code returns one decoded code, and
     * a code other than the expected one returns another. On the expected code the pending
     * agreement fields are copied into localData and saved, and then the agreement store is
     * deleted.
     */
    public final String handleAgreementResult(ResponseModelData model, String strResult) {

        if ((null == model) || StringUtil.isEmpty(strResult)) {
            return StringDecoder.decode("");
        }

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + strResult);

        if (!StringDecoder.decode("").equals(strResult)) {

            return StringDecoder.decode("");
        }

        // 고객 이름 설정
        localData.setCustomerName(agreementData.getCustomerName());

        // 수신 동의 상태 설정
        localData.setAgreeState(agreementData.getAgreeState());

        // 변경일자 설정
        localData.setChangedDate(agreementData.getChangedDate());

        // 설치단말 정보 저장
        localData.saveData();

        // 약관 동의 정보 삭제
        agreementData.deleteData();

        return StringDecoder.decode("");
    }

    /**
     * 서비스 동의 전송
     */
    public final void sendServiceAgreement() {

        // Sends the pending agreement; each precondition failure ends the run through sendResult3
        // with its own decoded code.
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // 1.약관 데이터 없으면 전송 불필요
        if (!agreementData.exists()) {
            sendResult3(StringDecoder.decode(""));
            return;
        }

        // 2.설치 기본 데이터 없으면 불가
        if (!localData.exists()) {
            sendResult3(StringDecoder.decode(""));
            return;
        }

        // An exception while building or sending is only logged; no sendResult3 is posted on this
        // path.
        try {
            // 3.ContentType 설정
            LauncherNetworkHandler.ContentType contentType = getContentType();

            // 4.Json 생성
            String param = DataBuildServiceAgreementJsonData.buildServiceAgreementJsonByType(contentType, localData, agreementData, getAppVersion(context));

            // 5.서버 API 호출
            String url = getServerUrl();

            SingleUrlConnection conn = new SingleUrlConnection();
            // AgreementResponseListener holds this instance and returns through onAgreementResult
            // to handleAgreementResult.
            conn.request(new AgreementResponseListener(this), url, param, contentType, StringDecoder.decode(""));
        }
        catch (Exception e) {
            PririRaLog.logException(e);
        }
    }

    public LauncherServiceType getServiceType() {
        return serviceType;
    }

    /**
     * Reads the payload version stored in localData, so loadDeviceState must have assigned
     * localData first.
     */
    public final String getPayloadVersion() {

        return localData.getPayloadVer();
    }

    /**
     * Applies a client-update response. Only the expected decoded code changes state; the client
     * ID and management number are written when the response carries them non-empty.
     */
    public final String handleClientUpdate(ResponseModelData model, String resultCode) {

        if (null == model || StringUtil.isEmpty(resultCode)) {
            return StringDecoder.decode("");
        }

        // 등록 결과 값
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + resultCode);

        if (!StringDecoder.decode("").equals(resultCode)) {
            return StringDecoder.decode("");
        }

        boolean shouldSave = false;

        if(!StringUtil.isEmpty(model.getClientID())) {
            localData.setClientID(model.getClientID());
            shouldSave = true;
        }

        // 관리코드 설정
        if (!StringUtil.isEmpty(model.getMngNumber())) {
            localData.setMngNumber(model.getMngNumber());
            shouldSave = true;
        }

        // 설치단말 정보 저장
        if (shouldSave) {
            localData.saveData();
        }

        return StringDecoder.decode("");
    }

    /**
     * Converts an old-format MDN into the stored mdn field. It uses its own LauncherLocalData
     * reference because execute calls it before loadDeviceState assigns the field.
     */
    public final void decryptMdn() {
        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(context);

        String mdn = localData.getMdn_Old();
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + mdn);
        // Only values that start with the decoded prefix are converted; an empty or differently
        // prefixed value leaves the store untouched.
        if(StringUtil.isEmpty(mdn) || !mdn.startsWith(StringDecoder.decode(""))) {
            return;
        }

        // AES256Cipher.encrypt is called with decoded parameters and a false flag; an empty result
        // means the conversion failed and nothing is saved.
        String encMdn = AES256Cipher.encrypt(mdn, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + encMdn);
        if (StringUtil.isEmpty(encMdn)) {
            return;
        }

        localData.setMdn(encMdn);
        localData.saveData();
    }

    /**
     * For every code except one decoded value, the InfoPush UI is stopped and the listener
     * dropped, so a second call does not stop it again. A null code also differs from that value
     * and stops it.
     */
    public final void stopInfoPush(String strResult) {

        if (!StringDecoder.decode("").equals(strResult)) {
            // InfoPush UI 동작 중단
            if (null != infoPushListener) {
                infoPushListener.onStopService();
                infoPushListener = null;
            }
        }
    }

    /**
     * ACK 전송
     */
    public final void sendAck(boolean isServiceCallQuest) {

        // Sends the periodic ACK after checking that the SIM number still matches the registered
        // MDN. A mismatch triggers re-registration through resetRegistration instead of sending.
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // 1.SIM 번호 확인
        String nSimNumber = DeviceUtil.getSimPhoneNumber(context);

        // 2.단말 MDN 확보
        String strMDN = localData.getMdn();

        // 3-1. SIM 번호를 읽어오지 못한 경우
        if(StringUtil.isEmpty(nSimNumber)) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            sendResult3(StringDecoder.decode(""));
            return;
        }

        // 3-2. 단말 MDN이 없는 경우 재등록
        if (StringUtil.isEmpty(strMDN)) {
            resetRegistration(isServiceCallQuest);
            return;
        }

        // 3-3. SIM 번호와 단말 MDN 불일치 시 재등록
        if(!StringUtil.isEmpty(nSimNumber) && !StringDecoder.decode("").equals(nSimNumber) && !strMDN.equalsIgnoreCase(nSimNumber)){
            resetRegistration(isServiceCallQuest);
            return;
        }

        // 4.단말 변경 정보 갱신
        boolean isValid = checkDeviceInfo();
        if (!isValid) {
            return;
        }

        try {
            // 5.ContentType 설정
            LauncherNetworkHandler.ContentType contentType = getContentType();

            // 6.Json 문자열 생성
            String param = DataBuildSendAckJsonData.buildSendAckJsonByType(contentType,
                    localData,
                    agreementData,
                    getPayloadVersion(),
                    isTablet, isDualSim, isEmulator, isRooted, isAirplaneMode, isLowMemory, canUseFullScreenIntent2(),
                    agreeState,
                    getCurrentTimestamp(true),
                    getAppVersion(context),
                    buildLocaleJson());

            // 7.전송
            String url = getServerUrl();
            MultiUrlConnection  conn = new MultiUrlConnection();
            // AckResponseListener holds this instance; the last argument is a decoded literal
            // passed through to the connection.
            conn.request(new AckResponseListener(this), url, param, contentType, StringDecoder.decode(""));
        } catch (Exception ex) {
            PririRaLog.logException(ex);
        }
    }

    /**
     * ACK 전송 시각을 프리퍼런스에 저장
     */
    public final void saveAckTime() {
        // Stores the current time in a private preferences file named from the package name plus
        // two decoded parts. execute calls it before sendAck, so the time is written even when
        // sendAck stops early.
        Context appContext = context;
        String pkgName = appContext.getApplicationContext().getPackageName();

        SharedPreferences pref = context.getSharedPreferences(pkgName + StringDecoder.decode("") + StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        if (null != edit) {
            PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + System.currentTimeMillis());
            edit.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            // apply writes asynchronously, so a reader in the same process sees the new value at
            // once, while the disk write may finish later.
            edit.apply();

        }
    }

    /**
     * Handles a service response in a fixed order: null or empty input, then the digest check,
     * then a pass-through code, then isErrorCode, then the update code. Anything else falls to the
     * final decoded return.
     */
    public final String handleServiceResult(ResponseModelData model, String resultCode) {

        if ((null == model) || StringUtil.isEmpty(resultCode)) {
            return StringDecoder.decode("");
        }

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + resultCode);

        // digest(signature) 검증 실패
        if ((context != null) && !CheckValidUtil.getInstance().isSignatureValid(context, model.getDigest())) {

            return StringDecoder.decode("");
        }

        // This code is tested before isErrorCode, so it is returned as its own result even if
        // isErrorCode would also match it.
        if (StringDecoder.decode("").equals(resultCode)) {
            return StringDecoder.decode("");
        }
        else if (isErrorCode(resultCode)) {

            return StringDecoder.decode("");
        }

        // Local 정보 갱신
        else if (StringDecoder.decode("").equals(resultCode)) {
            boolean shouldSave = false;

            // 등록 정보 갱신
            if (!StringUtil.isEmpty(model.getClientID())) {
                localData.setClientID(model.getClientID());
                shouldSave = true;
            }

            // 관리코드 설정
            if (!StringUtil.isEmpty(model.getMngNumber())) {
                localData.setMngNumber(model.getMngNumber());
                shouldSave = true;
            }

            /* 약관 데이터가 있으면 업데이트 */
            if (agreementData.exists()) {
                // 고객 이름 설정
                localData.setCustomerName(agreementData.getCustomerName());

                // 수신 동의 상태 설정
                localData.setAgreeState(agreementData.getAgreeState());

                // 변경일자 설정
                localData.setChangedDate(agreementData.getChangedDate());

                // 약관 데이터 삭제
                agreementData.deleteData();
                // Merging the agreement forces a save even when the response carried no ID fields;
                // otherwise the merged values would be lost after the agreement store is deleted.
                shouldSave = true;
            }

            // 설치단말 정보 저장
            if (shouldSave) {
                localData.saveData();
            }

            return StringDecoder.decode("");
        }

        return StringDecoder.decode("");
    }

    /**
     * Shuts down the shared MultiExecutor; registration and ACK call this before starting their
     * MultiUrlConnection request.
     */
    public final void shutdownExecutor() {
        MultiExecutor executor = MultiExecutor.getInstance();
        executor.shutdown();
    }

    /**
     * Returns false for a null context, for an unknown service type, and when the temp value a
     * branch needs is missing. true means a request was started, not that it succeeded.
     */
    public boolean execute() {
        if (null == context) {
            return false;
        }

        // decryptMdn runs first so that localData.init inside loadDeviceState reloads the store
        // with the converted MDN already saved.
        decryptMdn();
        loadDeviceState();

        // The registration flag is cleared on every run; only the ACK_ONLY branch sets it back to
        // true.
        LauncherPririRa.getInstance().setLauncherRegistration(false);
        // (1) 로그 초기화 및 시작 로그 기록
        PririRaLog.clearLog();
        PririRaLog.appendLog( StringDecoder.decode("") + serviceType.name() + StringDecoder.decode(""));   // 현재 실행되는 서비스 타입명 로그 추가
        // (2) 임시 설치정보 가져오기
        LauncherTemporaryData temporary = LauncherTemporaryData.getInstance();
        temporary.init(context);

        // (3) service type별 실행 모듈 호출
        switch (serviceType) {
            case REGISTRATION:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

                // Registration needs a temp PNS token, which comes from the push token download;
                // without one execute reports false and nothing is sent.
                shutdownExecutor();

                // - 푸시토큰 데이터가 있는 경우에만 등록
                if (!StringUtil.isEmpty(temporary.getTempPNSToken())) {
                    sendRegistration();
                }
                else {
                    return false;
                }
                break;

            case ACK:
            case ACK_ONLY:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

                // ACK needs the temp launcher ID. ACK passes false to sendAck, so a mismatch
                // requests a new push token; ACK_ONLY passes true, so a mismatch wipes data and
                // posts a result.
                shutdownExecutor();

                // - 임시 LauncherID가 있는 경우에만 전송
                if (!StringUtil.isEmpty(temporary.getTempLauncherID())) {
                    saveAckTime();

                    if (this.serviceType == LauncherServiceType.ACK) {
                        sendAck(false);
                    }
                    else {
                        sendAck(true);
                        // The flag is set as soon as sendAck returns, whatever the asynchronous
                        // request later yields.
                        LauncherPririRa.getInstance().setLauncherRegistration(true);
                    }
                }
                else {
                    return false;
                }
                break;

            case SERVICE:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                // The service flow does its own checks and reports failures itself, so this branch
                // returns true.
                runServiceFlow();
                break;

            case DELETE:
            case DELETE_ONLY:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

                // - 삭제 대상 MDN이 있는 경우에만 전송
                if (!StringUtil.isEmpty(temporary.getTempDeleteMdn())) {
                    String delMdn = temporary.getTempDeleteMdn();
                    if (this.serviceType == LauncherServiceType.DELETE) {
                        sendDeleteUser(delMdn, true);
                    }
                    else {
                        sendDeleteUser(delMdn, false);
                    }
                }
                else {
                    return false;
                }
                break;

            case SVCAGREE:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                sendServiceAgreement();
                break;

            // FEEDBACK has a path in getServerUrl but no branch here, so it ends up in default and
            // returns false.
            default:
                return false;
        }

        return true;
    }

    /**
     * Registers the device from temp data. Each failed precondition ends the run with its own
     * decoded code, and on success NetworkResponseListener carries the token to
     * handleRegistrationResponse.
     */
    public final void sendRegistration() {

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        if (null == context) {
            return;
        }

        // 임시 설치정보 가져오기
        LauncherTemporaryData temporary = LauncherTemporaryData.getInstance();
        // Temp data is reloaded here rather than reused from execute, so this method also works
        // when called directly.
        temporary.init(context);

        // - 임시 토큰 값
        String strPNSToken = temporary.getTempPNSToken();

        //루팅된 단말이면 등록 실패
        if (DeviceUtil.isDeviceRooted()) {
            sendResult3(StringDecoder.decode(""));
            return;
        }
        // 1. 파라미터 유효성 확인
        if (StringUtil.isEmpty(strPNSToken)) {
            sendResult3(StringDecoder.decode(""));
            return;
        }

        // - 임시 설치정보
        String strLauncherID = temporary.getTempLauncherID();
        if (StringUtil.isEmpty(strLauncherID)) {
            sendResult3(StringDecoder.decode(""));
            return;
        }

        // - 로컬 데이터 초기화
        if (!localData.setInitInfo(strLauncherID)) {
            sendResult3(StringDecoder.decode(""));
            return;
        }

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        try {
            // 2.ContentType 설정
            LauncherNetworkHandler.ContentType contentType = getContentType();

            // 3.Json 생성
            String param = DataBuildRegistrationJsonData.buildRegistrationJsonByType(contentType,
                    localData,
                    agreementData,
                    strPNSToken,
                    strLauncherID,
                    isTablet, isDualSim, isEmulator, isRooted, isAirplaneMode, isLowMemory, canUseFullScreenIntent2(),
                    getPayloadVersion(),
                    agreeState,
                    getCurrentTimestamp(false),
                    getAppVersion(context),
                    buildLocaleJson());

            // 4.전송
            String url = getServerUrl();
            MultiUrlConnection conn = new MultiUrlConnection();
            // The token is handed to the listener because the store keeps it only in temp data
            // until the server accepts; handleRegistrationResponse then writes it to localData.
            conn.request(new NetworkResponseListener(this,strPNSToken), url, param, contentType, StringDecoder.decode(""));
        }
        catch (Exception ex) {
            PririRaLog.logException(ex);
        }
    }

    public final LauncherNetworkHandler.ContentType getContentType() {
        // Every builder receives this value, so all bodies in this class are built as JSON.
        return LauncherNetworkHandler.ContentType.JSON;
    }

    /**
     * Brings the stored launcher ID, SIM operator and model up to date with the device. Each field
     * is replaced only when both values are non-empty and differ, so an empty stored value is
     * never filled here.
     */
    public final Boolean checkDeviceInfo() {

        // 1.ID 확인
        String localID   = localData.getLauncherID();

        LauncherTemporaryData tempData = LauncherTemporaryData.getInstance();
        tempData.init(context);
        String tempID = tempData.getTempLauncherID();

        if (!StringUtil.isEmpty(tempID) && !StringUtil.isEmpty(localID) && !tempID.equals(localID)) {
            // Each change is saved at once, so an early return on the operator check still keeps a
            // launcher ID update.
            localData.setLauncherID(tempID);
            localData.saveData();
        }

        // 2.이통사 코드 확인
        String localOP   = localData.getNetworkOP();
        String simOP = getSimOperator();

        // A missing SIM operator ends the run with a result code and returns FALSE, which sendAck
        // unboxes to stop before sending.
        if (StringUtil.isEmpty(simOP)) {
            sendResult3(StringDecoder.decode(""));
            return Boolean.FALSE;
        }

        if (!StringUtil.isEmpty(simOP) && !StringUtil.isEmpty(localOP) && !localOP.equals(simOP)) {
            localData.setNetworkOP(simOP);
            localData.saveData();
        }

        // 3.모델명 확인
        String localExt = localData.getModelName();
        String tabletExt = DeviceUtil.getNormalizedModel();

        if (!StringUtil.isEmpty(tabletExt) && !StringUtil.isEmpty(localExt) && !localExt.equals(tabletExt)) {
            localData.setModelName(tabletExt);
            localData.saveData();
        }

        return Boolean.TRUE;
    }

    /**
     * 최종 전송(API Endpoint) URL 생성
     *
     * - 서버 베이스 URL + API Path
     */
    public final String getServerUrl() {

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // 0.저장된 서비스 설정 데이터 확인
        LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
        configData.init(context);

        // 1.콜퀘스트 서버 URL 가져오기
        String regServer = configData.getCallQuestAPIData();
        // With an empty config name this yields the decoded fallback, not null, so the
        // concatenation below does not produce "null".
        String serverURL = getCallQuestServerUrl(regServer);

        // 2.서비스 타입별 API 경로 결정
        String strAPI;
        if (!StringUtil.isEmpty(regServer)) {
            LauncherApiData apiData = LauncherApiData.getInstance();
            apiData.init(context, regServer);
            strAPI = apiData.getCallQuestAPIUrl(serviceType);
        }
        else {
            switch (serviceType) {
                case REGISTRATION:
                    strAPI = StringDecoder.decode("");
                    break;

                case ACK:
                case ACK_ONLY:
                    strAPI = StringDecoder.decode("");
                    break;

                case DELETE:
                case DELETE_ONLY:
                    strAPI = StringDecoder.decode("");
                    break;

                case SVCAGREE:
                    strAPI = StringDecoder.decode("");
                    break;

                case FEEDBACK:
                    strAPI = StringDecoder.decode("");
                    break;

                // Types without a case, such as SERVICE, get no path and fall through to the bare
                // base URL below.
                default:
                    strAPI = null;
                    break;
            }
        }

        // API 경로가 없으면 서버 URL만 사용
        if (StringUtil.isEmpty(strAPI)) {
            return serverURL;
        }

        // The pieces are joined with a decoded separator: base B and path P give B + separator +
        // P. An empty path skips this and returns B alone.
        String finalURL = serverURL + StringDecoder.decode("") + strAPI;
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + finalURL + StringDecoder.decode("") + serviceType.toString());
        return finalURL;
    }

    /**
     * 앱 버전 정보
     */

    public final String getAppVersion(Context context) {
        // Returns the installed versionName, or an empty string when the package lookup fails.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps a feedback response to one of three decoded codes and changes no state.
     */
    public final String handleFeedbackResult(ResponseModelData model, String strResult) {

        if ((null == model) || StringUtil.isEmpty(strResult)) {
            return StringDecoder.decode("");
        }

        // 결과 값
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + strResult);

        if(StringDecoder.decode("").equals(strResult)){
            return StringDecoder.decode("");
        }

        return StringDecoder.decode("");
    }

    /**
     * Every failure path here deletes localData, so the data prepared by setInitInfo in
     * sendRegistration is not kept as a registration the server refused.
     */
    public final String handleRegistrationResponse(ResponseModelData model, String resultCode, String strPNSToken) {
        // 파라미터 값 검증
        if ((null == model) || StringUtil.isEmpty(resultCode)) {
            localData.deleteData();
            return StringDecoder.decode("");
        }

        // 등록 결과 값
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + resultCode);

        // digest(signature) 검증 실패
        if ((context != null) && !CheckValidUtil.getInstance().isSignatureValid(context, model.getDigest())) {
            localData.deleteData();
            return StringDecoder.decode("");
        }

        if (StringDecoder.decode("").equals(resultCode)) {
            localData.deleteData();
            return StringDecoder.decode("");
        }

        if (StringDecoder.decode("").equals(resultCode)) {
            localData.deleteData();
            return StringDecoder.decode("");
        }

        if (StringDecoder.decode("").equals(resultCode)) {
            localData.deleteData();
            return StringDecoder.decode("");
        }

        // Codes not handled above go through LauncherErrorCode.successServiceRegistration; only
        // codes it accepts go on to store the registration.
        if (!LauncherErrorCode.successServiceRegistration(resultCode)) {
            localData.deleteData();
            return StringDecoder.decode("");
        }

        // 1.임시 데이터 가져오기
        LauncherTemporaryData temporary = LauncherTemporaryData.getInstance();
        temporary.init(context);

        // - 설치 정보
        String strLauncherID = temporary.getTempLauncherID();

        // 2.LauncherID 설정
        localData.setLauncherID(strLauncherID);

        // 3.PNS 토큰 설정
        localData.setPNSToken(strPNSToken);

        // 4.관리번호 설정
        localData.setMngNumber(model.getMngNumber());

        // 5.clientID 설정
        localData.setClientID(model.getClientID());

        // 6.런처 버전 확인
        localData.checkLauncherVersion();

        /* 약관 데이터가 있으면 업데이트 */
        if (agreementData.exists()) {
            // 고객 이름 설정
            localData.setCustomerName(agreementData.getCustomerName());

            // 수신 동의 상태 설정
            localData.setAgreeState(agreementData.getAgreeState());

            // 변경일자 설정
            localData.setChangedDate(agreementData.getChangedDate());

            // 약관 데이터 삭제
            agreementData.deleteData();
        }

        // 7.설치 단말 데이터 저장
        localData.saveData();

        // Only one decoded success code goes on to start services; other accepted codes return
        // after saving.
        if(StringDecoder.decode("").equals(resultCode)) {
            // 8.서비스 목록이 있는 경우, 서비스 등록 시작
            List<CallQuestServiceData> svcList = model.getServiceList();

            // The service is created with the payload's MDN, or with null when no payload was
            // captured in initialize.
            CallQuestService lTiger = new CallQuestService(context, payloadData == null ? null : payloadData.getMdn());
            return sendServiceList(lTiger, svcList);
        }

        return StringDecoder.decode("");
    }



    /**
     * Handles the response to runServiceFlow. Each failure sends a CallQuest report with
     * payloadData and returns a decoded code; unlike registration, local data is kept.
     */
    public final String handleServiceResponse(CallQuestService callquest, ResponseModelData model, String resultCode) {
        // 파라미터 값 검증
        if ((null == model) || StringUtil.isEmpty(resultCode)) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);
            return StringDecoder.decode("");
        }

        // digest(signature) 검증 실패
        if ((context != null) && !CheckValidUtil.getInstance().isSignatureValid(context, model.getDigest())) {
            FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);
            return StringDecoder.decode("");
        }

        // isErrorCode runs before the success check, so its codes get their own report, separate
        // from other codes that are not the success code.
        if(isErrorCode(resultCode)) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

            // 에러 전송
            FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);

            return StringDecoder.decode("");
        }

        if(!StringDecoder.decode("").equals(resultCode)) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

            // 에러 전송
            FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);

            return StringDecoder.decode("");
        }

        // OK 응답
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // Local 정보 갱신
        boolean shouldSave = false;

        // 등록번호 갱신
        if (!StringUtil.isEmpty(model.getClientID())) {
            localData.setClientID(model.getClientID());
            shouldSave = true;
        }

        // 관리번호 갱신
        if (!StringUtil.isEmpty(model.getMngNumber())) {
            localData.setMngNumber(model.getMngNumber());
            shouldSave = true;
        }

        // 설치단말 정보 저장
        if (shouldSave) {
            localData.saveData();
        }

        // 서비스 목록이 있는 경우, 서비스 시작
        return sendServiceList(callquest, model.getServiceList());
    }


    /**
     * Replaces the running services with the sorted list. A null or empty list returns at once and
     * leaves the current services running.
     */
    public final String sendServiceList(CallQuestService callquest, List<CallQuestServiceData> svcList) {

        if ((null == svcList) || svcList.isEmpty()) {
            return StringDecoder.decode("");
        }

        // Cached InfoPush view data is released and the old services are cleared before the
        // message check. A list whose first message is rejected below therefore still stops the
        // previous services.
        InfoPushViewData.release();
        callquest.clearServices();

        // Sorts the caller's list in place by CallQuestServiceDataComparator, so the element
        // chosen below is the first in that order.
        Collections.sort(svcList, new CallQuestServiceDataComparator());

        String strMessage = svcList.get(0).getMessage();
        // Only the first message after sorting is checked; if it equals either of two decoded
        // values, no service in the list is started.
        if (!StringDecoder.decode("").equals(strMessage) && !StringDecoder.decode("").equals(strMessage)) {

            for (int i = 0; i < svcList.size(); i++) {
                CallQuestServiceData data = svcList.get(i);
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + data.toString());
            }

            // 서비스 시작
            callquest.startServices(svcList);

            // UI 리스너 설정
            if (null != infoPushListener) {
                // The listener is attached after startServices, and only when one was set through
                // setInfoPushListener.
                callquest.setServiceListener(infoPushListener);
            }
        }

        return StringDecoder.decode("");

    }


    /**
     * CallQuest 서비스 통신 서버 URL 확인
     *
     * @param apiName 서버 설정 데이터
     * @return String  서버 URL
     */
    public final String getCallQuestServerUrl(String apiName) {

        // 서버 접속 URL 리턴할 변수 초기화
        String server = null;

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // 매개변수 예외처리
        if (StringUtil.isEmpty(apiName)) {
            return StringDecoder.decode("");
        }

        // CallQuest 서버 URL 가져오기
        LauncherApiData apiData = LauncherApiData.getInstance();
        // LauncherApiData is re-initialised with the given name on each call, so the lookup
        // reflects the config passed in.
        apiData.init(context, apiName);
        server = apiData.getCallQuestServerUrl(serviceType);

        if (StringUtil.isEmpty(server)) {
            return StringDecoder.decode("");
        }

        return server;
    }

    /**
     * 현재 시간 문자열 반환
     */

    public final String getCurrentTimestamp(boolean isSendAck) {

        Date now = new Date();

        // A new SimpleDateFormat is built per call because that class is not thread-safe and so
        // cannot be shared between calls.
        SimpleDateFormat formatter = new SimpleDateFormat(
                StringDecoder.decode(""),
                Locale.KOREA
        );

        String dateStr = formatter.format(now);

        return dateStr + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode(isSendAck ? "" : "") + StringDecoder.decode("") ;
    }

    /**
     * Uses the first entry of the configuration's locale list, the user's top preferred locale.
     */
    public final Locale getLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();

        return config.getLocales().get(0);
    }

    /**
     * Returns a JSON object with the language, country and display name, or null if building it
     * throws; the builders then receive null.
     */
    public final JSONObject buildLocaleJson() {
        try {
            Locale locale = getLocale(context);
            String language = locale.getLanguage();
            String country = locale.getCountry();
            String displayName = locale.getDisplayName();

            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), language);
            json.put(StringDecoder.decode(""), country);
            json.put(StringDecoder.decode(""), displayName);

            return json;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * CallQuest-Payload-Data 기반 서비스 실행
     */
    public final void runServiceFlow() {

        // 1.서비스 시작
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // Without a payload there is nothing to serve; the run ends and an error feedback with
        // decoded fields is sent.
        if (null == payloadData) {
            sendResult3(StringDecoder.decode(""));
            FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        // 2.설치 데이터 확인
        if(!localData.exists()) {
            // A device with no install data is sent into re-registration: the launcher ID is kept
            // in temp data and a new push token is requested.
            clearTempAndLocalData();
            return;
        }

        // - 이통사 확인
        String localOP   = localData.getNetworkOP();
        String simOP = getSimOperator();

        // An empty stored operator also leads to re-registration, after a report.
        if (StringUtil.isEmpty(localOP)) {
            FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);
            clearTempAndLocalData();
            return;
        }

        // An empty SIM operator is reported and ends the run, but the install data is kept.
        if (StringUtil.isEmpty(simOP)) {
            FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);
            sendResult3(StringDecoder.decode(""));
            return;
        }

        boolean needSave = false;
        if (!StringUtil.isEmpty(simOP) && !StringUtil.isEmpty(localOP)) {
            if (!localOP.equals(simOP)) {
                localData.setNetworkOP(simOP);
                needSave = true;
            }
        }

        if (needSave) {
            localData.saveData();
        }

        // 3.단말 정보 확인
        String localExt = localData.getModelName();
        String tabletExt = DeviceUtil.getNormalizedModel();

        // An empty stored model leads to re-registration. A differing non-empty model is simply
        // replaced below.
        if (StringUtil.isEmpty(localExt)) {
            FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);
            clearTempAndLocalData();
            return;
        }

        needSave = false;
        if (!StringUtil.isEmpty(tabletExt) && !StringUtil.isEmpty(localExt)) {
            if (!localExt.equals(tabletExt)) {
                localData.setModelName(tabletExt);
                needSave = true;
            }
        }

        if (needSave) {
            localData.saveData();
        }

        // 4.CallQuestPayloadData 데이터 로그 및 전송
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + payloadData.toString());
        PririRaLog.appendLog(StringDecoder.decode("") + payloadData.toString());

        try {

            String localMDN = localData.getMdn();
            String payloadMDN = payloadData.getMdn();
            // The SIM number is first matched against the payload MDN, falling back to the
            // device's SIM number when no match is found.
            String simNumber = DeviceUtil.findMatchingPhoneNumber(context, payloadMDN);
            if(StringUtil.isEmpty(simNumber)) {
                simNumber = DeviceUtil.getSimPhoneNumber(context);
            }

            String phoneNumberType = payloadData.getPhoneNumberType();
            String phoneNumberMDN   = payloadData.getPhoneNumberMdn();
            String npUpdate     = payloadData.getNpUpdate();

            // When the phone number type or MDN matches its decoded value, the payload is checked
            // as valid data, unless the delete condition below holds.
            if( (!StringUtil.isEmpty(phoneNumberType) && StringDecoder.decode("").equals(phoneNumberType)) ||
                    (!StringUtil.isEmpty(phoneNumberMDN) && StringDecoder.decode("").equals(phoneNumberMDN)) ) {

                // 단말 MDN과 SIM 번호가 다르면 삭제 처리
                if( !StringUtil.isEmpty(npUpdate) && !npUpdate.equals(StringDecoder.decode("")) &&
                        !StringUtil.isEmpty(simNumber) && !StringDecoder.decode("").equals(simNumber) &&
                        !StringUtil.isEmpty(simNumber) && !StringUtil.isEmpty(localMDN) && !localMDN.equals(simNumber) ) {
                    // A delete needs all of these: npUpdate set and not the decoded value, a SIM
                    // number that is non-empty and not the decoded value, and a stored MDN that
                    // differs from the SIM number. In that case the stored MDN is deleted.
                    FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);
                    sendDeleteUser(localMDN, true);
                    return;
                }

                sendValidData(payloadData);
                return;
            }

            // With npUpdate set and not the decoded value, a mismatch between MDNs deletes the
            // payload MDN. Example: stored A, payload A, SIM B fails the SIM-versus-stored check,
            // so the user is deleted.
            if (npUpdate != null && !npUpdate.equals(StringDecoder.decode(""))) {
                // When the SIM number equals the decoded value, only the stored and payload MDNs
                // are compared, since the SIM number cannot be used.
                if (!StringUtil.isEmpty(simNumber) && StringDecoder.decode("").equals(simNumber)) {
                    if((!StringUtil.isEmpty(localMDN)) && (!StringUtil.isEmpty(payloadMDN)) && (!localMDN.equals(payloadMDN))) {
                        FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);
                        sendDeleteUser(payloadMDN, true);
                        return;
                    }
                }
                else if((!StringUtil.isEmpty(localMDN) && !localMDN.equals(payloadMDN)) || (!StringUtil.isEmpty(simNumber) && !simNumber.equals(localMDN)) || (!StringUtil.isEmpty(payloadMDN) && !payloadMDN.equals(simNumber))) {
                    FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payloadData);
                    sendDeleteUser(payloadMDN, true);
                    return;
                }
            }

            // 5.ContentType 설정
            LauncherNetworkHandler.ContentType contentType = getContentType();

            // 6.Json 생성
            String param = DataBuildPririRaServiceJsonData.buildPririRaServiceJsonByType(contentType,
                    localData,
                    payloadData,
                    getPayloadVersion(),
                    isTablet, isDualSim, isEmulator, isRooted, isAirplaneMode, isLowMemory, canUseFullScreenIntent2(),
                    agreeState,
                    getAppVersion(context));

            // 7.전송
            SingleUrlConnection conn = new SingleUrlConnection();
            // The service request goes to the payload's own service URL, not to getServerUrl.
            conn.request(new LauncherConnectionListener(this), payloadData.getServiceUrl(), param, contentType, StringDecoder.decode(""));
        }
        catch (Exception ex) {
            PririRaLog.logException(ex);

            // Unlike the other senders, a failure here is also reported, with the exception
            // message appended to a decoded prefix.
            FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage(), payloadData);
        }
    }


    /**
     * Sends the payload for validation to its service URL. A null URL ends the run with a result
     * code; an empty URL is not checked here.
     */
    public final void sendValidData(CallQuestPayloadData callQuestPayloadData) {

        String strURL = callQuestPayloadData.getServiceUrl();
        if (null == strURL) {
            sendResult3(StringDecoder.decode(""));
            return;
        }

        try {
            // ContentType 설정
            LauncherNetworkHandler.ContentType contentType = getContentType();

            // Json 생성
            String param = DataBuildValidDataJsonData.build(contentType, localData, callQuestPayloadData,
                    isTablet, isDualSim, isEmulator, isRooted, isAirplaneMode, isLowMemory,
                    canUseFullScreenIntent2(),
                    getAppVersion(context));

            SingleUrlConnection conn = new SingleUrlConnection();
            // ValidDataResponseListener holds this instance; no device timestamp or locale is
            // included in this body.
            conn.request(new ValidDataResponseListener(this), strURL, param, contentType, StringDecoder.decode(""));

        }
        catch (Exception ex) {
            PririRaLog.logException(ex);
        }

    }

    /**
     * 결과 코드 처리 및 종료
     *
     * - InfoPush 정리
     * - 결과 코드별 메시지 전달
     *
     * @param resultCode    최종 처리 코드
     */
    public final void sendResult3(String resultCode) {

        //UI반영을 위한 리스너
        PririraDebugListener debugListener = LauncherPririRa.getInstance().getDebugListener();

        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + resultCode);

        // InfoPush is stopped before the mapping, so it also happens for the two codes that return
        // without a result.
        stopInfoPush(resultCode);

        // 종료 메시지 처리
        int lResult = 0;
        String strResult = "";

        if (StringDecoder.decode("").equals(resultCode)) {
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult =  -215;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            // This branch sets a message but leaves lResult at 0.
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult = context.getResources().getString(ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
            lResult = -214;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult = context.getResources().getString(ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
            lResult = -216;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult = context.getResources().getString(ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
            lResult = -217;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult = context.getResources().getString(ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
            lResult = -212;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult = context.getResources().getString(ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")));
            lResult = -213;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult = context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult = -206;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult = -201;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult = -104;
        }
        else if (StringDecoder.decode("").equals(resultCode) || StringDecoder.decode("").equals(resultCode)) {
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult =  -101;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult = -230;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult = -231;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult = -240;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult = -241;
        }
        else if (StringDecoder.decode("").equals(resultCode)) {
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult = -246;
        }
        else if (StringDecoder.decode("").equals(resultCode) || StringDecoder.decode("").equals(resultCode)) {
            // 결과 전달 없이 종료
            return;
        }
        else {
            // Any code not listed, including null, gets the default message and -220.
            strResult =  context.getResources().getString( ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode("")) );
            lResult = -220;
        }

        // Hands the number and message to LauncherPririRa, which receives every result that
        // reaches this line.
        LauncherPririRa.getInstance().sendResult(lResult, strResult);

        if (null != debugListener) {
            debugListener.onDebugMessage(PririRaLog.getLog());
        }
    }

    /**
     * Asks the server to delete the given MDN. A null MDN ends the run with a result code, but an
     * empty one is still sent; the flag travels to LauncherSyncListener unchanged.
     */
    public final void sendDeleteUser(String mdn, boolean isPromoAgreement) {

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // MDN 데이터 확인
        if (null == mdn) {
            sendResult3(StringDecoder.decode(""));
            return;
        }

        try {
            // ContentType 설정
            LauncherNetworkHandler.ContentType contentType = getContentType();

            // Json 생성
            String param = DataBuildDeleteUserJsonData.buildDeleteUserJsonByType(contentType, localData, mdn, getAppVersion(context));

            // 전송
            String url = getServerUrl();
            // The URL comes from getServerUrl, so serviceType decides the path; runServiceFlow
            // calls this during a SERVICE run, where that switch gives no path.
            SingleUrlConnection conn = new SingleUrlConnection();
            conn.request(new LauncherSyncListener(this, isPromoAgreement), url, param, contentType, StringDecoder.decode(""));
        } catch (Exception ex) {
            PririRaLog.logException(ex);
        }
    }

    /**
     * Both branches wipe local install data. With the flag set the run ends with a result code;
     * without it a new push token is requested so that registration can start again.
     */
    public final void resetRegistration(boolean isServiceCallQuest) {

        if (isServiceCallQuest) {
            localData.deleteData();
            sendResult3(StringDecoder.decode(""));
        } else {
            localData.deleteData();
            requestPushToken();
        }
    }

    /**
     * Returns true for exactly three decoded codes and false for anything else, including null and
     * empty.
     */
    public final boolean isErrorCode(String resultCode) {

        if (StringUtil.isEmpty(resultCode)) {
            return false;
        }

        if(StringDecoder.decode("").equals(resultCode)) {
            return true;
        }

        if(StringDecoder.decode("").equals(resultCode)) {
            return true;
        }

        if(StringDecoder.decode("").equals(resultCode)) {
            return true;
        }

        return false;
    }

}
