package com.pririra.launcher;

/** Receives the SDK's results: a result code (0 for success, negative for an error) and its text. */
public interface LauncherListener {
    void recvLauncherResult(int resultCode, String resultMessage);
}
