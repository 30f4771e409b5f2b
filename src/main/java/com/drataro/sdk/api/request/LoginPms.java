/*
 * Logs a customer in through loginPms.m. request stores the customer id and clears the local
 * message database when the id differs from the last logged-in one. It then sends the id with the
 * marketing version and optional user data. On code "000", requiredResultProc records the
 * logged-in id and state and takes the server's notification and marketing flags.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPms extends BaseRequest {
	public LoginPms(Context context) {
		super(context);
	}

	public JSONObject getParam(String custId, JSONObject userData) {
		JSONObject param = null;
		try {
			param = new JSONObject();
			param.put("custId", custId);
			// 마케팅 동의버전
			param.put("mktVer", "Y");
			if(userData != null) {
				param.put("userData", userData);
			}
		} catch (JSONException e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	public void request(String custId, JSONObject userData,
						final APIManager.APICallback apiCallback) {
		try {
			// cust_id is saved before the call and is not rolled back if the call fails. A null
			// custId throws on the comparison below, and the call is then not made.
			mPrefs.putString("cust_id", custId);
			if (custId.equals(mPrefs.getString("logined_cust_id"))) {
			} else {
				CLog.i("LoginPms:new user");
				mDB.deleteAll();
			}
			apiManager.call("loginPms.m", getParam(custId, userData),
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
		// 로그인처리
		String custId = PMSUtil.getCustId(mContext);
		// logined_state becomes "Y" only when PMSUtil.getCustId returns a non-empty id. That id is
		// read from storage, not from the response.
		if (!StringUtil.isEmpty(custId)) {
			mPrefs.putString("logined_cust_id", PMSUtil.getCustId(mContext));
			mPrefs.putString("logined_state", "Y");
		}
		try {
			// msg_flag is not touched here. A missing notiFlag also skips mktFlag, and the method
			// returns true regardless.
			mPrefs.putString("noti_flag", json.getString("notiFlag"));
			mPrefs.putString("mkt_flag", json.getString("mktFlag"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
}
