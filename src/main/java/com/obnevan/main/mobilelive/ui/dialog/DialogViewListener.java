/*
 * Show, dismiss and back-key operations, implemented by MLBaseDialogView for its subclasses.
 */
package com.obnevan.main.mobilelive.ui.dialog;

public interface DialogViewListener {
    void show();
    void dismiss();
    void onBackPressed();
}
