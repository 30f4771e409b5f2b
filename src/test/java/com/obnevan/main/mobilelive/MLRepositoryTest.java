package com.obnevan.main.mobilelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.repository.MLRepository;
import com.obnevan.common.network.repository.UserRepository;
import com.obnevan.common.network.vo.AutoLoginResVO;
import com.obnevan.common.network.vo.MLAjaxUpdateVO;
import com.obnevan.common.network.vo.MLQuizAnswerResVO;
import com.obnevan.common.network.vo.MLRwdEvntInfoResVO;
import com.obnevan.stubserver.StubServer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live broadcast's nickname, quiz and reward-event calls, sent by MLRepository and answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MLRepositoryTest {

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

    /** Logs in as the app does, so that later requests carry the customer's token. */
    static void logIn(String usrId, String passwd) throws InterruptedException {
        AutoLoginResVO r = (AutoLoginResVO) await(res -> new UserRepository().autoLogin(usrId, passwd, res::set, res::set));
        HmallCookieManager.getInstance().setCookie2(HmallCookieManager.accessTokenCookie, r.respData.accessToken);
    }

    @Test
    public void theNicknameCheckRefusesANameAnotherCustomerHolds() throws Exception {
        MLAjaxUpdateVO taken = (MLAjaxUpdateVO) await(res -> new MLRepository().requestMLChangeNickname("chkNknm", "alicek", "", res::set, res::set));
        assertEquals("01", taken.respData.nknmChkResult); // the codes MLSettingNickNameDialogView reads: 01 taken
        MLAjaxUpdateVO free = (MLAjaxUpdateVO) await(res -> new MLRepository().requestMLChangeNickname("chkNknm", "live_fan", "", res::set, res::set));
        assertEquals("00", free.respData.nknmChkResult); // 00 free
        assertTrue(StubServer.shared().received().stream().anyMatch(q -> q.method.equals("POST") && q.path.endsWith("live-talk/mlb/update")));
    }

    @Test
    public void aGuestsQuizAnswerIsRefusedAndAMembersIsJudgedOnce() throws Exception {
        HmallCookieManager.getInstance().clearTokenCookies();
        Object guest = await(res -> new MLRepository().requestMLQuizAnswer("", "", "7001", "1", "B", "", "", res::set, res::set));
        assertTrue(guest instanceof HmallApiError);

        logIn("alice", "alice-pw1");
        MLQuizAnswerResVO right = (MLQuizAnswerResVO) await(res -> new MLRepository().requestMLQuizAnswer("", "", "7001", "1", "B", "", "", res::set, res::set));
        assertEquals("Y", right.respData.success);
        MLQuizAnswerResVO again = (MLQuizAnswerResVO) await(res -> new MLRepository().requestMLQuizAnswer("", "", "7001", "1", "B", "", "", res::set, res::set));
        assertEquals("ALREADY", again.respData.errorCode);
    }

    @Test
    public void theRewardEventCountsAMembersEntries() throws Exception {
        logIn("alice", "alice-pw1");
        MLRwdEvntInfoResVO first = (MLRwdEvntInfoResVO) await(res -> new MLRepository().requestEventTypeDivdPtcp("7002", "", res::set, res::set));
        assertEquals("You have entered the event.", first.respData.alertMessage);
        MLRwdEvntInfoResVO second = (MLRwdEvntInfoResVO) await(res -> new MLRepository().requestEventTypeDivdPtcp("7002", "", res::set, res::set));
        assertEquals("You have already entered.", second.respData.alertMessage);
    }
}
