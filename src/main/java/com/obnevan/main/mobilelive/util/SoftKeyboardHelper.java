package com.obnevan.main.mobilelive.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of the mobile live input fields, and holds this part's hidden-string
 * lookups (they give back what they are given).
 */
public class SoftKeyboardHelper {
    private static SoftKeyboardHelper instance;

    public static synchronized SoftKeyboardHelper getInstance() {
        if (instance == null) {
            instance = new SoftKeyboardHelper();
        }
        return instance;
    }

    public void hideSoftKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static String IiIIIiIiiIi(String value) {
        return value;
    }

    public static String iIiIiiiIiIi(String value) {
        return value;
    }
}
