/*
 * Pairs a string value with an enabled flag. load obtains one from
 * AdvertisingIdClient2.getAdvertisingId for the given Android context, which may throw
 * IOException.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public class StoredSetting {

    public String value;
    public boolean enabled;

    public StoredSetting(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public static StoredSetting load(Context context) throws IOException {
        return AdvertisingIdClient2.getAdvertisingId(context);
    }

    public String getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
