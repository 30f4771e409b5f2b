package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SetMsgKind extends BaseRequest {
    public interface Callback {
        void response(APIResult result);
    }

    public SetMsgKind(Context context) {
        super(context);
    }

    /**
     * flag is sent as "Flag" and kind as "Kind". Never returns null: a put failure is logged,
     * and the partly filled object is sent.
     */
    public JSONObject getParam(String flag, String kind) {
        JSONObject param = new JSONObject();
        try {
            param.put("Flag", flag);
            param.put("Kind", kind);
        } catch (JSONException e) {
               CLog.e(e.getMessage());
        }

        return param;
    }

    public void request(String flag, String kind, final APICallback apiCallback) {
        try {
            // If call throws, the error is only logged and the callback is never called.
            mApiManager.call("setMsgKind.m", getParam(flag, kind), new APICallback() {
                @Override
                public void response(String code, JSONObject json) {
                    // Success is "000". The callback runs whatever the code.
                    if ("000".equals(code)) {
                        // 성공시 필수로 처리해야하는 작업이 있으면 해당 메소드에 구현해야한다.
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
     * Wraps the raw code and JSON into an APIResult. A null callback only logs a warning.
     */
    public void request(String flag, String kind, final Callback apiCallback) {
        request(flag, kind, new APICallback() {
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

    private boolean requiredResultProc(JSONObject json) {
        // 성공시 필수로 처리하여야 할 작업이 있으면 해당 메소드에서 구현하여야한다.
        return true;
    }
}
