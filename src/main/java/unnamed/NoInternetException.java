/*
 * IOException subtype whose getMessage always returns one fixed connection message.
 */
package unnamed;

import java.io.IOException;

public final class NoInternetException extends IOException {

    @Override @NotNull
    public String getMessage() {
        return "No Internet Connection";
    }
}
