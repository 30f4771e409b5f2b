package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

/**
 * Factory class for building <code>android.hardware.biometrics.BiometricPrompt</code> instances.
 */
public final class BiometricPromptFactory {
    /**
     * Creates a <code>BiometricPrompt</code> builder.
     *
     * @param context The current context.
     * @return The builder.
     * @see BiometricPrompt.Builder#Builder(Context)
     */
    public static BiometricPrompt.Builder createBuilder(final Context context) {
        // Each call returns a new builder with nothing cached, so every prompt is configured
        // separately.
        return new BiometricPrompt.Builder(context);
    }
}
