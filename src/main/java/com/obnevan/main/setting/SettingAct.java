/*
 * Hosts the settings screen by laying the window out edge to edge, padding the content root by the
 * bar insets and adding the fragment built by a SettingCtl into the layout container. The
 * controller is kept in settingCtl, and the activity itself in the static instance field. The
 * controller's view is refreshed whenever a launched screen returns, and its overlay status is
 * refreshed on each resume. After setup, a screen-view hit with platform, screen name and a Y/N
 * flag is sent through GoogleAnalyticsBuilder. showDeviceAlrimGuideDialog replaces any guide
 * bottom sheet already shown under its tag with a fresh one.
 */
package com.obnevan.main.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.BaseActivity;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DeviceAlrimGuideBottomSheetDialog;
import com.obnevan.main.MainApplication;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 설정 화면 Activity
 */
public class SettingAct extends BaseActivity {
    public FragmentManager fragmentManager;
    public SettingCtl settingCtl;
    /**
     * Assigned in onCreate to the newest instance; nothing in this class resets it.
     */
    public static SettingAct instance;

    /**
     * Adds frag to the given container with an empty tag and commits asynchronously, ignoring a
     * null fragment; it relies on fragmentManager, which onCreate sets before the first call.
     */
    public void addFragment(int containerViewId, Fragment frag) {
        if (frag != null) {
            FragmentTransaction trans = this.fragmentManager.beginTransaction();
            trans.add(containerViewId, frag, "");
            trans.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever requestCode or resultCode, so the settings view is
        // refreshed after any launched screen returns.
        if (settingCtl != null) {
            settingCtl.refreshView();
        }

        // A result carrying isCloseYn set to true also closes settings; a missing extra defaults
        // to false.
        if (data != null) {
            boolean isCloseYn = data.getBooleanExtra("isCloseYn", false);
            if (isCloseYn) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The "loginID" extra, if any, becomes the title handed to SettingCtl; some drawers start
        // this screen with no extras.
        String title = bundle == null ? null : bundle.getString("loginID");
        Log.d("[LifeCycle] SettingActivity onCreate()");

        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.K);

        try {
            // Styling and inset handling sit in one try, so any exception here is only logged and
            // the fragment is still added below.
            CommonUtil.setStatusBarStyle(getWindow(), 1234);
            View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new androidx.core.view.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets statusBarIsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets navigationIsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

                    v.setBackground(new ColorDrawable(Color.WHITE));

                    // Padding is set from the bar insets on every insets pass, so with decor fitting
                    // turned off the content stays clear of the status and navigation bars. The
                    // insets are returned unconsumed, so child views still receive them.
                    v.setPadding(0, statusBarIsets.top, 0, navigationIsets.bottom);
                    return insets;
                }
            });
        }catch(Exception e){
            Log.e("GHTEST", e.getMessage());
        }

        fragmentManager = getSupportFragmentManager();

        // settingCtl is assigned before asFragCreate is called on it, so the field is already set
        // while the fragment is built and placed into the X7 container.
        addFragment(R.id.X7, (settingCtl = new SettingCtl(this, title)).asFragCreate());
        instance = this;
        MainApplication.setCurrentActivity(this);

        try {
            final Map<String, String> gaParams = new HashMap<>();

            // A missing or empty gaid leaves that key out of the hit.
            String strGaid = getApplicationContext().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("gaid", "");
            if(!StringUtil.isEmpty(strGaid)) {
                gaParams.put(GoogleAnalyticsBuilder.GACustomKey.k, strGaid);
            }

            gaParams.put(GoogleAnalyticsBuilder.GACustomKey.p, "APP");			//플랫폼

            gaParams.put(GoogleAnalyticsBuilder.GACustomKey.E, "앱");
            gaParams.put(GoogleAnalyticsBuilder.GACustomKey.F, "앱>설정");
            gaParams.put(GoogleAnalyticsBuilder.GACustomKey.G, "앱>설정");
            gaParams.put(GoogleAnalyticsBuilder.GACustomKey.H, "앱>설정");

            gaParams.put(GoogleAnalyticsBuilder.GAHitKey.c, "앱>설정");
            // The flag is Y when the stored value read through DBManger is non-null, otherwise N.
            if (StringUtil.isNotNull(DBManger.a(getApplication()).b().c(StaticParameter.i2))) {
                gaParams.put(GoogleAnalyticsBuilder.GACustomKey.l, "Y");
            } else {
                gaParams.put(GoogleAnalyticsBuilder.GACustomKey.l, "N");
            }

            GoogleAnalyticsBuilder ga = new GoogleAnalyticsBuilder(this);

            // Nested so that a failure in ga.getClientId() only drops that one field and the hit below is
            // still sent.
            try {
                gaParams.put(GoogleAnalyticsBuilder.GACustomKey.a, ga.getClientId());
            } catch(Exception e) {
                Log.e(e.getMessage());
            }

            // Any exception while building or sending the hit is caught by the outer try and
            // logged, so onCreate still completes.
            ga.sendScreen(gaParams);

        } catch (Exception e) {
		    Log.e(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("[LifeCycle] SettingActivity onDestroy()");

        // When MainApplication.isAppInBackground() is true, the whole task is removed, not just this activity.
        if (MainApplication.isAppInBackground()) {
            Log.d("[LifeCycle] SettingAct is background finish");
            finishAndRemoveTask();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When checkDestroyedMain(true) returns true the method stops here, skipping the log and
        // the overlay refresh.
        if (checkDestroyedMain(true)) return;

        Log.d("[LifeCycle] SettingActivity onResume()");
        if (settingCtl != null) {
            settingCtl.refreshOverlayStatus();
        }
    }

    /**
     * 기기 별 알림 설정 안내 다이얼로그 화면 노출
     */
    public void showDeviceAlrimGuideDialog() {
        Log.d("UX-11707 SettingAct showDeviceAlrimGuideDialog()");
        FragmentManager fm = getSupportFragmentManager();
        String tag = "deviceAlrimDialog";
        Fragment fragment = fm.findFragmentByTag(tag);
        //기존 화면이 존재할경우 닫기
        if (fragment != null && fragment instanceof DialogFragment) {
            Log.d("UX-11707 기존 기기 알림 설정 안내 다이얼로그 닫기");
            ((DialogFragment)fragment).dismiss();
        }
        // The new sheet is shown under the same tag, so the next call finds it and dismisses it
        // before showing another.
        new DeviceAlrimGuideBottomSheetDialog().show(fm, tag);
    }
}
