package app.core;

import android.graphics.Canvas;

// Stand-in for Compose's DrawTransform: scales and rotates the canvas it transforms about a pivot (a packed offset).
public final class CanvasTransform {
    private final DrawingContext context;

    public CanvasTransform(DrawingContext context) {
        this.context = context;
    }

    public void scale(float scaleX, float scaleY, long pivot) {
        context.getCanvas().scale(scaleX, scaleY, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
    }

    public void rotate(float degrees, long pivot) {
        Canvas canvas = context.getCanvas();
        canvas.rotate(degrees, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
    }
}
