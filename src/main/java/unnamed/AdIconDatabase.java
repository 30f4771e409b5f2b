package unnamed;

import android.content.Context;

/**
 * Plain stand-in for the TNK ad SDK's local database (an ad service, not rebuilt; its SDK is not
 * served): it holds no ad icons, so the icon cache falls back to downloading them.
 */
public final class AdIconDatabase {

    private static AdIconDatabase instance;

    public static synchronized AdIconDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AdIconDatabase();
        }
        return instance;
    }

    /** The icon table. */
    public AdIconDatabase iconTable() {
        return this;
    }

    /** The stored icon of the ad app, null when there is none. */
    public byte[] getIcon(long appId) {
        return null;
    }
}
