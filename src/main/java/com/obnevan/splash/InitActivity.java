/*
 * Runs the app's launch screen. It first points the static web and API domains and the preview-day
 * query values at what was saved earlier, then runs initApp when the network is up and, outside
 * debug builds, the device passes the rooting and install checks. initApp reads preferences,
 * starts the SDKs, the install-referrer connection and the app-init request, and checks phone
 * permissions, replacing the layout with a permission screen when they are missing. The app-init
 * reply stores banner URLs and feeds checkVersion, which shows a forced or optional update dialog
 * or moves on to startMainActivity. startMainActivity carries shortcut, notification and NFC
 * extras over to MainActivity and closes this screen. The methods share state through the
 * "com.obnevan" preferences, StaticParameter's static fields and the initReady flag read by the
 * poll timer.
 */
package com.obnevan.splash;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.pririra.launcher.PririraConstants;
import com.pririra.launcher.LauncherLinker;
import com.pririra.launcher.LauncherListener;
import com.ixvotor.c;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.BaseActivity;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.HmallURL;
import com.obnevan.common.LoginUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.repository.AppInfoRepository;
import com.obnevan.common.network.repository.MainRepository;
import com.obnevan.common.network.vo.AppInitInfoVO;
import com.obnevan.common.network.vo.MainDomainInfoVO;
import com.obnevan.common.view.SharedWebViewManager;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.main.PopupAppForcedUpdateDialog;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.tms.sdk.TMS;
import com.igaworks.IgawCommon;
import com.igaworks.v2.core.AdBrixRm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.TnkActionTracker;

/**
 * Implements the deferred-deeplink, launcher-result, permission-result and install-referrer
 * callbacks so each SDK or service client can report back to this screen directly.
 */
public class InitActivity extends BaseActivity implements AdBrixRm.DeferredDeeplinkListener, LauncherListener, ActivityCompat.OnRequestPermissionsResultCallback, InstallReferrerStateListener {
    /**
     * Preferences file "com.obnevan", shared by most methods here; initApp assigns it, and
     * initDomain creates it when still null, which is why onCreate calls initDomain before
     * setPreviewDay reads from it.
     */
    public SharedPreferences prefs;
    /**
     * Boxed flag that stays null until initApp runs, is set false at initApp's start and true once
     * checkPermissionsAndStart has returned; the poll task in checkVersion waits on it through
     * isActivityReady.
     */
    public Boolean initReady;
    /**
     * Reference point for the elapsed-seconds log values, computed as (lastTimeMillis - startTime)
     * / 1000.0.
     */
    public long startTime;
    /**
     * Updated when app-init data arrives, when the permission check passes and when MainActivity
     * is started; also copied into StaticParameter.mainStartTime.
     */
    public long lastTimeMillis;
    /**
     * In-memory copy of the "pushAndSettingAgree" preference, refreshed by initApp,
     * checkPermissionsAndStart and the latest-version branch of checkVersion.
     */
    public boolean pushAgreed = false;
    /** The push module; its message box gives the drawers' new-message count. */
    public static TMS pms;
    /** A message count text waiting to be shown on the notification badge of the drawer screens (BaseDrawerActivity, WebViewDrawerActivity). */
    public static String newMsgCntMain = "";
    public static String newMsgCntWEB = "";
    /**
     * Log tag prefix used by most of this screen's debug logs; getLogTag exposes it to callers
     * holding the activity.
     */
    public String logTag2 = "HDHS_";
    /**
     * Built and connected in initApp; the connection is ended after the first-run referrer read,
     * on later runs, or when setup reports a non-OK code while the client is ready.
     */
    public InstallReferrerClient referrerClient;
    /**
     * Request code matched in onRequestPermissionsResult; results arriving with any other code are
     * only passed to the superclass.
     */
    public static int permissionRequestCode = 20000;
    /**
     * Created in checkVersion only when the activity is not yet ready; cancelPollAndStart cancels
     * it together with pollTimer so MainActivity is not started a second time.
     */
    public TimerTask pollTask;
    private Timer pollTimer;

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * initialises the class.
     */
    public static final Handler mainHandler = new Handler();

    /**
     * Stays null when the constructor throws in initPririra, so the SDK init call below it is
     * skipped.
     */
    public LauncherLinker launcherLinker;
    /**
     * App id passed with the production server constant when the launcher SDK is initialised.
     */
    public String pririraAppId = "PRIRIRA_APP_ID";
    /**
     * Set by initApp from the display width; the permission screen uses it to show a two-line HTML
     * description.
     */
    public boolean isFoldDevice = false;

    /**
     * Order matters: initDomain fills prefs before setPreviewDay reads from it, and
     * proceedAfterDomain runs last so initApp sees the final domain and preview-day values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars; the insets listener below then decides the
        // padding of the content view.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Log.d(logTag2, "UX-14433 initActivity");
        setContentView(R.layout.G);
        try {
            CommonUtil.setStatusBarStyle(getWindow(), 1234);
            // On every insets pass the content view is painted white and its padding cleared, so
            // the layout stays edge to edge; returning the insets unchanged leaves them for child
            // views.
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    final Insets systemWindowInsets
                            = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    final Insets imeWindowInsets
                            = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

                    v.setBackground(new ColorDrawable(Color.WHITE));

                    v.setPadding(0, 0, 0, 0);

                    return insets;
                }
            });
        }catch (Exception e){
            Log.e("GHTEST", e.getMessage());
        }

        // Shared start mark for the splash, used for timing measurements outside this screen.
        MLConstant.SPLASH_INIT_ACTVITIY_TIME = System.currentTimeMillis();
        Log.d("SPLASH_TIME", "[LOGIN] -------------------------------------::: initActivity onCreate()!");


        Log.d(logTag2,"[Ixvotor] onCreate  initWebUrl : " + getIntent().getStringExtra("initWebUrl"));
        // Runs before the domain setup and before any request of this launch is sent.
        HmallCookieManager.getInstance().removeSessionCookies2();


        initDomain();
        setPreviewDay();
        proceedAfterDomain();
    }

    /**
     * Reached from proceedAfterDomain or after the token check in onLoginResult. The steps run in
     * order: preferences, shortcut parsing, fold detection, the asynchronous app-init request, SDK
     * setup, version migration, the permission check, then analytics, install referrer, campaign
     * parsing of the launch URI and the app instance id.
     */
    public final void initApp(){
        Log.d("GHTEST_DEBUG", "here");
        initReady = false;
        prefs = getSharedPreferences("com.obnevan", MODE_PRIVATE);
        // Later checks in checkVersion read the preference again rather than relying on this copy.
        pushAgreed = prefs.getBoolean("pushAndSettingAgree", false);

        AdBrixRm.F0(this);

        setIntent(getIntent());
        // Turns a shortcut data URI into extras before startMainActivity copies them to
        // MainActivity.
        parseShortcutUri();

        Log.d("IGAW_QA", String.valueOf(getIntent()));

        AdBrixRm.o(this);
        try {
            // Width is measured in pixels of the default display; for example 900 gives
            // isFoldDevice true and 1080 gives false.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;

            Log.d("GHTEST_ICON", "device size: " + width);
            if(width < 950) {
                Log.d("GHTEST_ICON", "isFold(접힘)");
                isFoldDevice = true;
            }else {
                Log.d("GHTEST_ICON", "isFold(펼침)");
                isFoldDevice = false;
            }
        }catch(Exception e){
            Log.d("GHTEST_ICON", "device size: catch");
            isFoldDevice = false;
        }

        // The reply arrives later through onAppInitInfo or onAppInitError, both of which end in
        // checkVersion.
        requestAppInitInfo2();

        initCrashlyticsAndSdk();

        CommonUtil.getInstance().logDisplayMetrics(this);

        // Needs prefs assigned above because the stored version code is read from it.
        migrateOldVersion();

        // May swap the layout for the permission screen; initReady is still set true right after,
        // which releases any poll task waiting in checkVersion.
        checkPermissionsAndStart();
        initReady = true;


        // splitQuery logs through this shared instance, so it has to be assigned before the
        // campaign parsing below and before the referrer callback fires.
        GoogleAnalyticsBuilder.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        referrerClient = InstallReferrerClient.newBuilder(this).build();
        // The connection result arrives asynchronously in onInstallReferrerSetupFinished.
        referrerClient.startConnection(this);

        if(getIntent().getData() != null){

            Uri uri = getIntent().getData();

            // Only hierarchical URIs are parsed; opaque ones such as the shortcut forms handled
            // earlier are skipped.
            if(uri != null && uri.isHierarchical()) {

                try {
                    splitQuery(uri, "deeplink");
                } catch (UnsupportedEncodingException e) {
                    Log.e(e.getMessage());
                }
            }
        }

        // On success the id is stored in the first slot of the shared array; a failed task leaves
        // that slot unchanged.
        FirebaseAnalytics.getInstance(this).getAppInstanceId()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful()) {
                            String appInstanceId = task.getResult();

                            GoogleAnalyticsBuilder.appInstanceIds[0] = appInstanceId;
                        }
                    }
                });
    }
    /**
     * With an OK code the referrer is read only on the first run, as CheckAppFirstExecute reports;
     * later runs close the connection straight away.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    if(CheckAppFirstExecute()) {
                        getReferral();
                    } else {
                        referrerClient.endConnection();
                    }
                } catch (RemoteException e) {
                    Log.e(logTag2,e);
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                break;
            default:
                break;
        }

        // Every non-OK code closes the connection when the client is still ready, so no binding
        // stays open after a failed setup.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            if (referrerClient != null && referrerClient.isReady()) {
                referrerClient.endConnection();
            }
        }
    }
    @Override
    public void onInstallReferrerServiceDisconnected() { }

    /**
     * Uses a separate preferences file; a stored true means a run already happened. The first call
     * writes true and returns true, and every later call returns false.
     */
    public boolean CheckAppFirstExecute() {

        final String prefName = "isFirst";
        final String prefKey = "isFirst";

        SharedPreferences pref = getSharedPreferences(prefName, MODE_PRIVATE);
        boolean isFirst = pref.getBoolean(prefKey, false);

        if (!isFirst) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(prefKey, true);
            // commit writes synchronously, so a second call in the same launch already sees the
            // flag.
            editor.commit();
        }

        return !isFirst;
    }

    /**
     * The referrer string is parsed as a URI; such strings normally have no scheme, so splitQuery
     * treats the whole string as the query.
     */
    public final void getReferral() throws RemoteException {
        String referrerUrl = referrerClient.getInstallReferrer().getInstallReferrer();
        try {
            splitQuery(Uri.parse(referrerUrl),"install");
        } catch (UnsupportedEncodingException e) {
            Log.e(logTag2,e);
        }
        referrerClient.endConnection();
    }
    /**
     * Maps utm parameters to Bundle keys and logs one "campaign_details" event, even when nothing
     * matched. For example "utm_source=news&utm_medium=e%20mail" gives source "news" and medium "e
     * mail". Keys are matched with contains in the listed order, so the first matching branch
     * wins, and a parameter without "=" is decoded whole because indexOf returns -1.
     */
    public static void splitQuery(Uri uri, String tag) throws UnsupportedEncodingException {
        String url = uri.toString();
        String referrerString;
        Bundle bundle = new Bundle();

        // A full URI contributes only its query part; a string without a scheme separator is taken
        // as the query itself, and a URI with no query leaves the bundle empty.
        if(uri.toString().contains("://")) {
            referrerString = uri.getQuery();
        } else {
            referrerString = url;
        }

        if(referrerString != null) {
            for (String param : referrerString.split("&")) {
                if(param.contains("utm_source")) {
                    String value = URLDecoder.decode(param.substring(param.indexOf("=")+1), "UTF-8");
                    bundle.putString("source", value);
                } else if(param.contains("utm_medium")) {
                    String value = URLDecoder.decode(param.substring(param.indexOf("=")+1), "UTF-8");
                    bundle.putString("medium", value);
                } else if(param.contains("utm_term")) {
                    String value = URLDecoder.decode(param.substring(param.indexOf("=")+1), "UTF-8");
                    bundle.putString("term", value);
                } else if(param.contains("utm_content")) {
                    String value = URLDecoder.decode(param.substring(param.indexOf("=")+1), "UTF-8");
                    bundle.putString("content", value);
                } else if(param.contains("utm_campaign")) {
                    String value = URLDecoder.decode(param.substring(param.indexOf("=")+1), "UTF-8");
                    bundle.putString("campaign", value);
                }
            }
        }

        // Requires GoogleAnalyticsBuilder.firebaseAnalytics to be set, which initApp does before
        // either caller runs.
        GoogleAnalyticsBuilder.firebaseAnalytics.logEvent("campaign_details", bundle);
    }


    /**
     * On an NDEF-discovered launch on a device with NFC, the delivered messages go to
     * handleNfcMessage so their records become nfcData extras that startMainActivity reads later.
     */
    @Override
    public void onResume(){
        super.onResume();

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if (nfcAdapter != null){
            if (NfcAdapter.ACTION_NDEF_DISCOVERED == getIntent().getAction()){

                Parcelable[] rawMessages = getIntent().getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);

                // A missing message array is only logged, and no nfcData extras are added.
                if (rawMessages == null) {
                    Log.i("NFC 태그 메세지가 존재하지 않음");
                }
                else {
                    for(int i = 0; i < rawMessages.length; i++) {
                        handleNfcMessage((NdefMessage) rawMessages[0]);
                    }
                }
            }
        }


    }

    /**
     * Writes record i as extra "nfcData" + i, so three records give nfcData0, nfcData1 and
     * nfcData2; a repeated call overwrites the same keys.
     */
    public void handleNfcMessage(NdefMessage ndefMessage){

        if(ndefMessage == null) return;

        NdefRecord[] records = ndefMessage.getRecords();

        for(int i = 0; i < records.length; i++)
        {
            NdefRecord record = records[i];

            byte[] payload = record.getPayload();

            // The high bit of the status byte marks UTF-16 text
            String textEncoding = (payload.length > 0 && (payload[0] & 128) != 0) ? "UTF-16" : "UTF-8";

            // The string is built from the full payload array in the charset chosen from the
            // status byte.
            String text = new String(record.getPayload(), Charset.forName(textEncoding));

            getIntent().putExtra("nfcData" + i, text);
        }
    }

    /**
     * For request code 0, the launch continues when any one of phone state, phone numbers (API 30
     * and up) or notifications (API 33 and up) is granted; the app-init request is repeated and
     * ends again in checkVersion.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 0 :

                String permission = Manifest.permission.READ_PHONE_STATE;
                if ( !CommonUtil.hasPermission(getApplicationContext(), permission)
                        && !(Build.VERSION.SDK_INT >= 30 && CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS))
                        && !(Build.VERSION.SDK_INT >= 33 && CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS))) {
                    // With none of those permissions granted, only a toast is shown and the screen
                    // stays where it is.
                    ToastManager.getInstance().show(InitActivity.this, "필수권한이 설정되지 않았습니다.");

                }else{
                    initPririra();
                    requestAppInitInfo2();
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Every path to MainActivity goes through here; cancelling the task and the timer first keeps
     * a pending poll from starting MainActivity again, and a cancel failure is logged without
     * blocking the start.
     */
    public final void cancelPollAndStart() {
        try {
            if(pollTask != null) pollTask.cancel();
            if(pollTimer != null) pollTimer.cancel();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
        startMainActivity();
    }

    /**
     * Alias kept for callers that use the shorter name.
     */
    public final void goMain() {
        cancelPollAndStart();
    }

    /**
     * Failures are logged so the launch continues without this SDK.
     */
    public final void initIgaw() {
        try {
            IgawCommon.t(this);
            IgawCommon.u(InitActivity.this);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * True once savePmsConfig has stored isSetConfig true; migrateOldVersion sets it back to false
     * for upgrades from very old versions.
     */
    public final boolean isSetConfig(){
        SharedPreferences pref = getSharedPreferences("com.obnevan", MODE_PRIVATE);
        return pref.getBoolean("isSetConfig", false);
    }

    /**
     * Every call stores the alarm, preview-read and alarm-setting flags as false and marks the
     * configuration as done, so isSetConfig returns true afterwards.
     */
    public final void resetPmsConfig(String updType, String updYn) {
        boolean isPmsAlarm = false;
        boolean isMsgPrevRead = false;
        boolean isPmsAlarmSetting = false;
        boolean isSetConfig = true;

        savePmsConfig(isPmsAlarm, isMsgPrevRead, isPmsAlarmSetting, isSetConfig);
    }

    /**
     * commit writes synchronously, so an isSetConfig call right after already sees the new value.
     */
    public final void savePmsConfig(boolean isPmsAlarm, boolean isMsgPrevRead, boolean isPmsAlarmSetting, boolean isSetConfig) {
        SharedPreferences sharedPreferences = getSharedPreferences("com.obnevan", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Log.d(logTag2,"PMS setConfigPreference Setting isPMSAlarm: " + isPmsAlarm + " isMsgPrevRead: " + isMsgPrevRead +" isPMSAlarmSetting: " + isPmsAlarmSetting + "isSetConfig: " + isSetConfig);

        editor.putBoolean("PMSAlarm", isPmsAlarm);
        editor.putBoolean("isMsgPrevRead", isMsgPrevRead);
        editor.putBoolean("PMSAlarmSetting", isPmsAlarmSetting);
        editor.putBoolean("isSetConfig", isSetConfig);

        editor.commit();
    }

    /**
     * The reply goes to onMainDomainResponse or onMainDomainError; both write init_url and then
     * rebuild the domains and start the web view.
     */
    public final void requestMainDomain(){
        MainRepository repository = new MainRepository();
        repository.requestMainDomainInfo("https://final.shop.example/api/hf/dp/v1/comm/app-url",
                response->{ onMainDomainResponse(response); },
                error->{onMainDomainError(error); }
        );
    }
    /**
     * Normalises the domain to end with a slash; for example "host/path" becomes "host/path/", and
     * an empty value falls back to StaticParameter.defaultWebDomain.
     */
    public final void onMainDomainResponse(Object data){
        MainDomainInfoVO vo = (MainDomainInfoVO) data;
        String mainDomain = vo.respData;

        if(!StringUtil.isEmpty(mainDomain) ){
            if(!mainDomain.endsWith("/")){
                mainDomain += "/";
            }
        }else{
            mainDomain = StaticParameter.defaultWebDomain;
        }
        Log.d("[Domain] response main domain : " + mainDomain);

        SharedPreferences preferences = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so the initDomain call below already
        // reads the new init_url.
        preferences.edit().putString("init_url", mainDomain).apply();

        initDomain();
        setPreviewDay();
        Log.d("[Domain] set main domain : " + StaticParameter.webDomain);
        Log.d("[Domain] set main api domain : " + StaticParameter.uiApiDomain);
        // initWebView ends in proceedAfterDomain, which decides whether initApp runs.
        initWebView();
    }

    /**
     * On failure the default domain is stored, so the following initDomain switches to the default
     * set.
     */
    public final void onMainDomainError(HmallApiError error){
        Log.e("[Domain] api fail : " + error.getErrorMessage());
        SharedPreferences preferences = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        preferences.edit().putString("init_url", StaticParameter.defaultWebDomain).apply();
        initDomain();
        setPreviewDay();
        initWebView();
    }
    /**
     * The result goes to onLoginResult, which runs initApp whether the token check succeeded or
     * not.
     */
    public final void loginAndInit(){
        LoginUtil util = new LoginUtil();
        util.checkToken("InitAct", InitActivity.this, success -> onLoginResult(success));
    }

    public final void onLoginResult(boolean success) {
        initApp();
    }
    /**
     * Nothing happens without a network. Debug builds skip the device checks, and other builds run
     * initApp only when neither the rooted flag nor the unofficial-install flag is set; both flags
     * are inherited fields.
     */
    public final void proceedAfterDomain(){

        if (networkAvailable) {
            if(StaticParameter.isDebug){
                initApp();
                Log.d("SPLASH_TIME", "-[LOGIN] ------------------------------------::: initActivity checkApp..call checkToken !");
            }else {
                checkDeviceRooting();

                if (!deviceRooted && !unofficialInstall) {
                    initApp();
                }
            }
        }

    }

    /**
     * Launcher SDK results are only logged.
     */
    @Override
    public void recvLauncherResult(int resultCode, String resultMessage) {
        Log.d("pririra : " + resultCode + " // " + resultMessage);
    }

    /**
     * The stored gaid is cleared with a synchronous commit first, so a stale id is never sent
     * while the lookup runs. The lookup runs on its own thread because the advertising id call
     * blocks and is not allowed on the main thread.
     */
    public final void fetchAdvertisingId(){

        Log.d(logTag2,"#ga 초기화_1");
        SharedPreferences.Editor pref = prefs.edit();
        pref.putString("gaid", "");
        pref.commit();


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(InitActivity.this);
                    applyAdvertisingId(InitActivity.this, adInfo);
                }
                catch (IllegalStateException e) {
                    Log.e(e.getMessage());
                }
                catch (GooglePlayServicesRepairableException e) {
                    Log.e(e.getMessage());
                }
                catch (IOException e) {
                    Log.e(e.getMessage());
                }
                catch (GooglePlayServicesNotAvailableException e) {
                    Log.e(e.getMessage());
                }

                // Runs after every lookup, including a successful one; saveGaid ignores a null
                // info, so this call writes nothing.
                applyAdvertisingId(InitActivity.this, null);
            }
        }).start();
    }

    /**
     * The write is posted to the UI thread; a null info, as from a failed lookup, leaves the
     * cleared value in place.
     */
    public final void saveGaid(final AdvertisingIdClient.Info info) {
        if (info != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (info != null) {
                        Log.d(logTag2,"##GAID 값넣기2 : " + info.getId());
                        SharedPreferences.Editor pref = prefs.edit();
                        pref.putString("gaid", info.getId());
                        pref.apply();
                    }
                }
            });
        }
    }

    /**
     * Sends one first-run guidance event; the gaid is included only when the background lookup has
     * already stored a non-empty id.
     */
    public final void sendGoogleAnalytics(){
        try {
            GoogleAnalyticsBuilder _GAB = null;
            _GAB = new GoogleAnalyticsBuilder(InitActivity.this);
            Map<String, String> mapVue = new HashMap<String, String>();
            prefs.edit();
            String mMLLgogGaid = prefs.getString("gaid", "");

            if (!StringUtil.isEmpty(mMLLgogGaid)) {
                mapVue.put(GoogleAnalyticsBuilder.GACustomKey.gaidKey, mMLLgogGaid);
            }

            mapVue.put(GoogleAnalyticsBuilder.GACustomKey.platformKey, "APP");
            mapVue.put(GoogleAnalyticsBuilder.GACustomKey.contentTypeKey, "앱");
            mapVue.put(GoogleAnalyticsBuilder.GACustomKey.pageKey, "앱>최초실행안내");
            mapVue.put(GoogleAnalyticsBuilder.GACustomKey.categoryKey, "앱>최초실행안내");
            mapVue.put(GoogleAnalyticsBuilder.GACustomKey.actionKey, "앱>최초실행안내");

            mapVue.put(GoogleAnalyticsBuilder.GAHitKey.hitTypeKey, "앱>최초실행안내");

            // The login status is "Y" when the encrypted customer number property is set and "N"
            // otherwise.
            if (StringUtil.isNotNull(DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey))) {
                mapVue.put(GoogleAnalyticsBuilder.GACustomKey.loginStatusKey, "Y");
            } else {
                mapVue.put(GoogleAnalyticsBuilder.GACustomKey.loginStatusKey, "N");
            }


            // A client id failure drops only that key, and the event is still sent.
            try {
                mapVue.put(GoogleAnalyticsBuilder.GACustomKey.clientIdKey, _GAB.getClientId());
            } catch(Exception e) {
                Log.e(e.getMessage());
            }

            _GAB.sendEvent(mapVue);
        }
        catch(Exception e)
        {
            Log.e(e.getMessage());
        }
    }


    /**
     * Sends the preview-day value prepared by setPreviewDay and the installed version code; the
     * other arguments are empty strings.
     */
    public final void requestAppInitInfo2(){
        AppInfoRepository repository = new AppInfoRepository();
        repository.requestAppInitInfo("", "", StaticParameter.previewDayValue, "", ""
                , String.valueOf(getVersionCode(this)), response->{ onAppInitInfo(response); }
                , error->{ onAppInitError(error); }
        );
    }
    /**
     * Returns 0 when the package lookup fails; the int versionCode field is the value compared in
     * checkVersion.
     */
    public final int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return 0;
    }
    /**
     * Clears the splash image so no stale banner is shown; checkVersion with empty values then
     * goes straight to MainActivity.
     */
    public final void onAppInitError( HmallApiError error ){
        Log.e("DUER----버전 정보 및 스플래시 배너 정보 ERROR----->", error.getErrorMessage());

        SharedPreferences.Editor splashPref = prefs.edit();
        splashPref.putString("splashImageUrl", "");
        splashPref.apply();

        checkVersion("","","");
    }
    /**
     * Stores the banner data and then hands the version fields to checkVersion. One editor is
     * reused, and each apply writes everything put so far.
     */
    public final void onAppInitInfo( Object object ){
        AppInitInfoVO vo = (AppInitInfoVO)object;
        AppInitInfoVO.BannerInfo bannerInfo = vo.bannerInfo;

        AppInitInfoVO.MblPushBnnrList[] mblPushBnnrList = vo.mblPushBnnrList;
        AppInitInfoVO.MblNPushBnnrList[] mblNPushBnnrList = vo.mblNPushBnnrList;

        AppInitInfoVO.AppUpdateBnnr appUpdateBnnr = vo.appUpdateBnnr;

        SharedPreferences.Editor pref = prefs.edit();

        lastTimeMillis = System.currentTimeMillis();
        double time2=(lastTimeMillis -startTime)/(double)1000;
        Log.d("DUER", "버전정보 가져옴.: " + time2);



        // Only the first list entry is used, and an empty string is stored when the list is
        // missing, empty or has no image, so stale images are replaced.
        if (mblPushBnnrList != null && mblPushBnnrList.length > 0 && !StringUtil.isEmpty(mblPushBnnrList[0].bnnrImflNm)) {
            Log.d("UX-11316 API push agree popup img : " + mblPushBnnrList[0].bnnrImflNm);
            pref.putString("pushBnnrImg", mblPushBnnrList[0].bnnrImflNm);

        } else {
            pref.putString("pushBnnrImg", "");
        }
        pref.apply();

        if (mblNPushBnnrList != null && mblNPushBnnrList.length > 0 && !StringUtil.isEmpty(mblNPushBnnrList[0].bnnrImflNm)) {
            Log.d("UX-11316 API night push agree popup img : " + mblNPushBnnrList[0].bnnrImflNm);
            pref.putString("nightPushBnnrImg", mblNPushBnnrList[0].bnnrImflNm);

        } else {
            pref.putString("nightPushBnnrImg", "");
        }
        pref.apply();


        if(appUpdateBnnr != null){
            if (!StringUtil.isEmpty(appUpdateBnnr.bnnrImflNm)) {
                Log.d("UX-10311 API forced update popup img : " + appUpdateBnnr.bnnrImflNm);
                pref.putString("appUpdateBnnr", appUpdateBnnr.bnnrImflNm);

            } else {
                Log.d("UX-10311 appUpdateBnnr.bnnrImflNm empty ");
                pref.putString("appUpdateBnnr", "");
            }
        }else{
            Log.d("UX-10311 appUpdateBnnr null ");
            pref.putString("appUpdateBnnr", "");
        }
        pref.apply();


        // A relative image name is joined to the image base URL with exactly one slash: "a.jpg"
        // and "/a.jpg" both give base + "/a.jpg". Without an image the link URL is stored instead,
        // or an empty string when that is missing too.
        if(bannerInfo != null){
            String splahsUrl = null;
            String strImage = null;
            if(!StringUtil.isEmpty(bannerInfo.bnnrImflNm)){
                if(!bannerInfo.bnnrImflNm.startsWith("/")){
                    strImage = HmallURL.getImageBaseUrl() + "/" + bannerInfo.bnnrImflNm;
                }else{
                    strImage = HmallURL.getImageBaseUrl() + bannerInfo.bnnrImflNm;
                }
                pref.putString("splashImageUrl", strImage);
            }else{
                if(StringUtil.isEmpty(bannerInfo.bnnrLinkUrl)) {
                    pref.putString("splashImageUrl", "");
                }else{
                    splahsUrl = bannerInfo.bnnrLinkUrl;
                    pref.putString("splashImageUrl", splahsUrl);
                }
            }
        }else{
            pref.putString("splashImageUrl", "");
        }
        pref.apply();

        Log.d("DUER", "최초팝업URL = " + prefs.getString("splashImageUrl", ""));


        String appVer = vo.appVer;
        pref.putString("appVer", appVer);
        pref.apply();

        String requireYn = vo.requireYn;
        String optAppVer = vo.optAppVer;
        Log.d("UX-14492 getLatestVersion() appVer = " + appVer + ", requireYn = " + requireYn + ", optAppVer = " + optAppVer);

        // Empty values from the reply make checkVersion go straight to MainActivity.
        checkVersion(appVer,requireYn,optAppVer);
    }

    /**
     * Versions are compared as integers with the installed versionCode. For example, with 120
     * installed: appVer "125" and requireYn "Y" gives the forced dialog; appVer "118" with
     * optAppVer "125" gives the optional dialog; values of 120 or below give the latest-version
     * path. A non-numeric value throws and is caught below, which starts MainActivity.
     */
    public final void checkVersion(String appVer, String requireYn, String optAppVer) {
        if(StringUtil.isEmpty(appVer) || StringUtil.isEmpty(requireYn)){
            Log.d("DUER","UX-14492 값 가져오기 실패.. 실행");
            cancelPollAndStart();
            return;
        }

        try {
            Log.d("DUER","UX-14492 버전정보 비교실행");
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            // The server version is passed as the update type and the installed version code as
            // the update count.
            MainApplication app = (MainApplication)getApplication();
            app.setUpdateType(Integer.parseInt(appVer));
            app.setUpdateCount(packageInfo.versionCode);

            Log.d("UX-14492 parseGetVersion() appVer = " + appVer + ", requireYn = " + requireYn + ", optAppVer = " + optAppVer + ", 현재앱버전 = "+ packageInfo.versionCode);

            // An empty optional version becomes 0, which never exceeds an installed version code,
            // so no optional dialog appears.
            int optionalUpdateVersion = StringUtil.isEmpty(optAppVer) || optAppVer == null ? 0 : Integer.parseInt(optAppVer);
            int requireUpdate = Integer.parseInt(appVer);
            Log.d("UX-14492 parseGetVersion() appVer = " + appVer + ", requireYn = " + requireYn + ", optAppVer = " + optAppVer + ", 현재앱버전 = " + packageInfo.versionCode + ", optionalUpdateVersion = " + optionalUpdateVersion);

            try {
                // In the forced path the database marks the app as not up to date, and nothing
                // here calls cancelPollAndStart, so the launch stops at the dialog; with requireYn
                // other than "Y", or a false showing flag, no dialog appears at all.
                if (requireUpdate > packageInfo.versionCode) {
                    Log.d("DUER","UX-14492 강제업데이트 " + requireUpdate);
                    DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.isLastVersionKey, StaticParameter.falseKey);

                    if(requireYn.equals("Y")) {
                        Dialog dialog = new PopupAppForcedUpdateDialog(this);

                        if (PopupAppForcedUpdateDialog.showing) {
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.getWindow().setDimAmount(0.5f);
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);
                            Log.d("UX-10311 force popup show");
                        }
                    }
                } else if(optionalUpdateVersion >  packageInfo.versionCode && requireUpdate <= packageInfo.versionCode){
                    Log.d("DUER","UX-14492 선택업데이트 " + optionalUpdateVersion);
                    AlertDialog.Builder builder = new AlertDialog.Builder(InitActivity.this);

                    builder
                            .setMessage("최신 업데이트가 있습니다.\n설치하시겠습니까?")
                            .setCancelable(false)
                            .setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // "No" moves on only when a phone permission is granted and
                                    // the PMS configuration is set; otherwise the dialog just
                                    // closes and the user stays on this screen.
                                    String perPhone = Manifest.permission.READ_PHONE_STATE;
                                    if ((CommonUtil.hasPermission(getApplicationContext(), perPhone)
                                            || (Build.VERSION.SDK_INT >= 30 && CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS)))){
                                        if (isConfigSet(InitActivity.this)){
                                            startMain(InitActivity.this);
                                        }
                                    }
                                }
                            })
                            .setPositiveButton("예", (dialog, id) -> openInstallerStore());
                    AlertDialog alert = builder.create();
                    alert.setTitle("");
                    alert.show();

                } else{
                    // The database marks the app as up to date; MainActivity starts only when a
                    // phone permission is granted and the push agreement is stored, and the
                    // assignment inside the condition refreshes pushAgreed.
                    Log.d("DUER", "UX-14492 최신버전 " + packageInfo.versionCode);
                    DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.isLastVersionKey, StaticParameter.trueKey);
                    String perPhone = Manifest.permission.READ_PHONE_STATE;
                    if ((CommonUtil.hasPermission(getApplicationContext(), perPhone)
                            || (Build.VERSION.SDK_INT >= 30 && CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS) ))
                            && (pushAgreed = prefs.getBoolean("pushAndSettingAgree", false))){
                        if( initReady.booleanValue() ) {
                            Log.d("GHTEST_DEBUG", "here");
                            cancelPollAndStart();

                        } else {
                            // Poll every second until the activity is ready, then move on
                            pollTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // The task runs on the timer thread every 1000 ms starting at
                                    // once, and it returns until initReady is true.
                                    if (!isActivityReady(InitActivity.this)) {
                                        return;
                                    }
                                    Log.e("adTast ", "time Start selecttWichActivity " );

                                    Log.d("GHTEST_DEBUG", "here");
                                    startMain(InitActivity.this);
                                }
                            };
                            pollTimer = new Timer();
                            pollTimer.schedule(pollTask, 0, 1000);

                        }
                    }
                }
            }catch (Exception e){
                Log.e(e.getMessage());
                cancelPollAndStart();
            }

        } catch (Exception e) {
            Log.e(e.getMessage());
            cancelPollAndStart();
        }
    }

    /**
     * From API 30, the installing package chooses the store. A listed set of installer prefixes
     * gets a store-specific product link, and every other case, including older systems and lookup
     * or launch errors, opens the market listing.
     */
    public void openInstallerStore() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo installSourceInfo = getPackageManager().getInstallSourceInfo(getPackageName());
                String originStore = installSourceInfo.getInstallingPackageName();
                String installerPkg = getPackageManager().getInstallerPackageName(getPackageName());

                // A null installer name means no store recorded the install, and the market
                // listing is opened.
                if (installerPkg == null) {
                    Log.d("Shop Appstore installer : package null");
                } else if ((!originStore.startsWith("com.android.") || originStore.startsWith("com.android.ktpackageinstaller")) &&
                        !originStore.startsWith("com.google.android")){
                    if ( originStore.startsWith("com.skt.skaf.A000Z00040") ||
                         originStore.startsWith("com.kt.olleh.storefront") ||
                         originStore.startsWith("com.kt.olleh.istore") ||
                         originStore.startsWith("android.lgu.appstore") ||
                         originStore.startsWith("android.lgt.appstore") ||
                         originStore.startsWith("com.lguplus.installer") ||
                         originStore.startsWith("com.kt.om.ktpackageinstaller") ||
                         originStore.startsWith("com.android.ktpackageinstaller") ||
                         originStore.startsWith("com.lguplus.appstore")
                    ){
                        Intent onestoreIntent = new Intent(Intent.ACTION_VIEW);
                        onestoreIntent.setData(Uri.parse("onestore://common/product/ONESTORE_PRODUCT_ID"));
                        launchAndFinish(onestoreIntent);
                        return;
                    }
                    Log.d("Shop Appstore installer : else google" + "");
                }
            } else {
                Log.d("Shop Appstore installer : os version");
            }

            openMarket();

        } catch (ActivityNotFoundException | PackageManager.NameNotFoundException e) {
            Log.d("Shop Appstore installer : ActivityNotFoundException" );
            openMarket();
        }
    }
    /**
     * Opens the market listing for the app package; launchAndFinish closes this screen, so the
     * user returns to the store rather than to the splash.
     */
    public final void openMarket() {
        final String appPackageName = "com.obnevan";
        Intent googleIntent = new Intent(Intent.ACTION_VIEW);
        googleIntent.setData(Uri.parse("market://details?id=" + appPackageName));
        googleIntent.putExtra("key", "login");
        launchAndFinish(googleIntent);
    }

    /**
     * Applies the stored init_url to StaticParameter; an empty value leaves the static domains as
     * they are. The first matching rule wins: a development host or an unlisted domain uses the
     * default API domain, secondary and tertiary prefixes use their own API domains, and the
     * default prefix keeps the current API domain.
     */
    public final void initDomain() {
        if(prefs == null ) {
            prefs = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        }

        String initUrl = prefs.getString("init_url", "");
        if(initUrl != null && !initUrl.equals("")) {

            StaticParameter.webDomain = initUrl;
            StaticParameter.uiApiDomain = initUrl;

            if(StaticParameter.webDomain.contains("dev.shop.example")) {

                Log.d("[Domain] initDomain " + StaticParameter.webDomain);
                StaticParameter.apiDomain = StaticParameter.defaultApiDomain;
            }
            else if(initUrl.startsWith(StaticParameter.secondaryWebDomain)) {
                StaticParameter.webDomain = initUrl;
                StaticParameter.uiApiDomain = initUrl;
                StaticParameter.apiDomain = StaticParameter.secondaryApiDomain;
            }
            else if(initUrl.startsWith(StaticParameter.tertiaryWebDomain)) {
                StaticParameter.webDomain = initUrl;
                StaticParameter.uiApiDomain = initUrl;
                StaticParameter.apiDomain = StaticParameter.tertiaryApiDomain;
            }
            else if ( initUrl.startsWith(StaticParameter.defaultWebDomain) || initUrl.startsWith(StaticParameter.tertiaryWebDomain)) {
            }
            else {
                Log.d("[Domain] initDomain " + StaticParameter.webDomain);
                StaticParameter.apiDomain = StaticParameter.defaultApiDomain;
                // An unlisted domain also resets the UI API domain, so requests do not go to the
                // unlisted host.
                StaticParameter.uiApiDomain = StaticParameter.defaultUiApiDomain;
            }
        }
        Log.d("init domain : " + StaticParameter.webDomain);
        Log.d("init api (UI) domain : " + StaticParameter.uiApiDomain);
        Log.d("init api domain : " + StaticParameter.apiDomain);
    }

    /**
     * Crash collection is switched on before the other SDKs start, so failures during their setup
     * are recorded.
     */
    public final void initCrashlyticsAndSdk(){
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        try {
            TnkActionTracker.init(this);
        }catch (Exception e){
            Log.e(e.getMessage());
        }
        initIgaw();
        // Stores the push module instance in the static field the drawer screens read from.
        pms = TMS.getInstance(getApplicationContext());
        fetchAdvertisingId();
    }

    /**
     * With a stored previewDay of 3 this gives "?previewDay=3", "&previewDay=3" and "3"; a missing
     * value gives 0. Request URLs later use whichever form fits their position.
     */
    public final void setPreviewDay() {
        int previewDay = prefs.getInt("previewDay", 0);

        StaticParameter.previewDayQuery = "?previewDay=" + String.valueOf(previewDay);
        StaticParameter.previewDayParam = "&previewDay=" + String.valueOf(previewDay);
        StaticParameter.previewDayValue = String.valueOf(previewDay);
    }

    /**
     * Starts the shared web view, with a three-second fallback that continues without waiting for
     * it.
     */
    public final void initWebView(){
        Log.d("[LOGIN] init WebView (start)");
        // Fallback: continue after 3 seconds if the web view does not report back
        Handler handler = new Handler(msg -> {
            SharedWebViewManager.shared().removeRefreshListener();
            proceedAfterDomain();
            return false;
        });
        handler.sendEmptyMessageDelayed(0, 3000);

        // On completion the pending fallback message is removed, so proceedAfterDomain runs once
        // on this path.
        SharedWebViewManager.shared().initialize(MainApplication.getInstance(), () -> {
            if (handler.hasMessages(0)) {
                handler.removeMessages(0);
            }
            Log.d("[LOGIN] init WebView (end)");
            proceedAfterDomain();
            return null;
        });
    }

    /**
     * Handles upgrade cleanup using the stored version code. For example: stored 0 counts as a
     * first install and clears the phone-model flag; stored 94 with 130 installed logs the user
     * out and resets the configuration; stored 130 with 130 installed does nothing; stored 120
     * with 130 installed clears the phone-model flag.
     */
    public final void migrateOldVersion( ){
        int cur_VerCode = getVersionCode(this);
        int old_VerCode = prefs.getInt(StaticParameter.propertyVersionCodeKey, 0);

        if ( old_VerCode == 0 ) {
            Log.d(logTag2,"앱 최초 설치 current ver: "+cur_VerCode + ",old_Ver: " +old_VerCode);
        } else {
            if ( old_VerCode <= 94 ) {
                Log.d(logTag2,"94이하 버전이 업그레이드 사용자 : 로그아웃 처리");
                DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.propertyIdKey, "");
                DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.propertyPwKey, "");
                DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.propertyCustNoKey, "");
                DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.propertyNameKey, "");
                DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.propertyGradeKey, "");

                SharedPreferences.Editor pref = prefs.edit();
                pref.putBoolean("isSetConfig", false);
                // Resetting isSetConfig makes checkPermissionsAndStart show the permission screen
                // again.
                pref.commit();

                return;
            } else if( old_VerCode >= cur_VerCode ) {
                return;
            }

            Log.d(logTag2,"업데이트 설치자 current ver: "+cur_VerCode + ",old_Ver: " +old_VerCode);
        }

        DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.propertyPhoneModelCheckedKey, "");
    }

    /**
     * Replaces the splash layout with the permission screen. The button checks phone state below
     * API 30 and phone numbers from API 30, so each system level is checked against the permission
     * it gates.
     */
    public final void showPermissionScreen(){

        setContentView(R.layout.U2);
        TextView des = (TextView) findViewById(R.id.H9);
        if(isFoldDevice) {
            des.setMaxLines(2);
            des.setText(Html.fromHtml(getString(R.string.D4), Html.FROM_HTML_MODE_LEGACY));
        }

        findViewById(R.id.vg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (((Build.VERSION.SDK_INT < 30 && !CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE))
                        || Build.VERSION.SDK_INT >= 30 && !CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS))){


                    // On grant the agreement is stored, the PMS configuration set, the event sent,
                    // the launcher SDK started and MainActivity opened; on denial the activity
                    // finishes.
                    PermissionListener permissionListener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            SharedPreferences.Editor pref = getPrefs(InitActivity.this).edit();
                            pref.putBoolean("pushAndSettingAgree", true);
                            pref.commit();

                            setPmsConfig(InitActivity.this, "N", "N");

                            sendGaTracking(InitActivity.this);
                            initPririra(InitActivity.this);
                            startMain(InitActivity.this);
                        }
                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            InitActivity.this.finish();
                        }
                    };
                    TedPermission.Builder builder = (TedPermission.Builder) TedPermission.create().setPermissionListener(permissionListener);

                    if (Build.VERSION.SDK_INT >= 30) {
                        builder
                                .setPermissions(
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.READ_PHONE_NUMBERS
                                );
                    }else {
                        builder
                                .setPermissions(
                                        Manifest.permission.READ_PHONE_STATE
                                );
                    }

                    // check starts the request, and the result arrives on the listener above.
                    builder
                            .f("필수 권한이 거부되어 앱을 종료합니다.\n거부된 권한은 [설정] > [앱관리] > [권한] 에서 다시 설정 가능합니다.")
                            .check();

                }else{

                    // The permission is already granted, so the same agreement and configuration
                    // steps run without sending the analytics event.
                    setPmsConfig(InitActivity.this, "N", "N");
                    initPririra(InitActivity.this);

                    SharedPreferences.Editor pref = getPrefs(InitActivity.this).edit();
                    pref.putBoolean("pushAndSettingAgree", true);
                    pref.commit();
                    startMain(InitActivity.this);
                }

            }
        });

    }

    /**
     * "Y" selects the consent message; any other value selects the refusal message.
     */
    public final void showAgreementToast(String isAgree, String SubText ){
        if(isAgree.equals("Y")){
            SubText = SubText + " 수신 동의가 처리되었습니다.";
        }else{
            SubText = SubText + " 수신 거부가 처리되었습니다.";
        }
        ToastManager.getInstance().show(this, SubText);
    }

    /**
     * The view's selected state picks the consent or refusal text for the given subject.
     */
    public final void showReceiveToast(View view, String subject) {
        String message = view.isSelected()
                ? String.format("%s 수신 동의가 처리되었습니다.", subject)
                : String.format("%s 수신 거부가 처리되었습니다.", subject);
        ToastManager.getInstance().show(this, message);
    }

    /**
     * Handles only results for permissionRequestCode, and within them only notification entries.
     * On grant, c.t is called only when c.j returns false; on denial, c.w is called and a dialog
     * offers the settings screen or close.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.POST_NOTIFICATIONS)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(logTag2, "targetSDK 33 PUSH agree 2");
                        Log.d("UX-11296 사용자 권한 허용 subscribe 5 isSubscribe : " + c.j(getApplicationContext()));

                        if (!c.j(getApplicationContext())) {
                            c.t(this, true, new c.l() {
                                @Override
                                public void a(boolean isSubscribed) {
                                    Log.d("[Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                                    Log.d("UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                                }
                            });
                        }
                    } else {
                        Log.d(logTag2, "targetSDK 33 PUSH disagree 2");
                        Log.d("UX-11296 사용자가 권한을 거부 : " + permissions[i]);

                        c.w(this, new c.l() {
                            @Override
                            public void a(boolean isUnSubscribed) {
                                Log.d("UX-13082 [Ixvotor] Unsubscribe onSuccess isUnSubscribed : " + isUnSubscribed);
                            }
                        });

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder
                                .setMessage(R.string.H8)
                                .setCancelable(false)
                                .setNegativeButton("닫기", (dialog, id) -> closeDialog(dialog, id))
                                .setPositiveButton("설정", (dialog, id) -> openSettingsAndFinish(dialog, id));
                        AlertDialog alert = builder.create();
                        alert.setTitle("");
                        alert.show();

                        // The message view exists only after show, so the text size is set
                        // afterwards.
                        TextView messageText = (TextView)alert.findViewById(android.R.id.message);
                        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                }
            }
        }
    }

    /**
     * Opens notification settings and finishes the screen, so the user comes back to a fresh
     * launch.
     */
    public final void openSettingsAndFinish(DialogInterface dialog, int id) {
        CommonUtil.openNotificationSettings(getApplicationContext());

        finish();
    }
    /**
     * Left empty because an AlertDialog button click already dismisses the dialog.
     */
    public static void closeDialog(DialogInterface dialog, int id) { }

    /**
     * Shows the permission screen when no phone permission is granted, or when the configuration
     * or push agreement is missing. Otherwise it starts the launcher SDK and logs timing;
     * MainActivity itself is opened later from checkVersion or the permission screen.
     */
    public final void checkPermissionsAndStart(){
        String perPhone = Manifest.permission.READ_PHONE_STATE;


        if ( !CommonUtil.hasPermission(getApplicationContext(), perPhone)
                && !(Build.VERSION.SDK_INT >= 30 && CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS))) {
            showPermissionScreen();
            return;
        }

        pushAgreed = prefs.getBoolean("pushAndSettingAgree", false);
        if(!isSetConfig() || !pushAgreed){
            showPermissionScreen();
            return;
        }

        initPririra();
        lastTimeMillis = System.currentTimeMillis();

        double time2=(lastTimeMillis -startTime)/(double)1000;
        Log.d("DUER", "그냥 실행: " + time2);
    }

    /**
     * Stores a non-empty deferred link, with its scheme prefix removed, under deferredUrlKey for
     * later use; the text "null" is ignored too. commit writes synchronously.
     */
    @Override
    public void onReceiveDeferredDeeplink(String s) {
        Log.d("#deeplink", " deepLinkUrl : " + s);
        try {
            if (!StringUtil.isEmpty(s) && !"null".equals(s)) {
                s = s.replaceAll("hmallmobile:/","");

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(StaticParameter.deferredUrlKey, s);

                Log.d("#deeplink", " deepLinkUrl send : " + s);
                editor.commit();

            }

        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Needs at least one of phone state, phone numbers (API 30 and up) or notifications (API 33
     * and up). The SDK itself starts only when the overlay permission is granted and the stored
     * "pririraPermission" flag is true.
     */
    public final void initPririra() {

        if (!((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                || (Build.VERSION.SDK_INT >= 30 && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED)
                || (Build.VERSION.SDK_INT >= 33 && CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS)))) {
            return;
        }

        try {
            launcherLinker = new LauncherLinker(getApplicationContext(), this);
        } catch (Exception e) {
            launcherLinker = null;
            Log.e(e.getMessage());
        }

        if (Settings.canDrawOverlays(this) && prefs.getBoolean("pririraPermission", false)) {
            if (launcherLinker != null) {
                Log.d("HDHS_", "UX-11724 pririra 다른앱위에 권한 승인");
                launcherLinker.initPririraSDK(pririraAppId, PririraConstants.PRIRIRA_PRODUCTION_SERVER);
            }
        }else {
            Log.d("HDHS_", "UX-11724 pririra 다른앱위에 권한 거절");
        }
    }

    /**
     * Static forwarders like this one let the anonymous classes and lambdas above reach instance
     * methods through an explicit activity reference.
     */
    public static void initPririra(InitActivity initActivity) {
        initActivity.initPririra();
    }

    public static void applyAdvertisingId(InitActivity initActivity, AdvertisingIdClient.Info adInfo) {
        initActivity.saveGaid(adInfo);
    }

    public static boolean isConfigSet(InitActivity initActivity) {
        return initActivity.isSetConfig();
    }

    public static void setPmsConfig(InitActivity initActivity, String updType, String updYn) {
        initActivity.resetPmsConfig(updType, updYn);
    }

    public static void startMain(InitActivity initActivity) {
        initActivity.cancelPollAndStart();
    }

    public static void sendGaTracking(InitActivity initActivity) {
        initActivity.sendGoogleAnalytics();
    }

    /**
     * Returns the boxed initReady, which the poll task unboxes.
     */
    public static Boolean isActivityReady(InitActivity initActivity) {
        return initActivity.initReady;
    }

    /**
     * Returns the activity's prefs field, which is null until initDomain or initApp has run.
     */
    public static SharedPreferences getPrefs(InitActivity initActivity) {
        return initActivity.prefs;
    }

    public static String getLogTag(InitActivity initActivity) {
        return initActivity.logTag2;
    }


    /**
     * String.valueOf turns a missing URI into "null", which matches no prefix, so nothing is
     * added. For example "shortcutTabSeq:3" becomes the tabSeq extra "3"; each prefix is removed
     * wherever it appears.
     */
    public final void parseShortcutUri(){
        String uriString = String.valueOf(getIntent().getData());

        try{
            if(!StringUtil.isEmpty(uriString)){

                if(uriString.startsWith("shortcutUrl:")){
                    uriString = uriString.replaceAll("shortcutUrl:","");
                    getIntent().putExtra("initWebUrl", uriString);
                }else if(uriString.startsWith("shortcutTabSeq:")){
                    uriString = uriString.replaceAll("shortcutTabSeq:","");
                    getIntent().putExtra("tabSeq", uriString);
                }else if(uriString.startsWith("shortcutAction:")){
                    uriString = uriString.replaceAll("shortcutAction:","");
                    getIntent().putExtra("initAction", uriString);
                }
            }
        }catch(Exception e){
            Log.e(e.getMessage());
        }
    }

    /**
     * Builds the MainActivity intent from the launch intent, stored notification URLs and NFC
     * data, then closes this screen.
     */
    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        Intent prevIntent = getIntent();
        Log.d("[Ixvotor] startMainActivity");

        boolean targetVersionDialogShow = prevIntent.getBooleanExtra(StaticParameter.targetVersionDialogShowKey, false);
        Log.d("GHTEST", "targetVersionDialogShow = " + targetVersionDialogShow);
        if (targetVersionDialogShow) {
            intent.putExtra(StaticParameter.targetVersionDialogShowKey, true);
        }

        if (prevIntent.getBooleanExtra(StaticParameter.appLoginKey, false)) {
            Log.d("GHTEST", "[APP LOGIN] InitActivity > 앱 로그인을 통해 진입했습니다.");
            intent.putExtra(StaticParameter.appLoginKey, true);
            String randomNumber = prevIntent.getStringExtra("randomNumber");
            Log.d("GHTEST", "[APP LOGIN] randomNumber: " + randomNumber);
            intent.putExtra("randomNumber", randomNumber);
        }

        // Key and tab are copied only as a pair; the key is replaced by "login" further down
        // anyway.
        if (prevIntent.getStringExtra("key") != null && prevIntent.getStringExtra("tabSeq") != null) {
            Log.d(logTag2, "전달받은 키 : " + prevIntent.getStringExtra("key"));
            intent.putExtra("key", prevIntent.getStringExtra("key"));
            intent.putExtra("tabSeq", prevIntent.getStringExtra("tabSeq"));
        } else {
            Log.d(logTag2, "키값 전달 못받음 ");
        }

        SharedPreferences notiPref = getSharedPreferences("hmall_pref", MODE_PRIVATE);
        String notiUrl = notiPref.getString("initWebUrl", "");
        String dbNotiUrl = DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.propertyNotiUrlKey);
        Log.d("[Ixvotor] 1. preference initWebUrl(notiUrl) : " + notiUrl);
        Log.d("[Ixvotor] 2. prevIntent.getStringExtra(\"initWebUrl\") " + prevIntent.getStringExtra("initWebUrl"));
        Log.d("[Ixvotor] 3. DBManger.withDB : " + dbNotiUrl);
        Log.d("[Ixvotor] !!!!!!!! DBManger InitActivity : " + dbNotiUrl);

        // Start URL priority: the launch intent's extra, then the "hmall_pref" preference, then
        // the database property. A stored URL that gets used is cleared from both stores so it
        // opens only once.
        if (prevIntent.getStringExtra("initWebUrl") != null) {
            intent.putExtra("initWebUrl", prevIntent.getStringExtra("initWebUrl"));
        } else if (!notiUrl.isEmpty()) {
            intent.putExtra("initWebUrl", notiUrl);
            SharedPreferences.Editor editor = notiPref.edit();
            editor.remove("initWebUrl");
            editor.commit();
            DBManger.getInstance(getApplicationContext()).getSqlProperty().setValue(StaticParameter.propertyNotiUrlKey, "");
            Log.d("[Ixvotor] REMOVE!!!! init preference notiUrl " + notiPref.getString("initWebUrl", "")
                    + ",,, DB : " + DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.propertyNotiUrlKey));
        } else if (!dbNotiUrl.isEmpty()) {
            intent.putExtra("initWebUrl", dbNotiUrl);
            SharedPreferences.Editor editor = notiPref.edit();
            editor.remove("initWebUrl");
            editor.commit();
            DBManger.getInstance(getApplicationContext()).getSqlProperty().setValue(StaticParameter.propertyNotiUrlKey, "");
            Log.d("[Ixvotor] REMOVE!!!! init preference notiUrl " + notiPref.getString("initWebUrl", "")
                    + ",,, DB : " + DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.propertyNotiUrlKey));
        }

        // tabSeq and initAction are copied on their own, so shortcut extras reach MainActivity
        // even without a key.
        if (prevIntent.getStringExtra("tabSeq") != null) {
            intent.putExtra("tabSeq", prevIntent.getStringExtra("tabSeq"));
        }
        if (prevIntent.getStringExtra("initAction") != null) {
            intent.putExtra("initAction", prevIntent.getStringExtra("initAction"));
        }
        // Always set, replacing any key copied above.
        intent.putExtra("key", "login");

        StaticParameter.mainStartTime = lastTimeMillis = System.currentTimeMillis();
        Log.d("SPEED!!!", "InitActivity.MainActivity.start() " + (lastTimeMillis - startTime) / 1000.0);

        // An NFC launch starts MainActivity in a cleared task and records the NFC entry point; a
        // third record overrides the start target, taken as a web URL when it contains a slash and
        // as a tab sequence otherwise.
        if (prevIntent.getStringExtra("nfcData0") != null) {
            Log.d(logTag2, "NFC 어플리케이션 데이터 : " + prevIntent.getStringExtra("nfcData0"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CommonUtil.setEntryPoint(StaticParameter.nfcEntryCode);
            if (prevIntent.getStringExtra("nfcData1") != null) {
                Log.d(logTag2, "NFC 트래킹 데이터 : " + prevIntent.getStringExtra("nfcData1"));
                if (prevIntent.getStringExtra("nfcData2") != null) {
                    Log.d(logTag2, "NFC 최초실행시 데이터 : " + prevIntent.getStringExtra("nfcData2"));
                    String nfcData = prevIntent.getStringExtra("nfcData2");
                    // A path means a web URL, otherwise the value is a tab sequence
                    if (nfcData.indexOf("/") > -1) intent.putExtra("initWebUrl", nfcData);
                    else intent.putExtra("tabSeq", nfcData);
                }
            }
        }
        launchAndFinish(intent);
    }

    /**
     * Skips the transition animation and finishes, so Back from the next screen does not return to
     * the splash.
     */
    public final void launchAndFinish(Intent intent){
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }


}
