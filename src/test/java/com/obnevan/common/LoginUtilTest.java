package com.obnevan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Login state: an auto login sets the token cookies and the stored login, a wrong password stores none, and clearing them logs out. */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @Before
    public void freshDatabase() {
        DBManger.instance = null;
    }

    @Test
    public void autoLoginStoresTheTokensAndClearingLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HmallCookieManager cookies = HmallCookieManager.getInstance();
        new LoginUtil().requestAutoLogin(app, true, null, "alice", "alice-pw1");
        for (int i = 0; i < 200 && StringUtil.isEmpty(cookies.getCookieValue(HmallCookieManager.refreshTokenKeyCookie)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        String token = cookies.getCookieValue(HmallCookieManager.accessTokenCookie);
        assertFalse(StringUtil.isEmpty(token));
        assertFalse(JWTUtil.isTokenExpired(token));
        assertEquals("alice", DBManger.getInstance(app).getSqlProperty().getValue(StaticParameter.propertyIdKey));
        assertEquals(token, new SecurePrefs(app).getString("hmall_access_token"));

        new LoginUtil().clearLoginData(app);
        cookies.clearTokenCookies();
        assertNull(cookies.getCookieValue(HmallCookieManager.accessTokenCookie));
        assertEquals("", DBManger.getInstance(app).getSqlProperty().getValue(StaticParameter.propertyIdKey));
        assertEquals("", new SecurePrefs(app).getString("hmall_access_token"));
    }

    @Test
    public void aWrongPasswordStoresNoLoginAndReportsTheServersError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LoginUtil().requestAutoLogin(app, true, null, "alice", "not-her-password");
        String error = null;
        for (int i = 0; i < 200 && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Log.TAG)) {
                if (item.msg.startsWith("[LOGIN] auto login error : ")) error = item.msg;
            }
            Thread.sleep(25);
        }
        assertEquals("[LOGIN] auto login error : The ID or password is incorrect.", error);
        assertNull(HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.accessTokenCookie));
        assertEquals("", DBManger.getInstance(app).getSqlProperty().getValue(StaticParameter.propertyIdKey));
    }

    @Test
    public void aCheckAnswersItsCallerOnce() {
        java.util.List<Boolean> answers = new java.util.ArrayList<>();
        new LoginUtil().checkToken("test", RuntimeEnvironment.getApplication(), answers::add); // no login stored
        assertEquals(1, answers.size());
    }

    @Test
    public void anUnreadableOrPastTokenCountsAsExpired() {
        assertTrue(JWTUtil.isTokenExpired(null));
        assertTrue(JWTUtil.isTokenExpired("not-a-jwt"));
        String past = "e30." + android.util.Base64.encodeToString("{\"exp\":\"1000\"}".getBytes(),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING) + ".sig";
        assertTrue(JWTUtil.isTokenExpired(past));
    }
}
