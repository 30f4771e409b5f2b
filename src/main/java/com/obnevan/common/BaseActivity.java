package com.obnevan.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.NetworkManager;
import com.obnevan.system.utils.RootingChecker;
import com.igaworks.IgawCommon;

/**
 * Common base for screens: edge-to-edge inset padding and a network check in onCreate, plus
 * IgawCommon calls tied to resume, pause and destroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public String logTag = "DUER";

    /** Log tag of the screen: its class name. */
    public final String TAG = getClass().getSimpleName();

    public boolean networkAvailable = false;

    public boolean deviceRooted = false;

    public boolean unofficialInstall = false;

    /** Whether the action bar shows the up (back) arrow. */
    public boolean isNavigationBackButton = false;

    /** The drawer icon's way during a slide: false burger to arrow (opening), true back (an open drawer closing). */
    public boolean direction = false;

    /** The toolbar's menu/back icon, found by the screen in its own layout. */
    public MaterialMenuView mLocationIcon;

    /** Hook where a screen sets up its toolbar. */
    public void initToolbar_Main() {
    }

    /**
     * Puts the toolbar layout of that name into the screen's toolbar row (R.id.tool_barRoot), or at
     * the top of its layout when it has none; a name with no layout keeps the screen's own toolbar.
     * It goes first, so its views are found before the row's own ones of the same id.
     */
    public void initInfalteToolbar(String toolbarName) {
        int layoutId = getResources().getIdentifier(toolbarName, "layout", getPackageName());
        ViewGroup content = findViewById(android.R.id.content);
        if (layoutId == 0 || content == null || content.getChildCount() == 0) {
            return;
        }
        View root = findViewById(R.id.tool_barRoot);
        if (root == null) root = content.getChildAt(0);
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(getLayoutInflater().inflate(layoutId, (ViewGroup) root, false), 0);
        }
    }

    /** The screen draws its own toolbar: the window's action bar shows only when asked. */
    public void initToolbar(boolean showActionBar) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setDisplayHomeAsUpEnabled(isNavigationBackButton);
        if (showActionBar) actionBar.show();
        else actionBar.hide();
    }

    public void setDisplayTitleText(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayShowTitleEnabled(show);
    }

    /** 앱 유효성 검사 - 앱 정상 버전 및 루팅 단말기가 아닌경우 다이얼로그 처리*/
    public final void showInvalidAppDialog() {
        // Not cancellable, so the only way out is the button, which ends the whole app through
        // exitApp.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("알림");
        alert.setMessage("루팅 단말기 또는 정상 앱이 아닙니다.\n").setCancelable(false)
                .setNegativeButton("닫기", (dialog, which) -> exitApp(dialog, which));
        AlertDialog alert_device_rooted = alert.create();
        alert_device_rooted.show();
    }

    /** 설치소스 체크 */
    public void checkInstallSource() {
        try {
            // On Android 11 and newer, the installer must start with one of the listed package
            // prefixes. A null installer counts as unofficial, sets the flag and shows the
            // blocking dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo sourceInfo = getPackageManager().getInstallSourceInfo(getPackageName());
                String installer = sourceInfo.getInstallingPackageName();
                if (sourceInfo == null || installer == null || !(installer.startsWith("com.android.")
                                || installer.startsWith("com.skt.skaf")
                                || installer.startsWith("com.sec.android")
                                || installer.startsWith("com.google.android")
                                || installer.startsWith("com.samsung.android"))) {
                    unofficialInstall = true;
                    showInvalidAppDialog();
                } else {
                    unofficialInstall = false;
                }
            } else {
                getPackageManager().getInstallerPackageName(getPackageName());
                unofficialInstall = true;
                showInvalidAppDialog();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /** 루팅단말기 체크 */
    public void checkDeviceRooting() {
        // A rooted device sets the flag and gets the same blocking dialog as an unofficial
        // install.
        if (RootingChecker.isDeviceRooted()) {
            deviceRooted = true;
            showInvalidAppDialog();
        } else {
            deviceRooted = false;
        }
    }

    /**
     * 콜백 다이얼로그 처리
     * */
    /** 앱 완전 종료 처리 */
    public final void exitApp(DialogInterface dialog, int which) {
        // finishAffinity closes the task's activities; System.exit(0) then ends the process so
        // nothing lingers in memory.
        finishAffinity();
        System.runFinalization();
        System.exit(0);
    }
    /** 현재 액티비티 종료 */
    public final void finishActivity(DialogInterface dialog, int which) {
        finish();
    }
    /** 현재 액티비티 재시작 */
    public final void restartActivity(DialogInterface dialog, int which) {
        // The intent is taken before finish, so the new instance starts with the same extras.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /** 네트워크 체크 */
    public final void checkNetworkConnection() {
        // 네트워크 연결 상태 확인
        try {
            // If the check throws, networkAvailable keeps its earlier value (false on a fresh
            // instance) and the dialog below is shown.
            networkAvailable = NetworkManager.checkNetwork(this);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        if (!networkAvailable) {
            // Not cancellable. "닫기" finishes this screen; "재시도" relaunches it, which runs onCreate
            // and this check again.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("네트워크 연결");
            alertBuilder.setMessage("연결이 원활하지 않습니다.\n네트워크 연결 상태 확인 후 다시 시도해주세요.").setCancelable(false)
                    .setNegativeButton("닫기", (dialog, which) ->  finishActivity(dialog, which))
                    .setPositiveButton("재시도", (dialog, which) -> restartActivity(dialog, which));
            AlertDialog alert = alertBuilder.create();
            alert.show();
        }
    }

    /** 공통 처리 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // content view 는 findViewById(android.R.id.content)로 접근
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // With decor fitting turned off, content draws under the system bars. The listener pads
        // the top by the status bar height and the bottom by the larger of keyboard and system bar
        // heights. For example, an 800 px keyboard and a 48 px bar give 800 px. The insets are
        // returned unconsumed so child views still receive them.
        try {// edge to edge 방식 적용 (최상단 content view padding 조정)
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                    // Get the status bar insets
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());

                    // Get the keyboard insets
                    Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());

                    // Get the navigation bar insets (for button bar)
                    Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                    // Adjust the bottom padding based on whether the keyboard is visible or not
                    int bottomPadding = Math.max(imeInsets.bottom, navigationBars.bottom);

                    // Set the padding for the view. Set the bottom padding to keyboard height if visible, or navigation bar height if not

                    view.setPadding(0, systemBars.top, 0, bottomPadding);

                    return windowInsets;
                }
            });
        } catch (Exception e) {
            Log.e("GHTEST", e.getMessage());
        }

        // Runs after super.onCreate and the inset setup, so the dialog appears over an already
        // configured window.
        checkNetworkConnection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            IgawCommon.d();
        } catch (Exception e){
            Log.e(e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        IgawCommon.d();
    }

    @Override
    protected void onResume() {
        Log.i("DUER", "베이스 시작");
        super.onResume();
        // Called after super.onResume; pause and destroy pair with IgawCommon.d.
        IgawCommon.u(this);
    }

    /** MainActivity onDestroy 접근불가시 WebActivity finish */
    public boolean checkDestroyedMain(boolean finishAndRemoveTask) {
        // MainActivity counts as gone when its key is absent from the push key store. Passing true
        // also removes the task from recents; false only finishes the task's activities.
        if (!CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey)) {
            Log.d("[LifeCycle] MainActivity is destroyed. finish WebActivity");
            if (finishAndRemoveTask) {
                finishAndRemoveTask();
            } else {
                finishAffinity();
            }
            return true;
        } else {
            return false;
        }
    }
}
