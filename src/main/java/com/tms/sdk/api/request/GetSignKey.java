/*
 * Requests the SSL signing key and password from getSignKey.m, sending the application key and
 * MQTT server URL, and on result 000 stores them as ssl_sign_key and ssl_sign_pass. The String
 * overloads build the same body and take the same path as the no-argument ones.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSignKey extends BaseRequest {
	public GetSignKey(Context context) {
		super(context);
	}

	public JSONObject getParam() {
		try {
			JSONObject params = new JSONObject();
			params.put("appKey", TMSUtil.getApplicationKey(mContext));
			params.put("pUrl", TMSUtil.getMQTTServerUrl(mContext));
			return params;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public void request(final APIManager.APICallback callback) {
		try {
			JSONObject params = getParam();
			
			mApiManager.call("getSignKey.m", params, new APIManager.APICallback() {
				@Override
				public void response(String resultCode, JSONObject resultJson) {
					// Storing happens before the caller's callback, so the callback can read the
					// new key from DataKeyUtil.
					if ("000".equals(resultCode)) {
						requiredResultProc(resultJson);
					}
					if(callback != null) {
                        callback.response(resultCode, resultJson);
                    }
				}
			});
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * signKey is read and stored before signPw, so a response lacking signPw leaves the new key
	 * with the previous password, while one lacking signKey stores neither; both cases return
	 * true.
	 */
	private boolean requiredResultProc(JSONObject resultJson) {
		try {
			DataKeyUtil.setDBKey(mContext, "ssl_sign_key", resultJson.getString("signKey"));
			DataKeyUtil.setDBKey(mContext, "ssl_sign_pass", resultJson.getString("signPw"));
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

	public JSONObject getParam(String dummy) {
		try {
			JSONObject params = new JSONObject();
			params.put("appKey", TMSUtil.getApplicationKey(mContext));
			params.put("pUrl", TMSUtil.getMQTTServerUrl(mContext));
			return params;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void request(String dummy, final APIManager.APICallback callback) {
		try {
			JSONObject params = getParam(dummy);

			mApiManager.call("getSignKey.m", params, new APIManager.APICallback() {
				@Override
				public void response(String resultCode, JSONObject resultJson) {
					if ("000".equals(resultCode)) {
						requiredResultProc(resultJson);
					}
					if(callback != null) {
						callback.response(resultCode, resultJson);
					}
				}
			});
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
