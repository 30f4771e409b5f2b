package com.pririra.util;

public interface HomePressedListener {
    /**
     * Called when the home key is pressed.
     */
    public void onHomePressed();

    /**
     * Called when the home key is long pressed.
     */
    public void onHomeLongPressed();
}
