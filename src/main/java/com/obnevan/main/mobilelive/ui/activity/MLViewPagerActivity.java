/*
 * Hosts a swipeable pager of live broadcasts, one fragment per broadcast item fetched from the
 * server, and moves the player into picture-in-picture (PIP) when the user leaves. onCreate builds
 * the activity VO from the launch intent and calls requestBroadcastList. The first response builds
 * the fragment list and pager in initView. After each swipe lands, the list is fetched again and
 * refreshBroadcastList and initNextPage finish the page change. The fields currentPage, prevPage
 * and pageChanged are shared between the pager callback and those posted runnables. Back presses
 * and leave hints go through onPictureInPictureMode, and the system then calls
 * onPictureInPictureModeChanged, which launches the next screen through
 * startNextActivityWithPIPMode and swaps the window-insets padding.
 */
package com.obnevan.main.mobilelive.ui.activity;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallBroadcastReceiver;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.data.SingletonData;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.repository.MLRepository;
import com.obnevan.common.view.HmallConfirmDialog;
import com.obnevan.main.DeviceAlrimGuideBottomSheetDialog;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.ui.component.MLViewPagerAdapter;
import com.obnevan.main.mobilelive.ui.dialog.MLDialogManager;
import com.obnevan.main.mobilelive.ui.fragment.MLViewPagerFragment;
import com.obnevan.main.mobilelive.util.CookieSyncManagerHelper;
import com.obnevan.main.mobilelive.util.DateHelper;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.main.mobilelive.util.MLGATaggingHelper;
import com.obnevan.main.mobilelive.util.NetworkHelper;
import com.obnevan.main.mobilelive.validate.MobileLiveValidateHelper;
import com.obnevan.main.mobilelive.vo.MLBroadcastItemVO;
import com.obnevan.main.mobilelive.vo.MLSwipeInfoVO;
import com.obnevan.main.mobilelive.vo.MLViewPagerActivityVO;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MLViewPagerActivity extends MLBaseActivity {

    private static final String TAG = "ViewPagerTest";
    /**
     * Copied from the launch intent's url extra in onCreate.
     */
    public String previousWebViewUrl;
    /**
     * Used both as an intent extra key and as a query parameter name, so a deep link's extra and
     * the generated query string share one spelling.
     */
    public static final String PARAM_BFMTNO = "bfmtNo";
    public static final String PARAM_PREVIEW = "previewDay";
    /**
     * Tag value given to the error dialog in showErrorPopup; mOnDialogViewClickListener finishes
     * the activity only when a clicked view carries this tag.
     */
    public static final int REQUEST_CODE_DIALOG_VIEW_FINISH = 0x01;

    public static final String ROOM_NAME_PREFIX = "mlb";
    /**
     * Static, so it is shared by every instance. onPageScrolled sets it once the pager's item
     * differs from prevPage, onPageScrollStateChanged reads it on idle, and initNextPage clears it
     * after the landing has been handled.
     */
    public static boolean pageChanged = false;

    private ViewPager2 viewPager;
    private MLViewPagerAdapter viewPagerAdapter;
    private ArrayList<MLViewPagerFragment> fragmentList;
    private MLViewPagerActivityVO mlViewPagerActivityVO;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    private BroadcastReceiver broadcastReceiver;
    private MLDialogManager mMLDialogManager;
    private MLGATaggingHelper mMLGATaggingHelper;
    private FrameLayout frmSwipeGuide;
    private HmallBroadcastReceiver hmallEventReceiver;
    /**
     * Set just before back-press entry into PIP and consumed once in
     * onPictureInPictureModeChanged, which forwards it as isbackPressed to the launched activity.
     */
    private boolean backPressed = false;
    /**
     * Kept so the listener can be detached while in PIP and re-attached when the activity returns
     * to full screen.
     */
    private OnApplyWindowInsetsListener originalInsetsListener;
    private ComponentCallbacks foldedCallbacks;

    /**
     * Toggled by onPause and onResume; the insets listener uses it to choose between the live and
     * the remembered status-bar height.
     */
    private boolean isActive = true;
    /**
     * Last non-zero status-bar top inset, used as top padding while the activity is not active, so
     * that an inset reported as 0 does not collapse the padding.
     */
    private int lastKnownStatusBarHeight = 0;
    private View rootView;

    /**
     * Expects the clicked view's tag to hold an Integer request code; the cast unboxes it, and
     * only REQUEST_CODE_DIALOG_VIEW_FINISH leads to finishing.
     */
    private View.OnClickListener mOnDialogViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewType = (int)v.getTag();
            if(viewType == REQUEST_CODE_DIALOG_VIEW_FINISH) {
                finishChattingManagerAndActivity();
            }
        }
    };

    // 앱 버전 하향 알림창 ( 대상 버전 정책 )
    private HmallConfirmDialog targetVersionDialog = null;

    /**
     * Only acts when the intent carries targetVersionDialogShowKey=true. Cancel just logs, while
     * confirm opens the store details page for the fixed package id through an ACTION_VIEW market
     * URI.
     */
    private void deepLinktargetVersionCheck(Intent intent) {
        boolean targetVersionDialogShow = intent.getBooleanExtra(StaticParameter.targetVersionDialogShowKey, false);
        Log.d("GHTEST" ,"MainActivity > deepLinktargetVersionCheck = " + targetVersionDialogShow);
        if(targetVersionDialogShow){
            targetVersionDialog = new HmallConfirmDialog(this, getString(R.string.n9), null, "취소", "확인", 0, new HmallConfirmDialog.OnClickListener() {
                @Override
                public void onCancelClick() {
                    Log.d("GHTEST", "targetversion Dialog Cancel > 취소 ");
                }

                @Override
                public void onConfirmClick() {
                    Log.d("GHTEST", "targetversion Dialog Confirm > 마켓으로 이동합니다. " );
                    final String appPackageName = "com.obnevan";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    startActivity(intent);
                }
            });
            // A transparent window background lets only the dialog's own layout show, without the
            // default window frame.
            targetVersionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            targetVersionDialog.show();
        }
    }

    /**
     * Registered on the application context, so configuration changes such as folding reach it.
     * onDestroy unregisters it and clears the field. It does nothing until initView has assigned
     * viewPager.
     */
    private void addDisplayFoldedCallBackListener() { //application 단위로 등록 필요
        foldedCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(@NonNull Configuration configuration) {
                if(viewPager == null) return;
                MLViewPagerActivity.this.getCurrentFragment().initFoldedDisplay();
            }

            @Override
            public void onLowMemory() {

            }
        };
        getApplicationContext().registerComponentCallbacks(foldedCallbacks);
    }


    /**
     * The chatting manager is notified only when the current fragment has a dialog manager. When
     * PIP is allowed, finishAndRemoveTask also drops the task from recents, so no PIP task is left
     * behind; otherwise a plain finish is used.
     */
    private void finishChattingManagerAndActivity() {

        if(fragmentList != null && fragmentList.size() > 0) {
            if(getCurrentFragment().getMMLDialogManager() != null) {
                getCurrentFragment().getMLChattingManager().onActivityFinish();
            }
        }

        // If the app supports picture-in-picture mode, remove it as a task.
        // Else, just finish the app.
        if(CommonUtil.isPipAllowed(this)){
            finishAndRemoveTask();
        }
        else{
            finish();
        }
    }

    /**
     * Builds the query without URL-encoding. For example, bfmtNo "123" with an empty previewDay
     * gives "?bfmtNo=123", and with previewDay "7" gives "?bfmtNo=123&previewDay=7".
     */
    private String getBfmtNoAndPreViewQueryString(String bfmtNo, String previewDay) {
        return "?" + PARAM_BFMTNO + "=" + bfmtNo + (TextUtils.isEmpty(previewDay) ? "" : "&" + PARAM_PREVIEW + "=" + previewDay);
    }

    /**
     * Returns an empty string when the bfmtNo extra is absent or empty; previewDay is optional and
     * only appended when non-empty.
     */
    private String getBroadcastInfoQueryString(Intent intent) {

        if(intent.getStringExtra(PARAM_BFMTNO)!=null) {
            String bfmtNo = intent.getStringExtra(PARAM_BFMTNO);
            String previewDay = intent.getStringExtra(PARAM_PREVIEW);

            if(!TextUtils.isEmpty(bfmtNo)) {
                return getBfmtNoAndPreViewQueryString(bfmtNo, previewDay);
            }
        }

        return "";
    }

    /**
     * Replaces the list with a new one holding one fragment per broadcast item in the same order,
     * so page index i always maps to broadcast list index i. Every fragment gets the same preview
     * value from the VO.
     */
    private void initFragmentList(ArrayList<MLBroadcastItemVO> broadcastList) {

        fragmentList = new ArrayList<>();

        for(int i = 0 ; i < broadcastList.size() ; i++) {
            MLBroadcastItemVO mlBroadcastItemVO = broadcastList.get(i);
            fragmentList.add(
                    MLViewPagerFragment.newInstance(mlBroadcastItemVO.getChSeq(),
                    getBfmtNoAndPreViewQueryString(mlBroadcastItemVO.getBfmtNo(), mlViewPagerActivityVO.getPreview()),
                    mlBroadcastItemVO.getImgUrl()));
        }
    }

    /**
     * Finishes a page change in two stages. The first post runs after the pager's pending layout:
     * it updates the landed page, then sets prevPage to currentPage and clears pageChanged so the
     * next swipe is measured from here. One second later, other players are released unless the
     * current page is already playing, and the current thumbnail is hidden.
     */
    private void initNextPage() {

        viewPager.post(new Runnable() {
            @Override
            public void run() {
                //다음 페이지 로딩
                fragmentList.get(currentPage).requestUserInfo(false);
                fragmentList.get(currentPage).onSwipingViewMode(false);
                prevPage = currentPage;
                pageChanged = false;
            }
        });

        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!fragmentList.get(currentPage).isPlayingVideo()) {
                    pauseOtherVideos(currentPage);
                }

                fragmentList.get(currentPage).hideThumbnailView();
            }
        }, 1000);

    }
    /**
     * prevPage -1 means there is no previous page to leave. Otherwise the previous page is
     * disconnected, the VO's current bfmtNo and channel are taken from broadcast item curPage, and
     * the list is fetched again. Its response reaches refreshBroadcastList and then initNextPage,
     * which completes the landing.
     */
    private void onNextPageLanded(int prevPage, int curPage) {

        if(prevPage == -1) {
            return;
        }

        fragmentList.get(prevPage).disconnectPrevPage();
        // 채널번호 세팅
        mlViewPagerActivityVO.setCurrentBfmtNo(mlViewPagerActivityVO.getBroadcastList().get(curPage).getBfmtNo());
        mlViewPagerActivityVO.setCurrentChannelNo(mlViewPagerActivityVO.getBroadcastList().get(curPage).getChSeq());
        requestBroadcastList();
    }

    /**
     * Hides the guide and stores the flag that initView checks, so the guide is not shown again;
     * commit writes synchronously.
     */
    private void onSwipeGuideClicked() {
        frmSwipeGuide.setVisibility(View.GONE);

        SharedPreferences.Editor editor= getSharedPreferences("ml_shared_preferences_name", MODE_PRIVATE).edit();
        editor.putBoolean("hide_swipe_guide_view", true);
        editor.commit();

    }

    /**
     * Releases the player of every page except currentPage that reports it is playing; with no
     * fragments it returns at once.
     */
    private void pauseOtherVideos(int currentPage) {
        Log.d("exoplayer pauseOtherVideos");
        if (fragmentList == null || fragmentList.size() == 0) return;

        for (int i = 0; i < fragmentList.size(); i++) {
            if (i != currentPage) {
                if (fragmentList.get(i).isPlayingVideo()) {
                    fragmentList.get(i).releaseVideoPlayer();
                }
            }
        }
    }

    /**
     * When the validator says the list changed, currentPage is reset to -1 so that the next
     * onPageScrolled is handled as a first-page load, and the fragments, adapter and callback are
     * rebuilt by initView. initNextPage runs in both cases.
     */
    private void refreshBroadcastList(ArrayList<MLBroadcastItemVO> newBroadcastItemList) {

        if(MobileLiveValidateHelper.needRefreshBroadcastList(mlViewPagerActivityVO, newBroadcastItemList)) {
            currentPage = -1;
            this.mlViewPagerActivityVO.setBroadcastList(newBroadcastItemList);
            initFragmentList(mlViewPagerActivityVO.getBroadcastList());
            initView();
            this.viewPagerAdapter.notifyDataSetChanged();
        }
        initNextPage();
    }

    /**
     * Sends one analytics event with category, action and label set to the three arguments, plus
     * the helper's common dimensions.
     */
    private void sendPageInfoToGoogleAnalytics(String screenName, String mode, String event) {
        Map<String, String> map = new HashMap<>();
        map.put(GoogleAnalyticsBuilder.GAHitKey.category, screenName);
        map.put(GoogleAnalyticsBuilder.GAHitKey.action, mode);
        map.put(GoogleAnalyticsBuilder.GAHitKey.label, event);

        mMLGATaggingHelper.setMlGaCommonDimensions(map);
        mMLGATaggingHelper.sendMlGaDataEvent(map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content is drawn behind the system bars, so the insets listener below must apply the bar
        // sizes as padding itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Listens for the "PIP_FINISH" broadcast for the activity's lifetime; onDestroy
        // unregisters it.
        hmallEventReceiver = new HmallBroadcastReceiver();
        final IntentFilter filter = new IntentFilter("PIP_FINISH");
        // From API 34, a context-registered receiver must state whether it is exported; this one
        // is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(hmallEventReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(hmallEventReceiver, filter);
        }

        // Keeps the screen on while video plays in this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mMLGATaggingHelper = new MLGATaggingHelper(this);

        CookieSyncManagerHelper.onCreate(this);
		// The layout must be set before the findViewById calls below.
		setContentView(R.layout.hmall_ml_view_pager);

        try {
            rootView= getWindow().getDecorView().findViewById(android.R.id.content);
            // Pads the content view: the top comes from the status bar, and the bottom is the
            // larger of the keyboard and system-bar insets. For example, with a 48 px navigation
            // bar and a 300 px keyboard the bottom padding is 300, and it returns to 48 when the
            // keyboard closes.
            originalInsetsListener = new androidx.core.view.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    v.setBackground(new ColorDrawable(Color.BLACK));
                    Insets statusbar = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets ime0 = insets.getInsets(WindowInsetsCompat.Type.ime()); // 일반적으로 겹치면 ime가 큰 값을 가짐
                    Insets bar = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    int bottomInset = Math.max(ime0.bottom, bar.bottom); // 키보드가 나타나거나 사라지면, bottom을 기준으로 조정
                    if (statusbar.top > 0) {
                        lastKnownStatusBarHeight = statusbar.top;
                    }
                    // While paused, lastKnownStatusBarHeight is used instead of the live value.
                    v.setPadding(0, isActive ? statusbar.top : lastKnownStatusBarHeight, 0, bottomInset);
                    return insets;
                }
            };
            ViewCompat.setOnApplyWindowInsetsListener(rootView, originalInsetsListener);
        } catch (Exception e) {
            Log.e("GHTEST", e.getMessage());
        }

        // Built from the launch intent; findTargetPage and the list request URL both depend on
        // this VO.
        mlViewPagerActivityVO = new MLViewPagerActivityVO(getIntent());
        previousWebViewUrl=getIntent().getStringExtra(StaticParameter.urlKey);
        ViewGroup dialogLayout = (ViewGroup) findViewById(R.id.Rh);

		mMLDialogManager = new MLDialogManager(this, dialogLayout);
        frmSwipeGuide = findViewById(R.id.k8);
        frmSwipeGuide.setOnClickListener(mOnClickListener);

        // The list is fetched only when the push key for the main activity is present; without
        // that key, onResume finishes this activity instead.
        if (CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey)) {
            requestBroadcastList();
        }

        // Registers this activity's simple name in the shared list of open activities; onDestroy
        // removes it.
        MainActivity.activityNames.add(this.getClass().getSimpleName());

        addDisplayFoldedCallBackListener();

        // Routes system back through backPressed so that dialogs, the keyboard and PIP get to
        // handle it first.
        final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Uses the tracked currentPage rather than the pager's current item.
     */
    public void closeKeyboardActivity() {
        fragmentList.get(currentPage).closeKeyboardActivity();
    }

    /**
     * With no fragments, nothing happens. Otherwise the data-rate layout blocks back, an open
     * dialog consumes it next, and a visible keyboard stops it. Only then does the code enter PIP,
     * when PIP is allowed and the broadcast is on air, or else show the finish dialog.
     */
    public void backPressed() {
        if(fragmentList != null && fragmentList.size() > 0){
            if(getCurrentFragment().getRltDataRateLayoutVisibility() == View.VISIBLE) return;

            if(!getCurrentFragment().getMMLDialogManager().onBackPressed()) {
                if(!getCurrentFragment().getKeyboardVisibility()) {
                    if (CommonUtil.isPipAllowed(this) && getCurrentFragment().getOnAirAvailability()) {
                        backPressed = true;
                        onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);
                    } else {
                        getCurrentFragment().showFinishDialog();
                    }
                }
            }
        }
    }

    /**
     * Applies the base portrait changes first, then the current fragment's own.
     */
    @Override
    public void changePortraitUI() {
        super.changePortraitUI();
        getCurrentFragment().changePortraitUI();
    }

    /**
     * Runs after PIP has been entered and opens the screen the PIP was requested for. If the main
     * activity is not alive, it always goes to MainActivity. Otherwise the VO's PIP request code
     * picks a share chooser, an SMS view, or a web page. An empty or null url only logs.
     */
    public void startNextActivityWithPIPMode(String url, final boolean isbackPressed) {
        android.util.Log.d(TAG,"j4 >>>>>> MLViewPagerActivity startNextActivityWithPIPMode : " + MainApplication.getForegroundActivity());
        android.util.Log.d(TAG,"j4 >>>>>> MLViewPagerActivity startNextActivityWithPIPMode (url) : " + url);
        int currentAPIVersion = Build.VERSION.SDK_INT;

        // PIP does not exist below API 26, so there the activity is finished, and the code below
        // still runs.
        if (currentAPIVersion < Build.VERSION_CODES.O) {
            finishChattingManagerAndActivity();
        }

        // Clears the target URL so a later PIP entry does not reopen the same destination.
        mlViewPagerActivityVO.setTargetUrl("");

        if(!CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey)) {
            android.util.Log.d(TAG,"j4 >>>>>> MLViewPagerActivity startNextActivityWithPIPMode is mainActivity alive " + CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey));

            // REORDER_TO_FRONT brings an existing MainActivity forward; the target URL extra tells
            // it where to navigate.
            Intent intent = new Intent(this, MainActivity.class);
            setPipIntentFlag(intent);

            intent.putExtra(StaticParameter.isSplashKey, "N");
            intent.putExtra(StaticParameter.targetUrlFromMobileLiveKey, url);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra(StaticParameter.mobileLiveBackPressedKey, isbackPressed);

            startActivity(intent);
            mlViewPagerActivityVO.setTargetUrl("");
            return;
        }


        if(url != null && !url.isEmpty()){
            // The request code stored by onPictureInPictureMode decides the action.
            // SHARE_TO_OTHER_APP sends the url as plain text through a chooser.
            if(mlViewPagerActivityVO.getPipRequestCode() == MLConstant.SHARE_TO_OTHER_APP) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                Intent shareIntent = Intent.createChooser(sendIntent, "공유하기");
                setPipIntentFlag(shareIntent);
                startActivity(shareIntent);
                mlViewPagerActivityVO.setTargetUrl("");
            }else if(mlViewPagerActivityVO.getPipRequestCode() == MLConstant.SHARE_TO_SMS) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                setPipIntentFlag(viewIntent);
                startActivity(viewIntent);
                mlViewPagerActivityVO.setTargetUrl("");
            }else {
                Intent intent;
                // With a live WebActivity, CLEAR_TOP and SINGLE_TOP reuse that instance and
                // deliver the url to it instead of stacking a new one.
                if(CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
                    android.util.Log.d(TAG,"j4 >>>>>> MLViewPagerActivity startNextActivityWithPIPMode webActivity alive : " + CommonUtil.containsPushKey(StaticParameter.webActivityClassKey));

                    intent = new Intent(this, WebActivity.class);
                    setPipIntentFlag(intent);
                    intent.putExtra(StaticParameter.urlKey, url);
                    intent.putExtra(StaticParameter.backToMobileLiveKey, true);
                    intent.putExtra(StaticParameter.mobileLiveBackPressedKey, isbackPressed);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else {
                    android.util.Log.d(TAG,"j4 >>>>>> MLViewPagerActivity startNextActivityWithPIPMode webActivity not alive : " + CommonUtil.containsPushKey(StaticParameter.webActivityClassKey));

                    // API 31 and above routes through MainActivity; API 30 and below starts
                    // WebActivity directly.
                    if (currentAPIVersion > Build.VERSION_CODES.R) {
                        android.util.Log.d(TAG,"j4 >>>>>> MLViewPagerActivity above API 30,  check1 MainActivity " );
                        //API 31 이상은 mainActivity호출
                        intent = new Intent(this, MainActivity.class);
                        setPipIntentFlag(intent);
                        intent.putExtra(StaticParameter.isSplashKey, "N");
                        intent.putExtra(StaticParameter.targetUrlFromMobileLiveKey, url);
                        intent.putExtra(StaticParameter.mobileLiveBackPressedKey, isbackPressed);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    } else {
                        android.util.Log.d(TAG,"j4 >>>>>> MLViewPagerActivity API 30 under, check2 WebActivity" );
                        intent = new Intent(this, WebActivity.class);
                        setPipIntentFlag(intent);
                        intent.putExtra(StaticParameter.urlKey, url);
                        intent.putExtra(StaticParameter.mobileLiveBackPressedKey, isbackPressed);
                        intent.putExtra(StaticParameter.backToMobileLiveKey, true);
                    }
                }
                startActivity(intent);
            }

        }else{
            Log.d("url is empty");
        }
    }

    /**
     * An alarm-settings extra is forwarded to the current fragment and nothing else is handled.
     * Every other intent is ignored until the pager exists.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if(intent.getBooleanExtra(StaticParameter.alrimSettingPopUpKey, false)) {
            if(getCurrentFragment() != null) getCurrentFragment().onAlrimClick();
            return;
        }
        if (viewPager == null) {
            Log.d(TAG,"viewpager is null");
            return;
        }

        // After 600 ms, moves to the page whose bfmtNo matches the intent, or shows the error
        // popup when findTargetPage returns a negative index.
        if (intent.getStringExtra(PARAM_BFMTNO) != null) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String bfmtNo = intent.getStringExtra(PARAM_BFMTNO);
                    mlViewPagerActivityVO.setCurrentBfmtNo(bfmtNo);
                    if(mlViewPagerActivityVO.findTargetPage()>=0) {
                        viewPager.setCurrentItem(mlViewPagerActivityVO.findTargetPage());
                    } else {
                        showErrorPopup(getResources().getString(R.string.c6));
                    }

                }
            },600);
        }

        // Deep links either show the version dialog or, for app login, retarget the same intent to
        // MainActivity, finish this activity and start it one second later.
        if (intent.getDataString() != null) {
            if (intent.getBooleanExtra(StaticParameter.targetVersionDialogShowKey, false)){
                deepLinktargetVersionCheck(intent);
            }else  if(intent.getBooleanExtra(StaticParameter.appAuthName, false)) {

                Log.d("GHTEST" ,"[APP LOGIN] MLView -> Main");
                intent.setClass(getApplicationContext(), MainActivity.class);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        finish();
                        startActivity(intent);

                    }
                }, 1000);
            }
        }

        // Reached on every path except the two early returns above.
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        Log.d("exoplayer onPause");
        super.onPause();
        // Makes the insets listener keep the remembered status-bar height while the activity is
        // not resumed.
        isActive = false;
    }

    /**
     * Called when the user leaves, for example with home. The data layout being visible cancels
     * PIP entry. Otherwise PIP is entered when allowed, and an open chat keyboard is closed.
     */
    @Override
    public void onUserLeaveHint() {
        if( viewPager != null ){
            if(getCurrentFragment().getRltDataLayoutVisibility() == View.VISIBLE) return;
        }
        if( CommonUtil.isPipAllowed(this) )
            onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);

        if(getCurrentFragment() != null && getCurrentFragment().getKeyboardVisibility()) {
            Log.d("pip mode --> hide keyboard edit text");
            getCurrentFragment().hideChattingEditTextBox();
        }
        Log.d(TAG,"onUserLeaveHint: webActivityTest target url : " + mlViewPagerActivityVO.getTargetUrl());
        super.onUserLeaveHint();
    }

    /**
     * Stores requestCode in the VO so startNextActivityWithPIPMode later knows which screen to
     * open. While the swipe guide is shown on a multi-page pager, it does nothing.
     */
    public void onPictureInPictureMode(int requestCode) {
        if (mlViewPagerActivityVO == null) return;

        // 스와이프 가이드가 보이는 동안에는 PIP 진입하지 않음
        if (fragmentList != null && fragmentList.size() > 1) {
            if (frmSwipeGuide != null && frmSwipeGuide.getVisibility() == View.VISIBLE) return;
        }

        mlViewPagerActivityVO.setPipRequestCode(requestCode);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                && getCurrentFragment() != null) {
            try {
                // The PIP aspect ratio follows the video layout; for example, a 1080x608 view
                // gives Rational 1080/608.
                Rational rational = new Rational(getCurrentFragment().getFrmVideoViewLayout().getWidth(),
                        getCurrentFragment().getFrmVideoViewLayout().getHeight());
                enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(rational).build());
            } catch (IllegalStateException e) {
                Log.e(e.getMessage());
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {

        // The flag is read and reset before any early return, so one back press affects only this
        // transition.
        boolean privBackPressed = backPressed;
        backPressed = false;

        if (viewPager == null) {
            return;
        }

        if (MLViewPagerActivity.this.isDestroyed()) {return;}

        Log.d("GHTEST", "[VIP LOGIN] onPictureInPictureModeChanged " + isInPictureInPictureMode + " frag :: " + getCurrentFragment());

        // The benefit-loaded flag is set for the PIP transition and cleared again below when
        // returning to full screen.
        SingletonData.getInstance().setBenefitLoaded(true);

        if (getCurrentFragment() != null) {
                     getCurrentFragment().setPictureInPictureViewMode(isInPictureInPictureMode);
        }

        // Entering PIP: the video is resized, dialogs are cleared, the pending destination is
        // opened, and the zoom resize mode is applied on every API level except 30.
        if (isInPictureInPictureMode) {

            getCurrentFragment().setVideoSizeInPipMode();

            getCurrentFragment().getMMLDialogManager().clearAll();

            if(mlViewPagerActivityVO!=null ) {
                Log.d("onPictureInPictureModeChanged : "+mlViewPagerActivityVO.getTargetUrl() );
                startNextActivityWithPIPMode(mlViewPagerActivityVO.getTargetUrl(), privBackPressed);
            }

            sendPageInfoToGoogleAnalytics("모바일라이브 상세", "PIP모드", "PIP 실행");

            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.R) {
                getCurrentFragment().getFrmVideoViewLayout().setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                getCurrentFragment().getPlayerView().setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
        } else {//pip모드 아닌 일반모드일때

            // Leaving PIP: after 500 ms, so the full-size layout can settle, the fixed-width mode
            // and portrait UI are restored, playback resumes if stopped, and user info is
            // refreshed.
            SingletonData.getInstance().setBenefitLoaded(false);

            if (fragmentList == null || fragmentList.size() == 0) return;
            if(getCurrentFragment().getRootView() != null) {
                getCurrentFragment().getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MLViewPagerActivity.this.isDestroyed()) {return;}

                        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.R) {
                            getCurrentFragment().getFrmVideoViewLayout().setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                            getCurrentFragment().getPlayerView().setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                        }

                        getCurrentFragment().changeFixPortraitUI();
                        getCurrentFragment().initNewMessageLayout();

                        if (getCurrentFragment() != null) {
                            if (!getCurrentFragment().getExoPlayerManager().isPlaying()) {
                                getCurrentFragment().playVideoView();
                            }
                        }

                        getCurrentFragment().requestUserInfo(true);

                        SharedPreferences sharedPref= getSharedPreferences("ml_shared_preferences_name", MODE_PRIVATE);

                        // On a non-Wi-Fi connection, playback is paused and the data-rate notice
                        // is shown, unless the user confirmed it today according to the stored
                        // date string.
                        if(!NetworkHelper.getInstance().isWiFiConnected(MLViewPagerActivity.this)) {// 데이터 요금 사용안내
                            if (!sharedPref.getString("data_rate_noti_confirmed_date", "").equals(DateHelper.getInstance().getTodayDateToString())) {
                                getCurrentFragment().onPlayOrPauseClick();
                                getCurrentFragment().showDataRateNotiLayout();
                            }
                        }
                    }
                }, 500); // 0.5sec delay here
            }

            // A CREATED state means the PIP window was closed, while STARTED means it was expanded
            // back; any other state sends an empty label.
            String act_Name = "";
            Lifecycle.State state = getLifecycle().getCurrentState();
            if (state == Lifecycle.State.CREATED) {
                act_Name = "PIP 종료";
            }else if (state == Lifecycle.State.STARTED){
                act_Name = "온에어 재진입";
            }
            sendPageInfoToGoogleAnalytics("모바일라이브 상세", "PIP모드", act_Name);
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // PIP 전환 시, insets padding을 발생시키지 않는다
        if (isInPictureInPictureMode) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, null);
            rootView.setPadding(0,0,0,0);
            Fragment mlFragment = getSupportFragmentManager().findFragmentById(R.id.V7);
            if(mlFragment != null && mlFragment.getView() != null) {
                mlFragment.getView().setPadding(0, 0, 0, 0);
            }
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, originalInsetsListener);
            rootView.requestApplyInsets();
            Fragment mlFragment = getSupportFragmentManager().findFragmentById(R.id.V7);
            if(mlFragment != null && mlFragment.getView() != null) {
                mlFragment.getView().requestApplyInsets();
            }

        }
    }

    /**
     * Shows a one-button dialog tagged REQUEST_CODE_DIALOG_VIEW_FINISH, so tapping it closes the
     * activity.
     */
    public void showErrorPopup(String message) {
        mMLDialogManager.newDialog(MLDialogManager.Type.MLOneButtonDialogView).show(message, REQUEST_CODE_DIALOG_VIEW_FINISH, mOnDialogViewClickListener);
    }

    @Override
    public void showToast(String message) {
        ToastManager.getInstance().show(this, message);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d("ViewPagerTest", "onResume: PIPTEST from activity");
        Log.d("exoplayer onResume()");
        isActive = true;
        // Re-applies insets so the top padding switches back to the live status-bar height.
        ViewCompat.requestApplyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        // Without the main activity's push key, this activity does not stay open: it finishes and
        // removes its task.
        if (!CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey)) {
            finishChattingManagerAndActivity();
            finishAndRemoveTask();
        }
    }

    @Override
    public void onStop() {
        Log.d("exoplayer onStop");
        super.onStop();
        // Only a receiver registered through registerNetworkConnectionChangeReceiver is removed;
        // the field is cleared so it can be registered again.
        unregisterNetworkConnectionChangeReceiver();
    }

    @Override
    public void onDestroy() {
        Log.d("exoplayer onDestroy");
        MainActivity.activityNames.remove(this.getClass().getSimpleName());
        super.onDestroy();
        // When the app is still in the foreground, the task is removed too, so an emptied PIP task
        // does not remain.
        if (MainApplication.isAppForeground()) {
            Log.d("[LifeCycle] MLViewPagerActivity is background finish");
            finishAndRemoveTask();
        }

        unregisterReceiver(hmallEventReceiver);
        if (foldedCallbacks != null) {
            getApplicationContext().unregisterComponentCallbacks(foldedCallbacks);
            foldedCallbacks = null;
        }
    }

    /**
     * From API 26, the target starts in its own new task next to the PIP window. From API 31, it
     * is also single-top and kept out of recents.
     */
    private void setPipIntentFlag(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            }
        }
    }

    /**
     * Registers at most once, since a non-null field returns early. The receiver only acts when
     * the connection is not Wi-Fi, not in PIP, and fragments exist; it then pauses a playing video
     * and shows the data-rate notice.
     */
    public void registerNetworkConnectionChangeReceiver() {
        Log.d("exoplayer registerNetworkConnectionChangeReceiver");
        if(broadcastReceiver != null){
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(fragmentList == null || fragmentList.size() == 0) return;
                if(NetworkHelper.getInstance().isWiFiConnected(MLViewPagerActivity.this)) return;
                if(isInPictureInPictureMode()) return;

                if (getCurrentFragment().getExoPlayerManager().isPlaying()) {
                    getCurrentFragment().onPlayOrPauseClick();
                    getCurrentFragment().showDataRateNotiLayout();
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    private void unregisterNetworkConnectionChangeReceiver(){
        if(broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /**
     * Handles only the swipe guide overlay's id.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.k8) {
                onSwipeGuideClicked();
            }
        }
    };


    /**
     * Has no effect before initView assigns the pager.
     */
    public void setViewPagerSwipeAvailability(boolean availability){
        if(viewPager != null){
            viewPager.setUserInputEnabled(availability);
        }
    }

    /**
     * -1 means no scroll has been reported since the pager was built; the first onPageScrolled
     * uses it to load the first page.
     */
    private int currentPage = -1;
    private int prevPage = 0;

    /**
     * Requires fragmentList to be built. The swipe guide shows only with more than one page until
     * it has been dismissed once. Any old adapter's callback is unregistered, so only one callback
     * runs.
     */
    public void initView() {

        this.viewPager = (ViewPager2) findViewById(R.id.qp);

        if (fragmentList.size() > 1){
            SharedPreferences sharedPref = getSharedPreferences("ml_shared_preferences_name", MODE_PRIVATE);
            if (!sharedPref.getBoolean("hide_swipe_guide_view", false)) {

                frmSwipeGuide.setVisibility(View.VISIBLE);
            }
        }

        if (viewPagerAdapter != null ) {
            viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
            viewPagerAdapter = null;
        }
        this.viewPagerAdapter = new MLViewPagerAdapter(MLViewPagerActivity.this, fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();

        // An unavailable target shows the error popup and returns before the page callback is
        // registered.
        int targetCurrentItem = mlViewPagerActivityVO.findTargetPage();
        if (MobileLiveValidateHelper.isTargetPageNotAvailable(targetCurrentItem)) {
            showErrorPopup(getResources().getString(R.string.c6));
            return;
        }
        prevPage = targetCurrentItem;
        // Jumps without animation, so no swipe sequence is reported for the initial page.
        viewPager.setCurrentItem(targetCurrentItem, false); // set first mlb
        // ViewPager2's first child is its internal RecyclerView; disabling overscroll removes the
        // edge glow.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Example swipe from page 2 to 3: onPageScrolled sets pageChanged once the current item is
        // 3, onPageSelected posts currentPage=3, and the idle state calls onNextPageLanded(2, 3).
        // The list refresh then runs initNextPage, which sets prevPage to 3.
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // With one page there is nothing to land on, so swipe handling is skipped.
                if (fragmentList.size() <= 1) return;
                if (pageChanged) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        onNextPageLanded(prevPage, viewPager.getCurrentItem());
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // The first callback after a build loads that page after 500 ms and records its
                // channel number in the VO.
                if(currentPage == -1) {
                    currentPage = position;
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mlViewPagerActivityVO.setCurrentChannelNo(mlViewPagerActivityVO.getBroadcastList().get(position).getChSeq());
                            //첫번째 페이지 로딩
                            fragmentList.get(position).requestUserInfo(false);
                        }
                    }, 500);
                } else {
                    if(prevPage != viewPager.getCurrentItem()) {
                        pageChanged = true;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Posted, so currentPage changes after the current scroll callbacks have finished.
                viewPager.post(new Runnable() {
                    @Override public void run() { currentPage = position; }
                });
            }
        };
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);

    }


    /**
     * Returns null with no fragments or no pager, and also when the lookup throws, for example an
     * index out of range; callers that dereference it assume a built pager.
     */
    public MLViewPagerFragment getCurrentFragment() {

        try {
            if(fragmentList == null || fragmentList.size() == 0) return null;

            if(viewPager == null) return null;

            return fragmentList.get(viewPager.getCurrentItem());

        } catch (Exception c) {
            Log.e(c.getMessage());
            return null;
        }


    }

    public MLViewPagerActivityVO getMlViewPagerActivityVO() {
        return mlViewPagerActivityVO;
    }

    /**
     * Does nothing once the activity is destroyed. The URL is the secondary base URL plus the VO's
     * path. A valid first response builds the pager; later responses go through
     * refreshBroadcastList. An invalid list or a network error shows the popup that closes the
     * activity.
     */
    public void requestBroadcastList () {

        if(isDestroyed()) return;

        Log.d(TAG,"requestBroadcastList");
        String url = StaticParameter.wwwBaseUrlSecondary + mlViewPagerActivityVO.getBroadcastListRequestUrl();
        MLRepository mlRepository = new MLRepository();
        mlRepository.requestMlbSwipeList(
                url,
                response -> {
                    MLSwipeInfoVO vo = (MLSwipeInfoVO) response;
                    if (MobileLiveValidateHelper.isTargetBroadcastAvailable(mlViewPagerActivityVO, vo.respData.getMlSwipeItemList())) {
                        if (mlViewPagerActivityVO.getBroadcastList() != null) {
                            // 재 호출시
                            refreshBroadcastList(vo.respData.getMlSwipeItemList());
                        } else {
                            // 최초 호출시
                            mlViewPagerActivityVO.setBroadcastList(vo.respData.getMlSwipeItemList());
                            initFragmentList(mlViewPagerActivityVO.getBroadcastList());
                            initView();
                        }
                    } else {
                        showErrorPopup(getResources().getString(R.string.c6));
                    }
                },
                error -> {
                    showErrorPopup("서버 통신에 실패하였습니다.");
                }
        );
    }

    /**
     * Any dialog already registered under the "deviceAlrimDialog" tag is dismissed before a new
     * one is shown under the same tag.
     */
    public void showDeviceAlrimGuideDialog() {
        Log.d("UX-11707 MLViewPager showDeviceAlrimGuideDialog()");

        FragmentManager fragmentManager = getSupportFragmentManager();

        // 이미 열려 있는 기기 알림 설정 안내 다이얼로그는 닫고 새로 띄운다
        Fragment containerFragment = fragmentManager.findFragmentByTag("deviceAlrimDialog");
        if(containerFragment != null && containerFragment instanceof DialogFragment) {
            Log.d("UX-11707 기존 기기 알림 설정 안내 다이얼로그 닫기");
            ((DialogFragment) containerFragment).dismiss();
        }
        DeviceAlrimGuideBottomSheetDialog deviceAlrimGuideBottomSheetDialog = new DeviceAlrimGuideBottomSheetDialog();

        deviceAlrimGuideBottomSheetDialog.show(fragmentManager, "deviceAlrimDialog");
    }
}
