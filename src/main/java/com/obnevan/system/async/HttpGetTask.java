/*
 * Performs one HTTP GET off the UI thread and passes the body, parsed as a JSON object, to a
 * listener on the UI thread. When the shared singleton holds a non-empty SMART_JSESSIONID, that
 * value is sent as a cookie through a cookie store made for this request. Any failure, from
 * connecting to parsing the JSON, ends in a null result, which onPostExecute turns into onError
 * instead of onDone.
 */
package com.obnevan.system.async;

import android.os.AsyncTask;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.system.resource.HmallSingleton;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpGetTask extends AsyncTask<String, Void, JSONObject> {
    private static final String TAG = "HttpGetTask";
    
    private final OnTaskListener listener;

    /**
     * A null listener is rejected here, so onPostExecute can call it without a check.
     */
    public HttpGetTask(OnTaskListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // Only the first argument is used, as the full request URI; any further arguments are
        // ignored.
        String uri = params[0];

        try {
			HttpParams httpParameters = new BasicHttpParams();
			// Both timeouts are in milliseconds, so connecting and each wait for data can each
			// take up to 10 seconds.
			int timeoutConnection = 10000;
			int timeoutSocket = 10000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			
			// Each call builds a new client, so no connection state or cookies carry over between
			// tasks.
			HttpClient client = new DefaultHttpClient(httpParameters);
			
			HttpGet get = new HttpGet(uri);
			
			/* ---------------------
			 * 쿠키 설정
			 --------------------- */
			HttpContext localContext = new BasicHttpContext();
			String smartJsessionId = HmallSingleton.getInstance().getSMART_JSESSIONID();
			if(smartJsessionId != null && smartJsessionId.length() > 0){
				
				String COOKIE_DOMAIN = StaticParameter.URL_MAIN_ADDRESS.replace("http://", "");
				
				CookieStore cookieStore = new BasicCookieStore();
				BasicClientCookie cookie = new BasicClientCookie("SMART_JSESSIONID", HmallSingleton.getInstance().getSMART_JSESSIONID());
				cookie.setDomain(COOKIE_DOMAIN);
				cookie.setPath("/");
				cookieStore.addCookie(cookie);
				// HttpClient reads its cookie store from this context key, so only this request
				// carries the cookie.
				localContext.setAttribute("http.cookie-store", cookieStore);
				
				Log.i("JINO~~~~~~~~~~~~", "SMART_JSESSIONID HmallVariable.SMART_JSESSIONID!");
				Log.i("JINO~~~~~~~~~~", COOKIE_DOMAIN + "COOKIE_DOMAIN");
				Log.i("JINO~~~~~~~~~~", "http.cookie-store ClientContext.COOKIE_STORE");
			}
			
			
			/* --------------------- 
			 * 서버 전송
			 --------------------- */ 
			HttpResponse response = client.execute(get, localContext);

	        HttpEntity resEntity = response.getEntity();
	
	        // The body is parsed whatever the status code, so an error response whose body is
	        // valid JSON still reaches onDone.
	        String strReturn = EntityUtils.toString(resEntity);
	                
	        return new JSONObject(strReturn);
	                
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after any caught exception; null is the only failure signal that onPostExecute
        // sees.
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        if (result != null) {
            listener.onDone(result);
        } else {
            listener.onError();
        }
    }

    public interface OnTaskListener {
        public void onDone(JSONObject result);

        /** The request failed or timed out, or its answer was not JSON. */
        public default void onError() {
        }
    }
}
