package app.core;

/** What a block is measured in: the source that knows the sizes. */
public final class BlockContext {
    public final Object source;

    public BlockContext(Object source) {
        this.source = source;
    }
}
