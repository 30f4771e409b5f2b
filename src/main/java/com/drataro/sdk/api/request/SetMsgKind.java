package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches one kind of message on or off (flag "Y"/"N", kind code). Called with a null flag and
 * kind, it only reads: the server answers every kind's setting in "data".
 */
public class SetMsgKind extends BaseRequest {
	public SetMsgKind(Context context) {
		super(context);
	}

	public JSONObject getParam(String flag, String kind) {
		JSONObject param = new JSONObject();
		try {
			if (flag != null && kind != null) {
				param.put("Kind", kind);
				param.put("Flag", flag);
			}
		} catch (JSONException e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	public void request(String flag, String kind, final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("setMsgKind.m", getParam(flag, kind), apiCallback);
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
	}
}
