package app.core;

// Stand-in for Compose's RelativeLayoutBounds, what an onLayoutRectChanged callback gets: the node's top-left and
// bottom-right (packed int offsets), its window and screen offsets, the time, the view-to-window matrix and the node.
public final class RectChangeEvent {
    public final long topLeft;
    public final long bottomRight;
    public final long windowOffset;
    public final long screenOffset;
    public final long timestamp;
    public final float[] matrix;
    public final LayoutReference node;

    public RectChangeEvent(long topLeft, long bottomRight, long windowOffset, long screenOffset, long timestamp,
                           float[] matrix, LayoutReference node) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.windowOffset = windowOffset;
        this.screenOffset = screenOffset;
        this.timestamp = timestamp;
        this.matrix = matrix;
        this.node = node;
    }
}
