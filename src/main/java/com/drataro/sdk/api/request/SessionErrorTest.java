/*
 * Calls sessionErrorTest.m with an empty body and forwards the code and body to the caller's
 * callback. Unlike the other requests, requiredResultProc runs for every result code, but it only
 * returns true.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;

import org.json.JSONObject;

public class SessionErrorTest extends BaseRequest {
	public SessionErrorTest(Context context) {
		super(context);
	}
	
	public void request(final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("sessionErrorTest.m", new JSONObject(),
					new APIManager.APICallback() {
						@Override
						public void response(String code, JSONObject json) {
							requiredResultProc(json);
							if (apiCallback != null) {
								apiCallback.response(code, json);
							}
						}
					});
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
	}
	
	private boolean requiredResultProc(JSONObject json) {
		return true;
	}
}
