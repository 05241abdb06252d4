package app.core;

// Stand-in for the AES-GCM-SIV parameters' named templates (kind 10) under their raw name, as the copied registration holds them.
public final class we8 {
    public final byte kind;

    public we8(byte kind) {
        this.kind = kind;
    }
}
