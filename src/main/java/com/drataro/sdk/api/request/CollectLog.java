package com.drataro.sdk.api.request;

import android.content.Context;
import android.database.Cursor;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads the API log of a day once a day ({"apiLogs": {date: [{time, api, param, result}]}}),
 * then drops the uploaded rows. Nothing is sent for a day without rows.
 */
public class CollectLog extends BaseRequest {
	public CollectLog(Context context) {
		super(context);
	}

	public JSONObject getParam(String day) {
		JSONArray logs = new JSONArray();
		try (Cursor c = mDB.selectLog("A", day)) {
			while (c.moveToNext()) {
				logs.put(new JSONObject().put("time", c.getString(1)).put("api", c.getString(2))
						.put("param", c.getString(3)).put("result", c.getString(4)));
			}
			if (logs.length() == 0) {
				return null;
			}
			return new JSONObject().put("apiLogs", new JSONObject().put(day, logs));
		} catch (Exception e) {
			CLog.e(e.getMessage());
			return null;
		}
	}

	public void request(final String day, final APIManager.APICallback apiCallback) {
		final JSONObject param = getParam(day);
		if (param == null) {
			return;
		}
		try {
			apiManager.call("collectLog.m", param, new APIManager.APICallback() {
				@Override
				public void response(String code, JSONObject json) {
					if ("000".equals(code)) {
						mDB.deleteLog(day);
						mPrefs.putBoolean("pref_oneday_log", true);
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
}
