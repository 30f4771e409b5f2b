/*
 * Creates the platform's WebSourceRegistrationRequest.Builder, passing the source parameter list
 * and the top-origin URI directly to its constructor.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebSourceRequests {
    public static WebSourceRegistrationRequest.Builder newBuilder(List sourceParams,
                       Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(sourceParams, topOriginUri);
    }
}
