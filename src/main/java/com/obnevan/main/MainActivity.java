package com.obnevan.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.nordatra.mls.WebFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.BottomBarViewModel;
import com.obnevan.common.CheckNetworkState;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.ProgressDialog;
import com.obnevan.common.ShakeUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.data.ApplicationData;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.vo.AppLoginVO;
import com.obnevan.common.view.AppLoginDialog;
import com.obnevan.common.view.HmallConfirmDialog;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * This activity hosts the main tab pager. It takes tab layout callbacks from the tab fragments and
 * action events from WebFrg. Most UI steps are driven through messageHandler, keyed by the
 * HDR_MSG_* codes.
 */
public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg {

    // message codes handled by messageHandler
    public static int HDR_MSG_APP_BAR_RESET = 3;
    public static int HDR_MSG_TAB_MOVE = 5;
    public static int HDR_MSG_APP_BAR_EXPAND = 6;
    public static int HDR_MSG_BOTTOM_LAYER_HIDE = 7;
    public static int HDR_MSG_EMPTY_ACTION = 8;
    public static int HDR_MSG_INIT_WEB_START = 10;
    public static int HOME_TAB_WHAT = 11;
    /**
     * ARG_COLLAPSE and ARG_COLLAPSED travel in arg1 of HDR_MSG_APP_BAR_EXPAND and
     * HDR_MSG_BOTTOM_LAYER_HIDE. Only ARG_COLLAPSE is tested. Any other value takes the opposite
     * action.
     */
    public static int ARG_COLLAPSE = 61;
    public static int ARG_COLLAPSED = 62;
    public static final int REQUEST_CODE_LOGIN = 9805;
    public static final int REQUEST_CODE_WEB_RESULT = 9809;
    public static final int REQUEST_CODE_IMAGE_UPLOAD = 9806;
    public static boolean fitStatusBar;
    public static MainActivity instance;
    public static int LOADING_TIMEOUT_MS = 20000;
    /**
     * Left unassigned, so Java sets it to 0. Any message whose what is 0 runs the
     * tab-data-complete branch. These codes are non-final statics, so reassigning one changes
     * which messages messageHandler matches.
     */
    public static int HDR_MSG_TABDATA_COMPLETE;
    public static int HDR_MSG_RELOAD_TABS = 1;
    public static int HDR_MSG_APP_BAR_INIT = 2;
    public static final HashSet<String> activityNames = new HashSet<>();

    public String pendingUrl;
    public GoogleAnalyticsBuilder analyticsBuilder;
    public CheckNetworkState networkState;
    public GoogleAnalyticsBuilder.WebAppInterface webAppInterface;
    public ShakeUtil shakeUtil;
    public Runnable pendingRunnable;
    public BottomBarViewModel bottomBarViewModel;
    public RelativeLayout rootLayout;
    public BackPressCloseHandler backPressCloseHandler;
    public LinearLayout tabBarLayout;
    public View bottomLayerView;
    public TabLayout bottomTabLayout;
    public TextView countTextView;
    public TabLayout tabLayout;
    public ImageView logoImageView;
    public boolean isLoaded;
    public ViewPagerNonPaging viewPager;
    public TextView titleTextView;
    public View headerView;
    public ImageView headerImage;
    public ViewPager2 logoPager;
    public Handler logoSlideHandler;
    public Runnable logoSlideRunnable;
    public FrameLayout contentFrame;
    public Context context;
    public LottieAnimationView loadingAnimation;
    public RelativeLayout bottomLayerLayout;
    public long createTime;
    public ImageView topButtonImage;
    public long tabLoadedTime;
    public RecentShoppingLayout recentShoppingLayout;
    public WebFragment webFragment;
    public CommonController commonController = null;
    public DynamicTabVo dynamicTabVo = null;
    public mainTabViewPagerAdapter tabPagerAdapter = null;
    public MainActControl mainActControl = null;
    public CommonUtil commonUtil = null;
    public SplashDialog splashDialog = null;
    public SharedPreferences prefs = null;
    public View contentView = null;
    public Boolean drawerLocked = false;
    public String initWebUrl = "";
    public int previousTabIndex = -1;
    public int currentTabIndex = 0;
    public int dragPage = 0;
    public boolean hasShownSplash = false;
    public int initStep = 0;
    public boolean isNetworkChecked = false;
    public boolean isRecentShoppingOpen = false;
    public boolean isResumed = true;
    public int pendingSwitchIndex = 0;
    public int popupPosition = 0;
    public String currentTabName = "";
    public String defaultResourceUri = "android.resource://" + R.class.getPackage().getName() + "/2131231594";
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean skipScrollSync = false;
    public int pageState = 0;
    public boolean isBackPressEnabled = true;
    public int selectedPosition = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Map<Integer, Runnable> pendingRunnables = new HashMap<>();
    public boolean isFirstResume = true;
    public boolean isActivityVisible = false;
    public int popupTabIndex = 0;
    public boolean hasShownPopup = false;
    public boolean isLogin = false;
    public AppLoginDialog appLoginDialog = null;
    public HmallConfirmDialog confirmDialog = null;
    public AppBarLayout appBarLayout = null;

    public MainActivityDialogListener dialogListener = new MainActivityDialogListener() {
        @Override
        public void onPopupRequested() {
            try{
                // The popup belongs to popupTabIndex. Requests that arrive while another tab is
                // current are dropped.
                if(popupTabIndex == currentTabIndex) {
                    String lastPopupTime = DBManger.getInstance(MainActivity.this).getSqlProperty().getValue(StaticParameter.popUpTimeKey);
                    // No stored time means the popup has never been shown, so it is shown at once.
                    if(lastPopupTime == null || lastPopupTime.equals("")) {
                        showEventPopup();
                    } else {
                        try {
                            // The stored value is the epoch milliseconds of the last showing.
                            // Adding 86400000 ms (24 hours) gives a rolling window, not a calendar
                            // day. For example, a value of 1,000,000 makes the popup due again
                            // only after 87,400,000.
                            lastPopupTime = String.valueOf(Long.valueOf(lastPopupTime) + 86400000);    //하루 이후인지 확인
                            if (System.currentTimeMillis() > Long.parseLong(lastPopupTime)) {
                                //일자가 갱신되었으면 다시 보여줌.
                                showEventPopup();
                            }
                        } catch (Exception e) {
                            showEventPopup();
                        }
                    }
                }
            }catch(Exception e){
                // An error outside the time check is only logged, and no popup is shown.
                Log.e(e.getMessage());
            }

        }

        @Override
        public void onPopupClosed() {
            // Closing the popup always runs the main home link check.
            checkMainHomeLink();
        }
    };

    public boolean isMainLoaded = false;

    /**
     * The Handler is built without a looper, so it binds to the thread that creates the activity,
     * which is the main thread.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if(msg.what == HDR_MSG_TABDATA_COMPLETE) {

                String propertyPw = DBManger.getInstance(getContextRef(MainActivity.this)).getSqlProperty().getValue(StaticParameter.propertyPwKey);
                mainActControl.checkPassword(propertyPw);
                refreshCartCountView();
                mainActControl.requestHmallLogo();
                mainActControl.requestSearchBanner();

                //5. 메인 Tab Data 화면에 불러오기
                setTabData(MainActivity.this, ApplicationData.getInstance().getMainTabListInfo());
                // The tabs are built from the data just stored by setTabData, and the home
                // position is then looked up in that same data, so these three steps keep this
                // order.
                initTabLayout();
                setHomeTabPosition(MainActivity.this, mainActControl.findTabIndex("TabNm", StaticParameter.newHomeKey, getTabData(MainActivity.this)));

                // This is queued rather than run now. When it runs, it aligns the pager's scrollX
                // with the current fragment's view x, unless skipScrollSync is set at that moment.
                setPendingRunnable(MainActivity.this, new Runnable() {

                    @Override
                    public void run() {
                        if (!skipScrollSync) {
                            maintab_webview_fragment currentFragment = (maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(MainActivity.this).getCurrentItem());

                            if (currentFragment != null && currentFragment.getView() != null) {
                                View fragmentView = currentFragment.getView();
                                getViewPager(MainActivity.this).setScrollX((int) fragmentView.getX());
                                Log.d("(int) currentFragment.getX() "+(int) fragmentView.getX());
                            } else {
                                Log.e("ViewPager", "currentFragment is null");
                            }
                        }
                    }
                });

                // The initial tab is chosen in priority order: first an intent with both "key" and
                // "tabSeq", then the "tabDispSeqYn" preference, then the first-main-display
                // sequence from the tab data, and last the new home tab.
                final Intent intent = getIntent();
                Log.d(TAG, "test!!!!: " + intent.getStringExtra("key"));

                final SharedPreferences sharedPreferences = (getApplication()).getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                // Both extras are required. A "tabSeq" without "key" falls through to the next
                // rule.
                if (intent.getStringExtra("key") != null && intent.getStringExtra("tabSeq") != null) {
                    try {
                        int mainTab = mainActControl.findTabIndex("tabSeq", intent.getStringExtra("tabSeq"), getTabData(MainActivity.this));
                        getViewPager(MainActivity.this).setCurrentItem(mainTab, false);    //탭 초기화
                        maintab_webview_fragment ff = (maintab_webview_fragment) tabPagerAdapter.getItem(mainTab);
                        // The tab is loaded and its WebView set up directly after the pager is
                        // moved.
                        ff.loadTabPage();
                        ff.initWebview();
                    } catch (Exception e) {
                        Log.e(e.getMessage());
                    }
                } else if (sharedPreferences.getBoolean("tabDispSeqYn", false)) {
                    // The loaded flag is set before applyTabSequence runs.
                    ApplicationData.getInstance().setLoaded(true);
                    applyTabSequence();
                } else {
                    // This labelled block lets the redraw search leave the whole selection once
                    // the requested tab is found. On that path the first-main-display tab is not
                    // selected and setLoaded(true) is not called here, but the preference writes
                    // after the block still run.
                    tabSelection:
                    {
                        if (!StringUtil.isEmpty(ApplicationData.getInstance().getMainTabListInfo().mblFirstMainDispSeq)) {
                            try {
                                String redrawTabDispTrtyNm = getIntent().getStringExtra("redrawTabDispTrtyNm");

                                if (redrawTabDispTrtyNm == null)
                                    redrawTabDispTrtyNm = "";

                                // Without a redraw name, or without a template list, selection
                                // goes straight to the first-main-display tab. A name that matches
                                // no tab also ends up there after the loop.
                                if (redrawTabDispTrtyNm != "" && getTabData(MainActivity.this).template_list != null) {
                                    int pos = 0;
                                    for(DynamicTabVo.MenuList tabItem : getTabData(MainActivity.this).template_list) {
                                        Log.d("GHTEST", "[VIP] tabItem: " + tabItem.dispTrtyNm + " =?= " + redrawTabDispTrtyNm);
                                        if(tabItem.dispTrtyNm.equals(redrawTabDispTrtyNm)) {
                                            Log.d("GHTEST", "[VIP] catch pos: " + pos);
                                            getViewPager(MainActivity.this).setCurrentItem(pos);
                                            // the requested tab is shown, so the first tab is not selected
                                            break tabSelection;
                                        }
                                        pos++;
                                    }

                                    ApplicationData.getInstance().setLoaded(true);

                                    int firstPos = mainActControl.findTabIndex("tabSeq", String.valueOf(ApplicationData.getInstance().getMainTabListInfo().mblFirstMainDispSeq), getTabData(MainActivity.this));
                                    Log.d("ntest!!!!", "#########탭 로딩완료후 : " + firstPos);

                                    // Position 0 is the pager's starting page, so that tab is
                                    // loaded directly. Any other position is reached by moving the
                                    // pager without smooth scrolling.
                                    if(firstPos == 0) {
                                        ((maintab_webview_fragment) tabPagerAdapter.getItem(firstPos)).loadTabPage();
                                    } else {
                                        getViewPager(MainActivity.this).setCurrentItem(firstPos, false);
                                    }
                                } else {
                                    ApplicationData.getInstance().setLoaded(true);

                                    int firstPos = mainActControl.findTabIndex("tabSeq", String.valueOf(ApplicationData.getInstance().getMainTabListInfo().mblFirstMainDispSeq), getTabData(MainActivity.this));
                                    Log.d("ntest!!!!", "#########탭 로딩완료후 : " + firstPos);

                                    if(firstPos == 0) {
                                        ((maintab_webview_fragment) tabPagerAdapter.getItem(firstPos)).loadTabPage();
                                    } else {
                                        getViewPager(MainActivity.this).setCurrentItem(firstPos, false);
                                    }

                                }
                            } catch (Exception e) {
                                Log.d("GHTEST", "[HDR_MSG_TABDATA_COMPLETE ERROR Message]: "+e.getMessage());
                                Log.d("GHTEST", "[HDR_MSG_TABDATA_COMPLETE ERROR FINISH]");
                            }
                        } else {
                            try {
                                // With no first-main-display sequence in the tab data, the new
                                // home tab is selected and loaded.
                                ApplicationData.getInstance().setLoaded(true);
                                int mainTab = mainActControl.findTabIndex("TabNm", StaticParameter.newHomeKey, getTabData(MainActivity.this));
                                getViewPager(MainActivity.this).setCurrentItem(mainTab, false);
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(mainTab)).loadTabPage();
                            } catch (Exception e) {
                                Log.e(e.getMessage());
                            }
                        }
                    }

                    // This runs after every path through the labelled block, including the break.
                    // It resets "goMain" and, once, clears the current tab's WebView cache when
                    // "clearWebviewYn" is set. A single commit writes both changes.
                    SharedPreferences mainPrefs = getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mainPrefs.edit();
                    editor.putBoolean("goMain", false);

                    if(mainPrefs.getBoolean("clearWebviewYn", false) && tabPagerAdapter != null) {
                        maintab_webview_fragment ff = (maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex);
                        ff.clearCache();
                        editor.putBoolean("clearWebviewYn", false);
                    }

                    editor.commit();

                    // tabLoadedTime is only set on this fallback branch, not for intent or
                    // tabDispSeqYn starts.
                    tabLoadedTime = System.currentTimeMillis();
                }
            } else if(msg.what == HDR_MSG_RELOAD_TABS || msg.what == HOME_TAB_WHAT) {
                dismissSeeAllDialog();
                int mainTab = mainActControl.findTabIndex("TabNm", "newHome", getTabData(MainActivity.this));
                int eventTab = mainActControl.findTabIndex("TabNm", "event", getTabData(MainActivity.this));

                try {
                    if (getViewPager(MainActivity.this) != null) {
                        Log.d("GHTEST__", "getItem" + tabPagerAdapter.getItem(mainTab) + "reload webview.");
                        getViewPager(MainActivity.this).setCurrentItem(mainTab, false);    //탭 초기화
                        maintab_webview_fragment ff = (maintab_webview_fragment) tabPagerAdapter.getItem(mainTab);
                        ff.initWebview();
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(mainTab)).reloadWithParam("cacheYn=N");

                        maintab_webview_fragment ffEvent = (maintab_webview_fragment) tabPagerAdapter.getItem(eventTab);
                        ffEvent.refresh();

                        // Only the icon of tab 2 is fetched again, and only when its URL contains
                        // ".webp" in any letter case.
                        String iconUrl = getTabData(MainActivity.this).template_list[2].dispImflNm;
                        if(iconUrl.toLowerCase(Locale.ROOT).contains(".webp")) {
                            TabLayout.Tab tab = getTabLayout(MainActivity.this).getTabAt(2);
                            View tabView = tab.getCustomView();
                            ImageView headerImage = tabView.findViewById(R.id.Rj);
                            setTabIconImage(MainActivity.this, headerImage);
                            loadWebpIntoImage(2, getTabIconImage(MainActivity.this), iconUrl);
                        }
                    }

                    // This shares the try block above, so an exception earlier in it also skips
                    // the etv refresh.
                    int etvTabPosition = mainActControl.findTabIndex("TabNm", "etv", getTabData(MainActivity.this));

                    if (getViewPager(MainActivity.this) != null) {
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(etvTabPosition)).refresh();
                    }
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            } else if(msg.what == HDR_MSG_EMPTY_ACTION) {

            } else if(msg.what == HDR_MSG_APP_BAR_INIT) {
                // Init passes a new AppBarLayout.Behavior with top margin 0. Reset passes null.
                initTabSelection();
                changeBehaviorLayoutParams(appBarLayout, new AppBarLayout.Behavior(), 0);
            } else if(msg.what == HDR_MSG_APP_BAR_RESET) {
                resetTabPosition();
                changeBehaviorLayoutParams(appBarLayout, null, 0);
            } else if(msg.what == HDR_MSG_TAB_MOVE) {
                // arg1 carries the target tabSeq. A pending "main_load_url" preference is loaded
                // into that tab once and then cleared. Otherwise the tab's WebView is only set up.
                try {
                    SharedPreferences sp = getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                    final String moveUrl = sp.getString("main_load_url", "");
                    final int mainTab = mainActControl.findTabIndex("tabSeq", String.valueOf(msg.arg1), getTabData(MainActivity.this));
                    Log.d("test!!!!", "HDR_MSG_TAB_MOVE 탭이동 mainTab : " + mainTab);

                    Log.d("test!!!!", "HDR_MSG_TAB_MOVE 탭이동 current item : " + getViewPager(MainActivity.this).getCurrentItem());
                    if (getViewPager(MainActivity.this) != null ) {
                        getViewPager(MainActivity.this).setCurrentItem(mainTab, false);

                        if(StringUtil.isEmpty(moveUrl) && getViewPager(MainActivity.this).getCurrentItem() != mainTab) {
                            Log.d("test!!!!", "moveUrl is empty");
                            maintab_webview_fragment ff = (maintab_webview_fragment) tabPagerAdapter.getItem(mainTab);
                            ff.loadTabPage();
                        }

                        final SharedPreferences.Editor editor = sp.edit();
                        // Clearing this flag keeps the tab-data-complete branch from routing
                        // through applyTabSequence again.
                        editor.putBoolean("tabDispSeqYn", false);
                        editor.commit();
                    } else {
                        Log.d("test!!!!", "view없음");
                    }

                    if (TextUtils.isEmpty(moveUrl)) {
                        maintab_webview_fragment ff2 = (maintab_webview_fragment) tabPagerAdapter.getItem(mainTab);
                        ff2.initWebview();
                    } else {
                        // The URL is cleared before loading, so it is used only once.
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("main_load_url", "");
                        editor.commit();
                        Log.d("moveUrl : " + moveUrl);
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(mainTab)).loadUrl(moveUrl);
                    }
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }

            } else if(msg.what == HDR_MSG_APP_BAR_EXPAND) {

                try {
                    // With ARG_COLLAPSE the app bar is expanded. Every other arg1, including
                    // ARG_COLLAPSED, collapses it.
                    if(msg.arg1 == ARG_COLLAPSE) {
                        appBarLayout.setExpanded(true);
                    } else {
                        appBarLayout.setExpanded(false);
                    }
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            } else if(msg.what == HDR_MSG_BOTTOM_LAYER_HIDE) {
                // With ARG_COLLAPSE the bottom layer is set gone. Every other arg1 shows it.
                if(msg.arg1 == ARG_COLLAPSE) {
                    setBottomLayerGone();
                } else {
                    showBottomLayer();
                }
            }else if(msg.what == HDR_MSG_INIT_WEB_START) {
                // This waits 2000 ms. initWebUrl is read when the runnable runs, not when the
                // message arrives. The splash is dismissed only after WebActivity has been
                // started, and only if it is still showing.
                MainActivity.this.messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("UX-14433 onActivityResult, WebActivity HDR_MSG_INIT_WEB_START ");
                        Intent intent = new Intent(MainActivity.this, WebActivity.class);
                        intent.putExtra(StaticParameter.isTranceparentKey, false);
                        intent.putExtra(StaticParameter.urlKey, initWebUrl);
                        Log.d("[Ixvotor] HDR_MSG_INIT_WEB_START initWebUrl : "+ initWebUrl);
                        startActivity(intent);
                        if(splashDialog.isShowing()){
                            splashDialog.dismiss();
                        }
                    }
                }, 2000);
            }
        }
    };

    public ProgressDialog progressDialog = null;

    /**
     * The static methods below pass straight through to members of the given activity. They add no
     * checks, so a null activity throws.
     */
    public static void setPopupPosition(MainActivity activity, int position) {
        activity.popupPosition = position;
    }

    public static void callHandleAppLogin(MainActivity activity, AppLoginVO vo, String s) {
        activity.handleAppLogin(vo, s);
    }

    public static void callChangeBehaviorLayoutParams(MainActivity activity, View view, CoordinatorLayout.Behavior behavior, int topMargin) {
        activity.changeBehaviorLayoutParams(view, behavior, topMargin);
    }

    public static void callSetBadgeCount(MainActivity activity, TextView view, int count) {
        activity.setBadgeCount(view, count);
    }

    public static void callResetTabPosition(MainActivity activity) {
        activity.resetTabPosition();
    }

    public static void callSelectTab(MainActivity activity, int position) {
        activity.selectTab(position);
    }

    public static void logLoginState(boolean isLogin) {
        Log.d("MainActivity checkToken() isLogin : " + isLogin);
    }

    public static void callSendGaEvent(MainActivity activity, String s, String s1, String s2) {
        activity.sendGaEvent(s, s1, s2);
    }

    public static void callHideLoading(MainActivity activity) {
        activity.hideLoading();
    }

    public static GoogleAnalyticsBuilder getAnalyticsBuilder(MainActivity activity) {
        return activity.analyticsBuilder;
    }

    public static void callInitTabLayout(MainActivity activity) {
        activity.initTabLayout();
    }

    public static BackPressCloseHandler getBackPressCloseHandler(MainActivity activity) {
        return activity.backPressCloseHandler;
    }

    public static void callInitTabSelection(MainActivity activity) {
        activity.initTabSelection();
    }

    public static BottomBarViewModel getBottomBarViewModel(MainActivity activity) {
        return activity.bottomBarViewModel;
    }

    public static void callRefreshLoginView(MainActivity activity) {
        activity.refreshLoginView();
    }

    public static int getInitStep(MainActivity activity) {
        return activity.initStep;
    }

    public static void callLoadWebpIntoImage(MainActivity activity, int position, ImageView view, String url) {
        activity.loadWebpIntoImage(position, view, url);
    }

    public static String getInitWebUrl(MainActivity activity) {
        return activity.initWebUrl;
    }

    public static void callRequestImageOrVideoUpload(MainActivity activity, ArrayList list, ArrayList list1) {
        activity.requestImageOrVideoUpload(list, list1);
    }

    public static boolean getBackPressEnabled(MainActivity activity) {
        return activity.isBackPressEnabled;
    }

    public static void callShowEventPopup(MainActivity activity) {
        activity.showEventPopup();
    }

    public static boolean getHasShownSplash(MainActivity activity) {
        return activity.hasShownSplash;
    }

    public static void callCheckMainHomeLink(MainActivity activity) {
        activity.checkMainHomeLink();
    }

    /**
     * This method does nothing with its argument.
     */
    public static void ignoreFlag(boolean isLogin) {}

    public static boolean getSkipScrollSync(MainActivity activity) {
        return activity.skipScrollSync;
    }

    public static void callRequestMainPopup(MainActivity activity, MainActivityDialogListener listener) {
        activity.requestMainPopup(listener);
    }

    public static boolean getNetworkChecked(MainActivity activity) {
        return activity.isNetworkChecked;
    }

    public static void callLoadTabIcon(MainActivity activity, int position, ImageView view, String url) {
        activity.loadTabIcon(position, view, url);
    }

    public static boolean getRecentShoppingOpen(MainActivity activity) {
        return activity.isRecentShoppingOpen;
    }

    public static void callHandleUrl(MainActivity activity, String url) {
        activity.handleUrl(url);
    }

    public static int getSelectedPosition(MainActivity activity) {
        return activity.selectedPosition;
    }

    public static void callRefreshHeader(MainActivity activity) {
        activity.refreshHeader();
    }

    public static String getPendingUrl(MainActivity activity) {
        return activity.pendingUrl;
    }

    public static void callRefreshBottomBar(MainActivity activity) {
        activity.refreshBottomBar();
    }

    public static boolean getMainLoaded(MainActivity activity) {
        return activity.isMainLoaded;
    }

    public static void callRefreshShortcutMenu(MainActivity activity) {
        activity.refreshShortcutMenu();
    }

    public static MainActivityDialogListener getDialogListener(MainActivity activity) {
        return activity.dialogListener;
    }

    public static void callSendTrackingEvent(MainActivity activity, String s, String s1) {
        activity.sendTrackingEvent(s, s1);
    }

    public static SplashDialog getSplashDialog(MainActivity activity) {
        return activity.splashDialog;
    }

    public static void callShowNetworkErrorDialog(MainActivity activity) {
        activity.showNetworkErrorDialog();
    }

    public static Handler getMessageHandler(MainActivity activity) {
        return activity.messageHandler;
    }

    public static void callShowToastMessage(MainActivity activity, String message) {
        activity.showToastMessage(message);
    }

    public static int getPopupTabIndex(MainActivity activity) {
        return activity.popupTabIndex;
    }

    public static LeftDrawerCtl getLeftDrawerCtl(MainActivity activity) {
        return activity.mLeftDrawerCtl;
    }

    public static int getPreviousTabIndex(MainActivity activity) {
        return activity.previousTabIndex;
    }
}
