package com.tms.sdk;

/** Constants of the TMS SDK. */
public interface ITMSConsts {
    enum IMAGE_PADDING_TYPE { HAS_PADDING, NO_PADDING }

    enum IMAGE_RATIO_TYPE { FIXED, ORIGINAL }

    String KEY_MSG_ID = "i";
    String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
}
