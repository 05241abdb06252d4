package app.core;

// Stand-in for Compose's withCurrentStackTrace (kind 5): the error context of a nested change list, which adds the
// slot writer's current place to the outer context's.
public final class WriterCallback implements ChangeListener {
    public final ChangeListener outer;
    public final wd6 writer;
    public final byte kind;

    public WriterCallback(ChangeListener outer, wd6 writer, byte kind) {
        this.outer = outer;
        this.writer = writer;
        this.kind = kind;
    }
}
