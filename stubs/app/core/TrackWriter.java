package app.core;

import android.graphics.Canvas;

// Stand-in for Compose's Android canvas: the drawing code's canvas over an android.graphics.Canvas.
public class TrackWriter implements DrawScope2 {
    public Canvas canvas;

    /** Canvas.save(): what is drawn until endFrame can change the canvas's state, which endFrame puts back. */
    public void beginFrame() {
        canvas.save();
    }

    public void endFrame() {
        canvas.restore();
    }

    @Override
    public void l(long start, long end, ColorState paint) {
        canvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start),
                Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) end), paint.c);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, ColorState paint) {
        canvas.drawRect(left, top, right, bottom, paint.c);
    }
}
