/*
 * Fetches the notification, marketing and night flags from getFlag.m, storing each one present in
 * the response under its DataKeyUtil key. The Callback overload also hands the three values to its
 * caller through instance fields that requiredResultProc fills before the wrapper runs.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFlag extends BaseRequest {
	/**
	 * Reset to empty at the start of each Callback request; a flag missing from the response stays
	 * empty.
	 */
	private String mNotiFlag;
	private String mMktFlag;
	private String mNightFlag;

	public GetFlag(Context context) {
		super(context);
	}

	/**
	 * Identifies the app and device by application key and uuid.
	 */
	public JSONObject getParam() {
		try{
			JSONObject params = new JSONObject();
			params.put("appKey", TMSUtil.getApplicationKey(mContext));
			params.put("uuid", TMSUtil.getUUID(mContext));
			return params;
		} catch(JSONException e) {
			CLog.e(e.getMessage());
			return null;
		}
	}
	
	public void request(final APIManager.APICallback callback) {
		try {
			JSONObject params = getParam();
			
			mApiManager.call("getFlag.m", params, new APIManager.APICallback() {
				@Override
				public void response(String resultCode, JSONObject obj) {
					// requiredResultProc runs before the caller's callback, which lets the
					// Callback overload read the fields set from this response.
					if ("000".equals(resultCode)) {
						requiredResultProc(obj);
					}
					if(callback != null) {
					    callback.response(resultCode, obj);
                    }
				}
			});
		} catch(Exception e) {
			CLog.e(e.getMessage());
		}
	}
	public interface Callback {
        public void response(APIResult apiResult, String mNotiFlag, String mMktFlag, String mNightFlag);
    }
    public void request(String notiFlag, final Callback callback) {
		mNotiFlag = "";
		mMktFlag = "";
		mNightFlag = "";
		request(new APIManager.APICallback() {
			@Override
			public void response(final String resultCode, final JSONObject obj) {
				if(callback == null) {
					CLog.w("callback is null");
					return;
				}
				callback.response(new APIResult(resultCode, parseResponseMsg(obj), obj),
						mNotiFlag, mMktFlag, mNightFlag);
			}
		});
	}
	
	private boolean requiredResultProc(JSONObject resultJson) {
	    // Flags stored before a JSONException stay stored; the method returns true either way.
	    try {
            if(resultJson.has("notiFlag")) {
            	mNotiFlag = resultJson.getString("notiFlag");
                DataKeyUtil.setDBKey(mContext, "noti_flag", mNotiFlag);
			}
			if(resultJson.has("mktFlag")) {
				mMktFlag = resultJson.getString("mktFlag");
                DataKeyUtil.setDBKey(mContext, "mkt_flag", mMktFlag);
			}
            if(resultJson.has("nightFlag")) {
            	mNightFlag = resultJson.getString("nightFlag");
                DataKeyUtil.setDBKey(mContext, "night_flag", mNightFlag);
            }
	    } catch (JSONException e) {
	        e.printStackTrace();
	    }
		return true;
	}
}
