package com.drataro.sdk.api.request;

import android.content.Context;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.db.PMSDB;

/** What every PMS request uses: the context, the SDK's preferences and DB, and the API manager. */
public class BaseRequest {
    protected final Context mContext;
    protected final Prefs mPrefs;
    protected final PMSDB mDB;
    protected final APIManager apiManager;

    public BaseRequest(Context context) {
        mContext = context.getApplicationContext();
        mPrefs = new Prefs(mContext);
        mDB = PMSDB.getInstance(mContext);
        apiManager = new APIManager(mContext);
    }
}
