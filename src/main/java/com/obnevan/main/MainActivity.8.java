package com.obnevan.main;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.ActionBarDrawerToggle;
import com.nordatra.mls.LibraryManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnevan.R;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.CheckNetworkState;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.data.HmallFirebaseRemoteConfig;
import com.obnevan.common.lib.Log;
import com.obnevan.common.view.HmallConfirmDialog;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MainActivity extends commonActivity
        implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg {

    public static int ARG_COLLAPSED = 62;
    public static MainActivity instance;
    /**
     * Message code that setToHome() sends to the message handler to reload the tabs.
     */
    public static int MSG_RELOAD_TABS = 1;
    public static final HashSet<String> activityNames = new HashSet<>();

    public String pendingUrl;
    public GoogleAnalyticsBuilder m_GoogleAnalyticsBuilder;
    public CheckNetworkState networkState;
    public GoogleAnalyticsBuilder.WebAppInterface m_WebAppInterface;
    public RelativeLayout rootLayout;
    public BackPressCloseHandler m_BackPressCloseHandler;
    public LinearLayout tabBarLayout;
    public View bottomLayer;
    public TextView badgeText;
    public TabLayout tabLayout;
    public ImageView gnbImageView;
    public boolean isReady;
    public ViewPagerNonPaging vp_webViewPage;
    public Context context;
    public CommonController m_CommonController = null;
    public DynamicTabVo m_DynamicTabVo = null;
    public mainTabViewPagerAdapter m_tapPagerAdapter = null;
    public CommonUtil commonUtil = null;
    public SplashDialog splashDialog = null;
    public SharedPreferences pref = null;
    public View toolbarScrollTestLayout = null;

    public int selectedTabIdx = -1;
    public int currentTabNo = 0;
    public int tabCount = 0;
    public boolean isOnDrag = false;
    public int lastPage = 0;
    public boolean isGoOnTopVisible = true;
    public String currentTabName = "";
    public boolean isExitConfirmDlgShown = false;
    public int initActionCode = 0;
    public int initTabNo = 0;
    /**
     * This handler is bound to the main looper, so its messages run on the UI thread whichever
     * thread posts them.
     */
    public final Handler mMessageHandler = new Handler(Looper.getMainLooper());
    public HmallConfirmDialog mConfirmDialog = null;

    public void setInitWebUrl() {

        String initWebUrl = getIntent().getStringExtra("initWebUrl");
        // The extra is removed right after it is read, so handling the same Intent again finds
        // null and does not store the URL a second time.
        getIntent().removeExtra("initWebUrl");


        Log.d(TAG, "@@@ setInitWebUrl initWebUrl : " + initWebUrl);
        Log.d(TAG, "[Ixvotor] setInitWebUrl initWebUrl form InitActivity : " + initWebUrl);

        if (initWebUrl != null) {
            SharedPreferences.Editor editor = pref.edit();
            // commit() writes synchronously, so the deferred URL is already saved when the
            // remaining init steps run.
            editor.putString(StaticParameter.deferredUrlKey, initWebUrl);
            editor.commit();
            Log.d(TAG, "[PUSH_WHITE] 푸시링크 저장 DEFERRED_URL : " + initWebUrl);        }

    }

    public final void initViews() {
        rootLayout = findViewById(R.id.root_layout);
        tabBarLayout = findViewById(R.id.navigate_bottom_layer);
        bottomLayer = findViewById(R.id.bottom_btm30);
        badgeText = findViewById(R.id.badge_text);
        hideGoOnTopBtn();
        bottomLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 고객센터 클릭
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:080-000-0000"));
                startActivity(intent);
            }
        });

        String developerMode = DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.developerModeShowingKey);
        // When wwwBaseUrlAlt is null the badge visibility is left as the layout defines it.
        if (StaticParameter.wwwBaseUrlAlt != null) {
            // The badge is shown only when the alternate base URL differs from wwwBaseUrl and
            // developer mode is on. An alternate URL matching none of the four known ones leaves
            // the badge visible with its previous text.
            if (!StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.wwwBaseUrl) && developerMode.equals(StaticParameter.trueKey)) {
                badgeText.setVisibility(View.VISIBLE);
                if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.devBaseUrl)) {
                    badgeText.setText("hdev");
                } else if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.stgBaseUrl)) {
                    badgeText.setText("hstg");
                } else if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.finalBaseUrl)) {
                    badgeText.setText("hfinal");
                } else if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.srDevBaseUrl)) {
                    badgeText.setText("srdev");
                }
            } else {
                badgeText.setVisibility(View.GONE);
            }
        }
    }

    public final void setToolbarScrollFlags(int flags) {
        AppBarLayout.LayoutParams layoutParams = null;
        // The toolbar must sit in an AppBarLayout, otherwise this cast throws ClassCastException.
        layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.setScrollFlags(flags);
    }

    private void init() {
        // 백버튼 클릭시 핸들러
        m_BackPressCloseHandler = new BackPressCloseHandler(this);
        // This is a set, so re-creating the activity adds its name only once.
        activityNames.add(this.getClass().getSimpleName());
        childActivity = StaticParameter.mainActivityKey;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // 쿠키연동이 가능하도록
        CookieManager.getInstance().setAcceptCookie(true);
        // 딥링크로 진입시 버전체크 결과값 파라미터 획득 -> 결과값 true 일시 다이얼로그 팝업
        Intent intent = getIntent();

        MLConstant.MAINACTIVITY_START = System.currentTimeMillis();
        // Startup time in seconds for the log, e.g. a difference of 2500 ms prints 2.5.
        Log.d("SPLASH_TIME", ((double) (MLConstant.MAINACTIVITY_START - MLConstant.SPLASH_INIT_ACTVITIY_TIME) / 1000.0) + " ::: !!!! MainActivity -> initSplash GO  앱시작부터 소요시간 !");
        deepLinktargetVersionCheck(intent);

        // pref is assigned here, before setInitWebUrl() further down, which writes through it;
        // moving that call above this line would dereference a null pref.
        pref = getApplicationContext().getSharedPreferences("com.obnevan", MODE_PRIVATE);
        String settingVideoNetworkType = pref.getString("settingVideoNetworkType", "wifi");
        String videoPlayYnStr = "";

        Log.d("UX-9925 MainActivity init() settingVideoNetworkType : " + settingVideoNetworkType);

        // 동영상 재생 설정과 wifi 연결 여부로 웹에 전달할 자동재생 쿠키 값 결정
        if(!settingVideoNetworkType.equals("")) {
            if (settingVideoNetworkType.equals("none")) {
                videoPlayYnStr = "appVideoPlayYn=N";
            } else if (settingVideoNetworkType.equals("always")) {
                videoPlayYnStr = "appVideoPlayYn=Y";
            } else if (CommonUtil.isWifiConnected(instance)) {
                videoPlayYnStr = "appVideoPlayYn=Y";
            } else {
                videoPlayYnStr = "appVideoPlayYn=N";
            }
        } else {
            if (CommonUtil.isWifiConnected(instance)) {
                videoPlayYnStr = "appVideoPlayYn=Y";
            } else {
                videoPlayYnStr = "appVideoPlayYn=N";
            }
        }

        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, videoPlayYnStr);
        // flush() makes the autoplay cookie persistent, so web pages loaded after this point can
        // read it.
        CookieManager.getInstance().flush();

        Log.d("UX-9925 >>>>>>> J4  : MainActivity init() cookie_videoNetworkType " + HmallCookieManager.getInstance().getCookieValueForUrl(StaticParameter.domainSuffix, "appVideoPlayYn"));
        Log.d("UX-9925 >>>>>>> J4  : MainActivity cookie " + CookieManager.getInstance().getCookie(StaticParameter.domainSuffix));


        handleAppLoginIntent(intent);

        initToolbar();

        initGnbBtn();
        initDrawer();

        loadBaseData();

        setInitWebUrl();

        setInitTabSeq();

        setInitAction();

        scheduleMainRefresh();

        handleDeepLink();

        toolbarScrollTestLayout = findViewById(R.id.toolbarScrollTestLayout);

        setupAppBarListeners();


        context = getApplicationContext();
        m_GoogleAnalyticsBuilder = new GoogleAnalyticsBuilder(this);
        m_WebAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(this);

        // A remote config flag decides whether the drawer fragment is attached ahead of time.
        boolean nativeDialogOpenFlag = HmallFirebaseRemoteConfig.getInstance2().getGnbCtrgPagePreloadFlag();
        Log.d("nativeDialogOpenFlag  : " + nativeDialogOpenFlag);
        if (nativeDialogOpenFlag) {

            // After 3000 ms the drawer fragment is attached, but only if none exists yet; an
            // attach made earlier by the user is not repeated.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.getDrawerFragment(MainActivity.this) == null) {
                        MainActivity.initDrawerFragmnetAttach(MainActivity.this);
                        Log.d("nativeDialogOpenFlag CALL!! initDrawerFragmnetAttach() ");
                    }
                }
            }, 3000L);
        }

        commonUtil = new CommonUtil();
        Log.d("#basket#", "메인최초구동장바구니호출 : ");
        refreshCartCountView();

        // The toggle is created after initDrawer(), and the listener is registered on
        // mDrawerLayout just below, so drawer events reach it only from that point on.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.m_open_right_menu, R.string.m_close_right_menu){
            @Override
            public void onDrawerClosed(View drawer) {
                Log.d(TAG, "onDrawerClosed");
            }

            @Override
            public void onDrawerOpened(View drawer) {

                Log.d(TAG, "onDrawerOpened");

                // The screen name comes from the tab at the ViewPager's current index. If tab data
                // is not loaded yet, the exception is logged and the drawer still opens.
                try {
                    Map<String, String> gaParams;
                    Map<String, String> gaParams11;

                    gaParams = new HashMap<>();
                    gaParams.put(GoogleAnalyticsBuilder.GAHitKey.CATEGORY, "공통");
                    gaParams.put(GoogleAnalyticsBuilder.GAHitKey.ACTION, "GNB");
                    gaParams.put(GoogleAnalyticsBuilder.GAHitKey.LABEL, "좌측메뉴(카테고리드로어)");
                    gaParams.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "메인>" + MainActivity.getTabData(MainActivity.this).template_list[MainActivity.getViewPager(MainActivity.this).getCurrentItem()].dispTrtyNm);
                    gaParams.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_TYPE, "메인");
                    gaParams.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_PATH, "메인>" + MainActivity.getTabData(MainActivity.this).template_list[MainActivity.getViewPager(MainActivity.this).getCurrentItem()].dispTrtyNm);
                    gaParams.put(GoogleAnalyticsBuilder.GACustomKey.CONTENT_GROUP, "메인>" + MainActivity.getTabData(MainActivity.this).template_list[MainActivity.getViewPager(MainActivity.this).getCurrentItem()].dispTrtyNm);
                    gaParams.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_PATH, "메인>" + MainActivity.getTabData(MainActivity.this).template_list[MainActivity.getViewPager(MainActivity.this).getCurrentItem()].dispTrtyNm);
                    Map<String, String> finalParams = buildGaParams(gaParams);
                    MainActivity.getAnalyticsBuilder(MainActivity.this).sendEvent(finalParams);

                    // The click event is sent first, then the screen view for the left menu. The
                    // two use separate maps so the event fields do not leak into the screen view.
                    gaParams11 = new HashMap<>();
                    gaParams11.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "공통>좌측메뉴");
                    gaParams11.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_TYPE, "공통");
                    gaParams11.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_PATH, "공통>좌측메뉴");
                    gaParams11.put(GoogleAnalyticsBuilder.GACustomKey.CONTENT_GROUP, "공통>좌측메뉴");
                    gaParams11.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_PATH, "공통>좌측메뉴");
                    Map<String, String> finalParams11 = buildGaParams(gaParams11);
                    MainActivity.getAnalyticsBuilder(MainActivity.this).sendScreenView(finalParams11);
                }catch (Exception e){
                    Log.e(e.getMessage());
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState){
                Log.d(TAG, "onDrawerStateChanged");
            }
        };

        // set the drawer listener
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // A non-empty result opens tLiveWebActivity with it as "url". The splash is dismissed so
        // it does not stay over that screen.
        String tliveUrl = new LibraryManager().a(this);

        if (!TextUtils.isEmpty(tliveUrl)) {
            Intent intent2 = new Intent(this, tLiveWebActivity.class);
            intent2.putExtra("url", tliveUrl);
            this.startActivity(intent2);
            if (splashDialog != null && splashDialog.isShowing()) {
                splashDialog.dismiss();
            }
        }

        try {
            // The token arrives asynchronously in onPushTokenResult. An exception while requesting
            // it is only logged, so init() still finishes.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> onPushTokenResult(task));
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void closedRecentShopping(){
        removeRecentShoppingLayer();
    }

    public final void deepLinktargetVersionCheck(Intent intent) {
        // The dialog appears only when the extra is present and true; a missing extra defaults to
        // false.
        boolean isTargetVersionDialogShow = intent.getBooleanExtra(StaticParameter.targetVersionDialogShowKey, false);
        Log.d("GHTEST", "MainActivity > deepLinktargetVersionCheck = " + isTargetVersionDialogShow);
        if (isTargetVersionDialogShow) {
            mConfirmDialog = new HmallConfirmDialog(this, getString(R.string.m_update_2), null, null, "취소", 0,
                    new HmallConfirmDialog.OnClickListener() {
                        @Override
                        public void onCancelClick() {
                            Log.d("GHTEST", "targetversion Dialog Cancel > 취소 ");
                        }

                        @Override
                        public void onConfirmClick() {
                            Log.d("GHTEST", "targetversion Dialog Confirm > 마켓으로 이동합니다. ");
                            Intent marketLaunch = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.obnevan"));
                            startActivity(marketLaunch);
                        }
                    });
            // The window background is made transparent so only the dialog's own layout is drawn.
            mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mConfirmDialog.show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Only ACTION_DOWN is inspected. A point inside several of the three regions calls
        // postToMainThread() once per region.
        if (action == MotionEvent.ACTION_DOWN) {
            float x = ev.getX();
            float y = ev.getY();
            View view = findViewById(R.id.gnb_appbar);
            if (isPointInsideView(x, y, view)) {
                Log.d("AppBarTouch", "gnb_appbar touched (dispatchTouchEvent)!");
                postToMainThread();
            }
            if (isPointInsideView(x, y, findViewById(R.id.bottomGnbTabLayout))) {
                Log.d("AppBarTouch", "bottomGnbTabLayout touched!");
                postToMainThread();
            }
            if (isPointInsideView(x, y, findViewById(R.id.navigate_bottom_layer))) {
                Log.d("AppBarTouch", "navigate_bottom_layer touched!");
                postToMainThread();
            }
        }
        // The event is always passed on, so these checks never consume a touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void dtvRemote(String lurl) {
        if (!StringUtil.isEmpty(lurl)) {
            Intent intent = new Intent(this, tLiveWebActivity.class);
            intent.putExtra("url", lurl);
            startActivity(intent);
        }
    }

    public String getRealPathFromURI(Uri contentUri) {

        String[] proj = { MediaStore.Images.Media.DATA };

        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Returns the DATA column of the first row only.
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    public void hideGoOnTopBtn() {
        View gotoTopbtn = findViewById(R.id.go_top_btn);
        gotoTopbtn.setVisibility(View.GONE);
        Log.d("UX-11699 hideGoOnTopBtn GONE");
        isGoOnTopVisible = false;
    }

    public final void hideLoading() {
        // The WebView call is posted to the UI thread, so this method may be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tabs whose web view is not created yet are skipped.
                if (((maintab_webview_fragment) m_tapPagerAdapter.getItem(currentTabNo)).m_HmaWebView != null) {
                    ((maintab_webview_fragment) m_tapPagerAdapter.getItem(currentTabNo)).m_HmaWebView.loadUrl("javascript:loading(false)");
                }
            }
        });
    }

    // 하단 네비게이션 레이어 노출 여부 ("Y" 숨김, "N" 노출)
    @Override
    public void hideNavBottomLayer(String hidden) {
        // Values other than Y or N are ignored and leave the layer as it is.
        if (hidden.equalsIgnoreCase("Y")) {
            tabBarLayout.setVisibility(View.GONE);
        } else if (hidden.equalsIgnoreCase("N")) {
            tabBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void initDrawer() {
        // The listener is assigned before init_drawer(), so it is already non-null when that call
        // runs.
        OnLeftDrawerInterface = new LeftDrawerCtl.OnLeftDrawerCloseListener() {
            @Override
            public void PM_OpenLeftDrawer() {
                Log.d("##### PM_OpenLeftDrawer");
                mDrawerLayout.openDrawer(mLeftDrawerView);
            }

            @Override
            public void goHomeFromLeftTab() {
                setDefaultTab();
                mDrawerLayout.closeDrawer(Gravity.LEFT, false);
            }

            @Override
            public void onLeftDrawerCloseListener() {
                mDrawerLayout.closeDrawer(mLeftDrawerView, false);
            }

            @Override
            public void onNoAnimationLeftDrawerCloseListener() {
                mDrawerLayout.closeDrawer(Gravity.LEFT, false);
            }

            @Override
            public void setToHome() {
                mDrawerLayout.closeDrawer(mLeftDrawerView, false);
                // Tab reloading goes through the main-looper handler as MSG_RELOAD_TABS rather
                // than running inside the drawer callback.
                MainActivity.getMessageHandler(MainActivity.this).sendEmptyMessage(MainActivity.MSG_RELOAD_TABS);
            }
        };
        init_drawer();
    }

    @Override
    public void initGnbBtn() {
        super.initGnbBtn();
        findViewById(R.id.cart_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "@@@@@@@@@@@@@@장바구니 클릭");
                onCartClick(view);
                Map<String, String> gaParams = new HashMap<>();
                gaParams.put(GoogleAnalyticsBuilder.GAHitKey.CATEGORY, "공통");
                gaParams.put(GoogleAnalyticsBuilder.GAHitKey.ACTION, "GNB");
                gaParams.put(GoogleAnalyticsBuilder.GAHitKey.LABEL, "장바구니");
                gaParams.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "메인>" + MainActivity.getTabData(MainActivity.this).template_list[MainActivity.getViewPager(MainActivity.this).getCurrentItem()].dispTrtyNm);
                gaParams.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_TYPE, "메인");
                gaParams.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_PATH, "메인>" + MainActivity.getTabData(MainActivity.this).template_list[MainActivity.getViewPager(MainActivity.this).getCurrentItem()].dispTrtyNm);
                gaParams.put(GoogleAnalyticsBuilder.GACustomKey.CONTENT_GROUP, "메인>" + MainActivity.getTabData(MainActivity.this).template_list[MainActivity.getViewPager(MainActivity.this).getCurrentItem()].dispTrtyNm);
                gaParams.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_PATH, "메인>" + MainActivity.getTabData(MainActivity.this).template_list[MainActivity.getViewPager(MainActivity.this).getCurrentItem()].dispTrtyNm);
                Map<String, String> finalParams = buildGaParams(gaParams);
                MainActivity.getAnalyticsBuilder(MainActivity.this).sendEvent(finalParams);
            }
        });
        findViewById(R.id.toolbarScrollTestLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "@@@@@@@@@@@@@@히스토리 백");
                // The screen opens only when CommonUtil.isClickable allows the history-back key.
                if (CommonUtil.isClickable(StaticParameter.historyBackBtnKey)) {
                    Map<String, String> gaParams = new HashMap<>();
                    gaParams.put(GoogleAnalyticsBuilder.GAHitKey.CATEGORY, "메인");
                    gaParams.put(GoogleAnalyticsBuilder.GAHitKey.ACTION, "뒤로가기");
                    MainActivity.getAnalyticsBuilder(MainActivity.this).sendEvent(gaParams);
                    Intent intent = new Intent(MainActivity.this, WebActivity.class);
                    // REORDER_TO_FRONT brings an existing WebActivity in the task forward instead
                    // of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // The history URL extra is added only when a back URL exists.
                    if (MainActivity.getBackUrl(MainActivity.this) != null) {
                        intent.putExtra(StaticParameter.historyUrlKey, MainActivity.getBackUrl(MainActivity.this));
                    }
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.go_top_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "go_top_btn 클릭");
                try {
                    ((maintab_webview_fragment) m_tapPagerAdapter.getItem(MainActivity.getViewPager(MainActivity.this).getCurrentItem())).scrollToTop();
                    ((maintab_webview_fragment) m_tapPagerAdapter.getItem(MainActivity.getViewPager(MainActivity.this).getCurrentItem())).onScrolledToTop();
                    // The GNB is expanded again after the scroll to top.
                    setGnbExpanded(true);
                    // 웹의 스크롤 위치 저장값 초기화
                    if (((maintab_webview_fragment) m_tapPagerAdapter.getItem(currentTabNo)).m_HmaWebView != null) {
                        ((maintab_webview_fragment) m_tapPagerAdapter.getItem(currentTabNo)).m_HmaWebView
                                .loadUrl("javascript:sessionStorage.setItem('mobile_searchSpexSectItem_scroll', '0');");
                    }
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            }
        });
    }

    @Override
    public void initOnAirBtn(){
        refreshCurrentTab();
    }

}
