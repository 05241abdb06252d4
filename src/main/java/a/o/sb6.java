package a.o;

/** The output buffer a simple subtitle decoder makes (media3's SimpleSubtitleOutputBuffer): it belongs to its decoder. */
public final class sb6 extends fp6 {
    public final he1 owner;

    public sb6(he1 owner) {
        this.owner = owner;
    }
}
