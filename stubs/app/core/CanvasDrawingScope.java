package app.core;

import android.graphics.Canvas;

// Stand-in for Compose's CanvasDrawScope: a draw scope of a given size (px) and density over an
// android.graphics.Canvas, which a painter draws into.
public final class CanvasDrawingScope implements DrawingScope {
    private final DrawingContext context;
    private final float density;

    public CanvasDrawingScope(Canvas canvas, float width, float height, float density) {
        this.context = new DrawingContext(canvas, EffectHelper.pack(width, height));
        this.density = density;
    }

    @Override
    public DrawingContext canvas() {
        return context;
    }

    @Override
    public float density() {
        return density;
    }
}
