package a.o;

/** The output buffer a simple subtitle decoder makes (media3's SimpleSubtitleOutputBuffer): it belongs to its decoder. */
public final class SimpleSubtitleOutputBuffer extends SubtitleOutputBuffer {
    public final ParsingSubtitleDecoder owner;

    public SimpleSubtitleOutputBuffer(ParsingSubtitleDecoder owner) {
        this.owner = owner;
    }
}
