/*
 * Gives callers a fresh, unconfigured AdData.Builder on each call.
 */
package unnamed;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {
    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }
}
