package app.core;

// Stand-in for Compose's CanvasDrawScope (as GraphicsLayer holds it, and under a node's ForwardingDrawScope): the
// draw scope of one draw context (drawParams and drawContext are the same record here: canvas, size, density,
// layout direction). The renderer is not rebuilt, so its draw calls draw nothing.
public final class DrawScopeImpl implements DrawingScope {
    public final DrawingContext drawContext = new DrawingContext(null, 0L);
    public final DrawingContext drawParams = drawContext;
    /** drawParams under the name the text cursor's drawing (LambdaDispatcher) reads. */
    public final DrawingContext a_3 = drawContext;
    /** The stroke paint, made on the first stroke and kept. */
    public ColorState d;

    /** The size (packed) under the name the text cursor's drawing reads. */
    public long a() {
        return getSize();
    }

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

    /** The draw context under DrawingScope's name (the layers drawn into a bitmap read it so). */
    @Override
    public DrawingContext canvas() {
        return drawContext;
    }

    @Override
    public float density() {
        return getDensity();
    }
}
