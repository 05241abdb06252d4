package app.core;

import android.graphics.Path;

// Stand-in for Compose's Path (AndroidPath) under the name the icon painter uses: the drawing code's path over
// an android.graphics.Path.
public final class MoveOp implements IconPath {
    public final Path path = new Path();
    /** The rectangle an arc is drawn in, kept for the next arc (AndroidPath's reused RectF); null until one is. */
    public android.graphics.RectF bounds;

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public void quadraticTo(float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        quadraticTo(x1, y1, x2, y2);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public void close() {
        path.close();
    }
}
