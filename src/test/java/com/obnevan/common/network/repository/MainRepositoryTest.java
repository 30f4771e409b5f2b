package com.obnevan.common.network.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.vo.HmallDispIconResponse;
import com.obnevan.common.network.vo.VipValidateResponse;
import com.obnevan.stubserver.StubServer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repositories send their request through RetrofitManager and hand the parsed VO, or the API error, to their listener. */
@RunWith(RobolectricTestRunner.class)
public class MainRepositoryTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private static Object await(Consumer<AtomicReference<Object>> request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(result);
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.get();
    }

    @Test
    public void theIconRequestHandsTheParsedIconsToTheSuccessListener() throws Exception {
        Object r = await(res -> new MainRepository().requestBottomGnbIcon(res::set, res::set));
        HmallDispIconResponse icons = (HmallDispIconResponse) r;
        assertFalse(icons.getRespData().getTabbarList().isEmpty());
        assertTrue(StubServer.shared().received().stream().anyMatch(q -> q.path.endsWith("/main-home/co-inf")));
    }

    @Test
    public void aGuestIsNoVipAndAnAnswerWithoutDataIsAnError() throws Exception {
        Object vip = await(res -> new MainRepository().requestVipValidation(res::set, res::set));
        assertEquals("N", ((VipValidateResponse) vip).getRespData());

        Object none = await(res -> new MainRepository().requestProductInfo("no-such-item", "", res::set, res::set));
        assertEquals("Failure", ((HmallApiError) none).getErrorMessage());
    }

    @Test
    public void theTeamsCardGoesToThisMachineNotToItsFixedAddress() throws Exception {
        new AppInfoRepository().postCard("{\"title\":\"crash\"}");
        for (int i = 0; i < 200 && StubServer.shared().received().stream().noneMatch(q -> q.path.equals("/webhook/teams")); i++) {
            Thread.sleep(25);
        }
        assertTrue(StubServer.shared().received().stream().anyMatch(q -> q.path.equals("/webhook/teams") && q.body.contains("crash")));
    }

    @Test
    public void anUnreachableServerGivesTheErrorWithoutAStatus() throws Exception {
        String saved = StaticParameter.apiBaseUrl;
        StaticParameter.apiBaseUrl = "http://127.0.0.1:9/";
        try {
            Object r = await(res -> new UserRepository().logoutApp(res::set, res::set));
            assertEquals(-1, ((HmallApiError) r).getErrorCode());
        } finally {
            StaticParameter.apiBaseUrl = saved;
        }
    }
}
