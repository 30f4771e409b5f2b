package com.obnevan.main;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.nordatra.mls.WebFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.applinks.AppLinkData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.BottomBarViewModel;
import com.obnevan.common.CheckNetworkState;
import com.obnevan.common.CircleWithBorderTransformation;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.GlideUtils;
import com.obnevan.common.HmallURL;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.repository.MainRepository;
import com.obnevan.common.network.vo.BenefitBannerVO;
import com.obnevan.common.network.vo.DispIconVO;
import com.obnevan.common.view.HmallExtensionKt;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.MainRollingAdapter;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import unnamed.LottieResult;
import unnamed.RequestBuilder;
import unnamed.RequestFactory;

public class MainActivity extends commonActivity
        implements  maintab_webview_fragment.OnMainTabLayoutInterface
                    , WebFrg.MainActionEventFromWebFrg
{
    public CheckNetworkState networkState;
    public BottomBarViewModel bottomBarViewModel;
    public BackPressCloseHandler backPressCloseHandler;
    public CommonController commonController = null;
    public ViewPagerNonPaging viewPager;
    public DynamicTabVo dynamicTabVo = null;
    public mainTabViewPagerAdapter tabPagerAdapter = null;
    public MainActControl mainActControl = null;
    public CommonUtil commonUtil = null;
    public TabLayout tabLayout;
    public ImageView iconView;
    public FrameLayout contentFrame;
    public RelativeLayout bottomLayerLayout;
    public SplashDialog splashDialog = null;
    public SharedPreferences prefs = null;
    public Context mContext;
    public TextView titleText;
    public View headerView;
    public ImageView logoImgView;
    public View contentView = null;
    public Boolean drawerLocked = Boolean.FALSE;
    public boolean drawerOpened;
    public WebFragment webFragment;
    public Handler logoSlideHandler;
    public Runnable delayedRunnable;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int MSG_TAB_DATA_COMPLETE;

    public GoogleAnalyticsBuilder analyticsBuilder;
    public static int ARG_COLLAPSED = 62;
    public String currentUrl = "";
    public int currentTabIndex = 0;
    public int tabCount = 0;
    public boolean goOnTopVisible = true;
    public int retryCount = 0;
    public int errorCount = 0;

    public final void requestMainPopup() {
        boolean appAuth = false;
        String authParameter = StaticParameter.mainPopupParameter;
        if (getIntent() != null) {
            appAuth = getIntent().getBooleanExtra(StaticParameter.appAuthName, appAuth);
        }

        // The popup is requested only when the launching intent does not carry the auth flag as
        // true; a missing extra counts as false.
        if (!appAuth) {
            new MainRepository().requestMainPopupInfo(
                    authParameter,
                    this::onMainPopupLoaded,
                    this::onMainPopupError
            );
        }
    }

    @Override
    public void hideLoadingBar() {
        View goTopLayout = findViewById(R.id.fl_go_top_main);
        // The go-to-top button is only ever shown here, never hidden; when it is already visible
        // nothing changes.
        if (goTopLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (goOnTopVisible) {
            goTopLayout.setVisibility(View.VISIBLE);
            Log.d("UX-11699 스크롤 setGoTopBtnShow ");
        }
    }

    public final void switchToTab(int position) {
        this.initTabSelection();
        onTabSwitched();
        setTopOffset(position);
        // Every adapter item must be a maintab_webview_fragment, or this cast fails. The
        // JavaScript call runs after the selection reset and offset update.
        maintab_webview_fragment fragment = (maintab_webview_fragment) tabPagerAdapter.getItem(position);
        fragment.setLoadUrl("javascript:onAirClose()");
    }
    public ViewPager2 logoPager;

    /**
     * This is an android.resource URI built from the package name and a resource id, so the
     * rolling adapter can take it in the same string list as the network image URL.
     */
    public String logoPlaceholderUrl = "android.resource://" + R.class.getPackage().getName() + "/2131231594";

    public void showJsonLogo(String dispImflNm, String dispUrl, Boolean rollingBanner) {
        logoPager.setVisibility(View.GONE);
        String jsonUrl = HmallURL.getBaseUrl() + "/" + dispImflNm;
        RequestBuilder<LottieResult> lottieTask = RequestFactory.fromUrl(mContext, jsonUrl);
        lottieTask.addResultListener(lottieComposition -> onLottieLoaded(dispImflNm, dispUrl, rollingBanner, lottieComposition));
        lottieTask.addFailureListener(throwable -> onLottieLoadFailed(rollingBanner, throwable));
    }

    public void showRollingLogo(String dispImflNm) {
        Log.d("GHTEST" ,"runSlideLogo() gogo");
        logoPager.setVisibility(View.GONE);
        ArrayList<String> dispImflNmList = new ArrayList<>();
        String firstUrl  = Uri.parse(logoPlaceholderUrl).toString();
        String secondUrl = HmallURL.getBaseUrl() + "/" + dispImflNm;

        // The placeholder sits at both ends so the last page looks the same as the first. The
        // silent jump from index 2 back to 0 then shows no visible change, and the loop reads
        // placeholder, banner, placeholder, banner.
        dispImflNmList.add(firstUrl);
        dispImflNmList.add(secondUrl);
        dispImflNmList.add(firstUrl);

        MainRollingAdapter mainRollingAdapter = new MainRollingAdapter(dispImflNmList);
        logoPager.setAdapter(mainRollingAdapter);
        logoPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        try {
            Log.d("GHTEST" ,"slideLogoHandler = " + logoSlideHandler);
            // The handler is created only on the first call and then reused, so later calls post
            // onto the same queue.
            if ((logoSlideHandler == null)) {
                Log.d("GHTEST" ,"slideLogoHandler null !!!");
                logoSlideHandler = new Handler();
            }

            // Advances one page every 2 seconds and jumps back to the first page after the last one.
            delayedRunnable = new Runnable() {
                @Override
                public void run() {
                    // With three pages the pager animates forward while the current item is 0 or
                    // 1. At index 2 it resets to 0 without animation and reschedules with no
                    // delay, so the step to the banner follows at once.
                    if (logoPager.getCurrentItem() < dispImflNmList.size() - 1) {
                        HmallExtensionKt.durationAddViewPager2(logoPager, logoPager.getCurrentItem()+1);
                        logoSlideHandler.postDelayed(getPostRunnable(MainActivity.this), 2000L);
                    } else {
                        logoPager.setCurrentItem(0, false);
                        logoSlideHandler.postDelayed(getPostRunnable(MainActivity.this), 0L);
                    }
                }
            };

            // 최초 시작.
            logoSlideHandler.postDelayed(delayedRunnable, 2000L);
        } catch (Exception e) {
            Log.e(e.getMessage());
            Log.d("GHTEST","rolling error : " + e.getMessage());
        }
    }

    @Override
    public void updateCartCount(String cartCnt) {
        try {
            // Only counts that parse to a positive integer are stored. Empty, "0", negative or
            // non-numeric values leave the stored count untouched; non-numeric ones are logged
            // through the catch.
            if (!TextUtils.isEmpty(cartCnt) &&  Integer.parseInt(cartCnt) > 0) {
                DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.propertyCartCountKey, cartCnt);
                // The badge refresh is posted to the UI thread whichever thread delivers the
                // count.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.refreshCart(MainActivity.this);
                    }
                });
            }
        } catch (NumberFormatException e) {
            Log.e(e);
        }
    }

    public final void scheduleMainRefresh() {
        // handleDeeplink runs one second later on the main looper, whichever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(MainActivity.this::handleDeeplink, 1000L);
    }

    @Override
    public void checkBasketCount() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("UX-10586 checkBasketCnt() ");
                    MainActivity.refreshCartBadge(MainActivity.this);
                }
            });
        } catch (NumberFormatException e) {
            Log.e(e);
        }
    }

    public final void fetchDeferredAppLink() {
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                if (appLinkData != null) {
                    try {
                        String data = appLinkData.k().getString("com.facebook.platform.APPLINK_NATIVE_URL");

                        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                        // REORDER_TO_FRONT brings an existing WebActivity instance forward instead
                        // of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        // "https" links also match this prefix and are opened as given. A relative
                        // path starting with "m/" or "/m/", in any case, is appended to
                        // wwwBaseUrlAlt, so "/m/x" becomes wwwBaseUrlAlt + "/m/x". Every other
                        // value is ignored.
                        if (data.startsWith("http")) {
                            intent.putExtra(StaticParameter.urlKey, data);
                            startActivity(intent);
                        } else if (data.toLowerCase().startsWith("m/") || data.toLowerCase().startsWith("/m/")) {
                            String deepLinkUrl = StaticParameter.wwwBaseUrlAlt + data;
                            intent.putExtra(StaticParameter.urlKey, deepLinkUrl);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        Log.e(e.getMessage());
                    }
                }
            }
        });
    }


    public void showWebpLogo(String dispImflNm, String dispUrl, Boolean rollingBanner, double playTime) {
        Log.d("GHTEST_WEBP" ,"webp 애니메이션 로고 동작 url:" + HmallURL.getBaseUrl() + "/" + dispImflNm);

        ImageView iv_logo_webp = findViewById(R.id.iv_logo_webp);

        iv_logo_webp.setVisibility(View.VISIBLE);

        // While the animated logo plays, the content frame is laid out below the toolbar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)contentFrame.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.toolbar_main);
        contentFrame.setLayoutParams(params);

        Glide.with(this).asDrawable()
                .load(HmallURL.getBaseUrl() + "/" + dispImflNm)
                .into(iv_logo_webp);

        bottomLayerLayout.setAlpha(0f);
        // playTime is in seconds: 2.5 waits 2500 ms, and 1.2345 is truncated to 1234 ms. When
        // playTime is missing it is 0, so the header is adjusted on the next pass of the message
        // loop while the bottom layer stays transparent until then.
        new Handler().postDelayed(() -> adjustHeaderLayout(iv_logo_webp, params), (long) (playTime * 1000));

        iv_logo_webp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("[LOGO] webp iv click url: " + dispUrl);
                // The GA event is sent only when the selected tab's template code is the new-home
                // key; the navigation below runs for every tab.
                if (StaticParameter.newHomeKey.equals(getTabData(MainActivity.this).template_list[getTabLayout(MainActivity.this).getSelectedTabPosition()].dispTrtyNmCd)) {
                    sendGaTrackingEvent("Hmall모션로고");
                }
                handleLogoClick(dispUrl);
            }
        });
    }

    public final void sendGaEvent(String category, String action, String label) {
        try {
            Log.d("GHTEST_sadf", "category: " + category);
            Log.d("GHTEST_sadf", "  action: " + action);
            Log.d("GHTEST_sadf", "   label: " + label);
            Map<String, String> gaContentInfo = new HashMap<>();
            gaContentInfo.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_CATEGORY, category);
            gaContentInfo.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_ACTION, action);
            gaContentInfo.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_LABEL, label);
            // currentTabIndex must index template_list. A null tab list or an out-of-range index
            // is caught below, and the event is then dropped.
            gaContentInfo.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "메인>" + dynamicTabVo.template_list[currentTabIndex].dispTrtyNm);
            gaContentInfo.put(GoogleAnalyticsBuilder.GACustomKey.SECTION, "메인");
            gaContentInfo.put(GoogleAnalyticsBuilder.GACustomKey.PAGE, "메인>" + dynamicTabVo.template_list[currentTabIndex].dispTrtyNm);
            gaContentInfo.put(GoogleAnalyticsBuilder.GACustomKey.CONTENT, "메인>" + dynamicTabVo.template_list[currentTabIndex].dispTrtyNm);
            gaContentInfo.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN, "메인>" + dynamicTabVo.template_list[currentTabIndex].dispTrtyNm);
            Map<String, String> gaParams =  buildGaParams(gaContentInfo);
            analyticsBuilder.sendEvent(gaParams);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }



    public long createTime;
    public long endTimeMillis;


    public final void setupAppBarListeners() {
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        appBarLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Log.d(TAG, "onOffsetChanged.verticalOffset : top:" + top + " / oldTop:" + oldTop);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The drawer state counts as opened whenever the app bar is offset from zero, even
                // partly.
                MainActivity.setDrawerOpened(MainActivity.this, verticalOffset != 0);
            }
        });
        appBarLayout.addOnOffsetChangedListener((barLayout, verticalOffset) -> {
            updateBottomBarOffset(barLayout, verticalOffset);
        });
    }

    @Override
    public int getTabIndex() {
        return viewPager.getCurrentItem();
    }
    public final void loadBaseData() {
        Log.d(TAG, "======= getBaseData() ======== ");


        mainActControl = new MainActControl(this, new MainActControl.CallbackToAct() {
            @Override
            public void showLogo(String dispImflNm, String dispUrl, double playTime) {
                try {
                    Log.d("[LOGO] initHmallLogo dispImflNm : "+dispImflNm);
                    if(dispImflNm != null && !"".equals(dispImflNm) && GlideUtils.isContextValid(getContext2(MainActivity.this))) {
                        Log.d("[LOGO] image name : "+dispImflNm);
                        // The type is chosen by a case-insensitive substring test, not by the
                        // ending, so a name such as "a.json.png" takes the Lottie path.
                        // Locale.ROOT keeps the lowercasing independent of the device language.
                        if (dispImflNm.toLowerCase(Locale.ROOT).contains(".json")) {
                            Log.d("[LOGO] json 로고 동작");
                            // true tells the Lottie handlers that this logo stands alone; the list
                            // path passes false because it sets up the rolling logo itself.
                            MainActivity.this.showJsonLogo(dispImflNm, dispUrl, true);
                        } else if (dispImflNm.toLowerCase(Locale.ROOT).contains(".webp")) {
                            Log.d("[LOGO] webp 로고 동작");
                            showWebpLogo(dispImflNm, dispUrl, true, playTime);
                        } else {
                            Log.d("[LOGO] ViewPager2 image rolling load");
                            showRollingLogo(dispImflNm);
                        }
                    } else { // 기본 이미지 or ERROR STATE
                        Log.d("[LOGO] default image");
                        logoPager.setVisibility(View.GONE);
                        logoImgView.setVisibility(View.VISIBLE);
                        refreshAppBar(MainActivity.this);
                        logoImgView.setImageResource(R.drawable.logo_main_img);
                    }
                    logoImgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d("[LOGO] toolbar_main_logo click");
                            if (StaticParameter.newHomeKey.equals(getTabData(MainActivity.this).template_list[getTabLayout(MainActivity.this).getSelectedTabPosition()].dispTrtyNmCd)) {
                                sendGaTrackingEvent("Hmall로고");
                            }
                            handleLogoClick(dispUrl); // showLogo() logo click listener
                        }
                    });
                } catch (Exception e) {
                    Log.e(e.getMessage());
                    Log.d("[LOGO] try..catch default image");
                    refreshAppBar(MainActivity.this);
                    logoImgView.setImageResource(R.drawable.logo_main_img);
                }
            }

            @Override
            public void showJsonLogo(ArrayList logoList) {
                try {
                    // The list must hold at least two entries: index 0 is the animated logo and
                    // index 1 the rolling image. A shorter list throws IndexOutOfBoundsException,
                    // which the catch below turns into the bundled logo.
                    LinkedTreeMap first = (LinkedTreeMap) logoList.get(0);
                    String dispImflNm0 = (String) first.get("dispImflNm");
                    String dispUrl0 = (String) first.get("dispUrl");
                    // playTime may be any Number from the parsed map and is 0 when absent.
                    double playTime = Optional.ofNullable(first.get("playTime")).map(v -> ((Number) v).doubleValue()).orElse(0d);
                    LinkedTreeMap second = (LinkedTreeMap) logoList.get(1);
                    String dispImflNm1 = (String) second.get("dispImflNm");
                    String dispUrl1 = (String) second.get("dispUrl");
                    double playTime1 = Optional.ofNullable(second.get("playTime")).map(v -> ((Number) v).doubleValue()).orElse(0d);

                    Log.d("[LOGO] LJH initHmallLogoList dispImflNmList0 : "+dispImflNm0);
                    Log.d("[LOGO] LJH initHmallLogoList dispImflNmList1 : "+dispImflNm1);
                    if(dispImflNm0 != null && !"".equals(dispImflNm0) && GlideUtils.isContextValid(getContext2(MainActivity.this))) {
                        // Only ".json" and ".webp" names are shown for the first entry; any other
                        // type is ignored and only the rolling logo appears.
                        if (dispImflNm0.toLowerCase(Locale.ROOT).contains(".json")) {
                            MainActivity.this.showJsonLogo(dispImflNm0, dispUrl0, false);
                        } else if (dispImflNm0.toLowerCase(Locale.ROOT).contains(".webp")) {
                            showWebpLogo(dispImflNm0, dispUrl0, false, playTime);
                        }
                    }
                    if(dispImflNm1 != null && !"".equals(dispImflNm1) && GlideUtils.isContextValid(getContext2(MainActivity.this))) {
                        Log.d("[LOGO] ViewPager2 image rolling load");
                        showRollingLogo(dispImflNm1);
                    } else { // 기본 이미지 or ERROR STATE
                        Log.d("[LOGO] default image");
                        logoPager.setVisibility(View.GONE);
                        logoImgView.setVisibility(View.VISIBLE);
                        refreshAppBar(MainActivity.this);
                        logoImgView.setImageResource(R.drawable.logo_main_img);
                    }
                    logoImgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d("[LOGO] toolbar_main_logo click");
                            if (StaticParameter.newHomeKey.equals(getTabData(MainActivity.this).template_list[getTabLayout(MainActivity.this).getSelectedTabPosition()].dispTrtyNmCd)) {
                                sendGaTrackingEvent("Hmall슬라이드로고");
                            }
                            // In list mode a logo click always opens the second entry's URL, even
                            // while the first entry's animation is showing.
                            handleLogoClick(dispUrl1);
                        }
                    });
                } catch (Exception e) {
                    Log.e(e.getMessage());
                    Log.d("[LOGO] try..catch default image");
                    refreshAppBar(MainActivity.this);
                    logoImgView.setImageResource(R.drawable.logo_main_img);
                }
            }
            @Override
            public void showSearchBanner(String dispTite, String dispUrl) {
                try {
                    titleText.setText(dispTite);

                    headerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An open WebActivity is finished before the search page is opened
                            // from the main header.
                            if(CommonUtil.getInstance().isActivityRunning(getApplicationContext(), "com.obnevan.main.Web.WebActivity")){
                                if(WebActivity.pWebActivity != null) {
                                    WebActivity.pWebActivity.finish();
                                }
                            }
                            openWebSearchUrl(MainActivity.this, dispUrl);
                        }
                    });
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            }

            @Override
            public void showRecentShopImage(String recentImageUrl) {
                // Glide refuses to start a load for a destroyed activity, so the request is
                // skipped in that state.
                if (!GlideUtils.isActivityValid(MainActivity.this)) {
                    return;
                }

                Log.d("GHTEST_ICON" ,"refreshRecentProduct! imageUrl: " + recentImageUrl);
                Glide.with(MainActivity.this)
                        .load(recentImageUrl)
                        .apply(RequestOptions.centerCropTransform()
                                .transform(new CircleWithBorderTransformation(4, 0xFFEEEEEE))
                                .placeholder(R.drawable.main_cart)
                                .error(R.drawable.main_cart)
                        )
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                getCartIcon(MainActivity.this).setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

            @Override
            public void onComplete() {
                // The completion message goes out before drawerLocked is set and the header views
                // are shown.
                getMessageHandler(MainActivity.this).sendEmptyMessage(MSG_TAB_DATA_COMPLETE);
                endTimeMillis = System.currentTimeMillis();
                // Elapsed time is logged in seconds, for example 1530 ms as 1.53.
                Log.d("SPEED!!!", "MainActivity.getBaseData() " + ((endTimeMillis - createTime) / 1000.0));
                drawerLocked = true;

                // The worker thread only hands off to the UI thread; the views are changed on the
                // UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((LinearLayout) findViewById(R.id.ll_main_logo)).setVisibility(View.VISIBLE);
                                ((AppBarLayout) findViewById(R.id.app_bar_layout)).setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }).start();
            }
            @Override
            public void onError(String error) {
                Log.d("################### onError : " + error);

                // Errors are matched as exact strings, and error must not be null. Any string not
                // listed here shows the logo and app bar as onComplete does, but sends no
                // completion message and leaves drawerLocked unchanged.
                if(error.equals("finish")){
                    finish();
                }else if(error.equals("com.android.volley.ServerError")){
                    drawerLocked = false;
                }else if(error.equals("api.timeout")){
                    Intent intent = new Intent(getApplicationContext(), ErrorMessageDialogActivity.class);
                    intent.putExtra("error.from","timeout");
                    // NEW_TASK is set because the intent is built from the application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("################### onError 3333 ");
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((LinearLayout) findViewById(R.id.ll_main_logo)).setVisibility(View.VISIBLE);
                                    ((AppBarLayout) findViewById(R.id.app_bar_layout)).setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }).start();
                }
            }
        });
        // reloadTabData runs after mainActControl is assigned, so the callbacks above are ready
        // for its results.
        mainActControl.reloadTabData();
        commonController = new CommonController();
        // The listener is attached before the request, so the icon result has a receiver; benefit
        // banners are ignored here.
        commonController.attachCallbackListener(new CommonController.CallbackListener() {
            @Override
            public void initBottomGnbIcon(@NonNull DispIconVO iconVO) {
                initHmallDispIcon2(iconVO);
            }

            @Override
            public void fetchBenefitBanner(boolean isToolbarEstimate, @NonNull List<BenefitBannerVO> bannerVO) {
            }
        });
        commonController.requestBottomGnbIcon2();
    }

    public void refreshTabContent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onTabSwitched();
                    }
                });
            }
        }).start();
    }

}
