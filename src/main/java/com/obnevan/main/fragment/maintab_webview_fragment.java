/*
 * Hosts one main tab's web page in a NestedWebView and connects it to the host activity, which
 * must implement OnMainTabLayoutInterface. The tab URL comes from
 * CommonUtil.buildMenuUrl(tabData). loadFirstPage, setUserVisibleHint and abCreateView share the
 * flags firstPageLoaded, loading and pendingFirstLoad so the page loads once, even when a load is
 * asked for before the view exists; CusWebViewClient resets those flags when a page or an in-page
 * history change finishes. The page drives the native UI through the "AndroidJS" bridge set up in
 * abCreateView, which forwards most calls to the listener and manages the floating buttons in
 * fabContainer. Scrolling shows or hides the tab bar through the activity-scoped
 * BottomBarViewModel, and links are never followed inside this view but sent to other tabs,
 * WebActivity or other apps.
 */
package com.obnevan.main.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.obnevan.R;
import com.obnevan.common.BottomBarViewModel;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.HmallURL;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.VideoEnabledWebChromeClient;
import com.obnevan.common.custom.webviewJavascriptInterface;
import com.obnevan.common.data.ApplicationData;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.repository.MainRepository;
import com.obnevan.common.network.vo.NowDealShareData;
import com.obnevan.customView.NestedWebView;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.preference.HmallPreference;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment needs the two-argument constructor: the no-argument one leaves tabData and
 * tabLayoutListener null, and most methods here, abCreateView included, read them without checks.
 */
@SuppressLint("ValidFragment")
public class maintab_webview_fragment extends PFragment {
    /**
     * Set to System.currentTimeMillis() in onPageStarted; pageStartedAt below gets the same value
     * there, and pageFinishedTime is set in onPageLoadFinished.
     */
    public long pageStartTime;
    public long pageFinishedTime;
    public long pageStartedAt;

    /**
     * Tag passed to the two-argument Log calls in this class.
     */
    public String logTag = "hdhs_maintab_webview_fragment";
    public SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * Gates the first load. It is cleared in abCreateView and set in onPageStarted, in
     * onPageLoadFinished and when loadMainTabUrl applies saved parameters. While it is false,
     * loadFirstPage and setUserVisibleHint load the tab URL; once it is true, loadMainTabUrl may
     * call the page's setInitTab.
     */
    public boolean firstPageLoaded;
    /**
     * Records a load asked for before the view existed, by loadFirstPage with a null webView or by
     * setUserVisibleHint, so abCreateView loads the tab URL right after building the WebView;
     * onPageLoadFinished clears it.
     */
    public boolean pendingFirstLoad;
    /**
     * One-shot flag consumed by loadMainTabUrl, which then reloads the current page instead of
     * navigating.
     */
    public boolean needReload;
    public NestedWebView webView;
    /**
     * Target of setFabVisibility.
     */
    public FrameLayout overlayLayout = null;
    /**
     * Shown by onPageStarted when serverAvailable is false and by the four-argument
     * onReceivedError on some host lookup failures. While it is visible, loadFirstPage and
     * setUserVisibleHint load the tab URL again, and onPageLoadFinished does not report the tab as
     * loaded.
     */
    public LinearLayout networkFailLayout = null;
    /**
     * When true, scrolling the page never shows or hides the tab bar.
     */
    public boolean tabbarFixed = false;

    /**
     * Set by loadFirstPage before it starts a load and cleared only in onPageLoadFinished, so
     * repeated loadFirstPage calls during a load do nothing.
     */
    public boolean loading = false;
    /**
     * Cleared by onReceivedHttpError on a 503 from a matching URL and set again when any page
     * finishes; onPageStarted shows networkFailLayout while it is false.
     */
    public boolean serverAvailable = true;

    // swipeHandler 메시지 값
    public static int SWIPE_MESSAGE_WHAT = 100; // 메시지 종류
    public static int SWIPE_DISABLE_ARG = 101; // SwipeRefreshLayout 기능 중지
    /**
     * swipeHandler acts only on SWIPE_DISABLE_ARG; any other arg1 under SWIPE_MESSAGE_WHAT, this
     * value included, is only logged.
     */
    public static int SWIPE_ENABLE_ARG = 102; // SwipeRefreshLayout 기능 부활

    /**
     * The host activity, cast in the two-argument constructor, so an activity that does not
     * implement the interface fails there with ClassCastException.
     */
    public OnMainTabLayoutInterface tabLayoutListener = null;

    public GoogleAnalyticsBuilder.WebAppInterface webAppInterface;
    public GoogleAnalyticsBuilder analyticsBuilder;

    public FloatingActionButton floatingButton = null;

    // 플로팅 버튼 컨테이너
    public LinearLayout fabContainer = null;
    /**
     * Shown once scrollY passes minTopButtonVisibleHeight and hidden at or below it; its click
     * handler, set in setupFabs, scrolls the page to the top.
     */
    public ImageView topButton = null;

    /**
     * abCreateView replaces whatever setBottomBarViewModel stored with the instance scoped to the
     * activity, so every tab fragment shares one tab bar visibility flag and one total count.
     */
    public BottomBarViewModel bottomBarViewModel;

    /**
     * Built in abCreateView with fullscreen toggling for page video and kept here so it stays
     * reachable.
     */
    public VideoEnabledWebChromeClient videoChromeClient;

    /**
     * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP or ACTION_CANCEL. The scroll listener
     * only moves the tab bar while it is true, so scrolls not driven by a finger leave the bar
     * alone.
     */
    public boolean touchActive = false;
    /**
     * Time of the last scroll event that was handled; events less than 50 ms after it are dropped
     * after the top check.
     */
    public long lastScrollTime = 0L;
    /**
     * Scroll offset in pixels above which the top button shows. The 10 here holds until
     * onViewCreated replaces it with half the window height, or with 100 if that lookup throws.
     */
    public int minTopButtonVisibleHeight = 10;
    /**
     * Holds every button added by setupFabs or createImageFab, so clearFabs removes exactly these
     * from fabContainer and leaves its other children.
     */
    public ArrayList<View> addedFabs = new ArrayList<View>();
    /**
     * True while the top button's scroll animation runs, so the scroll listener leaves the tab bar
     * alone; onResume resets it in case the animation was cut short.
     */
    public boolean scrollingToTop = false;

    public  maintab_webview_fragment() { }

    public void setBottomBarViewModel(BottomBarViewModel viewModel) {
        this.bottomBarViewModel = viewModel;
    }

    /**
     * Implemented by the host activity. Bridge methods below that touch views first move to the UI
     * thread with runOnUiThread or a main-looper Handler; the others call these methods directly
     * on whatever thread invoked them.
     */
    public interface OnMainTabLayoutInterface {
        void showFullPopup(String strData);

        void setBottomLayerVisible();

        void refreshCartCount2();

        void setVisibleMainGnb(String visibleAt);

        void setPagingDragEnabled(boolean isEnabled);

        void movePagerSeq(String mainDispSeq);

        void movePager(String tabName);

        int getTabIndex();

        void onLoadStart();

        void onTabLoadFinished(String tabNumber);

        void setDefaultTab();

        void closeTabbarMenu();

        void hideNavBottomLayer(String iconNavHide);

        void navShowYn(String navShowVal);

        void hideGoOnTopBtn();

        void setBottomLayerGone();

        void showIconCheckConfirm(String url);

        void hideLoadingBar();

        void showLoadingBar();

        void initOnAirBtn();

        void openWebviewDialog(String directionFlag, int leftX, int rightX);

        void openShare(String strShare);

        void dtvRemote(String status);

        void javascriptCallFromApp(String gaData);

        void closedRecentShopping();

        void showConfirm(String msg);

        void showTwoBtnConfirm(String msg);

        void showIconWarningConfirm(String msg);

        void showIconWarningTwoBtnConfirm(String msg);

        void updateCartCount(String cartCount);

        void showIconChkConfirm(String msg);

        void showIconChkTwoBtnConfirm(String msg);

        void openDrawer();

        void moveOverlaySetting();

        boolean isToolbarFold();

        void showGoOnTopBtn();

        String getCurrentTabName();

        boolean isTabbarShow();

        void setGnbExpanded(boolean arg);

        void setTabbarDown();

        void setGnbExpandedAndHold(boolean hold);

        void setTabbarUp();

        void onTabSwitched();

        void onScrolledToTop();

        void setTopOffset(int height);
    }

    // 메인 URL즉 처음 화면을 로드한다.
    public void initWebview () {
        // An empty moveUrl sends loadMainTabUrl down the branch that applies any saved link
        // parameters to the current URL.
        loadMainTabUrl("");
    }

    public void setTabbarFixed(boolean tabbarFixed) {
        this.tabbarFixed = tabbarFixed;
    }

    public void unloadWebview() {
        // Skips an empty or already blank page so urlBeforeBlank keeps the last real URL, which
        // loadMainTabUrl reloads later.
        if(webView != null && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().equals("about:blank")){
            urlBeforeBlank = webView.getUrl();
            webView.loadUrl("about:blank");
        }
    }

    public void notifyLeaveTab() {
        try
        {
            if(webView != null) {
                // Tells the page it is being left by calling its afterLeaveTab function with this
                // tab's dispTrtyNmCd; any exception, such as one from a null tabData, is only
                // logged.
                webView.loadUrl("javascript:afterLeaveTab('" + tabData.dispTrtyNmCd + "')");
            }
        }
        catch (Exception e)
        {
            Log.e(e.getMessage());
        }
    }

    /**
     * Order matters here. Restoring a page unloaded by unloadWebview comes first and returns.
     * Otherwise a loaded page gets setInitTab and the listener gets onLoadStart, and then exactly
     * one of three steps runs: reload (needReload), load moveUrl, or reapply saved link
     * parameters. Exceptions, including those from null preference values, are logged and
     * swallowed.
     */
    public void loadMainTabUrl(String moveUrl)
    {
        try {
            if(webView != null) {
                // about:blank 로 내려둔 웹뷰는 이전 URL을 다시 로드한다.
                if(webView.canGoBack() &&webView.getUrl().equals("about:blank") && !TextUtils.isEmpty(urlBeforeBlank))
                {
                    // Runs only when back history exists, the view shows about:blank and a URL was
                    // saved; returning here skips setInitTab and every later branch.
                    webView.loadUrl(urlBeforeBlank);
                    return;
                }

                // setInitTab is a page function, so it is only called once a page has loaded.
                if(firstPageLoaded){
                    tabLayoutListener.onLoadStart();
                    webView.loadUrl("javascript:setInitTab('" + tabData.dispTrtyNmCd + "')");
                }

                if(needReload)
                {
                    // Cleared before the reload so the flag triggers a single reload.
                    needReload = false;
                    webView.reload();
                }else {
                    if(!TextUtils.isEmpty(moveUrl))
                    {
                        Log.d("moveUrl : " + moveUrl);
                        webView.loadUrl(moveUrl);
                    }
                    else {
                        // With no moveUrl, the parameters that shouldOverrideUrlLoading saved for
                        // a main-domain link are applied here if they were meant for this tab.
                        String currentUrl = webView.getUrl();
                        HmallPreference hmallPreference = HmallPreference.getInstance(getActivity());
                        String mainTabAppendUrlParameter = hmallPreference.getMainTabAppendUrlParameter();
                        Log.d("JJJ4>>> initWebview currentUrl : " + currentUrl);
                        Log.d("JJJ4>>> initWebview mainTabAppendUrlParameter : " + mainTabAppendUrlParameter);
                        Log.d("JJJ4>>> initWebview  hmallPreference.loadMainTabAppendMainSeq() " + hmallPreference.getMainTabAppendMainSeq());
                        if(!TextUtils.isEmpty(currentUrl))
                        {
                            Uri link = Uri.parse(currentUrl);
                            Log.d("JJJ4>>> initWebview link : " + link);
                            //about:blank 일때는 그냥 passthrough
                            if(!"about:blank".contains(currentUrl)){
                                // Reached only when currentUrl is not a substring of
                                // "about:blank", so a blank page passes through untouched. The
                                // saved parameters apply only when the saved sequence equals this
                                // page's mainDispSeq query parameter.
                                if (!TextUtils.isEmpty(mainTabAppendUrlParameter)
                                        && hmallPreference.getMainTabAppendMainSeq().equals(link.getQueryParameter("mainDispSeq"))) {
                                    Log.d("JJJ4>>> initWebview in if : ");
                                    // Cleared before loading so the saved parameters are applied
                                    // only once.
                                    hmallPreference.setMainTabAppendUrlParameter("");
                                    hmallPreference.setMainTabAppendMainSeq("");
                                    firstPageLoaded = true;
                                    // Old values of the saved names are removed before the new
                                    // pairs are appended. Example: current
                                    // "…/index?mainDispSeq=5&a=1", names "a" and saved parameters
                                    // "a=2" give removedUrl "…/index?mainDispSeq=5", and
                                    // "…/index?mainDispSeq=5&a=2" is loaded.
                                    String paramNames = hmallPreference.getMainTabAppendUrlParameterNames();
                                    String[] splitParamNames = paramNames.split("&");
                                    String removedUrl = removeQueryParams(currentUrl, splitParamNames);
                                    // The separator is chosen by whether currentUrl had a query
                                    // string.
                                    if (currentUrl.indexOf("?") != -1) {
                                        webView.loadUrl(removedUrl + "&" + mainTabAppendUrlParameter);
                                        Log.d("JJJ4>>> initWebview convertUrl : " + removedUrl + "&" + mainTabAppendUrlParameter);
                                    } else {
                                        webView.loadUrl(removedUrl + "?" + mainTabAppendUrlParameter);
                                        Log.d("JJJ4>>> initWebview convertUrl : " + removedUrl + "?" + mainTabAppendUrlParameter);
                                    }
                                } else {
                                    Log.d("JJJ4>>> initWebview in else : ");
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            Log.e(e.getMessage());
        }
    }

    /**
     * Merges a "k=v&k=v" string into the URL's query. Existing pairs keep their order, a pair
     * whose name also appears in params takes the new value in place, and new names go at the end.
     * Example: "p?a=1&b=2" with "b=3&c=4" gives "p?a=1&b=3&c=4". Empty params returns url
     * unchanged, and a URL without '?' just gets "?" plus params.
     */
    public final String mergeQueryParams(String url, String params) {
        if (TextUtils.isEmpty(params)) {
            return url;
        }

        String[] splitUrl = url.split("\\?");
        if (splitUrl.length > 1) {
            String[] existParamsList = splitUrl[1].split("&");
            String[] newParamsList = params.split("&");

            StringBuilder mergedParams = new StringBuilder();
            // Starts as every index of newParamsList. Indexes whose name matched an existing pair
            // are removed, so the rest are appended at the end.
            List<Integer> indexes = new ArrayList<>(); // 중복되지 않는 파라미터를 기록한다.
            for(int i=0;i<newParamsList.length;i++)
                indexes.add(i);

            for (int index = 0; index < existParamsList.length; index++) {
                String[] existParam = existParamsList[index].split("=");
                // Scanning from the end means that if params names a key twice, the later pair
                // replaces the existing value and the earlier pair is still appended.
                for (int i = newParamsList.length - 1; i >= 0; i--) {
                    String[] newParam = newParamsList[i].split("=");
                    if (!existParam[0].equals(newParam[0]))
                        continue;
                    mergedParams.append(newParamsList[i] + "&");
                    // Integer.valueOf makes this call remove(Object), which deletes the value i
                    // rather than the element at position i.
                    indexes.remove(Integer.valueOf(i)); // indexes 리스트는 중복되지 않는 파라미터를 기록한다.
                    // Marks the existing pair as replaced so the check below does not append it as
                    // well.
                    existParamsList[index] = null; // null로 체크한다.
                    break;
                }

                if (existParamsList[index] != null)
                    mergedParams.append(existParamsList[index] + "&");
            }

            // 비중복 파라미터를 추가한다.
            for(int i=0;i<indexes.size();i++)
                mergedParams.append(newParamsList[indexes.get(i)] + "&");

            // Drops the trailing '&' left by the appends above.
            return splitUrl[0] + "?" + mergedParams.delete(mergedParams.length() - 1, mergedParams.length()).toString();
        }
        else
            return url + "?" + params;
    }

    /**
     * Returns currentUrl's base with only the pairs whose names are not in paramNames, matched by
     * exact name. currentUrl must contain '?', or reading existParamsList[1] throws
     * ArrayIndexOutOfBoundsException. The '?' is always kept: "p?a=1" with {"a"} gives "p?".
     */
    public final String removeQueryParams(String currentUrl, String[] paramNames) {
        String[] existParamsList = currentUrl.split("\\?");
        String[] paramPair = existParamsList[1].split("&");
        StringBuilder resultParams = new StringBuilder();
        for (int i = 0; i < paramPair.length; i++) {
            String[] splitParams = paramPair[i].split("=");
            boolean bContinue = false;
            for (int j = 0; j < paramNames.length; j++) {
                if (splitParams[0].equals(paramNames[j])) {
                    bContinue = true;
                    break;
                }
            }
            if (!bContinue)
                resultParams.append(paramPair[i] + "&");
        }
        // Drops the trailing '&' when at least one pair was kept.
        if (resultParams.length() > 0)
            resultParams.delete(resultParams.length() - 1, resultParams.length());
        return String.format("%s?%s", existParamsList[0], resultParams.toString());
    }

    /**
     * URL saved by unloadWebview before it loads about:blank; loadMainTabUrl reads it to restore
     * the page.
     */
    public String urlBeforeBlank = null;

    public void reloadWebview() {
        // An empty params string makes reloadWebviewWithParams load the chosen URL as it is.
        reloadWebviewWithParams("");
    }

    /**
     * Loads the tab's menu URL when the view has no URL or shows about:blank, and the current URL
     * otherwise; given params are first merged in with mergeQueryParams. The bridge's
     * webviewReload callbacks call it on the UI thread.
     */
    public void reloadWebviewWithParams(String params) {
        try {
            if(webView != null){
                String strUrl = "";
                tabLayoutListener.onLoadStart();
                // The scroll reset is posted to the UI thread, so it runs after this load has
                // started.
                resetScrollPosition(); // 스크롤 위치 초기화.
                Log.i("test!!!!","웹뷰 리로드1!! mWebview.getUrl() : " + webView.getUrl());
                if ((webView.getUrl() == null || "".equals(webView.getUrl()))) {
                    Log.i("test!!!!","웹뷰 리로드2!! getMainTabUrl(tabData) : " + CommonUtil.buildMenuUrl(tabData));
                    Log.d("UX-14372__maintab url 12");
                    strUrl = CommonUtil.buildMenuUrl(tabData);
                } else {
                    if (webView.getUrl().equals("about:blank")) {
                        Log.d("UX-14372__maintab url 11");
                        String tempUrl = CommonUtil.buildMenuUrl(tabData);
                        strUrl = tempUrl;
                        Log.i("J4","JJJ4 reloadWebview tempUrl  : "+tempUrl);
                    } else {
                        Log.i("test!!!!","웹뷰 리로드3!! mWebview.getUrl() : " + webView.getUrl());
                        strUrl = webView.getUrl();
                    }
                }
                if(TextUtils.isEmpty(params)) {
                    webView.loadUrl(strUrl);
                }else{
                    strUrl = mergeQueryParams(strUrl, params);
                    // With extra parameters the view is hidden and switched to software rendering
                    // while it loads. After 500 ms it is laid out, redrawn, set back to hardware
                    // rendering and shown again.
                    webView.setVisibility(View.INVISIBLE);
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    webView.loadUrl(strUrl);

                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.requestLayout();
                            webView.invalidate();
                            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            webView.setVisibility(View.VISIBLE);
                        }
                    },500);
                }
            }
        }

        catch (Exception e)
        {
            Log.e(e.getMessage());
        }
    }

    /**
     * Loads the tab URL at most once per view unless the network failure layout is showing. When
     * the WebView does not exist yet, the load is deferred through pendingFirstLoad; loading is
     * set in that case too, and only onPageLoadFinished clears it.
     */
    public void loadFirstPage() {
        Log.d(logTag,"ntest!!! 인텐트 firstpageLoad:" + firstPageLoaded+ " tab cd : "+tabData.dispTrtyNmCd);
        Log.d("UX-14372_maintab url   firstPageLoad 함수  firstpageLoad : "+firstPageLoaded +" , isLoading : "+loading);
        if(!firstPageLoaded && !loading) {
            loading = true;
            if(webView != null) {
                Log.d(logTag,"ntest!!! firstPageLoad mWebview Not null");
                Log.d("UX-14372__maintab loadUrl [loadUrl] 시작 " + CommonUtil.buildMenuUrl(tabData));
                webView.loadUrl(CommonUtil.buildMenuUrl(tabData));
                Log.d("UX-14372__maintab loadUrl [loadUrl] 끝 ");
            }
            else {
                pendingFirstLoad = true;
                Log.d(logTag,"ntest!!! firstPageLoad mWebview null");
                Log.d("UX-14372__maintab firstPageLoad loadUrl  끝 ");
            }
        }
        else {
            // Retry path: a tab that has already loaded and shows the failure layout loads its URL
            // again, but not while another load is under way.
            if(networkFailLayout != null && networkFailLayout.getVisibility() == View.VISIBLE && !loading) {
                loading = true;
                Log.d(logTag,"ntest!!! firstPageLoad  mNetworkFailLayout Visible");
                Log.d("UX-14372__maintab url [loadUrl] 4 ");
                webView.loadUrl(CommonUtil.buildMenuUrl(tabData));
            }
        }
    }

    public void clearCache() {
        if(webView != null) {
            // true also clears the disk cache files, not only the in-memory cache.
            webView.clearCache(true);
        }
    }

    /**
     * Menu entry for this tab, read from the constructor's Bundle; its dispTrtyNmCd, dispTrtyNm,
     * mainDispSeq and appMainCallUrl fields are used throughout.
     */
    public DynamicTabVo.MenuList tabData;

    public maintab_webview_fragment(Bundle arg, Activity activity) {
        // Reads the Serializable stored under "tabData"; a Bundle without it leaves tabData null.
        this.tabData = (DynamicTabVo.MenuList) arg.getSerializable("tabData");
        this.tabLayoutListener = (OnMainTabLayoutInterface) activity;

        // tabName stays "" when the entry or its dispTrtyNm is missing.
        if(tabData != null && tabData.dispTrtyNm != null) {
            setTabName(tabData.dispTrtyNm);
        }
    }

    public String tabName = "";

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Becoming visible with a WebView marks a load as wanted and loads the tab URL if no page has
     * loaded. For a tab that has loaded, it reloads when the failure layout shows, reports
     * onTabLoadFinished, and reloads a page whose content height is 0. Without a WebView, a load
     * is queued for abCreateView only once ApplicationData reports it is loaded. Hiding the tab
     * cancels any queued load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (webView != null) {
                pendingFirstLoad = true;
                if (!firstPageLoaded) {
                    Log.d("UX-14372__maintab url [loadUrl] 8");
                    webView.loadUrl(CommonUtil.buildMenuUrl(tabData));
                } else {
                    if (networkFailLayout.getVisibility() == View.VISIBLE) {
                        Log.d("UX-14372__maintab url [loadUrl] 9");
                        webView.loadUrl(CommonUtil.buildMenuUrl(tabData));
                    }

                    Log.d("UX-14372__maintab url LoadFinish()"+tabData.dispTrtyNmCd);
                    tabLayoutListener.onTabLoadFinished(tabData.dispTrtyNmCd);

                    // 빈 페이지인 경우 다시 로딩한다.
                    try {
                        // A content height of 0 means nothing was rendered, so the tab URL is
                        // loaded again.
                        if (webView.getContentHeight() == 0) {
                            Log.d("빈 페이지일경우.. 로딩함.");
                            Log.d("UX-14372__maintab url [loadUrl] 10");
                            webView.loadUrl(CommonUtil.buildMenuUrl(tabData));
                        }
                    } catch (Exception e) {
                        Log.e(e.getMessage());
                    }
                }
            } else {
                if (ApplicationData.getInstance().isLoaded()) {
                    pendingFirstLoad = true;
                } else {
                    pendingFirstLoad = false;
                }
            }
        } else {
            pendingFirstLoad = false;
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * True when the view has no URL or its URL lacks StaticParameter.broadcastProductPath;
     * resetScrollPosition uses it to choose the scroll target. webView must not be null here.
     */
    public final boolean isOutsideMainUrl() {
        if(TextUtils.isEmpty(webView.getUrl()) || webView.getUrl().indexOf(StaticParameter.broadcastProductPath) == -1)
            return true;
        else
            return false;
    }

    /**
     * Observer of the view model's total count; it shifts the floating button container up by that
     * many pixels, so a count of 120 sets translationY to -120.
     */
    public final void moveFabContainer(Integer swipeMotionLayoutTotalY) {
        fabContainer.setTranslationY(-swipeMotionLayoutTotalY);
    }

    /**
     * Builds the tab view. It finds the layout parts, ties the floating buttons to the shared view
     * model, sets up the WebView settings, the touch and scroll listeners, the clients and the
     * JavaScript bridge, and starts the load if pendingFirstLoad queued one. pActivity and pCon
     * must be set before this runs.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {
        // Reset so a recreated view loads its page again.
        firstPageLoaded = false;
        View v = inflater.inflate(R.layout.x3, container, false);

        webAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(pActivity);
        analyticsBuilder = new GoogleAnalyticsBuilder(pActivity);
        overlayLayout = (FrameLayout) v.findViewById(R.id.Gc);
        networkFailLayout = v.findViewById(R.id.me);

        // A click on this view loads the tab's menu URL again.
        v.findViewById(R.id.ne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null) {
                    webView.loadUrl(CommonUtil.buildMenuUrl(tabData));
                }
            }
        });

        fabContainer = v.findViewById(R.id.R7);
        topButton = v.findViewById(R.id.v7);

        // Scoped to the activity so all tabs share one instance; observing with the view's
        // lifecycle owner ties the observer to this view rather than to the fragment.
        bottomBarViewModel = new ViewModelProvider(requireActivity()).get(BottomBarViewModel.class);
        bottomBarViewModel.getTotalCount().observe(getViewLifecycleOwner(), this::moveFabContainer);

        // Runs after topButton and fabContainer are found, since setupFabs uses both. It also runs
        // before webView is assigned, which its click handlers read only when clicked.
        setupFabs();

        webView = (NestedWebView) v.findViewById(R.id.aq);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setTextZoom(100);

        // mixed contents 사용 설정
        // https페이지에서 http 이미지 등 보기(스크립트 제외), http페이지에서 https contents 보기
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The activity's tab layout; the scroll listener reads its visibility to decide whether
        // the bar must move.
        TabLayout mainTabLayout = pActivity.findViewById(R.id.p1); //메인 GNB 탭

        // Returns false so the WebView still handles every touch; only touchActive is updated.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case android.view.MotionEvent.ACTION_DOWN:
                        touchActive = true;
                        break;
                    case android.view.MotionEvent.ACTION_MOVE:
                        touchActive = true;
                        break;
                    case android.view.MotionEvent.ACTION_UP:
                        touchActive = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        touchActive = false;
                        break;
                }
                return false;
            }
        });

        // On every event the top button is hidden at or near the top, and then the rest is
        // throttled. Once 50 ms have passed, the button is shown past the threshold, and the tab
        // bar moves only while a finger is down and no top-scroll animation runs.
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(View v, int l, int t, int oldl, int oldt) {

                // diffY 가 음수면 위, 양수면 아래로 스크롤
                int diffY = t - oldt;
                // Runs before the 50 ms throttle so reaching the top is never missed.
                if(t <= minTopButtonVisibleHeight) {
                    Log.d("UX-13513", "t가 0이면 탑버튼 gone");
                    tabLayoutListener.onScrolledToTop();
                    topButton.setVisibility(View.GONE);
                }

                long now = System.currentTimeMillis();
                Log.d("UX-13513", "diffY: " + diffY + " " + t);

                if(now-lastScrollTime < 50)
                    return;

                lastScrollTime = now;

                if(t > minTopButtonVisibleHeight)
                    topButton.setVisibility(View.VISIBLE);

                if(touchActive) {
                    // A diffY of -1, 0 or 1 is ignored. Example: t=380 after oldt=400 gives -20,
                    // an upward scroll, so a hidden tab bar is shown; t=400 after 380 gives 20,
                    // and a visible bar is hidden.
                    if (diffY < -1) {
                        if (mainTabLayout.getVisibility() == View.INVISIBLE && !tabbarFixed && !scrollingToTop) {
                            // 메인탭 gnb 스크롤에 따라 up
                            Log.d("GHTEST_UX-13513", "tabbarUp()");
                            showTabbar(maintab_webview_fragment.this);
                        }
                    } else if (diffY > 1) {
                        if (mainTabLayout.getVisibility() == View.VISIBLE && !tabbarFixed && !scrollingToTop) {
                            // 메인탭 gnb 스크롤에 따라 down
                            Log.d("GHTEST_UX-13513", "tabbarDown()");
                            hideTabbar(maintab_webview_fragment.this);
                        }
                    }
                }

            }
        });

        webView.setHorizontalScrollBarEnabled(false);

        // 캐시용 디렉토리 생성
        File cacheFile = new File(pActivity.getCacheDir() + "");
        // Creates the app cache directory when it does not exist.
        if(!cacheFile.exists()) {
            cacheFile.mkdir();
        }

        // 자동재생 미디어 설정 허용
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Remote debugging of page content is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((pActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebViewClient(new CusWebViewClient());
        // Adds the app marker, StaticParameter.playAction and the version code to the end of the
        // default user agent string.
        String userAgent = webView.getSettings().getUserAgentString()+" ObneVan"+"_"+StaticParameter.playAction + "_" + ConstansUtil.getVersionCode(getContext());
        webView.getSettings().setUserAgentString(userAgent);

        Log.d(logTag, StaticParameter.wwwBaseUrlAlt + tabData.appMainCallUrl);
        // A load queued before the view existed runs now; when the push key is present,
        // "&chkNetfunnelYn=N" is added to the URL.
        if(pendingFirstLoad) {
            if(CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
                Log.d("UX-14372__maintab url [loadUrl]  7");
                webView.loadUrl(CommonUtil.buildMenuUrl(tabData) + "&chkNetfunnelYn=N");

            }else {
                Log.d("UX-14372__maintab url [loadUrl]  시작 " + CommonUtil.buildMenuUrl(tabData));
                webView.loadUrl(CommonUtil.buildMenuUrl(tabData));
                Log.d("UX-14372__maintab url [loadUrl]  끝 ");
            }
        }

        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.Cc);
        swipeRefreshLayout.setEnabled(false); // swipeRefresh 초기화 처음엔 동작하지 않게 만든다.
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    // Pull to refresh reloads the current page; onPageLoadFinished or the error
                    // callbacks stop the spinner.
                    @Override
                    public void onRefresh() {
                        Log.d(logTag, "main tab fragment mSwipeRefreshLayout()");
                        webView.reload();
                    }
                }
            );
        }

        // Initialize the VideoEnabledWebChromeClient and set event handlers
        videoChromeClient = new VideoEnabledWebChromeClient(webView, pActivity)
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
            }
        };

        // Entering fullscreen video sets the window's fullscreen and keep-screen-on flags and
        // hides the system bars in immersive mode. Leaving clears both flags and makes the system
        // UI visible again.
        videoChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                WindowManager.LayoutParams attrs = pActivity.getWindow().getAttributes();
                if (fullscreen ) {
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    pActivity.getWindow().setAttributes(attrs);

                    pActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            );
                } else {
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    pActivity.getWindow().setAttributes(attrs);

                    pActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(videoChromeClient);
        // Page scripts call methods on this object through the name "AndroidJS", on a WebView
        // background thread rather than the UI thread; that is why the methods that touch views
        // post to the UI thread first.
        webView.addJavascriptInterface(new webviewJavascriptInterface(pCon, getActivity(), new webviewJavascriptInterface.CallbackToFrag() {
            @Override
            public void webviewReload() {
                // reloadWebview touches webView, so it runs on the UI thread.
                pActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reloadWebview();
                    }
                });
            }

            @Override
            public void webviewReload(String params) {
                pActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reloadWebviewWithParams(params);
                        // After the reload starts, sends a refresh analytics event named after
                        // this tab; failures are only logged.
                        try {
                            Map map = new HashMap<>();
                            map.put(GoogleAnalyticsBuilder.GAHitKey.CATEGORY, "메인_" + tabData.dispTrtyNm + "탭");
                            map.put(GoogleAnalyticsBuilder.GAHitKey.ACTION, "새로고침");
                            map.put(GoogleAnalyticsBuilder.GAHitKey.LABEL, "");
                            map.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "메인>" + tabData.dispTrtyNm);
                            map.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_DEPTH_1, "메인");
                            map.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_DEPTH_2, "메인>" + tabData.dispTrtyNm);
                            map.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_DEPTH_3, "메인>" + tabData.dispTrtyNm);
                            map.put(GoogleAnalyticsBuilder.GACustomKey.PAGE_DEPTH_4, "메인>" + tabData.dispTrtyNm);
                            analyticsBuilder.sendEvent(map);
                            Log.d("UX-12951 PTR " + map);
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void GA_DATA(String paramObject) {
                Log.d(logTag,"JavascriptInterface GA_DATA");
                // Empty payloads are not forwarded.
                if(!StringUtil.isEmpty(paramObject))
                {
                    webAppInterface.GA_DATA(paramObject);
                }
            }


            /* GA-데이터-Screen 송신 */
            @Override
            @JavascriptInterface
            public void GADataSend_Screen(Map<String, String> screenValue) {
                Log.d(logTag,"JavascriptInterface GADataSend_Screen");
                if(screenValue != null)
                {
                    analyticsBuilder.sendScreen(screenValue);
                }
            }

            /* GA-데이터-Event 송신 */
            @Override
            @JavascriptInterface
            public void GADataSend_Event(Map<String, String> gaValue)
            {
                Log.d(logTag,"JavascriptInterface GADataSend_Event");
                analyticsBuilder.sendEvent(gaValue);
            }

            /* GA-데이터-E-Commerce 송신 */
            @Override
            @JavascriptInterface
            public void GADataSend_Ecommerce(String type, Map<String, String> valueSet,
                                             Map<String, Map<String, String>> detail, Map<String, String> subValue)
            {
                Log.d(logTag,"JavascriptInterface GADataSend_Ecommerce");
                analyticsBuilder.sendEcommerce(type, valueSet, detail, subValue);
            }

            // This and the next two callbacks forward straight to the listener on the calling
            // thread.
            @Override
            public void OnMovePager(String tabName) {
                tabLayoutListener.movePager(tabName);
            }

            @Override
            public void OnMovePagerSeq(String tabSeq) {
                tabLayoutListener.movePagerSeq(tabSeq);
            }

            @Override
            public void checkCartCount() {
                tabLayoutListener.refreshCartCount2();
            }

            @Override
            public void setLoadUrl(String s) {
                Log.d(logTag,"setLoadUrl()");
                pActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:setInitTab('"+tabData.dispTrtyNmCd+"')");
                    }
                });
                // Unless the page passes the string "false", s opens in a new WebActivity. When
                // the push key is present, the WebActivity tracked by WebActivity.pWebActivity is
                // finished first. The setInitTab call is posted whatever s holds.
                if(!s.equals("false")){

                    if(CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
                        if(WebActivity.pWebActivity != null) {
                            WebActivity.pWebActivity.finish();
                        }
                    }

                    Intent intent = new Intent(pActivity, WebActivity.class);
                    intent.putExtra(StaticParameter.urlKey, s);
                    startActivity(intent);
                    pActivity.overridePendingTransition(R.anim.n0, R.anim.o0);
                }
            }

            @Override
            public void removeAllExtraFAB() {
                // Removing views must happen on the UI thread, so the work is posted to the main
                // looper.
                Handler h = new Handler(Looper.getMainLooper());
                h.post(() -> {
                    removeAllFabs();
                });
            }

            @Override
            public void addFAB(String imageUrl, String clickFunction) {
                Log.d("GHTEST_FLOATING", "addFAB bridge call");
                Handler h = new Handler(Looper.getMainLooper());
                // Posted to the main looper because createImageFab builds and adds views.
                h.post(() -> {
                    addFab(imageUrl, clickFunction);
                });

            }

            // The listener is called on the calling thread; only the floating button container
            // update is posted to the main looper, where "Y" shows it and any other value hides
            // it.
            @Override
            public void setVisibleMainGnb(String visibleAt) {
                tabLayoutListener.setVisibleMainGnb(visibleAt);
                Handler h = new Handler(Looper.getMainLooper());
                h.post(() -> {
                    setGnbVisible(visibleAt);
                });
            }

            @Override
            public void setTabbarDown() {
                hideTabbar(maintab_webview_fragment.this);
            }

            @Override
            public void setTabbarUp() {
                showTabbar(maintab_webview_fragment.this);
            }

            @Override
            @JavascriptInterface
            public void hideGoOnTopBtn() {
                Log.d("UX-11699 JavascriptInterface hideGoOnTopBtn !!!");
                getActivity().runOnUiThread(new Runnable()	{
                    public void run() {
                        tabLayoutListener.hideGoOnTopBtn();
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void showGoOnTopBtn() {
                Log.d("UX-11699 JavascriptInterface showGoOnTopBtn !!!");
                getActivity().runOnUiThread(new Runnable()	{
                    public void run() {
                        tabLayoutListener.showGoOnTopBtn();
                    }
                });
            }

            @Override
            public void setBottomLayerVisible() {
                // The listener is called directly, and the container change is posted to the main
                // looper; setBottomLayerGone below works the same way to hide it.
                tabLayoutListener.setBottomLayerVisible();
                Handler h = new Handler(Looper.getMainLooper());
                h.post(() -> {
                    showFabContainer();
                });
            }

            @Override
            public void setBottomLayerGone() {
                Log.d("GHTEST_FLOATING", "setBottomLayerGone");
                tabLayoutListener.setBottomLayerGone();
                Handler h = new Handler(Looper.getMainLooper());
                h.post(() -> {
                    hideFabContainer();
                });
            }

            @Override
            @JavascriptInterface
            public void showIconCheckConfirm(String strData) {
                getActivity().runOnUiThread(() -> tabLayoutListener.showIconCheckConfirm(strData));
            }

            @Override
            public void hideNavBottomLayer(String iconNavHide) {
                getActivity().runOnUiThread(new Runnable()	{
                    public void run() {
                        tabLayoutListener.hideNavBottomLayer(iconNavHide);
                        // Here "N" shows the floating buttons and any other value hides them, the
                        // reverse of navShowYn below, where "Y" shows them.
                        if(iconNavHide.equals("N"))
                        {
                            fabContainer.setVisibility(View.VISIBLE);
                        }else
                        {
                            Log.d("GHTEST_FLOATING", "hideNavBottomLayer");
                            fabContainer.setVisibility(View.GONE);
                        }
                    }
                });

            }

            @Override
            public void navShowYn(String navShowVal) {
                getActivity().runOnUiThread(new Runnable()	{
                    public void run() {
                        tabLayoutListener.navShowYn(navShowVal);
                        if(navShowVal.equals("Y"))
                        {
                            fabContainer.setVisibility(View.VISIBLE);
                        }else
                        {
                            Log.d("GHTEST_FLOATING", "navShowYn");
                            fabContainer.setVisibility(View.GONE);
                        }
                    }
                });

            }

            @Override
            public void setCartCount(String cartCount) {
                tabLayoutListener.updateCartCount(cartCount);
            }

            @Override
            public void setDefaultTab() {
                tabLayoutListener.setDefaultTab();
            }

            @Override
            public void setHomeMainSlideOnOff(String onOffVal) {
                Log.i(logTag, "기능 필요 없어짐.");
            }

            @Override
            @JavascriptInterface
            public void showConfirm(String msg) {
                tabLayoutListener.showConfirm(msg);
            }

            @JavascriptInterface
            public void closeLayer() {
                Log.d("GHTEST_LAYER_TEST", "closeLayer");
                // Stores "empty" as closeFuncName in the "com.obnevan" preferences, where
                // openLayer stores the name the page gives; commit writes synchronously.
                SharedPreferences app_prefs = pCon.getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = app_prefs.edit();
                edit.putString("closeFuncName", "empty");
                edit.commit();
            }

            @Override
            public void openDrawer() {
                tabLayoutListener.openDrawer();
            }

            @Override
            @JavascriptInterface
            public void moveOverlaySetting() {
                // Uses an exact class comparison, so a subclass of MainActivity is skipped too.
                if (pActivity == null || pActivity.getClass() != MainActivity.class) {

                } else {
                    Log.d("GHTEST", "pActivity == MainActivity ~!");
                    MainActivity mainActivity = (MainActivity) pActivity;
                    mainActivity.moveOverlaySetting();
                }
            }

            @Override
            @JavascriptInterface
            public void openWebviewDialog(String directionFlag, int leftX, int rightX) {
                tabLayoutListener.openWebviewDialog(directionFlag, leftX, rightX);
            }

            @Override
            @JavascriptInterface
            public void openShare(String s) {
                tabLayoutListener.openShare(s);
            }

            @Override
            @JavascriptInterface
            public void changeAppIcon(String iconname) {
                Log.d("UX-11253 12651 JavascriptInterface changeAppIcon !!!");

                // Stores the icon name in "hmall_pref"; the value read back is only logged.
                SharedPreferences app_prefs = pCon.getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = app_prefs.edit();
                edit.putString("appIcon", iconname);
                edit.commit();

                String appIcon = app_prefs.getString("appIcon", "");
                Log.d("UX-12651 12651 pref appIcon : " + appIcon);
            }

            @Override
            @JavascriptInterface
            public void validateVip(String vipYn) {
                // isVip is only logged; a MainActivity host is restarted whatever vipYn holds.
                Boolean isVip = false;
                if (StaticParameter.trueString.equals(vipYn)){
                    isVip = true;
                }
                if (pActivity == null || pActivity.getClass() != MainActivity.class) {

                } else {
                    Log.d("GHTEST", "pActivity == MainActivity ~!");
                    MainActivity mainActivity = (MainActivity) pActivity;
                    mainActivity.restartActivity();
                }

                Log.d("GHTEST", "isVIP? : " + isVip);
            }

            // Tells the page whether notifications are allowed by calling its
            // getDeviceNotiPermissionCallback with 'Y' or 'N'.
            @Override
            @JavascriptInterface
            public void getDeviceNotiPermission() {
                Log.d("UX-11707 JavascriptInterface MainActivity getDeviceNotiPermission()");

                // Stays 0 if the package lookup fails, which sends the check to the
                // areNotificationsEnabled branch.
                int target = 0;   //타겟 Android 버전 체크를 위해
                try {
                    target = (pCon.getPackageManager().getApplicationInfo(pCon.getPackageName(), 0)).targetSdkVersion;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(e.getMessage());
                }

                //targetSdkVersion 33 이상이고, AOS 버전이 Tiramisu(13) 버전 이상
                if (target >= Build.VERSION_CODES.TIRAMISU && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The runtime POST_NOTIFICATIONS check applies only when both the target SDK
                    // and the device are at API 33 or above; otherwise the app-level notification
                    // switch decides.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        Log.d("UX-11707 POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");
                        // 알림 권한 설정 됨 (Web Callback Function 호출)
                        new Handler(Looper.getMainLooper()).post(() -> showNotiGranted());

                    } else {
                        Log.d("UX-11707 POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");

                        // 알림 권한 설정 안됨 (Web Callback Function 호출)
                        new Handler(Looper.getMainLooper()).post(() -> showNotiDenied());
                    }

                } else {
                    Log.d("UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : " + NotificationManagerCompat.from(getContext()).areNotificationsEnabled());

                    if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                        Log.d("UX-11707 AOS 33 under  POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");

                        // 알림 권한 설정 됨 (Web Callback Function 호출)
                        new Handler(Looper.getMainLooper()).post(() -> showNotiGrantedLegacy());

                    } else {
                        Log.d("UX-11707 AOS 33 under  POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");

                        // 알림 권한 설정 안됨 (Web Callback Function 호출)
                        new Handler(Looper.getMainLooper()).post(() -> showNotiDeniedLegacy());
                    }
                }
            }

            // evaluateJavascript must run on the UI thread, so these four helpers are reached
            // through the main looper. Each one reports its value only if the view still exists.
            public void showNotiGranted() {
                if (webView != null) {
                    webView.evaluateJavascript("getDeviceNotiPermissionCallback('Y')", null);
                }
            }

            public void showNotiDenied() {
                if (webView != null) {
                    webView.evaluateJavascript("getDeviceNotiPermissionCallback('N')", null);
                }
            }

            public void showNotiGrantedLegacy() {
                if (webView != null) {
                    webView.evaluateJavascript("getDeviceNotiPermissionCallback('Y')", null);
                }
            }

            public void showNotiDeniedLegacy() {
                if (webView != null) {
                    webView.evaluateJavascript("getDeviceNotiPermissionCallback('N')", null);
                }
            }

            // Only logs the URL the page passes, as startPageLoad below does.
            @JavascriptInterface
            public void finishPageLoad(String pageUrl) {
                Log.d("JavascriptInterface finishPageLoad " + pageUrl);
            }


            @JavascriptInterface
            public void startPageLoad(String pageUrl) {
                Log.d("JavascriptInterface startPageLoad : " + pageUrl);
            }

            @JavascriptInterface
            public void javascriptCallFromApp(String gaData) {
                // null payloads are dropped.
                if(gaData != null)
                    tabLayoutListener.javascriptCallFromApp(gaData);
            }

            @Override
            public void dtvRemote(String onoff) {
                tabLayoutListener.dtvRemote(onoff);
            }

            @Override
            @JavascriptInterface
            public void showTwoBtnConfirm(String msg) {
                tabLayoutListener.showTwoBtnConfirm(msg);
            }

            @Override
            @JavascriptInterface
            public void showIconWarningTwoBtnConfirm(String msg) {
                getActivity().runOnUiThread(() -> tabLayoutListener.showIconWarningTwoBtnConfirm(msg));
            }

            @Override
            @JavascriptInterface
            public void showIconChkTwoBtnConfirm(String msg) {
                getActivity().runOnUiThread(() -> tabLayoutListener.showIconChkTwoBtnConfirm(msg));
            }

            @Override
            @JavascriptInterface
            public void showIconWarningConfirm(String msg) {
                getActivity().runOnUiThread(() -> tabLayoutListener.showIconWarningConfirm(msg));
            }

            @Override
            @JavascriptInterface
            public void showIconChkConfirm(String msg) {
                getActivity().runOnUiThread(() -> tabLayoutListener.showIconChkConfirm(msg));
            }


            @Override
            public void closedRecentShopping() {
                tabLayoutListener.closedRecentShopping();
            }

            // Saves the page's close function name in the "com.obnevan" preferences; closeLayer
            // overwrites it with "empty".
            @JavascriptInterface
            public void openLayer(String closeFuncName) {
                Log.d("GHTEST_LAYER_TEST", "closeFuncName: " + closeFuncName);
                SharedPreferences app_prefs = pCon.getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = app_prefs.edit();
                edit.putString("closeFuncName", closeFuncName);
                edit.commit();
            }

            @JavascriptInterface
            public void showBasketToast() {
                CommonUtil.showWebLinkToast(getContext(), pActivity);
            }

            @Override
            public void initOnAirBtn() {
                getActivity().runOnUiThread(new Runnable()	{
                    public void run() {
                        tabLayoutListener.initOnAirBtn();
                    }
                });
            }

            public void hideFabContainer() {
                fabContainer.setVisibility(View.GONE);
            }

            public void showFabContainer() {
                fabContainer.setVisibility(View.VISIBLE);
            }

           // "Y" shows the floating button container and any other value hides it;
           // setVisibleMainGnb reaches this through the main looper.
           public void setGnbVisible(String visibleAt) {
                if(visibleAt.equals("Y")) showFabContainer();
                else {
                    Log.d("GHTEST_FLOATING", "setVisibleMainGnb");
                    hideFabContainer();
                }
            }

            public void addFab(String imageUrl, String clickFunction) {
                createImageFab(imageUrl, clickFunction);
            }

            public void removeAllFabs() {
                clearFabs();
            }

            @Override
            @JavascriptInterface
            public void showFullPopup(String strData) {
                Log.d("GHTEST_SADF", "show Full Popup !");
                tabLayoutListener.showFullPopup(strData);
            }

            @Override
            public void setPagingDrag(String enableDrag) {
                Log.d(logTag,"setPagingDrag()");
                // "Y" allows paging by drag and any other value blocks it; swipeRefreshLayout must
                // exist because its state is logged.
                if(enableDrag.equals("Y")) {
                    Log.d(logTag+"swipe", swipeRefreshLayout.isRefreshing());
                    tabLayoutListener.setPagingDragEnabled(true);
                }else	{
                    Log.d(logTag+"swipe", swipeRefreshLayout.isRefreshing());
                    tabLayoutListener.setPagingDragEnabled(false);
                }
            }

            @JavascriptInterface
            public void showDeviceNotiPermissionGuidePopup() {
                Log.d("UX-11707 JavascriptInterface Main showDeviceNotiPermissionGuidePopup()");

                if (pActivity == null || pActivity.getClass() != MainActivity.class) {
                } else {
                    Log.d("UX-11707  MainActivity showDeviceNotiPermissionGuidePopup()");
                    MainActivity mainActivity = (MainActivity) pActivity;
                    mainActivity.showDeviceAlrimGuideDialog();
                }
            }

            @JavascriptInterface
            @Override
            public void expireTabRedraw() {
                // Same exact-class rule as moveOverlaySetting: only a MainActivity host is
                // restarted.
                if (pActivity == null || pActivity.getClass() != MainActivity.class) {

                } else {
                    Log.d("GHTEST", "pActivity == MainActivity ~!");
                    MainActivity mainActivity = (MainActivity) pActivity;
                    mainActivity.restartActivity();
                }
            }

            @Override
            public boolean isToolbarFold() {
                return tabLayoutListener.isToolbarFold();
            }

            @Override
            public boolean isTabbarShow() {
                return tabLayoutListener.isTabbarShow();
            }

            @Override
            public void setExpandGnb(String arg) {
                // Only the exact string "true" expands; anything else, "TRUE" included, collapses.
                tabLayoutListener.setGnbExpanded(arg.equals("true"));
            }

            @Override
            public void setExpandGnbAndHold(String arg) {
                tabLayoutListener.setGnbExpandedAndHold(arg.equals("true"));
            }

            @Override
            public void fingerPrintLogin(String strData2) {
            }

        }), "AndroidJS");
        // Gives the WebView focus once it is fully set up.
        webView.requestFocus();

        Log.d("UX-9925 current cookie : " + CookieManager.getInstance().getCookie(StaticParameter.domainSuffix));
        Log.d("UX-9925 >>>>>>> J4  : maintab_webview_fragment cookie_videoNetworkType " + HmallCookieManager.getInstance().getCookieValueForUrl(StaticParameter.domainSuffix, "appVideoPlayYn"));
        return v;
    }

    /**
     * Loads url if the WebView exists; errors are logged.
     */
    public void setLoadUrl(String url) {
        try {
            if(webView != null) {
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * The next loadMainTabUrl call then reloads instead of navigating.
     */
    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    @Override
    public boolean abResume_isRefresh() {
        return false;
    }

    // 메인탭에서 swifeRefresh 중지 메시지를 받을 핸들러
    public Handler swipeHandler = new Handler(){
        // The Handler was built with no Looper, so it is bound to the Looper of the thread that
        // constructs the fragment, and these view calls run there. A disable message turns pull to
        // refresh off and stops its spinner; other arg1 values are only logged.
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == SWIPE_MESSAGE_WHAT) {
                if(msg.arg1 == SWIPE_DISABLE_ARG) {
                    Log.d(logTag, "메인탭 swifeRefresh 중지" + tabData.dispTrtyNmCd);
                    try {
                        if(swipeRefreshLayout != null) {
                            swipeRefreshLayout.setEnabled(false);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "탭 클리어중 mSwipeRefreshLayout이 Null Point Exception.");
                    }
                } else {
                    Log.d(logTag, "메인탭 swifeRefresh 시작" + tabData.dispTrtyNmCd);
                }
            }
        }
    };

    // swipeHandler 로 swipeRefresh 중지 메시지를 보낸다.
    public void stopSwipeRefresh(boolean stop) {
        // Sends the disable message, so the view work runs on the handler's thread whichever
        // thread calls this.
        Message message = swipeHandler.obtainMessage();
        message.what = SWIPE_MESSAGE_WHAT;
        message.arg1 = SWIPE_DISABLE_ARG;
        swipeHandler.sendMessage(message);
    }

    /**
     * Routes the tab's navigation. Every link is intercepted and sent elsewhere, history changes
     * to non-tab URLs move into WebActivity, errors update the failure layout and the refresh
     * spinner, and finished loads reset the fragment's loading flags.
     */
    public class CusWebViewClient extends WebViewClient {
        // 메인 탭 URL이면 해당 탭 정보를 저장하고 탭으로 이동한다.
        public final boolean shouldOpenMainTab(String url) {
            // Looks for a tab template whose appMainCallUrl contains the path that
            // CommonUtil.stripBaseUrl leaves of url and whose mainDispSeq matches url's. On a
            // match it saves tabDispSeqYn, tabDispSeq and main_load_url to "hmall_pref", asks
            // MainActivity to apply the sequence, and returns true; if url and a template both
            // have mainDispSeq=5, tabDispSeq becomes 5. Any exception, such as one from a url
            // without mainDispSeq, returns false.
            DynamicTabVo tabInfo = ApplicationData.getInstance().getMainTabListInfo();
            try {
                String path = CommonUtil.stripBaseUrl(StaticParameter.wwwBaseUrlAlt, url);
                String requestMainDispSeq = Uri.parse(url).getQueryParameter("mainDispSeq");
                for (int i = 0; i < tabInfo.template_list.length; i++) {
                    if (tabInfo.template_list[i].appMainCallUrl.contains(path)) {
                        String mainDispSeq = Uri.parse(tabInfo.template_list[i].appMainCallUrl).getQueryParameter("mainDispSeq");
                        Log.d("requestMainDispSeq : " + requestMainDispSeq);
                        Log.d("mainDispSeq : " + mainDispSeq);
                        if (requestMainDispSeq.equals(mainDispSeq)) {
                            SharedPreferences.Editor edit = getActivity().getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE).edit();
                            edit.putBoolean("tabDispSeqYn", true);
                            edit.putInt("tabDispSeq", Integer.valueOf(tabInfo.template_list[i].mainDispSeq));
                            edit.putString("main_load_url", url);
                            edit.commit();
                            ((MainActivity) getActivity()).applyTabSequence();
                            return true;
                        }
                    }
                }
                return false;
            } catch (Exception e) {
                Log.e(e.getMessage());
                return false;
            }
        }

        // URL 경로가 탭 URL에 포함되는지 확인한다.
        public final boolean isTabUrl(String url) {
            Log.d("isTabUrl : " + url);
            DynamicTabVo tabInfo = ApplicationData.getInstance().getMainTabListInfo();
            try {
                String path = new URL(url).getPath();
                for (int i = 0; i < tabInfo.template_list.length; i++) {
                    if (tabInfo.template_list[i].appMainCallUrl.contains(path)) {
                        return true;
                    }
                }
                return false;
            } catch (MalformedURLException e) {
                Log.e(e.getMessage());
                return false;
            }
        }

        /**
         * Starts WebActivity with url. When clearOldWeb is set and the push key is present, the
         * current WebActivity is finished first. The tab's own load is then stopped so it stays on
         * its page.
         */
        public void openWebActivity(String url, boolean clearOldWeb) {
            if (clearOldWeb) {
                if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
                    if (WebActivity.pWebActivity != null) {
                        WebActivity.pWebActivity.finish();
                    }
                }
            }

            Intent intent = new Intent(pActivity, WebActivity.class);
            intent.putExtra(StaticParameter.urlKey, url);
            startActivity(intent);
            pActivity.overridePendingTransition(R.anim.v0, R.anim.w0);
            webView.stopLoading();
        }

        /**
         * Shared by onPageFinished and doUpdateVisitedHistory, so in-page history changes also
         * count as finished loads. It saves cookies and the token, marks the server reachable,
         * sets firstPageLoaded, clears pendingFirstLoad and loading, and stops the refresh
         * spinner. It reports onTabLoadFinished unless the failure layout is visible.
         */
        public final void onPageLoadFinished(String url) {
            try {
                HmallCookieManager.getInstance().flushAndSaveAccessToken(getContext());
            } catch (Exception e) {
                Log.e(e.getMessage());
            }

            serverAvailable = true;

            Log.d(logTag,"main tab onPageFinished");

            firstPageLoaded = true;

            pendingFirstLoad = false; // load 처리에 대한 변수 초기화.
            loading = false;

            try {

                swipeRefreshLayout.setRefreshing(false);
            } catch(Exception e) {
                Log.e(e.getMessage());
            }

            pageFinishedTime = System.currentTimeMillis();

            if (networkFailLayout.getVisibility() == View.VISIBLE) {
                Log.d(logTag,"ntest!!! firstPageLoad  mNetworkFailLayout Visible");
            } else {
                Log.d("UX-14372__maintab url webViewPageFinished >> LoadFinish() 호출: "+tabData.dispTrtyNmCd+" firstpageLoad : "+firstPageLoaded);

                tabLayoutListener.onTabLoadFinished(tabData.dispTrtyNmCd);
            }

        }

        /**
         * Every path returns true, so the WebView never follows a link itself. Main tab URLs
         * switch tabs, main-domain URLs move the pager, other http(s) URLs open in WebActivity,
         * and tel, mailto, sms, store and m3u8 links go to other apps. onLoadStart is called
         * before any of these checks.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            tabLayoutListener.onLoadStart();
            Log.d("[shouldOverrideUrlLoading] [MAIN] url:"+url);

            if(url != null) {
                if(url.indexOf(".com//") > -1) {
                    url = url.replaceAll(".com//", ".com/");
                }
            }
            if (url == null) return true;

            if (shouldOpenMainTab(url)) {
                Log.d("this url is Main tab url : " + url);
                return true;
            }

            // 목적에 맞게 url 처리...
            if (url.matches(".*.m3u8")) {
                // Reached when the whole URL matches ".*.m3u8", so a query string after the
                // extension prevents the match. The URL is handed to another app, and launch
                // failures are ignored.
                try{
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                } catch(Exception e) {
                }
            } else if(url.contains("play.google.com/store/apps/details?") ||
                    url.contains("market.android.com")) {
                // Store links are opened by another app.
                Uri uri = Uri.parse( url );
                Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                startActivity(intent);
            } else if (CommonUtil.isMainDomainUrl(url)) {
                Log.d("is index path : " + url);
                String tabSeq = CommonUtil.getMainSeqOrDispSeq(url);
                Uri currenturi = Uri.parse(url);
                if (!StringUtil.isEmpty(tabSeq)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder queryParameter = new StringBuilder();
                    for (String key : currenturi.getQueryParameterNames()) {
                        if (!key.equals("mainSeq") && !key.equals("mainDispSeq")) {
                            stringBuilder.append(String.format("%s=%s&", key, Uri.encode(currenturi.getQueryParameter(key))));
                            queryParameter.append(String.format("%s&", key));
                        }
                    }
                    if (queryParameter.length() > 0) {
                        HmallPreference hmallPreference = HmallPreference.getInstance(getActivity());
                        hmallPreference.setMainTabAppendUrlParameter(stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString());
                        hmallPreference.setMainTabAppendUrlParameterNames(queryParameter.delete(queryParameter.length() - 1, queryParameter.length()).toString());
                        hmallPreference.setMainTabAppendMainSeq(tabSeq);
                    }
                    tabLayoutListener.movePagerSeq(tabSeq);
                }
                return true;
            } else {
                if (url.matches("http://.*") || url.matches("https://.*")) {
                    if(url.equals("false")) {
                        return true;
                    }

                    Uri callUrl = Uri.parse(webView.getUrl());
                    String previewDay = callUrl.getQueryParameter("previewDay");
                    if(webView.getUrl().contains("previewDay") && !previewDay.equals("0")){
                        boolean clearOldWeb = true;
                        if(url.contains("?")){
                            if(url.contains("previewDay")){
                                openWebActivity(url, clearOldWeb);
                            }else{
                                openWebActivity(url + "&previewDay=" + callUrl.getQueryParameter("previewDay"), clearOldWeb);
                            }
                        }else{
                            openWebActivity(url + "?previewDay=" + callUrl.getQueryParameter("previewDay"), clearOldWeb);
                        }
                    } else {
                        boolean clearOldWeb = true;
                        openWebActivity(url,clearOldWeb);
                    }

                }
            }

            // Non-http links fall through to these scheme checks. A tel: link opens the dialer
            // once CALL_PHONE is granted through TedPermission; a denial does nothing.
            if (url.startsWith("tel:")) {
                final String telUrl = url;

                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl));
                        startActivity(callIntent);
                    }
                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                };

                TedPermission.create().setPermissionListener(permissionListener).setPermissions(Manifest.permission.CALL_PHONE).check();
                return true;
            } else if (url.startsWith("mailto:")) {
                // With no app to handle mail, ActivityNotFoundException is logged and the link is
                // still consumed.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    Log.e(e.getMessage());
                }
                return true;
            } else if (url.startsWith("sms:")) {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(sendIntent);
                return true;
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("@connectionError", " old onReceivedError!!" + " errorCode : " + errorCode + ", description : " + description);

            // For a host lookup failure, a description containing ERR_NAME_NOT_RESOLVED hides the
            // failure layout and any other description shows it; other error codes leave it as it
            // is. The spinner is always stopped.
            if(errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                if(description.indexOf("ERR_NAME_NOT_RESOLVED") > -1) {
                    networkFailLayout.setVisibility(View.GONE);
                } else {
                    networkFailLayout.setVisibility(View.VISIBLE);
                }
            }

            try {
                swipeRefreshLayout.setRefreshing(false);
            } catch(Exception e) {
                Log.e(e.getMessage());
            }
        }

        /**
         * Only stops the spinner; the super call runs the platform default, which for main-frame
         * requests forwards to the four-argument overload above.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.d("@connectionError", " new onReceivedError!!" + " errorCode : " + error.getErrorCode());

            try {
                swipeRefreshLayout.setRefreshing(false);
            } catch(Exception e) {
                Log.e(e.getMessage());
            }
            super.onReceivedError(view, request, error);
        }

        /**
         * Catches in-page navigations that change history without a new page load, and ignores
         * about:blank. A URL that is not a tab URL opens in WebActivity, and the tab goes back one
         * step if it can. Each handled change ends in onPageLoadFinished.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            try {
                Log.d("[SPA] [MAIN] url : " + url);
                if (url.contains("about:blank")) {
                    return;
                }
                // 탭 URL이 아니면 새 웹 화면으로 연다.
                if (!isTabUrl(url)) {
                    Log.d("[SPA] reload url : " + url);
                    tabLayoutListener.onLoadStart();
                    openWebActivity(url, true);
                    if (view.canGoBack()) {
                        webView.goBack();
                    }
                }
                onPageLoadFinished(url);
            } catch (Exception e) {
                Log.e(e.getMessage());
                super.doUpdateVisitedHistory(view, url, isReload);
            }
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every finished page runs onPageLoadFinished, which resets the loading flags.
            super.onPageFinished(view, url);
            Log.d("onPageFinished : " + url);
            onPageLoadFinished(url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

            Log.d("@connectionError", " onReceivedHttpError!!"
                    + " statusCode: " + errorResponse.getStatusCode() + ", phrase : " + errorResponse.getReasonPhrase() + " url : " + view.getUrl());
            // Only a 503 from a request whose URL contains the checked host marks the server
            // unavailable, so the next onPageStarted shows the failure layout; any 503 stops the
            // spinner.
            if (errorResponse.getStatusCode() == 503) {
                if(request.getUrl().toString().contains("shop.example")) {
                    serverAvailable = false;
                }
                Log.d("@connectionError", " server is dead. serverAvailable : " + serverAvailable);

                try {
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception e) {
                    Log.e(e.getMessage());
                }
            }

            super.onReceivedHttpError(view, request, errorResponse);
        }


        /**
         * firstPageLoaded is set when the load starts, so loadFirstPage and setUserVisibleHint do
         * not start another load while this one runs. Order path URLs open in WebActivity with
         * clearOldWeb false, which keeps any current WebActivity.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            pageStartedAt = System.currentTimeMillis();

            firstPageLoaded = true;

            pageStartTime = System.currentTimeMillis();
            super.onPageStarted(view, url, favicon);
            Log.i("ALEX!!!", "onPageStarted() url:" + url);
            if (serverAvailable) {
                networkFailLayout.setVisibility(View.GONE);

            } else {
                networkFailLayout.setVisibility(View.VISIBLE);
            }

            if (url.indexOf(StaticParameter.orderPath) > -1) {
                Log.d("alex@", "로그인, 바로구매 아니면 새창");
                boolean clearOldWeb = true;
                openWebActivity(url, !clearOldWeb);
            }
        }

    }



    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, so resuming any tab
        // resumes timers for all of them.
        webView.resumeTimers();
        // Cleared in case the top-scroll animation was interrupted, which would otherwise block
        // tab bar moves.
        scrollingToTop = false;
        Log.i(logTag, "maintab webview onResume");

        try {
            // Below API 30 the status bar is set white with dark icons on every resume.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getActivity().getWindow().setStatusBarColor(Color.WHITE);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            Log.d("GHTEST", "error: " + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses this view and, through pauseTimers, the JavaScript timers of every WebView in the
        // process.
        webView.onPause();
        webView.pauseTimers();
        Log.i(logTag, "maintab webview onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed in onDestroy, after which the webView field must not be used.
        webView.destroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 탑버튼이 보이기 시작하는 스크롤 높이는 화면 높이의 절반
        try {
            // Half the window height in pixels, for example 2400 / 2 = 1200. If the decor view has
            // not been laid out yet, its height is 0, and so is the threshold.
            minTopButtonVisibleHeight = requireActivity().getWindow().getDecorView().getHeight() / 2;
            Log.d("GHTEST_FLOATING", "minTopButtonVisibleHeight: " + minTopButtonVisibleHeight);
        } catch (Exception e) {
            minTopButtonVisibleHeight = 100;
        }
    }



    public void setNestedScrollingEnabled(boolean bEnable)
    {
        // Posted to the UI thread so callers on any thread can use it.
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.setNestedScrollingEnabled(bEnable);
            }
        });
    }

    public void stopFling() {
        // A zero-velocity fling, which this method and the button handlers use to halt a running
        // fling.
        try {
            pActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.flingScroll(0,0);
                }
            });
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    // 스크롤 위치 초기화
    public void resetScrollPosition() {
        // Scrolls to y 0 outside the broadcastProductPath page and to y 1 on it, posted so it runs
        // on the UI thread.
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isOutsideMainUrl())
                    webView.scrollTo(0, 0);
                else
                    webView.scrollTo(0, 1);
            }
        });
    }

    /**
     * Fixed share payload used when the share data request fails or its JSON cannot be built. It
     * has the same keys as onShareDataLoaded, with a fixed label and image, and each URL differs
     * only in its utm_content value. Returns "error" if a put throws.
     */
    public final String buildShareJson() {
        String url = StaticParameter.wwwBaseUrlAlt + "md/dpl/index?mainDispSeq=98";

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("label", "[ExampleShop] 특가탭");
            jsonData.put("image", HmallURL.getImageBaseUrl() + "/MH/MH002/20250627/113103/20250627113108247.jpg");
            jsonData.put("webBtnText", "웹으로 보기");
            jsonData.put("appBtnText", "앱으로 보기");

            jsonData.put("webUrl", "");
            jsonData.put("appUrl", url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=productdetail&utm_content=kakao"); // 앱유입
            jsonData.put("iosAppUrl", url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=productdetail&utm_content=kakao");
            jsonData.put("urlCopy", url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=productdetail&utm_content=urlcopy");
            jsonData.put("smsBody", "[ExampleShop]...\n" + url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=productdetail&utm_content=mms");
            jsonData.put("otherShare", url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=plandetail&utm_content=others");
            jsonData.put("gaCategory", "메인_지금특가탭");
            jsonData.put("gaAction", "");
            jsonData.put("gaLabel", "");

            return jsonData.toString();
        } catch ( Exception ex ) {
            return "error";
        }

    }

    //FAB 추가 용도
    //imageURL : imageURL for FAB
    //clickFunction : call javascript clickFunction at onClickListener
    public final void createImageFab(String imageURL, String clickFunction) {
        // Adds a 46 dp image button with a 16 dp bottom margin as the first child of fabContainer;
        // a click runs clickFunction as script in the page. It must run on the UI thread, which
        // the bridge's addFAB ensures.
        ImageView fabView = new ImageView(requireContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(46), dpToPx(46));
        params.setMargins(0, 0, 0, dpToPx(16));
        fabView.setLayoutParams(params);

        // Glide loads the image asynchronously and decodes it to 100 by 100 pixels before the
        // circle crop.
        Glide.with(this).load(imageURL).circleCrop().override(100, 100).into(fabView);

        fabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.evaluateJavascript(clickFunction, null);
            }
        });
        fabContainer.addView(fabView, 0);
        // Tracked so clearFabs can remove it.
        addedFabs.add(fabView);
    }

    public void setFabVisibility(int visibility){
        // Does nothing before the view exists; posting lets callers on other threads change the
        // visibility.
        if(overlayLayout == null)
            return;

        overlayLayout.post(new Runnable() {
            @Override
            public void run() {
                overlayLayout.setVisibility(visibility);
            }
        });
    }

    public final void setupFabs(){
        // drawableFor returns 0 when this tab has no fixed button. Two resources get click
        // handlers; any other nonzero resource is added without one.
        int fabResource = bottomBarViewModel.drawableFor(tabData.mainDispSeq);
        if (fabResource != 0){
            ImageView fabView = new ImageView(requireContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(46), dpToPx(46));
            params.setMargins(0, 0, 0, dpToPx(16));
            fabView.setLayoutParams(params);
            fabView.setImageResource(fabResource);
            View.OnClickListener listener;
            if(fabResource == R.drawable.r5) {
                // A click requests share data, and both the success and the error callback end in
                // tabLayoutListener.openShare.
                listener = v -> {
                    //api 호출
                    new MainRepository().requestNowDealShareData(
                            this::onShareDataLoaded,
                            this::onShareDataError
                    );
                };
                fabView.setOnClickListener(listener);
            } else if(fabResource == R.drawable.q5) {
                // For this resource the top button shows at once, before any scroll; a click stops
                // flinging and calls the page function __goLiveBroad.
                topButton.setVisibility(View.VISIBLE);
                listener = v -> {
                    webView.flingScroll(0,0);
                    webView.evaluateJavascript("__goLiveBroad()", value -> {
                        Log.d("GHTEST_FLOATING", "value: " + value);
                    }
                    );
                };
                fabView.setOnClickListener(listener);
            }
            fabContainer.addView(fabView, 0);
            addedFabs.add(fabView);
        }

        // The top button stops any fling first. For mainDispSeq "2" the page scrolls itself
        // through __topScroll, and the tab bar is shown in its callback; other tabs animate
        // scrollY to 0 over 300 ms.
        topButton.setOnClickListener(view -> {
            webView.flingScroll(0,0);
            String mainDispSeq = tabData.mainDispSeq;
            if (mainDispSeq != null && mainDispSeq.equals("2")) {
                webView.evaluateJavascript("__topScroll()",
                    value -> {
                        try{
                            Log.d("GHTEST_FLOATING", "value: " + value);

                            showTabbar(this);
                            tabLayoutListener.setGnbExpanded(true);
                        }catch(Exception e){
                            Log.d("GHTEST_FLOATING", "ERROR: " + e.getMessage());
                        }
                    });
            }
            else {
                // Set before the animation so its scroll events do not move the tab bar; it is
                // cleared on end or cancel.
                scrollingToTop = true;
                // ObjectAnimator drives the WebView's setScrollY through the "scrollY" property.
                ObjectAnimator anim = ObjectAnimator.ofInt(webView, "scrollY",  webView.getScrollY(), 0);
                anim.setDuration(300);
                anim.start();
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animator) {
                        scrollingToTop = false;
                        try {
                            // The tab bar is shown and setGnbExpanded(true) is called only if the
                            // animation really reached the top.
                            if (webView.getScrollY() == 0) {
                                Log.d("GHTEST_UX-13513", "tabbarUp()");
                                showTabbar(maintab_webview_fragment.this);
                                tabLayoutListener.setGnbExpanded(true);
                            }
                        }catch(Exception e){
                            Log.d("GHTEST_ERROR", "onAnimationEnd ERROR: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animator) {
                        scrollingToTop = false;
                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animator) {

                    }
                });
            }
        });
    }

    //FAB 사라지게 하는 용도
    public final void clearFabs() {
        // Removes only the buttons this class added, then empties the list.
        if(addedFabs != null && addedFabs.size() > 0) {
            Log.d("GHTEST_FLOATING", "bf addedFABList: " + addedFabs + " " + addedFabs.size());
            for (View fabView : addedFabs) {
                fabContainer.removeView(fabView);
            }
            addedFabs.clear();
            Log.d("GHTEST_FLOATING", "af addedFABList: " + addedFabs + " " + addedFabs.size());
        }
    }

    /**
     * Static entry point used by the scroll listener, the bridge and the top button, each passing
     * the fragment explicitly.
     */
    public static void showTabbar(maintab_webview_fragment webViewFragment) {
        webViewFragment.applyTabbarShown();
    }

    /**
     * Calls setTabbarUp only on a change from hidden to shown, then records shown in the view
     * model; if the view model access throws, setTabbarUp is called anyway.
     */
    public final void applyTabbarShown() {
        try {
            if (!bottomBarViewModel.getVisible()) {
                Log.d("GHTEST_TABBAR", "setTabbarUp !");
                tabLayoutListener.setTabbarUp();
            }
            bottomBarViewModel.setVisible(true);
        }catch(Exception e) {
            Log.d("GHTEST_ERROR", "tabbarUp ERROR: " + e.getMessage());
            tabLayoutListener.setTabbarUp();
        }
    }

    public static void hideTabbar(maintab_webview_fragment webViewFragment) {
        webViewFragment.applyTabbarHidden();
    }
    /**
     * Mirrors applyTabbarShown: setTabbarDown runs only on a change from shown, then hidden is
     * recorded, with the same fallback on an exception.
     */
    public final void applyTabbarHidden()
    {
        try {
            if (bottomBarViewModel.getVisible()) {
                Log.d("GHTEST_TABBAR", "setTabbarDown !");
                tabLayoutListener.setTabbarDown();
            }

            bottomBarViewModel.setVisible(false);

        }catch(Exception e) {
            Log.d("GHTEST_ERROR", "tabbarDown ERROR: " + e.getMessage());
            tabLayoutListener.setTabbarDown();
        }
    }

    // 공유 데이터를 정상적으로 받은 경우
    private void onShareDataLoaded(NowDealShareData shareData){
        // Builds the share payload from the response title, with the image path added to the image
        // base URL; if building it throws, the fixed payload from buildShareJson is shared
        // instead.
        Log.d("GHTEST_FLOATING", "shareTitle: " + shareData.getRespData().getShareTitle());
        Log.d("GHTEST_FLOATING", "shareImage: " + shareData.getRespData().getShareImage());

        String url = StaticParameter.wwwBaseUrlAlt + "md/dpl/index?mainDispSeq=98";
        String webUrl = "";

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("label", shareData.getRespData().getShareTitle());
            jsonData.put("image", HmallURL.getImageBaseUrl() + "/" + shareData.getRespData().getShareImage());
            jsonData.put("webBtnText", "웹으로 보기");
            jsonData.put("appBtnText", "앱으로 보기");

            jsonData.put("webUrl", webUrl);
            jsonData.put("appUrl", url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=productdetail&utm_content=kakao"); // 앱유입
            jsonData.put("iosAppUrl", url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=productdetail&utm_content=kakao");
            jsonData.put("urlCopy", url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=productdetail&utm_content=urlcopy");
            jsonData.put("smsBody", "[ExampleShop]...\n" + url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=productdetail&utm_content=mms");
            jsonData.put("otherShare", url + "&utm_source=sharedurl&utm_medium=share&utm_campaign=plandetail&utm_content=others");
            jsonData.put("gaCategory", "메인_지금특가탭");
            jsonData.put("gaAction", "");
            jsonData.put("gaLabel", "");

            tabLayoutListener.openShare(jsonData.toString());
        } catch ( Exception ex ) {
            tabLayoutListener.openShare(buildShareJson());
        }
    }

    // 공유 데이터 요청 중 에러가 발생한 경우
    private void onShareDataError(HmallApiError err){
        // Any request error shares the fixed payload.
        Log.d("GHTEST_FLOATING", "nowDealShareData api error: " + err.getErrorMessage());
        tabLayoutListener.openShare(buildShareJson());
    }

    //dpToPx value(dp) in pixel(px)
    public int dpToPx(int dp){
        // The cast truncates: 46 dp at density 2.75 gives 126.5, returned as 126.
        float density  = getContext().getResources().getDisplayMetrics().density;
        return (int)(dp*density);
    }
}
