package com.obnevan.main;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;
import com.nordatra.mls.MessageEvent;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.BottomBarViewModel;
import com.obnevan.common.CheckNetworkState;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.LoginUtil;
import com.obnevan.common.ShakeUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.common.view.AppLoginDialog;
import com.obnevan.common.view.HmallShareDialog;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.system.utils.StringUtil;
import java.util.ArrayList;
import java.util.HashSet;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import unnamed.Go;
import unnamed.ae0;

public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg {
    public static int MSG_TAB_MOVE = 5;
    public static int LOADING_TIMEOUT_MS = 20000;
    public static final HashSet<String> activityNames = new HashSet<String>();

    public static MainActivity instance = null;
    public static boolean fitStatusBar = false;
    public ViewPager2 logoPager;
    public ImageView headerImage;
    public boolean stateFlag;
    public Handler logoSlideHandler;
    public Runnable delayedRunnable;
    public Context context;
    public CommonController commonController = null;
    public TabLayout tabLayout;
    public ViewPagerNonPaging viewPager;
    public DynamicTabVo dynamicTabVo = null;
    public SharedPreferences prefs = null;
    public View contentView = null;
    public long endTimeMillis;
    public CheckNetworkState networkState;
    public BackPressCloseHandler backPressCloseHandler;
    public String currentUrl = "";
    public RecentShoppingLayout recentShoppingLayout;
    public int selectedTabIndex = -1;
    public int currentTabIndex = 0;
    public int tabCount = 0;
    public int lastPage = 0;
    public boolean dialogShown = false;
    public boolean hasPendingIntent = false;
    public String currentTabName = "";
    public String logoPlaceholderUrl =
            "android.resource://" +
                    R.class.getPackage().getName() +
                    "/2131231594";
    public int initStep = 0;
    public Boolean drawerLocked = false;
    public BottomBarViewModel bottomBarViewModel;
    public long createTime;
    public ShakeUtil shakeUtil;
    public boolean isResumed = true;
    public mainTabViewPagerAdapter tabPagerAdapter = null;
    public SplashDialog splashDialog = null;
    public int dragPage = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean hasShownPopup = false;
    public AppLoginDialog appLoginDialog = null;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is fixed before super.onCreate, so the activity is laid out in portrait
        // only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        createTime = System.currentTimeMillis();
        Log.d(
                "SPEED!!!", "MainActivity.onCreate() " + (((double) (createTime - StaticParameter.zeroLong)) / 1000d)
        );

        Log.d("[LifeCycle] MainActivity onCreate()");
        Log.d(TAG, "UX-14872 MainActivity");
        // Scoping to this activity means the same BottomBarViewModel survives configuration
        // changes.
        bottomBarViewModel = new ViewModelProvider(this).get(BottomBarViewModel.class);

        //EnableEdgeToEdge 처리
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Passing null instead of savedInstanceState means fragment state saved by the framework
        // is never restored, so the tab fragments are always created fresh after process death or
        // recreation.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        try {
            CommonUtil.setStatusBarStyle(getWindow(), 1234);
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().findViewById(android.R.id.content),
                    new OnApplyWindowInsetsListener() {
                        @NonNull
                        @Override
                        public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                            v.setBackground(new ColorDrawable(-1));
                            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                            Insets keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                            Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                            // The keyboard and the navigation bar overlap at the bottom, so only
                            // the larger inset is used. For example, keyboard 800 and bar 48 give
                            // 800, and with the keyboard hidden (0) the result is 48.
                            final int bottomPadding = Math.max(keyboardInsets.bottom, systemBarInsets.bottom);
                            // A zero status bar inset is not forwarded, so setDragPage only ever
                            // receives positive values.
                            if (statusBarInsets.top > 0) {
                                setDragPage(MainActivity.this, statusBarInsets.top);
                            }

                            // When tab switching is not allowed, the top padding comes from
                            // getRequestCounter instead of the status bar inset.
                            int topPadding = isTabSwitchAllowed(MainActivity.this) ? statusBarInsets.top : getRequestCounter(MainActivity.this);

                            v.setPadding(0, topPadding, 0, bottomPadding);
                            // The insets are returned unconsumed, so child views still receive
                            // them.
                            return insets;
                        }
                    });
        } catch (Exception e) {
            Log.e("GHTEST", e.getMessage());
        }

        initSharedWebView();

        MLConstant.MAINACTIVITY_START = System.currentTimeMillis();

        Intent intent = getIntent();
        initSplash(intent.getStringExtra(StaticParameter.isSplashKey));

        deepLinktargetVersionCheck(intent);

        if(ConstansUtil.debugEnabled) {
            CommonUtil.initDomain(this);
        }
        
        Log.d("GHTEST", "[APP LOGIN] MainActivity onCreate() HmallCookieManager Sync");
        // The access token is saved before any tab WebView is created in initViews and init.
        HmallCookieManager.getInstance().flushAndSaveAccessToken(this);

        initViews();
        // instance is set after initViews and before init, so init and the mobile-live check below
        // can rely on it.
        instance = this;
        MainApplication.setCurrentActivity(this);

        init();

        if (CommonUtil.containsPushKey(StaticParameter.mlViewPagerActivityKey) && CommonUtil.isPipAllowed(instance)) {
            openWebActivityFromMobileLive(getIntent());
        }

       if( ConstansUtil.debugEnabled) {
           shakeUtil = new ShakeUtil();
           initDebugPopup();
       }

        // Back is first offered to the web page when it has set 'androidGoBack' in sessionStorage
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is handled asynchronously when the current tab has a WebView: the page's
                // sessionStorage is read first, and the native back rules below run only inside
                // the JavaScript result callback.
                if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.evaluateJavascript(
                            "sessionStorage.getItem('androidGoBack');"
                            , new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                    // evaluateJavascript returns the result as a JSON literal, so
                                    // a stored value arrives quoted and is unquoted here, e.g.
                                    // "\"Y\"" becomes Y. A missing key arrives as the text null,
                                    // and a null callback value is treated the same way.
                                    String androidGoBackValue = (s != null) ? s.replace("\"", "") : "null";
                                    Log.d("UX-12170 PQR Session Storage Value for 'androidGoback': " + androidGoBackValue);


                                    // Any value other than null hands back to the page through
                                    // getAppBackCallback(), and none of the drawer or exit
                                    // handling runs.
                                    if (!androidGoBackValue.equals("null")) {
                                        ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:getAppBackCallback()");
                                        Log.d("UX-12170 PQR call javascript getAppBackCallback");
                                    } else {
                                        Log.d("UX-12170 PQR flow check 1");
                                        // With the drawer open, an unlocked drawer goes to the
                                        // back press handler, while a locked one is only closed.
                                        if (mDrawerLayout.isDrawerOpen(mLeftDrawerView)) {
                                            if (!drawerLocked) {
                                                getBackPressHandler(MainActivity.this).handleBackPress();
                                            } else {
                                                mDrawerLayout.closeDrawer(mLeftDrawerView);
                                            }
                                        } else {

                                            // While isTabChanging reports true, back removes the
                                            // recent-shopping layer instead of reaching the exit
                                            // handling.
                                            if (isTabChanging(MainActivity.this)) {
                                                removeRecentShoppingLayer();
                                            } else {
                                                getBackPressHandler(MainActivity.this).handleBackPress();
                                                Log.d("UX-12170 PQR flow check 2");
                                            }
                                        }
                                    }
                                }
                            }
                    );
                } else {
                    // No WebView exists yet for this tab, so the same drawer and exit rules apply
                    // without asking the page.
                    Log.d("UX-12170 PQR flow check 1");
                    if (mDrawerLayout.isDrawerOpen(mLeftDrawerView)) {
                        if (!drawerLocked) {
                            getBackPressHandler(MainActivity.this).handleBackPress();
                        } else {
                            mDrawerLayout.closeDrawer(mLeftDrawerView);
                        }
                    } else {

                        if (isTabChanging(MainActivity.this)) {
                            removeRecentShoppingLayer();
                        } else {
                            getBackPressHandler(MainActivity.this).handleBackPress();
                            Log.d("UX-12170 PQR flow check 2");
                        }
                    }
                }
            }
        };

        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        networkState = new CheckNetworkState(context);
        networkState.registerCallback();

        requestNotificationPermission();

        Log.d("UX-12170 PQR flow check 3");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items inflated means the menu is enabled but empty.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing only when subscribed mirrors the check in onStart, so repeated start, stop
        // and destroy calls never register or unregister twice.
        if(Go.f().o(this)) Go.f().A(this);
        Log.d("[LifeCycle] MainActivity onDestroy");
        CommonUtil.removeFromSet(StaticParameter.mainActivityClassKey);

        if (MainApplication.isAppForeground()) {
            Log.d("[LifeCycle] MainActivity is background finish");
            finishAndRemoveTask();
        }

        // Clearing the adapter lets the logo pager release the pages it holds.
        logoPager.setAdapter(null);
        networkState.unregisterCallback();

        // The post runs resetWebGoBackState on the main looper after onDestroy has returned.
        new Handler(Looper.getMainLooper()).post(this::resetWebGoBackState);
    }

    public final void onGalleryActivityResult(Intent data) {
        ArrayList<String> picturePath = (ArrayList<String>) data.getSerializableExtra("image_path_list");
        if (data.hasExtra("video_path_list")) {
            requestImageOrVideoUpload(picturePath, (ArrayList<String>) data.getSerializableExtra("video_path_list"));
        } else {
            // The upload call always receives a non-null video list, and it is empty when the
            // result carries no video paths.
            requestImageOrVideoUpload(picturePath, new ArrayList<>());
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d("[LifeCycle] onLowMemory");
    }

    @ae0(threadMode = ThreadMode.MAIN)
    public void onMLSMessage(MessageEvent event) {
        if (event != null) {
            String url = event.a();
            if (!TextUtils.isEmpty(url)) {
                if (CommonUtil.isMainDomainUrl(url)) {
                    try {
                        String targetTabCode = CommonUtil.getMainSeqOrDispSeq(url);
                        if (!StringUtil.isEmpty(targetTabCode) && dynamicTabVo != null) {
                            Message msg = messageHandler.obtainMessage();
                            // A tab code that is not a number throws here and is caught below,
                            // which falls back to arg1 91. That fallback can only happen when tab
                            // data is already loaded.
                            int tabIdx = Integer.parseInt(targetTabCode);
                            msg.arg1 = tabIdx;
                            msg.what = MSG_TAB_MOVE;
                            messageHandler.sendMessage(msg);
                        }
                    } catch (NumberFormatException e) {
                        Log.e(e.getMessage());
                        try {
                            Message msg = messageHandler.obtainMessage();
                            msg.arg1 = 91;
                            msg.what = MSG_TAB_MOVE;
                            messageHandler.sendMessage(msg);
                        } catch (Exception ex) {
                            Log.e(ex.getMessage());
                        }
                    }
                } else {
                    // Links outside the main domain never switch tabs. Instead they open in an
                    // opaque WebActivity with request code 1.
                    Intent intent = new Intent(MainActivity.this, WebActivity.class);
                    intent.putExtra(StaticParameter.isTranceparentKey, false);
                    intent.putExtra(StaticParameter.urlKey, url);
                    startActivityForResult(intent, 1);
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d("GHTEST", "[APP LOGIN] onNewIntent(): "+ intent.getDataString());
        handleAppLoginIntent(intent);
        // The login intent is handled first and the tab sequence is applied last, after
        // super.onNewIntent.
        deepLinktargetVersionCheck(intent);

        android.util.Log.d(TAG, "onNewIntent: ");
        openWebActivityFromMobileLive(intent);

        super.onNewIntent(intent);

        Log.i("test!!!!", "########### onNewIntent() ======== : ");

        applyTabSequence();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        Log.d("[LifeCycle] MainActivity onPause()");

        Log.d("GHTEST", "onPause slideLogoHandler = " + logoSlideHandler);
        Log.d("GHTEST", "onPause slideLogoRunnable = " + delayedRunnable);
        try {
            // The logo slide is removed here and reposted with a 2000 ms delay in onResume, which
            // keeps at most one pending slide across pause and resume.
            if (logoSlideHandler != null && delayedRunnable != null) {
                logoSlideHandler.removeCallbacks(delayedRunnable);
            }
            stopAllWebp();

        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        // If the login dialog is still showing when the activity pauses, the dialog is dismissed
        // and finishAffinity closes this activity along with every activity below it in the task.
        if(appLoginDialog != null && appLoginDialog.isShowing()) {
            appLoginDialog.dismiss();
            finishAffinity();
        }

        // shakeUtil is only created when debugEnabled is set, so this call must keep the same
        // guard.
        if(ConstansUtil.debugEnabled) shakeUtil.stopListening();
        super.onPause();
        isResumed = false;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOADING_TIMEOUT_MS) {
            if (grantResults.length > 0) {
                int grantResult = grantResults[0];
            }
        }
    }

    @Override
    public void onResume() {
        Log.d("[LifeCycle] MainActivity onResume()");
        Log.d("UX-14872 MainActivity onResume()");
        MainApplication.setCurrentActivity(MainActivity.instance);

        dismissMainPopupIfNeeded();

        Log.d("GHTEST", "onResume slideLogoHandler = "+logoSlideHandler);
        Log.d("GHTEST", "onResume slideLogoRunnable = "+delayedRunnable);
        try {
            super.onResume();
            isResumed = true;
            // This re-runs the insets listener so the padding is recomputed when the activity
            // comes back to the foreground.
            ViewCompat.requestApplyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
            if (logoSlideHandler != null && delayedRunnable != null) {
                logoSlideHandler.postDelayed(delayedRunnable, 2000);
            }
            Log.d("J4 statusbar onResume : ");
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
        new LoginUtil().checkToken("MainOnResume",this, MainActivity.this::onResumeRefresh);

        if (ConstansUtil.debugEnabled) initShakeUtil();

        // The page gets returnMain() on every resume and stopMain() in onStop, so these two calls
        // form a pair.
        if (viewPager != null && tabPagerAdapter != null)
            ((maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem())).setLoadUrl("javascript:returnMain()");

        // The video setting defaults to wifi. Under that setting the cookie says Y only while on
        // Wi-Fi and N otherwise. For any other setting the string stays empty and is passed as is.
        String value = prefs.getString("settingVideoNetworkType", "wifi");
        String cookieAppVideoPlayYn = "";
        if (value.equals("wifi")) {
            if (CommonUtil.isWifiConnected(instance)) {
                cookieAppVideoPlayYn = "appVideoPlayYn=Y";
            } else {
                cookieAppVideoPlayYn = "appVideoPlayYn=N";
            }

        }

        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, cookieAppVideoPlayYn);
        // flush writes the cookie store to persistent storage so the value survives if the process
        // ends.
        CookieManager.getInstance().flush();

        String cookie_videoNetworkType = HmallCookieManager.getInstance().getCookieValueForUrl(StaticParameter.domainSuffix, "appVideoPlayYn");
        Log.d("UX-9925 >>>>>>> J4  : MainActivity onResume cookie_videoNetworkType : " + cookie_videoNetworkType);
        String cookie = CookieManager.getInstance().getCookie(StaticParameter.domainSuffix);

        Log.d("UX-9925 >>>>>>> J4  : MainActivity onResume wifi cookieAppVideoPlayYn :  " + cookieAppVideoPlayYn);
        Log.d("UX-9925 >>>>>>> J4  : MainActivity cookies " + cookie);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!Go.f().o(this)) Go.f().v(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("[LifeCycle] MainActivity onStop()");
        if (viewPager != null && tabPagerAdapter != null)
            ((maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem())).setLoadUrl("javascript:stopMain()");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d("[LifeCycle] onTrimMemory : "+level);
    }

    @Override
    public void openDrawer() {
        super.openDrawer();
    }

    /**
     * 공유 기능 Javascript Interface
     */
    @Override
    public void openShare(String stringJsonData){
        Log.d("GHTEST_SHARE", "stringJsonData: " + stringJsonData);
        try{
            // getString throws if any of the twelve keys is missing, so one absent field abandons
            // the whole share and only logs the error.
            JSONObject jsonObject = new JSONObject(stringJsonData);
            Log.d("GHTEST_SHARE", "openShare jsonData: " + jsonObject);
            String label = jsonObject.getString("label");
            String image = jsonObject.getString("image");
            String webBtnText = jsonObject.getString("webBtnText");
            String appBtnText = jsonObject.getString("appBtnText");
            String webUrl = jsonObject.getString("webUrl");
            String appUrl = jsonObject.getString("appUrl");
            String iosAppUrl = jsonObject.getString("iosAppUrl");
            String urlCopy = jsonObject.getString("urlCopy");
            String smsBody = jsonObject.getString("smsBody");
            String otherShare = jsonObject.getString("otherShare");
            String gaCategory = jsonObject.getString("gaCategory");
            String gaLabel = jsonObject.getString("gaLabel");
            Log.d("GHTEST_SHARE","openShare Start from webviewJavascriptInterface ========");
            Log.d("GHTEST_SHARE", "label: "+label);
            Log.d("GHTEST_SHARE", "image: "+image);
            Log.d("GHTEST_SHARE", "webBtnText: "+webBtnText);
            Log.d("GHTEST_SHARE", "appBtnText: "+appBtnText);
            Log.d("GHTEST_SHARE", "webUrl: "+webUrl);
            Log.d("GHTEST_SHARE", "appUrl: "+appUrl);
            Log.d("GHTEST_SHARE", "iosAppUrl: "+iosAppUrl);
            Log.d("GHTEST_SHARE", "urlCopy: "+urlCopy);
            Log.d("GHTEST_SHARE", "smsBody: "+smsBody);
            Log.d("GHETST_SHARE", "otherShare: "+otherShare);
            Log.d("GHTEST_SHARE", "gaCategory: "+gaCategory);
            Log.d("GHTEST_SHARE", "gaLabel: "+gaLabel);
            Log.d("GHTEST_SHARE","openShare End from webviewJavascriptInterface ========");
            try{
                // Looking up the shareDialog tag keeps repeated calls from stacking a second
                // dialog. If the lookup itself fails, the dialog is shown anyway.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("shareDialog");
                if(fragment == null) {
                    HmallShareDialog hmallShareDialog = new HmallShareDialog(label,image,webBtnText,appBtnText,webUrl,appUrl,iosAppUrl,urlCopy,smsBody,otherShare,gaCategory,gaLabel);
                    hmallShareDialog.show(getSupportFragmentManager(), "shareDialog");
                }
                else Log.d("GHTEST_SHARE", "이미 공유하기 다이얼로그 나타나있습니다.");
            }catch (Exception error){
                Log.d("GHTEST_SHARE", "error: "+error);
                HmallShareDialog hmallShareDialog = new HmallShareDialog(label,image,webBtnText,appBtnText,webUrl,appUrl,iosAppUrl,urlCopy,smsBody,otherShare,gaCategory,gaLabel);
                hmallShareDialog.show(getSupportFragmentManager(), "shareDialog");
            }

        }catch (Exception e){
            Log.e(e.getMessage());
        }
    }

}
