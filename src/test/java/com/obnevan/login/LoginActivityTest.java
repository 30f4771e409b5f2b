package com.obnevan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login screen shows its menu with the SNS buttons, opens the keyboard guide, and its login button logs in and closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void loggedOut() {
        StaticParameter.ISLOGIN = false;
    }

    @Test
    public void menuShowsAndLoginCloses() {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(act.findViewById(R.id.kakaoBtn));
        assertNotNull(act.findViewById(R.id.facebookBtn));
        assertNotNull(act.findViewById(R.id.naverBtn));

        View guide = act.findViewById(R.id.keyboardImg);
        int before = guide.getVisibility();
        act.findViewById(R.id.keyboardOpenBtn).performClick();
        assertEquals(before == View.VISIBLE ? View.GONE : View.VISIBLE, guide.getVisibility());

        act.findViewById(R.id.loginBtn).performClick();
        assertTrue(StaticParameter.ISLOGIN);
        assertTrue(act.isFinishing());
    }
}
