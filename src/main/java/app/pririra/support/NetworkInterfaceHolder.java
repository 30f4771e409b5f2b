/*
 * Holds one LauncherNetworkInterface, created when the class loads. The private constructor leaves
 * getInstance as the only way to reach it.
 */
package app.pririra.support;

import android.annotation.SuppressLint;

import com.pririra.network.LauncherNetworkInterface;

public class NetworkInterfaceHolder {
    @SuppressLint("StaticFieldLeak")
    private static final LauncherNetworkInterface instance = new LauncherNetworkInterface();

    private NetworkInterfaceHolder() {
    }

    public static LauncherNetworkInterface getInstance() {
        return instance;
    }
}
