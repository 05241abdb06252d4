package app.core;

// Stand-in for the offset state ComputeTask kind 1 creates over its source, starting at the given x and y.
public final class OffsetState {
    public final OffsetSource source;
    public int x;
    public int y;

    public OffsetState(OffsetSource source, int x, int y) {
        this.source = source;
        this.x = x;
        this.y = y;
    }
}
