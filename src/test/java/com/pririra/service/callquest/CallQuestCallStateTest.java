package com.pririra.service.callquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.service.callquest.infopush.IPPService;
import com.pririra.service.visualars.webview.WVClient;
import com.pririra.service.visualars.webview.WVClientManager;
import com.pririra.service.visualars.webview.WVService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pririra.support.CallStateReceiver;
import app.pririra.support.PhoneStateReceiver;

/**
 * A phone call as the system reports it (the call state, then the PHONE_STATE broadcast) drives the
 * call-linked session, which shows its services when the call ends, and the visual ARS web view session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallQuestCallStateTest {

    private Application app;
    private ShadowTelephonyManager telephony;

    @Test
    public void callEndShowsTheSessionsServicesAndEndsTheWebViewSession() throws Exception {
        app = RuntimeEnvironment.getApplication();
        telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);

        // The web view service, started during a call with its ARS server reachable.
        try (ServerSocket ars = new ServerSocket(0)) {
            LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
            config.init(app);
            config.setServiceConfig("{\"arsSocket\":\"127.0.0.1:" + ars.getLocalPort() + "\"}");
            Intent push = new Intent(app, WVService.class).putExtra("wvServiceId", "ars-1")
                    .putExtra("smsNumber", "01012345678").putExtra("url", "http://127.0.0.1:18765/ars/page");
            // WVClientHandler's checks stop on the SDK's preference keys (all hidden, ""): a Boolean read as a String.
            assertThrows(ClassCastException.class, () -> Robolectric.buildService(WVService.class, push).create().startCommand(0, 1));
            // The client opens as the handler opens it once its checks pass.
            assertTrue(WVClientManager.tryInitClient(WVClientManager.getInstance()));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(WVClient.isViewShowing());

            // The call-linked session gets its services as the launcher's network interface hands them on.
            CallQuestService session = new CallQuestService(app, "svc-1");
            LauncherNetworkInterface network = LauncherNetworkInterface.getInstance();
            network.initialize(app, LauncherServiceType.SERVICE);
            network.sendServiceList(session, new ArrayList<>(Arrays.asList(service("a", 0), service("b", 0), service("c", 5))));
            session.setPayloadData(new CallQuestPayloadData());
            assertTrue(receiverFor(PhoneStateReceiver.class));
            assertTrue(receiverFor(CallStateReceiver.class));

            call(TelephonyManager.CALL_STATE_RINGING);
            call(TelephonyManager.CALL_STATE_OFFHOOK);
            shadowOf(app).clearStartedServices();
            call(TelephonyManager.CALL_STATE_IDLE);
        }

        // The services that wait for no delay show; the session then ends (a call rang in), and so does the web view's.
        List<String> shown = new ArrayList<>();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            assertEquals(IPPService.class.getName(), started.getComponent().getClassName());
            shown.add(((CallQuestServiceData) started.getParcelableExtra("service")).getName());
        }
        assertEquals(Arrays.asList("a", "b"), shown);
        assertNull(CallQuestService.getServiceDataList());
        assertFalse(receiverFor(PhoneStateReceiver.class));
        assertFalse(receiverFor(CallStateReceiver.class));
        assertFalse(WVClient.isViewShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void infoPushServiceMakesItsChannelBeforeItGoesToTheForeground() {
        app = RuntimeEnvironment.getApplication();
        // It then asks the SDK's server for the services, which stops on the hidden preference keys.
        assertThrows(ClassCastException.class, () -> Robolectric.buildService(IPPService.class).create().startCommand(0, 1));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(IPPService.CHANNEL_ID));
    }

    private static CallQuestServiceData service(String name, int delay) {
        CallQuestServiceData data = new CallQuestServiceData();
        data.setName(name);
        data.setMessage("Offer " + name);
        data.setDelay(delay);
        return data;
    }

    /** As the system reports a call state: listeners and callbacks hear it, then the broadcast goes out. */
    private void call(int state) {
        telephony.setCallState(state);
        String extra = state == TelephonyManager.CALL_STATE_IDLE ? TelephonyManager.EXTRA_STATE_IDLE
                : state == TelephonyManager.CALL_STATE_RINGING ? TelephonyManager.EXTRA_STATE_RINGING : TelephonyManager.EXTRA_STATE_OFFHOOK;
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean receiverFor(Class<? extends BroadcastReceiver> type) {
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))) {
            if (type.isInstance(r)) {
                return true;
            }
        }
        return false;
    }
}
