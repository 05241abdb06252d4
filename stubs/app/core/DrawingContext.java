package app.core;

import android.graphics.Canvas;

// Stand-in for Compose's DrawContext (and the DrawParams a CanvasDrawScope keeps): the canvas a draw scope draws on,
// its size (packed), density, layout direction, the graphics layer being recorded, and its transform.
// save() hands back the size to put back when the canvas is restored (DrawStates.restore).
public final class DrawingContext {
    private Canvas canvas;
    /** The canvas as the drawing code's canvas (TrackWriter), kept on the same android.graphics.Canvas. */
    public final TrackWriter c = new TrackWriter();
    public long size;
    public PixelConverter density;
    public DrawState layoutDirection = DrawState.Ltr;
    public Object layer;
    public final Object transform = new CanvasTransform(this);

    public DrawingContext(Canvas canvas, long size) {
        this.canvas = canvas;
        this.c.canvas = canvas;
        this.size = size;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
        this.c.canvas = canvas;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public PixelConverter getDensity() {
        return density;
    }

    public void setDensity(PixelConverter density) {
        this.density = density;
    }

    public DrawState getLayoutDirection() {
        return layoutDirection;
    }

    public void setLayoutDirection(DrawState layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    /** getSize and getCanvas under the names DrawLambda's fanned cards call. */
    public long size() {
        return size;
    }

    public Canvas canvas() {
        return canvas;
    }

    public long save() {
        return size;
    }

    /** Puts back a size save() handed out (the canvas itself is restored by its own restore()). */
    public void restore(long size) {
        this.size = size;
    }
}
