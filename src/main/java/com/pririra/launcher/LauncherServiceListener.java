package com.pririra.launcher;

/** Told when a service screen of the SDK starts and when a test run of it has finished. */
public interface LauncherServiceListener {
    void onService();

    void onTestFinished(String serviceCode);
}
