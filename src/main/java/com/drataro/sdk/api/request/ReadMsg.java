/*
 * Marks messages as read on the server through readMsg.m and mirrors the result in the local
 * PMSDB. Three request forms choose the payload: a message group with first and last user message
 * ids, an array of read objects under "reads", or an array of user message ids under "userMsgIds".
 * On code "000" each form updates local read state and the new-message count, then broadcasts a
 * requery intent. The caller's callback always gets the code and body.
 */
package com.drataro.sdk.api.request;

import android.content.Context;
import android.content.Intent;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.db.PMSDB;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadMsg extends BaseRequest {
	public ReadMsg(Context context) {
		super(context);
	}

	public JSONObject getParam(String msgGrpCd, String firstUserMsgId,
			String lastUserMsgId) {
		JSONObject param = null;
		try {
			param = new JSONObject();
			param.put("msgGrpCd", msgGrpCd);
			param.put("firstUserMsgId", firstUserMsgId);
			param.put("lastUserMsgId", lastUserMsgId);
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	public JSONObject getParam(JSONArray reads) {
		JSONObject param = null;
		try {
			param = new JSONObject();
			param.put("reads", reads);
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	/**
	 * Same layout as getParam(JSONArray), but with user message ids under the key "userMsgIds".
	 */
	public JSONObject getParamUserId(JSONArray reads) {
		JSONObject param = null;
		try {
			param = new JSONObject();
			param.put("userMsgIds", reads);
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	/**
	 * On success, the same group and id range that was sent is marked read locally, and then the
	 * unread count is recomputed.
	 */
	public void request(final String msgGrpCd, final String firstUserMsgId,
						final String lastUserMsgId, final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("readMsg.m",
					getParam(msgGrpCd, firstUserMsgId, lastUserMsgId),
					new APIManager.APICallback() {
						@Override
						public void response(String code, JSONObject json) {
							if ("000".equals(code)) {
								PMSDB db = PMSDB.getInstance(mContext);
								db.updateReadMsg(msgGrpCd, firstUserMsgId,
										lastUserMsgId);
								db.updateNewMsgCnt();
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

	public void request(final JSONArray reads,
						final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("readMsg.m", getParam(reads),
					new APIManager.APICallback() {
						@Override
						public void response(String code, JSONObject json) {
							if ("000".equals(code)) {
								PMSDB db = PMSDB.getInstance(mContext);
								// Each entry must be a JSONObject with a "msgId". An entry that is
								// not fails on its own and is logged, while the rest are still
								// marked read.
								for (int i = 0; i < reads.length(); i++) {
									try {
										db.updateReadMsgWhereMsgId(reads.getJSONObject(i).getString("msgId"));
									} catch (Exception e) {
										CLog.e(e.getMessage());
									}
								}
								// The count is recomputed once after the loop, even if some
								// entries failed.
								db.updateNewMsgCnt();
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

	public void requestUserId(final JSONArray reads,
						final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("readMsg.m", getParamUserId(reads),
					new APIManager.APICallback() {
						@Override
						public void response(String code, JSONObject json) {
							if ("000".equals(code)) {
								PMSDB db = PMSDB.getInstance(mContext);
								for (int i = 0; i < reads.length(); i++) {
									try {
										// Here the entries are plain user message id strings, each
										// marked read on its own. A failing entry is logged and
										// skipped.
										db.updateReadMsgWhereUserMsgId(reads.getString(i));
									} catch (Exception e) {
										CLog.e(e.getMessage());
									}
								}
								db.updateNewMsgCnt();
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
	 * Notifies receivers of "com.drataro.sdk.requery" that read state changed.
	 */
	private boolean requiredResultProc(JSONObject json) {
		mContext.sendBroadcast(new Intent("com.drataro.sdk.requery"));
		return true;
	}
}
