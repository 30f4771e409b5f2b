/*
 * Makes a builder for a WebTriggerRegistrationRequest from a list and a destination Uri by calling
 * the builder's constructor directly.
 */
package unnamed;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

/**
 * Provide for the creation of {@link WebTriggerRegistrationRequest} instances.
 */
public final class WebTriggerRequestFactory {

    public static WebTriggerRegistrationRequest.Builder newBuilder(List list, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(list,  destination);
    }
}
