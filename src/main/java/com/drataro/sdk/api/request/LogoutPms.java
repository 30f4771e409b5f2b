/*
 * Logs the customer out through logoutPms.m. Local state is cleared first: the customer id, the
 * last logged-in id, max_user_msg_id (reset to "-1") and the message database. On code "000",
 * requiredResultProc sets logined_state to "N" and stores the returned notification and marketing
 * flags.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.PMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutPms extends BaseRequest {
	public LogoutPms(Context context) {
		super(context);
	}

	public JSONObject getParam() {
		JSONObject param = null;
		try {
			param = new JSONObject();
			param.put("mktVer", "Y");
		} catch (JSONException e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	public void request(final APIManager.APICallback apiCallback) {
		try {
			// The local reset happens before the call and stays even when the server answers with
			// an error or the call fails. In that case logined_state keeps its previous value.
			PMSUtil.setCustId(mContext, "");
			mPrefs.putString("logined_cust_id", "");
			mPrefs.putString("max_user_msg_id", "-1");
			mDB.deleteAll();
			apiManager.call("logoutPms.m", getParam(),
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
		mPrefs.putString("logined_state", "N");
		try {
			mPrefs.putString("noti_flag", json.getString("notiFlag"));
			mPrefs.putString("mkt_flag", json.getString("mktFlag"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
}
