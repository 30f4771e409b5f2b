package com.obnevan.main.Web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ObservableWebView;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.custom.VideoEnabledWebChromeClient;
import com.obnevan.common.custom.webviewJavascriptInterface;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.view.HmallShareDialog;
import com.obnevan.databinding.FragmentWebBinding;
import com.obnevan.main.media.GalleryActivity;
import com.obnevan.main.setting.BiometricsHelper;
import com.obnevan.main.tLiveWebActivity;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

/**
 * The web fragment of WebActivity: one WebView with the app's cookies and user agent, the page's
 * JavaScript bridge (webviewJavascriptInterface as "AndroidJS") and a WebViewClient that hands
 * tel:, mailto:, intent: and other app schemes to the matching Intent.
 */
public class WebFrg extends PFragment {
    private static final String TAG = "WebFrg";

    /** Path of the last camera capture, read back by the activity in onActivityResult. */
    public static String sCaptureImagePath = null;

    public ObservableWebView mWebView;
    public VideoEnabledWebChromeClient webChromeClient;
    private ProgressBar pb;
    private FragmentWebBinding binding;
    private String url;
    private ICallbackEvent mICallbackEvent;
    private GoogleAnalyticsBuilder analyticsBuilder;
    private GoogleAnalyticsBuilder.WebAppInterface webAppInterface;
    private BiometricsHelper biometricsHelper;

    /** Actions that the web pages ask of the activity holding the main tabs. */
    public interface MainActionEventFromWebFrg {
        void updateTopButtonForTab(int position);

        void setMainTablayoutMoveCd(String cd);

        void setMainTablayoutMove(String name);

        void checkBasketCount();

        void mainTabGoHome();

        void mainTabGoHomeAndMoveTab();
    }

    /** Events from the page to its controller (Frag -> Ctl -> Act). */
    public interface ICallbackEvent {
        void addBadgeForSearchLayer(String cartCnt, String alarmCnt, String faqCnt);

        void removeBadgeForSearchLayer();

        void setTitle(String title);

        void openDrawer();

        void closeDrawer();

        void setSearchText(String text);

        void setGnbVisible(boolean visible);

        void setPMS(String custNo, String thirdPartyUserId, String thirdPartyGrade, String customEcEncHpnId);

        void changeGnb(int index);

        void changeGnb(int index, boolean isBack);

        void setUseAppBackButton(boolean use);

        void controlSoftKeypad(boolean show);

        void setLogin(String mId, String mPw);

        void setDefaultTab();

        void doAppZineRefresh();

        void refreshCartCount();

        void showDetailApp(String url, String useBadge);

        void goodLDLink(String id);

        void openPushSettingPop();

        void pmsLogout();

        void getData();

        void kakaoLogin();
    }

    public static WebFrg with(ICallbackEvent mICallbackEvent, String url) {
        WebFrg frag = new WebFrg();
        frag.mICallbackEvent = mICallbackEvent;
        frag.url = url;
        return frag;
    }

    @Override
    public boolean abResume_isRefresh() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentWebBinding.inflate(inflater, container, false);
        pb = binding.pb;
        mWebView = binding.webview;
        binding.swipeRefreshWebviewWrapper.setOnRefreshListener(() -> {
            reload();
            binding.swipeRefreshWebviewWrapper.setRefreshing(false);
        });
        binding.btnSend.setOnClickListener(v -> setUrlOnWebView(binding.etDevEt.getText().toString()));

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString()
                + " ObneVan_" + StaticParameter.playAction + "_" + ConstansUtil.getVersionCode(pCon));

        mWebView.setWebViewClient(new CusWebViewClient());
        webChromeClient = new VideoEnabledWebChromeClient(mWebView, pActivity);
        mWebView.setWebChromeClient(webChromeClient);
        analyticsBuilder = new GoogleAnalyticsBuilder(pActivity);
        webAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(pActivity);
        mWebView.addJavascriptInterface(new WebBridge(), "AndroidJS");

        loadStartUrl();
        return binding.getRoot();
    }

    /** Loads the URL that the controller handed over; a relative one on the app's base address. */
    public void loadStartUrl() {
        if (mWebView != null && url != null) {
            mWebView.loadUrl(url.startsWith("http") ? url : StaticParameter.wwwBaseUrlAlt + url);
        }
    }

    public String getUrl() {
        return mWebView == null ? null : mWebView.getUrl();
    }

    public void setUrlOnWebView(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    /** Shows the developer address bar (the "show URL" setting): the current URL, editable and loaded by Send. */
    public void showURL() {
        if (binding != null) {
            binding.llDevUrl.setVisibility(View.VISIBLE);
            binding.etDevEt.setText(getUrl());
        }
    }

    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    public void clearCache() {
        if (mWebView != null) {
            mWebView.clearCache(true);
        }
    }

    /** Typing in the search bar: hands the text to the search layer page. */
    public void searchText(String text) {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:fn_appleAppKeyDown('" + escapeJs(text) + "')");
        }
    }

    /** The search key of the keyboard: runs the search on the page. */
    public void searchTextComplete(String text) {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:fn_appleAppKeyEnter('" + escapeJs(text) + "')");
        }
    }

    private static String escapeJs(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Routes the page's links: http(s) stays in the WebView, tel: opens the dialler, mailto: the
     * mail app, intent: its target (or the store page of its package), any other scheme ACTION_VIEW.
     */
    private class CusWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
            CookieManager.getInstance().flush();
            if (mICallbackEvent != null && view.getTitle() != null) {
                mICallbackEvent.setTitle(view.getTitle());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading " + url);
            if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            try {
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } else if (url.startsWith("mailto:")) {
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                } else if (url.startsWith("intent:")) {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    PackageManager pm = pActivity.getPackageManager();
                    if (pm.resolveActivity(intent, 0) == null && intent.getPackage() != null) {
                        String fallback = intent.getStringExtra("browser_fallback_url");
                        if (fallback != null) {
                            view.loadUrl(fallback);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + intent.getPackage())));
                        }
                    } else {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } catch (Exception e) {
                Log.e(TAG, "Bad URI " + url + ":" + e.getMessage());
            }
            return true;
        }
    }

    private void runOnUi(Runnable r) {
        if (pActivity != null) {
            pActivity.runOnUiThread(r);
        }
    }

    /** Answers the page: calls its function with one quoted value. */
    private void callPage(String function, String value) {
        runOnUi(() -> {
            if (mWebView != null) {
                mWebView.evaluateJavascript(function + "('" + escapeJs(value) + "')", null);
            }
        });
    }

    /**
     * The page's biometric login calls: the prompt (or the app's message where none can scan),
     * whether it can scan, the stored setting and id, and the device id, each answered to the
     * page's "<action>Callback" with the value.
     */
    private void fingerPrint(String action) {
        SharedPreferences prefs = pCon.getSharedPreferences("hmall_pref", android.app.Activity.MODE_PRIVATE);
        String callback = action + "Callback";
        switch (action) {
            case "startPingerPrintScan":
                biometricsHelper = new BiometricsHelper(pActivity, new BiometricsHelper.AuthenticationCallback() {
                    @Override public void onAuthenticationSucceeded() { callPage(callback, "Y"); }
                    @Override public void onAuthenticationFailed() { toast("일치하는 생체 인증이 존재하지 않습니다."); }
                    @Override public void onAuthenticationError(String error) { toast(error); callPage(callback, "N"); }
                    @Override
                    public void onLockoutExceeded() {
                        runOnUi(() -> new AlertDialog.Builder(pActivity).setTitle("지문 로그인 실패")
                                .setMessage("5회 이상 생체 로그인에 실패했습니다. 다른 방법으로 로그인해주세요.")
                                .setPositiveButton("확인", null).setCancelable(false).show());
                        callPage(callback, "N");
                    }
                });
                runOnUi(biometricsHelper::startBiometricsScan);
                break;
            case "canPingerPrintScan":
                callPage(callback, new BiometricsHelper(pActivity, null).canBiometricsScan() ? "Y" : "N");
                break;
            case "getPingerPrintScanSetting":
                callPage(callback, prefs.getBoolean("usefingerprint", false) ? "Y" : "N");
                break;
            case "getPingerPrintUseId":
                callPage(callback, prefs.getString("pingerPrintUseId", ""));
                break;
            case "getDeviceUniqueId":
                callPage(callback, Settings.Secure.getString(pCon.getContentResolver(), Settings.Secure.ANDROID_ID));
                break;
        }
    }

    private void toast(String message) {
        runOnUi(() -> ToastManager.getInstance().show(pActivity, message));
    }

    /** The page's share layer: the share dialog (SMS, Kakao, URL copy, other apps) with the page's texts, once. */
    private void showShareDialog(String json) {
        try {
            JSONObject o = new JSONObject(json);
            FragmentManager fm = getParentFragmentManager();
            if (fm.findFragmentByTag("shareDialog") == null) {
                new HmallShareDialog(o.getString("label"), o.getString("image"), o.getString("webBtnText"),
                        o.getString("appBtnText"), o.getString("webUrl"), o.getString("appUrl"), o.getString("iosAppUrl"),
                        o.getString("urlCopy"), o.getString("smsBody"), o.getString("otherShare"),
                        o.getString("gaCategory"), o.getString("gaLabel")).show(fm, "shareDialog");
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /** The page's photo attach: camera (9805, the capture in sCaptureImagePath) or the app's gallery (9806). */
    private void selectImage() {
        pCon.getSharedPreferences("com.obnevan", android.app.Activity.MODE_PRIVATE).edit().putString("HT_UUID", "").commit();
        runOnUi(() -> new AlertDialog.Builder(pActivity).setTitle("선택")
                .setItems(new String[]{"사진촬영", "갤러리"}, (dialog, which) -> {
                    if (which == 0 && allowed(StaticParameter.PROPERTY_AUTHORITY_CAMERA)) {
                        File capture = new File(pCon.getExternalFilesDir(null), "capture.jpg");
                        sCaptureImagePath = capture.getPath();
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(pCon, "com.obnevan.fileprovider", capture));
                        pActivity.startActivityForResult(camera, WebActivity.REQUEST_IMAGE_CAPTURE);
                    } else if (which == 1 && allowed(StaticParameter.PROPERTY_AUTHORITY_SD)) {
                        pActivity.startActivityForResult(new Intent(pCon, GalleryActivity.class), WebActivity.REQUEST_CODE_GALLERY_ACTIVITY);
                    }
                })
                .setNegativeButton("취소", null).show());
    }

    /** The app's own camera / storage switch (AuthoritySetting): off shows the block message. */
    private boolean allowed(String authorityKey) {
        String auth = DBManger.withDB(pCon).withSQLProperty().getProperty(authorityKey);
        if (auth.equals("") || auth.equals(StaticParameter.PROPERTY_TRUE)) {
            return true;
        }
        new AlertDialog.Builder(pCon).setMessage(R.string.authority_block)
                .setPositiveButton(android.R.string.ok, null).setCancelable(false).show();
        return false;
    }

    /** The shared bridge, with the calls that only the web screens answer. */
    public class WebBridge extends webviewJavascriptInterface {
        WebBridge() {
            super(pCon, pActivity, new BridgeCallback());
        }

        @JavascriptInterface
        public void kakaoLogin() {
            Log.i(TAG, "JavascriptInterface kakaoLogin");
            if (mICallbackEvent != null) runOnUi(mICallbackEvent::kakaoLogin);
        }

        @JavascriptInterface
        public void selectImageApp() {
            Log.d(TAG, "JavascriptInterface selectImageApp()");
            selectImage();
        }
    }

    /** The bridge's calls that concern this screen; those of the main tab bar have nothing to act on here. */
    private class BridgeCallback implements webviewJavascriptInterface.CallbackToFrag {
        @Override public void webviewReload() { runOnUi(WebFrg.this::reload); }
        @Override public void webviewReload(String reloadUrl) { runOnUi(() -> setUrlOnWebView(reloadUrl)); }
        @Override public void setLoadUrl(String mobLoadUrl) { runOnUi(() -> setUrlOnWebView(mobLoadUrl)); }
        @Override public void checkCartCount() { if (mICallbackEvent != null) mICallbackEvent.refreshCartCount(); }
        @Override public void setCartCount(String cartCnt) { if (mICallbackEvent != null) mICallbackEvent.refreshCartCount(); }
        @Override public void openDrawer() { if (mICallbackEvent != null) runOnUi(mICallbackEvent::openDrawer); }
        @Override public void setDefaultTab() { if (mICallbackEvent != null) runOnUi(mICallbackEvent::setDefaultTab); }
        @Override public void setTabbarUp() { }
        @Override public void setTabbarDown() { }
        @Override public void setBottomLayerGone() { if (mICallbackEvent != null) runOnUi(() -> mICallbackEvent.setGnbVisible(false)); }
        @Override public void setBottomLayerVisible() { if (mICallbackEvent != null) runOnUi(() -> mICallbackEvent.setGnbVisible(true)); }
        @Override public boolean isTabbarShow() { return false; }
        @Override public boolean isToolbarFold() { return false; }
        @Override public void initOnAirBtn() { }
        @Override public void OnMovePager(String title) { }
        @Override public void OnMovePagerSeq(String pager) { }
        @Override public void navShowYn(String yn) { }
        @Override public void GA_DATA(String data) { if (!StringUtil.isEmpty(data)) webAppInterface.GA_DATA(data); }
        @Override public void GADataSend_Ecommerce(String data, Map<String, String> ecomDataMap, Map<String, Map<String, String>> productDataMap, Map<String, String> mapData) { analyticsBuilder.sendEcommerce(data, ecomDataMap, productDataMap, mapData); }
        @Override public void GADataSend_Event(Map<String, String> data) { analyticsBuilder.sendEvent(data); }
        @Override public void GADataSend_Screen(Map<String, String> data) { if (data != null) analyticsBuilder.sendScreen(data); }
        @Override public void addFAB(String srcUrl, String evntUrl) { }
        @Override public void removeAllExtraFAB() { }
        @Override public void setHomeMainSlideOnOff(String value) { }
        @Override public void setExpandGnbAndHold(String value) { }
        @Override public void setExpandGnb(String value) { }
        @Override public void setPagingDrag(String value) { }
        @Override
        public void dtvRemote(String url) {
            if (!StringUtil.isEmpty(url)) {
                pActivity.startActivity(new Intent(pActivity, tLiveWebActivity.class).putExtra("url", url));
            }
        }

        @Override public void hideNavBottomLayer(String value) { }
        @Override public void validateVip(String trgYn) { }
        @Override public void showIconCheckConfirm(String title) { showConfirm(title); }
        @Override public void showIconWarningTwoBtnConfirm(String title) { showConfirm(title); }
        @Override public void showTwoBtnConfirm(String title) { showConfirm(title); }
        @Override public void showIconChkConfirm(String title) { showConfirm(title); }
        @Override public void showIconChkTwoBtnConfirm(String title) { showConfirm(title); }
        @Override public void showIconWarningConfirm(String title) { showConfirm(title); }

        @Override
        public void showConfirm(String title) {
            runOnUi(() -> new android.app.AlertDialog.Builder(pActivity).setMessage(title)
                    .setPositiveButton(android.R.string.ok, null).show());
        }

        @Override public void fingerPrintLogin(String action) { fingerPrint(action); }

        @Override
        public void moveOverlaySetting() {
            if (!Settings.canDrawOverlays(pCon)) {
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + pCon.getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
            }
        }

        @Override public void closedRecentShopping() { }
        @Override public void expireTabRedraw() { }
        @Override public void setVisibleMainGnb(String visible) { if (visible != null && mICallbackEvent != null) mICallbackEvent.setGnbVisible(visible.equals("Y")); }
        @Override public void showGoOnTopBtn() { }
        @Override public void hideGoOnTopBtn() { }

        @Override
        public void getDeviceNotiPermission() {
            boolean granted;
            if (pCon.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                granted = ContextCompat.checkSelfPermission(pCon, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = NotificationManagerCompat.from(pCon).areNotificationsEnabled();
            }
            callPage("getDeviceNotiPermissionCallback", granted ? "Y" : "N");
        }

        @Override public void openShare(String json_string) { runOnUi(() -> showShareDialog(json_string)); }

        @Override
        public void changeAppIcon(String appIconName) {
            SharedPreferences prefs = pCon.getSharedPreferences("hmall_pref", android.app.Activity.MODE_PRIVATE);
            prefs.edit().putString("appIcon", appIconName).apply();
        }

        @Override public void openWebviewDialog(String url, int width, int height) { showFullPopup(url); }

        @Override
        public void showFullPopup(String targetUrl) {
            runOnUi(() -> new FullWebviewDialog(pActivity).show(pActivity, targetUrl));
        }
    }
}
