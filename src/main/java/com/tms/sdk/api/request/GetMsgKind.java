/*
 * Requests message kinds from getMsgKind.m with an empty JSON body and passes the response
 * unchanged to the caller; requiredResultProc does nothing with a 000 result and returns true.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;

import org.json.JSONObject;

public class GetMsgKind extends BaseRequest {
	public GetMsgKind(Context context) {
		super(context);
	}

	public void request(final APIManager.APICallback callback) {
		try {
			JSONObject params = new JSONObject();
			
			mApiManager.call("getMsgKind.m", params, new APIManager.APICallback() {
				@Override
				public void response(String resultCode, JSONObject obj) {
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
        public void response(APIResult apiResult);
    }
    /**
     * Wraps the result code and body in an APIResult with the parsed message; a null callback only
     * logs a warning and the response is dropped.
     */
    public void request(final Callback callback) {
        request(new APIManager.APICallback() {
            @Override
            public void response(final String resultCode, final JSONObject obj) {
                if(callback == null) {
                    CLog.w("callback is null");
                    return;
                }
                callback.response(new APIResult(resultCode, parseResponseMsg(obj), obj));
            }
        });
    }

	private boolean requiredResultProc(JSONObject resultJson) {
		return true;
	}
}
