/*
 * Keeps one process-wide LauncherApiData, created when the class loads and handed out by
 * getApiData.
 */
package app.pririra.support;

import android.annotation.SuppressLint;

import com.pririra.launcher.data.LauncherApiData;

public class LauncherApiDataHolder {
    @SuppressLint("StaticFieldLeak")
    private static final LauncherApiData apiData = new LauncherApiData();

    private LauncherApiDataHolder() {
        // utility
    }

    /**
     * Every call returns the same shared instance.
     */
    public static LauncherApiData getApiData() {
        return apiData;
    }
}
