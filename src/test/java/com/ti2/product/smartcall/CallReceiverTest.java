package com.ti2.product.smartcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.obnevan.main.NotifyList.notifyDetail.NotifyDetailWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** Smart call: the outgoing-call broadcast and the call states, matched against the watched numbers. */
@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    private Application app;

    @Before
    public void createLibrary() {
        app = RuntimeEnvironment.getApplication();
        // as a host app creates it: its screen and the numbers to watch (state;number;url)
        CallMonitor.createLibrary(app, new ComponentName(app, NotifyDetailWebActivity.class),
                Arrays.asList("outgoing;15880000;http://127.0.0.1:18765/smartcall", "idle;15889999;http://127.0.0.1:18765/after"));
    }

    @After
    public void releaseLibrary() throws Exception {
        CallMonitor monitor = CallMonitor.getInstance();
        monitor.getCurrentCall().setIdle();
        CallMonitor.updateLibrary(new ArrayList<>());
        Field context = CallMonitor.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(monitor, null);
    }

    /** Dials as the system does (an ordered broadcast); returns the number that goes on dialling. */
    private String dial(String number) {
        String[] result = new String[1];
        Intent call = new Intent("android.intent.action.NEW_OUTGOING_CALL").putExtra("android.intent.extra.PHONE_NUMBER", number);
        app.sendOrderedBroadcast(call, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result[0] = getResultData();
            }
        }, null, Activity.RESULT_OK, number, null);
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void aWatchedOutgoingNumberOpensTheAppInsteadOfTheCall() {
        assertNull(dial("15880000"));
        Intent invoke = shadowOf(app).getNextStartedActivity();
        assertEquals("smartcall.invoke", invoke.getAction());
        assertEquals(NotifyDetailWebActivity.class.getName(), invoke.getComponent().getClassName());
        assertEquals("outgoing", invoke.getStringExtra("state"));
        assertEquals("http://127.0.0.1:18765/smartcall", invoke.getStringExtra("url"));
        assertEquals(AlwaysOnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void anOtherNumberDialsOnAndAWatchedEndOpensTheApp() {
        assertEquals("01012345678", dial("01012345678"));
        assertNull(shadowOf(app).getNextStartedActivity());

        assertEquals("15889999", dial("15889999"));
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "15889999");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        shadowOf(Looper.getMainLooper()).idle();
        Intent invoke = shadowOf(app).getNextStartedActivity();
        assertEquals("idle", invoke.getStringExtra("state"));
        assertEquals("http://127.0.0.1:18765/after", invoke.getStringExtra("url"));
        assertNull(CallMonitor.getInstance().getCurrentCall().getNo());
    }
}
