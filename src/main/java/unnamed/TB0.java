package unnamed;

import android.content.Context;

/**
 * Plain stand-in for the TNK ad SDK's local database (an ad service, not rebuilt; its SDK is not
 * served): it holds no ad icons, so the icon cache falls back to downloading them.
 */
public final class TB0 {

    private static TB0 instance;

    public static synchronized TB0 a(Context context) {
        if (instance == null) {
            instance = new TB0();
        }
        return instance;
    }

    /** The icon table. */
    public TB0 g() {
        return this;
    }

    /** The stored icon of the ad app, null when there is none. */
    public byte[] E(long appId) {
        return null;
    }
}
