package app.core;

/** Base of the key types; kind tells the key types apart. */
public abstract class KeyBase {
    public final int kind;

    public KeyBase(int kind) {
        this.kind = kind;
    }
}
