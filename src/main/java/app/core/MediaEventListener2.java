package app.core;

public interface MediaEventListener2 {
    default void onRenderedFirstFrame() {
    }

    default void onReset() {
    }

    void close();

    void onPlayerMessage(ParsableByteArray parsableByteArray) throws MalformedDataException;

    void onEvents(ExtractorOutput extractorOutput, IdGenerator idGenerator);

    void onPlaybackStateChanged(int playbackState, long timeMs);
}
