package app.core;

// Stand-in for media3's event message decoder that a PendingSeekHandler keeps (kind 1); no caller decodes with it.
public final class PayloadDecoder {
    public final byte kind;

    public PayloadDecoder(byte kind) {
        this.kind = kind;
    }
}
