package app.core;

// Stand-in for what a tap node hands its tap handler: the node and where the tap landed (an Offset, x in the high 32
// bits).
public final class TapCallback {
    public final TapNode node;
    public final long position;

    public TapCallback(TapNode node, long position) {
        this.node = node;
        this.position = position;
    }
}
