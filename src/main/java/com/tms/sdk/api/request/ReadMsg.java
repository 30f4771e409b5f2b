/*
 * Reports messages as read with "readMsg.m" and keeps failed reports for a later resend. Each
 * request overload turns its input (an id, a Msg, or a list of either) into a JSONArray of read
 * entries and funnels into request(JSONArray, APICallback). On "000" that method marks each msgId
 * read in mDB, removes the sent entries from the stored batch and resets the resend count.
 * Otherwise it stores the reads in the batch and asks ReadMsgResendScheduler to retry.
 * requestResend is the path the scheduler uses for entries already in the batch.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadMsg extends BaseRequest {
	public interface Callback {
		void response(APIResult result);
	}

	public ReadMsg(Context context) {
		super(context);
	}

	public JSONArray getJsonArrayFromMsgList(List<Msg> msgs) {
		if (msgs == null) {
			CLog.w("msgList is null");
			return null;
		}

		JSONArray reads = new JSONArray();

		// Null entries are skipped, so a list of only nulls gives an empty array, not null, and an
		// empty "reads" array is still sent.
		for (int i = 0; i < msgs.size(); i++) {
			if (msgs.get(i) == null ) {
				continue;
			}

			reads.put(TMSUtil.getReadParam(msgs.get(i).msgId));
		}
		return reads;
	}

	public JSONArray getJsonArrayFromMsgIdList(List<String> msgIds) {
		if (msgIds == null) {
			CLog.w("msgIdList is null");
			return null;
		}

		JSONArray reads = new JSONArray();

		// Null and empty ids are skipped: ["10", "", null] yields one entry.
		for (int i = 0; i < msgIds.size(); i++) {
			if ( TextUtils.isEmpty(msgIds.get(i)) ) {
				continue;
			}
			reads.put(TMSUtil.getReadParam(msgIds.get(i)));
		}
		return reads;
	}

	public JSONArray getJsonArrayFromMsg(Msg msg) {
		if (msg == null) {
			CLog.w("msg is null");
			return null;
		}

		// Returns null, so nothing is sent, when the Msg is null or its id field is empty.
		if( TextUtils.isEmpty(msg.id) ) {
			CLog.w("msgid is empty" );
			return null;
		}

		JSONArray reads = new JSONArray();

		reads.put(TMSUtil.getReadParam(msg.msgId));

		return reads;
	}

	public JSONArray getJsonArrayFromMsgId(String msgId) {
		if (TextUtils.isEmpty(msgId)) {
			CLog.w("msgid is empty");
			return null;
		}

		JSONArray reads = new JSONArray();

		reads.put(TMSUtil.getReadParam(msgId));

		return reads;
	}

	/**
	 * Wraps the array as {"reads": [...]}; null in gives null out.
	 */
	public JSONObject getParamFromJsonArray(JSONArray reads) {

		if (reads == null) {
			CLog.w("reads is null");
			return null;
		}

		try {
			JSONObject param = new JSONObject();
			param.put("reads", reads);
			return param;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public void request(String msgId, APICallback callback) {
		request(getJsonArrayFromMsgId(msgId), callback);
	}

	public void request(Msg msg, APICallback callback) {
		request(getJsonArrayFromMsg(msg), callback);
	}

	public void request(ArrayList<Msg> msgLists, APICallback callback) {
		request(getJsonArrayFromMsgList(msgLists), callback);
	}

	public void request(List<String> msgIds, APICallback callback) {
		request(getJsonArrayFromMsgIdList(msgIds), callback);
	}

	public void request(final JSONArray reads, final APICallback apiCallback) {
		// The builders above return null on null or empty input; this method then returns without
		// calling apiCallback.
		if (reads == null) {
			CLog.w("reads parameter is null");
			return;
		}

		try {
			mApiManager.call("readMsg.m", getParamFromJsonArray(reads), new APICallback() {
				@Override
				public void response(String code, JSONObject json) {
					if ("000".equals(code)) {
						// 성공일 경우 받은 파라미터를 이용하여 DB에 읽음처리해 준다.
						for (int i = 0; i < reads.length(); i++) {
							try {
								mDB.updateReadMsgWhereMsgId(reads.getJSONObject(i).getString("msgId"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// 필수결과처리
						requiredResultProc(json);

						// 보낸 읽음만 저장된 파람에서 지운다 (보내지 않은 재전송 대기분은 남긴다)
						removeSentReadsFromBatch(reads);

						// 성공적으로 읽음 이벤트 전송되었으므로 카운트 초기화
						mPrefs.putInt(ReadMsgResendScheduler.PREF_READMSG_RESEND_COUNT, 0);
					} else {
						// 실패시 재전송 배치로 전달
						sendReadEventToBatch(reads, false);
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

	public void request(String msgId, final Callback callback) {
		request(getJsonArrayFromMsgId(msgId), callback);
	}

	public void request(Msg msg, final Callback callback) {
		request(getJsonArrayFromMsg(msg), callback);
	}

	public void request(ArrayList<Msg> msgLists, final Callback callback) {
		request(getJsonArrayFromMsgList(msgLists), callback);
	}

	public void request(List<String> msgIds, final Callback callback) {
		request(getJsonArrayFromMsgIdList(msgIds), callback);
	}

	public void request(final JSONArray reads, final Callback apiCallback) {
		request(reads, new APICallback() {

			@Override
			public void response(String code, JSONObject json) {
				if (apiCallback != null) {
					apiCallback.response(new APIResult(code, parseResponseMsg(json), json));
				} else {
					CLog.w("callback is null");
				}
			}
		});
	}

	protected void requestResend(final JSONArray reads, final APICallback apiCallback) {
		try {
			mApiManager.call("readMsg.m", getParamFromJsonArray(reads), new APICallback() {
				@Override
				public void response(String code, JSONObject json) {
					// On failure isResend is true, so these reads, which came from the stored
					// batch, are not appended to it again; only the retry broadcast is sent.
					if ("000".equals(code)) {
						mDB = TMSDB.getInstance(mContext);
						// 성공일 경우 받은 파라미터를 이용하여 DB에 읽음처리해 준다.
						for (int i = 0; i < reads.length(); i++) {
							try {
								mDB.updateReadMsgWhereMsgId(reads.getJSONObject(i).getString("msgId"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// 필수결과처리
						requiredResultProc(json);

						removeSentReadsFromBatch(reads);
						mPrefs.putInt(ReadMsgResendScheduler.PREF_READMSG_RESEND_COUNT, 0);
					} else {
						// 실패시 재전송 배치로 전달
						sendReadEventToBatch(reads, true);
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

	private void sendReadEventToBatch(JSONArray reads, boolean isResend) {
		// When ReadMsgResendScheduler is not reported as a declared receiver, failed reads are
		// neither stored nor retried.
		if ( TMSUtil.isDeclaredBroadcastReceiver( mContext, ReadMsgResendScheduler.class ) ) {
			if (!isResend) {
				TMSUtil.addReadMsgBatchListToPrefs(mContext, reads);
			}

			// 재전송 스케줄러 시작
			Intent i = new Intent(mContext, ReadMsgResendScheduler.class);
			// This action makes the scheduler arm its alarm unless the resend count has reached
			// MAX_READMSG_RESEND_COUNT.
			i.setAction(ReadMsgResendScheduler.ACTION_RESEND_START_FROM_READMSG);
			mContext.sendBroadcast(i);
		}
	}

	/**
	 * Drops the sent reads (by msgId) from the stored batch. Stored reads that this request did not
	 * carry stay for their resend.
	 */
	private void removeSentReadsFromBatch(JSONArray reads) {
		// Matching is by msgId string, and an entry without msgId counts as "". Example: sent
		// [{msgId:"1"}] with stored [{msgId:"1"},{msgId:"2"}] leaves [{msgId:"2"}].
		List<String> sentIds = new ArrayList<>();
		for (int i = 0; i < reads.length(); i++) {
			JSONObject read = reads.optJSONObject(i);
			if (read != null) {
				sentIds.add(read.optString("msgId"));
			}
		}
		JSONArray stored = TMSUtil.getReadMsgBatchListToPrefs(mContext);
		JSONArray unsent = new JSONArray();
		for (int i = 0; i < stored.length(); i++) {
			JSONObject read = stored.optJSONObject(i);
			if (read != null && !sentIds.contains(read.optString("msgId"))) {
				unsent.put(read);
			}
		}
		// The batch is replaced rather than edited: it is cleared, then refilled with only the
		// unsent entries.
		TMSUtil.clearReadMsgBatchList(mContext);
		TMSUtil.addReadMsgBatchListToPrefs(mContext, unsent);
	}

	private boolean requiredResultProc(JSONObject json) {
		return true;
	}

}
