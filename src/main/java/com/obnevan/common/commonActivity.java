package com.obnevan.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.debug.DebugBottomSheetFragment;
import com.obnevan.common.lib.Log;
import com.obnevan.main.LeftDrawerCtl;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.preference.HmallPreference;
import com.obnevan.splash.InitActivity;
import com.igaworks.IgawCommon;

import kotlin.Unit;

public abstract class commonActivity extends AppCompatActivity {
    /**
     * Only permission results that come back with this request code are examined in
     * onRequestPermissionsResult; other codes are passed to super and ignored here.
     */
    private static int PERMISSION_REQUEST_CODE = 20000;
    public static String TAG = "HDHS_";
    protected String childActivity = "";
    protected Toolbar toolbar = null;
    protected LeftDrawerCtl mLeftDrawerCtl;
    protected LeftDrawerCtl.OnLeftDrawerCloseListener OnLeftDrawerInterface = null;
    public DrawerLayout mDrawerLayout; //왼쪽 패널
    public ActionBarDrawerToggle mDrawerToggle;
    public View mLeftDrawerView;
    private TextView txtCartCount;

    private DebugBottomSheetFragment debugDialogFragment;

    /**
     * Serves as the do-nothing callback for Kotlin APIs that expect a function returning Unit, as
     * in refreshCartCount.
     */
    public static Unit returnNullUnit() { return null; }

    /**
     * Uses mLeftDrawerCtl only as a sign that the drawer was attached, but then touches
     * mDrawerLayout and mLeftDrawerView, so init_drawer must have run before this. Passing false
     * closes the drawer without animation.
     */
    public final void closeDrawerLayout() {
        if (mLeftDrawerCtl != null) {
            mDrawerLayout.closeDrawer(mLeftDrawerView, false);
        }
    }

    /**
     * Every server switch writes init_url into the "com.obnevan" preferences with the
     * asynchronous apply(). The new URL is only read at the next start, which is why the toast
     * asks for a restart.
     */
    public final Unit setServerOperation() {
        SharedPreferences sharedPreferences = getSharedPreferences("com.obnevan", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("init_url", StaticParameter.INIT_URL_PROD).apply();
        Toast.makeText(this, "앱을 재시작해주세요.", Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * Writes the useDomainApi flag into the same "com.obnevan" preferences file as the server URL.
     * Unlike the server switches, it shows no restart toast.
     */
    public final Unit enableDomainApi(){
        SharedPreferences sharedPreferences = getSharedPreferences("com.obnevan", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("useDomainApi", true).apply();
        return null;
    }

    public final Unit disableDomainApi(){
        SharedPreferences sharedPreferences = getSharedPreferences("com.obnevan", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("useDomainApi", false).apply();
        return null;
    }

    /**
     * Assumes initDebugPopup has already created debugDialogFragment. It is reached from the close
     * item added there.
     */
    public final Unit dismissDebugPopup() {
        debugDialogFragment.dismiss();
        return null;
    }

    public final Unit openSettingActivity() {
        Intent intent = new Intent(this, SettingAct.class);
        // The login ID is read from the local SQL property store under KEY_LOGIN_ID and handed to
        // the settings screen as the "loginID" extra.
        intent.putExtra("loginID", DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.KEY_LOGIN_ID));
        startActivity(intent);

        return null;
    }

    public final Unit openPushListActivity() {
        Intent intent = new Intent(this, PushListPMSActivity.class);
        // Started for a result with request code 1, so a result handler can tell this screen's
        // result apart.
        startActivityForResult(intent, 1);

        return null;
    }

    public final Unit allowWebCertificate() {
        // The flag is stored through the HmallPreference singleton, and the toast confirms the
        // choice.
        HmallPreference.getInstance(this).setAllowPrivateCert(true);
        Toast.makeText(this, "사설 인증서 허용", Toast.LENGTH_SHORT).show();
        return null;
    }

    public final Unit denyWebCertificate() {
        HmallPreference.getInstance(this).setAllowPrivateCert(false);
        Toast.makeText(this, "사설 인증서 거부", Toast.LENGTH_SHORT).show();
        return null;
    }

    public final Unit setServerDev() {
        SharedPreferences sharedPreferences = getSharedPreferences("com.obnevan", MODE_PRIVATE);
        sharedPreferences.edit().putString("init_url", StaticParameter.INIT_URL_DEV).apply();
        Toast.makeText(this, "앱을 재시작해주세요.", Toast.LENGTH_SHORT).show();
        return null;
    }

    public final Unit setServerStg() {
        SharedPreferences sharedPreferences = getSharedPreferences("com.obnevan", MODE_PRIVATE);
        sharedPreferences.edit().putString("init_url", StaticParameter.INIT_URL_STG).apply();
        Toast.makeText(this, "앱을 재시작해주세요.", Toast.LENGTH_SHORT).show();
        return null;
    }

    public final Unit setServerFinal() {
        // Mode 0 is the value of MODE_PRIVATE, so this opens the same file as the other server
        // switches.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "com.obnevan", 0);
        sharedPreferences.edit().putString("init_url", StaticParameter.INIT_URL_FINAL)
                .apply();
        Toast.makeText(this, "앱을 재시작해주세요.", Toast.LENGTH_SHORT).show();
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "mainActivity OnCreate()");
        super.onCreate(savedInstanceState);

        // Lets content draw behind the system bars. The insets listener below then adds the
        // padding back, so nothing ends up hidden under the bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        try {
            CommonUtil.setStatusBarStyle(getWindow(), 1234);
            // The listener is attached to the content view, so the padding applies to all of the
            // activity's own layout.
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                    // A white background fills the strip under the status bar that the top padding
                    // leaves uncovered.
                    view.setBackground(new ColorDrawable(Color.WHITE));
                            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                            Insets imeBars = insets.getInsets(WindowInsetsCompat.Type.ime());
                            Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                            // The bottom padding is the larger of keyboard and system-bar insets.
                            // For example, with a 48px navigation bar and an 800px keyboard the
                            // padding is 800; when the keyboard is hidden the IME inset is 0 and
                            // the padding is 48.
                            int paddingBottom = Math.max(imeBars.bottom, inset.bottom);
                            view.setPadding(0, systemBars.top, 0, paddingBottom);


                    // The insets are returned unconsumed, so child views still receive them.
                    return insets;
                }
            });
        } catch (Exception e) {
            // A failure in status-bar styling or listener setup is only logged, and onCreate still
            // completes.
            Log.e("GHTEST", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each cleanup step has its own try block, so a failure in the first still lets the drawer
        // web view be released.
        try {
            IgawCommon.d();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        try {
            // If initDrawerFragmnetAttach never ran, mLeftDrawerCtl is null. The resulting
            // exception is caught and logged.
            mLeftDrawerCtl.releaseWebview();
            mLeftDrawerCtl = null;
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs on every pause, so cookie and token state is handled each time the activity leaves
        // the foreground.
        HmallCookieManager.getInstance().flushAndSaveAccessToken(this);

        IgawCommon.d();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == PERMISSION_REQUEST_CODE) {
            // permissions and grantResults are matched by index. Only the POST_NOTIFICATIONS entry
            // is looked at, and its outcome is only logged.
            for(int i = 0; i < permissions.length; i++) {
                if(permissions[i].equals("android.permission.POST_NOTIFICATIONS")) {
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "targetSDK 33 PUSH agree 2");
                    } else {
                        Log.d(TAG, "targetSDK 33 PUSH disagree 2");
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        IgawCommon.u(this);
    }

    public void openDrawer() {
        try {
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise, so this method can be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLeftDrawerCtl != null) {
                        mDrawerLayout.openDrawer(mLeftDrawerView, false); // 왼쪽 서랍 열기
                        // The user info is refreshed first, and then the whole drawer page is
                        // reloaded.
                        mLeftDrawerCtl.loadUrl("javascript:refreshUserInfo()"); // 유저정보 갱신
                        mLeftDrawerCtl.loadUrl("javascript:window.location.reload()"); //새로고침
                    }
                }
            });
        } catch (Exception e) {
            Log.d("GHTEST__", "openDrawer error: " + e.getMessage());
        }
    }

    public void closeDrawer() {
        try {
            runOnUiThread(() -> closeDrawerLayout());
        } catch (Exception e) {
            Log.d("GHTEST__", "closeDrawer error: " + e.getMessage());
        }
    }

    public void refreshCartCount() {
        // On success the count is re-read from the local store through loadCartCount. The other
        // callback does nothing.
        CommonUtil.getInstance().refreshCartCountWithCallbacks(this,  () -> loadCartCount(), () -> returnNullUnit());
    }

    public final Unit loadCartCount() {
        String cartCnt;

        // The cart count is kept as a string in the local property store, so it has to be parsed
        // here.
        cartCnt = DBManger.getInstance(this).getSqlProperty().getValue(StaticParameter.KEY_CART_COUNT);

        try {
            Log.d("UX-12568 refreshCartCount() cart count : " + cartCnt);

            // For example, "5" shows a badge of 5. Empty or "0" hides the badge. A value such as
            // "abc" throws NumberFormatException, and the catch then hides the badge through
            // setCartBadge(0). txtCartCount must already be set by initToolbar.
            if (!TextUtils.isEmpty(cartCnt) && Integer.parseInt(cartCnt) > 0)
                setCartBadge(Integer.parseInt(cartCnt));
            else {
                setCartBadge(0);
                txtCartCount.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            Log.i(e);
            setCartBadge(0);
        }

        return null;
    }

    public void initDebugPopup() {
        // The fragment is created lazily and reused. Each call adds the item list to it again.
        if (debugDialogFragment == null)
            debugDialogFragment = new DebugBottomSheetFragment();

        debugDialogFragment.setDebugEnabled(true);

        debugDialogFragment.addItem("설정 화면", () -> openSettingActivity());
        debugDialogFragment.addItem("알림함 화면", () -> openPushListActivity());
        debugDialogFragment.addItem("웹뷰 사설인증서 허용", () -> allowWebCertificate());
        debugDialogFragment.addItem("웹뷰 사설인증서 거부", () -> denyWebCertificate());
        debugDialogFragment.addItem("HDEV", () -> setServerDev());
        debugDialogFragment.addItem("HSTG", () -> setServerStg());
        debugDialogFragment.addItem("HFINAL", () -> setServerFinal());
        debugDialogFragment.addItem("운영", () -> setServerOperation());
        debugDialogFragment.addItem("도메인 API 작동 ON", () -> enableDomainApi());
        debugDialogFragment.addItem("도메인 API 작동 OFF", () -> disableDomainApi());
        debugDialogFragment.addItem("닫기", () -> dismissDebugPopup());
    }

    public void showDebugPopup() {
        // The popup shows only when the global debug flag is on and the fragment is not already
        // resumed. The inner null check means nothing is shown until initDebugPopup has created
        // the fragment.
        if (ConstansUtil.debugEnabled && (debugDialogFragment == null || !debugDialogFragment.isResumed()))
            if (debugDialogFragment != null)
                debugDialogFragment.showIfEnabled(getSupportFragmentManager());
    }

    /**
     * The main activity counts as gone when MAIN_ACTIVITY_KEY is missing from the push keys. In
     * that case true is returned, and the caller should stop its own work. With isNoMainWebAct
     * this task is removed and the app restarts from InitActivity; otherwise every activity in
     * this affinity is finished.
     */
    public boolean checkDestroyedMain(boolean isNoMainWebAct) {
        if (!CommonUtil.containsPushKey(StaticParameter.MAIN_ACTIVITY_KEY)) {
            Log.d("[LifeCycle] MainActivity is destroyed. finish WebActivity");
            Log.d(" PUSH_WHITE  checkDestroyedMain!!! 메인액티비 없음; 웹액 끝냄");

            if (isNoMainWebAct) {
                finishAndRemoveTask();
                startActivity(new Intent(getApplicationContext(), InitActivity.class));
            } else {
                finishAffinity();
            }

            return true;
        }

        return false;
    }

    /**
     * Same check as the one-argument overload, but the restart passes penetrationUrl as
     * "initWebUrl" and sets EXTRA_YN_FLAG to "N", so InitActivity receives the target URL.
     */
    public boolean checkDestroyedMain(boolean isNoMainWebAct, String penetrationUrl) {
        if (!CommonUtil.containsPushKey(StaticParameter.MAIN_ACTIVITY_KEY)) {
            Log.d("[LifeCycle] MainActivity is destroyed. finish WebActivity");
            Log.d(" PUSH_WHITE  checkDestroyedMain!!! 메인액티비 없음; 웹액 끝냄");

            if (isNoMainWebAct) {
                finishAndRemoveTask();
                Intent intent = new Intent(getApplicationContext(), InitActivity.class);
                intent.putExtra("initWebUrl", penetrationUrl);
                intent.putExtra(StaticParameter.EXTRA_YN_FLAG, "N");
                startActivity(intent);
            } else {
                finishAffinity();
            }

            return true;
        }

        return false;
    }

    /**
     * Zero or negative counts hide the badge. Counts from 1 to 99 are shown as numbers, and
     * anything higher is capped, so 150 shows "99+". Needs initToolbar to have set txtCartCount.
     */
    public final void setCartBadge(int nCount) {
        txtCartCount.setVisibility(View.VISIBLE);

        if (0 >= nCount)
            txtCartCount.setVisibility(View.GONE);
        else if (99 >= nCount)
            txtCartCount.setText(Integer.toString(nCount));
        else
            txtCartCount.setText("99+");
    }

    public void initDrawerFragmnetAttach() {
        // A new controller is built on every call with the current OnLeftDrawerInterface, so
        // subclasses must set that listener before calling. The controller is created even when
        // the activity is finishing and the fragment is then skipped.
        mLeftDrawerCtl = new LeftDrawerCtl(this, OnLeftDrawerInterface);

        try {
            if (!isActivityAvailable(this)) return;

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The drawer fragment goes into the same container that init_drawer uses as
            // mLeftDrawerView. commitAllowingStateLoss avoids the exception a normal commit throws
            // after state has been saved.
            ft.replace(R.id.La, mLeftDrawerCtl.asFragCreate());
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * 장바구니화면으로 전환 버튼 기능 초기화
     */
    public void initGnbBtn() {
        // The cart button in the top bar is routed to onCartClick, which subclasses can override.
        findViewById(R.id.hl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCartClick(v);
            }
        });
    }

    public void initToolbar() {
        // The toolbar is used only for custom views, so the title and home/up affordances are
        // switched off.
        toolbar = (Toolbar) findViewById(R.id.z8);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // This is the only place txtCartCount is assigned, so setCartBadge and loadCartCount
        // depend on initToolbar having run first.
        txtCartCount = (TextView) findViewById(R.id.y8);
    }

    @SuppressLint("NewApi")
    public static boolean isActivityAvailable(Activity ctx) {
        // Checks only isFinishing; an activity that is already destroyed but not finishing passes
        // this check.
        return !ctx.isFinishing();
    }

    public final void startWebActivity(String targetURL) {
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra(StaticParameter.EXTRA_URL, targetURL);
        // REORDER_TO_FRONT brings an existing WebActivity instance forward instead of stacking a
        // new one. The new extras then arrive through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void startWebActivitySearchUrl(String url) {
        // A null or empty URL falls back to BASE_URL plus SEARCH_PATH. Any URL containing
        // SEARCH_PATH also opens with the search GNB, and every other URL opens as a plain web
        // page.
        if (url == null || "".equals(url)) {
            String searchUrl = StaticParameter.BASE_URL + StaticParameter.SEARCH_PATH;
            startWebActivityWithSearchGnb(searchUrl);
            Log.d("UX-11144 startActivity intent SEARCH url : " + searchUrl);
        } else if (url.contains(StaticParameter.SEARCH_PATH)) {
            startWebActivityWithSearchGnb(url);
            Log.d("UX-11144 startActivity intent SEARCH url : " + url);
        } else {
            Log.d("UX-11144 startActivity intent url : " + url);
            startWebActivity(url);
        }
    }

    public final void startWebActivityWithSearchGnb(String targetURL) {
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra(StaticParameter.EXTRA_URL, targetURL);
        // The SEARCH_GNB extra tells WebActivity to open in search mode.
        intent.putExtra("SEARCH_GNB", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);

        Log.d("UX-11144 startWebActivityWithSearchGnb intent SEARCH");
    }

    public void onCartClick(View view) {
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The cart page is built from BASE_URL plus CART_PATH and opened in WebActivity.
        intent.putExtra(StaticParameter.EXTRA_URL, StaticParameter.BASE_URL + StaticParameter.CART_PATH);
        startActivity(intent);
    }

    public void init_drawer() {
        // Must run before openDrawer or closeDrawer, since those methods use these two views.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.N5);
        mLeftDrawerView = findViewById(R.id.La);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        ViewGroup.MarginLayoutParams _lp = (DrawerLayout.LayoutParams) mLeftDrawerView.getLayoutParams();
        // The drawer is stretched to the full screen width in pixels; for example, a 1080px-wide
        // display gives a 1080px drawer.
        _lp.width = width;
        mLeftDrawerView.setLayoutParams(_lp);

        // Locking the drawer closed blocks opening it by swipe. openDrawer still opens it from
        // code, because the lock mode only limits user gestures.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mLeftDrawerView); // 패널 터치해도 안팬다

    }
}
