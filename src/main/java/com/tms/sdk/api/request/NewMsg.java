package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user's messages (type "P" older or "N" newer than the given user message ids, a page
 * at a time), stores them in the inbox DB and keeps the highest user message id (max_user_msg_id).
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
		mApiManager.call("newMsg.m", getParam(type, reqUserMsgId, exUserMsgId, page, row), new APIManager.APICallback() {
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
	}

	private void requiredResultProc(JSONObject json) {
		JSONArray msgs = json.optJSONArray("msgs");
		if (msgs == null) {
			return;
		}
		long max = -1;
		try {
			max = Long.parseLong(DataKeyUtil.getDBKey(mContext, "max_user_msg_id"));
		} catch (NumberFormatException ignored) {
		}
		for (int i = 0; i < msgs.length(); i++) {
			JSONObject m = msgs.optJSONObject(i);
			if (m == null) {
				continue;
			}
			Msg msg = new Msg();
			msg.userMsgId = m.optString("userMsgId");
			msg.msgId = m.optString("msgId");
			msg.msgGrpCd = m.optString("msgGrpCd");
			msg.pushTitle = m.optString("pushTitle");
			msg.pushMsg = m.optString("pushMsg");
			msg.pushImg = m.optString("pushImg");
			msg.appLink = m.optString("appLink");
			msg.regDate = m.optString("regDate");
			msg.readYn = m.optString("readYn", "N");
			msg.delYn = "N";
			msg.expireDate = m.optString("expireDate", "0");
			mDB.insertMsg(msg);
			try {
				max = Math.max(max, Long.parseLong(msg.userMsgId));
			} catch (NumberFormatException ignored) {
			}
		}
		DataKeyUtil.setDBKey(mContext, "max_user_msg_id", String.valueOf(max));
	}
}
