package app.core;

// Stand-in for Compose's CanvasDrawScope (as GraphicsLayer holds it, and under a node's ForwardingDrawScope): the
// draw scope of one draw context (drawParams and drawContext are the same record here: canvas, size, density,
// layout direction). The renderer is not rebuilt, so its draw calls draw nothing.
public final class DrawScopeImpl implements DrawScope {
    public final DrawingContext drawContext = new DrawingContext(null, 0L);
    public final DrawingContext drawParams = drawContext;

    @Override
    public long getSize() {
        return drawContext.getSize();
    }

    /** getSize() under the name the pill's overlay reads. */
    public long size() {
        return getSize();
    }

    @Override
    public DrawingContext getDrawContext() {
        return drawContext;
    }

    @Override
    public float getDensity() {
        PixelConverter density = drawContext.getDensity();
        return density != null ? density.density() : 1.0F;
    }

    @Override
    public float getFontScale() {
        PixelConverter density = drawContext.getDensity();
        return density != null ? density.fontScale() : 1.0F;
    }
}
