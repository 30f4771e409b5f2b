package com.obnevan.common.network.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obnevan.common.network.vo.AutoLoginResVO;
import com.obnevan.stubserver.StubServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own login call, through RetrofitManager, answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryServerTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private static AutoLoginResVO login(String usrId, String passwd) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        new UserRepository().autoLogin(usrId, passwd, result::set, e -> result.set(e.getErrorMessage()));
        for (int i = 0; i < 100 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return (AutoLoginResVO) result.get();
    }

    @Test
    public void autoLoginGetsTokensOnlyForTheStoredPassword() throws Exception {
        AutoLoginResVO right = login("alice", "alice-pw1");
        assertNotNull(right.respData.accessToken);
        assertEquals("900001", right.respData.custNo);

        AutoLoginResVO wrong = login("alice", "wrong");
        assertNull(wrong.respData.accessToken);
        assertEquals("The ID or password is incorrect.", wrong.respData.message);
        List<StubServer.Received> sent = StubServer.shared().received();
        assertEquals("/api/hf/cu/v1/login/loginp", sent.get(sent.size() - 1).path);
        assertTrue(sent.get(sent.size() - 1).body.contains("\"isAutoLogin\":\"Y\""));
    }
}
