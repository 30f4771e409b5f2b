package com.obnevan.main.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.ImageView;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The authority screen shows each stored authority (phone, camera, storage) and a tap on a row turns it over. */
@RunWith(RobolectricTestRunner.class)
public class AuthoritySettingTest {

    @Before
    public void freshDatabase() {
        DBManger.instance = null;
    }

    private static int shown(Activity a, int imageId) {
        return shadowOf(((ImageView) a.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    private static String stored(String key) {
        return DBManger.withDB(RuntimeEnvironment.getApplication()).withSQLProperty().getProperty(key);
    }

    @Test
    public void rowsShowTheStoredAuthoritiesAndATapTurnsOneOver() {
        Application app = RuntimeEnvironment.getApplication();
        DBManger.withDB(app).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_PHONE, StaticParameter.PROPERTY_TRUE);
        DBManger.withDB(app).withSQLProperty().setProperty(StaticParameter.PROPERTY_AUTHORITY_CAMERA, StaticParameter.PROPERTY_FALSE);
        Activity act = Robolectric.buildActivity(AuthoritySettingAct.class).setup().get();
        assertEquals(R.drawable.switch_on_right, shown(act, R.id.ivPhone));
        assertEquals(R.drawable.switch_off_left, shown(act, R.id.ivCamera));
        assertEquals(R.drawable.switch_on_right, shown(act, R.id.ivSD));   // nothing stored: only "false" counts as off

        act.findViewById(R.id.llPhone).performClick();
        act.findViewById(R.id.llCamera).performClick();
        assertEquals(StaticParameter.PROPERTY_FALSE, stored(StaticParameter.PROPERTY_AUTHORITY_PHONE));
        assertEquals(StaticParameter.PROPERTY_TRUE, stored(StaticParameter.PROPERTY_AUTHORITY_CAMERA));
        assertEquals(R.drawable.switch_off_left, shown(act, R.id.ivPhone));
        assertEquals(R.drawable.switch_on_right, shown(act, R.id.ivCamera));

        Activity reopened = Robolectric.buildActivity(AuthoritySettingAct.class).setup().get();
        assertEquals(R.drawable.switch_off_left, shown(reopened, R.id.ivPhone));
    }

    @Test
    public void turningThePhoneKeepsOneWorkingScreen() {
        AuthoritySettingAct turned = Robolectric.buildActivity(AuthoritySettingAct.class).setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AuthoritySettingFrg).count());
        turned.findViewById(R.id.llCamera).performClick();
        assertEquals(StaticParameter.PROPERTY_FALSE, stored(StaticParameter.PROPERTY_AUTHORITY_CAMERA));
        assertEquals(R.drawable.switch_off_left, shown(turned, R.id.ivCamera));
    }
}
