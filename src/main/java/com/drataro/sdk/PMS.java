package com.drataro.sdk;

import android.content.Context;

import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.db.PMSDB;

/** The PMS SDK's entry point: the user, the flags the server keeps, and the notification modes. */
public class PMS implements IPMSConsts {
    private static PMS instance;
    private final Context context;
    private final Prefs prefs;

    private PMS(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = new Prefs(this.context);
    }

    public static synchronized PMS getInstance(Context context) {
        if (instance == null) {
            instance = new PMS(context);
        }
        return instance;
    }

    /** Drops the instance; the next getInstance makes a new one. */
    public static synchronized void clear() {
        instance = null;
    }

    public String getCustId() {
        return PMSUtil.getCustId(context);
    }

    public String getMsgFlag() {
        return prefs.getString(PREF_MSG_FLAG);
    }

    public String getNotiFlag() {
        return prefs.getString(PREF_NOTI_FLAG);
    }

    public String getMktFlag() {
        return prefs.getString(PREF_MKT_FLAG);
    }

    public void setRingMode(boolean ring) {
        prefs.putString(PREF_RING_FLAG, ring ? FLAG_Y : FLAG_N);
    }

    public void setVibeMode(boolean vibe) {
        prefs.putString(PREF_VIBE_FLAG, vibe ? FLAG_Y : FLAG_N);
    }

    public int selectNewMsgCnt() {
        return PMSDB.getInstance(context).selectNewMsgCnt();
    }
}
