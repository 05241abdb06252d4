package app.core;

public interface MediaEventListener2 {
    default void onRenderedFirstFrame() {
    }

    default void onStop() {
    }

    /** A packet's payload has all been handed over (PsExtractor; the end of input is onStop). */
    default void onStart() {
    }

    void release();

    void handleRequest(ParsableByteArray parsableByteArray) throws MalformedDataException;

    void onSessionChange(ExtractorOutput extractorOutput, IdGenerator idGenerator);

    void onProgress(int flags, long timeUs);
}
