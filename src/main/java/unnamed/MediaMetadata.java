/*
 * Read-only accessors for a media item's dimensions, audio format, timing, playback flags and
 * state, plus a copy method.
 */
package unnamed;

public interface MediaMetadata {
    int getWidth();

    int getHeight();

    int getBitrate();

    int getFrameCount();

    String getTitle();

    int getChannelCount();

    int getSampleRate();

    DurationValue getDuration();

    double getSeconds();

    boolean isLooping();

    int getVolume();

    boolean isPlaying();

    MediaState getState();

    MediaMetadata copy();
}
