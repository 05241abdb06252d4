package app.core;

public interface MediaEventListener2 {
    default void onRenderedFirstFrame() {
    }

    default void onStop() {
    }

    void release();

    void handleRequest(ParsableByteArray parsableByteArray) throws MalformedDataException;

    void onSessionChange(ExtractorOutput extractorOutput, IdGenerator idGenerator);

    void onProgress(int flags, long timeUs);
}
