/*
 * Exposes a small bridge to JavaScript in a WebView, letting page scripts read the locale, the
 * tracker's package name and the stored advertising ID, send custom tags to Tracker and show a
 * toast. enableBridgeScript turns JavaScript on and registers a new instance under the name
 * ADLIB_RAT, so it must run before the page's scripts call the bridge.
 */
package com.rentanix.rat;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ADLIBrHybridInterface {
	 Context context;
	    /** Instantiate the interface and set the context */
	    public ADLIBrHybridInterface(Context c) {
	        context = c;
	    }
	    
	    public static void enableBridgeScript(WebView webView, Context context){
	    	webView.getSettings().setJavaScriptEnabled(true);
	    	webView.addJavascriptInterface(new ADLIBrHybridInterface(context), "ADLIB_RAT");
	    }

	    @JavascriptInterface
	    public String getCC(){
	    	// Country and language come from the default locale, lowercased, e.g. a US English
	    	// default gives us and en.
	    	return Locale.getDefault().getCountry().toLowerCase();
	    }
	    
	    @JavascriptInterface
	    public String getLang(){
	    	return Locale.getDefault().getLanguage().toLowerCase();
	    }

	    @JavascriptInterface
	    public String getPkgName(){
	    	return Tracker.getInstance().packageName;
	    }
	    
	    @JavascriptInterface
	    public String getADID(){
	    	String gaid = "";
	        try{
	        	// Reads the gaid that Picky stores in the same preferences file; any failure
	        	// yields an empty string.
	        	gaid = context.getSharedPreferences("com.adlibr.rat.info", Context.MODE_PRIVATE).getString("gaid", "");
	        }catch(Exception e){}
	        return gaid;
		}
	    
	    @JavascriptInterface
	    public void sendCustomTagExtra(String tag, String label, String extra){
	    	JSONObject json = null;
	    	try {
				// label must be JSON object text; invalid text is only logged and the tag is not
				// sent.
				json = new JSONObject(label);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    	if(json != null){
	    		Tracker.getInstance().customTagExtra(context, tag, json, extra);
	    	}
	    }
	    
	    @JavascriptInterface
	    public void sendCustomTag(String tag, String label){
	    	JSONObject json = null;
	    	try {
				json = new JSONObject(label);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    	if(json != null){
	    		Tracker.getInstance().customTag(context, tag, json);
	    	}
	    }
	    
	    @JavascriptInterface
	    public void message(String msg){
	    	Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();	    	
	    }
}
