package app.core;

// Stand-in for Compose's Canvas(image) factory under the name ShadowPainter calls.
public final class CanvasFactory {
    private CanvasFactory() {
    }

    public static BitmapCanvas fromBitmap(BitmapHolder image) {
        return new BitmapCanvas(image.bitmap);
    }
}
