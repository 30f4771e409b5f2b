package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user's messages (type "P" older or "N" newer than the given user message ids, a page
 * at a time), stores them in the inbox DB and keeps the highest user message id.
 */
public class NewMsg extends BaseRequest {
	public NewMsg(Context context) {
		super(context);
	}

	public JSONObject getParam(String type, String reqUserMsgId, String exUserMsgId, String page, String row) {
		JSONObject param = new JSONObject();
		try {
			param.put("type", type);
			param.put("reqUserMsgId", reqUserMsgId);
			param.put("exUserMsgId", exUserMsgId);
			param.put("pageInfo", new JSONObject().put("page", page).put("row", row));
		} catch (JSONException e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	public void request(String type, String reqUserMsgId, String exUserMsgId, String page, String row,
						final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("newMsg.m", getParam(type, reqUserMsgId, exUserMsgId, page, row),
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
		JSONArray msgs = json.optJSONArray("msgs");
		if (msgs == null) {
			return false;
		}
		long max = 0;
		try {
			max = Long.parseLong(mPrefs.getString("max_user_msg_id"));
		} catch (NumberFormatException ignored) {
		}
		for (int i = 0; i < msgs.length(); i++) {
			JSONObject m = msgs.optJSONObject(i);
			if (m == null) {
				continue;
			}
			String userMsgId = m.optString("userMsgId");
			mDB.insertMsg(userMsgId, m.optString("msgId"), m.optString("msgGrpCd"), m.optString("pushTitle"),
					m.optString("pushMsg"), m.optString("pushImg"), m.optString("appLink"), m.optString("regDate"),
					m.optString("readYn", "N"));
			try {
				max = Math.max(max, Long.parseLong(userMsgId));
			} catch (NumberFormatException ignored) {
			}
		}
		mPrefs.putString("max_user_msg_id", String.valueOf(max));
		mDB.updateNewMsgCnt();
		return true;
	}
}
