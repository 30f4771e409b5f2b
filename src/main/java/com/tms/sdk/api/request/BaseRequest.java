package com.tms.sdk.api.request;

import com.tms.sdk.api.APIManager;

import android.content.Context;

import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.db.TMSDB;

import org.json.JSONObject;

/** What every TMS request uses: the context, the SDK's preferences and DB, and the API manager. */
public class BaseRequest {
    protected final Context mContext;
    protected final Prefs mPrefs;
    protected TMSDB mDB;
    protected final APIManager mApiManager;

    public BaseRequest(Context context) {
        mContext = context.getApplicationContext();
        mPrefs = new Prefs(mContext);
        mDB = TMSDB.getInstance(mContext);
        mApiManager = APIManager.getInstance(mContext);
    }

    /** The message of an answer, "" when there is none. */
    protected String parseResponseMsg(JSONObject json) {
        return json == null ? "" : json.optString("msg", "");
    }
}
