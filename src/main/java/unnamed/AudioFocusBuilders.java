/*
 * Wraps the platform AudioFocusRequest.Builder copy constructor, returning a builder preset from
 * an existing request.
 */
package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusBuilders {
    public static AudioFocusRequest.Builder newBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }
}
