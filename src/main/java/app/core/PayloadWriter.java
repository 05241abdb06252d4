package app.core;

/** Writes into a payload's bytes, from the start. */
public final class PayloadWriter {
    public final Payload payload;
    public int position;

    public PayloadWriter(Payload payload) {
        this.payload = payload;
    }
}
