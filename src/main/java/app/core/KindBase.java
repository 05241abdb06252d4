package app.core;

/** Base of the kind constants; each carries a tag. */
public abstract class KindBase {
    public final byte tag;

    public KindBase(byte tag) {
        this.tag = tag;
    }
}
