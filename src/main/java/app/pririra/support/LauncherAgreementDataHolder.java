/*
 * Keeps one process-wide LauncherAgreementData, created when the class loads and handed out by
 * getAgreementData.
 */
package app.pririra.support;

import android.annotation.SuppressLint;

import com.pririra.launcher.data.LauncherAgreementData;

public class LauncherAgreementDataHolder {
    @SuppressLint("StaticFieldLeak")
    private static final LauncherAgreementData agreementData = new LauncherAgreementData();

    private LauncherAgreementDataHolder() {
        // utility
    }

    /**
     * Every call returns the same object, so changes made through it are seen by all callers.
     */
    public static LauncherAgreementData getAgreementData() {
        return agreementData;
    }
}
