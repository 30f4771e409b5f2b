/*
 * Hosts web pages in a WebView fragment owned by WebCtl and puts a native top bar (GNB), left
 * drawer, search box and badge around it; the page reshapes the bar by calling changeGnb through
 * WebCtl's callback interface. onCreate picks the start URL from saved state, a pending
 * notification URL in preferences or the local DB, then the intent, and builds toolbar, drawer and
 * WebCtl in that order. A back press goes through onKeyDown, which first asks the page's
 * sessionStorage whether the web handles back itself, and otherwise runs the URL- and
 * history-based rules in handleBackButtonLogic. onActivityResult turns chooser, camera, gallery
 * and video results into WebView callbacks and sequential uploads, while onNewIntent and
 * getIntentMessage load new links into the same WebView. The static pWebActivity and several
 * static flags are shared with other screens.
 */
package com.obnevan.main.Web;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.CheckNetworkState;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.FileHelper;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.LoginUtil;
import com.obnevan.common.ShakeUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ObservableWebView;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.data.HmallFirebaseRemoteConfig;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.view.HmallConfirmDialog;
import com.obnevan.common.view.HmallSingleButtonDialog;
import com.obnevan.common.view.IconConfirmDialog;
import com.obnevan.common.view.SharedWebViewManager;
import com.obnevan.main.DeviceAlrimGuideBottomSheetDialog;
import com.obnevan.main.LeftDrawerCtl;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.media.EditImageActivity;
import com.obnevan.main.media.GalleryVO;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.util.MLURL;
import com.obnevan.main.mobilelive.util.OnSingleClickListener;
import com.obnevan.preference.HmallPreference;
import com.obnevan.snsLogin.SNSLoginManager;
import com.obnevan.snsLogin.common.SnsLoginCallback;
import com.obnevan.snsLogin.common.SnsLoginCallbackData;
import com.obnevan.splash.InitActivity;
import com.obnevan.system.async.ImageUploadAsyncTask;
import com.obnevan.system.resource.HmallVariable;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.kakao.sdk.user.UserApiClient;
import com.rey.material.app.ThemeManager;
import com.solrevel.android.auth.interfaces.ConnectPayAuthWebManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BrandPayOcrWebManager;

/**
 * Implements InstallReferrerStateListener so onCreate can pass this activity to the referrer
 * client's startConnection; the callback below reads the install referrer only on the app's first
 * run.
 */
public class WebActivity extends commonActivity implements InstallReferrerStateListener {
    /**
     * Request code for EditImageActivity; startEditImageActivity reuses it, so edited camera shots
     * and gallery picks both come back through the same onActivityResult branch.
     */
    static final int REQUEST_CODE_GALLERY_ACTIVITY = 9806;

    /**
     * Set from the "fromPushList" extra in getIntentMessage and onNewIntent; while true, backing
     * out of certain program pages reopens PushListPMSActivity, and each of those branches clears
     * it once used.
     */
    public boolean fromPushList = false;

    /**
     * Holds the result of handleBackButtonLogic, which runs inside an evaluateJavascript callback
     * after onKeyDown has already returned true, so the value is only stored, never returned to
     * the system.
     */
    public boolean returnValue = true;

    /**
     * Camera and video picker request codes handled in onActivityResult; 9808, 9641, 1001 and
     * 20001 are matched there as literal numbers instead.
     */
    protected static final int REQUEST_IMAGE_CAPTURE = 9805;
    protected static final int REQUEST_PICK_VIDEO = 9809;
    private String TAG = "HDHS_";
    /**
     * Toggled by the page through WebCtl's setUseAppBackButton; while false, the next back press
     * only calls detectAppBackButton() in the page and flips this back to true, so exactly one
     * press is swallowed.
     */
    private boolean useAppBackButton = true;

    /**
     * Static; when set, the next onResume token-check callback steps the WebView back one page and
     * clears it.
     */
    public static boolean isProductDetailPageRequested = false;
    /**
     * Static; the product review exit dialog appears only while this is true, and confirming that
     * dialog resets it to false.
     */
    public static boolean isChangedProductReviewPage = false;

    private boolean tokenCheckComplete = false;

    /**
     * True from onResume to onPause; the window-insets listener uses it to choose between the live
     * status bar height and lastKnownStatusBarHeight.
     */
    private boolean isActive = true;
    /**
     * Last positive status bar top inset seen by the insets listener; used as top padding while
     * the activity is not active, so the content does not jump when the inset reported in that
     * state differs.
     */
    private int lastKnownStatusBarHeight = 0;
    /**
     * Static reference to the most recently created instance, set in onCreate; the search button,
     * the push-entry back rule and the 1001 result handler finish the activity through it.
     */
    public static WebActivity pWebActivity;

    /**
     * Codes passed to changeGnb by the page; 0 to 7 select bar layouts and 1001/1002 mark page
     * types. Any value the if-chain does not match falls through to the title-type layout.
     */
    public static class GnbStatus {
        public static final int OTHER = 0;
        public static final int HIDE = 1;
        public static final int SEARCH = 2;
        public static final int COMPLETE_SEARCH = 3;
        public static final int SHOW_BACK_AND_TITLE = 4;
        public static final int SEARCH_AND_REMOVE_TEXT = 5;
        public static final int HIDE_GOCOUNTDOWN_BACK_BTN = 6;
        public static final int HIDE_BACK_KEY = 7;
        public static final int PRODUCT_DETAILS = 1001;
        public static final int MY_PAGE = 1002;
    }

    /**
     * Top bar views looked up in initToolbar; changeGnbUI and its helpers switch their visibility
     * for each GnbStatus.
     */
    private LinearLayout lnaToolbarSearch;
    private LinearLayout lnaTitleTypeLayout;
    private FrameLayout frmHome;
    private FrameLayout frmSearch;
    private LinearLayout lnaSearchTypeLayout;
    private RelativeLayout toolbar_main_cart_layout;
    private RelativeLayout toolbar_main_back;
    private FrameLayout toolbar_main_delete;
    private FrameLayout toolbar_main_voice;
    private EditText toolbar_main_search_text;
    private TextView txtTitle;
    private TextView noticeDomain;

    /**
     * Search badge views, looked up afresh on each addBadgeForSearchLayer call rather than in
     * initToolbar.
     */
    private LinearLayout llBadge;
    private ImageView btnBadgeClose;
    private TextView tvBadgeTitle;

    /**
     * Start URL of this screen, from the intent extra in onCreate or from a 1001 result; handed to
     * WebCtl and checkDestroyedMain and returned by getCurrentUrl, but not updated as the page
     * navigates.
     */
    private String url = null;
    /**
     * From the backToMobileLiveKey extra; when true and MLViewPagerActivity is registered, leaving
     * the history's first page reorders that viewer to the front instead of opening main, then
     * clears the flag.
     */
    private boolean backToMobileLive;
    /**
     * Pending link captured by getIntentMessage or pushMessageController; onResume loads it once
     * and resets it to "", and onCreate falls back to it when the intent has no URL extra.
     */
    private String intentUrl;

    /**
     * Set in onResume when a link from intentUrl is loaded; setFromOtherApp also writes it.
     */
    private boolean isFromOtherApp = false;
    /**
     * Set by pushMessageController for links with the R.string.G4 scheme; onResume then loads
     * intentUrl as is instead of through buildSecureServerUrl and clears the flag.
     */
    private boolean isKaKao = false;
    /**
     * Created in inflateContent; almost every method reaches the page through
     * mCommonWebCtl.mFragmet.mWebView, so inflateContent has to run before any listener or
     * lifecycle callback that touches it.
     */
    public WebCtl mCommonWebCtl;

    private ShakeUtil shakeUtil;
    /**
     * Taken in onCreate before super.onCreate; inflateContent uses it to add WebCtl's fragment.
     */
    public FragmentManager mFragMan;
    /**
     * Floating back button shown when the whole toolbar is hidden; its click goes through
     * onKeyDown as a back key.
     */
    private View viewMyPageBackButton;

    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls stay paired for the
     * activity's lifetime.
     */
    private CheckNetworkState checkNetworkState;
    public ConnectPayAuthWebManager connectPayAuthWebManager;
    /**
     * Receives request 20001 results from onActivityResult when it has been set.
     */
    public BrandPayOcrWebManager brandPayOcrWebManager;

    private InstallReferrerClient mReferrerClient;

    /**
     * Always clears the title and hides the floating back button first, then picks a layout.
     * Example: COMPLETE_SEARCH calls changeSearchTypeGnbUI(GONE, VISIBLE), so the search layout
     * and cart show while voice stays hidden; PRODUCT_DETAILS only flags recently viewed products
     * for refresh and leaves the bar as it was.
     */
    public void changeGnb(int pe) {
        txtTitle.setText("");
        viewMyPageBackButton.setVisibility(View.GONE);

        if (pe == GnbStatus.PRODUCT_DETAILS) {
            HmallPreference.getInstance(this).setRefreshRecentlyViewedProducts(true);

        } else if (pe == GnbStatus.SEARCH) {
            // 검색 화면
            changeSearchTypeGnbUI(View.GONE, View.GONE);

        } else if (pe == GnbStatus.SEARCH_AND_REMOVE_TEXT) {
            // 텍스트 제거 후 검색 화면
            changeSearchTypeGnbUI(View.GONE, View.GONE);
            // Emptying the box fires the TextWatcher from initGnbBtn, which forwards the empty
            // text to the page while the search layer is loaded.
            toolbar_main_search_text.setText("");

        } else if (pe == GnbStatus.COMPLETE_SEARCH) {
            // 검색 결과 화면
            changeSearchTypeGnbUI(View.GONE, View.VISIBLE);

        } else if (pe == GnbStatus.SHOW_BACK_AND_TITLE) {
            txtTitle.setVisibility(View.VISIBLE);
            // 0 is View.VISIBLE, so the toolbar and title layout stay visible while home, search,
            // search layout, voice and cart are hidden.
            changeGnbUI(false, 0, 0, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

        } else if (pe == GnbStatus.MY_PAGE) {
            // A non-empty stored id is treated as logged in: logged-in users get the hidden bar
            // with the floating back button, others the title bar.
            if (!TextUtils.isEmpty(DBManger.getInstance(this).getSqlProperty().getValue(StaticParameter.PROPERTY_ID_KEY))) {
                changeToolbarGone(false);
            } else {
                changeTitleTypeGnbUI(false, 0, 0, View.GONE);
            }
        } else if (pe == GnbStatus.HIDE) {
            changeToolbarGone(false);

        } else if (pe == GnbStatus.HIDE_GOCOUNTDOWN_BACK_BTN) {
            // Same as HIDE, but the floating back button stays hidden too.
            changeToolbarGone(true);

        } else if (pe == GnbStatus.HIDE_BACK_KEY) {
            // Only disables the back button; any later changeGnbUI or changeTitleTypeGnbUI call
            // makes it clickable again.
            changeGnbBackKey();

        } else {
            changeTitleTypeGnbUI(false, 0, 0, View.GONE);
        }
    }

    /**
     * Same mapping as changeGnb(int), but pIsNotOther true keeps the current title;
     * SEARCH_AND_REMOVE_TEXT, HIDE_GOCOUNTDOWN_BACK_BTN and HIDE_BACK_KEY are not matched here and
     * fall to the title-type layout.
     */
    public void changeGnb(int pe, boolean pIsNotOther) {
        if (!pIsNotOther)
            txtTitle.setText("");

        viewMyPageBackButton.setVisibility(View.GONE);

        if (pe == GnbStatus.PRODUCT_DETAILS) {
            HmallPreference.getInstance(this).setRefreshRecentlyViewedProducts(true);

        } else if (pe == GnbStatus.SEARCH) {
            // 검색 화면
            changeSearchTypeGnbUI(View.GONE, View.GONE);

        } else if (pe == GnbStatus.COMPLETE_SEARCH) {
            // 검색 결과 화면
            changeSearchTypeGnbUI(View.GONE, View.VISIBLE);

        } else if (pe == GnbStatus.SHOW_BACK_AND_TITLE) {
            txtTitle.setVisibility(View.VISIBLE);
            changeGnbUI(false, 0, 0, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

        } else if (pe == GnbStatus.MY_PAGE) {
            if (!TextUtils.isEmpty(DBManger.getInstance(this).getSqlProperty().getValue(StaticParameter.PROPERTY_ID_KEY))) {
                changeToolbarGone(false);

            } else {
                changeTitleTypeGnbUI(false, 0, 0, View.GONE);
            }
        } else if (pe == GnbStatus.HIDE) {
            changeToolbarGone(false);

        } else {
            changeTitleTypeGnbUI(false, 0, 0, View.GONE);
        }
    }

    /**
     * Undone by the setClickable(true) in changeGnbUI and changeTitleTypeGnbUI.
     */
    private void changeGnbBackKey() {
        toolbar_main_back.setClickable(false);
    }

    /**
     * GNB 구성 요소들의 노출 상태를 변경한다.
     * @param isSelected 검색창 선택 여부
     * @param toolbar 메인 Gnb 레이아웃
     * @param lnaTitleTypeLayout 제목 레이아웃
     * @param frmHome 홈 버튼
     * @param frmSearch 검색 버튼
     * @param lnaSearchTypeLayout 검색 결과창 상단
     * @param toolbar_main_voice 음성검색 버튼
     * @param toolbar_main_cart_layout 장바구니 버튼
     */
    private void changeGnbUI(boolean isSelected, int toolbar, int lnaTitleTypeLayout, int frmHome, int frmSearch, int lnaSearchTypeLayout, int toolbar_main_voice, int toolbar_main_cart_layout) {
        // The int parameters are View visibility constants (0 means VISIBLE) and shadow the fields
        // of the same name, which is why each view is reached through this.; the search container
        // is always shown and back re-enabled whatever is passed.
        this.lnaToolbarSearch.setVisibility(View.VISIBLE);
        this.lnaToolbarSearch.setSelected(isSelected);

        // this.toolbar is the inherited toolbar view; the int parameter named toolbar only
        // supplies its visibility.
        this.toolbar.setVisibility(toolbar);
        this.lnaTitleTypeLayout.setVisibility(lnaTitleTypeLayout);
        this.frmHome.setVisibility(frmHome);
        this.frmSearch.setVisibility(frmSearch);
        this.lnaSearchTypeLayout.setVisibility(lnaSearchTypeLayout);
        this.toolbar_main_voice.setVisibility(toolbar_main_voice);
        this.toolbar_main_cart_layout.setVisibility(toolbar_main_cart_layout);
        this.toolbar_main_back.setClickable(true);
    }

    /**
     * Keeps the toolbar visible, hides title, home and search buttons, shows the search layout,
     * then focuses the box so typing goes straight into it.
     */
    private void changeSearchTypeGnbUI(int toolbar_main_voice, int toolbar_main_cart_layout){
        changeGnbUI(false, 0, View.GONE, View.GONE, View.GONE,View.VISIBLE, toolbar_main_voice, toolbar_main_cart_layout);
        toolbar_main_search_text.requestFocus();
    }

    /**
     * Example: changeTitleTypeGnbUI(false, 0, 0, GONE) shows toolbar, title, title layout, search
     * button and cart, and hides home, search layout and voice.
     */
    private void changeTitleTypeGnbUI(boolean isSelected, int toolbar, int lnaTitleTypeLayout, int frmHome) {

        this.txtTitle.setVisibility(lnaTitleTypeLayout);
        this.toolbar_main_back.setClickable(true);
        changeGnbUI(isSelected, toolbar, 0, frmHome, 0,View.GONE, View.GONE, 0);
    }

    /**
     * Hides the search container and toolbar and shows the floating back button unless
     * hideBackButton is true; its top margin becomes R.dimen.N3 when the stored top-margin
     * property equals TRUE_KEY, otherwise 0.
     */
    private void changeToolbarGone(boolean hideBackButton) {
        this.lnaToolbarSearch.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        int pTMargin = 0;

        try {
            if(hideBackButton){
                viewMyPageBackButton.setVisibility(View.GONE);
            }else{
                viewMyPageBackButton.setVisibility(View.VISIBLE);
            }
        } catch(Exception e) {
            Log.e("e : "+e.toString());
        }

        // The property is compared with equals, so it must be a non-null string for this line to
        // pass.
        if(DBManger.getInstance(this).getSqlProperty().getValue(StaticParameter.PROPERTY_TOP_MARGIN_KEY).equals(StaticParameter.TRUE_KEY)){
            pTMargin = (int) getResources().getDimension(R.dimen.N3);
        }

        ((ViewGroup.MarginLayoutParams)viewMyPageBackButton.getLayoutParams()).topMargin = pTMargin;
    }

    /**
     * Static; set when backing out of the order or basket page while picture-in-picture is not
     * allowed.
     */
    public static boolean isOrderPage = false;

    /**
     * Does nothing when this screen is on top and the visible search box already has text;
     * otherwise finishes the running WebActivity, which can be this one, clears the box and opens
     * the search layer in a new screen.
     */
    private void onSearchImageClick() {
        Log.d(TAG, "검색 : toolbar_main_search_text.isShown(): " + toolbar_main_search_text.isShown());

        String topActivity = CommonUtil.getTopActivityName(getApplicationContext());

        if(topActivity.equals("com.obnevan.main.Web.WebActivity") && toolbar_main_search_text.isShown() && toolbar_main_search_text.getText().toString().length() > 0){
            return;
        }
        if(CommonUtil.getInstance().isActivityRunning(getApplicationContext() , "com.obnevan.main.Web.WebActivity")) {
            if(pWebActivity != null) {
                pWebActivity.finish();
            }
        }
        clearSearchText();
        startWebActivitySearchUrl(StaticParameter.wwwBaseUrlAlt + StaticParameter.searchLayerPath);
    }

    /**
     * Non-null means the receiver is registered; the register and unregister methods both test it
     * so each runs at most once per pairing.
     */
    private BroadcastReceiver broadcastReceiver;

    private void registerAudioPauseRequestReceiver(){
        if(broadcastReceiver != null){
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        // On this broadcast the page's stopVideo2() is run, pausing its audio or video.
        intentFilter.addAction("com.obnevan.main.mobilelive.PAUSE_WEB_VIEW_AUDIO");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:stopVideo2()");
            }
        };
        // Apps targeting API 34 must pass an exported or not-exported flag when registering a
        // receiver for non-system broadcasts, or registerReceiver throws a SecurityException.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            //To make it work for android api level 34
            registerReceiver(broadcastReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * Nulling the field lets registerAudioPauseRequestReceiver register again and makes a second
     * call here a no-op.
     */
    private void unregisterAudioPauseRequestReceiver(){
        if(broadcastReceiver != null){
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }


    @Override
    public void initGnbBtn() {
        // Attaches listeners to views looked up in initToolbar, so inflateContent calls
        // initToolbar before this method.
        super.initGnbBtn();

        // R.id.gl is toolbar_main_back, so the toolbar back arrow runs mOnSingleClickListener
        // rather than the hardware back path.
        findViewById(R.id.gl).setOnClickListener(mOnSingleClickListener); // left back
        this.toolbar_main_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // While the search layer URL is loaded, every keystroke is forwarded to the page;
                // the delete button shows once there is at least one character and hides again
                // when the box is empty.
                if (mCommonWebCtl.mFragmet.getUrl().indexOf(StaticParameter.searchLayerPath) != -1) {
                    mCommonWebCtl.mFragmet.searchText(charSequence.toString());
                }
                if (WebActivity.this.toolbar_main_search_text.getVisibility() == View.VISIBLE) {
                    WebActivity.this.toolbar_main_delete.setVisibility(charSequence.length() >= 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // Submits whatever is in the box as a completed search.
        findViewById(R.id.nl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "setOnTouchListener: toolbar_main_delete_search_btn_layer");
                mCommonWebCtl.mFragmet.searchTextComplete(toolbar_main_search_text.getText().toString());
            }
        });

        toolbar_main_search_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.i(TAG, "setOnTouchListener " + event.getAction());

                // Only a tap ending in ACTION_UP on a page other than the search layer acts: it
                // sets WebCtl's search URL, carrying the onnuri Y parameter when the badge is
                // showing.
                if (mCommonWebCtl.mFragmet.getUrl().indexOf(StaticParameter.searchLayerPath) == -1
                        && event.getAction() != MotionEvent.ACTION_DOWN
                        && event.getAction() == MotionEvent.ACTION_UP) {
                    mCommonWebCtl.setSerachUrl(badgeIsVisible() ? "?" + StaticParameter.onnuriGcSettleYParam : "");

                    try {
                        Log.d("GHTEST_BADGE", "focus change !!!: " + toolbar_main_search_text.getText().length());
                        // The 10 ms post runs after the EditText has handled this ACTION_UP
                        // itself, so the cursor ends up after the last character instead of where
                        // the finger landed.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            toolbar_main_search_text.setSelection(toolbar_main_search_text.getText().length());
                        }, 10);
                    } catch (Exception e) {
                        Log.d("GHTEST_BADGE", "error: " + e.getMessage());
                    }
                }
                // Returning false lets the EditText still receive the touch and take focus.
                return false;
            }
        });

        // R.id.rl is the view stored as toolbar_main_voice in initToolbar; tapping it clears the
        // search text.
        findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSearchText(WebActivity.this);
            }
        });

    }

    @Override
    public void initToolbar() {
        // Looks up the bar views that initGnbBtn and initDrawer attach listeners to, so it must
        // run before both.
        super.initToolbar();

        this.lnaToolbarSearch = (LinearLayout) findViewById(R.id.uc);
        this.lnaTitleTypeLayout = (LinearLayout) findViewById(R.id.tc);
        this.txtTitle = (TextView) findViewById(R.id.wo);
        this.frmHome = (FrameLayout) findViewById(R.id.h8);
        // Home and search buttons share mOnClickListener, which tells them apart by view id.
        this.frmHome.setOnClickListener(mOnClickListener);
        this.frmSearch = (FrameLayout) findViewById(R.id.j8);
        this.lnaSearchTypeLayout = (LinearLayout) findViewById(R.id.mc);
        this.toolbar_main_search_text = (EditText) findViewById(R.id.pl);
        this.toolbar_main_delete = (FrameLayout) findViewById(R.id.il);
        this.toolbar_main_voice = (FrameLayout) findViewById(R.id.rl);
        this.toolbar_main_cart_layout = (RelativeLayout) findViewById(R.id.hl);
        this.toolbar_main_back = (RelativeLayout) findViewById(R.id.gl);

        // R.id.j8 is the same view as frmSearch, so this repeats the listener set on it.
        this.findViewById(R.id.j8).setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            // Home goes through launchDefaultTabMain, which ends in startMainActivity and so
            // finishes this screen; search goes to onSearchImageClick.
            if (id == R.id.h8) {
                launchDefaultTabMain(WebActivity.this);
            } else if (id == R.id.j8) {
                onSearchImageClick();
            }
        }
    };

    private View.OnClickListener mOnSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Back path for the toolbar arrow, separate from handleBackButtonLogic used by the
            // hardware key; it runs the review dialog, order-cancel redirect and app-back gate
            // first, and any of them ends the click.
            Log.d("UX-12170 JMK test onSingleClick");
            if (mCommonWebCtl.mFragmet.mWebView != null) {
                final ObservableWebView webView = mCommonWebCtl.mFragmet.mWebView;

                // These checks have side effects (dialog, redirect, page callback) when they
                // return true, so their order decides which of them wins on a page matching
                // several.
                if (isProductReviewPage(WebActivity.this)) {
                    return;
                }
                if (isOrderCancelPage(WebActivity.this)) {
                    return;
                }
                if (!isUseAppBackButton(WebActivity.this)) {
                    return;
                }
                // Opens the push list but does not return, so the history handling below still
                // runs for the same tap.
                if (fromPushList && mCommonWebCtl.mFragmet.getUrl().contains("searchSpexSectItem")) {
                    fromPushList = false;
                    Intent searchIntent = new Intent(WebActivity.this, PushListPMSActivity.class);
                    searchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(searchIntent);
                }

                // canGoBack means the current index is at least 1, so chIdx - 1 below is a valid
                // history index.
                if (webView.canGoBack()) {
                    WebBackForwardList backForwardList;
                    backForwardList = webView.copyBackForwardList();
                    int chIdx = backForwardList.getCurrentIndex();
                    for (int i = 0; i < mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getSize(); i++) {
                        Log.d("webview history url :  [ " + i + " ] " + mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(i).getUrl());
                    }
                    // A callback page sits right after a login form that carried callbackUrl or
                    // redirectUrl while an access token cookie exists; two steps back skip that
                    // form when there is room, otherwise the screen closes.
                    if (isCallbackPage(WebActivity.this)) {
                        if (readCallbackPageIndex(WebActivity.this) == -2) {
                            mCommonWebCtl.mFragmet.mWebView.goBackOrForward(-2);
                        } else {
                            finish();
                        }
                        return;
                    }
                    String checkBackUrl = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(chIdx - 1).getUrl();
                    // When the previous entry is seller talk, jumps to the first history entry.
                    // Example: size 5, current index 4, so goBackOrForward(-4) lands on index 0.
                    if (checkBackUrl.indexOf(StaticParameter.sellerTalkPath) > -1) {
                        try {
                            if (mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getSize() > chIdx) {
                                mCommonWebCtl.mFragmet.mWebView.goBackOrForward(-(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getSize() - 1));
                            }
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                    } else if (fromPushList && mCommonWebCtl.mFragmet.getUrl().contains("pgmComm")) {
                        fromPushList = false;
                        Intent pushIntent = new Intent(WebActivity.this, PushListPMSActivity.class);
                        startActivity(pushIntent);
                        finish();
                    }else{
                        // Leaving the order page while picture-in-picture is not allowed raises
                        // the static isOrderPage flag before going back.
                        if (!CommonUtil.isPipAllowed(WebActivity.this) && mCommonWebCtl.mFragmet.mWebView.getUrl().startsWith(MLURL.getOrderPageUrl(WebActivity.this))) {
                            isOrderPage = true;
                        }
                    }
                    webView.goBack();
                } else {
                    // No history left: push-list entries may reopen the program page or hand back
                    // to the page's goBackApp(), kakao or app_finish URLs use the close handler,
                    // and anything else brings MainActivity forward before finishing.
                    Log.d(">>>>>>>>>>>>>> WebActivity fromPushList : " + fromPushList);
                    Uri uri = Uri.parse(mCommonWebCtl.mFragmet.getUrl());
                    if (fromPushList) {
                        if (mCommonWebCtl.mFragmet.getUrl().contains("pgmMain")) {
                            // Example: pgmMain=y&sectId=10 loads pgmComm?sectId=10 and keeps the
                            // screen open; pgmMain=Y without a sectId reaches finish() below.
                            if (uri.getQueryParameter("pgmMain").toUpperCase().equals("Y")) {
                                String sectId = uri.getQueryParameter("sectId");
                                Log.d("8375 >>>>>>>>>>>>>>> sectId :  " + sectId);
                                if (sectId != null && !sectId.equals("")) {
                                    mCommonWebCtl.mFragmet.mWebView.loadUrl(StaticParameter.wwwBaseUrlAlt + "/md/dpa/pgmComm?sectId=" + sectId);
                                    return;
                                }
                            }
                        } else {
                            mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:window.AndroidJS.goBackApp();");
                        }
                    }else {
                        String pUrl =  mCommonWebCtl.mFragmet.getUrl();
                        if(pUrl.contains("utm_source=kakao") || pUrl.contains("app_finish=Y") ) {
                            getBackPressCloseHandler(WebActivity.this).handleBackPress();
                            return;
                        }else {
                            Intent mainIntent = new Intent(WebActivity.this, MainActivity.class);
                            mainIntent.putExtra(StaticParameter.isSplashKey, "N");
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(mainIntent);
                        }
                    }
                    finish();
                }
            }
        }
    };

    private int getCallbackPageIndex() {
        // Returns -2 when checkCallbackPage holds and the current index is at least 2, else 0;
        // errors also give 0. Example: index 3 gives -2, index 1 gives 0, and callers then finish
        // instead of stepping back.
        try {
            int currIndex = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getCurrentIndex();
            String backUrl = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIndex - 1).getUrl();

            if (checkCallbackPage()) {
                return currIndex - 2 >= 0 ? -2 : 0;
            } else {
                return 0;
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        return 0;
    }

    private void clearSearchText() {
        // Setting text fires the TextWatcher, which hides the delete button and may push an empty
        // search to the page.
        toolbar_main_search_text.setText("");
    }

    private boolean checkCallbackPage() {
        // True only when there is a previous entry, its query has callbackUrl or redirectUrl, its
        // path has loginFormPath and the access token cookie is non-empty; java.net.URL rejects
        // schemes it does not know, and any exception gives false.
        try {
            WebBackForwardList backForwardList = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList();
            int currIndex = backForwardList.getCurrentIndex();
            Log.d("webview history : currentIndex : " + currIndex);
            if (currIndex > 0) {
                URL currUrl = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIndex).getUrl());
                URL backUrl = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIndex - 1).getUrl());
                Log.d("webview history : current url : " + currUrl);
                Log.d("webview history : back url : " + backUrl);
                if (!StringUtil.isEmpty(backUrl.getQuery())
                        && (backUrl.getQuery().contains("callbackUrl") || backUrl.getQuery().contains("redirectUrl"))
                        && backUrl.getPath().contains(StaticParameter.loginFormPath)
                        && !StringUtil.isEmpty(HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.accessTokenCookie)) ) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        return false;
    }

    private boolean checkItemPtcPageBack(){
        // True when the current path has ITEM_PTC_SUFFIX and the previous one is any login path; a
        // malformed URL is rethrown unchecked, which handleBackButtonLogic's outer catch turns
        // into return true.
        try {
            WebBackForwardList backForwardList = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList();
            int currIndex = backForwardList.getCurrentIndex();
            if (currIndex > 0){
                URL backUrl = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIndex - 1).getUrl());
                URL currUrl = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIndex).getUrl());
                if (currUrl.getPath().contains(StaticParameter.ITEM_PTC_SUFFIX) && urlContainLogin(backUrl.getPath())){
                    return true;
                }
            }
            return false;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }


    private boolean checkShortDeal() {
        // True when both the current and previous paths contain SHORTS_PATH; errors are rethrown
        // like checkItemPtcPageBack.
        try {
            WebBackForwardList backForwardList = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList();
            int currIndex = backForwardList.getCurrentIndex();
            if (currIndex > 0){
                URL backUrl = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIndex - 1).getUrl());
                URL currUrl = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIndex).getUrl());
                if (currUrl.getPath().contains(StaticParameter.SHORTS_PATH) && backUrl.getPath().contains(StaticParameter.SHORTS_PATH)){
                    return true;
                }
            }
            return false;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    private boolean urlContainLogin(String path) {
        // Matches by substring, so any path containing one of the three login paths counts.
        if (path.contains(StaticParameter.loginFormPath)) {
            return true;
        }
        if (path.contains(StaticParameter.loginPopupPath)) {
            return true;
        }
        if (path.contains(StaticParameter.loginGatePath)) {
            return true;
        }
        return false;
    }

    private boolean checkOrderPage() {
        // 주문 화면에서 백버튼 시 이탈 확인 다이얼로그
        HmallFirebaseRemoteConfig.getSharedInstance().fetchConfig();
        if (mCommonWebCtl.mFragmet.mWebView.getUrl().contains(StaticParameter.orderPath)) {
            Log.d("GHTEST_BACK","useAppBackButton = "+ useAppBackButton);
            boolean orderBackDialogFlag = HmallFirebaseRemoteConfig.getSharedInstance().getOrderBackDialogFlag();
            // The dialog needs both the page-controlled useAppBackButton and the remote order-back
            // flag; returning true tells the caller the press is handled whatever the user then
            // picks.
            if(useAppBackButton && orderBackDialogFlag) {
                Dialog dialog = new IconConfirmDialog(WebActivity.this, WebActivity.this.getString(R.string.U8),true, new IconConfirmDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        Log.d("GHTEST_BACK","onConfirmClick. canGoBack? : "+ mCommonWebCtl.mFragmet.mWebView.canGoBack());
                        // Confirm with no history picks the mobile live viewer, then main if
                        // registered, then InitActivity; with history it goes back one page unless
                        // the isOrderBackMain cookie is "Y", which sends the user to main.
                        if (!mCommonWebCtl.mFragmet.mWebView.canGoBack()) {
                            Log.d("UX-11861 canGoBack X");
                            if (CommonUtil.containsPushKey(StaticParameter.mlViewPagerActivityKey) && WebActivity.this.backToMobileLive) {
                                Intent intent = new Intent(WebActivity.this, MLViewPagerActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                                finish();
                                backToMobileLive = false;
                                return;
                            } else if (CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey)) {
                                // goMain is committed as false before main opens; onResume
                                // finishes a WebActivity when this stored flag is true.
                                SharedPreferences pref = getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putBoolean("goMain", false);
                                MainActivity.fitStatusBar = true;
                                editor.commit();
                                // launchMainActivity already finishes this screen through
                                // startMainActivity, so the return skips the finish() below.
                                launchMainActivity(WebActivity.this);
                                return;
                            } else {
                                MainActivity.fitStatusBar = true;
                                Intent intent = new Intent(WebActivity.this, InitActivity.class);
                                intent.putExtra(StaticParameter.isSplashKey, "N");
                                startActivity(intent);
                            }
                        } else {
                            Log.d("UX-11861 canGoBack O");
                            String pCookie = HmallCookieManager.getInstance().getCookieValueForUrl(StaticParameter.domainSuffix, "isOrderBackMain");
                            if (StringUtil.isEmpty(pCookie) || !pCookie.equals("Y")) {
                                Log.d("UX-11861 cookie_isOrderBackMain 2 : " + pCookie);
                                mCommonWebCtl.mFragmet.mWebView.goBack();
                                return;
                            } else {
                                Log.d("UX-11861 cookie_isOrderBackMain 1 : " + pCookie);
                                launchMainActivity(WebActivity.this);
                            }
                        }

                        finish();
                    }

                    @Override
                    public void onCancelClick() {
                        Log.d("GHTEST_BACK","onCancelClick.");
                    }
                });
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                return true;
            }
        }
        return false;
    }

    private boolean checkPhoneAuth() {
        // 본인 인증 화면에서 백버튼 시 안내 다이얼로그
        try {
            WebBackForwardList backForwardList = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList();
            int currIndex = backForwardList.getCurrentIndex();
            if (currIndex > 0) {
                URL currUrl = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIndex).getUrl());
                if (currUrl.getPath().contains(StaticParameter.phoneAuthPath)) {
                    Dialog dialog = new HmallConfirmDialog(this, getString(R.string.ta), null,  null, "취소", 0, new HmallConfirmDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mCommonWebCtl.mFragmet.mWebView.goBack();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
        return false;
    }

    private boolean checkOrderCancelPage() {
        // 주문취소 완료 화면에서 백버튼 시 마이페이지 메인으로 이동
        if (mCommonWebCtl.mFragmet.mWebView.getUrl().contains("mo/mpa/orderCancelComplete")) {
            Intent intent = new Intent(WebActivity.this, WebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + "mo/mpf/selectMyPageMain");
            WebActivity.this.finish();
            WebActivity.this.startActivity(intent);
            return true;
        }
        return false;
    }

    private boolean checkProductReviewPage() {
        // 제품 리뷰페이지에서 백버튼 클릭시 나가기 확인 다이얼로그 노출
        Log.d("GHTEST_BACK", "useAppBackButton = " + useAppBackButton);
        if (mCommonWebCtl.mFragmet.mWebView.getUrl().contains("mo/mpb/selectItemEvalPup") && isChangedProductReviewPage) {
            boolean reviewBackDialogFlag = HmallFirebaseRemoteConfig.getSharedInstance().getProductReviewBackDialogFlag();
            if (useAppBackButton && reviewBackDialogFlag) {
                try {
                    IconConfirmDialog dialog = new IconConfirmDialog(WebActivity.this, WebActivity.this.getString(R.string.g9), false, new IconConfirmDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            Log.d("GHTEST_BACK", "예 종료해주세요.");
                            // 페이지 나가는 동작 실행
                            isChangedProductReviewPage = false;
                            mCommonWebCtl.mFragmet.mWebView.goBack();
                        }

                        @Override
                        public void onCancelClick() {
                            Log.d("GHTEST_BACK", "아니요 종료하지말아주세요.");
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } catch (Exception e) {
                    android.util.Log.e("", e.getMessage());
                }
                return true;
            }
        }
        return false;
    }

    private boolean checkUseAppBackButton() {
        // Returns true when native back may proceed. Example: after the page sets it false, the
        // first press calls detectAppBackButton() and returns false, the next press returns true.
        Log.d("GHTEST_BACKKEY", "curUrl: " + mCommonWebCtl.mFragmet.mWebView.getUrl());
        if (!useAppBackButton) {
            Log.d("백버튼 설정 막힘");
            mCommonWebCtl.mFragmet.mWebView.evaluateJavascript("javascript:detectAppBackButton();", s -> Log.d("detectAppBackButton 호출"));
            useAppBackButton = true;
        } else {
            return true;
        }
        return false;
    }

    /**
     * These static wrappers let code holding a WebActivity reference, such as the click listeners
     * here, call the private instance methods.
     */
    public static void resetSearchText(WebActivity webView) {
        webView.clearSearchText();
    }

    public static int readCallbackPageIndex(WebActivity webView) {
        return webView.getCallbackPageIndex();
    }

    public static boolean isCallbackPage(WebActivity webView) {
        return webView.checkCallbackPage();
    }

    public static boolean isOrderCancelPage(WebActivity webView) {
        return webView.checkOrderCancelPage();
    }

    public static boolean isProductReviewPage(WebActivity webView) {
        return webView.checkProductReviewPage();
    }

    public static boolean isUseAppBackButton(WebActivity webView) {
        return webView.checkUseAppBackButton();
    }

    /**
     * Back button action를 처리한다.
     */
    private boolean handleBackButtonLogic() {
        // Runs the back-press rules in order, and the first that acts ends the press: double
        // search layer, web popup close, order dialog, review dialog, order-cancel redirect,
        // app-back gate, drawer, fullscreen video, live pages, push entries, empty history, then
        // history-based rules. The boolean only lands in returnValue.
        try {
            // 검색창에서 두번 back키 눌렀을때
            if (mCommonWebCtl.mFragmet.mWebView.getUrl().contains("search")) {
                try {
                    WebBackForwardList backForwardList;
                    backForwardList = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList();
                    int currIdx = backForwardList.getCurrentIndex();
                    if (currIdx >= 1) {
                        String currUrl = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIdx).getUrl();
                        String prevUrl = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIdx - 1).getUrl();
                        if (currUrl.contains("searchLayer") && prevUrl.contains("searchLayer")) {
                            if (currIdx == 1) {
                                Log.d("GHTEST_BADGE", "curIdx가 1이면, 2번 뒤로가는 것이 아닌 종료");
                                finish();
                            } else {
                                int setPage = -2;
                                mCommonWebCtl.mFragmet.mWebView.goBackOrForward(setPage);
                            }
                            return false;
                        }
                    }
                } catch (Exception e) {
                    Log.d("GHTEST_BADGE", "error: " + e.getMessage());
                }
            }

            /*웹뷰 팝업창 닫기*/
            Log.d("UX-12170 JMK flow check 1");
            // A function name other than "empty" under closeFuncName means a web layer is open:
            // this press only calls that function and resets the key, so one press closes one
            // layer.
            SharedPreferences preferences = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
            String closeFuncName = preferences.getString("closeFuncName", "empty");
            if (!closeFuncName.equals("empty")) {
                mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:" + closeFuncName + "()");
                Log.d("GHTEST_LAYER_TEST", "loadUrl: javascript:" + closeFuncName + "()");

                SharedPreferences.Editor preferencesEditor = preferences.edit();
                preferencesEditor.putString("closeFuncName", "empty");
                preferencesEditor.commit();

                return false;
            }

            // order page 경우 나가시겠습니까 ?
            Log.d("KEYDOWN_LOG", "onKeyDown: ");

            // Each check shows a dialog or navigates when it returns true, so no further rule runs
            // for this press.
            if (checkOrderPage()) {
                return false;
            }
            if (checkProductReviewPage()) {
                return false;
            }
            if (checkOrderCancelPage()) {
                return false;
            }
            if (!checkUseAppBackButton()) {
                return false;
            }

            // Reopens the push list but does not return, so the rules below still run.
            if (fromPushList && mCommonWebCtl.mFragmet.getUrl().contains("searchSpexSectItem")) {
                fromPushList = false;
                Intent searchIntent = new Intent(WebActivity.this, PushListPMSActivity.class);
                searchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(searchIntent);
            }
            // An open drawer is closed and nothing else happens.
            if (mDrawerLayout.isDrawerOpen(mLeftDrawerView)) {
                mDrawerLayout.closeDrawer(mLeftDrawerView);

                return true;
            }

            // 전체화면 동영상 재생중일때
            if (mCommonWebCtl.mFragmet.webChromeClient.isVideoFullscreen()) {
                return true;
            }

            // 라이브 방송중 goCountDownPage 호출->back버튼 분기 처리
            if (mCommonWebCtl.mFragmet.mWebView != null) {
                // On live or countdown pages: an open benefit layer is closed through the page and
                // its flag cleared; otherwise a pending login-return flag is cleared with one step
                // back, or main opens; every outcome returns true.
                if (mCommonWebCtl.mFragmet.getUrl().contains("mlbPlayCtgrVdo")
                        || mCommonWebCtl.mFragmet.getUrl().contains("goCountDown")) {
                    SharedPreferences livePreferences = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
                    if (livePreferences.getBoolean("liveNoticeBenefitOpen", false)) {
                        mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:closeLiveNoticeBenefit()");

                        SharedPreferences.Editor preferencesEditor = livePreferences.edit();
                        preferencesEditor.putBoolean("liveNoticeBenefitOpen", false);
                        preferencesEditor.commit();
                    } else {
                        if (livePreferences.getBoolean("livePageToLoginPage", false)) {
                            SharedPreferences.Editor preferencesEditor = livePreferences.edit();
                            preferencesEditor.putBoolean("livePageToLoginPage", false);
                            preferencesEditor.commit();
                            if (mCommonWebCtl.mFragmet.mWebView != null && mCommonWebCtl.mFragmet.mWebView.canGoBack()) {
                                mCommonWebCtl.mFragmet.mWebView.goBack();
                            }
                        } else {
                            startMainActivity();
                            finish();
                        }
                    }
                    return true;
                }

                // Push entries with no history: pgmMain=Y with a sectId loads the program
                // community page, other pgmMain cases call goBackApp() and return, and non-pgmMain
                // URLs call goBackApp() and fall to the final return true.
                if (fromPushList && !mCommonWebCtl.mFragmet.mWebView.canGoBack()) {
                    Uri uri = Uri.parse(mCommonWebCtl.mFragmet.getUrl());
                    if (mCommonWebCtl.mFragmet.getUrl().contains("pgmMain")) {
                        if (uri.getQueryParameter("pgmMain").toUpperCase().equals("Y")) {
                            String sectId = uri.getQueryParameter("sectId");
                            Log.d("8375 >>>>>>>>>>>>>>> sectId :  " + sectId);
                            if (sectId != null && !sectId.equals("")) {
                                mCommonWebCtl.mFragmet.mWebView.loadUrl(StaticParameter.wwwBaseUrlAlt + "/md/dpa/pgmComm?sectId=" + sectId);
                            } else {
                                mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:window.AndroidJS.goBackApp();");
                            }
                        } else {
                            mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:window.AndroidJS.goBackApp();");
                        }
                        return true;
                    } else {
                        mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:window.AndroidJS.goBackApp();");
                    }
                } else if (!mCommonWebCtl.mFragmet.mWebView.canGoBack()) {
                    Log.d("GHTEST_BACKKEY", "else, canGoBack() = " + mCommonWebCtl.mFragmet.mWebView.canGoBack());
                    Log.d("GHTEST_BACKKEY", "mWebView history size: " + mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getSize());
                    Log.d("GHTEST_BACKKEY", "useAppBackButton: " + useAppBackButton);

                    if (mCommonWebCtl.mFragmet.mWebView.canGoBack()) {
                        mCommonWebCtl.mFragmet.mWebView.goBack();
                        return false;
                    }

                    if (mCommonWebCtl.mFragmet.getUrl().contains("mlbPlayCtgrVdo")
                            || mCommonWebCtl.mFragmet.getUrl().contains("goCountDown")) {
                        SharedPreferences livePreferences = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
                        if (livePreferences.getBoolean("liveNoticeBenefitOpen", false)) {
                            mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:closeLiveNoticeBenefit()");

                            SharedPreferences.Editor preferencesEditor = livePreferences.edit();
                            preferencesEditor.putBoolean("liveNoticeBenefitOpen", false);
                            preferencesEditor.commit();
                        } else {
                            if (livePreferences.getBoolean("livePageToLoginPage", false)) {
                                SharedPreferences.Editor preferencesEditor = livePreferences.edit();
                                preferencesEditor.putBoolean("livePageToLoginPage", false);
                                preferencesEditor.commit();
                            } else {
                                MainActivity.fitStatusBar = true;
                                SharedPreferences.Editor editor = livePreferences.edit();
                                editor.putBoolean("goMain", false);
                                editor.commit();
                                startMainActivity();
                            }
                        }
                        return true;
                    }

                    // With no history, kakao and app_finish URLs go to the close handler;
                    // otherwise the mobile live viewer, main or InitActivity takes over, in that
                    // order of preference.
                    if (mCommonWebCtl.mFragmet.getUrl().contains("utm_source=kakao")) {
                        backPressCloseHandler.handleBackPress();
                    } else if (mCommonWebCtl.mFragmet.getUrl().contains("app_finish=Y")) {
                        backPressCloseHandler.handleBackPress();
                    } else {
                        if(CommonUtil.containsPushKey(StaticParameter.mlViewPagerActivityKey) && backToMobileLive) {
                            Intent intent = new Intent(this, MLViewPagerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                            finish();
                            backToMobileLive = false;
                        } else if (CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey)) {
                            // Committing goMain as false keeps the new main screen's resume from
                            // treating this exit as a logo return.
                            Log.d("GHTEST_BACKKEY", "ACTIVITY_MAIN_CLASS Open");

                            Log.i("KEYDOWN_LOG","WebActivity Hmall 로고 클릭");

                            MainActivity.fitStatusBar = true;
                            SharedPreferences pref = getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putBoolean("goMain", false);
                            editor.commit();

                            startMainActivity();
                        } else {
                            MainActivity.fitStatusBar = true;
                            Intent intent = new Intent(this, InitActivity.class);
                            intent.putExtra(StaticParameter.isSplashKey, "N");
                            startActivity(intent);
                            finish();
                        }
                    }

                    return false;
                } else {
                    // Opens the push list and finishes, but the history rules below still run for
                    // this press.
                    if (fromPushList && mCommonWebCtl.mFragmet.getUrl().contains("pgmComm")) {
                        fromPushList = false;
                        Intent pushIntent = new Intent(WebActivity.this, PushListPMSActivity.class);
                        startActivity(pushIntent);
                        finish();
                    }
                    Log.d("UX-14433 md/coa/gate url : " + mCommonWebCtl.mFragmet.getUrl());
                    WebBackForwardList backForwardList = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList();
                    int currIdx = backForwardList.getCurrentIndex();
                    URL backGateUrl  = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currIdx - 1).getUrl());
                    Log.d("UX-14433 md/coa/gate backGateUrl" + backGateUrl);

                    // Leaving an item page opened straight after login, or a shorts page opened
                    // from another, goes to main.
                    if (checkItemPtcPageBack() || checkShortDeal()) {
                        startMainActivity();
                        finish();
                    }
                    // Same callback-page rule as the toolbar arrow: two steps back when possible,
                    // otherwise finish.
                    if (checkCallbackPage()) {
                        if (getCallbackPageIndex() == -2) {
                            mCommonWebCtl.mFragmet.mWebView.goBackOrForward(-2);
                        } else {
                            Log.d("finish");
                            finish();
                        }
                        return false;
                    }

                    if (checkPhoneAuth()) {
                        return false;
                    }

                    // 뒤로가기 가는 페이지 주소와 같은 페이지 주소일 경우
                    WebBackForwardList history;
                    int currentIdx;
                    URL curUrl;
                    URL backUrl;
                    history = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList();
                    currentIdx = history.getCurrentIndex();
                    // When the current and previous entries are equal URLs, one step back would
                    // show the same page. Example: history [A, B, B] at index 2 jumps to A;
                    // history [B, B] has size 2, so main opens instead.
                    if (currentIdx > 0) {
                        curUrl = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currentIdx).getUrl());
                        backUrl = new URL(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getItemAtIndex(currentIdx - 1).getUrl());
                        if (curUrl.equals(backUrl)) {
                            if (mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getSize() > 2) {
                                int setPage = -2;
                                mCommonWebCtl.mFragmet.mWebView.goBackOrForward(setPage);
                                return false;
                            } else {
                                startMainActivity();
                                finish();
                            }
                        }
                    }

                    String pUrl = mCommonWebCtl.mFragmet.mWebView.getUrl();
                    // A close page ends the screen with RESULT_CANCELED after destroying the
                    // WebView; useFullWebViewCleanup also clears history, removes child views and
                    // nulls the field.
                    if (pUrl.indexOf(StaticParameter.closePagePath) > -1) {
                        if(!StaticParameter.useFullWebViewCleanup)
                        {
                            mCommonWebCtl.mFragmet.mWebView.clearHistory();
                            mCommonWebCtl.mFragmet.mWebView.destroy();
                        }else{
                            mCommonWebCtl.mFragmet.mWebView.clearHistory();
                            mCommonWebCtl.mFragmet.mWebView.removeAllViews();
                            mCommonWebCtl.mFragmet.mWebView.destroy();

                        }
                        Log.i("KEYDOWN_LOG","WebActivity 백으로 종료");


                        Intent intent = new Intent();
                        setResult(RESULT_CANCELED, intent);

                        if (mCommonWebCtl.mFragmet.mWebView != null){
                            if(!StaticParameter.useFullWebViewCleanup)
                            {
                                mCommonWebCtl.mFragmet.mWebView.destroy();
                            }else {
                                mCommonWebCtl.mFragmet.mWebView.clearHistory();
                                mCommonWebCtl.mFragmet.mWebView.removeAllViews();
                                mCommonWebCtl.mFragmet.mWebView.destroy();
                                mCommonWebCtl.mFragmet.mWebView = null;
                            }
                        }
                        finish();
                    } else if (pUrl.indexOf("&redirectpage=y") > -1) {
                        finish();
                    }  else {
                        try {
                            WebBackForwardList backForwardList1;
                            int currentIdx1;
                            backForwardList1 = mCommonWebCtl.mFragmet.mWebView.copyBackForwardList();
                            currentIdx1 = backForwardList1.getCurrentIndex();

                            if(currentIdx1 > 0) {

                                // A blank previous entry marks the start of this screen's content:
                                // if MainActivity runs, the result carries key=logo and goMain is
                                // committed true so the next WebActivity resume finishes;
                                // otherwise InitActivity opens.
                                if("about:blank".equals(backForwardList1.getItemAtIndex(currentIdx1 - 1).getUrl())) {


                                    if (CommonUtil.getInstance().isActivityRunning(this, "com.obnevan.main.MainActivity")) {

                                        Log.i("KEYDOWN_LOG","WebActivity Hmall 로고 클릭");

                                        Intent intent = new Intent();
                                        intent.putExtra("key", "logo");
                                        setResult(RESULT_OK, intent);

                                        if (mCommonWebCtl.mFragmet.mWebView != null){
                                            if(!StaticParameter.useFullWebViewCleanup)
                                            {
                                                mCommonWebCtl.mFragmet.mWebView.destroy();
                                            }else {
                                                mCommonWebCtl.mFragmet.mWebView.clearHistory();
                                                mCommonWebCtl.mFragmet.mWebView.removeAllViews();
                                                mCommonWebCtl.mFragmet.mWebView.destroy();
                                                mCommonWebCtl.mFragmet.mWebView = null;
                                            }
                                        }

                                        SharedPreferences pref = getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putBoolean("goMain", true);
                                        editor.commit();
                                    } else {
                                        Intent intent = new Intent(this, InitActivity.class);
                                        intent.putExtra(StaticParameter.isSplashKey, "N");
                                        startActivity(intent);
                                    }

                                    finish();
                                    return true;
                                }


                                // 이전 페이지가 배송조회인 경우 2단계 뒤로 이동
                                if (backForwardList1.getItemAtIndex(currentIdx1 - 1).getUrl().indexOf(StaticParameter.deliveryTrackUrlPath) > -1) {
                                    try {
                                        if (mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getSize() > currentIdx1) {
                                            int setPage = -2;
                                            mCommonWebCtl.mFragmet.mWebView.goBackOrForward(setPage);
                                        }
                                    } catch (Exception e) {
                                        Log.e(e.getMessage());
                                    }
                                    return false;
                                }

                                // 이전 페이지가 판매자 톡인 경우 처음 페이지로 이동
                                if (backForwardList1.getItemAtIndex(currentIdx1 - 1).getUrl().indexOf(StaticParameter.sellerTalkPath) > -1) {
                                    try {
                                        if (mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getSize() > currentIdx1) {
                                            int setPage = -(mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getSize() - 1);
                                            mCommonWebCtl.mFragmet.mWebView.goBackOrForward(setPage);
                                        }
                                    } catch (Exception e) {
                                        Log.e(e.getMessage());
                                    }
                                    return false;
                                }

                                // 푸시로 진입한 페이지에서 뒤로가기 시 종료
                                if (backForwardList1.getItemAtIndex(currentIdx1 - 1).getUrl().indexOf("http://shop.example/?") > -1 && backForwardList1.getItemAtIndex(currentIdx1).getUrl().indexOf("utm_source=push") > -1) {
                                    try {
                                        if (mCommonWebCtl.mFragmet.mWebView.copyBackForwardList().getSize() > currentIdx1) {
                                            pWebActivity.finish();
                                        }
                                    } catch (Exception e) {
                                        Log.e(e.getMessage());
                                    }
                                    return false;
                                }


                                // 라이브 시청중 장바구니 화면 분기
                                if (mCommonWebCtl.mFragmet.mWebView.canGoBack()) {
                                    if(!CommonUtil.isPipAllowed(this)) {
                                        if (mCommonWebCtl.mFragmet.mWebView.getUrl().startsWith(MLURL.getBasketListUrl(this))) {
                                            isOrderPage = true;
                                        }
                                    }
                                }
                            }

                            // Default: one step back, also taken when any rule above throws.
                            mCommonWebCtl.mFragmet.mWebView.goBack();
                            return true;
                        } catch ( Exception e ) {
                            mCommonWebCtl.mFragmet.mWebView.goBack();
                            return true;
                        }

                    }
                }
            }
            // Reached when the WebView is null or after the push-list goBackApp() call.
            return true;
        } catch (Exception e) {
            Log.d(TAG, "Error : " + e.getMessage());
            return true;
        }
    }

    private void startMainActivityAndSelectedDefaultTab() {
        // Commits an unchanged editor and then opens main, which also finishes this screen.
        SharedPreferences pref = getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Log.d("UX-11117 startMainActivityAndSelectedDefaultTab url : " + url);
        editor.commit();
        startMainActivity();
    }

    /**
     * Created at the end of onCreate; the kakao and app_finish exits call handleBackPress on it.
     */
    private BackPressCloseHandler backPressCloseHandler;
    public static BackPressCloseHandler getBackPressCloseHandler(WebActivity webActivity) {
        return webActivity.backPressCloseHandler ;
    }

    public void showDeviceAlrimGuideDialog(){
        Log.d("UX-11707 WebActivity or HmallWebviewLayerDialog showDeviceAlrimGuideDialog()");
        // Dismisses any dialog already under the "deviceAlrimDialog" tag first, so only one guide
        // sheet shows at a time.
        FragmentManager pFragMan = getSupportFragmentManager();

        Fragment curDialog = pFragMan.findFragmentByTag("deviceAlrimDialog");
        if (curDialog != null && curDialog instanceof DialogFragment) {
            // 기존 기기 알림 설정 안내 다이얼로그 닫기
            Log.d("UX-11707 기존 기기 알림 설정 안내 다이얼로그 닫기");
            ((DialogFragment) curDialog).dismiss();
        }

        DeviceAlrimGuideBottomSheetDialog fragment = new DeviceAlrimGuideBottomSheetDialog();
        fragment.show(pFragMan, "deviceAlrimDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("[LifeCycle] WebActivity onCreate()");

        Log.d(TAG,"UX-14433 WebActivity");
        // The static instance, current activity and childActivity key are set before
        // super.onCreate runs.
        pWebActivity = this;
        MainApplication.setCurrentActivity(this);
        childActivity = StaticParameter.webActivityKey;
        mFragMan = getSupportFragmentManager();

        super.onCreate(savedInstanceState);
        // Lets content draw behind system bars; the insets listener below then pads the content
        // view by hand.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);

        setContentView(R.layout.B4);

        ThemeManager.init(getApplicationContext(), 1, 0, null);

        checkNetworkState = new CheckNetworkState(getApplicationContext());
        checkNetworkState.registerCallback();

        try {
            CommonUtil.setStatusBarStyle(getWindow(), 1234);
            // Top padding is the status bar inset, or the last known one while inactive; bottom
            // padding is the larger of keyboard and system bar bottoms. Example: nav bar 48 px and
            // keyboard 800 px give bottom padding 800, so the page sits above the keyboard.
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    v.setBackground(new ColorDrawable(Color.WHITE));
                    Insets prevInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    int topKeyboardInset = Math.max(imeInsets.bottom, systemBars.bottom);

                    if (prevInsets.top > 0) {
                        setLastKnownStatusBarHeight(WebActivity.this, prevInsets.top);
                    }

                    // 비활성 상태에서는 마지막으로 알려진 상태바 높이를 사용
                    int topPadding;
                    if (isActiveState(WebActivity.this)) {
                        topPadding = prevInsets.top;
                    }else {
                        topPadding = getLastKnownStatusBarHeight(WebActivity.this);
                    }

                    Log.d("ete topPadding : " + topPadding);
                    v.setPadding(0, topPadding, 0, topKeyboardInset); //WebView

                    return insets;
                }
            });
        } catch (Exception e) {
            Log.e("GHTEST", e.getMessage());
        }

        // onCreate() 시에 userAgent 설정.
        SharedWebViewManager.shared().checkUserAgent(this);

        Intent intent = getIntent();

        // A restored lastUrl replaces the intent's URL extra, but a pending notification URL below
        // replaces it again.
        if (savedInstanceState != null) {

            Log.i(TAG, "loading lastUrl from savedInstanceState : " + savedInstanceState.getString("lastUrl"));

            if (savedInstanceState.getString("lastUrl") != null) {
                intent.putExtra(StaticParameter.urlKey, savedInstanceState.getString("lastUrl"));
            }
        }

        Log.d("[Ixvotor] !!!!!!!! DBManger WebActivity : " + DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.PROPERTY_PUSHURL_KEY));
        Log.d("[Ixvotor] web preference notiUrl : " + getApplicationContext().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("notiUrl", ""));

        String notiUrl = getApplicationContext().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("notiUrl", "");
        String dbNotiUrl = DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.PROPERTY_PUSHURL_KEY);
        Log.d("PUSH_WHITE 웹액 onCreate notiUrl : " + notiUrl);
        Log.d("PUSH_WHITE  웹액 onCreate  dbNotiUrl : " + dbNotiUrl);
        // The preference notiUrl wins over the DB push URL; whichever is used, both stores are
        // cleared so the notification opens only once.
        if (!"".equals(notiUrl)) {
            intent.putExtra(StaticParameter.urlKey, notiUrl);

            SharedPreferences preferences = getApplicationContext().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            preferencesEditor.remove("notiUrl");
            preferencesEditor.commit();

            DBManger.getInstance(getApplicationContext()).getSqlProperty().setValue(StaticParameter.PROPERTY_PUSHURL_KEY,"");

            Log.d("[Ixvotor] REMOVE!! web preference : " + getApplicationContext().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("notiUrl", "") + ",,, DB : " + DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.PROPERTY_PUSHURL_KEY));
        }else {
            if(!dbNotiUrl.isEmpty()) {
                intent.putExtra(StaticParameter.urlKey, dbNotiUrl);

                SharedPreferences preferences = getApplicationContext().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor preferencesEditor = preferences.edit();
                preferencesEditor.remove("notiUrl");
                preferencesEditor.commit();

                DBManger.getInstance(getApplicationContext()).getSqlProperty().setValue(StaticParameter.PROPERTY_PUSHURL_KEY, "");

                Log.d("[Ixvotor] REMOVE!! web preference : " + getApplicationContext().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("notiUrl", "") + ",,, DB : " + DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.PROPERTY_PUSHURL_KEY));

            }
        }

        // GateActivity launches are parsed now so intentUrl can serve as the URL fallback below;
        // flag stops a second parse after inflateContent.
        String sendActivity = intent.getStringExtra("sendActivity");
        boolean flag = false;
        if (sendActivity != null) {
            if (sendActivity.equals("GateActivity")) {
                Log.i(TAG, "GateActivity to webview");
                getIntentMessage(intent);

                flag = true;
            }
        }

        // A "close" link option sets result code 5 for the caller.
        if ("close".equals(intent.getStringExtra(StaticParameter.linkOptionKey))) {
            Log.i(TAG, "메인에서 호출, 종료");
            this.setResult(5);
        }

        url = intent.getStringExtra(StaticParameter.urlKey);
        Log.d("UX-13685 [Ixvotor] WebActivity intent.getStringExtra(StaticParameter.URL) url  : "+url);
        // Without a URL extra, a link stored in intentUrl by getIntentMessage above becomes the
        // start URL.
        if(url == null){
            if ( intentUrl != null && !"".equals(intentUrl) ) {
                url = intentUrl;
            }
        }
        Log.d("UX-11861 WebActivity onCreate()  intent.getStringExtra(StaticParameter.URL): "+ url);
        Log.d(" PUSH_WHITE WebActivity onCreate()  인텐트 url : "+ url);

        backToMobileLive = intent.getBooleanExtra(StaticParameter.backToMobileLiveKey,false);

        // WebCtl is built here with url, so url has to be settled first; links parsed afterwards
        // load from intentUrl in onResume.
        this.inflateContent();
        if(!flag)
            getIntentMessage(getIntent());

        // 검색 화면에서 PDP로 갔을 때 검색키워드 GNB 노출
        if (intent.getBooleanExtra("SEARCH_GNB", false)) {
            Log.d("UX-11144  WebActivity changeGnb(2): ");
            changeGnb(2);
        }


        MainActivity.activityNames.add(this.getClass().getSimpleName());


        // Opening the drawer sends one analytics screen hit with login state taken from the
        // PROPERTY_ENC_CUST_NO_KEY value; failures are only logged.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.l8, R.string.k8){
            @Override
            public void onDrawerClosed(View drawerView) {
                Log.d(TAG, "onDrawerClosed");
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.d(TAG, "onDrawerOpened");

                SharedPreferences pref = getApplicationContext().getSharedPreferences("com.obnevan", MODE_PRIVATE);

                try {
                    Map<String, String> pData = new HashMap<String, String>();
                    String pValue = pref.getString("gaid", "");
                    if (!StringUtil.isEmpty(pValue))
                        pData.put(GoogleAnalyticsBuilder.GACustomKey.GAID, pValue);

                    pData.put(GoogleAnalyticsBuilder.GACustomKey.CHANNEL, "APP");
                    pData.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_DEPTH1, "공통");
                    pData.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_DEPTH2, "공통>좌측메뉴");
                    pData.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_DEPTH3, "공통>좌측메뉴");
                    pData.put(GoogleAnalyticsBuilder.GACustomKey.SCREEN_DEPTH4, "공통>좌측메뉴");
                    pData.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "공통>좌측메뉴");

                    if(StringUtil.isNotNull(DBManger.getInstance(WebActivity.this.getApplication()).getSqlProperty().getValue(StaticParameter.PROPERTY_ENC_CUST_NO_KEY))) {
                        pData.put(GoogleAnalyticsBuilder.GACustomKey.LOGIN_YN, "Y");
                    } else {
                        pData.put(GoogleAnalyticsBuilder.GACustomKey.LOGIN_YN, "N");
                    }

                    // The analytics builder uses MainActivity.instance as its context.
                    GoogleAnalyticsBuilder pGA = new GoogleAnalyticsBuilder(MainActivity.instance);

                    try {
                        pData.put(GoogleAnalyticsBuilder.GACustomKey.CLIENT_ID, pGA.getClientId());
                    } catch (Exception e) {
                        Log.e(e.getMessage());
                    }

                    pGA.sendData(pData);

                } catch (Exception e) {
                    Log.e(e.getMessage());
                }
            }
            @Override
            public void onDrawerStateChanged(int newState) {
                Log.d(TAG, "onDrawerStateChanged");
            }
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);


        try {
            // Firebase Analytics is stored for splitQuery before any deep link or referrer is
            // parsed.
            GoogleAnalyticsBuilder.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            mReferrerClient = InstallReferrerClient.newBuilder(this).build();
            mReferrerClient.startConnection(this);

            // The app instance id is fetched once and cached in the static array only if the task
            // succeeds.
            if (GoogleAnalyticsBuilder.appInstanceId[0] == null) {
                FirebaseAnalytics pFA = FirebaseAnalytics.getInstance(this);
                pFA.getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {

                        if(task.isSuccessful()) {

                            GoogleAnalyticsBuilder.appInstanceId[0] = task.getResult();
                        }
                    }
                });
            }

            // A hierarchical deep link URI logs its utm values as a campaign event.
            if (getIntent().getData() != null) {
                Uri uri = getIntent().getData();

                if (uri != null && uri.isHierarchical() == true) {
                    try {
                        splitQuery(uri, "deeplink");
                    } catch (UnsupportedEncodingException e) {
                        Log.e(e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("WebActivty GA4 ga4_cid : ", e);
        }
        registerAudioPauseRequestReceiver();

        this.backPressCloseHandler = new BackPressCloseHandler(this);
    }

    public static void splitQuery(Uri uri, String pPathfulUrl) throws UnsupportedEncodingException {
        // Uses the URI's query when the string has "://", otherwise the whole string, which fits a
        // bare referrer query; each "&" pair containing a utm key has its value after "="
        // URL-decoded. Example: "utm_source=a%20b&utm_medium=cpc" gives source "a b" and medium
        // "cpc"; a pair with no "=" keeps the whole pair.
        String pUrl = uri.toString();
        String query;

        Bundle tBundle = new Bundle();
        if (pUrl.contains("://"))
            query = uri.getQuery();
        else
            query = pUrl;

        if (query != null) {
            String[] pairs = query.split("&");

            for (String pair : pairs) {
                int idx = pair.indexOf("=");

                if (pair.contains("utm_source")) {
                    tBundle.putString("source", URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
                } else if (pair.contains("utm_medium")) {
                    tBundle.putString("medium", URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
                } else if (pair.contains("utm_term")) {
                    tBundle.putString("term", URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
                } else if (pair.contains("utm_content")) {
                    tBundle.putString("content", URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
                } else if (pair.contains("utm_campaign")) {
                    tBundle.putString("campaign", URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
                }
            }
        }

        // The event is logged even when no utm pair matched, with an empty bundle.
        GoogleAnalyticsBuilder.firebaseAnalytics.logEvent("campaign_details", tBundle);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // 0 is the OK response; only the first run reads the referrer, and the connection is ended
        // in every case.
        if (responseCode == 0) {
            try {
                boolean first = CheckAppFirstExecute();
                if (first)
                    getReferral();
            } catch (RemoteException e) {
                Log.e(TAG, e);
            } finally {
                mReferrerClient.endConnection();
            }
        } else {
            mReferrerClient.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    private void getReferral() throws RemoteException {
        String referrerUrl = mReferrerClient.getInstallReferrer().getInstallReferrer();

        try {
            splitQuery(Uri.parse(referrerUrl), "install");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e);
        }

        mReferrerClient.endConnection();
    }


    public boolean CheckAppFirstExecute(){
        // Returns true exactly once, on the first call ever, and stores the flag; it is only
        // called after a successful referrer connection.
        SharedPreferences pref = getSharedPreferences("isFirst", Activity.MODE_PRIVATE);
        boolean first = pref.getBoolean("isFirst",false);
        if(first==false){
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isFirst",true);
            editor.commit();
        }
        return !first;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current intent's URL extra, which onNewIntent updates through setIntent; pages
        // reached by navigating inside the WebView are not saved.
        Intent intent = getIntent();

        if (intent.getStringExtra(StaticParameter.urlKey) != null) {
            outState.putString("lastUrl", intent.getStringExtra(StaticParameter.urlKey));
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d("[LifeCycle] onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d("[LifeCycle] onTrimMemory : " + level);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult() requestCode: " + requestCode + ", resultCode: " + resultCode + ", data : " + data);

        // 9808 is the web file chooser: several picks arrive as ClipData, one as getData, and with
        // no data the camera photo path set by the chrome client is used.
        if(requestCode == 9808 && resultCode == RESULT_OK) {
            if (null == mCommonWebCtl.mFragmet.webChromeClient.mFilePathCallback) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Uri[] results = null;

                // Check that the response is a good one
                if (data != null && (data.getClipData() != null || data.getData() != null)) {
                    if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                        // Since we selected multiple files,
                        // First we will need the count of files (or items): if we have multiple.
                        final int numSelectedFiles = data.getClipData().getItemCount();

                        results = new Uri[numSelectedFiles];
                        // This loop just adds the URIs inside an array of Uris, to be sent to
                        // our mFilePathCallback object
                        for (int i = 0; i < numSelectedFiles; i++) {
                            results[i] = data.getClipData().getItemAt(i).getUri();
                        }
                    } else if (data.getData() != null) {
                        results = new Uri[]{data.getData()};
                    }
                } else {
                    if (mCommonWebCtl.mFragmet.webChromeClient.mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCommonWebCtl.mFragmet.webChromeClient.mCameraPhotoPath)};
                    }
                }

                // Send the file path (result) saved into the Uri array to the callback
                mCommonWebCtl.mFragmet.webChromeClient.mFilePathCallback.onReceiveValue(results);

                // ... and after sending back the result don't forget to reset the
                // saved variable mFilePathCallback
                mCommonWebCtl.mFragmet.webChromeClient.mFilePathCallback = null;
            }
        }  else if(requestCode == 9808 && resultCode != RESULT_OK) {
            // If the file request was cancelled (i.e, user exited camera app) we must clear the previously sent Callbacks

            if( mCommonWebCtl.mFragmet.webChromeClient.mFilePathCallback != null ) {
                // Answering with null tells the page nothing was chosen, so its file input can
                // open the chooser again.
                mCommonWebCtl.mFragmet.webChromeClient.mFilePathCallback.onReceiveValue(null);
            }

            if( mCommonWebCtl.mFragmet.webChromeClient.mUploadMessage != null ) {
                mCommonWebCtl.mFragmet.webChromeClient.mUploadMessage.onReceiveValue(null);
            }

            mCommonWebCtl.mFragmet.webChromeClient.mFilePathCallback = null;
            mCommonWebCtl.mFragmet.webChromeClient.mUploadMessage = null;
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Any other OK result carrying closeKey ends this screen with the close flag set on the
        // returned intent.
        if ( requestCode != 9808 && resultCode == RESULT_OK) {
            Log.d(TAG, "onActivityResult() RESULT_OK");

            if (data != null && data.getStringExtra(StaticParameter.closeKey) != null) {
                Log.d(TAG, "닫아라");

                Intent intent = getIntent();
                intent.putExtra(StaticParameter.closeKey, StaticParameter.yesValue);
                intent.putExtra(StaticParameter.urlKey, "");
                setResult(RESULT_OK, intent);

                finish();
            }

            // Request 1 is the push list screen: a logout flag ends this screen, and a target URL
            // loads in the WebView.
            if (requestCode == 1) {

                // 로그아웃 체크
                String logoutCheckKey = data.getStringExtra(StaticParameter.logoutKey);
                if (logoutCheckKey != null && logoutCheckKey.equals(StaticParameter.yesValue)) {
                    Intent intent = new Intent();
                    intent.putExtra(StaticParameter.logoutKey, StaticParameter.yesValue);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                // Push 리스트 요청
                String targetUrl = data.getStringExtra(StaticParameter.urlKey);
                if (targetUrl != null) {
                    Log.i("DUER.....WebView Activity...", targetUrl);
                    if (mCommonWebCtl != null)
                        mCommonWebCtl.setUrlOnWebView(targetUrl);
                }
            } else if (requestCode == REQUEST_CODE_GALLERY_ACTIVITY) {
                // A non-empty HT_UUID routes the picked images to the chat upload; otherwise they
                // go through the review upload chain.
                SharedPreferences pref = getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE);

                String ht_uuid = pref.getString("HT_UUID", "");
                String from = pref.getString("FROM", "");
                if ( ht_uuid.equals("") ) {
                    onGalleryActivityResult(data);
                } else {
                    requestHappyTalkImageUpload(data, ht_uuid, from);
                }

            } else if(requestCode == REQUEST_IMAGE_CAPTURE) {
                // A stored capture path goes straight to editing; otherwise a null intent or a
                // /storage/ data URI is refused, a bitmap in the "data" extra is saved as a JPEG,
                // and a content URI is resolved to a file path.
                String picturePath = WebFrg.sCaptureImagePath;
                if ( picturePath == null ) {
                    if ( data == null || (data.getData() != null && data.getData().toString().startsWith("/storage/")) ) {
                        String msg = "선택하신 앱에서 사진/동영상 첨부를 지원하지 않습니다. 기본 '카메라'앱을 이용하여 첨부해 주세요. ";
                        showToast(msg);
                        return;
                    } else  {
                        Intent i = (Intent)data.clone();
                        i.setClass(this, EditImageActivity.class);
                        Uri uri = i.getData();
                        if ( uri == null ) {
                            Bitmap b = (Bitmap)i.getExtras().getParcelable("data");
                            picturePath = FileHelper.getInstance().saveBitmapAsJpeg(EditImageActivity.EDIT_IMAGE_DIR, ".edit0.jpg", b).getPath();
                        } else {
                            picturePath = getRealPathFromURI(uri);
                        }
                        startEditImageActivity(picturePath);
                    }
                } else {
                    startEditImageActivity(picturePath);
                }
            } else if(requestCode == REQUEST_PICK_VIDEO) {
                if( data == null || data.getData().toString().startsWith("file://")) {
                    String msg = "선택하신 앱에서 사진/동영상 첨부를 지원하지 않습니다. 기본 '갤러리'앱을 이용하여 첨부해 주세요. ";
                    showToast(msg);
                    return;
                } else  {
                    String videoPath = getRealPathFromURI(data.getData());
                    ArrayList<String> videoList = new ArrayList<String>();
                    videoList.add(videoPath);
                    requestImageOrVideoUpload(new ArrayList<>(), videoList);
                }
            }
        }

        // Contact pick: name and number are passed to the page's callback inside single quotes.
        if ( requestCode == 9641 && resultCode == RESULT_OK ) {
            if ( mCommonWebCtl != null && mCommonWebCtl.mFragmet.mWebView != null ) {
                String name = data.getStringExtra("name");
                String number = data.getStringExtra("number");
                mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:openDiviceContactsCallback('" + name + "', '" + number + "')");
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                intentUrl = "";
                url = data.getStringExtra(StaticParameter.urlKey);
                getIntentMessage(data);

                if (mCommonWebCtl == null) {
                    mCommonWebCtl = new WebCtl(WebActivity.this, url);
                } else {
                    Log.d("[Ixvotor] loadUrl(" + url + ");");
                    mCommonWebCtl.mFragmet.mWebView.loadUrl(url);
                }
            } else {
                startMainActivity();
                CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                if (pWebActivity != null) {
                    pWebActivity.finish();
                }
            }
        } else if (requestCode == 20001 && resultCode == RESULT_OK) {
            if(brandPayOcrWebManager != null) {
                brandPayOcrWebManager.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void onNewIntent( Intent intent )
    {
        // setIntent makes the new URL the one onSaveInstanceState stores.
        super.onNewIntent(intent);
        android.util.Log.d(TAG, "onNewIntent: webActivityTest");
        setIntent(intent);
        fromPushList = intent.getBooleanExtra("fromPushList", false);
        clearSearchText();

        String sendActivity = intent.getStringExtra("sendActivity");
        if (sendActivity != null && sendActivity.equals("GateActivity")) {
            Log.i(TAG, "GateActivity to webview");
            getIntentMessage(intent);
        }

        String linkUrl = intent.getStringExtra(StaticParameter.urlKey);
        Uri linkUri = linkUrl != null ? Uri.parse(linkUrl) : null;
        if (mCommonWebCtl != null && mCommonWebCtl.mFragmet != null && mCommonWebCtl.mFragmet.mWebView != null) {
            Log.d("WebActivity PUSH_WHITE onNewIntent () linkUri : " + linkUri);
            if (linkUri != null) {
                // With the URL debug property on, the incoming link is shown in a dialog before
                // loading.
                if (DBManger.getInstance(this).getSqlProperty().getValue(StaticParameter.PROPERTY_URL_DEBUG_KEY).equals(StaticParameter.TRUE_KEY)) {
                    Dialog dialog = new HmallConfirmDialog(this, linkUrl, null, null, "취소", 0, new HmallConfirmDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }

                // With a page already loaded and link option "continue" or none, the link is
                // loaded here; a login-form link carrying the app callback is rewritten to return
                // to the current page.
                if (mCommonWebCtl != null && !mCommonWebCtl.getUrl().equals("")
                        && ("continue".equals(intent.getStringExtra(StaticParameter.linkOptionKey))
                        || intent.getStringExtra(StaticParameter.linkOptionKey) == null)) {
                    if (linkUri.getPath().replace("//", "/").equals(StaticParameter.loginFormPath)
                            && (StaticParameter.appLoginCallbackUrl.equals(linkUri.getQueryParameter("callbackUrl"))
                            || StaticParameter.appLoginCallbackUrl.equals(linkUri.getQueryParameter("redirectUrl")))) {
                        Uri currentUri = Uri.parse(mCommonWebCtl.getUrl());
                        String loginUrl = linkUri.getScheme() + "://" + linkUri.getHost() + linkUri.getPath() + "?returnUrl="
                                + currentUri.getPath() + "?" + currentUri.getQuery();
                        mCommonWebCtl.mFragmet.mWebView.loadUrl(loginUrl);
                        return;
                    }
                    if (linkUrl.matches("http://.*") || linkUrl.matches("https://.*")) {
                        // 로그인 페이지는 지연 후 로드
                        int delay = linkUrl.startsWith(MLURL.getLoginPage(this)) ? 1200 : 0;
                        Log.d("GHTEST", "finalUrl: " + linkUrl);
                        final String finalUrl = linkUrl;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            Log.d("GHTEST", "finalUrl2: " + finalUrl);
                            mCommonWebCtl.mFragmet.mWebView.resumeTimers();
                            Log.d("WebActivity PUSH_WHITE onNewIntent () finalUrl : " + finalUrl);
                            mCommonWebCtl.mFragmet.setUrlOnWebView(finalUrl);
                            Log.d("GHTEST", "loadUrl finish");
                        }, delay);
                        return;
                    }
                    // Relative links are appended to the base URL.
                    mCommonWebCtl.mFragmet.mWebView.loadUrl(StaticParameter.wwwBaseUrlAlt + linkUrl);
                } else if (linkUrl.matches("http://.*") || linkUrl.matches("https://.*")) {
                    if (mCommonWebCtl == null) {
                        return;
                    }
                    Log.d("WebActivity PUSH_WHITE onNewIntent loadUrl() url : " + linkUrl);
                    mCommonWebCtl.mFragmet.mWebView.loadUrl(linkUrl);
                } else {
                    if (mCommonWebCtl == null) {
                        return;
                    }
                    mCommonWebCtl.mFragmet.mWebView.loadUrl(StaticParameter.wwwBaseUrlAlt + linkUrl);
                }
            } else {
                if (linkUrl == null) {
                    Log.d("WebActivity PUSH_WHITE onNewIntent loadUrl() url null : " + linkUrl);
                    return;
                }
                if (mCommonWebCtl == null) {
                    return;
                }
                Log.i(TAG, "onNewIntent url : " + linkUrl);
                Log.d("WebActivity PUSH_WHITE onNewIntent loadUrl() url else : " + linkUrl);
                if (linkUrl.matches("http://.*") || linkUrl.matches("https://.*")) {
                    mCommonWebCtl.mFragmet.mWebView.loadUrl(linkUrl);
                } else {
                    mCommonWebCtl.mFragmet.mWebView.loadUrl(StaticParameter.wwwBaseUrlAlt + linkUrl);
                }
            }
        }
    }

    public String getCurrentUrl() {
        // Returns the start URL, not the page the WebView currently shows.
        return url;
    }

    private void startMainActivity() {
        // REORDER_TO_FRONT reuses a running MainActivity; this screen always finishes.
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra(StaticParameter.isSplashKey, "N");
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(mainIntent);
        finish();
    }

    public static void launchMainActivity(WebActivity webActivity) {
        webActivity.startMainActivity();
    }

    public static void launchDefaultTabMain(WebActivity webActivity) {
        webActivity.startMainActivityAndSelectedDefaultTab();
    }

    @Override
    public void onResume() {
        // The static instance is registered as current before super.onResume.
        MainApplication.setCurrentActivity(pWebActivity);
        HmallPreference.getInstance(this).setStartWebActivity(true);
        super.onResume();

        isActive = true;

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Re-running the insets listener now that isActive is true restores the live status bar
        // height.
        ViewCompat.requestApplyInsets(rootView);

        Log.d("[LifeCycle] WebActivity onResume");
        // When the inherited check reports it handled the resume, nothing below runs.
        if (checkDestroyedMain(true, url)) {
            Log.d(" PUSH_WHITE WebActivity onResume() checkDestroyedMain!!!");
            return;
        }

        Log.d("UX-9925 >>>>>>> J4  : WebActivity cookie_appVideoPlayYn " + HmallCookieManager.getInstance().getCookieValueForUrl(StaticParameter.domainSuffix, "appVideoPlayYn"));
        Log.d("UX-9925 >>>>>>> J4  : WebActivity cookie " + CookieManager.getInstance().getCookie(StaticParameter.domainSuffix));


        // Live chat URLs with cacheYn=N turn off mobile live caching.
        if (url != null && url.indexOf(StaticParameter.liveChatPath) > -1) {
            if (url.contains("cacheYn=N")) {
                getBaseContext();
                SharedPreferences pref = getSharedPreferences("ml_shared_preferences_name", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("mobile_live_cache_yn", false);
                editor.commit();
                Log.d("ux-9880 WebActivity onResume() pref : " + pref.getBoolean("mobile_live_cache_yn", false));
            }
        }

        // Everything after the token check runs later on the main thread, so WebView access
        // happens there.
        new LoginUtil().checkToken("WebActOnResume", WebActivity.this, s -> {
            new Handler(Looper.getMainLooper()).post(() -> {

                Log.d("[LOGIN] [checkToken] onResume !!!!!!!!!!  : " + s);

                ObservableWebView pWebView = mCommonWebCtl.mFragmet.mWebView;
                if (pWebView != null)
                    pWebView.resumeTimers();

                if (isProductDetailPageRequested) {
                    if (mCommonWebCtl.mFragmet.mWebView.canGoBack()) {
                        mCommonWebCtl.mFragmet.mWebView.goBack();
                    }
                    isProductDetailPageRequested = false;
                }

                // A static pending reload key triggers one reload and is cleared.
                if (StaticParameter.pendingReloadKey.equals(StaticParameter.activityReloadKey)) {
                    StaticParameter.pendingReloadKey = "";
                    if (mCommonWebCtl != null) {
                        try {
                            mCommonWebCtl.mFragmet.reload();
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                    }
                }

                // Finishes when a previous screen committed goMain as true; the false put here is
                // written only if the clearWebviewYn branch below commits.
                SharedPreferences pref = getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("goMain", false);

                if (pref.getBoolean("goMain", false)) {
                    finish();
                }

                boolean preClearWebviewYn = pref.getBoolean("clearWebviewYn", false);
                if (preClearWebviewYn) {
                    Log.d(TAG, "clearCache!!!!!!");
                    mCommonWebCtl.mFragmet.clearCache();
                    editor.putBoolean("clearWebviewYn", false);
                    editor.commit();
                }

                Log.d("star", " 리줌 1111" + intentUrl);
                Log.d("WebActivity onResume() PUSH_WHITE () intentUrl : " + intentUrl);

                Log.d("WebActivity onResume() PUSH_WHITE () url : " + url);

                if (mCommonWebCtl != null) {
                    if (mCommonWebCtl.mFragmet.mWebView != null) {
                        Log.d("star",  " 리줌 2222 mCommonWebCtl.mFragmet.mWebView != null");

                        mCommonWebCtl.mFragmet.mWebView.resumeTimers();

                        // A pending link loads once: kakao links as given, others through
                        // buildSecureServerUrl, then intentUrl is emptied.
                        if (intentUrl != null && !intentUrl.equals("")) {
                            isFromOtherApp = true;
                            if (isKaKao == true) {
                                mCommonWebCtl.mFragmet.mWebView.loadUrl(intentUrl);
                                isKaKao = false;
                                Log.d("WebActivity onResume() PUSH_WHITE () isKaKao : " + intentUrl);
                            } else {
                                mCommonWebCtl.mFragmet.mWebView.loadUrl(HmallVariable.buildSecureServerUrl(intentUrl));
                                Log.d("WebActivity onResume() PUSH_WHITE () else : " + intentUrl);
                            }
                            intentUrl = "";
                        }
                    } else {
                        Log.d("star",  " 리줌 3333 PUSH_WHITE mCommonWebCtl.mFragmet.mWebView == null");
                    }
                } else {
                    Log.d("star",  " 리줌 4444 PUSH_WHITE mCommonWebCtl == null");
                }
                // loadStartUrl runs at the end of every resume callback.
                mCommonWebCtl.mFragmet.loadStartUrl();
            });
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("[LifeCycle] WebActivity onStop()");
    }

    @Override
    public void onPause() {
        Log.d("[LifeCycle] WebActivity onPause()");

        super.onPause();

        // Timers are paused after the flag drops; pauseTimers applies to all WebViews in the
        // process, which is why resume calls resumeTimers.
        isActive = false;

        try {
            if (mCommonWebCtl != null) {
                if (mCommonWebCtl.mFragmet.mWebView != null) {
                    mCommonWebCtl.mFragmet.mWebView.pauseTimers();
                }
            }
        }catch (Exception e){
            Log.d("Error", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("[LifeCycle] WebActivity onDestroy()");

        // Removes this screen's key, unregisters the receiver and network callback, then destroys
        // the WebView; a backgrounded app also removes its task.
        CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
        unregisterAudioPauseRequestReceiver();

        checkNetworkState.unregisterCallback();

        try{
            if (mCommonWebCtl.mFragmet.mWebView != null){
                if(!StaticParameter.useFullWebViewCleanup){
                    mCommonWebCtl.mFragmet.mWebView.destroy();
                }else{
                    mCommonWebCtl.mFragmet.mWebView.clearHistory();
                    mCommonWebCtl.mFragmet.mWebView.removeAllViews();
                    mCommonWebCtl.mFragmet.mWebView.destroy();
                    mCommonWebCtl.mFragmet.mWebView = null;
                }
            }


            Log.d("[LifeCycle] WebActivity onDestroy");
            if (MainApplication.isAppInBackground()) {
                Log.d("[LifeCycle] WebActivity is background finish");
                finishAndRemoveTask();
            }
        } catch (Exception e){
            Log.e("exception e:"+e.getMessage());
        }
    }

    private void onGalleryActivityResult(Intent data) {
        // The image list extra is required; the video list is optional and defaults to empty.
        ArrayList<String> imagePathList = (ArrayList<String>)data.getSerializableExtra("image_path_list");
        ArrayList<String> videoPathList = new ArrayList<String>();
        if(data.hasExtra("video_path_list")){
            videoPathList = (ArrayList<String>)data.getSerializableExtra("video_path_list");
        }
        requestImageOrVideoUpload(imagePathList, videoPathList);
    }

    private void startEditImageActivity(String picturePath) {
        // Wraps the single path in a GalleryVO list for EditImageActivity; its result returns as
        // REQUEST_CODE_GALLERY_ACTIVITY.
        GalleryVO v = new GalleryVO(picturePath,1);
        ArrayList<GalleryVO> arrayList = new ArrayList<>();
        arrayList.add(v);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selected_file_list", arrayList);

        Intent cropIntent = new Intent(this, EditImageActivity.class);
        cropIntent.putExtras(bundle);
        startActivityForResult(cropIntent, REQUEST_CODE_GALLERY_ACTIVITY);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from showing.
        return false;
    }

    public void pushMessageController(String finalUrl) {
        Log.d(TAG, "PUSH_WHITE pushMessageController pushCallUrl :" + finalUrl);

        // Empty links do nothing; msgbox links open the push list with request 1, and anything
        // else is stored in intentUrl for onResume.
        if ("".equals(finalUrl)) {
            Log.d(TAG, "알림없음. 메인으로 출력" + finalUrl);
            return;
        } else {
            Log.d(TAG, "pushMessageController() : push()" + finalUrl);

            if (finalUrl.contains("http://hmall/msgbox")) {
                Intent pushListIntent = new Intent(this, PushListPMSActivity.class);
                pushListIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(pushListIntent, 1);
                return;
            } else if (finalUrl.contains(getString(R.string.G4))) {
                finalUrl = finalUrl.replaceAll(getString(R.string.G4) + "://kakaolink[?]", "");
                if (finalUrl.startsWith("appUrl")) {
                    finalUrl = finalUrl.replaceAll("appUrl=", "");
                }
                isKaKao = true;
            }
            Log.d(TAG, "PUSH_WHITE pushMessageController finalURL: " + finalUrl);

            intentUrl = finalUrl;
        }
    }

    private void requestHappyTalkImageUpload(Intent data, String ht_uuid, String from){

        // Clears HT_UUID and FROM first, so the next gallery result goes to the review upload.
        SharedPreferences pref = this.getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("HT_UUID", "");
        editor.putString("FROM", "");
        editor.commit();

        ArrayList<String> files = (ArrayList<String>)data.getSerializableExtra("image_path_list");
        if(files.size() <= 0) {
            showToast("선택 된 파일이 없습니다.");
            return;
        }

        String uploadUrl = null;
        // FROM "BT" picks the payload2 endpoint, anything else payload_hd; only the first selected
        // file is sent along with the uuid.
        if ( from.equals("BT") ) {
            Log.d(TAG, "ImageUpload BT URL");
            uploadUrl = StaticParameter.SERVER + "/user/api/payload2/format/json/";
        } else {
            Log.d(TAG, "ImageUpload HT URL");
            uploadUrl = StaticParameter.SERVER + "/user/api/payload_hd/format/json";
        }

        ObservableWebView pWebView = mCommonWebCtl.mFragmet.mWebView;
        if(pWebView != null) {
            pWebView.loadUrl("javascript:loadingOn()");
        }

        final String uuid = ht_uuid;
        final String filePath = files.get(0);
        ImageUploadAsyncTask imageUploadAsyncTask = new ImageUploadAsyncTask(new ImageUploadAsyncTask.OnTaskListener() {
            @Override
            public void onDone(String result) {
                Log.d(TAG, "*** ImageUploadAsyncTask onDone() url: " + result);
                if(result != null && !result.isEmpty()){
                    try {
                        // The JSON's contents, file_name and media_type go to the page's sendMsg;
                        // a parse error or empty result shows a toast and hides loading.
                        JSONObject jsonObject = new JSONObject(result);
                        if(mCommonWebCtl.mFragmet.mWebView != null) {
                            Log.d(TAG, "call javascript:sendMsg() => mCommonWebCtl.mFragmet.mWebView ");
                            mCommonWebCtl.mFragmet.mWebView.loadUrl(
                                    "javascript:sendMsg({\n" +
                                            "                   'url': '"+jsonObject.getString("contents")+"',\n" +
                                            "                   'filename': '"+jsonObject.getString("file_name")+"',\n" +
                                            "                   'mediatype': '"+jsonObject.getString("media_type")+"' \n" +
                                            "               });");
                        } else {
                            Log.d(TAG, "call javascript:sendMsg() => mCommonWebCtl.mFragmet.mWebView null");
                        }
                    } catch (JSONException e) {
                        Log.e(e.getMessage());
                        displayToast(WebActivity.this, "파일 업로드에 실패했습니다.");
                        hideLoadingIndicator(WebActivity.this);
                    }
                }else{
                    displayToast(WebActivity.this, "파일 업로드에 실패했습니다.");
                    hideLoadingIndicator(WebActivity.this);
                }
                // The local file is deleted after onDone whatever the outcome; onError only hides
                // loading.
                java.io.File f = new java.io.File(filePath);
                if(f.exists()){
                    f.delete();
                }
            }

            @Override
            public void onError() {
                hideLoadingIndicator(WebActivity.this);
            }
        });
        imageUploadAsyncTask.execute(uploadUrl, files.get(0), uuid);
    }

    private void showToast(String message) {
        ToastManager.getInstance().show(this, message);
    }

    public static void displayToast(WebActivity webActivity, String message) {
        webActivity.showToast(message);
    }

    public static void hideLoadingIndicator(WebActivity webActivity) {
        webActivity.hideLoading();
    }

    private void hideLoading() {
        // WebView calls must run on the UI thread, and upload callbacks may arrive from another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ObservableWebView pWebView = mCommonWebCtl.mFragmet.mWebView;
                if(pWebView != null) {
                    pWebView.loadUrl("javascript:loading(false)");
                }
            }
        });
    }

    private void inflateContent() {
        // The floating back button sends a back key with a null event; onKeyDown's back branch
        // never reads the event.
        this.viewMyPageBackButton = this.findViewById(R.id.op);
        this.viewMyPageBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                WebActivity.this.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });

        // 툴바 스크롤 동작 비활성화
        Toolbar mainToolbar = (Toolbar) this.findViewById(R.id.z8);
        AppBarLayout mainAppBarLayout = (AppBarLayout) this.findViewById(R.id.x8);
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) mainToolbar.getLayoutParams();
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) mainAppBarLayout.getLayoutParams();

        // Zero scroll flags and no behavior keep the toolbar pinned while the page scrolls.
        toolbarLayoutParams.setScrollFlags(0);
        appBarLayoutParams.setBehavior(null);
        mainAppBarLayout.setLayoutParams(appBarLayoutParams);
        // Order matters: initToolbar looks up the views that initDrawer and initGnbBtn then wire.
        this.initToolbar(); // 상단 gnb
        this.initDrawer(); // left Drawer gnb

        this.initGnbBtn();

        this.noticeDomain = (TextView) findViewById(R.id.He);

        String isPrep = DBManger.getInstance(getApplicationContext()).getSqlProperty().getValue(StaticParameter.DEVELOPER_MODE_SHOWING_KEY);
        if (StaticParameter.wwwBaseUrlAlt != null) {
            // The domain label shows only when the alternate base URL differs from production and
            // developer mode is on.
            if ( !StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.wwwBaseUrl) && isPrep.equals(StaticParameter.TRUE_KEY) ) {
                noticeDomain.setVisibility(View.VISIBLE);
                if(StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.devBaseUrl)) {
                    noticeDomain.setText("hdev");
                } else if(StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.stgBaseUrl)) {
                    noticeDomain.setText("hstg");
                } else if(StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.finalBaseUrl)) {
                    noticeDomain.setText("hfinal");
                } else if(StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.srDevBaseUrl)) {
                    noticeDomain.setText("srdev");
                }
            } else {
                noticeDomain.setVisibility(View.GONE);
            }
        }

        // WebCtl calls back into this screen through these methods, driven by the page.
        mCommonWebCtl = new WebCtl(WebActivity.this, url, new WebCtl.ICallbackToAct() {

            @Override
            public void setDefaultTab() {
                if (CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey)) {
                    Log.i(TAG, "WebActivity Hmall 로고 클릭");
                    launchDefaultTabMain(WebActivity.this);
                } else {
                    Intent intent = new Intent(WebActivity.this, InitActivity.class);
                    intent.putExtra(StaticParameter.isSplashKey, "N");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void changeGnb(int pe) { WebActivity.this.changeGnb(pe); }
            @Override
            public void changeGnb(int pe, boolean pIsNotOther) { WebActivity.this.changeGnb(pe , pIsNotOther); }

            @Override
            public void setUseAppBackButton(boolean bool){
                Log.d("GHTEST_BACK", "setUseAppBackButton" + bool);
                useAppBackButton = bool;
            }

            @Override
            public void doLogInRefresh() {
                Log.d(TAG, "닫아라");

                // Sets the login flag as this screen's result but does not finish it.
                Intent intent = getIntent();
                intent.putExtra(StaticParameter.loginKey, StaticParameter.yesValue);
                intent.putExtra(StaticParameter.urlKey, "");
                setResult(RESULT_OK, intent);
            }

            @Override
            public void goodLDLink(String url) {
                Log.d(TAG, "닫아라");

                // Sets the flag as this screen's result and finishes at once.
                Intent intent = getIntent();
                intent.putExtra(StaticParameter.toGldKey, StaticParameter.yesValue);
                intent.putExtra(StaticParameter.urlKey, "");
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void openDrawer() {
                WebActivity.super.openDrawer();
            }

            @Override
            public void closeDrawer() {
                WebActivity.super.closeDrawer();
            }

            @Override
            public void setTitle(String pTitle) {
                // The title is set on the UI thread, since callers may not be on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtTitle.setText(pTitle);
                    }
                });
            }

            @Override
            public void setSearchText(String pSearchText) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("GHTEST_BADGE", "searchTxt: "+pSearchText);
                        toolbar_main_search_text.setText(pSearchText);
                        // Cursor goes to the start of the text set by the page.
                        toolbar_main_search_text.setSelection(0);
                    }
                });
            }

            @Override
            public void setGnbVisible(boolean pStat){
                setGnbVisibleOnUi(WebActivity.this, pStat);
            }

            @Override
            public void controlSoftKeyboard(boolean isShow) {
                Log.d("[KEYBOARD] controlSoftKeyboard : " + isShow);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Showing focuses the search box before asking for the keyboard; hiding clears
                // focus first.
                if (isShow) {
                    toolbar_main_search_text.requestFocus();
                    imm.showSoftInput(toolbar_main_search_text, 0);
                }
                else {
                    toolbar_main_search_text.clearFocus();
                    imm.hideSoftInputFromWindow(toolbar_main_search_text.getWindowToken(), 0);
                }
            }

            @Override
            public void openPushSettingPop(){
            }

            @Override
            public void refreshCartCount() {
                Log.d("#basket#", "상품상세 setCartCount 갱신요청 : ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebActivity.super.refreshCartCount();
                    }
                });
            }

            @Override
            public void addBadgeForSearchLayer(final String pText, final String pColor, final String pBgColor) {
                WebActivity.this.addBadgeForSearchLayer(pText, pColor, pBgColor);
            }

            @Override
            public void removeBadgeForSearchLayer() {
                WebActivity.this.removeBadgeForSearchLayer();
            }

            @Override
            public void kakaoLogin(){
                Log.i("J4", ">>>>>>> WebActivity, kakaoLogin() ");

                SNSLoginManager.getInstance().logIn(SNSLoginManager.CommonSnsSDK.Kakao, WebActivity.this, new SnsLoginCallback() {
                    @Override
                    public void loginCallback(SnsLoginCallbackData resultData) {
                        try {
                            JsonObject tokeninfo = new JsonObject();
                            tokeninfo.addProperty("cmd", "kakaoLoginComplete");
                            tokeninfo.addProperty("code", resultData.token);
                            // The token reaches the page's kakaoLoginCallBack with type 'bearer'.
                            mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:kakaoLoginCallBack('"+resultData.token+"', 'bearer')");

                        }catch (Exception e){
                            Log.e("kakao Login Callback Excetpion -> "+e.toString());
                        }
                    }
                });
            }
        });

        PFragment fra = mCommonWebCtl.asFragCreate();
        // Added only when WebCtl supplies a fragment, into container R.id.X7.
        if (fra != null) {
            FragmentTransaction trans = mFragMan.beginTransaction();
            trans.add(R.id.X7, fra, "");

            trans.commit(); // start Fragment
        }

        // Posted to run after the current message, attaching the drawer fragment only if none is
        // attached yet.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if(mLeftDrawerCtl == null) {
                    initDrawerFragmnetAttach();
                }
            }
        });

    }

    private void initDrawer() {
        // Listener used by the left drawer; setToHome falls back to InitActivity when there is no
        // MainActivity instance.
        OnLeftDrawerInterface = new LeftDrawerCtl.OnLeftDrawerCloseListener() {
            @Override
            public void PM_OpenLeftDrawer() {
            }

            @Override
            public void goHomeFromLeftTab() {
                MainActivity.instance.mainTabGoHome();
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
                if (MainActivity.instance == null) {
                    Intent intent = new Intent(WebActivity.this, InitActivity.class);
                    intent.putExtra(StaticParameter.isSplashKey, "N");
                    startActivity(intent);
                    finish();
                } else {
                    launchDefaultTabMain(WebActivity.this);
                }
            }
        };

        // The delete button clears the box, reloads the search layer (keeping the onnuri Y
        // parameter while the badge shows) and opens the keyboard.
        toolbar_main_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchUrl = StaticParameter.wwwBaseUrlAlt + StaticParameter.searchLayerPath;
                String badgeSearchUrl = StaticParameter.wwwBaseUrlAlt + StaticParameter.searchLayerPath + "?" + StaticParameter.onnuriGcSettleYParam;
                resetSearchText(WebActivity.this);
                if (badgeIsVisible()) {
                    mCommonWebCtl.setUrlOnWebView(badgeSearchUrl);
                } else {
                    mCommonWebCtl.setUrlOnWebView(searchUrl);
                }
                Log.d("[KEYBOARD] show :::  toolbar_main_delete on click");
                toolbar_main_search_text.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(toolbar_main_search_text, 0);
            }
        });
        // Inherited drawer setup runs after the listener above is in place.
        init_drawer();
    }

    public void addBadgeForSearchLayer(final String pText, final String pColor, final String pBgColor) {
        // Colors arrive as hex without "#". Example: pColor "FF0000" becomes "#FF0000";
        // Color.parseColor throws on anything else.
        runOnUiThread(() -> {
            Log.d("GHTEST_BADGE", "[addBadge]");
            llBadge = (LinearLayout) findViewById(R.id.ab);
            btnBadgeClose = (ImageView) findViewById(R.id.H1);
            tvBadgeTitle = (TextView) findViewById(R.id.Ol);
            llBadge.setVisibility(View.VISIBLE);
            llBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llBadge.setVisibility(View.GONE);
                    String searchTxt = toolbar_main_search_text.getText().toString();
                    Log.d("GHTEST_BADGE", "searchUrl: "+mCommonWebCtl.mFragmet.mWebView.getUrl());
                    Log.d("GHTEST_BADGE", "searchTxt: "+searchTxt);
                    String searchUrl;
                    // On a results page the Y parameter is swapped for N in the current URL; on
                    // the search layer the plain layer loads.
                    if(!mCommonWebCtl.mFragmet.mWebView.getUrl().contains("searchLayer")) {
                        Log.d("GHTEST_BADGE", "검색결과 화면 setSearchUrl()");
                        searchUrl = mCommonWebCtl.mFragmet.mWebView.getUrl().replace(StaticParameter.onnuriGcSettleYParam, StaticParameter.onnuriGcSettleNParam);
                    }else {
                        Log.d("GHTEST_BADGE", "검색창 화면 setSearchUrl()");
                        searchUrl = StaticParameter.wwwBaseUrlAlt + StaticParameter.searchLayerPath;
                    }
                    mCommonWebCtl.setUrlOnWebView(searchUrl);

                }
            });
            tvBadgeTitle.setText(pText);
            tvBadgeTitle.setTextColor(Color.parseColor("#"+pColor));
            btnBadgeClose.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#"+pColor)));
            GradientDrawable unwrappedDrawable = (GradientDrawable) ContextCompat.getDrawable(WebActivity.this, R.drawable.f1);
            if (unwrappedDrawable != null) {
                // mutate() gives this badge its own drawable state, so the stroke change leaves
                // other users of the resource untouched.
                GradientDrawable gradientDrawable = (GradientDrawable) unwrappedDrawable.mutate();
                gradientDrawable.setStroke(CommonUtil.getInstance().dpToPx(WebActivity.this, 1), Color.parseColor("#"+pBgColor));
                llBadge.setBackground(gradientDrawable);
            }
        });
    }

    public void removeBadgeForSearchLayer() {
        try {
            // Looks the view up again, so this works even before addBadgeForSearchLayer has stored
            // it.
            llBadge = (LinearLayout) findViewById(R.id.ab);
            llBadge.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("GHTEST_ERROR", e.getMessage());
        }
    }

    /**
     * Static entry that the upload callback uses to start the next file.
     */
    public static void uploadImageOrVideo(WebActivity pWeb, final ArrayList<String> imagePathList, final ArrayList<String> videoList) {
        pWeb.requestImageOrVideoUpload(imagePathList, videoList);
    }

    private void requestImageOrVideoUpload(final ArrayList<String> imagePathList, final ArrayList<String> videoList) {

        String path;
        String uploadType;
        int uploadLimitSize;
        String pgmYn = "";
        if(imagePathList.size() > 0) {
            path = imagePathList.remove(0);
            uploadLimitSize = 10;
            uploadType = "1";
        }else if(videoList.size() > 0){
            path = videoList.remove(0);
            uploadType = "2";
            ObservableWebView pWebView = mCommonWebCtl.mFragmet.mWebView;
            if(pWebView != null && pWebView.getUrl().indexOf(StaticParameter.PROGRAM_COMM_PATH) > -1){
                uploadLimitSize = 300;
                pgmYn = "Y";
            }else{
                uploadLimitSize = 100;
            }
        }else{
            return;
        }

        if(TextUtils.isEmpty(path)){
            showToast("파일의 경로를 찾을 수 없습니다.");
            return;
        }
        File uploadFile = new File(path);
        if(uploadFile.exists()){
            Log.d("uploadFileSize:", uploadFile.length());
            // Limit in bytes is 1024 * 1024 * limit. Example: 10 gives 10,485,760; 300 gives
            // 314,572,800, which still fits in an int.
            if(uploadFile.length() > 1024 * 1024 * uploadLimitSize){
                showToast(uploadLimitSize +"Mb 이하크기의 파일만 등록이 가능합니다.");
                return;
            }
        }else{
            showToast("파일의 경로를 찾을 수 없습니다.");
            return;
        }


        ObservableWebView pWebView = mCommonWebCtl.mFragmet.mWebView;
        if(pWebView != null) {
            pWebView.loadUrl("javascript:loadingOn()");
        }

        Log.d("[UPLOAD] file path : "+uploadFile.getPath());
        Log.d("[UPLOAD] full name : "+uploadFile.getName());

        StringBuilder urlBuilder = new StringBuilder("api/hf/cu/v1/item-eval/resizeimg/insert?atflGbcd="+uploadType);
        if("Y".equals(pgmYn)){
            urlBuilder.append("&pgmYn=Y");
        }
        String requestUrl = HmallVariable.buildServerUrl(urlBuilder+"").replaceAll("(?<!:)//", "/");
        Log.d("[UPLOAD] url : " + requestUrl);

        final String filePath = path;
        final String type = uploadType;
        ImageUploadAsyncTask uit = new ImageUploadAsyncTask(new ImageUploadAsyncTask.OnTaskListener() {
            @Override
            public void onDone(String result) {
                if(result != null && !result.isEmpty()){
                    ObservableWebView pWebView = mCommonWebCtl.mFragmet.mWebView;
                    if(pWebView != null) {
                        Log.d(TAG, "[UPLOAD] call javascript:getItemImgUrl('"+result+"')"+"=> mCommonWebCtl.mFragmet.mWebView ");
                        mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:getItemImgUrl('"+ result +"', '"+ type +"')");
                    } else {
                        Log.d(TAG, "[UPLOAD] call javascript:getItemImgUrl('"+result+"')"+"=> mCommonWebCtl.mFragmet.mWebView == null");
                    }
                }
                else {
                    displayToast(WebActivity.this, "[UPLOAD] 파일 업로드에 실패했습니다.");
                    hideLoadingIndicator(WebActivity.this);
                }

                // Image files are deleted after their upload; videos are left in place.
                if ( type == "1" ) {
                    java.io.File f = new java.io.File(filePath);
                    if(f.exists()){
                        f.delete();
                    }
                }
                // onDone starts the next file even after a failed one; onError ends the chain.
                uploadImageOrVideo(WebActivity.this, imagePathList, videoList);
            }

            @Override
            public void onError() {
                displayToast(WebActivity.this, "[UPLOAD] 파일 업로드에 실패했습니다.");
                hideLoadingIndicator(WebActivity.this);
            }
        });
        uit.execute(requestUrl, path);

    }


    public static void setGnbVisibleOnUi(WebActivity webActivity, final boolean pStat) {
        // Static entry for callers outside this class; it runs the change on the UI thread.
        webActivity.setGnbVisibleThread(pStat);
    }

    private void setGnbVisibleThread(final boolean pStat) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toolbar.setVisibility(pStat ? View.VISIBLE : View.GONE);
                lnaToolbarSearch.setVisibility(pStat ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);

                // 포커스된 입력창 바깥을 터치하면 포커스를 해제하고 키보드를 내린다
                if (!outRect.contains((int) ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }

        // The touch is still passed on, so the tap also reaches what was touched.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.i("DUER", "dispatchKeyEvent ?"+event.getKeyCode());
        // Enter or Search key-up anywhere in the activity submits the search box text and hides
        // the keyboard.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_SEARCH:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Log.i("DUER", "dispatchKeyEvent Text:"+toolbar_main_search_text.getText().toString());
                    Log.d("[KEYBOARD] hide ::: dispatchKeyEvent (keycode)");
                    mCommonWebCtl.mFragmet.searchTextComplete(toolbar_main_search_text.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(toolbar_main_search_text.getWindowToken(), 0);
                    return true;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    public void emptySearchKeywordAlert() {
        // Confirming the empty-keyword alert goes back one page.
        Dialog dialog = new HmallSingleButtonDialog(this, getString(R.string.C2), new HmallSingleButtonDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                mCommonWebCtl.mFragmet.mWebView.goBack();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    public boolean isTokenCheckComplete() {
        return tokenCheckComplete;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("UX-12170 JMK test onKeyDown");

        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 웹의 sessionStorage 'androidGoBack' 값이 있으면 웹에 백 처리를 위임한다
                mCommonWebCtl.mFragmet.mWebView.evaluateJavascript("sessionStorage.getItem('androidGoBack');", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        String sessionStorageValueForGoBack = "null";
                        if (value != null) {
                            sessionStorageValueForGoBack = value.replace("\"", "");
                        }
                        Log.d("UX-12170  JMK Session Storage Value for 'androidGoback': " + sessionStorageValueForGoBack);

                        if (!(sessionStorageValueForGoBack.equals("null"))) {
                            mCommonWebCtl.mFragmet.mWebView.loadUrl("javascript:getAppBackCallback()");
                            Log.d("UX-12170 JMK call javascript getAppBackCallback");
                        } else {
                            returnValue = handleBackButtonLogic();
                        }
                    }
                });
                // Returns at once because the sessionStorage check finishes later.
                return true;
            }else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                mCommonWebCtl.mFragmet.searchTextComplete(toolbar_main_search_text.getText().toString());
                return true;
            } else if(keyCode == KeyEvent.KEYCODE_BACK && isFromOtherApp == true ) {
                isFromOtherApp = false;
                showToast("'뒤로'버튼을 한번 더 누르시면 종료됩니다.");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            setFromOtherApp(WebActivity.this, true);
                        } catch (InterruptedException ex) {
                            Log.e(ex.getMessage());
                        }
                    }
                }).start();

                return true;
            }
        } catch(Exception e) {
            Log.d(TAG, "Error : " + e.getMessage());
        }

        // Reached when the back path threw, for example with no WebView; the screen just finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Log.d("UX-12170 JMK onKeyDown KEYCODE_BACK ");
            finish();
            return false;
        }
        // Menu key is consumed.
        if(keyCode == KeyEvent.KEYCODE_MENU){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void getIntentMessage(Intent intent) {
        Log.d("DUERERERER", "인텐트 메세지 받음");

        if (intent != null) {
            // fromPushList is read first so later back handling sees it.
            boolean flag = intent.getBooleanExtra("fromPushList", false);
            fromPushList = flag;
            Log.d("GHTEST_PUSH", "fromPushList: " + fromPushList);
        }

        // 다른 앱에서 데이터와 함께 열린 경우
        if(intent != null && intent.getDataString() != null ) {
            // Intents flagged for the target version dialog are sent whole to the mobile live
            // viewer or to main, and this screen finishes.
            if(intent.getBooleanExtra(StaticParameter.targetVersionDialogShowKey,false)) {
                if (CommonUtil.containsPushKey(StaticParameter.mlViewPagerActivityKey)) {
                    Log.d("GHTEST","온에어 화면이 켜져있음");
                    intent.setClass(WebActivity.this, MLViewPagerActivity.class);
                } else {
                    intent.setClass(WebActivity.this, MainActivity.class);
                }
                startActivity(intent);
                finish();
                return;
            }

            if (intent.getDataString().indexOf("hmallmobile") > -1) {
                Log.d("DUERERERER", "구매--기타 모든것 이쪽으로 -- " + intent.getDataString());
                Log.d("DUERERERER", "PUSH_WHITE " + "구매--기타 모든것 이쪽으로 -- " + intent.getDataString());
                String str = intent.getDataString().replaceAll("hmallmobile:/", "");
                intentUrl = str;

                return;
            }
        }

        String appLink;
        Uri data = intent.getData();
        appLink = intent.getStringExtra("appLink");

        Log.d(TAG, "onNewIntent PUSH_WHITE appLink:" + appLink);
        Log.d(TAG, "onNewIntent PUSH_WHITE data:" + data);
        // The appLink extra is checked before the intent data: msgbox opens the push list, close
        // finishes, the app login link goes to main, anything else goes to pushMessageController.
        if (!StringUtil.isEmpty(appLink)) {
            if (appLink.contains("hmall://msgbox")) {
                Log.d(TAG, "/msgbox");
                Intent pushListIntent = new Intent(this, PushListPMSActivity.class);
                pushListIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(pushListIntent, 1);
                return;
            } else if (appLink.contains("hmall://close")) {
                Log.i(TAG + "hmall://close");
                WebActivity.this.finish();
                return;
            } else if (appLink.contains(StaticParameter.appLoginLink)) {
                intent.setClass(WebActivity.this, MainActivity.class);
                Log.d("GHTEST","[APP LOGIN] WebActivity -> MainActivity intent:"+intent.getDataString());
                startActivity(intent);
                WebActivity.this.finish();
                return;
            } else {
                pushMessageController(appLink);
            }

        } else if (data != null) {
            Log.i(TAG, "onCreate data:" + data.toString());

            // Without appLink, the intent data follows the same rules, except that close returns
            // without finishing.
            if (data.toString().contains("hmall://msgbox")) {
                Log.d(TAG, "/msgbox");
                Intent pushListIntent = new Intent(this, PushListPMSActivity.class);
                pushListIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(pushListIntent, 1);
                return;
            } else if (data.toString().contains("hmall://close")) {
                Log.d(TAG, "/close");
                return;
            }

            pushMessageController(data.toString());
        }
    }

    public String getRealPathFromURI(Uri contentUri) {
        // Queries MediaStore's DATA column and returns the first row's file path.
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    // Kakao Talk Login
    public void accountLogin(){
        // The callback calls getUserInfo once a token arrives without error; errors are only
        // logged.
        UserApiClient.g().n(this, (oAuthToken, error) -> {
            if (error != null) {
                Log.i("J4", ">>>>>>> WebActivity, kakao accountLogin() fail error : "+error);
            }
            else if (oAuthToken != null) {
                getUserInfo();
            }
            return null;
        });
    }

    public void login(){
        Log.i("J4", ">>>>>>> WebActivity, kakao login() ");
        // Same callback rule as accountLogin.
        UserApiClient.g().t(this, (oAuthToken, error) -> {
            if (error != null) {
                Log.i("J4", ">>>>>>> WebActivity, kakao login() fail error : ", error);
            }
            else if (oAuthToken != null) {
                getUserInfo();
            }
            return null;
        });
    }

    // 사용자 정보 요청
    public void getUserInfo() {
        // Success is only logged; no state in this class changes.
        UserApiClient.g().A((user, error) -> {
            if (error != null) {
                Log.i("J4", ">>>>>>> WebActivity, kakao getUserInfo() fail error : "+error);
            }
            else {
                Log.i("getUserInfo()", user.toString());
                Log.i("J4", ">>>>>>>> WebActivity, 사용자 정보 요청 성공" +
                        "\n회원번호: "+user.o()+
                        "\n이메일: "+user.p().U()
                );
                user.p();
            }
            return null;
        });
    }


    public class CustomWebViewClient extends WebViewClient {

        /**
         * Each resource load runs the page's stopVideo2().
         */
        @Override
        public void onLoadResource(WebView v, String url){
            v.loadUrl("javascript:stopVideo2()");
        }
    }

    /**
     * These static accessors let code holding a WebActivity reference read or set its private
     * fields.
     */
    public static void setBackToMobileLive(WebActivity webActivity, boolean backToMobileLive) {
        webActivity.backToMobileLive = backToMobileLive;
    }

    public boolean badgeIsVisible() {
        // Looks up R.id.ab each time, so it works before any badge was added.
        return findViewById(R.id.ab).getVisibility() == View.VISIBLE;
    }

    public static void setFromOtherApp(WebActivity webactivity, boolean isFromOtherApp) {
        webactivity.isFromOtherApp = isFromOtherApp;
    }

    public static void setLastKnownStatusBarHeight(WebActivity activity, int statusBarHeight) {
        // Written by the insets listener whenever the status bar top inset is positive.
        activity.lastKnownStatusBarHeight = statusBarHeight;
    }

    public static boolean isActiveState(WebActivity activity) {
        return activity.isActive;
    }

    public static int getLastKnownStatusBarHeight(WebActivity activity) {
        return activity.lastKnownStatusBarHeight;
    }


    public static String getTag(WebActivity webActivity) {
        return webActivity.TAG;
    }

    public static boolean isBackToMobileLive(WebActivity webActivity) {
        return webActivity.backToMobileLive;
    }
    public static LinearLayout getLlBadge(WebActivity webActivity) {
        return webActivity.llBadge;
    }

    public static LinearLayout getLnaToolbarSearch(WebActivity webActivity) {
        return webActivity.lnaToolbarSearch;
    }

    public static FrameLayout getToolbarMainDelete(WebActivity webActivity) {
        return webActivity.toolbar_main_delete;
    }

    public static EditText getToolbarMainSearchText(WebActivity webActivity) {
        return webActivity.toolbar_main_search_text;
    }

    public static TextView getTxtTitle(WebActivity webActivity) {
        return webActivity.txtTitle;
    }
}
