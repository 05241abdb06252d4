package app.core;

// Stand-in for the AES-SIV parameters' named templates (kind 16) as the copied registration holds them.
public final class ParameterSet {
    public final byte kind;

    public ParameterSet(byte kind) {
        this.kind = kind;
    }
}
