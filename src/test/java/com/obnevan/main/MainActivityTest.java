package com.obnevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 5, jobs 2 and 4: the home tabs from the server, switching tab, the daily main popup rule. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
    }

    private static void settle(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key", "login");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(() -> a.tabPagerAdapter != null && a.tabPagerAdapter.getCount() > 1);
        return a;
    }

    @Test
    public void homeShowsServerTabsAndSwitchesTab() throws Exception {
        MainActivity a = start();
        int tabs = (int) server.store().list("tabs").stream().filter(t -> !t.get("vip").getAsBoolean()).count(); // a guest: the general tabs
        assertEquals(tabs, a.tabPagerAdapter.getCount());
        assertEquals(tabs, a.tabLayout.getTabCount());
        a.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.currentTabIndex);
        assertEquals(a.dynamicTabVo.template_list[1].dispTrtyNm, a.bottomBarViewModel.getPage().getValue());
    }

    @Test
    public void mainPopupIsAskedOncePerDay() throws Exception {
        MainActivity a = start();
        DBManger.getInstance(a).getSqlProperty().putString(StaticParameter.popUpTimeKey, String.valueOf(System.currentTimeMillis()));
        int before = count("main-popup");
        MainActivity.getDialogListener(a).onDialogConfirm();
        settle(() -> false);
        assertEquals("shown less than a day ago: not asked again", before, count("main-popup"));

        DBManger.getInstance(a).getSqlProperty().putString(StaticParameter.popUpTimeKey,
                String.valueOf(System.currentTimeMillis() - 86400000L - 1000L));
        MainActivity.getDialogListener(a).onDialogConfirm();
        settle(() -> count("main-popup") > before);
        assertTrue("a day later the popup info is asked again", count("main-popup") > before);
    }

    private int count(String path) {
        return (int) server.received().stream().filter(r -> r.path.contains(path)).count();
    }
}
