/*
 * Queries the server's message kinds through getMsgKind.m with an empty request body and passes
 * the code and body straight to the caller's callback. requiredResultProc only returns true, so
 * nothing is stored locally.
 */
package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;

import org.json.JSONObject;

public class GetMsgKind extends BaseRequest {
	public GetMsgKind(Context context) {
		super(context);
	}

	public void request(final APIManager.APICallback apiCallback) {
		try {
			apiManager.call("getMsgKind.m", new JSONObject(),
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
		return true;
	}
}
