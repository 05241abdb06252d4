package app.core;

// Stand-in for media3's SeekTimestampConverter as PsExtractor makes it (kind 14, the default one): a seek's time is the
// target the SCR search looks for as it is, since ScrTimestampSeeker compares adjusted times in microseconds.
public final class TimestampConverter {
    public final byte kind;

    public TimestampConverter(byte kind) {
        this.kind = kind;
    }

    public long timeUsToTargetTime(long timeUs) {
        return timeUs;
    }
}
