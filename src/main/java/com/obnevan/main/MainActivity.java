/*
 * Runs the app's main screen: a ViewPager of web-view tab fragments built from server tab data, a
 * top app bar with a logo and search banner, a server-configured bottom tab bar and a left drawer.
 * onCreate calls initViews and then init, whose loadBaseData has mainActControl fetch tab data.
 * Its onComplete sends a message that messageHandler turns into tabs through setTabData,
 * initTabLayout and setupTabPager before it picks the first tab. Delayed and cross-thread work
 * goes through messageHandler by integer code. Methods share dynamicTabVo, tabPagerAdapter,
 * currentTabIndex and flags kept in the 'hmall_pref' and 'com.obnevan' preference files.
 */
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
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.tasks.Task;
import com.obnevan.common.LoginUtil;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.vo.AppLoginResponse;
import com.obnevan.common.network.vo.BenefitBannerVO;
import com.obnevan.common.view.BottomGnbBenefitBottomSheetDialog;
import com.obnevan.common.view.IconWithConfirmDialog;
import com.obnevan.common.view.SharedWebViewManager;
import java.util.List;
import java.util.Set;
import org.jetbrains.annotations.NotNull;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obnevan.common.HmallURL;
import com.obnevan.common.network.vo.MainPopupInfoVO;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.preference.HmallPreference;
import java.util.Collections;
import kotlin.Unit;
import com.airbnb.lottie.LottieComposition;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.ixvotor.c;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.network.repository.MainRepository;
import unnamed.StringUtil2;
import com.facebook.applinks.AppLinkData;
import com.google.gson.internal.LinkedTreeMap;
import com.obnevan.common.CircleWithBorderTransformation;
import com.obnevan.common.GlideUtils;
import com.obnevan.common.network.vo.DispIconVO;
import com.obnevan.common.view.HmallExtensionKt;
import com.obnevan.main.adapter.MainRollingAdapter;
import java.util.Optional;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obnevan.common.data.HmallFirebaseRemoteConfig;
import com.obnevan.common.network.vo.BottomGnbVO;
import android.view.inputmethod.InputMethodManager;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.main.setting.SettingAct;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.CookieManager;
import androidx.appcompat.app.ActionBarDrawerToggle;
import com.nordatra.mls.LibraryManager;
import com.google.firebase.messaging.FirebaseMessaging;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.Display;
import com.obnevan.common.FileHelper;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.main.media.EditImageActivity;
import java.io.File;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import com.nordatra.mls.MessageEvent;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.view.HmallShareDialog;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.Manifest;
import android.animation.ObjectAnimator;
import androidx.core.app.NotificationManagerCompat;
import com.obnevan.common.view.HmallWebviewLayerDialog;
import com.obnevan.system.async.ImageUploadAsyncTask;
import com.obnevan.system.resource.HmallVariable;
import org.json.JSONException;
import androidx.fragment.app.FragmentManager;
import com.obnevan.main.fragment.SeeAllDialogAdapter;
import com.obnevan.main.fragment.SeeAllDialogFragment;
import com.obnevan.main.media.GalleryVO;
import com.obnevan.main.vo.SeeAllItem;
import org.json.JSONArray;

/**
 * The two implemented interfaces are how tab fragments and web fragments call back into this
 * activity; the overridden methods further down show dialogs, move tabs, toggle bars and run
 * JavaScript on the current tab. The static field instance points at the most recently created
 * activity, because onCreate sets it. Static helpers that take a MainActivity argument mostly read
 * one field or forward to one method.
 */
public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg {

    // message codes handled by messageHandler
    public static int HDR_MSG_APP_BAR_RESET = 3;
    /**
     * Tab-move message. arg1 holds a tab's display sequence (mainDispSeq), not a pager index, and
     * the handler converts it with findTabIndex on 'tabSeq'. The senders use MSG_TAB_MOVE, which
     * starts with the same value 5, so the two fields must stay equal or the message is never
     * matched.
     */
    public static int HDR_MSG_TAB_MOVE = 5;
    /**
     * App bar message. An arg1 equal to ARG_COLLAPSE expands the app bar and any other value
     * collapses it, so setGnbExpanded(true) sends ARG_COLLAPSE to get an expanded bar. The senders
     * use MSG_APP_BAR_EXPAND, which starts with the same value 6.
     */
    public static int HDR_MSG_APP_BAR_EXPAND = 6;
    /**
     * Bottom layer message: an arg1 equal to ARG_COLLAPSE hides the layer through
     * setBottomLayerGone, and any other value shows it through showBottomLayer. The senders use
     * MSG_BOTTOM_LAYER_HIDE, which starts at the same value 7.
     */
    public static int HDR_MSG_BOTTOM_LAYER_HIDE = 7;
    /**
     * The handler has an empty branch for this code, so sending it does nothing.
     */
    public static int HDR_MSG_EMPTY_ACTION = 8;
    /**
     * Makes the handler wait 2 seconds, then open WebActivity on initWebUrl and dismiss the splash
     * dialog. splashDialog is used there without a null check, so the splash must have been
     * created by initSplash.
     */
    public static int HDR_MSG_INIT_WEB_START = 10;
    /**
     * Handled by the same branch as HDR_MSG_RELOAD_TABS; moveToHomeTab, sendHomeTabMessage and
     * setDefaultTab send it to select and reload the home tab.
     */
    public static int HOME_TAB_WHAT = 11;
    /**
     * arg1 values for the app bar and bottom layer messages. The handlers test only for
     * ARG_COLLAPSE, so ARG_COLLAPSED or any other number takes the other branch: the app bar
     * collapses and the bottom layer shows.
     */
    public static int ARG_COLLAPSE = 61;
    public static int ARG_COLLAPSED = 62;
    /**
     * onActivityResult compares literal numbers rather than these names: it handles 9805 as a
     * camera result, 9806 as a gallery result that may go to the HT_UUID upload, and 9809 as a
     * single gallery pick. REQUEST_CODE_LOGIN2 further down has the same value 9809 as
     * REQUEST_CODE_WEB_RESULT.
     */
    public static final int REQUEST_CODE_LOGIN = 9805;
    public static final int REQUEST_CODE_WEB_RESULT = 9809;
    public static final int REQUEST_CODE_IMAGE_UPLOAD = 9806;
    public static boolean fitStatusBar;
    /**
     * Set to this activity in onCreate before init runs. init's
     * CommonUtil.isWifiConnected(instance), buildGaParams and several dialogs read it, so it
     * always means the latest created MainActivity, not necessarily the one running the code.
     */
    public static MainActivity instance;
    /**
     * onRequestPermissionsResult compares the request code with this value. It starts at 20000,
     * the same as NOTIFICATION_PERMISSION_REQUEST_CODE, which checkNotificationPermission passes
     * to requestPermissions, so the two checks line up as long as both keep that value.
     */
    public static int LOADING_TIMEOUT_MS = 20000;
    /**
     * Has no initializer, so it starts at 0. loadBaseData's onComplete sends
     * MSG_TAB_DATA_COMPLETE, which also starts at 0, and the handler's first branch matches it
     * through this field; the two must keep the same value or the tabs are never built.
     */
    public static int HDR_MSG_TABDATA_COMPLETE;
    /**
     * The handler compares against these HDR_ names, while most senders use the MSG_ copies
     * declared further down with the same starting values (1 for reload, 2 for app bar init), so a
     * change to one set has to be mirrored in the other.
     */
    public static int HDR_MSG_RELOAD_TABS = 1;
    public static int HDR_MSG_APP_BAR_INIT = 2;
    /**
     * init adds the activity's simple class name; because it is a set, creating the activity again
     * adds the same name only once.
     */
    public static final HashSet<String> activityNames = new HashSet<>();

    /**
     * Read through getPendingUrl and getBackUrl; the history-back button in initGnbBtn passes it
     * to WebActivity as historyUrlKey only when it is not null.
     */
    public String pendingUrl;
    public GoogleAnalyticsBuilder analyticsBuilder;
    /**
     * Created in onCreate after init has set context, so it starts with the application context
     * and registers its callback there; onDestroy unregisters whichever instance the field holds
     * at that time.
     */
    public CheckNetworkState networkState;
    /**
     * Created in init; the GA_DATA callbacks of the recent-shopping layer and the layer dialog
     * re-create it from instance if it is null before forwarding web GA data.
     */
    public GoogleAnalyticsBuilder.WebAppInterface webAppInterface;
    /**
     * Used only when ConstansUtil.debugEnabled is true: onCreate creates one, each onResume
     * replaces it through initShakeUtil and starts listening, and onPause stops listening.
     */
    public ShakeUtil shakeUtil;
    /**
     * The scroll-sync task stored after tab data loads. initTabLayout's touch listener cancels it
     * and posts it again on mainHandler 500 ms after each ACTION_UP, through getPageChangeHandler
     * and getPageChangeRunnable.
     */
    public Runnable pendingRunnable;
    /**
     * Obtained from ViewModelProvider at the start of onCreate; this activity feeds it the current
     * page name, the floating button height, the app bar scroll offset and the bottom bar offset.
     */
    public BottomBarViewModel bottomBarViewModel;
    public RelativeLayout rootLayout;
    public BackPressCloseHandler backPressCloseHandler;
    /**
     * The bottom navigation layer (navigate_bottom_layer). hideNavBottomLayer, navShowYn and
     * setAppBarVisibility change its visibility, and selecting any top tab makes it visible again.
     */
    public LinearLayout tabBarLayout;
    public View bottomLayerView;
    public TabLayout bottomTabLayout;
    public TextView countTextView;
    public TabLayout tabLayout;
    public ImageView logoImageView;
    public boolean isLoaded;
    /**
     * Assigned in initTabLayout once tab data has arrived; until then it is null, which is why
     * many methods check it before use.
     */
    public ViewPagerNonPaging viewPager;
    public TextView titleTextView;
    public View headerView;
    /**
     * Shared slot for the image view of a top tab: setHeaderImage and setTabIconImage both write
     * it and getHeaderImage and getTabIconImage both read it, so whichever caller wrote last
     * decides which view the next icon load targets.
     */
    public ImageView headerImage;
    /**
     * Vertical ViewPager2 filled by showRollingLogo; onDestroy clears its adapter.
     */
    public ViewPager2 logoPager;
    public Handler logoSlideHandler;
    public Runnable logoSlideRunnable;
    /**
     * The content area under the app bar. The logo methods change its RelativeLayout BELOW rule
     * while an animated logo plays and set it back afterwards.
     */
    public FrameLayout contentFrame;
    /**
     * Application context assigned in init; it is null before that, so showPushAgreeDialog,
     * migrateIxvotorPush, initHmallDispIcon and the callers of getContextRef must run after init.
     */
    public Context context;
    public LottieAnimationView loadingAnimation;
    /**
     * R.id.Xh. Its alpha drops to 0 while a Lottie or webp logo is shown and returns to 1 when the
     * logo finishes.
     */
    public RelativeLayout bottomLayerLayout;
    public long createTime;
    public ImageView topButtonImage;
    public long tabLoadedTime;
    /**
     * Created on the first open of the recent-shopping layer and reused afterwards; it is added to
     * rootLayout on each open and removed on each close.
     */
    public RecentShoppingLayout recentShoppingLayout;
    public WebFragment webFragment;
    /**
     * Created in loadBaseData to fetch the bottom tab bar icons; its callback builds the bar in
     * initHmallDispIcon.
     */
    public CommonController commonController = null;
    /**
     * Server tab model. setupTabPager adds one fragment per template_list entry in order, so a
     * pager page index is also an index into template_list, and code throughout reads
     * template_list[currentTabIndex] on that basis.
     */
    public DynamicTabVo dynamicTabVo = null;
    public mainTabViewPagerAdapter tabPagerAdapter = null;
    /**
     * Created in loadBaseData. findTabIndex maps a key kind, 'TabNm' for a display code or
     * 'tabSeq' for a display sequence, plus a value to a page index in the given tab model.
     */
    public MainActControl mainActControl = null;
    public CommonUtil commonUtil = null;
    /**
     * Stays null when the launch intent's isSplashKey extra is "N"; several callers check
     * isShowing on it.
     */
    public SplashDialog splashDialog = null;
    /**
     * The 'com.obnevan' preference file, opened in init; it is a different file from 'hmall_pref'.
     * It holds deferredUrlKey, checkMainHomeLinkKey, pushToken, gaid and the video network
     * setting, and it is null before init runs.
     */
    public SharedPreferences prefs = null;
    public View contentView = null;
    /**
     * Set true when tab data loads and false on a server error. With the drawer open, a back press
     * closes the drawer while this is true and goes to the back-press handler while it is false.
     */
    public Boolean drawerLocked = false;
    /**
     * Read by the HDR_MSG_INIT_WEB_START handler as the page to open.
     */
    public String initWebUrl = "";
    /**
     * Set by navigateToTab to the index of the top tab that was just unselected.
     */
    public int previousTabIndex = -1;
    /**
     * Updated by the pager's onPageSelected; used as the index into tabPagerAdapter and
     * template_list for JavaScript calls, GA names and popup checks.
     */
    public int currentTabIndex = 0;
    /**
     * Holds the status bar top inset recorded by the insets listener, which uses it as top padding
     * while isResumed is false; setTopOffset also writes here. For example, a stored 63 gives 63
     * px of top padding while paused.
     */
    public int dragPage = 0;
    public boolean hasShownSplash = false;
    /**
     * Last display rotation seen by onConfigurationChanged; starts at 0.
     */
    public int initStep = 0;
    /**
     * Set true one second after validateMainPopup fails. dismissMainPopupIfNeeded needs it true,
     * together with shouldShowMainPopup, before it shows the popup, and then clears both.
     */
    public boolean isNetworkChecked = false;
    /**
     * Guards against opening the recent-shopping layer twice; while it is true, a back press
     * removes that layer instead of going back.
     */
    public boolean isRecentShoppingOpen = false;
    /**
     * True after onResume and false after onPause; the insets listener uses the live status-bar
     * inset only while it is true.
     */
    public boolean isResumed = true;
    public int pendingSwitchIndex = 0;
    public int popupPosition = 0;
    /**
     * Display code of the tab for which loadingTab() was last sent; onTabLoadFinished sends it
     * again only when this code changes.
     */
    public String currentTabName = "";
    /**
     * An android.resource URI built from the R class's package name and a fixed numeric resource
     * id.
     */
    public String defaultResourceUri = "android.resource://" + R.class.getPackage().getName() + "/2131231594";
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while the pager settles after a swipe and false after each ACTION_UP. The pending
     * scroll-sync task skips its work while it is true, so a settle inside the 500 ms wait cancels
     * that sync.
     */
    public boolean skipScrollSync = false;
    public int pageState = 0;
    /**
     * Refreshed from remote config on each onTabLoadFinished; when true, the tabs on both sides of
     * the current one are preloaded.
     */
    public boolean loadBothSidesMainTab = true;
    public int selectedPosition = 0;
    /**
     * Main-thread handler for the per-tab runnables in pendingRunnables and for the delayed
     * scroll-sync task.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a top tab position to a posted runnable; stopWebpAtPosition removes and cancels one
     * entry, and removeWebView cancels every entry before clearing the map.
     */
    public final Map<Integer, Runnable> pendingRunnables = new HashMap<>();
    public boolean isFirstResume = true;
    /**
     * Set false when the server main popup is shown, and set by validateMainPopup to whether
     * validation failed.
     */
    public boolean isActivityVisible = false;
    /**
     * Compared with currentTabIndex in onDialogConfirm; both start at 0, so the daily popup check
     * passes while the first tab is showing.
     */
    public int popupTabIndex = 0;
    /**
     * When true, a main popup response or error triggers one more requestMainPopup and then clears
     * the flag.
     */
    public boolean hasShownPopup = false;
    public boolean isLogin = false;
    /**
     * Built by handleAppLoginIntent when a user id is stored; onPause dismisses it if it is still
     * showing and then calls finishAffinity.
     */
    public AppLoginDialog appLoginDialog = null;
    public HmallConfirmDialog confirmDialog = null;
    public AppBarLayout appBarLayout = null;

    /**
     * Shared listener for the startup dialogs. onDialogConfirm shows the event popup only when the
     * current tab is popupTabIndex and the last stored popup time is missing, unparsable or more
     * than one day old; onDialogCancel goes to checkMainHomeLink instead.
     */
    public MainActivityDialogListener dialogListener = new MainActivityDialogListener() {
        @Override
        public void onDialogConfirm() {
            try{
                if(popupTabIndex == currentTabIndex) {
                    // Reads the last popup time in epoch milliseconds from the local database.
                    // Example: a stored 1,000,000 becomes 87,400,000 below, so the popup shows
                    // once the clock is past that.
                    String lastPopupTime = DBManger.getInstance(MainActivity.this).getSqlProperty().getValue(StaticParameter.popUpTimeKey);
                    if(lastPopupTime == null || lastPopupTime.equals("")) {
                        showEventPopup();
                    } else {
                        try {
                            lastPopupTime = String.valueOf(Long.valueOf(lastPopupTime) + 86400000);    //하루 이후인지 확인
                            if (System.currentTimeMillis() > Long.parseLong(lastPopupTime)) {
                                //일자가 갱신되었으면 다시 보여줌.
                                showEventPopup();
                            }
                        } catch (Exception e) {
                            // A stored value that does not parse as a number counts as due, so the
                            // popup shows.
                            showEventPopup();
                        }
                    }
                }
            }catch(Exception e){
                // Any other failure, such as the database lookup throwing, is only logged and no
                // popup is shown.
                Log.e(e.getMessage());
            }

        }

        @Override
        public void onDialogCancel() {
            // Cancel skips the event popup and goes straight to the home-link check, which decides
            // whether the main popup is shown.
            checkMainHomeLink();
        }
    };

    public boolean isMainLoaded = false;

    /**
     * Created without a looper argument while the activity is constructed on the main thread, so
     * every branch runs on that thread. A branch is chosen by comparing msg.what with the HDR_
     * codes, while senders mostly use the MSG_ copies.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Tab data has arrived. The order matters: setTabData stores the model before
            // initTabLayout, because setupTabPager builds one fragment per template_list entry and
            // initTabLayout then decorates one tab per fragment.
            if(msg.what == HDR_MSG_TABDATA_COMPLETE) {

                // The stored password is read from the local database and passed to checkPassword
                // before the UI is built.
                String propertyPw = DBManger.getInstance(getContextRef(MainActivity.this)).getSqlProperty().getValue(StaticParameter.propertyPwKey);
                mainActControl.checkPassword(propertyPw);
                refreshCartCountView();
                mainActControl.requestHmallLogo();
                mainActControl.requestSearchBanner();

                //5. 메인 Tab Data 화면에 불러오기
                setTabData(MainActivity.this, ApplicationData.getInstance().getMainTabListInfo());
                // Must follow setTabData; with a null model setupTabPager would have no
                // template_list to iterate.
                initTabLayout();
                // Records the home tab's index; onPageSelected and dismissMainPopupIfNeeded
                // compare currentTabIndex with it to decide when a deferred main popup can show.
                setMainTabIndex(MainActivity.this, mainActControl.findTabIndex("TabNm", StaticParameter.newHomeKey, getTabData(MainActivity.this)));

                // Stored as pendingRunnable; initTabLayout's touch listener runs it 500 ms after a
                // finger lifts. It sets the pager's scrollX to the current fragment view's x
                // position, unless a settle has set skipScrollSync in between.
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

                final Intent intent = getIntent();
                Log.d(TAG, "test!!!!: " + intent.getStringExtra("key"));

                final SharedPreferences sharedPreferences = (getApplication()).getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                // Three ways to pick the first tab: an intent that carries both key and tabSeq
                // jumps straight to that tab; otherwise a pending tabDispSeqYn request is handed
                // to applyTabSequence; otherwise the server's first tab, a redraw target or the
                // home tab is chosen.
                if (intent.getStringExtra("key") != null && intent.getStringExtra("tabSeq") != null) {
                    try {
                        // tabSeq is a display sequence; findTabIndex turns it into the page index,
                        // and the fragment there is told directly to load its first page and set
                        // up its WebView.
                        int mainTab = mainActControl.findTabIndex("tabSeq", intent.getStringExtra("tabSeq"), getTabData(MainActivity.this));
                        getViewPager(MainActivity.this).setCurrentItem(mainTab, false);    //탭 초기화
                        maintab_webview_fragment ff = (maintab_webview_fragment) tabPagerAdapter.getItem(mainTab);
                        ff.loadFirstPage();
                        ff.initWebview();
                    } catch (Exception e) {
                        Log.e(e.getMessage());
                    }
                } else if (sharedPreferences.getBoolean("tabDispSeqYn", false)) {
                    // Marks application data as loaded before applyTabSequence posts its tab-move
                    // message.
                    ApplicationData.getInstance().setLoaded(true);
                    applyTabSequence();
                } else {
                    // A labeled block: when a redraw target tab is found, 'break tabSelection'
                    // leaves only this block, skipping the first-tab choice but still running the
                    // preference clean-up after it.
                    tabSelection:
                    {
                        // A server-chosen first tab exists.
                        if (!StringUtil.isEmpty(ApplicationData.getInstance().getMainTabListInfo().mblFirstMainDispSeq)) {
                            try {
                                // restartMainActivity puts the current tab's name here before
                                // relaunching, so a redraw returns to the same tab.
                                String redrawTabDispTrtyNm = getIntent().getStringExtra("redrawTabDispTrtyNm");

                                if (redrawTabDispTrtyNm == null)
                                    redrawTabDispTrtyNm = "";

                                if (redrawTabDispTrtyNm != "" && getTabData(MainActivity.this).template_list != null) {
                                    int pos = 0;
                                    // Walks the tabs in pager order, pos being each entry's page
                                    // index; unlike the other branches, this move is animated.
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

                                    // No tab matched the name, so the server's first tab is used
                                    // exactly as in the branch below.
                                    ApplicationData.getInstance().setLoaded(true);

                                    int firstPos = mainActControl.findTabIndex("tabSeq", String.valueOf(ApplicationData.getInstance().getMainTabListInfo().mblFirstMainDispSeq), getTabData(MainActivity.this));
                                    Log.d("ntest!!!!", "#########탭 로딩완료후 : " + firstPos);

                                    // Index 0 is already the pager's page, and ViewPager reports
                                    // no page change when asked to move to its current item, so
                                    // the first page is loaded directly there; any other index is
                                    // reached by moving the pager without animation.
                                    if(firstPos == 0) {
                                        ((maintab_webview_fragment) tabPagerAdapter.getItem(firstPos)).loadFirstPage();
                                    } else {
                                        getViewPager(MainActivity.this).setCurrentItem(firstPos, false);
                                    }
                                } else {
                                    ApplicationData.getInstance().setLoaded(true);

                                    // Same first-tab choice for the case where no redraw target
                                    // was given.
                                    int firstPos = mainActControl.findTabIndex("tabSeq", String.valueOf(ApplicationData.getInstance().getMainTabListInfo().mblFirstMainDispSeq), getTabData(MainActivity.this));
                                    Log.d("ntest!!!!", "#########탭 로딩완료후 : " + firstPos);

                                    if(firstPos == 0) {
                                        ((maintab_webview_fragment) tabPagerAdapter.getItem(firstPos)).loadFirstPage();
                                    } else {
                                        getViewPager(MainActivity.this).setCurrentItem(firstPos, false);
                                    }

                                }
                            } catch (Exception e) {
                                // Failures here are only logged; the preference clean-up after the
                                // block still runs.
                                Log.d("GHTEST", "[HDR_MSG_TABDATA_COMPLETE ERROR Message]: "+e.getMessage());
                                Log.d("GHTEST", "[HDR_MSG_TABDATA_COMPLETE ERROR FINISH]");
                            }
                        } else {
                            // No server first tab: the home tab, found by its display code
                            // newHomeKey, is selected and loaded.
                            try {
                                ApplicationData.getInstance().setLoaded(true);
                                int mainTab = mainActControl.findTabIndex("TabNm", StaticParameter.newHomeKey, getTabData(MainActivity.this));
                                getViewPager(MainActivity.this).setCurrentItem(mainTab, false);
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(mainTab)).loadFirstPage();
                            } catch (Exception e) {
                                Log.e(e.getMessage());
                            }
                        }
                    }

                    // Runs only on this third path. goMain is cleared, and when clearWebviewYn is
                    // set the current tab's cache is cleared once and that flag reset; both edits
                    // go out in one commit.
                    SharedPreferences mainPrefs = getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mainPrefs.edit();
                    editor.putBoolean("goMain", false);

                    if(mainPrefs.getBoolean("clearWebviewYn", false) && tabPagerAdapter != null) {
                        maintab_webview_fragment ff = (maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex);
                        ff.clearCache();
                        editor.putBoolean("clearWebviewYn", false);
                    }

                    editor.commit();

                    // Time at which the tabs were first shown on this path.
                    tabLoadedTime = System.currentTimeMillis();
                }
            } else if(msg.what == HDR_MSG_RELOAD_TABS || msg.what == HOME_TAB_WHAT) {
                // Home and reload message. Closes any 'seeAll' dialog, moves to the 'newHome' tab
                // and reloads it with cacheYn=N, reloads the 'event' and 'etv' tabs, and replays
                // the third tab's webp icon.
                dismissSeeAllDialog();
                int mainTab = mainActControl.findTabIndex("TabNm", "newHome", getTabData(MainActivity.this));
                int eventTab = mainActControl.findTabIndex("TabNm", "event", getTabData(MainActivity.this));

                try {
                    if (getViewPager(MainActivity.this) != null) {
                        Log.d("GHTEST__", "getItem" + tabPagerAdapter.getItem(mainTab) + "reload webview.");
                        getViewPager(MainActivity.this).setCurrentItem(mainTab, false);    //탭 초기화
                        maintab_webview_fragment ff = (maintab_webview_fragment) tabPagerAdapter.getItem(mainTab);
                        ff.initWebview();
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(mainTab)).reloadWebviewWithParams("cacheYn=N");

                        maintab_webview_fragment ffEvent = (maintab_webview_fragment) tabPagerAdapter.getItem(eventTab);
                        ffEvent.reloadWebview();

                        // Reads the tab at index 2 directly; with fewer than three tabs the index
                        // throws, the catch logs it and the etv reload below is skipped.
                        String iconUrl = getTabData(MainActivity.this).template_list[2].dispImflNm;
                        // Only icons whose file name contains .webp are replayed; the tab's Rj
                        // image becomes the shared header image first.
                        if(iconUrl.toLowerCase(Locale.ROOT).contains(".webp")) {
                            TabLayout.Tab tab = getTabLayout(MainActivity.this).getTabAt(2);
                            View tabView = tab.getCustomView();
                            ImageView headerImage = tabView.findViewById(R.id.Rj);
                            setTabIconImage(MainActivity.this, headerImage);
                            loadWebpIntoImage(2, getTabIconImage(MainActivity.this), iconUrl);
                        }
                    }

                    int etvTabPosition = mainActControl.findTabIndex("TabNm", "etv", getTabData(MainActivity.this));

                    if (getViewPager(MainActivity.this) != null) {
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(etvTabPosition)).reloadWebview();
                    }
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            } else if(msg.what == HDR_MSG_EMPTY_ACTION) {

            } else if(msg.what == HDR_MSG_APP_BAR_INIT) {
                // Scroll flags SCROLL|ENTER_ALWAYS|SNAP and a fresh AppBarLayout.Behavior let the
                // app bar scroll with the content; the reset branch below does the reverse by
                // clearing the flags and removing the behavior.
                initTabSelection();
                changeBehaviorLayoutParams(appBarLayout, new AppBarLayout.Behavior(), 0);
            } else if(msg.what == HDR_MSG_APP_BAR_RESET) {
                resetTabPosition();
                changeBehaviorLayoutParams(appBarLayout, null, 0);
            } else if(msg.what == HDR_MSG_TAB_MOVE) {
                // Tab move. main_load_url in 'hmall_pref' optionally names a page to open in the
                // target tab; it is cleared after use so it applies once.
                try {
                    SharedPreferences sp = getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                    final String moveUrl = sp.getString("main_load_url", "");
                    // arg1 carries the display sequence, which findTabIndex turns into a page
                    // index.
                    final int mainTab = mainActControl.findTabIndex("tabSeq", String.valueOf(msg.arg1), getTabData(MainActivity.this));
                    Log.d("test!!!!", "HDR_MSG_TAB_MOVE 탭이동 mainTab : " + mainTab);

                    Log.d("test!!!!", "HDR_MSG_TAB_MOVE 탭이동 current item : " + getViewPager(MainActivity.this).getCurrentItem());
                    if (getViewPager(MainActivity.this) != null ) {
                        getViewPager(MainActivity.this).setCurrentItem(mainTab, false);

                        // The first page is loaded here only when no URL is waiting and the pager
                        // did not end up on mainTab after the move.
                        if(StringUtil.isEmpty(moveUrl) && getViewPager(MainActivity.this).getCurrentItem() != mainTab) {
                            Log.d("test!!!!", "moveUrl is empty");
                            maintab_webview_fragment ff = (maintab_webview_fragment) tabPagerAdapter.getItem(mainTab);
                            ff.loadFirstPage();
                        }

                        // Clears the pending request so applyTabSequence, which runs again on
                        // resume, new intents and activity results, does not repeat this move;
                        // while the pager is null the flag stays set.
                        final SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("tabDispSeqYn", false);
                        editor.commit();
                    } else {
                        Log.d("test!!!!", "view없음");
                    }

                    // With no saved URL the tab only makes sure its WebView exists; otherwise the
                    // URL is cleared from preferences first and then loaded into the tab.
                    if (TextUtils.isEmpty(moveUrl)) {
                        maintab_webview_fragment ff2 = (maintab_webview_fragment) tabPagerAdapter.getItem(mainTab);
                        ff2.initWebview();
                    } else {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("main_load_url", "");
                        editor.commit();
                        Log.d("moveUrl : " + moveUrl);
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(mainTab)).loadMainTabUrl(moveUrl);
                    }
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }

            } else if(msg.what == HDR_MSG_APP_BAR_EXPAND) {

                try {
                    // ARG_COLLAPSE expands the bar; every other arg1 collapses it.
                    if(msg.arg1 == ARG_COLLAPSE) {
                        appBarLayout.setExpanded(true);
                    } else {
                        appBarLayout.setExpanded(false);
                    }
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            } else if(msg.what == HDR_MSG_BOTTOM_LAYER_HIDE) {
                // ARG_COLLAPSE hides the bottom layer; every other arg1 shows it.
                if(msg.arg1 == ARG_COLLAPSE) {
                    setBottomLayerGone();
                } else {
                    showBottomLayer();
                }
            }else if(msg.what == HDR_MSG_INIT_WEB_START) {
                // Waits 2 seconds before opening the page.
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
     * Static helpers from here on take the activity explicitly and either read or write one field
     * or forward to one instance method. Several names do not match the member they reach, so
     * check the body before relying on a name.
     */
    public static void setPopupPosition(MainActivity activity, int position) {
        activity.popupPosition = position;
    }

    public static void callHandleAppLogin(MainActivity activity, AppLoginVO vo, String reqCode) {
        activity.handleAppLogin(vo, reqCode);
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

    /**
     * Callback for LoginUtil.checkToken in checkLoginToken; it only logs the result.
     */
    public static void logLoginState(boolean isLogin) {
        Log.d("MainActivity checkToken() isLogin : " + isLogin);
    }

    public static void callSendGaEvent(MainActivity activity, String category, String action, String label) {
        activity.sendGaEvent(category, action, label);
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

    public static void callRequestImageOrVideoUpload(MainActivity activity, ArrayList imageList, ArrayList videoList) {
        activity.requestImageOrVideoUpload(imageList, videoList);
    }

    public static boolean getLoadBothSidesMainTab(MainActivity activity) {
        return activity.loadBothSidesMainTab;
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
     * Empty callback target for the overlay permission dialog's toggle.
     */
    public static void ignoreFlag(boolean ignoreDialogToggleStatus) {}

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

    public static void callSendTrackingEvent(MainActivity activity, String action, String label) {
        activity.sendTrackingEvent(action, label);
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
    /**
     * Same value as REQUEST_CODE_WEB_RESULT.
     */
    public static final int REQUEST_CODE_LOGIN2 = 9809;
    /**
     * Read through isFirstLaunch; the GA event at the end of a drag in setupTabPager is sent only
     * while it is true.
     */
    public boolean tabsReady;
    /**
     * The rolling-logo step. It posts itself again through getPostRunnable, which returns this
     * field; onPause cancels it and onResume posts it again after 2 seconds.
     */
    public Runnable delayedRunnable;
    public ImageView iconImage;
    public String currentUrl = "";
    // ViewPager scroll state while a swipe is in progress, -1 when idle
    public int scrollState = -1;
    /**
     * Number of top tabs, set in setupTabPager from the adapter; the wrap-around swipe needs at
     * least 2.
     */
    public int tabCount = 0;
    // 드래그중인지 여부
    public boolean dragging = false;
    /**
     * Set to currentTabIndex when a drag starts.
     */
    public int lastPage = 0;
    /**
     * Set when a drag starts; the next touch event records its x position as touchStartX and
     * clears this flag.
     */
    public boolean waitingTouchStart = false;
    /**
     * Recomputed on every touch event as |touchStartX - x| > swipeThreshold, so only the latest
     * event counts when the drag ends.
     */
    public boolean swipedPastThreshold = false;
    /**
     * A quarter of StaticParameter.screenWidth, or 300 if reading that throws; a 1080 px width
     * gives 270.
     */
    public int swipeThreshold = 0;
    public int touchStartX = 0;
    public boolean keyboardShown = false;
    /**
     * Tab index used for the GA screen name when a drag ends; the GA event is sent only when it
     * differs from currentTabIndex.
     */
    public int menuState = 0;
    /**
     * Index of the home tab, set after tab data loads.
     */
    public int mainTabIndex = 0;
    /**
     * True when the main popup check met a link that is not a main-popup URL; the popup then waits
     * until the home tab is selected or dismissMainPopupIfNeeded runs.
     */
    public boolean shouldShowMainPopup = false;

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

    /**
     * Starts a token check with a logging callback and runs migrateIxvotorPush right away without
     * waiting for that callback. It is reached from the WebView-init callback, its timeout,
     * handleRefreshMessage and refreshLoginView; if the timeout fires first and initialization
     * finishes later, both paths run it.
     */
    private void checkLoginToken() {
        Log.d("MainActivity checkToken() ");

        LoginUtil loginUtil = new LoginUtil();

        loginUtil.checkToken("MainAct", this, success -> {

            logLoginState(success);

        });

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
     * The login token check waits for shared WebView initialization, but no longer than 3 seconds.
     */
    private void initSharedWebView() {
        Log.d("[LOGIN] initSharedWebView (start)");

        // timeout guard in case the shared WebView never finishes initializing
        Handler timeoutHandler = new Handler(msg -> onSharedWebViewTimeout(msg));

        timeoutHandler.sendEmptyMessageDelayed(0, 3000);

        // onWebViewInitFinished receives the same handler so it can remove the pending message 0
        // before it checks the token.
        SharedWebViewManager.shared().initialize(MainApplication.getInstance(), () -> onWebViewInitFinished(timeoutHandler));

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
     * Checks a point against the view's on-screen rectangle, edges included; a null or not-VISIBLE
     * view never matches. Example: a view at screen (0, 1800) sized 1080 x 150 matches y from 1800
     * to 1950.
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
     * Builds one maintab_webview_fragment per template_list entry, in order, each given its entry
     * under 'tabData', so page index and template_list index agree. It then records tabCount, adds
     * the page-change listener and installs the swipe touch listener; dynamicTabVo must already be
     * set.
     */
    public final void setupTabPager(ViewPagerNonPaging paging) {
        tabPagerAdapter = new mainTabViewPagerAdapter(getSupportFragmentManager());

        for (DynamicTabVo.MenuList tabData : dynamicTabVo.template_list) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("tabData", tabData);
            tabPagerAdapter.addFrag(new maintab_webview_fragment(bundle, this));
        }
        paging.setAdapter(tabPagerAdapter);
        tabCount = tabPagerAdapter.getCount();


        paging.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            // Keeps currentTabIndex current, shows a deferred main popup on the home tab, updates
            // the top button and bottom bar page, and prepares the WebViews of both neighbours,
            // wrapping at the ends. With 5 tabs, page 0 prepares pages 4 and 1, and page 4
            // prepares pages 3 and 0.
            @Override
            public void onPageSelected(int page) {
                Log.d(TAG, "onPageSelected pos:" + page);

                currentTabIndex = page;

                Log.d("GHTEST_MAIN_POPUP", "shouldShowMainPopup: " + shouldShowMainPopup);
                Log.d("GHTEST_MAIN_POPUP", "miPos: " + currentTabIndex + " " + getMainTabIndex(MainActivity.this) + " :" + "mainTabSeq");

                // shouldShowMainPopup is not cleared here, so each return to the home tab confirms
                // again until another path clears it.
                if (shouldShowMainPopup && (currentTabIndex == getMainTabIndex(MainActivity.this))) {
                    getDialogListener(MainActivity.this).onDialogConfirm();
                }

                updateCommonData(MainActivity.this);
                // The bottom bar view model is told the new tab's display name.
                getBottomBarViewModel(MainActivity.this).setPage(dynamicTabVo.template_list[currentTabIndex].dispTrtyNm);
                try {
                    // Re-applies the current floating button height; a failure such as a missing
                    // value is only logged.
                    getBottomBarViewModel(MainActivity.this).setFloatingButtonHeight(getBottomBarViewModel(MainActivity.this).getFloatingButtonHeight().getValue());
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

            // Wrap-around swipe, active only when StaticParameter.featureFlag3 is true.
            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("onPageScrollStateChanged", "------------------------------------------------------ stat : " + state);
                if (!(StaticParameter.featureFlag3)) {
                    return;
                }

                // A drag records its start page and asks the touch listener for a fresh start x.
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
                        // scrollState still equal to 1 means the drag ended without SETTLING, so
                        // the pager did not change page. With 5 tabs, such a long drag on page 4
                        // jumps to page 0, and on page 0 to page 4.
                        if (currentTabIndex == (tabCount-1)) {
                            viewPager.setCurrentItem(0, false);
                            Log.d("onPageScrollStateChanged", "Move To first");
                        }
                        else if (currentTabIndex == 0) {
                            viewPager.setCurrentItem((tabCount-1), false);
                            Log.d("onPageScrollStateChanged", "Move To Last");
                        }
                    }
                    // Back to idle.
                    scrollState = -1;
                    try {
                        // GA gets a top-tab navigation event only when tabsReady is true and
                        // menuState differs from the current tab; the screen name uses menuState's
                        // entry and the action uses the new tab's name.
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
                    // Settling overwrites the DRAGGING state, which is how the idle branch tells a
                    // page change from a drag that snapped back.
                    scrollState = ViewPager.SCROLL_STATE_SETTLING;
                    Log.d("onPageScrollStateChanged"," SCROLL_STATE_SETTLING");
                }
            }
        });

        setupTouchListener();
    }

    /**
     * App login outcome: whatever the response, finishAffinity closes this activity and those
     * below it with the same affinity.
     */
    public final void onAppLoginResponse(Object response) {
        Log.d("GHTEST","[APP LOGIN] API RESPONSE ###] "+((AppLoginResponse) response).respMsg);
        finishAffinity();
    }

    public final void setupTouchListener() {

        try {
            // Integer quarter of the screen width; 300 is used if reading it throws.
            swipeThreshold = StaticParameter.screenWidth / 4;
        } catch (Exception e) {
            swipeThreshold = 300;
        }

        // Tracks horizontal travel during a drag for the wrap-around logic; returning false leaves
        // the touch to the pager.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int diffX = (int) Math.abs(touchStartX - event.getX());

                if (isWaitingTouchStart(MainActivity.this)) {
                    setTouchStartX(MainActivity.this, (int) event.getX());
                    waitingTouchStart = false;
                }

                swipedPastThreshold = diffX > swipeThreshold;

                return false;
            }
        });
    }

    /**
     * An app login error also ends with finishAffinity.
     */
    public final void onAppLoginError(HmallApiError apiErr) {
        Log.d("GHTEST", "[APP LOGIN] API RESPONSE ###] ERROR");
        Log.e(apiErr.getErrorMessage());
        finishAffinity();
    }

    /**
     * Shows the benefit bottom sheet with the given banners unless one tagged
     * 'selectGnbBenefitDialog' is already attached. Its callbacks open a banner link in a single
     * WebActivity, show an error dialog when banners fail to load, and send GA with the common
     * parameters added.
     */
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

                    // The link opens in a new WebActivity after any registered one has been
                    // finished, so only one stays on top.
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
                // Reports a banner load failure with a one-button icon dialog whose buttons do
                // nothing.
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
                // Adds gaid, platform, login state and client id before sending.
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
     * Handler callback used to show the app login dialog later; returning false lets the handler's
     * own handleMessage run as well.
     */
    public final boolean showAppLoginDialog(Message msg) {
        appLoginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // transparent background
        appLoginDialog.show();
        return false;
    }

    /**
     * Decides the main popup from a link: an empty link or a main-popup URL shows it now and
     * clears shouldShowMainPopup, while any other link sets the flag so the popup waits for the
     * home tab.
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
     * Calls the page's __closeToolTip() in the current tab when its WebView exists.
     */
    public final void closeWebViewTooltip() {
        if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
            Log.d("AppBarTouch", "call javascript closeToolTip() ");
            ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:__closeToolTip()");
        }
    }

    /**
     * Reads the saved home link (checkMainHomeLinkKey in 'com.obnevan'). A link containing
     * 'goHmall' is resolved by the server first: a '/gate' path with a 'link' query containing
     * 'goHmall' uses that query value, otherwise the whole link, with the base URL prefixed when
     * missing. The destination then goes to validateMainPopup; any other link goes straight to
     * handleMainPopupUrl.
     */
    public final void checkMainHomeLink() {
        String checkMainPopupUrl, mUrl;
        mUrl = prefs.getString(StaticParameter.checkMainHomeLinkKey, "");
        Log.d(new Object[]{"GHTEST_MAIN_POPUP", "checkMainHomeLink: " + mUrl + " " + mUrl.isEmpty()});

        Uri uri = Uri.parse(mUrl);
        String lastpath = uri.getPath();
        String strLinkURI = uri.getQueryParameter("link");

        if (mUrl.contains("goHmall")) {
            if (lastpath.contains("/gate") && strLinkURI != null && strLinkURI.contains("goHmall")) {
                Log.d("GHTEST_MAIN_POPUP","앱링크 link : "+strLinkURI+" "+strLinkURI.isEmpty());
                Log.d("GHTEST_MAIN_POPUP","앱링크 checkMainHomeLink: "+strLinkURI+" "+strLinkURI.isEmpty());
                checkMainPopupUrl = strLinkURI;
            } else {
                checkMainPopupUrl = mUrl;
            }

            String popupUrl;
            // Example: a base ending in '.com/' plus a link starting with '/' gives '.com//...',
            // which the next line turns into '.com/...'.
            popupUrl = checkMainPopupUrl.contains(StaticParameter.wwwBaseUrlAlt) ? checkMainPopupUrl : StaticParameter.wwwBaseUrlAlt + checkMainPopupUrl;
            popupUrl = popupUrl.replace("com//", "com/");

            mainActControl.requestDestination(popupUrl, (loginStatus) -> validateMainPopup(loginStatus));
        } else {
            handleMainPopupUrl(mUrl);
        }
    }

    /**
     * Called on resume: on the home tab, a deferred popup is shown only after a failed validation
     * has set isNetworkChecked, and both flags are then cleared.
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

    /**
     * Handles launch links in order: an HT_RoomName extra opens the review page for result 1; the
     * deferredUrlKey value is copied to checkMainHomeLinkKey and, if not empty, opened in
     * WebActivity; the dtv deferred URL is cleared and passed to dtvRemote; finally deferredUrlKey
     * is cleared. init runs this directly and again one second later through scheduleMainRefresh,
     * and each run copies the deferredUrlKey value current at that time.
     */
    public final void handleDeeplink() {
        Log.d("#deeplink","in");

        if (getIntent().getStringExtra("HT_RoomName") != null) {
            String moveUrl = StaticParameter.wwwBaseUrlAlt + StaticParameter.myReviewPath;
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra(StaticParameter.isTranceparentKey, false);
            intent.putExtra(StaticParameter.urlKey, moveUrl);
            startActivityForResult(intent, 1);
        }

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
                // URLs starting with http open as given, values starting with '/' get the base URL
                // prefixed, and anything else opens nothing.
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
                // Removes the activity transition animation.
                overridePendingTransition(0,0);

            } catch (Exception e) {
                Log.e("DUER", "############## Deferred 페이지 이동오류 : " + e.getMessage());
            }
        }

        String dtvDeferredUrl = prefs.getString(StaticParameter.dtvDeferredUrlKey, "");
        Log.d(new Object[]{"#dtv deeplink", "in :" + dtvDeferredUrl});
        if (!StringUtil.isEmpty(dtvDeferredUrl)) {

            try {
                // The dtv URL is cleared before it is used, so it is handled once.
                prefsEditor.putString(StaticParameter.dtvDeferredUrlKey, "");
                prefsEditor.commit();

                if (splashDialog != null && splashDialog.isShowing()) {
                    splashDialog.dismiss();
                }

                dtvRemote(dtvDeferredUrl);
            } catch (Exception e) {
                Log.e("DUER", "############## Deferred 페이지 이동오류 : " + e.getMessage());
            }
        }
        prefsEditor.putString(StaticParameter.deferredUrlKey, "");

        prefsEditor.commit();
    }

    /**
     * True when the path contains '/index' with neither mainDispSeq nor mainSeq in the query, when
     * either of those equals "89", or when the path contains 'main&u89'. Examples: '/index?x=1' is
     * true, '/index?mainSeq=3' is false, '/p?mainDispSeq=89' is true.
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
     * Stores a successful FCM token as 'pushToken' in the 'com.obnevan' file; a failed task stores
     * nothing.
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

    /**
     * Copies of the HDR_ codes with the same starting values; senders use these names while the
     * handler compares with the HDR_ ones.
     */
    public static int MSG_APP_BAR_RESET = 3;
    public static int MSG_TAB_MOVE = 5;
    public static int MSG_APP_BAR_INIT = 2;
    public ImageView logoImage;
    public long lastPressedTime;

    /**
     * Decides which consent dialog to show from the 'hmall_pref' flags and the last-shown times in
     * the local database; each dialog stays hidden for a week after its stored time. The night
     * dialog is due only when nightPushYn is not "Y" and mktPushYn is not "N": marketing "Y" with
     * night "N" is due, while marketing "N" never is.
     */
    public final void showPushAgreeDialog(MainActivityDialogListener dialogListener) {
        Log.d("UX-10915 showPushAgreeDialog");
        String lastDayStr = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.pushAgreePopUpTimeKey);
        String nightDayStr = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.nightAgreePopUpTimeKey);

        SharedPreferences pref = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        String mktPushYn = pref.getString("mktPushYn", "N");
        String nightPushYn = pref.getString("nightPushYn", "N");

        Log.d("UX-10915 showPushAgreeDialog localMktPushYn : " + mktPushYn);
        Log.d("UX-10915 showPushAgreeDialog localNgtPushYn : " + nightPushYn);

        boolean bShowNightAgreeDialog = !("Y".equals(nightPushYn) || "N".equals(mktPushYn));

        if (nightDayStr != null && !nightDayStr.equals("")) {
            try {
                // Example: a stored 1,000,000,000 keeps the night dialog hidden until the clock
                // passes 1,604,800,000.
                long convertNewDate = Long.valueOf(nightDayStr) + 604800000L; // 1주일 후
                Log.d("UX-11478  System.currentTimeMillis() :" + System.currentTimeMillis());
                Log.d("UX-11478  savedLong :" + convertNewDate);
                // 1주 지났는지 여부
                if (System.currentTimeMillis() <= convertNewDate) {
                    bShowNightAgreeDialog = false;
                    Log.d("UX-11478 bShowNightAgreeDialog false222");
                }
            } catch (Exception e) {
                Log.d("DUER", "야간동의팝업 시간체크 에러 : " + e.getMessage());
            }
        }
        // Built here whether or not it will be shown.
        Dialog popupNightAgreeDialog = new PopupNightAgreeDialog(this, dialogListener);

        // The push dialog is due whenever mktPushYn is not "Y", subject to the same one-week wait.
        boolean bShowPushAgreeDialog = !"Y".equals(mktPushYn);
        if (lastDayStr != null && !lastDayStr.equals("")) {
            try {
                long convertNewDate = Long.valueOf(lastDayStr) + 604800000L; // 1주일 후
                if (System.currentTimeMillis() <= convertNewDate) {
                    bShowPushAgreeDialog = false;
                }
            } catch (Exception e) {
                Log.d("DUER", "푸시동의팝업 시간체크 에러 : " + e.getMessage());
            }
        }

        // The push dialog wins over the night dialog. checkMainHomeLink runs only when neither is
        // due, so a due dialog whose showing flag is false shows nothing and also skips that call.
        if (bShowPushAgreeDialog) {
            Dialog popupPushAgreeDialog = new PopupPushAgreeDialog(this, dialogListener);
            // Shown only while PopupPushAgreeDialog.isShowing is true, with a transparent window,
            // half dimming and no cancel on outside touches.
            if (PopupPushAgreeDialog.isShowing) {
                popupPushAgreeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                popupPushAgreeDialog.getWindow().setDimAmount(0.5f);
                popupPushAgreeDialog.show();
                popupPushAgreeDialog.setCanceledOnTouchOutside(false);
            }
        } else if (bShowNightAgreeDialog) {
            if (PopupNightAgreeDialog.showing) {
                popupNightAgreeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                popupNightAgreeDialog.getWindow().setDimAmount(0.5f);
                popupNightAgreeDialog.show();
                popupNightAgreeDialog.setCanceledOnTouchOutside(false);
            }
        } else {
            Log.d("GHTEST_MAIN_POPUP", "showMainPopupBridge();");
            checkMainHomeLink();

            Log.d("UX-11478    showMainPopup();");
        }
    }

    /**
     * Handler callback that stops listening for the shared WebView refresh and rechecks the login
     * token; returning false leaves the message to the handler too.
     */
    public final boolean handleRefreshMessage(Message message) {
        SharedWebViewManager.shared().removeRefreshListener();
        checkLoginToken();
        return false;
    }

    /**
     * Posts showLottieBanner to the main thread with the arguments reordered as (showLogo, url,
     * backColor). onLottieLoaded fills backColor with the logo's dispUrl, so showLottieBanner
     * receives that link as its linkUrl and uses it for clicks.
     */
    public void loadLogoAnimation(String url, String backColor, Boolean showLogo) {
        new Handler(Looper.getMainLooper()).post(() -> showLottieBanner(showLogo, url, backColor));
    }

    /**
     * Kotlin callback for the shared WebView: the pending timeout message is removed so the
     * timeout does not check the token again, then the login token is checked. Returns null as the
     * Unit result.
     */
    public final Unit onWebViewInitFinished(Handler handler) {
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        checkLoginToken();
        Log.d("[LOGIN] init WebView (end)");
        return null;
    }

    /**
     * Cancels each posted per-tab runnable in pendingRunnables and shows the first frame of that
     * tab's webp icon, then empties the map; onPause reaches it through stopAllWebp.
     */
    public void removeWebView() {
        for (Map.Entry<Integer, Runnable> entry : pendingRunnables.entrySet()) {
            mainHandler.removeCallbacks(entry.getValue());

            int index = entry.getKey();

            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null && tab.getCustomView() != null) {
                stopWebpAtPosition(index, (ImageView) tab.getCustomView().findViewById(com.obnevan.R.id.Rj),
                        dynamicTabVo.template_list[index].dispImflNm);
                Log.d("UX-13839 maintab_webview_fragment, stopAllWebp > stopWebpAtPosition");
            }
        }

        pendingRunnables.clear();
    }

    /**
     * The given text is appended unchanged after 'javascript:' and loaded in the current tab's
     * WebView, so it has to be a complete script such as a function call.
     */
    public final void executeJavascriptOnCurrentTab(String key) {
        ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + key);
    }

    // 탭 아이콘의 webp 애니메이션을 멈추고 첫 프레임만 표시
    public final void stopWebpAtPosition(int position, ImageView imageView, String imagePath) {
        // The position's pending runnable, if any, is removed from the map and cancelled first.
        Runnable runnable = pendingRunnables.remove(Integer.valueOf(position));
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
        // Only paths ending in .webp, in any letter case, are frozen: a running animation is
        // stopped, Glide's load on the view is cleared, and a still bitmap at frame time 0 is
        // loaded and set with no animation.
        if (imageView != null && imagePath != null && imagePath.toLowerCase(Locale.ROOT).endsWith(".webp")) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            Glide.with(imageView.getContext()).clear(imageView);
            String url = HmallURL.getImageBaseUrl() + "/" + imagePath;
            Glide.with(imageView.getContext()).asBitmap().load(url).apply(RequestOptions.frameOf(0L))
                    .dontAnimate().into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}
                    });
            Log.d("UX-13839 stopWebpAtPosition (Glide CustomTarget)");
        }
    }

    /**
     * Scrolls the top tab strip toward the tab, moves the pager without animation and reloads that
     * tab's WebView, then finishes the open WebActivity and, when registered, the push list
     * activity. WebActivity.pWebActivity is used without a null check, so a WebActivity must be
     * open.
     */
    public final void moveToTabAndReload(int position) {
        try {
            tabLayout.setScrollX(tabLayout.getTabAt(position).view.getScrollX());
        } catch (Exception e) {
            Log.d("GHTEST_", "tabLayout.setScrollX error: " + e.getMessage());
        }
        viewPager.setCurrentItem(position, false);
        ((maintab_webview_fragment) tabPagerAdapter.getItem(position)).webView.reload();
        Log.d("GHTEST_GOHOME", "executor1 ui thread end");
        WebActivity.pWebActivity.finish();
        if (CommonUtil.containsPushKey(StaticParameter.pushListPmsClassKey)) {
            try {
                Log.d("UX-12933 remove ACTIVITY_PUSHLISTPMS_CLASS Activity ");
                CommonUtil.removeFromSet(StaticParameter.pushListPmsClassKey);
                PushListPMSActivity.instance.finish();
            } catch (Exception e) {
                Log.e(e.getMessage());
            }
        }
    }

    public void updateCartCount() {
        refreshCartCount();
    }

    /**
     * Removes 'androidGoback' from the page's sessionStorage and logs the value of
     * 'androidGoBack'. sessionStorage keys are case-sensitive, and the back-press callback in
     * onCreate reads 'androidGoBack'. onDestroy posts this method.
     */
    public final void resetWebGoBackState() {
        if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
            ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView
                    .evaluateJavascript("sessionStorage.removeItem('androidGoback');",
                            value -> Log.d("androidGoback removed : " + value));
            ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView
                    .evaluateJavascript("sessionStorage.getItem('androidGoBack');",
                            value -> Log.d("androidGoBack : " + value));
        }
    }

    /**
     * Middle bottom-tab action for the banner tab: opens the benefit sheet with an empty banner
     * list and sends GA labelled '중앙버튼_' plus the memo, using '미지정' when the memo is null.
     */
    public final void trackMiddleButtonClick(String eventLabel) {
        try {
            showBenefitBottomSheet(Collections.emptyList());
            if (eventLabel == null) {
                eventLabel = "미지정";
            }
            Log.d("UX-12961 혜택 중앙버튼_GAMemo : " + eventLabel);
            sendGaEvent("공통", "하단탭바", "중앙버튼_" + eventLabel);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Runs after the resume token check. It refreshes drawer user info when the drawer is visible,
     * the accessibility button, a VIP redraw, the loading bar, the goMain and clearWebviewYn
     * flags, a pending tab move, a main reload, the cart count, a return from WebActivity and the
     * recent-shopping image.
     */
    public final void onResumeRefresh(boolean isRefresh) {
        if (mDrawerLayout != null && mLeftDrawerView != null && mDrawerLayout.isDrawerVisible(mLeftDrawerView)) {
            if (mLeftDrawerCtl != null) {
                mLeftDrawerCtl.loadUrl("javascript:refreshUserInfo()");
            }
        }

        //접근성 옵션 조회
        updateAccessibilityView();

        SharedPreferences pref = getApplication().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();

        boolean isRedrawByVipValidation = pref.getBoolean("redrawByVipValidation", false);
        Log.d("GHTEST", "[VIP] Main > onResume >> isRedrawByVipValidation = " + isRedrawByVipValidation);

        // A VIP validation redraw relaunches the activity; restartMainActivity removes the flag
        // first, so the next resume does not relaunch again. The rest of this method still runs
        // afterwards.
        if (isRedrawByVipValidation) {
            Log.d("GHTEST", "[VIP] 현재 탭: " + currentTabIndex);
            Log.d("GHTEST", "[VIP] Main > onResume >> isRedrawByVipValidation = true # redraw 진행 !");
            restartActivity();
        }

        refreshTabContent();

        // goMain asks for the home tab; the flag is cleared in the same commit as the cache flag.
        if (pref.getBoolean("goMain", false)) {
            setDefaultTab();
        }
        prefEditor.putBoolean("goMain", false);

        if (pref.getBoolean("clearWebviewYn", false) && tabPagerAdapter != null) {
            Log.d(TAG, "clearCache!!!!!!");

            ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).clearCache();
            prefEditor.putBoolean("clearWebviewYn", false);
        }

        prefEditor.commit();

        applyTabSequence();

        // A main reload request unloads every WebView except the current one and marks the current
        // one for reload. The reload itself runs once either way: in this block when emptyStringK
        // differs from activityReloadKey, or in the block below when they are equal, which also
        // resets emptyStringK to empty.
        if (tabPagerAdapter != null) {
            HmallPreference preference = HmallPreference.getInstance(this);
            boolean isWebReload = preference.isMainReload();

            if (isWebReload) {
                preference.setMainReload(false);
                for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
                    if (i != currentTabIndex) {
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(i)).unloadWebview();
                    } else {
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).setNeedReload(isWebReload);
                    }
                }

                if (!StaticParameter.emptyStringK.equals(StaticParameter.activityReloadKey)) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).initWebview();
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).reloadWebview();
                }
            }
        }
        if (StaticParameter.emptyStringK.equals(StaticParameter.activityReloadKey)) {

            StaticParameter.emptyStringK = "";
            try {
                if (null != tabPagerAdapter) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).initWebview();
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).reloadWebview();
                }
            } catch (Exception e) {
                Log.e(e.getMessage());
            }
        }

        Log.d("#basket#", "장바구니 onResume 갱신요청 : ");
        updateCartCount();
        // Clears the 'key' extra so onTabSwitched and later checks do not act on an old 'login'
        // key.
        getIntent().putExtra("key", "");

        // After a WebActivity was started, the current tab's page receives initForAppBack() once
        // and the flag is reset.
        if (HmallPreference.getInstance(this).isStartWebActivity()) {
            HmallPreference.getInstance(this).setStartWebActivity(false);
            if (viewPager != null && tabPagerAdapter != null) {
                ((maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem())).setLoadUrl("javascript:initForAppBack()");
            }
        }
        mainActControl.requestRecentShopImg();
    }

    /**
     * Attaches the drawer fragment on first use, opens the drawer and sends GA.
     */
    public final void openCategoryDrawer() {
        try {
            if (mLeftDrawerCtl == null) {
                initDrawerFragmnetAttach();
            }

            openDrawer();

            sendGaEvent("공통", "하단탭바", "카테고리");

        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Home bottom tab: GA, then HOME_TAB_WHAT, which selects and reloads the home tab.
     */
    public final void moveToHomeTab() {
        try {
            sendGaEvent("공통", "하단탭바", "홈");
            messageHandler.sendEmptyMessage(HOME_TAB_WHAT);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Shows the server main popup when its list is not empty and marks the activity as not visible
     * for popups; a set hasShownPopup then causes one more request.
     */
    public final void onMainPopupLoaded(Object result) {
        MainPopupInfoVO response = (MainPopupInfoVO) result;
        List<MainPopupInfoVO.PopupData> popupDataList = response.respData.popupList;
        if (popupDataList != null && popupDataList.size() > 0) {
            new MainPopupDialog(response.respData.popupList).showDialog(getSupportFragmentManager());
            isActivityVisible = false;
        }

        if (hasShownPopup) {
            requestMainPopup();
            hasShownPopup = false;
        }
    }

    //탭 스크롤 설정.
    public final void setTabLayoutScrollEnabled(boolean enable) {
        // Enabled scrolling sends the app-bar-init message (scroll flags and behavior on);
        // disabled sends the reset message (flags off, behavior removed).
        Log.d(TAG + "tabLayoutScrollEnable", enable);
        Handler handler;
        int msg;
        if (enable) {
            handler = messageHandler;
            msg = MSG_APP_BAR_INIT;
        } else {
            handler = messageHandler;
            msg = MSG_APP_BAR_RESET;
        }
        handler.sendEmptyMessage(msg);
    }

    /**
     * A popup request failure is logged; a pending repeat request is still made once.
     */
    public final void onMainPopupError(HmallApiError error) {
        Log.e(error.getErrorMessage());
        if (hasShownPopup) {
            requestMainPopup();
            hasShownPopup = false;
        }
    }

    /**
     * My-page bottom tab: a registered WebActivity is finished first so only one opens, on the
     * my-page path, and then GA is sent.
     */
    public final void openMyPage() {
        Log.d(TAG, "탭바_마이페이지 클릭");

        try {
            if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey) && WebActivity.pWebActivity != null) {
                try {
                    CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                    WebActivity.pWebActivity.finish();
                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            }
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.putExtra(StaticParameter.isTranceparentKey, false);
            intent.putExtra(StaticParameter.urlKey, StaticParameter.webDomain + StaticParameter.myPagePath);
            startActivity(intent);

            sendGaEvent("공통", "하단탭바", "마이페이지");

        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * The loaded composition is not passed on; showLottieBanner loads the animation again from its
     * URL.
     */
    public final void onLottieLoaded(String url, String backgroundColor, Boolean showLogo, LottieComposition logoState) {
        Log.d("[LOGO] success lottie image load: " + url);
        loadLogoAnimation(url, backgroundColor, showLogo);
    }

    /**
     * Opens a page from the bottom tab bar in a single WebActivity and sends GA; a null memo
     * becomes '미지정'.
     */
    public final void openTabWebPage(String url, String gaMemo) {
        Log.d(TAG, "탭바_Page 열기 클릭");

        try {
            if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey) && WebActivity.pWebActivity != null) {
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
            Log.d(TAG, "UX-12600 tabPage() gnbListDispUrl: " + url);
            startActivity(intent);

            if (gaMemo == null) {
                gaMemo = "미지정";
            }
            Log.d("UX-12961 페이지 중앙버튼_GAMemo : " + gaMemo);
            sendGaEvent("공통", "하단탭바", "중앙버튼_" + gaMemo);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * When the Lottie logo cannot be loaded, the app bar scroll flags are set and, if showLogo is
     * true, the static logo image is shown.
     */
    public final void onLottieLoadFailed(Boolean showLogo, Throwable throwable) {
        Log.e("[LOGO] fail load lottie json image : " + throwable.getMessage());
        initTabSelection();
        if (showLogo) {
            logoImage.setImageResource(com.obnevan.R.drawable.cf);
        }
    }

    /**
     * Recent-shopping bottom tab: GA is sent first, then the layer opens.
     */
    public final void openRecentPurchase() {
        try {
            Log.d(TAG, "탭바_최근본쇼핑 클릭");
            sendGaEvent("공통", "하단탭바", "최근본쇼핑");

            showRecentShoppingLayer();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    // 로고 영역을 숨기고 콘텐츠 영역과 앱바 동작을 원래대로 되돌림
    public final void restoreHeaderLayout(ImageView view, RelativeLayout.LayoutParams params) {
        bottomLayerLayout.setAlpha(1.0f);
        view.setVisibility(View.GONE);
        // R.id.Xh is the view initToolbar stores as bottomLayerLayout, so the content frame goes
        // back below it; the behaviors are attached again so the app bar and pager scroll
        // together.
        params.addRule(RelativeLayout.BELOW, com.obnevan.R.id.Xh);
        contentFrame.setLayoutParams(params);
        setViewBehavior(appBarLayout, new AppBarLayout.Behavior(), 0);
        setViewBehavior(viewPager, new AppBarLayout.ScrollingViewBehavior(), 0);
    }

    /**
     * Short-form bottom tab: opens the shorts page, then sends GA with the memo or '미지정'.
     */
    public final void openShortForm(String gaMemo) {
        Log.d(TAG, "탭바_ShortForm 열기 클릭");
        openShortFormPage();

        try {
            if (gaMemo == null) {
                gaMemo = "미지정";
            }
            Log.d("UX-12961 숏폼 중앙버튼_GAMemo : " + gaMemo);
            sendGaEvent("공통", "하단탭바", "중앙버튼_" + gaMemo);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Tells the bottom bar how much of the app bar is still visible. verticalOffset runs from 0
     * down to minus the total scroll range: range 200 with offset -50 gives 150, fully collapsed
     * gives 0, and negative results are clamped to 0.
     */
    public final void onAppBarOffsetChanged(AppBarLayout layout, int verticalOffset) {
        int offset = layout.getTotalScrollRange() + verticalOffset;
        int scrollOffset = offset < 0 ? 0 : offset;
        bottomBarViewModel.setScrollOffset(scrollOffset);
    }

    /**
     * Acts on a pending tab request (tabDispSeqYn in 'hmall_pref'): closes the drawer, checks the
     * stored sequence against the tab list and sends a tab-move message. An unknown sequence falls
     * back to the home tab's and sets isMainTab true; a known one whose frstExpsYn is not "Y" sets
     * isMainTab false. The tab-move handler clears the request, and it stays pending while
     * dynamicTabVo is null.
     */
    public void applyTabSequence() {
        try {
            SharedPreferences pref = getApplication().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            if (pref.getBoolean("tabDispSeqYn", false)) {
                // Example: a stored 7 with no tab whose mainDispSeq is "7" is replaced by the home
                // tab's mainDispSeq before the message goes out.
                int tabDispSeq = pref.getInt("tabDispSeq", 0);
                mDrawerLayout.closeDrawer(mLeftDrawerView, false);
                if (dynamicTabVo != null) {
                    DynamicTabVo.MenuList[] templateList = dynamicTabVo.template_list;
                    boolean found = false;
                    for (int k = 0; k < templateList.length; k++) {
                        if (templateList[k].mainDispSeq.equals(String.valueOf(tabDispSeq))) {
                            found = true;
                        }
                    }
                    if (found) {
                        int tabIndex = mainActControl.findTabIndex("tabSeq", String.valueOf(tabDispSeq), dynamicTabVo);
                        String frstExpsYn = dynamicTabVo.template_list[tabIndex].frstExpsYn;
                        if (frstExpsYn != null && !frstExpsYn.equals("Y")) {
                            editor.putBoolean("isMainTab", false);
                            editor.commit();
                        }
                    } else {
                        int tabIndex = mainActControl.findTabIndex("TabNm", StaticParameter.homeTabName, dynamicTabVo);
                        tabDispSeq = Integer.parseInt(dynamicTabVo.template_list[tabIndex].mainDispSeq);
                        editor.putBoolean("isMainTab", true);
                        editor.commit();
                    }
                    Message message = messageHandler.obtainMessage();
                    message.arg1 = tabDispSeq;
                    message.what = MSG_TAB_MOVE;
                    messageHandler.sendMessage(message);
                }
            }
        } catch (NumberFormatException e) {
            // Only a non-numeric home tab sequence is caught; other failures propagate to the
            // caller.
            Log.e(TAG, "======= Error ======== " + e.getMessage());
        }
    }

    /**
     * Debug shake: vibrates for 500 ms and opens the debug popup.
     */
    public final void onShakeDetected(int count) {
        Log.d("detect shake count : " + count);
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500L);
        showDebugPopup();
    }

    public final void sendHomeTabMessage() {
        messageHandler.sendEmptyMessage(HOME_TAB_WHAT);
    }

    /**
     * "Y" expands the app bar and anything else collapses it; the top tab container (R.id.Ec) and
     * the bottom navigation layer get the given visibility.
     */
    public final void setAppBarVisibility(String expandedYn, int visibility) {
        appBarLayout.setExpanded(expandedYn.equals("Y"));
        findViewById(com.obnevan.R.id.Ec).setVisibility(visibility);
        tabBarLayout.setVisibility(visibility);
    }

    public final void markValidationDelayed() {
        isNetworkChecked = true;
    }

    /**
     * Result of the server destination lookup in checkMainHomeLink. A main-popup URL shows the
     * popup now; otherwise isNetworkChecked becomes true one second later for
     * dismissMainPopupIfNeeded. isActivityVisible ends up true only on failure.
     */
    public final void validateMainPopup(String header) {
        boolean failed;
        if (isMainPopupUrl(header)) {
            Log.d("GHTEST_MAIN_POPUP", "validate success");
            dialogListener.onDialogConfirm();
            failed = false;
        } else {
            Log.d("GHTEST_MAIN_POPUP", "validate error");
            new Handler(getMainLooper()).postDelayed(this::markValidationDelayed, 1000L);
            failed = true;
        }
        isActivityVisible = failed;
    }

    // 웹뷰 스크롤 위치에 따라 상단 이동 버튼 표시 여부 결정
    @Override
    public void updateTopButtonForTab(int position) {
        if (((maintab_webview_fragment) tabPagerAdapter.getItem(position)).webView != null) {
            if (((maintab_webview_fragment) tabPagerAdapter.getItem(position)).webView.getScrollY() != 0) {
                showTopButton();
            } else {
                hideTopButton();
            }
        }
    }

    public static int MSG_RELOAD_TABS = 1;
    public static int MSG_APP_BAR_EXPAND = 6;
    public static int NOTIFICATION_PERMISSION_REQUEST_CODE = 20000;

    public static boolean isFromMobileLive;
    public View bottomLayer;
    public boolean dialogShown = false;
    public boolean drawerOpened;
    public boolean isNotificationPermissionRequested = false;

    /**
     * Sets the request code on the login data and sends it; both the response and the error
     * handler end with finishAffinity.
     */
    public final void requestAppLogin(AppLoginVO vo, String reqCode) {
        vo.setReqCode(reqCode);
        new MainRepository().requestAppLogin(vo, this::onAppLoginResponse, this::onAppLoginError);
    }

    /**
     * On every token check, asks for customer app info with 'APPUPDATE_INIT' when both customer
     * numbers are stored, then always writes the 'migration_ixvotor' marker; failures are only
     * logged.
     */
    public final void migrateIxvotorPush(){
        try {
            SharedPreferences pref = this.context.getSharedPreferences("hmall_pref", MODE_PRIVATE);
            String encCustNo = DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey);
            String custNo = DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyCustNoKey);

            Log.d("UX-10328 [Ixvotor] migrationIxvotorPush encCustNo : "+ encCustNo+" )");
            Log.d("UX-10328 StringUtil.isEmpty() "+StringUtil.isEmpty(""));

            if (!StringUtil.isEmpty(encCustNo) && !StringUtil.isEmpty(custNo)) {
                CommonUtil.requestSelectCustAppInf(this.context, "APPUPDATE_INIT");
                Log.d("UX-10328 [Ixvotor] CALL > requestSelectCustAppInf APPUPDATE_INIT");
            }

            SharedPreferences.Editor editor = pref.edit();
            editor.putString("migration_ixvotor", "migrtaion_done");
            editor.commit();
        } catch (Exception e) {
            Log.e("checkToken IxvoTor : ", e);
        }
    }

    /**
     * Acts only when the intent's isAppLoginKey extra is true. Without a stored user id the login
     * request goes out at once; with one, a dialog shows the masked id and the user's answer
     * decides the request code.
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
        String accessToken = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.accessTokenCookie);

        Log.d("GHTEST","[APP LOGIN] MainActivity isAppLogin accessToken: " + (accessToken != null));

        AppLoginVO loginVo = new AppLoginVO();
        loginVo.setRandomNumber(randomNumber);
        loginVo.setUsrId(savedUserId);
        loginVo.setPasswd(savedPassword);
        // Replaced on every path below, because requestAppLogin sets the code it is given.
        loginVo.setReqCode(StaticParameter.cuErrorCode05001);

        // No stored id: cuErrorCode05003, or cuErrorCode05005 when no password is stored but an
        // access token cookie exists.
        if (savedUserId == null || savedUserId.isEmpty()) {
            Log.d("GHTEST","[APP LOGIN] savedUserId.isEmpty()");
            String reqCode = StaticParameter.cuErrorCode05003;
            if ((savedPassword == null || savedPassword.isEmpty()) && accessToken != null) {
                reqCode = StaticParameter.cuErrorCode05005;
            }

            requestAppLogin(loginVo, reqCode);
        } else {
            // Show only the first three characters of the saved id
            String maskedId = loginVo.getUsrId();
            // Example: 'abcdef' becomes 'abc***'; ids of three characters or fewer are shown
            // unchanged.
            if (loginVo.getUsrId().length() > 3) {
                String masking = StringUtil2.repeat("*", loginVo.getUsrId().length() - 3);
                maskedId = maskedId.substring(0, 3) + masking;
            }

            appLoginDialog = new AppLoginDialog(this, maskedId, new AppLoginDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    // Confirm sends loginErrorCode and cancel sends cuErrorCode05002.
                    MainActivity.handleLoginResult(MainActivity.this, loginVo, StaticParameter.loginErrorCode);
                }

                @Override
                public void onCancelClick() {
                    MainActivity.handleLoginResult(MainActivity.this, loginVo, StaticParameter.cuErrorCode05002);
                }
            });

            // Without an access token cookie the dialog is shown 500 ms later through
            // showAppLoginDialog; with one it shows at once.
            if (accessToken == null) {
                Log.d("GHTEST","[APP LOGIN] 로그인 팝업 Lazy Show !");
                new Handler(this::showAppLoginDialog).sendEmptyMessageDelayed(0, 500);
            } else {
                Log.d("GHTEST","[APP LOGIN] 로그인 팝업 Show !");
                appLoginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                appLoginDialog.show();
            }
        }
    }

    public final void resetTabPosition() {
        // Scroll flags of 0 keep the toolbar fixed.
        setToolbarScrollFlags(0);
    }

    public final void applyWindowStyle() {
        CommonUtil.setStatusBarStyle(getWindow(), 1234);
    }

    /**
     * Posts a cart count refresh to the main thread; dispatchTouchEvent calls this for touches on
     * the app bar and the bottom bars.
     */
    public final void postMainThreadTask() {
        new Handler(Looper.getMainLooper()).post(this::runMainThreadTask);
    }

    /**
     * Reads the app's target SDK, 0 if the lookup fails, which takes the older branch. When both
     * the target and the device are at API 33 or higher: granted permission calls c.t if c.j
     * returns false, a rationale case calls c.w, and otherwise the permission is requested with
     * code 20000. On older setups c.t is called when c.j returns false.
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
        if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                Log.d(commonActivity.TAG, "targetSDK 33 PUSH User agree 1");
                Log.d("UX-11296 사용자 권한 허용 subscribe 4 isSubscribe : "
                        + c.j(getApplicationContext()));
                if (!c.j(getApplicationContext())) {
                    c.t(this, true, new c.l() {
                        @Override
                        public void a(boolean isSubscribed) {
                            Log.d("[Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                            Log.d("UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                        }
                    });
                }
            } else if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                Log.d("UX-11296 사용자 권한 거부 ");
                c.w(this, new c.l() {
                    @Override
                    public void a(boolean isUnSubscribed) {
                        Log.d("UX-13082 [Ixvotor] Unsubscribe onSuccess isUnSubscribed : " + isUnSubscribed);
                    }
                });
            } else {
                Log.d("UX-11296 권한 요청 ");
                isNotificationPermissionRequested = true;
                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, NOTIFICATION_PERMISSION_REQUEST_CODE);
            }
        } else if (!c.j(context)) {
            c.t(context, true, new c.l() {
                @Override
                public void a(boolean isSubscribed) {
                    Log.d("앱권한 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                    Log.d("UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                }
            });
        }
    }

    /**
     * Sets a coordinator behavior and a top margin on a view; its LayoutParams must be
     * CoordinatorLayout.LayoutParams, otherwise the cast fails and is only logged. A null behavior
     * removes it, and navShowYn uses the margin to place the pager below the app bar.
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
     * Opens the recent-shopping layer once: the flag blocks a second open, the top button is
     * updated, the layout is created on first use with a GA callback, then added full size to
     * rootLayout and reloaded.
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
                    if (activity.webAppInterface == null) {
                        activity.webAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(MainActivity.instance);
                    }
                    if (!StringUtil.isEmpty(data)) {
                        MainActivity.this.webAppInterface.GA_DATA(data);
                    }
                }
            });
        }
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT);
        recentShoppingLayout.setLayoutParams(params);
        rootLayout.addView(recentShoppingLayout);
        recentShoppingLayout.setVisibility(View.VISIBLE);
        recentShoppingLayout.reloadWebView();
    }

    public final void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Opens the shorts path in WebActivity with backToMobileLiveKey false; openShortFormPage
     * forwards here.
     */
    public final void openHomeWebPage() {
        Intent i = new Intent(this, WebActivity.class);
        i.putExtra(StaticParameter.backToMobileLiveKey, false);
        i.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + StaticParameter.shortsPath);
        startActivity(i);
    }

    /**
     * The text size is given in dp.
     */
    public final void setTextStyle(TextView view, int colorRes, int textSizeDp, Typeface typeface) {
        view.setTextColor(getResources().getColor(colorRes));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        view.setTypeface(typeface);
    }

    /**
     * Sets isFromMobileLive when the intent carries a mobile live URL. A plain back press from
     * mobile live opens nothing; otherwise the URL opens in a WebActivity kept out of recents and
     * marked as coming from mobile live.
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
            webIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(webIntent);
        }
    }

    /**
     * isUp true sends ARG_COLLAPSE, which the handler treats as expand; false sends ARG_COLLAPSED,
     * which collapses.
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

    /**
     * Hides the R.id.A8 view without removing its space.
     */
    @Override
    public void onScrolledToTop() {
        View bottomSheet = findViewById(R.id.A8);
        if (bottomSheet.getVisibility() != View.INVISIBLE) {
            bottomSheet.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the loading bar. While a WebActivity is registered this happens only after a return
     * with key 'login', and the key is cleared so it acts once.
     */
    @Override
    public void onTabSwitched() {
        if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
            if ("login".equals(getIntent().getStringExtra("key"))) {
                closeTabbarMenu();
                getIntent().putExtra("key", "");
            }
        } else {
            closeTabbarMenu();
        }
    }

    /**
     * Hides contentView, which initToolbar binds to the loading bar.
     */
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

    /**
     * Updates the top button for the page the pager shows.
     */
    public final void onCurrentTabCovered() {
        onTabCovered(viewPager.getCurrentItem());
    }

    /**
     * Closes the recent-shopping layer: reloads and hides it, removes it from rootLayout and asks
     * for a fresh recent-shopping image. recentShoppingLayout must already exist, so the layer has
     * to have been opened before.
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
     * Relaunches this activity's own intent with no transition after removing the redraw flag, so
     * onResumeRefresh does not trigger again. The current tab's name goes along as
     * redrawTabDispTrtyNm so the tab-data handler can select the same tab.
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
            intent.putExtra("redrawTabDispTrtyNm", ((maintab_webview_fragment) adapter.getItem(currentTabIndex)).getTabName());
            Log.d("GHTEST", "[VIP] redrawTabDispTrtyNm: " + ((maintab_webview_fragment) this.tabPagerAdapter.getItem(currentTabIndex)).getTabName());
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void setMainTablayoutMoveCd(String cd) {
        Log.d("test!!!!!", "setMainTablayoutMoveCd() " + cd);

        // The index is looked up now and applied 100 ms later on the pager's queue without
        // animation; failures are logged.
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

        // Same as setMainTablayoutMoveCd but by display code, and without a catch around the move.
        int tempIdx = mainActControl.findTabIndex("TabNm", name, dynamicTabVo);
        viewPager.postDelayed( new Runnable(){
            @Override
            public void run() {
                MainActivity.getViewPager(MainActivity.this).setCurrentItem(tempIdx,false);
            }
        }, 100 );
    }

    /**
     * Returns the current tab entry's dispPrty field.
     */
    @Override
    public String getCurrentTabName() {
        return dynamicTabVo.template_list[viewPager.getCurrentItem()].dispPrty;
    }

    /**
     * Plays a Lottie logo over the app bar. The bottom layer turns transparent, the static logo is
     * optionally set, and the content sits below R.id.Yh while the animation plays at 60% scale; a
     * click goes to handleLogoClick with the third argument. At the end the layer shows again and
     * the content moves below R.id.hh.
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
        loadingAnimation.setScaleX(0.6f);
        loadingAnimation.setScaleY(0.6f);

        loadingAnimation.setAnimationFromUrl(HmallURL.getImageBaseUrl() + "/" + lottiePath);
        loadingAnimation.playAnimation();

        loadingAnimation.setOnClickListener(view -> handleLogoClick(linkUrl));

        loadingAnimation.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                bottomLayerLayout.setAlpha(1);
                loadingAnimation.setVisibility(View.GONE);

                params.addRule(RelativeLayout.BELOW, R.id.hh);
                contentFrame.setLayoutParams(params);
            }
        });
    }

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
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
                return;
            }
        }

        messageHandler.sendEmptyMessage(MSG_RELOAD_TABS);
    }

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

    public final void playWebpAtPosition(int position, ImageView imageView, String path) {
        if (imageView != null && path != null) {
            Log.d("UX-13839 playWebpAtPosition");
            String url = HmallURL.getImageBaseUrl() + "/" + path;
            Glide.with(imageView.getContext()).asDrawable().load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable,
                        @Nullable Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(drawable);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && drawable instanceof AnimatedImageDrawable) {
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

    public final void initTabWebviews() {
        for (int i = 0; i < this.tabPagerAdapter.getCount(); i++) {
            if (i == currentTabIndex) {
                ((maintab_webview_fragment)this.tabPagerAdapter.getItem(i)).initWebview();
            } else {
                ((maintab_webview_fragment)this.tabPagerAdapter.getItem(i)).notifyLeaveTab();
            }
        }
    }

    public void showOverlayPermissionDialog(String showType) {
        if (!Settings.canDrawOverlays(this)) {
            DialogFragment dialogFragment;

            dialogFragment = CustomOverlayPermissionDialog.newInstance(ignoreDialogToggleStatus -> ignoreFlag(ignoreDialogToggleStatus));

            if("showp".equals(showType)){
                dialogFragment.show(getSupportFragmentManager(), "overlay_permission_dialog");
                DBManger.getInstance(this.context).getSqlProperty().putLong(StaticParameter.overlayPopUpTimeKey,System.currentTimeMillis());
            }else if("spexVip".equals(showType)){
                dialogFragment.show(getSupportFragmentManager(), "overlay_permission_dialog");
                DBManger.getInstance(this.context).getSqlProperty().putLong(StaticParameter.overlayPopUpTimeVipKey,System.currentTimeMillis());

            }else if("init".equals(showType)){
                dialogFragment.show(getSupportFragmentManager(), "overlay_permission_dialog");
            }
        }
    }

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
            getSupportFragmentManager().beginTransaction().remove(seeAllDialogFragment).commitAllowingStateLoss();
        }
    }
    public ImageView iconView;
    public static Context mContext;
    public TextView titleText;

    public static int MSG_TAB_DATA_COMPLETE;
    public boolean goOnTopVisible = true;
    public int retryCount = 0;
    public int errorCount = 0;

    public final void requestMainPopup() {
        boolean appAuth = false;
        String authParameter = StaticParameter.mainPopupParameter;
        if (getIntent() != null) {
            appAuth = getIntent().getBooleanExtra(StaticParameter.appAuthName, appAuth);
        }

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
        maintab_webview_fragment fragment = (maintab_webview_fragment) tabPagerAdapter.getItem(position);
        fragment.setLoadUrl("javascript:onAirClose()");
    }

    public String logoPlaceholderUrl = "android.resource://" + R.class.getPackage().getName() + "/2131231594";

    public void showJsonLogo(String dispImflNm, String dispUrl, Boolean rollingBanner) {
        logoPager.setVisibility(View.GONE);
        String jsonUrl = HmallURL.getImageBaseUrl() + "/" + dispImflNm;
        LottieTask<LottieComposition> lottieTask = LottieCompositionFactory.fromUrl(mContext, jsonUrl);
        lottieTask.addListener(lottieComposition -> onLottieLoaded(dispImflNm, dispUrl, rollingBanner, lottieComposition));
        lottieTask.addFailureListener(throwable -> onLottieLoadFailed(rollingBanner, throwable));
    }

    public void showRollingLogo(String dispImflNm) {
        Log.d("GHTEST" ,"runSlideLogo() gogo");
        logoPager.setVisibility(View.GONE);
        ArrayList<String> dispImflNmList = new ArrayList<>();
        String firstUrl  = Uri.parse(logoPlaceholderUrl).toString();
        String secondUrl = HmallURL.getImageBaseUrl() + "/" + dispImflNm;

        dispImflNmList.add(firstUrl);
        dispImflNmList.add(secondUrl);
        dispImflNmList.add(firstUrl);

        MainRollingAdapter mainRollingAdapter = new MainRollingAdapter(dispImflNmList);
        logoPager.setAdapter(mainRollingAdapter);
        logoPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        try {
            Log.d("GHTEST" ,"slideLogoHandler = " + logoSlideHandler);
            if ((logoSlideHandler == null)) {
                Log.d("GHTEST" ,"slideLogoHandler null !!!");
                logoSlideHandler = new Handler();
            }

            // Advances one page every 2 seconds and jumps back to the first page after the last one.
            delayedRunnable = new Runnable() {
                @Override
                public void run() {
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
            if (!TextUtils.isEmpty(cartCnt) &&  Integer.parseInt(cartCnt) > 0) {
                DBManger.getInstance(this).getSqlProperty().setValue(StaticParameter.propertyCartCountKey, cartCnt);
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
                        String data = appLinkData.getArgumentBundle().getString("com.facebook.platform.APPLINK_NATIVE_URL");

                        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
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
        Log.d("GHTEST_WEBP" ,"webp 애니메이션 로고 동작 url:" + HmallURL.getImageBaseUrl() + "/" + dispImflNm);

        ImageView iv_logo_webp = findViewById(R.id.iv_logo_webp);

        iv_logo_webp.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)contentFrame.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.toolbar_main);
        contentFrame.setLayoutParams(params);

        Glide.with(this).asDrawable()
                .load(HmallURL.getImageBaseUrl() + "/" + dispImflNm)
                .into(iv_logo_webp);

        bottomLayerLayout.setAlpha(0f);
        new Handler().postDelayed(() -> adjustHeaderLayout(iv_logo_webp, params), (long) (playTime * 1000));

        iv_logo_webp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("[LOGO] webp iv click url: " + dispUrl);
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
                    if(dispImflNm != null && !"".equals(dispImflNm) && GlideUtils.isContextValid(getContextRef(MainActivity.this))) {
                        Log.d("[LOGO] image name : "+dispImflNm);
                        if (dispImflNm.toLowerCase(Locale.ROOT).contains(".json")) {
                            Log.d("[LOGO] json 로고 동작");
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
                        logoImage.setVisibility(View.VISIBLE);
                        refreshAppBar(MainActivity.this);
                        logoImage.setImageResource(R.drawable.logo_main_img);
                    }
                    logoImage.setOnClickListener(new View.OnClickListener() {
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
                    logoImage.setImageResource(R.drawable.logo_main_img);
                }
            }

            @Override
            public void showJsonLogo(ArrayList logoList) {
                try {
                    LinkedTreeMap first = (LinkedTreeMap) logoList.get(0);
                    String dispImflNm0 = (String) first.get("dispImflNm");
                    String dispUrl0 = (String) first.get("dispUrl");
                    double playTime = Optional.ofNullable(first.get("playTime")).map(v -> ((Number) v).doubleValue()).orElse(0d);
                    LinkedTreeMap second = (LinkedTreeMap) logoList.get(1);
                    String dispImflNm1 = (String) second.get("dispImflNm");
                    String dispUrl1 = (String) second.get("dispUrl");
                    double playTime1 = Optional.ofNullable(second.get("playTime")).map(v -> ((Number) v).doubleValue()).orElse(0d);

                    Log.d("[LOGO] LJH initHmallLogoList dispImflNmList0 : "+dispImflNm0);
                    Log.d("[LOGO] LJH initHmallLogoList dispImflNmList1 : "+dispImflNm1);
                    if(dispImflNm0 != null && !"".equals(dispImflNm0) && GlideUtils.isContextValid(getContextRef(MainActivity.this))) {
                        if (dispImflNm0.toLowerCase(Locale.ROOT).contains(".json")) {
                            MainActivity.this.showJsonLogo(dispImflNm0, dispUrl0, false);
                        } else if (dispImflNm0.toLowerCase(Locale.ROOT).contains(".webp")) {
                            showWebpLogo(dispImflNm0, dispUrl0, false, playTime);
                        }
                    }
                    if(dispImflNm1 != null && !"".equals(dispImflNm1) && GlideUtils.isContextValid(getContextRef(MainActivity.this))) {
                        Log.d("[LOGO] ViewPager2 image rolling load");
                        showRollingLogo(dispImflNm1);
                    } else { // 기본 이미지 or ERROR STATE
                        Log.d("[LOGO] default image");
                        logoPager.setVisibility(View.GONE);
                        logoImage.setVisibility(View.VISIBLE);
                        refreshAppBar(MainActivity.this);
                        logoImage.setImageResource(R.drawable.logo_main_img);
                    }
                    logoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d("[LOGO] toolbar_main_logo click");
                            if (StaticParameter.newHomeKey.equals(getTabData(MainActivity.this).template_list[getTabLayout(MainActivity.this).getSelectedTabPosition()].dispTrtyNmCd)) {
                                sendGaTrackingEvent("Hmall슬라이드로고");
                            }
                            handleLogoClick(dispUrl1);
                        }
                    });
                } catch (Exception e) {
                    Log.e(e.getMessage());
                    Log.d("[LOGO] try..catch default image");
                    refreshAppBar(MainActivity.this);
                    logoImage.setImageResource(R.drawable.logo_main_img);
                }
            }
            @Override
            public void showSearchBanner(String dispTite, String dispUrl) {
                try {
                    titleText.setText(dispTite);

                    headerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                getMessageHandler(MainActivity.this).sendEmptyMessage(MSG_TAB_DATA_COMPLETE);
                endTimeMillis = System.currentTimeMillis();
                Log.d("SPEED!!!", "MainActivity.getBaseData() " + ((endTimeMillis - createTime) / 1000.0));
                drawerLocked = true;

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

                if(error.equals("finish")){
                    finish();
                }else if(error.equals("com.android.volley.ServerError")){
                    drawerLocked = false;
                }else if(error.equals("api.timeout")){
                    Intent intent = new Intent(getApplicationContext(), ErrorMessageDialogActivity.class);
                    intent.putExtra("error.from","timeout");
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
        mainActControl.reloadTabData();
        commonController = new CommonController();
        commonController.attachCallbackListener(new CommonController.CallbackListener() {
            @Override
            public void initBottomGnbIcon(@NonNull DispIconVO iconVO) {
                initHmallDispIcon(iconVO);
            }

            @Override
            public void fetchBenefitBanner(boolean isSuccess, @NonNull List<BenefitBannerVO> bannerVO) {
            }
        });
        commonController.requestBottomGnbIcon();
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
    public TabLayout mainTabLayout;
    public ImageView headerImageView;
    public TextView badgeTextView;
    public ImageView cartIcon;
    public int selectedTabIndex = -1;

    @Override
    public void onTabLoadFinished(String callbackFun) {
        Log.d(TAG + "tabLoad", "현재 로드 페이지 : " + viewPager.getCurrentItem() + "  // " + callbackFun + "  //  " + dynamicTabVo.template_list[viewPager.getCurrentItem()].dispTrtyNmCd);
        Log.d("UX-14372__maintab url ----LoadFinish 좌,우탭 시작------------------------------------");
        if (callbackFun.equals(dynamicTabVo.template_list[viewPager.getCurrentItem()].dispTrtyNmCd)) {
            if (!currentTabName.equals(callbackFun)) {
                Log.d(TAG + "tabSelect_" + callbackFun);
                String url = "javascript:loadingTab('" + callbackFun + "')";
                ((maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem())).setLoadUrl(url);
            }
            currentTabName = callbackFun;
        }
        loadBothSidesMainTab = HmallFirebaseRemoteConfig.getInstance().isLoadBothSidesMainTab();
        Log.d("UX-14372_ RemoteConifg LoadBothSidesMainTab : " + loadBothSidesMainTab);
        if (loadBothSidesMainTab) {
            // 현재 탭의 좌,우 탭을 미리 로드함 (양 끝에서는 반대편 끝 탭으로 순환)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    {
                        int nowPage = getViewPager(MainActivity.this).getCurrentItem();
                        int pre, next;
                        pre = nowPage - 1;
                        next = nowPage + 1;

                        if (pre < 0) {
                            maintab_webview_fragment frg = (maintab_webview_fragment) tabPagerAdapter.getItem(tabPagerAdapter.getCount() - 1);
                            frg.loadFirstPage();
                        } else {
                            maintab_webview_fragment frg = (maintab_webview_fragment) tabPagerAdapter.getItem(pre);
                            frg.loadFirstPage();
                        }
                        if (next >= tabPagerAdapter.getCount()) {
                            maintab_webview_fragment frg = (maintab_webview_fragment) tabPagerAdapter.getItem(0);
                            frg.loadFirstPage();
                        } else {
                            maintab_webview_fragment frg = (maintab_webview_fragment) tabPagerAdapter.getItem(next);
                            frg.loadFirstPage();
                        }
                    }
                }
            }, 1);
        }
    }

    /**
     * 하단바 구성
     */
    public void initHmallDispIcon(DispIconVO hmallDispIcon) {
        Log.d("GHTEST_ICON", "initHmallDispIcon received callback ! ========");
        TabLayout tabLayout = (TabLayout) findViewById(R.id.p1);

        List<BottomGnbVO> listTabMenu = hmallDispIcon.getTabbarList();
        String appIcon = hmallDispIcon.getAppIcon();
        SharedPreferences prefs = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Log.d("UX-12651 initHmallDispIcon appIcon : " + appIcon);
        editor.putString("appIcon", appIcon == null ? "0" : appIcon);
        editor.commit();
        if (listTabMenu == null || listTabMenu.isEmpty()) {
            listTabMenu = commonController.loadBottomGnbList();
        }

        Resources r = getResources();
        boolean isFold = false;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            Log.d("GHTEST_ICON", "device size: " + width);
            // 화면 폭이 850px 미만이면 접힌 상태로 간주
            if (width < 850) {
                isFold = true;
                Log.d("GHTEST_ICON", "isFold(접힘)");
            } else {
                isFold = false;
                Log.d("GHTEST_ICON", "isFold(펼침)");
            }
        } catch (Exception e) {
            isFold = false;
            Log.d("GHTEST_ICON", "device size: catch");
        }
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (int tab = 0; tab < listTabMenu.size(); tab++) {
            TabLayout.Tab tabItem = tabLayout.newTab();
            View customView = LayoutInflater.from(this).inflate(R.layout.G4, null);
            tabItem.setCustomView(customView);

            TextView tabText = customView.findViewById(R.id.ym);
            ImageView tabIcon = customView.findViewById(R.id.Y9);
            if (isFold) {
                tabText.setTextSize(7.9F);
            }

            String dispNm = listTabMenu.get(tab).getDispNm();
            String gnbListDispUrl = listTabMenu.get(tab).getDispUrl();
            String gnbListIconURL = HmallURL.getImageBaseUrl() + "/" + listTabMenu.get(tab).getDispImflNm();
            Log.d(TAG, "UX-12600 initHmallDispIcon() gnbListDispUrl: " + gnbListDispUrl);
            Log.d("GHTEST_ICON", "dispNm: " + dispNm);

            // 메뉴명이 없는 탭은 추가하지 않음
            if (dispNm == null) {
                continue;
            }

            switch (dispNm) {
                case "마이페이지":
                    tabItem.setTag("마이페이지");
                    tabText.setText("마이페이지");
                    tabIcon.setImageResource(R.drawable.y6);
                    break;
                case "배너":
                    tabItem.setTag("배너");
                    tabText.setText("배너");
                    tabText.setVisibility(View.GONE);
                    tabItem.view.setTag(R.id.g, listTabMenu.get(tab).getMemo()); // G4 GA_memo
                    Log.d("UX-12961 init 배너 중앙버튼_GAMemo : " + listTabMenu.get(tab).getMemo());
                    int size = 0;
                    if (isFold) {
                        size = 46;
                    } else {
                        size = 51;
                    }
                    ViewGroup.LayoutParams viewLayoutParamsGnb = tabIcon
                            .getLayoutParams();
                    viewLayoutParamsGnb.width = (int) (size * r.getDisplayMetrics().density);
                    viewLayoutParamsGnb.height = (int) (size * r.getDisplayMetrics().density);
                    tabIcon.setLayoutParams(viewLayoutParamsGnb);
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tabIcon.getLayoutParams();
                    lp.bottomMargin *= 2;
                    tabIcon.setLayoutParams(lp);
                    Glide.with(tabIcon)
                            .load(gnbListIconURL)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Log.d("GHTEST_ICON", "load failed");
                                    Handler mHand = new Handler(Looper.getMainLooper());
                                    mHand.post(() -> Glide.with(tabIcon)
                                            .load(R.drawable.K5)
                                            .into(tabIcon));
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.d("GHTEST_ICON", "ready");
                                    return false;
                                }
                            })
                            .into(tabIcon);
                    break;
                case "홈":
                    tabItem.setTag("홈");
                    tabText.setText("홈");
                    tabText.setTextColor(getColor(R.color.Zk));
                    tabIcon.setImageResource(R.drawable.k6);
                    break;
                case "페이지":
                case "숏폼":
                    if (dispNm.equals("숏폼")) {
                        tabItem.setTag("숏폼");
                        tabText.setText("숏폼");
                        tabItem.view.setTag(R.id.g, listTabMenu.get(tab).getMemo()); // G4 GA_memo
                        Log.d("UX-12961 init 숏폼 중앙버튼_GAMemo : " + listTabMenu.get(tab).getMemo());
                    } else {
                        tabItem.setTag("페이지");
                        tabText.setText("페이지");
                        tabItem.setContentDescription(gnbListDispUrl);
                        tabItem.view.setTag(R.id.g, listTabMenu.get(tab).getMemo()); // G4 GA_memo
                        Log.d("UX-12961 init 페이지 중앙버튼_GAMemo : " + listTabMenu.get(tab).getMemo());
                        Log.d(TAG, "UX-12600 initHmallDispIcon() case PAGE gnbListDispUrl: " + gnbListDispUrl);
                    }
                    tabText.setVisibility(View.GONE);
                    int size2 = 0;
                    if (isFold) {
                        size2 = 46;
                    } else {
                        size2 = 51;
                    }
                    ViewGroup.LayoutParams viewLayoutParamsGnb2 = tabIcon
                            .getLayoutParams();
                    viewLayoutParamsGnb2.width = (int) (size2 * r.getDisplayMetrics().density);
                    viewLayoutParamsGnb2.height = (int) (size2 * r.getDisplayMetrics().density);
                    tabIcon.setLayoutParams(viewLayoutParamsGnb2);
                    ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) tabIcon.getLayoutParams();
                    lp2.bottomMargin *= 2;
                    tabIcon.setLayoutParams(lp2);

                    if (isDestroyed() || isFinishing()) {
                        Log.d("GHTEST_ICON", "UX-12383 isDestroyed");
                        break;
                    } else {
                        Log.d("GHTEST_ICON", "UX-12383 not isDestroyed");
                        Glide.with(tabIcon)
                                .load(gnbListIconURL)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        Log.d("GHTEST_ICON", "UX-12383 load failed");
                                        if (!isDestroyed() && !isFinishing()) {
                                            Log.d("GHTEST_ICON", "UX-12383 not isDestroyed");
                                            Handler mHand = new Handler(Looper.getMainLooper());
                                            mHand.post(() -> Glide.with(tabIcon)
                                                    .asGif()
                                                    .load(R.raw.g)
                                                    .into(tabIcon));
                                        } else {
                                            Log.d("GHTEST_ICON", "UX-12383 isDestroyed");
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        Log.d("GHTEST_ICON", "ready");
                                        return false;
                                    }
                                })
                                .into(tabIcon);
                        break;
                    }

                case "카테고리":
                    tabItem.setTag("카테고리");
                    tabText.setText("카테고리");
                    tabIcon.setImageResource(R.drawable.T5);
                    break;
                case "최근본쇼핑":
                    cartIcon = tabIcon;
                    tabItem.setTag("최근본쇼핑");
                    tabText.setText("최근본쇼핑");
                    tabIcon.setImageResource(R.drawable.D6);
                    HmallPreference.getInstance(this).setRefreshRecentlyViewedProducts(true);
                    mainActControl.requestRecentShopImg();
                    break;
                default:
                    tabItem.setTag(gnbListDispUrl);
                    tabText.setText(dispNm);
                    tabIcon.setImageResource(R.drawable.I5);
                    Glide.with(tabIcon).load(gnbListIconURL)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Log.d("GHTEST_ICON", "load failed");
                                    Handler mHand = new Handler(Looper.getMainLooper());
                                    mHand.post(() -> Glide.with(tabIcon)
                                            .load(R.drawable.K5)
                                            .into(tabIcon));
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.d("GHTEST_ICON", "ready");
                                    return false;
                                }
                            })
                            .into(tabIcon);
                    break;
            }
            tabLayout.addTab(tabItem);
        }

        // 호버 및 제네릭 모션 이벤트는 모두 소비함
        tabLayout.setClickable(true);
        tabLayout.setFocusable(true);
        tabLayout.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        tabLayout.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab item) {
                Log.d("GHTEST_ICON", item.getTag());
                String tabName = (String) item.getTag();
                String tabMemo = "미지정";
                if (item.view != null) {
                    tabMemo = (String) item.view.getTag(R.id.g);
                }
                Log.d("UX-12961 탭클릭 중앙버튼_GAMemo : " + tabMemo);
                switch (tabName) {
                    case "홈":
                        Log.d("GHTEST_ICON", "홈 터치");
                        ImageView home = (ImageView) item.view.findViewById(R.id.Y9);
                        clearTabCache(MainActivity.this);
                        break;
                    case "최근본쇼핑":
                        setupBottomBar(MainActivity.this);
                        Log.d("GHTEST_ICON", "최근본쇼핑 터치");
                        break;
                    case "카테고리":
                        Log.d("GHTEST_ICON", "카테고리 터치");
                        refreshMainTabs(MainActivity.this);
                        break;
                    case "마이페이지":
                        Log.d("GHTEST_ICON", "마이페이지 터치");
                        loadMainPage(MainActivity.this);
                        break;
                    case "배너":
                        Log.d("GHTEST_ICON", "혜택 터치");
                        selectTabBySeq(MainActivity.this, tabMemo);
                        break;
                    case "숏폼":
                        Log.d("GHTEST_ICON", "숏폼 터치");
                        openShortForm(MainActivity.this, tabMemo);
                        break;
                    case "페이지":
                        Log.d("GHTEST_ICON", "페이지 터치");
                        // This reads the "com.obnevan" preferences file, not "hmall_pref". A
                        // value of 0 means no previewDay parameter is added.
                        int previewDayChecked = getContextRef(MainActivity.this).getSharedPreferences("com.obnevan", getContextRef(MainActivity.this).MODE_PRIVATE).getInt("previewDay", 0);
                        String gnbListDispUrl = item.getContentDescription().toString();
                        if (previewDayChecked != 0) {
                            gnbListDispUrl = (gnbListDispUrl.contains("?")) ? gnbListDispUrl + "&previewDay=" + previewDayChecked :
                                    gnbListDispUrl + "?previewDay=" + previewDayChecked;
                        }
                        Log.d(TAG, "UX-12600 UX-12939 initHmallDispIcon() case PAGE gnbListDispUrl toString : " + gnbListDispUrl);
                        moveToTab(MainActivity.this, gnbListDispUrl, tabMemo);
                        break;
                    default:
                        Log.d("GHTEST_ICON", tabName + " 터치");
                        try {
                            if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
                                if (WebActivity.pWebActivity != null) {
                                    try {
                                        CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                                        WebActivity.pWebActivity.finish();
                                    } catch (Exception e) {
                                        Log.e(e.getMessage());
                                    }
                                }
                            }

                            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                            intent.putExtra(StaticParameter.isTranceparentKey, false);
                            intent.putExtra(StaticParameter.urlKey,item.getTag().toString());
                            startActivity(intent);
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab item) {
                Log.d("GHTEST_ICON", "unSelected: " + item.getTag());
            }

            @Override
            public void onTabReselected(TabLayout.Tab item) {
                Log.d("GHTEST_ICON", "reSelected: " + item.getTag());
                onTabSelected(item);
            }
        });

        try {
            if (tabLayout.getVisibility() != View.GONE) {
                bottomBarViewModel.setSecondBadgeCount(tabLayout.getHeight());
            }
        } catch (Exception e) {
            Log.d("GHTEST_FLOATING", "하단바에 맞춘 플로팅버튼 초기값 지정 실패");
        }
    }

    /**
     * ShakeUtil을 생성하고, 쉐이크 감지 시 onShakeDetected를 호출하도록 콜백을 등록함
     */
    public final void initShakeUtil() {
        shakeUtil = new ShakeUtil();
        shakeUtil.startListening(this, this::onShakeDetected);
    }
	public static int MSG_BOTTOM_LAYER_HIDE = 7;



	@Override
	public void setGnbExpandedAndHold(boolean setTrue_orCloseFalse) {
		setTabLayoutScrollEnabled(setTrue_orCloseFalse);

		Log.d(TAG, "setMainTablayoutScrollExpandAndFix() 1");
		if (!setTrue_orCloseFalse) {
			Log.d(TAG, "setMainTablayoutScrollExpandAndFix() 2");
			Message msgExpand = messageHandler.obtainMessage();
			msgExpand.what = MSG_APP_BAR_EXPAND;     // handler 에서 처리시
			if (!setTrue_orCloseFalse) {
				Log.d(TAG, "setMainTablayoutScrollExpandAndFix() 3");
				msgExpand.arg1 = ARG_COLLAPSED;
			}
			messageHandler.sendMessage(msgExpand);

			Message msgHide = messageHandler.obtainMessage();
			msgHide.what = MSG_BOTTOM_LAYER_HIDE;     // handler 에서 처리시
			msgHide.arg1 = ARG_COLLAPSE;
			messageHandler.sendMessage(msgHide);

			maintab_webview_fragment currentFragment = (maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
			currentFragment.stopSwipeRefresh(false);

		} else {
			Log.d(TAG, "setMainTablayoutScrollExpandAndFix() 4");
			maintab_webview_fragment currentFragment = (maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
			currentFragment.stopSwipeRefresh(true);

			Message msgHide = messageHandler.obtainMessage();
			msgHide.what = MSG_BOTTOM_LAYER_HIDE;     // handler 에서 처리시
			msgHide.arg1 = ARG_COLLAPSED;
			messageHandler.sendMessage(msgHide);
		}
	}

	// GA custom parameter
	public Map<String, String> buildGaParams(Map<String, String> params) {
		String gaid = prefs.getString("gaid", "");
		if (!StringUtil.isEmpty(gaid)) {  // AAID
			params.put(GoogleAnalyticsBuilder.GACustomKey.gaidKey, gaid);
		}
		params.put(GoogleAnalyticsBuilder.GACustomKey.platformKey, "APP");
		if (StringUtil.isNotNull(DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey))) {
			params.put(GoogleAnalyticsBuilder.GACustomKey.loginKey, "Y");
		} else {
			params.put(GoogleAnalyticsBuilder.GACustomKey.loginKey, "N");
		}

		GoogleAnalyticsBuilder gaClientId = new GoogleAnalyticsBuilder(instance);
		try {
			params.put(GoogleAnalyticsBuilder.GACustomKey.clientIdKey, gaClientId.getClientId());

		} catch (Exception e) {
			Log.e(e.getMessage());
		}

		return params;
	}
	public final void initSplash(String popUpShowYn) {
		if ("N".equals(popUpShowYn)) {
			return;
		}
		splashDialog = new SplashDialog(this);
		splashDialog.setOnDismissListener((dialog) -> {
			String encCustNo = DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey);
			String custNo = DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyCustNoKey);
			Log.d("UX-10915 [Ixvotor] showEtcDialog encCustNo : " + encCustNo + " )");
			Log.d("UX-10915 [Ixvotor] showEtcDialog custNo : " + custNo + ")");
			if (StringUtil.isEmpty(encCustNo) || StringUtil.isEmpty(custNo)) { /// 비회원(로그아웃)인경우
				Log.d("GHTEST_MAIN_POPUP", "showMainPopupBridge();");
				handleDialogDismiss(this);
			} else { // 로그인인 경우
				setDialogListener(this, getDialogListener(this));

			}
		});
		MLConstant.SPLASH_SHOW_TIME = System.currentTimeMillis();
		Log.d("SPLASH_TIME", "[LOGIN]"+ ( (MLConstant.SPLASH_SHOW_TIME - MLConstant.MAINACTIVITY_START )/1000.0) + " ::: MainActivity -> initSplash -> Show 앱시작부터 소요시간 ");

		splashDialog.show();
	}
	// 초기 실행 액션, PUSH 설정 이동, PUSH 목록 이동
	public void setInitAction() {

		String tag = commonActivity.TAG;
		String initAction = getIntent().getStringExtra("initAction");
		getIntent().removeExtra("initAction");
		Log.d(tag, "@@@ setInitAction initAction : " + initAction);
		if (initAction == null) {
			return;
		}

		if ("openSettings".equals(initAction)) {

			messageHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(MainActivity.this, SettingAct.class);
					MainActivity.this.startActivity(intent);
				}
			}, 3000L);

		} else if ("openAlarm".equals(initAction)) {

			messageHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(MainActivity.this, PushListPMSActivity.class);
					MainActivity.this.startActivity(intent);
				}
			}, 3000L);
		}
	}

	public final void initTabLayout() {
		Log.d("[tab] called initTabLayout");
		drawerOpened = false;

		// ViewPager 설정
		viewPager = (ViewPagerNonPaging) findViewById(R.id.ek);
		setupTabPager(viewPager);

		LinearLayout tabLayoutContainer = (LinearLayout) findViewById(R.id.Ec);
		tabLayoutContainer.setVisibility(View.VISIBLE);

		tabLayout = (TabLayout) findViewById(R.id.Dc);
		tabLayout.setupWithViewPager(viewPager);

		 for (int i = 0; i < tabCount; i++) {
			 ConstraintLayout view = (ConstraintLayout)getLayoutInflater().inflate(R.layout.C4, null);

			 TextView topBanner = (TextView) view.findViewById(R.id.Sj);
			 TextView textViewTab = (TextView) view.findViewById(R.id.Pj);
			 ImageView imgTab = (ImageView) view.findViewById(R.id.Rj);

			 textViewTab.setText(dynamicTabVo.template_list[i].dispTrtyNm);

			 view.measure(0, 0);

			 view.getMeasuredWidth();

			 // 탭 상단 문구 설정
			 try {
				 if (dynamicTabVo.template_list[i].topDispTrtyNm != null && !"".equals(dynamicTabVo.template_list[i].topDispTrtyNm.replace(" ", ""))) {
					 topBanner.setText(dynamicTabVo.template_list[i].topDispTrtyNm);
				 } else {
					 if ("Y".equals(dynamicTabVo.template_list[i].empsYn)) {
						 view.findViewById(R.id.Qj).setVisibility(View.VISIBLE);
					 }
				 }

				 if (dynamicTabVo.template_list[i].topBgClrGbcd != null && !"".equals(dynamicTabVo.template_list[i].topBgClrGbcd)) {
					 topBanner.setTextColor(Color.parseColor("#" + dynamicTabVo.template_list[i].topBgClrGbcd));
				 }

				 if (dynamicTabVo.template_list[i].dispImflNm != null && !"".equals(dynamicTabVo.template_list[i].dispImflNm.replace(" ", "")) && dynamicTabVo.template_list[i].dispImflNm.toLowerCase(Locale.ROOT).contains(".webp")) {
					 Log.d("UX-13839 tabData.template_list[i].dispImflNm : " + " " + dynamicTabVo.template_list[i].dispImflNm);
					 ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
					 layoutParams.height = (int) (57 * getResources().getDisplayMetrics().density);
					 tabLayout.setLayoutParams(layoutParams);

					 imgTab.setVisibility(View.VISIBLE);
					 topBanner.setVisibility(View.GONE);
					 textViewTab.setVisibility(View.GONE);

					 // 웹피 이미지 로드
					 loadWebpIntoImage(i, imgTab, dynamicTabVo.template_list[i].dispImflNm);

				 }
			 } catch (Exception e) {
				 Log.e(e.getMessage());
			 }

			final int index = i;
			view.setTag(textViewTab);
			textViewTab.setTag(i);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					try {

						// 현재 선택된 탭 index 를 가져옴.
						final int currentItem = getViewPager(MainActivity.this).getCurrentItem();
						if (currentItem != index) {

							Map<String, String> commonParams = new HashMap<>();

							commonParams.put(GoogleAnalyticsBuilder.GAHitKey.categoryKey, "메인");
							commonParams.put(GoogleAnalyticsBuilder.GAHitKey.actionKey, "내비게이션_상단탭");
							commonParams.put(GoogleAnalyticsBuilder.GAHitKey.labelKey, getTabData(MainActivity.this).template_list[index].dispTrtyNm);
							commonParams.put(GoogleAnalyticsBuilder.GAHitKey.pathKey, "메인>" + getTabData(MainActivity.this).template_list[currentItem].dispTrtyNm);

							commonParams.put(GoogleAnalyticsBuilder.GACustomKey.sectionKey, "메인");
							commonParams.put(GoogleAnalyticsBuilder.GACustomKey.depthPathKey, "메인>" + getTabData(MainActivity.this).template_list[currentItem].dispTrtyNm);
							commonParams.put(GoogleAnalyticsBuilder.GACustomKey.fullPathKey, "메인>" + getTabData(MainActivity.this).template_list[currentItem].dispTrtyNm);
							commonParams.put(GoogleAnalyticsBuilder.GACustomKey.breadcrumbKey, "메인>" + getTabData(MainActivity.this).template_list[currentItem].dispTrtyNm);

							commonParams = buildGaParams(commonParams);

							GoogleAnalyticsBuilder gaber = getAnalyticsBuilder(MainActivity.this);
							gaber.sendClickEvent(commonParams);

							if (getTabData(MainActivity.this).template_list[index].dispImflNm != null && !"".equals(getTabData(MainActivity.this).template_list[index].dispImflNm.replace(" ", "")) && getTabData(MainActivity.this).template_list[index].dispImflNm.toLowerCase(Locale.ROOT).contains(".webp")) {
								String dispImflNm =  getTabData(MainActivity.this).template_list[index].dispImflNm;
								loadTabIcon(MainActivity.this, index, imgTab, dispImflNm);
							}
						}
					} catch (Exception e) {
						Log.e(e.getMessage());
					}
					getViewPager(MainActivity.this).setCurrentItem(index,false);
				}
			});

			if (viewPager != null && i == viewPager.getCurrentItem()) {
				Log.d("[tab] item : " + i + " == " + viewPager.getCurrentItem());
				setTextColorRes(textViewTab, R.color.q3);
				Log.d("UX-13839 initTabLayout viewPager.getCurrentItem() : " + viewPager.getCurrentItem());
				 ViewGroup.MarginLayoutParams theMZparams = (ViewGroup.MarginLayoutParams) textViewTab.getLayoutParams();
				 theMZparams.leftMargin = (int) getResources().getDimension(R.dimen.Y3);
			}

			TabLayout.Tab tab = tabLayout.getTabAt(i);
			tab.setCustomView(view);
		 }

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

				LinearLayout bottomNavi =getTabBarLayout(MainActivity.this);
				bottomNavi.setVisibility(View.VISIBLE);
				Log.d("[tab] called onTabSelected");

				TextView tabWidget = (TextView) tab.getCustomView().getTag();

				updateBadge(MainActivity.this, tabWidget, R.color.q3);

				try {
					Map<String, String> commonParams = new HashMap<>();


					commonParams.put(GoogleAnalyticsBuilder.GAHitKey.pathKey, "메인>" + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);

					commonParams.put(GoogleAnalyticsBuilder.GACustomKey.sectionKey, "메인");
					commonParams.put(GoogleAnalyticsBuilder.GACustomKey.depthPathKey, "메인>" + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);
					commonParams.put(GoogleAnalyticsBuilder.GACustomKey.fullPathKey, "메인>" + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);
					commonParams.put(GoogleAnalyticsBuilder.GACustomKey.breadcrumbKey, "메인>" + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);

					commonParams = buildGaParams(commonParams);

					GoogleAnalyticsBuilder gaber = getAnalyticsBuilder(MainActivity.this);
					gaber.sendSelectEvent(commonParams);

					Log.d("[tab] called onTabSelected " + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);
					String tabNm = getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm;
					String tabType = getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNmCd;

					boolean isShowpTab = ("라이브".equalsIgnoreCase(tabNm) && "showp".equalsIgnoreCase(tabType)) ? true : false;
					boolean isVipTab = ("VIP".equalsIgnoreCase(tabNm) && "spexVip".equalsIgnoreCase(tabType)) ? true : false;

					if (isShowpTab) {
						Log.d("UX-14123 쇼라탭");

						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {

								String overlaySavedTime = DBManger.getInstance(getActivityContext(MainActivity.this)).getSqlProperty().getValue(StaticParameter.overlayPopUpTimeKey);
								Log.d( "UX-14123 overlaySavedTime : " + overlaySavedTime);

								//저장된 노출 시간이 없으면 노출
								if (overlaySavedTime == null || overlaySavedTime.equals("")) {
									showOverlayPermissionDialog(tabType);

								} else {
									try {
										long isSelected = (Long.valueOf(overlaySavedTime) + 604800000L); // 1주일
										if (System.currentTimeMillis() > isSelected) {
											// 1주일이 지났으면 다시 노출
											showOverlayPermissionDialog(tabType);

										} else {
											// 1주일이 지나지 않았으면 미노출
											Log.d( "UX-14123 isOverlayPermission 노출했음 일주일 후 노출 " );
										}

									} catch (Exception  e) {
										Log.d( "DUER", "시간체크 에러 : " + e.getMessage());
									}
								}

							}
						}, 500L);
					} else  if (isVipTab) {
						Log.d("UX-14434 VIP탭");

						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {

								String overlaySavedTimeVIP = DBManger.getInstance(getActivityContext(MainActivity.this)).getSqlProperty().getValue(StaticParameter.overlayPopUpTimeVipKey);
								Log.d( "UX-14434 overlaySavedTimeVIP : " + overlaySavedTimeVIP );

								//저장된 노출 시간이 없으면 노출
								if (overlaySavedTimeVIP == null || overlaySavedTimeVIP.equals("")) {
									showOverlayPermissionDialog(tabType);

								} else {
									try {
										long isSelected = (Long.valueOf(overlaySavedTimeVIP) + 604800000L); // 1주일
										if (System.currentTimeMillis() > isSelected) {
											// 1주일이 지났으면 다시 노출
											showOverlayPermissionDialog(tabType);
										} else {
											// 1주일이 지나지 않았으면 미노출
											Log.d( "UX-14434 isOverlayPermission 노출했음 일주일 후 노출 " );
										}
									} catch (Exception  e) {
										Log.d( "DUER", "시간체크 에러 : " + e.getMessage());
									}
								}


							}
						}, 500L);
					}

				} catch (Exception e) {
					Log.e(e.getMessage());
				}

				try {
					maintab_webview_fragment mainTabItem = (maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(MainActivity.this).getCurrentItem());
					mainTabItem.stopFling();

					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(MainActivity.this).getCurrentItem())).webView.getWindowToken(), 0);

					String dispImflNm = getTabData(MainActivity.this).template_list[tab.getPosition()].dispImflNm;
					setHeaderImage(MainActivity.this, (ImageView) tab.getCustomView().findViewById(R.id.Rj));

					loadTabIcon(MainActivity.this, tab.getPosition(), getHeaderImage(MainActivity.this), dispImflNm);

				} catch (Exception e) {
					Log.e(e.getMessage());
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				Log.d("[tab] called onTabUnselected");
				TextView tabWidget = (TextView) tab.getCustomView().getTag();

				updateBadge(MainActivity.this, tabWidget, R.color.p3);

				int index = (Integer) tabWidget.getTag();
				navigateToTab(MainActivity.this, index);

				String dispImflNm = getTabData(MainActivity.this).template_list[index].dispImflNm;
				setHeaderImage(MainActivity.this, (ImageView) tab.getCustomView().findViewById(R.id.Rj));

				updateTabIcon(MainActivity.this, index, getHeaderImage(MainActivity.this), dispImflNm);

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				Log.d("GHTEST_SWIPE", "prevSelected: " + getViewPager(MainActivity.this).getCurrentItem());
				Log.d("GHTEST_SWIPE", "onPageScrolled !!!" + position + " " + positionOffset);
				// position -> 현재 호출된한 탭 index , positionOffset
			}

			@Override
			public void onPageSelected(int position) {
				Log.d("GHTEST_SWIPE", "onPageSelected !!!" + position);
				Log.d("GHTEST_SWIPE", "currentSelected: " + getViewPager(MainActivity.this).getCurrentItem());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// 스크롤 상태에 대한 처리
				// ViewPager.SCROLL_STATE_IDLE: 스크롤하지 않는 상태. (드래그가 끝난 후의 상태를 포함)
				// ViewPager.SCROLL_STATE_DRAGGING: 스크롤하고 있는 상태. (스와이프를 하고 있을 때)
				// ViewPager.SCROLL_STATE_SETTLING: 스크롤 동작이 끝나고, 다음 페이지 위치로의 애니메이션이 진행되는 상태
				if (state == ViewPager.SCROLL_STATE_SETTLING) {
					setPageScrolling(MainActivity.this, true);
				}
				Log.d("GHTEST_SWIPE", "onPageScrollStateChanged state: " + state);
			}
		});

		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						Log.d("GHTEST_SWIPE", "ACTION DOWN");
						break;
					case MotionEvent.ACTION_UP:
						setPageScrolling(MainActivity.this, false);
						getPageChangeHandler(MainActivity.this).removeCallbacks(getPageChangeRunnable(MainActivity.this));

						// 0.5초 후에 실행될 작업 등록
						getPageChangeHandler(MainActivity.this).postDelayed(getPageChangeRunnable(MainActivity.this), 500L);
						break;
				}
				return false;
			}
		});
	}

	// 툴바 스크롤 플래그 설정 (SCROLL | ENTER_ALWAYS | SNAP)
	public final void initTabSelection() {
		setToolbarScrollFlags(
				AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
						AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
						AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
		);
	}
	// 초기 탭 번호 설정
	public void setInitTabSeq() {
		String tag = commonActivity.TAG;
		String tabSeq = getIntent().getStringExtra("tabSeq");
		getIntent().removeExtra("tabSeq");
		Log.d(tag, "@@@ setInitTabSeq tabSeq : " + tabSeq);
		if (tabSeq == null) {
			return;
		}

		SharedPreferences hmPref = getApplication().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = hmPref.edit();
		int seq;
		try {
			seq = Integer.parseInt(tabSeq);
		} catch (Exception e) {
			seq = 0;
			Log.i(tag, "올바르지 않은 탭 번호입니다.");
		}
		editor.putInt("tabDispSeq", seq);
		editor.putBoolean("tabDispSeqYn", true);
		editor.commit();
	}
    public TextView badgeText;
    public ImageView gnbImageView;
    public boolean isReady;
    public View toolbarScrollTestLayout = null;
    public boolean isExitConfirmDlgShown = false;
    public int initActionCode = 0;
    public int initTabNo = 0;

    public void setInitWebUrl() {

        String initWebUrl = getIntent().getStringExtra("initWebUrl");
        getIntent().removeExtra("initWebUrl");


        Log.d(TAG, "@@@ setInitWebUrl initWebUrl : " + initWebUrl);
        Log.d(TAG, "[Ixvotor] setInitWebUrl initWebUrl form InitActivity : " + initWebUrl);

        if (initWebUrl != null) {
            SharedPreferences.Editor editor = prefs.edit();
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
        if (StaticParameter.wwwBaseUrlAlt != null) {
            if (!StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.wwwBaseUrl) && StaticParameter.trueKey.equals(developerMode)) {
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
        layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.setScrollFlags(flags);
    }

    private void init() {
        // 백버튼 클릭시 핸들러
        backPressCloseHandler = new BackPressCloseHandler(this);
        activityNames.add(this.getClass().getSimpleName());
        childActivity = StaticParameter.mainActivityKey;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // 쿠키연동이 가능하도록
        CookieManager.getInstance().setAcceptCookie(true);
        // 딥링크로 진입시 버전체크 결과값 파라미터 획득 -> 결과값 true 일시 다이얼로그 팝업
        Intent intent = getIntent();

        MLConstant.MAINACTIVITY_START = System.currentTimeMillis();
        Log.d("SPLASH_TIME", ((double) (MLConstant.MAINACTIVITY_START - MLConstant.SPLASH_INIT_ACTVITIY_TIME) / 1000.0) + " ::: !!!! MainActivity -> initSplash GO  앱시작부터 소요시간 !");
        deepLinktargetVersionCheck(intent);

        prefs = getApplicationContext().getSharedPreferences("com.obnevan", MODE_PRIVATE);
        String settingVideoNetworkType = prefs.getString("settingVideoNetworkType", "wifi");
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
        analyticsBuilder = new GoogleAnalyticsBuilder(this);
        webAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(this);

        boolean nativeDialogOpenFlag = HmallFirebaseRemoteConfig.getInstance2().getGnbCtrgPagePreloadFlag();
        Log.d("nativeDialogOpenFlag  : " + nativeDialogOpenFlag);
        if (nativeDialogOpenFlag) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.getDrawerFragment(MainActivity.this) == null) {
                        MainActivity.attachDrawerFragment(MainActivity.this);
                        Log.d("nativeDialogOpenFlag CALL!! initDrawerFragmnetAttach() ");
                    }
                }
            }, 3000L);
        }

        commonUtil = new CommonUtil();
        Log.d("#basket#", "메인최초구동장바구니호출 : ");
        refreshCartCountView();

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.m_open_right_menu, R.string.m_close_right_menu){
            @Override
            public void onDrawerClosed(View drawer) {
                Log.d(TAG, "onDrawerClosed");
            }

            @Override
            public void onDrawerOpened(View drawer) {

                Log.d(TAG, "onDrawerOpened");

                try {
                    Map<String, String> gaParams;
                    Map<String, String> screenParams;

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

                    screenParams = new HashMap<>();
                    screenParams.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "공통>좌측메뉴");
                    screenParams.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_TYPE, "공통");
                    screenParams.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_PATH, "공통>좌측메뉴");
                    screenParams.put(GoogleAnalyticsBuilder.GACustomKey.CONTENT_GROUP, "공통>좌측메뉴");
                    screenParams.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_PATH, "공통>좌측메뉴");
                    Map<String, String> finalScreenParams = buildGaParams(screenParams);
                    MainActivity.getAnalyticsBuilder(MainActivity.this).sendScreen(finalScreenParams);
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

        String tliveUrl = new LibraryManager().getParams(this);

        if (!TextUtils.isEmpty(tliveUrl)) {
            Intent tliveIntent = new Intent(this, tLiveWebActivity.class);
            tliveIntent.putExtra("url", tliveUrl);
            this.startActivity(tliveIntent);
            if (splashDialog != null && splashDialog.isShowing()) {
                splashDialog.dismiss();
            }
        }

        try {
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
        boolean isTargetVersionDialogShow = intent.getBooleanExtra(StaticParameter.targetVersionDialogShowKey, false);
        Log.d("GHTEST", "MainActivity > deepLinktargetVersionCheck = " + isTargetVersionDialogShow);
        if (isTargetVersionDialogShow) {
            confirmDialog = new HmallConfirmDialog(this, getString(R.string.m_update_2), null, null, "취소", 0,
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
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            confirmDialog.show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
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
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    public void hideGoOnTopBtn() {
        View gotoTopbtn = findViewById(R.id.go_top_btn);
        gotoTopbtn.setVisibility(View.GONE);
        Log.d("UX-11699 hideGoOnTopBtn GONE");
        goOnTopVisible = false;
    }

    public final void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:loading(false)");
                }
            }
        });
    }

    // 하단 네비게이션 레이어 노출 여부 ("Y" 숨김, "N" 노출)
    @Override
    public void hideNavBottomLayer(String hidden) {
        if (hidden.equalsIgnoreCase("Y")) {
            tabBarLayout.setVisibility(View.GONE);
        } else if (hidden.equalsIgnoreCase("N")) {
            tabBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void initDrawer() {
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
                if (CommonUtil.isClickable(StaticParameter.historyBackBtnKey)) {
                    Map<String, String> gaParams = new HashMap<>();
                    gaParams.put(GoogleAnalyticsBuilder.GAHitKey.CATEGORY, "메인");
                    gaParams.put(GoogleAnalyticsBuilder.GAHitKey.ACTION, "뒤로가기");
                    MainActivity.getAnalyticsBuilder(MainActivity.this).sendEvent(gaParams);
                    Intent intent = new Intent(MainActivity.this, WebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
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
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(MainActivity.getViewPager(MainActivity.this).getCurrentItem())).resetScrollPosition();
                    onScrolledToTop();
                    setGnbExpanded(true);
                    // 웹의 스크롤 위치 저장값 초기화
                    if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView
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
    public String savedText = "";
    public String extraText = "";
    @Override
    public void initToolbar() {
        super.initToolbar();

        appBarLayout = findViewById(R.id.app_bar_layout);
        titleText = findViewById(R.id.ql);
        headerView = findViewById(R.id.ml);
        logoImage = findViewById(R.id.ll);
        logoPager = findViewById(R.id.fj);
        contentFrame = findViewById(R.id.ol);
        contentView = findViewById(R.id.startmain_loading); // the loading bar that showLoadingBar/closeTabbarMenu toggle
        bottomLayerLayout = findViewById(R.id.Xh);
        titleText.setOnClickListener(view -> {
            CommonUtil commonUtil = CommonUtil.getInstance();
            if (commonUtil.isActivityRunning(getApplicationContext(), "com.obnevan.main.Web.WebActivity")){
                Activity pWebActivity = WebActivity.pWebActivity;
                if(pWebActivity != null)
                    pWebActivity.finish();
            }
            MainActivity.searchInWebActivity(MainActivity.this, StaticParameter.wwwBaseUrlAlt + StaticParameter.searchLayerPath );
        });
    }



    @Override
    public boolean isTabbarShow() {
        boolean rs = false;
        TabLayout tablayout = (TabLayout) findViewById(R.id.p1);
        if(tablayout.getVisibility() == View.VISIBLE) {
            rs = true;
        }
        return rs;
    }



    @Override
    public boolean isToolbarFold() {
        return drawerOpened;
    }

    @Override
    public void javascriptCallFromApp(String functionName) {
        if (functionName != null) {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(() -> executeJavascriptOnCurrentTab(functionName));
        }
    }

    @Override
    public void mainTabGoHome() {
        Log.d("GHTEST_GOHOME", "event received. mainTabGoHome !");
        Log.d("UX-11117 mainTabGoHome ");

        dismissSeeAllDialog();

        WebActivity.pWebActivity.finish(); // 웹뷰 액티비티 종료

        Intent intent = getIntent();
        intent.putExtra( StaticParameter.isSplashKey, "N" );
        startActivity(intent); // 메인액티비티 새로고침

        if ( CommonUtil.containsPushKey(StaticParameter.pushListPmsActivityKey)) {
            try{
                Log.d("UX-12933 remove ACTIVITY_PUSHLISTPMS_CLASS Activity ");
                CommonUtil.removeFromSet(StaticParameter.pushListPmsActivityKey);
                PushListPMSActivity.instance.finish();
            }catch(Exception e){
                Log.e(e.getMessage());
            }
        }
    }

    @Override
    public void mainTabGoHomeAndMoveTab() {
        dismissSeeAllDialog();
        Log.d("GHTEST_GOHOME", "event received. mainTabGoHome !");
        Log.d("UX-13839 mainTabGoHomeAndMoveTab ");
        int tabNewHomeIndex = mainActControl.findTabIndex("TabNm", StaticParameter.newHomeKey, dynamicTabVo);
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> selectTab(tabNewHomeIndex));
    }

    @Override
    public void moveOverlaySetting(){
        if (!Settings.canDrawOverlays(this)){
            Intent intent = new Intent( Settings.ACTION_MANAGE_OVERLAY_PERMISSION , Uri.parse("package:" + getApplicationContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void navShowYn(String navShowYn) {
        // 탭 영역 표시 여부에 따라 레이아웃 변경
        if(navShowYn.equalsIgnoreCase( "Y"  )) {
            tabBarLayout.setVisibility(View.VISIBLE);
            initTabSelection();
            changeBehaviorLayoutParams( appBarLayout, new AppBarLayout.Behavior(), 0);
            changeBehaviorLayoutParams( viewPager, new AppBarLayout.ScrollingViewBehavior(), 0);
        } else if(navShowYn.equalsIgnoreCase( "N"  )) {
            tabBarLayout.setVisibility(View.GONE );
            resetTabPosition();
            changeBehaviorLayoutParams( appBarLayout, null, 0);
            changeBehaviorLayoutParams( viewPager, null, appBarLayout.getHeight());
        }
    }
    /**
     * 첨부 이미지 결과 처리
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult( requestCode, resultCode, intent );

        Log.d("GHTEST", "[APP LOGIN] onActivityResult~" );

        Log.d(TAG, "requestCode: " + requestCode + ", resultCode: " + resultCode +", data: "+ intent);
        Log.i("test!!!!", "======= MainActivity onActivityResult() ======== : " );
        try {
            if( webFragment != null )
                webFragment.onActivityResult(requestCode, resultCode, intent);
        }catch(Exception e){
            Log.e( e.getMessage());
        }

        applyTabSequence();


        if ( requestCode == 9808
                && resultCode == Activity.RESULT_OK  ) {

            Uri[] results = null;

            // Check that the response is a good one
            if (intent == null || (intent.getClipData() == null && intent.getData() == null)) {
                // If there is not data, then we may have taken a photo
                if( ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mCameraPhotoPath != null ) {
                    results = new Uri[] { Uri.parse(  ((maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mCameraPhotoPath ) };
                }
            }else {
                if (intent.getClipData() != null && intent.getClipData().getItemCount() > 0) {
                    int numSelectedFiles = intent.getClipData().getItemCount();
                    results = new Uri[numSelectedFiles];
                    for (int i = 0; i < numSelectedFiles; i++) {
                        results[i] = intent.getClipData().getItemAt(i).getUri();
                    }
                } else if (intent.getData() != null) {
                    results = new Uri[]{intent.getData()};
                }
            }

            ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback.onReceiveValue( results );
            ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback = null;


        } else if ( requestCode == 9808
                && resultCode != Activity.RESULT_OK ) {
            // 카메라나 갤러리에서 이미지를 가져오는중 종료가 되거나 cancel 눌렀을 경우
            // 상태값 null 로 초기화
            if( ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback != null ) {
                ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback.onReceiveValue(null);
            }

            if( ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mUploadMessage != null ) {
                ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mUploadMessage.onReceiveValue(null);
            }

            ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback = null;
            ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mUploadMessage = null;

            super.onActivityResult( requestCode, resultCode, intent );

        }else if( requestCode != 9808
                && resultCode == Activity.RESULT_OK ) {
            Log.d(TAG, "onActivityResult() RESULT_OK");

            if (intent != null) {
                String key = intent.getStringExtra( "key");
                Message msg = messageHandler.obtainMessage();

                if (key != null) {
                    switch (key) {
                        case "pagemv":
                            try {
                                int tabSeq = Integer.parseInt( intent.getStringExtra( "tabSeq"));
                                msg.arg1 = tabSeq; // 이동할 Tab Index
                                msg.what = MSG_TAB_MOVE; // 탭이동하기
                                messageHandler.sendMessage(msg);
                            }catch (NumberFormatException nfe){
                                Log.e( nfe.getMessage());
                            }
                            break;
                        case "logo":
                            messageHandler.sendEmptyMessage(MSG_RELOAD_TABS); // 전체 탭 새로고침
                            //update Cart Count
                            Log.d( "#basket#", "메인로고클릭 장바구니갱신요청 : " );
                            refreshCartCountView();

                            break;
                        case "login":
                            try {
                                ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).initWebview();
                                ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).reloadWebview();

                                //update Cart Count
                                Log.d( "#basket#", "로그인후메인호출 장바구니갱신요청 : " );
                                refreshCartCountView();

                            } catch (Exception e) {
                                Log.e( e.getMessage());
                            }
                            break;
                    }
                } else {
                    if (!StringUtil.isEmpty(intent.getStringExtra(StaticParameter.urlKey))) {
                        Log.d("UX-14433 onActivityResult, WebActivity intent");
                        Intent i = new Intent( this, WebActivity.class);
                        i.putExtra(StaticParameter.isTranceparentKey, false);
                        i.putExtra(StaticParameter.urlKey,intent.getStringExtra(StaticParameter.urlKey));
                        startActivityForResult(i,1);
                    }
                }

                if (intent.getStringExtra( StaticParameter.toHomeKey) != null) {
                    Log.d(TAG, "닫아라");

                    Intent i = getIntent();
                    i.putExtra(StaticParameter.toHomeKey,  StaticParameter.yesValue);
                    i.putExtra(StaticParameter.urlKey, "");
                    setResult(RESULT_OK, i);
                    finish();
                }
            }

            if( requestCode == 1 ){
                final String logoutStr = intent.getStringExtra(StaticParameter.logoutKey);
                //로그아웃
                if ((logoutStr != null) && logoutStr.equals( StaticParameter.yesValue)) {
                    Intent i = new Intent();
                    i.putExtra( StaticParameter.logoutKey, StaticParameter.yesValue);
                    setResult(RESULT_OK, i);
                    finish();
                }

                final String urlStr = intent.getStringExtra(StaticParameter.urlKey);
                if ( urlStr != null ) {
                    Log.i( "DUER.....WebView Activity...", urlStr );
                    if( tabPagerAdapter.getItem(currentTabIndex) != null ) {
                        ( (maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).setLoadUrl(urlStr);
                    }
                }
            } else if (requestCode == 9806) { // 행피톡에서 갤러리호출
                SharedPreferences shared = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
                String uUID = shared.getString("HT_UUID", "");
                String from = shared.getString("FROM", "");
                if (uUID.equals("")) {
                    onGalleryActivityResult(intent);
                } else {
                    requestHappyTalkImageUpload(intent, uUID, from);
                }
            } else if (requestCode == 9805) {
                //카메라
                String captureFile = WebFrg.sCaptureImagePath;
                if (captureFile == null) {

                    // 지원하지 않는 경로인 경우 이미지를 불러오지 않고 알림창 띄우고 return
                    if(intent == null || (intent.getData() != null && intent.getData().toString().startsWith("/storage/"))) {
                        ToastManager.getInstance().show(getApplicationContext(), "선택하신 앱에서 사진/동영상 첨부를 지원하지 않습니다. 기본 '카메라'앱을 이용하여 첨부해 주세요. ");
                        return;
                    }
                    Intent editIntent = (Intent) intent.clone();

                    editIntent.setClass(this, EditImageActivity.class);
                    Uri uri = editIntent.getData();
                    if (uri == null) {
                        Bitmap bitmap = (Bitmap) editIntent.getExtras().getParcelable("data");
                        // save in a file
                        File imgFile = FileHelper.getInstance().saveBitmapAsJpeg(EditImageActivity.imageDir, ".edit0.jpg",
                                bitmap);
                        captureFile = imgFile.getPath();
                    } else {
                        captureFile = getRealPathFromURI(uri);
                    }
                    startEditImageActivity(captureFile);
                } else {
                    startEditImageActivity(captureFile);
                }
            } else if (requestCode == 9809) { // 갤러리
                // 지원하지 않는 경로인 경우 이미지를 불러오지 않고 알림창 띄우고 return
                if (intent == null || intent.getData().toString().startsWith("file://")) {
                    ToastManager.getInstance().show(getApplicationContext(), "선택하신 앱에서 사진/동영상 첨부를 지원하지 않습니다. 기본 '갤러리'앱을 이용하여 첨부해 주세요. ");
                    return;
                }
                // Handle Image
                String imageUrl = getRealPathFromURI(intent.getData());
                ArrayList<String> photoList = new ArrayList<String>();
                photoList.add(imageUrl);

                requestImageOrVideoUpload(new ArrayList<String>(), photoList);
            }
        } else if (resultCode != RESULT_OK) {
            return;
        }

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String word = DBManger.getInstance( MainActivity.this ).getSqlProperty().getPropertyValue(StaticParameter.propertyCartCountKey);
                        Log.i( "DUER", "word == " + word);
                        if ( word == null || word.equals("")) {
                            Thread.sleep(3000);
                        }
                        CommonUtil.getInstance().refreshCartCount(getApplicationContext());
                    } catch (InterruptedException e) {
                        Log.e( e.getMessage());
                    }
                }
            }).start();
        }catch (Exception e){
            Log.e( e.getMessage());
        }

    }

    @Override
    public void onCartClick(View view) {
        if ( CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)
                && WebActivity.pWebActivity != null ) {
            try{
                CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                WebActivity.pWebActivity.finish();
            }catch(Exception e){
                Log.e(e.getMessage());
            }
        }

        super.onCartClick(view);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 화면 회전값이 이전과 같으면 activity 재시작
        Display dsp;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dsp = this.getDisplay();
            } else {
                dsp = getWindowManager().getDefaultDisplay();
            }
        }catch (Exception ex){
            dsp = null;
            Log.d( "GHTEST_CONFIGURATION", "error: " + ex.getMessage());

        }
        int step = 0;
        if (dsp != null) {
            step = dsp.getRotation();
        }

        if (initStep == step) {
            restartActivity();
        }

        initStep = step;

    }
    public boolean stateFlag;
    public boolean hasPendingIntent = false;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        createTime = System.currentTimeMillis();
        Log.d(
                "SPEED!!!", "MainActivity.onCreate() " + (((double) (createTime - StaticParameter.zeroLong)) / 1000d)
        );

        Log.d("[LifeCycle] MainActivity onCreate()");
        Log.d(TAG, "UX-14872 MainActivity");
        bottomBarViewModel = new ViewModelProvider(this).get(BottomBarViewModel.class);

        //EnableEdgeToEdge 처리
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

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
                            final int bottomPadding = Math.max(keyboardInsets.bottom, systemBarInsets.bottom);
                            if (statusBarInsets.top > 0) {
                                setDragPage(MainActivity.this, statusBarInsets.top);
                            }

                            int topPadding = isTabSwitchAllowed(MainActivity.this) ? statusBarInsets.top : getRequestCounter(MainActivity.this);

                            v.setPadding(0, topPadding, 0, bottomPadding);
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
        HmallCookieManager.getInstance().flushAndSaveAccessToken(this);

        initViews();
        instance = this;
        mContext = this;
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
                if (tabPagerAdapter != null && ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.evaluateJavascript(
                            "sessionStorage.getItem('androidGoBack');"
                            , new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                    String androidGoBackValue = (value != null) ? value.replace("\"", "") : "null";
                                    Log.d("UX-12170 PQR Session Storage Value for 'androidGoback': " + androidGoBackValue);


                                    if (!androidGoBackValue.equals("null")) {
                                        ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:getAppBackCallback()");
                                        Log.d("UX-12170 PQR call javascript getAppBackCallback");
                                    } else {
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
                            }
                    );
                } else {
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

        getOnBackPressedDispatcher().addCallback(this, callback);

        networkState = new CheckNetworkState(context);
        networkState.registerCallback();

        requestNotificationPermission();

        Log.d("UX-12170 PQR flow check 3");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        Log.d("[LifeCycle] MainActivity onDestroy");
        CommonUtil.removeFromSet(StaticParameter.mainActivityClassKey);

        if (MainApplication.isAppForeground()) {
            Log.d("[LifeCycle] MainActivity is background finish");
            finishAndRemoveTask();
        }

        logoPager.setAdapter(null);
        networkState.unregisterCallback();

        new Handler(Looper.getMainLooper()).post(this::resetWebGoBackState);
    }

    public final void onGalleryActivityResult(Intent data) {
        ArrayList<String> picturePath = (ArrayList<String>) data.getSerializableExtra("image_path_list");
        if (data.hasExtra("video_path_list")) {
            requestImageOrVideoUpload(picturePath, (ArrayList<String>) data.getSerializableExtra("video_path_list"));
        } else {
            requestImageOrVideoUpload(picturePath, new ArrayList<>());
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d("[LifeCycle] onLowMemory");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMLSMessage(MessageEvent event) {
        if (event != null) {
            String url = event.getUrl();
            if (!TextUtils.isEmpty(url)) {
                if (CommonUtil.isMainDomainUrl(url)) {
                    try {
                        String targetTabCode = CommonUtil.getMainSeqOrDispSeq(url);
                        if (!StringUtil.isEmpty(targetTabCode) && dynamicTabVo != null) {
                            Message msg = messageHandler.obtainMessage();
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
            if (logoSlideHandler != null && delayedRunnable != null) {
                logoSlideHandler.removeCallbacks(delayedRunnable);
            }
            stopAllWebp();

        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        if(appLoginDialog != null && appLoginDialog.isShowing()) {
            appLoginDialog.dismiss();
            finishAffinity();
        }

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

        if (viewPager != null && tabPagerAdapter != null)
            ((maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem())).setLoadUrl("javascript:returnMain()");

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
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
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
  public FrameLayout frameLayout;

  public ImageView ivTopLogo;

  public View v = null;

  @Override
  public void setDefaultTab() {

    try {
      Log.d("GHTEST_GOHOME", "setDefaultTab . main");
      new Handler(Looper.getMainLooper()).post(
          () -> sendHomeTabMessage());
    } catch (Exception e) {
      Log.e(e.getMessage());
    }
  }

  @Override
  public void setBottomLayerGone() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              ((LinearLayout) findViewById(com.obnevan.R.id.ae)).setVisibility(View.GONE);
            } catch (Exception e) {
              Log.e(e.getMessage());
            }
          }
        });
      }
    }).start();
  }

  @Override
  public void setBottomLayerVisible() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              ((LinearLayout) findViewById(com.obnevan.R.id.ae)).setVisibility(View.VISIBLE);
            } catch (Exception e) {
              Log.e(e.getMessage());
            }
          }
        });
      }
    }).start();
  }

  @Override
  public void setVisibleMainGnb(String visible) {
    if (visible == null) {
      Log.d("visible is null");
      return;
    }
    int visibleInt = visible.equals("Y") ? View.VISIBLE : View.GONE;
    new Handler(Looper.getMainLooper()).post(
        () -> setHeaderVisibility(visible, visibleInt));
  }

  @Override
  public void setTabbarUp() {
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            try {

              LinearLayout ll_bottom = (LinearLayout) findViewById(com.obnevan.R.id.ae);
              TabLayout tabLayout = (TabLayout) findViewById(com.obnevan.R.id.p1);

              ObjectAnimator tabbarAni = ObjectAnimator.ofFloat(ll_bottom, "translationY",
                  tabLayout.getHeight(), 0);
              tabbarAni.setDuration(150L);
              final int height = tabLayout.getHeight();
              tabbarAni.addUpdateListener((valueAnimator) -> {

                // visible part of the tab bar, clamped to [0, height]
                float v = (float) valueAnimator.getAnimatedValue();
                int bottomOffset = (int) (height - Math.min(height, Math.max(0, v)));

                BottomBarViewModel model = getBottomBarViewModel(MainActivity.this);
                model.setBottomOffset(bottomOffset);
              });
              tabbarAni.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                  tabLayout.setVisibility(View.VISIBLE);
                  maintab_webview_fragment wf = ((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(
                      MainActivity.this).getCurrentItem()));
                  wf.setTabbarFixed(true);

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                  maintab_webview_fragment wf = ((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(
                      MainActivity.this).getCurrentItem()));
                  wf.setTabbarFixed(false);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
              });
              tabbarAni.start();

            } catch (Exception e) {
              Log.e(e.getMessage());
            }
          }
        });
  }

  @Override
  public void setTabbarDown() {

    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            try {

              LinearLayout ll_bottom = (LinearLayout) findViewById(com.obnevan.R.id.ae);
              TabLayout tabLayout = (TabLayout) findViewById(com.obnevan.R.id.p1);

              ObjectAnimator tabbarAni = ObjectAnimator.ofFloat(
                  ll_bottom, "translationY", 0,
                  tabLayout.getHeight());
              tabbarAni.setDuration(150L);
              final int height = tabLayout.getHeight();
              tabbarAni.addUpdateListener(valueAnimator -> {

                // visible part of the tab bar, clamped to [0, height]
                float v = (float) valueAnimator.getAnimatedValue();
                int bottomOffset = (int) (height - Math.min(height, Math.max(0, v)));

                BottomBarViewModel model = getBottomBarViewModel(MainActivity.this);
                model.setBottomOffset(bottomOffset);
              });
              tabbarAni.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                  maintab_webview_fragment wf = ((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(
                      MainActivity.this).getCurrentItem()));
                  wf.setTabbarFixed(true);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                  tabLayout.setVisibility(View.INVISIBLE);
                  maintab_webview_fragment wf = ((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(
                      MainActivity.this).getCurrentItem()));
                  wf.setTabbarFixed(false);

                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
              });
              tabbarAni.start();

            } catch (Exception e) {
              Log.e(e.getMessage());
            }
          }
        });
  }

  @Override
  public void openWebviewDialog(final String url, final int width, final int height) {
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            HmallWebviewLayerDialog hmallWebviewLayerDialog = new HmallWebviewLayerDialog(
                MainActivity.this,
                url,
                width,
                height,
                new HmallWebviewLayerDialog.OnDialogListener() {
                  @Override
                  public void closeAndMovePage(String url) {
                    Intent intent = new Intent(
                        MainActivity.this, WebActivity.class);
                    intent.putExtra(StaticParameter.isTranceparentKey,
                        false);
                    intent.putExtra(StaticParameter.urlKey, url);
                    startActivity(intent);
                  }

                  @Override
                  public void closeAndOpenNewWebviewDialog(@NonNull String url, int width, int height) {
                    openWebviewDialog(url, width, height);
                  }

                  @Override
                  public void closeWebviewDialog(@Nullable String callbackFunctionName) {
                    if (callbackFunctionName != null) {
                      try {
                        Log.d("GHTEST_",
                            "closeWebviewDialog funcName: " + callbackFunctionName);
                        new Handler(Looper.getMainLooper()).post(
                            () -> runJavascript(callbackFunctionName));
                      } catch (Exception e) {
                        Log.e(e.getMessage());
                      }
                    }
                  }

                  @Override
                  public void GADataSend_Event(
                      @NonNull Map<String, String> GAEventData) {
                    getAnalyticsBuilder(MainActivity.this)
                        .sendEvent(GAEventData);
                  }

                  @Override
                  public void GA_DATA(@Nullable String funcName) {

                    if (webAppInterface == null) {
                      webAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(
                          MainActivity.instance);
                    }
                    if (!StringUtil.isEmpty(funcName)) {
                      webAppInterface.GA_DATA(funcName);
                    }
                  }

                  @Override
                  public void javascriptCallFromApp(@Nullable String funcName) {
                    if (funcName != null) {
                      new Handler(Looper.getMainLooper()).post(() -> runJavascriptFromApp(funcName));
                    }
                  }

                  @Override
                  public void getDeviceNotiPermission() {
                    Log.d(
                        "UX-11707 JavascriptInterface HmallWebviewLayerDialog getDeviceNotiPermission()");

                    int targetSdkVersion = 0;
                    try {
                      targetSdkVersion = getContextRef(MainActivity.this).getPackageManager()
                          .getApplicationInfo(getContextRef(MainActivity.this).getPackageName(),
                              0).targetSdkVersion;
                    } catch (PackageManager.NameNotFoundException e) {
                      Log.e(e.getMessage());
                    }

                    if ((targetSdkVersion >= Build.VERSION_CODES.TIRAMISU)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                      boolean flagPOST_NOTIFICATIONS =
                          ContextCompat.checkSelfPermission(getApplicationContext(),
                              Manifest.permission.POST_NOTIFICATIONS)
                              == PackageManager.PERMISSION_GRANTED;
                      if (flagPOST_NOTIFICATIONS) { //ok
                        Log.d(
                            "UX-11707 POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");

                        new Handler(Looper.getMainLooper()).post(
                            () -> sendNotiPermissionYes());
                      } else { //no
                        Log.d(
                            "UX-11707 POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");

                        new Handler(Looper.getMainLooper()).post(
                            () -> sendNotiPermissionNo());
                      }
                    } else {
                      Log.d(
                          "UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : "
                              + NotificationManagerCompat.from(
                              getContextRef(MainActivity.this))
                              .areNotificationsEnabled()
                      );

                      if (NotificationManagerCompat.from(
                          getContextRef(MainActivity.this))
                          .areNotificationsEnabled()) {

                        Log.d(
                            "UX-11707 AOS 33 under POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOO");

                        new Handler(Looper.getMainLooper()).post(
                            () -> sendNotiPermissionYesLegacy());
                      } else { //no

                        Log.d(
                            "UX-11707 AOS 33 under POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");

                        new Handler(Looper.getMainLooper()).post(
                            () -> sendNotiPermissionNoLegacy());
                      }
                    }
                  }

                  public final void runJavascriptFromApp(String callbackFunctionName) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl(
                        "javascript:" + callbackFunctionName);
                  }

                  public final void sendNotiPermissionYes() {
                    if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                        currentTabIndex)).webView != null) {
                      ((maintab_webview_fragment) tabPagerAdapter.getItem(
                          currentTabIndex)).webView
                          .evaluateJavascript(
                              "getDeviceNotiPermissionCallback('Y')",
                              null);
                    }
                  }

                  public final void sendNotiPermissionNo() {
                    if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                        currentTabIndex)).webView != null) {
                      ((maintab_webview_fragment) tabPagerAdapter.getItem(
                          currentTabIndex)).webView
                          .evaluateJavascript(
                              "getDeviceNotiPermissionCallback('N')",
                              null);
                    }
                  }

                  public final void sendNotiPermissionYesLegacy() {
                    if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                        currentTabIndex)).webView != null) {
                      ((maintab_webview_fragment) tabPagerAdapter.getItem(
                          currentTabIndex)).webView
                          .evaluateJavascript(
                              "getDeviceNotiPermissionCallback('Y')",
                              null);
                    }
                  }

                  public final void sendNotiPermissionNoLegacy() {
                    if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                        currentTabIndex)).webView != null) {
                      ((maintab_webview_fragment) tabPagerAdapter.getItem(
                          currentTabIndex)).webView
                          .evaluateJavascript(
                              "getDeviceNotiPermissionCallback('N')",
                              null);
                    }
                  }

                  @Override
                  public void showDeviceNotiPermissionGuidePopup() {
                    Log.d(
                        "UX-11707 JavascriptInterface HmallWebviewLayerDialog showDeviceNotiPermissionGuidePopup()");
                    showDeviceAlrimGuideDialog();
                  }

                  public final void runJavascript(String callbackFunctionName) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl(
                        "javascript:" + callbackFunctionName);
                  }
                });
            hmallWebviewLayerDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            hmallWebviewLayerDialog.getWindow().setDimAmount(0.5f);
            hmallWebviewLayerDialog.show();
          }
        });
  }

  public final void requestHappyTalkImageUpload(Intent intent, String uuid, String userId) {
    SharedPreferences pfs = getSharedPreferences("com.obnevan",
        MODE_PRIVATE);
    SharedPreferences.Editor ed = pfs.edit();
    ed.putString("HT_UUID", "");
    ed.putString("FROM", "");
    ed.commit();

    String productServerUrl = null;
    int idx = 0;
    ArrayList<String> imagePathList =
        (ArrayList<String>) intent.getSerializableExtra("image_path_list");

    if (imagePathList.size() <= 0) {
      ToastManager.getInstance()
          .show(getApplicationContext(), "선택 된 파일이 없습니다.");
      return;
    }

    if (userId.equals("BT")) {
      Log.d(TAG, "ImageUpload BT URL");
      productServerUrl =
          StaticParameter.SERVER + "/user/api/payload2/format/json/";
    } else {
      Log.d(TAG, "ImageUpload HT URL");
      productServerUrl =
          StaticParameter.SERVER + "/user/api/payload_hd/format/json";
    }

    if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
      ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl(
          "javascript:loadingOn()");
    }

    ImageUploadAsyncTask uploadThread = new ImageUploadAsyncTask(
        new ImageUploadAsyncTask.OnTaskListener() {
          String tempFilePath = imagePathList.get(0);

          @Override
          public void onDone(String strRet) {
            Log.d(TAG, "*** ImageUploadAsyncTask onDone() url: " + strRet);
            if (strRet != null && !strRet.isEmpty()) {
              try {
                JSONObject jobj = new JSONObject(strRet);
                if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                    currentTabIndex)).webView != null) {
                  Log.d(TAG,
                      "call javascript:sendMsg() => mCommonWebCtl.mFragmet.webView ");
                  final String param = "sendMsg({\n" + "                   'url': " + JSONObject.quote(jobj
                      .getString("contents")) + ",\n" + "                   'filename': " + JSONObject.quote(jobj
                      .getString(
                          "file_name")) + ",\n" + "                   'mediatype': " + JSONObject.quote(jobj
                      .getString(
                          "media_type")) + " \n" + "               });";
                  ((maintab_webview_fragment) tabPagerAdapter.getItem(
                      currentTabIndex)).webView.evaluateJavascript(
                      param, null);
                } else {
                  Log.d(TAG,
                      "call javascript:sendMsg() => mCommonWebCtl.mFragmet.webView null");
                }
              } catch (JSONException e) {
                Log.e(e.getMessage());
                ToastManager.getInstance()
                    .show(getApplicationContext(), "파일 업로드에 실패했습니다.");
                dismissLoading(MainActivity.this);
              }

            } else {
              ToastManager.getInstance()
                  .show(getApplicationContext(), "파일 업로드에 실패했습니다.");
              dismissLoading(MainActivity.this);
            }
            File f = new File(tempFilePath);
            if (f.exists()) {
              f.delete();
            }
          }

          @Override
          public void onError() {
            dismissLoading(MainActivity.this);
          }
        });

    uploadThread.execute(productServerUrl, imagePathList.get(idx), uuid);

  }

  public final void requestImageOrVideoUpload(ArrayList<String> imageList,
      ArrayList<String> videoList) {
    String serverUrl = null;
    String path;

    String atflgbcd;
    String pgmYn = "";
    int maxSize; // MB

    if (imageList.size() > 0) {
      atflgbcd = "1";
      maxSize = 10;
      path = imageList.remove(0);

    } else if (videoList.size() > 0) {
      atflgbcd = "2";
      maxSize = 100;
      path = videoList.remove(0);

      if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView
          != null &&
          ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView
              .getUrl().indexOf(
              StaticParameter.programCommPath
          ) > -1
      ) {
        pgmYn = "Y";
        maxSize = 300;
      }
    } else {
      return;
    }

    if (TextUtils.isEmpty(path)) {
      ToastManager.getInstance()
          .show(getApplicationContext(), "파일의 경로를 찾을 수 없습니다.");
      return;
    }

    File f = new File(path);

    if (f.exists()) {
      Log.d("uploadFileSize:", f.length());

      if (f.length() > (1024 * 1024 * maxSize)) {
        ToastManager.getInstance()
            .show(getApplicationContext(), maxSize + "Mb 이하크기의 파일만 등록이 가능합니다.");
        return;
      }

      if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
        ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView
            .loadUrl("javascript:loadingOn()");
      }

      serverUrl = "api/hf/cu/v1/item-eval/resizeimg/insert?atflGbcd=" + atflgbcd;

      if ("Y".equals(pgmYn)) {
        serverUrl += "&pgmYn=Y";
      }

      serverUrl = HmallVariable.buildServerUrl(serverUrl);
      serverUrl = serverUrl.replaceAll("(?<!:)//", "/");

      ImageUploadAsyncTask uploadThread = new ImageUploadAsyncTask(
          new ImageUploadAsyncTask.OnTaskListener() {
            String tempFilePath = path;

            @Override
            public void onDone(String strRet) {
              if (strRet != null && !strRet.isEmpty()) {
                if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                    currentTabIndex)).webView != null) {
                  Log.d(TAG,
                      "call javascript:getItemImgUrl('" + strRet + "')=> mCommonWebCtl.mFragmet.webView ");
                  ((maintab_webview_fragment) tabPagerAdapter.getItem(
                      currentTabIndex)).webView.evaluateJavascript(
                      "getItemImgUrl(" + JSONObject.quote(strRet) + ", " + JSONObject.quote(atflgbcd) + ")",
                      null);
                } else {
                  Log.d(TAG,
                      "call javascript:getItemImgUrl('" + strRet + "')=> mCommonWebCtl.mFragmet.webView == null");
                }

              } else {
                ToastManager.getInstance()
                    .show(getApplicationContext(), "파일 업로드에 실패했습니다.");
                dismissLoading(MainActivity.this);
              }

              if (atflgbcd == "1") {
                File f = new File(tempFilePath);
                if (f.exists()) {
                  f.delete();
                }
              }
              // continue with the files still left in the lists
              requestUpload(MainActivity.this, imageList, videoList);
            }

            @Override
            public void onError() {
              ToastManager.getInstance()
                  .show(getApplicationContext(), "파일 업로드에 실패했습니다.");
              dismissLoading(MainActivity.this);
            }
          });

      uploadThread.execute(serverUrl, path);
    } else {
      ToastManager.getInstance()
          .show(getApplicationContext(), "파일의 경로를 찾을 수 없습니다.");
    }
  }

    @Override
    public void showConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnText = jsonData.optString("btnText", "확인");
            final String funcName = jsonData.optString("funcName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Dialog dialog = new HmallConfirmDialog(this, title, content, null, btnText, width, new HmallConfirmDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    if (funcName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcName);
                            }
                        });
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }


    }

    /**
     * Device 알림 설정
     */
    public void showDeviceAlrimGuideDialog() {
        Log.d("UX-11707 MainActivity or HmallWebviewLayerDialog showDeviceAlrimGuideDialog()");

        FragmentManager fragmentManager = getSupportFragmentManager();

        // 이미 디바이스 알림설정 다이얼로그가 떠 있으면 닫기
        Fragment existingDialog = fragmentManager.findFragmentByTag("deviceAlrimDialog");
        if (existingDialog != null && existingDialog instanceof DialogFragment) {
            Log.d("UX-11707 기존 기기 알림 설정 안내 다이얼로그 닫기");
            ((DialogFragment) existingDialog).dismiss();
        }

        // 디바이스 알림설정 다이얼로그 플래그먼트 띄우기
        new DeviceAlrimGuideBottomSheetDialog().show(fragmentManager, "deviceAlrimDialog");
    }

    @Override
    public void showFullPopup(String result) {
        try {

            JSONObject jsonData = new JSONObject(result);
            JSONArray data = jsonData.optJSONArray("banner");
            Log.d("GHTEST_SADF", "data: " + data);
            List<SeeAllItem> list = new ArrayList<>();
            if (data.length() > 0) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    Log.d("GHTEST_SADF", "item: " + item);

                    String img = item.optString("img", "");
                    String title = item.optString("title", "");
                    String content = item.optString("content", "");
                    String dispUrl = item.optString("dispUrl", "");
                    String bgClr = item.optString("bgClr", "");
                    String adExpsYn = item.optString("adExpsYn", "");

                    String ga_category = item.optString("ga_category", "");
                    String ga_action = item.optString("ga_action", "");
                    String ga_label = item.optString("ga_label", "");

                    Log.d("GHTEST_sadf", "final dispUrl: " + dispUrl);

                    list.add(new SeeAllItem(img, title, content, dispUrl, bgClr, adExpsYn, ga_category, ga_action, ga_label));
                }
            }

            SeeAllDialogFragment dialogFragment = new SeeAllDialogFragment(list, new SeeAllDialogAdapter.SeeAllListener() {
                @Override
                public void onLinkClick(@NotNull String url, @NotNull String ga_category, @NotNull String ga_action, @NotNull String ga_label) {
                    Intent intent = new Intent(com.obnevan.main.MainActivity.this, WebActivity.class);
                    intent.putExtra(StaticParameter.isTranceparentKey, false);
                    intent.putExtra(StaticParameter.urlKey, url);
                    startActivity(intent);

                    Log.d("GHTEST_", MainActivity.getTabData(MainActivity.this).template_list[currentTabIndex].dispTrtyNm);

                    openWebPage(com.obnevan.main.MainActivity.this, ga_category, ga_action, ga_label);

                }
            });
            dialogFragment.show(getSupportFragmentManager(), "seeAll");
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     *  맨위로 가는 버튼 보기 처리
     */
    @Override
    public void showGoOnTopBtn() {
        View goOnTopBtn = findViewById(R.id.go_top_btn);

        if(goOnTopBtn.getVisibility() != View.VISIBLE) {
            goOnTopBtn.setVisibility(View.VISIBLE);
            Log.d("UX-11699 hideGoOnTopBtn VISIBLE");
            goOnTopVisible = true;
        }
    }

    @Override
    public void showIconCheckConfirm(final String msg) {
        IconWithConfirmDialog confirm = new IconWithConfirmDialog(this, msg, null, null, "확인", true, 0, 0, new IconWithConfirmDialog.OnClickListener() {
            @Override
            public void onLeftBtnClick() {

            }

            @Override
            public void onRightBtnClick() {

            }
        });
        confirm.show();
    }

    @Override
    public void showIconChkConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnText = jsonData.optString("btnText", "확인");
            final String funcName = jsonData.optString("funcName", null);
            boolean titleBold = jsonData.optBoolean("titleBold", false);
            int width = jsonData.optInt("width", 0);

            Log.d("GHTEST_NATIVE", "showIconCheckConfirm msg: " + content);
            IconWithConfirmDialog confirm = new IconWithConfirmDialog(instance, title, content, null, btnText, titleBold, 0, width, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {

                }

                @Override
                public void onRightBtnClick() {
                    if (funcName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcName);
                            }
                        });
                    }
                }
            });
            confirm.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void showIconChkTwoBtnConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnLeftText = jsonData.optString("btnLeftText", "취소");
            String btnRightText = jsonData.optString("btnRightText", "확인");
            final String funcLeftName = jsonData.optString("funcLeftName", null);
            final String funcRightName = jsonData.optString("funcRightName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + content);
            IconWithConfirmDialog confirm = new IconWithConfirmDialog(instance, title, content, btnLeftText, btnRightText, titleBold, 0, width, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {
                    if (funcLeftName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcLeftName);
                            }
                        });
                    }
                }

                @Override
                public void onRightBtnClick() {
                    if (funcRightName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcRightName);
                            }
                        });
                    }
                }
            });
            confirm.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void showIconWarningConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnText = jsonData.optString("btnText", "확인");
            final String funcName = jsonData.optString("funcName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + content);
            IconWithConfirmDialog confirm = new IconWithConfirmDialog(instance, title, content, null, btnText, titleBold, 1, width, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {

                }

                @Override
                public void onRightBtnClick() {
                    if (funcName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcName);
                            }
                        });
                    }
                }
            });
            confirm.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void showIconWarningTwoBtnConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnLeftText = jsonData.optString("btnLeftText", "취소");
            String btnRightText = jsonData.optString("btnRightText", "확인");
            final String funcLeftName = jsonData.optString("funcLeftName", null);
            final String funcRightName = jsonData.optString("funcRightName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + content);
            IconWithConfirmDialog confirm = new IconWithConfirmDialog(instance, title, content, btnLeftText, btnRightText, titleBold, 1, width, new IconWithConfirmDialog.OnClickListener() {
                @Override
                public void onLeftBtnClick() {
                    if (funcLeftName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcLeftName);
                            }
                        });
                    }
                }

                @Override
                public void onRightBtnClick() {
                    if (funcRightName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcRightName);
                            }
                        });
                    }
                }
            });
            confirm.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    @Override
    public void showTwoBtnConfirm(String result) {
        try {
            JSONObject jsonData = new JSONObject(result);
            Log.d("GHTEST_JSON", "jsonData: " + jsonData);

            String title = jsonData.getString("title");
            String content = jsonData.optString("content", null);
            String btnLeftText = jsonData.optString("btnLeftText", "취소");
            String btnRightText = jsonData.optString("btnRightText", "확인");
            final String funcLeftName = jsonData.optString("funcLeftName", null);
            final String funcRightName = jsonData.optString("funcRightName", null);
            int width = jsonData.optInt("width", 0);
            boolean titleBold = jsonData.optBoolean("titleBold", false);

            Dialog dialog = new HmallConfirmDialog(this, title, content, btnLeftText, btnRightText, width, new HmallConfirmDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {

                    if (funcRightName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcRightName);
                            }
                        });
                    }
                }

                @Override
                public void onCancelClick() {
                    if (funcLeftName != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + funcLeftName);
                            }
                        });
                    }
                }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public final void startEditImageActivity(String imagePath) {
        GalleryVO selectedItem = new GalleryVO(imagePath, 1);
        ArrayList<GalleryVO> selectedFileList = new ArrayList<>();
        selectedFileList.add(selectedItem);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selected_file_list", selectedFileList);

        Intent editImageIntent = new Intent(this, EditImageActivity.class);
        editImageIntent.putExtras(bundle);
        startActivityForResult(editImageIntent, 9806);
    }

    // Members that the merged files call under these names; each passes to the member that does the job.
    public static final int START_POP = 1;

    public static DynamicTabVo getTabData(MainActivity activity) {
        return activity.dynamicTabVo;
    }

    public static void setTabData(MainActivity activity, DynamicTabVo tabVo) {
        activity.dynamicTabVo = tabVo;
    }

    public static Context getContextRef(MainActivity activity) {
        return activity.context;
    }

    public static void setTabIconImage(MainActivity activity, ImageView image) {
        activity.headerImage = image;
    }

    public static ImageView getTabIconImage(MainActivity activity) {
        return activity.headerImage;
    }

    public static int getMainTabIndex(MainActivity activity) {
        return activity.mainTabIndex;
    }

    public static void updateCommonData(MainActivity activity) {
        activity.updateTopButtonForTab(activity.currentTabIndex);
    }

    public static int getScrollState(MainActivity activity) {
        return activity.scrollState;
    }

    public static boolean isSwipedPastThreshold(MainActivity activity) {
        return activity.swipedPastThreshold;
    }

    public static boolean isFirstLaunch(MainActivity activity) {
        return activity.tabsReady;
    }

    public static int getMenuState(MainActivity activity) {
        return activity.menuState;
    }

    public static boolean isWaitingTouchStart(MainActivity activity) {
        return activity.waitingTouchStart;
    }

    public static void setTouchStartX(MainActivity activity, int x) {
        activity.touchStartX = x;
    }

    public static void handleLoginResult(MainActivity activity, AppLoginVO vo, String reqCode) {
        activity.requestAppLogin(vo, reqCode);
    }

    public static Runnable getPostRunnable(MainActivity activity) {
        return activity.delayedRunnable;
    }

    public static void refreshCartBadge(MainActivity activity) {
        activity.refreshCartCount();
    }

    public static void setDrawerOpened(MainActivity activity, boolean opened) {
        activity.drawerOpened = opened;
    }

    public static void openWebSearchUrl(MainActivity activity, String url) {
        activity.startWebActivitySearchUrl(url);
    }

    public static void searchInWebActivity(MainActivity activity, String url) {
        activity.startWebActivitySearchUrl(url);
    }

    public static ImageView getCartIcon(MainActivity activity) {
        return activity.cartIcon;
    }

    public static void clearTabCache(MainActivity activity) {
        activity.moveToHomeTab();
    }

    public static void setupBottomBar(MainActivity activity) {
        activity.openRecentPurchase();
    }

    public static void refreshMainTabs(MainActivity activity) {
        activity.openCategoryDrawer();
    }

    public static void loadMainPage(MainActivity activity) {
        activity.openMyPage();
    }

    public static void selectTabBySeq(MainActivity activity, String gaMemo) {
        activity.trackMiddleButtonClick(gaMemo);
    }

    public static void openShortForm(MainActivity activity, String gaMemo) {
        activity.openShortForm(gaMemo);
    }

    public static void moveToTab(MainActivity activity, String url, String gaMemo) {
        activity.openTabWebPage(url, gaMemo);
    }

    public static void handleDialogDismiss(MainActivity activity) {
        activity.checkMainHomeLink();
    }

    public static void setDialogListener(MainActivity activity, MainActivityDialogListener listener) {
        activity.showPushAgreeDialog(listener);
    }

    public static void loadTabIcon(MainActivity activity, int position, ImageView view, String url) {
        activity.playWebpAtPosition(position, view, url);
    }

    public static void navigateToTab(MainActivity activity, int index) {
        activity.previousTabIndex = index;
    }

    public static void updateTabIcon(MainActivity activity, int position, ImageView view, String url) {
        activity.stopWebpAtPosition(position, view, url);
    }

    public static void setPageScrolling(MainActivity activity, boolean scrolling) {
        activity.skipScrollSync = scrolling;
    }

    public static Handler getPageChangeHandler(MainActivity activity) {
        return activity.mainHandler;
    }

    public static Runnable getPageChangeRunnable(MainActivity activity) {
        return activity.pendingRunnable;
    }

    public static LeftDrawerCtl getDrawerFragment(MainActivity activity) {
        return getLeftDrawerCtl(activity);
    }

    public static String getBackUrl(MainActivity activity) {
        return activity.pendingUrl;
    }

    public static void setDragPage(MainActivity activity, int page) {
        activity.dragPage = page;
    }

    public static boolean isTabSwitchAllowed(MainActivity activity) {
        return activity.isResumed;
    }

    public static int getRequestCounter(MainActivity activity) {
        return activity.dragPage;
    }

    public static BackPressCloseHandler getBackPressHandler(MainActivity activity) {
        return activity.backPressCloseHandler;
    }

    public static boolean isTabChanging(MainActivity activity) {
        return activity.isRecentShoppingOpen;
    }

    public static void dismissLoading(MainActivity activity) {
        activity.hideLoading();
    }

    public static void requestUpload(MainActivity activity, ArrayList<String> images, ArrayList<String> videos) {
        activity.requestImageOrVideoUpload(images, videos);
    }

    public static void openWebPage(MainActivity activity, String category, String action, String label) {
        activity.sendGaEvent(category, action, label);
    }

    public static void updateBadge(MainActivity activity, TextView view, int colorRes) {
        activity.setTextColorRes(view, colorRes);
    }

    public static void refreshAppBar(MainActivity activity) {
        activity.appBarLayout.setExpanded(true);
    }

    public static void setAppBarBehavior(MainActivity activity, View view, CoordinatorLayout.Behavior behavior, int topMargin) {
        activity.changeBehaviorLayoutParams(view, behavior, topMargin);
    }

    /** The daily event popup: the server's main popup info is asked for and shown. */
    public void showEventPopup() {
        requestMainPopup();
    }

    public void requestMainPopup(MainActivityDialogListener listener) {
        showPushAgreeDialog(listener);
    }

    /** The shared WebView did not finish in time: the login check goes on without it. */
    public boolean onSharedWebViewTimeout(Message msg) {
        Log.d("[LOGIN] init WebView (timeout)");
        checkLoginToken();
        return true;
    }

    @Override
    public void setTopOffset(int offset) {
        dragPage = offset;
    }

    public void setBadgeCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void showToastMessage(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void showNetworkErrorDialog() {
        networkState = new CheckNetworkState(this);
    }

    public void onTabCovered(int position) {
        updateTopButtonForTab(position);
    }

    public void runMainThreadTask() {
        refreshCartCount();
    }

    public void handleAppLogin(AppLoginVO vo, String reqCode) { requestAppLogin(vo, reqCode); }
    public void selectTab(int position) { switchToTab(position); }
    public void refreshLoginView() { checkLoginToken(); }
    public void loadWebpIntoImage(int position, ImageView view, String url) { playWebpAtPosition(position, view, url); }
    public void loadTabIcon(int position, ImageView view, String url) { playWebpAtPosition(position, view, url); }
    public void handleUrl(String url) { startWebActivitySearchUrl(url); }
    public void refreshHeader() { initToolbar(); }
    public void refreshBottomBar() { initTabSelection(); }
    public void refreshShortcutMenu() { initGnbBtn(); }
    public void sendTrackingEvent(String action, String label) { sendGaEvent("공통", action, label); }
    public void refreshCartCountView() { updateCartCount(); }
    public void showBottomLayer() { setBottomLayerVisible(); }
    public void restartActivity() { restartMainActivity(); }
    public void showRecentShoppingLayer() { onRecentShoppingLayerPopupClick(); }
    public void setViewBehavior(View view, CoordinatorLayout.Behavior behavior, int topMargin) { changeBehaviorLayoutParams(view, behavior, topMargin); }
    public void openShortFormPage() { openHomeWebPage(); }
    public void showTopButton() { showGoOnTopBtn(); }
    public void hideTopButton() { hideGoOnTopBtn(); }
    public void adjustHeaderLayout(ImageView view, RelativeLayout.LayoutParams params) { restoreHeaderLayout(view, params); }
    public void updateBottomBarOffset(AppBarLayout layout, int verticalOffset) { onAppBarOffsetChanged(layout, verticalOffset); }
    public void handleDeepLink() { handleDeeplink(); }
    public void onPushTokenResult(Task<String> task) { onPushTokenComplete(task); }
    public boolean isPointInsideView(float x, float y, View view) { return isTouchInsideView(x, y, view); }
    public void postToMainThread() { postMainThreadTask(); }
    public void refreshCurrentTab() { refreshTabContent(); }
    public void requestNotificationPermission() { checkNotificationPermission(); }
    public void stopAllWebp() { removeWebView(); }
    public void setHeaderVisibility(String expandedYn, int visibility) { setAppBarVisibility(expandedYn, visibility); }

    @Override
    public void refreshCartCount2() {
        refreshCartCount();
    }

    @Override
    public void movePager(String tabName) {
        switchToTab(mainActControl.findTabIndex("TabNm", tabName, dynamicTabVo));
    }

    @Override
    public void movePagerSeq(String mainDispSeq) {
        switchToTab(mainActControl.findTabIndex("tabSeq", mainDispSeq, dynamicTabVo));
    }
}
