/*
 * Writes a color mode value straight into a Configuration's colorMode field.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationUtils {
    public static void setColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }
}
