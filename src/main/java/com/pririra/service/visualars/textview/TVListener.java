package com.pririra.service.visualars.textview;

/** Told by the text view session of an alert to show, and when its view or service ends. */
public interface TVListener {
    void onAlertMessage(String message);

    void onFinishService();

    void onDisableView();
}
