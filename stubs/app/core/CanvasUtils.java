package app.core;

import android.graphics.Canvas;

// Stand-in for Compose's Android canvas helpers: a canvas over a bitmap, the native canvas under the
// drawing code's canvas, and the empty placeholder canvas.
public final class CanvasUtils {
    private CanvasUtils() {
    }

    /** A canvas drawing onto nothing, used where no real canvas has been set yet. */
    public static final Canvas defaultCanvas = new Canvas();

    /** The drawing code's canvas over the bitmap. */
    public static TrackWriter writerFor(BitmapHolder image) {
        TrackWriter writer = new TrackWriter();
        writer.canvas = new Canvas(image.bitmap);
        return writer;
    }

    /** The same as writerFor. */
    public static TrackWriter canvasFor(BitmapHolder image) {
        return writerFor(image);
    }

    /** The android.graphics.Canvas under the drawing code's canvas. */
    public static Canvas toNativeCanvas(DrawScope2 canvas) {
        return ((TrackWriter) canvas).canvas;
    }

    /** A draw context's canvas is already the Android one. */
    public static Canvas toCanvas(Canvas canvas) {
        return canvas;
    }

    /** A draw context's canvas is already the android.graphics.Canvas (DispatchFunction4's kind 2). */
    public static Canvas toNativeCanvas(Canvas canvas) {
        return canvas;
    }

    /** The same as toNativeCanvas. */
    public static Canvas toCanvas(DrawScope2 canvas) {
        return toNativeCanvas(canvas);
    }
}
