/*
 * Shows a web page inside a fragment and decides where each link the page follows should open. The
 * URL is a base address plus a path. It is kept in the fragment arguments so a recreated fragment
 * can reload it. WebViewClientEx handles navigation. Alarm-list paths reload in place with
 * postYn=Y, main-domain URLs are handed to MainActivity, and every other URL opens a new
 * WebActivity. The same client decides when the error layout shows and, once a page finishes, sets
 * cookiesReady, which loadUrlIfReady reads. AndroidJS lets page script open native dialogs, check
 * notification permission and send analytics. Results go back to the page as javascript: calls on
 * the main thread.
 */
package com.obnevan.main.NotifyList;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.view.HmallConfirmDialog;
import com.obnevan.common.view.HmallWebviewLayerDialog;
import com.obnevan.common.view.IconWithConfirmDialog;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.util.MLWebHelper;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.io.File;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state shared by the outer fragment, WebViewClientEx and AndroidJS. The inner classes
 * read and write these public fields directly.
 */
public class PushWebviewFragment extends Fragment {
    // 메인 WebView 인스턴스
    public WebView webView;
    /**
     * Shown or hidden by WebViewClientEx, and read by loadUrlIfReady to decide whether a reload is
     * needed.
     */
    public LinearLayout errorLayout;
    // GoogleAnalytics 트래킹 클래스
    public GoogleAnalyticsBuilder analytics;
    /**
     * Created in onCreateView and used by AndroidJS.GA_DATA. The layer dialog listener recreates
     * it if it is null.
     */
    public GoogleAnalyticsBuilder.WebAppInterface webAppInterface;
    // Fragment 에서 사용할 컨텍스트 저장
    public Context context;
    // 현재 로드될 URL
    public String url;
    // blank 페이지 URL 상수
    public final String blankUrl = "about:blank";
    // 쿠키 동기화 완료 여부 플래그
    public boolean cookiesReady;
    // WebView 생성 전 로드 요청 대기 플래그
    public boolean pendingLoad;
    // 약관/개인정보/에스크로 페이지 경로 저장
    public String termsUrl = "mo/cod/psnHndl";
    /**
     * Each of these three paths is matched as a substring in doUpdateVisitedHistory. Page script
     * can replace any of them at runtime through updateTermsUrl, updatePrivacyUrl or
     * updateEscrowUrl.
     */
    public String privacyUrl = "mo/cod/hmallGuide";
    public String escrowUrl = "md/pde/wooriEscrow";

    /**
     * 화면 회전이나 프로세스 복원 때 프래그먼트 매니저가 다시 만들 때 쓰는 생성자입니다.
     * 컨텍스트와 URL 은 onCreate 에서 상위 화면과 인자로부터 다시 채웁니다.
     */
    public PushWebviewFragment() {
    }

    /**
     * PushWebviewFragment 생성자입니다.
     *
     * @param context 상위 화면의 컨텍스트
     * @param path    기본 URL 뒤에 추가로 붙일 경로
     */
    public PushWebviewFragment(Context context, String path) {
        // This constructor runs only when the fragment is built in code. A framework recreation
        // goes through the empty constructor, which is why onCreate has a fallback.
        this.context = context;
        // The path is joined directly to the base, with no slash added. For the path
        // "mo/list?x=1", url becomes wwwBaseUrlAlt followed immediately by "mo/list?x=1".
        url = StaticParameter.wwwBaseUrlAlt + path;
        // The URL is also stored as an argument. After the framework recreates the fragment,
        // onCreate can read it back, because the fields set here are not restored.
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    /**
     * Fragment 초기 생성 단계에서 호출됩니다.
     * 다시 만들어진 경우 컨텍스트와 URL 만 채우고, 나머지 초기화는 onCreateView 에서 수행합니다.
     *
     * @param savedInstanceState Fragment를 복원할 때 사용하는 번들
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null context means the fragment came through the empty constructor. The hosting
        // activity then serves as the context and the URL comes from the saved arguments.
        if (context == null) {
            context = requireActivity();
            url = requireArguments().getString("url");
        }
    }

    /**
     * Fragment UI 를 초기화하고, WebView 설정 및 URL 로드를 수행합니다.
     *
     * @param inflater           레이아웃 인플레이션에 사용할 객체
     * @param container          상위 ViewGroup
     * @param savedInstanceState 이전 세션 복원용 번들
     * @return 구성된 View 인스턴스
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 구글 애널리틱스 관련 객체 생성
        webAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(requireActivity());
        // Both analytics objects are rebuilt each time the view is created, so they are tied to
        // the current activity.
        analytics = new GoogleAnalyticsBuilder(requireActivity());
        // Resetting the flag makes loadUrlIfReady treat the new view as not yet loaded, until a
        // page finishes or a history update calls syncCookiesAndReset.
        cookiesReady = false;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.M1, container, false);

        webView = view.findViewById(R.id.wg);
        errorLayout = view.findViewById(R.id.me);

        // 새로고침 버튼 클릭 시 WebView 재로딩
        View btnRefresh = view.findViewById(R.id.ne);
        // The refresh button reloads the url field, which is the page the fragment opened with,
        // not whatever page is currently showing.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl(url);
            }
        });

        // WebView 기본 설정
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);                // JavaScript 사용 허용
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 팝업 윈도우 자동 열기 허용
        webView.getSettings().setSupportMultipleWindows(false);              // 멀티 윈도우 비활성화
        webView.getSettings().setDomStorageEnabled(true);                 // DOM storage 사용 허용
        webView.getSettings().setAllowFileAccess(true);                   // 파일 접근 허용
        webView.getSettings().setAllowContentAccess(true);                // ContentProvider 접근 허용
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);        // 기본 캐시 모드
        webView.getSettings().setDatabaseEnabled(true);                   // DB 사용 허용
        webView.getSettings().setTextZoom(100);                         // 글자 크기 100%
        if (StaticParameter.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true);                 // 디버깅 활성화
        }
        // 쿠키 수락 설정
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // HTTP/HTTPS 혼합 콘텐츠 호환 모드 (이미지 등 수동 콘텐츠만 허용, 스크립트 등 능동 콘텐츠 차단)
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 소프트웨어 렌더링 레이어 설정
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setHorizontalScrollBarEnabled(false);                    // 가로 스크롤 바 숨김
        // 캐시 디렉터리 생성
        File cacheDir = context.getCacheDir();
        // This call only creates the cache directory if it is missing. The directory is not passed
        // to any WebView setting here.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        // 미디어 재생 시 사용자 제스처 필요 여부 (false = 즉시 재생 허용)
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        if (StaticParameter.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true);                    // 디버깅 다시 활성화
        }
        // User-Agent 문자열에 앱 버전 정보 추가
        String defaultUA = webView.getSettings().getUserAgentString();
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
        }
        // The version is appended to the default agent, for example "<default agent>
        // ObneVan_<playAction>_<versionCode>". The versionCode comes from the package info fetched
        // just above. If that lookup fails, only the error message is logged.
        String customUA = defaultUA
                + " ObneVan_" + StaticParameter.playAction
                + "_" + info.versionCode;
        webView.getSettings().setUserAgentString(customUA);

        // 뒤로가기 키 처리: WebView 히스토리와 Activity 백 스택 연동
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every event that is not ACTION_DOWN returns true, so key-up events are consumed
                // here for all keys.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // On a back press, the WebView steps back while it has history. On its first page,
                // the press goes to the activity's onBackPressed and false is returned.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    } else {
                        getActivity().onBackPressed();
                    }
                }
                return false;
            }
        });

        // 대기 중이던 로드가 있다면 즉시 URL 로드
        if (pendingLoad) {
            if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
                // When the push key is present, "&chkNetfunnelYn=N" is appended with an ampersand
                // directly, without checking for an existing '?'.
                webView.loadUrl(url + "&chkNetfunnelYn=N");
            } else {
                webView.loadUrl(url);
            }
        }

        // WebChromeClient 및 JavaScript 인터페이스 설정
        webView.setWebChromeClient(new WebChromeClientEx());
        // Page script reaches the methods of AndroidJS under the global name "AndroidJS". The
        // constructor casts the context to an Activity.
        webView.addJavascriptInterface(new AndroidJS(context), "AndroidJS");

        // WebViewClient 설정 및 초기 URL 로드
        webView.setWebViewClient(new WebViewClientEx(webView));
        // Without a pending load, the first load happens here, after WebViewClientEx is installed,
        // so its callbacks see it. When pendingLoad is true this is skipped, and the URL is
        // requested only once.
        if (!pendingLoad) {
            webView.loadUrl(url);
        }

        // 자바스크립트 alert/confirm 다이얼로그 처리
        webView.setWebChromeClient(new WebChromeClientEx() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                new AlertDialog.Builder(view.getContext(), 5)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // For confirm, "네" maps to result.confirm() and "아니오" maps to result.cancel(). The
                // page's confirm() call returns true or false accordingly.
                new AlertDialog.Builder(view.getContext(), 5)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton("네", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });

        return view;
    }

    /** Fragment가 일시 정지될 때 호출 */
    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers, layout and parsing for every WebView in the
        // process, not only this one. onResume undoes it with resumeTimers.
        webView.onPause();
        webView.pauseTimers();
    }

    /** Fragment가 다시 활성화될 때 호출 */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    /** 외부에서 WebView에 URL을 로드할 때 호출 */
    public void setLoadUrl(String realUrl) {
        // Callers may invoke this before onCreateView, so a null webView is skipped silently. Any
        // exception from the load is logged.
        try {
            if (webView != null) {
                webView.loadUrl(realUrl);
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * 내부 클래스로 WebChromeClient 를 확장합니다.
     */
    public class WebChromeClientEx extends WebChromeClient {
        /**
         * Only forwards progress to the base class. The anonymous subclass in onCreateView builds
         * on it.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 내부 클래스로 WebViewClient 를 확장합니다.
     * WebView 내의 URL 처리, 에러 감지, 쿠키 동기화 등의 로직을 담당합니다.
     */
    public class WebViewClientEx extends WebViewClient {
        public WebView webView;            // 현재 웹뷰 참조
        /**
         * Set false by a 503 response and set back to true in syncCookiesAndReset.
         * updateErrorLayout reads it at each page start.
         */
        public boolean serverAvailable = true; // 서버 가용성 플래그

        /**
         * WebViewClientEx 생성자입니다.
         *
         * @param webView 부모 WebView
         */
        public WebViewClientEx(WebView webView) {
            super();
            this.webView = webView;
        }

        /**
         * URL 로드 시 호출되어 분기 처리를 수행합니다.
         *
         * @param view 부모 WebView
         * @param url  로드 요청된 URL 문자열
         * @return URL 가로채기 처리 여부
         */
        public final boolean handleUrl(WebView view, String url) {
            // url 객체 생성
            Uri uri = Uri.parse(url);
            // A URL without a path yields an empty string, so the contains checks below fail
            // instead of throwing.
            String path = uri.getPath() != null ? uri.getPath() : "";
            Log.d("GHTEST", "should url: " + url);
            // 알림 목록 경로는 postYn=Y 파라미터를 붙여 현재 WebView 에서 로드
            if (path.contains(StaticParameter.alrimListPath)
                    || path.contains(StaticParameter.cardPromoAlrimListPath)) {
                // The parameter is added only once. For example, ".../list?a=1" becomes
                // ".../list?a=1&postYn=Y", ".../list" becomes ".../list?postYn=Y", and a URL
                // already carrying postYn=Y is left unchanged.
                if (url.indexOf("postYn=Y") <= -1) {
                    url = url + (url.indexOf("?") > -1 ? "&" : "?") + "postYn=Y";
                }
                // The URL loads in this WebView and true is returned, so WebView does not also
                // load the unmodified URL.
                view.loadUrl(url);
                return true;
            }

            // 카드 프로모션 알림 등록 경로는 현재 WebView 에서 로드
            if (path.contains(StaticParameter.insertCardPromoAlrimPath)) {
                view.loadUrl(url);
                return true;
            }

            // 메인 도메인 URL 처리
            if (CommonUtil.isMainDomainUrl(url)) {
                openMainActivity(uri, url);
                return true;
            }

            // 동일 WebActivity 실행 중이면 종료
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

            // 새 WebActivity 실행
            Log.i("DUER", "== 새창으로 링크이동");
            // Any URL not caught above opens in a new WebActivity, and this WebView stays on its
            // current page. The fromPushList extra marks where the launch came from.
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(StaticParameter.urlKey, url);
            intent.putExtra("fromPushList", true);
            startActivity(intent);
            Log.d("ux12933 fromPushList call WebActivity url : " + url);
            return true;
        }

        /**
         * All navigations reaching this overload are intercepted, because handleUrl returns true
         * in every branch.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("Push Web Fragment url : " + url);
            return handleUrl(view, url);
        }

        /**
         * MainActivity 로 화면 전환을 수행합니다.
         * URL의 쿼리 파라미터나 메인 seq 값을 기반으로 화면 탭을 설정합니다.
         *
         * @param uri 변환된 Uri 객체
         * @param url 원본 URL 문자열
         */
        public final void openMainActivity(Uri uri, String url) {
            // WebActivity 종료
            if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
                // This is the same WebActivity shutdown as in handleUrl, so returning to the main
                // screen does not leave a push-opened WebActivity in the stack.
                if (WebActivity.pWebActivity != null) {
                    try {
                        CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                        WebActivity.pWebActivity.finish();
                    } catch (Exception e) {
                        Log.e(e.getMessage());
                    }
                }
            }
            // MainActivity 인텐트 생성
            Intent intent = new Intent(context, MainActivity.class);
            // REORDER_TO_FRONT brings an existing MainActivity instance to the top instead of
            // starting a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("key", "login");
            // A seq found in the URL selects the tab. For seq "12", tabDispSeq becomes 12 and
            // tabDispSeqYn becomes true. For "abc", parseInt throws before the chained commit
            // runs, so neither preference is written, though featureFlag5 has already been set to
            // false.
            String seq = CommonUtil.getMainSeqOrDispSeq(url);
            if (!StringUtil.isEmpty(seq)) {
                try {
                    StaticParameter.featureFlag5 = false;
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("tabDispSeqYn",true);
                    editor.putInt("tabDispSeq",Integer.parseInt(seq)).commit();
                }catch (NumberFormatException ex){ // 메인 seq의 값이 숫자가 아닐경우 에러가 발생하므로 처리추가
                    Log.e(ex.getMessage());
                }
            } else {
                // query 가 없는 경우 --> 홈화면으로 이동
                if(StringUtil.isEmpty(uri.getQuery())) {
                    Log.d("query is empty --> home");
                    try {
                        StaticParameter.featureFlag5 = false;
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("tabDispSeqYn",true);
                        String hometabseq = CommonUtil.findDispSeqByKey("dispTrtyNmCd", "newHome");
                        if(StringUtil.isEmpty(hometabseq)) {
                            hometabseq = CommonUtil.findDispSeqByKey("dispTrtyNmCd", "newHome");
                        }
                        if(!StringUtil.isEmpty(hometabseq)) {
                            editor.putInt("tabDispSeq",Integer.parseInt(hometabseq));
                        }
                        editor.commit();
                    } catch (NumberFormatException ex) {
                        Log.e(ex.getMessage());
                    }
                }
            }
            // MainActivity 시작
            startActivity(intent);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start decides whether the error layout shows, based on the current
            // serverAvailable and whether the URL is about:blank.
            updateErrorLayout(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A finished page re-enables server availability and marks cookies ready. After that,
            // loadUrlIfReady only reloads when the error layout is visible.
            syncCookiesAndReset();
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            Log.d("doUpdateVisitedHistory : " + url);
            try {
                if (CommonUtil.isMainDomainUrl(url)) {
                    // The back-steps value is the negative current index. At index 3,
                    // goBackOrForward(-3) returns the WebView to its first entry before
                    // MainActivity takes over, so this list page stays on its start page.
                    int backSteps = -(view.copyBackForwardList().getCurrentIndex());
                    view.goBackOrForward(backSteps);
                    openMainActivity(Uri.parse(url), url);
                    return;
                }
                // Terms, privacy and escrow pages are matched by substring against the three
                // fields. They rewind the history the same way and then open in WebActivity. Both
                // rewind branches return before the base method is called.
                if (url.contains(termsUrl) || url.contains(privacyUrl) || url.contains(escrowUrl)) {
                    int backSteps = -(view.copyBackForwardList().getCurrentIndex());
                    view.goBackOrForward(backSteps);
                    openUrlInWebActivity(url);
                    return;
                }
                // Any other history change also flushes cookies and resets the flags, the same as
                // a finished page.
                syncCookiesAndReset();
            } catch (Exception e) {
                Log.e(e.getMessage());
                super.doUpdateVisitedHistory(view, url, isReload);
            }
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only host-lookup errors are handled. A description containing ERR_NAME_NOT_RESOLVED
            // hides the error layout. Any other host-lookup error shows it.
            if (errorCode == ERROR_HOST_LOOKUP) {
                // 호스트 lookup 관련 오류인 경우
                if (description.indexOf("ERR_NAME_NOT_RESOLVED") > -1) {
                    // DNS lookup 실패: 에러 화면 숨김
                    errorLayout.setVisibility(View.GONE);
                } else {
                    // 네트워크 에러: 에러 화면 표시
                    errorLayout.setVisibility(View.VISIBLE);
                    // 실패한 페이지 대신 빈 페이지 로드
                    if (!TextUtils.isEmpty(failingUrl) && !failingUrl.equals(blankUrl)) {
                        // about:blank is loaded unless the failing URL is empty or already blank.
                        // That load starts a page with blankUrl, so updateErrorLayout keeps the
                        // error layout visible.
                        view.loadUrl(blankUrl);
                    }
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The base implementation forwards main-frame errors to the four-argument overload
            // above, so that handler still runs on newer API levels.
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Log.d("#####pushtest", " onReceivedHttpError!! statusCode: " + errorResponse.getStatusCode()
                    + ", phrase : " + errorResponse.getReasonPhrase());
            // A 503 sets serverAvailable false only when the request URL contains the host string
            // checked below. Sub-resource requests count too, since the frame is not checked. The
            // next page start then shows the error layout.
            if (errorResponse.getStatusCode() == 503) {
                String failingUrl = request.getUrl().toString();
                if (failingUrl.contains("hmall.com")) {
                    serverAvailable = false;
                }
                Log.d("@connectionError", " server is dead. serverAvailable : " + serverAvailable);
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }

        /**
         * 페이지 로드 완료 후 쿠키 동기화 및 상태 리셋을 수행합니다.
         */
        public final void syncCookiesAndReset() {
            try {
                // Cookie and token saving is delegated to the cookie manager. If it throws, the
                // failure is logged and both flags are still reset below.
                HmallCookieManager.getInstance().flushAndSaveAccessToken(context);
            } catch (Exception e) {
                Log.e(e.getMessage());
            }
            serverAvailable = true;
            // Lets loadUrlIfReady skip reloading while the page is healthy.
            cookiesReady = true;
        }

        /**
         * 현재 URL에 따라 에러 화면의 가시성을 업데이트합니다.
         *
         * @param url 현재 로드된 URL
         */
        public final void updateErrorLayout(String url) {
            // The layout shows either after a 503 from the checked host or while about:blank is
            // loaded, for example after a host-lookup failure.
            if (!serverAvailable || url.equals(blankUrl)) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * JavaScript 와 Android 간 연동을 위한 JavascriptInterface 구현체입니다.
     * JavaScript 호출을 통해 WebView 내부 기능 및 네이티브 기능을 수행합니다.
     */
    public class AndroidJS {
        public Activity activity;

        /**
         * AndroidJS 생성자
         *
         * @param c 전달받은 Context (Activity 로 캐스팅됨)
         */
        public AndroidJS(Context c) {
            activity = (Activity) c;
        }

        @JavascriptInterface
        public String getPushToken() {
            Log.d("JavascriptInterface getPushToken");
            // Returns an empty string when no token has been stored under "pushToken".
            SharedPreferences mSharedPref = activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
            return mSharedPref.getString("pushToken", "");
        }

        @JavascriptInterface
        public String getSDKVersionCode() {
            Log.d("JavascriptInterface getSDKVersionCode");
            return MLWebHelper.getInstance().getSDKVersionCode();
        }

        @JavascriptInterface
        public void GA_DATA(String param) {
            Log.d("JavascriptInterface GA_DATA");
            // An empty or null param is ignored. Otherwise the call goes to the shared
            // webAppInterface.
            if (!StringUtil.isEmpty(param)) webAppInterface.GA_DATA(param);
        }

        @JavascriptInterface
        public void startPageLoad(String url) {
            // Both page-load notifications only log the URL.
            Log.d("JavascriptInterface startPageLoad : " + url);
        }

        @JavascriptInterface
        public void finishPageLoad(String url) {
            Log.d("JavascriptInterface finishPageLoad : " + url);
        }

        /**
         * These methods have empty bodies. A page call to any of them returns without effect.
         */
        @JavascriptInterface public void shareFacebook(String param1, String param2, String param3) { }
        @JavascriptInterface public void clipboard(String param1, String param2) { }
        @JavascriptInterface public void MatInterface(String param1, String[] param2) { }
        @JavascriptInterface public void reloadBtn() { }
        @JavascriptInterface public void openSystemBrowser(String param1, String param2, String param3, String param4) { }
        @JavascriptInterface public void kakaoLogin() { }
        @JavascriptInterface public void kakaoLink(String param1, String param2, String param3, String param4, String param5, String param6, String param7) { }
        @JavascriptInterface public void cutImgShare(String param1, String param2) { }
        @JavascriptInterface public void showShareableApp(String param1, String param2) { }
        @JavascriptInterface public void setTnkActionCompleted() { }
        @JavascriptInterface public void canPingerPrintScan() { }
        @JavascriptInterface public void changeGnb(int index) { }
        @JavascriptInterface public void setQscrollVisible(String str) { }
        @JavascriptInterface public void openMobileLive(int liveIndex) { }
        @JavascriptInterface public void openMobileLive(int liveIndex, String liveItemCode, String liveBannerNo) { }
        @JavascriptInterface public void BasketCnt(String str) { }
        @JavascriptInterface public void appAutoLogin() {
            // Runs the login flow with the host activity. When it reports back, onLoginChecked
            // finishes that activity.
            CommonUtil.runLoginFlow(activity, isLogin -> onLoginChecked(isLogin));
        }

        /**
         * Stores the page's close function name in the "com.obnevan" preferences. closeLayer
         * overwrites it with the string "empty".
         */
        @JavascriptInterface public void openLayer(String pCloseFuncName) {
            Log.d("GHTEST_LAYER_TEST", "closeFuncName: " + pCloseFuncName);
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).edit();
            editor.putString("closeFuncName", pCloseFuncName);
            editor.commit();
        }
        @JavascriptInterface public void closeLayer() {
            Log.d("GHTEST_LAYER_TEST", "closeLayer");
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).edit();
            editor.putString("closeFuncName", "empty");
            editor.commit();
        }
        @JavascriptInterface
        public void showIconCheckConfirm(String msg) {
            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + msg);
            // The dialog is built on the main thread because this method is called on the
            // JavaScript bridge thread.
            new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new IconWithConfirmDialog(
                    requireActivity(), msg, null,
                    null, "확인", true, 0, 0,
                    new IconWithConfirmDialog.OnClickListener() {
                        @Override
                        public void onLeftBtnClick() {

                        }

                        @Override
                        public void onRightBtnClick() {

                        }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            });
        }

        /**
         * Parses a JSON argument. "title" is required, and a missing title throws JSONException
         * back to the caller. content, btnText, funcName, width and titleBold are optional. For
         * {"title":"A","funcName":"done()"}, the right button runs javascript:done(), and without
         * funcName it runs nothing.
         */
        @JavascriptInterface public void showIconChkConfirm(String jsonMsg) throws JSONException {
            JSONObject jsonObject = new JSONObject(jsonMsg);
            Log.d("GHTEST_JSON", "jsonData: " + jsonObject);
            String title = jsonObject.getString("title");
            String msg = jsonObject.optString("content", null);
            String rightBtnTxt = jsonObject.optString("btnText", "확인");
            String rightBtnCallback = jsonObject.optString("funcName", null);
            int isTxtLink = jsonObject.optInt("width", 0);
            boolean isTitleBold = jsonObject.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + msg);


            new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new IconWithConfirmDialog(
                    requireActivity(), title, msg, null,
                    rightBtnTxt, isTitleBold, 0, isTxtLink,
                    new IconWithConfirmDialog.OnClickListener() {
                        @Override
                        public void onLeftBtnClick() {

                        }

                        @Override
                        public void onRightBtnClick() {
                            // The callback is queued on the main thread and run through
                            // runJavascript as a javascript: URL.
                            if (rightBtnCallback != null) {
                                new Handler(Looper.getMainLooper())
                                        .post(() -> runJavascript(rightBtnCallback));
                            }
                        }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            });
        }

        /**
         * Takes the same JSON fields as showIconChkConfirm. It differs only by passing 1 instead
         * of 0 for the seventh dialog argument.
         */
        @JavascriptInterface public void showIconWarningConfirm(String jsonMsg) throws JSONException {
            JSONObject jsonObject = new JSONObject(jsonMsg);
            Log.d("GHTEST_JSON", "jsonData: " + jsonObject);
            String title = jsonObject.getString("title");
            String msg = jsonObject.optString("content", null);
            String rightBtnTxt = jsonObject.optString("btnText", "확인");
            String rightBtnCallback = jsonObject.optString("funcName", null);
            int isTxtLink = jsonObject.optInt("width", 0);
            boolean isTitleBold = jsonObject.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + msg);


            new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new IconWithConfirmDialog(
                    requireActivity(), title, msg, null,
                    rightBtnTxt, isTitleBold, 1, isTxtLink,
                    new IconWithConfirmDialog.OnClickListener() {
                        @Override
                        public void onLeftBtnClick() {

                        }

                        @Override
                        public void onRightBtnClick() {
                            if (rightBtnCallback != null) {
                                new Handler(Looper.getMainLooper())
                                        .post(() -> runJavascript(rightBtnCallback));
                            }
                        }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            });
        }

        /**
         * The two-button variant reads btnLeftText (default "취소"), btnRightText (default "확인"),
         * funcLeftName and funcRightName. Each button runs its own callback only if that name was
         * given.
         */
        @JavascriptInterface public void showIconChkTwoBtnConfirm(String jsonMsg) throws JSONException {
            JSONObject jsonObject = new JSONObject(jsonMsg);
            Log.d("GHTEST_JSON", "jsonData: " + jsonObject);
            String title = jsonObject.getString("title");
            String msg = jsonObject.optString("content", null);
            String leftBtnTxt =  jsonObject.optString("btnLeftText", "취소");
            String rightBtnTxt = jsonObject.optString("btnRightText", "확인");
            String leftBtnCallback = jsonObject.optString("funcLeftName", null);
            String rightBtnCallback = jsonObject.optString("funcRightName", null);
            int isTxtLink = jsonObject.optInt("width", 0);
            boolean isTitleBold = jsonObject.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + msg);


            new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new IconWithConfirmDialog(
                    requireActivity(), title, msg, leftBtnTxt,
                    rightBtnTxt, isTitleBold, 0, isTxtLink,
                    new IconWithConfirmDialog.OnClickListener() {
                        @Override
                        public void onLeftBtnClick() {
                            if (leftBtnCallback != null) {
                                new Handler(Looper.getMainLooper())
                                        .post(() -> runJavascript(leftBtnCallback));
                            }
                        }

                        @Override
                        public void onRightBtnClick() {
                            if (rightBtnCallback != null) {
                                new Handler(Looper.getMainLooper())
                                        .post(() -> runJavascript(rightBtnCallback));
                            }
                        }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            });
        }

        /**
         * Takes the same fields as showIconChkTwoBtnConfirm, passing 1 instead of 0 for the
         * seventh dialog argument.
         */
        @JavascriptInterface public void showIconWarningTwoBtnConfirm(String jsonMsg) throws JSONException {
            JSONObject jsonObject = new JSONObject(jsonMsg);
            Log.d("GHTEST_JSON", "jsonData: " + jsonObject);
            String title = jsonObject.getString("title");
            String msg = jsonObject.optString("content", null);
            String leftBtnTxt =  jsonObject.optString("btnLeftText", "취소");
            String rightBtnTxt = jsonObject.optString("btnRightText", "확인");
            String leftBtnCallback = jsonObject.optString("funcLeftName", null);
            String rightBtnCallback = jsonObject.optString("funcRightName", null);
            int isTxtLink = jsonObject.optInt("width", 0);
            boolean isTitleBold = jsonObject.optBoolean("titleBold", false);

            Log.d("GHTEST_NATIVE", "showIconCheckCOnfirm msg: " + msg);


            new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new IconWithConfirmDialog(
                    requireActivity(), title, msg, leftBtnTxt,
                    rightBtnTxt, isTitleBold, 1, isTxtLink,
                    new IconWithConfirmDialog.OnClickListener() {
                        @Override
                        public void onLeftBtnClick() {
                            if (leftBtnCallback != null) {
                                new Handler(Looper.getMainLooper())
                                        .post(() -> runJavascript(leftBtnCallback));
                            }
                        }

                        @Override
                        public void onRightBtnClick() {
                            if (rightBtnCallback != null) {
                                new Handler(Looper.getMainLooper())
                                        .post(() -> runJavascript(rightBtnCallback));
                            }
                        }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            });
        }

        /**
         * Uses the other confirm dialog class. Confirm maps to funcRightName and cancel maps to
         * funcLeftName. Unlike the icon variants, the dialog is created directly, without posting
         * to the main looper.
         */
        @JavascriptInterface public void showTwoBtnConfirm(String jsonMsg) throws JSONException {
            JSONObject jsonObject = new JSONObject(jsonMsg);
            Log.d("GHTEST_JSON", "jsonData: " + jsonObject);
            String title = jsonObject.getString("title");
            String msg = jsonObject.optString("content", null);
            String leftBtnTxt =  jsonObject.optString("btnLeftText", "취소");
            String rightBtnTxt = jsonObject.optString("btnRightText", "확인");
            String leftBtnCallback = jsonObject.optString("funcLeftName", null);
            String rightBtnCallback = jsonObject.optString("funcRightName", null);
            int isTxtLink = jsonObject.optInt("width", 0);
            boolean isTitleBold = jsonObject.optBoolean("titleBold", false);

            Dialog dialog = new HmallConfirmDialog(
                    requireContext(),
                    title, msg, leftBtnTxt, rightBtnTxt, isTxtLink,
                    new HmallConfirmDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            if (rightBtnCallback != null) {
                                new Handler(Looper.getMainLooper())
                                        .post(() -> runJavascript(rightBtnCallback));
                            }
                        }

                        @Override
                        public void onCancelClick() {
                            if (leftBtnCallback != null) {
                                new Handler(Looper.getMainLooper())
                                        .post(() -> runJavascript(leftBtnCallback));
                            }
                        }
            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        }

        /**
         * A single-button confirm. Confirm posts runJavascript with the funcName value, and cancel
         * does nothing.
         */
        @JavascriptInterface public void showConfirm(String jsonMsg) throws JSONException {
            JSONObject jsonObject = new JSONObject(jsonMsg);
            Log.d("GHTEST_JSON", "jsonData: " + jsonObject);
            String title = jsonObject.getString("title");
            String msg = jsonObject.optString("content", null);
            String rightBtnTxt = jsonObject.optString("btnText", "확인");
            String rightBtnCallback = jsonObject.optString("funcName", null);
            int isTxtLink = jsonObject.optInt("width", 0);
            boolean isTitleBold = jsonObject.optBoolean("titleBold", false);

            Dialog dialog = new HmallConfirmDialog(
                    requireContext(),
                    title, msg, null, rightBtnTxt, isTxtLink,
                    new HmallConfirmDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            new Handler(Looper.getMainLooper())
                                    .post(() -> runJavascript(rightBtnCallback));
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }

        @JavascriptInterface public void readUsrInfo() { }
        @JavascriptInterface public void setExpandGnbAndHold(String str) { }
        /**
         * The guide popup opens only when the activity's exact class is PushListPMSActivity.
         * Because getClass is compared with ==, subclasses do not match.
         */
        @JavascriptInterface public void showDeviceNotiPermissionGuidePopup() {
            Log.d("UX-11707 JavascriptInterface PushListRequest showDeviceNotiPermissionGuidePopup()");
            if (activity != null) {
                if (activity.getClass() == PushListPMSActivity.class) {
                    ((PushListPMSActivity) activity).showDeviceAlrimGuideDialog();
                }
            }
        }
        /**
         * The result reaches the page as getDeviceNotiPermissionCallback('Y') or ('N'). Targeting
         * 33 on a device with API level 34, the POST_NOTIFICATIONS permission is checked.
         * Targeting 31 on the same device, or if the lookup fails and the target stays 0, the
         * app-wide notifications setting is checked instead.
         */
        @JavascriptInterface
        public void getDeviceNotiPermission() { //권한 설정여부에만 집중
            Log.d("UX-11707 JavascriptInterface PushListRequest getDeviceNotiPermission()");
            int appTargetSdkVersion = 0;
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
                appTargetSdkVersion = info.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(e.getMessage());
            }
            // Android 13(33) 이상이고 앱의 타겟 SDK도 33 이상이면 POST_NOTIFICATIONS 런타임 권한으로 체크
            if (appTargetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) { //권한이 부여된 경우
                    Log.d("UX-11707 PushListRequest POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");
                    new Handler(Looper.getMainLooper()).post(this::notifyPermissionGranted);
                } else { //권한이 거부된 경우
                    Log.d("UX-11707 PushListRequest POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");
                    new Handler(Looper.getMainLooper()).post(this::notifyPermissionDenied);
                }
            } else {
                Log.d("UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : "+NotificationManagerCompat.from(context).areNotificationsEnabled());
               // Android 13(33) 미만이거나 앱의 타겟 SDK가 33 미만이면 알림허용 설정여부를 체크
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    Log.d("UX-11707 AOS 33 under PushListRequest POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");
                    new Handler(Looper.getMainLooper()).post(this::notifyNotificationsEnabled);
                } else {
                    Log.d("UX-11707 AOS 33 under PushListRequest POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXXX");
                    new Handler(Looper.getMainLooper()).post(this::notifyNotificationsDisabled);
                }
            }
        }
        /**
         * Each of the four notify methods evaluates script on the fragment's webView and runs from
         * a main-thread post. Each Y or N pair sends the same script, and the null check skips the
         * call when the view is gone.
         */
        public final void notifyNotificationsDisabled() {
            if( webView != null ) {
                webView.evaluateJavascript("getDeviceNotiPermissionCallback('N')", null);
            }
        }
        public final void notifyNotificationsEnabled() {
            if( webView != null ) {
                webView.evaluateJavascript("getDeviceNotiPermissionCallback('Y')", null);
            }
        }
        public final void notifyPermissionDenied() {
            if (webView != null) {
                webView.evaluateJavascript("getDeviceNotiPermissionCallback('N')", null);
            }
        }
        public final void notifyPermissionGranted() {
            if( webView != null ) {
                webView.evaluateJavascript("getDeviceNotiPermissionCallback('Y')", null);
            }
        }

        @JavascriptInterface
        public void openDrawer() { }
        @JavascriptInterface
        public void closeDrawer() {
        }
        @JavascriptInterface
        public void ToastMsg(String msg, String align) { }
        @JavascriptInterface
        public void chkLogin() { }
        @JavascriptInterface
        public void voiceSearch() { }
        @JavascriptInterface
        public void tagInterface(String str) { }
        @JavascriptInterface
        public void setGnbVisible(String str) { }
        @JavascriptInterface
        public void setRecentItemList(String str) { }
        @JavascriptInterface
        public void setTitle(String str) { }
        @JavascriptInterface
        public void setSearchTitle(String str) { }
        @JavascriptInterface
        public void setDefaultTab() { }
        @JavascriptInterface
        public void selectImageApp(String fileName) { }
        @JavascriptInterface
        public void selectImageApp(int maxCount, int kind, String callback) { }
        @JavascriptInterface
        public void zoomEnable(String str) { }
        @JavascriptInterface
        public void setLogin(String id, String token) { }
        @JavascriptInterface
        public void setSlide(String str) { }
        /**
         * Sends the stored badge count to the page. With badge_count 5, the page receives
         * javascript:getpushNoticeCountCallback('5'), and with none stored it receives '0'.
         */
        @JavascriptInterface
        public void getpushNoticeCount() {
            Log.d("JavascriptInterface getpushNoticeCount()", "getpushNoticeCount()");
            if( webView != null )
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("badge_prefs", Context.MODE_PRIVATE);
                            webView.loadUrl("javascript:getpushNoticeCountCallback('"+sharedPreferences.getInt("badge_count", 0)+"')");
                            Log.d("UX-10666 saveBadgeCount : ", sharedPreferences.getInt("badge_count", 0));
                        } catch (Exception e) {
                            Log.e("Error msg : " + e.getMessage());
                        }
                    }
                });
        }
        @JavascriptInterface public void savePingerPrintUseId(String str) { }
        @JavascriptInterface public void refreshAppzine() { }
        /**
         * Opens the URL in WebActivity directly, bypassing handleUrl's routing and its shutdown of
         * a previous WebActivity.
         */
        @JavascriptInterface public void openWebAct(String url) {
            Log.i("DUER", "== 새창으로 링크이동");
            Log.d("GHTEST_", "openWebAct url: " + url);
            openUrlInWebActivity(url);
        }
        @JavascriptInterface public void openWebviewDialog(String url, int width, int height) {
            // Posted because the layer dialog must be built on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> showWebviewDialog(url, width, height));
        }

        /**
         * 레이어 형태의 웹뷰 다이얼로그를 표시합니다.
         */
        public final void showWebviewDialog(String url, int width, int height) {
            // The listener connects events from the layer dialog's own page back to the fragment.
            // It sends analytics, loads pages and runs callbacks in the fragment's webView, and
            // repeats the notification-permission check.
            HmallWebviewLayerDialog dialog = new HmallWebviewLayerDialog(requireContext(), url, width, height,
                    new HmallWebviewLayerDialog.OnDialogListener() {
                        @Override
                        public void GADataSend_Event(@NonNull Map<String, String> param) {
                            analytics.sendEventData(param);
                        }

                        @Override
                        public void GA_DATA(@Nullable String param) {
                            // webAppInterface is created on demand here in case it was never set
                            // when the dialog calls back.
                            if (webAppInterface == null) {
                                webAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(requireActivity());
                            }
                            if (!StringUtil.isEmpty(param)) {
                                webAppInterface.GA_DATA(param);
                            }
                        }

                        @Override
                        public void closeAndMovePage(String moveUrl) {
                            // The move target loads in the fragment's webView, not inside the
                            // layer dialog.
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(moveUrl);
                                }
                            });
                        }

                        @Override
                        public void closeAndOpenNewWebviewDialog(String newUrl, int newWidth, int newHeight) {
                            // The replacement dialog goes through openWebviewDialog, so it is also
                            // built on the main thread.
                            AndroidJS.this.openWebviewDialog(newUrl, newWidth, newHeight);
                        }

                        @Override
                        public void closeWebviewDialog(@Nullable String pCallback) {
                            // The callback runs as a javascript: URL in the fragment's webView. A
                            // null callback does nothing.
                            if (pCallback != null) {
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.loadUrl("javascript:" + pCallback);
                                    }
                                });
                            }
                        }

                        @Override
                        public void getDeviceNotiPermission() {
                            Log.d("UX-11707 JavascriptInterface HmallWebviewLayerDialog getDeviceNotiPermission()");
                            int appTargetSdkVersion = 0;
                            try {
                                appTargetSdkVersion = requireContext().getPackageManager()
                                        .getApplicationInfo(requireContext().getPackageName(), 0).targetSdkVersion;
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.e(e.getMessage());
                            }
                            // Uses the same two-way decision as getDeviceNotiPermission, based on
                            // the target SDK and device API level, and the reply also goes to the
                            // fragment's webView.
                            if (appTargetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                    Log.d("UX-11707 POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");
                                    new Handler(Looper.getMainLooper()).post(AndroidJS.this::notifyPermissionGranted);
                                } else {
                                    Log.d("UX-11707 POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");
                                    new Handler(Looper.getMainLooper()).post(AndroidJS.this::notifyPermissionDenied);
                                }
                            } else {
                                Log.d("UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : " + NotificationManagerCompat.from(getContext()).areNotificationsEnabled());
                                if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                                    Log.d("UX-11707 AOS 33 under POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");
                                    new Handler(Looper.getMainLooper()).post(AndroidJS.this::notifyNotificationsEnabled);
                                } else {
                                    Log.d("UX-11707 AOS 33 under POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");
                                    new Handler(Looper.getMainLooper()).post(AndroidJS.this::notifyNotificationsDisabled);
                                }
                            }
                        }

                        @Override
                        public void javascriptCallFromApp(@Nullable String pCallback) {
                            if (pCallback != null) {
                                new Handler(Looper.getMainLooper()).post(() -> AndroidJS.this.runJavascript(pCallback));
                            }
                        }

                        @Override
                        public void showDeviceNotiPermissionGuidePopup() {
                            Log.d("UX-11707 JavascriptInterface HmallWebviewLayerDialog showDeviceNotiPermissionGuidePopup()");
                            // The guide popup is shown by the static WebActivity instance, if
                            // there is one, rather than by this fragment's activity.
                            if (WebActivity.pWebActivity != null) {
                                WebActivity.pWebActivity.showDeviceAlrimGuideDialog();
                            }
                        }
                    });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Dims the content behind the layer to half strength.
            dialog.getWindow().setDimAmount(0.5F);
            dialog.show();
        }
        @JavascriptInterface public void refreshSwipeOnOff(String str) { }
        @JavascriptInterface public void shakingPhoneApp() { }
        @JavascriptInterface public void openAppLoginView() { }
        @JavascriptInterface public void openAppSettingView(String str) { }
        @JavascriptInterface public void setPMS(String str1, String str2, String str3, String str4) { }
        @JavascriptInterface public void goodLDLink(String ldlink) { }
        @JavascriptInterface public void showDetailApp(String url, String str2) { }
        @JavascriptInterface public void flexibleUpdate(int i1, int i2, String jsCallback) { }
        @JavascriptInterface public void startPingerPrintScan() { }
        @JavascriptInterface public void getPingerPrintScanSetting() { }
        @JavascriptInterface public void setPingerPrintScan(String guideMsg) { }
        @JavascriptInterface public void setPmsSetConfig(String setYn, String startHour, String endHour) { }
        @JavascriptInterface public void getPingerPrintUseId() { }
        @JavascriptInterface public void removeFingerPrintUseId() { }
        @JavascriptInterface public void returnValue(String str) { }
        @JavascriptInterface public void selectImageAppForBT(String str) { }
        @JavascriptInterface public void selectImageAppForHT(String str) { }
        @JavascriptInterface public void setURL(String url) {
            Log.d("JavascriptInterface setURL");
            // Only URLs containing categoryBrandPath are loaded, posted to the UI thread. Any
            // other URL is ignored.
            if(url.indexOf(StaticParameter.categoryBrandPath) != -1) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
            }
        }
        @JavascriptInterface
        public void showBasketToast() {

            CommonUtil.showWebLinkToast(getContext(), activity);
        }
        @JavascriptInterface public void setDetailtabOffsetTop(int i1) { }
        /**
         * Returns Unit because the login flow's callback is a Kotlin function. The finish is
         * posted with no delay, so it runs on the main thread after the current message completes.
         */
        public final Unit onLoginChecked(Boolean isLogin) {
            Log.d("[JavascriptInterface] > [LOGIN] login check end, isLogin ? : " + isLogin);
            // 로그인 확인이 끝나면 현재 화면을 닫는다.
            new Handler(Looper.getMainLooper()).postDelayed(()-> finishActivity(), 0L);
            return null;
        }

        public final void finishActivity() {
            // Finishes the activity passed to the AndroidJS constructor.
            this.activity.finish();
        }

        @JavascriptInterface public void goBackApp() { }
        /**
         * A null callback is ignored. Otherwise runJavascript is queued on the main thread.
         */
        @JavascriptInterface public void javascriptCallFromApp(String pCallback) {
            if (pCallback != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> runJavascript(pCallback));
            }
        }
        /**
         * Must run on the main thread, and every caller in this class posts before calling it. The
         * callback "done()" loads as javascript:done().
         */
        public final void runJavascript(String pCallback) {
            webView.loadUrl("javascript:" + pCallback);
        }
        /**
         * These three setters are written from the bridge thread and read in
         * doUpdateVisitedHistory on the UI thread. After a change, only the new substring triggers
         * the rewind to WebActivity.
         */
        @JavascriptInterface public void updateTermsUrl(String val) { termsUrl = val; }
        @JavascriptInterface public void updatePrivacyUrl(String val) { privacyUrl = val; }
        @JavascriptInterface public void updateEscrowUrl(String val) { escrowUrl = val; }
        @JavascriptInterface
        public void GADataSend_Event(Map<String, String> param) {
            Log.d("JavascriptInterface GADataSend_Event");
            // The event map is passed straight through to the analytics builder.
            analytics.sendEventData(param);
        }
        @JavascriptInterface
        public void GADataSend_Screen(Map<String, String> param) {
            Log.d("JavascriptInterface GADataSend_Screen");
            // A null screen map is skipped. The event and e-commerce variants pass their arguments
            // on without a check.
            if (param != null) {
                analytics.sendScreenData(param);
            }
        }
        @JavascriptInterface
        public void GADataSend_Ecommerce(String marketingAction, Map<String,String> impression, Map<String, Map<String,String>> products, Map<String,String> event_custom_dimension) {
            Log.d("JavascriptInterface GADataSend_Ecommerce");
            analytics.sendEcommerceData( marketingAction, impression, products, event_custom_dimension );
        }
    }

    /**
     * 지정된 URL 을 WebActivity 로 실행합니다.
     * Fragment 환경에서 Activity 시작 시 플래그를 설정합니다.
     *
     * @param realUrl 실행할 URL 문자열
     */
    public final void openUrlInWebActivity(String realUrl) {
        // Unlike handleUrl, this does not finish an existing WebActivity. It adds
        // REORDER_TO_FRONT, so an existing WebActivity instance is brought forward instead of a
        // new one being created.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(StaticParameter.urlKey, realUrl);
        intent.putExtra("fromPushList", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * 지정된 URL 로 웹뷰 로드를 수행합니다.
     * 첫 페이지 로드 전에는 WebView 가 없으면 pendingLoad 플래그로 로드를 지연하고,
     * 로드 후에는 에러 화면이 보이는 경우에만 다시 로드합니다.
     */
    public void loadUrlIfReady() {
        // Before the first page finishes, a missing webView only sets pendingLoad for
        // onCreateView, and an existing one loads the URL. Once cookies are ready, the URL is
        // reloaded only while the error layout is visible.
        if (!cookiesReady) {
            if (webView == null) {
                pendingLoad = true;
                return;
            }
        } else if (errorLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        webView.loadUrl(url);
    }
}
