package app.core;

// Stand-in for Compose's DrawResult: the draw block a cache draw scope's onDraw call keeps (a ForwardingDrawScope
// receiver block).
public final class CachedDraw {
    public final Object block;

    public CachedDraw(Object block) {
        this.block = block;
    }
}
