package common;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The app's remote configuration (Firebase Remote Config). */
public final class ConfigProvider {
    private static ConfigProvider instance;

    private ConfigProvider() {
    }

    public static synchronized ConfigProvider getInstance(Application application) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public FirebaseRemoteConfig getConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
