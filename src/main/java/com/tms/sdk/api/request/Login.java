/*
 * Sends the login call for a customer id and, on a success code, records the login state and the
 * three flags the server returns. The APICallback overload does the work: it saves the custId,
 * wipes local data when the id differs from the last logged-in one, then calls "login.m". The
 * Callback overload wraps it, resets the flag fields and passes them to the caller with an
 * APIResult. It reads them after requiredResultProc has filled them from the response.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.text.TextUtils;

import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends BaseRequest {
	public interface Callback {
		void response(APIResult result, String notiFlag, String mktFlag, String nightFlag);
	}

	private String mNotiFlag;
	private String mMktFlag;
	private String mNightFlag;

	public Login(Context context) {
		super(context);
	}

	/**
	 * Returns null if a put fails; userData is left out when null, so the body then holds only
	 * custId.
	 */
	public JSONObject getParam(String custId, JSONObject userData) {
		JSONObject param = null;
		try {
			param = new JSONObject();

			param.put("custId", custId);

			if (userData != null) {
				param.put("userData", userData);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return param;
	}

	public void request(String custId, final APICallback apiCallback) {
		request(custId, null, apiCallback);
	}

	public void request(final String custId, final JSONObject userData, final APICallback apiCallback) {
		try {
			// 파라메터로 전달받은 custId를 DB에 세팅한다.
			DataKeyUtil.setDBKey(mContext, "cust_id", custId);

			// 전달받은 custId와 로그인되어있는 사용자정보의 custId를 비교하여
			// custId가 다른 경우, 기존 DB를 지운다.(새로운 사용자로 판단)
			String loginedCustId = DataKeyUtil.getDBKey(mContext, "logined_cust_id");

			// A null custId throws here and the catch below logs it, so no call is made and
			// apiCallback is never answered. Example: logined_cust_id "A" and custId "B" wipes the
			// data; custId "A" again keeps it.
			if (!custId.equals(loginedCustId)) {
				CLog.i("Login:new user");
				mDB.deleteAll();
				DataKeyUtil.setDBKey(mContext, "max_user_msg_id", "-1");	// maxUserMsgId 초기화
			}

			// 통신 호출
			mApiManager.call("login.m", getParam(custId, userData), new APICallback() {
				@Override
				public void response(String code, JSONObject json) {
					if ("000".equals(code)) {
						// 필수결과처리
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

	public void request(String custId, final Callback callback) {
		request(custId, null, callback);
	}

	/**
	 * An empty or null custId is rejected before anything is stored, and the callback is not
	 * called.
	 */
	public void request(String custId, final JSONObject userData, final Callback apiCallback) {
		if( TextUtils.isEmpty(custId) ) {
			CLog.w("custId is empty" );
			return;
		}

		// Reset so that a response lacking a flag key reports it as an empty string rather than a
		// value from an earlier request.
		mNotiFlag = "";
		mMktFlag = "";
		mNightFlag = "";

		request(custId, userData, new APICallback() {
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

	private boolean requiredResultProc(JSONObject json) {
		// 사용자 로그인상태와 custId DB에 저장
		if (!StringUtil.isEmpty(TMSUtil.getCustId(mContext))) {
			DataKeyUtil.setDBKey(mContext, "logined_cust_id", TMSUtil.getCustId(mContext));
			DataKeyUtil.setDBKey(mContext, "logined_state", "Y");
		}

		try {
			// A JSONException on one key skips the keys after it; flags already read stay stored.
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
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return true;
	}
}
