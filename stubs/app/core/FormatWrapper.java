package app.core;

// Stand-in for the KMS AEAD key's format serialization (kind 12) as the copied registration holds it; the served
// Tink serializes its keys.
public final class FormatWrapper {
    public final byte kind;

    public FormatWrapper(byte kind) {
        this.kind = kind;
    }
}
