package com.pririra.network.dto;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.util.PririRaLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The registration request's body, built with the SDK's trace log on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBuildRegistrationJsonDataTest {

    @After
    public void traceOff() {
        PririRaLog.setTraceEnabled(false);
    }

    @Test
    public void theCustomerNameIsNotLogged() {
        PririRaLog.setTraceEnabled(true);
        DataBuildRegistrationJsonData.buildRegistrationJson(new LauncherLocalData(), LauncherAgreementData.getInstance(),
                "token-1", "Jane Park", "svc", false, false, false, false, false, false, false, null, "t-1", null, null);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("Jane Park"));
        }
    }
}
