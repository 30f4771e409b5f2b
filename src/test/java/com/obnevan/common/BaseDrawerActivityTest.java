package com.obnevan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.obnevan.R;
import com.obnevan.common.view.LeftDrawerFrg;
import com.obnevan.common.view.RightDrawerFrg;
import com.obnevan.login.LoginActivity;
import com.obnevan.main.MainActivity;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.stubserver.StubServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A drawer screen holds both drawers; back closes an open drawer, else leaves on a second press within 2 s,
 * applying the launcher icon the server chose.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDrawerActivityTest {

    private ActivityController<MainActivity> main;
    private LoginActivity screen;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        main = Robolectric.buildActivity(MainActivity.class).setup(); // runs beneath, as in the app (leaving sets its launcher icon through MainActivity.instance)
        screen = Robolectric.buildActivity(LoginActivity.class, new Intent(main.get(), LoginActivity.class)).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        main.destroy();
        MainActivity.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide frame by frame (nothing draws here, so nothing else steps it). */
    private void slide() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.mDrawerLayout.computeScroll();
        }
        idle();
    }

    private boolean back() {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        slide();
        return screen.isFinishing();
    }

    @Test
    public void drawersOpenAndBackClosesThemThenLeavesOnTheSecondPressWithin2s() {
        MainActivity home = main.get(); // commonActivity's drawer: the bottom bar's category tab opens it
        home.openCategoryDrawer();
        idle();
        assertTrue(home.mDrawerLayout.isDrawerOpen(home.mLeftDrawerView));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.La) instanceof LeftDrawerFrg);

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.left_drawer) instanceof LeftDrawerFrg);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.right_drawer) instanceof RightDrawerFrg);

        screen.mDrawerLayout.openDrawer(screen.mLeftDrawerView); // as the menu icon does
        slide();
        assertTrue(screen.leftDrawerActive);
        assertFalse(back());
        assertFalse(screen.mDrawerLayout.isDrawerOpen(screen.mLeftDrawerView));

        screen.mDrawerLayout.openDrawer(screen.mRightDrawerView); // as the my-page action does
        slide();
        assertTrue(screen.mDrawerLayout.isDrawerOpen(screen.mRightDrawerView));
        assertTrue(screen.rightDrawerActive);

        assertFalse("back with a drawer open closes it", back());
        assertFalse(screen.mDrawerLayout.isDrawerOpen(screen.mRightDrawerView));
        assertFalse(screen.rightDrawerActive);

        assertFalse("one back press only warns", back());
        assertNotNull(ShadowToast.getLatestToast());
        screen.backPressCloseHandler.lastBackPressTime -= 2500;
        assertFalse("2 s have passed: this press starts a new window", back());
        SharedPreferences prefs = screen.getApplication().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        prefs.edit().putString("appIcon", "1").commit(); // the icon the server chose
        assertTrue("a second press within 2 s leaves", back());

        // on leaving, the chosen launcher icon is applied once
        PackageManager pm = screen.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(screen, "com.obnevan.initActivityAlias1")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(screen, "com.obnevan.initActivityAliasDefault")));
        assertEquals("", prefs.getString("appIcon", null));
    }

    /** The first started screen of the given class, or null. */
    private static Intent started(android.app.Activity from, Class<?> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    @Test
    public void settingsOpenFromTheDrawers() {
        MainActivity home = main.get();
        home.openCategoryDrawer();
        idle();
        com.obnevan.main.DynamicVo.LeftDraweritemVo row = new com.obnevan.main.DynamicVo.LeftDraweritemVo();
        row.title = "설정";
        home.mLeftDrawerCtl.callback.onClick(row);   // the left drawer's settings row
        Intent left = started(home, SettingAct.class);

        screen.mDrawerLayout.openDrawer(screen.mRightDrawerView);
        slide();
        screen.findViewById(R.id.userSetting).performClick();   // the right drawer's settings icon
        Intent right = started(screen, SettingAct.class);

        // as the host and the start do: the manifest's providers are created, the server's app version stored
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.obnevan.FacebookInitProvider");
        home.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).edit().putString("appVer", "100").commit();
        for (Intent open : new Intent[] {left, right}) {
            assertNotNull(open);
            SettingAct settings = Robolectric.buildActivity(SettingAct.class, open).setup().get();
            idle();
            assertFalse(settings.isFinishing());
            assertEquals("the app's version, not null", settings.getString(R.string.ha) + " 1.0.0",
                    ((android.widget.TextView) settings.findViewById(R.id.Em)).getText().toString());
        }
    }
}
