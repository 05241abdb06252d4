package app.core;

// Stand-in under a raw name for a value holder whose kind 25 AppUtils2 keeps as defaultWaveState; nothing reads it.
public final class st8 {
    public final byte kind;

    public st8(byte kind) {
        this.kind = kind;
    }
}
