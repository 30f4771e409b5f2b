/*
 * Fetches the server's message, notification and marketing flags through getFlag.m, identifying
 * the device by app key and device token from getParam. On code "000", requiredResultProc copies
 * the three flags into preferences. Then the caller's callback, if any, receives the code and
 * body.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.PhoneState;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFlag extends BaseRequest {
	public GetFlag(Context context) {
		super(context);
	}

	public JSONObject getParam() {
		JSONObject param = null;
		try {
			param = new JSONObject();
			param.put("appKey", PMSUtil.getApplicationKey(mContext));
			param.put("uuid", PhoneState.getGlobalDeviceToken(mContext));
		} catch (JSONException e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	public void request(final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("getFlag.m", getParam(),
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

	/**
	 * Unlike device certification, this overwrites the local flags with server values
	 * unconditionally. The puts run in order, so a missing notiFlag leaves msg_flag already
	 * updated and mkt_flag untouched. The result is true either way.
	 */
	private boolean requiredResultProc(JSONObject json) {
		try {
			mPrefs.putString("msg_flag", json.getString("msgFlag"));
			mPrefs.putString("noti_flag", json.getString("notiFlag"));
			mPrefs.putString("mkt_flag", json.getString("mktFlag"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
}
