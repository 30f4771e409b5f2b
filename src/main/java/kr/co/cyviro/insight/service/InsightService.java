/*
 * Runs as a sticky background service that turns tracking commands, sent as intent actions, into
 * stored documents, network sends and alarms. Each start command goes to handleCommand, which
 * lazily builds the shared config, session, document manager and tracker in that order, each one
 * from the one before. Install attribution flows from handleInstallReferrer, through the install
 * referrer library or the intent itself, into processReferrer. That method stores campaign
 * parameters, commits the document and arms the retention alarm. A retention ping is recorded at
 * most once per day within 35 days of install, and a send alarm enabled by SEND_MODE_SCHEDULE
 * resends documents until the session expires.
 */
package kr.co.cyviro.insight.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kr.co.cyviro.insight.BSTracker;
import kr.co.cyviro.insight.CyviRoCore;
import kr.co.cyviro.insight.lib.config.BSConfig;
import kr.co.cyviro.insight.lib.network.HttpRequestTask;
import kr.co.cyviro.insight.lib.network.HttpResponseListener;
import kr.co.cyviro.insight.lib.manager.BSSession;
import kr.co.cyviro.insight.lib.manager.DocumentManager;
import kr.co.cyviro.insight.lib.manager.PreferenceHelper;
import kr.co.cyviro.insight.lib.util.ErrorReporter;
import kr.co.cyviro.insight.lib.util.PayloadEncoder;
import kr.co.cyviro.insight.lib.util.TrackerUtils;
import kr.co.cyviro.insight.lib.values.SessionType;
import kr.co.cyviro.insight.lib.values.StaticValues;
import kr.co.cyviro.insight.receiver.InsightReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class InsightService extends Service {

    /**
     * Shared collaborators stay null until handleCommand, handleInstallReferrer or onSendAlarm
     * fills them; sendRetention and the early ACTIVATE_ALARM path fill only config.
     */
    private BSConfig config                     = null;
    private BSSession session                   = null;
    private DocumentManager documentManager     = null;
    private BSTracker bsTracker                 = null;
    private int startCount                      = 0;
    private boolean installFlag		            = false;
    /**
     * Kept so the listener callback can read the referrer through it. The callback closes the
     * connection through a final local copy, so a later call that replaces this field does not
     * change which client gets closed.
     */
    private InstallReferrerClient referrerClient = null;

    /**
     * Set to the service itself in onCreate. The public entry points that take a Context fill it
     * only while it is still null, so they never replace an existing value.
     */
    private Context appContext;
    private Handler handler;
    private Runnable sendRunnable;

    /**
     * Holds the last ST_SEND_TIME extra, which is -1 when the extra was absent, or the time of the
     * last updateDocument call. Every send alarm carries it as its ST_SEND_TIME extra.
     */
    private long scheduledSendTime;
    /**
     * Becomes true only on SEND_MODE_SCHEDULE and is not reset anywhere in this class. Once set,
     * SEND_ALARM runs onSendAlarm, and ACTIVATE_ALARM takes the full dispatch path instead of the
     * early retention return.
     */
    private boolean appStarted = false;
    /**
     * Reentry guard for sendRetention. It is set just before the request runs and is cleared by
     * success, by failure or by a 30 second timer, whichever comes first; a timeout clears it only
     * through that timer.
     */
    boolean retentionSending = false;

    /**
     * Returned by onBind. LocalBinder declares no members, so a bound client gets a handle but no
     * methods to call on it.
     */
    private final IBinder binder = new LocalBinder();

    /**
     * Only resets the counter and the context; the collaborators are created lazily by the first
     * command that needs them.
     */
    @Override
    public void onCreate() {
        startCount = 0;
        appContext = this;
    }

    /**
     * Publishes this instance in a static field of CyviRoCore before dispatching. START_STICKY
     * asks the system to recreate the service after it is killed, and such a restart can deliver a
     * null intent, which handleCommand ignores.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        startCount++;
        CyviRoCore._cyviroService = this;
        handleCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;

    }

    public class LocalBinder extends Binder {
    }

    // 주어진 intent의 uri 또는 extras로부터 referrer를 추출한다.
    private String extractReferrer(Intent intent)
    {
        // Returns the whole data URI when it contains one of the listed campaign keys, and
        // otherwise builds a string from the referrer and ocmp extras. The string starts empty and
        // stays empty when nothing matches, so the result is never null.
        String referrer = "";
        HashMap<String, String> params = new HashMap<String, String>();

        if ( intent != null ) {

            Uri uri = intent.getData();
            // matches() must match the whole string, so the leading and trailing .* turn this into
            // a substring search: a key found anywhere in the URI, even inside a longer word or in
            // the path, selects the URI. A URI taken this way is returned as it is, without the
            // URL decoding applied to extras.
            if( uri != null
                    && ( uri.toString().matches(".*(mat_source|mat_medium|mat_kwd|mat_campaign|mat_affiliate|mat_affiliate_sub|fb_source|utm_source|utm_medium|utm_campaign|utm_term|utm_contents|ocmp|mat_period|mat_click_period|WACampaign|WASource|WAApp|WAClassification|WAAd|WALocation|WAKeyword|postm|postv).*")
                    || uri.toString().matches(".*(_wts|_wtm|_wtw|_wtc|_wtaffid|_wtp|_cps|_cpc|_cpp|_cpg|_cpa|_cpl|_cpw|_pbp|_pbv|ocmp|fb_source|utm_source|utm_medium|utm_campaign|utm_term|utm_contents|_wtcid|_wtpid|_wtidfa|_wtgpid|_wtpst|_wtckp|_wtclkTime|_wtufn).*")) ) {

                referrer = uri.toString();
                if(CyviRoCore.FLAG_OF_PRINT_LOG)
                    android.util.Log.i("DEBUG_CYVIRO","[InsightService.uri ::" + uri.toString());

            }else {

                if(CyviRoCore.FLAG_OF_PRINT_LOG)
                    android.util.Log.i("DEBUG_CYVIRO","[InsightService.uri is null ]");

                Bundle extras = intent.getExtras();

                if (extras != null) {

                    if(CyviRoCore.FLAG_OF_PRINT_LOG)
                        android.util.Log.i("DEBUG_CYVIRO","[InsightService.extras.keySet().toString()] " + extras.keySet().toString() );

                    // Keys arrive in Bundle order, which is not defined, so when both keys are
                    // present the ocmp part may come before or after the referrer value. An intent
                    // with only ocmp yields a string that begins with &ocmp=.
                    for (String key : extras.keySet()) {

                        if(CyviRoCore.FLAG_OF_PRINT_LOG)
                            android.util.Log.i("DEBUG_CYVIRO","[InsightService.extras."+ key + " : " + extras.get(key));

                        if ( key.equals("referrer") ) {
                            referrer = referrer + extras.get(key);
                        } else if ( key.equals("ocmp") ) {
                           referrer = referrer + "&ocmp=" + extras.get(key);
                        }
                    }

                    // Decodes at most twice and only while a percent sign remains. A
                    // double-encoded %253D becomes %3D after the first pass and = after the
                    // second, while a third level of encoding stays partly encoded. A malformed
                    // escape throws IllegalArgumentException, which the second handler catches,
                    // leaving the previous string in place.
                    for(int i = 0; i < 2; i++){ //%25 가 아직 남아있을 경우 한번더 디코딩 함.
                        try {
                            if(referrer != null && referrer.indexOf("%") >= 0) {
                                referrer = URLDecoder.decode(referrer, "utf-8");
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    // The fb_source extra is saved to preferences on its own; it is never added to
                    // the returned referrer string.
                    if ( extras.containsKey("fb_source") ) {

                        String fb_referrer_domain = extras.getString("fb_source");

                        PreferenceHelper prefs = PreferenceHelper.getInstance(this);
                        prefs.setFacebookSource( fb_referrer_domain );
                    }

                }else {

                    if(CyviRoCore.FLAG_OF_PRINT_LOG)
                        android.util.Log.i("DEBUG_CYVIRO","[ InsightService.extras.keySet().is empty ] ");

                }
            }
        }

        return referrer;
    }

    /**
     * Applies the click-period check and stores the referrer and campaign parameters. Then,
     * whether or not a referrer was given, it arms the retention alarm, commits the document,
     * marks the install as checked and sends a transaction before handing the intent on. The outer
     * catch swallows every exception, so a failure partway through leaves the later steps undone.
     */
    public void processReferrer(Intent intent, String referrerString)
    {

        try {

            Map<String, String> params = new HashMap<String, String>();

            if(referrerString != null) {

                // decodeReferrer runs before parseQuery, so the stored string and the parsed map
                // both come from the decoded form.
                referrerString = TrackerUtils.decodeReferrer(referrerString);
                params = TrackerUtils.parseQuery(referrerString);
                boolean useInstallReferrer = true;

                // The expiry check needs a period key and the click time together; without
                // _wtclkTime the referrer is always accepted.
                if((params.containsKey("mat_click_period") || params.containsKey("_wtckp")) && params.containsKey("_wtclkTime")){

                    int period = 0;

                    if ( params.containsKey("mat_click_period") ) {
                        period = TrackerUtils.parseInt(params.get("mat_click_period"));
                    }

                    // Read after mat_click_period, so _wtckp wins when both keys are present.
                    if ( params.containsKey("_wtckp") ) {
                        period = TrackerUtils.parseInt(params.get("_wtckp"));
                    }
                    long interval = 0;

                    // A period of zero, or one that parseInt turns into zero or less, skips the
                    // check and keeps the referrer.
                    if(period > 0) {

                        long now = Calendar.getInstance().getTimeInMillis();
                        // A positive NTP time replaces the device clock, so a wrongly set device
                        // clock does not decide the expiry.
                        if(CyviRoCore.networkTimeFromNTPServer > 0) {
                            now = CyviRoCore.networkTimeFromNTPServer;
                            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                                android.util.Log.i("DEBUG_CYVIRO_NTPSERVERTIME","set CyviRoCore.networkTimeFromNTPServer value. " + now);
                        }
                        long fromCDN = TrackerUtils.parseLong(params.get("_wtclkTime"));

                        interval = TrackerUtils.getInterval(now, fromCDN);

                        if(CyviRoCore.FLAG_OF_PRINT_LOG)
                            android.util.Log.i("DEBUG_CYVIRO_VER21.2.11","period : " + period);
                        if(CyviRoCore.FLAG_OF_PRINT_LOG)
                            android.util.Log.i("DEBUG_CYVIRO_VER21.2.11","interval : " + interval);
                        if(CyviRoCore.FLAG_OF_PRINT_LOG)
                            android.util.Log.i("DEBUG_CYVIRO_VER21.2.11","now : " + now + " fromCDN : " + fromCDN);

                        // The referrer is kept when the interval does not exceed the period,
                        // equality included. With a period of 7, an interval of 7 keeps it and an
                        // interval of 8 drops it.
                        if(period >= interval) {
                            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                                android.util.Log.i("DEBUG_CYVIRO_VER21.2.11","period > interval.");
                        }else {
                            // A dropped referrer skips the campaign storage, the postback and the
                            // campaign parameters below, but the install commit after them still
                            // runs.
                            useInstallReferrer = false;
                        }

                    }else {
                        if(CyviRoCore.FLAG_OF_PRINT_LOG)
                            android.util.Log.i("DEBUG_CYVIRO_VER21.2.11","interval is 0.");
                    }

                }else {
                    if(CyviRoCore.FLAG_OF_PRINT_LOG)
                        android.util.Log.i("DEBUG_CYVIRO_VER21.2.11","period parameter is null.");

                }

                // Stays true unless a campaign referrer is stored below. An organic, empty or
                // expired referrer therefore turns on USE_INSTALL_FINGERPRINT when
                // FLAG_SERVER_FINGERPRINT is set.
                boolean isFinishedChecking = true;

                if(useInstallReferrer) {

                    if(CyviRoCore.FLAG_OF_PRINT_LOG)
                        android.util.Log.i("DEBUG_CYVIRO_VER21.2.11","useInstallReferrer is " + useInstallReferrer);
                    // A referrer counts as a campaign only when it is non-empty, is not one of the
                    // two exact organic or unset strings, and contains mat_source with
                    // mat_campaign or _wts with _wtc. These are substring tests, so the order and
                    // position of the keys do not matter.
                    if (referrerString != null && !referrerString.equals("")&&
                            !referrerString.equals("utm_source=google-play&utm_medium=organic") &&
                            !referrerString.equals("utm_source=(not set)&utm_medium=(not set)") &&
                            ( (referrerString.indexOf("mat_source") >= 0 && referrerString.indexOf("mat_campaign") >= 0) ||
                                    (referrerString.indexOf("_wts") >= 0 && referrerString.indexOf("_wtc") >= 0))) {

                        isFinishedChecking = false;
                        PreferenceHelper prefs = PreferenceHelper.getInstance(appContext);
                        prefs.putString("sessionReferrer", referrerString);

                    }

                    // installIR is written for every accepted referrer, campaign or not, while
                    // sessionReferrer above is written only for campaign referrers.
                    PreferenceHelper prefs = PreferenceHelper.getInstance(appContext);
                    prefs.putString("installIR", referrerString);

                    bsTracker.checkPostback(referrerString); // check and send cpn referrer postback

                    // 캠페인 파라미터들(referrer 수신 파라미터들)을 document에 기록한다.
                    this.documentManager.putCampaignParams(params);
                }

                if(isFinishedChecking && CyviRoCore.FLAG_SERVER_FINGERPRINT) {
                    config.put("USE_INSTALL_FINGERPRINT", Boolean.valueOf(true));
                    if(CyviRoCore.FLAG_OF_PRINT_LOG)
                        android.util.Log.i("DEBUG_CYVIRO_INSTALL_FINGERPRINT", "SET USE_INSTALL_FINGERPRINT FLAG ( TRUE ) ");
                }

                if(CyviRoCore.FLAG_OF_PRINT_LOG)
                    android.util.Log.i("DEBUG_CYVIRO","[InsightService.referrerString] : " + referrerString);
                if(params != null && CyviRoCore.FLAG_OF_PRINT_LOG) {
                    android.util.Log.i("DEBUG_CYVIRO", "[InsightService.map.toString()] " + params.toString());
                }

            }else {
                if(CyviRoCore.FLAG_OF_PRINT_LOG)
                    android.util.Log.i("DEBUG_CYVIRO","[InsightService.referrerString] is null ");
            }

            // Runs even when referrerString was null, so every install check arms the retention
            // alarm and commits the document.
            installActivateAlarm();

            this.documentManager.updateDocument();
            this.documentManager.saveDocument();
            // Both flags are set only after the document has been saved, so a failure in update or
            // save leaves them unset.
            config.put("INSTALL_CHECKED", Boolean.valueOf(true) );
            config.put("COMMIT_RETENTION", Boolean.valueOf(true) );
            // sendTransaction(true) runs only after the install flags above are stored.
            bsTracker.sendTransaction(true);

            if ( intent != null ) {
                // handover to other application
                try {
                    // Forwards the same intent, now made explicit, to the receiver class named by
                    // this app's TrackHandOver meta-data. Missing meta-data gives a null bundle or
                    // class name; the resulting NullPointerException is caught and ignored, and so
                    // is an unknown class.
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    Bundle aBundle = ai.metaData;
                    String handOverClass = aBundle.getString("TrackHandOver");

                    try {
                        // setClass changes the caller's intent object itself, so the intent that
                        // was passed in is left pointing at the hand-over class.
                        intent.setClass(appContext, Class.forName(handOverClass));
                        sendBroadcast(intent);
                    } catch(ClassNotFoundException ex) { }
                } catch ( PackageManager.NameNotFoundException | NullPointerException ex ) {}

            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    // 입력된 Intent를 분석하여 명령을 처리한다.
    private void handleCommand(Intent intent, int flags, int startId) {
        // While the SDK lock flag is set, every command, including a null intent, is dropped after
        // iamLocked is called.
        if (CyviRoCore.FLAG_SDK_LOCK_STATE) {
            // SDK 사용 정지상태
            CyviRoCore.iamLocked();
        } else {
            if ( intent != null ) {
                try {

                    String action = intent.getAction();
                    if(CyviRoCore.FLAG_OF_PRINT_LOG)
                        android.util.Log.i("DEBUG_CYVIRO", "InsightService.commandProcesser  action Name : " + action);

                    // These two pre-checks run before the shared dispatch. SEND_ALARM stops here
                    // until appStarted is true. ACTIVATE_ALARM with appStarted false does its own
                    // retention send and alarm reschedule and returns, so its later branch runs
                    // only after SEND_MODE_SCHEDULE.
                    if(action.equalsIgnoreCase("SEND_ALARM")) {

                        Log.i("[cyviro]", "send alarm action");
                        if(CyviRoCore.FLAG_OF_PRINT_LOG) android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", String.valueOf(appStarted));

                        if ( appStarted == false ) {

                            Log.i("[cyviro]", "APP IS NOT START");
                            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", "APP IS NOT START!!!!");

                            return;

                        } else {

                            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", "APP IS START!!!!");

                        }
                    } else if (action.equalsIgnoreCase("cyviro.intent.action.ACTIVATE_ALARM")) {

                        Log.i("[cyviro]", "activate alarm action");

                        if(CyviRoCore.FLAG_OF_PRINT_LOG)
                            android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", String.valueOf(appStarted));

                        if ( appStarted == false ) {

                            Log.i("[cyviro]", "APP IS NOT START");
                            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", "APP IS NOT START!!!!");

                            // Refreshes config from the singleton because this early return skips
                            // the lazy setup below. sendRetention and installActivateAlarm fall
                            // back to this service when appContext is null.
                            if(appContext != null)
                                config = BSConfig.getInstance(appContext);

                            sendRetention();
                            Log.i("[cyviro]", "send retention");
                            installActivateAlarm();
                            Log.i("[cyviro]", "set install alarm manager");

                            return;

                        } else {

                            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", "APP IS START!!!!");

                        }

                    }

                    // Only actions on this list reach the setup and the dispatch; any other action
                    // is ignored without error. Matching is case-insensitive here and in the
                    // branches below.
                    if ( action.equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)
                            || action.equalsIgnoreCase("ON_START_SESSION")
                            || action.equalsIgnoreCase("ON_END_SESSION")
                            || action.equalsIgnoreCase("SEND_TRANSACTION")
                            || action.equalsIgnoreCase("SEND_IMMEDIATELY_TRANSACTION")
                            || action.equalsIgnoreCase("SEND_MODE_SCHEDULE")
                            || action.equalsIgnoreCase("SEND_ALARM")
                            || action.equalsIgnoreCase("INIT_BS_INSIGHT")
                            || action.equalsIgnoreCase("UPDATE_DOCUMENT")
                            || action.equalsIgnoreCase("CREATE_NEW_DOCUMENT")
                            || action.equalsIgnoreCase("cyviro.intent.action.ACTIVATE_DEBUG")
                            || action.equalsIgnoreCase("cyviro.intent.action.ACTIVATE_ALARM")
                            || action.equalsIgnoreCase("com.android.vending.INSTALL_REFERRER")
                            || action.equalsIgnoreCase(Intent.ACTION_PACKAGE_ADDED)
                            || action.equalsIgnoreCase(Intent.ACTION_PACKAGE_CHANGED)
                            || action.equalsIgnoreCase(Intent.ACTION_MY_PACKAGE_REPLACED)
                            || action.equalsIgnoreCase(Intent.ACTION_PACKAGE_REPLACED)
                            || action.equalsIgnoreCase("cyviro.intent.action.CREATE_ALARM") ) {

                        Log.i("[cyviro]", "action name : " + action);
                        Log.i("[cyviro]", "command processor execute !!");

                        // Order matters here: the session is built from config and the document
                        // manager from the session, so each must exist before the next is created.
                        if (config == null) {
                            Log.i("[cyviro]", "config null !!");
                            config = BSConfig.getInstance(appContext);
                        }

                        if (session == null) {
                            Log.i("[cyviro]", "session manager null !!");
                            session = BSSession.getInstance(appContext, config);
                        }

                        if (documentManager == null) {
                            Log.i("[cyviro]", "document manager null !!");
                            documentManager = DocumentManager.getInstance(appContext, session);
                        }

                        if (bsTracker == null) {
                            Log.i("[cyviro]", "bs tracker null !!");
                            bsTracker = BSTracker.getInstance();
                        }

                        // After a boot, retention is tried and the activate alarm is registered
                        // again, because AlarmManager alarms do not survive a reboot. The two
                        // session actions below only trigger the lazy setup above.
                        if (action.equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {

                            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                                android.util.Log.i("DEBUG_CYVIRO", "Boot Completed - > sendRetention.");

                            sendRetention();
                            installActivateAlarm();


                        } else if (action.equalsIgnoreCase("ON_START_SESSION")) {

                        } else if (action.equalsIgnoreCase("ON_END_SESSION")) {

                        } else if (action.equalsIgnoreCase("SEND_TRANSACTION")) {

                            // Unless the isWriteToQueue extra is true, createNewDocument runs
                            // before the send is queued.
                            if (intent.getBooleanExtra("isWriteToQueue", false) == false)
                                this.documentManager.createNewDocument();

                            Log.d("[cyviro]", "send transaction");

                            // Created once on the main looper and reused by later send commands.
                            if (handler == null)
                                handler = new Handler(Looper.getMainLooper());

                            // Replacing the field does not remove a runnable posted earlier, so
                            // two SEND_TRANSACTION commands within one second both run
                            // sendDocuments.
                            sendRunnable = null;
                            sendRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    documentManager.sendDocuments();
                                }
                            };
                            // The send runs one second later on the main thread.
                            // SEND_IMMEDIATELY_TRANSACTION below follows the same path with no
                            // delay.
                            handler.postDelayed(sendRunnable, 1000);

                        } else if(action.equalsIgnoreCase("SEND_IMMEDIATELY_TRANSACTION")) {

                            Log.d("[cyviro]", "send immediately transaction");

                            if (intent.getBooleanExtra("isWriteToQueue", false) == false)
                                this.documentManager.createNewDocument();

                            if (handler == null)
                                handler = new Handler(Looper.getMainLooper());

                            sendRunnable = null;
                            sendRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    documentManager.sendDocuments();
                                }
                            };
                            handler.post(sendRunnable);

                        } else if(action.equalsIgnoreCase("SEND_MODE_SCHEDULE")) {

                            // An absent ST_SEND_TIME extra stores -1. Setting appStarted here is
                            // what lets later SEND_ALARM and ACTIVATE_ALARM commands pass their
                            // pre-checks.
                            this.scheduledSendTime = intent.getLongExtra("ST_SEND_TIME", -1);

                            appStarted = true;

                            scheduleSendAlarm();

                            if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", " 1 send alarm  등록!!! " + this.scheduledSendTime);
                            }

                        } else if (action.equalsIgnoreCase("SEND_ALARM")) {

                            onSendAlarm();

                        } else if (action.equalsIgnoreCase("INIT_BS_INSIGHT")) {

                            this.documentManager.createNewDocument();

                        } else if (action.equalsIgnoreCase("UPDATE_DOCUMENT")) {

                            this.updateDocument();

                        } else if (action.equalsIgnoreCase("CREATE_NEW_DOCUMENT")) {

                            // Takes the send time from the intent as SEND_MODE_SCHEDULE does, but
                            // sets neither appStarted nor an alarm.
                            this.scheduledSendTime = intent.getLongExtra("ST_SEND_TIME", -1);

                            this.documentManager.createNewDocument();

                        } else if (action.equalsIgnoreCase("cyviro.intent.action.ACTIVATE_DEBUG")) {

                            // Stores the debugFlag extra in config, or false when the extra is
                            // absent.
                            this.config.put("debugFlag", Boolean.valueOf(intent.getBooleanExtra("debugFlag", false)) );

                        } else if (action.equalsIgnoreCase("cyviro.intent.action.ACTIVATE_ALARM")) {

                            Log.i("[cyviro]", "ACTIVATE ALARM ACTION");

                            sendRetention();
                            Log.i("[cyviro]", "send retention call");
                            installActivateAlarm();
                            Log.i("[cyviro]", "install alarm manager call");

                        } else if ( action.equalsIgnoreCase( "com.android.vending.INSTALL_REFERRER" ) ) {

                            handleInstallReferrer( intent );

                        } else if ( action.equalsIgnoreCase( Intent.ACTION_PACKAGE_ADDED ) ||
                                action.equalsIgnoreCase( Intent.ACTION_PACKAGE_CHANGED ) ||
                                action.equalsIgnoreCase( Intent.ACTION_MY_PACKAGE_REPLACED ) ||
                                action.equalsIgnoreCase( Intent.ACTION_PACKAGE_REPLACED ) ||
                                action.equalsIgnoreCase( "cyviro.intent.action.CREATE_ALARM" )) {

                            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                                android.util.Log.i("DEBUG_CYVIRO","[InsightService.createNewRetentionAlarm is Done.]");
                            // Package added, changed and replaced events, and CREATE_ALARM, only
                            // register the retention alarm again; they send nothing.
                            installActivateAlarm();
                        }

                    }
                } catch (Exception e) {
                    // Any failure inside the dispatch is logged and reported instead of ending the
                    // service.
                    Log.i("[cyviro]", "command processor exception!!", e);
                    ErrorReporter.report(e);
                }
            }
        }
    }

    /**
     * Arms the SEND_ALARM broadcast after the configured send interval in seconds. Like setAlarm,
     * it does nothing unless the alarm manager type is 2.
     */
    private void scheduleSendAlarm() {

        setAlarm(BSConfig.getInstance(this).getSendAlarmInterval());

    }

    /**
     * Registers a single SEND_ALARM broadcast to InsightReceiver alarmInSeconds from now, carrying
     * scheduledSendTime. Any alarm manager type other than 2 makes this a no-op, so the resend
     * loop in onSendAlarm only continues with type 2.
     */
    private void setAlarm(int alarmInSeconds) {
        int alarmManagerType = BSConfig.getInstance(this).getAlarmManagerType();
        if(alarmManagerType == 2) {
            AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(getApplicationContext(), InsightReceiver.class);
            alarmIntent.setAction("SEND_ALARM");
            alarmIntent.putExtra("ST_SEND_TIME", scheduledSendTime);

            // Request code 0 and the same action make this PendingIntent match any earlier one,
            // because extras are not part of the match. The cancel therefore removes the send
            // alarm armed before, and at most one stays pending. The action differs from the
            // ACTIVATE_ALARM intent, so the two alarms do not cancel each other.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
            alarmManager.cancel(pendingIntent);

            // For 30 seconds the alarm is set to the current wall-clock time plus 30000 ms, and
            // RTC_WAKEUP below wakes the device when it fires.
            long alarmTime = System.currentTimeMillis() + (alarmInSeconds * 1000);

            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM","ALARM TIME : " + alarmInSeconds);
            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM","ALARM TIME : " + alarmTime );
            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM","ALARM TIME : " + TrackerUtils.toDateString(alarmTime/1000) +"("+appStarted+")");

            // setExactAndAllowWhileIdle still fires in Doze from API 23. From API 19 plain set
            // became inexact, so setExact is used there; older releases deliver set exactly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            }

        }
    }

    /**
     * Fills appContext only when it is missing, then runs sendRetention; any runtime failure is
     * logged and not rethrown to the caller.
     */
    public void sendRetentionWithContext(Context context) {

        try {
            if (appContext == null) {
                Log.i("[cyviro]", "set context by retention");
                appContext = context;
            }

            sendRetention();
        } catch (Exception ex) {
            Log.i("[cyviro]", "send retention error !!", ex);
        }
    }

    /**
     * Sends at most one recorded retention request per calendar day while the install is under 35
     * days old. The checks run in this order: in-flight guard, day string against the last stored
     * day string, today's midnight timestamp against the stored timestamp, preference
     * availability, then install age. Any failed check returns without sending.
     */
    public void sendRetention(){

        try {
            Log.i("[cyviro]", "send retention method call");

            /*
             *  retention 발송 조건
             *   1. 인스톨 시간으로부터 35일이 경과하면 보내지 않는다.
             *   2. 마지막 발송 날짜보다 현재 날짜가 이후일 때만 보내고, 그렇지 않으면 보내지 않는다.
             *
             * */
            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                android.util.Log.i("DEBUG_CYVIRO","Send Retention.");

            // Returns while a request is in flight or was started less than 30 seconds ago, so two
            // triggers close together, such as a boot and an alarm, do not send twice.
            if(retentionSending == true)
                return;

            // 현재 날짜를 얻는다.
            final SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd");
            // yyyyMMdd gives an eight-digit day number that grows with the date, so the string can
            // be compared as a number below.
            final String current = simple.format(new Date());

            if (TextUtils.isEmpty(current)) {
                Log.i("[cyviro]", "final current date string is empty or null");
            } else {
                Log.i("[cyviro]", "final current date string : " + current);
            }

            long timeStampValue = 0;
            try {
                // Parsing the day string back gives midnight of today in the default time zone, in
                // milliseconds. This value, not the current instant, is the timestamp stored after
                // a successful send. A parse failure leaves it at 0.
                timeStampValue = simple.parse(current).getTime();
            } catch (ParseException e) {
                ErrorReporter.report(e);
                Log.i("[cyviro]", "current time stamp parse exception", e);
            } catch (Exception ex) {
                Log.i("[cyviro]", "current time stamp exception", ex);
            }

            if (appContext == null) {
                Log.i("[cyviro]", "context is null, set by this");
                appContext = this;
            }

            if (config == null) {
                config = BSConfig.getInstance(appContext);
            }

            // retentionSendDate holds the midnight timestamp of the last successful send; the code
            // below treats -1 as never sent.
            Long x = (Long) config.get("retentionSendDate", Long.class);
            Log.i("[cyviro]", "last time stamp : " + x);

            // 마지막 retention 발송 시간
            final String lastRetentionSendTimeString = (String) config.get("retentionSendDateString", String.class);
            Log.i("[cyviro]", "last send time string: " + lastRetentionSendTimeString);

            String lastDateString = lastRetentionSendTimeString;

            // The underscore means no day has been stored yet. It becomes 0, so any current day
            // number is larger.
            if(lastRetentionSendTimeString.equalsIgnoreCase("_")) {
                lastDateString = "0";
            }

            long lastRetentionSendTimeLong = Long.parseLong(lastDateString);

            // 현재 시간이 마지막 시간보다 같거나 작으면 발송하지 않는다.(중복)
            long currentDateLong = Long.parseLong(current);
            // Equal day numbers mean a success was already recorded today, which is the
            // once-per-day rule. A device clock set back also stops sending until it passes the
            // stored day.
            if(currentDateLong <= lastRetentionSendTimeLong){
                android.util.Log.d("Retention --> currentDateLong vs lastDateLong : ", "last:"+lastDateString+"&current="+current);
                return;
            }else
                android.util.Log.d("CASPAR_DEBUG", "last:"+lastDateString+"&current="+current);

            // Repeats the day check on the stored midnight timestamp in milliseconds.
            if(timeStampValue <= x) {
                // 마지막 발송 시간이 현재시간보다 크거나 같은 경우 발송하지 않는다.
                return;
            }

            if (PreferenceHelper.getInstance(appContext).isAvailable(false) == false) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            JSONObject sessionObject = new JSONObject();

            BSConfig mTrackerConfig = BSConfig.getInstance(appContext);
            PreferenceHelper prefs = PreferenceHelper.getInstance(appContext);
            // Captured as a final copy so the response callback stores the midnight of the day the
            // request was built, even if the request completes after midnight.
            final long sendTimeStamp = timeStampValue;

            // Counts the days between now and the stored install date. From day 35 on no retention
            // is sent, but callers still arm the activate alarm after this returns.
            if (TrackerUtils.getDaysBetween(
                    Calendar.getInstance().getTimeInMillis(),
                    TrackerUtils.parseDate((String) mTrackerConfig.get(StaticValues.PREF_INSTALL_DATE, String.class)))
                    >= 35) {
                return;
            }

            sessionObject.put("responseTp", "json");

            sessionObject.put("ak"                , mTrackerConfig.getAk());
            sessionObject.put("pfno"              , mTrackerConfig.getPfno());
            sessionObject.put("installDate"       , mTrackerConfig.getInstallDate());
            sessionObject.put("installTimeMillis" , mTrackerConfig.getInstallTimeMillis());
            sessionObject.put("advtId"            , mTrackerConfig.getAdvtId());

            String lastTimestamp = "";
            // When a send has been recorded, vtTz is the day after the last sent day, formatted by
            // TrackerUtils. An unparseable day string ends the call without sending.
            if( ((Long) config.get("retentionSendDate", Long.class)).longValue() != -1) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                try {
                    Date lastDate = sdf.parse(lastDateString);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(lastDate);
                    cal.add(Calendar.DATE, 1);
                    lastTimestamp = TrackerUtils.formatTimestamp(cal.getTimeInMillis());
                } catch (ParseException pe) {
                    return;
                }

            } else {
                // When no send has been recorded, vtTz is one day after the install date.
                Calendar firstRetentionSendTime = Calendar.getInstance();
                firstRetentionSendTime.setTimeInMillis(TrackerUtils.parseDateToMillis(mTrackerConfig.getInstallDate()));
                firstRetentionSendTime.add(Calendar.DATE, 1);

                lastTimestamp = TrackerUtils.formatTimestamp(firstRetentionSendTime.getTimeInMillis());

            }

            sessionObject.put("vtTz", lastTimestamp);

            sessionObject.put("iat_source"            , prefs.getString("iat_source"));
            sessionObject.put("iat_medium"            , prefs.getString("iat_medium"));
            sessionObject.put("iat_kwd"               , prefs.getString("iat_kwd"));
            sessionObject.put("iat_campaign"          , prefs.getString("iat_campaign"));
            sessionObject.put("iat_affiliate"         , prefs.getString("iat_affiliate"));
            sessionObject.put("iat_affiliate_sub"     , prefs.getString("iat_affiliate_sub"));

            sessionObject.put("sdk_version"           , "21.3.53");
            sessionObject.put("apVr"                  , config.getAppVersion());
            sessionObject.put("irCompleteTime"        , config.getIrCompleteTime());

            sessionObject.put("uuid"                  , config.getUuid());

            // The imei field is added only when FLAG_OF_USE_IMEI is set.
            if(CyviRoCore.FLAG_OF_USE_IMEI)
                sessionObject.put("imei"                  , config.getImei());

            sessionObject.put("tz", config.getTimezone());

            // The whole payload sits under the session type's name as the only key of the outer
            // object, then PayloadEncoder encodes it for the post.
            jsonObject.put(SessionType.TYPE_SESSION.toString(), sessionObject);
            if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                android.util.Log.i("DEBUG_CYVIRO_JSON[SDK->SERVER.RETENTION]:" , jsonObject.toString());
            }

            HttpRequestTask myTask = null;
            try {
                // The encoded payload is posted to the configured request URL and path.
                myTask = new HttpRequestTask(mTrackerConfig.getRequestUrl(), mTrackerConfig.getRequestPath(), PayloadEncoder.encode(jsonObject.toString()), HttpRequestTask.HttpMethod.POST, new HttpResponseListener() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        retentionSending = false;

                        // When the fingerprint check passes, nothing is stored and sendRetention
                        // runs again after the configured retry delay in seconds, so 10 gives
                        // 10000 ms. The guard was already cleared above, so that retry can pass
                        // it.
                        boolean fingerprintEnable = PreferenceHelper.getInstance(appContext).checkFingerprintResponse(response);
                        if ( fingerprintEnable ) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendRetention();
                                }

                            }, BSConfig.getInstance(appContext).getRetentionRetryDelay() * 1000);

                        } else {

                            // Only RES001 records the send, storing both the midnight timestamp
                            // and the day string that the next day's checks compare. Any other
                            // code stores nothing, so the next trigger tries again.
                            if (response.getString("RESPONSE_CODE") != null && response.getString("RESPONSE_CODE").equals("RES001")) {

                                config.put("retentionSendDate", new Long(sendTimeStamp));
                                config.put("retentionSendDateString", current);

                                if (CyviRoCore.FLAG_OF_PRINT_LOG) {
                                    android.util.Log.i("DEBUG_CYVIRO_RETENTION", response.toString() + "/" + current + "/" + sendTimeStamp);
                                }


                                Log.i("[cyviro]", "retention send success");
                                Log.i("[cyviro]", "retention send time : " + System.currentTimeMillis());

                            } else if (CyviRoCore.FLAG_OF_PRINT_LOG) {
                                android.util.Log.i("DEBUG_CYVIRO_RETENTION_FAIL", response.getString("RESPONSE_CODE"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // A failure clears the guard at once so the next trigger may try again; a
                        // timeout leaves that to the 30 second timer.
                        retentionSending = false;
                        ErrorReporter.reportMessage(message);
                    }

                    @Override
                    public void onTimeout(int socket_timeout) {

                        if (CyviRoCore.FLAG_OF_PRINT_LOG) {
                            android.util.Log.i("DEBUG_CYVIRO_SOCKET_TIMEOUT","SocketTimeout Exception occurs.(" + CyviRoCore.SOCKET_TIMEOUT_WITH_RESTTASK +")");
                        }

                    }
                });
            } catch (IOException ex) {
                ErrorReporter.reportWithContext(ex, appContext);
            }

            // Set before execute so a reentrant call during the request returns early.
            retentionSending = true;
            myTask.execute();

            Handler handler = new Handler(Looper.getMainLooper());
            // Clears the guard after 30 seconds whatever the outcome, so a request that never
            // calls back cannot block retention for good. It can also clear the guard while a slow
            // request is still running.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    retentionSending = false;
                }

            }, 30000);


        } catch (JSONException e) {
            ErrorReporter.reportWithContext(e, appContext);
        }
    }

    /**
     * Follows the same pattern as sendRetentionWithContext: supplies a context if none is set,
     * arms the activate alarm, and logs errors rather than rethrowing them.
     */
    public void installAlarmManager(Context context) {
        try {
            Log.i("[cyviro]", "install alarm manager !!");

            if(appContext == null) {
                appContext = context;
            }

            installActivateAlarm();
            Log.i("[cyviro]", "install alarm set success !!");
            Log.i("[cyviro]", "install alarm success  time : " + System.currentTimeMillis());

        } catch (Exception e) {
            Log.i("[cyviro]", "install alarm manager error !!", e);
        }
    }

    /**
     * When retention is enabled, arms the ACTIVATE_ALARM broadcast getAlarmScheduleTime seconds
     * from now and replaces any pending one. handleCommand answers that action by sending
     * retention and calling this method again, so the alarm renews itself each time it fires, for
     * example every 3600 seconds when that is the configured time.
     */
    public void installActivateAlarm() {
        if(appContext == null) {
            Log.i("[cyviro]", "context is null, set by this!!");
            appContext = this;
        }

        // This local config shadows the field and always comes from the singleton for appContext.
        BSConfig config = BSConfig.getInstance(appContext);
        boolean isEnabled = config.isRetentionEnabled();

        if ( isEnabled ) {

            // 알람매니저 등록
            AlarmManager alarmManager = ( AlarmManager ) appContext.getSystemService(Context.ALARM_SERVICE);
            Intent myIntent = new Intent(appContext, InsightReceiver.class);
            myIntent.setAction( "cyviro.intent.action.ACTIVATE_ALARM" );
            // Request code 0 and a fixed action make each new PendingIntent match the last one, so
            // the cancel below leaves one pending activate alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext,
                    0, myIntent, 0);

            // remove existing event
            alarmManager.cancel(pendingIntent);
            // The 1000L factor keeps the product in long, so 86400 seconds puts the alarm 86400000
            // ms from now.
            long alarmTime = System.currentTimeMillis() +
                    (BSConfig.getInstance(appContext).getAlarmScheduleTime() * 1000L /* millisec */ );

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            }

            if (CyviRoCore.FLAG_OF_PRINT_LOG) {
                android.util.Log.i("DEBUG_CYVIRO", "getAlarmScheduleTime : " + BSConfig.getInstance(appContext).getAlarmScheduleTime());
                android.util.Log.i("DEBUG_CYVIRO","AlarmTime : " + TrackerUtils.formatTimestamp(alarmTime));
                android.util.Log.i("DEBUG_CYVIRO", "AlarmManager Run Type : AlarmManager.RTC_WAKE_UP" );
            }

        } else {
            if (CyviRoCore.FLAG_OF_PRINT_LOG) {
                android.util.Log.i("DEBUG_CYVIRO","[installAlarmManager] --> retention Disabled !!");
            }
        }
    }

    /**
     *  setContextFrom : 서비스가 시스템에 의해 재시작되는 경우 Context 가 설정되어 있지 않을 수 있으므로,
     *  외부에서 Context 를 설정해 줄 때 이 함수를 사용한다.
     **/

    public void setContextFrom( Context context, String usage ) {

        // The first context set wins; later calls leave it unchanged whatever their usage label.
        if( this.appContext == null ) {

            android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","set context by " + usage);

            appContext = context;
        }

    }

    /**
     * Gets the install referrer to processReferrer by one of three routes. For the fromWhere value
     * checked below, it reads it straight from the intent. Otherwise it uses the install referrer
     * library on the main thread and falls back to the intent when the library reports an
     * unsupported feature or an unavailable service. It reads from the intent again when the
     * library classes are missing.
     */
    public void handleInstallReferrer(final Intent intent) {

        try {

            if ( CyviRoCore.FLAG_OF_PRINT_LOG )
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","InsightService : " + toString() );

            if ( intent == null )
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","intent is null" );

            // Same lazy setup as in handleCommand, in the same dependency order, since this public
            // method can be called directly.
            if ( config == null ) {
                config = BSConfig.getInstance( appContext );
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","BSConfig : " + config.toString() );
            }

            if ( session == null ) {
                session = BSSession.getInstance( appContext, config );
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","BSSession : " + session.toString() );
            }

            if ( documentManager == null ) {
                documentManager = DocumentManager.getInstance( appContext, session );
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","DocumentManager : " + documentManager.toString() );
            }

            if ( bsTracker == null ) {
                bsTracker = BSTracker.getInstance();
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","BSTracker : " + bsTracker.toString() );
            }

            String fromWhere = TrackerUtils.toSafeString(intent.getStringExtra("fromWhere"));

            if ( fromWhere.equals("facebook") ) {

                // tapTime is 0 when the extra is absent, which skips the ordering check.
                long tapTime = intent.getLongExtra("tapTime", 0);

                // A referrer is processed unless a stored tap time exists and this tap is older.
                // With 5000 stored, a tap of 4000 is skipped and a tap of 6000 is processed and
                // stored, so only the newest tap wins. A tap time of 0 is processed and stores 0,
                // which clears the stored value.
                boolean processInstallReferrer = true;
                if ( tapTime != 0 ) {
                    long clickToInstallReferrer = PreferenceHelper.getInstance(appContext).getLong("adInstallTapTime");
                    if ( clickToInstallReferrer != 0 ) {
                        if ( tapTime < clickToInstallReferrer ) {
                            processInstallReferrer = false;
                        }
                    }

                }

                if ( processInstallReferrer ) {

                    PreferenceHelper.getInstance(appContext).putLong("adInstallTapTime", tapTime);
                    android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient referrerStringFacebook  ]");

                    String referrerString = extractReferrer(intent);

                    if( referrerString != null) {

                        android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient referrerStringFacebook  " + referrerString + "]");
                        processReferrer(intent, referrerString);

                    }else {

                        android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient referrerStringFacebook  referrer is null ]");


                    }

                } else {

                    if ( CyviRoCore.FLAG_OF_PRINT_LOG )
                        android.util.Log.i("DEBUG_CYVIRO_FACEBOOK", "processInstallReferrer is false (tapTime < clickToInstallReferrer)");

                }

            } else {

                try {

                    try {
                        Log.i("DEBUG_CYVIRO_FACEBOOK","install referrer set");
                        Log.i("DEBUG_CYVIRO_FACEBOOK","current thread : " + Thread.currentThread().getName());


                    } catch ( Exception e ) {
                        Log.i("DEBUG_CYVIRO_FACEBOOK","install referrer set exception",e);

                    }

                    // The library client is built and connected on the main looper, whatever
                    // thread called this method.
                    new Handler( Looper.getMainLooper() ).post( new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Log.i("DEBUG_CYVIRO_FACEBOOK","handler post");
                                Log.i("DEBUG_CYVIRO_FACEBOOK","current thread : " + Thread.currentThread().getName());
                                referrerClient = InstallReferrerClient.newBuilder(appContext).build();
                                // The final local keeps the client built here for endConnection in
                                // the callback, even if another referrer intent replaces the field
                                // in the meantime.
                                final InstallReferrerClient connectedClient = referrerClient;
                                referrerClient.startConnection(new InstallReferrerStateListener() {
                                    @Override
                                    public void onInstallReferrerSetupFinished(int responseCode) {
                                        try {
                                            switch(responseCode) {
                                                case InstallReferrerClient.InstallReferrerResponse.OK:

                                                    android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient.InstallReferrerResponse.OK ]");

                                                    try {

                                                        ReferrerDetails referrerDetails =  referrerClient.getInstallReferrer();

                                                        if(referrerDetails != null){

                                                            if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                                                                android.util.Log.i("DEBUG_CYVIRO", "[InsightService.ReferrerDetails.getInstallReferrer is " + referrerDetails.getInstallReferrer() + " ]");
                                                                android.util.Log.i("DEBUG_CYVIRO", "[InsightService.ReferrerDetails.getReferrerClickTimestampSeconds is " + referrerDetails.getReferrerClickTimestampSeconds() + " ]");
                                                                android.util.Log.i("DEBUG_CYVIRO", "[InsightService.ReferrerDetails.getInstallBeginTimestampSeconds is " + referrerDetails.getInstallBeginTimestampSeconds() + " ]");
                                                            }

                                                            String referrerString = referrerDetails.getInstallReferrer();

                                                            if(referrerString != null) {

                                                                // The install begin time arrives in seconds and is
                                                                // stored and appended in milliseconds, so 12 becomes
                                                                // 12000. The appended _wtInstallBegin parameter then
                                                                // reaches processReferrer with the rest of the
                                                                // query.
                                                                PreferenceHelper.getInstance(appContext).putLong("_wtInstallBegin", referrerDetails.getInstallBeginTimestampSeconds() * 1000);
                                                                referrerString += "&_wtInstallBegin=" + referrerDetails.getInstallBeginTimestampSeconds() *1000;

                                                            } else {
                                                                // A null referrer from the library ends processing
                                                                // here; the finally block still closes the
                                                                // connection.
                                                                return;
                                                            }

                                                            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                                                                android.util.Log.i("DEBUG_CYVIRO", "[InsightService.ReferrerDetails.getInstallReferrer is " + referrerString + " ( final ) ]");

                                                            boolean processInstallReferrer = true;

                                                            // The install begin time in milliseconds stands in
                                                            // for the tap time in the same newest-wins check
                                                            // used on the intent route.
                                                            long tapTime = referrerDetails.getInstallBeginTimestampSeconds() * 1000;
                                                            if ( tapTime != 0 ) {
                                                                long clickToInstallReferrer = PreferenceHelper.getInstance(appContext).getLong("adInstallTapTime");
                                                                if ( clickToInstallReferrer != 0 ) {
                                                                    if ( tapTime < clickToInstallReferrer ) {
                                                                        processInstallReferrer = false;
                                                                    }
                                                                }

                                                            }

                                                            if ( processInstallReferrer ) {

                                                                PreferenceHelper.getInstance(appContext).putLong("adInstallTapTime", tapTime);
                                                                processReferrer(intent, referrerString);

                                                            } else {

                                                                if ( CyviRoCore.FLAG_OF_PRINT_LOG )
                                                                    android.util.Log.i("DEBUG_CYVIRO", "processInstallReferrer is false (tapTime < clickToInstallReferrer)");

                                                            }

                                                            try {
                                                                if(!TextUtils.isEmpty(referrerString)) {
                                                                    Log.i("[Cyviro]", "onInstallReferrerSetupFinished");
                                                                    Log.i("[Cyviro]", "referrer string client : " + referrerString);
                                                                }
                                                            } catch (Exception e) {
                                                            }

                                                        } else {

                                                            android.util.Log.i("DEBUG_CYVIRO", "[InsightService.ReferrerDetails is null ]");

                                                        }


                                                    } catch (RemoteException re) {
                                                        re.printStackTrace();
                                                        android.util.Log.i("DEBUG_CYVIRO", "InstallReferrerResponse.OK remote exception", re);
                                                    } catch (Exception e) {
                                                        android.util.Log.i("DEBUG_CYVIRO", "InstallReferrerResponse.OK exception", e);
                                                    }

                                                    break;
                                                // When the library cannot serve the referrer, the
                                                // broadcast intent's URI or extras are used instead.
                                                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                                    android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ]");
                                                    try{

                                                        String referrerString = extractReferrer(intent);

                                                        if( referrerString != null) {

                                                            android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED " + referrerString + "]");
                                                            processReferrer(intent, referrerString);

                                                        }else {

                                                            android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED referrer is null ]");

                                                        }

                                                    } catch (Exception e) {
                                                        android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED referrer exception]", e);
                                                    }
                                                    break;
                                                case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                                    android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ]");

                                                    try{

                                                        String referrerString = extractReferrer(intent);

                                                        if( referrerString != null) {

                                                            android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE " + referrerString + "]");
                                                            processReferrer(intent, referrerString);

                                                        }else {

                                                            android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE referrer is null ]");

                                                        }

                                                    } catch (Exception e) {
                                                        android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE referrer exception]", e);
                                                    }

                                                    break;

                                                // Any other response code processes nothing.
                                                default:
                                                    break;
                                            }
                                        } catch (Exception e) {
                                            android.util.Log.i("DEBUG_CYVIRO_SERVICE_ERROR", "Occur Exception On mReferrerClient.onInstallReferrerSetupFinished :: ", e);
                                        } finally {
                                            // Closing in finally ends the connection after every
                                            // response code, including the return inside the OK
                                            // branch.
                                            connectedClient.endConnection();
                                        }
                                    }

                                    // A lost connection is not retried, so the referrer for this
                                    // call is then not processed.
                                    @Override
                                    public void onInstallReferrerServiceDisconnected() {

                                    }
                                });

                            } catch ( NoClassDefFoundError ne) {

                                // NoClassDefFoundError is an Error, not an Exception, so it needs
                                // its own catch when the library classes are absent at run time.
                                Log.i("DEBUG_CYVIRO_INSTALL_REFERRER","INSTALL_REFERRER_NoClassDefFoundError",ne);

                            } catch (Exception e) {

                                Log.i("DEBUG_CYVIRO_INSTALL_REFERRER","handler run exception",e);

                            }

                        }

                    });

                } catch ( NoClassDefFoundError ne) {

                    Log.i("DEBUG_CYVIRO_INSTALL_REFERRER","INSTALL_REFERRER_NoClassDefFoundError",ne);

                } catch (Exception e) {

                    Log.i("DEBUG_CYVIRO_INSTALL_REFERRER","handler exception",e);

                }


            }
        } catch ( NoClassDefFoundError ne) {

            // When the missing-class error is thrown in this method rather than in the posted
            // runnable, the code falls back to the intent's own referrer, as the library failure
            // cases do.
            android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient NoClassDefFoundError  ]");

            String referrerString = extractReferrer(intent);

            if( referrerString != null ) {

                android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient NoClassDefFoundError  " + referrerString + "]");

                processReferrer(intent, referrerString);

            }else {

                android.util.Log.i("DEBUG_CYVIRO", "[InsightService.InstallReferrerClient NoClassDefFoundError  referrer is null ]");

            }


        } catch ( Exception e ) {

            android.util.Log.i("DEBUG_CYVIRO","service error !!");
            android.util.Log.i("DEBUG_CYVIRO","error message : " + e.getMessage());

        }

    }


    /**
     * Updates the current document and stamps scheduledSendTime with the current time, which the
     * next send alarm carries in its ST_SEND_TIME extra. Errors are printed, not rethrown.
     */
    public void updateDocument() {

        try {

            this.documentManager.updateDocument();
            this.scheduledSendTime = System.currentTimeMillis();

            if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                android.util.Log.i("DEBUG_CYVIRO","InsightService.updateDocument() called. ");
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs on each SEND_ALARM once appStarted is set. While the current session has not expired,
     * it sends documents and arms the alarm again. It stops the chain once the session has ended
     * or is within five seconds of ending.
     */
    public void onSendAlarm() {

        if(CyviRoCore.FLAG_OF_PRINT_LOG) {
            android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", String.valueOf(appStarted));
            Log.i("[cyviro]", "SEND_ALARM_ACTION EXECUTE !!!!");
        }

        if ( appStarted == false ) {

            Log.i("[cyviro]", "APP IS NOT START !!!!");
            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", "APP IS NOT START!!!!");

            return;

        } else {

            Log.i("[cyviro]", "APP IS START !!!!");
            if(CyviRoCore.FLAG_OF_PRINT_LOG)
                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", "APP IS START!!!!");

        }

        try {

            if( CyviRoCore.FLAG_OF_PRINT_LOG)
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","InsightService : " + toString() );

            // Same lazy setup in the same dependency order as handleCommand.
            if ( config == null ) {
                config = BSConfig.getInstance(appContext);
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","BSConfig : " + config.toString() );
            }

            if (session == null) {
                session = BSSession.getInstance(appContext, config);
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","BSSession : " + session.toString() );
            }

            if (documentManager == null) {
                documentManager = DocumentManager.getInstance(appContext, session);
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","DocumentManager : " + documentManager.toString() );
            }

            if (bsTracker == null) {
                bsTracker = BSTracker.getInstance();
                android.util.Log.i("DEBUG_CYVIRO_SERVICE_CHECK","BSTracker : " + bsTracker.toString() );
            }

            //
            // 재발송 로직을 처리한다.
            //
            Long sessionExpire = session.getExpireTime(session.getCurrentSession());
            // In seconds, matching the session expiry it is compared with and the alarm interval
            // that is added to it.
            Long nowTime = System.currentTimeMillis() / 1000;

            if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM"," SEND_ALARM Completed - > SEND_ALARM fire.");
                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM","SEND_ALARM->session expire : " + TrackerUtils.toDateString(sessionExpire));
                android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM","SEND_ALARM->current time : " + TrackerUtils.toDateString(nowTime));
            }

            // An expired session, equal times included, sends nothing and arms no further alarm,
            // which ends the resend loop until SEND_MODE_SCHEDULE starts it again.
            if(sessionExpire > nowTime) {

                // createNewDocument runs before sendDocuments, the same order the send commands
                // use when isWriteToQueue is false.
                this.documentManager.createNewDocument();
                this.documentManager.sendDocuments();

                // Works out when the next regular alarm would fire, to check whether it falls
                // before expiry.
                Long _alarmTime = nowTime + BSConfig.getInstance(this).getSendAlarmInterval();


                if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                    android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM","SEND_ALARM->_alarmTime time : " + TrackerUtils.toDateString(_alarmTime));
                }

                // For example, with expiry 100 seconds away and a 30 second interval, 30 comes
                // before 100, so the regular alarm is armed.
                if(sessionExpire > _alarmTime){

                    scheduleSendAlarm();

                    if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                        android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM","SEND_ALARM-> have enough time for next alarm. ");
                    }

                }else {

                    // Otherwise the last alarm is placed 4 seconds before expiry. With 20 seconds
                    // left, the alarm fires in 16 seconds; with 5 or fewer seconds left, no alarm
                    // is armed.
                    int remainAlarmTime = (int)(sessionExpire - nowTime) ;
                    if(remainAlarmTime > 5) {

                        remainAlarmTime = remainAlarmTime - 4;
                        setAlarm( remainAlarmTime );

                        if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                            android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM","SEND_ALARM-> have not enough time for next alarm. less 4 second from expire time. ");
                        }
                    } else {
                        if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                            android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", "SEND_ALARM-> don't regist next alarm. ");
                        }
                    }


                }

            } else {

                if(CyviRoCore.FLAG_OF_PRINT_LOG) {
                    android.util.Log.i("DEBUG_CYVIRO_SEND_ALARM", "SEND_ALARM-> don't regist next alarm. ");
                }

            }

        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
