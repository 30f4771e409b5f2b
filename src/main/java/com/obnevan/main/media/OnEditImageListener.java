/*
 * Receives rotation and crop click events as two no-argument callbacks.
 */
package com.obnevan.main.media;

interface OnEditImageListener {
    public void onRotationClick();
    public void onCropClick();
}
