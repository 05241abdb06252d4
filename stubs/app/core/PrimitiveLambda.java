package app.core;

// Stand-in for the function (kind 5) that Tink's ChaCha20-Poly1305 registration gives its primitive binding: it makes the primitive from a key. The served Tink does this work, so the copied registration only holds it.
public final class PrimitiveLambda {
    public final byte kind;

    public PrimitiveLambda(byte kind) {
        this.kind = kind;
    }
}
