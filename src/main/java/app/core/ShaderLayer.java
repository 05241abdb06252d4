package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

/**
 * One layer of the logo animation as the glyph palette samples it: its source image, where the image lies in the
 * view (bounds: x, y, width, height in view units) and the copy the palette reads, the source softened over the
 * sampling radius (prepare), with its pixels (until then the source itself); layerData samples the source.
 */
public final class ShaderLayer {
    public static final Companion Companion = new Companion();
    public final Bitmap source;
    public final float[] bounds;
    public final BitmapShader layerData;
    public Bitmap bitmap;
    public int[] pixels;
    public float preparedRadius;

    public ShaderLayer(Bitmap source, float[] bounds) {
        this.source = source;
        this.bounds = bounds;
        this.layerData = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.bitmap = source;
    }

    public static final class Companion {
        /**
         * The layer of a logo image, centred in the view: 1080 source pixels span the view's height at its least, two
         * view units.
         */
        public ShaderLayer create(Bitmap source, ButtonStyle style) {
            float width = source.getWidth() * 2.0F / 1080.0F;
            float height = source.getHeight() * 2.0F / 1080.0F;
            return new ShaderLayer(source, new float[]{-width / 2.0F, -height / 2.0F, width, height});
        }
    }

    /** The coverage of the image's pixel (x, y): its alpha, from 0 to 1. */
    public static float sample(int[] pixels, Bitmap image, int x, int y) {
        return (pixels[y * image.getWidth() + x] >>> 24) / 255.0F;
    }

    /**
     * Softens the source's alpha over radius (view units, so a glyph cell's sampling circle covers the ink around
     * its point): two box-blur passes, across then down, of that many source pixels.
     */
    public void prepare(float radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] alpha = new int[width * height];
        source.getPixels(alpha, 0, width, 0, 0, width, height);
        int r = Math.max(0, Math.round(radius / bounds[2] * width));
        int[] across = new int[alpha.length];
        int[] result = new int[alpha.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                across[y * width + x] = mean(alpha, y * width, 1, x, width, r) << 24;
            }
        }
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                result[y * width + x] = mean(across, x, width, y, height, r) << 24 | 0xFFFFFF;
            }
        }
        Bitmap softened = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        softened.setPixels(result, 0, width, 0, 0, width, height);
        this.bitmap = softened;
        this.pixels = result;
        this.preparedRadius = radius;
    }

    /** The mean alpha of the pixels within r of index i on one line (start, step, length). */
    private static int mean(int[] line, int start, int step, int i, int length, int r) {
        int sum = 0;
        int count = 0;
        for (int j = Math.max(0, i - r); j <= Math.min(length - 1, i + r); j++) {
            sum += line[start + j * step] >>> 24;
            count++;
        }
        return sum / count;
    }
}
