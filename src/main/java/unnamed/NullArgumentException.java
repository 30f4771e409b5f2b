/*
 * Unchecked exception whose message may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NullArgumentException extends RuntimeException {
    public NullArgumentException(@Nullable String message) {
        super(message);
    }
}
