/*
 * Hosts an HTML banner in a WebView inside an inflated row layout, and sets that WebView up with
 * JavaScript, native alert and confirm dialogs, and a user agent that carries the market code and
 * APK version code. The owner builds the view with an ICallbackToCont, then pushes content in
 * through setloadUrl or setloadData. Every navigation the page starts is routed by
 * CusWebViewClient according to the URL: RTSP streams go to VideoActivity, m3u8 and store links go
 * to outside viewers, http and https links go back to the owner, and other schemes become intents.
 * Page script can call the AndroidJS bridge, where all methods but kakaoLink only log or do
 * nothing, while kakaoLink builds and sends a KakaoTalk link message. The Context is cast to
 * Activity for every launch, so it must be an Activity.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.VideoActivity;
import com.kakao.AppActionBuilder;
import com.kakao.AppActionInfoBuilder;
import com.kakao.KakaoLink;
import com.kakao.KakaoParameterException;
import com.kakao.KakaoTalkLinkMessageBuilder;

/**
 * Acts only as a container: the inflated row is added as its single child at the end of the
 * constructor.
 */
public class DynamicWebViewWidthBannerRLayout extends RelativeLayout {
    private String TAG = "DUER";

    private Context mContext = null;
    /**
     * Receives every http or https URL the page tries to open, in place of the WebView loading it.
     */
    private ICallbackToCont mICallbackToFrag = null;

    private RelativeLayout mView 			= null;
    private WebView	mWebView 				= null;
    
    /**
     * Both are fetched again on every kakaoLink bridge call, so they hold whatever the last call
     * set up.
     */
    private 	KakaoLink kakaoLink;
	private 	KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder;

    /**
     * Implemented by the owner; the String overload gets the URL of a link the page clicked.
     */
    protected interface ICallbackToCont {
        void OnClick(View v);
        void OnClick(String openTabs);
    }

    public DynamicWebViewWidthBannerRLayout(Context context, View convertView, ICallbackToCont os) {
        super(context);

        
        mContext = context;
        mICallbackToFrag = os;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the row root's XML layout parameters are not applied when
        // the row is added to this layout.
        mView = (RelativeLayout) inflater.inflate(R.layout.layout_main_tab_dynamic_html_bnnr_dynamic_width_list_row, null);
        mWebView = (WebView)mView.findViewById(R.id.html_banner_dynamic_width_View);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows off, a page's window.open loads into this same WebView rather than
        // asking for a new one.
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.setWebViewClient(new CusWebViewClient());
        // Page script reaches the bridge as the global object AndroidJS, and only methods marked
        // @JavascriptInterface are callable.
        mWebView.addJavascriptInterface(new AndroidJS(), "AndroidJS");
        mWebView.setWebChromeClient(new WebChromeClient(){
            // Returning true tells the WebView the alert is handled here, and the page's script
            // stays blocked until result.confirm() runs; a non-cancelable dialog makes the OK
            // button the only way to release it.
            public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result)
            {
                new AlertDialog.Builder(view.getContext(),5)
                        .setTitle("안내")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false).create().show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url,String message, final android.webkit.JsResult result) {
                new AlertDialog.Builder(view.getContext(),5)
                        .setTitle("안내").setMessage(message)

                        .setPositiveButton("네",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton("아니오",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        result.cancel();
                                    }
                                }).setCancelable(false).create().show();
                return true;
            }
        });

        //버전정보 포함
        String User_Agent = mWebView.getSettings().getUserAgentString();
        // Appends the market code and version code, so with version code 42 the agent ends in
        // "_42"; if the package lookup fails the suffix ends in "_0".
        User_Agent += " ObneVan_"+ StaticParameter.MARKET_GB+"_"+getVersionCode(mContext);
        mWebView.getSettings().setUserAgentString(User_Agent);
        // Clears back history so the new row starts with no earlier pages to go back to.
        mWebView.clearHistory();
        addView(mView);
    }

    private class CusWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("DUER", "[AcntPayDemoActivity] called__shouldOverrideUrlLoading - url=["+url+"]");

            // A null URL is swallowed without any navigation.
            if (url == null) return true;

            // Finishing the Activity does not end this method, so the same URL still goes through
            // the scheme checks below; a main-page http URL also reaches the owner's callback.
            if(url.indexOf(StaticParameter.URL_FRONT_MAIN_PAGE) != -1){
                Log.d(TAG, " 다이나믹웹뷰 : "+url);
                ((Activity) mContext).finish();
            }

            if (url.matches("rtsp://.*")) {

                Intent i = new Intent(mContext, VideoActivity.class);

                i.putExtra("streamUrl", Uri.parse(url).toString());

                ((Activity) mContext).startActivityForResult(i, 1);
            }else if( url.matches(".*.m3u8") ){
                try {
                    // Hook in external media player
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    ((Activity)mContext).startActivity(i);
                } catch(Exception e)
                {
                }
            }else if(url.contains("play.google.com/store/apps/details?") || url.contains("market.android.com")){
                // Store links are checked before the general http test so that they open in a
                // viewer app and not through the owner callback.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ((Activity) mContext).startActivity(intent);
            }else if (url.matches("http://.*") || url.matches("https://.*")) {
                // The owner decides what to do with ordinary web links, and the WebView itself
                // stays on the current page.
                mICallbackToFrag.OnClick(url);
            } else {
                try {
                    // URI_INTENT_SCHEME reads "intent:" URIs into an Intent with its package, data
                    // and extras; a malformed URI throws and ends up in the catch below.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (url.startsWith("intent") || url.contains("ispmobile:")) {
                        if (((Activity) mContext).getPackageManager().resolveActivity(intent, 0) == null) {
                            String packagename = intent.getPackage();
                            if (packagename != null) {
                                Uri uri = Uri.parse("market://search?q=pname:" + packagename);
                                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                ((Activity) mContext).startActivity(i);
                                return true;
                            }
                        }

                        // Opens only the intent's data URI with ACTION_VIEW, not the parsed intent
                        // itself.
                        Uri uri = Uri.parse(intent.getDataString());
                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        ((Activity) mContext).startActivity(i);

                    } else {
                        // Other schemes, such as tel: or mailto:, are handed to whatever app views
                        // that URI.
                        Uri uri = Uri.parse(url);
                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        ((Activity) mContext).startActivity(i);
                    }
                } catch (Exception e) {
                    // Any failure to parse or launch, including no activity for the VIEW intent,
                    // is logged here.
                    Log.e("Browser", "Bad URI " + url + ":" + e.getMessage());
                    if (url != null && url.contains("ispmobile:")) {
                    }
                    // Returning false hands the URL back to the WebView to load.
                    return false;
                }
            }

			return true;
		}
	}
    /* apk 버전 정보 */
    public final int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int v = 0;
        try {
            v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return v;
    }

    /**
     * An instance is registered under the name "AndroidJS", and its methods run on the WebView's
     * bridge thread, not the UI thread.
     */
    public class AndroidJS {
    	 
	    @JavascriptInterface 
	    public void setLogin(String gb, String resultStr) {
	        Log.d(TAG, "JavascriptInterface setLogin()", "setLogin("+gb+")");
	    }
        @JavascriptInterface
	    public void setPMS(String custId,String sex,String birthday, String id) {
	        Log.d(TAG, "JavascriptInterface setPMS() custId "+custId
	        														+" sex "+sex
	        														+" birthday "+birthday
	        														+" id "+id	        														
	        														);
	    }
	    @JavascriptInterface 
	    public void returnValue(String string) {
            Log.d(TAG, "JavascriptInterface returnValue() >> string:"+string);
	    }
	    @JavascriptInterface
        public void showDetailApp(String param1, String param2) {
            Log.d(TAG, "JavascriptInterface showDetailApp() param1 : " + param1 + " , param2 : " + param2);
        }



	    @JavascriptInterface
		public void selectImageApp() {

            Log.d(TAG, "JavascriptInterface selectImageApp()=========");

		}

        @JavascriptInterface
        public void selectImageAppForHT(String UUID) {

            Log.d(TAG, "JavascriptInterface selectImageAppForHT() UUID: "+UUID);

        }
        @JavascriptInterface
        public void selectImageAppForBT(String UUID) {

            Log.d(TAG, "JavascriptInterface selectImageAppForBT() UUID: "+UUID);

        }
	    @JavascriptInterface
		public void shakingPhoneApp() {

            Log.d(TAG, "JavascriptInterface shakingPhoneApp()=========");

		}

	    @JavascriptInterface
        public void pushSettingPopup() {

            Log.d(TAG, "JavascriptInterface pushSettingPopup()=========");

        }

	    
		//kakao////////////////////////////////////////////////////////////////////////////////////////////////////
		@JavascriptInterface
        public void goBackApp() {
        }
		
	
    	@JavascriptInterface
        public void kakaoLink(String label, String image, String WebBtnText, String AppBtnText, String webUrl, String appUrl, String IosAppUrl) {
    		
    		Log.d(TAG, "JavascriptInterface kakaoLink11() label "+label 				
    																+" image "+image 				
    																+" WebBtnText "+WebBtnText 				
    																+" AppBtnText "+AppBtnText 				
    																			);
    		
    		Log.d(TAG, "JavascriptInterface kakaoLink22() webUrl "+webUrl 				
																	+" appUrl "+appUrl 				
																	+" IosAppUrl "+IosAppUrl
																	);
    		
    		try {
    	        // Fetches the link helper and a fresh message builder on each call, so parts from
    	        // an earlier share are not reused.
    	        kakaoLink  = KakaoLink.getKakaoLink(mContext);
    	        kakaoTalkLinkMessageBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();
    	    } catch (KakaoParameterException e) {
    	        Log.d(TAG, "Kakao 초기화 실패");
    	    }
    		
    		try {

    	        // An empty or null iOS URL is replaced with a fixed execute parameter before the
    	        // buttons are built.
    	        if(IosAppUrl==null || IosAppUrl.equals("")){
    	        	IosAppUrl = "execparamkey1=1111";
    	        }
    	        
    	        // A missing label falls back to fixed default text, so the message always has a
    	        // text part.
    	        if(label==null || label.equals("")){
    	        	kakaoTalkLinkMessageBuilder.addText("[현대Hmall]");
    	        }else{
                    kakaoTalkLinkMessageBuilder.addText(label);
    	        }
    	        
    	        // An image is added only when a URL is given, sized 300 by 200.
    	        if(image==null || image.equals("")){
    	        }else{
                    kakaoTalkLinkMessageBuilder.addImage(image, 300, 200);
    	        }
				  
    	        // As with the label, an empty web button caption gets a fixed default.
    	        if(WebBtnText==null || WebBtnText.equals("")){
    	        	WebBtnText = "현대hmall 바로가기";
    	        }
    	        // The web link is added only for a non-empty webUrl, which becomes the Android
    	        // execute parameter with a market referrer, while IosAppUrl becomes the iOS
    	        // execute parameter.
    	        if( (webUrl!=null && !webUrl.equals("")) ){
    	        	kakaoTalkLinkMessageBuilder.addAppLink(WebBtnText, new AppActionBuilder().addActionInfo(AppActionInfoBuilder
												.createAndroidActionInfoBuilder().setExecuteParam(webUrl)
												.setMarketParam("referrer=kakaotalklink")
												.build()
												).addActionInfo(AppActionInfoBuilder
												.createiOSActionInfoBuilder().setExecuteParam(IosAppUrl)
												.build()
												).build() 
											);
    	        }

    	        // An empty app button caption gets a fixed default here too.
    	        if(AppBtnText==null || AppBtnText.equals("")){
    	        	AppBtnText = "현대Hmall 앱으로 보기";
    	        }
    	        // Built the same way as the web link, but from appUrl, and added as a button.
    	        if( (appUrl!=null && !appUrl.equals("")) ){
    	        	kakaoTalkLinkMessageBuilder.addAppButton(  AppBtnText,
																new AppActionBuilder().addActionInfo(AppActionInfoBuilder
											                                                .createAndroidActionInfoBuilder().setExecuteParam(appUrl)
											                                                .setMarketParam("referrer=kakaotalklink")
											                                                .build()
											                                                ).addActionInfo(AppActionInfoBuilder
											                                                .createiOSActionInfoBuilder().setExecuteParam(IosAppUrl)
											                                                .build()
											                                                ).build()
										);
    	        }

    	        // Sends the message built from the parts added above; a KakaoParameterException
    	        // from any step is only logged.
    	        kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder.build(), mContext);
    	        

    	       
    	    } catch (KakaoParameterException e) {
    	       Log.d(TAG, "카톡연동실패");
    	    }

    	}
		@JavascriptInterface
		public void readUsrInfo() {

            Log.d(TAG, "JavascriptInterface readUsrInfo()");

		}

		@JavascriptInterface
		public void SelveDexInterface(String Type, String Value1, String Value2, String Value3) {


                    Log.d(TAG, "JavascriptInterface SelveDexInterface() Type: "+Type+" Value1: "+Value1+" Value2: "+Value2+" Value3: "+Value3);

		}

		@JavascriptInterface
		public void MatInterface(String Type, String[] ItemInfos) {

            Log.d(TAG, "JavascriptInterface MatInterface() Type: "+Type);

		}
		
		//kakao////////////////////////////////////////////////////////////////////////////////////////////////////

		@JavascriptInterface
        public void setURL(String url) {

            Log.i(TAG, "JavascriptInterface setURL() url: "+url);

        }

        /*최근 본상품 저장*/
        @JavascriptInterface
        public void setRecentItemList(String itemCd) {

            Log.i(TAG, "JavascriptInterface setRecentItemList() itemCd: "+itemCd);

        }

        /*장바구니 갯수*/
        @JavascriptInterface
        public void BasketCnt(String cnt) {

            Log.i(TAG, "JavascriptInterface BasketCnt() cnt: "+cnt);

        }

        @JavascriptInterface
        public void setTitle(String title) {

            Log.i(TAG, "JavascriptInterface setTitle() title: "+title);

        }

        @JavascriptInterface
        public void goodLDLink(String title) {

            Log.i(TAG, "JavascriptInterface goodLDLink() title: "+title);

        }

        @JavascriptInterface
        public void refreshAppzine() {

            Log.d(TAG, "JavascriptInterface refreshAppzine()=========");

        }
    };

    /**
     * Loads a remote page; its later navigations pass through CusWebViewClient.
     */
    public void setloadUrl(String linkurl){
    	mWebView.loadUrl(linkurl);
    }
    
    public void setloadData(String loaddata){
    	// A null base URL means relative links in the HTML are not resolved against any site, and
    	// the data is read as UTF-8 HTML.
    	mWebView.loadDataWithBaseURL(null, loaddata, "text/html", "UTF-8", null);
    }

}
