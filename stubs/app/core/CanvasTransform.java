package app.core;

import android.graphics.Canvas;

// Stand-in for Compose's DrawTransform: moves and insets the canvas it transforms, and scales and rotates it about a pivot (a
// packed offset).
public final class CanvasTransform extends DrawTransform {
    private final DrawingContext context;

    public CanvasTransform(DrawingContext context) {
        this.context = context;
    }

    public void translate(float left, float top) {
        context.getCanvas().translate(left, top);
    }

    /** inset(left, top, right, bottom): moves the canvas by (left, top) and shrinks the drawing size by both insets. */
    public void inset(float left, float top, float right, float bottom) {
        context.getCanvas().translate(left, top);
        long size = context.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32)) - left - right;
        float height = Float.intBitsToFloat((int) size) - top - bottom;
        context.setSize((long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    public void scale(float scaleX, float scaleY, long pivot) {
        context.getCanvas().scale(scaleX, scaleY, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
    }

    public void rotate(float degrees, long pivot) {
        Canvas canvas = context.getCanvas();
        canvas.rotate(degrees, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
    }

    /** Clips the canvas to the path (a MoveOp, PathFactory's path). */
    public void clipPath(IconPath path) {
        context.getCanvas().clipPath(((MoveOp) path).path);
    }

    /** Clips the canvas to the rectangle (clipOp 1, intersect) or to all but it (clipOp 0, difference). */
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        Canvas canvas = context.getCanvas();
        if (clipOp == 0) {
            canvas.clipOutRect(left, top, right, bottom);
        } else {
            canvas.clipRect(left, top, right, bottom);
        }
    }
}
