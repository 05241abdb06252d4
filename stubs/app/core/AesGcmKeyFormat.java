package app.core;

// Stand-in for the AES-GCM key's format serialization (kind 9) as the copied registration holds it (it names it
// KeyFormat, a name other files give other things); the served Tink serializes its keys.
public final class AesGcmKeyFormat {
    public final byte kind;

    public AesGcmKeyFormat(byte kind) {
        this.kind = kind;
    }
}
