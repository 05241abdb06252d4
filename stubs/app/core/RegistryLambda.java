package app.core;

// Stand-in for the ChaCha20-Poly1305 key's format serialization (kind 11) as the copied registration holds it; the served Tink serializes its keys.
public final class RegistryLambda {
    public final byte kind;

    public RegistryLambda(byte kind) {
        this.kind = kind;
    }
}
