package unnamed;

import android.media.metrics.TrackChangeEvent;

/**
 * Factory class for creating <code>TrackChangeEvent</code> builders.
 */
public final class TrackChangeEventFactory {
    /**
     * Creates a track change event builder.
     *
     * @param track The track type associated with this event.
     * @return The builder.
     */
    public static TrackChangeEvent.Builder createBuilder(final int track) {
        // Each call returns a fresh builder, and track is passed to the platform builder
        // unchecked.
        return new TrackChangeEvent.Builder(track);
    }
}
