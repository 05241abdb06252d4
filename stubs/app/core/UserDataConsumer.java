package app.core;

// Stand-in for media3's user data reader: takes the user data units (caption data) a video stream reader finds, on tracks of its own.
public interface UserDataConsumer {
    void createTracks(ExtractorOutput output, IdGenerator idGenerator);

    void consume(long timeUs, ParsableByteArray data);
}
