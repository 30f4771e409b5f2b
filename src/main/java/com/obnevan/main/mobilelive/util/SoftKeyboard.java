package com.obnevan.main.mobilelive.util;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Tells the live screen when the soft keyboard opens or closes: the visible part of the root view
 * shrinking by more than a sixth of its height means the keyboard is shown.
 */
public class SoftKeyboard {
    private final ViewGroup rootView;
    private final InputMethodManager inputMethodManager;
    private SoftKeyboardChanged callback;
    private boolean shown;

    public SoftKeyboard(ViewGroup rootView, InputMethodManager inputMethodManager) {
        this.rootView = rootView;
        this.inputMethodManager = inputMethodManager;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                SoftKeyboard.this.rootView.getWindowVisibleDisplayFrame(visible);
                int height = SoftKeyboard.this.rootView.getRootView().getHeight();
                boolean nowShown = height > 0 && height - visible.bottom > height / 6;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (callback != null) {
                        if (shown) callback.onSoftKeyboardShow();
                        else callback.onSoftKeyboardHide();
                    }
                }
            }
        });
    }

    public void setSoftKeyboardCallback(SoftKeyboardChanged callback) {
        this.callback = callback;
    }

    public interface SoftKeyboardChanged {
        void onSoftKeyboardHide();

        void onSoftKeyboardShow();
    }
}
