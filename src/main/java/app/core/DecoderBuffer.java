package app.core;

/** A buffer a decoder hands out with its output; whoever holds it gives it back with release. */
public abstract class DecoderBuffer {
    public abstract void release();
}
