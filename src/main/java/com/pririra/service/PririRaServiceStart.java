/*
 * Routes an incoming Intent to one of three call-time services and gates each launch on device
 * state. After setIntentAndContext stores the Intent and Context, dispatchIntent tries the
 * web-view, text-view and call-quest processors in that order and stops at the first one that
 * returns true. Each processor parses the Intent, keeps its payload in a shared field, and returns
 * false unless the parsed service id equals its own decoded constant. checkValidStart then checks
 * the app, the SIM and the data network, and startService checks notifications, power saving, the
 * payload id and the call state before starting a foreground service. Failures are reported
 * through FeedbackUtil or sendLauncherResult.
 */
package com.pririra.service;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.service.callquest.CallQuestClientManager;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.callquest.CallQuestPayloadParser;
import com.pririra.service.callquest.infopush.IPPService;
import com.pririra.service.visualars.textview.TVPayloadData;
import com.pririra.service.visualars.textview.TVPayloadParser;
import com.pririra.service.visualars.textview.TVService;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.service.visualars.webview.WVPayloadParser;
import com.pririra.service.visualars.webview.WVService;
import com.pririra.util.PririRaLog;
import com.pririra.util.CheckValidUtil;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.NotificationUtil;
import com.pririra.util.ResourceUtil;
import com.pririra.util.SimCheckUtil;

import app.pririra.support.ServiceStartHolder;
import app.pririra.support.StringDecoder;

//------------------------------------------------------------------------------
public class PririRaServiceStart {

    /**
     * Shared by every method here; it stays null until setIntentAndContext runs, and
     * dispatchIntent and each process method return false while it is null.
     */
    public Context context = null;
    /**
     * Source of every payload; the processors send error feedback and return false when it is
     * null, and startService copies its extras into the started service Intent.
     */
    public Intent intent = null;
    /**
     * Set by processCQPayload and also attached to the call-quest reports in checkValidStart, so
     * those reports carry whatever payload was last parsed, which may be null.
     */
    public CallQuestPayloadData callQuestPayload = null;

    /**
     * Filled by processTVPayload before checkValidStart and startService run; both read it for
     * text-view reports, and startService also reads its service id.
     */
    public TVPayloadData tvPayload = null;
    /**
     * Filled by processWVPayload and read the same way as tvPayload, for web-view reports and the
     * service id check.
     */
    public WVPayloadData wvPayload = null;

    //------------------------------------------------------------------------------
    public static PririRaServiceStart getInstance() {
        // Delegates to ServiceStartHolder for the instance to use.
        return ServiceStartHolder.getInstance();
    }


    /**
     * Passes a null launch type, so the app-validity check in the two-argument overload always
     * runs, because String.equals(null) is false. A SIM failure is then sent as a call-quest
     * report, since both equalsIgnoreCase tests fail on null.
     */
    public final Boolean checkValidStart(String serviceName) {
        String accessToken = null;

        return  checkValidStart(serviceName, accessToken);
    }

    /**
     * Forwards a result code and message to the launcher; checkValidStart uses it with -241 for
     * both a SIM failure and a network failure.
     */
    public final void sendLauncherResult(int ret, String desc) {
        LauncherPririRa.getInstance().sendResult(ret, desc);
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public final boolean processWVPayload() {

        // Without a context the feedback helpers cannot run, so the method returns quietly.
        if (this.context == null)
            return false;

        if (this.intent == null) {
            FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        WVPayloadParser wVPayloadParser = new WVPayloadParser(this.intent);

        String serviceId = wVPayloadParser.getServiceId();

        // A different service id means the Intent belongs to another processor; returning false
        // lets dispatchIntent try the next one.
        if (! StringDecoder.decode("").equals(serviceId))
            return false;

        // Stored before validation so that checkValidStart and startService can attach it to their
        // reports.
        wvPayload = wVPayloadParser.getPayloadData();

        if (! this.checkValidStart(StringDecoder.decode(""))) {
            return false;
        }

        // 웹 형태의 상담 실행
        return    this.startService(StringDecoder.decode(""));

    }

    //------------------------------------------------------------------------------
    public final boolean processCQPayload(CallQuestClientManager callQuestClientManager) {

        if (this.context == null)
            return false;

        if (this.intent == null) {
            FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        CallQuestPayloadParser payloadParser = new CallQuestPayloadParser(this.intent);

        String serviceId = payloadParser.getServiceId();


        // As in processWVPayload, a foreign service id returns false so that dispatchIntent can
        // move on.
        if (!StringDecoder.decode("").equals(serviceId))
            return false;

        callQuestPayload = payloadParser.getPayloadData();

        // The payload's launch type decides whether app validity is checked and which report a SIM
        // failure produces.
        if (! this.checkValidStart(StringDecoder.decode(""), callQuestPayload.getLaunchType())) {
            return false;
        }

        // Checked only after validation passes, so a missing manager is reported only for a start
        // that was otherwise valid.
        if (callQuestClientManager == null) {
            FeedbackUtil.sendErrorFeedback(this.context, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        callQuestClientManager.setPayload(callQuestPayload);

        // Both data stores are initialised with the context before their agree states are read.
        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(this.context);

        LauncherAgreementData agreeData = LauncherAgreementData.getInstance();
        agreeData.init(this.context);

        // Proceeds only when neither store's agree state equals its decoded constant; otherwise
        // the call-quest report at the end is sent with the payload and false is returned.
        if ( (! StringDecoder.decode("").equals(localData.getAgreeState())) && (! StringDecoder.decode("").equals(agreeData.getAgreeState())) ) {

            // An info-push payload takes a separate route only when notifications are enabled for
            // the checked channel, the launch type matches, and the extra data contains the
            // decoded substring; any other payload falls through to the network request.
            if (NotificationUtil.isNotificationEnabled(this.context, StringDecoder.decode(""))) {
                //
                // 정보 PUSH일 경우 처리.

                if (StringDecoder.decode("").equalsIgnoreCase(callQuestPayload.getLaunchType())) {
                    if ((callQuestPayload.getExtraData() != null) && (callQuestPayload.getExtraData().contains(StringDecoder.decode(""))) ){
                        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                        try {

                            // On Android O and later IPPService is started in the foreground and
                            // true is returned; below O nothing is started and the method returns
                            // false.
                            Intent infoPushService = new Intent(context, IPPService.class);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(infoPushService);
                            }

                            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

                        } catch (Exception e) {

                            // A start failure is sent as error feedback carrying the exception
                            // message.
                            FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
                            return false;
                        }
                    }
                }
            }

            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

            // The launcher network interface is set up for the SERVICE type, and the result of
            // execute becomes the return value.
            LauncherNetworkInterface launcherNetworkInterface = LauncherNetworkInterface.getInstance();
            launcherNetworkInterface.initialize(this.context, LauncherServiceType.SERVICE);
            return launcherNetworkInterface.execute();
        }

        FeedbackUtil.sendCallQuestReportWithReason(context, StringDecoder.decode(""), "", StringDecoder.decode(""), callQuestPayload);
        return false;
    }

    //------------------------------------------------------------------------------
    public final boolean startService(String serviceTypeName) {

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + NotificationUtil.isNotificationEnabled(context, serviceTypeName));

        // With notifications disabled for this service type, a report for the matching payload is
        // sent and nothing starts; a type that matches neither constant sends no report.
        if (!NotificationUtil.isNotificationEnabled(context, serviceTypeName)) {
            if (serviceTypeName.equals(StringDecoder.decode(""))) {
                FeedbackUtil.sendWebViewReport(context, StringDecoder.decode(""), "", wvPayload);
            } else if (serviceTypeName.equals(StringDecoder.decode(""))) {
                FeedbackUtil.sendTextViewReport(context, StringDecoder.decode(""), "", tvPayload);
            }
            return false;
        }

        // background 실행 제한 상태 체크.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Below Android O this whole block is skipped and the final return yields false, so
            // nothing is started on older versions.
            PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode(""));

            if (pm == null)
                return false;

            // Power-save mode alone only sends a report and lets the launch continue; on Android P
            // and later, a background-restricted app also returns false.
            if (pm.isPowerSaveMode()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));

                    if (am != null && am.isBackgroundRestricted()) {

                        if (serviceTypeName.equals(StringDecoder.decode(""))) {
                            FeedbackUtil.sendWebViewReport(context, StringDecoder.decode(""), "", wvPayload);
                        } else if (serviceTypeName.equals(StringDecoder.decode(""))) {
                            FeedbackUtil.sendTextViewReport(context, StringDecoder.decode(""), "", tvPayload);
                        }
                        return false;
                    }
                }

                if (serviceTypeName.equals(StringDecoder.decode(""))) {
                    FeedbackUtil.sendWebViewReport(context, StringDecoder.decode(""), "", wvPayload);
                } else if (serviceTypeName.equals(StringDecoder.decode(""))) {
                    FeedbackUtil.sendTextViewReport(context, StringDecoder.decode(""), "", tvPayload);
                }
            }


            Intent service = null;
            String feedbackId = null;

            // The id comes from the payload field of the chosen type, so the matching process
            // method must fill that field before this method is called.
            if (serviceTypeName.equals(StringDecoder.decode(""))) {
                feedbackId = wvPayload.getServiceId();
            } else if (serviceTypeName.equals(StringDecoder.decode(""))) {
                feedbackId = tvPayload.getServiceId();
            }

            // A payload whose service id equals the decoded constant is reported and rejected
            // before any notification or call-state work.
            if (StringDecoder.decode("").equals(feedbackId)) {
                if (serviceTypeName.equals(StringDecoder.decode(""))) {
                    FeedbackUtil.sendWebViewReport(context, StringDecoder.decode(""), StringDecoder.decode(""), wvPayload);
                } else if (serviceTypeName.equals(StringDecoder.decode(""))) {
                    FeedbackUtil.sendTextViewReport(context, StringDecoder.decode(""), StringDecoder.decode(""), tvPayload);
                }
                return false;
            }


            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));

            // Clears notification 3000 before the new foreground service starts.
            notificationManager.cancel(3000);


            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));

            // A missing TelephonyManager returns false without a report. An idle call state sends
            // a report and returns false, so the service starts only while a call is ringing or
            // active.
            if (telManager == null) {
                return false;
            } else if (telManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                // 통화 중이 아니면 start service 하지 않음.
                if (serviceTypeName.equals(StringDecoder.decode(""))) {
                    FeedbackUtil.sendWebViewReport(context, StringDecoder.decode(""), StringDecoder.decode(""), wvPayload);
                } else if (serviceTypeName.equals(StringDecoder.decode(""))) {
                    FeedbackUtil.sendTextViewReport(context, StringDecoder.decode(""), StringDecoder.decode(""), tvPayload);
                }
                return false;
            }

            if (serviceTypeName.equals(StringDecoder.decode(""))) {
                service = new Intent(this.context, WVService.class);
            } else if (serviceTypeName.equals(StringDecoder.decode(""))) {
                service = new Intent(this.context, TVService.class);
            }

            if (service != null) {

                // Gives WVService or TVService every extra of the incoming Intent.
                if (this.intent.getExtras() != null) {
                    service.putExtras(this.intent.getExtras());
                }

                // A failure to start is logged and sent as error feedback with the exception
                // message, and the method returns false.
                try {
                    context.startForegroundService(service);
                } catch (Exception e) {
                    PririRaLog.logException(e);

                    FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
                    return false;
                }

            }
        }

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public final boolean checkValidStart(String serviceName, String launchType ) {

        int networkType;

        // Fetched first because the network-type test below needs it.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));


        // App validity is checked only when the launch type differs from the decoded constant; an
        // invalid app sends a call-quest report with a reason.
        if (!StringDecoder.decode("").equals(launchType) && !CheckValidUtil.getInstance().isValidApp(context)) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            FeedbackUtil.sendCallQuestReportWithReason(context, StringDecoder.decode(""), StringDecoder.decode(""), "", callQuestPayload);
            return false;
        }

        // Without a ready SIM, the launcher gets -241 with a string resource message. A report is
        // then chosen by launch type: web-view, text-view, or call-quest for anything else,
        // including null.
        if (!SimCheckUtil.isSimReady(context)) {

            sendLauncherResult(-241, context.getResources().getString(ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode(""))));

            if (StringDecoder.decode("").equalsIgnoreCase(launchType))
                FeedbackUtil.sendWebViewReport(context, StringDecoder.decode(""), "", wvPayload);
            else if (StringDecoder.decode("").equalsIgnoreCase(launchType))
                FeedbackUtil.sendTextViewReport(context, StringDecoder.decode(""), "", tvPayload);
            else
                FeedbackUtil.sendCallQuestReport(context, StringDecoder.decode(""), "", callQuestPayload);

            return false;
        }

        // getDataNetworkType is used from Android R on, and getNetworkType on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            networkType = telephonyManager.getDataNetworkType();
        } else {
            networkType = telephonyManager.getNetworkType();
        }

        // An unknown network type also sends -241, but no report.
        if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {

            sendLauncherResult(-241, context.getResources().getString(ResourceUtil.getResourceId(context, StringDecoder.decode(""), StringDecoder.decode(""))));
            return false;
        }


        return true;
    }

    //------------------------------------------------------------------------------
    public void setIntentAndContext(Intent intent, Context context) {
        // Must run before dispatchIntent or any process method; they return false while the
        // context is null.
        this.intent = intent;
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean dispatchIntent() {
        if (this.context == null)
            return false;
        // Order matters because a processor returns false both for a service id it does not own
        // and for a failed validation. For example, a web-view Intent that fails checkValidStart
        // goes on to processTVPayload and processCQPayload, each of which parses the same Intent
        // again.
        if (this.processWVPayload()) {
            return true;
        } else if (this.processTVPayload()) {
            return true;
        }else if (this.processCQPayload(CallQuestClientManager.getInstance())) {
            return true;
        }
        return false;
    }

    /**
     * Follows the same steps as processWVPayload, but uses parseIntent for the service id and
     * getPayload for the data.
     */
    public final boolean processTVPayload() {
        if (this.context == null)
            return false;

        if (this.intent == null) {
            FeedbackUtil.sendErrorFeedback(context, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        TVPayloadParser tVPayloadParser = new TVPayloadParser(this.intent);

        String serviceId = tVPayloadParser.parseIntent();

        if (! StringDecoder.decode("").equals(serviceId))
            return false;

        tvPayload = tVPayloadParser.getPayload();

        // Like processWVPayload, this passes a null launch type to checkValidStart.
        if (! this.checkValidStart(StringDecoder.decode(""))) {
            return false;
        }

        // 텍스트 형태의 상담 실행
        return    this.startService(StringDecoder.decode(""));

    }
}
