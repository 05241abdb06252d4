package app.core;

// Stand-in for Compose's CanvasDrawScope as GraphicsLayer holds it: the draw scope a layer records its content
// through, of the layer's size. The renderer is not rebuilt, so it draws nothing itself.
public final class DrawScopeImpl implements DrawScope {
    public long size;

    @Override
    public long getSize() {
        return this.size;
    }
}
