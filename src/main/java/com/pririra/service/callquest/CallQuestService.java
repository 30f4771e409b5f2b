package com.pririra.service.callquest;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pririra.launcher.LauncherConfigDownload;
import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.PririraConstants;
import com.pririra.service.callquest.infopush.IPPService;
import com.pririra.service.callquest.infopush.IPPServiceListener;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.pririra.support.CallQuestHandler;
import app.pririra.support.StringDecoder;

/**
 * A call-linked service session: the services the server sent for one push, shown one after the
 * other by the info-push service while the session lasts. The session follows the phone call
 * (CallQuestPhoneStateListener); its CallQuestHandler shows the services when the call ends.
 */
public class CallQuestService {

    /** The services of the session that runs now, and the one it shows first (read by CallQuestHandler). */
    private static List<CallQuestServiceData> serviceDataList;
    private static CallQuestServiceData currentServiceData;

    private final Context context;
    private final String target;
    private final List<CallQuestServiceData> services = new ArrayList<>();
    private CallQuestPayloadData payloadData;
    private IPPServiceListener serviceListener;
    private long startTime;
    private boolean finished;
    private final List<CallQuestServiceData> shown = new ArrayList<>();
    private final List<CallQuestServiceData> failed = new ArrayList<>();
    private Handler handler;
    private CallQuestPhoneStateListener phoneListener;
    /** The call state (TelephonyManager.CALL_STATE_*) that the handler last reported. */
    private int state;
    /** A call rang in while the session lasted: the session ends with that call. */
    private boolean callbackFlag;

    public CallQuestService(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public void clearServices() {
        services.clear();
        shown.clear();
    }

    /** Takes the session's services and follows the call; the handler shows them when the call ends. */
    public void startServices(List<CallQuestServiceData> list) {
        services.addAll(list);
        serviceDataList = services;
        currentServiceData = services.isEmpty() ? null : services.get(0);
        if (phoneListener == null && context != null) {
            handler = new CallQuestHandler(this, Looper.getMainLooper());
            phoneListener = new CallQuestPhoneStateListener(context, target, handler);
            phoneListener.register();
        }
    }

    public List<CallQuestServiceData> getServices() {
        return services;
    }

    public void setServiceListener(IPPServiceListener listener) {
        this.serviceListener = listener;
    }

    public void setPayloadData(CallQuestPayloadData payloadData) {
        this.payloadData = payloadData;
    }

    public CallQuestPayloadData getPayloadData() {
        return payloadData;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Ready when there is a context, a payload, and the session has not ended. */
    public boolean isReady() {
        return context != null && payloadData != null && !finished;
    }

    /** Shows a service through the info-push service (in the foreground from Android O). */
    public void startService(CallQuestServiceData data, boolean again) {
        PririRaLog.debug("CallQuestService", "start " + data.getName() + (again ? " again" : ""));
        if (!shown.contains(data)) {
            shown.add(data);
        }
        Intent intent = new Intent(context, IPPService.class);
        intent.putExtra("service", data);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (RuntimeException e) {
            PririRaLog.logException(e);
            failed.add(data);
        }
    }

    public void finishService() {
        finished = true;
        services.clear();
        if (serviceListener != null) {
            serviceListener.onStopService();
            serviceListener = null;
        }
    }

    public static List<CallQuestServiceData> getServiceDataList() {
        return serviceDataList;
    }

    public static CallQuestServiceData getCurrentServiceData() {
        return currentServiceData;
    }

    public static void setState(CallQuestService s, int state) {
        s.state = state;
    }

    public static void setCallbackFlag(CallQuestService s, boolean flag) {
        s.callbackFlag = flag;
    }

    public static boolean hasCallbackFlag(CallQuestService s) {
        return s.callbackFlag;
    }

    public static boolean isServiceStopped(CallQuestService s) {
        return s.finished;
    }

    public static IPPServiceListener getServiceListener(CallQuestService s) {
        return s.serviceListener;
    }

    public static void setServiceListener(CallQuestService s, IPPServiceListener listener) {
        s.serviceListener = listener;
    }

    /** Shows the session's first service, unless it shows already. */
    public static void runImmediateService(CallQuestService s) {
        if (currentServiceData != null && s.isReady() && !s.shown.contains(currentServiceData)) {
            s.startService(currentServiceData, false);
        }
    }

    /** Shows the next service that waits for no delay, and makes it the current one. */
    public static void runIssueService(CallQuestService s) {
        for (CallQuestServiceData data : s.services) {
            if (data.getDelay() <= 0 && s.isReady() && !s.shown.contains(data)) {
                currentServiceData = data;
                s.startService(data, false);
                return;
            }
        }
    }

    /** Shows each service that waits for a delay once its delay (in seconds) has passed. */
    public static void runTimeoutService(final CallQuestService s) {
        finishSession(s);
        for (final CallQuestServiceData data : s.services) {
            if (data.getDelay() > 0 && !s.shown.contains(data)) {
                s.handler.postAtTime(() -> {
                    if (s.isReady()) {
                        s.startService(data, false);
                    }
                }, s, SystemClock.uptimeMillis() + data.getDelay() * 1000L);
            }
        }
    }

    /** Starts again the services whose start the system refused (e.g. a foreground start from the background). */
    public static void runResendService(CallQuestService s) {
        for (CallQuestServiceData data : new ArrayList<>(s.failed)) {
            s.failed.remove(data);
            s.startService(data, true);
        }
    }

    /** The call ended and none rang in: the services that wait for a delay follow. */
    public static void handleCallback(CallQuestService s) {
        runTimeoutService(s);
    }

    /** The call was answered: the server hears of it. */
    public static void notifySessionTimeout(CallQuestService s) {
        FeedbackUtil.sendCallQuestReport(s.context, StringDecoder.decode(""), StringDecoder.decode(""), s.payloadData);
    }

    /** The services that wait for their delay wait for the call's end again. */
    public static void finishSession(CallQuestService s) {
        if (s.handler != null) {
            s.handler.removeCallbacksAndMessages(s);
        }
    }

    /** A call rings in: the server hears of it. */
    public static void notifyMakeCallFail(CallQuestService s) {
        FeedbackUtil.sendCallQuestReport(s.context, StringDecoder.decode(""), StringDecoder.decode(""), s.payloadData);
    }

    /** A call rings in: the info pop-up gives way to it, and its services show again when the call ends. */
    public static void releaseCall(CallQuestService s) {
        finishSession(s);
        s.shown.clear();
        if (s.context != null) {
            s.context.stopService(new Intent(s.context, IPPService.class));
        }
    }

    /** Ends the session: it stops following the call and forgets the services still to show. */
    public static void clearSession(CallQuestService s) {
        finishSession(s);
        if (s.phoneListener != null) {
            s.phoneListener.unregister();
            s.phoneListener = null;
        }
        s.finished = true;
        s.clearServices();
        if (serviceDataList == s.services) {
            serviceDataList = null;
            currentServiceData = null;
        }
    }

    /** Takes the SDK's service configuration from its server again (as LauncherLinker first took it). */
    public static void fetchServerInfo(CallQuestService s) {
        LauncherPririRa sdk = LauncherPririRa.getInstance();
        if (s.context != null && !StringUtil.isEmpty(sdk.getServerUrl())) {
            new LauncherConfigDownload(s.context, sdk.getServerUrl() + PririraConstants.CONFIG_PATH + "?appId=" + sdk.getAppId(), null, false).start();
        }
    }

    /** Reports the call the session followed, with the last call state. */
    public static void sendCallLog(CallQuestService s) {
        FeedbackUtil.sendCallQuestReportWithReason(s.context, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(s.state), s.payloadData);
    }
}
