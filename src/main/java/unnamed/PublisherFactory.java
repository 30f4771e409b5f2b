/*
 * Returns a new SubmissionPublisher built with its default executor and buffer size.
 */
package unnamed;

import java.util.concurrent.SubmissionPublisher;

public final class PublisherFactory {
    public static SubmissionPublisher create() {
        return new SubmissionPublisher();
    }
}
