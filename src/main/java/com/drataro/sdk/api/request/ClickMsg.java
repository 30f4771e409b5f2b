/*
 * Reports a batch of message clicks to the server as clickMsg.m, with the given array under the
 * key "clicks". The server's code and body are passed through to the optional caller callback.
 * requiredResultProc runs only on code "000" and does nothing beyond returning true.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClickMsg extends BaseRequest {
	public ClickMsg(Context context) {
		super(context);
	}

	public JSONObject getParam(JSONArray clicks) {
		JSONObject param = null;
		try {
			param = new JSONObject();
			param.put("clicks", clicks);
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	public void request(final JSONArray clicks,
						final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("clickMsg.m", getParam(clicks),
					new APIManager.APICallback() {
						@Override
						public void response(String code, JSONObject json) {
							if ("000".equals(code)) {
								requiredResultProc(json);
							}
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
