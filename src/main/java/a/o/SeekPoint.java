package a.o;

/**
 * One seek point: a time in microseconds and the byte position to read from for it. c is the start
 * of the stream.
 */
public final class SeekPoint {
    public static final SeekPoint c = new SeekPoint(0L, 0L);
    public final long a;
    public final long b;

    public SeekPoint(long timeUs, long position) {
        this.a = timeUs;
        this.b = position;
    }
}
