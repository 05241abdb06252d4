/*
 * Playback callback contract where only release must be implemented. The other methods default to
 * zero results or no-ops.
 */
package app.core;

public interface PlaybackCallbacks {

    default int getIntValue() {
        return 0;
    }

    default long getLongValue(int index) {
        return 0L;
    }

    void release();

    default void setLongValue(int index, long value) {
    }

    default void onEvent(PlaybackEvent playbackEvent) {
    }
}
