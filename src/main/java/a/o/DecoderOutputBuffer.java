package a.o;

/** A buffer a decoder puts its output in (media3's DecoderOutputBuffer): its time (c) and whether it holds nothing to show (e). */
public abstract class DecoderOutputBuffer {
    public long c;
    public boolean e;
}
