package com.obnevan.common;

import android.content.Context;

/** The divider between list rows: androidx's DividerItemDecoration under the app's name. */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
