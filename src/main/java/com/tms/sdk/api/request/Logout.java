/*
 * Logs the user out locally first: it clears the stored custId, resets max_user_msg_id to "-1" and
 * wipes mDB before calling "logout.m", so local data is gone whatever the server answers. On the
 * "000" code requiredResultProc marks logined_state "N" and copies any returned flags into the DB.
 * It also copies them into the fields that the Callback overload resets to empty and then passes
 * to its caller.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Logout extends BaseRequest {
	public interface Callback {
		void response(APIResult result, String notiFlag, String mktFlag, String nightFlag);
	}

	private String mNotiFlag;
	private String mMktFlag;
	private String mNightFlag;

	public Logout(Context context) {
		super(context);
	}

	public void request(final APICallback apiCallback) {
		try {
			// 저장되어있는 custId를 빈값으로 수정한다.
			TMSUtil.setCustId(mContext, "");

			// maxUserMsgId 초기화
			DataKeyUtil.setDBKey(mContext, "max_user_msg_id", "-1");

			// DB에 저장되어있는 메시지를 삭제(로그아웃상태이므로 이전 사용자정보를 삭제한다)
			mDB.deleteAll();

			// 통신 호출
			mApiManager.call("logout.m", new JSONObject(), new APICallback() {
				@Override
				public void response(String code, JSONObject json) {
					// Only a "000" response sets logined_state to "N"; on any other code the local
					// wipe above has still happened.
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

	public void request(final Callback apiCallback) {
		mNotiFlag = "";
		mMktFlag = "";
		mNightFlag = "";

		request(new APICallback() {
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
		// 로그아웃 상태 저장
		DataKeyUtil.setDBKey(mContext, "logined_state", "N");

		try {
			// A key absent from the response leaves its field as the empty string set by the
			// Callback overload.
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
