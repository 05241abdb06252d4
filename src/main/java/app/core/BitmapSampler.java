package app.core;

import android.graphics.Bitmap;

/**
 * Reads a bitmap at points of a width x height area it is stretched over (HilbertMeshBuilder's cells):
 * the pixel's colour, and its coverage (alpha) from 0 to 1. Points outside the area read its edge.
 */
public final class BitmapSampler {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final float densityScale;

    public BitmapSampler(Bitmap bitmap, int width, int height, float densityScale) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.densityScale = densityScale;
    }

    public int sampleColor(float x, float y) {
        int px = MathUtils.clampInt((int) (x * bitmap.getWidth() / Math.max(width, 1)), 0, bitmap.getWidth() - 1);
        int py = MathUtils.clampInt((int) (y * bitmap.getHeight() / Math.max(height, 1)), 0, bitmap.getHeight() - 1);
        return bitmap.getPixel(px, py);
    }

    public float sampleValue(float x, float y) {
        return (sampleColor(x, y) >>> 24) / 255.0f;
    }
}
