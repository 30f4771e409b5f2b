/*
 * Hosts a single WebView page whose scripts reach native features through the bridge object
 * registered as "AndroidJS": login and push data go out through ICallbackEvent, while pickers,
 * video, settings, phone dialing and analytics calls start from web script. The URL given to
 * with() loads once the view is built, and CusWebViewClient then routes each navigation, by
 * scheme, to the WebView itself, VideoActivity or an external app. onPageStarted sets foreignPage
 * on every page load, and bridge methods read it before acting. Camera, gallery and shake requests
 * pass through shared preferences, a choice dialog and an accelerometer listener that reports back
 * by calling a page function.
 */
package com.obnevan.main.onlyWeb;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.VideoActivity;
import com.obnevan.main.setting.NotificationSettingAct;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.search.QRActivity;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.adbrix.interfaces.ADBrixInterface;
import com.igaworks.commerce.IgawCommerce;
import com.kakao.AppActionBuilder;
import com.kakao.AppActionInfoBuilder;
import com.kakao.KakaoLink;
import com.kakao.KakaoParameterException;
import com.kakao.KakaoTalkLinkMessageBuilder;
import com.mobileapptracker.MATEvent;
import com.mobileapptracker.MATEventItem;
import com.mobileapptracker.MobileAppTracker;
import com.rentanix.rat.ADLIBrHybridInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.cyviro.tracker.CyviRo;

public class OnlyWebFrg extends PFragment {
	protected  WebView mWebView;
	private ProgressBar pb;
	private View view;

	private String TAG = "DUER";
	/**
	 * Receiver for the login and push-profile data that the page sends over the bridge; with() or
	 * setCallback must set it before a page calls setLogin or setPMS.
	 */
	private ICallbackEvent mICallbackEvent;
	/**
	 * Opened in abCreateView under the app's private preferences name; the bridge reads the push
	 * token and cached advertising id here and writes the image-upload UUID and origin.
	 */
	private SharedPreferences pref;
	/**
	 * Start URL, loaded once in abCreateView; set it through with() or setCallback before the view
	 * is created.
	 */
	private String url;
	// Set as each page starts: a page off the app's own host (its server setting) gets no bridge calls
	private volatile boolean foreignPage;

	//카카오톡
	private KakaoLink kakaoLink;
	/**
	 * Rebuilt on each kakaoLink bridge call, so content from an earlier share does not carry into
	 * the next message.
	 */
	private KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder;

	/////////////shack/////////////////
	private SensorManager sensorManager;
	/**
	 * Single active shake listener; checkShake unregisters the previous one before making a new
	 * one, so repeated calls never leave two listeners registered.
	 */
	private SensorEventListener sensorEventListener;
	private Sensor accelerormeterSensor;

	private static final int REQUEST_CODE = 2;
	/**
	 * Time of the last sampled accelerometer event. It starts at 0, so the first event's time gap
	 * is huge, its speed rounds to about zero, and it only sets the baseline.
	 */
	private long lastTime;
	private float speed;
	/**
	 * Axis values from the previous sample; the shake speed compares their sum with the current
	 * sum.
	 */
	private float lastX;
	private float lastY;
	private float lastZ;
	private float x, y, z;
	private long startTime;

	/**
	 * Shake trigger level for the speed value computed in onSensorChanged, in that formula's units
	 * (axis-sum change per millisecond, times 10000).
	 */
	private static final int SHAKE_THRESHOLD = 800 * 1;

	private static final int DATA_X = 0;
	private static final int DATA_Y = 1;
	private static final int DATA_Z = 2;
	/////////////////////////////////

	public interface ICallbackEvent{
		/**
		 * Implemented by the hosting screen; setLogin and setPMS run on the WebView's bridge
		 * thread, not the UI thread.
		 */
		void setLogin(String id,String pw);
		void getData();
		void setPMS(String custId, String sex, String birthday,String id);
	}

	/**
	 * Factory that stores the callback and start URL before the view exists, so abCreateView can
	 * load the page right away.
	 */
	public static OnlyWebFrg with(ICallbackEvent mICallbackEvent, String url) {
		OnlyWebFrg frag = new OnlyWebFrg();
		frag.setCallback(mICallbackEvent,url);
		return frag;
	}
	public void setCallback(ICallbackEvent mICallbackEvent ,  String url) {
		this.mICallbackEvent=mICallbackEvent;
		this.url=url;
	}

	@Override
	public boolean abResume_isRefresh() {
		return false;
	}

	/**
	 * Builds the view and sets up the WebView: cookies, JavaScript with dialog-style alert and
	 * confirm, the bridge, the user agent, and then the first load. The bridge is added and the
	 * user agent set before loadUrl so the first page already sees both.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View abCreateView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.fragment_only_web, container, false);
		CookieManager.getInstance().setAcceptCookie(true);
		pref = pCon.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
		CookieSyncManager.createInstance(pCon);
		CookieManager.getInstance().setAcceptCookie(true);

		startTime = 0;
		pb = (ProgressBar)view.findViewById(R.id.Ff);
		mWebView = (WebView)view.findViewById(R.id.Xp);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setSupportMultipleWindows(false);
		mWebView.setWebViewClient(new CusWebViewClient());
		// Replaces the browser's default alert and confirm with non-cancelable dialogs; each
		// handler returns true, and the page waits until confirm() or cancel() is called on the
		// JsResult.
		mWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getContext(),5);
				alertDialog.setTitle("안내")
						.setMessage(message)
						.setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										result.confirm();
									}
								})
						.setCancelable(false)
						.create()
						.show();
				return true;
			};
			@Override
			public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getContext(),5);
				alertDialog.setTitle("안내")
						.setMessage(message)
						.setPositiveButton("네",new DialogInterface.OnClickListener() {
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
		    };
		});

		// A fixed 100 percent text zoom keeps the system font-size setting from rescaling page
		// text on the API levels where setTextZoom exists.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			mWebView.getSettings().setTextZoom(100);
		}
		mWebView.addJavascriptInterface(new AndroidJS(), "AndroidJS");
		// From Lollipop on, third-party cookies are accepted and mixed HTTP/HTTPS content loads in
		// compatibility mode, which permits some insecure subresources on secure pages.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// Appends a marker the server can detect, e.g. the default agent followed by "
		// ObneVan_<MARKET_GB>_<versionCode> ONLYWEB", with versionCode 0 if the package lookup
		// fails.
		String User_Agent = mWebView.getSettings().getUserAgentString();
		User_Agent =User_Agent+ " ObneVan_"+StaticParameter.MARKET_GB+"_" + getVersionCode(pCon) +" ONLYWEB" ;
		mWebView.getSettings().setUserAgentString(User_Agent);
	 	// Remote WebView debugging is turned on only when the installed app carries the debuggable
	 	// flag.
	 	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (pCon.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		mWebView.loadUrl(url);


		Log.d("###### rat webview 전달부");
		// The two tracking libraries are attached after loadUrl; a failure in the CyviRo attach is
		// logged and does not stop the view from being returned.
		ADLIBrHybridInterface.enableBridgeScript(mWebView, getActivity());

		Log.d("###### cyviRo webview 전달부");
		try {
			CyviRo.setWebView(mWebView);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG+" "+e);
		}

		return view;
	}
	/**
	 * Reads versionCode from this app's own PackageInfo; if the package is not found, it returns 0
	 * and does not throw.
	 */
	public final int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return versionCode;
		}
		return versionCode;
	}

	////////////////////////////
	private class CusWebViewClient extends WebViewClient {

		/**
		 * Runs at the start of each page load. It first recomputes foreignPage from the page host,
		 * then either starts VideoActivity for an RTSP URL on the server's host or shows the
		 * progress bar and notifies the tracker.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Uri.getHost() returns null for host-less URLs such as about: or data:, and
			// equalsIgnoreCase(null) is false, so those pages count as foreign; the host must
			// match serviceHost exactly, so subdomains count as foreign too.
			foreignPage = !StaticParameter.serviceHost.equalsIgnoreCase(Uri.parse(url).getHost());

				if(url.startsWith("rtsp://" + Uri.parse(StaticParameter.SERVER).getHost())) {
					Intent i = new Intent(pActivity, VideoActivity.class);
					startActivityForResult(i,1);
				} else {
					// The progress bar shown here is hidden again in onPageFinished.
					pb.setVisibility(View.VISIBLE);

					try {
						CyviRo.injectStarted(view);
					} catch (Exception e) {
						e.printStackTrace();
						Log.d(TAG+" "+e);
					}
				}
		}
		/**
		 * Returning true means the WebView does not load the URL on its own. Each branch either
		 * starts an activity or calls view.loadUrl itself, and only a failed intent parse or
		 * launch returns false so the WebView tries the URL as usual.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean result = true;
			Log.i(TAG,"url " + url);
			if (url != null) {
				try {
					CyviRo.injectRedirect(view);
				} catch (Exception e) {
					e.printStackTrace();
					Log.d(TAG+" "+e);
				}

				// Branch order matters: RTSP streams go to VideoActivity with the stream as an
				// extra, .m3u8 playlists go to any viewer app, store links go to the store, plain
				// http/https reloads in place, and everything else is handled as an app intent.
				if(url.matches("rtsp://.*") ) {
					Intent i = new Intent(pCon, VideoActivity.class);
					i.putExtra("streamUrl", Uri.parse(url).toString());
					startActivityForResult(i,2);
				} else	if(url.matches(".*.m3u8") ) {
					try {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
					} catch (Exception e) {}
				} else if (url.contains("play.google.com/store/apps/details?") || url.contains("market.android.com")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} else if(url.matches("http://.*")||url.matches("https://.*")) {
					// Loaded explicitly because this method returned true for it; http and https
					// links therefore stay inside this WebView.
					view.loadUrl(url);
				} else {
					try {

						// Parses "intent:" URIs and custom schemes. For intent URLs or ispmobile
						// links, if no activity can take the intent and it names a package, the
						// user is sent to a store search for that package; otherwise the intent's
						// data URI opens with ACTION_VIEW.
						Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
						if(url.startsWith("intent") || url.contains("ispmobile:")) {
							PackageManager p = pActivity.getPackageManager();
							if ( p.resolveActivity(intent, 0) == null) {
								String packagename = intent.getPackage();
								if (packagename != null) {
									Uri uri = Uri.parse("market://search?q=pname:" + packagename);
									intent = new Intent(Intent.ACTION_VIEW, uri);
									startActivity(intent);
									return result;
								}
							}

							// If the parsed intent has no data string, Uri.parse throws, and the
							// catch below returns false.
							Uri uri = Uri.parse(intent.getDataString());
							intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);

						} else {
							// Any other custom scheme opens as a plain view intent on the raw URL.
							Uri uri = Uri.parse(url);
							intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}
					} catch (Exception e) {
						Log.e("Browser", "Bad URI " + url + ":" + e.getMessage());
						if (url != null) {
							if (url.contains("ispmobile:")) {
							}
						}
						// False hands the URL back to the WebView when no app could take it or the
						// URI could not be parsed.
						result = false;
					}
				}
			}
			return result;
		}

		/**
		 * Notifies the tracker before hiding the progress bar; a tracker exception is logged so
		 * the bar is still hidden.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {

			try {
				CyviRo.injectFinished(mWebView);
			} catch (Exception e) {
				e.printStackTrace();
				Log.d(TAG+" "+e);
			}
			
			pb.setVisibility(View.GONE);
		}

	}
	
	/**
	 * Current WebView URL; call only after abCreateView has created mWebView.
	 */
	protected String getUrl() {
		return mWebView.getUrl();
	}
	private static final int REQUEST_TO_SERVER_NOTHING = 0;
	private static final int REQUEST_TO_SERVER_BOOKMARK = 1;
	private static final int REQUEST_TO_SERVER_CLIPBOARD = 2;
	private static final int REQUEST_TO_SERVER_BACK = 3;
	private static final int REQUEST_TO_ORDER_BACK = 4;
	/**
	 * Reset to NOTHING by the bridge's returnValue; no code here sets any other value.
	 */
	private int currentRequestToServer = REQUEST_TO_SERVER_NOTHING;
	
	////////////////////////////////
	// 자바스크립트 연결 관련
	public class AndroidJS {
		/**
		 * Bridge methods run on a WebView background thread. Most of them return early, or return
		 * an empty string, when foreignPage is set; returnValue has no such check.
		 */
		@JavascriptInterface
		public void setLogin(String id,String pw) {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface setLogin()", "setLogin(" + id +")");
			mICallbackEvent.setLogin(id,pw);
		}
		@JavascriptInterface
		public void setPMS(String custId, String sex, String birthday,String id) {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface setPMS() custId " + custId  + " sex " + sex  + " birthday " + birthday + " id " + id);
			mICallbackEvent.setPMS(custId,sex,birthday,id);
		}
		@JavascriptInterface
		public String getPushToken() {
			if (foreignPage) return "";
			Log.d(TAG, "JavascriptInterface getPushToken()=========");
			// Returns the stored push token, or an empty string if none has been saved.
			return pref.getString("pushToken","");
		}
		@JavascriptInterface
		public void returnValue(String string) {
			Log.d(TAG, "JavascriptInterface returnValue() >> string:" + string);
			currentRequestToServer = REQUEST_TO_SERVER_NOTHING;
		}
		@JavascriptInterface
		public void readQrBarCodeApp() {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface readQrBarCodeApp()=========");
			Intent intent = new Intent(pCon, QRActivity.class);
			startActivityForResult(intent, 1);
		}
		/**
		 * Clears HT_UUID before showing the camera/gallery choice, so the upload that follows
		 * carries no target UUID.
		 */
		@JavascriptInterface
		public void selectImageApp(){
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface selectImageApp()=========");
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("HT_UUID", "");
			editor.commit();
			DialogSelectOption();
		}
		/**
		 * Stores the target UUID and the "HT" origin for the activity-result handler before the
		 * picker opens; a null UUID does nothing at all.
		 */
		@JavascriptInterface
		public void selectImageAppForHT(String UUID){
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface selectImageAppForHT() UUID: " + UUID);
			if(UUID != null) {
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("HT_UUID", UUID);
				editor.putString("FROM", "HT");
				editor.commit();

				DialogSelectOption();
			}
		}
		/**
		 * Same as selectImageAppForHT but tags the origin "BT"; the two write the same HT_UUID
		 * key, so only the latest request is kept.
		 */
		@JavascriptInterface
		public void selectImageAppForBT(String UUID){
			if (foreignPage) return;

			Log.d(TAG, "JavascriptInterface selectImageAppForBT() UUID: " + UUID);
			if(UUID != null) {
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("HT_UUID", UUID);
				editor.putString("FROM", "BT");
				editor.commit();
				DialogSelectOption();
			}
		}
		/**
		 * Arms the accelerometer listener; the page learns of a shake when endMotion() is called
		 * on it.
		 */
		@JavascriptInterface
		public void shakingPhoneApp() {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface shakingPhoneApp()=========");
			checkShake();

		}
		@JavascriptInterface
		public void pushSettingPopup() {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface pushSettingPopup()=========");
			Intent intent = new Intent(pCon,NotificationSettingAct.class);
			startActivity(intent);
		}
		//카카오톡
		@JavascriptInterface
		public void kakaoLink(String label,String image,String WebBtnText,String AppBtnText,String webUrl,String appUrl,String IosAppUrl) {
			// Builds and sends a share message. Text and image (300x200) are added only when
			// non-empty, and the web and app buttons only when their URLs are given, each with
			// Android and iOS actions. An empty iOS parameter and a null web button label are
			// replaced with fixed defaults.
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface kakaoLink11() "
							+ "label " + label
							+ " image " + image
							+ " WebBtnText " + WebBtnText
							+ " AppBtnText " + AppBtnText
			);

			Log.d(TAG, "JavascriptInterface kakaoLink22() "
							+ "webUrl " + webUrl
							+ " appUrl " + appUrl
							+ " IosAppUrl " + IosAppUrl
			);

			//카카오
			try {
				// Link and builder are recreated on each call; if creation throws
				// KakaoParameterException, only a log line is written here.
				kakaoLink = KakaoLink.getKakaoLink(pCon);
				kakaoTalkLinkMessageBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();
			} catch (KakaoParameterException e) {
				Log.d(TAG,"Kakao 초기화 실패");
			}

			try {
				if (IosAppUrl == null || IosAppUrl.equals("")) {
					IosAppUrl = "execparamkey1=1111";
				}

				if (label != null && !label.equals("")) {
					kakaoTalkLinkMessageBuilder.addText(label);
				}

				if (image != null && !image.equals("")) {
					kakaoTalkLinkMessageBuilder.addImage(image, 300, 200);
				}

				if (WebBtnText == null) {
					WebBtnText = "현대hmall 바로가기";
				}

				if (webUrl != null && !webUrl.equals("")) {
					kakaoTalkLinkMessageBuilder.addAppLink(WebBtnText,
							new AppActionBuilder().addActionInfo
									(
											AppActionInfoBuilder
													.createAndroidActionInfoBuilder()
													.setExecuteParam(webUrl)
													.setMarketParam("referrer=kakaotalklink")
													.build())
													.addActionInfo(AppActionInfoBuilder.createiOSActionInfoBuilder()
													.setExecuteParam(IosAppUrl)
													.build()).build()
					);
				}

				if (appUrl != null && !appUrl.equals("")) {
					kakaoTalkLinkMessageBuilder.addAppButton(AppBtnText,
							new AppActionBuilder().addActionInfo
									(
											AppActionInfoBuilder
													.createAndroidActionInfoBuilder()
													.setExecuteParam(appUrl)
													.setMarketParam("referrer=kakaotalklink")
													.build())
													.addActionInfo(AppActionInfoBuilder.createiOSActionInfoBuilder()
													.setExecuteParam(IosAppUrl)
													.build()).build()
					);
				}

				kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder.build(), pCon);
			} catch (KakaoParameterException e) {
				Log.d(TAG,"카톡연동실패");
			}

		}
		/**
		 * Routes page analytics by Type: UserInfo sets id, age and gender, and the other types map
		 * to single tracking calls (first-time experience, retention, buy, purchase, custom
		 * cohorts, viral notice). A Type that matches nothing does nothing.
		 */
		@JavascriptInterface
		public void SelveDexInterface(String Type,String Value1,String Value2,String Value3) {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface SelveDexInterface() "
					+ "Type: " + Type
					+ " Value1: " + Value1
					+ " Value2: " + Value2
					+ " Value3: " + Value3
			);

			//유저정보
			if(Type.equals("UserInfo")) {
				if(Value1 != null && !Value1.equals("")) {
					IgawCommon.setUserId(Value1);
				}
				if(Value2 != null && !Value2.equals("")) {
					// Value2 must be an integer string; Integer.parseInt throws
					// NumberFormatException for anything else, such as "30s".
					IgawCommon.setAge(Integer.parseInt(Value2));
				}
				if(Value3 != null && !Value3.equals("")) {
					// Any Value3 other than exactly "male" sets gender code 1, so "Male" and
					// "female" both give 1.
					if(Value3.equals("male"))IgawCommon.setGender(2);
					else IgawCommon.setGender(1);
				}
			}

			//최초 방문 EVENT VALUE
			if(Type != null && Type.equals("firstTimeExperience")) {
				if(Value1 != null && !Value1.equals("")) {
					IgawAdbrix.firstTimeExperience(Value1);
				}
			}

			//Retention(재방문, 리웨건) EVENT VALUE
			if(Type != null && Type.equals("retention")) {
				// With both values present, the name and check-in value are sent together; with
				// only Value1, just the retention name is sent, and with no Value1 nothing is
				// sent.
				if(Value1 != null && !Value1.equals("") && Value2 != null && !Value2.equals("")) {
					IgawAdbrix.retention(Value1,Value2);    //리텐션 이름, 첵인 시 전달할 value 1개 지정
				}else {
					if(Value1 != null && !Value1.equals("")) {
						IgawAdbrix.retention(Value1);   //리텐션 이름만 전달
					}
				}
			}

			//구매추적
			if(Type != null && Type.equals("buy")) {
				if(Value1 != null && !Value1.equals("")) {
					IgawAdbrix.buy(Value1);
				}
			}

			//구매추적(금액 및 화폐정보 포함)
			if(Type != null && Type.equals("buyExtention")) {
				if(Value1 != null && !Value1.equals("") && !Value2.equals("") && !Value3.equals("")) {
					// Value2 is parsed as a double price, and the currency is fixed at KRW; Value3
					// goes through as the final argument.
					IgawCommerce.purchase(pCon, Value1, Double.parseDouble(Value2), IgawCommerce.Currency.KR_KRW, Value3);
				}
			}

			//커스텀 코호트 설정
			if(Type != null && Type.equals("CustomCohort")) {
				if(Value1 != null && !Value1.equals("")) {
					IgawAdbrix.setCustomCohort(ADBrixInterface.CohortVariable.COHORT_1, Value1);
				}

				if(Value2 != null && !Value2.equals("")) {
					IgawAdbrix.setCustomCohort(ADBrixInterface.CohortVariable.COHORT_2 , Value2);
				}

				if(Value3 != null && !Value3.equals("")) {
					IgawAdbrix.setCustomCohort(ADBrixInterface.CohortVariable.COHORT_3, Value3);
				}
			}

			//가이드팝업
			if(Type != null && Type.equals("showViralCPINotice")) {
				IgawAdbrix.showViralCPINotice(pActivity);
			}

			//퍼천스
			if(Type != null && Type.equals("purchase")) {
				if(Value1 != null && !Value1.equals("")) {
					IgawCommerce.purchase(pCon,Value1);
				}
			}
		}

		/**
		 * Sends one MobileAppTracker event chosen by Type; any exception inside, such as a parse
		 * error or a short array, is caught and printed, so malformed input drops the event
		 * without reaching the page.
		 */
		@JavascriptInterface
		public void MatInterface(String Type, final String[] ItemInfos) {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface MatInterface() "
							+ "Type: " + Type
			);
			try {
			if (Type.equals("Login") || Type.equals("Registration")) {
				MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();
				MATEvent event = new MATEvent(Type);
				mobileAppTracker.measureEvent(event);
			} else if (Type.equals("AddToCart") || Type.equals("AddToWishlist")) {
				MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();
				List<MATEventItem> eventItemList = new ArrayList<MATEventItem>();
				// Cart and wishlist events carry one unnamed item with quantity 1 and no price.
				MATEventItem eventItem = new MATEventItem("")
						.withQuantity(1);
				eventItemList.add(eventItem);
				MATEvent event = new MATEvent(Type)
				.withEventItems(eventItemList)
				.withCurrencyCode("KRW");

				mobileAppTracker.measureEvent(event);
			} else if (Type.equals("ContentView")) {
				MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();
				List<MATEventItem> eventItemList = new ArrayList<MATEventItem>();
				// ContentView expects ItemInfos as [item name, attribute1, unit price], with the
				// price parsed as a double.
				MATEventItem eventItem = new MATEventItem(ItemInfos[0])
										.withUnitPrice(Double.parseDouble(ItemInfos[2]));

				eventItemList.add(eventItem);
				MATEvent event = new MATEvent(Type)
				.withEventItems(eventItemList)
				.withAttribute1(ItemInfos[1])
				.withCurrencyCode("KRW");

				mobileAppTracker.measureEvent(event);
			} else if (Type.equals("Purchase")) {
				MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();
				List<MATEventItem> eventItemList = new ArrayList<MATEventItem>();
				String ordNo = "";
				Double revenue = 0.0;
				if(ItemInfos != null) {
					for (String s : ItemInfos) {
						// Each entry is backtick-separated: product no., name, quantity, total
						// amount, order no., attribute2, attribute3. For example
						// "P1`Shirt`2`30000`O9`a`b,c" gives quantity 2, unit price 15000, revenue
						// 30000 and attribute3 "bc".
						String[] split = s.split("`");
						//상품번호	0
						//상품명	1
						//상품수량	2
						//상품금액	3
						//주문번호	4
						//속성2		5
						//속성3		6

						MATEventItem eventItem = new MATEventItem(split[0])
								.withAttribute1(split[1])
								.withQuantity(Integer.parseInt(split[2]))
								.withUnitPrice(Double.parseDouble(split[3])/Double.parseDouble(split[2]))
								.withRevenue(Double.parseDouble(split[3]))
								.withAttribute2(split[5])
								.withAttribute3(split[6].replace(",",""));
						eventItemList.add(eventItem);

						// Overwritten on each item, so the order number of the last item becomes
						// the event's reference id.
						ordNo = split[4];
						// Totals item amounts, e.g. 30000 plus 12000 gives event revenue 42000;
						// with no items it stays 0.0.
						revenue += Double.parseDouble(split[3]);
					}
				}

				MATEvent event = new MATEvent(Type)
				.withEventItems(eventItemList)
				.withCurrencyCode("KRW")
				.withRevenue(revenue)
				.withAdvertiserRefId(ordNo);
				mobileAppTracker.measureEvent(event);
			} else if (Type.equals("Cancel")) {
				MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();
				List<MATEventItem> eventItemList = new ArrayList<MATEventItem>();
				Double revenue = 0.0;
				if(ItemInfos != null) {
					MATEventItem eventItem = new MATEventItem("");
					eventItemList.add(eventItem);
				}
				// Cancel expects ItemInfos as [order number, revenue]; the order number becomes
				// the reference id and the revenue is parsed as a double.
				MATEvent event = new MATEvent(Type)
				.withEventItems(eventItemList)
				.withCurrencyCode("KRW")
				.withRevenue(Double.parseDouble(ItemInfos[1]))
				.withAdvertiserRefId(ItemInfos[0]);

				mobileAppTracker.measureEvent(event);
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * Returns the cached advertising id. When none is cached, it starts a background lookup
		 * and returns an empty string right away, so the page gets the id only on a later call,
		 * after finished() has stored it.
		 */
		@JavascriptInterface
		public String getAdId() {
			if (foreignPage) return "";
			Log.d(TAG, "JavascriptInterface getAdId()================");
			pref = pActivity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			String adId = pref.getString("gaid","");
			if(adId.equals("")) {
				Thread thr = new Thread(new Runnable() {
							@Override
							public void run() {
								try{
									AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(pCon);
									finished(adInfo);
								}catch(IllegalStateException e){
									e.printStackTrace();
								} catch (GooglePlayServicesRepairableException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								} catch (GooglePlayServicesNotAvailableException e) {
									e.printStackTrace();
								}
								// Runs after a successful lookup too; finished() ignores null, so
								// this extra call changes nothing.
								finished(null);
							}
				});
				thr.start();
			}
			return adId;
		}
		/**
		 * Opens VideoActivity with the stream and a link URL as extras, using request code 1 on
		 * this fragment.
		 */
		@JavascriptInterface
		public void openVideo(String streamUrl ,String linkURL) {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface openVideo() streamUrl: " + streamUrl + "linkURL: " + linkURL);
			Intent i = new Intent(pCon, VideoActivity.class);
			i.putExtra("streamUrl", streamUrl);
			i.putExtra(StaticParameter.URL, linkURL);
			startActivityForResult(i,1);
		}
		@JavascriptInterface
		public void openSetting() {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface openSetting()================");
			Intent intent = new Intent(pCon,SettingAct.class);
			startActivityForResult(intent, 1);
		}
		@JavascriptInterface
		public void openNotiList() {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface openNotiList()================");
			Intent intent = new Intent(pCon,PushListPMSActivity.class);
			// Started on the activity, not the fragment, so the result goes to the activity's
			// onActivityResult.
			pActivity.startActivityForResult(intent, 1);
		}
		@JavascriptInterface
		public void openPhoneCall() {
			if (foreignPage) return;
			Log.d(TAG, "JavascriptInterface openPhoneCall()================");

			// An empty property (never set) or the stored true value allows dialing; any other
			// value shows the blocked-permission message, posted to the UI thread because this
			// runs on the bridge thread.
			String auth = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_PHONE);
			if(auth.equals("") || auth.equals(StaticParameter.PROPERTY_TRUE)) {
				pCon.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1500-0000")));

			} else {
				final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(pCon);
				builder.setMessage(R.string.authority_block)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.setCancelable(false);
				pActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						builder.create().show();
					}
				});
			}
		}
	}
	/**
	 * Saves the advertising id as "gaid" on the UI thread; a null result is ignored, and the
	 * stored value stays empty until a lookup succeeds.
	 */
	private void finished(final AdvertisingIdClient.Info adInfo){

		if(adInfo!=null)

			pActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(adInfo!=null){
						Log.d(TAG, "##GAID 값넣기1 : " + adInfo.getId());
						SharedPreferences.Editor editor = pref.edit();
						editor.putString("gaid", adInfo.getId());
						editor.commit();
					}
				}
			});
	}
	/**
	 * Offers camera or gallery. Tapping a choice runs it and closes the dialog; the dialog is
	 * shown through runOnUiThread because bridge methods call this off the UI thread.
	 */
	private void DialogSelectOption() {
		final String[] items = { "사진촬영","갤러리"};

		final AlertDialog.Builder ab = new AlertDialog.Builder(pCon);
		ab.setTitle("선택");
		ab.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						switch (whichButton) {
							case 0:
								takePicture();
								break;
							case 1:
								getGallery();
								break;
						}
						dialog.dismiss();  
					}
				}
		).setNegativeButton("취소", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});

		pActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ab.show();
			}
		});
	}
	/**
	 * Gallery pick under the storage permission property, with the same empty-or-true rule as
	 * dialing. Multiple selection is requested from JELLY_BEAN_MR2 on, and the result arrives at
	 * the activity with request code 9806.
	 */
	private void getGallery() {
		String auth = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_SD);
		if(auth.equals("") || auth.equals(StaticParameter.PROPERTY_TRUE)) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
			}
			intent.setType("image/*");
			pActivity.startActivityForResult(intent,9806);
		} else {
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(pCon);
			builder.setMessage(R.string.authority_block)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {}
						})
					.setCancelable(false)
					.create()
					.show();
		}
	}
	/**
	 * Camera capture under the camera permission property; the result arrives at the activity with
	 * request code 9805. This runs from a dialog click on the UI thread, so the blocked dialog is
	 * shown directly.
	 */
	private void takePicture() {
		String auth = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_CAMERA);
		if(auth.equals("") || auth.equals(StaticParameter.PROPERTY_TRUE)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			pActivity.startActivityForResult(intent,9805);
		} else {
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(pCon);
			builder.setMessage(R.string.authority_block)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {}
					})
					.setCancelable(false)
					.create()
					.show();
		}
	}
	/**
	 * Loads a new URL into the existing WebView; the call does nothing if the view has not been
	 * created yet.
	 */
	protected void setUrlOnWebView(String url ) {
		if(mWebView!=null){
			mWebView.loadUrl(url);
		}

	}
	
	////////////////////////////////
	// shack 관련
	public void checkShake() {

		 // System service and sensor are fetched lazily and kept for later calls; the lastX/Y/Z
		 // and lastTime baselines also carry over between calls.
		 if(sensorManager == null) {
			 sensorManager = (SensorManager)pCon.getSystemService(Context.SENSOR_SERVICE);
		 }
		 if(accelerormeterSensor == null) {
			 accelerormeterSensor = sensorManager.getDefaultSensor( Sensor.TYPE_ACCELEROMETER );
		 }

		if(sensorEventListener != null) {
			sensorManager.unregisterListener(sensorEventListener);
		}
		sensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {

				if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

					long currentTime = System.currentTimeMillis();
					long gabOfTime = (currentTime - lastTime);
					// Samples at most every 200 ms; events inside that window are skipped, which
					// keeps the time gap above 200 in the formula below.
					if (gabOfTime > 200) {
						lastTime = currentTime;

						x = event.values[SensorManager.DATA_X];
						y = event.values[SensorManager.DATA_Y];
						z = event.values[SensorManager.DATA_Z];

						// Change in axis sum per millisecond, scaled by 10000. For example, a sum
						// change of 25 over 250 ms gives 25/250*10000 = 1000, which is over 800
						// and counts as a shake.
						speed = Math.abs(x + y + z - lastX - lastY - lastZ) / gabOfTime * 10000;

						if (speed > SHAKE_THRESHOLD) {
							Vibrator vibe = (Vibrator)pCon.getSystemService(Context.VIBRATOR_SERVICE);
							vibe.vibrate(3000);

							// Tells the page the shake happened, after a 3-second vibration, and
							// then unregisters so one shake is reported once per checkShake call.
							mWebView.loadUrl("javascript:endMotion()");

							sensorManager.unregisterListener(sensorEventListener);
						}

						// The baseline updates on every sampled event, so a shake must happen
						// within one sampling interval to cross the threshold.
						lastX = event.values[0];
						lastY = event.values[1];
						lastZ = event.values[2];

					}
				}
			}
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		// SENSOR_DELAY_GAME delivers events fast enough for the 200 ms sampling above to see quick
		// movements.
		sensorManager.registerListener(sensorEventListener, accelerormeterSensor, SensorManager.SENSOR_DELAY_GAME);
	}

}
