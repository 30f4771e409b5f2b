package com.obnevan.main;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.BottomBarViewModel;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallURL;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.vo.MainPopupInfoVO;
import com.obnevan.common.view.SharedWebViewManager;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.preference.HmallPreference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import unnamed.LottieImageResult;

public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg {

    /**
     * what codes handled by messageHandler. Each value must stay distinct.
     */
    public static int MSG_APP_BAR_RESET = 3;
    public static int MSG_TAB_MOVE = 5;
    public static int HOME_TAB_WHAT = 11;
    public static int MSG_APP_BAR_INIT = 2;

    public BottomBarViewModel bottomBarViewModel;
    public BackPressCloseHandler backPressCloseHandler;
    public LinearLayout tabBarLayout;
    public TabLayout tabLayout;
    public ImageView headerImage;
    public ViewPagerNonPaging viewPager;
    public ImageView logoImage;
    public FrameLayout contentFrame;
    public Context context;
    public RelativeLayout bottomLayerLayout;
    public long lastPressedTime;

    public CommonController commonController = null;

    public DynamicTabVo dynamicTabVo = null;
    public mainTabViewPagerAdapter tabPagerAdapter = null;
    public MainActControl mainActControl = null;
    public int currentTabIndex = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by tab position. Entries are removed when their position is frozen and cleared by
     * removeWebView.
     */
    public final Map<Integer, Runnable> pendingRunnables = new HashMap<>();

    public boolean hasShownPopup = false;
    public boolean isActivityVisible = false;
    public boolean isNetworkChecked = false;

    public AppBarLayout appBarLayout = null;

    public final void showPushAgreeDialog(MainActivityDialogListener dialogListener) {
        Log.d("UX-10915 showPushAgreeDialog");
        String lastDayStr = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.pushAgreePopUpTimeKey);
        String nightDayStr = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.nightAgreePopUpTimeKey);

        SharedPreferences pref = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        String localMktPushYn = pref.getString("mktPushYn", "N");
        String localNgtPushYn = pref.getString("nightPushYn", "N");

        Log.d("UX-10915 showPushAgreeDialog localMktPushYn : " + localMktPushYn);
        Log.d("UX-10915 showPushAgreeDialog localNgtPushYn : " + localNgtPushYn);

        // The night dialog starts as due only when marketing push is not "N" and night push is not
        // "Y". Both default to "N" when missing, so with nothing stored it starts as not due.
        boolean bShowNightAgreeDialog = !("Y".equals(localNgtPushYn) || "N".equals(localMktPushYn));

        // A stored timestamp newer than seven days suppresses the night dialog. An unparseable
        // value is only logged and leaves the earlier decision in place.
        if (nightDayStr != null && !nightDayStr.equals("")) {
            try {
                // 604800000 ms = 7 × 24 × 3600 × 1000. For example, a stored 1000000000000 keeps
                // the dialog hidden until the clock passes 1000604800000.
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
        Dialog popupNightAgreeDialog = new PopupNightAgreeDialog(this, dialogListener);

        // The push dialog is due unless marketing push is "Y". The same seven-day window applies,
        // using the push timestamp key.
        boolean bShowPushAgreeDialog = !"Y".equals(localMktPushYn);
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
        // due, so a due dialog whose isShowable is false shows nothing and also skips that call.
        if (bShowPushAgreeDialog) {
            Dialog popupPushAgreeDialog = new PopupPushAgreeDialog(this, dialogListener);
            if (PopupPushAgreeDialog.isShowable) {
                // Transparent window background with 50% dimming. Touches outside do not dismiss
                // the dialog.
                popupPushAgreeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                popupPushAgreeDialog.getWindow().setDimAmount(0.5f);
                popupPushAgreeDialog.show();
                popupPushAgreeDialog.setCanceledOnTouchOutside(false);
            }
        } else if (bShowNightAgreeDialog) {
            if (PopupNightAgreeDialog.isShowable) {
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

    public final boolean handleRefreshMessage(Message message) {
        SharedWebViewManager.shared().removeRefreshListener();
        checkLoginToken();
        return false;
    }

    public void loadLogoAnimation(String url, String backColor, Boolean showLogo) {
        // Posting to the main looper lets loader callbacks on any thread call this. The banner is
        // shown after the current message, even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> showLottieBanner(showLogo, url, backColor));
    }

    /**
     * Pending what=0 messages are dropped before the token check. Returning null satisfies the
     * Kotlin Unit return type.
     */
    public final Unit onWebViewInitFinished(Handler handler) {
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        checkLoginToken();
        Log.d("[LOGIN] init WebView (end)");
        return null;
    }

    public void removeWebView() {
        // Keys are tab positions and also index template_list, so every key must be valid for both
        // the tab layout and template_list.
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

    public final void executeJavascriptOnCurrentTab(String key) {
        ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView.loadUrl("javascript:" + key);
    }

    // 탭 아이콘의 webp 애니메이션을 멈추고 첫 프레임만 표시
    public final void stopWebpAtPosition(int position, ImageView imageView, String imagePath) {
        // Drops any queued runnable for this position before the icon is frozen.
        Runnable runnable = pendingRunnables.remove(Integer.valueOf(position));
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
        // Only .webp paths are frozen, matched case-insensitively. Locale.ROOT keeps the
        // lowercasing independent of the device language.
        if (imageView != null && imagePath != null && imagePath.toLowerCase(Locale.ROOT).endsWith(".webp")) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            // Clearing first cancels any Glide load in flight on this view, so a late animated
            // result cannot replace the still frame.
            Glide.with(imageView.getContext()).clear(imageView);
            // imagePath is relative to the base URL. For example, "img/a.webp" becomes base +
            // "/img/a.webp".
            String url = HmallURL.getBaseUrl() + "/" + imagePath;
            // frameOf(0) decodes the frame at time 0, the first one, as a plain Bitmap.
            // dontAnimate stops a fade from being applied.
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

    public final void moveToTabAndReload(int position) {
        try {
            // An out-of-range position or a failed lookup is only logged. The tab switch and
            // reload below still run.
            tabLayout.setScrollX(tabLayout.getTabAt(position).view.getScrollX());
        } catch (Exception e) {
            Log.d("GHTEST_", "tabLayout.setScrollX error: " + e.getMessage());
        }
        // false switches pages without a smooth scroll.
        viewPager.setCurrentItem(position, false);
        ((maintab_webview_fragment) tabPagerAdapter.getItem(position)).webView.reload();
        Log.d("GHTEST_GOHOME", "executor1 ui thread end");
        WebActivity.pWebActivity.finish();
        // The key is removed from the set before finish is called, so it is gone even if finish
        // throws.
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

    public final void resetWebGoBackState() {
        // Both scripts run asynchronously. Their results only reach the log callbacks.
        if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView != null) {
            ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView
                    .evaluateJavascript("sessionStorage.removeItem('androidGoback');",
                            value -> Log.d("androidGoback removed : " + value));
            ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).webView
                    .evaluateJavascript("sessionStorage.getItem('androidGoBack');",
                            value -> Log.d("androidGoBack : " + value));
        }
    }

    public final void trackMiddleButtonClick(String eventLabel) {
        try {
            // The bottom sheet opens before the event is sent. A null label becomes "미지정", giving
            // "중앙버튼_미지정" rather than "중앙버튼_null".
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

    public final void onResumeRefresh(boolean isRefresh) {
        // User info is refreshed only while the left drawer is visible.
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

        // restartActivity does not end this method, so the steps below still run on this resume.
        if (isRedrawByVipValidation) {
            Log.d("GHTEST", "[VIP] 현재 탭: " + currentTabIndex);
            Log.d("GHTEST", "[VIP] Main > onResume >> isRedrawByVipValidation = true # redraw 진행 !");
            restartActivity();
        }

        refreshTabContent();

        // goMain is consumed here: it is read, then written back as false whether or not it was
        // set.
        if (pref.getBoolean("goMain", false)) {
            setDefaultTab();
        }
        prefEditor.putBoolean("goMain", false);

        // clearWebviewYn is cleared only once an adapter exists, so the request waits until there
        // is a tab to clear.
        if (pref.getBoolean("clearWebviewYn", false) && tabPagerAdapter != null) {
            Log.d(TAG, "clearCache!!!!!!");

            ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).clearCache();
            prefEditor.putBoolean("clearWebviewYn", false);
        }

        // commit writes synchronously, so the cleared goMain and clearWebviewYn flags are on disk
        // before applyTabSequence reads the same preferences.
        prefEditor.commit();

        applyTabSequence();

        if (tabPagerAdapter != null) {
            HmallPreference preference = HmallPreference.getInstance(this);
            boolean isWebReload = preference.isMainReload();

            // The reload flag is cleared first. Every other tab is unloaded and only the current
            // tab is marked for reload.
            if (isWebReload) {
                preference.setMainReload(false);
                for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
                    if (i != currentTabIndex) {
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(i)).unloadWebview();
                    } else {
                        ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).setNeedReload(isWebReload);
                    }
                }

                // This branch and the one below are exclusive. When the two keys match, the
                // current tab is reinitialised below even without the main reload flag.
                if (!StaticParameter.emptyStringK.equals(StaticParameter.activityReloadKey)) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).initWebview();
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).reloadWebview();
                }
            }
        }
        if (StaticParameter.emptyStringK.equals(StaticParameter.activityReloadKey)) {

            // emptyStringK is overwritten before the reload runs.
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
        // Overwrites the "key" extra with an empty string on every resume.
        getIntent().putExtra("key", "");

        // One-shot flag: it is cleared before the current page is told about the return.
        if (HmallPreference.getInstance(this).isStartWebActivity()) {
            HmallPreference.getInstance(this).setStartWebActivity(false);
            if (viewPager != null && tabPagerAdapter != null) {
                ((maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem())).setLoadUrl("javascript:initForAppBack()");
            }
        }
        // mainActControl must be set before the first resume, since there is no null check here.
        mainActControl.onMainResume();
    }

    public final void openCategoryDrawer() {
        try {
            // The drawer fragment is attached lazily, on the first open.
            if (mLeftDrawerCtl == null) {
                initDrawerFragmnetAttach();
            }

            openDrawer();

            sendGaEvent("공통", "하단탭바", "카테고리");

        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public final void moveToHomeTab() {
        try {
            sendGaEvent("공통", "하단탭바", "홈");
            messageHandler.sendEmptyMessage(HOME_TAB_WHAT);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public final void onMainPopupLoaded(Object result) {
        MainPopupInfoVO response = (MainPopupInfoVO) result;
        List<MainPopupInfoVO.PopupData> popupDataList = response.respData.popupList;
        if (popupDataList != null && popupDataList.size() > 0) {
            new MainPopupDialog(response.respData.popupList).showDialog(getSupportFragmentManager());
            // Set only when at least one popup is shown. An empty or null list leaves it
            // unchanged.
            isActivityVisible = false;
        }

        // A follow-up "init" request is made at most once per time hasShownPopup is set, because
        // the flag is cleared right after.
        if (hasShownPopup) {
            requestMainPopup("init");
            hasShownPopup = false;
        }
    }

    //탭 스크롤 설정.
    public final void setTabLayoutScrollEnabled(boolean enable) {
        Log.d(TAG + "tabLayoutScrollEnable", enable);
        Handler handler;
        int msg;
        // Enabling sends MSG_APP_BAR_INIT (2) and disabling sends MSG_APP_BAR_RESET (3).
        if (enable) {
            handler = messageHandler;
            msg = MSG_APP_BAR_INIT;
        } else {
            handler = messageHandler;
            msg = MSG_APP_BAR_RESET;
        }
        handler.sendEmptyMessage(msg);
    }

    public final void onMainPopupError(HmallApiError error) {
        Log.e(error.getErrorMessage());
        // The error path makes the same single follow-up request as the success path.
        if (hasShownPopup) {
            requestMainPopup("init");
            hasShownPopup = false;
        }
    }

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

    public final void onLottieLoaded(String url, String backgroundColor, Boolean showLogo, LottieImageResult logoState) {
        Log.d("[LOGO] success lottie image load: " + url);
        loadLogoAnimation(url, backgroundColor, showLogo);
    }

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

            // A null gaMemo is replaced so the event label never ends in "null".
            if (gaMemo == null) {
                gaMemo = "미지정";
            }
            Log.d("UX-12961 페이지 중앙버튼_GAMemo : " + gaMemo);
            sendGaEvent("공통", "하단탭바", "중앙버튼_" + gaMemo);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public final void onLottieLoadFailed(Boolean showLogo, Throwable throwable) {
        Log.e("[LOGO] fail load lottie json image : " + throwable.getMessage());
        initTabSelection();
        if (showLogo) {
            logoImage.setImageResource(com.obnevan.R.drawable.cf);
        }
    }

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
        // Restores full opacity, hides the logo and places content below the Xh view. Fresh
        // behaviour objects are then attached to the app bar and pager.
        bottomLayerLayout.setAlpha(1.0f);
        view.setVisibility(View.GONE);
        params.addRule(RelativeLayout.BELOW, com.obnevan.R.id.Xh);
        contentFrame.setLayoutParams(params);
        setViewBehavior(appBarLayout, new AppBarLayout.Behavior(), 0);
        setViewBehavior(viewPager, new AppBarLayout.ScrollingViewBehavior(), 0);
    }

    public final void openShortForm(String gaMemo) {
        Log.d(TAG, "탭바_ShortForm 열기 클릭");
        openShortFormPage();

        try {
            // A null gaMemo is replaced so the event label never ends in "null".
            if (gaMemo == null) {
                gaMemo = "미지정";
            }
            Log.d("UX-12961 숏폼 중앙버튼_GAMemo : " + gaMemo);
            sendGaEvent("공통", "하단탭바", "중앙버튼_" + gaMemo);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public final void onAppBarOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and -totalScrollRange when collapsed, so offset
        // falls from the range to 0. For example, range 200 and offset -50 gives 150. The clamp
        // keeps overshoot from going negative.
        int offset = layout.getTotalScrollRange() + verticalOffset;
        int scrollOffset = offset < 0 ? 0 : offset;
        bottomBarViewModel.setScrollOffset(scrollOffset);
    }

    public void applyTabSequence() {
        try {
            SharedPreferences pref = getApplication().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            if (pref.getBoolean("tabDispSeqYn", false)) {
                int tabDispSeq = pref.getInt("tabDispSeq", 0);
                // The drawer closes without animation before the tab switch is queued.
                mDrawerLayout.closeDrawer(mLeftDrawerView, false);
                if (dynamicTabVo != null) {
                    DynamicTabVo.MenuList[] templateList = dynamicTabVo.template_list;
                    boolean found = false;
                    for (int k = 0; k < templateList.length; k++) {
                        // Matching compares strings, so a stored mainDispSeq of "03" never matches
                        // tabDispSeq 3.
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
                        // When no tab has the requested sequence, this falls back to the home
                        // tab's sequence and marks it as the main tab.
                        int tabIndex = mainActControl.findTabIndex("TabNm", StaticParameter.homeTabName, dynamicTabVo);
                        tabDispSeq = Integer.parseInt(dynamicTabVo.template_list[tabIndex].mainDispSeq);
                        editor.putBoolean("isMainTab", true);
                        editor.commit();
                    }
                    Message message = messageHandler.obtainMessage();
                    // arg1 carries the display sequence, not the tab index.
                    message.arg1 = tabDispSeq;
                    message.what = MSG_TAB_MOVE;
                    messageHandler.sendMessage(message);
                }
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "======= Error ======== " + e.getMessage());
        }
    }

    public final void onShakeDetected(int count) {
        Log.d("detect shake count : " + count);
        ((Vibrator) getSystemService("vibrator")).vibrate(500L);
        showDebugPopup();
    }

    public final void sendHomeTabMessage() {
        messageHandler.sendEmptyMessage(HOME_TAB_WHAT);
    }

    public final void setAppBarVisibility(String expandedYn, int visibility) {
        // expandedYn must be non-null, and only "Y" expands the bar. visibility takes a View
        // constant such as View.GONE.
        appBarLayout.setExpanded(expandedYn.equals("Y"));
        findViewById(com.obnevan.R.id.Ec).setVisibility(visibility);
        tabBarLayout.setVisibility(visibility);
    }

    public final void markValidationDelayed() {
        isNetworkChecked = true;
    }

    /**
     * On success the dialog is confirmed and isActivityVisible becomes false. On failure it
     * becomes true, and isNetworkChecked is set about 1 s later.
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
        // Any nonzero vertical scroll shows the top button. A tab without a WebView leaves the
        // button unchanged.
        if (((maintab_webview_fragment) tabPagerAdapter.getItem(position)).webView != null) {
            if (((maintab_webview_fragment) tabPagerAdapter.getItem(position)).webView.getScrollY() != 0) {
                showTopButton();
            } else {
                hideTopButton();
            }
        }
    }
}
