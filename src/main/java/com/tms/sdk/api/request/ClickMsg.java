package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.CLog;

import org.json.JSONArray;
import org.json.JSONObject;

/** Sends the locally queued message clicks to the server in one request, under the "clicks" key. */
public class ClickMsg extends BaseRequest {
	public ClickMsg(Context context) {
		super(context);
	}

	public JSONObject getParam(JSONArray clicks) {
		JSONObject param = new JSONObject();
		try {
			param.put("clicks", clicks);
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	public void request(final JSONArray clicks, final APIManager.APICallback apiCallback) {
		mApiManager.call("clickMsg.m", getParam(clicks), apiCallback);
	}
}
