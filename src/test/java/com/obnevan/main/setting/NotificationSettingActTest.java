package com.obnevan.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.drataro.sdk.PMS;
import com.drataro.sdk.api.request.DeviceCert;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2 (settings): the push settings screen shows the push server's flags, and its switches send or store the change. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActTest {

    @Before
    public void registeredDevice() throws Exception {
        DBManger.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        new Prefs(app).putString("pref_api_server_check", "Y");   // the push SDK's server setting, at this run's server
        new Prefs(app).putString("pref_server_url", StubServer.shared().url() + "/msg-api/");
        PMSUtil.setGCMToken(app, "tok-31");
        new DeviceCert(app).request(null, null);   // done at the app's start, before any settings screen
        await(() -> "devicecert_complete".equals(PMSUtil.getDeviceCertStatus(app)));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static int shown(Activity a, int imageId) {
        return shadowOf(((ImageView) a.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchesShowTheServersFlagsAndSendTheirChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PMS pms = PMS.getInstance(app);
        Activity act = Robolectric.buildActivity(NotificationSettingAct.class).setup().get();
        await(() -> ((ImageView) act.findViewById(R.id.ivAlarmReceive)).getDrawable() != null);   // GetFlag answered
        assertEquals("Y", pms.getNotiFlag());   // a new device receives everything
        assertEquals(R.drawable.switch_on_right, shown(act, R.id.ivAlarmReceive));

        act.findViewById(R.id.llAlarmReceive).performClick();
        assertEquals(R.drawable.switch_off_left, shown(act, R.id.ivAlarmReceive));
        await(() -> "N".equals(pms.getMsgFlag()));    // SetConfig: the flags the server keeps now

        act.findViewById(R.id.llMute).performClick();  // kept on the phone only
        assertTrue(app.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE)
                .getBoolean(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_MUTE, false));
        assertEquals(R.drawable.switch_on_right, shown(act, R.id.ivMute));

        // the per-kind rows show the kinds the server keeps (SetMsgKind read), and a tap sends that kind's flag
        await(() -> ((ImageView) act.findViewById(R.id.ivEvent)).getDrawable() != null);
        assertEquals(R.drawable.switch_on_right, shown(act, R.id.ivEvent));
        act.findViewById(R.id.llEvent).performClick();
        var devices = StubServer.shared().store().pushDevices;
        await(() -> devices.values().stream().anyMatch(d ->
                "N".equals(d.getAsJsonObject("kinds").get(StaticParameter.PROPERTY_GET_NOTIFICATION_EVENT).getAsString())));
    }
}
