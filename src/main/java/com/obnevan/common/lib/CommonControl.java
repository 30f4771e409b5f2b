/*
 * Holds a context and the current PFragment. pOnCreate and pOnResume both store the given fragment
 * and return it; asFragCreate returns whichever fragment was stored last, or null before either
 * call.
 */
package com.obnevan.common.lib;

import android.app.Activity;
import android.content.Context;

public class CommonControl {

    public Context pCon;
    public Activity pActivity;
    public PFragment pPFragment;

    public CommonControl(Context context) {
        pCon = context;
    }

    public PFragment pOnCreate(PFragment fragment) {
        pPFragment = fragment;

        return pPFragment;
    }

    /** The screen's fragment; each controller creates its own. */
    protected PFragment asFragCreate() {
        return pPFragment;
    }

    public PFragment pOnResume(PFragment fragment) {
        pPFragment = fragment;

        return pPFragment;
    }
}
