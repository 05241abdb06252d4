package a.o;

import java.nio.ByteBuffer;

/** A buffer a decoder takes its input from (media3's DecoderInputBuffer): its bytes (e) and time (D). */
public class DecoderInputBuffer {
    public ByteBuffer e;
    public long D;
}
