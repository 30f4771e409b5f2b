package com.obnevan.main;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvotor.c;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.CheckNetworkState;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.HmallURL;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.repository.MainRepository;
import com.obnevan.common.network.vo.AppLoginVO;
import com.obnevan.common.view.AppLoginDialog;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.preference.HmallPreference;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import java.util.HashMap;
import java.util.Map;
import unnamed.StringUtil2;

public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg {

    public static MainActivity instance;

    public static int MSG_RELOAD_TABS = 1;
    public static int MSG_APP_BAR_EXPAND = 6;
    public static int ARG_COLLAPSE = 61;
    public static int ARG_COLLAPSED = 62;
    public static int NOTIFICATION_PERMISSION_REQUEST_CODE = 20000;

    public static boolean isFromMobileLive;

    public RelativeLayout rootLayout;
    public View contentView;
    public View bottomLayer;
    public CommonController commonController = null;
    public DynamicTabVo dynamicTabVo = null;
    public TabLayout tabLayout;
    public ViewPagerNonPaging viewPager;
    public mainTabViewPagerAdapter tabPagerAdapter = null;

    public MainActControl mainActControl = null;
    public CommonUtil commonUtil = null;
    public SplashDialog splashDialog = null;

    public SharedPreferences prefs = null;

    public CheckNetworkState networkState;

    public String currentUrl = "";
    public int currentTabIndex = 0;
    public boolean dialogShown = false;
    public String currentTabName = "";
    public boolean drawerOpened;

    public LottieAnimationView loadingAnimation;
    public RelativeLayout bottomLayerLayout;

    public Context context;

    public FrameLayout contentFrame;
    public ImageView logoImage;
    public ImageView headerImage;

    public boolean isRecentShoppingOpen = false;

    public RecentShoppingLayout recentShoppingLayout;
    public BackPressCloseHandler backPressCloseHandler;
    public boolean isNotificationPermissionRequested = false;
    public GoogleAnalyticsBuilder.WebAppInterface webAppInterface;
    public AppLoginDialog appLoginDialog = null;

    public GoogleAnalyticsBuilder analyticsBuilder;

    /**
     * This overwrites the request code on the given VO before sending, so the caller decides which
     * code goes out. Responses arrive at onAppLoginResponse or onAppLoginError.
     */
    public final void requestAppLogin(AppLoginVO vo, String reqCode) {
        vo.setReqCode(reqCode);
        new MainRepository().requestAppLogin(vo, this::onAppLoginResponse, this::onAppLoginError);
    }

    /**
     * The migration marker is written whether or not customer numbers are stored, so the step is
     * recorded as done either way. The server request runs only when both the encrypted and the
     * plain customer numbers are non-empty. An exception before commit is logged and leaves the
     * marker unwritten.
     */
    public final void migrateIxvotorPush(){
        try {
            SharedPreferences pref = this.context.getSharedPreferences("hmall_pref", MODE_PRIVATE);
            String encCustNo = DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey);
            String custNo = DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyCustNoKey);

            Log.d("UX-10328 [Ixvotor] migrationIxvotorPush encCustNo : "+ encCustNo+" )");
            Log.d("UX-10328 StringUtil.isEmpty() "+StringUtil.isEmpty(""));

            if (!StringUtil.isEmpty(encCustNo) && !StringUtil.isEmpty(custNo)) {
                CommonUtil.requestSelectCustAppInf2(this.context, "APPUPDATE_INIT");
                Log.d("UX-10328 [Ixvotor] CALL > requestSelectCustAppInf APPUPDATE_INIT");
            }

            SharedPreferences.Editor editor = pref.edit();
            editor.putString("migration_ixvotor", "migrtaion_done");
            // commit writes synchronously, so the marker is stored before this method returns.
            editor.commit();
        } catch (Exception e) {
            Log.e("checkToken IxvoTor : ", e);
        }
    }

    /**
     * This acts only when the intent carries the app-login flag. With no saved id, the request is
     * sent at once with a code chosen from what is stored. With a saved id, the user first
     * confirms or cancels in a dialog that shows the masked id.
     */
    public final void handleAppLoginIntent(Intent intent) {
        if (!intent.getBooleanExtra(StaticParameter.isAppLoginKey, false)) {
            return;
        }

        Log.d("GHTEST", "[APP LOGIN] appLoginCheck Intent = " + intent.getDataString());
        Log.d("GHTEST","[APP LOGIN] MainActivity > 앱 로그인을 통해 진입했습니다.");

        String randomNumber = intent.getStringExtra("randomNumber");
        String savedUserId = DBManger.getInstance(this).getSqlProperty().getValue(StaticParameter.propertyIdKey);
        String savedPassword = DBManger.getInstance(this).getSqlProperty().getValue(StaticParameter.propertyPwKey);
        String accessToken = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.ACCESS_TOKEN_KEY);

        Log.d("GHTEST","[APP LOGIN] MainActivity isAppLogin accessToken: " + (accessToken != null));

        AppLoginVO loginVo = new AppLoginVO();
        loginVo.setRandomNumber(randomNumber);
        loginVo.setUsrId(savedUserId);
        loginVo.setPasswd(savedPassword);
        // This is the default code. The no-id branch replaces it through requestAppLogin.
        loginVo.setReqCode(StaticParameter.cuErrorCode05001);

        if (savedUserId.isEmpty()) {
            Log.d("GHTEST","[APP LOGIN] savedUserId.isEmpty()");
            String reqCode = StaticParameter.cuErrorCode05003;
            // The code becomes 05005 only when the password is also empty and an access token
            // cookie exists. Otherwise it stays 05003.
            if (savedPassword.isEmpty() && accessToken != null) {
                reqCode = StaticParameter.cuErrorCode05005;
            }

            requestAppLogin(loginVo, reqCode);
        } else {
            // Show only the first three characters of the saved id
            String maskedId = loginVo.getUsrId();
            // Ids of three characters or fewer are shown unmasked. For example, an 8-character id
            // keeps its first 3 characters followed by 5 asterisks.
            if (loginVo.getUsrId().length() > 3) {
                String masking = StringUtil2.repeat("*", loginVo.getUsrId().length() - 3);
                maskedId = maskedId.substring(0, 3) + masking;
            }

            appLoginDialog = new AppLoginDialog(this, maskedId, new AppLoginDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    MainActivity.handleLoginResult(MainActivity.this, loginVo, StaticParameter.loginErrorCode);
                }

                @Override
                public void onCancelClick() {
                    MainActivity.handleLoginResult(MainActivity.this, loginVo, StaticParameter.cuErrorCode05002);
                }
            });

            // Without an access token, the dialog is shown 500 ms later through
            // showAppLoginDialog. With one, it is shown at once on a transparent window
            // background.
            if (accessToken == null) {
                Log.d("GHTEST","[APP LOGIN] 로그인 팝업 Lazy Show !");
                // This Handler uses the calling thread's looper, so the method must run on a
                // thread that has one.
                new Handler(this::showAppLoginDialog).sendEmptyMessageDelayed(0, 500);
            } else {
                Log.d("GHTEST","[APP LOGIN] 로그인 팝업 Show !");
                appLoginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                appLoginDialog.show();
            }
        }
    }

    public final void resetTabPosition() {
        setToolbarScrollFlags(0);
    }

    public final void applyWindowStyle() {
        CommonUtil.applyWindowStyle(getWindow(), 1234);
    }

    public final void postMainThreadTask() {
        new Handler(Looper.getMainLooper()).post(this::runMainThreadTask);
    }

    /**
     * The runtime POST_NOTIFICATIONS permission is checked only when both the target SDK and the
     * device are at API 33 or above. If the target SDK can't be read, it stays 0 and the last
     * branch runs without asking.
     */
    public void checkNotificationPermission() {
        Log.d("UX-11296 notificationPermission()");
        int targetSdkVersion = 0;
        try {
            targetSdkVersion = getApplicationContext().getPackageManager()
                    .getApplicationInfo(getApplicationContext().getPackageName(), 0).targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
        }
        if (targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                Log.d(commonActivity.TAG, "targetSDK 33 PUSH User agree 1");
                Log.d("UX-11296 사용자 권한 허용 subscribe 4 isSubscribe : "
                        + c.j(getApplicationContext()));
                if (!c.j(getApplicationContext())) {
                    c.t(this, true, new c.l() {
                        @Override
                        public void a(boolean z) {
                            Log.d("[Ixvotor] subscribe onSuccess isSubscribed : " + z);
                            Log.d("UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : " + z);
                        }
                    });
                }
            } else if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                Log.d("UX-11296 사용자 권한 거부 ");
                c.w(this, new c.l() {
                    @Override
                    public void a(boolean z) {
                        Log.d("UX-13082 [Ixvotor] Unsubscribe onSuccess isUnSubscribed : " + z);
                    }
                });
            } else {
                Log.d("UX-11296 권한 요청 ");
                // This is set before requesting. The result comes back under
                // NOTIFICATION_PERMISSION_REQUEST_CODE.
                isNotificationPermissionRequested = true;
                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, NOTIFICATION_PERMISSION_REQUEST_CODE);
            }
        } else if (!c.j(context)) {
            c.t(context, true, new c.l() {
                @Override
                public void a(boolean z) {
                    Log.d("앱권한 [Ixvotor] subscribe onSuccess isSubscribed : " + z);
                    Log.d("UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : " + z);
                }
            });
        }
    }

    /**
     * The view's parent must be a CoordinatorLayout. Otherwise the cast fails, the failure is
     * logged, and the view is left unchanged.
     */
    public final void changeBehaviorLayoutParams(View view, CoordinatorLayout.Behavior behavior, int topMargin) {
        try {
            Log.d("J4!! changeBehaviorLayoutParams topMargin: " + topMargin);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setBehavior(behavior);
            layoutParams.topMargin = topMargin;
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * The open flag stops repeated clicks from adding the layout to rootLayout twice, and
     * removeRecentShoppingLayer clears it. The layout is built once and reused on later opens.
     */
    public final void onRecentShoppingLayerPopupClick() {
        Log.d("UX-10659 J4 >>> onRecentShoppingLayerPopupClick mIsOpenRecentShoppingLayerPopup : " + isRecentShoppingOpen);
        if (isRecentShoppingOpen) {
            return;
        }
        isRecentShoppingOpen = true;
        onCurrentTabCovered();
        if (recentShoppingLayout == null) {
            recentShoppingLayout = new RecentShoppingLayout(this, new RecentShoppingLayout.RecentShoppingCallback() {
                @Override
                public void GA_DATA(String data) {
                    MainActivity activity = MainActivity.this;
                    // The analytics interface is created on the first callback and kept. Empty
                    // data is not forwarded.
                    if (activity.webAppInterface == null) {
                        activity.webAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(MainActivity.instance);
                    }
                    if (!StringUtil.isEmpty(data)) {
                        MainActivity.this.webAppInterface.GA_DATA(data);
                    }
                }
            });
        }
        // -1 is MATCH_PARENT, so the layer fills rootLayout in both directions.
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(-1, -1);
        recentShoppingLayout.setLayoutParams(params);
        rootLayout.addView(recentShoppingLayout);
        recentShoppingLayout.setVisibility(View.VISIBLE);
        recentShoppingLayout.loadWebView();
    }

    public final void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * WebActivity opens on wwwBaseUrlAlt plus shortsPath, with the back-to-mobile-live flag off.
     */
    public final void openHomeWebPage() {
        Intent i = new Intent(this, WebActivity.class);
        i.putExtra(StaticParameter.backToMobileLiveKey, false);
        i.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + StaticParameter.shortsPath);
        startActivity(i);
    }

    public final void setTextStyle(TextView view, int colorRes, int textSizeDp, Typeface typeface) {
        view.setTextColor(getResources().getColor(colorRes));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is in dp.
        view.setTextSize(1, textSizeDp);
        view.setTypeface(typeface);
    }

    /**
     * isFromMobileLive is reset on every call and set true whenever a mobile-live URL is present,
     * even when a plain back press returns without opening anything.
     */
    public final void openWebActivityFromMobileLive(Intent intent) {
        isFromMobileLive = false;
        if (intent.getStringExtra(StaticParameter.mobileLiveUrlKey) != null) {
            Log.d("openWebActivityFromMobileLive : url : " + intent.getStringExtra(StaticParameter.mobileLiveUrlKey));
            isFromMobileLive = true;
            String url = intent.getStringExtra(StaticParameter.mobileLiveUrlKey);
            boolean isBackPressed = intent.getBooleanExtra(StaticParameter.mobileLiveBackPressedKey, false);
            Log.d("openWebActivityFromMobileLive isBackPressed : " + isBackPressed);
            if (isBackPressed) {
                Log.d("단순 뒤로가기 이벤트 : 이전 페이지 보여주지 않음");
                return;
            }
            Log.d("GHTEST", "[VIP LOGIN] MainActivity > openWebActivityFromMobileLive");
            Intent webIntent = new Intent(getApplicationContext(), WebActivity.class);
            webIntent.putExtra(StaticParameter.urlKey, url);
            webIntent.putExtra(StaticParameter.fromMobileLiveKey, true);
            // The launched page is kept out of the recent-apps list.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(webIntent);
        }
    }

    /**
     * The change goes through messageHandler, so it runs in order with other queued messages. A
     * true value sends ARG_COLLAPSE and false sends ARG_COLLAPSED.
     */
    @Override
    public void setGnbExpanded(boolean isUp) {
        Log.d(commonActivity.TAG, "setMainTablayoutScrollExpand(" + isUp + ")");
        Message msg;
        if (!isUp) {
            msg = messageHandler.obtainMessage();
            msg.what = MSG_APP_BAR_EXPAND;
            msg.arg1 = ARG_COLLAPSED;
        } else {
            msg = messageHandler.obtainMessage();
            msg.what = MSG_APP_BAR_EXPAND;
            msg.arg1 = ARG_COLLAPSE;
        }
        messageHandler.sendMessage(msg);
    }

    @Override
    public void onScrolledToTop() {
        View bottomSheet = findViewById(R.id.A8);
        if (bottomSheet.getVisibility() != View.INVISIBLE) {
            bottomSheet.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTabSwitched() {
        // When the WebActivity push key is present, the menu closes only for a "login" key. That
        // key is then cleared, so later tab switches leave the menu alone.
        if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
            if ("login".equals(getIntent().getStringExtra("key"))) {
                closeTabbarMenu();
                getIntent().putExtra("key", "");
            }
        } else {
            closeTabbarMenu();
        }
    }

    @Override
    public void closeTabbarMenu() {
        if (contentView.getVisibility() != View.GONE) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingBar() {
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadStart() {}

    public final void onCurrentTabCovered() {
        onTabCovered(viewPager.getCurrentItem());
    }

    /**
     * This expects recentShoppingLayout to have been created by onRecentShoppingLayerPopupClick.
     * The recent-items image refresh is requested only when mainActControl exists.
     */
    public void removeRecentShoppingLayer() {
        isRecentShoppingOpen = false;
        Log.d("UX-10659 J4 >>> removeRecentShoppingLayerPopupClickWebView mIsOpenRecentShoppingLayerPopup : " + isRecentShoppingOpen);
        recentShoppingLayout.reloadWebView();
        recentShoppingLayout.setVisibility(View.GONE);
        rootLayout.removeView(recentShoppingLayout);

        if (this.mainActControl != null) {
            HmallPreference.getInstance(this).setRefreshRecentlyViewedProducts(true);
            this.mainActControl.requestRecentShopImg();
        }
    }

    /**
     * The redraw flag is removed from prefs before relaunching with this activity's own intent.
     * The intent is marked redraw N and carries the current tab's display name. Transitions are 0,
     * 0, so the relaunch is not animated.
     */
    public void restartMainActivity() {
        SharedPreferences.Editor editor = getApplication().getSharedPreferences("hmall_pref", MODE_PRIVATE).edit();
        editor.remove("redrawByVipValidation");
        editor.commit();
        Log.d("GHTEST", "[VIP] MainActivity가 재시작 됩니다...");
        Intent intent = getIntent();
        intent.putExtra(StaticParameter.redrawYnKey, "N");
        mainTabViewPagerAdapter adapter = this.tabPagerAdapter;
        if (adapter != null) {
            intent.putExtra("redrawTabDispTrtyNm", ((maintab_webview_fragment) adapter.getItem(currentTabIndex)).getDispTrtyNm());
            Log.d("GHTEST", "[VIP] redrawTabDispTrtyNm: " + ((maintab_webview_fragment) this.tabPagerAdapter.getItem(currentTabIndex)).getDispTrtyNm());
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void setMainTablayoutMoveCd(String cd) {
        Log.d("test!!!!!", "setMainTablayoutMoveCd() " + cd);

        // The tab is looked up by sequence code. The switch is posted 100 ms later on the pager,
        // and any exception from it is logged.
        int tempIdx = mainActControl.findTabIndex("tabSeq", cd, dynamicTabVo);
        viewPager.postDelayed( new Runnable(){
            @Override
            public void run() {
                try {
                    MainActivity.getViewPager(MainActivity.this).setCurrentItem(tempIdx,false);
                }catch (Exception e){
                    Log.e(e.getMessage());
                }
            }
        }, 100 );
    }

    @Override
    public void setMainTablayoutMove(String name) {
        Log.d("test!!!!!", "setMainTablayoutMove() " + name);

        // This looks the tab up by name and posts the switch 100 ms later, with no exception
        // handling around it.
        int tempIdx = mainActControl.findTabIndex("TabNm", name, dynamicTabVo);
        viewPager.postDelayed( new Runnable(){
            @Override
            public void run() {
                MainActivity.getViewPager(MainActivity.this).setCurrentItem(tempIdx,false);
            }
        }, 100 );
    }

    @Override
    public String getCurrentTabName() {
        // The pager position indexes template_list, so the pager and the template list must stay
        // in step.
        return dynamicTabVo.template_list[viewPager.getCurrentItem()].dispPrty;
    }

    /**
     * While the animation plays, the bottom layer is hidden at alpha 0 and contentFrame sits below
     * Yh. When it ends, the bottom layer returns and contentFrame moves below hh. The same params
     * object is reused, and addRule with the same verb replaces the earlier BELOW anchor.
     */
    public final void showLottieBanner(Boolean isHmallShow, String lottiePath, String linkUrl) {
        bottomLayerLayout.setAlpha(0);

        if(isHmallShow){
            logoImage.setImageResource(R.drawable.cf);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.Yh);
        contentFrame.setLayoutParams(params);

        loadingAnimation = (LottieAnimationView) findViewById(R.id.kl);

        loadingAnimation.setVisibility(View.VISIBLE);
        loadingAnimation.bringToFront();
        // 0.6 draws the animation at 60% of its size.
        loadingAnimation.setScale(0.6f);

        loadingAnimation.setAnimationFromUrl(HmallURL.getImageBaseUrl() + "/" + lottiePath);
        loadingAnimation.v();

        loadingAnimation.setOnClickListener(view -> handleLogoClick(linkUrl));

        loadingAnimation.d(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                bottomLayerLayout.setAlpha(1);
                loadingAnimation.setVisibility(View.GONE);

                params.addRule(RelativeLayout.BELOW, R.id.hh);
                contentFrame.setLayoutParams(params);
            }
        });
    }

    /**
     * A main-domain URL with a tab parameter moves to that tab. Any other non-empty URL opens in
     * WebActivity, and a running instance is finished first. A null or empty URL, or a main-domain
     * URL without a tab parameter, falls through to reloading the tabs.
     */
    public void handleLogoClick(String url) {
        if (url != null && !"".equals(url)) {
            if (CommonUtil.isMainDomainUrl(url)) {
                Log.d("GHTEST", "logoClick -> isIndexPath !");
                String moveParam = CommonUtil.getMainSeqOrDispSeq(url);
                if (!StringUtil.isEmpty(moveParam)) {
                    setMainTablayoutMoveCd(moveParam);
                    return;
                }
            } else {
                Log.d("GHTEST", "logoClick -> WebActivity go !");
                if (CommonUtil.getInstance().isActivityRunning(this.getApplicationContext(), "com.obnevan.main.Web.WebActivity")) {
                    if (WebActivity.pWebActivity != null) {
                        WebActivity.pWebActivity.finish();
                    }
                }

                Intent i = new Intent(this.getApplicationContext(), WebActivity.class);
                i.putExtra(StaticParameter.urlKey, url);
                // REORDER_TO_FRONT brings an existing WebActivity forward instead of stacking a
                // new one.
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
                return;
            }
        }

        messageHandler.sendEmptyMessage(MSG_RELOAD_TABS);
    }

    /**
     * Every screen and path field uses the current tab's dispTrtyNm, so dynamicTabVo must be
     * loaded and the pager position valid.
     */
    public void sendGaTrackingEvent(String cid) {
        Map<String, String> gaHit = new HashMap<>();

        gaHit.put(GoogleAnalyticsBuilder.GAHitKey.CATEGORY, "공통");
        gaHit.put(GoogleAnalyticsBuilder.GAHitKey.ACTION, "GNB");
        gaHit.put(GoogleAnalyticsBuilder.GAHitKey.LABEL, cid);
        gaHit.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "메인>" + dynamicTabVo.template_list[viewPager.getCurrentItem()].dispTrtyNm);

        gaHit.put(GoogleAnalyticsBuilder.GACustomKey.SECTION, "메인");
        gaHit.put(GoogleAnalyticsBuilder.GACustomKey.SECTION_PATH, "메인>" + dynamicTabVo.template_list[viewPager.getCurrentItem()].dispTrtyNm);
        gaHit.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_PATH, "메인>" + dynamicTabVo.template_list[viewPager.getCurrentItem()].dispTrtyNm);
        gaHit.put(GoogleAnalyticsBuilder.GACustomKey.CONTENT_GROUP, "메인>" + dynamicTabVo.template_list[viewPager.getCurrentItem()].dispTrtyNm);

        Map<String, String> params = buildGaParams(gaHit);
        analyticsBuilder.sendEvent(params);
    }

    /**
     * On API 28 and above an AnimatedImageDrawable is started by hand, since setting it on the
     * view does not start it. Any other drawable causes a second load of the same URL straight
     * into the view, posted to the main thread.
     */
    public final void playWebpAtPosition(int position, ImageView imageView, String path) {
        if (imageView != null && path != null) {
            Log.d("UX-13839 playWebpAtPosition");
            String url = HmallURL.getImageBaseUrl() + "/" + path;
            Glide.with(imageView.getContext()).asDrawable().load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable,
                        @Nullable Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(drawable);
                    if (Build.VERSION.SDK_INT >= 28 && drawable instanceof AnimatedImageDrawable) {
                        ((AnimatedImageDrawable) drawable).start();
                    } else {
                        // Not self-animating: let Glide load the image straight into the view
                        new Handler(Looper.getMainLooper()).post(
                                () -> Glide.with(imageView.getContext()).load(url).into(imageView));
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {}
            });
        }
    }

    /**
     * The bottom layer is visible only when accessibility is on and touch exploration is enabled.
     */
    public final void updateAccessibilityView() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        boolean isEnabled = accessibilityManager.isEnabled();
        boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
        if (!isEnabled || !isTouchExplorationEnabled) {
            bottomLayer.setVisibility(View.GONE);
        } else {
            bottomLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the current tab's webview is initialised. Every other tab is told it was left.
     */
    public final void initTabWebviews() {
        for (int i = 0; i < this.tabPagerAdapter.getCount(); i++) {
            if (i == currentTabIndex) {
                ((maintab_webview_fragment)this.tabPagerAdapter.getItem(i)).initWebview();
            } else {
                ((maintab_webview_fragment)this.tabPagerAdapter.getItem(i)).notifyLeaveTab();
            }
        }
    }

    /**
     * Nothing happens once overlay permission is granted. "showp" and "spexVip" record the show
     * time under separate keys, "init" shows without recording, and any other value shows nothing.
     */
    public void showOverlayPermissionDialog(String s) {
        if (!Settings.canDrawOverlays(this)) {
            DialogFragment dialogFragment;

            dialogFragment = CustomOverlayPermissionDialog.newInstance(ignoreDialogToggleStatus -> ignoreFlag(ignoreDialogToggleStatus));

            if("showp".equals(s)){
                dialogFragment.show(getSupportFragmentManager(), "overlay_permission_dialog");
                DBManger.getInstance(this.context).getSqlProperty().putLong(StaticParameter.overlayPopUpTimeKey,System.currentTimeMillis());
            }else if("spexVip".equals(s)){
                dialogFragment.show(getSupportFragmentManager(), "overlay_permission_dialog");
                DBManger.getInstance(this.context).getSqlProperty().putLong(StaticParameter.overlayPopUpTimeVipKey,System.currentTimeMillis());

            }else if("init".equals(s)){
                dialogFragment.show(getSupportFragmentManager(), "overlay_permission_dialog");
            }
        }
    }

    /**
     * Pager swiping and the current tab's nested scrolling are switched together, and only when
     * the state actually changes.
     */
    @Override
    public void setPagingDragEnabled(boolean isEnabled) {
        if (viewPager.getPagingEnabled() != isEnabled) {
            Log.d(commonActivity.TAG, "setPagingEnabled change : " + isEnabled);
            viewPager.setPagingEnabled(isEnabled);

            ((maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem())).setNestedScrollingEnabled(isEnabled);
        }
    }

    public void dismissSeeAllDialog() {
        Fragment seeAllDialogFragment = getSupportFragmentManager().findFragmentByTag("seeAll");
        if (seeAllDialogFragment != null && seeAllDialogFragment.isAdded()) {
            Log.d("GHTEST_SADF", "seeAllDialogFragment remove!!!");
            // commitAllowingStateLoss lets the removal go through after state is saved. The
            // removal may be lost if the activity is restored.
            getSupportFragmentManager().beginTransaction().remove(seeAllDialogFragment).commitAllowingStateLoss();
        }
    }
}
