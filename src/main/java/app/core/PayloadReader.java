package app.core;

/** Reads a payload's bytes back, from the start. */
public final class PayloadReader {
    public final Payload payload;
    public int position;

    public PayloadReader(Payload payload) {
        this.payload = payload;
    }
}
