/*
 * Callback run after a dialog view has been removed from its parent.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.view.ViewGroup;

public interface DialogViewDismissListener {
    void onCompleteDismiss(ViewGroup v);
}
