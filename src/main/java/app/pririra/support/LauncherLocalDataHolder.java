/*
 * Keeps one process-wide LauncherLocalData, created at class load and returned on every call.
 */
package app.pririra.support;

import com.pririra.launcher.data.LauncherLocalData;

public class LauncherLocalDataHolder {
    private static final LauncherLocalData localData = new LauncherLocalData();

    private LauncherLocalDataHolder() {
        // utility class
    }

    public static LauncherLocalData getLocalData() {
        return localData;
    }
}
