/*
 * Loading activity that receives deep links and sends them to the right screen. onCreate stores
 * the FirebaseAnalytics instance and, if none is cached yet, fetches the app instance ID into the
 * shared GoogleAnalyticsBuilder.ga4_cid slot, then calls handleDeepLink. If a required permission
 * is missing, the link is cleaned, saved to preferences and InitActivity is opened. Otherwise
 * initTrackers starts push, restores the scheme prefix and starts the trackers, a GA screen hit
 * may be sent, and a copy of the intent goes to routeIntent. routeIntent picks WebActivity,
 * MainActivity or InitActivity from the link's shape and the login state. Push setup registers the
 * device and, once that succeeds, asks for new messages through the static tms field.
 */
package com.obnevan.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.nordatra.mls.LibraryManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnevan.R;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.util.CookieSyncManagerHelper;
import com.obnevan.main.mobilelive.util.LayoutHelper;
import com.obnevan.main.mobilelive.util.MLGATaggingHelper;
import com.obnevan.main.mobilelive.vo.MLQuestionVO;
import com.obnevan.main.mobilelive.vo.MobileLiveActivityVO;
import com.obnevan.push.NotificationClickResultActivity;
import com.obnevan.splash.InitActivity;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.igaworks.v2.core.AdBrixRm;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.api.request.NewMsg;
import com.tms.sdk.common.util.NotificationConfig;
import com.tnkfactory.ad.TnkSession;

import java.util.HashMap;
import java.util.Map;

import kr.co.cyviro.tracker.CyviRo;

import common.ConfigProvider;
import common.FlagChecker;
import common.Logger;
import common.SessionChecker;
import common.AppConstants;

import org.json.JSONObject;

/**
 * 딥링크 수신시 로딩 액티비티
 */
public class PaymentReceiverActivity extends Activity {

    /**
     * Log tag built once per instance from a decoded string.
     */
    private String logTag = MLQuestionVO.decodeXorString("");

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first initialises this class; setupPush posts its token request through it.
     */
    private static final Handler mainHandler = new Handler();

    private Intent launchIntent;

    /**
     * Shared by all instances; assigned in setupPush and read by requestNewMessages, so that
     * method depends on setupPush having run first.
     */
    public static transient TMS tms;


    public static Handler getMainHandler() { return mainHandler; }

    /**
     * Static bridge that runs the given activity's requestNewMessages; setupPush's device-cert
     * callback calls it.
     */
    public static void fetchNewMessages(PaymentReceiverActivity activity, SharedPreferences pref) { activity.requestNewMessages(pref); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // Obtain the FirebaseAnalytics instance.
            GoogleAnalyticsBuilder.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

            // The instance ID is only fetched while the shared slot is still null, so a successful
            // fetch happens at most once until that slot is cleared.
            if(GoogleAnalyticsBuilder.ga4_cid[0] == null) {
                //유저의 앱 인스턴스 ID 가져오기
                FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed task leaves the slot null, so the next onCreate tries again.
                        if (task.isSuccessful()) {
                            GoogleAnalyticsBuilder.ga4_cid[0] = task.getResult();
                        }
                    }
                });
            }
        }catch (Exception e){
            // Analytics setup errors are only logged, so deep-link handling below still runs.
            Logger.e(MLQuestionVO.decodeXorString(""), e);
        }

        //앱 딥링크 수신
        handleDeepLink();
    }

    /**
     * 딥링크 처리
     * 권한이 없으면 딥링크를 저장하고 초기화 화면으로 이동
     * 권한이 있으면 전달받은 딥링크로 이동
     */
    private void handleDeepLink() {
        //최소 권한 체크
        if((Build.VERSION.SDK_INT < 30 && !SessionChecker.hasPermission(getApplicationContext(), CookieSyncManagerHelper.decodeString("")))
                || (Build.VERSION.SDK_INT >= 30 && !SessionChecker.hasPermission(getApplicationContext(),MLQuestionVO.decodeXorString("")))) {

            // Reached when the permission needed for the running SDK level is missing; API levels
            // below 30 check one permission and 30 and above check another.
            Logger.d(CookieSyncManagerHelper.decodeString(""), MLQuestionVO.decodeXorString("")+ getIntent().getDataString());

            // The editor is opened before the null checks; nothing is written unless one of the
            // cases below matches.
            SharedPreferences.Editor pref = getSharedPreferences(CookieSyncManagerHelper.decodeString(""), Context.MODE_PRIVATE).edit();
            if (getIntent() != null && getIntent().getDataString() != null) {
                // Despite its name, this holds the position of a decoded marker in the link; -1
                // means the marker is absent.
                int intent = getIntent().getDataString().indexOf(MLQuestionVO.decodeXorString(""));

                // flag가 있으면 앱내 중복될테니 제거하고 저장한다
                if (intent > -1) {
                    // replaceAll treats both arguments as regular expressions; this removes one
                    // decoded pattern and then swaps a second for a third before the link is
                    // saved.
                    String deepLink = getIntent().getDataString().replaceAll(CookieSyncManagerHelper.decodeString(""), "").replaceAll(MLQuestionVO.decodeXorString(""), CookieSyncManagerHelper.decodeString(""));
                    pref.putString(AppConstants.PREF_DEEP_LINK, deepLink);
                    pref.commit();
                }
                // 카카오링크 등 외부에서 유입되는 경우
                else {
                    // Links on the Kakao scheme have the scheme plus a decoded suffix removed. The
                    // rest is kept only if it begins with AppConstants.SCHEME_PREFIX. On this path
                    // restoreSchemeSetting has not run, so the prefix still holds whatever value
                    // it had before.
                    if (getIntent().getDataString().startsWith(getString(R.string.kakao_scheme))) {
                        String deepLink = getIntent().getDataString().replaceAll(getString(R.string.kakao_scheme) + MLQuestionVO.decodeXorString(""), "");
                        if (deepLink.startsWith(AppConstants.SCHEME_PREFIX)) {
                            pref.putString(AppConstants.PREF_DEEP_LINK, deepLink);
                            pref.commit();
                        }
                    }
                }
            }

            // The activity finishes and returns here, so on this path no trackers start and no
            // routing happens.
            Intent intent = new Intent(PaymentReceiverActivity.this, InitActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // init tracker
        initTrackers();

        // init ad action
        Intent intent = getIntent();

        AdBrixRm.deeplinkEvent(PaymentReceiverActivity.this);

        Logger.d(logTag,CookieSyncManagerHelper.decodeString("")+intent.getDataString());

        // The GA hit and routing below only happen when the launch intent carries a data URI.
        if (intent!= null && intent.getDataString() != null) {
            try {
                if(intent.getDataString() != ""){
                    // A screen hit is sent only when the link contains a decoded marker.
                    if(intent.getDataString().contains(MLQuestionVO.decodeXorString(""))){
                        Map<String, String> map = new HashMap<String, String>();
                        // Dimension12 takes one of two decoded values, chosen by whether
                        // FlagChecker reports the remote config value as enabled.
                        String Config = ConfigProvider.getInstance(getApplication()).getConfig().getString(AppConstants.KEY_CONFIG);

                        if (FlagChecker.isEnabled(Config)) {
                            map.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12, CookieSyncManagerHelper.decodeString(""));
                        }else{
                            map.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12, MLQuestionVO.decodeXorString(""));
                        }

                        // If the client ID cannot be read, the error is printed and the hit is
                        // still sent without Dimension1.
                        try {
                            GoogleAnalyticsBuilder GA = new GoogleAnalyticsBuilder(PaymentReceiverActivity.this);
                            map.put(GoogleAnalyticsBuilder.GACustomKey.Dimension1, GA.getCid());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        map.put(GoogleAnalyticsBuilder.GACustomKey.Dimension16, CookieSyncManagerHelper.decodeString(""));
                        map.put(GoogleAnalyticsBuilder.GAHitKey.Title, MLQuestionVO.decodeXorString(""));
                        // getData() is non-null here because getDataString() was non-null.
                        map.put(GoogleAnalyticsBuilder.GAHitKey.CampaignUrl, intent.getData().toString());

                        //log
                        GoogleAnalyticsBuilder ga = new GoogleAnalyticsBuilder(PaymentReceiverActivity.this);
                        Logger.d(logTag,CookieSyncManagerHelper.decodeString("")+ map);
                        ga.GADataSend_Screen(map);
                    }
                }
            }catch (Exception e){
                // Any analytics failure is swallowed so that routing below still happens.
                e.printStackTrace();
            }
            // routing intent
            Intent routeFlagIntent = (Intent) intent.clone();
            // The intent is cloned so getIntent() itself is not changed; the copy gets a decoded
            // extra before routeIntent retargets it.
            routeFlagIntent.putExtra(MLQuestionVO.decodeXorString(""), CookieSyncManagerHelper.decodeString(""));
            routeIntent(routeFlagIntent);
        }
    }

    /**
     * Routes the deep-link intent. The intent is first retargeted to WebActivity and given
     * deep-link extras. The branches then decide whether it is started as is, or whether
     * InitActivity or MainActivity opens instead. Every path ends by finishing this activity.
     */
    private void routeIntent(Intent intent) {
        // 로그인 여부 체크
        boolean isLoggedIn = SessionChecker.getInstance().isLoggedIn(PaymentReceiverActivity.this, "");
        // 비로그인 상태일때 메인 띄워주는 로직
        if(!isLoggedIn){
            Logger.d(logTag, CookieSyncManagerHelper.decodeString(""));
            // When logged out, MainActivity is started with CLEAR_TASK, so the task is reset and
            // any screen started below sits on top of a fresh main screen.
            Intent intentTemp = new Intent(PaymentReceiverActivity.this, MainActivity.class);
            intentTemp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentTemp);
        }

        Logger.d(logTag, MLQuestionVO.decodeXorString(""));

        // setClass only changes the target component; the data URI and extras added earlier stay
        // on the intent.
        intent.setClass(PaymentReceiverActivity.this, WebActivity.class);
        if (intent!= null && intent.getDataString() != null){
            // First case: the link contains a decoded marker. The cleaned full URI is then passed
            // as EXTRA_DEEP_LINK, using the same two regex replacements as in handleDeepLink.
            int checkIndex = intent.getDataString().indexOf(CookieSyncManagerHelper.decodeString(""));
            //1. 딥링크와 외부앱호출시 전달용 쿼리스트링 있는 경우
            if(checkIndex > -1){
                Logger.d(logTag, MLQuestionVO.decodeXorString("")+ intent.getData().toString());
                intent.putExtra(AppConstants.EXTRA_DEEP_LINK, intent.getData().toString().replaceAll(CookieSyncManagerHelper.decodeString(""), "").replaceAll(MLQuestionVO.decodeXorString(""), CookieSyncManagerHelper.decodeString("")));
            }//2. 마이페이지 링크 안에 딥링크sp값이 쿼리스트링으로 전달될 경우
            else if(intent.getDataString().indexOf(MLQuestionVO.decodeXorString("")) > -1){
                //마이페이지 링크의 경우 intent.getData()값이 딥링크값으로 넘어옴.
                if(intent.getData() == null) {
                    // 메인코드가 null 이면 앱 구동이 안되어 있는 상태므로 앱구동 후 딥링크페이지화로 감.
                    if(MainActivity.instance == null){
                        // With no live MainActivity, the app is started through InitActivity with
                        // a route flag and this activity finishes.
                        Intent intentMainTemp = new Intent(PaymentReceiverActivity.this,
                                InitActivity.class);
                        intentMainTemp.putExtra(AppConstants.EXTRA_ROUTE_FLAG, CookieSyncManagerHelper.decodeString(""));
                        startActivity(intentMainTemp);
                        finish();
                    }else{
                        // With MainActivity alive, a boolean flag is written to preferences. Then
                        // the existing MainActivity is brought forward with REORDER_TO_FRONT
                        // instead of a new one being created.
                        SharedPreferences.Editor mainTempPref = getSharedPreferences(MLQuestionVO.decodeXorString(""), Context.MODE_PRIVATE).edit();
                        mainTempPref.putBoolean(CookieSyncManagerHelper.decodeString(""), true);
                        mainTempPref.commit();

                        Intent intentMainTemp = new Intent(PaymentReceiverActivity.this, MainActivity.class);
                        intentMainTemp.putExtra(AppConstants.EXTRA_ROUTE_FLAG, MLQuestionVO.decodeXorString(""));
                        intentMainTemp.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intentMainTemp);
                    }
                }else{
                    // Otherwise only the URI's query string is passed on as the deep link.
                    intent.putExtra(AppConstants.EXTRA_DEEP_LINK, intent.getData().getQuery());
                }
            }
        }

        // CLEAR_TOP with SINGLE_TOP reuses an existing WebActivity at the top instead of stacking
        // another copy.
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        //비로그인 이면서 딥링크 파라미터가 있을 경우 로그인페이지로 이동하고 로그인 시 해당 딥링크로 오게끔 처리 요청
        if(!isLoggedIn){
            // Logged-out users get an extra boolean on the WebActivity intent, read by the web
            // screen.
            intent.putExtra(CookieSyncManagerHelper.decodeString(""), true);
        }
        //마이페이지 체크
        if(intent.getData() != null && intent.getData().toString().endsWith(MLQuestionVO.decodeXorString(""))){
            // Links ending in a decoded suffix open the main screen instead of WebActivity, using
            // the same InitActivity or MainActivity choice as above.
            if(MainActivity.instance == null){
                Intent intentMainTemp = new Intent(PaymentReceiverActivity.this, InitActivity.class);
                intentMainTemp.putExtra(AppConstants.EXTRA_ROUTE_FLAG, CookieSyncManagerHelper.decodeString(""));
                startActivity(intentMainTemp);
                finish();
            }else{
                SharedPreferences.Editor mainTempPref = getSharedPreferences(MLQuestionVO.decodeXorString(""), Context.MODE_PRIVATE).edit();
                mainTempPref.putBoolean(CookieSyncManagerHelper.decodeString(""), true);
                mainTempPref.commit();
                Intent intentMainTemp = new Intent(PaymentReceiverActivity.this, MainActivity.class);
                intentMainTemp.putExtra(AppConstants.EXTRA_ROUTE_FLAG, MLQuestionVO.decodeXorString(""));
                intentMainTemp.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intentMainTemp);
            }
        }else if(intent.getData() != null && intent.getData().toString().startsWith(CookieSyncManagerHelper.decodeString(""))){
            // Links starting with a decoded prefix are handled by the MLS library rather than
            // opened in WebActivity.
            Logger.d(logTag, MLQuestionVO.decodeXorString("") + intent.getData().toString());

            // 오픈에어 MLS URL 얻음
            LibraryManager libraryManager = new LibraryManager();
            // The library reads its URL from this activity; an empty or null result means nothing
            // is stored and nothing is started.
            String osMlsUrl = libraryManager.getParams(PaymentReceiverActivity.this);

            // URL 없다면 진행하지 않음
            if(!TextUtils.isEmpty(osMlsUrl)) {
                // The URL is saved in preferences before MainActivity is brought forward with a
                // decoded route flag.
                SharedPreferences.Editor pref = getApplicationContext().getSharedPreferences(CookieSyncManagerHelper.decodeString(""), Context.MODE_PRIVATE).edit();
                pref.putString(AppConstants.PREF_OPEN_AIR_MLS_URL, osMlsUrl);
                pref.commit();

                //URL 이 있으면 메인으로 이동
                Intent intentMainTemp = new Intent(PaymentReceiverActivity.this, MainActivity.class);
                intentMainTemp.putExtra(AppConstants.EXTRA_ROUTE_FLAG, MLQuestionVO.decodeXorString(""));
                intentMainTemp.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intentMainTemp);
            }
        }else if(intent.getData() != null && intent.getData().toString().startsWith(getString(R.string.kakao_scheme))){
            // On the Kakao scheme, a query beginning with SCHEME_PREFIX or with a decoded prefix
            // opens WebActivity. Any other query, or none, restarts through InitActivity.
            if(intent.getData().getQuery() != null && intent.getData().getQuery().startsWith(AppConstants.SCHEME_PREFIX)){
                //WebActivity 이동처리
                startActivity(intent);
            }
            else if(intent.getData().getQuery() != null && intent.getData().getQuery().startsWith(CookieSyncManagerHelper.decodeString(""))){
                //WebActivity 이동처리
                startActivity(intent);
            }else{
                Intent intentMainTemp = new Intent(PaymentReceiverActivity.this, InitActivity.class);
                intentMainTemp.putExtra(AppConstants.EXTRA_ROUTE_FLAG, MLQuestionVO.decodeXorString(""));
                startActivity(intentMainTemp);
                finish();
            }
        }else{
            // Any other link opens WebActivity directly with the extras set above.
            startActivity(intent);
        }
        // Every path ends this activity here, including paths that already called finish above.
        finish();
    }

    /**
     * Starts push, restores the scheme prefix and starts two SDKs, in that order. It runs before
     * routeIntent, so routing already sees the restored prefix.
     */
    public void initTrackers(){

        //푸시
        setupPush();

        // Must run before routeIntent, whose Kakao branch compares the query against
        // AppConstants.SCHEME_PREFIX.
        restoreSchemeSetting();
        // 와이즈트래커 세션 데이터 초기화
        try {
            // Three session values are set before CyviRo.init; a failure in this block is printed
            // and logged, and the Tnk call below still runs.
            CyviRo.initSessionData(MLQuestionVO.decodeXorString(""), CookieSyncManagerHelper.decodeString(""));
            CyviRo.initSessionData(MLQuestionVO.decodeXorString(""), CookieSyncManagerHelper.decodeString(""));
            CyviRo.initSessionData(MLQuestionVO.decodeXorString(""), CookieSyncManagerHelper.decodeString(""));
            CyviRo.init(PaymentReceiverActivity.this);
        }
        catch (Exception e){
            e.printStackTrace();
            Logger.d(MLQuestionVO.decodeXorString("") + e);
        }
        // Tnk 세션 시작 알림
        try {
            // Wrapped separately, so a Tnk failure does not affect routing.
            TnkSession.applicationStarted(PaymentReceiverActivity.this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Sets up the TMS push client with values stored in preferences, then fetches the Firebase
     * token and registers the device. When registration returns the expected code, it asks for new
     * messages.
     */
    private void setupPush(){
        SharedPreferences prefs = getSharedPreferences(MLQuestionVO.decodeXorString(""), MODE_PRIVATE);

        // Kept in the static field so requestNewMessages can use the same client later.
        tms = TMS.getInstance(getApplicationContext());
        tms.setPopupSetting(false, getApplicationContext().getString(R.string.app_name));
        tms.setPopupNoti(true);

        // The app key and server URL come from preferences, falling back to the AppConstants
        // defaults when no value is stored.
        tms.setServerAppKey(prefs.getString(CookieSyncManagerHelper.decodeString(""), AppConstants.DEFAULT_APP_KEY));
        tms.setServerUrl(prefs.getString(MLQuestionVO.decodeXorString(""), AppConstants.DEFAULT_SERVER_URL));

        // Notification taps open NotificationClickResultActivity under a decoded key.
        NotificationConfig config = new NotificationConfig.Builder()
                .setActivityToMoveWhenClick(CookieSyncManagerHelper.decodeString(""), NotificationClickResultActivity.class)
                .create();
        tms.setNotificationConfig(config);

        // The background thread only posts to mainHandler, so the token request itself starts on
        // that handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Get updated push token.
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(Task<String> task) {
                                        // The push token is only updated on success; device
                                        // registration below runs whether or not the token was
                                        // fetched.
                                        if (task.isSuccessful()) {
                                            String refreshedToken = task.getResult();
                                            TMS.getInstance(getApplicationContext()).setPushToken(refreshedToken);
                                        }

                                        DeviceCert deviceCert = new DeviceCert(getApplicationContext());
                                        deviceCert.request(
                                                new APIManager.APICallback() {
                                                    @Override
                                                    public void response(String s, JSONObject jsonObject) {
                                                        SharedPreferences pref = getApplicationContext()
                                                                .getSharedPreferences(MobileLiveActivityVO.decodeString(""), Context.MODE_PRIVATE);

                                                        Logger.d(LayoutHelper.decodeString(""), MobileLiveActivityVO.decodeString("")+ s);
                                                        // Only a response code equal to a decoded value
                                                        // leads to the new-message request; any other code
                                                        // is logged as an error.
                                                        if (LayoutHelper.decodeString("").equals(s)) {
                                                            fetchNewMessages(PaymentReceiverActivity.this, pref);
                                                        } else {
                                                            Logger.e(MobileLiveActivityVO.decodeString("") + s);
                                                        }
                                                    }
                                                }
                                        );
                                    }
                                });
                    }
                });
            }
        }).start();
    }

    /**
     * Replaces AppConstants.SCHEME_PREFIX with a value saved in preferences. A missing or empty
     * stored value keeps the current prefix.
     */
    private void restoreSchemeSetting() {
        SharedPreferences pref
                = getSharedPreferences(CookieSyncManagerHelper.decodeString(""), Context.MODE_PRIVATE);
        String schemePrefix = pref.getString(MLQuestionVO.decodeXorString(""), "");

        if (schemePrefix != null && !schemePrefix.equals("")) {
            AppConstants.SCHEME_PREFIX = schemePrefix;
        }
    }

    /**
     * Requests new push messages through TMS. It reads the static tms field, so setupPush must
     * have run first.
     */
    private void requestNewMessages(SharedPreferences pref) {
        String maxUserMsgId;
        String startedMsgBasis;
        // While a decoded boolean flag is unset, both request arguments take fixed decoded initial
        // values.
        if (!pref.getBoolean(CookieSyncManagerHelper.decodeString(""), false)) {
            // first
            startedMsgBasis = CookieSyncManagerHelper.decodeString("");
            maxUserMsgId = MLQuestionVO.decodeXorString("");
        } else {
            // Later requests start from the largest user message ID TMS has stored.
            maxUserMsgId = tms.getMaxUserMsgId();
            startedMsgBasis = MLQuestionVO.decodeXorString("");

            // If that stored ID equals either of two decoded values, the request falls back to the
            // same initial values as the first request.
            if (tms.getMaxUserMsgId().equals(CookieSyncManagerHelper.decodeString(""))
                    || tms.getMaxUserMsgId().equals(MLQuestionVO.decodeXorString(""))) {
                startedMsgBasis = CookieSyncManagerHelper.decodeString("");
                maxUserMsgId = MLQuestionVO.decodeXorString("");
            }
        }

        NewMsg newMsg = new NewMsg(getApplicationContext());

        // The two values chosen above are sent, together with three fixed decoded arguments.
        newMsg.request(
                startedMsgBasis,
                maxUserMsgId,
                CookieSyncManagerHelper.decodeString(""),
                MLQuestionVO.decodeXorString(""),
                CookieSyncManagerHelper.decodeString(""),
                new APIManager.APICallback() {
                    @Override
                    public void response(String s, JSONObject jsonObject) {
                        // Only a response equal to a decoded code writes the completion flag; any
                        // other response leaves preferences unchanged.
                        if (MobileLiveActivityVO.decodeString("").equals(s)) {
                            SharedPreferences.Editor edit = pref.edit();
                            // 최신 메시지 가져오기 초기화 완료
                            edit.putBoolean(MLGATaggingHelper.decodeString(""), true);
                            edit.commit();
                        }
                    }
                }
        );
    }

}
