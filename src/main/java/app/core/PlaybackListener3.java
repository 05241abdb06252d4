package app.core;

public interface PlaybackListener3 {
    void onReset();

    void onItem(int i, ParsableData byteArray) throws MalformedDataException;

    void onUpdate(TimestampShifter timestampShifter, ExtractorSink extractorSink, IdGenerator idGenerator);

}
