package com.obnevan.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drataro.sdk.PMS;
import com.drataro.sdk.common.util.PMSUtil;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.stubserver.StubServer;
import com.tms.sdk.TMSTest;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The push settings screen shows the push server's flags, and its switches send or store the change. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActTest {

    @Before
    public void fcmGaveToken() throws Exception {
        DBManger.instance = null;
        StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        TMSTest.messagingService(app).onNewToken("tok-31");   // FCM's token, as at the app's start
        await(() -> "devicecert_complete".equals(PMSUtil.getDeviceCertStatus(app)));   // the PMS SDK registers with it at once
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
        ActivityController<NotificationSettingAct> opening = Robolectric.buildActivity(NotificationSettingAct.class).create().start();
        Activity act = opening.get();
        // before the server lists its kinds (the screen asks on resume), no kind row shows, so none can be tapped
        assertEquals(View.GONE, act.findViewById(R.id.llEvent).getVisibility());
        opening.postCreate(null).resume().visible();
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

        // the per-kind rows show the kinds the server keeps (SetMsgKind read), each with its label and switch
        await(() -> ((ImageView) act.findViewById(R.id.ivEvent)).getDrawable() != null);
        for (int row : new int[]{R.id.llBenefit, R.id.llEvent, R.id.llTv, R.id.llDepartment, R.id.llSuitable, R.id.llOrderHelp, R.id.llQandA}) {
            ViewGroup kind = act.findViewById(row);
            assertTrue(kind.isShown());
            assertFalse(((TextView) kind.getChildAt(0)).getText().toString().isEmpty());
            assertTrue(kind.getChildAt(1) instanceof ImageView);
        }
        assertEquals(R.drawable.switch_on_right, shown(act, R.id.ivEvent));
        act.findViewById(R.id.llEvent).performClick();
        var devices = StubServer.shared().store().pushDevices;
        await(() -> devices.values().stream().anyMatch(d ->
                "N".equals(d.getAsJsonObject("kinds").get(StaticParameter.PROPERTY_GET_NOTIFICATION_EVENT).getAsString())));
    }
}
