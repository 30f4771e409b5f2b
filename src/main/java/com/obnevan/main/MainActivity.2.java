package com.obnevan.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.CheckNetworkState;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.LoginUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.vo.AppLoginResponse;
import com.obnevan.common.network.vo.BenefitBannerVO;
import com.obnevan.common.view.AppLoginDialog;
import com.obnevan.common.view.BottomGnbBenefitBottomSheetDialog;
import com.obnevan.common.view.IconWithConfirmDialog;
import com.obnevan.common.view.SharedWebViewManager;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import unnamed.NotNull;

public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg{

    public static int ARG_COLLAPSED = 62;
    public static final int REQUEST_CODE_LOGIN = 9805;
    public static final int REQUEST_CODE_LOGIN2 = 9809;
    public static MainActivity instance;
    public String pendingUrl;
    public GoogleAnalyticsBuilder analyticsBuilder;
    public CheckNetworkState networkState;
    public Runnable pendingRunnable;
    public BackPressCloseHandler backPressCloseHandler;
    public LinearLayout tabBarLayout;
    public TabLayout tabLayout;
    public ImageView headerImage;
    public boolean tabsReady;
    public ViewPagerNonPaging viewPager;
    public Runnable delayedRunnable;
    public Context context;
    public ImageView iconImage;
    public RecentShoppingLayout recentShoppingLayout;
    public DynamicTabVo dynamicTabVo = null;
    public mainTabViewPagerAdapter tabPagerAdapter = null;
    public MainActControl mainActControl = null;
    public SplashDialog splashDialog = null;
    public SharedPreferences prefs = null;
    public String currentUrl = "";
    // ViewPager scroll state while a swipe is in progress, -1 when idle
    public int scrollState = -1;
    public int currentTabIndex = 0;
    public int tabCount = 0;
    // 드래그중인지 여부
    public boolean dragging = false;
    public int lastPage = 0;
    public boolean waitingTouchStart = false;
    public boolean swipedPastThreshold = false;
    public int swipeThreshold = 0;
    public int touchStartX = 0;
    public String currentTabName = "";
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean keyboardShown = false;
    public int menuState = 0;
    public int mainTabIndex = 0;
    public boolean shouldShowMainPopup = false;
    public boolean isNetworkChecked = false;
    public AppLoginDialog appLoginDialog = null;

    public static void attachDrawerFragment(MainActivity activity) {
        activity.initDrawerFragmnetAttach();
    }

    public static int getTabCount(MainActivity activity) {
        return activity.tabCount;
    }

    public static void startSearchUrl(MainActivity activity, String url) {
        activity.startWebActivitySearchUrl(url);
    }

    public static LinearLayout getTabBarLayout(MainActivity activity) {
        return activity.tabBarLayout;
    }

    public static void openSearchUrl(MainActivity activity, String url) {
        activity.startWebActivitySearchUrl(url);
    }

    public static Context getActivityContext(MainActivity activity) {
        return activity.context;
    }

    public static void refreshCart(MainActivity activity) {
        activity.refreshCartCount();
    }

    public static ImageView getIconImage(MainActivity activity) {
        return activity.iconImage;
    }

    public static void updateCartCount(MainActivity activity) {
        activity.refreshCartCount();
    }

    public static boolean getShouldShowMainPopup(MainActivity activity) {
        return activity.shouldShowMainPopup;
    }

    public static Runnable getDelayedRunnable(MainActivity activity) {
        return activity.delayedRunnable;
    }

    public static ImageView getHeaderImage(MainActivity activity) {
        return activity.headerImage;
    }

    public static Handler getMainHandler(MainActivity activity) {
        return activity.handler;
    }

    public static Runnable getPendingRunnable(MainActivity activity) {
        return activity.pendingRunnable;
    }

    public static DynamicTabVo getDynamicTabVo(MainActivity activity) {
        return activity.dynamicTabVo;
    }

    public static TabLayout getTabLayout(MainActivity activity) {
        return activity.tabLayout;
    }

    public static int getTouchStartX(MainActivity activity) {
        return activity.touchStartX;
    }

    private void checkLoginToken() {
        Log.d("MainActivity checkToken() ");

        LoginUtil loginUtil = new LoginUtil();

        loginUtil.checkToken("MainAct", this, success -> {

            logLoginState(success);

        });

        // This runs right after the token check is started, not after its callback reports the
        // result.
        migrateIxvotorPush();

    }

    public static int getSwipeThreshold(MainActivity activity) {
        return activity.swipeThreshold;
    }

    public static ViewPagerNonPaging getViewPager(MainActivity activity) {
        return activity.viewPager;
    }

    public static void setLastPage(MainActivity activity, int lastPage) {
        activity.lastPage = lastPage;
    }

    public static void setDragging(MainActivity activity, boolean dragging) {
        activity.dragging = dragging;
    }

    public static void setKeyboardShown(MainActivity activity, boolean shown) {
        activity.keyboardShown = shown;
    }

    public static void setWaitingTouchStart(MainActivity activity, boolean waiting) {
        activity.waitingTouchStart = waiting;
    }

    public static void setSwipedPastThreshold(MainActivity activity, boolean swiped) {
        activity.swipedPastThreshold = swiped;
    }

    public static void setMenuState(MainActivity activity, int state) {
        activity.menuState = state;
    }

    public static void setMainTabIndex(MainActivity activity, int index) {
        activity.mainTabIndex = index;
    }

    public static void setScrollState(MainActivity activity, int state) {
        activity.scrollState = state;
    }

    /**
     * The 3000 ms timeout message is queued before initialization starts. The finish callback
     * receives the same handler, so both paths can see the pending timeout.
     */
    private void initSharedWebView() {
        Log.d("[LOGIN] initSharedWebView (start)");

        // timeout guard in case the shared WebView never finishes initializing
        Handler handler2 = new Handler(msg -> onSharedWebViewTimeout(msg));

        handler2.sendEmptyMessageDelayed(0, 3000);

        SharedWebViewManager.shared().initialize(MainApplication.getInstance(), () -> onWebViewInitFinished(handler2));

    }

    public static void setHeaderImage(MainActivity activity, ImageView image) {
        activity.headerImage = image;
    }

    public static void setPendingRunnable(MainActivity activity, Runnable runnable) {
        activity.pendingRunnable = runnable;
    }

    public static void setDynamicTabVo(MainActivity activity, DynamicTabVo tabVo) {
        activity.dynamicTabVo = tabVo;
    }

    public static void setTabsReady(MainActivity activity, boolean ready) {
        activity.tabsReady = ready;
    }

    /**
     * Coordinates are screen-absolute and the edges are inclusive. A null or non-VISIBLE view
     * never counts as a hit.
     */
    public final boolean isTouchInsideView(float x, float y, View view) {
        boolean inside = false;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            if (x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight()) {
                inside = true;
            }
        }
        return inside;
    }

    /**
     * dynamicTabVo must be set first. Each template_list entry becomes one tab in the same order,
     * and the page listener indexes template_list by page position, so both must keep the same
     * length and order.
     */
    public final void setupTabPager(ViewPagerNonPaging paging) {
        tabPagerAdapter = new mainTabViewPagerAdapter(getSupportFragmentManager());

        for (DynamicTabVo.MenuList tabData : dynamicTabVo.template_list) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("tabData", tabData);
            tabPagerAdapter.addFrag(new maintab_webview_fragment(bundle, this));
        }
        paging.setAdapter(tabPagerAdapter);
        // tabCount is what the wrap-around and neighbour logic rely on.
        tabCount = tabPagerAdapter.getCount();


        paging.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int page) {
                Log.d(TAG, "onPageSelected pos:" + page);

                currentTabIndex = page;

                Log.d("GHTEST_MAIN_POPUP", "shouldShowMainPopup: " + shouldShowMainPopup);
                Log.d("GHTEST_MAIN_POPUP", "miPos: " + currentTabIndex + " " + getMainTabIndex(MainActivity.this) + " :" + "mainTabSeq");

                // A main popup deferred by handleMainPopupUrl is confirmed once the main tab
                // becomes selected.
                if (shouldShowMainPopup && (currentTabIndex == getMainTabIndex(MainActivity.this))) {
                    getDialogListener(MainActivity.this).onDialogConfirm();
                }

                updateCommonData(MainActivity.this);
                getBottomBarViewModel(MainActivity.this).setTabName(dynamicTabVo.template_list[currentTabIndex].dispTrtyNm);
                // Re-applies the current floating button height after the page change. A missing
                // value throws on unboxing, and that is only logged.
                try {
                    getBottomBarViewModel(MainActivity.this).setFloatingButtonHeight((Integer) getBottomBarViewModel(MainActivity.this).getFloatingButtonHeight().getValue());
                } catch (Exception e) {
                    Log.d("GHTEST_FLOATING", "페이지 전환에 따른 플로팅 버튼 높이 지정 실패");
                }
                // 이전 페이지 웹뷰 준비 (첫 페이지면 마지막 페이지)
                int siblingLft = page - 1;
                Fragment leftItem;
                if (siblingLft < 0) {
                    leftItem = tabPagerAdapter.getItem(tabPagerAdapter.getCount() - 1);
                } else {
                    leftItem = tabPagerAdapter.getItem(siblingLft);
                }
                ((maintab_webview_fragment) leftItem).initWebview();

                // 다음 페이지 웹뷰 준비 (마지막 페이지면 첫 페이지)
                int siblingRgt;
                if (page + 1 >= tabPagerAdapter.getCount()) {
                    siblingRgt = 0;
                } else {
                    siblingRgt = page + 1;
                }
                ((maintab_webview_fragment) tabPagerAdapter.getItem(siblingRgt)).initWebview();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("onPageScrollStateChanged", "------------------------------------------------------ stat : " + state);
                // With featureFlag3 off, drag state, tab wrap-around and the top-tab analytics
                // event below are all skipped.
                if (!(StaticParameter.featureFlag3)) {
                    return;
                }

                // A new drag remembers the page it started from, asks the next touch event to
                // record its start X, and clears the threshold flag from any earlier swipe.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollState = ViewPager.SCROLL_STATE_DRAGGING;

                    dragging      = true;
                    lastPage = currentTabIndex;
                    waitingTouchStart = true;
                    swipedPastThreshold = false;
                    Log.d("onPageScrollStateChanged", "Dragging");
                }
                else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // wrap around between the last and first tab after a long enough swipe
                    if (getScrollState(MainActivity.this) == 1 && (tabCount >= 2) && isSwipedPastThreshold(MainActivity.this)) {
                        if (currentTabIndex == (tabCount-1)) {
                            viewPager.setCurrentItem(0, false);
                            Log.d("onPageScrollStateChanged", "Move To first");
                        }
                        else if (currentTabIndex == 0) {
                            viewPager.setCurrentItem((tabCount-1), false);
                            Log.d("onPageScrollStateChanged", "Move To Last");
                        }
                    }
                    // This must stay after the wrap check above, because that check reads the
                    // state recorded during the drag.
                    scrollState = -1;
                    try {
                        // The event fires only when the settled tab differs from menuState. Its
                        // action is the new tab's name and its screen fields use the tab at
                        // menuState, so menuState must be a valid index into template_list. Any
                        // failure is logged and swallowed.
                        if(isFirstLaunch(MainActivity.this) && getMenuState(MainActivity.this) != currentTabIndex) {
                            Map<String, String> trackerParam = new HashMap<>();

                            trackerParam.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_CATEGORY, "메인");
                            trackerParam.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_CATEGORY, "내비게이션_상단탭");
                            String event = dynamicTabVo.template_list[currentTabIndex].dispTrtyNm;
                            trackerParam.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_ACTION, event);
                            trackerParam.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "메인"+">"+dynamicTabVo.template_list[getMenuState(MainActivity.this)].dispTrtyNm);
                            trackerParam.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_DEPTH1, "메인");
                            trackerParam.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_DEPTH2, "메인"+">"+dynamicTabVo.template_list[getMenuState(MainActivity.this)].dispTrtyNm);
                            trackerParam.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_DEPTH3, "메인"+">"+dynamicTabVo.template_list[getMenuState(MainActivity.this)].dispTrtyNm);
                            trackerParam.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_DEPTH4, "메인"+">"+dynamicTabVo.template_list[getMenuState(MainActivity.this)].dispTrtyNm);
                            Map<String, String> gaParams = buildGaParams(trackerParam);

                            getAnalyticsBuilder(MainActivity.this).sendEvent(gaParams);
                        }
                    }catch (Exception e){
                        Log.e(e.getMessage());
                    }
                    dragging = false;

                }
                else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    scrollState = ViewPager.SCROLL_STATE_SETTLING;
                    Log.d("onPageScrollStateChanged"," SCROLL_STATE_SETTLING");
                }
            }
        });

        setupTouchListener();
    }

    public final void onAppLoginResponse(Object response) {
        Log.d("GHTEST","[APP LOGIN] API RESPONSE ###] "+((AppLoginResponse) response).respMsg);
        // The activities in this task are closed whether the app login succeeds or fails.
        finishAffinity();
    }

    public final void setupTouchListener() {

        try {
            // A quarter of the screen width, e.g. 1080 px gives 270 px. If the width cannot be
            // read, 300 px is used.
            swipeThreshold = StaticParameter.screenWidth / 4;
        } catch (Exception e) {
            swipeThreshold = 300;
        }

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The distance is measured from the previous start X before this event may replace
                // it. swipedPastThreshold is overwritten on every event, so it reflects the latest
                // touch point, not the farthest one.
                int diffX = (int) Math.abs(touchStartX - event.getX());

                if (isWaitingTouchStart(MainActivity.this)) {
                    setTouchStartX(MainActivity.this, (int) event.getX());
                    waitingTouchStart = false;
                }

                swipedPastThreshold = diffX > swipeThreshold;

                // Returning false leaves the event to the ViewPager, so this listener only
                // observes swipes and never consumes them.
                return false;
            }
        });
    }

    public final void onAppLoginError(HmallApiError apiErr) {
        Log.d("GHTEST", "[APP LOGIN] API RESPONSE ###] ERROR");
        Log.e(apiErr.getErrorMessage());
        finishAffinity();
    }

    public final void showBenefitBottomSheet(List<BenefitBannerVO> benefitBannerVOList) {
        DialogFragment newDialog = new BottomGnbBenefitBottomSheetDialog(benefitBannerVOList, new BottomGnbBenefitBottomSheetDialog.BottomBenefitListener() {
            @Override
            public void benefitDetail(String url) {
                Log.d("GHTEST_ICON", "benefitDetail received()");
                try {
                    // 동일 화면에 대한 중복실행 방지
                    if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey) && WebActivity.pWebActivity != null)
                    {
                        try {
                            CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                            WebActivity.pWebActivity.finish();
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                    }

                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra(StaticParameter.isTranceparentKey, false);
                    intent.putExtra(StaticParameter.urlKey, url);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            }

            @Override
            public void apiError() {
                new IconWithConfirmDialog(MainActivity.instance,
                        "배너를 불러오지 못했어요.",
                        "잠시 후 다시 시도해주세요.",
                        null,
                        "확인",
                        true,
                        1,
                        0,
                        new IconWithConfirmDialog.OnClickListener() {

                            @Override
                            public void onLeftBtnClick() { }
                            @Override
                            public void onRightBtnClick() { }

                        }).show();
            }

            @Override
            public void GA(@NotNull Map<String, String> trackerParam) {
                Map<String, String> resultMap = buildGaParams(trackerParam);
                getAnalyticsBuilder(MainActivity.this).sendEvent(resultMap);
            }
        });

        // 이미 열려있으면 안열리게 처리
        if (getSupportFragmentManager().findFragmentByTag("selectGnbBenefitDialog") == null) {
            newDialog.show(getSupportFragmentManager(), "selectGnbBenefitDialog");
        } else {
            Log.d("GHTEST_ICON",  "이미 혜택 다이얼로그가 열려있습니다.");
        }
    }

    /**
     * appLoginDialog must already exist. The returned false is the value handed back to the
     * Message-based caller.
     */
    public final boolean showAppLoginDialog(Message msg) {
        appLoginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // transparent background
        appLoginDialog.show();
        return false;
    }

    /**
     * An empty URL or a main popup URL confirms the dialog immediately. Any other URL leaves
     * shouldShowMainPopup set, so the confirm waits until the main tab is selected or
     * dismissMainPopupIfNeeded runs.
     */
    public final void handleMainPopupUrl(String checkUrl) {
        if (TextUtils.isEmpty(checkUrl)) {
            dialogListener.onDialogConfirm();
            shouldShowMainPopup = false;
            return;
        }
        if (isMainPopupUrl(checkUrl)) {
            dialogListener.onDialogConfirm();
            shouldShowMainPopup = false;
        } else {
            shouldShowMainPopup = true;
        }
    }

    /**
     * The tooltip script runs only when the current tab's WebView has been created.
     */
    public final void closeWebViewTooltip() {
        if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
            Log.d("AppBarTouch", "call javascript closeToolTip() ");
            ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:__closeToolTip()");
        }
    }

    public final void checkMainHomeLink() {
        String checkMainPopupUrl, mUrl;
        mUrl = prefs.getString(StaticParameter.checkMainHomeLinkKey, "");
        Log.d(new Object[]{"GHTEST_MAIN_POPUP", "checkMainHomeLink: " + mUrl + " " + mUrl.isEmpty()});

        Uri uri = Uri.parse(mUrl);
        String lastpath = uri.getPath();
        String strLinkURI = uri.getQueryParameter("link");

        // For a "/gate" path whose "link" parameter holds "goHmall", the inner link is checked
        // instead of the outer URL.
        if (mUrl.contains("goHmall")) {
            if (lastpath.contains("/gate") && strLinkURI.contains("goHmall")) {
                Log.d("GHTEST_MAIN_POPUP","앱링크 link : "+strLinkURI+" "+strLinkURI.isEmpty());
                Log.d("GHTEST_MAIN_POPUP","앱링크 checkMainHomeLink: "+strLinkURI+" "+strLinkURI.isEmpty());
                checkMainPopupUrl = strLinkURI;
            } else {
                checkMainPopupUrl = mUrl;
            }

            String localAddress;
            // The base URL is prepended unless it is already contained. Joining can leave a
            // doubled slash after "com", which the next line collapses to one.
            localAddress = checkMainPopupUrl.contains(StaticParameter.wwwBaseUrlAlt) ? checkMainPopupUrl : StaticParameter.wwwBaseUrlAlt + checkMainPopupUrl;
            localAddress = localAddress.replace("com//", "com/");

            mainActControl.requestDestination2(localAddress, (loginStatus) -> validateMainPopup(loginStatus));
        } else {
            handleMainPopupUrl(mUrl);
        }
    }

    /**
     * Both flags must be set. Both are cleared after confirming, so the popup is confirmed at most
     * once per check.
     */
    public final void dismissMainPopupIfNeeded() {
        if(currentTabIndex == mainTabIndex) {
            if (shouldShowMainPopup && isNetworkChecked) {
                dialogListener.onDialogConfirm();
                shouldShowMainPopup = false;
                isNetworkChecked = false;
            }
        }
    }

    public final void handleDeeplink() {
        Log.d("#deeplink","in");

        if (getIntent().getStringExtra("HT_RoomName") != null) {
            String moveUrl = StaticParameter.wwwBaseUrlAlt + StaticParameter.myReviewPath;
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra(StaticParameter.isTranceparentKey, false);
            intent.putExtra(StaticParameter.urlKey, moveUrl);
            startActivityForResult(intent, 1);
        }

        // The deferred URL is copied to checkMainHomeLinkKey before anything else, so
        // checkMainHomeLink later sees the same link even though deferredUrlKey is cleared at the
        // end.
        String url = prefs.getString(StaticParameter.deferredUrlKey, "");
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(StaticParameter.checkMainHomeLinkKey,  url);
        prefsEditor.commit();

        Log.d(new Object[]{"[Ixvotor] #deeplink Deferred_URL :" + url});

        if (!StringUtil.isEmpty(url)) {

            try {
                Log.i("DUER", "############## Deferred 페이지로 이동 : " + url);
                Log.d(TAG, "[PUSH_WHITE] 푸시링크 웹액 DEFERRED_URL : " + url);

                Log.d("UX-14433 deeplink WebActivity intent");

                Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Only absolute "http" URLs and "/"-relative paths open a WebActivity; any other
                // form is ignored here. The splash is still dismissed either way.
                if (url.startsWith("http")) {
                    intent.putExtra(StaticParameter.urlKey, url);
                    startActivity(intent);
                } else if (url.toLowerCase().startsWith("/")) {
                    intent.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + url);
                    startActivity(intent);
                }

                if(splashDialog.isShowing()){
                    splashDialog.dismiss();
                }
                overridePendingTransition(0,0);

            } catch (Exception e) {
                Log.e("DUER", "############## Deferred 페이지 이동오류 : " + e.getMessage());
            }
        }

        String dtvDeferredUrl = prefs.getString(StaticParameter.dtvDeferredUrlKey, "");
        Log.d(new Object[]{"#dtv deeplink", "in :" + dtvDeferredUrl});
        if (!StringUtil.isEmpty(dtvDeferredUrl)) {

            try {
                // The dtv URL is cleared and committed before dtvRemote runs, so it is not
                // replayed even if dtvRemote throws.
                prefsEditor.putString(StaticParameter.dtvDeferredUrlKey, "");
                prefsEditor.commit();

                if (splashDialog.isShowing()) {
                    splashDialog.dismiss();
                }

                dtvRemote(dtvDeferredUrl);
            } catch (Exception e) {
                Log.e("DUER", "############## Deferred 페이지 이동오류 : " + e.getMessage());
            }
        }
        // Clearing here means a deferred URL is consumed once, whether or not opening it
        // succeeded.
        prefsEditor.putString(StaticParameter.deferredUrlKey, "");

        prefsEditor.commit();
    }

    /**
     * The URL counts as the main page when its path contains "/index" with neither mainDispSeq nor
     * mainSeq in the query, or when either parameter equals "89", or when the path contains
     * "main&u89". For example, "/index" gives true, "/index?mainSeq=3" gives false, and
     * "?mainSeq=89" gives true.
     */
    public final boolean isMainPopupUrl(String link) {
        String lastpath;
        Uri uri = Uri.parse(link);
        lastpath = uri.getPath();
        Set<String> queryNames = uri.getQueryParameterNames();
        String mainDispSeq = uri.getQueryParameter("mainDispSeq");
        String mainSeq = uri.getQueryParameter("mainSeq");

        Log.d("GHTEST_MAIN_POPUP", "==================");
        Log.d(new Object[]{"GHTEST_MAIN_POPUP", uri});
        Log.d(new Object[]{"GHTEST_MAIN_POPUP", lastpath});

        if (lastpath != null && lastpath.contains("/index") && !queryNames.contains("mainDispSeq") && !queryNames.contains("mainSeq")) {
            return true;
        } else if ("89".equals(mainDispSeq) || "89".equals(mainSeq) || (lastpath != null && lastpath.contains("main&u89"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A failed task leaves any previously stored pushToken unchanged. A successful result is cast
     * to String before it is stored.
     */
    public final void onPushTokenComplete(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pushToken", (String) task.getResult());
        editor.commit();
        Log.d("PUSH_TOKEN", task.getResult());
    }

}
