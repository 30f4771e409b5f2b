/*
 * Sends the message, notification and marketing flags to the server through setConfig.m, along
 * with the marketing version and current login state. On code "000", requiredResultProc stores the
 * flags the server returns, so preferences reflect the values the server sends back rather than
 * the ones sent.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;

import org.json.JSONObject;

public class SetConfig extends BaseRequest {
	public SetConfig(Context context) {
		super(context);
	}

	/**
	 * @param msgFlag	메시지 수신 여부
	 * @param notiFlag	알림 수신 여부
	 * @param mktFlag	마케팅 수신 여부
	 */
	public JSONObject getParam(final String msgFlag, final String notiFlag, final String mktFlag) {
		JSONObject param = null;
		try {
			param = new JSONObject();
			param.put("msgFlag", msgFlag);
			param.put("notiFlag", notiFlag);
			param.put("mktFlag", mktFlag);
			param.put("mktVer", "Y");
			// loginState comes from logined_state, which LoginPms sets to "Y" and LogoutPms sets
			// to "N".
			param.put("loginState", mPrefs.getString("logined_state"));
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	public void request(final String msgFlag, final String notiFlag, final String mktFlag,
						final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("setConfig.m",
					getParam(msgFlag, notiFlag, mktFlag),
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
	 * A missing key stops at that flag, leaving earlier flags already written, and returns false.
	 * request ignores this result.
	 */
	private boolean requiredResultProc(JSONObject json) {
		try {
			mPrefs.putString("msg_flag", json.getString("msgFlag"));
			mPrefs.putString("noti_flag", json.getString("notiFlag"));
			mPrefs.putString("mkt_flag", json.getString("mktFlag"));
		} catch (Exception e) {
			CLog.e(e.getMessage());
			return false;
		}
		return true;
	}
}
