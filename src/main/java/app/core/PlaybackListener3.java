/*
 * Callbacks that reset a reader, set up its timing and output, and feed it numbered byte items.
 */
package app.core;

public interface PlaybackListener3 {
    void onReset();

    void onItem(int i, ParsableByteArray byteArray) throws MalformedDataException;

    void onUpdate(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, IdGenerator idGenerator);

}
