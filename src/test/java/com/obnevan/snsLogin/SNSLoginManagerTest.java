package com.obnevan.snsLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.obnevan.snsLogin.common.SnsLoginCallbackData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Kakao login runs through SNSLoginManager and the Kakao stand-in, and its outcome reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class SNSLoginManagerTest {

    @Test
    public void kakaoLoginHandsTheSignInOutcomeToTheCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SnsLoginCallbackData> results = new ArrayList<>();
        SNSLoginManager.getInstance().init(activity, SNSLoginManager.CommonSnsSDK.Kakao);
        SNSLoginManager.getInstance().logIn(SNSLoginManager.CommonSnsSDK.Kakao, activity, results::add);

        assertEquals(1, results.size());
        SnsLoginCallbackData data = results.get(0);
        assertEquals("Kakao", data.getSnsType());
        // the sign-in service is a stand-in that can reach no Kakao server: an error, no token
        assertNotNull(data.getKakaoError());
        assertNull(data.token);
    }
}
