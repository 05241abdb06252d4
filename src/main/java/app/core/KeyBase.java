package app.core;

/** Base of the key types, which are image source metadata; kind tells the key types apart. */
public abstract class KeyBase implements SourceMetadata {
    public final int kind;

    public KeyBase(int kind) {
        this.kind = kind;
    }
}
