/*
 * Decides where the app goes on launch and logs how the user arrived. onCreate sets up window
 * insets, applies the saved domain override, then runs initLaunchFlow, which starts an
 * install-referrer connection and logs campaign data from any deep link. It then waits up to three
 * seconds for the shared WebView to initialize before checking the token and calling startProcess.
 * startProcess sends users without the needed phone permission to InitActivity, saving any deep
 * link for later. Otherwise it logs deep-link analytics and hands a copy of the intent to
 * selectWhichActivity, which picks the target from the URI and finishes this activity. The
 * settings written to StaticParameter are static and shared, so they are in place before any later
 * screen reads them.
 */
package com.obnevan.main;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.nordatra.mls.LibraryManager;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.LoginUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.common.view.SharedWebViewManager;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.igaworks.v2.core.AdBrixRm;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.TnkActionTracker;

/**
 * 앱의 최초 시작 액티비티
 */
public class GateActivity extends Activity implements InstallReferrerStateListener{
	public static final Handler mainHandler = new Handler();
    public String logTag = "GateActivity()";

	public InstallReferrerClient installReferrerClient;
	/**
	 * Reads the raw referrer string from the connected client, logs its UTM fields under the
	 * "install" flag, then closes the connection. It is only called from
	 * onInstallReferrerSetupFinished after an OK response, so the client is already connected.
	 */
	private void handleInstallReferrer() throws RemoteException {
		String referrerUrl = installReferrerClient.getInstallReferrer().getInstallReferrer();

		// our own logging
		try {
			logCampaignDetails(Uri.parse(referrerUrl), "install");
		} catch (UnsupportedEncodingException e) {
			Log.e(logTag,e);
		}

		// cleanup
		installReferrerClient.endConnection();
	}
	/**
	 * SharedPreferences에 저장된 init_url 로 도메인 설정을 적용
	 */
	private void initDomain(){
		SharedPreferences shared = getSharedPreferences("com.obnevan", MODE_PRIVATE);
		String initUrl = shared.getString("init_url", "");
		// An empty or missing init_url leaves every StaticParameter URL at its default. Any other
		// value first becomes both web base URLs, and the branches below then choose the matching
		// API base.
		if(null != initUrl && !initUrl.equals("")){
			StaticParameter.wwwBaseUrlAlt = initUrl;
			StaticParameter.wwwBaseUrlSecondary = initUrl;
			// The dev check is a substring match and runs first, so a URL containing the dev host
			// gets the dev API even when it also starts with another prefix. The stage and final
			// checks after it are prefix matches.
			if(initUrl.contains("dev.store.example"))
			{
				Log.d("[Domain] initDomain " + StaticParameter.wwwBaseUrlAlt);
				StaticParameter.apiBaseUrl = StaticParameter.devApiBaseUrl;
			}
			else if(initUrl.startsWith(StaticParameter.stgBaseUrl))
			{
				StaticParameter.wwwBaseUrlAlt = initUrl;
				StaticParameter.wwwBaseUrlSecondary = initUrl;
				StaticParameter.apiBaseUrl = StaticParameter.stgApiBaseUrl;
			}
			else if(initUrl.startsWith(StaticParameter.finalBaseUrl))
			{
				StaticParameter.wwwBaseUrlAlt = initUrl;
				StaticParameter.wwwBaseUrlSecondary = initUrl;
				StaticParameter.apiBaseUrl = StaticParameter.finalApiBaseUrl;
			}
			else if(initUrl.startsWith(StaticParameter.wwwBaseUrl) || initUrl.startsWith(StaticParameter.finalBaseUrl))
			{
				// 운영 도메인은 기본값을 그대로 사용한다.
			}
			else
			{
				// Any non-empty value that matches no known prefix is treated as development. It
				// gets the dev API, and its secondary URL is replaced by devBaseUrl, while the
				// primary URL keeps the stored value.
				Log.d("[Domain] initDomain " + StaticParameter.wwwBaseUrlAlt);
				StaticParameter.apiBaseUrl = StaticParameter.devApiBaseUrl;
				StaticParameter.wwwBaseUrlSecondary = StaticParameter.devBaseUrl;
			}
		}
		Log.d("init domain : " + StaticParameter.wwwBaseUrlAlt);
		Log.d("init api (UI) domain : " + StaticParameter.wwwBaseUrlSecondary);
		Log.d("init api domain : " + StaticParameter.apiBaseUrl);

	}

	/**
	 * The analytics setup here is wrapped in one catch, so a failure there never stops the
	 * navigation step below. Navigation begins only from the WebView-ready callback or the
	 * 3-second timeout.
	 */
	public final void initLaunchFlow(){
		try {
			//초기 1회성 캠페인 정보 뿌리기
			GoogleAnalyticsBuilder.firebaseAnalytics = FirebaseAnalytics.getInstance(GateActivity.this);
			// startConnection returns at once. The result arrives later in
			// onInstallReferrerSetupFinished, which needs installReferrerClient to be set already.
			installReferrerClient = InstallReferrerClient.newBuilder(GateActivity.this).build();
			installReferrerClient.startConnection(GateActivity.this);
			// The app instance id is fetched only while the shared slot is still null. A failed
			// task leaves it null, so a later launch tries again.
			if (GoogleAnalyticsBuilder.appInstanceId[0] == null) {
				FirebaseAnalytics.getInstance(GateActivity.this).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(@NonNull Task<String> task) {
						if (task.isSuccessful()) {
							GoogleAnalyticsBuilder.appInstanceId[0] = task.getResult();
						}
					}
				});
			}


			//외부 유입 루트 캠페인 정보
			if(getIntent().getData() != null) {
				Uri referrerUrl = getIntent().getData();

				// Only hierarchical URIs are logged, because logCampaignDetails reads getQuery,
				// which opaque URIs such as mailto: don't support.
				if (referrerUrl != null && referrerUrl.isHierarchical()) {
					try {
						logCampaignDetails(referrerUrl, "deeplink");
					} catch (UnsupportedEncodingException e) {
						Log.e(e.getMessage());
					}
				}
			}


		}catch (Exception e){
			Log.e("GateActivity GA4 ga4_cid : ",e);
		}
		Intent intent = getIntent();

		Log.d("[LOGIN] init WebView (start)");
		// WebView 초기화가 3초 안에 끝나지 않으면 그대로 진행한다.
		Handler mHandler = new Handler(message -> {
			SharedWebViewManager.shared().removeRefreshListener();
			// A data string containing appAuthName skips the token check and goes straight to
			// startProcess. Every other launch goes through checkToken first, and startProcess
			// runs in its callback.
			if(intent.getDataString() != null && intent.getDataString().indexOf(StaticParameter.appAuthName) > -1){
				startProcess();
			} else {

				new LoginUtil().checkToken("Payment",GateActivity.this, (s) ->{
					startProcess();
				});
			}
			return false;
		});
		// This is the 3-second fallback. If the WebView has not reported ready by then, the
		// handler above runs the same token and start logic.
		mHandler.sendEmptyMessageDelayed(0, 3000);

		// If the WebView finishes first, the pending timeout message is removed so the fallback
		// does not also run. The branch below then repeats the same appAuthName check as the
		// timeout path.
		SharedWebViewManager.shared().initialize(MainApplication.getInstance(), () ->{
			if (mHandler.hasMessages(0)) {
				mHandler.removeMessages(0);
			}
			Log.d("[LOGIN] init WebView (end)");
			if(intent.getDataString() != null && intent.getDataString().indexOf(StaticParameter.appAuthName) > -1){
				startProcess();
			} else {
				new LoginUtil().checkToken("Payment",GateActivity.this, (s) ->{
					startProcess();
				});
			}
			return null;
		});

	}


	private void startProcess (){
		Log.d("UX-10685 GateActivity startProcess() READ_PHONE_NUMBERS : "+CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS));
		// Before Android R the check is READ_PHONE_STATE, and from R on it is READ_PHONE_NUMBERS.
		// Missing the one for this OS version sends the user to InitActivity instead of routing
		// normally.
		if((Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)) ||
				(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !CommonUtil.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS))){
			//전화와 관련된 권한중 하나라도 없으면 InitActivity로 이동한다.
			SharedPreferences shared = getSharedPreferences(
					"com.obnevan", MODE_PRIVATE);
			SharedPreferences.Editor editor = shared.edit();

			if (getIntent() != null && getIntent().getDataString() != null) {
				if (getIntent().getDataString().indexOf(StaticParameter.mobileAppName) > -1) {
					// The deep link is stored under deferredUrlKey so it can be opened once
					// InitActivity is done. Removing the scheme prefix plus ":/" leaves the rest
					// starting at the second slash, for example "<prefix>://a/b" becomes "/a/b".
					String intentUrl = getIntent().getDataString().replaceAll("hmallmobile:/", "");

					editor.putString(StaticParameter.deferredUrlKey, intentUrl);
					editor.commit();
				} else if(getIntent().getDataString().startsWith(getString(R.string.kakao_scheme))){
					String intentUrl = getIntent().getDataString().replaceAll(getString(R.string.kakao_scheme)+"://kakaolink[?]", "");
					Log.d(">>>>>>>>>>> kakao intentUrl : "+intentUrl);

					if(intentUrl.startsWith(StaticParameter.wwwBaseUrlAlt)){
						editor.putString(StaticParameter.deferredUrlKey, intentUrl);
						editor.commit();
					}
				}
			}

			// The target is set by package and class name rather than by class literal.
			// launchAndFinish then removes this activity from the back stack.
			Intent initIntent = new Intent();
			initIntent.setComponent(new ComponentName(
					"com.obnevan",
					"com.obnevan.splash.InitActivity"));
			launchAndFinish(initIntent);
		}else{
			initApp();

			Intent intent = getIntent();
			AdBrixRm.o(this);


			if (intent != null && intent.getDataString() != null) {
				try {
					// A launch from the recents list replays the first intent. Clearing its extras
					// and data here means the old deep link is not logged again or routed again by
					// selectWhichActivity.
					if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
						Log.d("GHTEST GateActivity FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY !!!!");
						intent.replaceExtras(new Bundle());
						intent.setData(null);
					}
					if (intent.getDataString() != "") {
						if (intent.getDataString().contains("utm_source")) {
							Map<String, String> stringStringMap = new HashMap<>();
							// The login status is "Y" only when the stored encrypted customer
							// number property is non-null. If getting the client id fails, the
							// event is still sent without it.
							if (StringUtil.isNotNull(DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey))) {
								stringStringMap.put(GoogleAnalyticsBuilder.GACustomKey.loginStatus, "Y");
							} else {
								stringStringMap.put(GoogleAnalyticsBuilder.GACustomKey.loginStatus, "N");
							}

							try {
								GoogleAnalyticsBuilder gab = new GoogleAnalyticsBuilder(GateActivity.this);
								String cid = gab.getClientId();
								stringStringMap.put(GoogleAnalyticsBuilder.GACustomKey.clientId, cid);
							} catch (Exception e) {
								Log.e(e.getMessage());
							}

							stringStringMap.put(GoogleAnalyticsBuilder.GACustomKey.platform, "APP");
							stringStringMap.put(GoogleAnalyticsBuilder.GAHitKey.screenName, "deeplink");
							stringStringMap.put(GoogleAnalyticsBuilder.GAHitKey.screenUrl, intent.getData().toString());

							GoogleAnalyticsBuilder gab2 = new GoogleAnalyticsBuilder(GateActivity.this);
							Log.d(logTag, ">>>j4 startProcess() DeepLink_screen_Map  " + stringStringMap);
							gab2.sendEvent(stringStringMap);
						}
					}
				} catch (Exception e) {
					Log.e(e.getMessage());
				}
			}

			// A clone is routed, so the routing extras and component are set on the copy and not
			// on this activity's own intent.
			Intent intentClone = (Intent) intent.clone();
			intentClone.putExtra("sendActivity", "GateActivity");
			selectWhichActivity(intentClone);
		}
	}

	/**
	 * Returns true only the first time it is called after install or after the app data is
	 * cleared. It writes the flag at once, so every later call returns false, even within the same
	 * run.
	 */
	public boolean isFirstLaunch(){
		SharedPreferences pref = getSharedPreferences("isFirst", MODE_PRIVATE);
		boolean first = pref.getBoolean("isFirst",false);//저장된 파일이름 isFirst를  key 값으로 저장된 값이 있는지 확인. 아무값도 들어있지 않으면 false 를 반환
		if(first==false){//최초 실행시 true값을 넣어줌
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("isFirst",true);
			editor.commit();
		}
		return !first;
	}

	/**
	 * Sends one "campaign_details" event whose bundle holds source, medium, term, content and
	 * campaign, taken from utm_* pairs. If a string contains "://", only its query part is used. A
	 * raw install-referrer string such as "utm_source=a&utm_medium=b" is parsed as it is.
	 */
	public static void logCampaignDetails(Uri referrerUrl, String flag) throws UnsupportedEncodingException {

		String referrerString = referrerUrl.toString();
		Bundle bundle = new Bundle();

		// URL 형태면 쿼리 부분만 사용한다.
		if(referrerUrl.toString().contains("://")){
			// getQuery returns null when the URL has no query part. The null check below then
			// skips parsing, and the event is still logged with an empty bundle.
			referrerString = referrerUrl.getQuery();
		}


		if (referrerString != null) {
			// Each pair keeps the text after its first "=", decoded as UTF-8. For example,
			// "utm_source=news%20letter&utm_medium=email" gives source "news letter" and medium
			// "email". A pair with no "=" keeps the whole pair, because indexOf returns -1 and -1
			// + 1 = 0.
			String[] getUtmQueryString = referrerString.split("&");


			for (String queryString : getUtmQueryString) {
				// Keys are matched with contains, not equality, and the checks go in this order. A
				// pair whose text matches more than one key is stored only under the first match,
				// and a repeated key overwrites the earlier value.
				if (queryString.contains("utm_source")) {
					String source = queryString.substring(queryString.indexOf("=") + 1);
					bundle.putString("source", URLDecoder.decode(source, "UTF-8"));
				} else if (queryString.contains("utm_medium")) {
					String source = queryString.substring(queryString.indexOf("=") + 1);
					bundle.putString("medium", URLDecoder.decode(source, "UTF-8"));
				} else if (queryString.contains("utm_term")) {
					String source = queryString.substring(queryString.indexOf("=") + 1);
					bundle.putString("term", URLDecoder.decode(source, "UTF-8"));
				} else if (queryString.contains("utm_content")) {
					String source = queryString.substring(queryString.indexOf("=") + 1);
					bundle.putString("content", URLDecoder.decode(source, "UTF-8"));
				} else if (queryString.contains("utm_campaign")) {
					String source = queryString.substring(queryString.indexOf("=") + 1);
					bundle.putString("campaign", URLDecoder.decode(source, "UTF-8"));
				}
			}
		}

		// Uses the shared FirebaseAnalytics instance that initLaunchFlow assigns before it calls
		// this method.
		GoogleAnalyticsBuilder.firebaseAnalytics.logEvent("campaign_details",bundle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window draws behind the system bars, so the insets listener below must pad the
		// content by hand.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

		try {
			CommonUtil.setStatusBarStyle(getWindow(), 1234);
			View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
			ViewCompat.setOnApplyWindowInsetsListener(contentView, new OnApplyWindowInsetsListener() {
				@Override
				public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
					v.setBackground(new ColorDrawable(Color.WHITE));

					Insets statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
					Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
					Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
					// The bottom padding is the larger of the keyboard and navigation-bar insets.
					// For example, with a keyboard of 800 and a navigation bar of 48 it is 800,
					// and with the keyboard hidden it is 48.
					int bottomPadding = Math.max(imeInsets.bottom, systemBarsInsets.bottom);
					// Apply the insets as padding to the view.
					v.setPadding(
							0,
							statusBarsInsets.top,
							0,
							bottomPadding
					);

					return insets;
				}
			});
		}catch(Exception e){
			Log.e("GHTEST",e.getMessage());
		}

		Log.d("UX-10685 GateActivity onCreate()");
		// initDomain runs before initLaunchFlow, so the token check and routing see the overridden
		// base URLs.
		initDomain();
		initLaunchFlow();
	}

	@Override
	public void onInstallReferrerSetupFinished(int responseCode) {
		// The referrer is read only on the first launch. isFirstLaunch records the launch as it
		// checks it, so later setups just close the connection.
		if(responseCode == InstallReferrerClient.InstallReferrerResponse.OK){
			try {
				if(isFirstLaunch()) {
					handleInstallReferrer();
				} else {
					installReferrerClient.endConnection();
				}
			} catch (RemoteException e) {
				Log.e(logTag,e);
			}
		} else {
			installReferrerClient.endConnection();
		}
	}

	/**
	 * Turning off the transition animation and finishing right away makes this activity invisible
	 * in the flow and keeps it off the back stack.
	 */
	private void launchAndFinish(Intent intent) {
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	@Override
	public void onInstallReferrerServiceDisconnected() {

	}

	/**
	 * Applies the domain override again before starting the tracker. Any tracker exception is
	 * logged and does not stop routing.
	 */
	public void initApp() {
		initDomain();

		// 트래커 초기화
		try {
			TnkActionTracker.init(this);
		}catch(Exception e){
			Log.e(e.getMessage());
		}

	}

	/**
	 * 딥링크에 따라 이동할 액티비티를 정한다.
	 * @param i
	 */
	public final void selectWhichActivity (Intent i) {

		// flag picks the default target: WebActivity with CLEAR_TOP and SINGLE_TOP when it is
		// true, otherwise InitActivity with LoginChk. The deep-link branches below may replace
		// that target.
		Boolean flag = CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey);
		Log.d(logTag ,"#### GateActivity -> flag : " + flag);

		if(!flag){
			i.setComponent(new ComponentName(
					"com.obnevan",
					"com.obnevan.splash.InitActivity"));
			i.putExtra("LoginChk", true);
		}else{
			i.setClass(this, WebActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}

		String targetVersionStr="";
		int targetVersion;

		if(i.getDataString() != null) {
			int curVersion = ConstansUtil.getVersionCode(this);

			// A missing targetVersion parameter becomes the installed version code, and a
			// non-numeric one falls back to it too. In both cases no version dialog is shown.
			targetVersionStr = i.getData().getQueryParameter("targetVersion");
			if( targetVersionStr == null ){
				targetVersionStr = String.valueOf(curVersion);
			}

			try {
				targetVersion = Integer.parseInt(targetVersionStr);
			} catch (NumberFormatException e) {
				targetVersion = curVersion;
			}

			Log.d("GHTEST","targetVersion = "+targetVersion+"### curVersion = "+curVersion);

			String scheme = "";
			String host = "";
			String path = "";
			Uri url = i.getData();
			if (url != null) {
				scheme = url.getScheme();
				host = url.getHost();
				path = url.getPath();
			}

			// For example, targetVersion=120 on an installed version of 110 only adds the dialog
			// extra. None of the URL branches run, so the link opens on the default target.
			if (targetVersion > curVersion) {
				Log.d("GHTEST","해당 기능을 요구하는 버전이 실행 중인 앱 버전보다 높습니다.");
				i.putExtra(StaticParameter.targetVersionDialogShowKey,true);
			} else {
				// The branches are checked in this order: custom scheme, appAuthName, any "kakao"
				// text, "airmls:", then https /md links. A URI that fits more than one is handled
				// only by the first match.
				if (i.getDataString().indexOf("hmallmobile") > -1) {
					Log.d(logTag, "UX-14433 hmallmobile app scheme!!!! getData : " + i.getData().toString());
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Log.d(logTag, "### GateActivity -> hmallmobile-> putExtra url :" + i.getData().toString());
					Log.d("UX-10685 GateActivity selectWhichActivity() hmallmobile putExtra: "+i.getData().toString());

					if(flag){
						i.putExtra(StaticParameter.urlKey, i.getData().toString().replaceAll("hmallmobile:/", ""));
						Log.d("UX-10685 GateActivity selectWhichActivity() hmallmobile putExtra: "+i.getData().toString());
					}else{
						i.putExtra("initWebUrl", i.getData().toString().replaceAll("hmallmobile:/",""));
					}
				} else if (i.getDataString().indexOf(StaticParameter.appAuthName) > -1) {
					Log.d(logTag ,"### GateActivity -> " + StaticParameter.appAuthName);
					i.putExtra("appLink", i.getDataString());

					String randomNumberData =i.getData().getQueryParameter("randomNumber");
					Log.d("GHTEST","[APP LOGIN] ### GateActivity -> APP_LOGIN Parameter randomNumber: " + randomNumberData );

					if (CommonUtil.containsPushKey(StaticParameter.mlViewPagerActivityKey)) {
						i.setClass(this, MLViewPagerActivity.class);
					} else if(flag){
						Log.d("GHTEST","[APP LOGIN] MainAct GOGO");

						i.setClass(this, MainActivity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					}
					i.putExtra(StaticParameter.isSplashKey, "N");
					i.putExtra(StaticParameter.appAuthName,true);
					i.putExtra("randomNumber",randomNumberData);

				} else if (i.getDataString().indexOf("kakao") > -1) {
					Log.d(logTag ,"### GateActivity -> kakao");
					if(!flag){
						i.putExtra("initWebUrl", i.getData().getQuery());
					}else{
						i.putExtra(StaticParameter.urlKey, i.getData().getQuery());
					}

					// A link ending in "kakaolink" with flag true sets goMain in hmall_pref and
					// opens MainActivity moved to the front. When flag is false it goes to
					// InitActivity.
					if (i.getData().toString().endsWith("kakaolink")) {
						// 앱에서 앱으로 공유된 링크

						if (flag) {
							SharedPreferences pref = getSharedPreferences("hmall_pref", MODE_PRIVATE);
							SharedPreferences.Editor editor = pref.edit();
							editor.putBoolean("goMain", true);
							editor.commit();
							i.setClass(this, MainActivity.class);
							i.putExtra(StaticParameter.isSplashKey, "N");
							i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						} else {
							i.setComponent(new ComponentName(
									"com.obnevan",
									"com.obnevan.splash.InitActivity"));
							i.putExtra(StaticParameter.isSplashKey, "N");
						}
					} else if (i.getData().toString().startsWith(getString(R.string.kakao_scheme))) {
						// 웹에서 앱으로 공유된 카카오링크

						Log.d( ">>>>>>>>>>>> kakaolink111 : " + i.getData().toString().startsWith(getString(R.string.kakao_scheme)));
						// A link under the kakao scheme goes to InitActivity unless its query
						// starts with wwwBaseUrlAlt or "appUrl". For example, a link with no query
						// always goes to InitActivity.
						if(i.getData().toString().startsWith(getString(R.string.kakao_scheme))
								&& (i.getData().getQuery() == null
								|| !(i.getData().getQuery().startsWith(StaticParameter.wwwBaseUrlAlt)
								||  i.getData().getQuery().startsWith("appUrl")))){
							i.setComponent(new ComponentName(
									"com.obnevan",
									"com.obnevan.splash.InitActivity"));
							i.putExtra(StaticParameter.isSplashKey, "N");
						}

					}
				}else if(i.getData() != null  && i.getData().toString().startsWith("airmls:")){
					Log.d(logTag, "Airmls" +i.getData().toString());
					// Only a non-empty result is saved under dtvDeferredUrlKey, and only then does
					// the intent go to MainActivity. An empty result keeps the default target.
					String param = new LibraryManager().getParams(GateActivity.this);
					if(!TextUtils.isEmpty(param)){
						SharedPreferences shared = getApplicationContext().getSharedPreferences("com.obnevan", MODE_PRIVATE);
						SharedPreferences.Editor editor = shared.edit();
						editor.putString(StaticParameter.dtvDeferredUrlKey, param);
						editor.commit();
						i.setClass(this, MainActivity.class);
						i.putExtra(StaticParameter.isSplashKey, "N");
						i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					}
				} else if ("https".equalsIgnoreCase(scheme) && path != null && path.startsWith("/md")) {
					// Hosts are compared without regard to case, and the loop stops at the first
					// match. An https /md link on any other host keeps the default target with no
					// URL extra.
					String hosts[] = { "www.store.example", "final.store.example", "stg.store.example", "dev.store.example" };
					int len = hosts.length;
					for (int j = 0; j < len; j++) {
						if (hosts[j].equalsIgnoreCase(host) == true) {
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Log.d(logTag, "### GateActivity -> hmallmobile-> putExtra url :"+i.getData().toString());

							if(flag){
								i.putExtra(StaticParameter.urlKey, i.getData().toString().replaceAll("hmallmobile:/", ""));
							}else{
								i.putExtra("initWebUrl", i.getData().toString().replaceAll("hmallmobile:/", ""));
							}
							break;
						}
					}
				}
			}
		}
		// Always starts the chosen target and finishes, including when the intent has no data.
		launchAndFinish(i);
	}
}
