/*
 * Two callbacks a dialog uses to report confirm or cancel.
 */
package com.obnevan.main;

public interface MainActivityDialogListener {

    void onDialogConfirm();

    void onDialogCancel();

}
