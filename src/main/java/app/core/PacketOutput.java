package app.core;

/** Takes the whole sections a SectionReader puts together from a transport stream's packets. */
public interface PacketOutput {
    void initialize(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, IdGenerator idGenerator);

    /** One section, from the data's position to its limit (the CRC already taken off). */
    void consume(ParsableByteArray section);
}
