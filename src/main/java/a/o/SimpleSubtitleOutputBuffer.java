package a.o;

/** The output buffer a simple subtitle decoder makes (media3's SimpleSubtitleOutputBuffer): it belongs to its decoder. */
public final class SimpleSubtitleOutputBuffer extends SubtitleOutputBuffer {
    public final he1 owner;

    public SimpleSubtitleOutputBuffer(he1 owner) {
        this.owner = owner;
    }
}
