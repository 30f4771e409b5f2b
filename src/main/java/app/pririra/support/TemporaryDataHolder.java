/*
 * Keeps one LauncherTemporaryData, created at class initialisation, and returns that same object
 * from getTemporaryData; the private constructor prevents instances of the holder.
 */
package app.pririra.support;

import android.annotation.SuppressLint;

import com.pririra.launcher.data.LauncherTemporaryData;

public class TemporaryDataHolder {

    private TemporaryDataHolder() {
        // Prevent instantiation
    }

    @SuppressLint("StaticFieldLeak")
    private static final LauncherTemporaryData temporaryData = new LauncherTemporaryData();

    public static LauncherTemporaryData getTemporaryData() {
        return temporaryData;
    }
}
