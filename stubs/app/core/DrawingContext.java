package app.core;

import android.graphics.Canvas;

// Stand-in for Compose's DrawContext: the canvas a draw scope draws on, its size (packed) and its transform.
// save() hands back the size to put back when the canvas is restored (DrawStates.restore).
public final class DrawingContext {
    private final Canvas canvas;
    public long size;
    public final Object transform = new CanvasTransform(this);

    public DrawingContext(Canvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public Canvas getCanvas() {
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
