package com.pririra.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.fcc.LauncherPreferences;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.service.callquest.CallQuestPayloadParser;
import com.pririra.service.visualars.textview.TVPayloadParser;
import com.pririra.service.visualars.webview.WVPayloadParser;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.ServiceStartRunnable;

/** The app's entry to the SDK: start-up, pushes, and the service agreement. */
public class LauncherLinker {

    private final Context context;

    public LauncherLinker(Context context) {
        this(context, null);
    }

    public LauncherLinker(Context context, LauncherListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LauncherPririRa.getInstance().init(this.context);
        if (listener != null) {
            LauncherPririRa.getInstance().setListener(listener);
            LauncherPreferences.setListener(listener);
        }
    }

    /** Downloads the service configuration for the app id from the server, then registers. */
    public void initPririraSDK(String appId, String serverUrl) {
        if (StringUtil.isEmpty(appId) || StringUtil.isEmpty(serverUrl)) {
            LauncherPririRa.getInstance().sendResult(-201, "no app id or server");
            return;
        }
        LauncherPririRa.getInstance().setServer(appId, serverUrl);
        new LauncherPririRaPreparation(context, null).start(serverUrl + PririraConstants.CONFIG_PATH + "?appId=" + appId);
    }

    /** True when the push carries a payload of one of the SDK's services. */
    public boolean isCloudMessageForFCC(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        TVPayloadParser tv = new TVPayloadParser(intent);
        tv.parseIntent();
        return !StringUtil.isEmpty(new WVPayloadParser(intent).getServiceId())
                || !StringUtil.isEmpty(tv.getPayload().getServiceId())
                || !StringUtil.isEmpty(new CallQuestPayloadParser(intent).getServiceId());
    }

    /** Starts the service a push names, on the main thread. */
    public void runPririraService(Intent intent) {
        new Handler(Looper.getMainLooper()).post(new ServiceStartRunnable(LauncherPririRa.getInstance(), intent));
    }

    /** Runs a push that came through the SDK's own receiver in the background service. */
    public void runService(Intent intent) {
        FCCIntentService.enqueue(context, intent);
    }

    /** Stores the user's agreement to the service and sends it to the server. */
    public void setServiceAgreement(String customerName, String serviceId, boolean agree) {
        LauncherAgreementData agreement = LauncherAgreementData.getInstance();
        agreement.init(context);
        agreement.setCustomerName(customerName);
        agreement.setLauncherID(serviceId);
        agreement.setAgreeState(agree);
        agreement.setChangedDate();
        agreement.saveData();

        // the agreement is kept even when sending it fails; the failure goes to the listener
        try {
            LauncherNetworkInterface network = LauncherNetworkInterface.getInstance();
            network.initialize(context, LauncherServiceType.SVCAGREE);
            network.execute();
        } catch (RuntimeException e) {
            PririRaLog.logException(e);
            LauncherPririRa.getInstance().sendResult(-1, String.valueOf(e.getMessage()));
        }
    }

    /** Asks for a push token again (after the app was replaced). */
    public void requestGCMRegistration(String senderId) {
        new LauncherPririRaPreparation(context, null).startPushTokenDownload();
    }

    /** Registers with the server under a push registration id that the push service handed over. */
    public void requestFCCRegistration(String registrationId) {
        LauncherPreferences.setRegistrationId(registrationId);
        new LauncherPririRaPreparation(context, null).registerToken(registrationId);
    }

    public void setDebugMode() {
        PririRaLog.setTraceEnabled(true);
    }
}
