package a.o;

/** A subtitle parser (media3's SubtitleParser): parses the bytes from offset to limit into a subtitle; reset forgets state carried across buffers. */
public interface SubtitleParser {
    void reset();

    DecodedSubtitle d(byte[] data, int offset, int limit);
}
