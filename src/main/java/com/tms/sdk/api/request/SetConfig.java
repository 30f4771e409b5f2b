/*
 * Sends the notification, marketing and night flags with "setConfig.m" and stores the values the
 * server returns. The boolean overloads map true to "Y" and false to "N". The Callback overload
 * resets the flag fields to empty; requiredResultProc fills them from a "000" response before they
 * are passed on with an APIResult. The request body also carries the current logined_state, which
 * Login sets to "Y" and Logout to "N".
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.text.TextUtils;

import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;

import org.json.JSONObject;

public class SetConfig extends BaseRequest {
	public interface Callback {
		void response(APIResult result, String notiFlag, String mktFlag, String nightFlag);
	}

	private String mNotiFlag;
	private String mMktFlag;
	private String mNightFlag;

	public SetConfig(Context context) {
		super(context);
	}

	public JSONObject getParam(String notiFlag, String mktFlag, String nightFlag) {
		JSONObject param = null;
		try {
			param = new JSONObject();
			// An empty or null flag is sent as "Y": getParam(null, "N", "") puts notiFlag "Y",
			// mktFlag "N" and nightFlag "Y".
			param.put("notiFlag", TextUtils.isEmpty(notiFlag) ? "Y" : notiFlag);
			param.put("mktFlag", TextUtils.isEmpty(mktFlag) ? "Y" : mktFlag);
			param.put("nightFlag", TextUtils.isEmpty(nightFlag) ? "Y" : nightFlag);
			
			String loginState = DataKeyUtil.getDBKey(mContext, "logined_state");
			param.put("loginState", loginState);
			
		} catch (Exception e) {
			e.printStackTrace();
			// On failure null is returned, and request passes it to mApiManager.call as the body.
			return null;
		}
		
		return param;
	}

	public void request(boolean notiFlag, boolean mktFlag, boolean nightFlag,  APICallback callback) {
		request((notiFlag ? "Y":"N"), (mktFlag ? "Y":"N"), (nightFlag ? "Y":"N"), callback);
	}

	public void request(boolean notiFlag, boolean mktFlag, boolean nightFlag,  Callback callback) {
		request((notiFlag ? "Y":"N"), (mktFlag ? "Y":"N"), (nightFlag ? "Y":"N"), callback);
	}

	public void request(String notiFlag, String mktFlag, String nightFlag, final Callback apiCallback) {
		mNotiFlag = "";
		mMktFlag = "";
		mNightFlag = "";
		
		request(notiFlag, mktFlag, nightFlag, new APICallback() {
			@Override
			public void response(String code, JSONObject json) {
				if (apiCallback != null) {
					apiCallback.response(new APIResult(code, parseResponseMsg(json), json), mNotiFlag, mMktFlag, mNightFlag);
				} else {
					CLog.w("callback is null");
				}
			}
		});
	}

	public void request(String notiFlag, String mktFlag, String nightFlag, final APICallback apiCallback) {
		try {
			mApiManager.call("setConfig.m", getParam(notiFlag, mktFlag, nightFlag), new APICallback() {
				@Override
				public void response(String code, JSONObject json) {
					if ("000".equals(code)) {
						// 성공시 필수로 처리해야하는 작업이 있으면 해당 메소드에 구현해야한다.
						requiredResultProc(json);
					}
					if (apiCallback != null) {
						apiCallback.response(code, json);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores what the server returns, not what was sent. A missing key leaves its field empty, and
	 * an exception stops at that key and returns false.
	 */
	boolean requiredResultProc(JSONObject json) {
		// 성공시 필수로 처리해야하는 작업이 있으면 해당 메소드에 구현해야한다.
		// notiFlag, mktFlag, nightFlag를 DB에 저장한다.
		try {
			if (json.has("notiFlag")) {
				mNotiFlag = json.getString("notiFlag");
				DataKeyUtil.setDBKey(mContext, "noti_flag", mNotiFlag);
			}
			if (json.has("mktFlag")) {
				mMktFlag = json.getString("mktFlag");
				DataKeyUtil.setDBKey(mContext, "mkt_flag", mMktFlag);
			}
			if (json.has("nightFlag")) {
				mNightFlag = json.getString("nightFlag");
				DataKeyUtil.setDBKey(mContext, "night_flag", mNightFlag);
			}
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
