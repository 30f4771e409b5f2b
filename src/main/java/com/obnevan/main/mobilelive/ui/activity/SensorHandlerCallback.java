/*
 * Declares a single-method callback that receives one integer when notified.
 */
package com.obnevan.main.mobilelive.ui.activity;

public interface SensorHandlerCallback {

    void onChanged(int value);
}
